/*
 * Holds one user's disease check result and report number, and implements Serializable so it can
 * be written with Java serialization.
 */
package com.weltero.network.model

import java.io.Serializable

data class DiseaseBean(
    var id: Long,
    var type: Int,
    var userId: Long,
    var realName: String,
    var resultStr: String,
    var checkTime: String,
    var createTime: String,
    var reportNo: String,
) : Serializable
