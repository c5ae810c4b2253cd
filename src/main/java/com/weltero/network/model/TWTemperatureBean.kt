/*
 * Holds four mutable DataTimeBean lists; data-class equality compares all four lists' contents.
 */
package com.weltero.network.model

data class TWTemperatureBean(
    val center: MutableList<DataTimeBean>,
    val low: MutableList<DataTimeBean>,
    val superelevation: MutableList<DataTimeBean>,
    val tall: MutableList<DataTimeBean>,
)
