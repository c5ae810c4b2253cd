/*
 * Value holder whose last two strings can be reassigned after construction.
 */
package com.weltero.network.model

data class ExpressBean(
    val context: String,
    var ftime: String,
    var status: String
)
