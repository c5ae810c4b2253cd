package com.weltero.health.act.binddevice

import com.weltero.health.vm.BindDeviceVm

class XueyaDeviceBindAct : BaseDeviceBindAct<BindDeviceVm>() {
    override fun initView() {
        super.initView()
        binding.title.mTvTitle.text = "SN号绑定"
        binding.tvSnName.text = "SN号绑定"

    }

    override fun initData() {
        super.initData()
        // The list screen passes "deviceType" in the bundle. A missing extra passes null.
        deviceType = intent.getStringExtra("deviceType")
    }
}
