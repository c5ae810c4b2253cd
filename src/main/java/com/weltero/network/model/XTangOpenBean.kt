/*
 * Mutable holder of expiry text and model number, defaulting to empty and -1.
 */
package com.weltero.network.model

/**
 * 开启血糖检测bean
 */
class XTangOpenBean {
    var expireTime: String = ""
    var model: Int = -1

}
