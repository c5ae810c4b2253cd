/*
 * Serializable record of one blood sugar reading: time text, value and tag.
 */
package com.weltero.network.model

import java.io.Serializable

class XTangHistoryBean(
    var time: String? = "",
    var bloodsugar: Float = 0f, //血糖值
    var tag: String? = "" //血糖标记
) : Serializable
