/*
 * Fills one item_xya_record row per record: gbp and dbp are shown with an mmHg suffix (120 becomes
 * 120mmHg), createTime as given, and type chooses a status text.
 */
package com.weltero.health.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.XueyaRecordListBean

// 血压仪历史记录
class XyaRecordAdapter : BaseAdapter<XueyaRecordListBean>(R.layout.item_xya_record) {
    override fun convert(holder: BaseViewHolder, item: XueyaRecordListBean) {
        holder.setText(R.id.tvGyazhi, "${item.gbp}mmHg")
        holder.setText(R.id.tvDyazhi, "${item.dbp}mmHg")
        holder.setText(R.id.tvStudyRecord, item.createTime)
        // Only 0, 1 and 2 write tvStatus; any other type leaves whatever text the view already
        // holds.
        when (item.type) {
            0 -> holder.setText(R.id.tvStatus, "学习失败")
            1 -> holder.setText(R.id.tvStatus, "学习成功")
            2 -> holder.setText(R.id.tvStatus, "学习中")
        }
    }
}
