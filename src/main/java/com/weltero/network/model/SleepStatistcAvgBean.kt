/*
 * Holds deep and light sleep values as nullable strings; only date is var.
 */
package com.weltero.network.model

import java.io.Serializable

data class SleepStatistcAvgBean(
    val deep: String?,
    val light: String?,
    var date: String?
) : Serializable
