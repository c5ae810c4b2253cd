/*
 * Pairs a file name with a URL; either may be null.
 */
package com.weltero.network.model

data class ImageBean(
    val fileName: String?,
    val url: String?
)
