/*
 * Holds one device function's name, type and integer status; @Parcelize generates its Parcelable
 * code.
 */
package com.weltero.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeviceFuncListBean(
    val name: String,
    val type: String,
    val status: Int
) : Parcelable
