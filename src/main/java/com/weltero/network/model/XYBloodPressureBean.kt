/*
 * Groups four lists of blood pressure exception entries: hypotension, one, two and three.
 */
package com.weltero.network.model

data class XYBloodPressureBean(val hypotension: List<XYBloodPressureExceptionBean>, val one: List<XYBloodPressureExceptionBean>, val three: List<XYBloodPressureExceptionBean>, val two: List<XYBloodPressureExceptionBean>)
