/*
 * Binds a checkable message row from NSuanMessagePerfectBean, taking its layout and backing list
 * from the caller instead of a fixed layout, so that layout must contain the three view ids read
 * in convert.
 */
package com.weltero.health.adapter

import android.widget.CheckedTextView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.health.R
import com.weltero.network.model.NSuanMessagePerfectBean

class NSuanMessagePerfectAdapter(layoutResId: Int,
                                 data: MutableList<NSuanMessagePerfectBean>) :
    BaseQuickAdapter<NSuanMessagePerfectBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: NSuanMessagePerfectBean) {
        val mCbSelected = holder.getView<CheckedTextView>(R.id.mCbSelected)
        val mTvTitle = holder.getView<TextView>(R.id.mTvTitle)
        val mTvMessage = holder.getView<TextView>(R.id.mTvMessage)
        // The check box only mirrors isSelected, and this adapter never writes a value back to the
        // bean.
        mCbSelected.isChecked = item.isSelected
        mTvTitle.text = item.title
        mTvMessage.text = item.message
    }
}
