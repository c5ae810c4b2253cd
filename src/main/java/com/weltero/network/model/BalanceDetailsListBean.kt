/*
 * Holds one balance-detail record and lets it serve as a row in a sectioned list adapter, where
 * isHeader decides between header and ordinary item.
 */
package com.weltero.network.model

import com.chad.library.adapter.base.entity.SectionEntity

/**
 * Only createTime, sectionTime and isHeader are var, so only these can change after construction;
 * isHeader defaults to false, making a new instance an ordinary item.
 */
data class BalanceDetailsListBean(
    val age: Int,
    val area: String,
    val balance: String,
    val buyType: Int,
    val channelId: Int,
    val city: String,
    var createTime: String,
    val district: String,
    val endTime: String,
    val exchangeCode: String,
    val id: Int,
    val idCard: String,
    val orderNo: String,
    val orgIds: String,
    val orgName: String,
    val pageNum: Int,
    val pageSize: Int,
    val payChannel: String,
    val payChannels: String,
    val payTime: String,
    val phone: String,
    val price: String,
    val province: String,
    val realName: String,
    val sex: Int,
    val startTime: Any,
    val status: Int,
    val subject: Int,
    val subjectName: String,
    val subjects: String,
    val userId: String,
    var sectionTime: String,
    override var isHeader: Boolean = false

) : SectionEntity
