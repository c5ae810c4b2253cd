/*
 * Serializable blood sugar summary: current, average, highest and lowest values plus expiry, code
 * and error text.
 */
package com.weltero.network.model

import java.io.Serializable

/**
 * Only introUrl lacks a default, so callers must always pass it.
 */
class XTangInfoBean(
        var expireTime: String = "", //有效期
        var model: Int = -1,
        var bloodsugar: Float = 0f, //血糖值
        var avg: Float = 0f, //平均
        var max: Float = 0f, //最高
        var min: Float = 0f, //最低
        var time: String = "",
        var introUrl: String, //介绍网址
        var errorMsg: String = "", //错误信息
        var code: Int = -1,
        var hemoglobin: Float? = 0f,
) : Serializable
