/*
 * Binds each coupon-category row's name and switches its background and text colour between a
 * green selected style and a gray unselected style according to isSelect.
 */
package com.weltero.healthuser.adapter

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.healthuser.R
import com.weltero.network.model.CoupeClassifyBean

/**
 * 优惠券分类
 */
class CoupeClassifyListAdapter : BaseAdapter<CoupeClassifyBean>(R.layout.item_coupe_classify_list) {

    override fun convert(holder: BaseViewHolder, item: CoupeClassifyBean) {
        val mTvItemLabelContent = holder.getView<TextView>(R.id.tv_item_label_content)
        mTvItemLabelContent.text = item.classifyName
        // Both branches set both background and colour, so a recycled row never keeps the other
        // state's styling.
        if(item.isSelect){
            mTvItemLabelContent.setBackgroundResource(R.drawable.shape_coupe_classify_background_green)
            mTvItemLabelContent.setTextColor(context.resources.getColor(R.color.col_25C))
        }else{
            mTvItemLabelContent.setBackgroundResource(R.drawable.shape_coupe_classify_background_gray)
            mTvItemLabelContent.setTextColor(context.resources.getColor(R.color.gary_99))
        }
    }
}
