/*
 * Binds a health-project row from the same GoodBean type as the product list. It reads imageUrl,
 * name and info instead of pic, prodName and price.
 */
package com.weltero.mime.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.setRoundImage
import com.weltero.mime.R
import com.weltero.mime.model.AiMessageBean

class AiHealthProjectAdapter : BaseAdapter<AiMessageBean.GoodBean>(R.layout.item_ai_health_project){
    override fun convert(holder: BaseViewHolder, item: AiMessageBean.GoodBean) {
        holder.getView<ImageView>(R.id.tvGoodsIms).setRoundImage(context, item.imageUrl)
        holder.setText(R.id.tvTitle, item.name)
        holder.setText(R.id.tvContent, item.info)
    }
}
