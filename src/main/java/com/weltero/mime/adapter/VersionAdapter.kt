/*
 * Lists app versions, showing each item's name inside a fixed label template and its createTime as
 * given.
 */
package com.weltero.mime.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.mime.R
import com.weltero.network.model.VersionBean

class VersionAdapter : BaseAdapter<VersionBean>(R.layout.item_version){
    override fun convert(holder: BaseViewHolder, item: VersionBean) {
        holder.setText(R.id.mVersionName,"健管助手 ${item.name} 版本")
        holder.setText(R.id.mTvTime,item.createTime)
    }
}
