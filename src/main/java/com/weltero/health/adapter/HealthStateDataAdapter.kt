/*
 * Shows each health state entry as a name and value row, with a divider under every row except the
 * last.
 */
package com.weltero.health.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.HealthStateDataBean

class HealthStateDataAdapter : BaseAdapter<HealthStateDataBean>(R.layout.item_health_state_data) {

    override fun convert(holder: BaseViewHolder, item: HealthStateDataBean) {
        holder.setText(R.id.tvHealthStateName, item.name)
        holder.setText(R.id.tvHealthStateValue, item.value)
        // With four rows, only the row at index 3 hides its divider; a single-row list shows none.
        holder.setGone(R.id.vLine, data.size - 1 == getItemPosition(item))
    }

}
