/*
 * Immutable data class with value equality; most fields are strings, but id is Int and remark is
 * untyped.
 */
package com.weltero.network.model

data class UricAcidUserBean(
    val drinkState: String,
    val healthHeight: String,
    val height: String,
    val id: Int,
    val lastTime: String,
    val remark: Any,
    val smokeState: String,
    val weight: String,
    val writeState: String
)
