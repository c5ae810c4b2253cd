/*
 * Fills the SN field of the base bind screen from the "result_data" scan extra, and shows a retry
 * toast when that extra exists but is null or empty; without the extra the field is left as it is.
 */
package com.weltero.health.act.binddevice

import com.weltero.common.util.CommonToastUtils
import com.weltero.health.vm.BindDeviceVm
import com.weltero.network.utils.LogUtils

class InternetDeviceBindAct() : BaseDeviceBindAct<BindDeviceVm>() {
    override fun initView() {
        super.initView()
        binding.title.mTvTitle.text = "SN号绑定"
        if (intent.hasExtra("result_data")) {
            val scanResult = intent.getStringExtra("result_data")
            LogUtils.d("扫描结果:"+scanResult)
            if(scanResult.isNullOrEmpty()){
                CommonToastUtils.showToast("扫码失败,请重试...")
            }else binding.tvSnNum.setText(scanResult)
        }
    }
}
