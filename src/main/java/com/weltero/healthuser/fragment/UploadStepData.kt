/*
 * Turns the watch's step records into a JSON array and passes it to the view model for upload.
 * Only records whose sportStartTime is at or after local midnight today are kept, with their times
 * converted to seconds.
 */
package com.weltero.healthuser.fragment

import com.tamsiree.rxkit.RxTimeTool
import com.weltero.common.LogUtils

import java.text.SimpleDateFormat

import org.json.JSONArray
import org.json.JSONObject

/**
 * 上传步数数据
 * 参数1：ArrayList<Any> 原来的数据类型
 * 参数2：DynamicManagementFrag 传入主界面的Fragment对象
 *
 **/
suspend fun uploadStepData(list: ArrayList<Any>, frag: DynamicManagementFrag) {
    LogUtils.d("getStep Info!")
    val stepArray = JSONArray()
    val originArray = JSONArray()
    for (index in list.indices) {
        val hashMap = list[index] as HashMap<String, Any>
        val obj = JSONObject()
        hashMap.forEach {
            obj.put(it.key, it.value)
        }
        originArray.put(obj)

        // 只上传今天的步数数据
        val startTime = RxTimeTool.string2Milliseconds(
            RxTimeTool.milliseconds2String(System.currentTimeMillis(), SimpleDateFormat("yyyy-MM-dd")) + " 00:00:00"
        )
        // Midnight is found by formatting the current time as a date, appending 00:00:00 and
        // parsing it back. Records from before today are dropped.
        if (hashMap["sportStartTime"] as Long >= startTime) {
            val geneObject = JSONObject()
            geneObject.put("startTime", hashMap["sportStartTime"] as Long / 1000)
            geneObject.put("endTime", hashMap["sportEndTime"] as Long / 1000)
            geneObject.put("step", hashMap["sportStep"])
            geneObject.put("calories", hashMap["sportCalorie"])
            geneObject.put("distance", hashMap["sportDistance"])
            stepArray.put(geneObject)
        }
    }
    // The upload call runs even when no record qualified, and then it sends an empty array.
    frag.mViewModel.uploadStep(stepArray)
}
