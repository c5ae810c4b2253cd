/*
 * Binds each GuidBean to an item_guide row and puts only its name into the mName view.
 */
package com.weltero.server.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.network.model.GuidBean
import com.weltero.server.R

class GuideAdapter : BaseAdapter<GuidBean>(R.layout.item_guide) {

    override fun convert(holder: BaseViewHolder, item: GuidBean) {
        holder.setText(R.id.mName, item.name)
    }
}
