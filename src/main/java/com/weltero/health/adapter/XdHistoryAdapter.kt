/*
 * Lists each XdInfoBean as a title and createTime. A state exactly equal to "正常" shows "未见异常"; any
 * other state shows as it is.
 */
package com.weltero.health.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.XdInfoBean

class XdHistoryAdapter : BaseAdapter<XdInfoBean>(R.layout.item_xd_history){

    override fun convert(holder: BaseViewHolder, item: XdInfoBean) {
        holder.setText(R.id.mTitle,if (item.state == "正常") "未见异常" else item.state)
            .setText(R.id.mTime,item.createTime)
    }
}
