/*
 * Binds one row per XZhiCompareDataBean with the name in two text views, the compared and chosen
 * values ("-" when zero or below), an up or down arrow, and the absolute difference. The divider
 * below a row is hidden only for the last item in data.
 */
package com.weltero.health.act.datamanage

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.health.model.XZhiCompareDataBean

class XZhiDataAdapterNew :
    BaseAdapter<XZhiCompareDataBean>(R.layout.item_xl_compare_data_new) {
    private val imageIds by lazy {
        arrayOf(R.mipmap.xiangt, R.mipmap.ic_data_up, R.mipmap.ic_data_down,R.mipmap.ic_comparison_invalid)
    }

    override fun convert(holder: BaseViewHolder, item: XZhiCompareDataBean) {
        holder.setText(R.id.index, item.compareName)
        holder.setText(R.id.index2, item.compareName)
        holder.setText(R.id.text1, (if(item.compareValue>0) item.compareValue else "-").toString())
        holder.setText(R.id.text2, (if(item.chooseValue>0) item.chooseValue else "-").toString())
        // Visibility is reset first because a recycled holder may still carry the gone state set
        // for an earlier item.
        holder.setVisible(R.id.image, true)
        // The arrow appears only when both values are positive and differ; equal values hide it,
        // just as a missing value does.
        if(item.chooseValue>0&&item.compareValue>0){
            when {
                item.chooseValue<item.compareValue -> {
                    holder.setImageResource(R.id.image, R.mipmap.ic_data_down)
                }
                item.chooseValue>item.compareValue -> {
                    holder.setImageResource(R.id.image, R.mipmap.ic_data_up)
                }
                else -> {
                    holder.setGone(R.id.image, true)
                }
            }
        }else{
            holder.setGone(R.id.image, true)
        }

        val abs  = if(item.chooseValue<=0||item.compareValue<=0){
            "-"
        }else{
            // Absolute difference to two decimals: chosen 5.2 against compared 6.1 gives "0.90".
            String.format("%.2f", (Math.abs(item.chooseValue - item.compareValue)))
        }
        holder.setText(R.id.tvChangeValue, abs)

        // getItemPosition looks the item up in data, so only the row at index data.size - 1 loses
        // its divider.
        holder.setGone(R.id.line,if(data.size-1==getItemPosition(item)){true}else{false})
    }
}
