/*
 * Holds a Data payload together with an integer status and an expireTime string.
 */
package com.weltero.network.model

data class UricAcidHeardInfoBean(
    val `data`: Data,
    val status: Int,
    val expireTime: String
)
