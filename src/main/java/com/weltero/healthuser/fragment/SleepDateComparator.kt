/*
 * Orders sleep records, each given as a map, by its "date" string parsed with the supplied format.
 */
package com.weltero.healthuser.fragment

import java.text.SimpleDateFormat
import java.util.Date

private class SleepDateComparator(private val sortSDF: SimpleDateFormat) : Comparator<Any> {
    override fun compare(o: Any?, o1: Any?): Int {
        val target = (o as Map<*, *>)["date"] as? String
        // A missing or non-string date counts as the latest possible date, so such records sort
        // last. A date string that does not fit the format throws from parse.
        val targetDate = target?.let { sortSDF.parse(it) } ?: Date(Long.MAX_VALUE)
        val target1 = (o1 as Map<*, *>)["date"] as? String
        val targetDate1 = target1?.let { sortSDF.parse(it) } ?: Date(Long.MAX_VALUE)
        return targetDate compareTo targetDate1
    }
}
