/*
 * A name with a mutable isSelect flag and an index defaulting to 0.
 */
package com.weltero.network.model

data class HealthDataRemarkBean(
    val name: String,
    var isSelect: Boolean,
    var index: Int = 0
)
