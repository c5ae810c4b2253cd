/*
 * Parcelable entry; @Parcelize covers every constructor property, including the mutable pageType
 * and desc.
 */
package com.weltero.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HealthManageListBean(
    val type: Int,
    val name: String,
    val value: String,
    val time: Long,
    val status: Int,
    var pageType: Int = 0,
    var desc: String = ""
) : Parcelable
