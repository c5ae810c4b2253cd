/*
 * Holds one device record as read-only fields, except the warning setting list, which can be
 * replaced, and each entry's value, which can be changed in place. Both classes implement
 * Serializable, so a whole record, list included, can go through Java serialization.
 */
package com.weltero.network.model

import java.io.Serializable

/**
 * @Description: 养老设备信息
 */

data class YangLaoDeviceListBean(
    val id: String,
    val deviceCode: String,
    val deviceType: String,
    val deviceName: String,
    val armStatus: Int,
    val deviceIccid: String,
    val onlineStatus: Int,
    val placeId: String,
    val reportType: String,
    val lastOfflineTime: String,
    val deviceIdentifier: String,
    val lastOnlineTime: String,
    val outDeviceId: String,
    val createTime: String,
    val orgId: String,
    val signalValue: String,
    val batteryValue: String,
    val tempValue: String,
    val humidityValue: String,
    val warningSetting: String,
    val paramSetting: String,
    val mac: String,
    val groupType: Int,
    val placeName: String,
    val deviceTypeName: String,
    val type: Int,
    var warningSettingList: List<WarningSettingList>
) : Serializable {
    /**
     * Must stay Serializable, because serializing the outer record also writes each list element,
     * and a non-serializable element would throw NotSerializableException.
     */
    data class WarningSettingList(
        val name: String,
        var value: Int,
        val key: String
    ) : Serializable
}
