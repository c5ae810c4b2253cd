package com.weltero.health.act.binddevice

import com.weltero.health.vm.BindDeviceVm

class FourInOneDeviceBindAct : BaseDeviceBindAct<BindDeviceVm>() {

    override fun initData() {
        super.initData()
        // May be null when the caller sends no deviceType. For example, the four-in-one list sends
        // "5".
        val deviceType = intent.getStringExtra("deviceType")
        deviceType = deviceType
    }

    override fun initView() {
        super.initView()
        // Set after super.initView() so these texts are the last ones written.
        binding.title.mTvTitle.text="SN号绑定"
        binding.tvSnName.text="设备SN号"
        binding.tvHintOne.text="请扫描设备首页二维码"
    }
}
