/*
 * Immutable holder for one grade's level fields, with generated equality and copy.
 */
package com.weltero.network.model

data class VipGradeInfoBean(
    val level: Int,
    val levelName: String,
    val nextLevel: Int,
    val nextText: String,
    val type: Int
)
