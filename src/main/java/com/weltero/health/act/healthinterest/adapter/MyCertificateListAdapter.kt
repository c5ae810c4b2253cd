/*
 * Binds each certificate record to a row: loads certListImg into ivIcon through setRoundImage and
 * fills four labelled fields. Both timestamps are cut to the text before their first space, and a
 * value with no space is shown whole.
 */
package com.weltero.health.act.healthinterest.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.setRoundImage
import com.weltero.health.R
import com.weltero.network.model.HealthEquityBean

class MyCertificateListAdapter: BaseAdapter<HealthEquityBean>(R.layout.item_my_certificate) {
    override fun convert(holder: BaseViewHolder, item: HealthEquityBean) {
        holder.getView<ImageView>(R.id.ivIcon).let { it.setRoundImage(it.context, item.certListImg) }
        holder.setText(R.id.tvName,"会员姓名：${item.realName}")
        holder.setText(R.id.tvIdCard,"证书ID：${item.idCard}")
        holder.setText(R.id.tvTime,"加入时间："+item.createTime.split(" ")[0])
        holder.setText(R.id.tvEndTime,"观察期结束时间：${item.observeTime.split(" ")[0]}")
    }
}
