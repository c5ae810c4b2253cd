/*
 * Pairs an access_token string with an openid string.
 */
package com.weltero.network.model

data class WxTokenBean(
    val access_token: String,
    val openid: String
)
