/*
 * Final stage of the watch sync: takes temperature readings and adds the positive ones to the
 * arrays already holding blood-oxygen records. It then stamps upload times on the fragment,
 * uploads the combined readings through saveBluetoothDataRequest and calls uploadTimeData. Last,
 * it sends the basic records, wrapped in one object, through watchDataUpload. Either upload is
 * skipped when its array is empty.
 */
package com.weltero.healthuser.fragment

import android.util.Log
import com.renrilin.ukprotocollibary.v2.entity.JWTemperatureInfo
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

class TemperatureDataCallback(
    private val frag: DynamicManagementFrag,
    private val dataJsonArray: JSONArray,
    private val basicsDataJsonArrayList: JSONArray
) : (List<JWTemperatureInfo>) -> Unit {
    override fun invoke(tiWenData: List<JWTemperatureInfo>) {


                frag.isRefreshU66TiWen = 1
                if (tiWenData.isNotEmpty()) {
                    for (i in tiWenData.indices) {
                        // Readings with temperatureValue zero or below are dropped from both
                        // arrays.
                        if (tiWenData[i].temperatureValue > 0) {
                            val itemTemp = JSONObject()
                            itemTemp.put("type", 4)
                            // 假设你要保留一位小数
                            val formattedTemperatureAndFraction =
                                String.format(Locale.US, "%.1f", tiWenData[i].temperatureOriginValue)
                                    .split(".")
                            // Formatting with Locale.US guarantees a dot separator, so the split
                            // yields an integer part and one fraction digit. E.g. 36.57 becomes
                            // "36.6", giving oneValue "36" and twoValue "6".
                            itemTemp.put("oneValue", formattedTemperatureAndFraction[0])
                            itemTemp.put("twoValue", formattedTemperatureAndFraction[1])
                            itemTemp.put(
                                "time",
                                tiWenData[i].time / 1000
                            )


                            dataJsonArray.put(itemTemp)
                            val basicsDataJsonBean = JSONObject()
                            basicsDataJsonBean.put("数据类型", "体温数据")
                            basicsDataJsonBean.put("type", 4)
                            basicsDataJsonBean.put("oneValue", formattedTemperatureAndFraction[0])
                            basicsDataJsonBean.put("twoValue", formattedTemperatureAndFraction[1])
                            basicsDataJsonBean.put(
                                "time",
                                tiWenData[i].time / 1000
                            )
                            basicsDataJsonArrayList.put(basicsDataJsonBean)
                        }
                    }
                }
                // One timestamp is captured here and used for both uploadStartTime and
                // uploadEndTime, so the two fields hold the same value.
                val currentDateTime = LocalDateTime.now()
                val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                val formattedTime = currentDateTime.format(formatter)
                frag.uploadStartTime = formattedTime.toString()
                Log.i(
                    "formattedTime",
                    "开始数据上传到后台 在:" + frag.uploadStartTime + "完成数据上传服务器"
                )
                // The combined array holds both blood-oxygen and temperature entries, so this runs
                // if either stage added anything.
                if (dataJsonArray.length() > 0) {
                    frag.mViewModel.saveBluetoothDataRequest(
                        dataJsonArray,
                    )
                }
                frag.uploadEndTime = formattedTime.toString()
                Log.i(
                    "formattedTime",
                    "结束数据上传到后台 在:" + frag.uploadEndTime + "完成数据上传服务器"
                )
                // uploadTimeData runs after both time fields are set, whether or not data was
                // uploaded.
                frag.uploadTimeData()
                // The basic records are nested under one key of a wrapper object, not sent as a
                // bare array.
                if (basicsDataJsonArrayList.length() > 0) {
                    val basicsDataJsonBean = JSONObject()
                    basicsDataJsonBean.put("数据类型", "X3蓝牙手表基础数据")
                    basicsDataJsonBean.put("basicsDataJsonArrayList", basicsDataJsonArrayList)
                    frag.mViewModel.watchDataUpload(
                        json = basicsDataJsonBean
                    )
                }


    }
}
