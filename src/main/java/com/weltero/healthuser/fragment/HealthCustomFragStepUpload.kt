/*
 * Builds step records from the watch into JSON and hands them to the view model's uploadStep. Only
 * records whose sport start time is at or after today's local midnight are sent. Their times are
 * converted from milliseconds to seconds.
 */
package com.weltero.healthuser.fragment

import com.tamsiree.rxkit.RxTimeTool
import com.weltero.common.LogUtils
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat

class HealthCustomFragStepUpload(private val list: ArrayList<Any>, private val frag: HealthCustomFrag) :
    () -> Unit {
    override fun invoke() {
        LogUtils.d("getStep Info!")
        val dataArray = JSONArray()
        val originalArray = JSONArray()
        for (i in 0 until list.size) {
            val map = list[i] as HashMap<String, Any>
            val jsonObj = JSONObject()
            for (entry in map.entries) {
                jsonObj.put(entry.key, entry.value)
            }
            originalArray.put(jsonObj)
            // Today's date is reformatted with a midnight time to get the start of the current day
            // in milliseconds; this is recomputed for each record.
            val curDate = RxTimeTool.milliseconds2String(System.currentTimeMillis(), SimpleDateFormat("yyyy-MM-dd"))
            val todayStartTime = RxTimeTool.string2Milliseconds("$curDate 00:00:00")
            // A missing or non-Long sportStartTime throws here, because nothing in this method
            // catches it.
            if (map["sportStartTime"] as Long >= todayStartTime) {
                val stepJsonObj = JSONObject()
                stepJsonObj.put("startTime", map["sportStartTime"] as Long / 1000)
                stepJsonObj.put("endTime", map["sportEndTime"] as Long / 1000)
                stepJsonObj.put("step", map["sportStep"])
                stepJsonObj.put("calories", map["sportCalorie"])
                stepJsonObj.put("distance", map["sportDistance"])
                dataArray.put(stepJsonObj)
            }
        }
        // This is called even when no record passes the filter, in which case an empty array is
        // sent.
        frag.mViewModel.uploadStep(dataArray)
    }
}
