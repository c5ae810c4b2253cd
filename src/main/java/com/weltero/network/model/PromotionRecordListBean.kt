package com.weltero.network.model

/**
 * Reward totals and all times are kept as text, while user counts are Int. No field has a default,
 * so every value must be supplied when building a record.
 */
data class PromotionRecordListBean(
    val userId:String,      //id
    val userName:String,      //姓名
    val levelName:String,      //级别
    val orgName:String,      //机构名称
    val popularizeNum:Int,      //累计推广
    val directReward:String,      //直接奖励
    val directNum:Int,      //直接用户
    val indirectReward:String,      //间接奖励
    val indirectNum:Int,      //间接用户
    val cultivateReward:String,      //培育奖励
    val cultivateNum:Int,      //培育用户
    val totalReward:String,      //累计奖励
    val level:String,      //机构级别
    val phone:String,      //电话
    val sex:String,      //性别
    val age:String,      //年龄
    val createTime:String,      //标签生成时间
    val regTime:String,      //注册时间
    val actTime:String,      //最近登陆时间
    val deviceId:String,      //设备id
    val inviteCount:Int,      //邀请好友
)
