/*
 * Mirrors OpenOrRenewBean's first four fields, but every field is nullable.
 */
package com.weltero.network.model

data class PayBean(
    val orderNo: String?,
    val channelName: String?,
    val wxmodel: OpenOrRenewBean.Wxmodel?,
    val alipayOrderInfo: String?,
)
