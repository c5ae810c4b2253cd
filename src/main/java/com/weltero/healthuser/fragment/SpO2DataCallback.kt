/*
 * Handles a batch of blood-oxygen readings as the first stage of a two-step sync. Each reading is
 * appended to two shared JSON arrays. Then temperature history is requested with a
 * TemperatureDataCallback given the same arrays, which finishes the collection and uploads, so
 * both callbacks fill one set of arrays.
 */
package com.weltero.healthuser.fragment

import com.renrilin.ukprotocollibary.v2.entity.JWSpO2Info
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.common.bracelet.U66BluetoothManager
import com.weltero.common.util.CommonUtils
import org.json.JSONArray
import org.json.JSONObject

class SpO2DataCallback(
    private val frag: DynamicManagementFrag,
    private val dataJsonArray: JSONArray,
    private val basicsDataJsonArrayList: JSONArray,
    private val horTime: Int,
    private val currentTimeMillis: Long,
    private val sevenDaysMillis: Int
) : (List<JWSpO2Info>) -> Unit {
    override fun invoke(xueYangData: List<JWSpO2Info>) {

                // Set before anything else, even for an empty batch.
                frag.isRefreshU66XueYang = 1
                if (xueYangData.isNotEmpty()) {
                    for (i in xueYangData.indices) {
                        val itemHor = JSONObject()
                        itemHor.put("type", 3)
                        itemHor.put("oneValue", xueYangData[i].curValue)
                        // Time is integer-divided by 1000, e.g. 1,700,000,123,456 becomes
                        // 1,700,000,123.
                        itemHor.put(
                            "time", xueYangData[i].time / 1000
                        )
                        dataJsonArray.put(itemHor)
                        // 上传手表基础数据
                        val basicsDataJsonBean = JSONObject()
                        basicsDataJsonBean.put("数据类型", "血氧数据")
                        basicsDataJsonBean.put("type", 3)
                        basicsDataJsonBean.put("oneValue", xueYangData[i].curValue)
                        basicsDataJsonBean.put(
                            "time", xueYangData[i].time / 1000
                        )
                        basicsDataJsonArrayList.put(basicsDataJsonBean)
                    }
                }

                // Start is the stored value minus horTime, and the span requested is now minus
                // that start. E.g. stored 10,000, horTime 3,000 and now 20,000 give start 7,000
                // and span 13,000.
                var startT = MMkvHelper.getLong(Const.U66_TiWen) - horTime
                var startTime: Long
                if (startT > 0) {
                    startTime = startT
                    startT = currentTimeMillis - startTime
                } else {
                    // If that difference is zero or negative, falls back to a window of
                    // sevenDaysMillis ending now.
                    startTime = currentTimeMillis - sevenDaysMillis.toLong()
                    startT = sevenDaysMillis.toLong()
                }
                // The !! throws if no user id is available, before the request is made.
                U66BluetoothManager.getInstance().getHistoryTemperatureListDate(
                    startTime,
                    startT,
                    "userUid_" + CommonUtils.getMyUserId()!!,
                    TemperatureDataCallback(frag, dataJsonArray, basicsDataJsonArrayList)
                )

    }
}
