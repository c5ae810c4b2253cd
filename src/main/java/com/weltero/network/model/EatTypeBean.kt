/*
 * Read-only pair of a key string and a value string.
 */
package com.weltero.network.model

data class EatTypeBean(
    val key: String,
    val value: String
)
