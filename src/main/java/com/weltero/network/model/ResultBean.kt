/*
 * Serializable row of name, value, dataValue and an integer status.
 */
package com.weltero.network.model

import java.io.Serializable

data class ResultBean(
    val name: String,
    val value: String,
    val dataValue: String,
    val status: Int
) : Serializable
