/*
 * A named entry with a time, an end time and a list of two-value groups.
 */
package com.weltero.mime.model

data class SportAdd(
    var endTime: String = "",
    var groupList: List<Group>,
    var name: String = "",
    var time: String = ""
) {
    data class Group(
        var dataValue1: String = "",
        var dataValue2: String = ""
    )
}
