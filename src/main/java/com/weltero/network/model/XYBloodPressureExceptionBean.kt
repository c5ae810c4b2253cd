/*
 * One blood pressure exception entry; high, low and time stay strings.
 */
package com.weltero.network.model

data class XYBloodPressureExceptionBean(val high: String, val low: String, val time: String)
