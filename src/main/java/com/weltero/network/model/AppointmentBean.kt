/*
 * Immutable record of one reservation, with names, organization, position, date and start time as
 * strings and orderStatus as an integer.
 */
package com.weltero.network.model

/**
 * Fields typed Any accept any non-null value; unlike AnswerBean, this class is not Serializable.
 */
data class AppointmentBean(
    val butlerId: Any,
    val cancelUserId: Any,
    val dictName: String,
    val endTime: Any,
    val id: Any,
    val info: Any,
    val log: Any,
    val orderCreateTime: Any,
    val orderStatus: Int,
    val orderType: Any,
    val orderUpdateTime: Any,
    val organization: String,
    val payWay: Any,
    val positionName: String,
    val priceTotal: Any,
    val realPay: Any,
    val realname: String,
    val reservationDate: String,
    val startTime: String,
    val timeDistrictId: Any,
    val totalTime: Any,
    val userId: Any,
    val weekNum: Any
)
