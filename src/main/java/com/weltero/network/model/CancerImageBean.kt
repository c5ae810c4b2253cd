/*
 * Holds one image record in which every field except fileSize may be null, and is Serializable so
 * instances can be passed on as serialized objects.
 */
package com.weltero.network.model

import java.io.Serializable

data class CancerImageBean(
        val imageUrl: String?,
        val address: String?,
        val name: String?,
        val rank: String?,
        val content: String?,
        val status: Int?,
        val id: Long?,
        val remark: String?,
        val fileSize: String
) : Serializable
