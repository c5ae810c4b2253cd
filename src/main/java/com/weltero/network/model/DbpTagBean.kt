/*
 * Read-only pair of an integer id and a name.
 */
package com.weltero.network.model

data class DbpTagBean(
    val id: Int,
    val name: String
)
