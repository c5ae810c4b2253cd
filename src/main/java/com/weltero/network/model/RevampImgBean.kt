/*
 * Pairs an optional numeric id with an optional image URL; both fields nullable.
 */
package com.weltero.network.model

data class RevampImgBean(
    val id: Int?,
    val imageUrl: String?
)
