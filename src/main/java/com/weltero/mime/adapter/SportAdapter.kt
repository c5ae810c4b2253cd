/*
 * Binds a SportBean to a sport plan card with a title, formatted stamina and sleep lines, the
 * start time, a result line, and a status label whose text and color follow the status code.
 */
package com.weltero.mime.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.mime.R
import com.weltero.network.model.SportBean

class SportAdapter : BaseAdapter<SportBean>(R.layout.item_sport) {
    override fun convert(holder: BaseViewHolder, item: SportBean) {
        // The result line falls back to the not-sport string when evaluationResult is null or
        // empty, and otherwise shows sportsWay and sportsStrength with a percent sign.
        holder
            .setText(R.id.mTitle, item.planName + "|" + item.lessonNumber)
            .setText(
                R.id.mBodyState,
                String.format(context.getString(R.string.body_state), item.beforeStamina)
            )
            .setText(
                R.id.mSleep,
                String.format(context.getString(R.string.sleep_info), item.beforeSleep)
            )
            .setText(R.id.mTime, context.getString(R.string.sport_time) + "：" + item.startTime)
            .setText(
                R.id.mResult,
                if (item.evaluationResult.isNullOrEmpty()) context.getString(R.string.not_sport_result)
                else "运动方式：${item.sportsWay}  强度：${item.sportsStrength}%"
            )
        var flag = "";
        var color = 0;
        // Statuses 0 to 4 each set a label and a color, and any other status leaves an empty label
        // and color 0, which skips the color call.
        when (item.status) {
            0 -> {
                flag = "待发送"
                color = R.color.col_f66
            }
            1 -> {
                flag = "待运动"
                color = R.color.col_96D;
            }
            2 -> {
                flag = "运动中"
                color = R.color.col_96D
            }
            3 -> {
                flag = "运动完成"
                color = R.color.col_96D
            }
            4 -> {
                flag = "已完成"
                color = R.color.col_25c
            }
        }
        holder.setText(R.id.mState, flag)
        if (color != 0) holder.setTextColorRes(R.id.mState, color)
    }
}
