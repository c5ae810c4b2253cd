/*
 * Lets the user switch two do-not-disturb options, one for the day and one for noon, through
 * `WearManagerVm.lite4GSetting`. The stored flags change only when `settingLive` reports success.
 * Those confirmed values, not the switch positions, go back to the caller as the activity result.
 * Each toggle disables both switches for one second.
 */
package com.weltero.mime.act

import android.app.Activity
import android.widget.LinearLayout
import com.weltero.base.act.BaseVmAct
import com.weltero.common.util.CommonToastUtils
import com.weltero.mime.R
import com.weltero.mime.databinding.ActDonotRemindBinding
import com.weltero.mime.vm.WearManagerVm
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 开启勿扰模式
 */
class DonotRemindAct : BaseVmAct<WearManagerVm>() {

    val binding by lazy {
        ActDonotRemindBinding.inflate(layoutInflater)
    }

    /**
     * 0 means the option is on (switch checked) and 1 means it is off. A missing extra falls back
     * to 1, which is off.
     */
    var disturb = 1
    var noonDisturb = 1

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        isDarkBar = true
        disturb = intent.extras!!.getInt("disturb", 1)
        noonDisturb = intent.extras!!.getInt("noonDisturb", 1)
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        // Set before the listeners below are attached, so restoring the saved state sends no
        // request.
        binding.mDaySwitchBtn.setChecked(disturb == 0)
        binding.mNoonSwitchBtn.setChecked(noonDisturb == 0)
        binding.title.mIvBack.setOnClickListener {
            // Returns the last values confirmed by `liveObserver`. A toggle whose request never
            // succeeded still returns the old value.
            bundle.clear()
            bundle.putInt("disturb", disturb)
            bundle.putInt("noonDisturb", noonDisturb)
            intent.putExtras(bundle)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        binding.title.mTvTitle.text = getString(R.string.wear_manager_01)
        // Sends code 0 for the day switch and code 5 for the noon switch, with 0 for checked and 1
        // for unchecked.
        binding.mDaySwitchBtn.setOnCheckedChangeListener { _, isChecked ->
            mViewModel.lite4GSetting(
                0, if (isChecked) 0 else 1
            )
            clickFast()
        }
        binding.mNoonSwitchBtn.setOnCheckedChangeListener { _, isChecked ->
            mViewModel.lite4GSetting(
                5, if (isChecked) 0 else 1
            )
            clickFast()
        }
    }

    override fun onBackPressed() {
        bundle.clear()
        bundle.putInt("disturb", disturb)
        bundle.putInt("noonDisturb", noonDisturb)
        intent.putExtras(bundle)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Stops rapid repeat toggles: both switches stay disabled for 1000 ms, then `mainScope`
     * enables them again.
     */
    fun clickFast() {
        binding.mDaySwitchBtn.setEnabled(false)
        binding.mNoonSwitchBtn.setEnabled(false)
        mainScope.launch {
            delay(1000)
            binding.mDaySwitchBtn.setEnabled(true)
            binding.mNoonSwitchBtn.setEnabled(true)
        }
    }

    override fun liveObserver() {
        mViewModel.settingLive.observe(this) {
            // Any emission is taken as success, and both flags are read again from both switches.
            // So a success for one switch also records the other switch's current position.
            disturb = if (binding.mDaySwitchBtn.isChecked) 0 else 1
            noonDisturb = if (binding.mNoonSwitchBtn.isChecked) 0 else 1
            CommonToastUtils.showSucceedToast("设置成功")
        }
    }


}
