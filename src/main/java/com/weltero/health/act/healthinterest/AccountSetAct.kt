/*
 * Lets the user view and save bank-card account details. Name, ID number and phone come from the
 * launching intent, and the first stored record from the view model then overwrites them. A
 * confirmed verification-code send starts a one-second Timer whose ticks, relayed through
 * timeLive, count down on the get-code button. Submitting requires every field to be filled before
 * saveUserBankInfoPage is called, and a successful save closes the screen.
 */
package com.weltero.health.act.healthinterest

import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import com.tamsiree.rxkit.RxKeyboardTool
import com.tamsiree.rxkit.RxRegTool
import com.weltero.base.act.BaseVmAct
import com.weltero.common.Const
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.databinding.ActAccountSetBinding
import com.weltero.health.vm.RightsAndinterestsVm
import java.util.Timer
import java.util.TimerTask

class AccountSetAct : BaseVmAct<RightsAndinterestsVm>() {
    val binding by lazy {
        ActAccountSetBinding.inflate(layoutInflater)
    }
    private var userName: String? = null
    private var idCard: String? = null
    private var phone: String? = null
    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        isDarkBar = true
        phone = intent.getStringExtra("phone")
        userName = intent.getStringExtra("userName")
        idCard = intent.getStringExtra("idCard")
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "账号设置"
        addListener()
        binding.etIdCard.setText(idCard)
        binding.etName.setText(userName)
        binding.etPhone.setText(phone)
        // Loads stored bank info. When a record comes back, its values replace the intent extras
        // set just above.
        mViewModel.findUserBankInfoPage(
            1, "", "", ""
        )
    }

    var timer: Timer? = null

    private fun addListener() {
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        // Sends only when the phone passes RxRegTool's simple mobile check. The button is disabled
        // later, in liveObserver, and only once the send is confirmed.
        binding.tvGetCode.setOnClickListener {
            if (binding.etPhone.text.isEmpty()) {
                CommonToastUtils.showToast("请输入手机号码")
                return@setOnClickListener
            }
            if (RxRegTool.isMobileSimple(
                    binding.etPhone.text.toString()
                )
            ) {
                mViewModel.getBankCardSms(binding.etPhone.text.toString())
            } else {
                CommonToastUtils.showToast(getString(R.string.please_input_ok_phone))
            }
        }
        // Fields are checked in on-screen order, and only the first empty one is reported. All six
        // must be non-empty before anything is saved.
        binding.tvCommit.setOnClickListener {
            RxKeyboardTool.hideSoftInput(this)
            if (binding.etName.text.isEmpty()) {
                CommonToastUtils.showToast("请输入姓名")
                return@setOnClickListener
            }
            if (binding.etIdCard.text.isEmpty()) {
                CommonToastUtils.showToast("请输入身份证号")
                return@setOnClickListener
            }
            if (binding.etBankCardNo.text.isEmpty()) {
                CommonToastUtils.showToast("请输入您的银行卡号")
                return@setOnClickListener
            }
            if (binding.etBankName.text.isEmpty()) {
                CommonToastUtils.showToast("请输入您的银行卡开户行")
                return@setOnClickListener
            }
            if (binding.etPhone.text.isEmpty()) {
                CommonToastUtils.showToast("请输入手机号码")
                return@setOnClickListener
            }
            if (binding.etCode.text.isEmpty()) {
                CommonToastUtils.showToast("请输入验证码")
                return@setOnClickListener
            }
            mViewModel.saveUserBankInfoPage(
                "", binding.etBankName.text.toString(),
                binding.etBankCardNo.text.toString(), binding.etName.text.toString(),
                binding.etPhone.text.toString(), binding.etIdCard.text.toString(),
                binding.etCode.text.toString()
            )
        }
    }

    /**
     * Starts at Const.timeBack and is reset to it when the countdown ends, so the next send counts
     * from the start again.
     */
    var timeNow = Const.timeBack//控制倒计时
    /**
     * Carries only tick signals from the Timer thread. The observer ignores the posted value
     * itself.
     */
    val timeLive: MutableLiveData<String> by lazy {
        MutableLiveData()
    }

    private fun timeStart() {
        timer = Timer()
        // Fires at once and then every second. postValue moves each tick from the Timer's
        // background thread to the main-thread observer.
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                timeLive.postValue("")
            }
        }, 0, 1000)
    }

    /**
     * Cancels the timer before teardown so no further ticks are posted after the activity is gone.
     */
    override fun onDestroy() {
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    override fun liveObserver() {
        // Runs only after a successful SMS send. Disabling the button keeps it from being pressed
        // again until the countdown ends.
        mViewModel.sendBankCardSmsLiveData.observe(this) { _ ->
            timeStart()
            binding.tvGetCode.isClickable = false
            binding.tvGetCode.isEnabled = false
        }
        mViewModel.saveUserBankInfoPageLiveData.observe(this) { _ ->
            CommonToastUtils.showToast("保存成功")
            finish()
        }
        mViewModel.findUserBankInfoPageLiveData.observe(this) {
            val records = it.data.records
            // Only the first record is used. An empty list leaves the form as it was filled from
            // the intent.
            if (records.size > 0) {
                val data = records[0]
                binding.etName.setText(data.userName)
                binding.etIdCard.setText(data.idCard)
                binding.etBankCardNo.setText(data.bankCardNumber)
                binding.etBankName.setText(data.bankName)
                binding.etPhone.setText(data.phone)
            }
        }
        // Each tick lowers timeNow by one before testing it. For a start value of 3, the button
        // shows 2秒, then 1秒, and the third tick stops the timer, re-enables the button and resets
        // timeNow. LiveData delivers only while the screen is started, so ticks posted in the
        // background collapse into one.
        timeLive.observe(this) {
            timeNow -= 1
            if (timeNow > 0) {//处于倒计时
                binding.tvGetCode.text = "$timeNow" + "秒"
            } else {//恢复默认情况
                timer!!.cancel()
                binding.tvGetCode.isClickable = true
                binding.tvGetCode.isEnabled = true
                timeNow = Const.timeBack
                binding.tvGetCode.text = getString(R.string.get_code)
            }
        }
    }
}
