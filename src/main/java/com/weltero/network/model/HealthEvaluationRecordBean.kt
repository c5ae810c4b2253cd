/*
 * Read-only record of one assessment with ids, status and update time.
 */
package com.weltero.network.model

data class HealthEvaluationRecordBean(
    val id: Int,
    val userId: Int,
    val status: Int,
    val assessmentName: String,
    val updateTime: String
)
