/*
 * Mutable entry with a title, message, an Int selected and a Boolean flag.
 */
package com.weltero.network.model

data class NSuanMessagePerfectBean(
    var title:String,
    var message: String,
    var selected: Int,
    var isSelected: Boolean
)
