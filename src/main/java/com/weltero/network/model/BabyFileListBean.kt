/*
 * Serializable record of one file entry, with a mutable isSelected flag defaulting to false.
 */
package com.weltero.network.model

import java.io.Serializable

data class BabyFileListBean(
    val id: String,
    val name: String,
    val sex: String,
    val age: String,
    val fromType: Int,
    val area: String,
    var isSelected: Boolean = false
) : Serializable
