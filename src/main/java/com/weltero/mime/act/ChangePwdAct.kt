/*
 * Lets the user set a new password by entering a phone number, a verification code sent to it and
 * the new password, then submitting all three through ChangePwdVm. An optional "title" extra is
 * read in initData, and initView then uses it in place of the default heading, so initData must
 * run first. The code countdown works the same way: codeLive starts a one-second Timer that posts
 * to timeLive, and the observer decrements timeNow until it resets the button. A successful change
 * shows ConfirmDialog, whose callback closes the screen.
 */
package com.weltero.mime.act

import android.text.Editable
import android.text.TextWatcher
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.tamsiree.rxkit.RxRegTool
import com.weltero.base.act.BaseVmAct
import com.weltero.common.Const
import com.weltero.common.util.CommonToastUtils
import com.weltero.mime.R
import com.weltero.mime.databinding.ActChangePwdBinding
import com.weltero.mime.vm.ChangePwdVm
import com.weltero.mime.weight.ConfirmDialog
import java.util.Timer
import java.util.TimerTask

class ChangePwdAct : BaseVmAct<ChangePwdVm>() {
    var timer: Timer?=null
    /**
     * Stays empty when no "title" extra is given, and initView then falls back to the default
     * string.
     */
    var title=""
    var timeNow = Const.timeBack
    val timeLive by lazy { MutableLiveData<String>() }
    val binding by lazy { ActChangePwdBinding.inflate(layoutInflater) }

    /**
     * Built lazily on the first success; its callback finishes the activity.
     */
    val dialog by lazy {
        ConfirmDialog(this@ChangePwdAct){
            finish()
        }
    }
    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        isDarkBar = true
        val extras = intent.extras
        // Extras are optional here: a missing bundle or key simply leaves title empty.
        if (extras!=null&&extras.containsKey("title")){
            title="${extras.getString("title")}"
        }

    }

    override fun initView() {
        super.initView()

        statusBar(binding.title.mView)

        if (title.isEmpty()){
            binding.title.mTvTitle.text=getString(R.string.change_pwd)
        }else{
            binding.title.mTvTitle.text=title
        }

        binding.title.mIvBack.setOnClickListener {
            finish()
        }

        binding.mConfirm.apply {
            // Confirm starts disabled, and changeStatus turns it on once all three fields have
            // text.
            isSelected = false
            isEnabled = false
            setOnClickListener {
                val account = binding.mAccount.text.toString().trim()
                val code = binding.mCode.text.toString().trim()
                val pwd = binding.mPsw.text.toString().trim()
                mViewModel.changePsw(account,code,pwd)
            }
        }

        binding.mTvCode.apply {
            isSelected = true
            setOnClickListener {
                val account = binding.mAccount.text.toString().trim()
                // Only the number's format is checked; there is no comparison with a currently
                // bound number.
                if (RxRegTool.isMobileSimple(account)) {
                    mViewModel.sendCodeForget(account)
                } else {
                    CommonToastUtils.showToast(R.string.please_input_ok_phone)
                }
            }

        }

        binding.mAccount.also { getTextWatch(it) }
        binding.mCode.also { getTextWatch(it) }
        binding.mPsw.also { getTextWatch(it) }
    }

    override fun liveObserver() {

        mViewModel.codeLive.observe(this) {
            timeStart()
            //获取验证码都不可用
            binding.mTvCode.apply {
                // Disabling the button during the countdown keeps a second request, and a second
                // Timer, from starting.
                isEnabled = false
                isSelected = false
            }
        }

        mViewModel.changePwd.observe(this){
            dialog.show()
        }

        timeLive.observe(this) {
            // With a start value of N, the immediate first tick shows N-1 seconds; the label
            // counts down to 1, and the tick that reaches 0 runs the else branch.
            timeNow--
            if (timeNow > 0) {
                binding.mTvCode.text = "${timeNow}秒"
            } else {
                // timeStart assigns timer before any tick can be posted, so it is set by the time
                // this branch runs.
                timer!!.cancel()
                binding.mTvCode.isSelected = true
                binding.mTvCode.isEnabled = true
                // Resetting here lets the next code request count down from the full value again.
                timeNow = Const.timeBack
                binding.mTvCode.text = getString(R.string.get_code)
            }
        }
    }
    fun timeStart() {
        timer = Timer()
        // Delay 0 and period 1000 ms; the task runs on the Timer's own thread, so it must use
        // postValue.
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                timeLive.postValue("")
            }
        }, 0, 1000)
    }

    fun changeStatus() {
        val account = binding.mAccount.text.toString().trim()
        val code = binding.mCode.text.toString().trim()
        val pwd = binding.mPsw.text.toString().trim()
        // All three fields are trimmed first, so any field holding only spaces keeps Confirm
        // disabled.
        binding.mConfirm.isSelected = account.isNotEmpty() && code.isNotEmpty()&&pwd.isNotEmpty()
        binding.mConfirm.isEnabled = account.isNotEmpty() && code.isNotEmpty()&&pwd.isNotEmpty()
    }

    fun getTextWatch(view: TextView) {
        // The watcher object is kept in the view's tag and then registered from there.
        view.tag = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                changeStatus()
            }
        }
        view.addTextChangedListener(view.tag as TextWatcher)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer thread if the screen closes mid-countdown, so no more ticks are posted.
        timer?.cancel()
    }
}
