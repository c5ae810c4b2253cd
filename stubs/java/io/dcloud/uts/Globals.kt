// Stand-in for the DCloud UTS runtime (io.dcloud.uts): JS globals the plugins call (JSON,
// console, timers, Error, RegExp and the string helpers). Timers run on the main looper; the
// console writes to the Android log under the tag "console".
package io.dcloud.uts

import android.os.Handler
import android.os.Looper
import android.util.Log
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Provides JavaScript-style helpers in Kotlin: an error type, a regular expression that reads only
 * the i and g flags, JSON parsing that turns org.json values into UTSJSONObject, UTSArray and
 * null, and timers whose ids map to pending runnables until they fire or are cleared.
 */
open class UTSError(message: String? = null) : Exception(message) {
    override fun toString(): String = "Error: $message"
}

class UTSRegExp(pattern: String, flags: String = "") {
    internal val regex = Regex(pattern, if (flags.contains('i')) setOf(RegexOption.IGNORE_CASE) else emptySet())
    internal val global = flags.contains('g')
}

fun String.replace(pattern: UTSRegExp, replacement: String): String =
    if (pattern.global) pattern.regex.replace(this, Regex.escapeReplacement(replacement))
    else pattern.regex.replaceFirst(this, Regex.escapeReplacement(replacement))

fun String.includes(search: String): Boolean = contains(search)

fun String.toLowerCase(): String = lowercase()

object JSON {
    fun parse(text: String): Any? {
        val tokener = JSONTokener(text)
        val value = tokener.nextValue()
        if (tokener.nextClean() != 0.toChar() || (value is String && !text.trim().startsWith("\""))) {
            throw UTSError("Unexpected token in JSON: $text")
        }
        return fromJson(value)
    }

    fun parseObject(text: String): UTSJSONObject? = parse(text) as? UTSJSONObject

    private fun fromJson(value: Any?): Any? = when (value) {
        JSONObject.NULL -> null
        is JSONObject -> UTSJSONObject().also { obj -> value.keys().forEach { obj[it] = fromJson(value.get(it)) } }
        is JSONArray -> UTSArray<Any?>().also { arr -> for (i in 0 until value.length()) arr.add(fromJson(value.get(i))) }
        else -> value
    }
}

object console {
    fun log(vararg args: Any?) {
        Log.i("console", args.joinToString(" "))
    }

    fun warn(vararg args: Any?) {
        Log.w("console", args.joinToString(" "))
    }

    fun error(vararg args: Any?) {
        Log.e("console", args.joinToString(" "))
    }
}

private val timerIds = AtomicInteger()
private val timers = ConcurrentHashMap<Number, Runnable>()
private val timerHandler by lazy { Handler(Looper.getMainLooper()) }

fun setTimeout(callback: () -> Unit, delay: Number = 0): Number {
    val id = timerIds.incrementAndGet()
    val task = Runnable {
        timers.remove(id)
        callback()
    }
    timers[id] = task
    timerHandler.postDelayed(task, maxOf(0L, delay.toLong()))
    return id
}

fun clearTimeout(id: Number?) {
    timers.remove(id?.toInt() ?: return)?.let { timerHandler.removeCallbacks(it) }
}
