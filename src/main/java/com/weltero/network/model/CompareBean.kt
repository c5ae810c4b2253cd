/*
 * Data classes holding three health-measurement records and a changeable sex code, with equals,
 * copy and destructuring generated from the constructor fields.
 */
package com.weltero.network.model

/**
 * Only sex is var and can change after construction; equals and hashCode cover all four fields.
 */
data class CompareBean(
    val compareData: HealthData,
    var sex: Int,
    val data: HealthData,
    //本次数据
    val newData: HealthData
) {
    /**
     * Most measurements are Strings, so arithmetic needs parsing first; createBy is Any and
     * accepts any non-null value.
     */
    data class HealthData(
        val basicM: String,
        val bf: String,
        val bm: String,
        val bmi: String,
        val createBy: Any,
        val createTime: String,
        val fatC: String,
        val height: String,
        val id: Int,
        val mc: String,
        val scoreS: String,
        val time: String,
        val tweight: String,
        val upName: String,
        val upType: Int,
        val updateBy: String,
        val updateTime: String,
        val userId: Int,
        val weight: String,
        val whf: String
    )

    /**
     * It has the same fields as HealthData but is a separate type, so neither is accepted where
     * the other is expected.
     */
    data class Data(
        val basicM: String,
        val bf: String,
        val bm: String,
        val bmi: String,
        val createBy: Any,
        val createTime: String,
        val fatC: String,
        val height: String,
        val id: Int,
        val mc: String,
        val scoreS: String,
        val time: String,
        val tweight: String,
        val upName: String,
        val upType: Int,
        val updateBy: String,
        val updateTime: String,
        val userId: Int,
        val weight: String,
        val whf: String
    )
}
