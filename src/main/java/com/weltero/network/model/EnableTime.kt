/*
 * Read-only pair of start and end time strings.
 */
package com.weltero.network.model

data class EnableTime(
    val startTime: String,
    val endTime: String
)
