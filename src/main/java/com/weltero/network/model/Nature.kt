/*
 * Serializable wrapper around a single name string.
 */
package com.weltero.network.model

import java.io.Serializable

data class Nature(
    val name: String
) : Serializable
