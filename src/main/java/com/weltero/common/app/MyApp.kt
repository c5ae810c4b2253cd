package com.weltero.common.app

import android.app.Application
import androidx.work.Configuration
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import cat.ereza.customactivityoncrash.config.CaocConfig
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.ToastUtils
import com.tamsiree.rxkit.RxTool
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.weltero.common.MMkvHelper
import com.weltero.common.bracelet.J22BluetoothManager
import com.weltero.common.bracelet.U66BluetoothManager

class MyApp : Application(), Configuration.Provider {
    /**
     * 微信 api
     */
    var api: IWXAPI? = null

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        instance = this
        MMkvHelper.initMmkv(this)
        RxTool.init(this)
        ToastUtils.init(this)
        ARouter.init(this)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        api!!.registerApp("YOUR_WECHAT_APP_ID")
        CustomActivityOnCrash.install(this)
        CaocConfig.Builder.create()
            .errorActivity(CrashAct::class.java)
            .apply()
        J22BluetoothManager.instance.initSDK(this)
        U66BluetoothManager.getInstance().initSDK(this)
    }

    companion object {
        @JvmField
        var instance: MyApp? = null

        @JvmStatic
        fun getInstance(): MyApp? = instance
    }
}
