/*
 * Draws one answer option on a rounded background built in code. A selected option shows the check
 * icon with a stroked, tinted fill. An unselected option has its icon gone and uses a plain filled
 * shape.
 */
package com.weltero.health.adapter

import android.graphics.Color
import android.widget.RelativeLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.SizeUtil
import com.weltero.health.R
import com.weltero.network.model.QuestionAndAnswerBean

class TongueQuestionChildAdapter :
    BaseAdapter<QuestionAndAnswerBean>(R.layout.item_tongue_question_item) {
    override fun convert(holder: BaseViewHolder, item: QuestionAndAnswerBean) {
        holder.setText(R.id.tv_answer, item.questionText)
        val rx_main = holder.getView<RelativeLayout>(R.id.rx_main)

        // A new drawable is built on every bind, with the corner radius and stroke width converted
        // from dp so they scale with screen density.
        if (item.isSelected) {
            holder.setVisible(R.id.img_checked,true)
            val drawable = DrawableCreator.Builder()
                .setCornersRadius(SizeUtil.dp2px(context, 8f))
                .setStrokeColor(Color.parseColor("#25C8D0"))
                .setStrokeWidth(SizeUtil.dp2px(context, 0.5f))
                .setSolidColor(Color.parseColor("#1a25C8D0"))
                .build()
            rx_main.background=drawable
        }else{
            // setGone removes the icon from layout instead of only hiding it, so unselected rows
            // leave no space for it.
            holder.setGone(R.id.img_checked,true)
            val drawable = DrawableCreator.Builder()
                .setCornersRadius(SizeUtil.dp2px(context, 8f))
                .setSolidColor(Color.parseColor("#ffF8F8F8"))
                .build()
            rx_main.background=drawable
        }
    }
}
