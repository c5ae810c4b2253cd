/*
 * A month's dates; year, month and days alias the constructor properties.
 */
package com.weltero.health.model

data class MonthInfo(val actualYear: Int, val actualMonth: Int, val dates: List<CalendarDateItem>) {
    val year get() = actualYear
    val month get() = actualMonth
    val days get() = dates
}
