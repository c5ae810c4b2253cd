/*
 * Edits a blood-pressure measurement plan made up of selected weekdays, a list of measurement
 * times and a reminder switch, starting from the plan passed in the "bean" extra, or from empty
 * defaults when there is none. The week grid is built from `list` and the time rows from `times`;
 * row edits change `times` and then refresh the adapter. Save checks the input and passes the week
 * string, the switch state and the times to the view model. When `saveUserHealthDbpPlanLive`
 * reports success, the screen posts a refresh event and closes. The plan has to be read in
 * `initData` before the two init methods use it.
 */
package com.weltero.health.act

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.tamsiree.rxkit.RxKeyboardTool
import com.weltero.base.act.BaseVmAct
import com.weltero.common.Const
import com.weltero.common.TimeSelect
import com.weltero.common.event.XueYaPlanRefreshEvent
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.adapter.SetPlanTimeListAdapter
import com.weltero.health.adapter.SetPlanWeekListAdapter
import com.weltero.health.databinding.ActSetMeasurePlanBinding
import com.weltero.health.vm.DataManageVm
import com.weltero.network.model.HealthDataRemarkBean
import com.weltero.network.model.UserHealthDbpPlanBean
import org.greenrobot.eventbus.EventBus

class SetMeasurePlanAct : BaseVmAct<DataManageVm>() {

    val binding: ActSetMeasurePlanBinding by lazy {
        ActSetMeasurePlanBinding.inflate(layoutInflater)
    }

    /**
     * Holds seven weekday entries; position i stands for day number i+1 in the plan's `weeks`
     * string.
     */
    val list = mutableListOf<HealthDataRemarkBean>()
    /**
     * Holds one entry per time row; an empty `time` string marks a row whose time has not been
     * picked yet.
     */
    val times = mutableListOf<UserHealthDbpPlanBean.Time>()
    private var userHealthDbpPlanBean: UserHealthDbpPlanBean? = null

    /**
     * Holds the tapped row's text from before the picker opened, so it can be put back if a
     * duplicate time is picked.
     */
    private var lastTextStr = ""

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()

        isDarkBar = true

        // The extra is cast directly, so a non-null value of any other type would throw a
        // ClassCastException.
        intent.getSerializableExtra("bean")?.let {
            userHealthDbpPlanBean = it as UserHealthDbpPlanBean
        }
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "设置计划"

        addClick()

