/*
 * Binds each IntegralTaskBean to a grade-exchange list row: it shows the item's name and info,
 * hides the point field, and picks the action label and icon from the item's type.
 */
package com.weltero.mime.adapter

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.mime.R
import com.weltero.network.model.IntegralTaskBean

class GradeExchangeAdapter : BaseAdapter<IntegralTaskBean>(R.layout.item_grade_exchange){
    override fun convert(holder: BaseViewHolder, item: IntegralTaskBean) {
        holder.setText(R.id.tvTitle, item.name).setText(R.id.tvDesc, item.info).setGone(R.id.tvGetPoint, true)
        val tvStatus = holder.getView<TextView>(R.id.tvGoDoStatus)
        // Types 1 and 2 get the same label and differ only in icon; any other type sets neither,
        // so the row keeps whatever label and icon it already had.
        when(item.type){
            1 -> {
                tvStatus.text = "去兑换"
                holder.setImageResource(R.id.ivIcon, R.mipmap.ic_point_jifenduih)
            }
            2 -> {
                tvStatus.text = "去兑换"
                holder.setImageResource(R.id.ivIcon, R.mipmap.ic_point_zuhe)
            }
            3 -> {
                tvStatus.text = "去购买"
                holder.setImageResource(R.id.ivIcon, R.mipmap.ic_point_goumai)
            }
        }
    }

}
