/*
 * Holds a message and an idCard string, either of which may be null.
 */
package com.weltero.network.model

data class EquityExpireReminderBean(
    val msg: String?,
    val idCard: String?
)
