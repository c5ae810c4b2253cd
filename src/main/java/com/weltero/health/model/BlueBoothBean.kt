/*
 * Holds one Bluetooth device's editable display name and optional address.
 */
package com.weltero.health.model

data class BlueBoothBean(

    var deviceName: String,

    val address: String?,

    )
