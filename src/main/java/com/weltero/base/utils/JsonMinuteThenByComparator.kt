/*
 * Orders JSONObjects by the given comparator first and, only on a tie, by ascending integer
 * "minute"; getInt throws when that key is missing.
 */
package com.weltero.base.utils

import org.json.JSONObject

class JsonMinuteThenByComparator(private val thenBy: Comparator<JSONObject>) :
    Comparator<JSONObject> {
    override fun compare(o1: JSONObject, o2: JSONObject): Int {
        val ret = thenBy.compare(o1, o2)
        return if (ret == 0) compareValues(
            o1.getInt("minute"),
            o2.getInt("minute")
        ) else ret
    }
}
