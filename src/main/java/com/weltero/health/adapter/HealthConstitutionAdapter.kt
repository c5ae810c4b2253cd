/*
 * Fills each row with the item's dialecticalName as title and its createTime as time, both shown
 * as given; this adapter adds no click handling.
 */
package com.weltero.health.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.HealthConstitutionBean

class HealthConstitutionAdapter : BaseAdapter<HealthConstitutionBean>(R.layout.item_health_constitution) {
    override fun convert(holder: BaseViewHolder, item: HealthConstitutionBean) {
        holder.setText(R.id.tv_title, item.dialecticalName)
            .setText(R.id.tv_time, item.createTime)
    }
}
