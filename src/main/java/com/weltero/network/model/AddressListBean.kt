/*
 * Three-level tree of code and name pairs: the top entry holds Area children, each Area holds Dist
 * leaves, and every level is Serializable.
 */
package com.weltero.network.model

import java.io.Serializable

data class AddressListBean(
    val code: String,
    val name: String,
    val areas: MutableList<Area>
) : Serializable {
    data class Area(
        val code: String,
        val name: String,
        val areas: MutableList<Dist>
    ) : Serializable

    data class Dist(
        val code: String,
        val name: String
    ) : Serializable
}
