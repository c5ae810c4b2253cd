/*
 * Gathers the application fields into one JSON object, posts it through
 * apiInterface().applyVolunteer, and then passes the response to getCodeStatus with
 * applyVolunteerLiveData and nowData.
 */
package com.weltero.health.vm

import com.weltero.network.model.VolunteerApplyInfoBean
import org.json.JSONObject

internal suspend fun RightsAndinterestsVm.applyVolunteer(
    applyType: Int,
    realName: String,
    idCard: String,
    relation: String?,
    certNo: String?,
    idCardNationalEmblem: String?,
    idCardPortrait: String?,
    certFiles: List<VolunteerApplyInfoBean.CertFile>?,
    extraFiles: List<VolunteerApplyInfoBean.CertFile>?,
    guardianSignUrl: String?,
    userPhoto: String,
    serviceSignUrl: String,
    commitmentSignUrl: String
) {
    val jsonObject = JSONObject().apply {
        put("applyType", applyType)
        put("realName", realName)
        put("idCard", idCard)
        // An optional string is added only when it is non-null and non-empty, so both null and ""
        // leave the key out entirely.
        relation?.let { if (it.isNotEmpty()) put("relation", it) }
        certNo?.let { if (it.isNotEmpty()) put("certNo", it) }
        idCardNationalEmblem?.let { if (it.isNotEmpty()) put("idCardNationalEmblem", it) }
        idCardPortrait?.let { if (it.isNotEmpty()) put("idCardPortrait", it) }
        // The file lists have no emptiness check, so a non-null empty list is still sent as an
        // empty array after convertListToJsonArray.
        certFiles?.let { put("certFiles", convertListToJsonArray(it)) }
        extraFiles?.let { put("extraFiles", convertListToJsonArray(it)) }
        guardianSignUrl?.let { if (it.isNotEmpty()) put("guardianSignUrl", it) }
        // The photo and the two signature URLs are required parameters and are always sent, even
        // when empty.
        put("userPhoto", userPhoto)
        put("serviceSignUrl", serviceSignUrl)
        put("commitmentSignUrl", commitmentSignUrl)
    }
    val body = apiInterface().applyVolunteer(retrofits.getRequestBody(jsonObject.toString()))
    body.getCodeStatus(applyVolunteerLiveData, nowData)
}
