/*
 * Holds a serializable message alongside an untyped list of items.
 */
package com.weltero.network.model

import java.io.Serializable

data class MainPerformance(
    val items: List<Any>,
    val message: String
):Serializable
