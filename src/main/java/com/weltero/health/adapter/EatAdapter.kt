/*
 * Builds one dietary-therapy card from an image, a title and a single text block that lists herbs,
 * ingredients, cooking steps, efficacy and source under bracketed headings.
 */
package com.weltero.health.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.setImage
import com.weltero.health.R
import com.weltero.network.model.DietaryRecuperate

class EatAdapter : BaseAdapter<DietaryRecuperate>(R.layout.view_type_eat) {
    override fun convert(holder: BaseViewHolder, item: DietaryRecuperate) {
        holder.getView<ImageView>(R.id.image).setImage(context, item.img)
        holder.setText(R.id.tvTitle, item.name)
        // Each step adds its own trailing newline, so steps a and b give the heading, then a,
        // newline, b, newline. With no steps, the efficacy heading follows this heading on the
        // same line.
        var cook = "【烹饪方法】"
        item.cookMethods.forEach {
            cook += it + "\n"
        }
        val content = "【药材】${item.herbs}\n【食材】${item.food}\n$cook" +
                "【功效】${item.efficacy}\n【引自】${item.reference}"
        holder.setText(R.id.tvContent, content)
    }
}
