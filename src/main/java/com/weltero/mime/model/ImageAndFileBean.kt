/*
 * Describes one chat image or file by its type, name and size.
 */
package com.weltero.mime.model

data class ImageAndFileBean(
    var type: Int,//0是聊天类型的，1是文件类型的
    var fileName: String?,
    var fileSize: String
)
