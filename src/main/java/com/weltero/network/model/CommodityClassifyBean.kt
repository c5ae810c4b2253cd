/*
 * One classification entry with ordering and status fields and a mutable isSelected flag.
 */
package com.weltero.network.model

data class CommodityClassifyBean(
    val classifyId: String,
    val classifyName: String,
    val sort: Int,
    val level: Int,
    val status: Int,
    val icon: String,
    var isSelected: Boolean = false
)
