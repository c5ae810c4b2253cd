/*
 * Wraps the AMap location client in a singleton that requests a single high-accuracy fix with
 * address data and hands each successful result to a caller-supplied callback. startLocation
 * stores the callback, builds and configures the client on the first call only, then starts
 * locating. The shared listener passes any fix with error code 0 to the callback. On any other
 * code it logs the error and restarts locating after 3 seconds, so failures keep retrying until a
 * fix succeeds.
 */
package com.weltero.common.aMapUtils

import android.app.Application
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.weltero.common.LogUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object AmapInit {
    /**
     * Each startLocation call replaces this callback, so only the most recent caller receives
     * later results, including ones from retries that an earlier call started.
     */
    lateinit var funs: ((AMapLocation) -> Unit)
    var mLocationClient: AMapLocationClient? = null

    val mainScope = MainScope()

    private val mLocationOption by lazy {
        AMapLocationClientOption()
    }

    private fun init(context: Application) = context.run {
        AMapLocationClient.updatePrivacyShow(this, true, true)
        AMapLocationClient.updatePrivacyAgree(this, true)
        // The privacy consent calls above run before this client is constructed.
        mLocationClient = AMapLocationClient(this)
        // 设置定位模式为高精度模式
        mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        //获取一次定位结果
        mLocationOption.isOnceLocation = true
        //单次定位时返回最近的定位结果
        mLocationOption.isOnceLocationLatest = true
        // 设置是否返回地址信息
        mLocationOption.isNeedAddress = true
        // 设置定位参数
        mLocationClient?.setLocationOption(mLocationOption)
        // 设置定位监听
        mLocationClient?.setLocationListener(locationListener)
    }

    //异步获取定位结果
    private val locationListener by lazy {
        AMapLocationListener { amapLocation ->
            if (amapLocation.errorCode == 0) {
                // 成功
                LogUtils.d("定位成功")
                funs.invoke(amapLocation)
            } else {
                // 定位失败，3s后重试定位
                mainScope.launch {
                    delay(3000)
                    mLocationClient?.startLocation()
                }
                // 定位失败
                LogUtils.e(
                    "location Error, ErrCode:"
                            + amapLocation.errorCode + ", errInfo:"
                            + amapLocation.errorInfo
                )
            }
        }
    }

    fun startLocation(context: Application, back: (AMapLocation) -> Unit) {
        funs = back
        // The client and its options are set up once, and later calls reuse them.
        if (mLocationClient == null) {
            init(context)
        }
        mLocationClient?.startLocation()
    }

    fun stopLocation() {
    }
}
