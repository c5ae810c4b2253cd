/*
 * Read-only pair of a file name and its URL.
 */
package com.weltero.network.model

data class FilePDFBean(
    val fileName: String,
    val fileUrl: String
)
