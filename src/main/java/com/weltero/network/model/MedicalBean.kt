/*
 * Holds an id, a time string and a read-only list of strings.
 */
package com.weltero.network.model

data class MedicalBean(
    val durg: List<String>,
    val id: Int,
    val time: String
)
