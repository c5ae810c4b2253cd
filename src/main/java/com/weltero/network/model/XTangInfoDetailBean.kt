/*
 * Immutable pair of a float reading and a Long time value.
 */
package com.weltero.network.model

class XTangInfoDetailBean(
    val xtDate: Float,
    val time: Long
)
