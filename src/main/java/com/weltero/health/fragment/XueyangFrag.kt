/*
 * Shows blood-oxygen readings for the id passed in the arguments over a day, week, month or year,
 * as a line chart or a bar chart, with average, maximum and minimum values and, in day views, a
 * count of readings per oxygen status. A tab, the radio group or a date picker sets the mode field
 * `type`, and then calls the view model's getSoData. The data observer reshapes each result for
 * the current mode and passes it to setLine. setLine rebuilds the shared lineValue and barValue
 * lists, updates the status counts, then calls initChart. initChart splits readings into unbroken
 * segments, pads the period's edges through checkData, and places each reading on the x axis with
 * convertTimeToIndex. The axis label formatters read lineValue and barValue, so those lists must
 * be filled before the charts redraw.
 */
package com.weltero.health.fragment

import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.blankj.utilcode.util.TimeUtils
import com.contrarywind.view.WheelView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.base.utils.OrganStatusCalcUtil
import com.weltero.common.Const
import com.weltero.common.LogUtils
import com.weltero.common.TimeSelect
import com.weltero.common.arouter.RouteManager
import com.weltero.common.weight.tablayout.TabEntity
import com.weltero.common.weight.tablayout.listener.CustomTabEntity
import com.weltero.common.weight.tablayout.listener.OnTabSelectListener
import com.weltero.health.R
import com.weltero.health.act.HealthMainAct
import com.weltero.health.act.exception.BaseExceptionDataAct
import com.weltero.health.databinding.FragXyBinding
import com.weltero.health.vm.XyVm
import com.weltero.health.weight.HealthDialog
import com.weltero.health.weight.IMarkView
import com.weltero.network.model.XyBean
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

/**
 * description: 血氧
 */
class XueyangFrag : BaseVmFrag<XyVm>() {
    /**
     * Inflated on first access; setLayout returns its root, so every later binding access reaches
     * the same view tree.
     */
    private val binding: FragXyBinding by lazy {
        FragXyBinding.inflate(layoutInflater)
    }
    /**
     * Built once by initBottomDialog, which runs at the end of initTimeSelect, and shown only
     * while type is 2; the show calls do nothing while it is still null.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Copied from the host HealthMainAct in initView before the first fetch and forwarded to every
     * getSoData call; when true, the compare and exception buttons show the host's bind dialog
     * instead of navigating.
     */
    var isDemonstrate = false
    /**
     * Nearly every method branches on this. Besides the listed values, 0 marks a day view for a
     * date other than today. selectDay treats 0 and 1 alike, but checkData pads only type 1, and
     * the observer reshapes only types 1 to 4.
     */
    var type = 1 //1 日 2 周 3 月 4 年
    /**
     * Set from the "id" argument in initData; a missing argument becomes the text "null" through
     * toString.
     */
    var id_2 = ""
    /**
     * One entry per model in list order, with x equal to its position and the axis label in the
     * data slot; the line x-axis formatter looks labels up here by index.
     */
    private val lineValue: ArrayList<Entry> = ArrayList()
    /**
     * Bar counterpart of lineValue, filled in the same loop; its size also sets the bar x-axis
     * maximum.
     */
    private val barValue: ArrayList<BarEntry> = ArrayList()
    /**
     * Each tab's remembered date text, in the formats initTab writes: yyyy-MM-dd, a "start至end"
     * range, yyyy-MM and yyyy; onTabSelect copies the matching one back into tvShowDate.
     */
    var dayDate = ""
    private var weekDate = ""
    var mouthDate = ""
    var yearDate = ""

    /**
     * The counters and lists below are reset and refilled only in day views (see setLine), so in
     * other modes they keep the values from the last day view.
     */
    private var normalTime = 0 //正常次数
    private var highTime = 0 //供氧不足次数
    private var lowTime = 0 //低血氧次数
    /**
     * Hold soData as Float text such as "93.0"; the exception click handlers turn each into a
     * whole number before sending it.
     */
    private val highList = ArrayList<String>() //供氧不足数据
    private val lowList = ArrayList<String>() //低血氧数据

    /**
     * Parallel to highList and lowList: the same index gives the time of the same reading.
     */
    private val highListTime = ArrayList<String>() //供氧不足时间
    private val lowListTime = ArrayList<String>() //低血氧时间
    private val mTabEntities = ArrayList<CustomTabEntity>()
    private val mFragments = SparseArray<Fragment>()
    private val mTitles = arrayOf(
        "日",
        "周",
        "月",
        "年"
    )
    /**
     * getWeeks indexes this with Calendar.DAY_OF_WEEK minus one, so index 0 is used for Sunday.
     */
    private val weekStr by lazy {
        resources.getStringArray(R.array.week_day)
    }
    private val fomartStr by lazy {
        arrayOf("HH:mm", "HH:mm", "MM-dd", "MM-dd", "yy-MM")
    }
    /**
     * Indices 0 and 1 are the bar icon unselected and selected, 2 and 3 the line icon unselected
     * and selected, as the two toggle listeners in initView use them.
     */
    private val icons = arrayOf(
        R.mipmap.shuzhuangtu,
        R.mipmap.ic_shuzhuangtu_yixuan,
        R.mipmap.ic_zhexiant,
        R.mipmap.zhexiant_yixuan
    )
    private var tip = "血氧，是指血液中的氧气，人体正常血氧饱和度为95%以上。血液中含氧量越高，人的新陈代谢就越好。当然血氧含量高并不是一个好的现象，人体内的血氧都是有一定的饱和度，过低会造成机体供氧不足，过高会导致体内细胞老化。\u00a0\n"
    /**
     * Created on the first tap of mTip, so requireContext is only called once the fragment is
     * attached and showing.
     */
    private val tipDialog: HealthDialog by lazy {
        HealthDialog(requireContext(), true, tip) {}
    }
    /**
     * Each picker callback reads the chosen date back from the field the picker wrote into and
     * reloads with the matching type. Dates from tvShowDate are also stored for their tab.
     */
    private var pickDayTime = false
    /**
     * One picker serves two date views. The mTvTime click sets pickDayTime to true; the tvShowDate
     * and ivPosition clicks set it to false. The callback uses this flag to choose which view's
     * text holds the new date.
     */
    private val timeSelect: TimeSelect by lazy {
        TimeSelect(requireContext()) {
            if (pickDayTime) {
                // The radio-group day date is compared with today's yyyy-MM-dd text. Today gives
                // type 1; any other day gives type 0. This changes the bar zoom and skips the
                // padding in checkData.
                type =
                    if (binding.mTvTime.text.toString() == RxTimeTool.date2String(
                            Date(), SimpleDateFormat("yyyy-MM-dd")
                        )
                    ) 1 else 0
                mViewModel.getSoData(
                    type, binding.mTvTime.text.toString(), id_2, isDemonstrate
                )
            } else {
                // The tab-date branch sets type 1 whatever day was picked. It also remembers the
                // date so that selecting the day tab again restores it.
                type = 1
                dayDate = binding.tvShowDate.text.toString()
                mViewModel.getSoData(
                    type, binding.tvShowDate.text.toString(), id_2, isDemonstrate
                )
            }
        }
    }
    private val timeMonthSelect: TimeSelect by lazy {
        TimeSelect(requireContext()) {
            // mouthDate keeps the yyyy-MM text for onTabSelect; the observer and checkData later
            // read the same tvShowDate text to fill and pad the month.
            type = 3
            mouthDate = binding.tvShowDate.text.toString()
            mViewModel.getSoData(
                type, binding.tvShowDate.text.toString(), id_2, isDemonstrate
            )
        }
    }
    private val timeYearSelect: TimeSelect by lazy {
        TimeSelect(requireContext()) {
            // checkData's year branch pads to months "01" and "12" whichever year is shown, so
            // only the fetch depends on this text.
            type = 4
            yearDate = binding.tvShowDate.text.toString()
            mViewModel.getSoData(
                type, binding.tvShowDate.text.toString(), id_2, isDemonstrate
            )
        }
    }
    override fun setLayout(): View {
        return binding.root
    }

