/*
 * Compares blood lipid readings for a main period and a compare period, in day, week, month or
 * year mode, as four bar charts and four lists, one for each lipid type titled in initView. Every
 * change of tab, picker or week sheet sets type and the two date TextViews, then calls
 * mViewModel.getBloodLipidData with type, both texts and id_2. The dataLive observer reshapes the
 * returned main and compare series for the current mode. Each setXChartData call then fills its
 * list adapter through setAvgInfo and builds paired BarEntry lists for
 * BaseChartInitUtils.initBarChartTwo. The two TextViews hold the current ranges, week tells the
 * shared bottom sheet which of them to write, and initView must create the pickers before any
 * click arrives, because the listeners dereference them with !!.
 */
package com.weltero.health.fragment.bloodlipid

import android.annotation.SuppressLint
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.blankj.utilcode.util.TimeUtils
import com.contrarywind.view.WheelView
import com.github.mikephil.charting.data.BarEntry
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.TimeSelectCompare
import com.weltero.common.weight.tablayout.TabEntity
import com.weltero.common.weight.tablayout.listener.CustomTabEntity
import com.weltero.common.weight.tablayout.listener.OnTabSelectListener
import com.weltero.health.R
import com.weltero.health.adapter.CompareAdapter
import com.weltero.health.databinding.FragBloodLipidCompareDataBinding
import com.weltero.health.util.HealthDateAndTimeUtils
import com.weltero.health.vm.BloodFatCompareVm
import com.weltero.health.weight.ICompareMarkView
import com.weltero.network.model.BloodFatType
import com.weltero.network.model.BloodLipidDataBean
import com.weltero.network.model.ModelCompare
import com.weltero.network.model.ValueMap
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Suppresses the lint warning for the SimpleDateFormat(pattern) calls below that omit a Locale;
 * those calls parse and format with the device's default locale.
 */
@SuppressLint("SimpleDateFormat")
class BloodFatCompareDataFrag : BaseVmFrag<BloodFatCompareVm>() {

    /**
     * Inflated on first access, which happens when setLayout is called; the same binding object
     * then serves every view lookup in this fragment.
     */
    val binding: FragBloodLipidCompareDataBinding by lazy {
        FragBloodLipidCompareDataBinding.inflate(
            layoutInflater
        )
    }
    override fun setLayout() = binding.root
    override fun setViewModel() = BloodFatCompareVm()
    /**
     * Main-field picker for day mode, built in setTimeSelect; a tap on the compare field reads its
     * selectTime text to place the compare picker one day earlier.
     */
    private var timeSelect: TimeSelectCompare? = null

    /**
     * Compare-field picker for day mode; setTimeSelect only creates it, and each tap on the
     * compare field calls createPvTime on it again with a freshly computed start calendar.
     */
    private var timeSelectCompare: TimeSelectCompare? = null

    /**
     * Main-field picker for month mode; setTimeSelect gives it the month before the current one as
     * its endDate.
     */
    private var timeMonthSelect: TimeSelectCompare? = null

    /**
     * Compare-field picker for month mode; its endDate is two months before the current month, and
     * each compare tap rebuilds it with a start one month before the main selection.
     */
    private var timeMonthSelectCompare: TimeSelectCompare? = null

    /**
     * Year-mode pickers: the main one ends at the current year and the compare one at the previous
     * year, and each compare tap rebuilds the compare one.
     */
    var timeYearSelectCompare: TimeSelectCompare? = null
    var timeYearSelect: TimeSelectCompare? = null

    /**
     * Built once by initBottomDialog and null until then, so the week branches reach it through ?.
     * and do nothing if it was never built.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null


    /**
     * A single wheel shared by both week fields; its adapter is swapped before each show, so it
     * lists the options for the field being edited.
     */
    private var weekWheelView: WheelView? = null
    /**
     * Builds the week-picking bottom sheet and its wheel on the first call only; later calls
     * return at once, so a repeat call cannot replace the dialog or wire its buttons twice.
     */
    fun initBottomDialog() {
        if (bottomSheetDialog == null) {
            bottomSheetDialog = BottomSheetDialog(requireContext())
        } else {
            return
        }
        // 将布局文件添加到底部弹框中
        val view = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_layout, null)
        // The inflated view holds the wheel and both buttons, so the lookups below search this
        // view and not the fragment's binding.
        bottomSheetDialog?.setContentView(view)
        weekWheelView = view.findViewById(R.id.wheelView)
        // Non-cyclic, so scrolling stops at the first and last entries instead of wrapping around.
        weekWheelView?.setCyclic(false)
        //当前的周数
        val nowWeeks = HealthDateAndTimeUtils.buildWeekLower26(null)
        //移除掉自己
        nowWeeks.removeAt(0)
        // The wheel starts with the remaining entries; a main-field tap rebuilds this same list
        // each time, and a compare-field tap replaces it with weeks built from the main week's
        // start.
        weekWheelView?.setAdapter(ArrayWheelAdapter(nowWeeks))


        // 设置底部弹框的高度为屏幕的 %
        val screenHeight: Int = resources.displayMetrics.heightPixels
        // Peek height is 60% of the screen height, truncated: a screen 2400 px tall gives (2400 *
        // 0.6).toInt() = 1440 px.
        val bottomSheetHeight = (screenHeight * 0.6).toInt()
        (bottomSheetDialog?.behavior as? BottomSheetBehavior<*>)?.setPeekHeight(bottomSheetHeight)
        (bottomSheetDialog?.behavior as? BottomSheetBehavior<*>)?.setHideable(false) // 禁止滑动隐藏
        (bottomSheetDialog?.behavior as? BottomSheetBehavior<*>)?.setState(BottomSheetBehavior.STATE_EXPANDED) // 设置为展开状态


