/*
 * Returns a new array of five date/time format strings on each call, ordered HH:mm, HH:mm, MM-dd,
 * MM-dd, yy-MM.
 */
package com.weltero.health.fragment

internal object DateFormatPatterns : () -> Array<String> {
    override fun invoke(): Array<String> {
        return arrayOf(
            "HH:mm",
            "HH:mm",
            "MM-dd",
            "MM-dd",
            "yy-MM",
        )
    }

}
