/*
 * Deletes health data using the builder's text, passing the reply to getCodeStatus with addDataOb
 * and nowData.
 */
package com.weltero.health.vm

import org.json.JSONObject

suspend fun DataManageVm.yshiDelete(builder: StringBuilder) {
    val json = JSONObject().apply {
        put("ids", builder.toString())
    }
    apiInterface().deleteHealthData(builder.toString())
        .getCodeStatus(addDataOb, nowData)
}
