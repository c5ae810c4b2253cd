/*
 * A float pair, min and max, bounding a standard value.
 */
package com.weltero.network.model

data class XTStandardValueBean(
    val min: Float,
    val max: Float
)
