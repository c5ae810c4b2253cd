/*
 * A tongue report row; every field except childTitle has a default, and itemType 0 is the default
 * view type.
 */
package com.weltero.health.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class TongueReportChildBean(
    val childTitle: String,
    val chooseDesc: String? = null,
    val compareDesc: String? = null,
    val chooseImage: List<String>? = null,
    val compareImages: List<String>? = null,
    val isChange: Boolean = false,
    override val itemType: Int = 0
) : MultiItemEntity
