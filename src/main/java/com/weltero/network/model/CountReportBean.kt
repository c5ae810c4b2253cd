/*
 * Groups three integer counts into one immutable value with generated equality and copy.
 */
package com.weltero.network.model

data class CountReportBean(
    val tumors: Int,
    val tongues: Int,
    val questions: Int
)
