/*
 * Immutable metadata for one uploaded file; the fields typed Any take any non-null value, so
 * callers must check their type or cast before use.
 */
package com.weltero.network.model

data class ImageUploadBean(
    val createUserId: Int,
    val downloadCount: Any,
    val extendName: String,
    val fileCategory: Int,
    val fileId: String,
    val fileName: String,
    val filePath: Any,
    val fileSize: Int,
    val fileType: Any,
    val fileUrl: String,
    val url: String,
    val identifier: Any,
    val isDir: Int,
    val isOss: Int,
    val objectId: Int,
    val pointCount: Any,
    val storageType: Int,
    val timeStampName: Any,
    val uploadTime: String
)
