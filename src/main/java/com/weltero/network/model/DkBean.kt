/*
 * Holds a count, a step with its time, and a list of selectable clock-in types.
 */
package com.weltero.network.model

data class DkBean(
    var count: Int = 0,
    var step: Int = 0,
    var stepTime:String,
    var clockIn: List<ClockIn>
) {

    data class ClockIn(
        var type: String? = "",
        var isSelect: Boolean = false,
    )
}
