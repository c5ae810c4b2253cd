/*
 * Holds one version entry per device type, with its version code and url kept as strings.
 */
package com.weltero.network.model

data class WatchVersionBean(
    val id: String,
    val deviceType: String,
    val versionCode: String,
    val url: String,
    val createTime: String,
)
