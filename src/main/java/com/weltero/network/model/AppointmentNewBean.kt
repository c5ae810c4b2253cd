/*
 * Holds one appointment record (paging, order, payment, reserved date and time span, and a
 * person's profile fields) with no logic of its own.
 */
package com.weltero.network.model

/**
 * Only butlerId, avatar, serviceTime and projectName may be null; every other field, including
 * those typed Any, is a non-null type.
 */
data class AppointmentNewBean(
    val pageNum: Any,
    val pageSize: Any,
    val orgIds: Any,
    val id: Any,
    val userId: Any,
    val butlerId: Long?,
    val priceTotal: Any,
    val realPay: Any,
    val payWay: Any,
    val timeDistrictId: Any,
    val startTime: String,
    val endTime: String,
    val totalTime: Any,
    val reservationDate: String,
    val weekNum: Int,
    val orderStatus: Int,
    val orderType: Any,
    val cancelUserId: Any,
    val orderCreateTime: String,
    val orderUpdateTime: String,
    val log: Any,
    val type: Any,
    val info: Any,
    val realname: String,
    val positionName: String,
    val avatar: String?,
    val phone: Any,
    val remark: String,
    val remarkName: String,
    val mobilePhone: String,
    val avatarUrl: String,
    val serviceTime: String?,
    val gender: Int,
    val projectName: String?
)
