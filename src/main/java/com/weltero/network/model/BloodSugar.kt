/*
 * Same shape as BloodFat: an expireTime string plus an integer status.
 */
package com.weltero.network.model

data class BloodSugar(
    val expireTime: String,
    val status: Int
)
