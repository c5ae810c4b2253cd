/*
 * Five date patterns: two hour-minute, two month-day, then year-month.
 */
package com.weltero.health.fragment.bloodlipid

object BloodFatFragFomartStr : () -> Array<String> {
    override fun invoke(): Array<String> =
        arrayOf("HH:mm", "HH:mm", "MM-dd", "MM-dd", "yy-MM")
}
