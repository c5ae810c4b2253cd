/*
 * Profile fields plus an errcode that defaults to 0 when not passed.
 */
package com.weltero.network.model

import java.io.Serializable

data class WxInfoBean(
    val openid: String,
    val nickname: String,
    val headimgurl: String,
    val sex: Int,
    val errcode: Int = 0
) : Serializable
