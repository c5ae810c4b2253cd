/*
 * Routes live readings from the bracelet to five caller-supplied lambdas, choosing the branch by
 * the dataType argument. ECG samples go to ecgInfo, an HRV float goes to hrvInfo as text, and 1777
 * triggers audio. Heart rate and blood pressure go to hertInfo as strings, and electrode contact
 * goes to status. A null map is ignored, and unlisted types fall into an empty branch.
 */
package com.weltero.common.Bracelet

import android.util.Log
import com.yucheng.ycbtsdk.response.BleRealDataResponse

class YCBManagerStartEcgRealDataResponse(
    private val ecgInfo: (List<Int>?) -> Unit,
    private val hrvInfo: (String) -> Unit,
    private val audio: () -> Unit,
    private val hertInfo: (String, String, String, String) -> Unit,
    private val status: (Int) -> Unit
) : BleRealDataResponse {
    override fun onRealDataResponse(dataType: Int, value: HashMap<*, *>?) {
        value?.apply {
            // The map's own dataType entry is only logged, and branching uses the parameter; a
            // missing entry makes this cast throw before any branch runs.
            val type = get("dataType") as Int
            Log.e("qob", "onRealDataResponse $dataType dataType $type")
            when (dataType) {
                // ECG samples
                1541 -> {
                    // The unchecked cast allows null, which reaches ecgInfo unchanged.
                    var ecg = get("data") as MutableList<Int>?
                    ecgInfo(ecg)
                }
                // HRV value
                1776 -> {
                    // For example, a stored 72.5f reaches hrvInfo as "72.5".
                    var data = get("data") as Float
                    Log.e("HRV", data.toString())
                    hrvInfo(data.toString())
                }
                1777 -> {
                    audio()
                }
                // heart rate and blood pressure
                1539 -> {
                    var heart = get("heartValue") as Int
                    var bloodDBP = get("bloodDBP") as Int
                    var bloodSBP = get("bloodSBP") as Int
                    Log.e(
                        "TAG",
                        "onRealDataResponse:  $heart ,$bloodDBP,$bloodSBP",
                    )
                    // This is never reassigned, so hertInfo always receives "0" as its fourth
                    // argument.
                    var bloodOXY = 0
                    if (get("hrv") != null) {
                        var hrv = get("hrv") as Int
                        if (hrv != 0) {
                            hrv = get("hrv") as Int
                        }
                    }
                    hertInfo(
                        heart.toString(),
                        bloodDBP.toString(),
                        bloodSBP.toString(),
                        bloodOXY.toString()
                    )
                }
                // electrode contact state
                788 -> {
                    var ecgStatus = get("EcgStatus") as Int
                    var ppgStatus = get("PPGStatus") as Int
                    // status gets the raw ECG contact code, while the log below covers only codes
                    // 0, 1 and 2.
                    status(ecgStatus)
                    if (ecgStatus == 0) {
                        Log.e("status", "ecg心电接触良好")
                    } else if (ecgStatus == 1) {
                        Log.e("status", "心电电极脱落")
                    } else if (ecgStatus == 2) {
                        Log.e("status", "点击脱落")
                    }
                }
                else -> {

                }
            }
        }
    }
}
