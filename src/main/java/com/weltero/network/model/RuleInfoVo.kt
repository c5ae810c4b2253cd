/*
 * Read-only holder of three integers: num, day and status.
 */
package com.weltero.network.model

data class RuleInfoVo(
    val num: Int,
    val day: Int,
    val status: Int
)
