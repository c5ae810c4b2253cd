/*
 * Binds each ReportBean into one card of the child_report_2 layout: a title, a progress circle,
 * and up to seven text rows split by three dividers. convert first makes every text row visible.
 * It then picks a branch by exact match on the item's title, and that branch writes its own labels
 * and units from item.synthesizeList and hides the rows it has no data for. The 体温, 心率, 血氧, 呼吸率
 * and 血压 branches turn the measurement count into a duration at ten minutes per count. The 睡眠
 * branch multiplies average sleep minutes by the day count. The 尿酸, 血压 and 血糖 branches format
 * their values through setStrSpan, so the unit suffix gets its own span.
 */
package com.weltero.health.adapter

import android.text.SpannableString
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.model.ReportBean
import com.weltero.common.util.SpannableUtils
import com.weltero.common.weight.MyProgressCircleView
import com.weltero.health.R
import com.weltero.health.vm.ReportVm

/**
 * Holds no state of its own. Every view change happens in convert on a recycled holder, so
 * anything one branch hides must be set back before the next item is drawn.
 */
class ReportAnalysisAdapter :
    BaseAdapter<ReportBean>(R.layout.child_report_2) {

    /**
     * Called for each bound position with a holder that may have shown a different title before.
     * The result depends only on item and on the holder's current view state.
     */
    override fun convert(holder: BaseViewHolder, item: ReportBean) {
        holder.setText(R.id.mTitle, item.title)
        val mCircle = holder.getView<MyProgressCircleView>(R.id.mCircle)
        // The circle receives the whole item. When isShow is false it is hidden rather than left
        // blank, so it takes no space in the card.
        mCircle.setData(item)
        mCircle.visibility = if (item.isShow) View.VISIBLE else View.GONE
        val tvOne = holder.getView<TextView>(R.id.tvOne)
        val tvTwo = holder.getView<TextView>(R.id.tvTwo)
        val vLine1 = holder.getView<View>(R.id.vLine1)
        val tvThree = holder.getView<TextView>(R.id.tvThree)
        val tvFour = holder.getView<TextView>(R.id.tvFour)
        val tvFive = holder.getView<TextView>(R.id.tvFive)
        val vLine2 = holder.getView<View>(R.id.vLine2)
        val tvSix = holder.getView<TextView>(R.id.tvSix)
        val tvSeven = holder.getView<TextView>(R.id.tvSeven)
        val vLine3 = holder.getView<View>(R.id.vLine3)
        // Branches hide different rows: 血脂 hides tvThree to tvFive, 运动 hides tvTwo, and 睡眠 may
        // hide tvFive. These resets make a recycled holder start with every text row shown. tvOne
        // is never hidden, so it needs no reset. The dividers are not reset because each matched
        // branch sets all three itself.
        tvTwo.visibility = View.VISIBLE
        tvThree.visibility = View.VISIBLE
        tvFour.visibility = View.VISIBLE
        tvFive.visibility = View.VISIBLE
        tvSix.visibility = View.VISIBLE
        tvSeven.visibility = View.VISIBLE
        // Titles are compared as exact strings, and any other title falls to the else branch.
        when (item.title) {
            "体温" -> {
                // With BaseViewHolder.setGone, false makes tvInto visible and true makes it gone.
                // It is shown for every title except 睡眠, 运动 and 血糖.
                holder.setGone(R.id.tvInto, false)
                // count is text. Null or "" gives 0; otherwise it is parsed as a float and cut to
                // an Int, so "12" gives 12 and "3.7" gives 3.
                val temperatureCount = if (item.synthesizeList?.count.isNullOrEmpty()){
                    // 这里需要是 Int 类型的
                    0
                }else{
                    item.synthesizeList?.count?.toFloat()?.toInt()
                }
                // 每次测量按 10 分钟计
                val temperatureTime = temperatureCount!! * 10
                // 得到小时
                val hour1 = temperatureTime / 60
                // 得到分钟数
                val minute1 = temperatureTime % 60
                // Worked example: count "9" gives 90 minutes, so hour1 is 1, minute1 is 30, and
                // the text becomes 时长:1小时30分钟. Count "6" gives 时长:1小时 with no minutes part, and a
                // count of 0 keeps this default.
                var temperatureStr = "时长:0小时"
                if (hour1 > 0) {
                    temperatureStr = if (minute1 > 0) {
                        "时长:" + hour1 + "小时" + minute1 + "分钟"
                    } else {
                        "时长:" + hour1 + "小时"
                    }
                } else if (minute1 > 0) {
                    temperatureStr = "时长:" + "0小时" + minute1 + "分钟"
                }
                // tvOne shows the parsed count rather than the raw string, so "3.7" shows as 3.
                tvOne.text = "累计:$temperatureCount" + "次"
                tvTwo.text = temperatureStr
                vLine1.visibility = View.VISIBLE
                // avg, min and max are concatenated as they stand, so a null synthesizeList or a
                // null field prints the word null before the unit.
                tvThree.text = "平均:" + item.synthesizeList?.avg + "℃"
                tvFour.text = "最低:" + item.synthesizeList?.min + "℃"
                tvFive.text = "最高:" + item.synthesizeList?.max + "℃"
                vLine2.visibility = View.VISIBLE
                tvSix.visibility = View.GONE
                tvSeven.visibility = View.GONE
                vLine3.visibility = View.GONE
            }

            "心率" -> {
                // Uses the same count-to-duration steps as the 体温 branch, at ten minutes per
                // count; only the unit 次/分 on rows three to five differs.
                holder.setGone(R.id.tvInto, false)
                val heartCount = if (item.synthesizeList?.count.isNullOrEmpty()){
                    // 这里需要是 Int 类型的
                    0
                }else{
                    item.synthesizeList?.count?.toFloat()?.toInt()
                }
                // 每次测量按 10 分钟计
                val heartSumTime = heartCount!! * 10
                // 得到小时
                val hour = heartSumTime / 60
                // 得到分钟数
                val minute = heartSumTime % 60
                var heartStr = "时长:0小时"
                if (hour > 0) {
                    heartStr = if (minute > 0) {
                        "时长:" + hour + "小时" + minute + "分钟"
                    } else {
                        "时长:" + hour + "小时"
                    }
                } else if ( minute > 0) {
                    heartStr = "时长:" + "0小时" + minute + "分钟"
                }
                tvOne.text = "累计:$heartCount" + "次"
                tvTwo.text = heartStr
                vLine1.visibility = View.VISIBLE
                tvThree.text = "平均:" + item.synthesizeList?.avg + "次/分"
                tvFour.text = "最低:" + item.synthesizeList?.min + "次/分"
                tvFive.text = "最高:" + item.synthesizeList?.max + "次/分"
                vLine2.visibility = View.VISIBLE
                tvSix.visibility = View.GONE
                tvSeven.visibility = View.GONE
                vLine3.visibility = View.GONE
            }

            "尿酸" -> {
                // Unlike the timed branches, the empty case here yields the string "0" instead of
                // the Int 0, so uricAcidCount has no single numeric type. Both print the same way
                // in tvOne.
                holder.setGone(R.id.tvInto, false)
                val uricAcidCount =  if (item.synthesizeList?.count.isNullOrEmpty()){
                    "0"
                }else{
                    item.synthesizeList?.count?.toFloat()?.toInt()
                }
                tvOne.text = "累计:$uricAcidCount" + "次"
                // Here count goes through toFloat and then toInt, so a decimal part is truncated.
                // A null count prints as null.
                tvTwo.text = "时长:${item.synthesizeList?.count?.toFloat()?.toInt()}天"
                vLine1.visibility = View.VISIBLE
                // The span range runs from the length of the 平均: prefix plus its value to the
                // length of the whole string, so it covers exactly the μmol/L suffix. For avg
                // "320" that is indices 6 to 12 of 平均:320μmol/L. Size 10 and the col_7c7 color are
                // passed with that range.
                tvThree.text = setStrSpan("平均:${item.synthesizeList?.avg}" + "μmol/L", 10, ContextCompat.getColor(context, R.color.col_7c7), 0, "平均:${item.synthesizeList?.avg}".length, ("平均:${item.synthesizeList?.avg}" + "μmol/L").length)
                tvFour.text = setStrSpan("最低:${item.synthesizeList?.min}" + "μmol/L", 10, ContextCompat.getColor(context, R.color.col_7c7), 0, "最低:${item.synthesizeList?.min}".length, ("最低:${item.synthesizeList?.min}" + "μmol/L").length)
                tvFive.text = setStrSpan("最高:${item.synthesizeList?.max}" + "μmol/L", 10, ContextCompat.getColor(context, R.color.col_7c7), 0, "最高:${item.synthesizeList?.max}".length, ("最高:${item.synthesizeList?.max}" + "μmol/L").length)
                vLine2.visibility = View.VISIBLE
                tvSix.visibility = View.GONE
                tvSeven.visibility = View.GONE
                vLine3.visibility = View.GONE
            }

            "睡眠" -> {
                // 睡眠 hides tvInto and reports its count in days rather than in measurements.
                holder.setGone(R.id.tvInto, true)
                val sleepCount =  if (item.synthesizeList?.count.isNullOrEmpty()){
                    // 这里需要是 Int 类型的
                    0
                }else{
                    item.synthesizeList?.count?.toFloat()?.toInt()
                }

                // Total sleep minutes are avgTime times sleepCount. An avgTime of "450" over a
                // sleepCount of 2 gives 900 minutes, which the steps below turn into 时长:15小时. An
                // empty or null avgTime gives 0 whatever the count.
                val sleepDuration =  if (item.synthesizeList?.avgTime.isNullOrEmpty()){
                    // 这里需要是 Int 类型的
                    0
                }else{
                    // avgTime is cut to an Int before the multiply, so "450.9" counts as 450
                    // minutes per day.
                    item.synthesizeList?.avgTime?.toFloat()?.toInt()?.times(sleepCount!!)
                }
                // 得到小时
                val sleepDurationHour = sleepDuration!! / 60
                // 得到分钟数
                val sleepDurationMinuteS = sleepDuration % 60
                var sleepDurationStr = "时长:0小时"
                if (sleepDurationHour > 0) {
                    sleepDurationStr = if (sleepDurationMinuteS > 0) {
                        "时长:" + sleepDurationHour + "小时" + sleepDurationMinuteS + "分钟"
                    } else {
                        "时长:" + sleepDurationHour + "小时"
                    }
                } else if ( sleepDurationMinuteS > 0) {
                    sleepDurationStr = "时长:" + "0小时" + sleepDurationMinuteS + "分钟"
                }
                // Values matching the Hour or Day report type of ReportVm show only deep and light
                // sleep on rows three and four, and hide tvFive. Any other value shows average,
                // shortest and longest sleep on rows three to five, plus average deep and light
                // sleep on rows six and seven.
                when(item.synthesizeList?.sleepDuration){
                    ReportVm.ReportInfoType.Hour.reportType,ReportVm.ReportInfoType.Day.reportType->{
                        tvOne.text = "累计:$sleepCount" + "天"
                        tvTwo.text = sleepDurationStr
                        vLine1.visibility = View.VISIBLE
                        // Minutes are divided by 60 and printed with one decimal, so an avgDeep of
                        // "90" shows 1.5小时. String.format uses the default locale, so the decimal
                        // separator follows the device settings.
                        tvThree.text = "深睡:" + String.format("%.1f",item.synthesizeList?.avgDeep?.toFloat()?.div(60)) + "小时"
                        tvFour.text = "浅睡:" + String.format("%.1f",item.synthesizeList?.avgLight?.toFloat()?.div(60)) + "小时"
                        tvFive.visibility = View.GONE
                        vLine2.visibility = View.VISIBLE
                        tvSix.visibility = View.GONE
                        tvSeven.visibility = View.GONE
                        vLine3.visibility = View.GONE
                    }else->{
                        // tvOne and tvTwo are filled the same way in both sleep layouts; only rows
                        // three onward differ.
                        tvOne.text = "累计:$sleepCount" + "天"
                        tvTwo.text = sleepDurationStr
                        vLine1.visibility = View.VISIBLE
                        tvThree.text = "平均:" + String.format("%.1f",item.synthesizeList?.avgTime?.toFloat()?.div(60)) + "小时"
                        tvFour.text = "最短:" + String.format("%.1f",item.synthesizeList?.minTime?.toFloat()?.div(60)) + "小时"
                        tvFive.text = "最长:" + String.format("%.1f",item.synthesizeList?.maxTime?.toFloat()?.div(60)) + "小时"
                        vLine2.visibility = View.VISIBLE
                        tvSix.text = "平均深睡:" + String.format("%.1f",item.synthesizeList?.avgDeep?.toFloat()?.div(60)) + "小时"
                        tvSeven.text = "平均浅睡:" + String.format("%.1f",item.synthesizeList?.avgLight?.toFloat()?.div(60)) + "小时"
                        // This is the only place in convert that shows vLine3. Only a sleep card
                        // whose type is neither Hour nor Day gets the third divider.
                        vLine3.visibility = View.VISIBLE
                    }
                }
            }

            "运动" -> {
                // 运动 hides tvInto and has no duration row: tvTwo is hidden below, the count is
                // shown in days, and step values fill rows three to five.
                holder.setGone(R.id.tvInto, true)
                // An empty count yields the string "0", as in the 尿酸 branch.
                val uricAcidCount =  if (item.synthesizeList?.count.isNullOrEmpty()){
                    "0"
                }else{
                    item.synthesizeList?.count?.toFloat()?.toInt()
                }
                tvOne.text = "累计:$uricAcidCount" + "天"
                tvTwo.visibility = View.GONE
                vLine1.visibility = View.VISIBLE
                tvThree.text = "平均:" + item.synthesizeList?.avg + "步"
                tvFour.text = "最低:" + item.synthesizeList?.min + "步"
                tvFive.text = "最高:" + item.synthesizeList?.max + "步"
                vLine2.visibility = View.VISIBLE
                tvSix.visibility = View.GONE
                tvSeven.visibility = View.GONE
                vLine3.visibility = View.GONE
            }

            "血氧" -> {
                // 血氧 uses the same ten-minutes-per-count duration as 体温, with its values shown as
                // percentages.
                holder.setGone(R.id.tvInto, false)
                val oxygenCount = if (item.synthesizeList?.count.isNullOrEmpty()){
                    // 这里需要是 Int 类型的
                    0
                }else{
                    item.synthesizeList?.count?.toFloat()?.toInt()
                }
                // 每次测量按 10 分钟计
                val oxygenTime = oxygenCount!! * 10
                // 得到小时
                val hour3 = oxygenTime / 60
                // 得到分钟数
                val minute3 = oxygenTime % 60
                var oxygenStr = "时长:0小时"
                if (hour3 > 0) {
                    oxygenStr =
                        if (minute3 > 0) {
                            "时长:" + hour3 + "小时" + minute3 + "分钟"
                        } else {
                            "时长:" + hour3 + "小时"
                        }
                } else if (minute3 > 0) {
                    oxygenStr = "时长:" + "0小时" + minute3 + "分钟"
                }
                tvOne.text = "累计:$oxygenCount" + "次"
                tvTwo.text = oxygenStr
                vLine1.visibility = View.VISIBLE
                tvThree.text = "平均:" + item.synthesizeList?.avg + "%"
                tvFour.text = "最低:" + item.synthesizeList?.min + "%"
                tvFive.text = "最高:" + item.synthesizeList?.max + "%"
                vLine2.visibility = View.VISIBLE
                tvSix.visibility = View.GONE
                tvSeven.visibility = View.GONE
                vLine3.visibility = View.GONE
            }

            "呼吸率" -> {
                // 呼吸率 repeats the 心率 steps and units line for line, including the local names.
                holder.setGone(R.id.tvInto, false)
                val heartCount = if (item.synthesizeList?.count.isNullOrEmpty()){
                    // 这里需要是 Int 类型的
                    0
                }else{
                    item.synthesizeList?.count?.toFloat()?.toInt()
                }
                // 每次测量按 10 分钟计
                val heartSumTime = heartCount!! * 10
                // 得到小时
                val hour = heartSumTime / 60
                // 得到分钟数
                val minute = heartSumTime % 60
                var heartStr = "时长:0小时"
                if (hour > 0) {
                    heartStr = if (minute > 0) {
                        "时长:" + hour + "小时" + minute + "分钟"
                    } else {
                        "时长:" + hour + "小时"
                    }
                } else if ( minute > 0) {
                    heartStr = "时长:" + "0小时" + minute + "分钟"
                }
                tvOne.text = "累计:$heartCount" + "次"
                tvTwo.text = heartStr
                vLine1.visibility = View.VISIBLE
                tvThree.text = "平均:" + item.synthesizeList?.avg + "次/分"
                tvFour.text = "最低:" + item.synthesizeList?.min + "次/分"
                tvFive.text = "最高:" + item.synthesizeList?.max + "次/分"
                vLine2.visibility = View.VISIBLE
                tvSix.visibility = View.GONE
                tvSeven.visibility = View.GONE
                vLine3.visibility = View.GONE
            }

            "血压" -> {
                // 血压 uses the same ten-minutes-per-count duration, and its values go through
                // setStrSpan.
                holder.setGone(R.id.tvInto, false)
                val pressureCount = if (item.synthesizeList?.count.isNullOrEmpty()){
                    // 这里需要是 Int 类型的
                    0
                }else{
                    item.synthesizeList?.count?.toFloat()?.toInt()
                }
                // 每次测量按 10 分钟计
                val pressureTime = pressureCount!! * 10
                // 得到小时
                val hour4 = pressureTime / 60
                // 得到分钟数
                val minute4 = pressureTime % 60
                var pressureStr = "时长:0小时"
                if (hour4 > 0) {
                    pressureStr =
                        if (minute4 > 0) {
                            "时长:" + hour4 + "小时" + minute4 + "分钟"
                        } else {
                            "时长:" + hour4 + "小时"
                        }
                } else if (minute4 > 0) {
                    pressureStr = "时长:" + "0小时" + minute4 + "分钟"
                }
                tvOne.text = "累计:$pressureCount" + "次"
                tvTwo.text = pressureStr
                vLine1.visibility = View.VISIBLE
                // The span covers the mmHg suffix with spanSize 8 rather than the 10 used by 尿酸
                // and 血糖. For avg "120" the range is 6 to 10 of 平均:120mmHg.
                tvThree.text = setStrSpan("平均:${item.synthesizeList?.avg}mmHg", 8, ContextCompat.getColor(context, R.color.col_7c7), 0, "平均:${item.synthesizeList?.avg}".length,"平均:${item.synthesizeList?.avg}mmHg".length)
                tvFour.text = setStrSpan("最低:${item.synthesizeList?.min}mmHg", 8, ContextCompat.getColor(context, R.color.col_7c7), 0, "最低:${item.synthesizeList?.min}".length,"最低:${item.synthesizeList?.min}mmHg".length)
                tvFive.text = setStrSpan("最高:${item.synthesizeList?.max}mmHg", 8, ContextCompat.getColor(context, R.color.col_7c7), 0, "最高:${item.synthesizeList?.max}".length,"最高:${item.synthesizeList?.max}mmHg".length)
                vLine2.visibility = View.VISIBLE
                tvSix.visibility = View.GONE
                tvSeven.visibility = View.GONE
                vLine3.visibility = View.GONE
            }

            "血脂" -> {
                // 血脂 shows only the count and a duration. The lines below hide vLine1 and rows
                // three to five, leaving vLine2 as the only divider.
                holder.setGone(R.id.tvInto, false)
                val bloodLipidCount =  if (item.synthesizeList?.count.isNullOrEmpty()){
                    "0"
                }else{
                    item.synthesizeList?.count?.toFloat()?.toInt()
                }
                tvOne.text = "累计:$bloodLipidCount" + "次"
                // Days here are the count itself, so a count of "5" gives 时长:5天 next to 累计:5次.
                tvTwo.text = "时长:${item.synthesizeList?.count?.toFloat()?.toInt()}天"
                vLine1.visibility = View.GONE
                tvThree.visibility = View.GONE
                tvFour.visibility = View.GONE
                tvFive.visibility = View.GONE
                vLine2.visibility = View.VISIBLE
                tvSix.visibility = View.GONE
                tvSeven.visibility = View.GONE
                vLine3.visibility = View.GONE
            }

            "血糖" -> {
                // 血糖 hides tvInto. Unlike the other timed titles, it reports the count itself as
                // hours instead of converting at ten minutes per count.
                holder.setGone(R.id.tvInto, true)
                val sugarCount =  if (item.synthesizeList?.count.isNullOrEmpty()){
                    "0"
                }else{
                    item.synthesizeList?.count?.toFloat()?.toInt()
                }
                tvOne.text = "累计:$sugarCount" + "次"
                // A count of "4" gives 时长:4小时 here, whereas the 体温 steps would give 时长:0小时40分钟.
                tvTwo.text = "时长:${item.synthesizeList?.count?.toFloat()?.toInt()}小时"
                vLine1.visibility = View.VISIBLE
                // The span covers the mmol/L suffix: for avg "5.6" the range is 6 to 12 of
                // 平均:5.6mmol/L.
                tvThree.text = setStrSpan("平均:${item.synthesizeList?.avg}mmol/L", 10, ContextCompat.getColor(context, R.color.col_7c7), 0, "平均:${item.synthesizeList?.avg}".length,"平均:${item.synthesizeList?.avg}mmol/L".length)
                tvFour.text = setStrSpan("最低:${item.synthesizeList?.min}mmol/L", 10, ContextCompat.getColor(context, R.color.col_7c7), 0, "最低:${item.synthesizeList?.min}".length,"最低:${item.synthesizeList?.min}mmol/L".length)
                tvFive.text = setStrSpan("最高:${item.synthesizeList?.max}mmol/L", 10, ContextCompat.getColor(context, R.color.col_7c7), 0, "最高:${item.synthesizeList?.max}".length,"最高:${item.synthesizeList?.max}mmol/L".length)
                vLine2.visibility = View.VISIBLE
                tvSix.visibility = View.GONE
                tvSeven.visibility = View.GONE
                vLine3.visibility = View.GONE
            }

            else -> {
                // An unmatched title only resets tvInto. The text rows are visible from the reset
                // above but keep the text of the item the holder showed last, and the dividers
                // keep their last visibility.
                holder.setGone(R.id.tvInto, false)
            }
        }
    }

    /**
     * Private wrapper that lets convert call SpannableUtils.setStrSpan without the class prefix.
     * startIndex and endIndex are character offsets into text. Every caller passes the prefix
     * length and the full length, so the range always ends at the end of text, and styleSpan is 0
     * at every call.
     */
    private fun setStrSpan(
        text: String,
        spanSize: Int,
        fontColor: Int,
        styleSpan: Int,
        startIndex: Int,
        endIndex: Int
    ): SpannableString {
        // Returns the SpannableString that SpannableUtils builds, unchanged.
        return SpannableUtils.setStrSpan(text, spanSize, fontColor, styleSpan, startIndex, endIndex)
    }
}
