/*
 * Shows each remark as a tag with its name. Every bind copies the bean's isSelect flag onto the
 * tag's selected state, so changing the flag and rebinding the row restyles the tag.
 */
package com.weltero.health.adapter

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.HealthDataRemarkBean

/**
 * 备注标签：选中的标签处于 selected 状态
 */
class HealthDataRemarkAdapter : BaseAdapter<HealthDataRemarkBean>(R.layout.item_conditioning_type_tag) {
    override fun convert(holder: BaseViewHolder, item: HealthDataRemarkBean) {
        holder.getView<TextView>(R.id.tvTag).apply {
            text = item.name
            isSelected = item.isSelect
        }
    }
}
