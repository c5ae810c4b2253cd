/*
 * Holds one banner's text, image, link and type; only pageId may be null.
 */
package com.weltero.network.model

data class BannerBean(
    val title: String,
    val content: String,
    val bannerType: Int,
    val imgUrl: String,
    val linkAddress: String,
    val originalId: String,
    val pageId: String?,
)
