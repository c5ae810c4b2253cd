/*
 * Mutable holder whose fields keep their defaults until something assigns them.
 */
package com.weltero.network.model

class NSuanOpenBean {
    var expireTime: String = ""
    /**
     * Stays -1 until a status is set.
     */
    var status: Int = -1
}
