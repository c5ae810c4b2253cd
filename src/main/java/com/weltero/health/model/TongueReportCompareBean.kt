/*
 * A comparison section: its title and a mutable list of child rows.
 */
package com.weltero.health.model

data class TongueReportCompareBean(val compareTitle: String, val child: MutableList<TongueReportChildBean>)
