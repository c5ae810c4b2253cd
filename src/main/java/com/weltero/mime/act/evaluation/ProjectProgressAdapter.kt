/*
 * Draws each assessment item as a bar of segments, one per option, inflated fresh into llProgress
 * on every bind. Each segment shows its option's text and gets a left, middle, right or
 * single-piece shape by position. Its opacity rises with the segment number. The answers are
 * matched against the options to show the current value on at most one segment and fill the detail
 * sentence. The bean's own isUpdate field is reset at the start of each bind and serves as the
 * flag for that match.
 */
package com.weltero.mime.act.evaluation

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.mime.R
import com.weltero.network.model.AssessmentDetailBean

class ProjectProgressAdapter :
    BaseAdapter<AssessmentDetailBean>(R.layout.item_project_progress) {
    /**
     * Built lazily on first use inside convert, then reused for every segment of every bind.
     */
    private val inflater by lazy { LayoutInflater.from(context) }


    override fun convert(holder: BaseViewHolder, item: AssessmentDetailBean) {
        holder.setText(R.id.tvProjectName, item.question)
        val llProgress = holder.getView<LinearLayout>(R.id.llProgress)
        // Recycled holders still carry segments from the item they showed before, so these are
        // removed before new ones are added.
        llProgress.removeAllViews()
        // Resetting the flag on each bind lets the match search run again. Otherwise a rebind of
        // the same bean would find isUpdate already 1 and mark no segment.
        item.isUpdate = 0

        val size = item.optionsList.size
        // i runs from 1 to size so it can serve as the 1-based segment number for shape and
        // opacity, and options are read at i-1. With no options the loop does not run and the bar
        // stays empty.
        for (i in 1..size) {
            val segment = inflater.inflate(R.layout.item_progress_segment, llProgress, false)
            val llCurrentValue = segment.findViewById<LinearLayout>(R.id.llCurrentValue)
            val tvGrade = segment.findViewById<TextView>(R.id.tvGrade)
            val tvCurrentValue = segment.findViewById<TextView>(R.id.tvCurrentValue)

            tvGrade.text = item.optionsList[i-1].optionText
            // INVISIBLE, unlike GONE, keeps the value label's space in the segment's layout.
            llCurrentValue.visibility = View.INVISIBLE

            // A match sets isUpdate to 1, which fails this check for every later segment of this
            // bind, so at most one segment shows the current value.
            if (item.answerItems != null&&item.isUpdate==0) {
                item.answerItems!!.forEachIndexed { index, assessmentAnswerBean ->
                    Log.i("ProjectProgressAdapter", "${assessmentAnswerBean.optionId}--${item.optionsList[i-1].id}")
                    var num = 0.0
                    if (TextUtils.isEmpty(assessmentAnswerBean.optionText)) {
                        num = 0.0
                    } else {
                        num =
                            assessmentAnswerBean.optionText.toDouble()
                    }
                    // A segment matches only when the answer's optionId equals the option's id and
                    // the value lies inside that option's inclusive score range. For example, 5.2
                    // with a range of 4 to 6 matches, while 6.5 does not.
                    if (assessmentAnswerBean.optionId == item.optionsList[i-1].id && num >= item.optionsList[i-1].minOptionScore && num <= item.optionsList[i-1].maxOptionScore) {
                        llCurrentValue.visibility = View.VISIBLE
                        tvCurrentValue.text = assessmentAnswerBean.optionText
                        item.isUpdate = 1
                        holder.setText(R.id.tvDetail,"您的"+item.question+"处于"+item.optionsList[i-1].optionText+"状态")
                    }
                }
            }

            val line = segment.findViewById<View>(R.id.line)
            // The shapes are applied in the order center, left, right, all, so later checks win.
            // The first segment gets left and the last gets right. A lone segment gets all, which
            // overrides both.
            line.setBackgroundResource(R.drawable.shape_progress_status_center)
            if (i == 1) {
                line.setBackgroundResource(R.drawable.shape_progress_status_left)
            }
            if (i == size) {
                line.setBackgroundResource(R.drawable.shape_progress_status_right)
            }
            if (size == 1) {
                line.setBackgroundResource(R.drawable.shape_progress_status_all)
            }

            // 按段序号逐段加深背景颜色的不透明度
            val background = line.background.mutate() as GradientDrawable
            // Because the background was mutated, recoloring it affects only this segment and not
            // other views that use the same shape resource. The shape must declare a color for the
            // !! below to pass.
            val color = background.color
            val defaultColor = color!!.defaultColor
            val red: Int = Color.red(defaultColor)
            val green: Int = Color.green(defaultColor)
            val blue: Int = Color.blue(defaultColor)
            // Alpha grows with the segment number, using integer division and keeping the shape's
            // RGB. With 4 segments, 255/4 = 63, so the alphas are 63, 126, 189 and 252.
            background.setColor(Color.argb((255 / size) * i, red, green, blue))

            llProgress.addView(segment)
        }
    }
}
