/*
 * Groups six readings, each holding a value, message and time as strings, with no logic beyond
 * generated data class members.
 */
package com.weltero.network.model

/**
 * Every field is non-null, so each reading must be present.
 */
data class WatchData(
    val dbpData: DbpData,
    val hrData: HrData,
    val respData: RespData,
    val soData: SoData,
    val sugarData: SugarData,
    val tempData: TempData
) {
    /**
     * The six nested types share one shape but stay distinct types.
     */
    data class DbpData(
        val dataValue: String,
        val message: String,
        val time: String
    )

    data class HrData(
        val dataValue: String,
        val message: String,
        val time: String
    )

    data class RespData(
        val dataValue: String,
        val message: String,
        val time: String
    )

    data class SoData(
        val dataValue: String,
        val message: String,
        val time: String
    )

    data class SugarData(
        val dataValue: String,
        val message: String,
        val time: String
    )

    data class TempData(
        val dataValue: String,
        val message: String,
        val time: String
    )
}
