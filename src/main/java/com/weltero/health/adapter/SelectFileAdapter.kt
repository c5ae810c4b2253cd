/*
 * Lists files by name and size, hides the divider under the last row, and hides the delete control
 * when the adapter was built with isDelete true.
 */
package com.weltero.health.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.SelectFilesBean

class SelectFileAdapter(isDelete: Boolean) :
        BaseAdapter<SelectFilesBean>(
                R.layout.item_select_file
        ) {

    private var delete: Boolean  = isDelete

    override fun convert(holder: BaseViewHolder, item: SelectFilesBean) {
        // getItemPosition looks the item up in data, so only the entry at the last index loses its
        // divider.
        holder.setGone(R.id.vFileLine, data.size - 1 == getItemPosition(item))
        holder.setGone(R.id.tvFileDelete, delete)
        holder.setText(R.id.tvFileName, item.filesName)
        holder.setText(R.id.tvFileSize, item.filesSize)

    }
}
