/*
 * Shows one person's blood pressure readings for a chosen day, week, month or year as a line chart
 * and a grouped bar chart, and counts normal, high and low readings in day views. Each date or tab
 * change calls mViewModel.getXyaData with the type and a date label. The dbpValue observer fills
 * gaps for the current type and passes the list to setValuss. setValuss rebuilds the four entry
 * lists, whose tip lists also feed the axis labels, then initChart draws the line chart and passes
 * its padded segments to initBarView. The type field and the tvShowDate text are shared state that
 * checkData and convertTimeToIndex parse, so both must match before data arrives.
 */
package com.weltero.health.fragment

import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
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
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.blankj.utilcode.util.TimeUtils
import com.contrarywind.view.WheelView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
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
import com.weltero.common.MMkvHelper
import com.weltero.common.TimeSelect
import com.weltero.common.arouter.RouteManager
import com.weltero.common.util.CommonUtils
import com.weltero.common.weight.tablayout.TabEntity
import com.weltero.common.weight.tablayout.listener.CustomTabEntity
import com.weltero.common.weight.tablayout.listener.OnTabSelectListener
import com.weltero.health.R
import com.weltero.health.act.HealthMainAct
import com.weltero.health.act.exception.BaseExceptionDataAct
import com.weltero.health.adapter.XyaAdapter
import com.weltero.health.databinding.FragXyaBinding
import com.weltero.health.model.XyaChildBean
import com.weltero.health.vm.XyaVm
import com.weltero.health.weight.HealthDialog
import com.weltero.health.weight.IMarkView
import com.weltero.health.weight.XyStudyDialog
import com.weltero.network.model.DbpBean
import com.weltero.network.utils.TimeTransformUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Screen fragment built on BaseVmFrag, with XyaVm as its view model through setViewModel.
 * mViewModel and bundle are used here but declared in the base class.
 */
class XueyaFrag : BaseVmFrag<XyaVm>() {
    /**
     * Lazy, so the first access inflates the layout. setLayout returns its root, which makes that
     * the first access.
     */
    val binding: FragXyaBinding by lazy {
        FragXyaBinding.inflate(layoutInflater)
    }

    override fun setLayout(): View {
        return binding.root
    }

    /**
     * Copied from HealthMainAct in initView. When true, a fixed reading is shown, the flag is
     * passed on to every getXyaData call, the compare button opens the activity's bind dialog, and
     * the calibration card ignores taps.
     */
    var isDemonstrate = false
    override fun setViewModel() = XyaVm()

    val weeker: Array<String> by lazy {
        arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
    }
    val fomartStr: Array<String> by lazy {
        arrayOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")
    }
    /**
     * Indexed by getWeeks with Calendar.DAY_OF_WEEK - 1, so the resource array must start with
     * Sunday and hold seven entries.
     */
    private val weekStr: Array<String> by lazy { resources.getStringArray(R.array.week_day) }
    /**
     * Low-pressure (lowDbp) line entries. Their x is the position in the filled list, and each
     * entry's data is the tip list whose first item the line chart's x-axis formatter shows.
     */
    private val dbpValue = ArrayList<Entry>()
    /**
     * High-pressure (highDbp) line entries, built in step with dbpValue. initLineView reuses their
     * tip lists by index for the segment entries.
     */
    private val gbpValue = ArrayList<Entry>()
    /**
     * Low-pressure bar entries. The bar x-axis formatter reads the first tip item of the entry at
     * each integer position.
     */
    private val dbpBarValue = ArrayList<BarEntry>()
    /**
     * High-pressure bar entries. Their count sets the number of bar groups and so the bar chart's
     * x-axis maximum.
     */
    private val gbpBarValue = ArrayList<BarEntry>()
    /**
     * Factor for scaleNum. For example, 30 points give 30 * 0.13333334 ≈ 4.0 as the horizontal
     * zoom.
     */
    private val scalePercent = 0.13333334f
    private lateinit var dialog: XyStudyDialog//首次校准
    private lateinit var dialog1: XyStudyDialog//再次学习
    private lateinit var dialogStuding: XyStudyDialog//学习中
    private lateinit var dialogStudyFail: XyStudyDialog//学习失败
    private var bottomSheetDialog: BottomSheetDialog? = null


    /**
     * These three counters and the four exception lists below are reset and recounted only for day
     * views (type 0 or 1) inside setValuss.
     */
    private var highTime = 0//高血压次数
    private var lowTime = 0//低血压次数
    private var normalTime = 0//正常血压次数
    /**
     * Period type. 1 is the day view for today, 0 is the day view for another date, 2 is a week, 3
     * is a month and 4 is a year. checkData, convertTimeToIndex, setTipTime and initBarView's zoom
     * all branch on it.
     */
    private var type = 1

    /**
     * Id of the person whose data is shown, read from the "id" argument. A missing argument leaves
     * the text "null", because toString is called on a null String?.
     */
    private var id_2 = ""
    private var studyStatus = 0
    /**
     * Set by the recordList observer: true when that list comes back empty.
     */
    private var isStudySuccess = false
    /**
     * Period labels built by initTab and restored when a tab is chosen. weekDate also takes the
     * week picked in the bottom sheet.
     */
    private var dayDate = ""
    private var weekDate = ""
    private var mouthDate = ""
    private var yearDate = ""
    /**
     * highList and highListTime are parallel, as are lowList and lowListTime. getOrganStatu
     * appends a "high/low" text and its time at the same index, and both lists go to the exception
     * screen together.
     */
    private val highList = ArrayList<String>()//高血压
    private val lowList = ArrayList<String>()//低血压
    private val highListTime = ArrayList<String>()
    private val lowListTime = ArrayList<String>()

    /**
     * One entry per title in mTitles, rebuilt by initTab before setTabData.
     */
    private val mTabEntities = ArrayList<CustomTabEntity>()

    private val mFragments = SparseArray<Fragment>()

    /**
     * Used in pairs by the chart toggle. The line view shows icons[0] on the bar button and
     * icons[3] on the line button, and the bar view shows icons[1] and icons[2].
     */
    private val icons = arrayOf(
        R.mipmap.shuzhuangtu, R.mipmap.ic_shuzhuangtu_yixuan, R.mipmap.ic_zhexiant,
        R.mipmap.zhexiant_yixuan
    )
    /**
     * Tab positions 0 to 3 map to types 1 to 4 in onTabSelect.
     */
    private val mTitles = arrayOf(
        "日",
        "周",
        "月",
        "年",
    )
    /**
     * Runs through the base class. It reads the person id that initView and every request use.
     */
    override fun initData() {
        super.initData()
        id_2 = arguments?.getString("id").toString()
    }

    /**
     * Set by the calibrationHistoryLive observer: true when the calibration history list is empty.
     */
    private var isFirstAlignTest: Boolean = false//是否首次校准测试

    /**
     * Text shown in tipDialog when mTip is tapped.
     */
    private var tip = "智能手表因无气囊装置，且受手表佩戴松紧度，被采集人运动状态及无固定采集姿势等影响，所采集血压数据无法达到医学级精准，故手表不能替代血压计使用。如发现app内显示的血压值误差在10毫米汞柱以上，建议点击“血压校准”上传血压数据，系统会根据您上传的血压值建立个人血压模型并在2小时以内自动进行血压校准，部分用户，可能需要多次校准后血压才会相对准确。"
    /**
     * Lazy, so the dialog and its requireContext call are made only on the first tap of mTip.
     */
    private val tipDialog by lazy {
        HealthDialog(requireContext(), true, tip) {

        }
    }

    /**
     * Shared by the reference table RecyclerView and the setting observer, which replaces its
     * rows.
     */
    private val tipAdapter by lazy {
        XyaAdapter()
    }

    /**
     * True only when both hold: the stored Watch_Type counts as Bluetooth for CommonUtils and a
     * Bluetooth MAC is stored and not empty.
     */
    private fun isBlueTooth(): Boolean {
        return CommonUtils.isBlueTooth(MMkvHelper.getInt("Watch_Type")) &&
                !CommonUtils.getBlueToothMac().isNullOrEmpty()
    }


