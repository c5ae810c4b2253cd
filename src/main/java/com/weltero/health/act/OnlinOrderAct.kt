/*
 * Drives an appointment-booking screen where the user picks a project, a day from a horizontal
 * date strip or a calendar screen, and an open time slot, then confirms. initView wires the lists
 * and clicks and requests the organization rule. The rule observer decides whether a steward is
 * needed, fetches one when none came in the intent, and builds the date strip; building the strip
 * selects the first day and requests its time slots. The slot observer fills the grid and sets
 * isCanOrder, which the confirm button checks. The choose* fields are shared by the observers,
 * click handlers and onActivityResult, and a successful order forwards them to the success screen.
 */
package com.weltero.health.act

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.weltero.base.act.BaseVmAct
import com.weltero.common.arouter.RouteManager
import com.weltero.common.getImageUrl
import com.weltero.common.marqueen.util.Util
import com.weltero.common.recycleUtils.RecycleItem
import com.weltero.common.setImageUser
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.health.R
import com.weltero.health.adapter.OrderDateAdapter
import com.weltero.health.adapter.OrderTimeAdapter
import com.weltero.health.databinding.ActOnlineOrderBinding
import com.weltero.health.model.CalendarDateItem
import com.weltero.health.model.DateItem
import com.weltero.health.model.OrderTimeBean
import com.weltero.health.util.DateUtils
import com.weltero.health.vm.OnLineOrderVm
import com.weltero.health.weight.GridDividerItemDecoration
import com.weltero.network.model.KeeperBean
import com.weltero.network.model.OrderProjectBean
import com.weltero.network.model.OrganizationRuleBean
import com.weltero.network.utils.LogUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class OnlinOrderAct : BaseVmAct<OnLineOrderVm>() {

    /**
     * Inflated lazily; setLayout returns its root, so this is the same view tree that every
     * binding reference below touches.
     */
    val binding by lazy { ActOnlineOrderBinding.inflate(layoutInflater) }

    val mTimeAdapter by lazy {
        OrderTimeAdapter()
    }
    val mDateAdapter by lazy {
        OrderDateAdapter()
    }

    /**
     * Backing list for the time grid. It is rebuilt from scratch on each orderSetting result and
     * handed to mTimeAdapter, and the selection code then reads it back through mTimeAdapter.data.
     */
    var timeRangeList: MutableList<OrderTimeBean> = mutableListOf()

    /**
     * Request codes passed to goActRequest; onActivityResult uses them to tell a project pick
     * (CHOOSE_CODE) from a calendar pick (CHOOSE_CAL_CODE).
     */
    var CHOOSE_CODE = 10000
    var CHOOSE_CAL_CODE = 10001

    /**
     * Set from the intent extra "bean" in initView, or from the first keeper returned after
     * getKeeper; it is only read for rules whose reservationType is 1.
     */
    var stewardBean: KeeperBean? = null
    var ruleBean: OrganizationRuleBean? = null

    /**
     * chooseDateBean is set by generateDateList, date taps and the calendar result. chooseTimeBean
     * is cleared on every date tap and only set by tapping an open slot. remark mirrors the remark
     * input.
     */
    var chooseProjectBean: OrderProjectBean? = null
    var chooseTimeBean: OrderTimeBean? = null
    var chooseDateBean: DateItem? = null
    var remark = ""

    /**
     * Result of the last slot load: false when the chosen day's week number is not in
     * ruleBean.reservationDate. The confirm button refuses to order while it is false.
     */
    var isCanOrder = true
    /**
     * Date strip items, kept so that a calendar result can be matched against them by dateStr.
     */
    var dateList: MutableList<DateItem> = mutableListOf()

    override fun liveObserver() {
        // Runs for each time-slot response. The list is cleared first, so when ruleBean or
        // chooseDateBean is still null the grid ends up empty.
        mViewModel.orderSetting.observe(this) {
            timeRangeList.clear()
            LogUtils.e("ruleBean:$${ruleBean},chooseDateBean:${chooseDateBean},stewardBean${stewardBean},")
            if (ruleBean != null && chooseDateBean != null) {
                // dayInWeek uses 1 to 7, with 7 for Sunday (see generateDateList). A day whose
                // number is missing from reservationDate hides the time and remark sections and
                // shows the empty state.
                if (!ruleBean?.reservationDate!!.contains(chooseDateBean?.dayInWeek!!)) {
                    isCanOrder = false
                    binding.llTime.visibility = View.GONE
                    binding.llRemark.visibility = View.GONE
                    binding.llEmpty.emptyLayout.visibility = View.VISIBLE
                } else {
                    isCanOrder = true
                    // Each slot is wrapped as an OrderTimeBean, and isOrder is set false when the
                    // slot equals an entry in removeTimeSlot. Example: timeSlot 09:00 and 10:00
                    // with removeTimeSlot 10:00 gives two cells, and tapping 10:00 selects
                    // nothing.
                    it.data.timeSlot.forEach { item ->
                        val timeBean = OrderTimeBean(item, true, false)
                        it.data.removeTimeSlot.forEach { aitem ->
                            if (item == aitem) {
                                timeBean.isOrder = false
                            }
                        }
                        timeRangeList.add(timeBean)
                    }
                    // For steward reservations, the time and remark sections appear only once a
                    // steward is known; the slots are loaded into the list either way.
                    if (ruleBean?.reservationType == 1) {
                        if (stewardBean != null) {
                            binding.llTime.visibility = View.VISIBLE
                            binding.llRemark.visibility = View.VISIBLE
                            binding.llEmpty.emptyLayout.visibility = View.GONE
                        }
                    } else {
                        binding.llTime.visibility = View.VISIBLE
                        binding.llRemark.visibility = View.VISIBLE
                        binding.llEmpty.emptyLayout.visibility = View.GONE
                    }
                }
            }

            LogUtils.e("timeRangeList:" + timeRangeList.size)
            mTimeAdapter.setList(timeRangeList)
        }

        // Stores the rule and shows or hides the steward card. It then builds the date strip from
        // openDate, which in turn requests slots for the first day.
        mViewModel.ruleData.observe(this) {
            ruleBean = it.data
            ruleBean?.let { rule ->
                if (rule.reservationType == 1) {
                    //需要管家
                    binding.llSteward.visibility = View.VISIBLE
                    // A steward passed in through the intent is shown directly; otherwise the
                    // keeper list is fetched and keeperLive fills the card.
                    if (stewardBean == null) {
                        mViewModel.getKeeper()
                    } else {
                        stewardBean?.let { stewardBean ->
                            binding.tvStewarName.text = stewardBean.realname
                            binding.tvStewarPosition.text = stewardBean.positionName
                            if (TextUtils.isEmpty(stewardBean.intro)) {
                                binding.tvStewarDesc.visibility = View.GONE
                            } else {
                                binding.tvStewarDesc.visibility = View.VISIBLE
                                binding.tvStewarDesc.text = stewardBean.intro

                                // lineCount is only known after layout, so the check waits for the
                                // next global layout and then removes its own listener, so it runs
                                // once.
                                val viewTreeObserver =
                                    binding.tvStewarDesc.getViewTreeObserver()
                                viewTreeObserver
                                    .addOnGlobalLayoutListener(object :
                                        ViewTreeObserver.OnGlobalLayoutListener {
                                        override fun onGlobalLayout() {
                                            binding.tvStewarDesc.getViewTreeObserver()
                                                .removeOnGlobalLayoutListener(this)
                                            // Descriptions longer than three lines are clipped
                                            // with an ellipsis and the expand toggle is shown;
                                            // shorter ones hide the toggle.
                                            if (binding.tvStewarDesc.lineCount > 3) {
                                                binding.llExpand.visibility = View.VISIBLE
                                                binding.tvStewarDesc.setMaxLines(3)
                                                binding.tvStewarDesc.ellipsize =
                                                    TextUtils.TruncateAt.END
                                            } else {
                                                binding.llExpand.visibility = View.GONE
                                            }
                                        }
                                    })
                            }

                            val imgUser = binding.imgUser
                            imgUser.setImageUser(
                                context = this,
                                string = getImageUrl(stewardBean.avatar),
                                sex = stewardBean.gender.toString()
                            )
                        }
                    }
                } else {
                    binding.llSteward.visibility = View.GONE
                }
                // openDate is the number of days shown in the strip; generateDateList also
                // triggers the first slot request.
                dateList = generateDateList(rule.openDate)
                mDateAdapter.setNewInstance(dateList)
            }
        }

        // An empty keeper list under a steward rule hides every booking section and shows the
        // empty state with its hint text. Otherwise the keeper fills the same card that the rule
        // observer fills.
        mViewModel.keeperLive.observe(this) {
            if (it.data.size < 1 && ruleBean != null && ruleBean?.reservationType == 1) {
                binding.llTime.visibility = View.GONE
                binding.llRemark.visibility = View.GONE
                binding.llEmpty.emptyLayout.visibility = View.VISIBLE
                binding.llDate.visibility = View.GONE
                binding.rxChoose.visibility = View.GONE
                binding.llBottom.visibility = View.GONE
                binding.llSteward.visibility = View.GONE
                binding.llEmpty.tvHint.text = "暂无可预约管家"
            } else {
                // Only the first keeper in the list is used as the steward.
                stewardBean = it.data[0]
                stewardBean?.let { stewardBean ->
                    binding.tvStewarName.text = stewardBean.realname
                    binding.tvStewarPosition.text = stewardBean.positionName
                    if (TextUtils.isEmpty(stewardBean.intro)) {
                        binding.tvStewarDesc.visibility = View.GONE
                    } else {
                        binding.tvStewarDesc.visibility = View.VISIBLE
                        binding.tvStewarDesc.text = stewardBean.intro

                        // Same once-only post-layout line check as in the rule observer, applied
                        // to the keeper's description.
                        val viewTreeObserver = binding.tvStewarDesc.getViewTreeObserver()
                        viewTreeObserver
                            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                                override fun onGlobalLayout() {
                                    binding.tvStewarDesc.getViewTreeObserver()
                                        .removeOnGlobalLayoutListener(this)
                                    if (binding.tvStewarDesc.lineCount > 3) {
                                        binding.llExpand.visibility = View.VISIBLE
                                        binding.tvStewarDesc.setMaxLines(3)
                                        binding.tvStewarDesc.ellipsize = TextUtils.TruncateAt.END
                                    } else {
                                        binding.llExpand.visibility = View.GONE
                                    }
                                }
                            })
                    }

                    val imgUser = binding.imgUser
                    imgUser.setImageUser(
                        context = this,
                        string = getImageUrl(stewardBean.avatar),
                        sex = stewardBean.gender.toString()
                    )
                }
            }
        }

        // On success, the chosen project, remark, time and date are passed to the success screen,
        // and this screen is finished.
        mViewModel.orderSuccess.observe(this) {
            // bundle is also used by the calendar click handler, so it is cleared before reuse.
            bundle.clear()
            bundle.putParcelable("chooseProject", chooseProjectBean)
            bundle.putString("remark", remark)
            bundle.putString("orderTime", chooseTimeBean?.times)
            bundle.putString("orderDate", chooseDateBean?.dateStr)
            RouteManager.goAct("/health/com/weltero/health/act/OnlineOrderSuccessAct", bundle)
            finish()
        }
    }

    override fun setLayout(): RelativeLayout {
        return binding.root
    }

    override fun initView() {
        super.initView()
        statusBar(binding.rlTitle)
        binding.mTvTitle.text = "在线预约"

        // Optional steward supplied by the caller; when present, the rule observer shows it
        // instead of fetching keepers.
        if (intent.hasExtra("bean")) {
            stewardBean = intent.getSerializableExtra("bean") as KeeperBean
        }

        binding.mIvBack.setOnClickListener {
            finish()
        }

        // Both project rows open the same chooser; its result comes back under CHOOSE_CODE.
        binding.rxChoose.setOnClickListener {
            RouteManager.goActRequest("/health/com/weltero/health/act/ChooseOrderProjectAct", this, CHOOSE_CODE, Bundle())
        }

        binding.rxChoosedProject.setOnClickListener {
            RouteManager.goActRequest("/health/com/weltero/health/act/ChooseOrderProjectAct", this, CHOOSE_CODE, Bundle())
        }

        // The calendar screen receives the current rule and returns its pick as "ChooseDate" under
        // CHOOSE_CAL_CODE.
        binding.llCal.setOnClickListener {
            bundle.clear()
            bundle.putParcelable("ruleBean", ruleBean)
            RouteManager.goActRequest(
                "/health/com/weltero/health/act/OrderCalendarActivity", this, CHOOSE_CAL_CODE, bundle
            )
        }

        // Ordering needs the day to be open (isCanOrder) and a slot picked. chooseDateBean is set
        // whenever the date strip has been built.
        binding.tvConfirm.setOnClickListener {
            if (isCanOrder) {
                if (chooseTimeBean == null) {
                    CommonToastUtils.showToast("请选择预约时间")
                    return@setOnClickListener
                }
                // Steward reservations send the steward's id; other reservation types send an
                // empty butlerId.
                if (ruleBean?.reservationType == 1) {
                    mViewModel.orderSteward(
                        butlerId = stewardBean?.id,
                        projectId = chooseProjectBean?.id,
                        startTime = chooseTimeBean?.times!!,
                        reservationDate = chooseDateBean?.dateStr!!,
                        weekNum = chooseDateBean?.dayInWeek!!,
                        remark = remark,
                        userId = CommonUtils.getMyUserId()
                    )
                } else {
                    mViewModel.orderSteward(
                        butlerId = "",
                        projectId = chooseProjectBean?.id,
                        startTime = chooseTimeBean?.times!!,
                        reservationDate = chooseDateBean?.dateStr!!,
                        weekNum = chooseDateBean?.dayInWeek!!,
                        remark = remark,
                        userId = CommonUtils.getMyUserId()
                    )
                }
            } else {
                CommonToastUtils.showToast("不可预定")
            }
        }

        // Toggles the steward description between three clipped lines and full text, and swaps the
        // label and arrow to match.
        binding.llExpand.setOnClickListener {
            isExpanded = !isExpanded
            updateTextExpandState(isExpanded)
            binding.tvExpand.text = if (isExpanded) "收起" else "展开"
            binding.imgExpand.background = resources.getDrawable(
                if (isExpanded) R.mipmap.icon_theme_arrow_up else R.mipmap.icon_theme_arrow_down
            )
        }

        // The 3 columns must match the span count passed to GridDividerItemDecoration.
        binding.timeRecyclerview.layoutManager = GridLayoutManager(this, 3)
        binding.timeRecyclerview.adapter = mTimeAdapter
        binding.timeRecyclerview.addItemDecoration(
            GridDividerItemDecoration(
                Util.dp2Px(this, 12f), 3
            )
        )
        mTimeAdapter.addChildClickViewIds(R.id.ll_order)
        mTimeAdapter.setOnItemChildClickListener { adapter, view, position ->
            for (item in mTimeAdapter.data) {
                item.isSelect = false
            }
            chooseTimeBean = null
            // Every highlight and the chosen slot are cleared first. Only slots with isOrder true
            // become selected and update chooseTimeBean.
            if (mTimeAdapter.data[position].isOrder) {
                mTimeAdapter.data[position].isSelect = true
                chooseTimeBean = mTimeAdapter.data[position]
            }
            mTimeAdapter.notifyDataSetChanged()
        }

        binding.calRecyclerview.layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.HORIZONTAL, false
        )
        binding.calRecyclerview.adapter = mDateAdapter
        binding.calRecyclerview.addItemDecoration(
            RecycleItem(
                this, ConvertUtils.dp2px(6f), 0
            )
        )
        mDateAdapter.addChildClickViewIds(R.id.ll_order_date)
        // Selecting a day moves the highlight, drops any chosen slot since the grid is about to be
        // rebuilt, and requests that day's slots for the orderSetting observer.
        mDateAdapter.setOnItemChildClickListener { adapter, view, position ->
            LogUtils.e("position:$position")
            for (item in mDateAdapter.data) {
                item.isSelected = false
            }
            mDateAdapter.data[position].isSelected = true
            chooseDateBean = mDateAdapter.data[position]
            chooseTimeBean = null
            mViewModel.getOrderSettings(mDateAdapter.data[position].dateStr)
            mDateAdapter.notifyDataSetChanged()
        }

        // Starts the data flow: the rule result drives the steward lookup, the date strip and the
        // first slot request.
        mViewModel.findOrganizationRule()
    }

    /**
     * Tracks whether the steward description is expanded. It starts collapsed, matching the
     * three-line clip applied after layout.
     */
    private var isExpanded = false

    /**
     * Records the state, then allows unlimited lines with no ellipsis when expanded, or three
     * lines ending in an ellipsis when collapsed.
     */
    fun updateTextExpandState(expanded: Boolean) {
        isExpanded = expanded
        if (expanded) {
            binding.tvStewarDesc.setMaxLines(Int.MAX_VALUE)
            binding.tvStewarDesc.ellipsize = null
        } else {
            binding.tvStewarDesc.setMaxLines(3)
            binding.tvStewarDesc.ellipsize = TextUtils.TruncateAt.END
        }
    }

    override fun initData() {
        super.initData()
        //添加TextView文字变化监听
        binding.etRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                remark = s.toString()

                binding.tvNum.text = "${remark.length}/100"
            }
        })
    }

    /**
     * Builds one DateItem per day, starting today, for the given number of days. As a side effect
     * it selects the first item, sets chooseDateBean and requests that day's slots.
     */
    fun generateDateList(days: Int): MutableList<DateItem> {
        val list = mutableListOf<DateItem>()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val dateFormat1 = SimpleDateFormat("MM.dd", Locale.getDefault())
        val calendar = Calendar.getInstance()

        val numDays = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and both arrays are
        // indexed by DAY_OF_WEEK - 1. So Sunday maps to "7", Monday to "1" and Wednesday (4) to
        // "3", the numbering checked against reservationDate.
        val weekDays = arrayOf("7", "1", "2", "3", "4", "5", "6","7")

        for (i in 0 until days) {
            val date1 = dateFormat1.format(calendar.time)
            // The first three entries get fixed relative labels; later ones use the weekday name
            // from numDays.
            val date2 = when (i) {
                0 -> "今天"
                1 -> "明天"
                2 -> "后天"
                else -> numDays[calendar.get(Calendar.DAY_OF_WEEK) - 1]
            }
            val date3 = weekDays[calendar.get(Calendar.DAY_OF_WEEK)-1]
            // dateStr uses yyyy-MM-dd, the form sent to getOrderSettings and compared with the
            // calendar result; date1 is the short MM.dd label.
            val date4 = dateFormat.format(calendar.time)

            val dateItem = DateItem(date2, date1, date4, dayInWeek = date3)
            list.add(dateItem)
            // Advances one day on each pass; adding to DAY_OF_YEAR rolls over month and year ends.
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }

        list[0].isSelected = true
        chooseDateBean = list[0]
        mViewModel.getOrderSettings(list[0].dateStr)

        return list
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // A project with id -1 restores the empty chooser row; any other id shows its name,
            // description and service time in minutes.
            if (requestCode == CHOOSE_CODE) {
                chooseProjectBean = data?.getParcelableExtra<OrderProjectBean>("projectBean")
                chooseProjectBean?.let {
                    if (it.id != -1L) {
                        binding.rxChoose.visibility = View.GONE
                        binding.rxChoosedProject.visibility = View.VISIBLE

                        binding.tvOrderProjectName.text = it.projectName
                        binding.tvOrderProjectDesc.text = it.projectDescription
                        binding.tvOrderProjectTime.text = "${it.serviceTime.toString()}分钟"
                    } else {
                        binding.rxChoose.visibility = View.VISIBLE
                        binding.rxChoosedProject.visibility = View.GONE
                    }
                }
            } else {
                if (requestCode == CHOOSE_CAL_CODE) {
                    // The picked date is formatted as yyyy-MM-dd to match dateStr. The matching
                    // strip item is selected, gets its slots requested and is scrolled into view,
                    // while all other items are deselected.
                    val calendarDateItem = data?.getParcelableExtra<CalendarDateItem>("ChooseDate")
                    LogUtils.e(DateUtils.getTimeStringFromDate(calendarDateItem?.date!!, "yyyy-MM-dd"))

                    for ((index, item) in dateList.withIndex()) {
                        LogUtils.e("eeee:${item.dateStr},equal:${item.dateStr == DateUtils.getTimeStringFromDate(calendarDateItem?.date!!, "yyyy-MM-dd")}")
                        if (item.dateStr == DateUtils.getTimeStringFromDate(calendarDateItem?.date!!, "yyyy-MM-dd")) {
                            item.isSelected = true
                            chooseDateBean = item
                            mViewModel.getOrderSettings(item.dateStr)
                            binding.calRecyclerview.smoothScrollToPosition(index)
                        } else {
                            item.isSelected = false
                        }
                    }
                    mDateAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
