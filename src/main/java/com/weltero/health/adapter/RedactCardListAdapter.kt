/*
 * Binds each health card entry with its name, an icon chosen by cardType, and a plus or subtract
 * control.
 */
package com.weltero.health.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.UserHealthManageCardBean

class RedactCardListAdapter :
    BaseAdapter<UserHealthManageCardBean.listDictionaries>(R.layout.item_redact_card_list) {

    /**
     * Nine icons, so every sub value below must stay within indices 0 to 8.
     */
    private val listImg = arrayListOf(
        R.mipmap.ic_health_manage_xueya,
        R.mipmap.ic_health_manage_xuetang,
        R.mipmap.ic_health_manage_tizhi,
        R.mipmap.ic_health_manage_tiwen,
        R.mipmap.ic_health_manage_niaosuan,
        R.mipmap.ic_health_manage_xueyang,
        R.mipmap.ic_health_manage_xuezhi,
        R.mipmap.ic_health_manage_xinlv,
        R.mipmap.ic_health_manage_huxilv
    )

    override fun convert(
        holder: BaseViewHolder,
        item: UserHealthManageCardBean.listDictionaries,
    ) {
        with(holder) {
            // cardType maps to an icon index, and any unlisted type falls back to 0; for example
            // cardType 5 gives 6 and cardType 2 gives 0.
            val sub = when (item.cardType) {
                1 -> 1
                3 -> 2
                4 -> 4
                5 -> 6
                10 -> 7
                11 -> 3
                12 -> 5
                13 -> 8
                else -> 0
            }
            // isPlusOrSubtract picks the plus icon. The subtract icon is hidden when the adapter
            // holds exactly one item.
            setText(R.id.tvItemCardName, item.cardName)
                .setImageResource(R.id.ivItemCardIcon, listImg[sub])
                .setImageResource(
                    R.id.ivPlusOrSubtractIcon,
                    if (item.isPlusOrSubtract) R.mipmap.ic_health_manage_card_plus_icon
                    else R.mipmap.ic_health_manage_card_subtract_icon
                )
                .setGone(
                    R.id.ivPlusOrSubtractIcon,
                    data.size == 1 && !item.isPlusOrSubtract
                )
        }
    }
}
