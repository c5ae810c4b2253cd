/*
 * Holds nullable imageRes, itemName and type values, compared field by field as a data class.
 */
package com.weltero.network.model

data class DataManagerBean(
    val imageRes: Int?,
    val itemName: String?,
    val type: String?
)
