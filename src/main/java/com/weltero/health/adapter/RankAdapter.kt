/*
 * Binds ranking rows: the first three positions show a medal image picked from arrayImage, and
 * later rows show a numeric rank. Every row also gets a "第N名" label, an avatar, a name, and an
 * address with a dash placeholder.
 */
package com.weltero.health.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.setImageUser
import com.weltero.health.R
import com.weltero.network.model.RankBean

class RankAdapter : BaseAdapter<RankBean.All>(R.layout.item_rank_list) {

    /**
     * Indexed by layout position 0–2, so the order gives first, second and third place.
     */
    val arrayImage: Array<Int> by lazy {
        arrayOf(R.mipmap.jin, R.mipmap.yin, R.mipmap.tong)
    }

    override fun convert(holder: BaseViewHolder, item: RankBean.All) {
        // The first three places show a medal image instead of a number
        if (holder.layoutPosition > 2)
            // Positions are zero-based, so position 3 displays 4.
            holder.setGone(R.id.mIvRank, true).setGone(R.id.mTvRank, false)
                    .setText(R.id.mTvRank, (holder.layoutPosition + 1).toString())
        else {
            holder.setImageResource(R.id.mIvRank, arrayImage[holder.layoutPosition])
                    .setGone(R.id.mIvRank, false).setGone(R.id.mTvRank, true)
        }
        holder.setText(R.id.mRank, "第${holder.layoutPosition + 1}名")
        holder.getView<ImageView>(R.id.mImage).setImageUser(context, item.images)
        // The literal text "null" counts as a missing address, the same as null or empty.
        holder.setText(R.id.mName, item.name)
                .setText(R.id.mAddress, if (item.address.isNullOrEmpty() || "null" == item.address)
                    "- - -" else item.address)
    }
}
