/*
 * Mutable chart point with high and low values, their comparison counterparts, two time strings
 * and a Double sort key.
 */
package com.weltero.network.model

/**
 * index defaults to 0 when omitted.
 */
data class XYaDataManageChartBean(var time: String,
                                  var high: Float,
                                  var low: Float,
                                  var highCompare: Float,
                                  var lowCompare: Float, //比较
                                  var dayTime: String,
                                  var sort: Double,
                                  var index: Int=0)
