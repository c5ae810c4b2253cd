/*
 * Mutable holder whose empty-string defaults allow construction with no arguments.
 */
package com.weltero.network.model

data class ScanInfoBean(
    //手表名称
    var watchName: String = "",
    //设备码
    var deviceCode: String = "",
    //手表激活码
    var activationCode: String = ""
)
