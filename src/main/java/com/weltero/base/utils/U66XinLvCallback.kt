/*
 * Collects a watch's heart-rate, SpO2 and temperature history into two JSON arrays and uploads
 * them. It works as the callback that receives heart-rate records, and chains two more library
 * queries. The SpO2 query is started inside this callback, and the temperature query inside the
 * SpO2 callback. Only the innermost callback uploads, so every record reaches the server in a
 * single pass after all three queries have answered. Each step also sets a refresh flag on the
 * owning WatchDataUploadManager and writes upload times back to it.
 */
package com.weltero.base.utils

import android.util.Log
import com.renrilin.ukprotocollibary.v2.entity.JWHeartRateInfo
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.common.bracelet.U66BluetoothManager
import com.weltero.common.util.CommonUtils
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

/**
 * Both arrays are supplied by the caller and shared by all three nested callbacks, so records from
 * every query build up in the same pair of arrays.
 */
internal class U66XinLvCallback(
    private val owner: WatchDataUploadManager,
    private val dataJsonArray: JSONArray,
    private val basicsDataJsonArrayList: JSONArray,
    private val horTime: Int,
    private val currentTimeMillis: Long,
    private val SEVEN_DAYS_MILLISECONDS: Int
) : Function1<List<JWHeartRateInfo>, Unit> {

    override fun invoke(xinLvData: List<JWHeartRateInfo>) {
        // The flag is set as soon as heart-rate data arrives, before any record is processed, even
        // when the list is empty.
        owner.isRefreshU66XinLv = 1
        // 获取心率数据
        if (xinLvData.size > 0) {
            // Each record is written twice: a compact entry into dataJsonArray and a copy carrying
            // a readable label into basicsDataJsonArrayList. Time is divided by 1000 in both.
            for (heartRateData in xinLvData) {
                val jsonObject = JSONObject()
                jsonObject.put("type", 1)
                jsonObject.put("oneValue", heartRateData.value)
                jsonObject.put("time", heartRateData.time / 1000)

                dataJsonArray.put(jsonObject)
                val basicsJsonObject = JSONObject()
                basicsJsonObject.put("数据类型", "心率数据")
                basicsJsonObject.put("type", 1)
                basicsJsonObject.put("oneValue", heartRateData.value)
                basicsJsonObject.put("time", heartRateData.time / 1000)
                basicsDataJsonArrayList.put(basicsJsonObject)
            }
        }
        // The query start is the stored value for this key minus horTime. If that is not positive,
        // for example when nothing is stored, the query falls back to the last seven days.
        // Example: stored 10,000 and horTime 600 give a start of 9,400 and a span of
        // currentTimeMillis − 9,400. The `!!` on the user id throws if no id is available.
        val uploadXueYangDate = MMkvHelper.getLong(Const.U66_XueYang) - horTime
        U66BluetoothManager.getInstance()
            .getHistorySpO2ListDate(
                if (uploadXueYangDate > 0) uploadXueYangDate else currentTimeMillis - SEVEN_DAYS_MILLISECONDS,
                if (uploadXueYangDate > 0) currentTimeMillis - uploadXueYangDate else SEVEN_DAYS_MILLISECONDS.toLong(),
                "userUid_" + CommonUtils.getMyUserId()!!
            ) { xueYangData ->
                owner.isRefreshU66XueYang = 1
                if (xueYangData.size > 0) {
                    for (xueYangRateData in xueYangData) {
                        val jsonObject = JSONObject()
                        jsonObject.put("type", 3)
                        jsonObject.put("oneValue", xueYangRateData.curValue)
                        jsonObject.put("time", xueYangRateData.time / 1000)
                        dataJsonArray.put(jsonObject)
                        val basicsJsonObject = JSONObject()
                        basicsJsonObject.put("数据类型", "血氧数据")
                        basicsJsonObject.put("type", 3)
                        basicsJsonObject.put("oneValue", xueYangRateData.curValue)
                        basicsJsonObject.put("time", xueYangRateData.time / 1000)
                        basicsDataJsonArrayList.put(basicsJsonObject)
                    }
                }
                // The window for the temperature query is computed the same way as for SpO2, but
                // from the temperature key.
                val uploadTiWenDate = MMkvHelper.getLong(Const.U66_TiWen) - horTime
                U66BluetoothManager.getInstance()
                    .getHistoryTemperatureListDate(
                        if (uploadTiWenDate > 0) uploadTiWenDate else currentTimeMillis - SEVEN_DAYS_MILLISECONDS,
                        if (uploadTiWenDate > 0) currentTimeMillis - uploadTiWenDate else SEVEN_DAYS_MILLISECONDS.toLong(),
                        "userUid_" + CommonUtils.getMyUserId()!!
                    ) { tiWenData ->
                        owner.isRefreshU66TiWen = 1
                        if (tiWenData.size > 0) {
                            for (tiWenRateData in tiWenData) {
                                // Records whose temperatureValue is not positive are skipped. The
                                // digits that get uploaded come from temperatureOriginValue
                                // instead.
                                if(tiWenRateData.temperatureValue>0){

                                    val jsonObject = JSONObject()
                                    jsonObject.put("type", 4)
                                    // Locale.US makes the separator a dot, so the split yields two
                                    // parts. Example: 36.6 becomes "36.6", which splits into "36"
                                    // and "6", sent as oneValue and twoValue strings.
                                    val formattedValue = String.format(Locale.US, "%.1f", tiWenRateData.temperatureOriginValue)
                                    val parts = formattedValue.split(".")

                                    jsonObject.put("oneValue", parts[0])
                                    jsonObject.put("twoValue",parts[1])

                                    jsonObject.put("time", tiWenRateData.time / 1000)
                                    dataJsonArray.put(jsonObject)
                                    val basicsJsonObject = JSONObject()
                                    basicsJsonObject.put("数据类型", "体温数据")
                                    basicsJsonObject.put("type", 4)
                                    basicsJsonObject.put("oneValue", parts[0])
                                    basicsJsonObject.put("twoValue", parts[1])
                                    basicsJsonObject.put("time", tiWenRateData.time / 1000)
                                    basicsDataJsonArrayList.put(basicsJsonObject)
                                }

                            }
                        }
                        // 定义转换格式
                        val formattedTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

                        // One timestamp is captured and used for both the start and the end time.
                        owner.uploadStartTime = formattedTime
                        Log.i("formattedTime", "开始数据上传到后台 在:" + owner.uploadStartTime + "完成数据上传服务器 " + dataJsonArray)
                        // The compact array is sent only when it is non-empty, but uploadTimeData
                        // runs either way.
                        if (dataJsonArray.length() > 0) {
                            owner.deviceDataViewVm.saveBluetoothDataRequest(dataJsonArray)
                        }

                        owner.uploadEndTime = formattedTime
                        Log.i("formattedTime", "结束数据上传到后台 在:" + owner.uploadEndTime + "完成数据上传服务器")
                        owner.uploadTimeData()

                        // The labelled copies are wrapped in one object with a description label
                        // and sent through a separate call.
                        if (basicsDataJsonArrayList.length() > 0) {
                            val jsonObject = JSONObject()
                            jsonObject.put("数据类型", "X3蓝牙手表基础数据")
                            jsonObject.put("basicsDataJsonArrayList", basicsDataJsonArrayList)
                            owner.deviceDataViewVm.watchDataUpload(
                                jsonObject,
                            )
                        }

                    }
            }

    }
}
