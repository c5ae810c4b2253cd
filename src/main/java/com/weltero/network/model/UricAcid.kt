/*
 * Pairs an expireTime string with an integer status.
 */
package com.weltero.network.model

data class UricAcid(
    val expireTime: String,
    val status: Int
)
