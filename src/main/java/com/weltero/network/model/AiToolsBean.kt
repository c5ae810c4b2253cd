/*
 * Describes one tool entry as a plain data class in which only id may be null.
 */
package com.weltero.network.model

data class AiToolsBean(
    val content: String,
    val id: Int?,
    val status: Int,
    val type: Int
)
