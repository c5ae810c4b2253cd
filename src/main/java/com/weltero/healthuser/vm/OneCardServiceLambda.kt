/*
 * Inside healthVm.launchOnUI, wraps userId in a JSON request body, calls getOneCardService, then
 * passes the reply with healthVm.nowData to getCodeStatus for oneCardServerBeanObservable.
 */
package com.weltero.healthuser.vm

import org.json.JSONObject

fun oneCardServiceLambda(healthVm: HealthVm, userId: String) = healthVm.launchOnUI {
    val json = JSONObject()
    json.put("userId", userId)
    val data = healthVm.apiInterface().getOneCardService(healthVm.retrofits.getRequestBody(json.toString()))
    data.getCodeStatus(healthVm.oneCardServerBeanObservable, healthVm.nowData)
}
