/*
 * Shows each Bitmap item in the mSrc image view of an item_xd row.
 */
package com.weltero.health.adapter

import android.graphics.Bitmap
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R

class XdAdapter : BaseAdapter<Bitmap>(R.layout.item_xd){

    override fun convert(holder: BaseViewHolder, item: Bitmap) {
        holder.setImageBitmap(R.id.mSrc,item)
    }
}
