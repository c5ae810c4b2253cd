/*
 * Binds one drug item as a row in the vertical list of type 2 health-care entries, with an image
 * loaded from its photo, its name and its description.
 */
package com.weltero.health.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.setImage
import com.weltero.health.R
import com.weltero.network.model.ItemDrugHealthCare

class DrugImgDescAdapter : BaseAdapter<ItemDrugHealthCare>(R.layout.item_img_with_desc) {
    override fun convert(holder: BaseViewHolder, item: ItemDrugHealthCare) {
        holder.getView<ImageView>(R.id.image).setImage(context, item.photo)
        holder.setText(R.id.tvName, item.name)
        // Literal <br> tags are removed, not turned into newlines, so the text they separated runs
        // together.
        holder.setText(R.id.tvContent, item.desc.replace("<br>", ""))
    }
}
