package com.weltero.health.act.professionalplan

/**
 * Three titles in day, week, month order, matching tab positions 0 to 2.
 */
private val mTabTitles: Array<String> by lazy {
    arrayOf("日", "周", "月")
}
