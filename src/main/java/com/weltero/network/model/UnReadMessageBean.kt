/*
 * Carries an unread count with one message text and its time string.
 */
package com.weltero.network.model

data class UnReadMessageBean(
    val count: Int,
    val msg: String,
    val time: String
)
