/*
 * Receives the WeChat SDK's payment result and broadcasts it as a WxPayEvent for the rest of the
 * app. onCreate hands the launching intent to the app-wide WeChat API, which calls onResp on this
 * activity. onResp maps the SDK error code to a numeric status, attaches the payment's extData,
 * posts the event, and then closes the activity. EventBus registration happens in onStart and is
 * undone in onDestroy.
 */
package com.weltero.healthuser.wxapi

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.weltero.common.app.MyApp
import com.weltero.common.event.WxPayEvent
import com.weltero.network.utils.LogUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyApp.instance!!.api!!.handleIntent(intent, this)
    }

    override fun onStart() {
        super.onStart()
        // onStart can run more than once per instance, and registering an already registered
        // subscriber throws in EventBus, hence the isRegistered check.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(any: Any) {
    }

    override fun onReq(p0: BaseReq?) {
        println()
    }

    /**
     * Status mapping: ERR_OK posts 0, ERR_USER_CANCEL posts -2, ERR_AUTH_DENIED posts -4. Any
     * other error code posts nothing, and a response that is not a PayResp is logged but ignored.
     */
    override fun onResp(resp: BaseResp?) {
        LogUtils.i("onResp ${resp?.type}")
        when (resp!!.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                if (resp is PayResp) {
                    LogUtils.i("onResp 支付成功")
                    // extData is passed through from the pay request, so a subscriber can match
                    // this result to the payment it started.
                    EventBus.getDefault().post(WxPayEvent(0, resp.extData))
                }
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                if (resp is PayResp) {
                    LogUtils.w("onResp 支付取消")
                    EventBus.getDefault().post(WxPayEvent(-2, resp.extData))
                }
            }
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                if (resp is PayResp) {
                    LogUtils.w("onResp 支付失败")
                    EventBus.getDefault().post(WxPayEvent(-4, resp.extData))
                }
            }
        }
        // Reached for every response, including codes the when does not handle.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
