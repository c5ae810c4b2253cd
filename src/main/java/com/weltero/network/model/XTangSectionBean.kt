package com.weltero.network.model

import java.io.Serializable

/**
 * 血糖检测
 */
class XTangSectionBean
    (
    var time: String = "",
    var section: String = "" //段描述
) : Serializable
