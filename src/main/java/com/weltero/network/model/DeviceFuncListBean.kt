package com.weltero.network.model

/**
 * Equality and hashCode compare name, type and status together.
 */
data class DeviceFuncListBean(
    val name: String,
    val type: String,
    val status: Int
)
