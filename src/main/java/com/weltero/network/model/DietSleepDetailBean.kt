/*
 * Describes a diet and sleep plan as a data class whose execRecordList holds ExecRecord entries,
 * each of which holds Img entries in imgList.
 */
package com.weltero.network.model

/**
 * Only height is nullable, so every other field needs a value. status is the only var, so it can
 * change in place, and because equals and hashCode include it, the result of either changes with
 * it.
 */
data class DietSleepDetailBean(
    val age: Int,
    val breakfastTime: String,
    val chineseTime:String,
    val createBy: Any,
    val createTime: String,
    val dietExplain: String,
    val dinnerTime: String,
    val execRecordList: List<ExecRecord>,
    val height: String?,
    val id: Int,
    val isSucceed: Int,
    val orgIds: Any,
    val orgName: String,
    val pageNum: Int,
    val pageSize: Int,
    val planEndTime: String,
    val planStartTime: String,
    val realEndTime: String,
    val realStartTime: String,
    val relaxSuggest: String,
    val sex: String,
    val sleepSuggest: String,
    var status: Int,
    val userId: Int,
    val userName: String,
    val weight: String
) {
    /**
     * This is a nested, not inner, class, so it needs no DietSleepDetailBean instance. Equality
     * covers all eleven properties, including imgList.
     */
    data class ExecRecord(
        val createTime: String,
        val dietId: Int,
        val id: Int,
        val imgList: List<Img>,
        val mealExplain: String,
        val mealTime: String,
        val orgIds: Any,
        val pageNum: Int,
        val pageSize: Int,
        val sleepExec: String,
        val sportExec: String
    )

    /**
     * Img is declared at the outer level rather than inside ExecRecord, and ExecRecord reaches it
     * through the enclosing scope.
     */
    data class Img(
        val createTime: String,
        val execId: Int,
        val id: Int,
        val orgIds: Any,
        val pageNum: Int,
        val pageSize: Int,
        val type: Int,
        val url: String
    )
}