        // Both lookups are declared as non-null TextView, so a layout lacking either ID fails here
        // with a NullPointerException when the sheet is first built.
        val cancelButton: TextView = view.findViewById(R.id.cancel_button)
        val confirmButton: TextView = view.findViewById(R.id.confirm_button)
        // 设置取消按钮的点击事件
        cancelButton.setOnClickListener {
            bottomSheetDialog?.dismiss() // 关闭底部弹框
        }
        // 设置确定按钮的点击事件
        confirmButton.setOnClickListener {
            // Leaves the click without effect if the wheel was not found in the layout.
            weekWheelView ?: return@setOnClickListener
            // Reads the label at the wheel's current position through its adapter; getItem returns
            // Any, hence the toString calls below.
            val timeStr = weekWheelView!!.adapter.getItem(weekWheelView!!.currentItem)
            // week is 1 after a tap on the main field and 2 after a tap on the compare field; it
            // picks which TextView receives the chosen label.
            when (week) {
                1 -> {
                    // The label is written verbatim, and the observer later splits this text on 至
                    // into a start and an end, so the wheel's labels have to keep that two-part
                    // shape.
                    binding.tvShowDate.text = timeStr.toString()
                    // weekDate mirrors the main field after each week choice.
                    weekDate = binding.tvShowDate.text.toString()
                    // Refetches with both fields, so the field that was not edited keeps its
                    // earlier week.
                    mViewModel.getBloodLipidData(
                        type,
                        binding.tvShowDate.text.toString(),
                        binding.tvHideDate.text.toString(),
                        id_2
                    )
                }

                else -> {
                    // Any week value other than 1 writes the compare field.
                    binding.tvHideDate.text = timeStr.toString()
                    mViewModel.getBloodLipidData(
                        type,
                        binding.tvShowDate.text.toString(),
                        binding.tvHideDate.text.toString(),
                        id_2
                    )
                }
            }
            bottomSheetDialog?.dismiss() // 关闭底部弹框
        }
    }

    val fomartStr by lazy {
        arrayOf("00:00", "08:00", "16:00", "23:00")
    }

    /**
     * Seven weekday labels, Monday first; in week mode each bar's tooltip label is taken from here
     * by the bar's position in the week.
     */
    val weeker by lazy {
        arrayOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")
    }
    /**
     * One adapter per lipid type, each created lazily on first use in initRecycle and refilled by
     * setAvgInfo whenever a response arrives.
     */
    private val tcAdapter by lazy {
        CompareAdapter()
    }

    private val tgAdapter by lazy {
        CompareAdapter()
    }

    private val hdlAdapter by lazy {
        CompareAdapter()
    }

    private val ldlAdapter by lazy {
        CompareAdapter()
    }

    /**
     * These point at the model and modelCompare lists of the latest response and are assigned in
     * the matching setXChartData, so reading one before the first response throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tcList: MutableList<BloodLipidDataBean.ModelBean>
    private lateinit var tcListCompare: MutableList<BloodLipidDataBean.ModelBean>
    lateinit var tgList: MutableList<BloodLipidDataBean.ModelBean>
    private lateinit var tgListCompare: MutableList<BloodLipidDataBean.ModelBean>
    lateinit var hdlList: MutableList<BloodLipidDataBean.ModelBean>
    private lateinit var hdlListCompare: MutableList<BloodLipidDataBean.ModelBean>
    lateinit var ldlList: MutableList<BloodLipidDataBean.ModelBean>
    private lateinit var ldlListCompare: MutableList<BloodLipidDataBean.ModelBean>

    /**
     * Filled by initTab from mTitles and cleared there first, so a second initTab call does not
     * double the tabs.
     */
    private val mTabEntities = ArrayList<CustomTabEntity>()
    /**
     * Tab order fixes the mode: the tab at position p sets type to p + 1 in onTabSelect.
     */
    private val mTitles =
        arrayOf("日", "周", "月", "年")
    /**
     * Gives the setter the JVM name setId, so Java callers see setId instead of the default setter
     * name.
     */
    @set:JvmName("setId")
    var id_2 = ""
    /**
     * Current mode, shared by the listeners, the observer and the chart builders: 1 day, 2 week, 3
     * month, 4 year, matching the date pattern each branch uses.
     */
    var type = 1
    override fun initData() {
        super.initData()
        // getString returns null when there are no arguments or no id key, and toString on that
        // null yields the four-letter text null, which is then sent as the id.
        id_2 = arguments?.getString("id").toString()
    }

    override fun initView() {
        super.initView()
        // Order matters: initTab only seeds the date strings and tabs, then setTimeSelect fills
        // both TextViews with day-mode dates and creates the pickers that the click listeners
        // dereference with !!.
        initTab()
        initCharts()
        initRecycle()
        setTimeSelect()
        // Each include layout gets its heading here; its chart, list and summary text are filled
        // later by the observer.
        binding.clTc.tvTitle.text = "总胆固醇"
        binding.clTg.tvTitle.text = "甘油三酯"
        binding.clHdl.tvTitle.text = "高密度脂蛋白"
        binding.clLdl.tvTitle.text = "低密度脂蛋白"

        // A main-field tap only opens the selector for the current mode; fetching is left to the
        // picker callbacks and the sheet's confirm button.
        binding.tvShowDate.setOnClickListener {
            when (type) {
                1 -> {
                    // timeSelect is non-null here because setTimeSelect runs in initView before
                    // any click can arrive.
                    timeSelect!!.selectTime(it, "yyyy-MM-dd")
                }

                2 -> {
                    // Set before the sheet opens, so confirm writes to the main field. The wheel
                    // is rebuilt each time, without the current week.
                    week = 1
                    val nowWeeks = HealthDateAndTimeUtils.buildWeekLower26(null).apply { removeAt(0) }
                    weekWheelView?.setAdapter(ArrayWheelAdapter(nowWeeks))
                    // Does nothing if initBottomDialog has not yet built the dialog.
                    bottomSheetDialog?.show()
                }

                3 -> {
                    // Month and year reach their pickers through ?. while day mode uses !!; all of
                    // them rely on setTimeSelect having created the pickers.
                    timeMonthSelect?.selectTimeWithYearMonth(it, "yyyy-MM")

                }

                4 -> {
                    timeYearSelect?.selectTimeWithYear(it, "yyyy")

                }
            }

        }
        // A compare-field tap derives a start calendar from the main picker's selection for day,
        // month and year, rebuilds the compare picker with it and opens it; for week it repoints
        // the shared wheel.
        binding.tvHideDate.setOnClickListener {
            when (type) {
                1 -> {
                    // Starts at now and is overwritten below by a parsed date.
                    val calendarrrrr = Calendar.getInstance()
                    // With no selection yet in the main picker, the compare picker starts at the
                    // compare field's current date; otherwise it starts one day before the main
                    // selection.
                    if (TextUtils.isEmpty(timeSelect!!.selectTime)) {
                        // parse(String) reports text that does not match yyyy-MM-dd by throwing
                        // ParseException, not by returning null.
                        val dateFor = SimpleDateFormat(
                            "yyyy-MM-dd", Locale.getDefault()
                        ).parse(binding.tvHideDate.text.toString())
                        if (dateFor != null) {
                            calendarrrrr.time = dateFor
                        }
                    } else {
                        val dateFor = SimpleDateFormat(
                            "yyyy-MM-dd", Locale.getDefault()
                        ).parse(timeSelect!!.selectTime)
                        if (dateFor != null) {
                            calendarrrrr.time = dateFor
                        }
                        // A main selection of day D makes the compare picker open at D minus one;
                        // Calendar.add rolls back across month and year boundaries.
                        calendarrrrr.add(Calendar.DAY_OF_YEAR, -1)
                    }
                    // The picker is rebuilt on every tap so its starting point follows the latest
                    // main selection; mode 1 is passed as the picker kind.
                    timeSelectCompare!!.createPvTime(
                        requireContext(),
                        calendarrrrr,
                        1
                    ) {
                        // The callback sets day mode again, copies the main field into dayDate and
                        // refetches both days.
                        type = 1
                        dayDate = binding.tvShowDate.text.toString()
                        mViewModel.getBloodLipidData(
                            type,
                            dayDate,
                            binding.tvHideDate.text.toString(),
                            id_2
                        )
                    }
                    // Hands the tapped compare TextView and the day pattern to selectTime.
                    timeSelectCompare!!.selectTime(it, "yyyy-MM-dd")
                }

                2 -> {
                    // Marks the compare field as the target for the sheet's confirm button.
                    week = 2
                    //日期比较
                    val time = binding.tvShowDate.text
                    if (time != null) {
                        // The main week text is expected as start 至 end, and only the start part
                        // is used.
                        val datas = time.split("至")
                        // If the text has no separator, the wheel keeps whatever list it held
                        // before.
                        if (datas.size >= 2) {
                            val showDate = datas[0]
                            // Built without an explicit Locale; parse throws ParseException if the
                            // start part is not yyyy-MM-dd.
                            val format = SimpleDateFormat("yyyy-MM-dd")
                            // 解析日期字符串为Date对象
                            val showDateFor = HealthDateAndTimeUtils.buildWeekLower26(format.parse(showDate))
                            // The compare wheel lists what buildWeekLower26 returns for the main
                            // week's start date, while the main-field tap passes null and drops
                            // the first item.
                            weekWheelView?.setAdapter(ArrayWheelAdapter(showDateFor))
                        }
                    }
                    // Shown whether or not the wheel was repointed above.
                    bottomSheetDialog?.show()

                }

                3 -> {
                    val calendarrrrr = Calendar.getInstance()
                    // The day-mode rule at month granularity: with no main selection, start at the
                    // compare field's month, otherwise one month before the main month.
                    if (TextUtils.isEmpty(timeMonthSelect!!.selectTime)) {
                        val dateFor = SimpleDateFormat(
                            "yyyy-MM", Locale.getDefault()
                        ).parse(binding.tvHideDate.text.toString())
                        if (dateFor != null) {
                            calendarrrrr.time = dateFor
                        }
                    } else {
                        val dateFor = SimpleDateFormat(
                            "yyyy-MM", Locale.getDefault()
                        ).parse(timeMonthSelect!!.selectTime)

                        if (dateFor != null) {
                            calendarrrrr.time = dateFor
                        }
                        // Calendar.MONTH is zero-based, so 0 is January: a main selection of
                        // January of year Y moves to year Y - 1 with month index 11, December.
                        if (calendarrrrr.get(Calendar.MONTH) == 0) {
                            // 减去一年
                            calendarrrrr.add(Calendar.YEAR, -1)
                            // 设置为12月
                            calendarrrrr.set(Calendar.MONTH, 11)
                        } else {
                            // 减去一个月
                            calendarrrrr.add(Calendar.MONTH, -1)
                        }
                    }

                    // Rebuilt on each tap with the derived month and mode 3.
                    timeMonthSelectCompare!!.createPvTime(
                        requireContext(),
                        calendarrrrr,
                        3
                    ) {
                        // The callback sets month mode again, copies the compare field into
                        // mouthDate and refetches.
                        type = 3
                        mouthDate = binding.tvHideDate.text.toString()
                        mViewModel.getBloodLipidData(
                            type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(),
                            id_2
                        )
                    }
                    // Opens on the tapped view with the year-month pattern.
                    timeMonthSelectCompare!!.selectTimeWithYearMonth(it, "yyyy-MM")
                }

                4 -> {
                    val calendarrrr = Calendar.getInstance()
                    // Year mode: start at the compare field's year when the main picker has no
                    // selection, otherwise one year before the main year.
                    if (TextUtils.isEmpty(timeYearSelect!!.selectTime)) {
                        val dateFor = SimpleDateFormat(
                            "yyyy", Locale.getDefault()
                        ).parse(binding.tvHideDate.text.toString())
                        if (dateFor != null) {
                            calendarrrr.time = dateFor
                        }
                    } else {
                        val dateFor = SimpleDateFormat(
                            "yyyy", Locale.getDefault()
                        ).parse(timeYearSelect!!.selectTime)

                        if (dateFor != null) {
                            calendarrrr.time = dateFor
                        }
                        // A main selection of year Y opens the compare picker at Y - 1.
                        calendarrrr.add(Calendar.YEAR, -1)
                    }
                    // Rebuilt with mode 4; this callback stores no date text before it refetches.
                    timeYearSelectCompare!!.createPvTime(
                        requireContext(),
                        calendarrrr,
                        4
                    ) {
                        type = 4
                        mViewModel.getBloodLipidData(
                            type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(),
                            id_2
                        )
                    }
                    timeYearSelectCompare!!.selectTimeWithYear(it, "yyyy")
                }
            }
        }
        // Builds the week sheet once; the click handlers above reach it only through ?., so they
        // do nothing while it is absent.
        initBottomDialog()
        // The initial request is in day mode, with yesterday as main and the day before as
        // compare, matching the texts setTimeSelect set.
        mViewModel.getBloodLipidData(
            type,
            SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-1)),
            SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-2)),
            id_2
        )
    }


    /**
     * Fills both fields with day-mode defaults and creates all six pickers, each main one carrying
     * a callback that sets type and refetches. End dates keep the main pickers at yesterday, the
     * previous month and the current year, and the month and year compare pickers one step further
     * back.
     */
    private fun setTimeSelect() {
        val calendarrr = Calendar.getInstance()
        // getdateMunise(-1) is this moment one day back, so the main day picker starts and ends at
        // yesterday.
        calendarrr.time = getdateMunise(-1)
        binding.tvShowDate.text =
            SimpleDateFormat("yyyy-MM-dd").format(calendarrr.time).toString()
        binding.tvHideDate.text =
            SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-2)).toString()

        timeSelect = TimeSelectCompare()

        // The main day picker starts at yesterday; its callback copies the main field into dayDate
        // and refetches.
        timeSelect!!.createPvTime(
            requireContext(),
            calendarrr,
            1
        ) {
            type = 1
            dayDate = binding.tvShowDate.text.toString()
            mViewModel.getBloodLipidData(
                type,
                dayDate,
                binding.tvHideDate.text.toString(),
                id_2
            )
        }
        // Kotlin turns this index assignment into startDate.set(1922, 1, 1); on a Calendar that is
        // year, zero-based month and day of month.
        timeSelect!!.startDate[1922, 1] = 1
        // endDate is the same Calendar object that was passed to createPvTime, not a copy, so
        // changing one changes the other.
        timeSelect!!.endDate = calendarrr
        // Created without createPvTime; that call happens on the first compare-field tap in day
        // mode.
        timeSelectCompare = TimeSelectCompare()
        // Starts at now and is stepped back to the previous month below.
        val calendarMonth = Calendar.getInstance()
        val mouthFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        mouthFormat.format(calendarMonth.time)
        // January, index 0, becomes December of the previous year; any other month steps back by
        // one.
        if (calendarMonth.get(Calendar.MONTH) == 0) {
            // 减去一年
            calendarMonth.add(Calendar.YEAR, -1)
            // 设置为12月
            calendarMonth.set(Calendar.MONTH, 11)
        } else {
            // 减去一个月
            calendarMonth.add(Calendar.MONTH, -1)
        }
        timeMonthSelect = TimeSelectCompare()
        // The main month picker starts at the previous month; after refetching, its callback also
        // calls selectTimeWithYearMonth on the main field.
        timeMonthSelect!!.createPvTime(
            requireContext(),
            calendarMonth,
            3
        ) {
            type = 3
            mouthDate = binding.tvHideDate.text.toString()
            mViewModel.getBloodLipidData(
                type,
                binding.tvShowDate.text.toString(),
                binding.tvHideDate.text.toString(),
                id_2
            )
            timeMonthSelect?.selectTimeWithYearMonth(binding.tvShowDate, "yyyy-MM")

        }
        // These become startDate.set(1, 1922) and set(2, 1); among the Calendar field constants, 1
        // is YEAR and 2 is MONTH.
        timeMonthSelect!!.startDate[1] = 1922
        timeMonthSelect!!.startDate[2] = 1
        // A clone, because calendarMonth is moved back another month just below, and sharing the
        // object would move this end date with it.
        timeMonthSelect!!.endDate = calendarMonth.clone() as Calendar

        // Now two months before the current month; it becomes the end date of the compare month
        // picker.
        calendarMonth.add(Calendar.MONTH, -1)
        timeMonthSelectCompare = TimeSelectCompare()
        timeMonthSelectCompare!!.startDate[1] = 1922
        timeMonthSelectCompare!!.startDate[2] = 1
        // Assigned without cloning, since this is the last use of calendarMonth.
        timeMonthSelectCompare!!.endDate = calendarMonth


        // The current time; the main year picker starts here, and the calendar is then stepped
        // back one year for the compare picker.
        val calendarrrr = Calendar.getInstance()
        val yearFormat = SimpleDateFormat("yyyy", Locale.getDefault())
        val lastYear = yearFormat.format(calendarrrr.time)
        String.format(lastYear, calendarrrr.time)
        timeYearSelect = TimeSelectCompare()
        // The main year picker's callback stores the compare field text in mouthDate, refetches,
        // and then calls selectTimeWithYear on the main field.
        timeYearSelect!!.createPvTime(
            requireContext(),
            calendarrrr,
            4
        ) {
            type = 4
            mouthDate = binding.tvHideDate.text.toString()
            mViewModel.getBloodLipidData(
                type,
                binding.tvShowDate.text.toString(),
                binding.tvHideDate.text.toString(),
                id_2
            )
            timeYearSelect?.selectTimeWithYear(binding.tvShowDate, "yyyy")

        }
        timeYearSelect!!.startDate[1] = 1922
        // Cloned before the add below, so the main year picker keeps the current year as its end.
        timeYearSelect!!.endDate = calendarrrr.clone() as Calendar
        timeYearSelectCompare = TimeSelectCompare()
        // Now the previous year, used as both start and end for the compare year picker.
        calendarrrr.add(Calendar.YEAR, -1)
        // The compare year picker gets createPvTime here as well as on every compare tap.
        timeYearSelectCompare!!.createPvTime(
            requireContext(),
            calendarrrr,
            4
        ) {
            type = 4
            mViewModel.getBloodLipidData(
                type,
                binding.tvShowDate.text.toString(),
                binding.tvHideDate.text.toString(),
                id_2
            )
        }
        timeYearSelectCompare!!.startDate[1] = 1922
        timeYearSelectCompare!!.endDate = calendarrrr
    }

    /**
     * Returns this moment shifted by dateNumber days; -1 gives yesterday at the current time of
     * day, and add rolls over the ends of months and years.
     */
    private fun getdateMunise(dateNumber: Int): Date {
        val calendarr = Calendar.getInstance()
        calendarr.add(Calendar.DAY_OF_YEAR, dateNumber)
        val date = calendarr.time
        return date
    }


    /**
     * Turns an HH:mm string into a 10-minute slot: 08:30 gives (8 * 60 + 30) / 10 = 51 and 23:50
     * gives 143. A string without a colon throws IndexOutOfBoundsException, and non-digits throw
     * NumberFormatException.
     */
    fun convertTimeToIndex(time: String): Int {
        val parts = time.split(":")
        val hours = parts[0].toInt()
        val minutes = parts[1].toInt()
        val totalMinutes = hours * 60 + minutes
        return totalMinutes / 10
    }

    /**
     * Splits a series into runs of points whose uaValue is not NaN; a NaN only closes the current
     * run, so [1, NaN, NaN, 2, 3] gives [[1], [2, 3]], and an empty or all-NaN list gives no runs.
     */
    fun splitDataIntoSegments(dataList: List<ModelCompare>): List<List<ModelCompare>> {
        val segmentsCompare: MutableList<List<ModelCompare>> = mutableListOf()
        var semgentCompare: MutableList<ModelCompare> = mutableListOf()
        for (item in dataList) {
            if (!item.uaValue.isNaN()) {
                semgentCompare.add(item)
            } else if (semgentCompare.isNotEmpty()) {
                segmentsCompare.add(semgentCompare)
                semgentCompare = mutableListOf()
            }
        }
        // Keeps the last run when the series does not end with NaN.
        if (semgentCompare.isNotEmpty()) {
            segmentsCompare.add(semgentCompare)
        }
        return segmentsCompare

    }

    /**
     * Appends a one-point 00:00 segment when the first segment does not start at 00:00, then a
     * one-point 23:50 segment when the last segment does not end at 23:50. The last segment is
     * read after the first append, so a first time of 01:00 appends both; an empty list or an
     * empty first segment throws IndexOutOfBoundsException.
     */
    private fun checkData(segmentsCompare: MutableList<List<ModelCompare>>): MutableList<List<ModelCompare>> {
        if (segmentsCompare[0][0].time != "00:00") {
            val data0 = mutableListOf<ModelCompare>()
            data0.add(ModelCompare("00:00", 0f))
            segmentsCompare.add(data0)
        }
        if (segmentsCompare[segmentsCompare.size - 1][segmentsCompare[segmentsCompare.size - 1].size - 1].time != "23:50") {
            val list230 = mutableListOf<ModelCompare>()
            list230.add(ModelCompare("23:50", 0f))
            segmentsCompare.add(list230)
        }
        return segmentsCompare
    }


    /** ------------------------------------------------   init data  ----------------------------------*/
    override fun observer() {
        // Observed with the fragment as lifecycle owner; each response redraws all four sections
        // and their summary texts.
        mViewModel.dataLive.observe(this) {
            // Elvis binds tighter than ||, so the reshaping runs when either series is non-empty
            // and the device runs API 26 or later; otherwise the raw lists go straight to the
            // charts.
            if ((it.data?.model?.isNotEmpty() ?: false || it.data?.modelCompare?.isNotEmpty() == true) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //  主要数据的处理
                when (type) {
                    1 -> {
                        // 一日的数据
                        it.data?.model = it.data!!.mapDataToTime(it.data!!.model)
                        it.data?.modelCompare = it.data!!.mapDataToTime(it.data!!.modelCompare)

                    }

                    2 -> {
                        // 一周的数据
                        val showDate = binding.tvShowDate.text.toString().split("至")
                        // Both fields must hold a start 至 end pair here; text without the
                        // separator makes index 1 throw IndexOutOfBoundsException.
                        val startDateShow = showDate[0]
                        val endDateShow = showDate[1]
                        // Each series is filled with its own week's start and end: the main series
                        // from the main field, the compare series from the compare field.
                        it.data?.model = it.data!!.fillMissingData(
                            it.data!!.model,
                            startDateShow,
                            endDateShow
                        )
                        val compareDate = binding.tvHideDate.text.toString().split("至")
                        val startDateHide = compareDate[0]
                        val endDateHide = compareDate[1]
                        it.data?.modelCompare = it.data!!.fillMissingData(
                            it.data!!.modelCompare,
                            startDateHide,
                            endDateHide
                        )
                    }

                    // Month mode passes each series with its own field's yyyy-MM text; the chart
                    // builders pad whichever list comes out shorter.
                    3 -> {
                        // 一个月的数据
                        it.data?.model = it.data!!.fillMissingData(
                            it.data!!.model,
                            binding.tvShowDate.text.toString()
                        )
                        it.data?.modelCompare = it.data!!.fillMissingData(
                            it.data!!.modelCompare,
                            binding.tvHideDate.text.toString()
                        )
                    }

                    // Year mode passes only the series.
                    4 -> {
                        it.data?.model = it.data!!.fillMissingData(
                            it.data!!.model
                        )
                        it.data?.modelCompare = it.data!!.fillMissingData(
                            it.data!!.modelCompare
                        )
                    }
                }


            }

            // 总胆固醇图表所处理的数据
            setTCChartData(it.data!!)
            // 甘油三酯图表所处理的数据
            setTGChartData(it.data!!)
            // 高密度脂蛋白图表所处理的数据
            setHDLChartData(it.data!!)
            // 低密度脂蛋白图表所处理的数据
            setLDLChartData(it.data!!)
            //tc的内嵌div组件
            binding.clTc.comprehensiveContent.text = it.data?.tcContent
            //Tg的内敛div组件
            binding.clTg.comprehensiveContent.text = it.data?.tgContent
            // hdl的内敛div组件
            binding.clHdl.comprehensiveContent.text = it.data?.hdlContent
            // ldl的内敛div组件
            binding.clLdl.comprehensiveContent.text = it.data?.ldlContent
            // 总的结论的div组件
            binding.comprehensiveBlContent.text = it.data?.comprehensiveContent
        }
    }

    /**
     * The last chosen day, week, month and year texts; initTab seeds day, month and year from
     * today, and the pickers and the sheet update some of them.
     */
    var dayDate = ""
    var weekDate = ""
    var mouthDate = ""
    var yearDate = ""
    /**
     * Seeds the date strings and builds the four mode tabs; each tab selection resets both fields
     * to that mode's defaults and refetches.
     */
    private fun initTab() {
        /** --------------------------- tabLayout -------------------------------- */
        val date = Date()
        dayDate = TimeUtils.date2String(date, "yyyy-MM-dd")
        mouthDate = TimeUtils.date2String(date, "yyyy-MM")
        yearDate = TimeUtils.date2String(date, "yyyy")

        mTabEntities.clear()
        for (title in mTitles) {
            // Both icon slots use the same system drawable.
            mTabEntities.add(TabEntity(title, android.R.drawable.ic_delete, android.R.drawable.ic_delete))
        }
        val commonTabLayout = binding.commonTabLayout
        commonTabLayout.setTabData(mTabEntities)
        commonTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Sets currentTab by hand before branching on the position.
                binding.commonTabLayout.currentTab = position
                when (position) {
                    0 -> {
                        // Day tab: yesterday against the day before, as in setTimeSelect.
                        type = 1
                        binding.showTitle.text = "选择日期"
                        binding.hideTitle.text = "对比日期"
                        binding.tvShowDate.text =
                            SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-1)).toString()
                        binding.tvHideDate.text =
                            SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-2)).toString()
                        mViewModel.getBloodLipidData(
                            type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(),
                            id_2
                        )
                    }

                    1 -> {
                        // Week tab: ranges 1 and 2 from getPreviousWeekDateRange; the observer
                        // later splits these texts on 至.
                        type = 2
                        binding.showTitle.text = "选择周"
                        binding.hideTitle.text = "对比周"
                        binding.tvShowDate.text =
                            HealthDateAndTimeUtils.getPreviousWeekDateRange(1)
                        binding.tvHideDate.text =
                            HealthDateAndTimeUtils.getPreviousWeekDateRange(2)
                        mViewModel.getBloodLipidData(
                            type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(),
                            id_2
                        )
                    }

                    2 -> {
                        // Month tab: the texts are set first and type after them, both before the
                        // fetch that reads them.
                        binding.showTitle.text = "选择月"
                        binding.hideTitle.text = "对比月"
                        binding.tvShowDate.text =
                            HealthDateAndTimeUtils.getPreviousMonthDateRange(1)
                        binding.tvHideDate.text =
                            HealthDateAndTimeUtils.getPreviousMonthDateRange(2)
                        type = 3
                        mViewModel.getBloodLipidData(
                            type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(),
                            id_2
                        )
                    }

                    3 -> {
                        // Year tab: main is yearDate, seeded in initTab, and compare is the year
                        // before now.
                        val calendar22 = Calendar.getInstance()
                        calendar22.add(Calendar.YEAR, -1)
                        val yearFormat = SimpleDateFormat("yyyy", Locale.getDefault())
                        val previousYearDate = yearFormat.format(calendar22.time)
                        binding.tvShowDate.text = yearDate
                        binding.tvHideDate.text = previousYearDate.toString()
                        type = 4
                        mViewModel.getBloodLipidData(
                            type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(),
                            id_2
                        )
                    }
                }
            }

            // Reselecting the current tab does nothing.
            override fun onTabReselect(position: Int) {}
        })
    }

    /**
     * Bar entries for the main and compare series, cleared and rebuilt on each response.
     */
    private var tcBarValue = ArrayList<BarEntry>()
    private var tcBarValueCompare = ArrayList<BarEntry>()
    /**
     * Builds the TC chart: it refreshes the TC list, pads month series to equal length, turns each
     * pair of points into BarEntry objects with x counting from 0, and draws both series between a
     * shared minimum and maximum.
     */
    private fun setTCChartData(valueData: BloodLipidDataBean) {
        setAvgInfo(valueData, dataType = BloodFatType.Tc)
        // The cast makes no copy, so tcList is whatever object model returns, and month padding
        // here adds to that list.
        tcList = valueData.model as MutableList
        tcListCompare = valueData.modelCompare as MutableList
        tcBarValue.clear()
        tcBarValueCompare.clear()
        // Indices of the longer list, highest first, computed before padding, so in month mode
        // they already cover the padded length; the entry index size - 1 - dataIndex then runs 0,
        // 1, 2 upward.
        val indices = if (tcList.size < tcListCompare.size) {
            tcListCompare.indices.reversed()
        } else {
            tcList.indices.reversed()
        }
        // 特别处理月的数据
        if (type == 3) {
            // With 28 main days against 31 compare days, diff is 3, and the loop appends zero
            // points at positions 28, 29 and 30, each taking the time of the compare point at that
            // position.
            val diff = tcListCompare.size - tcList.size
            if (diff > 0) {
                for (i in 1..diff) {
                    // tcList.size grows by one on each pass, so each new point copies the next
                    // compare time.
                    tcList.add(
                        tcList.size, BloodLipidDataBean.ModelBean(
                            0f, 0f, 0f, 0f,
                            tcListCompare[tcList.size].time
                        )
                    )
                }
            } else if (diff < 0) {
                // 1..0 - diff runs -diff times and pads the compare list the same way from the
                // main list's times.
                for (i in 1..0 - diff) {
                    tcListCompare.add(
                        tcListCompare.size,
                        BloodLipidDataBean.ModelBean(
                            0f,
                            0f,
                            0f,
                            0f,
                            tcList[tcListCompare.size].time
                        )
                    )
                }
            }
        }

        for (dataIndex in indices) {
            when (type) {
                1 -> {
                    // Tooltip payload: time label, the constant 0, the main value and the compare
                    // value, all as strings; it is built before the NaN swap below, so a zero
                    // reading shows as 0.0.
                    val date = ArrayList<String>().apply {
                        add(tcList[tcList.size - 1 - dataIndex].time)
                        add("0")
                        add(tcList[tcList.size - 1 - dataIndex].tc.toString())
                        add(tcListCompare[tcListCompare.size - 1 - dataIndex].tc.toString())
                    }
                    // Day mode only: a zero reading is overwritten with NaN in the list itself
                    // before the entry reads it.
                    val tc = if (tcList[tcList.size - 1 - dataIndex].tc == 0f) {
                        tcList[tcList.size - 1 - dataIndex].tc = Float.NaN
                        tcList[tcList.size - 1 - dataIndex].tc
                    } else {
                        tcList[tcList.size - 1 - dataIndex].tc
                    }
                    // x is the point's position from the start; the payload goes into BarEntry's
                    // data slot.
                    tcBarValue.add(
                        BarEntry(
                            (tcList.size - 1 - dataIndex).toFloat(),
                            tcList[tcList.size - 1 - dataIndex].tc, date
                        )
                    )

                    // The same zero-to-NaN swap for the compare point.
                    val tcCompare =
                        if (tcListCompare[tcListCompare.size - 1 - dataIndex].tc == 0f) {
                            tcListCompare[tcListCompare.size - 1 - dataIndex].tc = Float.NaN
                            tcListCompare[tcListCompare.size - 1 - dataIndex].tc
                        } else {
                            tcListCompare[tcListCompare.size - 1 - dataIndex].tc
                        }
                    tcBarValueCompare.add(
                        BarEntry(
                            (tcListCompare.size - 1 - dataIndex).toFloat(),
                            tcListCompare[tcListCompare.size - 1 - dataIndex].tc, date
                        )
                    )

                }

                // Week labels come from weeker by position: in a 7-point list, dataIndex 6 gives
                // weeker[0], the first weekday, at x 0.
                2 -> {
                    val date = ArrayList<String>().apply {
                        add(weeker[weeker.size - dataIndex - 1])
                        add("0")
                        add(tcList[tcList.size - 1 - dataIndex].tc.toString())
                        add(tcListCompare[tcListCompare.size - 1 - dataIndex].tc.toString())
                    }

                    tcBarValue.add(
                        BarEntry(
                            (tcList.size - 1 - dataIndex).toFloat(),
                            tcList[tcList.size - 1 - dataIndex].tc, date
                        )
                    )

                    tcBarValueCompare.add(
                        BarEntry(
                            (tcListCompare.size - 1 - dataIndex).toFloat(),
                            tcListCompare[tcListCompare.size - 1 - dataIndex].tc, date
                        )
                    )
                }

                // Month and year modes use the point's own time as the label and keep zeros as
                // zeros.
                3 -> {

                    val date = ArrayList<String>().apply {
                        add(tcList[tcList.size - 1 - dataIndex].time)
                        add("0")
                        add(tcList[tcList.size - 1 - dataIndex].tc.toString())
                        add(tcListCompare[tcListCompare.size - 1 - dataIndex].tc.toString())
                    }

                    tcBarValue.add(
                        BarEntry(
                            (tcList.size - 1 - dataIndex).toFloat(),
                            tcList[tcList.size - 1 - dataIndex].tc, date
                        )
                    )
                    tcBarValueCompare.add(
                        BarEntry(
                            (tcListCompare.size - 1 - dataIndex).toFloat(),
                            tcListCompare[tcListCompare.size - 1 - dataIndex].tc, date
                        )
                    )
                }

                4 -> {
                    val date = ArrayList<String>().apply {
                        add(tcList[tcList.size - 1 - dataIndex].time)
                        add("0")
                        add(tcList[tcList.size - 1 - dataIndex].tc.toString())
                        add(tcListCompare[tcListCompare.size - 1 - dataIndex].tc.toString())
                    }

                    tcBarValue.add(
                        BarEntry(
                            (tcList.size - 1 - dataIndex).toFloat(),
                            tcList[tcList.size - 1 - dataIndex].tc, date
                        )
                    )
                    tcBarValueCompare.add(
                        BarEntry(
                            (tcListCompare.size - 1 - dataIndex).toFloat(),
                            tcListCompare[tcListCompare.size - 1 - dataIndex].tc, date
                        )
                    )
                }
            }


        }

        /** ---------------------------------------------  tcchart  -------------------------*/
        binding.clTc.mBarChart.clear()
        // The axis range spans both series: getBloodLipidMix takes the two TC minima and
        // getBloodLipidMax the two maxima.
        val minMin = BloodLipidGetMinMaxChart.getBloodLipidMix(
            valueData.value.minTc,
            valueData.valueCompare.minTc
        )//获取最小值
        val maxMAx = BloodLipidGetMinMaxChart.getBloodLipidMax(
            valueData.value.maxTc,
            valueData.valueCompare.maxTc
        )//获取最大值
        //设置数据
        BaseChartInitUtils.initBarChartTwo(
            requireContext(),
            binding.clTc.mBarChart,
            minMin,
            maxMAx,
            tcBarValue,
            tcBarValueCompare,
            ICompareMarkView.MarkPage.BloodFilip, "mmol/L", type, 1.0f
        )

    }

    /**
     * TG entries, playing the same role as the TC ones.
     */
    var tgBarValue = ArrayList<BarEntry>()
    var tgBarValueCompare = ArrayList<BarEntry>()
    /**
     * The steps of setTCChartData, applied to the tg field of the same response.
     */
    private fun setTGChartData(valueData: BloodLipidDataBean) {
        setAvgInfo(valueData, dataType = BloodFatType.Tg)
        // If model returns the same list object that setTCChartData padded, diff is 0 here in
        // month mode.
        tgList = valueData.model as MutableList
        tgListCompare = valueData.modelCompare as MutableList
        tgBarValue.clear()
        tgBarValueCompare.clear()
        val indices = if (tgList.size < tgListCompare.size) {
            tgListCompare.indices.reversed()
        } else {
            tgList.indices.reversed()
        }
        // 特别处理月的数据

        if (type == 3) {
            val diff = tgListCompare.size - tgList.size
            if (diff > 0) {
                for (i in 1..diff) {
                    tgList.add(
                        tgList.size, BloodLipidDataBean.ModelBean(
                            0f, 0f, 0f, 0f,
                            tgListCompare[tgList.size].time
                        )
                    )
                }
            } else if (diff < 0) {
                for (i in 1..0 - diff) {
                    tgListCompare.add(
                        tgListCompare.size,
                        BloodLipidDataBean.ModelBean(
                            0f,
                            0f,
                            0f,
                            0f,
                            tgList[tgListCompare.size].time
                        )
                    )
                }
            }
        }

        for (dataIndex in indices) {
            when (type) {
                1 -> {
                    val date = ArrayList<String>().apply {
                        add(tgList[tgList.size - 1 - dataIndex].time)
                        add("0")
                        add(tgList[tgList.size - 1 - dataIndex].tg.toString())
                        add(tgListCompare[tgListCompare.size - 1 - dataIndex].tg.toString())
                    }
                    // Zero TG readings become NaN in place, as for TC; only the tg field is
                    // written, so the other fields of the same point keep their values.
                    val tc = if (tgList[tgList.size - 1 - dataIndex].tg == 0f) {
                        tgList[tgList.size - 1 - dataIndex].tg = Float.NaN
                        tgList[tgList.size - 1 - dataIndex].tg
                    } else {
                        tgList[tgList.size - 1 - dataIndex].tg
                    }
                    tgBarValue.add(
                        BarEntry(
                            (tgList.size - 1 - dataIndex).toFloat(),
                            tgList[tgList.size - 1 - dataIndex].tg, date
                        )
                    )

                    val tcCompare =
                        if (tgListCompare[tgListCompare.size - 1 - dataIndex].tg == 0f) {
                            tgListCompare[tgListCompare.size - 1 - dataIndex].tg = Float.NaN
                            tgListCompare[tgListCompare.size - 1 - dataIndex].tg
                        } else {
                            tgListCompare[tgListCompare.size - 1 - dataIndex].tg
                        }
                    tgBarValueCompare.add(
                        BarEntry(
                            (tgListCompare.size - 1 - dataIndex).toFloat(),
                            tgListCompare[tgListCompare.size - 1 - dataIndex].tg, date
                        )
                    )
                }

                2 -> {
                    val date = ArrayList<String>().apply {
                        // Weekday label by position, as in the TC chart.
                        add(weeker[weeker.size - dataIndex - 1])
                        add("0")
                        add(tgList[tgList.size - 1 - dataIndex].tg.toString())
                        add(tgListCompare[tgListCompare.size - 1 - dataIndex].tg.toString())
                    }

                    tgBarValue.add(
                        BarEntry(
                            (tgList.size - 1 - dataIndex).toFloat(),
                            tgList[tgList.size - 1 - dataIndex].tg, date
                        )
                    )

                    tgBarValueCompare.add(
                        BarEntry(
                            (tgListCompare.size - 1 - dataIndex).toFloat(),
                            tgListCompare[tgListCompare.size - 1 - dataIndex].tg, date
                        )
                    )
                }

                3 -> {

                    val date = ArrayList<String>().apply {
                        add(tgList[tgList.size - 1 - dataIndex].time)
                        add("0")
                        add(tgList[tgList.size - 1 - dataIndex].tg.toString())
                        add(tgListCompare[tgListCompare.size - 1 - dataIndex].tg.toString())
                    }

                    tgBarValue.add(
                        BarEntry(
                            (tgList.size - 1 - dataIndex).toFloat(),
                            tgList[tgList.size - 1 - dataIndex].tg, date
                        )
                    )
                    tgBarValueCompare.add(
                        BarEntry(
                            (tgListCompare.size - 1 - dataIndex).toFloat(),
                            tgListCompare[tgListCompare.size - 1 - dataIndex].tg, date
                        )
                    )
                }

                4 -> {
                    val date = ArrayList<String>().apply {
                        add(tgList[tgList.size - 1 - dataIndex].time)
                        add("0")
                        add(tgList[tgList.size - 1 - dataIndex].tg.toString())
                        add(tgListCompare[tgListCompare.size - 1 - dataIndex].tg.toString())
                    }

                    tgBarValue.add(
                        BarEntry(
                            (tgList.size - 1 - dataIndex).toFloat(),
                            tgList[tgList.size - 1 - dataIndex].tg, date
                        )
                    )
                    tgBarValueCompare.add(
                        BarEntry(
                            (tgListCompare.size - 1 - dataIndex).toFloat(),
                            tgListCompare[tgListCompare.size - 1 - dataIndex].tg, date
                        )
                    )
                }
            }


        }

        /** ---------------------------------------------  tgchart  -------------------------*/
        binding.clTg.mBarChart.clear()
        // TG axis range from the TG extremes of both series.
        val minMin = BloodLipidGetMinMaxChart.getBloodLipidMix(
            valueData.value.minTg,
            valueData.valueCompare.minTg
        )//获取最小值
        val maxMAx = BloodLipidGetMinMaxChart.getBloodLipidMax(
            valueData.value.maxTg,
            valueData.valueCompare.maxTg
        )//获取最大值
        //设置数据
        BaseChartInitUtils.initBarChartTwo(
            requireContext(),
            binding.clTg.mBarChart,
            minMin,
            maxMAx,
            tgBarValue,
            tgBarValueCompare,
            ICompareMarkView.MarkPage.BloodFilip, "mmol/L", type, 1.0f
        )
    }

    /**
     * Scales an x count by scalePercent: 30 gives 30 * 0.13333334, about 4.0.
     */
    private fun scaleNum(xCount: Int): Float {
        return xCount * scalePercent
    }

    var hdlBarValue = ArrayList<BarEntry>()
    var hdlBarValueCompare = ArrayList<BarEntry>()
    /**
     * The HDL chart, built with the same steps and the same payload layout as the TC chart.
     */
    private fun setHDLChartData(valueData: BloodLipidDataBean) {
        setAvgInfo(valueData, dataType = BloodFatType.Hdl)
        hdlList = valueData.model as MutableList
        hdlListCompare = valueData.modelCompare as MutableList
        hdlBarValue.clear()
        hdlBarValueCompare.clear()
        val indices = if (hdlList.size < hdlListCompare.size) {
            hdlListCompare.indices.reversed()
        } else {
            hdlList.indices.reversed()
        }
        // 特别处理月的数据

        if (type == 3) {
            val diff = hdlListCompare.size - hdlList.size
            if (diff > 0) {
                for (i in 1..diff) {
                    hdlList.add(
                        hdlList.size, BloodLipidDataBean.ModelBean(
                            0f, 0f, 0f, 0f,
                            hdlListCompare[hdlList.size].time
                        )
                    )
                }
            } else if (diff < 0) {
                for (i in 1..0 - diff) {
                    hdlListCompare.add(
                        hdlListCompare.size,
                        BloodLipidDataBean.ModelBean(
                            0f,
                            0f,
                            0f,
                            0f,
                            hdlList[hdlListCompare.size].time
                        )
                    )
                }
            }
        }

        for (dataIndex in indices) {
            when (type) {
                1 -> {
                    val date = ArrayList<String>().apply {
                        add(hdlList[hdlList.size - 1 - dataIndex].time)
                        add("0")
                        add(hdlList[hdlList.size - 1 - dataIndex].hdl.toString())
                        add(hdlListCompare[hdlListCompare.size - 1 - dataIndex].hdl.toString())
                    }
                    // In day mode, zero HDL readings become NaN in place.
                    val tc = if (hdlList[hdlList.size - 1 - dataIndex].hdl == 0f) {
                        hdlList[hdlList.size - 1 - dataIndex].hdl = Float.NaN
                        hdlList[hdlList.size - 1 - dataIndex].hdl
                    } else {
                        hdlList[hdlList.size - 1 - dataIndex].hdl
                    }
                    hdlBarValue.add(
                        BarEntry(
                            (hdlList.size - 1 - dataIndex).toFloat(),
                            hdlList[hdlList.size - 1 - dataIndex].hdl, date
                        )
                    )

                    val tcCompare =
                        if (hdlListCompare[hdlListCompare.size - 1 - dataIndex].hdl == 0f) {
                            hdlListCompare[hdlListCompare.size - 1 - dataIndex].hdl = Float.NaN
                            hdlListCompare[hdlListCompare.size - 1 - dataIndex].hdl
                        } else {
                            hdlListCompare[hdlListCompare.size - 1 - dataIndex].hdl
                        }
                    hdlBarValueCompare.add(
                        BarEntry(
                            (hdlListCompare.size - 1 - dataIndex).toFloat(),
                            hdlListCompare[hdlListCompare.size - 1 - dataIndex].hdl, date
                        )
                    )
                }

                2 -> {
                    val date = ArrayList<String>().apply {
                        // Weekday label by position, as in the TC chart.
                        add(weeker[weeker.size - dataIndex - 1])
                        add("0")
                        add(hdlList[hdlList.size - 1 - dataIndex].hdl.toString())
                        add(hdlListCompare[hdlListCompare.size - 1 - dataIndex].hdl.toString())
                    }

                    hdlBarValue.add(
                        BarEntry(
                            (hdlList.size - 1 - dataIndex).toFloat(),
                            hdlList[hdlList.size - 1 - dataIndex].hdl, date
                        )
                    )

                    hdlBarValueCompare.add(
                        BarEntry(
                            (hdlListCompare.size - 1 - dataIndex).toFloat(),
                            hdlListCompare[hdlListCompare.size - 1 - dataIndex].hdl, date
                        )
                    )
                }

                3 -> {

                    val date = ArrayList<String>().apply {
                        add(hdlList[hdlList.size - 1 - dataIndex].time)
                        add("0")
                        add(hdlList[hdlList.size - 1 - dataIndex].hdl.toString())
                        add(hdlListCompare[hdlListCompare.size - 1 - dataIndex].hdl.toString())
                    }

                    hdlBarValue.add(
                        BarEntry(
                            (hdlList.size - 1 - dataIndex).toFloat(),
                            hdlList[hdlList.size - 1 - dataIndex].hdl, date
                        )
                    )
                    hdlBarValueCompare.add(
                        BarEntry(
                            (hdlListCompare.size - 1 - dataIndex).toFloat(),
                            hdlListCompare[hdlListCompare.size - 1 - dataIndex].hdl, date
                        )
                    )
                }

                4 -> {
                    val date = ArrayList<String>().apply {
                        add(hdlList[hdlList.size - 1 - dataIndex].time)
                        add("0")
                        add(hdlList[hdlList.size - 1 - dataIndex].hdl.toString())
                        add(hdlListCompare[hdlListCompare.size - 1 - dataIndex].hdl.toString())
                    }

                    hdlBarValue.add(
                        BarEntry(
                            (hdlList.size - 1 - dataIndex).toFloat(),
                            hdlList[hdlList.size - 1 - dataIndex].hdl, date
                        )
                    )
                    hdlBarValueCompare.add(
                        BarEntry(
                            (hdlListCompare.size - 1 - dataIndex).toFloat(),
                            hdlListCompare[hdlListCompare.size - 1 - dataIndex].hdl, date
                        )
                    )
                }
            }


        }

        /** ---------------------------------------------  hdlchart  -------------------------*/
        binding.clHdl.mBarChart.clear()
        // HDL axis range from the HDL extremes of both series.
        val minMin = BloodLipidGetMinMaxChart.getBloodLipidMix(
            valueData.value.minHdl,
            valueData.valueCompare.minHdl
        )//获取最小值
        val maxMAx = BloodLipidGetMinMaxChart.getBloodLipidMax(
            valueData.value.maxHdl,
            valueData.valueCompare.maxHdl
        )//获取最大值
        //设置数据
        BaseChartInitUtils.initBarChartTwo(
            requireContext(),
            binding.clHdl.mBarChart,
            minMin,
            maxMAx,
            hdlBarValue,
            hdlBarValueCompare,
            ICompareMarkView.MarkPage.BloodFilip, "mmol/L", type, 1.0f
        )
    }

    var ldlBarValue = ArrayList<BarEntry>()
    var ldlBarValueCompare = ArrayList<BarEntry>()
    /**
     * The LDL chart, the last of the four builds; after it the observer sets the summary texts.
     */
    private fun setLDLChartData(valueData: BloodLipidDataBean) {
        setAvgInfo(valueData, dataType = BloodFatType.Ldl)
        ldlList = valueData.model as MutableList
        ldlListCompare = valueData.modelCompare as MutableList
        ldlBarValue.clear()
        ldlBarValueCompare.clear()
        val indices = if (ldlList.size < ldlListCompare.size) {
            ldlListCompare.indices.reversed()
        } else {
            ldlList.indices.reversed()
        }
        // 特别处理月的数据

        if (type == 3) {
            // Month padding as in setTCChartData, on the ldl lists.
            val diff = ldlListCompare.size - ldlList.size
            if (diff > 0) {
                for (i in 1..diff) {
                    ldlList.add(
                        ldlList.size, BloodLipidDataBean.ModelBean(
                            0f, 0f, 0f, 0f,
                            ldlListCompare[ldlList.size].time
                        )
                    )
                }
            } else if (diff < 0) {
                for (i in 1..0 - diff) {
                    ldlListCompare.add(
                        ldlListCompare.size,
                        BloodLipidDataBean.ModelBean(
                            0f,
                            0f,
                            0f,
                            0f,
                            ldlList[ldlListCompare.size].time
                        )
                    )
                }
            }
        }

        for (dataIndex in indices) {
            when (type) {
                1 -> {
                    val date = ArrayList<String>().apply {
                        add(ldlList[ldlList.size - 1 - dataIndex].time)
                        add("0")
                        add(ldlList[ldlList.size - 1 - dataIndex].ldl.toString())
                        add(ldlListCompare[ldlListCompare.size - 1 - dataIndex].ldl.toString())
                    }
                    // In day mode, zero LDL readings become NaN in place.
                    val tc = if (ldlList[ldlList.size - 1 - dataIndex].ldl == 0f) {
                        ldlList[ldlList.size - 1 - dataIndex].ldl = Float.NaN
                        ldlList[ldlList.size - 1 - dataIndex].ldl
                    } else {
                        ldlList[ldlList.size - 1 - dataIndex].ldl
                    }
                    ldlBarValue.add(
                        BarEntry(
                            (ldlList.size - 1 - dataIndex).toFloat(),
                            ldlList[ldlList.size - 1 - dataIndex].ldl, date
                        )
                    )

                    val tcCompare =
                        if (ldlListCompare[ldlListCompare.size - 1 - dataIndex].ldl == 0f) {
                            ldlListCompare[ldlListCompare.size - 1 - dataIndex].ldl = Float.NaN
                            ldlListCompare[ldlListCompare.size - 1 - dataIndex].ldl
                        } else {
                            ldlListCompare[ldlListCompare.size - 1 - dataIndex].ldl
                        }
                    ldlBarValueCompare.add(
                        BarEntry(
                            (ldlListCompare.size - 1 - dataIndex).toFloat(),
                            ldlListCompare[ldlListCompare.size - 1 - dataIndex].ldl, date
                        )
                    )
                }

                2 -> {
                    val date = ArrayList<String>().apply {
                        add(weeker[weeker.size - dataIndex - 1])
                        add("0")
                        add(ldlList[ldlList.size - 1 - dataIndex].ldl.toString())
                        add(ldlListCompare[ldlListCompare.size - 1 - dataIndex].ldl.toString())
                    }

                    ldlBarValue.add(
                        BarEntry(
                            (ldlList.size - 1 - dataIndex).toFloat(),
                            ldlList[ldlList.size - 1 - dataIndex].ldl, date
                        )
                    )

                    ldlBarValueCompare.add(
                        BarEntry(
                            (ldlListCompare.size - 1 - dataIndex).toFloat(),
                            ldlListCompare[ldlListCompare.size - 1 - dataIndex].ldl, date
                        )
                    )
                }

                3 -> {

                    val date = ArrayList<String>().apply {
                        add(ldlList[ldlList.size - 1 - dataIndex].time)
                        add("0")
                        add(ldlList[ldlList.size - 1 - dataIndex].ldl.toString())
                        add(ldlListCompare[ldlListCompare.size - 1 - dataIndex].ldl.toString())
                    }

                    ldlBarValue.add(
                        BarEntry(
                            (ldlList.size - 1 - dataIndex).toFloat(),
                            ldlList[ldlList.size - 1 - dataIndex].ldl, date
                        )
                    )
                    ldlBarValueCompare.add(
                        BarEntry(
                            (ldlListCompare.size - 1 - dataIndex).toFloat(),
                            ldlListCompare[ldlListCompare.size - 1 - dataIndex].ldl, date
                        )
                    )
                }

                4 -> {
                    val date = ArrayList<String>().apply {
                        add(ldlList[ldlList.size - 1 - dataIndex].time)
                        add("0")
                        add(ldlList[ldlList.size - 1 - dataIndex].ldl.toString())
                        add(ldlListCompare[ldlListCompare.size - 1 - dataIndex].ldl.toString())
                    }

                    ldlBarValue.add(
                        BarEntry(
                            (ldlList.size - 1 - dataIndex).toFloat(),
                            ldlList[ldlList.size - 1 - dataIndex].ldl, date
                        )
                    )
                    ldlBarValueCompare.add(
                        BarEntry(
                            (ldlListCompare.size - 1 - dataIndex).toFloat(),
                            ldlListCompare[ldlListCompare.size - 1 - dataIndex].ldl, date
                        )
                    )
                }
            }


        }

        /** ---------------------------------------------  ldlchart  -------------------------*/
        binding.clLdl.mBarChart.clear()
        // LDL axis range from the LDL extremes of both series.
        val minMin = BloodLipidGetMinMaxChart.getBloodLipidMix(
            valueData.value.minLdl,
            valueData.valueCompare.minLdl
        )//获取最小值
        val maxMAx = BloodLipidGetMinMaxChart.getBloodLipidMax(
            valueData.value.maxLdl,
            valueData.valueCompare.maxLdl
        )//获取最大值
        //设置数据
        BaseChartInitUtils.initBarChartTwo(
            requireContext(),
            binding.clLdl.mBarChart,
            minMin,
            maxMAx,
            ldlBarValue,
            ldlBarValueCompare,
            ICompareMarkView.MarkPage.BloodFilip, "mmol/L", type, 1.0f
        )
    }


    /**
     * Builds the summary rows for one lipid type from the response's value and valueCompare plus
     * both date texts, then replaces that type's adapter contents; the compare date is passed
     * before the main date.
     */
    private fun setAvgInfo(valueData: BloodLipidDataBean, dataType: BloodFatType) {
        // An empty list handed to setDataList; this method does not read it again.
        val valueMapArray = mutableListOf<ValueMap>()

        val dataList = BloodLipidDataDealWithList.setDataList(
            valueData.value,
            valueData.valueCompare,
            binding.tvHideDate.text.toString(),
            binding.tvShowDate.text.toString(),
            type,
            dataType,
            valueMapArray
        )

        // Only the adapter for dataType is replaced; each setXChartData call refreshes its own.
        when (dataType) {
            BloodFatType.Tc -> {
                tcAdapter.setNewInstance(dataList)
            }

            BloodFatType.Tg -> {
                tgAdapter.setNewInstance(dataList)
            }

            BloodFatType.Hdl -> {
                hdlAdapter.setNewInstance(dataList)
            }

            BloodFatType.Ldl -> {
                ldlAdapter.setNewInstance(dataList)
            }
        }
    }

    /**
     * Target of the week sheet: 1 writes the main field and any other value the compare field; the
     * week branches of the two click listeners set it.
     */
    private var week = 1

    /**
     * 初始化设置
     */
    fun initRecycle() {
        // LinearLayoutManager defaults to a vertical list, and the first access to each adapter
        // creates it here.
        binding.clTc.mRecycle.layoutManager = LinearLayoutManager(requireContext())
        binding.clTc.mRecycle.adapter = tcAdapter

        binding.clTg.mRecycle.layoutManager = LinearLayoutManager(requireContext())
        binding.clTg.mRecycle.adapter = tgAdapter

        binding.clHdl.mRecycle.layoutManager = LinearLayoutManager(requireContext())
        binding.clHdl.mRecycle.adapter = hdlAdapter

        binding.clLdl.mRecycle.layoutManager = LinearLayoutManager(requireContext())
        binding.clLdl.mRecycle.adapter = ldlAdapter
    }

    /**
     * Sets the empty-state text and colour on all four charts; the chart shows them while it has
     * no data.
     */
    fun initCharts() {
        /** ---------------------------------------------- tcChart ----------------------------------  */
        binding.clTc.mBarChart.setNoDataText(getString(R.string.line_chart_not_data))
        binding.clTc.mBarChart.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.col_455
            )
        )
        /** ---------------------------------------------- tgChart ----------------------------------  */
        binding.clTg.mBarChart.setNoDataText(getString(R.string.line_chart_not_data))
        binding.clTg.mBarChart.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.col_455
            )
        )
        /** ---------------------------------------------- hdlChart ----------------------------------  */
        binding.clHdl.mBarChart.setNoDataText(getString(R.string.line_chart_not_data))
        binding.clHdl.mBarChart.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.col_455
            )
        )
        /** ---------------------------------------------- ldlChart ----------------------------------  */
        binding.clLdl.mBarChart.setNoDataText(getString(R.string.line_chart_not_data))
        binding.clLdl.mBarChart.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.col_455
            )
        )
    }

    /**
     * The multiplier that scaleNum applies to an x count.
     */
    private val scalePercent = 0.13333334f
}
