/*
 * Serializable record of a message and untyped items; Java serialization needs each item to be
 * serializable.
 */
package com.weltero.network.model

import java.io.Serializable

data class OccurReason(
    val items: List<Any>,
    val message: String
) : Serializable
