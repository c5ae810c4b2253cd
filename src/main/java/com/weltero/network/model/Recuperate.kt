/*
 * Wraps a list of ItemRecuperate entries with a message, serializable as one object.
 */
package com.weltero.network.model

import java.io.Serializable

data class Recuperate(
    val items: List<ItemRecuperate>,
    val message: String
) : Serializable
