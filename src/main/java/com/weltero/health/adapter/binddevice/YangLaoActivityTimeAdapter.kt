/*
 * Binds each string unchanged to tvActivityTime, one grid item per string, with no formatting of
 * its own.
 */
package com.weltero.health.adapter.binddevice

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R

/**
 * 活动时长，每格一段
 */
class YangLaoActivityTimeAdapter : BaseAdapter<String>(R.layout.item_yang_lao_activity_time) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvActivityTime, item)
    }
}
