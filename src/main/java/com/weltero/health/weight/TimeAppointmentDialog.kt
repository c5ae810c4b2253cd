/*
 * Shows a dialog for choosing a day within the next seven days and a time slot, then reports the
 * chosen date, time and weekday through confirm. initView builds the seven-day lists from the
 * calendar and wires up the day grid and two four-column slot grids. showInfoDialog then supplies
 * the number of slots per hour, which the slot labels are built from. Picking a day passes its
 * yyyy-MM-dd date to getNowEnable, and refresh marks the returned start times, plus any slots
 * already passed today, in one map that both slot adapters read.
 */
package com.weltero.health.weight

import android.content.Context
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.base.dialog.BaseDialog
import com.weltero.common.recycleUtils.RecycleItem
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.adapter.TimesAdapter
import com.weltero.health.adapter.WeekAdapter
import com.weltero.health.databinding.DialogTimeAppointMentBinding
import com.weltero.network.model.EnableTime
import java.text.SimpleDateFormat
import java.util.Calendar

class TimeAppointmentDialog(
    context: Context,
    getNowEnable: (String) -> Unit,
    confirm: (String, String, Int) -> Unit
) : BaseDialog(context) {

    /**
     * Called with a yyyy-MM-dd date on the first slot build and on each day tap; the availability
     * is expected back through refresh.
     */
    var getNowEnable: (String) -> Unit = getNowEnable

    /**
     * Receives the chosen date, the time as HH:mm:00 and the weekday as 1 to 7, with Sunday as 7.
     */
    var confirm: (String, String, Int) -> Unit = confirm

    val weekAdapter by lazy {
        WeekAdapter()
    }
    val dayAdapter by lazy {
        WeekAdapter()
    }
    val morningAdapter by lazy {
        TimesAdapter(mutableMapOf())
    }
    val evenAdapter by lazy {
        TimesAdapter(mutableMapOf())
    }

    /**
     * getWeeks fills the four lists in parallel, with today at index 0, so one day-grid position
     * indexes all of them.
     */
    var listWeekNumTime = mutableListOf<String>()
    var listWeekNum = mutableListOf<Int>()
    var listWeek = mutableListOf<String>()
    var listDay = mutableListOf<String>()
    /**
     * The selected day's Calendar weekday minus one, so Sunday is 0 and Saturday is 6.
     */
    var weekNow = 0
    /**
     * Slots per hour, set by showInfoDialog; setAdapterInfo divides 60 by it.
     */
    var HourPer = 0

    val weekArray by lazy {
        context.resources.getStringArray(R.array.week_array)
    }
    /**
     * Cached slot labels; once both lists are filled, later showInfoDialog calls reuse them and
     * ignore a new HourPer.
     */
    var mornArray = mutableListOf<String>()
    var evenArray = mutableListOf<String>()
    val binding: DialogTimeAppointMentBinding by lazy {
        DialogTimeAppointMentBinding.inflate(layoutInflater)
    }

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initView() {
        super.initView()
        percentHeight = 2f / 3f
        setDialogPadding(20, 0, 20, 0)
        getWeeks()
        initWeekAdapter()
        initTimeAdapter()
        binding.mClose.setOnClickListener {
            dismiss()
        }
        binding.mConfirm.setOnClickListener {
            // A current of -1 means nothing is selected in that grid; the slot click listeners
            // allow at most one of the two to be set.
            if (morningAdapter.current == -1 && evenAdapter.current == -1) {
                CommonToastUtils.showToast("请选择时间")
                return@setOnClickListener
            } else {
                // Seconds are appended so the time has the same HH:mm:00 form that refresh uses
                // for its map keys.
                val time = if (morningAdapter.current == -1) {
                    "${evenAdapter.data[evenAdapter.current]}:00"
                } else {
                    "${morningAdapter.data[morningAdapter.current]}:00"
                }
                // Sunday is reported as 0 and passed on as 7
                val week = if (weekNow == 0) 7 else weekNow
                confirm(listWeekNumTime[dayAdapter.position], time, week)
                dismiss()
            }
        }
    }


    private fun getWeeks() {
        // Each pass takes a fresh Calendar for now and adds i days, so Calendar handles month and
        // year rollover; for example, 30 January plus 3 days gives 02 February.
        for (i in 0 until 7) {
            val cal = Calendar.getInstance()
            cal.add(Calendar.DATE, i)
            val week_num = cal[Calendar.DAY_OF_WEEK]

            val year: String
            val month: String
            val day: String
            // 日
            day = if (cal[Calendar.DATE] < 10) "0" + cal[Calendar.DATE] else (cal[Calendar.DATE]).toString()
            // 年
            year = cal[Calendar.YEAR].toString()
            // 月
            month =
                if (cal[Calendar.MONTH] + 1 < 10) "0" + (cal[Calendar.MONTH] + 1) else (cal[Calendar.MONTH] + 1).toString()
            listWeekNumTime.add("$year-$month-$day")
            // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting one indexes weekArray starting
            // at Sunday.
            listWeek.add(weekArray[week_num - 1])
            listWeekNum.add(week_num - 1)
            listDay.add(day)
        }
    }

    private fun initWeekAdapter() {
        // Seven columns place the seven days in one row.
        binding.mWeekRecycle.layoutManager = GridLayoutManager(context, 7)
        binding.mWeekRecycle.adapter = weekAdapter
        weekAdapter.setNewInstance(listWeek)
        binding.mDayRecycle.layoutManager = GridLayoutManager(context, 7)
        binding.mDayRecycle.adapter = dayAdapter
        dayAdapter.setNewInstance(listDay)
        dayAdapter.notifyDataSetChanged()
        // Today starts as the selected weekday.
        weekNow = listWeekNum[0]
        // A tap requests that date's availability and then moves the highlight; refresh later
        // reads dayAdapter.position to decide whether the day is today.
        dayAdapter.setOnItemClickListener { adapter, view, position ->
            getNowEnable(listWeekNumTime[position])
            dayAdapter.position = position
            dayAdapter.notifyDataSetChanged()
            weekNow = listWeekNum[position]
        }
    }

    private fun initTimeAdapter() {
        // One decoration instance spaces both four-column grids.
        val recycleItem = RecycleItem(context, 4, 1)
        recycleItem.setSpace(50, 50)
        binding.mMorinRecycle.addItemDecoration(recycleItem)
        binding.mMorinRecycle.layoutManager = GridLayoutManager(context, 4)
        binding.mMorinRecycle.adapter = morningAdapter
        // Picking a morning slot clears the evening selection, and the evening listener below does
        // the reverse.
        morningAdapter.setOnItemClickListener { adapter, view, position ->
            morningAdapter.current = position
            morningAdapter.notifyDataSetChanged()
            evenAdapter.current = -1
            evenAdapter.notifyDataSetChanged()
        }
        binding.mEvenRecycle.addItemDecoration(recycleItem)
        binding.mEvenRecycle.layoutManager = GridLayoutManager(context, 4)
        binding.mEvenRecycle.adapter = evenAdapter
        evenAdapter.setOnItemClickListener { adapter, view, position ->
            evenAdapter.current = position
            evenAdapter.notifyDataSetChanged()
            morningAdapter.current = -1
            morningAdapter.notifyDataSetChanged()
        }
    }

    fun showInfoDialog(num: Int) {
        show()
        // HourPer is set before setAdapterInfo builds the slots.
        HourPer = num
        setAdapterInfo()
    }

    private fun setAdapterInfo() {
        if (mornArray.isNotEmpty() && evenArray.isNotEmpty()) {
            morningAdapter.setNewInstance(mornArray)
            evenAdapter.setNewInstance(evenArray)
            return
        }
        // Slot length in milliseconds; for example, HourPer 2 gives 60/2*60*1000 = 1,800,000,
        // which is 30 minutes, and integer division truncates when HourPer does not divide 60.
        val timePot: Long = (60 / HourPer * 60 * 1000).toLong()
        val nowDate = RxTimeTool.getCurTimeString(SimpleDateFormat("yyyy-MM-dd"))
        // Morning starts at 09:00 today and gets HourPer*3 slots; with HourPer 2 that is six
        // labels, from 09:00 to 11:30.
        var startLong = RxTimeTool.string2Milliseconds("$nowDate $startTime")
        mornArray.add(RxTimeTool.milliseconds2String(startLong, SimpleDateFormat("HH:mm")))
        for (i in 1 until (HourPer * 3)) {
            startLong += timePot
            mornArray.add(RxTimeTool.milliseconds2String(startLong, SimpleDateFormat("HH:mm")))
        }
        // Evening starts at 13:00 and gets HourPer*5 slots; with HourPer 2 that is ten labels,
        // from 13:00 to 17:30.
        var endLong = RxTimeTool.string2Milliseconds("$nowDate $endTime")
        evenArray.add(RxTimeTool.milliseconds2String(endLong, SimpleDateFormat("HH:mm")))
        for (i in 1 until (HourPer * 5)) {
            endLong += timePot
            evenArray.add(RxTimeTool.milliseconds2String(endLong, SimpleDateFormat("HH:mm")))
        }
        morningAdapter.setNewInstance(mornArray)
        evenAdapter.setNewInstance(evenArray)
        // Availability for today is requested only when the slots are first built, because the
        // cached path returns before this line.
        getNowEnable(listWeekNumTime[0])
    }

    fun refresh(list: List<EnableTime>) {
        // Keys are taken slot times; only their presence matters and the values stay empty, so
        // duplicate start times collapse into one key.
        val map = mutableMapOf<String, String>()
        for (enableTime in list) {
            enableTime.startTime.let {
                map[it] = ""
            }
        }
        val curTime = RxTimeTool.getCurTimeString(
            SimpleDateFormat("yyyy-MM-dd")
        )
        // On today's date, times that have already passed are marked as taken
        if (curTime == listWeekNumTime[dayAdapter.position]) {
            (morningAdapter.data + evenAdapter.data).forEach {
                // A slot that starts at or before now counts as taken; for example, at 10:15 the
                // labels from 09:00 to 10:00 are added.
                if (RxTimeTool.string2Milliseconds("$curTime $it:00") <= RxTimeTool.getCurTimeMills()) {
                    map["$it:00"] = ""
                }
            }
        }
        // Both adapters share one map, and their selections are reset because the set of open
        // times has changed.
        morningAdapter.times = map
        evenAdapter.times = map
        morningAdapter.current = -1
        evenAdapter.current = -1
        morningAdapter.notifyDataSetChanged()
        evenAdapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * These times are combined with today's date in setAdapterInfo to anchor the first morning
         * and first evening slot.
         */
        private const val startTime = "09:00:00"
        private const val endTime = "13:00:00"
    }
}
