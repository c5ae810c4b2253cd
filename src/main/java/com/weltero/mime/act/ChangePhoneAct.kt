/*
 * Lets the user bind a new phone number by requesting a verification code for it and then
 * submitting the number and code through ChangePhoneVm. The current number is read from the
 * "phone" intent extra in initData, and the code button compares against it on each click. When
 * codeLive emits, a one-second Timer starts posting to timeLive, and the main-thread observer
 * decrements timeNow, either showing the seconds left or cancelling the timer and restoring the
 * button. A successful change posts MyInfoEvent on EventBus and closes the screen.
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
import com.weltero.common.event.MyInfoEvent
import com.weltero.common.util.CommonToastUtils
import com.weltero.mime.R
import com.weltero.mime.databinding.ActChangePhoneBinding
import com.weltero.mime.vm.ChangePhoneVm
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus

class ChangePhoneAct : BaseVmAct<ChangePhoneVm>() {
    /**
     * Set by timeStart and cancelled when the countdown reaches zero or in onDestroy.
     */
    var timer: Timer?=null
    /**
     * Seconds left on the code button, reset to Const.timeBack once the countdown ends.
     */
    var timeNow = Const.timeBack
    /**
     * Carries ticks from the timer thread to the main thread; the posted value itself is never
     * read.
     */
    val timeLive by lazy { MutableLiveData<String>() }
    val binding by lazy { ActChangePhoneBinding.inflate(layoutInflater) }
    override fun setLayout(): LinearLayout {
        return binding.root
    }

    var phone=""
    override fun initData() {
        super.initData()
        isDarkBar = true
        // The non-null assertion throws if the activity starts without extras, and a missing
        // "phone" key becomes the text "null" through the string template.
        val extras = intent.extras!!

        phone="${extras.getString("phone")}"

        binding.mNowPhone.text="当前绑定的手机号："+phone
    }

    override fun initView() {
        super.initView()

        statusBar(binding.title.mView)

        binding.title.mTvTitle.text=getString(R.string.change_phone)

        binding.title.mIvBack.setOnClickListener {
            finish()
        }

        binding.mConfirm.setOnClickListener {
            val account = binding.mAccount.text.toString().trim()
            val code = binding.mCode.text.toString().trim()
            mViewModel.changeBindPhone(account, code)
        }

        binding.mTvCode.apply {
            isSelected = true
            setOnClickListener {
                val account = binding.mAccount.text.toString().trim()
                // A code request for the number already bound is refused before any format check.
                if (account==phone){

                    CommonToastUtils.showToast("已绑定当前手机号")
                }else if (RxRegTool.isMobileSimple(account)) {
                    mViewModel.sendCodeForget(account)
                } else {
                    CommonToastUtils.showToast(R.string.please_input_ok_phone)
                }
            }

        }

        binding.mAccount.also { getTextWatch(it) }
        binding.mCode.also { getTextWatch(it) }
    }

    override fun liveObserver() {

        mViewModel.codeLive.observe(this) {
            timeStart()
            //获取验证码都不可用
            binding.mTvCode.apply {
                // The button stays disabled for the whole countdown, so no second request or
                // second Timer can start meanwhile.
                isEnabled = false
                isSelected = false
            }
        }

        timeLive.observe(this) {
            // With a start value of N, the first tick arrives at once, so the label first reads
            // N-1 seconds, counts down to 1, and the tick that reaches 0 stops the timer and
            // resets the button.
            timeNow--
            if (timeNow > 0) {
                binding.mTvCode.text = "${timeNow}秒"
            } else {
                timer!!.cancel()
                binding.mTvCode.isSelected = true
                binding.mTvCode.isEnabled = true
                timeNow = Const.timeBack
                binding.mTvCode.text = getString(R.string.get_code)
            }
        }

        mViewModel.changePhone.observe(this){
            CommonToastUtils.showToast(R.string.phone_change_success)
            // Lets other screens that show user info refresh after the number changes.
            EventBus.getDefault().post(MyInfoEvent())
            finish()
        }
    }
    fun timeStart() {
        timer = Timer()
        // Delay 0 and period 1000 ms; run executes on the Timer's background thread, which is why
        // postValue is used instead of setValue.
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                timeLive.postValue("")
            }
        }, 0, 1000)
    }

    fun changeStatus() {
        val account = binding.mAccount.text.toString().trim()
        val code = binding.mCode.text.toString().trim()
        // Confirm is enabled only when both trimmed fields are non-empty, so whitespace-only input
        // counts as empty.
        binding.mConfirm.isSelected = account.isNotEmpty() && code.isNotEmpty()
        binding.mConfirm.isEnabled = account.isNotEmpty() && code.isNotEmpty()
    }

    fun getTextWatch(view: TextView) {
        // The watcher is kept in the view's tag before being registered on it.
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
        // Stops the timer thread so it posts no more ticks after the screen is destroyed.
        timer?.cancel()
    }
}
