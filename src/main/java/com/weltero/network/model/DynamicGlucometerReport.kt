/*
 * Describes one glucometer report file with its device, path, size and date range.
 */
package com.weltero.network.model

data class DynamicGlucometerReport(
    val id: String,
    val uniqueId: String,
    val deviceSn: String,
    val filePath: String,
    val name: String,
    val size: Int,
    val createTime: String,
    val dateRange: String,
)
