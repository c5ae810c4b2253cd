/*
 * Holds four lists of value-and-timestamp pairs, one each for tg, tc, ldl and hdl readings.
 */
package com.weltero.network.model

data class BloodFatExcpBean(
    val tgList: ArrayList<ExcepBean>,
    val tcList: ArrayList<ExcepBean>,
    val ldlList: ArrayList<ExcepBean>,
    val hdlList: ArrayList<ExcepBean>
) {
    data class ExcepBean constructor(val data: Float, val time: Long)

}
