package com.weltero.network.model

import java.util.ArrayList

/**
 * 经过判定的可使用时间
 */
data class OrderTimeForDateBean(
    val removeTimeSlot: ArrayList<String>,
    val timeSlot: ArrayList<String>,
    val timeDate: String,
    var isSelected: Boolean = false
)
