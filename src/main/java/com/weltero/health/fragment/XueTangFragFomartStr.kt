/*
 * Supplies four date patterns: hour-minute, month-day twice, then year-month.
 */
package com.weltero.health.fragment

object XueTangFragFomartStr : () -> Array<String> {
    override fun invoke(): Array<String> = arrayOf("HH:mm", "MM-dd", "MM-dd", "yy-MM")
}
