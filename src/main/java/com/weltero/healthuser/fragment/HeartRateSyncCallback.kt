/*
 * Receives heart-rate history from the U66 bracelet and appends each reading as JSON to both the
 * upload array and the basic-data array. It then starts an SpO2 history query whose
 * SpO2DataCallback gets the same arrays and time values. Because the arrays are shared and mutated
 * along this chain, heart-rate records come before SpO2 records.
 */
package com.weltero.healthuser.fragment

import com.renrilin.ukprotocollibary.v2.entity.JWHeartRateInfo
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.common.bracelet.U66BluetoothManager
import com.weltero.common.util.CommonUtils
import org.json.JSONArray
import org.json.JSONObject

internal class HeartRateSyncCallback(
    private val frag: DynamicManagementFrag,
    private val dataJsonArray: JSONArray,
    private val basicsDataJsonArray: JSONArray,
    private val horTime: Int,
    private val currentTimeMillis: Long,
    private val sevenDaysMillis: Int,
) : (List<JWHeartRateInfo>) -> Unit {
    override fun invoke(xinLvData: List<JWHeartRateInfo>) {
        // Set before the emptiness check, so it is also set when the list is empty.
        frag.isRefreshU66XinLv = 1
        if (xinLvData.isNotEmpty()) {
            xinLvData.forEach {
                dataJsonArray.put(JSONObject().apply {
                    this.put("type", 1)
                    this.put("oneValue", it.value)
                    // Millisecond timestamps are cut to whole seconds, e.g. 12345678 becomes
                    // 12345.
                    this.put("time", it.time / 1000)
                })
                basicsDataJsonArray.put(JSONObject().apply {
                    this.put("数据类型", "心率数据")
                    this.put("type", 1)
                    this.put("oneValue", it.value)
                    this.put("time", it.time / 1000)
                })
            }
        }
        // Query SpO2 history since the last sync, or over the last seven days if there was none
        val u66_XueYang = MMkvHelper.getLong(Const.U66_XueYang) - horTime
        // The first argument is the start time. The second is the span: now minus a positive
        // start, or otherwise sevenDaysMillis counted back from now.
        U66BluetoothManager.getInstance().getHistorySpO2ListDate(
            if (u66_XueYang > 0) u66_XueYang
            else (currentTimeMillis - sevenDaysMillis),
            if (u66_XueYang > 0) (currentTimeMillis - u66_XueYang)
            else (sevenDaysMillis.toLong()),
            "userUid_" + CommonUtils.getMyUserId()!!,
            SpO2DataCallback(
                frag,
                dataJsonArray,
                basicsDataJsonArray,
                horTime,
                currentTimeMillis,
                sevenDaysMillis,
            ),
        )
    }
}
