/*
 * Immutable holder for contact details, deserialized from responses by the converter.
 */
package com.weltero.network.model

data class AboutBean(
    val aboutId: Int,
    val email: String,
    val phone: String,
    val qrCode: String,
    val website: String
)
