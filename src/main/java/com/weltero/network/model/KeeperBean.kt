package com.weltero.network.model

import java.io.Serializable

data class KeeperBean(
    val id: String,
    val avatar: String,//头像
    val dictName: String,//状态
    val endTime: String,//结束日期
    val gender: Int?,//性別
    val notEndTime: Any,//剔除非工作日
    val notStartTime: Any,//剔除非工作日
    val notWeekNum: Any,//剔除非工作日
    val organization: String,//所属机构
    val personCountHour: Int,//人已用时/时
    val personTime: Int,//人已用时
    val positionName: String,//职位
    val realname: String,//名字
    val resEndTime: String,//预约结束日期
    val resStartTime: String,//预约开始日期
    val jobProverb: String,//顾问簡介
    val restDate: Any,
    val startTime: String,//开始时间
    val time: List<String>,// 日期
    val visitPrice: Double,//接待费用/小时
    val weekNum: Int,
    val headUrl: String?,//头像
    val phone: String?,//手机号码
    val intro: String?,
    val experience: String?,//交付经验
    val introUrl: String?//介绍视频
)  : Serializable {
    fun getGenderValue(): Int {
        // Returns 1 only for gender 2; any other value, null included, gives 0. For example,
        // gender 1 gives (1 - 1) = 0 and gender 2 gives (2 - 1) = 1.
        return (if (gender == 2) 2 else 1) - 1
    }

}
