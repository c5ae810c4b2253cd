/*
 * Shows one row of abnormal readings with a one-based number, its value and a formatted time. The
 * column headings appear only in the row whose index is 0, so that row acts as the table header.
 */
package com.weltero.health.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.ExceptionBean
import java.text.SimpleDateFormat

class ExceptionAdapter : BaseAdapter<ExceptionBean>(R.layout.item_excption_data) {
    override fun convert(holder: BaseViewHolder, item: ExceptionBean) {
        // index is zero-based, so index 0 is shown as 1.
        holder.setText(R.id.index, (item.index + 1).toString())
        holder.setText(R.id.mInfo, item.data)
        // Visibility is set in both branches because holders are recycled. The check uses
        // item.index, not the row position, so the headings follow whichever item carries index 0.
        if (item.index == 0) {
            holder.setGone(R.id.index_title, false)
            holder.setGone(R.id.data_title, false)
            holder.setGone(R.id.time_title, false)
        } else {
            holder.setGone(R.id.index_title, true)
            holder.setGone(R.id.data_title, true)
            holder.setGone(R.id.time_title, true)
        }
        // time holds seconds, and multiplying by 1000 turns it into the milliseconds the formatter
        // expects, for example 90 becomes 90000.
        holder.setText(
            R.id.mtime,
            RxTimeTool.milliseconds2String(
                item.time.toLong() * 1000,
                SimpleDateFormat("yyyy-MM-dd HH:mm")
            )
        )
    }
}