    /**
     * Order matters here. initTab and initTimeSelect set tvShowDate and the pickers before any
     * request is made. The radio listener is registered before isDemonstrate is assigned, but it
     * reads the field only when it fires. mTvTime gets today's date near the end, before any user
     * change can read it.
     */
    override fun initView() {
        super.initView()
        initTab()
        initTimeSelect()

        // Created only when a context is attached. These are lateinit, so touching one before this
        // block has run throws.
        context?.let {
            dialog = XyStudyDialog(it, "首次校准，请先完成血压学习后 再进行校准。") {
            }
            dialog1 = XyStudyDialog(it, "再次学习校准数据会被删除") {
                RouteManager.goAct("/health/com/weltero/health/act/BloodStudyDateAct",null)
            }
            dialogStuding = XyStudyDialog(it, "血压数据在学习中，请稍候") {
            }
            dialogStudyFail = XyStudyDialog(it, "血压学习失败，继续学习") {
                RouteManager.goAct("/health/com/weltero/health/act/BloodStudyDateAct",null)
            }
        }

        // Message the chart shows when it holds no data, for example after clear() in
        // initLineView.
        binding.mLineChart.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mLineChart.setNoDataTextColor(
            ContextCompat.getColor(requireContext(), R.color.col_455)
        )
        binding.mBarChart.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mBarChart.setNoDataTextColor(
            ContextCompat.getColor(requireContext(), R.color.col_455)
        )


        // The shared bundle is cleared first so that keys from an earlier tap do not leak. The
        // high-pressure label and both high lists are passed to the exception screen.
        binding.mOrganView.ivSecond.setOnClickListener {
            bundle.clear()
            bundle.putString(
                BaseExceptionDataAct.exceptionKey,
                binding.mOrganView.tvSecondName.text.toString()
            )
            bundle.putStringArrayList(BaseExceptionDataAct.exceptionList, highList)
            bundle.putStringArrayList(BaseExceptionDataAct.exceptionListTime, highListTime)
            moveToErrorShow(bundle)
        }
        // In demo mode the host activity's bind dialog is shown instead of the comparison screen.
        // Otherwise the screen gets the person id and type "6".
        binding.compareTv.setOnClickListener {
            if (isDemonstrate) {
                (requireActivity() as HealthMainAct).dialogBind.show()
            } else {
                bundle.clear()
                bundle.putString("id", id_2)
                bundle.putString("type", "6")
                RouteManager.goAct("/health/com/weltero/health/act/CompareAct",bundle)
            }
        }
        // Same as the high-pressure tap, but with the low-pressure label and lists.
        binding.mOrganView.ivThree.setOnClickListener {
            bundle.clear()
            bundle.putString(
                BaseExceptionDataAct.exceptionKey,
                binding.mOrganView.tvThreeName.text.toString()
            )
            bundle.putStringArrayList(BaseExceptionDataAct.exceptionList, lowList)
            bundle.putStringArrayList(BaseExceptionDataAct.exceptionListTime, lowListTime)
            moveToErrorShow(bundle)
        }

        // Shows the line chart and hides the bar chart. Both charts already hold data, because
        // initChart fills both on each load.
        binding.zhexianTv.setOnClickListener {
            binding.mLineChart.visibility = View.VISIBLE
            binding.mBarChart.visibility = View.GONE
            binding.zhuzhuanTv.setImageResource(icons[0])
            binding.zhexianTv.setImageResource(icons[3])
        }
        // Shows the bar chart and swaps the icon pair to mark bar view as selected.
        binding.zhuzhuanTv.setOnClickListener {
            binding.mLineChart.visibility = View.GONE
            binding.mBarChart.visibility = View.VISIBLE
            binding.zhuzhuanTv.setImageResource(icons[1])
            binding.zhexianTv.setImageResource(icons[2])
        }
        binding.mTip.setOnClickListener {
            tipDialog.show()
        }

        // Maps the checked radio button to type and requests data. Day keeps mTvTime visible and
        // picks type 1 only when its text equals today's yyyy-MM-dd, otherwise type 0. Week also
        // restores weekDate into tvShowDate. Other ids leave type unchanged.
        binding.mGroup.setOnCheckedChangeListener { radioGroup, i ->
            if (i == R.id.mDay) {
                binding.mTvTime.visibility = View.VISIBLE

                // For example, if mTvTime shows today's formatted date the type is 1. Any other
                // date in it gives 0, which selectDay still treats as a day view.
                type = if (binding.mTvTime.text .toString() == RxTimeTool.date2String(Date(), SimpleDateFormat("yyyy-MM-dd"))) {
                    1
                } else {
                    0
                }
            } else if (i == R.id.mWeek) {
                binding.mTvTime.visibility = View.GONE
                binding.tvShowDate.text = weekDate
                type = 2
            } else if (i == R.id.mMonth) {
                binding.mTvTime.visibility = View.GONE
                type = 3

            } else if (i == R.id.mYear) {
                binding.mTvTime.visibility = View.GONE
                type = 4
            }

            // Only day views send a date, namely mTvTime's text. Week, month and year send null.
            if (type < 2) { //日
                mViewModel.getXyaData(type, binding.mTvTime.text.toString(), id_2, isDemonstrate)
            } else {
                mViewModel.getXyaData(type, null, id_2, isDemonstrate)
            }
        }

        // The host activity is cast to HealthMainAct, so this fragment must be hosted by that
        // activity.
        isDemonstrate = (requireActivity() as HealthMainAct).isDemonstrate
        if (isDemonstrate) {
            // Demo mode shows a fixed reading with the current time instead of requesting the
            // latest measurement.
            binding.tvXinLv.text = "116/79"
            binding.tvTestTime.text = RxTimeTool.getCurTimeString(SimpleDateFormat("HH:mm"))
        } else {
            mViewModel.getLastData(id_2)
        }
        // Calibration history is requested only when user info is available, with that user's id
        // rather than id_2.
        CommonUtils.getMyUserInfo()?.let {
            mViewModel.calibrationHistory(it.id)
        }
        // First data request, made with the default type (1) and today's date.
        mViewModel.getXyaData(type, RxTimeTool.getCurTimeString(SimpleDateFormat("yyyy-MM-dd")),id_2,isDemonstrate)
        mViewModel.getSetting(Const.DBP_SETTING)
        binding.child.mRecycle.adapter = tipAdapter
        binding.child.mRecycle.layoutManager = LinearLayoutManager(requireContext())
        // The legend dots use the same colors as the high line (col_9BDd) and the low line
        // (col_9BD) in setData and setDataOther.
        changeLevelColor(binding.mDescMax, R.color.col_9BDd)
        changeLevelColor(binding.mDescMin, R.color.col_9BD)
        // Set here, after the radio listener, so the day branch of that listener compares against
        // today's date until a date is picked.
        binding.mTvTime.text = RxTimeTool.getCurTimeString(SimpleDateFormat("yyyy-MM-dd"))
        binding.mTvTime.setOnClickListener {
            timeSelect.selectTime(it)
        }

        // The calibration card appears only when the shown id equals the stored user_id, compared
        // as text.
        if (id_2 == MMkvHelper.getLong("user_id").toString()) {
            binding.mCardBlood.visibility = View.VISIBLE
        } else {
            binding.mCardBlood.visibility = View.GONE
        }
        // Opens calibration only outside demo mode.
        binding.mCardBlood.setOnClickListener {
            if (isDemonstrate) return@setOnClickListener
            RouteManager.goAct("/health/com/weltero/health/act/BloodCalibrationAct")
        }
    }

    /**
     * Opens the exception list screen with the label, readings and times placed in the bundle.
     */
    private fun moveToErrorShow(bundle: Bundle) {
        RouteManager.goAct("/health/com/weltero/health/act/XueyaExceptionDataAct",bundle)
    }

