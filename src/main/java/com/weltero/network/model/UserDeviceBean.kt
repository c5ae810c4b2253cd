/*
 * Pairs two lists of Device records, one for devices and one for watches.
 */
package com.weltero.network.model

data class UserDeviceBean(
    val deviceList: List<Device>,
    val watchList: List<Device>
)
