/*
 * Fills each tools row with the entry's name and an icon resolved from its toolsImg drawable
 * resource id.
 */
package com.weltero.healthuser.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.healthuser.R
import com.weltero.healthuser.model.ToolsBean

class MineToolsAdapter : BaseAdapter<ToolsBean>(R.layout.item_mine_tools) {
    override fun convert(holder: BaseViewHolder, item: ToolsBean) {
        holder.setText(R.id.tv_tools_name, item.toolsName)
        // toolsImg must be a valid drawable resource id, because resolving it through resources
        // throws otherwise.
        holder.getView<ImageView>(R.id.img_tools)
            .setImageDrawable(context.resources.getDrawable(item.toolsImg))


    }
}
