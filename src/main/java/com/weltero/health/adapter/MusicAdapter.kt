/*
 * Binds a track row with its 1-based list number (position 0 shows 1), its file name, and a play
 * icon whose selected state marks the track flagged isPlayer.
 */
package com.weltero.health.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.MusicBean

class MusicAdapter : BaseAdapter<MusicBean>(R.layout.item_music) {
    override fun convert(holder: BaseViewHolder, item: MusicBean) {
        holder.setText(R.id.mPosition, "${holder.layoutPosition+1}")
                .setText(R.id.mName, item.fileName)
        holder.getView<ImageView>(R.id.mImagePlay).isSelected = item.isPlayer
    }
}
