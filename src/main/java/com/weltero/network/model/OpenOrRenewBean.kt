/*
 * Immutable order record whose nested Wxmodel type PayBean also reuses.
 */
package com.weltero.network.model

data class OpenOrRenewBean(
    val orderNo: String,
    val channelName: String,
    val wxmodel: Wxmodel,
    val alipayOrderInfo: String,
    val expireTime: String,
    val model: String,
    val status: String
) {
    /**
     * Seven non-null Strings grouped so one payment object carries them together.
     */
    data class Wxmodel(
        val prepayId: String,
        val appId: String,
        val partnerid: String,
        val packageName: String,
        val noncestr: String,
        val timestamp: String,
        val sign: String
    )
}
