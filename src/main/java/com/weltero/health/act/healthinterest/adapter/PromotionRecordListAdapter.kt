/*
 * Renders one promoted user per row in one of three forms, chosen by which fields are set. A
 * non-empty level makes a member, a set deviceId alone makes a wearing user, and anything else is
 * a registered user. Each form sets the type label and colour, the dates, and the counts and fees.
 * Member rows return early after filling their own fee values, while the other two forms share a
 * tail in which every fee shows --. Rows are reused, so each branch resets the visibility of every
 * line it toggles.
 */
package com.weltero.health.act.healthinterest.adapter

import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.adjustStringLengthAppendChar
import com.weltero.health.R
import com.weltero.network.model.PromotionRecordListBean

class PromotionRecordListAdapter :
    BaseAdapter<PromotionRecordListBean>(R.layout.item_promotion_record_list) {
    override fun convert(holder: BaseViewHolder, item: PromotionRecordListBean) {
        holder.setText(
            R.id.tvItemUserName,
            if (TextUtils.isEmpty(item.userName)) "--" else item.userName.adjustStringLengthAppendChar(
                6
            )
        )
        // Sex 1 reads 男 and any other non-empty value reads 女. An empty value blanks the text and
        // hides its separator line.
        if (!TextUtils.isEmpty(item.sex)) {
            val sexText = if (TextUtils.equals(item.sex, "1")) "男" else "女"
            holder.setText(R.id.tvSex, sexText)
            holder.setVisible(R.id.lineSex, true)
        } else {
            holder.setText(R.id.tvSex, "")
            holder.setGone(R.id.lineSex, true)
        }

        if (!TextUtils.isEmpty(item.age)) {
            holder.setVisible(R.id.lineAge,true)
            holder.setText(R.id.tvAge, "${item.age}岁")
        }else{
            holder.setText(R.id.tvAge, "")
            holder.setGone(R.id.lineAge, true)
        }
        if (!TextUtils.isEmpty(item.phone)) {
            holder.setText(R.id.tvPhone, "${item.phone}")
        }else{
            holder.setText(R.id.tvPhone, "")
        }
        val tvType = holder.getView<TextView>(R.id.tvItemType)
        // The label prefers the member level: levelName, or -- if that is empty. Without a level,
        // a set deviceId gives 佩戴用户 and otherwise 注册用户.
        tvType.text = if (!TextUtils.isEmpty(item.level)) {
            if (TextUtils.isEmpty(item.levelName)) {
                "--"
            }else{
                item.levelName

            }
        } else if (!TextUtils.isEmpty(item.deviceId)) {
            "佩戴用户"
        }else{
            "注册用户"
        }
        // Level 1 and plain registered users get yellow_fc8, while other levels and wearing users
        // get col_9BDd.
        if (!TextUtils.isEmpty(item.level)) {
            if (TextUtils.equals(item.level, "1")) {
                tvType.setTextColor(tvType.resources.getColor(R.color.yellow_fc8))
            } else {
                tvType.setTextColor(tvType.resources.getColor(R.color.col_9BDd))
            }
        }else{
            if (!TextUtils.isEmpty(item.deviceId)){
                tvType.setTextColor(tvType.resources.getColor(R.color.col_9BDd))
            }else{
                tvType.setTextColor(tvType.resources.getColor(R.color.yellow_fc8))
            }
        }

        // Members always show the activate-time line, used here for the join date taken from
        // createTime.
        if (!TextUtils.isEmpty(item.level)) {
            holder.setVisible(R.id.tvItemActivateTime,true)
            holder.setText(R.id.tvItemPromotionNumber, "会员人数：${item.popularizeNum}人")
                .setText(R.id.tvItemBreedingNumber, "育成人数：${item.cultivateNum}人")
                .setText(
                    R.id.tvItemDirectReward,
                    "推广服务费：¥${if (!TextUtils.isEmpty(item.directReward)) item.directReward else "--"}"
                )
                .setText(
                    R.id.tvItemIndirectReward,
                    "管理服务费：¥${if (!TextUtils.isEmpty(item.indirectReward)) item.indirectReward else "--"}"
                )
                .setText(
                    R.id.tvItemBreedingReward,
                    "咨询服务费：¥${if (!TextUtils.isEmpty(item.cultivateReward)) item.cultivateReward else "--"}"
                )
                .setText(
                    R.id.tvItemActivateTime,
                    "加入日期：${if (!TextUtils.isEmpty(item.createTime)) item.createTime else "--"}"
                )
            holder.setText(
                R.id.tvItemAddTime,
                "注册日期：${if (!TextUtils.isEmpty(item.regTime)) item.regTime else "--"}"
            )
            // Returning here keeps the member values from being overwritten by the placeholder
            // fees below.
            return
        }
        // For non-members the activate-time line is shown only for wearing users, where it carries
        // actTime as the wearing date.
        holder.setGone(R.id.tvItemActivateTime, TextUtils.isEmpty(item.deviceId))
        if (!TextUtils.isEmpty(item.deviceId)) {
            holder.setText(
                R.id.tvItemAddTime,
                "注册日期：${if (!TextUtils.isEmpty(item.regTime)) item.regTime else "--"}"
            )
                .setText(
                    R.id.tvItemActivateTime,
                    "佩戴日期：${if (!TextUtils.isEmpty(item.actTime)) item.actTime else "--"}"
                )
        } else {
            holder.setText(
                R.id.tvItemAddTime,
                "注册日期：${if (!TextUtils.isEmpty(item.regTime)) item.regTime else "--"}"
            )
        }

        // Counts still come from the item, but fees are always -- for non-members.
        holder.setText(R.id.tvItemPromotionNumber, "会员人数：${item.popularizeNum}人")
            .setText(R.id.tvItemBreedingNumber, "育成人数：${item.cultivateNum}人")
            .setText(R.id.tvItemDirectReward, "推广服务费：¥--")
            .setText(R.id.tvItemIndirectReward, "管理服务费：¥--")
            .setText(R.id.tvItemBreedingReward, "咨询服务费：¥--")


    }
}
