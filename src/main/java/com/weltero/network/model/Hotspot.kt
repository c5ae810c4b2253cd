/*
 * Immutable record of one hotspot's size, ids, type, image URL and config string.
 */
package com.weltero.network.model

data class Hotspot(
    val height: Int,
    val hotConfig: String,
    val id: Int,
    val imageUrl: String,
    val pageId: Int,
    val type: Int,
    val width: Int
)
