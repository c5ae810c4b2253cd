/*
 * Holds one user's health-check record with lipid readings and nested BMI details, all
 * Java-serializable so the whole object graph can be written as one unit.
 */
package com.weltero.network.model

import java.io.Serializable

/**
 * Only dataValue and isSelected are mutable, and data-class equality includes isSelected; waist
 * and pulse default to null and may be omitted.
 */
data class HealthDataBean(
    val id: Int?,
    val userId:Int?,  //用户ID
    val userName:String,  //用户名
    val avatarUrl:String,   //用户头像
    val sex:Int,    //性别
    val year:String?, //年份
    val month :String?, //月份
    val dataType: Int?,   //体检数据类型
    val time: String?, //时间
    val status: Int?,   //信息状态
    val upType: Int?,  //上传状态
    val upName: String?, //上传人姓名
    val remark: String?, //备注
    val createTime: String?, //创建时间
    val updateTime: String?, //更新时间
    var dataValue: String?, //体检数
    val height: String, // 身高
    var isSelected: Boolean,
    val tc: String,
    val tg: String,
    val hdl: String,
    val ldl: String,
    val pbfId: String,
    val bmiInfo: BmiInfo,
    val waist: String? = null, // 腰围
    val pulse: String? = null, // 脉搏
) : Serializable {
    /**
     * Must be Serializable because the outer record holds it as a field; its list elements must be
     * serializable too.
     */
    data class BmiInfo(
        val bmi: Double,
        val levelIntervalList: MutableList<BodyFatBean.LevelInterval>,
        val levelName: String,
    ) : Serializable
}
