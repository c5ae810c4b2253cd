/*
 * Books an online reservation with the keeper passed in the intent. It lists the next seven days
 * and fixed half-hour slots, asks the view model which times apply to the chosen day, and submits
 * the chosen day, slot and contact details. Selection state lives in ymd, week and timeSelect: the
 * day and slot click listeners write it and the submit button reads it. initData must run before
 * initView, which dereferences bean with !!, and getWeeks must fill the day lists before
 * setAdapterInfo reads their first entry. Each timeLive result redraws both slot grids and clears
 * the chosen slot.
 */
package com.weltero.health.act

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.base.act.BaseVmAct
import com.weltero.common.recycleUtils.RecycleItem
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.adapter.TimesAdapter
import com.weltero.health.adapter.WeekAdapter
import com.weltero.health.databinding.ActOnlineMakeBinding
import com.weltero.health.vm.OnLineMakeVm
import com.weltero.network.model.EnableTime
import com.weltero.network.model.KeeperBean
import com.weltero.network.model.OnLineTime
import java.text.SimpleDateFormat
import java.util.Calendar

class OnLineMakeAct :
    BaseVmAct<OnLineMakeVm>() {

    /**
     * Inflated lazily on first use; setLayout returns its root.
     */
    val binding: ActOnlineMakeBinding by lazy {
        ActOnlineMakeBinding.inflate(layoutInflater)
    }

    /**
     * Read from the "bean" extra in initData; the !! and the cast throw if the extras or that
     * entry are missing, so the screen cannot work without it.
     */
    var bean: KeeperBean? = null
    private var timeBean: OnLineTime? = null

    /**
     * Selected day as yyyy-MM-dd, taken from listWeekNumTime; setAdapterInfo defaults it to
     * today's entry.
     */
    var ymd: String = ""
    /**
     * Start of the chosen slot as HH:mm:00, so "09:30-10:00" becomes "09:30:00". Empty means no
     * slot is chosen, which blocks submission, and refreshData resets it to empty.
     */
    var timeSelect: String = ""
    /**
     * Weekday of the selected day, 1 to 7; it holds -1 only until initView copies listWeekNum[0].
     */
    var week: Int = -1

    private val weekAdapter: WeekAdapter by lazy { WeekAdapter(0, true) }
    private val dayAdapter: WeekAdapter by lazy { WeekAdapter() }
    private val morningAdapter: TimesAdapter by lazy { TimesAdapter(mutableMapOf()) }
    private val evenAdapter: TimesAdapter by lazy { TimesAdapter(mutableMapOf()) }
    private val weekArray: Array<String> by lazy { resources.getStringArray(R.array.week_day) }
    /**
     * listWeek, listWeekNumTime, listWeekNum and listDay are parallel lists: index i holds day i
     * after today, with 0 being today, so one grid position picks the same day in each.
     */
    private val listWeek: MutableList<String> = mutableListOf()
    private val listWeekNumTime: MutableList<String> = mutableListOf()
    private val listWeekNum: MutableList<Int> = mutableListOf()
    private val listDay: MutableList<String> = mutableListOf()
    /**
     * Slot labels in the form HH:mm-HH:mm, built by setAdapterInfo and shown by the two time
     * grids.
     */
    private val mornArray: MutableList<String> = mutableListOf()
    private val evenArray: MutableList<String> = mutableListOf()

    /**
     * Slots per hour. setAdapterInfo divides 60 by it with integer division, so it must divide 60
     * evenly and must never be zero.
     */
    private var hourPer: Int = 2
    private var selectWeekNum: String = ""
    /**
     * The morning grid starts here; endTime, despite its name, is where the afternoon grid starts.
     */
    private val startTime: String = "09:00:00"
    private val endTime: String = "13:00:00"

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        isDarkBar = true
        bean = intent.extras!!.getSerializable("bean") as KeeperBean
        //资料
        binding.mName.text = bean?.realname
        binding.mPhone.text = bean?.phone
    }

    override fun initView() {
        super.initView()
        //状态栏同颜色
        statusBar(binding.title.mView)
        (binding.title.mTvTitle.parent as View).setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        binding.title.mTvTitle.text = "线上预约${bean!!.realname}"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }

        //按钮点击
        binding.mBtn.setOnClickListener {
            val name = binding.mName.text.toString().trim()
            val phone = binding.mPhone.text.toString().trim()
            val remark = binding.mEditRemark.text.toString().trim()
            // Checks run in the order phone, name, slot, remark, and only the first failure is
            // toasted.
            if (phone.isEmpty()) {
                CommonToastUtils.showToast("请输入手机号")
                return@setOnClickListener
            }
            if (name.isEmpty()) {
                CommonToastUtils.showToast("请输入姓名")
                return@setOnClickListener
            }
            if (timeSelect.isEmpty()) {
                CommonToastUtils.showToast("请选择预约时间")
                return@setOnClickListener
            }
            if (remark.isEmpty()) {
                CommonToastUtils.showToast("请输入备注")
                return@setOnClickListener
            }
            // Sends ymd, timeSelect and week as the last day and slot clicks left them; success
            // arrives through submitData.
            mViewModel.addReservation(bean!!.id, ymd, timeSelect, week, name, phone, remark)
        }


        binding.mEditRemark.changeEdit()
        // The result lands in timeBean through the timeData observer.
        mViewModel.getTimeReservation(bean!!.id)


        // Must come before setAdapterInfo, which reads listWeekNumTime[0].
        getWeeks()
        setAdapterInfo()

        binding.mWeekRecycle.layoutManager =
            GridLayoutManager(this, 7)
        binding.mWeekRecycle.adapter = weekAdapter
        weekAdapter.setNewInstance(listWeek)

        binding.mDayRecycle.layoutManager =
            GridLayoutManager(this, 7)
        binding.mDayRecycle.adapter = dayAdapter
        dayAdapter.setNewInstance(listDay)
        dayAdapter.notifyDataSetChanged()
        // Defaults the weekday to today, matching the ymd default set in setAdapterInfo.
        week =  listWeekNum[0]
        //日期
        dayAdapter.setOnItemClickListener { _, _, position ->
            selectWeekNum = listWeekNumTime[position]
            ymd = listWeekNumTime[position]
            dayAdapter.position = position
            dayAdapter.notifyDataSetChanged()
            week =  listWeekNum[position]
            //获取选中日期的预约时间
            mViewModel.getNowDataEnable(bean!!.id, selectWeekNum)
        }

        //时间范围
        val recycleItem = RecycleItem(this, 4, 1)
        recycleItem.setSpace(50, 50)
        binding.mMorinRecycle.addItemDecoration(recycleItem)
        binding.mMorinRecycle.layoutManager =
            GridLayoutManager(this, 4)
        binding.mMorinRecycle.adapter = morningAdapter
        morningAdapter.setOnItemClickListener { _, _, position ->
            morningAdapter.current = position
            morningAdapter.notifyDataSetChanged()
            evenAdapter.current = -1
            evenAdapter.notifyDataSetChanged()
            timeSelect = morningAdapter.data[morningAdapter.current].split("-")[0] + ":00"
        }
        binding.mEvenRecycle.addItemDecoration(recycleItem)
        binding.mEvenRecycle.layoutManager =
            GridLayoutManager(this, 4)
        binding.mEvenRecycle.adapter = evenAdapter
        evenAdapter.setOnItemClickListener { _, _, position ->
            evenAdapter.current = position
            evenAdapter.notifyDataSetChanged()
            morningAdapter.current = -1
            morningAdapter.notifyDataSetChanged()
            timeSelect = evenAdapter.data[evenAdapter.current].split("-")[0] + ":00"
        }


    }

    /**
     * Mirrors focus into the view's selected state, so the remark box shows as selected while it
     * has focus.
     */
    private fun EditText.changeEdit() {
        this.setOnFocusChangeListener { v, hasFocus ->
            v.isSelected = hasFocus
        }
    }

    private fun setAdapterInfo() {
        if (mornArray.isEmpty() || evenArray.isEmpty()) {
            // Slot length in ms: with hourPer 2, 60 / 2 * 60 * 1000 = 1,800,000, which is 30
            // minutes.
            val hours = 60 / hourPer * 60 * 1000
            val format = SimpleDateFormat("yyyy-MM-dd")
            val format2 = SimpleDateFormat("HH:mm")
            // Today's date only anchors the parsing; the labels keep only the HH:mm part.
            val nowYMD = RxTimeTool.getCurTimeString(format)
            //上午的时间安排
            var startTime2 = RxTimeTool.string2Milliseconds(nowYMD + " " + startTime)
            var startHour = RxTimeTool.milliseconds2String(startTime2, format2)
            var endHour = RxTimeTool.milliseconds2String(startTime2.plus(hours), format2)
            mornArray.add("${startHour}-${endHour}")
            // 3 * hourPer slots cover three hours; with hourPer 2 that is six slots, from
            // 09:00-09:30 through 11:30-12:00.
            for (i in 1 until 3 * hourPer) {
                startTime2 = startTime2.plus(hours)
                startHour = RxTimeTool.milliseconds2String(startTime2, format2)
                endHour = RxTimeTool.milliseconds2String(startTime2.plus(hours), format2)
                mornArray.add("${startHour}-${endHour}")
            }
            //下午的时间安排
            var startTime3 = RxTimeTool.string2Milliseconds(nowYMD + " " + endTime)
            startHour = RxTimeTool.milliseconds2String(startTime3, format2)
            endHour = RxTimeTool.milliseconds2String(startTime3.plus(hours), format2)
            evenArray.add("${startHour}-${endHour}")
            // 9 * hourPer slots cover nine hours from 13:00; with hourPer 2 that is eighteen
            // slots, the last being 21:30-22:00.
            for (i in 1 until 9 * hourPer) {
                startTime3 = startTime3.plus(hours)
                startHour = RxTimeTool.milliseconds2String(startTime3, format2)
                endHour = RxTimeTool.milliseconds2String(startTime3.plus(hours), format2)
                evenArray.add("${startHour}-${endHour}")
            }
            morningAdapter.setNewInstance(mornArray)
            evenAdapter.setNewInstance(evenArray)
            // Defaults the selection to today and fetches its times, so the grids are filled
            // before the user taps a day.
            selectWeekNum = listWeekNumTime[0]
            ymd = listWeekNumTime[0]
            //获取选中日期的预约时间
            mViewModel.getNowDataEnable(bean!!.id, selectWeekNum)
        } else {
            // Reuses the existing labels instead of appending a second copy.
            morningAdapter.setNewInstance(mornArray)
            evenAdapter.setNewInstance(evenArray)
        }

    }

    private fun getWeeks() {
        for (i in 0..6) {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DATE, i)
            // Calendar counts Sunday as 1 through Saturday as 7, so weekArray must list seven
            // names starting with Sunday. The stored value maps Sunday 1 to 7, Monday 2 to 1 and
            // Saturday 7 to 6.
            val week = calendar[Calendar.DAY_OF_WEEK]
            val day =
                if (calendar[Calendar.DATE] < 10) "0" + calendar[Calendar.DATE] else "${calendar[Calendar.DATE]}"
            val year = calendar[Calendar.YEAR]
            val month =
                if (calendar[Calendar.MONTH] + 1 < 10) "0" + (calendar[Calendar.MONTH] + 1) else "${
                    calendar[Calendar.MONTH] + 1
                }"
            val timeStr = "$year-$month-$day"
            val dayWeek = weekArray[week - 1]
            listWeekNumTime.add(timeStr)
            listWeek.add(dayWeek)
            // Stored as 1 for Monday through 7 for Sunday, as OnlinOrderAct's dayInWeek, and sent
            // with the reservation.
            listWeekNum.add(if (week == 1) 7 else week - 1)
            listDay.add(day)
        }
    }

    override fun liveObserver() {
        mViewModel.timeData.observe(this) {
            timeBean = it.data
        }
        mViewModel.submitData.observe(this) {
            // Closes the screen after the success toast.
            CommonToastUtils.showSucceedToast("预约成功")
            finish()
        }

        //获取当前所选日期的预约时间
        mViewModel.timeLive.observe(this) {
            refreshData(it.data)
        }
    }

    private fun refreshData(list: List<EnableTime>) {
        //线上预约
        val cur: MutableMap<String, String> = mutableMapOf()
        list.forEach { enableTime ->
            cur["${enableTime.startTime}-${enableTime.endTime}"] = ""
        }
        val nowYMD = RxTimeTool.getCurTimeString(SimpleDateFormat("yyyy-MM-dd"))
        // Past slots are added only when the selected day, read from dayAdapter.position, is
        // today.
        if (nowYMD == listWeekNumTime[dayAdapter.position]) {
            morningAdapter.data.forEach {
                val list1 = it.split("-")
                val time1 = list1[0]
                val time2 = list1[1]
                val string2Milliseconds1 = RxTimeTool.string2Milliseconds(nowYMD + " " + time1 + ":00")
                val string2Milliseconds2 = RxTimeTool.string2Milliseconds(nowYMD + " " + time2 + ":00")
                // A slot is added once both its start and end are at or before now. At 10:15,
                // 09:30-10:00 is added as "09:30:00-10:00:00", while 10:00-10:30 is not, because
                // its end is still ahead.
                if (string2Milliseconds1 <= RxTimeTool.getCurTimeMills() && string2Milliseconds2 <= RxTimeTool.getCurTimeMills()) {
                    cur["${time1}:00-${time2}:00"] = ""
                }
            }
            evenAdapter.data.forEach {
                val list1 = it.split("-")
                val time1 = list1[0]
                val time2 = list1[1]
                val string2Milliseconds1 = RxTimeTool.string2Milliseconds(nowYMD + " " + time1 + ":00")
                val string2Milliseconds2 = RxTimeTool.string2Milliseconds(nowYMD + " " + time2 + ":00")
                if (string2Milliseconds1 <= RxTimeTool.getCurTimeMills() && string2Milliseconds2 <= RxTimeTool.getCurTimeMills()) {
                    cur["${time1}:00-${time2}:00"] = ""
                }
            }
        }
        // Both adapters get the same map. Any earlier selection is dropped and timeSelect is
        // emptied, so a slot must be chosen again after each fetch.
        morningAdapter.times = cur
        evenAdapter.times = cur
        morningAdapter.current = -1
        evenAdapter.current = -1
        timeSelect = ""
        morningAdapter.notifyDataSetChanged()
        evenAdapter.notifyDataSetChanged()
    }

}
