/*
 * Inside healthVm.launchOnUI, wraps userId in a JSON request body, calls getXtInfo, then passes
 * the reply with healthVm.nowData to getCodeStatus for xtInfo.
 */
package com.weltero.healthuser.vm

import org.json.JSONObject

fun healthXtInfoLambda(healthVm: HealthVm,userId: String) = healthVm.launchOnUI {
    val json = JSONObject()
    json.put("userId", userId)
    val data = healthVm.apiInterface().getXtInfo(healthVm.retrofits.getRequestBody(json.toString()))
    data.getCodeStatus(healthVm.xtInfo, healthVm.nowData)
}
