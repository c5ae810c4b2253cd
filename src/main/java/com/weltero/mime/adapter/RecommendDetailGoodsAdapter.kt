/*
 * Shows one recommended goods entry with a rounded picture, its name and its price.
 */
package com.weltero.mime.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ruffian.library.widget.RImageView
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.setRoundImage
import com.weltero.mime.R
import com.weltero.network.model.HealthProgramDetailBean

class RecommendDetailGoodsAdapter :
    BaseAdapter<HealthProgramDetailBean.DimensionRecommendGoods>(R.layout.item_recommend_goods) {
    override fun convert(
        holder: BaseViewHolder,
        item: HealthProgramDetailBean.DimensionRecommendGoods
    ) {
        // The image view's own context is passed to setRoundImage rather than the adapter's
        // context.
        holder.getView<RImageView>(R.id.img_goods).let { it.setRoundImage(it.context, item.imageUrl) }
        holder.setText(R.id.tv_goods_name, item.name)
            .setText(R.id.tv_price, String.format("%.2f", item.price))
    }
}
