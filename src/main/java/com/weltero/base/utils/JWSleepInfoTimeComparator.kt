/*
 * Orders JWSleepInfo entries by their time field in ascending natural order.
 */
package com.weltero.base.utils

import com.renrilin.ukprotocollibary.v2.entity.JWSleepInfo

class JWSleepInfoTimeComparator : Comparator<JWSleepInfo> {
    override fun compare(o1: JWSleepInfo, o2: JWSleepInfo): Int {
        return compareValues(o1.time, o2.time)
    }
}
