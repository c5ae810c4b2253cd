/*
 * Immutable item with description, name and photo strings, marked Serializable so it can go
 * through Java object serialization.
 */
package com.weltero.network.model

import java.io.Serializable

data class Item(val desc: String, val name: String, val photo: String): Serializable
