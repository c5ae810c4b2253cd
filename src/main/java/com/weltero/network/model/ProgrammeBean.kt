/*
 * Holds one programme record read from JSON, and is Serializable so it can go through Java
 * serialization.
 */
package com.weltero.network.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ProgrammeBean(
    @SerializedName("image_url") val imageUrl: String?,
    val createTime: String?,
    val updateTime: String,
    val name: String?,
    val prName: String?,
    val orgName: String?,
    val id: String,
    val fileUrl: String,
    val fileName: String,
    val fileSize: String
) : Serializable
