/*
 * Sends analytics events to the Umeng SDK, attaching the current user's id, name and watch name
 * plus a free-form params string. onEventDuration also passes a duration as the event value.
 */
package com.weltero.common

import android.content.Context
import android.util.Log
import com.umeng.analytics.MobclickAgent
import com.weltero.common.util.CommonUtils

fun onEventObject(context: Context,event:UmengEventId,params:String = ""){
    val hashMap = hashMapOf<String,Any?>(
        "userId" to CommonUtils.getMyUserId(),
        "userName" to CommonUtils.getMyUserInfo()?.name,
        "watchName" to CommonUtils.getMyUserInfo()?.watchName,
        "params" to params)
    MobclickAgent.onEventObject(context,event.eventId,hashMap)
}
fun onEventDuration(context: Context,event:UmengEventId,params:String = "",duration:Long){
    val hashMap = hashMapOf<String,String?>(
        "userId" to CommonUtils.getMyUserId(),
        "userName" to CommonUtils.getMyUserInfo()?.name,
        "watchName" to CommonUtils.getMyUserInfo()?.watchName,
        "params" to params)
    //毫秒转换为秒数
    val seconds = (duration / 1000).toInt()
    Log.i("youmeng","${seconds}秒")

    // The duration arrives in milliseconds and is truncated to whole seconds, so 1,999 ms is sent
    // as 1.
    MobclickAgent.onEventValue(context,event.eventId,hashMap,seconds)
}
