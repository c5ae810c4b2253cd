/*
 * Reuses the base device bind screen for a body-fat scale: initView relabels the title and SN
 * field, shows a right title button with an empty click handler, and swaps which hint is visible.
 */
package com.weltero.health.act.binddevice

import android.view.View
import androidx.core.content.ContextCompat
import com.weltero.common.event.BindDevEvent
import com.weltero.health.R
import com.weltero.health.vm.BindDeviceVm
import org.greenrobot.eventbus.EventBus

class BodyFatDeviceBindAct : BaseDeviceBindAct<BindDeviceVm>() {
    override fun initView() {
        super.initView()
        binding.title.mTvTitle.text = "绑定体脂秤"
        binding.tvSnName.text = "体脂秤SN号"
        binding.title.mTvRight.apply {
            visibility = View.VISIBLE
            text = "设备"
            setTextColor(ContextCompat.getColor(this@BodyFatDeviceBindAct, R.color.col_8D0))
            setOnClickListener {
            }
        }
        binding.tvHintOne.visibility = View.GONE
        binding.tvHintTwo.visibility = View.VISIBLE
    }

    override fun liveObserver() {
        // Each bindDev update posts a BindDevEvent on the default EventBus for its subscribers.
        mViewModel.bindDev.observe(this) {
            //绑定成功
            EventBus.getDefault().post(BindDevEvent())
        }
    }
}
