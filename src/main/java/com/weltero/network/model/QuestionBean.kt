/*
 * Parcelable immutable entry: name may be null, and questionnaireDescribe defaults to empty when
 * omitted.
 */
package com.weltero.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Generates the code that writes and reads the Parcel.
 */
@Parcelize
data class QuestionBean(
    val id: String,
    val name: String?,
    val status: Int,
    val type: Int,
    val typeName: String,
    val defImage: String,
    val questionnaireDescribe: String = "",
) : Parcelable
