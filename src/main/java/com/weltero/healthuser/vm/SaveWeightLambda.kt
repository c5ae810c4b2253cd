package com.weltero.healthuser.vm

import com.weltero.common.util.CommonUtils
import org.json.JSONObject

/**
 * userId is read from CommonUtils.getMyUserId() inside the launched block rather than passed in, and
 * the reply goes to saveSuccess.
 */
fun saveWeightLambda(healthVm: HealthVm, weight: Double, resistance: Double, sn: String) =
    healthVm.launchOnUI{
        val json = JSONObject()
        json.put("userId", CommonUtils.getMyUserId())
        json.put("weight", weight)
        json.put("resistance", resistance)
        json.put("sn", sn )

        val data =
            healthVm.apiInterface()
                .savePbfRecord(healthVm.retrofits.getRequestBody(json.toString()))

        data.getCodeStatus(healthVm.saveSuccess, healthVm.nowData)
    }
