/*
 * Binds each DataManagerBean to an item_datamantge row, showing its itemName as the title and its
 * imageRes as the icon background.
 */
package com.weltero.health.act.datamanage

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.DataManagerBean

class DataManageAdapter : BaseAdapter<DataManagerBean>(R.layout.item_datamantge) {
    override fun convert(holder: BaseViewHolder, item: DataManagerBean) {
        holder.setText(R.id.mTitle, item.itemName)
        // Every item must carry an imageRes; a null value throws a NullPointerException here.
        holder.setBackgroundResource(R.id.ivIcon, item.imageRes!!)
    }
}
