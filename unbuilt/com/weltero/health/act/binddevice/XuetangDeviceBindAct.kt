package com.weltero.health.act.binddevice

import com.weltero.health.vm.BindDeviceVm

class XuetangDeviceBindAct : BaseDeviceBindAct<BindDeviceVm>() {
    override fun initView() {
        super.initView()
        binding.title.mTvTitle.text = "SN号绑定"
        binding.tvSnName.text = "设备SN号"

    }

    override fun initData() {
        super.initData()
        // The list screen passes "deviceType" in the bundle. A missing extra passes null.
        deviceType = intent.getStringExtra("deviceType")
    }
}
