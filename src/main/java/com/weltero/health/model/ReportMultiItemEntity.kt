/*
 * A report list row; itemType picks the row layout, and bean starts null.
 */
package com.weltero.health.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.weltero.network.model.ReportBean

class ReportMultiItemEntity(override val itemType: Int) : MultiItemEntity {
    var bean: ReportBean? = null
}
