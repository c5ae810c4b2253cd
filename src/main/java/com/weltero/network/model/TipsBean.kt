/*
 * Pairs a title string with its content text.
 */
package com.weltero.network.model

data class TipsBean(
    val title: String,
    val content: String
)
