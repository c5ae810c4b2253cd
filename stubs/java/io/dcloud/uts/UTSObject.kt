// Stand-in for the DCloud UTS runtime (io.dcloud.uts), which ships only inside the uni-app SDK:
// the object types the plugins build on. UTSJSONObject keeps its keys in insertion order and
// prints as JSON; UTSCallback is a JS function handed in by the host.
package io.dcloud.uts

import org.json.JSONArray
import org.json.JSONObject

@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class JsonNotNull

open class UTSObject

open class UTSJSONObject : UTSObject() {
    internal val map = LinkedHashMap<String, Any?>()

    operator fun get(key: String): Any? = map[key]

    operator fun set(key: String, value: Any?) {
        map[key] = value
    }

    override fun toString(): String = toJson(this).toString()
}

abstract class UTSCallback {
    var fnJS: Any? = null

    abstract operator fun invoke(vararg args: Any?): Any?
}

internal fun toJson(value: Any?): Any? = when (value) {
    null -> JSONObject.NULL
    is UTSJSONObject -> JSONObject().also { json ->
        value.map.forEach { (k, v) -> json.put(k, toJson(v)) }
    }
    is List<*> -> JSONArray().also { json -> value.forEach { json.put(toJson(it)) } }
    is Number, is Boolean, is String -> value
    else -> value.toString()
}