        initWeekDataAndView()
        initTimeDataAndView()
    }

    private fun addClick() {
        binding.title.mIvBack.setOnClickListener {
            finish()
        }

        binding.tvSave.setOnClickListener {
            // The checks run in order: at least one weekday, then at least one row, then a picked
            // time on every row.
            if (getWeekValues().isEmpty()) {
                CommonToastUtils.showToast("请选择测量频率")
                return@setOnClickListener
            }

            if (times.size == 0) {
                CommonToastUtils.showToast("请选择测量时间")
                return@setOnClickListener
            }

            // Saves only when no row is blank; for example, two default rows with only one picked
            // still show the time toast.
            if (times.filter { it.time.isEmpty() }.isEmpty()) {
                val isOpen = if (binding.noticeSwitchButton.isChecked) 1 else 0

                mViewModel.saveUserHealthDbpPlan(
                    getWeekValues(),
                    isOpen,
                    times.map { it.time }
                )
            } else {
                CommonToastUtils.showToast("请选择测量时间")
            }
        }

        binding.tvAddMeasureTime.setOnClickListener {
            // New rows start blank, and the add button is hidden once the row count reaches the
            // maximum.
            times.add(UserHealthDbpPlanBean.Time("", 0, 0, ""))
            mTimeAdapter.notifyDataSetChanged()
            setAddTimeViewGone()
        }
    }

    override fun liveObserver() {
        mViewModel.saveUserHealthDbpPlanLive.observe(this) {
            CommonToastUtils.showSucceedToast("设置计划成功")
            EventBus.getDefault().post(XueYaPlanRefreshEvent())
            finish()
        }
    }

    /**
     * Joins the `index` of each selected entry with commas and no trailing comma; selections with
     * index 1, 3 and 5 give "1,3,5", and no selection gives "", which save treats as missing.
     */
    private fun getWeekValues(): String {
        val buffer = StringBuffer()
        list.filter { it.isSelect }.forEachIndexed { i, it ->
            if (i + 1 == list.filter { it.isSelect }.size) {
                buffer.append("${it.index}")
            } else {
                buffer.append("${it.index},")
            }
        }

        return buffer.toString()
    }

    private fun initWeekDataAndView() {
        list.clear()
        val bean1 = HealthDataRemarkBean("周一", isSelect = false)
        val bean2 = HealthDataRemarkBean("周二", isSelect = false)
        val bean3 = HealthDataRemarkBean("周三", isSelect = false)
        val bean4 = HealthDataRemarkBean("周四", isSelect = false)
        val bean5 = HealthDataRemarkBean("周五", isSelect = false)
        val bean6 = HealthDataRemarkBean("周六", isSelect = false)
        val bean7 = HealthDataRemarkBean("周日", isSelect = false)

        list.add(bean1)
        list.add(bean2)
        list.add(bean3)
        list.add(bean4)
        list.add(bean5)
        list.add(bean6)
        list.add(bean7)

        // The stored days are 1-based: "3" selects list[2], which is 周三.
        userHealthDbpPlanBean?.weeks?.split(",")?.forEach {
            list[it.toInt() - 1].isSelect = true
        }

        binding.rvWeekList.layoutManager = GridLayoutManager(this, 4)
        binding.rvWeekList.adapter = mAdapter
        mAdapter.setNewInstance(list)

        // The switch is on only when `isOpen` equals 1; with no plan passed in, it stays off.
        binding.noticeSwitchButton.isChecked = userHealthDbpPlanBean?.isOpen == 1
    }

    /** Adapter */
    private val mAdapter: SetPlanWeekListAdapter by lazy {
        SetPlanWeekListAdapter()
    }

    private fun initTimeDataAndView() {
        binding.rvTimeList.layoutManager = LinearLayoutManager(this)
        binding.rvTimeList.adapter = mTimeAdapter
        mTimeAdapter.addChildClickViewIds(R.id.llDelete, R.id.llSelectItem)
        mTimeAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.llDelete) {
                times.removeAt(position)
                mTimeAdapter.notifyDataSetChanged()
                setAddTimeViewGone()
            } else if (view.id == R.id.llSelectItem) {
                // The row's TextView and position are kept so the picker callback knows which row
                // to update or restore.
                textView = view.findViewById(R.id.tvTime)
                lastTextStr = textView?.text.toString()
                RxKeyboardTool.hideSoftInput(this)
                // The hour-only pattern means picked values differ only by hour.
                timSelect.selectHour(textView!!, "HH:00")
                timeIndex = position
            }
        }

        // Existing plan times are loaded as they are; a new plan starts with two blank rows.
        if (userHealthDbpPlanBean?.times != null) {
            times.addAll(userHealthDbpPlanBean?.times!!)
        } else {
            times.add(UserHealthDbpPlanBean.Time("", 0, 0, ""))
            times.add(UserHealthDbpPlanBean.Time("", 0, 0, ""))
        }
        mTimeAdapter.setNewInstance(times)
        setAddTimeViewGone()
    }

    private fun setAddTimeViewGone() {
        // Runs after every add, delete and the initial load so the add button tracks the row
        // count.
        if (times.size >= Const.MAX_PLAN_TIME_NUM) {
            binding.tvAddMeasureTime.visibility = View.GONE
        } else {
            binding.tvAddMeasureTime.visibility = View.VISIBLE
        }
    }

    /** Adapter */
    private val mTimeAdapter: SetPlanTimeListAdapter by lazy {
        SetPlanTimeListAdapter()
    }

    var textView: TextView? = null
    var timeIndex: Int = 0

    val timSelect: TimeSelect by lazy {
        TimeSelect(this) {
            // Compares the picked value with every row, including the row being edited, so picking
            // that row's current time again also counts as a duplicate.
            val selectTimePoints = times.filter { timePoint ->
                timePoint.time == it
            }

            if (selectTimePoints.isNotEmpty()) {
                CommonToastUtils.showToast("请勿选择相同的计划测量时间")
                // Puts back the text saved when the row was tapped, since `times` is left
                // unchanged.
                textView?.text = lastTextStr
            } else {
                // Only this row's data is updated here; the adapter is not notified.
                times[timeIndex].time = it
            }
        }.apply {
            // Only the hour column is shown in the picker.
            showYear = false
            showMonth = false
            showDay = false
            showHour = true
            showMin = false
            showSec = false
        }
    }
}
