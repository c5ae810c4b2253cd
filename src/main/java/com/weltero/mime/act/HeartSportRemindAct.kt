/*
 * Edits one sport heart-rate alert that arrives in the intent under "heartRate" and returns it to
 * the caller when the screen closes. The switch and the threshold dialog both change that object
 * and send it through mViewModel.heartRateSetting. State 0 means on and shows the switch checked;
 * state 1 means off. The labels and the stored state are refreshed only when settingLive reports
 * success. Back, by arrow or by system button, returns the object with RESULT_OK.
 */
package com.weltero.mime.act

import android.app.Activity
import android.widget.LinearLayout
import com.weltero.base.act.BaseVmAct
import com.weltero.base.weight.EatTypeDialog
import com.weltero.common.util.CommonToastUtils
import com.weltero.mime.databinding.ActHeartSportBinding
import com.weltero.mime.vm.WearManagerVm
import com.weltero.network.model.WearManagerBean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HeartSportRemindAct : BaseVmAct<WearManagerVm>() {
    private val binding: ActHeartSportBinding by lazy { ActHeartSportBinding.inflate(layoutInflater) }
    /**
     * Shared by every handler; when it is null, the handlers skip both the requests and the label
     * updates.
     */
    var heartRate: WearManagerBean.HeartRate? = null

    private val selectDialogList: MutableList<String> = mutableListOf()
    private val selectDialog: EatTypeDialog by lazy {
        EatTypeDialog(this, "请选择心动过缓") { value, _ ->
            heartRate?.let {
                // The picked threshold is written into the object before the request, but the
                // labels show it only after settingLive fires.
                it.value = value.toInt()
                // Checked sends 0 and unchecked sends 1, the same mapping initView uses to set the
                // switch.
                mViewModel.heartRateSetting(if (!binding.mSwitchBtn.isChecked) 1 else 0, it)
            }
        }
    }

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        isDarkBar = true
        heartRate =
            intent.extras!!.getSerializable("heartRate") as WearManagerBean.HeartRate?
        for (i in 130..220) {
            selectDialogList.add(i.toString())
        }
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "运动心率预警提醒"
        // A null alert or any state other than 0 leaves the switch unchecked.
        binding.mSwitchBtn.isChecked = heartRate?.state == 0

        binding.title.mIvBack.setOnClickListener {
            // The shared bundle is cleared first so keys from earlier use do not leak into the
            // result.
            bundle.clear()
            bundle.putSerializable("heartRate", heartRate)
            intent.putExtras(bundle)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        binding.mSwitchBtn.setOnCheckedChangeListener { _, b ->
            heartRate?.let {
                mViewModel.heartRateSetting(if (!b) 1 else 0, it)
            }
            // This runs after the request is sent, so a quick second toggle cannot send another
            // one within about a second.
            clickFast()
        }

        heartRate?.apply {
            binding.mTvHeartExercise.text = "心率高于${value}次/分钟时提醒"
            binding.mTvUpValue.text = "${value}次/分钟"
            binding.mTvRemindTimes.text = "${remindCount}次"
            binding.mTvRemindTime.text = "${intervalTime}分钟"
        }

        binding.mTvUpValue.setOnClickListener {
            selectDialog.setHeartRateData(selectDialogList, heartRate?.value.toString())
            selectDialog.show()
        }
    }

    override fun onBackPressed() {
        bundle.clear()
        bundle.putSerializable("heartRate", heartRate)
        intent.putExtras(bundle)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    // Disables the switch for one second to block repeated toggling
    fun clickFast() {
        binding.mSwitchBtn.isEnabled = false
        mainScope.launch {
            delay((1 * 1000).toLong())
            binding.mSwitchBtn.isEnabled = true
        }
    }

    override fun liveObserver() {
        mViewModel.settingLive.observe(this) {
            // The state is taken from the switch's position when the response arrives, not from
            // the value that was sent.
            heartRate?.state = if (!binding.mSwitchBtn.isChecked) 1 else 0
            CommonToastUtils.showSucceedToast("设置成功")
            heartRate?.apply {
                binding.mTvHeartExercise.text = "心率高于${value}次/分钟时提醒"
                binding.mTvUpValue.text = "${value}次/分钟"
                binding.mTvRemindTimes.text = "${remindCount}次"
                binding.mTvRemindTime.text = "${intervalTime}分钟"
            }
        }
    }
}
