/*
 * Holds weeks text, an isOpen flag, optional Time entries and per-week Date statuses; the bean and
 * both nested types are Serializable.
 */
package com.weltero.network.model

import java.io.Serializable

data class UserHealthDbpPlanBean(
    val weeks: String?,
    val isOpen: Int,
    val times: List<Time>?,
    val dateList: List<Date>
) : Serializable {
    data class Date(
        val status: Int,
        val week: String
    ) : Serializable

    data class Time(
        var time: String,
        val id: Int,
        val planId: Int,
        val createTime: String
    ) : Serializable
}
