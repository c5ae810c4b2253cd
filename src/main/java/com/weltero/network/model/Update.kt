/*
 * Update details where url, log and version may be null but isupdate may not.
 */
package com.weltero.network.model

data class Update(
    val url: String?,
    val log: String?,
    val isupdate: Int,
    val version: Int?
)
