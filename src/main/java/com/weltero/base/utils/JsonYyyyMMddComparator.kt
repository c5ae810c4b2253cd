/*
 * Orders JSONObjects by their "yyyyMMdd" string, so fixed-width digit dates sort lexically in date
 * order.
 */
package com.weltero.base.utils

import org.json.JSONObject

class JsonYyyyMMddComparator : Comparator<JSONObject> {
    override fun compare(o1: JSONObject, o2: JSONObject): Int {
        return compareValues(
            o1.getString("yyyyMMdd"),
            o2.getString("yyyyMMdd"),
        )
    }
}
