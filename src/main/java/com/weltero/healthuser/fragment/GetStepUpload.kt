/*
 * Turns raw step records into JSON and uploads only those whose sport started on or after today's
 * local midnight.
 */
package com.weltero.healthuser.fragment

import com.tamsiree.rxkit.RxTimeTool
import com.weltero.common.LogUtils
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat

internal fun HealthHomeFrag.uploadStepInfo(list: ArrayList<Any>) {
    LogUtils.d("getStep Info!")
    val arrayData = JSONArray() //最终上传的数据
    val arrayAll = JSONArray() //所有拿到的数据
    list.forEach {
        // Every element must be a HashMap, or this cast throws.
        val mData: HashMap<String, Any> = it as HashMap<String, Any>
        val jsonObject = JSONObject()
        for ((key, value) in mData) {
            jsonObject.put(key, value)
        }
        arrayAll.put(jsonObject)

        // Today's local midnight as a string: the current date formatted as yyyy-MM-dd with
        // 00:00:00 appended, then parsed back to milliseconds below.
        val timestamp = RxTimeTool.milliseconds2String(System.currentTimeMillis(), SimpleDateFormat("yyyy-MM-dd")) + " 00:00:00"
        // sportStartTime must be a non-null Long, and records that started before midnight are
        // left out of the upload.
        if ((mData["sportStartTime"] as Long) >= RxTimeTool.string2Milliseconds(timestamp)) {
            val mJson = JSONObject()
            // Milliseconds become seconds by integer division, so 1500 ms is sent as 1.
            mJson.put("startTime", (mData["sportStartTime"] as Long) / 1000)
            mJson.put("endTime", (mData["sportEndTime"] as Long) / 1000)
            mJson.put("step", mData["sportStep"])
            mJson.put("calories", mData["sportCalorie"])
            mJson.put("distance", mData["sportDistance"])
            arrayData.put(mJson)
        }
    }
    mViewModel.uploadStep(arrayData)
}
