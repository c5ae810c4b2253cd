package com.weltero.base.utils

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Orders maps by parsed "date". The shared SimpleDateFormat is not thread-safe, so sort on one
 * thread at a time.
 */
class J2203SleepDateComparator(private val sortSdf: SimpleDateFormat) :
    Comparator<Map<String, Any?>> {
    override fun compare(o1: Map<String, Any?>, o2: Map<String, Any?>): Int {
        // A missing or non-string "date" is not parsed. It, like a null parse result, sorts after
        // every real date.
        val dateParse1 = (o1["date"] as? String)?.let { sortSdf.parse(it) } ?: Date(Long.MAX_VALUE)
        val dateParse2 = (o2["date"] as? String)?.let { sortSdf.parse(it) } ?: Date(Long.MAX_VALUE)
        return compareValues(dateParse1, dateParse2)
    }
}
