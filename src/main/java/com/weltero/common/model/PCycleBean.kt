/*
 * Mutable holder of title, count, percentage and duration; as a plain class, equality is by
 * identity.
 */
package com.weltero.common.model

class PCycleBean (
    var title: String,
    var num: Int,
    var percentage: Double,
    var duration: String
)
