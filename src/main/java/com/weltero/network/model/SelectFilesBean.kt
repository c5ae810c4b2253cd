/*
 * Holds one selectable file entry; id defaults to 0, isFile to false and showDelete to true.
 */
package com.weltero.network.model

data class SelectFilesBean(
        var filesName: String,
        var filesSize: String?,
        var filesPath: String,
        var id: Long = 0,
        var isFile: Boolean = false,
        var showDelete: Boolean = true
)
