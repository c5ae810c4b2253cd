/*
 * Immutable server record; all fields are non-null Strings except Int serviceType.
 */
package com.weltero.network.model

data class OneCardServerBean(
    val activated: String,
    val avatar: String,
    val id: String,
    val mobile: String,
    val nick: String,
    val oid: String,
    val serviceType: Int,
    val url: String
)
