/*
 * Styles one category row in a list from the item's isSelected flag. A selected row gets a tinted
 * background, an accent text colour and a bold name. Any other row gets a white background, a
 * muted colour and normal weight.
 */
package com.weltero.health.adapter

import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.CommodityClassifyBean

class CommodityClassifyListAdapter :
    BaseAdapter<CommodityClassifyBean>(R.layout.item_commodity_classify_list) {
    override fun convert(holder: BaseViewHolder, item: CommodityClassifyBean) {

        // 选中的分类：切换背景，字体加粗
        var llItemClassifyLayout = holder.getView<LinearLayout>(R.id.ll_item_classify_layout)
        var tvItemClassifyName = holder.getView<TextView>(R.id.tv_item_classify_name)
        // Both states are set on every bind so a reused row never keeps the previous item's
        // highlight.
        if (item.isSelected) {
            llItemClassifyLayout.setBackgroundResource(R.drawable.shape_5round_green_lucency)
        } else {
            llItemClassifyLayout.setBackgroundResource(R.drawable.shape_5round_white)
        }
        tvItemClassifyName.setText(item.classifyName)
        // The colour and the typeface below both follow isSelected, so they always agree with the
        // background.
        tvItemClassifyName.setTextColor(tvItemClassifyName.context.resources.getColor( if (item.isSelected) R.color.col_25C else R.color.col_c7c))
        tvItemClassifyName.setTypeface( null,if (item.isSelected) Typeface.BOLD else Typeface.NORMAL)
    }
}
