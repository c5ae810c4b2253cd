/*
 * Mutable data holder pairing a date string with its sleep entries.
 */
package com.weltero.network.model

data class J2203SleepDataBean(var date:String="",var sleepList:MutableList<SleepList> = ArrayList()) {
    /**
     * The statuses arrive as one String, not as a list.
     */
    data class SleepList(var yyyyMMdd:String,var statusList:String)
}
