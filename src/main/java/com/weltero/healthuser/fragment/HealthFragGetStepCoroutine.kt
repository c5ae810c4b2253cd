/*
 * Keeps only the bracelet step records that started today and uploads them through the view model
 * as a JSON array. Start and end times are converted from milliseconds to seconds, while steps,
 * calories and distance are copied as they are. Each record's raw fields are also copied into
 * oldOriginArray.
 */
package com.weltero.healthuser.fragment

import com.tamsiree.rxkit.RxTimeTool
import com.weltero.common.LogUtils
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat

/**
 * 计步信息获取
 */
internal class HealthFragGetStepCoroutine(
    private val list: ArrayList<Any>,
    private val healthFrag: HealthFrag
) {
    suspend fun execute() {
        LogUtils.d("getStep Info!")
        val lastArray = JSONArray()//汇总数据
        val oldOriginArray = JSONArray()//旧数据包
        list.indices.forEach {
            val bean = list[it] as HashMap<String, Any>
            val old = JSONObject()
            bean.entries.forEach { m ->
                old.put(m.key, m.value)
            }
            oldOriginArray.put(old)
            // Builds local midnight by formatting the current time as yyyy-MM-dd, adding "
            // 00:00:00" and parsing it back to milliseconds. Records from earlier days fail this
            // test.
            if ((bean["sportStartTime"] as Long) >=
                RxTimeTool.string2Milliseconds(
                    RxTimeTool.milliseconds2String(
                        System.currentTimeMillis(),
                        SimpleDateFormat("yyyy-MM-dd")
                    ) + " 00:00:00"
                )
            ) {
                val json = JSONObject()
                json.put("startTime", bean["sportStartTime"] as Long / 1000)
                json.put("endTime", bean["sportEndTime"] as Long / 1000)
                json.put("step", bean["sportStep"])
                json.put("calories", bean["sportCalorie"])
                json.put("distance", bean["sportDistance"])
                lastArray.put(json)
            }
        }

        //步数历史录
        healthFrag.mViewModel.uploadStep(lastArray)
    }

}
