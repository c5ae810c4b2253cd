package com.weltero.mime.model

/**
 * avatar may be null, so display code must handle a missing avatar.
 */
data class AiStewardBean(
    val id: Int,//id
    val name: String,//名称
    val avatar:String?//头像
)