    override fun setViewModel(): XyVm {
        return XyVm()
    }

    override fun initData() {
        super.initData()
        // id_2 is read by every fetch and placed in the compare bundle.
        id_2 = arguments?.getString("id").toString()
    }

    /**
     * Opens the exception list screen by route path; the bundle carries the status title, the
     * whole-number values and their matching times.
     */
    private fun moveToErrorShow(bundle: Bundle) {
        RouteManager.goAct("/health/com/weltero/health/act/XueyangExceptionDataAct", bundle)
    }

    override fun initView() {
        super.initView()
        // initTab fills the per-tab date strings first; initTimeSelect then sets tvShowDate to
        // today and builds the week sheet that the date clicks rely on.
        initTab()
        initTimeSelect()
        // Shown while a chart holds no data; initChart sets the same text again after clearing
        // each chart.
        binding.mLineChart.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mLineChart.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.col_455
            )
        )
        binding.mBarChart.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mBarChart.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.col_455
            )
        )

        binding.compareTv.setOnClickListener {
            // In demonstration mode the host activity's bind dialog replaces navigation, so no
            // real id is sent anywhere.
            if (isDemonstrate) {
                (requireActivity() as HealthMainAct).dialogBind.show()
            } else {
                // bundle is reused across clicks, so it is cleared first to drop keys left by an
                // earlier navigation.
                bundle.clear()
                bundle.putString("id", id_2)
                bundle.putString("type", "2") //血氧
                RouteManager.goAct("/health/com/weltero/health/act/CompareAct", bundle)
            }
        }

        binding.mOrganView.ivSecond.setOnClickListener {
            if (isDemonstrate) {
                (requireActivity() as HealthMainAct).dialogBind.show()
            } else {
                // The title comes from the label that setOrganStatu filled, so the exception
                // screen shows the same status name as this row.
                val title = binding.mOrganView.tvSecondName.text.toString()
                bundle.clear()
                bundle.putString(BaseExceptionDataAct.exceptionKey, title)
                bundle.putStringArrayList(BaseExceptionDataAct.exceptionList, ArrayList(highList.map { it.toDouble().toInt().toString() }))
                bundle.putStringArrayList(BaseExceptionDataAct.exceptionListTime, highListTime)
                moveToErrorShow(bundle)
            }

        }
        // Same flow as ivSecond, but for the low-oxygen list. The button is INVISIBLE when lowTime
        // is zero, so it can only be tapped after at least one low reading.
        binding.mOrganView.ivThree.setOnClickListener {
            if (isDemonstrate) {
                (requireActivity() as HealthMainAct).dialogBind.show()
            } else {
                val title = binding.mOrganView.tvThreeName.text.toString()
                bundle.clear()
                bundle.putString(BaseExceptionDataAct.exceptionKey, title)
                bundle.putStringArrayList(BaseExceptionDataAct.exceptionList, ArrayList(lowList.map { it.toDouble().toInt().toString() })) //整型不需要小数点
                bundle.putStringArrayList(BaseExceptionDataAct.exceptionListTime, lowListTime)
                moveToErrorShow(bundle)
            }
        }

        // Only visibility and icons change here; both charts already hold their data, so switching
        // needs no new fetch.
        binding.zhexianTv.setOnClickListener {
            binding.mLineChart.visibility = View.VISIBLE
            binding.mBarChart.visibility = View.GONE
            binding.zhuzhuanTv.setImageResource(icons[0])
            binding.zhexianTv.setImageResource(icons[3])
        }
        binding.zhuzhuanTv.setOnClickListener {
            binding.mLineChart.visibility = View.GONE
            binding.mBarChart.visibility = View.VISIBLE
            binding.zhuzhuanTv.setImageResource(icons[1])
            binding.zhexianTv.setImageResource(icons[2])
        }

        // The radio group switches between day, week, month and year. It sets type from the
        // checked id, blanks the summary and then fetches. An id outside the four cases keeps the
        // previous type.
        binding.mGroup.setOnCheckedChangeListener { _, it ->
            when (it) {
                R.id.mDay -> {
                    binding.mTvTime.visibility = View.VISIBLE
                    // Same today check as the day picker callback: mTvTime equal to today gives
                    // type 1, any other date gives 0.
                    type =
                        if (binding.mTvTime.text.toString() == RxTimeTool.date2String(
                                Date(), SimpleDateFormat("yyyy-MM-dd")
                            )
                        ) 1 else 0
                }

                R.id.mWeek -> {
                    binding.mTvTime.visibility = View.GONE
                    type = 2
                }

                R.id.mMonth -> {
                    binding.mTvTime.visibility = View.GONE
                    type = 3
                }

                R.id.mYear -> {
                    binding.mTvTime.visibility = View.GONE
                    type = 4
                }
            }
            // Blanking first keeps the previous period's figures off screen during the request;
            // setLine fills them again when the data arrives.
            setAvgInfo(null)
            // Both day types send the mTvTime date. The other modes pass null as the date.
            if (type < 2) {
                mViewModel.getSoData(
                    type, binding.mTvTime.text.toString(), id_2, isDemonstrate
                )
            } else {
                mViewModel.getSoData(type, null, id_2, isDemonstrate)
            }
        }
        // Read before the first getSoData below, which forwards it; the click handlers above read
        // the field only when tapped, so registering them earlier is fine.
        isDemonstrate = (requireActivity() as HealthMainAct).isDemonstrate
        if (isDemonstrate) {
            // Demonstration mode fills the latest-reading panel with a fixed value and the current
            // time; a later lastData result can still overwrite it.
            binding.tvXinLv.text = "98"
            binding.tvTestTime.text = RxTimeTool.getCurTimeString(SimpleDateFormat("HH:mm"))
        }
        // The first load uses the initial type 1 and today's date, matching the day tab that
        // initTab leaves selected.
        mViewModel.getSoData(
            type, RxTimeTool.getCurTimeString(SimpleDateFormat("yyyy-MM-dd")), id_2, isDemonstrate
        )
        mViewModel.getSetting(Const.XY_SETTING) //设置
        mViewModel.getLastData(id_2) //最近一次
        // mTvTime starts at today, so the radio group's today check gives type 1 until another
        // date is picked.
        binding.mTvTime.setText(RxTimeTool.getCurTimeString(SimpleDateFormat("yyyy-MM-dd")))
        binding.mTvTime.setOnClickListener {
            pickDayTime = true
            timeSelect.selectTime(it)
        }
        binding.mTip.setOnClickListener {
            tipDialog.show()
        }
    }


    override fun observer() {
        mViewModel.data.observe(this) {
            // A null result is ignored, and the charts keep what they last showed.
            it ?: return@observe
            // oldData is the model list as received, before the reassignments below; setLine
            // counts statuses from it, while the charts use the reshaped list.
            val oldData = it.model
            // Reshaping runs only on API 26 and above. On older devices, and for type 0, the
            // charts get the list unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                when (type) {
                    1 -> {
                        it.model = it.mapDataToTimeNodes(it.model)
                    }

                    2 -> {
                        // The week label is split on "至". If it does not hold both ends, the model
                        // is left as it is.
                        val dataStr = binding.tvShowDate.text.toString().split("至")
                        if (dataStr.size >= 2) {
                            val startData = dataStr[0]
                            val endData = dataStr[1]
                            it.model = it.fillMissingData(
                                it.model, startData, endData
                            )
                        }
                    }

                    3 -> {
                        it.model =
                            it.fillMissingData(it.model, binding.tvShowDate.text.toString())
                    }

                    4 -> {
                        it.model = it.fillMissingData(it.model)
                    }
                }
            }
            setLine(oldData as MutableList<XyBean.Model>, it)
        }
        mViewModel.setting.observe(this) {
            if (it.data.isNotEmpty()) {
                // Only the first setting entry is shown, as its name and content joined by a
                // full-width colon; an empty list leaves the earlier text.
                binding.mDesc.text = it.data[0].name + "：" + it.data[0].content
            }
        }
        mViewModel.lastData.observe(this) {
            val lastData = it.data
            if (lastData != null) {
                // soData is truncated to a whole number. time is in seconds and is multiplied by
                // 1000 for the millisecond formatter, then shown as HH:mm.
                binding.tvXinLv.text = (lastData.soData).toInt().toString()
                binding.tvTestTime.text =
                    RxTimeTool.milliseconds2String(lastData.time.toLong() * 1000, SimpleDateFormat("HH:mm"))
            }
        }
    }

    /**
     * Null shows "-" in all three fields. setLine passes the period's value object, and the radio
     * group passes null to blank the fields while a reload is running.
     */
    private fun setAvgInfo(value: XyBean.Value?) {
        if (value == null) {
            binding.mAvg.setValue("-")
            binding.mMax.setValue("-")
            binding.mLow.setValue("-")
        } else {
            binding.mAvg.setValue(value.avg.toString())
            binding.mMax.setValue(value.max.toString())
            binding.mLow.setValue(value.min.toString())
        }
    }

    /**
     * Rebuilds the chart entries and, in day views, the status counts. daysModelList is the list
     * before reshaping and data.model the list after; they are the same list below API 26 or when
     * type is 0.
     */
    private fun setLine(daysModelList: MutableList<XyBean.Model>, data: XyBean?) {
        data ?: return
        setAvgInfo(data.value)
        val list = data.model
        lineValue.clear()
        barValue.clear()
        // The range runs from list.size - 1 down to 0, and each use maps it back with list.size -
        // 1 - it. With 3 models, it goes 2, 1, 0 and the positions go 0, 1, 2, so entries are
        // still added in ascending order.
        val indices = (0..list.size - 1).reversed()
        // Counters are reset only in day views, so the totals describe just the day shown.
        if (selectDay()) {
            normalTime = 0
            highTime = 0
            lowTime = 0
            highList.clear()
            highListTime.clear()
            lowList.clear()
            lowListTime.clear()
        }
        // Walks the original list from its last element to its first, so highList, lowList and
        // their time lists end up in reverse of the received order.
        for (i in 0 until daysModelList.size) {
            if (selectDay()) {
                getOrganStatu(daysModelList[daysModelList.size - i - 1])
            }
        }
        indices.forEach {
            val dayModel = list[(list.size - 1 - it)]
            // Kotlin evaluates arguments left to right. So the line entry reads soData before
            // tipTime can turn a zero into NaN, and the bar entry reads it after. The third
            // argument stores the axis label in the entry.
            lineValue.add(
                Entry(
                    (list.size - 1 - it).toFloat(), dayModel.soData, tipTime(list[(list.size - 1 - it)])
                )
            )
            barValue.add(
                BarEntry(
                    (list.size - 1 - it).toFloat(), dayModel.soData, tipTime(list[(list.size - 1 - it)])
                )
            )
        }
        // The status panel is updated only in day views, after every reading has been counted;
        // other modes leave its previous text.
        if (selectDay()) {
            setOrganStatu()
        }
        // The y-axis bounds come from the response's value object, not from the list, so padding
        // points with value 0 do not widen the range.
        initChart(list as MutableList<XyBean.Model>, data.value.min.toFloat(), data.value.max.toFloat())
    }

    /**
     * Builds the axis label stored in each entry. In week mode a yyyy-MM-dd time keeps only its
     * MM-dd part. Types 0, 1 and 3 keep the time text, and any other type appends the month
     * character.
     */
    private fun tipTime(dayModel: XyBean.Model): String {
        return when (type) {
            2 -> {
                val date = dayModel.time.split("-")
                val month = date[1]
                val day = date[2]
                "$month-$day"
            }

            0, 1, 3 -> {
                // A zero reading becomes NaN, which splitDataIntoSegments treats as a gap. Week
                // and year modes keep zeros as real points.
                if (dayModel.soData == 0f) {
                    dayModel.soData = Float.NaN
                }
                dayModel.time
            }

            else -> {
                dayModel.time + "月"
            }
        }
    }

    /**
     * Fills the three status rows. A row's arrow is made INVISIBLE when its count is zero; it
     * keeps its layout space but cannot be tapped.
     */
    private fun setOrganStatu() {
        binding.mOrganView.tvFirstName.text = "正常"
        binding.mOrganView.tvFirstValue.text = setSpan(normalTime, 0)
        if (normalTime == 0) {
            binding.mOrganView.ivFirst.visibility = View.INVISIBLE
        } else {
            binding.mOrganView.ivFirst.visibility = View.VISIBLE
        }

        binding.mOrganView.tvSecondName.text = "供氧不足"
        binding.mOrganView.tvSecondValue.text = setSpan(highTime, 1)
        if (highTime == 0) {
            binding.mOrganView.ivSecond.visibility = View.INVISIBLE
        } else {
            binding.mOrganView.ivSecond.visibility = View.VISIBLE
        }

        binding.mOrganView.tvThreeName.text = "低血氧"
        binding.mOrganView.tvThreeValue.text = setSpan(lowTime, 2)
        if (lowTime == 0) {
            binding.mOrganView.ivThree.visibility = View.INVISIBLE
        } else {
            binding.mOrganView.ivThree.visibility = View.VISIBLE
        }
        binding.mOrganView.root.visibility = View.VISIBLE
    }


    /**
     * Formats a count as the number followed by the unit character, and styles every character
     * except that last one. For value 12 the text is "12次" and the spans cover indices 0 and 1,
     * which is "12".
     */
    private fun setSpan(value: Int, organStatu: Int): SpannableString {
        // 创建一个 SpannableString对象
        val spannableString = SpannableString("$value" + "次")

        // 设置字体颜色
        val colorSpan =
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.black))
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the style from spreading to text inserted at either edge.
        spannableString.setSpan(colorSpan, 0, spannableString.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置字体大小
        val sizeSpan = AbsoluteSizeSpan(24, true) // 24dp
        spannableString.setSpan(sizeSpan, 0, spannableString.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置字体样式（加粗）
        val styleSpan = StyleSpan(Typeface.BOLD)
        spannableString.setSpan(styleSpan, 0, spannableString.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }


    /**
     * Types 0 and 1 are both day views: 1 is today and 0 is another date, as the picker and radio
     * group set them.
     */
    private fun selectDay(): Boolean {
        return type < 2
    }


    /**
     * 0 normal 1 low 2 high
     */
    private fun getOrganStatu(organ: XyBean.Model) {
        // soData is truncated before classification, so 94.9 is judged as 94. Status 2 feeds the
        // list behind the second row and 1 the list behind the third; any other value counts as
        // normal. The stored value keeps its fraction.
        val organStatu = OrganStatusCalcUtil.ooStatu(organ.soData.toInt())
        when (organStatu) {
            2 -> {
                highList.add(organ.soData.toString())
                highTime++
                highListTime.add(organ.time)
            }

            1 -> {
                lowList.add(organ.soData.toString())
                lowTime++
                lowListTime.add(organ.time)
            }

            else -> {
                normalTime++
            }
        }
    }

    /**
     * Formats the millisecond time as yyyy-MM-dd, then rebuilds a Calendar from the parts to read
     * the weekday. The hour and minute left over from the current time do not change the day.
     */
    private fun getWeeks(time: Long): String {
        val calendar = Calendar.getInstance()
        val p = RxTimeTool.milliseconds2String(time, SimpleDateFormat("yyyy-MM-dd"))
        val s = p.split("-")
        calendar.set(
            Calendar.YEAR, s[0].toInt()
        ) // 注意月份是从 0 开始的，所以实际月份需要减1
        calendar.set(Calendar.MONTH, s[1].toInt() - 1)
        calendar.set(Calendar.DAY_OF_MONTH, s[2].toInt())

        // Calendar.DAY_OF_WEEK 返回的是一周中的某一天，返回值在 1（星期天）到 7（星期六）之间
        // 需要减 1 才能正确对应中文的星期数组索引
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)

        // 获取对应的中文星期名
        return weekStr[dayOfWeek - 1]
    }

    /**
     * Draws both charts from the reshaped list, with min and max setting the y range. An empty
     * list only switches to the empty view; the charts are then hidden, not cleared.
     */
    private fun initChart(
        list: MutableList<XyBean.Model>, min: Float, max: Float
    ) {
        if (!isShowNoneView(list.size > 0)) {
            return
        }
        //LineChart
        binding.mLineChart.run {
            // clear() drops the previous LineData, so setData below builds a new styled set for
            // each segment instead of reusing one.
            this.clear()
            setNoDataText(getString(R.string.line_chart_not_data))
            setNoDataTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.col_455
                )
            )
            //使用软件绘制
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

            this.setBackgroundColor(Color.WHITE)
            // no description text
            description.isEnabled = false

            // 可拖动
            setTouchEnabled(true)

            // 取消拖拽，放大，缩放
            isDragEnabled = false
            setScaleEnabled(false)///如果false，则不能缩放
            setPinchZoom(false)

            this.setDrawGridBackground(false)
            this.setMaxHighlightDistance(300F)
            isDragEnabled = true

            val matrix = Matrix()
            matrix.postScale(1.5f, 1f) //设定x,y轴放大比例  子控件的宽度乘比例大于 父控件 即可滑动
            //最后一个参数必传  如果是false 滚轴居左 反之居右
            viewPortHandler.refresh(matrix, this, false)

            setScaleXEnabled(true) //可以放大缩小
            setScaleYEnabled(false) //不可缩放

            val xAxis = xAxis
            xAxis.run {
                granularity = 1.0f // min x 1
                setTextColor(ContextCompat.getColor(requireContext(), R.color.col_92a))
                setEnabled(true) // true
                setDrawGridLines(false)
                setDrawAxisLine(false)
                position = XAxis.XAxisPosition.BOTTOM
                // Labels come from lineValue at the truncated x. In day views x is a ten-minute
                // slot (see convertTimeToIndex), so the label is whatever lineValue holds at that
                // position; an x outside lineValue shows no label.
                setValueFormatter { value, _ ->
                    val index = value.toInt()
                    LogUtils.e("x轴:$value")
                    if (index >= 0 && index < lineValue.size) {
                        val time = lineValue[index].data.toString()
                        time
                    } else {
                        ""
                    }
                }
            }
            // The range passed in runs from three below the period minimum up to the maximum, with
            // six labels: min 92 and max 99 give 89 to 99.
            val leftAxis = axisLeft
            // custom MinMaxValue for yAxis
            leftAxis.setLabelCountAndMaxMinValue(
                6,
                false,
                min.minus(3),
                max,
                min.minus(3),
                max
            )
            leftAxis.setTextColor(ContextCompat.getColor(requireContext(), R.color.col_92a))
            leftAxis.setDrawAxisLine(false)
            leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            leftAxis.gridColor = ContextCompat.getColor(requireContext(), R.color.col_0F2)
            // A dash of 5 on and 0 off leaves no gap, so the grid lines draw as solid lines.
            leftAxis.setGridDashedLine(DashPathEffect(floatArrayOf(5f, 0f), 0f))
            leftAxis.setDrawGridLines(true)
            leftAxis.setDrawZeroLine(true)
            //IMarkerView
            val mv = IMarkView(
                requireContext(), R.layout.mark_view, "%",
                IMarkView.MarkPage.XYang
            )
            // Set the marker to the chart
            this.marker = mv
            mv.chartView = this // For bounds control
            // no right axis
            this.axisRight.isEnabled = false
            // no legend
            val legend = this.legend
            legend.isEnabled = false
            invalidate()
        }
        //遍历分段标签
        val segments = splitDataIntoSegments(list)
        val data = if (segments.size > 0) checkData(segments) else segments

        val segmentsData = ArrayList<LineDataSet>()
        segmentsData.apply {
            // Each segment becomes its own LineDataSet, so the line breaks at gaps instead of
            // joining across them; empty segments are skipped.
            data.forEach {
                val lineDataSet: LineDataSet? = if (it.isEmpty()) {
                    null
                } else {
                    // x is the period position from convertTimeToIndex, with the index inside the
                    // segment as fallback. The label is taken from lineValue at that position, or
                    // from the model's own time when the position lies past lineValue's end.
                    setData(
                        it.mapIndexed { index, model ->
                            Entry(
                                convertTimeToIndex(model.time, index).toFloat(),
                                model.soData,
                                lineValue.getOrNull(convertTimeToIndex(model.time, index))?.data ?: model.time
                            )
                        } as ArrayList<Entry>)
                }
                if (lineDataSet != null) {
                    add(lineDataSet)
                }
            }
        }

        // moveViewToX scrolls to the last entry's x, so the newest readings are in view on the
        // zoomed chart.
        if (lineValue.isNotEmpty()) {
            val dataSets = ArrayList<ILineDataSet>()
            dataSets.addAll(segmentsData)
            val data = LineData(dataSets)
            binding.mLineChart.setData(data)
            binding.mLineChart.invalidate()
            binding.mLineChart.moveViewToX(lineValue[lineValue.size - 1].x)
        }
        //BarChart
        binding.mBarChart.run {
            this.clear()
            setNoDataText(getString(R.string.line_chart_not_data))
            setNoDataTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.col_455
                )
            )
            //使用软件绘制
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

            this.setBackgroundColor(Color.WHITE)
            // no description text
            description.isEnabled = false
            // 可拖动
            setTouchEnabled(true)
            // enable scaling and dragging
            setPinchZoom(true) ///设置false则图表的X轴Y轴都不可同时缩放，设置true同时变化
            this.setDrawGridBackground(false)
            this.setMaxHighlightDistance(300F)
            isDragEnabled = true

            // Horizontal zoom depends on type. Today's day view and the month view are widened to
            // scroll. Type 0, week and year use a factor of 1 and fit the view.
            val matrix = Matrix()
            matrix.postScale(
                when (type) {
                    1 -> {
                        11.5f
                    }

                    3 -> {
                        3.5f
                    }

                    else -> {
                        1f
                    }
                }, 0f
            ) //设定x,y轴放大比例  子控件的宽度乘比例大于 父控件 即可滑动
            //最后一个参数必传  如果是false 滚轴居左 反之居右
            viewPortHandler.refresh(matrix, this, false)

            setScaleXEnabled(true) //可以放大缩小
            setScaleYEnabled(false) //不可缩放
            val xAxis = xAxis
            xAxis.run {
                granularity = 1.0f // min x 1
                setTextColor(ContextCompat.getColor(requireContext(), R.color.col_92a))
                textSize = 9f
                // Half-unit margins keep the first and last bars, centered on x 0 and size - 1,
                // fully inside the axis: 7 entries give an axis from -0.5 to 6.5.
                this.axisMinimum = -0.5f
                this.axisMaximum = barValue.size - 0.5f
                setEnabled(true) // true
                setDrawGridLines(false)
                setDrawAxisLine(false)
                this.xOffset = 0f
                position = XAxis.XAxisPosition.BOTTOM
                setValueFormatter { value, _ ->
                    val index = value.toInt()
                    if (index >= 0 && index < barValue.size) {
                        val time = barValue[index].data.toString()
                        time
                    } else {
                        ""
                    }
                }
            }
            val leftAxis = axisLeft
            // custom MinMaxValue for yAxis
            leftAxis.setLabelCountAndMaxMinValue(
                6,
                false,
                min.minus(3),
                max,
                min.minus(3),
                max
            )
            leftAxis.setTextColor(ContextCompat.getColor(requireContext(), R.color.col_92a))
            leftAxis.setDrawAxisLine(false)
            leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            leftAxis.gridColor = ContextCompat.getColor(requireContext(), R.color.col_0F2)
            leftAxis.setGridDashedLine(DashPathEffect(floatArrayOf(5f, 0f), 0f))
            leftAxis.setDrawGridLines(true)
            leftAxis.setDrawZeroLine(true)
            //IMarkerView
            val mv = IMarkView(
                requireContext(), R.layout.mark_view, "%",
                IMarkView.MarkPage.XYang
            )
            // Set the marker to the chart
            this.marker = mv
            mv.chartView = this // For bounds control
            // no right axis
            this.axisRight.isEnabled = false
            // no legend
            val legend = this.legend
            legend.isEnabled = false
        }
        // With no entries there is nothing to scroll to or build, so the bar chart keeps only its
        // setup.
        if (barValue.isEmpty()) {
            return
        }
        binding.mBarChart.moveViewToX(barValue[barValue.size - 1].x)

        ///BarChart
        val barChartData = ArrayList<IBarDataSet>()
        barChartData.apply {
            // Reuses the segments built for the line chart, with one BarDataSet per segment; x and
            // label are found the same way, through barValue.
            data.forEach {
                val barChart: BarDataSet? = if (it.isEmpty()) {
                    null
                } else {
                    setBarData(
                        it.mapIndexed { index, model ->
                            BarEntry(
                                convertTimeToIndex(model.time, index).toFloat(),
                                model.soData,
                                barValue.getOrNull(convertTimeToIndex(model.time, index))?.data ?: model.time
                            )
                        } as ArrayList<BarEntry>)
                }
                if (barChart != null) {
                    add(barChart)
                }
            }
        }
        val barData = BarData(
            barChartData
        )
        // The width comes from the number of segment data sets, not from the number of bars.
        val barWidth = calculateBarWidth(barData.dataSetCount)
        barData.barWidth = barWidth
        binding.mBarChart.data = barData
        binding.mBarChart.invalidate()
    }

    /**
     * Returns the BarDataSet for one segment. initChart has cleared the chart and assigns
     * mBarChart.data only after the loop, so during initChart the else branch runs for each
     * segment and builds a fresh, styled set.
     */
    private fun setBarData(values: ArrayList<BarEntry>): BarDataSet {
        val barDataSet: BarDataSet
        // 判断图表里面是否存在数据集
        if (binding.mBarChart.data != null && (binding.mBarChart.data as BarData).dataSetCount > 0) {
            barDataSet = (binding.mBarChart.data as BarData).getDataSetByIndex(1) as BarDataSet
            barDataSet.entries = values //为DataSet实例化实体值集合
            (binding.mBarChart.data as BarData).notifyDataChanged()
            binding.mBarChart.notifyDataSetChanged() //数据更新
        } else { //如没有数据集则重新new一个并添加到其中
            barDataSet = BarDataSet(values, "DataSet 2")
            barDataSet.run {
                setDrawValues(false)
                valueTextColor = ContextCompat.getColor(requireContext(), R.color.col_9BDd)
                highLightColor = ContextCompat.getColor(requireContext(), R.color.col_EFF)
                color = ContextCompat.getColor(requireContext(), R.color.col_9BDd)
            }
            val data = BarData(barDataSet)
            data.run {
                setValueTextSize(9f)
                setDrawValues(false)
            }
        }
        return barDataSet
    }

    //根据数据刷新
    private fun isShowNoneView(boolean: Boolean): Boolean {
        // Switches between the charts and the empty-data view and returns its argument, so
        // initChart can stop in one step. With data it always shows the line chart and hides the
        // bar chart, whichever one was shown before.
        if (boolean) { //有数据
            binding.mLineChart.visibility = View.VISIBLE
            binding.mBarChart.visibility = View.GONE
            binding.zhexianTv.visibility = View.VISIBLE
            binding.zhuzhuanTv.visibility = View.VISIBLE
            binding.mDesc.visibility = View.VISIBLE
            binding.viewNoneData.root.visibility = View.GONE
        } else {
            binding.mLineChart.visibility = View.GONE
            binding.mBarChart.visibility = View.GONE
            binding.zhexianTv.visibility = View.GONE
            binding.zhuzhuanTv.visibility = View.GONE
            binding.mDesc.visibility = View.GONE
            binding.viewNoneData.root.visibility = View.VISIBLE
        }
        return boolean
    }

    // 计算柱状图的宽度
    private fun calculateBarWidth(dataCount: Int): Float {
        // Each set gets an equal share of the space left after the gaps: two sets give (1 - 0.1 ×
        // 3) / 2 = 0.35, before the bounds in the return apply.
        val barGap = 0.1f // 10% for gap

        // 计算柱状图的宽度
        val maxBarWidth = 0.3f // 设置最大宽度为0.3
        val calculatedWidth = (1.0f - barGap * (dataCount + 1)) / dataCount

        // 根据需要动态调整
        return max(maxBarWidth, min(maxBarWidth, calculatedWidth))
    }

    /**
     * 遍历数据并拆分为多段数据标识
     */
    fun splitDataIntoSegments(dataList: List<XyBean.Model>): MutableList<MutableList<XyBean.Model>> {
        val segments = mutableListOf<MutableList<XyBean.Model>>()
        var currentSegment = mutableListOf<XyBean.Model>()

        // Splits the list at NaN readings and drops them: values 97, NaN, NaN, 96, 98 give [[97],
        // [96, 98]]. Leading, trailing or repeated NaNs never produce an empty segment, and an
        // empty or all-NaN list gives no segments.
        for (model in dataList) {
            if (model.soData.isNaN()) {
                // 如果遇到无效值且当前段不为空，则存储当前段并开始新的段
                if (currentSegment.isNotEmpty()) {
                    segments.add(currentSegment) //添加段数据
                    currentSegment = mutableListOf()
                }
                // 忽略无效值
                continue
            }
            currentSegment.add(model)
        }

        // 添加最后一段数据（如果不为空）
        if (currentSegment.isNotEmpty()) {
            segments.add(currentSegment)
        }

        return segments
    }

    /**
     * 判断数据头数据尾
     */
    private fun checkData(segmentsCompare: MutableList<MutableList<XyBean.Model>>): MutableList<MutableList<XyBean.Model>> {
        // Adds zero-valued one-point segments at period edges the data does not reach, so the x
        // axis covers the whole period. toMutableList copies only the outer list; the inner lists
        // stay shared with the caller. The input must be non-empty, since the first and last
        // segments are read directly. Type 0 returns the copy unchanged.
        val segments = segmentsCompare.toMutableList()
        when (type) {
            1 -> {
                if (!TimeUtils.isToday(
                        binding.tvShowDate.text.toString(), SimpleDateFormat("yyyy-MM-dd")
                    )
                ) {
                    // Each missing boundary becomes a one-point segment with value 0, the start one
                    // before the existing ones and the end one after, so the x axis spans the
                    // whole period. A past day
                    // gets both "00:00" and "23:50". Today only gets the start, since its later
                    // slots have not happened yet.
                    if (segments[0][0].time != "00:00") {
                        val newSegments = mutableListOf<XyBean.Model>()
                        newSegments.add(
                            XyBean.Model(0f, "00:00")
                        )
                        segments.add(0, newSegments)
                    }
                    if (segments[segments.size - 1][segments[segments.size - 1].size - 1].time != "23:50") {
                        val newSegments = mutableListOf<XyBean.Model>()
                        newSegments.add(
                            XyBean.Model(0f, "23:50")
                        )
                        segments.add(newSegments)
                    }
                } else {
                    if (segments[0][0].time != "00:00") {
                        val newSegments = mutableListOf<XyBean.Model>()
                        newSegments.add(
                            XyBean.Model(0f, "00:00")
                        )
                        segments.add(newSegments)
                    }
                }
            }

            2 -> {
                // Week padding uses the two range ends from tvShowDate as the times, so they are
                // compared with model times as plain text.
                val dataStr = binding.tvShowDate.text.toString().split("至")
                if (dataStr.size < 2) {
                    return segments
                }
                val startData = dataStr[0]
                val endData = dataStr[1]
                if (segments[0][0].time != startData) {
                    val newSegments = mutableListOf<XyBean.Model>()
                    newSegments.add(
                        XyBean.Model(0f, startData)
                    )
                    segments.add(0, newSegments)
                }
                if (segments[segments.size - 1][segments[segments.size - 1].size - 1].time != endData) {
                    //添加尾部时间节点数据
                    val newSegments = mutableListOf<XyBean.Model>()
                    newSegments.add(
                        XyBean.Model(0f, endData)
                    )
                    segments.add(newSegments)
                }
            }

            3 -> {
                // tvShowDate holds yyyy-MM here. The month part keeps its leading zero, so the
                // padding labels read like "05-01".
                val dataStr = binding.tvShowDate.text.toString().split("-")
                if (dataStr.size < 2) {
                    return segments
                }
                val year = dataStr[0]
                val month = dataStr[1]
                val calendar = Calendar.getInstance() // 初始化Calendar实例
                // The day is set to 1 before the month changes, so the calendar cannot roll over,
                // for example from the 31st into a 30-day month. getActualMaximum then gives that
                // month's length, 28 to 31.
                calendar[Calendar.DAY_OF_MONTH] = 1
                calendar[Calendar.YEAR] = year.toInt()
                calendar[Calendar.MONTH] = month.toInt() - 1
                val actualMaximum = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                if (segments[0][0].time != "$month-01") {
                    val newSegments = mutableListOf<XyBean.Model>()
                    newSegments.add(
                        XyBean.Model(0f, "$month-01")
                    )
                    segments.add(0, newSegments)
                }
                // The end point is added only for months other than the current one, so the
                // current month ends at its latest reading.
                if (!isCurYearMonth(
                        binding.tvShowDate.text.toString(), SimpleDateFormat("yyyy-MM")
                    )
                ) {
                    if (segments[segments.size - 1][segments[segments.size - 1].size - 1].time != "$month-$actualMaximum") {
                        val newSegments = mutableListOf<XyBean.Model>()
                        newSegments.add(
                            XyBean.Model(0f, "$month-$actualMaximum")
                        )
                        segments.add(newSegments)
                    }
                }
            }

            4 -> {
                // Year view pads to months "01" and "12"; convertTimeToIndex maps these to 0 and
                // 11.
                if (segments[0][0].time != "01") {
                    val newSegments = mutableListOf<XyBean.Model>()
                    newSegments.add(
                        XyBean.Model(0f, "01")
                    )
                    segments.add(0, newSegments)
                }
                if (segments[segments.size - 1][segments[segments.size - 1].size - 1].time != "12") {
                    val newSegments = mutableListOf<XyBean.Model>()
                    newSegments.add(
                        XyBean.Model(0f, "12")
                    )
                    segments.add(newSegments)
                }
            }
        }
        return segments
    }

    /**
     * Compares only the year and month of the parsed text with the current ones; the day and time
     * of day are ignored.
     */
    private fun isCurYearMonth(dateString: String, dateFormat: SimpleDateFormat): Boolean {
        // 使用 SimpleDateFormat 解析日期字符串
        val date = dateFormat.parse(dateString)
        if (date == null) {
            LogUtils.w("isCurYearMonth, date == null")
            return false
        }

        // 创建 Calendar 对象，并设置时间
        val cal = Calendar.getInstance().apply {
            time = date
        }

        // 获取当前日期和时间
        val currentCal = Calendar.getInstance()

        // 获取当前的年份和月份
        val currentYear = currentCal.get(Calendar.YEAR)
        val currentMonth = currentCal.get(Calendar.MONTH) // 注意：Calendar.MONTH 从0开始计数

        // 比较给定的年份和月份是否与当前的年份和月份相同
        return cal.get(Calendar.YEAR) == currentYear && cal.get(Calendar.MONTH) == currentMonth
    }

    /**
     * 根据时间计算横轴索引
     */
    fun convertTimeToIndex(time: String, cur: Int): Int {
        // Maps a model time to its x position within the period. cur, the index inside its
        // segment, is the fallback for week labels it cannot read and for negative results.
        var index = 0
        when (type) {
            0, 1 -> {
                val hourMinute = time.split(":")
                val hour = hourMinute[0].toInt()
                val minute = hourMinute[1].toInt()
                // Ten-minute slots: "13:25" gives (13 × 60 + 25) / 10 = 80, and "23:50" gives 143,
                // the last slot of a day.
                index = (hour * 60 + minute) / 10
            }

            // Counts days from the range start up to the target: a time three days after the start
            // gives 3. A target outside the range leaves the number of days walked. A parse
            // failure is printed and leaves index at 0.
            2 -> {
                val dataStr = binding.tvShowDate.text.toString().split("至")
                if (dataStr.size < 2) {
                    return cur
                }
                val startData = dataStr[0]
                val endData = dataStr[1]
                // 首先将字符串转换为日期
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                try {
                    val dateStart = sdf.parse(startData)
                    val dateEnd = sdf.parse(endData)
                    val dateTarget = sdf.parse(time)
                    if (dateStart == null || dateEnd == null || dateTarget == null) {
                        LogUtils.w("data formatter result is null")
                        return 0
                    }
                    val calendar = Calendar.getInstance()
                    calendar.time = dateStart
                    while (calendar.time <= dateEnd) {
                        if (calendar.time == dateTarget) {
                            println("Index: $index")
                            break
                        }
                        calendar.add(Calendar.DATE, 1)
                        index++
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }

            // Only the second dash-separated field is used: "05-17" gives 16, a day-of-month
            // offset, and padding labels ending in "-01" map to 0.
            3 -> {
                val dataStr = time.split("-")
                val year = dataStr[0].toInt()
                val month = dataStr[1].toInt()
                index = month - 1
            }

            else -> {
                // Year view: "03" gives 2; a non-numeric time leaves index at 0.
                if (TextUtils.isDigitsOnly(time)) {
                    index = time.toInt() - 1
                }
            }
        }
        // A negative index falls back to cur + 1; for example, "00" in the year view gives -1.
        return if (index < 0) {
            cur + 1
        } else {
            index
        }
    }

    /**
     * Builds the styled LineDataSet for one segment. initChart clears the chart and sets
     * mLineChart data only after every segment is built, so each call from there takes the else
     * branch.
     */
    private fun setData(values: ArrayList<Entry>): LineDataSet {
        val lineDataSet: LineDataSet
        // 判断图表里面是否存在数据集
        if (binding.mLineChart.data != null && (binding.mLineChart.data as LineData).dataSetCount > 0) {
            lineDataSet = (binding.mLineChart.data as LineData).getDataSetByIndex(0) as LineDataSet
            lineDataSet.setValues(values) //为DataSet实例化实体值集合
            (binding.mLineChart.data as LineData).notifyDataChanged()
            binding.mLineChart.notifyDataSetChanged() //数据更新
        } else { //如没有数据集则重新new一个并添加到其中
            lineDataSet = LineDataSet(values, "DataSet 1")
            lineDataSet.run {
                this.mode = LineDataSet.Mode.LINEAR
                this.cubicIntensity = .2f

                setDrawFilled(true)
                setLineWidth(2.5f) //设置线的宽度
                circleRadius = 4F
                setDrawCircles(true)
                setDrawCircleHole(false)
                this.highLightColor = ContextCompat.getColor(requireContext(), R.color.col_9BDd)
                enableDashedHighlightLine(10f, 5f, 0f)
                setCircleColor(ContextCompat.getColor(requireContext(), R.color.col_9BDd))
                color = ContextCompat.getColor(requireContext(), R.color.col_9BDd)
                fillDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.shape_curve)
                fillAlpha = 100
                setDrawHorizontalHighlightIndicator(false)
                // The fill runs down to the left axis minimum instead of zero, so the shaded area
                // starts at the bottom of the visible y range.
                fillFormatter =
                    IFillFormatter { _, _ -> binding.mLineChart.axisLeft.axisMinimum }
                valueFormatter =
                    IValueFormatter { value, _, _, _ ->
                        value.toString()
                    }
            }
            val data = LineData(lineDataSet)
            data.run {
                setValueTextSize(9f)
                setDrawValues(false)
            }
        }
        return lineDataSet
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Subtracts day days from now: getDateAdd(6) gives the first day of a seven-day window that
     * ends today.
     */
    private fun getDateAdd(day: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, -day)
        return calendar.time
    }

    /**
     * Sets each tab's remembered date from the current time. The default week is the last seven
     * days, not a Monday-to-Sunday week like those in the bottom sheet.
     */
    private fun initTab() {
        val dataInit = Date()
        dayDate = TimeUtils.date2String(dataInit, "yyyy-MM-dd")
        weekDate =
            TimeUtils.date2String(getDateAdd(6), "yyyy-MM-dd") + "至" + dayDate
        mouthDate = TimeUtils.date2String(dataInit, "yyyy-MM")
        yearDate = TimeUtils.date2String(dataInit, "yyyy")
        mTabEntities.clear()
        mFragments.clear()
        // One tab per title; every tab uses the same platform drawable for both its selected and
        // unselected icon.
        for (title in mTitles) {
            mTabEntities.add(
                TabEntity(
                    title,
                    android.R.drawable.ic_delete,
                    android.R.drawable.ic_delete
                )
            )
        }
        binding.commonTabLayout.setTabData(mTabEntities)
        binding.commonTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            // Selecting a tab copies its remembered date into tvShowDate before fetching. The
            // fetch, the observer's reshaping and checkData then all read that tab's format.
            override fun onTabSelect(position: Int) {
                binding.commonTabLayout.currentTab = position
                when (position) {
                    0 -> {
                        binding.tvShowDate.text = dayDate
                        type = 1
                    }

                    1 -> {
                        binding.tvShowDate.text = weekDate
                        type = 2
                    }

                    2 -> {
                        binding.tvShowDate.text = mouthDate
                        type = 3
                    }

                    3 -> {
                        binding.tvShowDate.text = yearDate
                        type = 4
                    }
                }
                mViewModel.getSoData(
                    type, binding.tvShowDate.text.toString(), id_2, isDemonstrate
                )
            }

            // Tapping the current tab again does nothing, so it does not reload.
            override fun onTabReselect(position: Int) {}
        })
    }

    /**
     * Sets the day picker's range, resets tvShowDate to today, and wires the date label and the
     * position icon to the picker that matches type.
     */
    private fun initTimeSelect() {
        val calendar = Calendar.getInstance()
        timeSelect.startDate.set(1922, 1, 1)
        timeSelect.endDate[calendar[Calendar.YEAR], calendar[Calendar.MONTH]] =
            if (calendar[Calendar.HOUR] < 11) calendar[Calendar.DAY_OF_MONTH] else calendar[Calendar.DATE]
        binding.tvShowDate.setText(RxTimeTool.getCurTimeString(SimpleDateFormat("yyyy-MM-dd")))
        binding.tvShowDate.setOnClickListener {
            when (type) {
                1 -> {
                    // pickDayTime false sends the picker result through timeSelect's tvShowDate
                    // branch, which also updates dayDate.
                    pickDayTime = false
                    timeSelect.selectTime(it, "yyyy-MM-dd")
                }
                2 -> {
                    // Week mode uses the bottom sheet of week ranges instead of a calendar picker.
                    bottomSheetDialog?.show()
                }

                3 -> timeMonthSelect.selectTimeWithYearMonth(it, "yyyy-MM")
                4 -> timeYearSelect.selectTimeWithYear(it, "yyyy")
            }
        }

        // Same routing as tapping the label, with tvShowDate passed as the target view so the
        // result lands there.
        binding.ivPosition.setOnClickListener {
            when (type) {
                1 -> {
                    pickDayTime = false
                    timeSelect.selectTime(binding.tvShowDate, "yyyy-MM-dd")
                }
                2 -> {
                    bottomSheetDialog?.show()
                }

                3 -> timeMonthSelect.selectTimeWithYearMonth(
                    binding.tvShowDate,
                    "yyyy-MM"
                )

                4 -> timeYearSelect.selectTimeWithYear(binding.tvShowDate, "yyyy")
            }
        }
        initBottomDialog()
    }

    fun initBottomDialog() {
        // Builds the week sheet once; the null check makes any later call do nothing.
        if (bottomSheetDialog == null) {
            bottomSheetDialog = BottomSheetDialog(requireContext())
            val view = LayoutInflater.from(context)
                .inflate(R.layout.bottom_sheet_layout, null)
            bottomSheetDialog?.setContentView(view)
            val wheelView = view.findViewById<WheelView>(R.id.wheelView)
            wheelView.isCyclic = false
            // The wheel items are the "start至end" strings from buildWeekLower26, newest first, so
            // index 0 is the current week.
            wheelView.adapter = ArrayWheelAdapter(buildWeekLower26())

            // 获取屏幕高度
            val screenHeight = resources.displayMetrics.heightPixels
            // 设置对话框高度为屏幕高度的60%
            val desiredHeight = (screenHeight * 0.6).toInt()
            // 获取BottomSheetBehavior并设置折叠高度
            val behavior = bottomSheetDialog!!.behavior
            // The peek height is 60% of the screen, for example 1200 px on a 2000 px screen, and
            // the sheet cannot be dragged away.
            behavior.peekHeight = desiredHeight
            behavior.isHideable = false
            // 默认展开
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            val cancelButton = view.findViewById<TextView>(R.id.cancel_button)
            val confirmButton = view.findViewById<TextView>(R.id.confirm_button)

            cancelButton.setOnClickListener {
                bottomSheetDialog?.dismiss()
            }

            confirmButton.setOnClickListener {
                // The chosen range replaces both tvShowDate and weekDate, so the observer and
                // checkData split this same "至" text on the next load.
                val selectedItem = wheelView.adapter.getItem(wheelView.currentItem)
                binding.tvShowDate.text = selectedItem.toString()
                weekDate = binding.tvShowDate.text.toString()
                // type is passed unchanged; the sheet is only shown from branches where type is 2.
                mViewModel.getSoData(
                    type, binding.tvShowDate.text.toString(), id_2, isDemonstrate
                )
                bottomSheetDialog?.dismiss()
            }
        }
    }

    /**
     * Lists Monday-to-Sunday ranges as "start至end" text, from the week that held the date one year
     * ago up to the current week, newest first.
     */
    fun buildWeekLower26(): List<String> {
        // startWeek、endWeek 分别表示开始、结束的日期
        val startWeek = Calendar.getInstance().apply {
            // 设置一周的第一天为周一
            firstDayOfWeek = Calendar.MONDAY
            // 回退一年
            add(
                Calendar.YEAR,
                -1
            )
        }
        val endWeek = Calendar.getInstance()

        val datesList = mutableListOf<String>()
        val calIterator = startWeek.clone() as Calendar
        // The clone keeps firstDayOfWeek as Monday, so this moves to the Monday of the
        // Monday-first week that holds the start date; every range therefore begins on a Monday.
        calIterator.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)

        // The loop stops once a Monday is no longer before now, so the last range added is the
        // current week, whose Sunday may still be ahead.
        while (calIterator.before(endWeek)) {
            // 得到本周的周日
            val endOfWeekCal = calIterator.clone() as Calendar
            // Because the week starts on Monday, Sunday here is six days after calIterator, not
            // the day before it.
            endOfWeekCal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)

            datesList.add(
                SimpleDateFormat("yyyy-MM-dd").format(calIterator.time) + "至" + SimpleDateFormat(
                    "yyyy-MM-dd"
                ).format(endOfWeekCal.time)
            )

            // 增加到下一周
            calIterator.add(Calendar.WEEK_OF_YEAR, 1)
        }

        // 将结果列表反转，以使最近的一周排在首位
        datesList.reverse()
        return datesList
    }
}
