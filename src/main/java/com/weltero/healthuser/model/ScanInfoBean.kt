/*
 * Mutable holder for three text fields, all empty until assigned.
 */
package com.weltero.healthuser.model

data class ScanInfoBean(
    var watchName: String = "",
    var deviceCode: String = "",
    var activationCode: String = ""
)
