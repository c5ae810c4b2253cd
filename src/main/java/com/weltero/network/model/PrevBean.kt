/*
 * Plain record of content, name and integer id, with untyped dictId and pid.
 */
package com.weltero.network.model

data class PrevBean(
    val content: String,
    val dictId: Any,
    val id: Int,
    val name: String,
    val pid: Any
)
