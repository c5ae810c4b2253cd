// Stand-in for the DCloud UTS runtime (io.dcloud.uts): JS number semantics over kotlin.Number.
// Arithmetic runs in double precision, as in JS; whole results come back as Int or Long so that
// they print and convert as the plugins expect.
package io.dcloud.uts

internal fun jsNumber(value: Double): Number = when {
    value.isNaN() || value.isInfinite() || value % 1.0 != 0.0 -> value
    value >= Int.MIN_VALUE && value <= Int.MAX_VALUE -> value.toInt()
    kotlin.math.abs(value) < 9.007199254740992E15 -> value.toLong()
    else -> value
}

operator fun Number.plus(other: Number): Number = jsNumber(toDouble() + other.toDouble())

operator fun Number.minus(other: Number): Number = jsNumber(toDouble() - other.toDouble())

operator fun Number.times(other: Number): Number = jsNumber(toDouble() * other.toDouble())

operator fun Number.div(other: Number): Number = jsNumber(toDouble() / other.toDouble())

operator fun Number.inc(): Number = jsNumber(toDouble() + 1)

operator fun Number.compareTo(other: Number): Int = toDouble().compareTo(other.toDouble())

fun numberEquals(a: Number?, b: Number?): Boolean =
    if (a == null || b == null) a == b else a.toDouble() == b.toDouble()

fun Any.toString(radix: Int): String {
    if (this is Number && toDouble() % 1.0 == 0.0) return java.lang.Long.toString(toLong(), radix)
    return toString()
}

fun parseInt(text: String): Number =
    Regex("^\\s*[+-]?\\d+").find(text)?.value?.trim()?.toDouble()?.let { jsNumber(it) } ?: Double.NaN

fun parseFloat(text: String): Number =
    Regex("^\\s*[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?").find(text)?.value?.trim()?.toDouble()
        ?.let { jsNumber(it) } ?: Double.NaN

object Math {
    fun floor(x: Number): Number = jsNumber(kotlin.math.floor(x.toDouble()))

    fun min(a: Number, b: Number): Number = jsNumber(kotlin.math.min(a.toDouble(), b.toDouble()))

    fun max(a: Number, b: Number): Number = jsNumber(kotlin.math.max(a.toDouble(), b.toDouble()))
}

object Date {
    fun now(): Number = System.currentTimeMillis()
}
