/*
 * Lets a registered user switch push notices on or off. initView attaches the switch listener,
 * which sends "1" or "0" to the view model, then requests the stored setting. liveObserver sets
 * the switch from the reply, so the screen shows the saved state once the request returns.
 */
package com.weltero.mime.act

import android.widget.LinearLayout
import com.weltero.base.act.BaseVmAct
import com.weltero.mime.R
import com.weltero.mime.databinding.ActRegisterUserNoticeSettingBinding
import com.weltero.mime.vm.RegisterUserNoticeVm

//用户注册消息推送设置
class RegisterUserNoticeSettingAct : BaseVmAct<RegisterUserNoticeVm>() {
    val binding by lazy {
        ActRegisterUserNoticeSettingBinding.inflate(layoutInflater)
    }

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        isDarkBar = true
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        binding.title.mTvTitle.text = getString(R.string.register_user_notice_title)

        // Each change of the switch sends the new state at once; there is no separate save step.
        binding.noticeSwitchButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mViewModel.pushSwitch("1")
            } else {
                mViewModel.pushSwitch("0")
            }
        }


        // Called after the listener is attached; the result arrives through getPushSwitchBeanData,
        // not here.
        mViewModel.getPushSwitch()

    }

    override fun liveObserver() {
        mViewModel.getPushSwitchBeanData.observe(this) {
            // Parsing through Float lets "1" and "1.0" both turn the switch on, while "0" or "2.5"
            // leave it off.
            binding.noticeSwitchButton.isChecked = it.data!!.toFloat().toInt() == 1
        }
        mViewModel.setPushSwitchBeanData.observe(this){
        }
    }


}
