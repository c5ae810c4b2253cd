/*
 * Holds one serializable entry with text content, a name and three integer ids.
 */
package com.weltero.network.model

import java.io.Serializable

/**
 * As a data class, equals and hashCode compare all five fields.
 */
data class GuidBean(
    val content: String,
    val dictId: Int,
    val id: Int,
    val name: String,
    val pid: Int
) : Serializable
