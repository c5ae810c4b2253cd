/*
 * Read-only pair of a name string and a value string.
 */
package com.weltero.network.model

data class HealthStateDataBean(
    val name: String,
    val value: String
)
