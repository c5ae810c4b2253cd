/*
 * Binds report sections in two ways. Items whose type is not -1 show HTML content, with images
 * loaded through MyImageGetter, limited to three lines or fully expanded according to isLaunch.
 * The item with type -1 instead shows a sleep summary taken from sleepBean: deep, light and total
 * sleep plus the wake count. Its sleep segments are chained into one continuous timeline, with
 * filler segments of type 999 inserted where gaps occur. The total length and the segment list go
 * to SleepInfoView, alongside start and end times formatted as HH:mm.
 */
package com.weltero.health.adapter

import android.annotation.SuppressLint
import android.text.Html
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.MyImageGetter
import com.weltero.common.TimeUtils
import com.weltero.common.weight.SleepInfoView
import com.weltero.health.R
import com.weltero.health.model.MyReportBean
import com.weltero.network.model.SleepBean
import java.text.SimpleDateFormat

class ReportInfoAdapter(var sleepBean: SleepBean? = null) :
        BaseAdapter<MyReportBean>(
                R.layout.item_report_info,
        ) {

    @SuppressLint("SetTextI18n")
    override fun convert(
            holder: BaseViewHolder,
            item: MyReportBean
    ) {
        holder.setText(R.id.mTitle, item.name)
        if (item.type != -1) {
            val second = holder.getView<TextView>(R.id.mContent)
            val imageGetter = MyImageGetter(context, second)
            second.text = Html.fromHtml(item.content, imageGetter, null)
            // The content TextView is attached as the toggle's tag, so it can be reached from the
            // toggle view alone.
            holder.getView<TextView>(R.id.mExpans).tag = second
            if (item.isLaunch) {
                second.maxLines = Integer.MAX_VALUE
                second.invalidate()
                holder.setText(R.id.mExpans, "收起")
            } else {
                second.maxLines = 3
                second.invalidate()
                holder.setText(R.id.mExpans, "展开")
            }
            holder.setGone(R.id.mContent, false)
            holder.setGone(R.id.mLinSleep, true)
            holder.setGone(R.id.mExpans, false)

        } else {
            holder.setGone(R.id.mContent, true)
            holder.setGone(R.id.mLinSleep, false)
            holder.setGone(R.id.mExpans, true)
            // The sleep chart is hidden when no sleepBean was passed in.
            holder.setGone(R.id.mSleepShow, sleepBean == null)
            sleepBean?.let {
                val model: SleepBean.Model? = it.model
                if (model != null) {
                    // A start time of 0 leaves the sleep section visible without filling any of
                    // its values.
                    if (model.startTime == 0) {
                        holder.setGone(R.id.mLinSleep, false)
                    } else {
                        val totalTime = model.deepSleepTotal + model.lightSleepTotal
                        val realTotalTime = TimeUtils.secToHour(totalTime.toLong())
                        val lightSleepTotal = model.lightSleepTotal
                        val deepSleepTotal = model.deepSleepTotal
                        holder.setText(R.id.mV1, TimeUtils.secToHour(deepSleepTotal.toLong()).toString())
                        holder.setText(R.id.mV2, TimeUtils.secToHour(lightSleepTotal.toLong()).toString())
                        holder.setText(R.id.mV3, realTotalTime)
                        holder.setText(R.id.mV4, model.soberSleepCount.toString())

                        // allInt accumulates the lengths of real and filler segments alike and
                        // becomes the total width given to the chart.
                        var allInt = 0
                        var endSleepTimeSum = 0L
                        val allList: MutableList<SleepBean.Value> = ArrayList()
                        for ((index, value) in it.value.withIndex()) {
                            if (index == 0) {
                                allList.add(value)
                            } else {
                                // A segment is contiguous when it starts one second after the
                                // previous end. For example, a start of 1000 with length 600 ends
                                // at 1600, so a next start of 1601 is added directly.
                                if (endSleepTimeSum + 1 == getSecondTime(value.sleepStartTime)) {
                                    allList.add(value)
                                } else {
                                    // Fill the gap between two segments with a filler segment of type 999
                                    val nod =  SleepBean.Value(
                                            (getSecondTime(value.sleepStartTime) - endSleepTimeSum).toInt() - 1,
                                            endSleepTimeSum + 1,
                                            999
                                    )
                                    // For example, a previous end of 1600 and a next start of 1700
                                    // give a filler of length 99 starting at 1601.
                                    allInt +=  (getSecondTime(value.sleepStartTime) - endSleepTimeSum).toInt() - 1
                                    // The filler is added before the real segment, which keeps the
                                    // list in time order.
                                    allList.add(nod)
                                    allList.add(value)
                                }
                            }
                            // The start is normalised to seconds here too, so segments mixing
                            // second and millisecond start times still chain.
                            endSleepTimeSum = getSecondTime(value.sleepStartTime) + value.sleepLen
                            allInt += value.sleepLen
                        }

                        holder.setGone(R.id.mSleepShow, allList.isEmpty())
                        holder.getView<SleepInfoView>(R.id.mSleepShow).setData(allInt, allList)
                        // startTime and endTime are treated as seconds and multiplied by 1000
                        // before formatting.
                        holder.setText(R.id.mStart,
                                "入睡" + RxTimeTool.milliseconds2String(model.startTime * 1000L, SimpleDateFormat("HH:mm"))
                        )
                        holder.setText(R.id.mEnd,
                                "起床" + RxTimeTool.milliseconds2String(model.endTime * 1000L, SimpleDateFormat("HH:mm"))
                        )
                    }
                }
            }
        }
    }

    // Timestamps longer than ten digits are in milliseconds; convert them to seconds
    private fun getSecondTime(time: Long): Long {
        // A value above 9999999999, such as 1600000000000, is divided down to 1600000000; a value
        // of ten digits or fewer passes unchanged.
        return if (time > 9999999999L) time / 1000 else time
    }
}
