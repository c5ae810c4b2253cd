/*
 * Read-only pair of a report URL and its creation time.
 */
package com.weltero.network.model

data class InfrardeReportBean(
    val reportUrl: String,
    val createTime: String
)
