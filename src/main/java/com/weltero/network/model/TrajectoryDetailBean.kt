/*
 * Holds one trajectory record with its ListBean list; only status can change after construction.
 */
package com.weltero.network.model

data class TrajectoryDetailBean(
    val calorie: String,
    val duration: String,
    val list: List<ListBean>,
    val rank: Int,
    val stepNumber: Int,
    var status: Int,
    val id: Int,
    val startTime: String,
    val endTime: String
)
