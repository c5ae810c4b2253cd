/*
 * An analysis list row whose itemType selects the view type; bean starts null.
 */
package com.weltero.health.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.weltero.network.model.AnalysisBean

class StatusBean(override val itemType: Int) : MultiItemEntity {
    var bean: AnalysisBean? = null
}
