/*
 * Binds ranked step-count entries into a list where the first three rows show a medal image and
 * the later rows show a numeric rank. The rank comes from the row's layoutPosition, not from the
 * bean, so the list must already be in ranking order.
 */
package com.weltero.health.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.setImageUser
import com.weltero.health.R
import com.weltero.network.model.RankBean

class StepRankAdapter :
    BaseAdapter<RankBean.All>(R.layout.item_step_rank_list) {


    /**
     * Indexed by layoutPosition 0 to 2, and the when branch below only reads it for those
     * positions.
     */
    private val arrayImage by lazy {
        arrayOf(
            R.mipmap.ic_gold,
            R.mipmap.ic_silver,
            R.mipmap.ic_bronze
        )
    }

    override fun convert(holder: BaseViewHolder, item: RankBean.All) {
        when {
            holder.layoutPosition <= 2 -> {
                holder.setImageResource(R.id.mIvRank, arrayImage[holder.layoutPosition])
                    .setGone(R.id.mIvRank, false)
                    .setGone(R.id.mTvRank, true)
            }
            else -> {
                // From position 3 onward, the label shows the position plus one, so position 3
                // shows 4.
                holder.setGone(R.id.mIvRank, true)
                    .setGone(R.id.mTvRank, false)
                    .setText(R.id.mTvRank, (holder.layoutPosition + 1).toString())
            }
        }
        holder.setText(R.id.mRank, "${item.rankSumStep}步")
        holder.getView<ImageView>(R.id.mImage).setImageUser(context, item.images)
        holder.setText(R.id.mName, item.name)
        // A null or empty address, or the literal text "null", shows a dashed placeholder.
        holder.setText(R.id.mAddress, if (item.address.isNullOrEmpty() || "null" == item.address) "- - -" else item.address)

    }


}
