/*
 * Immutable holder pairing a name with its content text, both non-null strings.
 */
package com.weltero.network.model

data class VolunteerAgreeBean(
    val content: String,
    val name: String
)
