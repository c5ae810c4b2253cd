/*
 * Pairs a list of Item entries with a message, serializable through java.io.Serializable.
 */
package com.weltero.network.model

import java.io.Serializable

data class DietRehabilitation(
    val items: List<Item>,
    val message: String
) : Serializable
