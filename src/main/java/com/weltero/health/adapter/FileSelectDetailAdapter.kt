/*
 * Binds one FileSelectDetailBean row with its name and size. The divider is hidden on the last
 * row, the delete control is hidden while the adapter's status is 3 or 5, and the approval-fail
 * label is shown only when the item's status is 2.
 */
package com.weltero.health.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.FileSelectDetailBean

class FileSelectDetailAdapter : BaseAdapter<FileSelectDetailBean>(R.layout.item_file_select_detail) {

    /**
     * Set from outside and read on each bind; changing it affects only rows bound afterwards
     * unless the list is refreshed.
     */
    var status: Int? = 0

    override fun convert(holder: BaseViewHolder, item: FileSelectDetailBean) {
        holder.setGone(R.id.vFileLine, data.size - 1 == getItemPosition(item))
                .setGone(R.id.tvFileDelete, status == 5 || status == 3)
                .setText(R.id.tvFileName, item.filesName)
                .setText(R.id.tvFileSize, item.filesSize)
        if (item.status == 2) {
            holder.setVisible(R.id.tvApprovalFail, true)
        } else {
            holder.setVisible(R.id.tvApprovalFail, false)
        }
    }
}
