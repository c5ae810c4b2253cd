/*
 * Pairs two nullable strings, so a reader must handle either being absent.
 */
package com.weltero.network.model

data class CloudBean(
    val surveyId: String?,
    val type: String?
)
