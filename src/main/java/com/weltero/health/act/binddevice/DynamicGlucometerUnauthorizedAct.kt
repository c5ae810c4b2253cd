/*
 * Shows the screen for a continuous glucose monitor that is not yet authorized and sends the user
 * to a web page to authorize it. initData reads the device's unique id from the intent under the
 * key held in uniqueIdStr. The authorize button puts that id into the page address and passes the
 * address to the web view activity. The screen closes itself when a ContinuousGlucoseMonitorEvent
 * arrives on the EventBus.
 */
package com.weltero.health.act.binddevice

import android.view.View

import com.weltero.base.act.BaseVmAct
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.ContinuousGlucoseMonitorEvent
import com.weltero.health.databinding.ActDunamicGlucometerUnauthorizedBinding
import com.weltero.health.vm.DevicesGlucomelerVm

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 动态血糖未授权页面
 */
class DynamicGlucometerUnauthorizedAct : BaseVmAct<DevicesGlucomelerVm>() {

    private val binding by lazy { ActDunamicGlucometerUnauthorizedBinding.inflate(layoutInflater) }
    private var uniqueId = ""

    override fun setLayout(): View {
        return binding.root
    }

    override fun initData() {
        super.initData()
        // A missing extra becomes the text "null", and that text is then placed in the
        // authorization address.
        uniqueId = intent.getStringExtra(uniqueIdStr).toString()
    }

    override fun liveObserver() {

    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)

        binding.title.mTvTitle.text="动态血糖仪绑定"

        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        binding.tvGoUnauthorized.setOnClickListener {
            val urlStr = "https://ican.sinocare.com/mobile/auth?appId=YOUR_APP_ID&uniqueId=$uniqueId&redirectUrl=https://health.example/api/mobile/shareApi/authorizate/android"
            // The shared bundle is cleared, so only the address, the title and the show-title flag
            // reach the web view.
            bundle.clear()
            bundle.putString("web_site_url",urlStr)
            bundle.putString("title","授权")
            bundle.putBoolean("isShowTitle",true)
            RouteManager.goAct("/base/com/weltero/base/act/BaseTenCentWebViewActivity",bundle)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun continuousGlucoseMonitorDeviceBind(event: ContinuousGlucoseMonitorEvent) {
      //finish动态血糖仪授权页面
        finish()
    }


    /**
     * Callers put the device's unique id in the intent under this key before they start the
     * activity.
     */
    companion object {
        //动态血糖仪唯一标识
        var uniqueIdStr = "unique_Id"
    }

}
