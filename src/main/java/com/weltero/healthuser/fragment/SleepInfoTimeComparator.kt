/*
 * Orders sleep records by their time value, earliest first, via compareValues.
 */
package com.weltero.healthuser.fragment

import com.renrilin.ukprotocollibary.v2.entity.JWSleepInfo

class SleepInfoTimeComparator<T> : Comparator<JWSleepInfo> {
    override fun compare(o1: JWSleepInfo, o2: JWSleepInfo): Int =
        compareValues(o1.time,o2.time)
}
