/*
 * Binds one comparison row per XZhiCompareDataBean: the name, the compared value and the chosen
 * value, each followed by mmol/L, plus an icon for the direction of change. A value of zero or
 * below counts as missing and shows as "--".
 */
package com.weltero.health.act.datamanage

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.health.model.XZhiCompareDataBean

class XZhiCompareDataListAdapter : BaseAdapter<XZhiCompareDataBean>(R.layout.item_xzhi_compare_data) {

    override fun convert(holder: BaseViewHolder, item: XZhiCompareDataBean) {
        holder.setText(R.id.tvCompareName, item.compareName)
        holder.setText(
            R.id.tvContrastData,
            "${if (item.compareValue > 0) item.compareValue else "--"}mmol/L"
        )
        holder.setText(
            R.id.tvSelectData,
            "${if (item.chooseValue > 0) item.chooseValue else "--"}mmol/L"
        )
        holder.setImageResource(
            R.id.ivDataContrastImg,
            if (item.chooseValue > 0 && item.compareValue > 0) {
                when {
                    item.chooseValue < item.compareValue -> R.mipmap.xiajiang
                    item.chooseValue > item.compareValue -> R.mipmap.shangsheng
                    else -> R.mipmap.xiangt
                }
            } else {
                R.mipmap.ic_comparison_invalid
            }
        )
    }
}
