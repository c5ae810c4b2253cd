/*
 * Describes one health-monitoring button entry, made Parcelable through @Parcelize.
 */
package com.weltero.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from constructor properties only; nullable strings default to
 * empty, not null.
 */
@Parcelize
data class HealthMonitoringListBean(
    var buttonName: String,
    var buttonStatus: Int,
    var buttonTime: String,
    var buttonContent: String,
    var buttonBg: Int,
    var buttonIcon: Int,
    var type: Int,
    var sex: String? = "",
    var calorie: String? = "",
    var typeName: String = "",
    var expireTime: String? = "",
) : Parcelable
