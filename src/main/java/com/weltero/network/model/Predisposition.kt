/*
 * Serializable holder pairing an untyped item list with a message string.
 */
package com.weltero.network.model

import java.io.Serializable

data class Predisposition(
    val items: List<Any>,
    val message: String
) : Serializable
