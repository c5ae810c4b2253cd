package com.weltero.network.model

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Fills chart points out to one node per hour, day or month: points the server sent stay at their
 * node, in their order; a node without any gets gap(label).
 */
internal object TimeNodes {
    fun <T> hours(list: List<T>, time: (T) -> String, gap: (String) -> T): MutableList<T> =
        fill(list, time, gap, (0..23).map { String.format(Locale.US, "%02d:00", it) }) {
            it.substringBefore(":").trim().toIntOrNull()
        }

    /** startDate and endDate are "yyyy-MM-dd"; one node per day between them. */
    fun <T> days(list: List<T>, time: (T) -> String, gap: (String) -> T, startDate: String, endDate: String): MutableList<T> {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val calendar = Calendar.getInstance()
        calendar.time = sdf.parse(startDate) ?: return list.toMutableList()
        val end = sdf.parse(endDate) ?: return list.toMutableList()
        val labels = mutableListOf<String>()
        while (!calendar.time.after(end)) {
            labels.add(sdf.format(calendar.time))
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        return fill(list, time, gap, labels) { it }
    }

    /** yearMonth is "yyyy-MM"; one "MM-dd" node per day of that month. */
    fun <T> monthDays(list: List<T>, time: (T) -> String, gap: (String) -> T, yearMonth: String): MutableList<T> {
        val parts = yearMonth.split("-")
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(parts[0].toInt(), parts[1].toInt() - 1, 1)
        val labels = (1..calendar.getActualMaximum(Calendar.DAY_OF_MONTH)).map {
            String.format(Locale.US, "%s-%02d", parts[1], it)
        }
        return fill(list, time, gap, labels) { it.takeLast(2).toIntOrNull() }
    }

    fun <T> months(list: List<T>, time: (T) -> String, gap: (String) -> T): MutableList<T> =
        fill(list, time, gap, (1..12).map { String.format(Locale.US, "%02d", it) }) {
            it.takeLast(2).toIntOrNull()
        }

    private fun <T> fill(
        list: List<T>, time: (T) -> String, gap: (String) -> T, labels: List<String>, key: (String) -> Any?
    ): MutableList<T> = labels.flatMap { label ->
        list.filter { key(time(it)) == key(label) }.ifEmpty { listOf(gap(label)) }
    }.toMutableList()
}
