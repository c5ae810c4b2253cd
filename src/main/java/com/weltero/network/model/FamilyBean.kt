/*
 * Serializable record whose fields all have defaults, so a no-argument constructor exists; sex
 * defaults to 1.
 */
package com.weltero.network.model

import java.io.Serializable

data class FamilyBean(
    var avatarUrl: String = "",
    val deviceId: String = "",
    val id: Int = 0,
    var type: String = "",
    var fCall: String = "",
    val userJointId: Int = 0,
    var sPeriodic: String = "",
    val sex: Int = 1
) : Serializable