    /**
     * Tints the shared dot drawable with the given color and places it left of the text. Bounds
     * are set to the drawable's minimum size because setCompoundDrawables draws with whatever
     * bounds the drawable already has.
     */
    private fun changeLevelColor(mDescMax: TextView, @ColorRes colorId: Int) {
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.shape_dot_96d)
        val gd = drawable as GradientDrawable
        gd.setColor(ContextCompat.getColor(requireContext(), colorId))
        gd.mutate()
        gd.setBounds(0, 0, gd.minimumWidth, gd.minimumHeight)
        mDescMax.setCompoundDrawables(gd, null, null, null)
    }

    /**
     * All four observers are tied to the fragment's lifecycle. Several of them dereference it.data
     * with !!, so a response with null data throws.
     */
    override fun observer() {
        // The map holds results keyed by type. Only the entry for the type current when the result
        // arrives is used.
        mViewModel.dbpValue.observe(this) { map ->
            //按当前类型补齐缺失的时间点
            if ((map == null || map[type] == null)) return@observe
            // Holds the list as it was before the reassignment below. setValuss receives it as
            // daysModelList for the day counts, while it reads the reassigned dbpBean.model for
            // the charts.
            val model = map[type]!!.model
            when (type) {
                // Only type 1 is matched for day data, so the type 0 list (another day) reaches
                // the chart without time-node filling.
                1 -> map[type]!!.model = map[type]!!.mapDataToTimeNodes(map[type]!!.model)
                2 -> {
                    // The week label must be "start至end". Without the separator split[1] throws.
                    val split = binding.tvShowDate.text.toString().split("至")
                    val startTime = split[0]
                    val endTime = split[1]
                    map[type]!!.model = map[type]!!.fillMissingData(map[type]!!.model, startTime, endTime)
                }
                // The month fill gets tvShowDate, which holds yyyy-MM after a month tab or month
                // pick.
                3 -> map[type]!!.model = map[type]!!.fillMissingData(map[type]!!.model, binding.tvShowDate.text.toString())
                4 -> map[type]!!.model = map[type]!!.fillMissingData(map[type]!!.model)
            }

            //设置图表数据
            setValuss(model as MutableList<DbpBean.Model>, map[type])
            // Bottom summary cells each show "high/low" pairs: the averages, the maxima and the
            // minima from the period's value block.
            map[type]?.run {
                //设置底部数据
                value?.let { value ->
                    binding.mAvgDbp.setValue("${value.highAvg}/${value.lowAvg}")
                    binding.mMaxDbp.setValue("${value.highMax}/${value.lowMax}")
                    binding.mLowDbp.setValue("${value.highMin}/${value.lowMin}")
                }
            }
        }
        // An empty calibration history marks the next calibration as the first one.
        mViewModel.calibrationHistoryLive.observe(this) {
            isFirstAlignTest = it.data!!.isEmpty()
        }
        mViewModel.recordList.observe(this) {
            isStudySuccess = it.data!!.isEmpty()
        }
        // Builds the reference table from the settings. A header row comes first. Items with the
        // same name are merged: the first supplies sbp and the name, and any later one overwrites
        // dbp. For example, two items named X with contents a and b give the row sbp=a, dbp=b,
        // desc=X. The linked map keeps rows in first-seen order.
        mViewModel.setting.observe(this) {
            if (it.data!!.isNotEmpty()) {
                val map = linkedMapOf<String?, XyaChildBean>()
                val list = ArrayList<XyaChildBean>()
                list.add(XyaChildBean().apply {
                    sbp = "收缩（高压）"
                    dbp = "舒张（低压）"
                    desc = "类别（危险程度）"
                })
                it.data?.forEach { model ->
                    if (map.containsKey(model.name)) {
                        map[model.name]!!.dbp = model.content
                    } else {
                        val child = XyaChildBean()
                        child.sbp = model.content
                        child.desc = model.name
                        map[model.name] = child
                    }
                }
                for (mutableEntry in map) {
                    list.add(mutableEntry.value)
                }
                tipAdapter.setNewInstance(list)
            }
        }
        // The time from the server is multiplied by 1000 before formatting, so it is taken as
        // seconds, for example 3600 → 3600000 ms, and shown as HH:mm.
        mViewModel.lastData.observe(this) {
            val data = it.data
            if (data != null) {
                binding.tvXinLv.text = "${data.gdbp}/${data.ddbp}"
                binding.tvTestTime.text = RxTimeTool.milliseconds2String(
                    data.time.toLong() * 1000,
                    SimpleDateFormat("HH:mm")
                )
            }
        }
    }

    /**
     * Writes the three counts into the status panel. An icon with a count of 0 is made INVISIBLE
     * rather than GONE, so the row keeps its layout while the tap target for an empty list is
     * hidden.
     */
    private fun setOrganStatu() {
        binding.mOrganView.tvFirstName.text = "正常"
        binding.mOrganView.tvFirstValue.text =
            setSpan(normalTime)
        if (normalTime == 0) binding.mOrganView.ivFirst.visibility =
            View.INVISIBLE else binding.mOrganView.ivFirst.visibility = View.VISIBLE

        binding.mOrganView.tvSecondName.text = "高血压"
        binding.mOrganView.tvSecondValue.text =
            setSpan(highTime)
        if (highTime == 0) binding.mOrganView.ivSecond.visibility =
            View.INVISIBLE else binding.mOrganView.ivSecond.visibility = View.VISIBLE

        binding.mOrganView.tvThreeName.text = "低血压"
        binding.mOrganView.tvThreeValue.text =
            setSpan(lowTime)
        if (lowTime == 0) binding.mOrganView.ivThree.visibility =
            View.INVISIBLE else binding.mOrganView.ivThree.visibility = View.VISIBLE
        binding.mOrganView.root.visibility = View.VISIBLE

    }

    /*
       UI设置SpannableString文字
       */
    private fun setSpan(
        time: Int,
    ): SpannableString {

        // Styles every character but the last (the trailing 次) as black, bold and 24dp. For
        // example, "12次" gets the spans on "12" only.
        val string1 = SpannableString("$time" + "次")
        string1.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.black
                )
            ),
            0,
            string1.length - 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        string1.setSpan(
            AbsoluteSizeSpan(24, true),
            0,
            string1.length - 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        string1.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            string1.length - 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return string1


    }

    /**
     * Classifies one reading by its high value alone, through OrganStatusCalcUtil.bloodStatu.
     * Status 1 counts as low and 2 to 4 count as high, and both record "high/low" with its time.
     * Any other status only increments normalTime.
     */
    private fun getOrganStatu(nattyCheckListDTO: DbpBean.Model) {
        val dbpDangerousLevel = nattyCheckListDTO.highDbp
        val bloodStatu = OrganStatusCalcUtil.bloodStatu(dbpDangerousLevel)

        when (bloodStatu) {
            1 -> {
                lowTime++
                lowList.add("$dbpDangerousLevel/${nattyCheckListDTO.lowDbp}")
                lowListTime.add(nattyCheckListDTO.time)
            }

            2, 3, 4 -> {
                highTime++
                highList.add("$dbpDangerousLevel/${nattyCheckListDTO.lowDbp}")
                highListTime.add(nattyCheckListDTO.time)
            }

            else -> {
                normalTime++
            }
        }
    }

    /**
     * Formats the millisecond time as yyyy-MM-dd and sets that year, month (made zero-based) and
     * day on a current Calendar. DAY_OF_WEEK then runs from 1 for Sunday to 7, which maps to
     * weekStr indexes 0 to 6.
     */
    private fun getWeeks(time: Long): String {
        val calendar = Calendar.getInstance()
        val strings = RxTimeTool.milliseconds2String(
            time,
            SimpleDateFormat("yyyy-MM-dd")
        ).split("-")

        calendar[strings[0].toInt(), strings[1].toInt() - 1] = strings[2].toInt() // 设置要查询的日期

        val week = calendar[Calendar.DAY_OF_WEEK]
        return weekStr[week - 1]
    }

    /**
     * Types 0 and 1 are both day views.
     */
    private fun selectDay() = type < 2

    //处理设置图表
    private fun setValuss(daysModelList: MutableList<DbpBean.Model>, dbpBean: DbpBean?) {
        // A null bean leaves the charts as they are.
        dbpBean ?: return
        val model = dbpBean.model
        // isShowNoneView returns its argument. An empty list shows the empty-data view and stops
        // here, and a non-empty one shows the line chart and legends before the rebuild.
        if (model != null && !isShowNoneView(model.size > 0)) {
            return
        }

        //处理血压指标
        dbpValue.clear()
        gbpValue.clear()

        dbpBarValue.clear()
        gbpBarValue.clear()

        val indices = model.indices

        var min = 0
        // In day views this resets the counters and exception lists so each load recounts from
        // zero. max is the last index of daysModelList in both branches.
        var max: Int = if (selectDay()) {
            normalTime = 0
            lowTime = 0
            highTime = 0
            highList.clear()
            highListTime.clear()
            lowList.clear()
            lowListTime.clear()

            (daysModelList.size - 1)
        } else daysModelList.size - 1
        // Walks daysModelList from its end to its start (index max - i), so the exception lists
        // hold readings in the reverse of the received order. With 3 readings the indexes are 2,
        // 1, 0.
        for (i in 0..max) {
            if (selectDay()) {
                val nattyCheckListDTO = daysModelList[max - i]
                getOrganStatu(nattyCheckListDTO)
            }
        }
        // i runs from size-1 down to 0, so model[size-i-1] visits items 0, 1, 2… in order, and x =
        // size-1-i gives each item its own position. With size 3, i=2 maps item 0 to x 0.
        val progression: IntProgression = indices.reversed()
        for (i in progression) {
            val modelList = model[model.size - i - 1]
            // Tip layout: [time label, "0" for high or "1" for low, high value, low value]. Index
            // 0 also serves as the x-axis label.
            val tipsG = ArrayList<String>()
            // For types 0, 1 and 3, setTipTime turns 0/0 readings in the list into NaN before the
            // values are read below. The entries then carry NaN, and splitDataIntoSegments treats
            // NaN as a gap.
            setTipTime(tipsG, i, model as MutableList<DbpBean.Model>, modelList)
            // "0" marks this tip as belonging to the high-pressure series.
            tipsG.add("0")
            tipsG.add(modelList.highDbp.toString())
            tipsG.add(modelList.lowDbp.toString())

            gbpValue.add(Entry(model.size - 1 - i.toFloat(), modelList.highDbp, tipsG))
            gbpBarValue.add(BarEntry(model.size - 1 - i.toFloat(), modelList.highDbp, tipsG))

            val tipsD = ArrayList<String>()
            // The second call only adds the label: for types 0, 1 and 3 the first call has already
            // turned a 0/0 reading into NaN, so the zero check fails this time.
            setTipTime(tipsD, i, model as MutableList<DbpBean.Model>, modelList)
            tipsD.add("1")
            tipsD.add(modelList.highDbp.toString())
            tipsD.add(modelList.lowDbp.toString())

            dbpValue.add(Entry(model.size - 1 - i.toFloat(), modelList.lowDbp, tipsD))
            dbpBarValue.add(BarEntry(model.size - 1 - i.toFloat(), modelList.lowDbp, tipsD))
        }

        // The status panel is refreshed only after every day reading has been counted above.
        if (selectDay()) {
            setOrganStatu()
        }

        // Lower bound for the y axis, taken from the nonzero minimum. For example, lowMin 60 and
        // highMin 95 give 60, and initLineView then starts the axis at 60 - 30 = 30.
        min = if (dbpBean.value.lowMin == 0 && dbpBean.value.highMin != 0) {
            // 如果 min2 为 0，但 min1 不为 0，则取 min1
            dbpBean.value.highMin
        } else if (dbpBean.value.highMin == 0 && dbpBean.value.lowMin != 0) {
            // 如果 min1 为 0，但 min2 不为 0，则取 min2
            dbpBean.value.lowMin
        }else if (dbpBean.value.highMin == 0 && dbpBean.value.lowMin == 0) {
            // 如果 min1 和 min2 都为 0，则取 默认值 50
            50
        } else {
            // 如果 min1 和 min2 都不为 0，则取 min1 和 min2 中较小的一个
            minOf(dbpBean.value.lowMin, dbpBean.value.highMin)
        }
        // Upper bound for the y axis. For example, highMax 150 and lowMax 90 give 150, and the
        // axis ends at 150 + 20 = 170.
        max = if (dbpBean.value.lowMax == 0 && dbpBean.value.highMax != 0) {
            // 如果 max2 为 0，但 max1 不为 0，则取 max1
            dbpBean.value.highMax
        } else if (dbpBean.value.highMax == 0 && dbpBean.value.lowMax != 0) {
            // 如果 max1 为 0，但 max2 不为 0，则取 max2
            dbpBean.value.lowMax
        } else if (dbpBean.value.highMax == 0 && dbpBean.value.lowMax == 0) {
            // 如果 max1 和 max2 都为 0，则取 160
            160
        }else {
            // 如果 max1 和 max2 都不为 0，则取 max1 和 max2 中较大的一个
            maxOf(dbpBean.value.lowMax, dbpBean.value.highMax)
        }
        // Both charts are drawn from the filled model, not from daysModelList.
        initChart(model as MutableList<DbpBean.Model>, min.toFloat(), max.toFloat())

    }

    /**
     * Adds the period label to the tip. For types 0, 1 and 3 it also turns a 0/0 reading into NaN
     * inside the list. That element is the same one passed as modelList, so the entries built
     * after this call carry NaN.
     */
    private fun setTipTime(
        listTipG: ArrayList<String>,
        i: Int,
        list: MutableList<DbpBean.Model>,
        modelList: DbpBean.Model
    ) {

        when (type) {
            0, 1, 3 -> {
                if (list[list.size - 1 - i].highDbp == 0f && list[list.size - 1 - i].lowDbp == 0f) {
                    list[list.size - 1 - i].highDbp = Float.NaN
                    list[list.size - 1 - i].lowDbp = Float.NaN
                }
                listTipG.add(
                    modelList.time
                )
            }

            // For a week, yyyy-MM-dd is cut to MM-dd, which needs at least two dashes in the time.
            2 -> listTipG.add(
                modelList.time.split("-")[1] + "-" + modelList.time.split(
                    "-"
                )[2]
            )

            else -> listTipG.add(modelList.time + "月")
        }
    }

    /*
    创建折线图
    * */
    private fun initChart(list: MutableList<DbpBean.Model>, min: Float, max: Float) {

        // The line chart is built first because it returns the NaN-split, padded segments that the
        // bar chart uses for its initial scroll.
        val segments = initLineView(binding.mLineChart, list, min, max)
        initBarView(binding.mBarChart, segments, min, max)

    }

    private fun initLineView(mLineChart: LineChart, list: MutableList<DbpBean.Model>, min: Float, max: Float): MutableList<MutableList<DbpBean.Model>> {
        // clear() removes the previous data, so each setData/setDataOther call below creates new
        // styled sets instead of reusing old ones.
        mLineChart.clear()

        mLineChart.setNoDataText(getString(R.string.line_chart_not_data))
        mLineChart.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.col_455
            )
        )
        mLineChart.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        mLineChart.setBackgroundColor(Color.WHITE)


        // no description text
        mLineChart.description.isEnabled = false
        // enable touch gestures
        mLineChart.setTouchEnabled(true)
        // enable scaling and dragging
        mLineChart.setScaleEnabled(false)
        mLineChart.setPinchZoom(false)
        mLineChart.setDrawGridBackground(false)

        mLineChart.setMaxHighlightDistance(300f)
        mLineChart.setDragEnabled(true)
        // A 1.5 horizontal zoom is applied through the viewport handler, so about two thirds of
        // the x range is visible at once and drag pans the rest.
        val matrix = Matrix()
        matrix.postScale(1.5f, 1f) // 设置缩放比例为 1.5 倍
        mLineChart.viewPortHandler.refresh(matrix, mLineChart, false)
        mLineChart.setScaleXEnabled(true)
        mLineChart.setScaleYEnabled(false)


        val xAxis = mLineChart.xAxis
        xAxis.granularity = 1f
        xAxis.textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
        xAxis.isEnabled = true //是否绘制X轴线
        xAxis.setDrawGridLines(false) //非网格线，竖线
        xAxis.setDrawAxisLine(false) //x轴不绘制
        xAxis.position = XAxis.XAxisPosition.BOTTOM//轴位置

        // Labels come from the low series by position: index n shows the first tip item of
        // dbpValue[n]. Values outside the list get an empty label.
        xAxis.valueFormatter = IAxisValueFormatter { value, _ ->
            var str: String
            val index = value.toInt()
            if (index >=0 && index < dbpValue.size) {
                str = (dbpValue[index].data as MutableList<String>)[0].toString()
            } else {
                str = ""
            }
            //超出范围时x轴不显示文字
            str
        }
        var time = min
        var max = max

        val axisLeft = mLineChart.axisLeft

        // Six labels, with bounds 30 below min and 20 above max. Passing false lets the library
        // space the labels rather than forcing exactly six.
        axisLeft.setLabelCountAndMaxMinValue(6, false, time - 30, max + 20) //最大值，最小值和标签数量
        axisLeft.textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
        axisLeft.setDrawAxisLine(false) //y轴不绘制
        axisLeft.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        axisLeft.gridColor =
            ContextCompat.getColor(requireContext(), R.color.col_0F2)
        // A dash length of 5 with a gap of 0 draws solid grid lines.
        axisLeft.gridDashedLine = DashPathEffect(floatArrayOf(5f, 0f), 0f)//0表示实线 背景的虚线样式
        axisLeft.setDrawGridLines(true) //网格线 横线
        axisLeft.setDrawZeroLine(true)

        // 注释内容
        val mv = IMarkView(
            requireContext(), R.layout.mark_view, "mmHg", IMarkView.MarkPage.XYa
        )
        // The marker is told its chart so that the tip can be kept inside the chart bounds.
        mLineChart.marker = mv
        mv.chartView = mLineChart // For bounds control
        val yAxis3 = mLineChart.axisRight
        yAxis3.isEnabled = false

        //取消图例
        val legend: Legend = mLineChart.legend
        legend.isEnabled = false

        /*
        * 默认在显示数值时，x轴会从最后一个开始
        * */

        if (dbpValue.isNotEmpty() && gbpValue.isNotEmpty()) {
            // Scrolls to the last high entry's x before data is set, so the view starts at the end
            // of the period rather than the beginning.
            binding.mLineChart.moveViewToX(gbpValue[gbpValue.size - 1].x)
        }



        //dataSets = all lineData
        val dataSets = ArrayList<ILineDataSet>()


        // NaN high values split the filled list, so each run of real readings becomes its own line
        // and no line is drawn across a gap.
        val gbpDataList = splitDataIntoSegments(list)

        // checkData is called only when at least one segment exists, because it reads
        // segmentsCompare[0][0].
        val gbpDateSegments = if (gbpDataList.size > 0) {
            checkData(gbpDataList)
        } else gbpDataList

        /**
         获取高压数据
         */
        val setHighData = gbpDateSegments.mapNotNull {
            // Each non-empty segment becomes a separate high-pressure LineDataSet. Padding
            // segments added by checkData hold one 0/0 point, so they appear as single points.
            if (it.isEmpty()) {
                return@mapNotNull null
            }
            // The x value comes from convertTimeToIndex and is also used to index gbpValue for the
            // tip. An index past the end of gbpValue gets a tip built from the reading itself.
            setData(it.mapIndexed { index, data ->
                Entry(
                    convertTimeToIndex(data.time, index).toFloat(), //横坐标值
                    data.highDbp,
                    gbpValue.getOrNull(convertTimeToIndex(data.time, index))?.data //tip内容
                        ?: arrayListOf(data.time, "0", data.highDbp.toString(), data.lowDbp.toString())
                )
            })
        }
        /**
         获取低压数据
         */

        val setLowData = gbpDateSegments.mapNotNull {
            if (it.isEmpty()) {
                return@mapNotNull null
            }
            // Low-pressure segments are built the same way, with setDataOther styling and dbpValue
            // tips, which carry "1" as the series marker.
            setDataOther(it.mapIndexed { index, data ->
                Entry(
                    convertTimeToIndex(data.time, index).toFloat(),
                    data.lowDbp,
                    dbpValue.getOrNull(convertTimeToIndex(data.time, index))?.data
                        ?: arrayListOf(data.time, "1", data.highDbp.toString(), data.lowDbp.toString())
                )
            })
        }

            // create a data object with the data sets
            dataSets.addAll(setHighData)
            // All high sets come first and all low sets after them, so data set indexes follow
            // that order.
            dataSets.addAll(setLowData)

            val data =
                LineData(dataSets)


            // set data
            binding.mLineChart.data = data
            binding.mLineChart.invalidate()

        // The returned list includes checkData's padding segments.
        return gbpDateSegments
    }

    private fun initBarView(mLineChart: BarChart, list: MutableList<MutableList<DbpBean.Model>>, min: Float, max: Float) {
        // clear() drops the previous bar data, so setBarOtherData and setBarData take their
        // creation branch below.
        mLineChart.clear()

        mLineChart.setNoDataText(getString(R.string.line_chart_not_data))
        mLineChart.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.col_455
            )
        )
        mLineChart.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        mLineChart.setBackgroundColor(Color.WHITE)


        // no description text
        mLineChart.description.isEnabled = false
        // enable touch gestures
        mLineChart.setTouchEnabled(true)
        // enable scaling and dragging
        mLineChart.setPinchZoom(true)
        mLineChart.setDrawGridBackground(false)

        mLineChart.setMaxHighlightDistance(300f)
        mLineChart.setDragEnabled(true)
        val matrix = Matrix()
        // Horizontal zoom by type: 11.5 for today's day view, 3.5 for a month, and 1 otherwise,
        // including the type 0 day view.
        val scaleX = when (type) {
            1 -> 11.5f
            3 -> 3.5f
            else -> 1f
        }
        matrix.postScale(scaleX, 0f) // 按类型设置横向缩放比例
        mLineChart.viewPortHandler.refresh(matrix, mLineChart, false)
        mLineChart.setScaleXEnabled(true)
        mLineChart.setScaleYEnabled(false)


        val xAxis = mLineChart.xAxis
        xAxis.granularity = 1f
        xAxis.textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
        xAxis.textSize = 9f
        xAxis.isEnabled = true //是否绘制X轴线
        xAxis.setDrawGridLines(false) //非网格线，竖线
        xAxis.setDrawAxisLine(false) //x轴不绘制
        xAxis.xOffset = 0.6f
        xAxis.position = XAxis.XAxisPosition.BOTTOM//轴位置

        // Same labeling rule as the line chart, but reading dbpBarValue.
        xAxis.valueFormatter = IAxisValueFormatter { value, _ ->
            var str: String
            val index = value.toInt()
            if (index >= 0 && index < dbpBarValue.size) {
                str = (dbpBarValue[index].data as MutableList<String>)[0]
                LogUtils.d("size: ${dbpBarValue.size}...IAxisValueFormatter   String:$str" + "value :$index")
            } else {
                str = ""
            }
            //超出范围时x轴不显示文字
            str
        }
        var time = min
        var max = max

        val axisLeft = mLineChart.axisLeft

        axisLeft.setLabelCountAndMaxMinValue(6, false, time - 30, max + 20) //最大值，最小值和标签数量
        axisLeft.textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
        axisLeft.setDrawAxisLine(false) //y轴不绘制
        axisLeft.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        axisLeft.gridColor =
            ContextCompat.getColor(requireContext(), R.color.col_0F2)
        axisLeft.gridDashedLine = DashPathEffect(floatArrayOf(5f, 0f), 0f)//0表示实线 背景的虚线样式
        axisLeft.setDrawGridLines(true) //网格线 横线
        axisLeft.setDrawZeroLine(true)

        // 注释内容
        val mv = IMarkView(
            requireContext(), R.layout.mark_view, "mmHg", IMarkView.MarkPage.XYa
        )
        mLineChart.marker = mv
        mv.chartView = mLineChart // For bounds control
        val yAxis3 = mLineChart.axisRight
        yAxis3.isEnabled = false

        //取消图例
        val legend: Legend = mLineChart.legend
        legend.isEnabled = false

        // With no entries the chart stays cleared and shows its no-data text.
        if (dbpBarValue.isEmpty() && gbpBarValue.isEmpty()) {
            return
        }

        /*
        * 默认在显示数值时，x轴会从最后一个开始
        * */
        if (list.size > 1 && list[0].isNotEmpty()) {
            // Scrolls only when there are at least two segments. The target is the x of the first
            // segment's last reading, from convertTimeToIndex with a fallback of 0.
            binding.mBarChart.moveViewToX(convertTimeToIndex(list[0][list[0].size - 1].time, 0).toFloat())
        }

        //设置数据
        val dataSets = ArrayList<IBarDataSet>().apply {
            // The high set is added first, at index 0, and the low set at index 1. These are the
            // indexes the reuse branches of setBarOtherData and setBarData read.
            add(setBarOtherData(gbpBarValue))
            add(setBarData(dbpBarValue))
        }

        val data = BarData(dataSets)
        // With bar width 0.34, barSpace 0.03 and groupSpace 0.26, a group of two is (0.34 + 0.03)
        // * 2 + 0.26 = 1.0 wide, so each group fills exactly one x unit.
        data.barWidth = 0.34f
        // set data
        binding.mBarChart.data = data

        val groupSpace = 0.26f
        val barSpace = 0.03f


        val groupCount = gbpBarValue.size

        // The x axis runs from -0.5 to groupWidth * groupCount. For example, 7 groups give 7.0,
        // which fits all groups laid out from 0.
        xAxis.axisMinimum = 0 - 0.5f
        val groupWidth = mLineChart.barData.getGroupWidth(
            groupSpace,
            barSpace
        )

        xAxis.axisMaximum = 0 + groupWidth * groupCount
        xAxis.setCenterAxisLabels(true)
        // groupBars places the two bars of each index side by side, starting at x 0, and moves the
        // entries' x values. The label formatter reads by list position, so labels are unaffected.
        data.groupBars(0f, groupSpace, barSpace)

        binding.mBarChart.invalidate()
    }

    /**
     * High-pressure bar set. When the chart already holds data, it swaps the entries of set 0 and
     * notifies the chart. Otherwise it creates a set in the high color with values hidden.
     */
    private fun setBarOtherData(entries: List<BarEntry>): BarDataSet {
        val set: BarDataSet
        if (binding.mBarChart.data != null && binding.mBarChart.barData.dataSetCount > 0) {
            set = binding.mBarChart.barData.getDataSetByIndex(0) as BarDataSet
            set.entries = entries
            binding.mBarChart.barData.notifyDataChanged()
            binding.mBarChart.notifyDataSetChanged()
        } else {
            set = BarDataSet(entries, "DataSet 2")
            set.setDrawValues(false)
            set.valueTextColor = ContextCompat.getColor(requireContext(), R.color.col_9BDd)
            set.highLightColor = ContextCompat.getColor(requireContext(), R.color.col_EFF)
            set.color = ContextCompat.getColor(requireContext(), R.color.col_9BDd)
            val data = BarData(set)
            data.setValueTextSize(9f)
            data.setDrawValues(false)
        }
        return set
    }

    /**
     * Toggles between the line chart with its legends and the empty-data view. It always hides the
     * bar chart, so bar view has to be chosen again after each load.
     */
    private fun isShowNoneView(show: Boolean): Boolean {
        if (show) {
            binding.mLineChart.visibility = View.VISIBLE
            binding.mBarChart.visibility = View.GONE
            binding.zhexianTv.visibility = View.VISIBLE
            binding.zhuzhuanTv.visibility = View.VISIBLE
            binding.mDescMin.visibility = View.VISIBLE
            binding.mDescMax.visibility = View.VISIBLE
            binding.viewNoneData.root.visibility = View.GONE
        } else {
            binding.mLineChart.visibility = View.GONE
            binding.mBarChart.visibility = View.GONE
            binding.zhexianTv.visibility = View.GONE
            binding.zhuzhuanTv.visibility = View.GONE
            binding.mDescMin.visibility = View.GONE
            binding.mDescMax.visibility = View.GONE
            binding.viewNoneData.root.visibility = View.VISIBLE
        }
        return show
    }


    /**
     * 将 dataList 分割成多个连续的数据段，并返回一个包含这些数据段的列表。
     *
     * @return 包含多个连续数据段的列表
     */
    fun splitDataIntoSegments(dataList: MutableList<DbpBean.Model>): MutableList<MutableList<DbpBean.Model>> {
        // Only highDbp is checked. For example, highs [120, NaN, NaN, 118, 121] give [[120], [118,
        // 121]]. Runs of NaN never produce empty segments, and NaN at either end adds nothing.
        val allSegments = mutableListOf<MutableList<DbpBean.Model>>()
        var currentSegment = mutableListOf<DbpBean.Model>()
        dataList.forEach { data ->
            if (!data.highDbp.isNaN()) {
                currentSegment.add(data)
            } else {
                if (currentSegment.isNotEmpty()) {
                    allSegments.add(currentSegment)
                }
                currentSegment = mutableListOf()
            }
        }
        if (currentSegment.isNotEmpty()) {
            allSegments.add(currentSegment)
        }
        return allSegments
    }

    /**
     * Appends single-point segments valued 0/0 at the period's start and end when the data does
     * not reach them, so the x range covers the whole period. The end check reads the data's own
     * last point, not the start padding.
     */
    private fun checkData(
        segmentsCompare: MutableList<MutableList<DbpBean.Model>>
    ): MutableList<MutableList<DbpBean.Model>> {
        // Types 0 and other values get no padding. Each padding segment is a single 0/0 Model with
        // null extras.
        when (type) {
            2 -> {
                val split = binding.tvShowDate.text.toString().split("至")
                val startTime = split[0]
                val endTime = split[1]
                // The week branch reads the week's bounds from tvShowDate, so the data times must
                // use the same yyyy-MM-dd form to match.
                val lastTime = segmentsCompare[segmentsCompare.size - 1][segmentsCompare[segmentsCompare.size - 1].size - 1].time

                if (segmentsCompare[0][0].time != startTime) {
                    val startDateData = DbpBean.Model(
                        startTime, 0f, 0f,
                        null, null
                    )
                    // The start padding goes at the end of the list, not at index 0. Its x
                    // position comes from convertTimeToIndex, so only the list order is affected.
                    segmentsCompare.add(mutableListOf(startDateData))
                }
                if (lastTime != endTime) {
                    val endDateData = DbpBean.Model(
                        endTime, 0f, 0f,
                        null, null
                    )
                    segmentsCompare.add(mutableListOf(endDateData))
                }
            }

            3 -> {
                // The month view expects tvShowDate as yyyy-MM and data times as MM-dd, so the
                // first day reads MM-01.
                val day = binding.tvShowDate.text.toString().split("-")
                val (timeYear, timeMonth) = day
                // Day 1 is set so that a current day such as 31 cannot roll the target month
                // forward before getActualMaximum. A 30-day month then ends at MM-30.
                val calendar = Calendar.getInstance().apply {
                    set(Calendar.DAY_OF_MONTH, 1)
                    set(Calendar.YEAR, timeYear.toInt())
                    set(Calendar.MONTH, timeMonth.toInt() - 1)
                }
                val targetTime: Int = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                if (segmentsCompare[0][0].time != timeMonth + "-" + "01") {
                    val startDateData = DbpBean.Model(
                        "$timeMonth-01", 0f, 0f,
                        null, null
                    )
                    segmentsCompare.add(0, mutableListOf(startDateData))
                }

                // The end padding is skipped for the current month, since its data runs only to
                // the present.
                if (!isCurYearMonth(
                        binding.tvShowDate.text.toString(),
                        SimpleDateFormat("yyyy-MM")
                    ) && segmentsCompare[segmentsCompare.size - 1][segmentsCompare[segmentsCompare.size - 1].size - 1].time != "$timeMonth-$targetTime"
                ) {
                    val endDateData = DbpBean.Model(
                        "$timeMonth-$targetTime", 0f, 0f,
                        null, null
                    )
                    segmentsCompare.add(mutableListOf(endDateData))
                }

            }

            // A year uses month numbers as times, so the two ends are "01" and "12".
            4 -> {
                if (segmentsCompare[0][0].time != "01") {
                    val startDateData = DbpBean.Model(
                        "01", 0f, 0f,
                        null, null
                    )
                    segmentsCompare.add(0, mutableListOf(startDateData))
                }
                if (segmentsCompare[segmentsCompare.size - 1][segmentsCompare[segmentsCompare.size - 1].size - 1].time != "12") {
                    val endDateData = DbpBean.Model(
                        "12", 0f, 0f,
                        null, null
                    )
                    segmentsCompare.add(mutableListOf(endDateData))
                }

            }

            // The day bounds come from TimeTransformUtils, based on the first reading's time. The
            // start padding is inserted at index 0.
            1 -> {
                val (startTime01, endTime01) = TimeTransformUtils.calculateStartTimeAndEndTime(
                    segmentsCompare[0][0].time
                )
                if (segmentsCompare[0][0].time != startTime01) {
                    val startDateData = DbpBean.Model(
                        startTime01, 0f, 0f,
                        null, null
                    )
                    segmentsCompare.add(0, mutableListOf(startDateData))
                }
                //非今天时补齐到结束时间
                if (!TimeUtils.isToday(binding.tvShowDate.text.toString(), SimpleDateFormat("yyyy-MM-dd")) &&
                    segmentsCompare[segmentsCompare.size - 1][segmentsCompare[segmentsCompare.size - 1].size - 1].time != endTime01) {
                    val endDateData = DbpBean.Model(
                        endTime01, 0f, 0f,
                        null, null
                    )
                    segmentsCompare.add(mutableListOf(endDateData))
                }
            }

            else -> {}
        }
        return segmentsCompare
    }

    /**
     * Returns true when the parsed yyyy-MM falls in the current year and month. A null parse
     * result logs and returns false. Text that does not parse makes SimpleDateFormat.parse throw
     * ParseException.
     */
    private fun isCurYearMonth(dateString: String, dateFormat: SimpleDateFormat): Boolean {
        val date = dateFormat.parse(dateString)
        date ?: run {
            val exception = "isCurYearMonth, date == null"
            LogUtils.w(exception)
            return false
        }
        val allMapDate = Calendar.getInstance().run {
            time = date
            this
        }
        val curDate = Calendar.getInstance()
        val curYear = curDate.get(Calendar.YEAR)
        val curMonth = curDate.get(Calendar.MONTH)
        val isSameYear = (allMapDate.get(Calendar.YEAR) == curYear)
        val isSameMonth = (allMapDate.get(Calendar.MONTH) == curMonth)
        return (isSameYear && isSameMonth)
    }

    /**
     * 根据类型和时间返回索引值的函数。
     *
     * @param time  要转换的时间字符串
     * @param cur   当前索引值
     * @return      转换后的索引值
     */
    fun convertTimeToIndex(time: String, cur: Int): Int {
        // Maps a time label to an x index by type. A day uses 10-minute slots. A week counts days
        // from the start of the tvShowDate range. A month takes the second dash part minus 1, for
        // example "MM-15" → 14. A year takes the number minus 1, for example "03" → 2. A negative
        // result falls back to cur + 1.
        var index = 0
        // 根据类型进行切换
        when (type) {
            // 类型为0或1时，返回时间对应的索引值
            0, 1 -> return findTimeIndex(time)
            // 类型为2时，根据时间范围计算索引值
            2 -> {
                val split = binding.tvShowDate.text.toString().split("至")
                val startDateStr = split[0]
                val endDateStr = split[1]

                // 创建日期格式化对象
                val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                // If the date lies outside the range, the loop ends with index equal to the number
                // of days in the range, for example 7 for a seven-day week.
                try {
                    // 解析开始日期、结束日期和指定时间
                    val startDate: Date? = formatter.parse(startDateStr)
                    val endDate: Date? = formatter.parse(endDateStr)
                    val specifiedDate: Date? = formatter.parse(time)
                    // 检查日期是否为空
                    if (startDate == null || endDate == null || specifiedDate == null) {
                        LogUtils.w("data formatter result is null")
                        return index
                    }
                    // 创建日历对象
                    val calendar = Calendar.getInstance()
                    calendar.time = startDate
                    // 遍历日期范围，计算索引值
                    while (calendar.time <= endDate) {
                        if (calendar.time == specifiedDate) {
                            println("Index: $index")
                            break
                        }

                        calendar.add(Calendar.DAY_OF_MONTH, 1)
                        index++
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            // 类型为3时，根据日期的第二段计算索引值
            3 -> {
                val (timeYear, timeMonth) = time.split("-")
                // The first part is converted only to check it. A non-numeric value throws
                // NumberFormatException.
                timeYear.toInt()
                index = timeMonth.toInt() - 1
            }
            // 其他情况，计算索引值
            else -> {
                // Non-digit text keeps index 0. "00" gives -1, which falls back to cur + 1.
                if (TextUtils.isDigitsOnly(time)) index = time.toInt() - 1
            }
        }
        // 返回最终的索引值，防止返回负数
        return if (index < 0) cur + 1 else index
    }
    /*
        * 将时间转化为索引值
        * */
    private fun findTimeIndex(targetTime: String): Int {
        // Parses HH:mm into a 10-minute slot. For example, "13:25" is 805 minutes, which gives 80.
        // A day spans slots 0 to 143. Text not in HH:mm form makes parse throw ParseException.
        val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

        val targetDate = timeFormat.parse(targetTime)

        val calendar = Calendar.getInstance()
        calendar.time = targetDate

        val hour = calendar[Calendar.HOUR_OF_DAY]
        val minute = calendar[Calendar.MINUTE]

        val totalMinutes = hour * 60 + minute
        val timeIndex = totalMinutes / 10

        return timeIndex
    }

    /**
     * Low-pressure bar set. When the chart already holds data, it swaps the entries of set 1.
     * Otherwise it creates a set in the low color with values hidden.
     */
    private fun setBarData(entries: List<BarEntry>): BarDataSet {
        val set: BarDataSet
        if (binding.mBarChart.data != null && binding.mBarChart.barData.dataSetCount > 0) {
            set = binding.mBarChart.barData.getDataSetByIndex(1) as BarDataSet
            set.entries = entries
            binding.mBarChart.barData.notifyDataChanged()
            binding.mBarChart.notifyDataSetChanged()
        } else {
            set = BarDataSet(entries, "DataSet 1")
            set.valueTextColor = ContextCompat.getColor(requireContext(), R.color.col_e0b)
            set.highLightColor = ContextCompat.getColor(requireContext(), R.color.col_e0b)
            set.color = ContextCompat.getColor(requireContext(), R.color.col_9BD)
            val data = BarData(set)
            data.setValueTextSize(9f)
            data.setDrawValues(false)
        }
        return set
    }

    /**
     * Zooms the bar chart horizontally in proportion to the point count through scaleNum, leaving
     * the vertical scale at 1.
     */
    private fun setChartData(count: Int, mChart: BarChart) {
        val matrix = Matrix()
        matrix.postScale(scaleNum(count), 1f)
        mChart.viewPortHandler.refresh(matrix, mChart, false)
    }

    private fun scaleNum(xCount: Int) = xCount * scalePercent

    /**
     * High-pressure line style: linear segments, width 3, solid 4dp points and a dashed highlight.
     * When the line chart already holds data, the entries of set 0 are replaced instead. The
     * BarData/LineData built in the creation branch is local only.
     */
    private fun setData(entries: List<Entry>): LineDataSet {
        val set: LineDataSet
        if (binding.mLineChart.data != null && binding.mLineChart.data.dataSetCount > 0) {
            set = binding.mLineChart.data.getDataSetByIndex(0) as LineDataSet
            set.entries = entries
            binding.mLineChart.data.notifyDataChanged()
            binding.mLineChart.notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            set = LineDataSet(entries, "DataSet 1")

            set.mode = LineDataSet.Mode.LINEAR//折线图
            set.cubicIntensity = 0.2f
            set.setDrawFilled(false)
            set.lineWidth = 3f
            set.circleRadius = 4f
            // draw points as solid circles
            set.setDrawCircleHole(false)
            set.setDrawCircles(true)

            set.highLightColor = ContextCompat.getColor(requireContext(), R.color.col_7CF)
            set.enableDashedHighlightLine(10f, 5f, 0f)
            set.circleColor = ContextCompat.getColor(requireContext(), R.color.col_8D0)
            set.color = ContextCompat.getColor(requireContext(), R.color.col_9BDd)
            set.fillAlpha = 100

            set.setDrawHorizontalHighlightIndicator(false)
            set.fillFormatter =
                IFillFormatter { _, _ -> binding.mLineChart.axisLeft.axisMinimum }

            set.valueFormatter = IValueFormatter { f, entry, _, _ ->
                f.toString()
            }

            val data = LineData(set)
            data.setValueTextSize(9f)
            data.setDrawValues(false)
        }
        return set
    }

    /**
     * Low-pressure line style, which differs from setData only in colors. Like setData, its reuse
     * branch takes the set at index 0.
     */
    private fun setDataOther(entries: List<Entry>): LineDataSet {
        val set: LineDataSet
        if (binding.mLineChart.data != null && binding.mLineChart.data.dataSetCount > 0) {
            set = binding.mLineChart.data.getDataSetByIndex(0) as LineDataSet
            set.entries = entries
            binding.mLineChart.data.notifyDataChanged()
            binding.mLineChart.notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            set = LineDataSet(entries, "DataSet 1")

            set.mode = LineDataSet.Mode.LINEAR//折线图
            set.cubicIntensity = 0.2f
            set.setDrawFilled(false)
            set.lineWidth = 3f
            set.circleRadius = 4f
            // draw points as solid circles
            set.setDrawCircleHole(false)
            set.setDrawCircles(true)

            set.highLightColor = ContextCompat.getColor(requireContext(), R.color.col_e0b)
            set.enableDashedHighlightLine(10f, 5f, 0f)
            set.circleColor = ContextCompat.getColor(requireContext(), R.color.col_9BD)
            set.color = ContextCompat.getColor(requireContext(), R.color.col_9BD)
            set.fillAlpha = 100

            set.setDrawHorizontalHighlightIndicator(false)
            set.fillFormatter =
                IFillFormatter { _, _ -> binding.mLineChart.axisLeft.axisMinimum }

            set.valueFormatter = IValueFormatter { f, entry, _, handler ->
                f.toString()
            }

            val data = LineData(set)
            data.setValueTextSize(9f)
            data.setDrawValues(false)
        }
        return set
    }

    /**
     * Returns the current time shifted back by the given number of days. getDateAdd(6) gives six
     * days ago, so the default week spans seven days ending today.
     */
    private fun getDateAdd(days: Int): Date {
        // 创建Calendar对象
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, -days)
        return calendar.time
    }

    /**
     * Builds the four period labels from today and the tabs. Selecting a tab sets tvShowDate and
     * type, then requests data with that label.
     */
    private fun initTab() {
        //tablayout 展示信息
        val toDate = Date()
        dayDate = TimeUtils.date2String(toDate, "yyyy-MM-dd")
        // The week label joins two yyyy-MM-dd dates with 至. checkData, convertTimeToIndex and the
        // observer split on that character.
        weekDate =
            TimeUtils.date2String(getDateAdd(6), "yyyy-MM-dd") + "至" + dayDate
        mouthDate = TimeUtils.date2String(toDate, "yyyy-MM")
        yearDate = TimeUtils.date2String(toDate, "yyyy")

        mTabEntities.clear()
        mFragments.clear()
        for (title in mTitles) {
            mTabEntities.add(TabEntity(title, android.R.drawable.ic_delete, android.R.drawable.ic_delete))
        }
        binding.commonTabLayout.setTabData(mTabEntities)
        binding.commonTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // The day tab always sets type 1 and today's date, even if another day was picked
                // earlier.
                binding.commonTabLayout.currentTab = (position)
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
                mViewModel.getXyaData(type, binding.tvShowDate.text.toString(), id_2, isDemonstrate)
            }

            override fun onTabReselect(position: Int) {
            }
        })
    }

    /**
     * Limits the day picker to dates up to today and gives tvShowDate today's date. Tapping
     * tvShowDate opens the picker that matches the type, and type 0 has none.
     */
    private fun initTimeSelect() {
        val calendar = Calendar.getInstance()
        val curDay = if (calendar.get(Calendar.HOUR) >= 11) {
            calendar.get(Calendar.DAY_OF_MONTH)
        } else {
            calendar.get(Calendar.DAY_OF_MONTH)
        }
        timeSelect.startDate.set(1922, 1, 1)
        // The day picker's end date is today.
        timeSelect.endDate
            .set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), curDay)

        binding.tvShowDate.text = (RxTimeTool.getCurTimeString(SimpleDateFormat("yyyy-MM-dd")))
        binding.tvShowDate.setOnClickListener {
            when (type) {
                1 -> {
                    timeSelect.selectTime(it, "yyyy-MM-dd") }
                2 -> {
                    bottomSheetDialog?.show()
                }
                3 -> { timeMonthSelect.selectTimeWithYearMonth(it,"yyyy-MM") }
                4 -> {
                    timeYearSelect.selectTimeWithYear(it,"yyyy")

                }
            }
        }
        // The week sheet is built now, so its list of weeks reflects the date when the view was
        // created.
        initBottomDialog()
    }

    /**
     * Writes the chosen day to both mTvTime and tvShowDate. Month and year pickers write to
     * tvShowDate.
     */
    private val timeSelect by lazy {
        // initTimeSelect reads startDate, which creates this picker during initView while a
        // context is attached.
        TimeSelect(requireContext()) { date ->
            binding.mTvTime.text = date
            binding.tvShowDate.text = date
            mViewModel.getXyaData(type, date, id_2, isDemonstrate)
        }
    }
    /**
     * Keeps the current type (3), so the month request and checkData both read the yyyy-MM text
     * written here.
     */
    private val timeMonthSelect by lazy {
        TimeSelect(requireContext()) { date ->
            binding.tvShowDate.text = date
            mViewModel.getXyaData(type, date, id_2, isDemonstrate)
        }
    }
    /**
     * Keeps the current type (4), with the picked yyyy text as the request date.
     */
    private val timeYearSelect by lazy {
        TimeSelect(requireContext()) { date ->
            binding.tvShowDate.text = date
            mViewModel.getXyaData(type, date, id_2, isDemonstrate)
        }
    }

    // 底部Dialog
    fun initBottomDialog() {
        // Built once. Later calls return without changes. The sheet is expanded, cannot be swiped
        // away, and has a peek height of 60% of the screen height.
        if (bottomSheetDialog == null) {
            bottomSheetDialog = BottomSheetDialog(requireContext())
            val view = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_layout, null)
            bottomSheetDialog?.setContentView(view)

            // 初始化滚轮控件
            val wheelView = view.findViewById<WheelView>(R.id.wheelView)
            wheelView.setCyclic(false)

            // Week labels, newest first, so the wheel opens at the current week.
            val weeks = buildWeekLower26()
            wheelView.adapter = ArrayWheelAdapter(weeks)

            val screenHeight = resources.displayMetrics.heightPixels
            val peekHeight = (screenHeight * 0.6).toInt()
            bottomSheetDialog?.let {
                it.behavior.peekHeight = peekHeight
                it.behavior.isHideable = false
                it.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }

            // 设置按钮点击事件
            val cancelButton = view.findViewById<TextView>(R.id.cancel_button)
            val confirmButton = view.findViewById<TextView>(R.id.confirm_button)

            cancelButton.setOnClickListener {
                bottomSheetDialog?.dismiss()
            }

            // Writes the chosen label into tvShowDate and weekDate, so returning to week later
            // restores it. It then requests week data with that label.
            confirmButton.setOnClickListener {
                val selectedItem = wheelView.adapter.getItem(wheelView.currentItem)
                binding.tvShowDate.text = selectedItem.toString()
                weekDate = binding.tvShowDate.text.toString()
                mViewModel.getXyaData(type, binding.tvShowDate.text.toString(), id_2, isDemonstrate)
                bottomSheetDialog?.dismiss()
            }
        }
    }

    /*
       cal weeks within ~1yr
       */
    fun buildWeekLower26(): MutableList<String> {

        // 创建 Calendar 实例
        val calendar = Calendar.getInstance().apply { firstDayOfWeek = Calendar.MONDAY }
        // Starts one year back with Monday as the first day of the week. The clones keep that
        // setting, so setting SUNDAY lands on the Sunday that ends the same week.
        calendar.add(Calendar.YEAR, -1)
        // 获取当前时间 Calendar 实例
        val calendar1 = Calendar.getInstance()

        val weekAndDateList = mutableListOf<String>()
        val calendar2 = calendar.clone() as Calendar
        // 将calendar2设置为calendar所在年周的第一天
        calendar2.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)

        // Adds one "Monday至Sunday" label per week until the Monday reaches now, which is about 53
        // labels. The newest week's Sunday can be after today.
        while (calendar2.before(calendar1)) {
            val calendarClone = calendar2.clone() as Calendar
            calendarClone.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY) // 设置到周日

            val weekDescription = SimpleDateFormat("yyyy-MM-dd").format(calendar2.time) + "至" +
                    SimpleDateFormat("yyyy-MM-dd").format(calendarClone.time)
            weekAndDateList.add(weekDescription)

            // 增加一周
            calendar2.add(Calendar.WEEK_OF_YEAR, 1)
        }
         // Reversed so that the newest week comes first.
         weekAndDateList.reverse()
        return weekAndDateList
    }
}
