/*
 * Holds a host, user name, password and a reassignable appUserId, serializable as one object.
 */
package com.weltero.network.model

import java.io.Serializable

data class MqTTBean(
    var appUserId: String,
    val host: String,
    val password: String,
    val userName: String
) : Serializable
