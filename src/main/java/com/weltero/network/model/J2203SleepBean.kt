/*
 * Groups one date with its SleepList entries; sleepList defaults to an empty mutable list when not
 * passed.
 */
package com.weltero.network.model

data class J2203SleepBean(
    var date: String,
    var sleepList: MutableList<SleepList> = arrayListOf()
) {

    /**
     * Each entry keeps a day string, a minute count and a status code.
     */
    data class SleepList(
        var yyyyMMdd: String,
        var minute: Int,
        var status: Int
    )
}
