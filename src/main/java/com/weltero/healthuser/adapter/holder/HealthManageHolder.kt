/*
 * Immutable item holding a type and a description, with page defaulting to 0.
 */
package com.weltero.healthuser.adapter.holder

data class HealthManageHolder(val type: Int, val desc: String, val page: Int = 0)
