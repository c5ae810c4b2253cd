/*
 * A date entry; isSelected is its only mutable field and affects equality.
 */
package com.weltero.health.model

data class DateItem(
    val label: String,
    val dates: String,
    val dateStr: String,
    var isSelected: Boolean = false,
    val dayInWeek: String = ""
)
