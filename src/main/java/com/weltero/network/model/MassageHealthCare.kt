/*
 * Serializable list entry typed for multi-item adapters by photo presence.
 */
package com.weltero.network.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class MassageHealthCare(
    val bottom: String,
    val desc: String,
    val message: String,
    val photo: String
):Serializable,MultiItemEntity{
    override val itemType: Int get() {
        // Non-empty photo, even whitespace, yields type 1; empty yields 0.
        return if (photo.isNotEmpty()) {
            1
        } else {
            0
        }
    }
}
