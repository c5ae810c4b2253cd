/*
 * Binds one drug item as a cell in the single-row grid of type 1 health-care entries, showing an
 * image loaded from its photo and its name but no description.
 */
package com.weltero.health.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.setImage
import com.weltero.health.R
import com.weltero.network.model.ItemDrugHealthCare

class DrugImgNameAdapter : BaseAdapter<ItemDrugHealthCare>(R.layout.item_img_and_name) {
    override fun convert(holder: BaseViewHolder, item: ItemDrugHealthCare) {
        holder.getView<ImageView>(R.id.image).setImage(context, item.photo)
        holder.setText(R.id.tvName, item.name)
    }
}
