/*
 * Sends the joined record ids as one string to deleteHealthData and reports the result through
 * deleteOb.
 */
package com.weltero.health.vm

import org.json.JSONObject

internal suspend fun DataManageVm.requestDelete(ids: StringBuilder) {
    JSONObject().apply {
        put("ids", ids.toString())
    }
    apiInterface().deleteHealthData(ids.toString()).getCodeStatus(deleteOb, nowData)
}
