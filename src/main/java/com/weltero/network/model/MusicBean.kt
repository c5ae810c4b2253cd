/*
 * Holds one stored audio file's metadata as a value. It is Serializable, so instances can pass
 * through Java serialization. Every field is fixed except isPlayer.
 */
package com.weltero.network.model

import java.io.Serializable

/**
 * Fields typed Any take any non-null value, so readers must check the runtime type. isPlayer
 * starts false unless given.
 */
data class MusicBean(
    val createUserId: Any,
    val downloadCount: Int,
    val extendName: String,
    val fileCategory: Int,
    val fileId: Int,
    val fileName: String,
    val filePath: String,
    val fileSize: Any,
    val fileType: Any,
    val fileUrl: String,
    val identifier: Any,
    val isDir: Any,
    val isOss: Any,
    val objectId: Any,
    val pointCount: Any,
    val storageType: Any,
    val timeStampName: Any,
    val uploadTime: String,
    var isPlayer: Boolean = false
):Serializable
