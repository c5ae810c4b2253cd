/*
 * Pairs a list of per-date sleep values with a nullable average.
 */
package com.weltero.network.model

import java.io.Serializable

data class SleepStatistcBean(var list:List<SleepStatistcAvgBean>,var avg:Int?) :Serializable
