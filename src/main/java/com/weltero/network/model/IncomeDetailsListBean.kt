/*
 * Holds one income detail record as read-only values: a user, a promoting user, a buying user,
 * plus reward and order data, all non-null strings except the integer cultivateNum.
 */
package com.weltero.network.model

/**
 * As a data class, equals, hashCode, copy and toString cover all 23 constructor properties;
 * rewardPrice and createTime are strings, so comparing them compares text rather than amounts or
 * times.
 */
data class IncomeDetailsListBean(
    val id: String,
    val userId: String,
    val userName: String,
    val userLevelName: String,
    val userNum: String,
    val popularizeUserId: String,
    val popularizeUserName: String,
    val popularizeLevelName: String,
    val rewardType: String,
    val rewardPrice: String,
    val buyUserId: String,
    val buyUserName: String,
    val buyUserNum: String,
    val buyType: String,
    val orderNo: String,
    val createTime: String,
    val cultivateNum: Int,
    val buyUserPhone: String,
    val buyUserSex: String,
    val buyUserAge: String,
    val popularizeUserPhone: String,
    val popularizeUserSex: String,
    val popularizeUserAge: String
)
