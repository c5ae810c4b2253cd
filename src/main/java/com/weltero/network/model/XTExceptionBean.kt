/*
 * Two DataTimeBean lists, kept apart as high and low.
 */
package com.weltero.network.model

data class XTExceptionBean(
    val high: List<DataTimeBean>,
    val low: List<DataTimeBean>
)
