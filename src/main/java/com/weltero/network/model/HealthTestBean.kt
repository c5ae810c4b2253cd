/*
 * Holds one health survey entry as a plain data class.
 */
package com.weltero.network.model

/**
 * Only btnType lacks a default; btnType and count stay mutable, surveyDesc alone may be null, and
 * status starts at -1.
 */
data class HealthTestBean(
        var btnType: Int,
        var count: Int = 0,
        val id: String = "",
        val surveyName: String = "",
        val surveyDesc: String? = "",
        val totalNum: Int = 0,
        val imageUrl: String = "",
        val status: Int = -1,
        val createTime: String = "",
        val defImage: String = ""
)
