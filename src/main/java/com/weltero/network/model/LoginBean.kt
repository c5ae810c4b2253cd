/*
 * Immutable login result bundling token strings, a Long expiry value and the nested MainBean.User.
 */
package com.weltero.network.model

data class LoginBean(
    val authorization: String,
    val authToken: String,
    val accessToken: String,
    val authId: String,
    val refreshToken: String,
    val expireTime: Long,
    val userInfo: MainBean.User
)
