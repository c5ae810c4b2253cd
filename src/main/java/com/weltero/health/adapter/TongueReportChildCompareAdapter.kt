/*
 * Binds the rows of a tongue-report comparison list, where each row's itemType selects one of the
 * three layouts registered in init: a pair of text descriptions, one image per side, or two images
 * per side. For text rows, convert first resets both description cells to the neutral background
 * and colour, and only then may switch them to the highlight style. Because the RecyclerView
 * reuses holders, this reset stops a highlight from an earlier row carrying over. Image rows read
 * fixed list positions from chooseImage for the left views and from compareImages for the views
 * prefixed with c_.
 */
package com.weltero.health.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.common.setImage
import com.weltero.health.R
import com.weltero.health.model.TongueReportChildBean

class TongueReportChildCompareAdapter : BaseMultiItemQuickAdapter<TongueReportChildBean, BaseViewHolder>(){
    init {
        // These keys must equal the itemType values carried by TongueReportChildBean, since
        // BaseMultiItemQuickAdapter picks the layout by matching them.
        addItemType(0, R.layout.item_child_tongue_report)
        addItemType(1, R.layout.item_child_tongue_report_one_img)
        addItemType(2, R.layout.item_child_tongue_mutlie_img)
    }
    override fun convert(holder: BaseViewHolder, item: TongueReportChildBean) {
        when (item.itemType){
            0->{
                holder.setText(R.id.tvTitle,item.childTitle)
                holder.setText(R.id.tv_choose,item.chooseDesc)
                holder.setText(R.id.tv_compare,item.compareDesc)
                // This neutral style applies unconditionally before any comparison, so every path
                // that does not highlight ends up with cell_bg and gary_3d.
                holder.getView<TextView>(R.id.tv_choose).background = context.getDrawable(R.drawable.cell_bg)
                holder.getView<TextView>(R.id.tv_compare).background = context.getDrawable(R.drawable.cell_bg)
                holder.getView<TextView>(R.id.tv_choose).setTextColor(context.resources.getColor(R.color.gary_3d))
                holder.getView<TextView>(R.id.tv_compare).setTextColor(context.resources.getColor(R.color.gary_3d))
                // An empty or null chooseDesc skips all comparison, so the row stays neutral
                // whatever compareDesc holds.
                if(!item.chooseDesc.isNullOrEmpty()){
                    // Styling changes only when both descriptions are non-empty and isChange is
                    // set. Otherwise the row keeps the neutral cell style set above.
                    if(!item.compareDesc.isNullOrEmpty() && item.isChange){
                        // The comparison is exact string equality: "A" against "B" gets the
                        // shape_e88_10 background and col_e88 text, while "A" against "A" falls to
                        // the else branch.
                        if(item.chooseDesc != item.compareDesc){
                            holder.getView<TextView>(R.id.tv_choose).background = context.getDrawable(R.drawable.shape_e88_10)
                            holder.getView<TextView>(R.id.tv_compare).background = context.getDrawable(R.drawable.shape_e88_10)
                            holder.getView<TextView>(R.id.tv_choose).setTextColor(context.resources.getColor(R.color.col_e88))
                            holder.getView<TextView>(R.id.tv_compare).setTextColor(context.resources.getColor(R.color.col_e88))
                        }else{
                            // This branch reapplies the same neutral style set before the checks,
                            // so equal descriptions look the same as rows that were never
                            // compared.
                            holder.getView<TextView>(R.id.tv_choose).background = context.getDrawable(R.drawable.cell_bg)
                            holder.getView<TextView>(R.id.tv_compare).background = context.getDrawable(R.drawable.cell_bg)
                            holder.getView<TextView>(R.id.tv_choose).setTextColor(context.resources.getColor(R.color.gary_3d))
                            holder.getView<TextView>(R.id.tv_compare).setTextColor(context.resources.getColor(R.color.gary_3d))
                        }
                    }
                }
            }
            1->{ // 一张图
                holder.setText(R.id.tvTitle,item.childTitle)
                // Only element 0 of each list is shown, and a null list skips binding for that
                // side.
                item.chooseImage?.let { holder.getView<ImageView>(R.id.img_one).setImage(context, it[0]) }
                item.compareImages?.let { holder.getView<ImageView>(R.id.c_img_one).setImage(context, it[0]) }
            }
            2->{ // 两张图
                holder.setText(R.id.tvTitle,item.childTitle)
                // Elements 0 and 1 go to img_one and img_two, and the compare list fills c_img_one
                // and c_img_two the same way.
                item.chooseImage?.let { holder.getView<ImageView>(R.id.img_one).setImage(context, it[0])
                    holder.getView<ImageView>(R.id.img_two).setImage(context, it[1]) }
                item.compareImages?.let { holder.getView<ImageView>(R.id.c_img_one).setImage(context, it[0])
                    holder.getView<ImageView>(R.id.c_img_two).setImage(context, it[1]) }
            }
        }

    }

}
