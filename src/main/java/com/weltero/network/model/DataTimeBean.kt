/*
 * Pairs two non-null strings, data and time, with data-class equality and copy support.
 */
package com.weltero.network.model

data class DataTimeBean(
    val data: String,
    val time: String
)
