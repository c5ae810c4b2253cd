/*
 * Sends the joined ids to the same deleteHealthData endpoint and reports the result through
 * addDataOb.
 */
package com.weltero.health.vm

import org.json.JSONObject

internal suspend fun DataManageVm.requestDeleteMedical(ids: StringBuilder) {
    JSONObject().apply {
        put("ids", ids.toString())
    }
    apiInterface().deleteHealthData(ids.toString()).getCodeStatus(addDataOb, nowData)
}
