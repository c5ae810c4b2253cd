/*
 * Fills one body-measurement row with the current value, the compared value and a trend arrow
 * between them. Rows 2 to 6 also get a low/normal/high label for each value, checked against a
 * sex-specific reference range. What a row means comes only from its layout position, which
 * indexes listUnit for the unit and the range maps for the band, so items must arrive in that
 * fixed order. sexType 1 picks the male ranges and any other value the female ones.
 */
package com.weltero.health.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.health.model.MyCompareBean

class BodyCompareAdapter(
    var sexType: Int = 1,
) :
    BaseAdapter<MyCompareBean>(R.layout.item_body_compare) {
    /**
     * Unit suffixes by row position, appended to both values; it must have an entry for every row
     * shown.
     */
    var listUnit: List<String> = mutableListOf()

    private val stateIv = listOf("-", "↓", "↑")
    private val stateCol = listOf(R.color.col_9BDd, R.color.col_96D)

    private val infoRange1 = 56.1..68.7
    private val infoRange2 = 10.0..20.0
    private val infoRange3 = 18.5..25.0
    private val infoRange4 = 0.75..0.85
    private val infoRange5 = 1200.0..1400.0

    private val infoFemaleRange1 = 50.0..62.1
    private val infoFemaleRange2 = 18.0..28.0
    private val infoFemaleRange3 = 18.5..25.0
    private val infoFemaleRange4 = 0.7..0.8
    private val infoFemaleRange5 = 1200.0..1400.0

    /**
     * Keyed by layout position; a position with no key gets no low/normal/high label.
     */
    private val normalMaleRange = mapOf(
        2 to infoRange1,
        3 to infoRange2,
        4 to infoRange3,
        5 to infoRange4,
        6 to infoRange5
    )

    private val normalFemaleRange = mapOf(
        2 to infoFemaleRange1,
        3 to infoFemaleRange2,
        4 to infoFemaleRange3,
        5 to infoFemaleRange4,
        6 to infoFemaleRange5
    )

    override fun convert(holder: BaseViewHolder, item: MyCompareBean) {
        // A compare value of "0" hides the state views here, but rows 2 to 6 show them again below
        // unless the value is "--" or empty.
        holder.setText(R.id.mName, item.name)
            .setText(R.id.mCompareInfo, item.compareData + listUnit[holder.layoutPosition])
            .setText(R.id.mInfo, item.data + listUnit[holder.layoutPosition])
            .setGone(
                R.id.mCompareState,
                item.compareData == "--" || item.compareData == "0"
            )
            .setGone(R.id.mState, item.compareData == "--" || item.compareData == "0")

        // Rows 7, 8 and 10 show no arrow; every other row compares the two values.
        when (holder.layoutPosition) {
            7, 8, 10 -> {
                holder.setText(R.id.mStateIv, "")
            }
            else -> {
                // A missing value ("--" or empty) counts as 0, and any other value must parse as a
                // float. A compared value above the current one shows the down arrow, a lower one
                // shows the up arrow, and equal values show the dash. For example, compare "60"
                // with data "62" gives the up arrow in col_96D.
                val compare = if (item.compareData != "--" && item.compareData.isNotEmpty()) {
                    item.compareData
                } else {
                    "0"
                }
                val info = if (item.data != "--" && item.data.isNotEmpty()) {
                    item.data
                } else {
                    "0"
                }
                if (compare.toFloat() > info.toFloat()) {
                    holder.setText(R.id.mStateIv, stateIv[1])
                        .setTextColorRes(R.id.mStateIv, R.color.col_25c)
                } else if (compare.toFloat() < info.toFloat()) {
                    holder.setText(R.id.mStateIv, stateIv[2])
                        .setTextColorRes(R.id.mStateIv, R.color.col_96D)
                } else {
                    holder.setText(R.id.mStateIv, stateIv[0])
                        .setTextColorRes(R.id.mStateIv, R.color.col_25c)
                }
            }
        }


        val normalInfo = if (sexType == 1) {
            normalMaleRange
        } else {
            normalFemaleRange
        }
        // A value inside the range, ends included, is normal, one below start is low and one above
        // the end is high. For example, a male row 4 value of 26.3 is above 25.0 and shows high.
        if (normalInfo.containsKey(holder.layoutPosition)) {
            val range = normalInfo[holder.layoutPosition]!!
            if (item.data != "--" && item.data.isNotEmpty()) {
                if (range.contains(item.data.toFloat())) {
                    holder.setText(R.id.mState, "正常")
                } else if (item.data.toFloat() < range.start) {
                    holder.setText(R.id.mState, "低")
                } else if (item.data.toFloat() > range.endInclusive) {
                    holder.setText(R.id.mState, "高")
                }
            }
            if (item.compareData != "--" && item.compareData.isNotEmpty()) {
                if (range.contains(item.compareData.toFloat())) {
                    holder.setText(R.id.mCompareState, "正常")
                } else if (item.compareData.toFloat() < range.start) {
                    holder.setText(R.id.mCompareState, "低")
                } else if (item.compareData.toFloat() > range.endInclusive) {
                    holder.setText(R.id.mCompareState, "高")
                }
            }
            // Visibility is set after the text, so a missing value hides its label and any text
            // left from a reused row is never seen.
            holder.setGone(R.id.mState, item.data == "--" || item.data.isEmpty())
            holder.setGone(R.id.mCompareState, item.compareData == "--" || item.compareData.isEmpty())
        } else {
            // Rows with no range never show either label.
            holder.setGone(R.id.mState, true)
                .setGone(R.id.mCompareState, true)
        }
    }


}
