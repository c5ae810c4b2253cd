/*
 * Listens for posted status-bar notifications and forwards some of them through
 * YCBManager.openMsg. A notification is forwarded only when its package name, ticker text, title
 * and text are all non-null, YCBBlueConnectHelper.getBlueStatus(false) returns true, its package
 * matches one of four hard-coded names, and the stored switch for that type ("wx", "qq", "msg" or
 * "phone") is on. Everything else is logged and dropped.
 */
package com.weltero.common.services

import android.content.Context
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import com.weltero.common.LogUtils
import com.weltero.common.MMkvHelper
import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.common.bracelet.YCBManager

/**
 * 通知栏监听服务
 */
class NotifictionCollector : NotificationListenerService(), OrderProiver {

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        super.onNotificationPosted(sbn)
        // Every posted notification is logged here, including the ones dropped below.
        LogUtils.i("notifylog", "open-----" + sbn.packageName)
        LogUtils.i("notifylog", "open------" + sbn.notification.tickerText)
        LogUtils.i("notifylog", "open-----" + sbn.notification.extras.get("android.title"))
        LogUtils.i("notifylog", "open-----" + sbn.notification.extras.get("android.text"))
        //进行判空
        val packageName = sbn.packageName
        val tickerText = sbn.notification.tickerText
        val title = sbn.notification.extras.get("android.title")
        val text = sbn.notification.extras.get("android.text")
        // All four fields must be present even in branches that use only some of them, so a
        // notification without ticker text is dropped in every branch.
        if (packageName != null && tickerText != null && title != null && text != null) {
            // Checked after the null test, so nothing is forwarded while this returns false.
            if (!YCBBlueConnectHelper.getBlueStatus(false)) {
                return
            }
            //获取接收的信息包名
            when (sbn.packageName) {
                "com.tencent.mm" -> {
                    if (!receiveStatus("wx")) {
                        return
                    }
                    // The first two branches forward the ticker text; the third joins title and
                    // text, e.g. title "A" and text "hi" give "A:hi".
                    val msg = sbn.notification.tickerText.toString()
                    YCBManager.openMsg(3, "微信", msg)
                }
                "com.tencent.mobileqq" -> {
                    if (!receiveStatus("qq")) {
                        return
                    }
                    val qqmsg = sbn.notification.tickerText.toString()
                    YCBManager.openMsg(3, "QQ", qqmsg)
                }
                "com.android.mms" -> {
                    if (!receiveStatus("msg")) {
                        return
                    }
                    val msmsg = sbn.notification.extras.get("android.title").toString() + ":" +
                            sbn.notification.extras.get("android.text").toString()
                    YCBManager.openMsg(3, "短信", msmsg)
                }
                "com.android.incallui" -> {
                    if (!receiveStatus("phone")) {
                        return
                    }
                    val msgtitle = sbn.notification.extras.get("android.title").toString()
                    // The title is passed as both text arguments, with 0 as the first argument
                    // where the other branches pass 3.
                    YCBManager.openMsg(0, msgtitle, msgtitle)
                }
            }
        }
    }

    /**
     * 获取该类型消息的接收开关
     */
    private fun receiveStatus(type: String): Boolean {
        // Reads the flag stored under the given key in MMkvHelper.
        return MMkvHelper.getBoolean(type)
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification?) {
        super.onNotificationRemoved(sbn)
    }

    override fun init(context: Context?) {

    }
}
