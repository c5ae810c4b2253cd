/*
 * Holds one record with ids, name and content; four fields are typed Any, so readers must cast
 * them.
 */
package com.weltero.network.model

import java.io.Serializable

/**
 * Java serialization of an instance fails at runtime unless every value stored in the Any fields
 * is itself serializable.
 */
data class XdBean(
    val bannerUrl: Any,
    val content: String,
    val dictId: Int,
    val dictName: Any,
    val id: Int,
    val name: String,
    val pid: Any,
    val status: Any
):Serializable
