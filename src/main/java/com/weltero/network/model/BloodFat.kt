/*
 * Plain data holder pairing an expireTime string with an integer status.
 */
package com.weltero.network.model

data class BloodFat(
    val expireTime: String,
    val status: Int
)
