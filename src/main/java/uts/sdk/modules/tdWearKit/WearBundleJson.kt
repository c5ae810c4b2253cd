package uts.sdk.modules.tdWearKit

import android.os.Bundle
import org.json.JSONArray
import org.json.JSONObject

/**
 * Turns broadcast extras into a JSON object string; nested bundles become nested objects and
 * arrays or lists become JSON arrays.
 */
object WearBundleJson {
    fun bundleToJsonString(bundle: Bundle): String {
        return toJson(bundle).toString()
    }

    private fun toJson(bundle: Bundle): JSONObject {
        val json = JSONObject()
        for (key in bundle.keySet()) {
            json.put(key, toJsonValue(bundle.get(key)))
        }
        return json
    }

    private fun toJsonValue(value: Any?): Any? {
        return when (value) {
            is Bundle -> toJson(value)
            is Collection<*> -> JSONArray().also { array -> value.forEach { array.put(toJsonValue(it)) } }
            else -> JSONObject.wrap(value) ?: value.toString()
        }
    }
}
