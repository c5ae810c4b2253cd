/*
 * Receives WeChat SDK callbacks for login and share results and relays them to the rest of the
 * app. onCreate passes the launching intent to the app-wide WeChat API, which calls back onReq or
 * onResp on this activity. A successful login response is turned into a WxLoginEvent on the
 * default EventBus; a successful share shows a toast. The activity is registered on the EventBus
 * from onCreate until onDestroy.
 */
package com.weltero.healthuser.wxapi

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.weltero.common.app.MyApp
import com.weltero.common.event.WxLoginEvent
import com.weltero.common.util.CommonToastUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dispatches the incoming intent to onReq or onResp on this handler, so onResp can run
        // before onCreate returns.
        MyApp.instance!!.api!!.handleIntent(intent, this)
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(any: Any) {
    }

    override fun onReq(p0: BaseReq?) {
        println()
    }

    /**
     * Only errCode 0 is acted on; any other code, or a successful response of another type, posts
     * and shows nothing.
     */
    override fun onResp(resp: BaseResp) {
        if (resp.errCode == 0) {
            if (resp is SendAuth.Resp) {
                // resp.code is the authorization code carried by the login response, handed to
                // whoever subscribes to WxLoginEvent.
                EventBus.getDefault().post(WxLoginEvent(resp.code))
            } else if (resp is SendMessageToWX.Resp) {
                CommonToastUtils.showSucceedToast("分享完成")
            }
        }
        // Runs for every response, so the activity closes whether or not the result succeeded.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
