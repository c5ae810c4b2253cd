/*
 * Carries a result message with optional string data; Serializable allows Java object
 * serialization.
 */
package com.weltero.network.model

import java.io.Serializable

data class BindRespone(
    val msg: String,
    val data: String? = null,
    ) : Serializable {
}
