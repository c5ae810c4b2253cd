/*
 * Wraps one blood fat record with an expiry string and status code, and turns the record's four
 * measured values into a list of typed entries that all share the record's time string.
 */
package com.weltero.network.model

/**
 * Description:This is BloodFatHeadInfo
 */
data class BloodFatHeadInfo(
    val `data`: Data,
    val expireTime: String,
    val status: Int
){
    data class Data constructor(
        val createTime: String,
        val hdl: Float,
        val id: String,
        val ldl: Float,
        val tc: Float,
        val tg: Float,
        val time: String,
        val timeDay: String,
        val timeMonth: String,
        val timeYear: String,
        val userId: String
    )

    data class BloodFat constructor(
        val value:Float,
        val time: String,
        val type: BloodFatType
    )

    /**
     * Builds a new four-entry list on each call, ordered tc, tg, hdl, ldl; every entry takes
     * data.time, not timeDay or createTime.
     */
    fun getHeadData():List<BloodFat>{
        val list = ArrayList<BloodFat>()
        val tc = BloodFat(data.tc,data.time,BloodFatType.Tc)
        val tg = BloodFat(data.tg,data.time,BloodFatType.Tg)
        val hdl = BloodFat(data.hdl,data.time,BloodFatType.Hdl)
        val ldh = BloodFat(data.ldl,data.time,BloodFatType.Ldl)
        list.add(tc)
        list.add(tg)
        list.add(hdl)
        list.add(ldh)
        return list
    }
}
