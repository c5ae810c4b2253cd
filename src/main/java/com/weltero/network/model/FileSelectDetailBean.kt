package com.weltero.network.model

/**
 * 用于封装文件选择详情的数据类：
 *
 * 包含以下属性：
 * - [filesName]：文件名称，例如 "example.txt"。
 * - [filesSize]：文件大小，例如 "20MB"。
 * - [filesPath]：文件路径，例如 "/home/username/documents/example.txt"。
 * - [id]：文件ID（Long类型），默认为0L。
 * - [status]：文件选择状态，默认为-1。
 */
data class FileSelectDetailBean(
    var filesName: String,
    var filesSize: String,
    var filesPath: String,
    var id: Long = 0,
    val status: Int = -1
)
