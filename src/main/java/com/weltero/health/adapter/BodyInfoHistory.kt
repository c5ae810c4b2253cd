/*
 * Binds body-measurement records to history rows, showing measurement and upload times, weight,
 * body fat and an upload-source badge styled by source type. When the adapter's isSelect flag is
 * off, each bound item's own isSelect is set to false and selIds is emptied. When it is on, the
 * row's select view mirrors the item's flag and selIds is kept in step with it, so selIds reflects
 * only rows that have been bound since selection mode began.
 */
package com.weltero.health.adapter

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.SizeUtil
import com.weltero.health.R
import com.weltero.network.model.BodyInfo

class BodyInfoHistory(var isSelect: Boolean = false) :
    BaseAdapter<BodyInfo>(R.layout.item_body_history) {

    /**
     * Maps a selected item's id to its layout position at its last bind; entries change only as
     * rows are bound.
     */
    var selIds: MutableMap<Int, Int> = mutableMapOf()

    // 数据来源  1 用户上传  2 管家上传 3 物联网上传 4 管理员上传
    val textColor by lazy { arrayOf(R.color.col_9BD, R.color.col_9Bd, R.color.col_FDA481) }
    val bg by lazy {
        arrayOf(
            R.drawable.shape_xya_status_yellow, R.drawable.shape_xya_status,
            R.drawable.shape_xya_status_orange
        )
    }

    override fun convert(holder: BaseViewHolder, item: BodyInfo) {
        // Picks the shared slot in textColor and bg: upType 1 uses slot 0, 3 or 4 use slot 2, and
        // 2 or any unknown value uses slot 1.
        val index = when (item.upType) {
            1 -> 0
            3, 4 -> 2
            else -> 1
        }
        if (!isSelect) {
            item.run { isSelect = this@BodyInfoHistory.isSelect }
            selIds.clear()
        } else {
            with(holder.getView<TextView>(R.id.mSelect)) {
                isSelected = item.isSelect
            }
            if (item.isSelect) {
                // A duplicate id overwrites the earlier position, so each id keeps one entry.
                selIds[item.id] = holder.layoutPosition
            } else if (selIds.containsKey(item.id)) {
                selIds.remove(item.id)
            }
        }
        holder.setGone(R.id.mSelect, !isSelect)
            .setText(R.id.mSelect, "序号：${holder.layoutPosition + 1}")
            .setText(R.id.mTime1, "测量时间：${item.time}")
            .setText(R.id.mTime2, "上传时间：${if (item.updateTime.isNullOrEmpty()) item.createTime else item.updateTime}")
            .setText(R.id.mWeight, "体重：${item.weight}kg")
            .setText(R.id.mZf, "体脂肪：${item.bf}%")
        with(holder.getView<TextView>(R.id.mStatus)) {
            setBackgroundResource(bg[index])
            setTextColor(resources.getColor(textColor[index]))
            setPadding(
                SizeUtil.dp2px(context, 10f),
                SizeUtil.dp2px(context, 5f), SizeUtil.dp2px(context, 10f),
                SizeUtil.dp2px(context, 5f)
            )
            // Unknown upType values get the fallback label here while still using style slot 1.
            text = getDataType(item.upType)
        }
    }

    private fun getDataType(dataType: Int) = when (dataType) {
        1 -> "用户上传"
        2 -> "管家上传"
        3 -> "物联网上传"
        4 -> "管理员上传"
        else -> "家人上传"
    }
}
