/*
 * Inside healthVm.launchOnUI, posts a readMsg request whose JSON holds the given id and notifyId
 * plus fixed notifyStatus 1 and notifyHandStatus 2, then passes the reply with healthVm.nowData to
 * getCodeStatus for readLive.
 */
package com.weltero.healthuser.vm

import org.json.JSONObject

fun readMsgLambda(healthVm: HealthVm, id: String, notifyId: String) = healthVm.launchOnUI {
    val json = JSONObject()
    json.put("id", id)
    json.put("notifyId", notifyId)
    json.put("notifyStatus", 1 )
    json.put("notifyHandStatus", 2)
    val data = healthVm.apiInterface().readMsg(healthVm.retrofits.getRequestBody(json.toString()))
    data.getCodeStatus(healthVm.readLive, healthVm.nowData)
}
