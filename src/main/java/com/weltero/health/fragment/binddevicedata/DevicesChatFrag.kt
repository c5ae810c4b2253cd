/*
 * Shows one user's device measurements for the kind chosen by pageType: a short list of recent
 * history records, a newest-reading block, and up to three line charts (main value, BMI, body
 * fat). Arguments written by newInstance are read in initData, initView and initAdapter set up
 * navigation and choose the list adapter by pageType, and refresh asks DevicesChatVm for chart
 * data plus one history page. The three observers registered in observer then fill the list, the
 * newest block and the charts. Chart points go through setRecentyHealthData, which builds shared
 * Entry lists, then through initLineChartList for each chart, which splits the series at NaN
 * values into separate line sets with splitDataIntoSegmentsLineList and setLineListData. Two
 * EventBus handlers run refresh again after measurement events.
 */
package com.weltero.health.fragment.binddevicedata

import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.base.fragment.BaseFragList
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.MeasureWeightEvent
import com.weltero.common.event.TZhongDataManageEvent
import com.weltero.common.util.BlueUtil
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.weight.tablayout.TabEntity
import com.weltero.common.weight.tablayout.listener.CustomTabEntity
import com.weltero.health.R
import com.weltero.health.act.datamanage.DataManageTypeAct
import com.weltero.health.adapter.binddevice.BodyFatBindDeviceHistoryAdapter
import com.weltero.health.adapter.binddevice.DeviceChatAdapter
import com.weltero.health.databinding.FragDevicesChatBinding
import com.weltero.health.vm.DevicesChatVm
import com.weltero.health.weight.CustomXAxisRenderer
import com.weltero.health.weight.ICompareMarkLineView
import com.weltero.network.model.BindDevHistoryBean
import com.weltero.network.model.BodyFatHistoryBean
import com.weltero.network.model.RecentlyHealthBean
import java.text.SimpleDateFormat
import java.util.Date
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class DevicesChatFrag : BaseFragList<DevicesChatVm>() {

    /**
     * Inflated on first access, which setLayout triggers, so every later use of binding reads the
     * same view tree.
     */
    private val binding: FragDevicesChatBinding by lazy {
        FragDevicesChatBinding.inflate(layoutInflater)
    }
    override fun setLayout(): View = binding.root
    override fun setViewModel(): DevicesChatVm = DevicesChatVm()
    /**
     * A numeric code held as a string. "3" takes the body-fat paths, "2" and "4" the blood-sugar
     * paths (going by their titles), and other values the generic device-history path. Several
     * branches call toInt on it.
     */
    private var pageType: String = ""
    private var userId: String = ""
    private var isShow: Boolean? = false
    private var dayDate: String = ""
    private var mouthDate: String = ""
    private var yearDate: String = ""

    private var heightStr: String = ""
    private val mTabEntities: ArrayList<CustomTabEntity> = ArrayList()
    private val mTitles = arrayOf("日", "周", "月", "年")
    private val mAdapter: BodyFatBindDeviceHistoryAdapter by lazy {
        BodyFatBindDeviceHistoryAdapter()
    }
    /**
     * Created by initAdapter only for page types other than "3". The bindOk observer does nothing
     * while this is null, so body-fat pages ignore device-history results.
     */
    private var mBloodSugarAdapter: DeviceChatAdapter? = null

    override fun initData() {
        super.initData()
        // The keys match those newInstance writes. A missing string turns into the text "null"
        // through toString.
        userId = arguments?.getString("userId").toString()
        isShow = arguments?.getBoolean("isShow", false)
        pageType = arguments?.getString(DataManageTypeAct.dataType).toString()
    }

    override fun initView() {
        super.initView()
        val date = Date()
        dayDate = TimeUtils.date2String(date, "yyyy-MM-dd")
        mouthDate = TimeUtils.date2String(date, "yyyy-MM")
        yearDate = TimeUtils.date2String(date, "yyyy")

        // 设置可空默认值
        binding.mLineChartList.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mLineChartList.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455))
        binding.mBMILineChartList.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mBMILineChartList.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455))
        binding.mBodyFatLineChartList.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mBodyFatLineChartList.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455))
        // Cleared first so that running initView again does not append a second set of four tabs.
        mTabEntities.clear()
        for (title in mTitles) {
            mTabEntities.add(TabEntity(title, android.R.drawable.ic_delete, android.R.drawable.ic_delete))
        }
        // The shared bundle is cleared before each navigation so that keys from an earlier jump,
        // such as titleName or isTab, are not carried along.
        binding.tvDataContrastList.setOnClickListener {
            bundle.clear()
            bundle.putString("userId", userId)
            bundle.putString("pageType", pageType)
            when (pageType.toInt()) {
                4 -> {
                    //动态血糖历史记录
                    bundle.putString("titleName", "动态血糖历史记录")
                    RouteManager.goAct("/health/com/weltero/health/act/XuetangDeviceHistoryAct", bundle)
                }
                3 -> {
                    //体脂历史记录
                    if (BlueUtil.blueManage.isInitialized) {
                        BlueUtil.blueManage.releaseResource()
                    }
                    bundle.putInt("isTab", 1)
                    RouteManager.goAct("/health/com/weltero/health/act/BodyFatDeviceHistoryAct", bundle)
                }
                else -> {
                    RouteManager.goAct("/health/com/weltero/health/act/XuetangDeviceHistoryAct", bundle)
                }
            }
        }
        /**最新查看更多*/
        binding.tvNewestDataMore.setOnClickListener {
            bundle.clear()
            bundle.putString("userId", userId)
            bundle.putString("pageType", pageType)
            when (pageType.toInt()) {
                4 -> {
                    bundle.putString("titleName", "动态血糖历史记录")
                    RouteManager.goAct("/health/com/weltero/health/act/XuetangDeviceHistoryAct", bundle)
                }
                3 -> {
                    bundle.putInt("isTab", 1)
                    RouteManager.goAct("/health/com/weltero/health/act/BodyFatDeviceHistoryAct", bundle)
                }
                else -> {
                    RouteManager.goAct("/health/com/weltero/health/act/XuetangDeviceHistoryAct", bundle)
                }
            }
        }
        // Blood-sugar page types reuse the first chart under a blood-sugar title and hide the BMI
        // and body-fat chart sections.
        if (pageType == "2" || pageType == "4") {
            binding.lineName.text = "血糖数据趋势"
            binding.llBmiLayout.visibility = View.GONE
            binding.llPbfLayout.visibility = View.GONE
        }
    }

    override fun initAdapter() {
        binding.mRecycle.layoutManager = LinearLayoutManager(requireContext())
        setRecycleRefresh(binding.mRecycle, binding.mRefresh, false)
        // Page type "3" lists BodyFatHistoryBean rows and opens a row's detail on tap. All other
        // types use DeviceChatAdapter, whose presence also lets the bindOk observer act.
        when (pageType) {
            "3" -> {
                binding.mRecycle.adapter = mAdapter
                mAdapter.setOnItemClickListener { adapter, _, i ->
                    val bean: BodyFatHistoryBean = adapter.data[i] as BodyFatHistoryBean
                    bundle.clear()
                    bundle.putInt("upType", 3)
                    bundle.putString("pbfId", bean.id.toString())
                    RouteManager.goAct("/health/com/weltero/health/act/BodyFatDetailAct", bundle)
                }
            }
            else -> {
                mBloodSugarAdapter = DeviceChatAdapter()
                binding.mRecycle.adapter = mBloodSugarAdapter
            }
        }
    }

    override fun refresh() {
        // The chart data and the history page are requested together. The history page number
        // comes from page, which reveiveMsg resets to 1.
        mViewModel.getChatData(userId, pageType)
        // Body-fat pages use their own history request. Other types pass the numeric pageType as
        // the device type.
        when (pageType) {
            "3" -> mViewModel.getBodyFatHistory(userId, null, null, page)
            else -> mViewModel.getDeviceHistory(userId, pageType.toInt(), null, page)
        }
    }

    override fun observer() {
        // Handles generic device history. It fills the short list and, except on pageType "4",
        // fills the newest-reading block from the first record.
        mViewModel.bindOk.observe(this) {
            val bloodSugarAdapter = mBloodSugarAdapter
            if (bloodSugarAdapter != null) {
                // Only a preview is listed. With more than two records, type 4 keeps the first
                // three and other types keep the first two; two or fewer records are shown as they
                // are. For example, five records show two on type 2 and three on type 4.
                if (it.data.records.size > 2) {
                    val subList: MutableList<BindDevHistoryBean> = mutableListOf()
                    if (pageType.toInt() == 4) {
                        subList.add(it.data.records[0])
                        subList.add(it.data.records[1])
                        subList.add(it.data.records[2])
                    } else {
                        subList.add(it.data.records[0])
                        subList.add(it.data.records[1])
                    }
                    setDate(bloodSugarAdapter, subList)
                } else {
                    setDate(bloodSugarAdapter, it.data.records)
                }
                if (it.data.records.size > 0) {
                    binding.tvDataContrastList.visibility = View.VISIBLE
                    if (pageType != "4") {
                        binding.llNewestDataLayout.visibility = View.VISIBLE
                        binding.llTiZhongLayout.visibility = View.GONE
                        binding.tvNewestTiZhiReport.visibility = View.GONE
                        binding.vNewestLine.visibility = View.VISIBLE
                        binding.llXueTangLayout.visibility = View.VISIBLE
                        binding.tvNewestDataTitle.text = if (pageType == "3") "最新体脂/体重" else "最新血糖"
                        if (pageType == "3") {
                            binding.tvNewestDataUnit.visibility = View.GONE
                        } else {
                            binding.tvNewestDataUnit.visibility = View.VISIBLE
                            binding.tvNewestDataUnit.text = if (pageType == "2") "(mmol/L)" else ""
                        }
                        // New formatters are made per result. SimpleDateFormat built from a
                        // pattern alone uses the device's default locale and time zone.
                        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        val sdf1 = SimpleDateFormat("yyyy-MM-dd")
                        val sdf2 = SimpleDateFormat("HH:mm")
                        // records[0] is treated as the newest reading.
                        val record = it.data.records[0]
                        if (TextUtils.isEmpty(record.info)) {
                            binding.tvXueTangDeviceValue.text = "--"
                        } else {
                            // A malformed info string makes parseJson throw. The catch turns that
                            // into an empty string, which is displayed as "--".
                            val jsonString = try { parseJson(record.info!!, record.deviceType) } catch (e: Exception) { "" }
                            // Device type 1 keeps parseJson's "high/low" text. Other types expect
                            // a single number and show it with one decimal, so "5.63" becomes
                            // "5.6".
                            binding.tvXueTangDeviceValue.text = if (TextUtils.isEmpty(jsonString)) "--" else if (record.deviceType == 1) jsonString else String.format("%.1f", jsonString.toDouble())
                        }
                        if (TextUtils.isEmpty(record.time)) {
                            binding.tvXueTangDeviceTime.text = "--"
                        } else {
                            try {
                                // Server time is read as yyyy-MM-dd HH:mm:ss and shown as the date
                                // above HH:mm. If parsing throws, the view keeps its previous
                                // text.
                                val date = sdf.parse(record.time)
                                val curTime = date?.let { sdf1.format(it) }
                                val curTime1 = date?.let { sdf2.format(it) }
                                binding.tvXueTangDeviceTime.text = "${curTime}\n${curTime1}"
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } else {
                        binding.llNewestDataLayout.visibility = View.GONE
                    }
                } else {
                    // With no records the block still appears, showing "--" and the device's
                    // current time. On type 4 it stays hidden.
                    if (pageType != "4") {
                        binding.llNewestDataLayout.visibility = View.VISIBLE
                        binding.llTiZhongLayout.visibility = View.GONE
                        binding.tvNewestTiZhiReport.visibility = View.GONE
                        binding.vNewestLine.visibility = View.VISIBLE
                        binding.llXueTangLayout.visibility = View.VISIBLE
                        binding.tvNewestDataTitle.text = if (pageType == "3") "最新体脂/体重" else "最新血糖"
                        if (pageType == "3") {
                            binding.tvNewestDataUnit.visibility = View.GONE
                        } else {
                            binding.tvNewestDataUnit.visibility = View.VISIBLE
                            binding.tvNewestDataUnit.text = if (pageType == "2") "(mmol/L)" else ""
                        }
                        binding.tvXueTangDeviceValue.text = "--"
                        val curTime = RxTimeTool.getCurTimeString(SimpleDateFormat("yyyy-MM-dd"))
                        val curTime1 = RxTimeTool.getCurTimeString(SimpleDateFormat("HH:mm"))
                        binding.tvXueTangDeviceTime.text = "${curTime}\n${curTime1}"
                    } else {
                        binding.llNewestDataLayout.visibility = View.GONE
                    }
                }
            }
        }
        // Handles body-fat history in the same way as bindOk, but fills both the body-fat row and
        // the weight row from the first record.
        mViewModel.bodyFatData.observe(this) {
            val subList: MutableList<BodyFatHistoryBean> = mutableListOf()
            // Same preview rule as bindOk: more than two records keep only the first two.
            if (it.data.records.size > 2) {
                subList.add(it.data.records[0])
                subList.add(it.data.records[1])
                setDate(mAdapter, subList)
            } else {
                setDate(mAdapter, it.data.records)
            }
            if (it.data.records.size > 0) {
                binding.tvDataContrastList.visibility = View.VISIBLE
                if (pageType == "3") {
                    binding.llTiZhongLayout.visibility = View.VISIBLE
                    binding.llNewestDataLayout.visibility = View.VISIBLE
                    binding.tvNewestTiZhiReport.visibility = View.VISIBLE
                    binding.vNewestLine.visibility = View.GONE
                    binding.llXueTangLayout.visibility = View.GONE
                    binding.tvNewestDataTitle.text = if (pageType == "3") "最新体脂/体重" else "最新血糖"
                    if (pageType == "3") {
                        binding.tvNewestDataUnit.visibility = View.GONE
                    } else {
                        binding.tvNewestDataUnit.visibility = View.VISIBLE
                        binding.tvNewestDataUnit.text = if (pageType == "2") "(mmol/L)" else ""
                    }
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    val sdf1 = SimpleDateFormat("yyyy-MM-dd")
                    val sdf2 = SimpleDateFormat("HH:mm")
                    val record = it.data.records[0]
                    // A percentage of zero or less is shown as "--". The weight further down is
                    // shown with two decimals.
                    binding.tvTiZhiDeviceValue.text = if (record.pbf > 0) record.pbf.toString() else "--"
                    if (TextUtils.isEmpty(record.time)) {
                        binding.tvTiZhiDeviceTime.text = "--"
                    } else {
                        try {
                            val date = sdf.parse(record.time)
                            val curTime = date?.let { sdf1.format(it) }
                            val curTime1 = date?.let { sdf2.format(it) }
                            binding.tvTiZhiDeviceTime.text = "${curTime}\n${curTime1}"
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    binding.tvTiZhongDeviceValue.text = if (record.weight > 0) String.format("%.2f", record.weight) else "--"
                    if (TextUtils.isEmpty(record.time)) {
                        binding.tvTiZhongDeviceTime.text = "--"
                    } else {
                        try {
                            val date = sdf.parse(record.time)
                            val curTime = date?.let { sdf1.format(it) }
                            val curTime1 = date?.let { sdf2.format(it) }
                            binding.tvTiZhongDeviceTime.text = "${curTime}\n${curTime1}"
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    /** 跳转详情*/
                    binding.tvNewestTiZhiReport.setOnClickListener {
                        bundle.clear()
                        bundle.putInt("upType", 3)
                        bundle.putString("pbfId", record.id.toString())
                        RouteManager.goAct("/health/com/weltero/health/act/BodyFatDetailAct", bundle)
                    }
                } else {
                    binding.llNewestDataLayout.visibility = View.GONE
                }
            } else {
                // With no body-fat records, the weight row and divider stay visible and the report
                // link is hidden. Both rows show "--" with the current time.
                if (pageType == "3") {
                    binding.llTiZhongLayout.visibility = View.VISIBLE
                    binding.llNewestDataLayout.visibility = View.VISIBLE
                    binding.vNewestLine.visibility = View.VISIBLE
                    binding.tvNewestTiZhiReport.visibility = View.GONE
                    binding.llXueTangLayout.visibility = View.GONE
                    binding.tvNewestDataTitle.text = if (pageType == "3") "最新体脂/体重" else "最新血糖"
                    if (pageType == "3") {
                        binding.tvNewestDataUnit.visibility = View.GONE
                    } else {
                        binding.tvNewestDataUnit.visibility = View.VISIBLE
                        binding.tvNewestDataUnit.text = if (pageType == "2") "(mmol/L)" else ""
                    }
                    binding.tvTiZhiDeviceValue.text = "--"
                    val curTime = RxTimeTool.getCurTimeString(SimpleDateFormat("yyyy-MM-dd"))
                    val curTime1 = RxTimeTool.getCurTimeString(SimpleDateFormat("HH:mm"))
                    binding.tvTiZhiDeviceTime.text = "${curTime}\n${curTime1}"
                    binding.tvTiZhongDeviceValue.text = "--"
                    binding.tvTiZhongDeviceTime.text = "${curTime}\n${curTime1}"
                } else {
                    binding.llNewestDataLayout.visibility = View.GONE
                }
            }
        }
        // For chart data, an empty list hides all three charts behind their placeholders and stops
        // there.
        mViewModel.getRecentyHealthReturnData.observe(this) {
            if (it.data.list.size == 0) {
                binding.mLineChartList.visibility = View.GONE
                binding.viewNoneData1.root.visibility = View.VISIBLE
                binding.mBMILineChartList.visibility = View.GONE
                binding.viewNoneData2.root.visibility = View.VISIBLE
                binding.mBodyFatLineChartList.visibility = View.GONE
                binding.viewNoneData3.root.visibility = View.VISIBLE
                return@observe
            } else {
                // A non-empty list rebuilds the charts.
                val format = SimpleDateFormat("HH:mm")
                val date = SimpleDateFormat("MM-dd")
                // Each point's time holds epoch seconds, multiplied by 1000 because Date takes
                // milliseconds. The loop overwrites the bean in place, so afterwards date holds
                // "HH:mm" and time holds "MM-dd", and setRecentyHealthData turns these into the
                // two-line x labels.
                for (data in it.data.list) {
                    var dateS = format.format(Date(data.time.toLong() * 1000))
                    data.date = dateS
                    dateS = date.format(Date(data.time.toLong() * 1000))
                    data.time = dateS
                }
                setRecentyHealthData(it.data)
            }
        }
    }

    /**
     * Builds display text from a record's info JSON. Type 1 joins highDbp and lowDbp as
     * "high/low", writing the slash only when highDbp exists; any other type returns bloodsugar
     * alone. A missing key contributes nothing, and invalid JSON makes JSONObject throw to the
     * caller.
     */
    private fun parseJson(data: String, type: Int): String {
        val sb = StringBuilder()
        val jsonObject = JSONObject(data)
        return when (type) {
            1 -> {
                //1.血压
                if (jsonObject.has("highDbp")) {
                    sb.append(jsonObject["highDbp"])
                    sb.append("/")
                }
                if (jsonObject.has("lowDbp")) {
                    sb.append(jsonObject["lowDbp"])
                }
                return sb.toString()
            }
            else -> {
                //2.血糖
                if (jsonObject.has("bloodsugar")) {
                    sb.append(jsonObject["bloodsugar"])
                }
                return sb.toString()
            }
        }
    }

    //保证了首次加载的加两个条件
    //1.初始化矩阵（可以将矩阵的缩放和滑动函数暴露出来，以便初始化滑动和缩放的时候使用）
    //2.滑动到关注的位置，moveViewToX
    private fun setRecentyHealthData(data: RecentlyHealthBean) {
        // Keeps the raw list for later index lookups and rebuilds all four derived lists, so a new
        // response never mixes with the previous one.
        lineListData = data.list
        lineList.clear()
        bmiLineList.clear()
        bodyFatList.clear()
        pbfLine.clear()
        var xIndex = 0
        // Every point gets an x equal to its position in the full list. The attached tempData is
        // [MM-dd, HH:mm, value, bmi, pbf], and the axis formatter reads items 0 and 1 of it.
        for (recently in lineListData) {
            val tempData = mutableListOf<String>()
            tempData.add(recently.time)
            tempData.add(recently.date)
            tempData.add(recently.dataValue.toString())
            tempData.add(recently.bmi.toString())
            tempData.add(recently.pbf.toString())
            lineList.add(Entry(xIndex.toFloat(), recently.dataValue, tempData))
            bmiLineList.add(Entry(xIndex.toFloat(), recently.bmi, tempData))
            // Points with pbf 0 are left out of the body-fat series but still advance xIndex, so
            // bodyFatList x values skip them. For example, pbf values 20, 0, 22 give x values 0
            // and 2.
            if (recently.pbf != 0.0F) {
                pbfLine.add(recently)
                bodyFatList.add(Entry(xIndex.toFloat(), recently.pbf, tempData))
            }
            xIndex++
        }
        binding.mLineChartList.clear()
        binding.mBMILineChartList.clear()
        binding.mBodyFatLineChartList.clear()
        // The main and BMI axes are padded by 10 on each side, with the lower bound clamped at 0.
        // Max 80 and min 55 give 90 and 45, and min 6 gives 0. A negative max is left unpadded.
        val max = if (data.max < 0) data.max else (data.max + 10)
        val min = if (data.min - 10 < 0) 0.0F else (data.min - 10)
        initLineChartList(binding.mLineChartList, max, min, 0)

        val bmiMax = if (data.maxBmi < 0) data.maxBmi else (data.maxBmi + 10)
        val bmiMin = if (data.minBmi - 10 < 0) 0.0F else (data.minBmi - 10)
        initLineChartList(binding.mBMILineChartList, bmiMax, bmiMin, 1)

        val pbfMax = if (data.maxPbf < 0) data.maxPbf else (data.maxPbf + 10)
        // Body fat tests min − 10 for the clamp but pads by only 5. Min 12 gives 7, and min 8
        // gives 0.
        val pbfMin = if (data.minPbf - 10 < 0) {
            0.0F
        } else {
            (data.minPbf - 5)
        }
        initLineChartList(binding.mBodyFatLineChartList, pbfMax, pbfMin, 2)
    }

    @Suppress("UNCHECKED_CAST")
    private fun initLineChartList(mLineChart: LineChart, max: Float, min: Float, type: Int) {
        // For placeholders, the main and BMI charts count as empty only when both lineList and
        // bmiLineList are empty. The body-fat chart counts as empty only when both pbfLine and
        // bodyFatList are.
        if (type == 0 && lineList.size <= 0 && bmiLineList.size <= 0) {
            mLineChart.visibility = View.GONE
            binding.viewNoneData1.root.visibility = View.VISIBLE
        } else {
            mLineChart.visibility = View.VISIBLE
            binding.viewNoneData1.root.visibility = View.GONE
        }

        if (type == 1 && lineList.size <= 0 && bmiLineList.size <= 0) {
            mLineChart.visibility = View.GONE
            binding.viewNoneData2.root.visibility = View.VISIBLE
        } else {
            mLineChart.visibility = View.VISIBLE
            binding.viewNoneData2.root.visibility = View.GONE
        }

        if (type == 2 && pbfLine.size <= 0 && bodyFatList.size <= 0) {
            mLineChart.visibility = View.GONE
            binding.viewNoneData3.root.visibility = View.VISIBLE
        } else {
            mLineChart.visibility = View.VISIBLE
            binding.viewNoneData3.root.visibility = View.GONE
        }
        // Drops data left from a previous response before the chart is restyled.
        mLineChart.clear()
        // 设置可空默认值
        mLineChart.setNoDataText(getString(R.string.line_chart_not_data))
        mLineChart.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455))
        mLineChart.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        //背景颜色
        mLineChart.setBackgroundColor(Color.WHITE)
        //设置描述文本
        mLineChart.description.isEnabled = false
        // 能否进行缩放
        mLineChart.setTouchEnabled(true)
        // 图表是否开放接收手势互动 **** 默认 true
        // 禁止该项后左轴右轴的缩放也会被禁止
        //如果设置为true，可以缩放和拖动,依赖 isScaleXEnabled isScaleYEnabled 属性设置
        mLineChart.setScaleEnabled(true)
        // 设置手指捏合图表是否可以放大缩小 ***** 默认 false
        mLineChart.setPinchZoom(false)
        // 设置可见范围
        mLineChart.setVisibleXRangeMaximum(10F)
        mLineChart.setVisibleXRangeMinimum(2f)
        // 图表是否绘制图表背景 **** 默认 false
        mLineChart.setDrawGridBackground(false)
        //点击图表中的数据点时，此值确定跳转弹窗到所选点的最大距离
        mLineChart.maxHighlightDistance = 300f
        //滑动含义图表，可视化在X轴上滑动
        mLineChart.isDragEnabled = true
        //初始化矩阵
        val matrix = Matrix()
        // The starting horizontal zoom grows with the point count of this chart's series: over 149
        // points gives 34.4×, over 99 gives 25.4×, over 49 gives 15.8×, over 10 gives 4.8×, and
        // otherwise 0.5×. For example, 60 points start at 15.8×.
        when (type) {
            0 -> {
                if (lineList.size > 149) {
                    matrix.postScale(34.4f, 1f)//缩放
                } else if (lineList.size > 99) {
                    matrix.postScale(25.4f, 1f)//缩放
                } else if (lineList.size > 49) {
                    matrix.postScale(15.8f, 1f)//缩放
                } else if (lineList.size > 10) {
                    matrix.postScale(4.8f, 1f)//缩放
                } else {
                    matrix.postScale(.5f, 1f)//缩放
                }
            }
            1 -> {
                if (bmiLineList.size > 149) {
                    matrix.postScale(34.4f, 1f)//缩放
                } else if (bmiLineList.size > 99) {
                    matrix.postScale(25.4f, 1f)//缩放
                } else if (bmiLineList.size > 49) {
                    matrix.postScale(15.8f, 1f)//缩放
                } else if (bmiLineList.size > 10) {
                    matrix.postScale(4.8f, 1f)//缩放
                } else {
                    matrix.postScale(.5f, 1f)//缩放
                }
            }
            2 -> {
                if (bodyFatList.size > 149) {
                    matrix.postScale(34.4f, 1f)
                } else if (bodyFatList.size > 99) {
                    matrix.postScale(25.4f, 1f)
                } else if (bodyFatList.size > 49) {
                    matrix.postScale(15.8f, 1f)
                } else if (bodyFatList.size > 10) {
                    matrix.postScale(4.8f, 1f)
                } else {
                    matrix.postScale(.5f, 1f)
                }

            }
        }
        // Applies the matrix as the starting viewport before data is set. moveViewToX at the end
        // then scrolls that viewport to the latest point.
        mLineChart.viewPortHandler.refresh(matrix, mLineChart, false)

        //矩阵的缩放和滑动
        mLineChart.isScaleXEnabled = true
        mLineChart.isScaleYEnabled = false
        mLineChart.setExtraBottomOffset(27F)

        mLineChart.setXAxisRenderer(CustomXAxisRenderer(mLineChart.viewPortHandler, mLineChart.xAxis, mLineChart.getTransformer(YAxis.AxisDependency.LEFT)))

        // x轴设置
        val xAxis = mLineChart.xAxis
        // 设置x轴的最小间距
        xAxis.granularity = 1f
        xAxis.textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
        xAxis.isEnabled = true // x轴启用
        xAxis.setDrawGridLines(false) //显示垂直线
        xAxis.setDrawAxisLine(false) // 绘制轴线
        xAxis.position = XAxis.XAxisPosition.BOTTOM // 设置位置
        xAxis.setAvoidFirstLastClipping(false)
        // Axis values are truncated to indices into this chart's entry list. The label is the
        // entry's MM-dd over HH:mm, and any index outside the list gets an empty label.
        xAxis.valueFormatter = IAxisValueFormatter { value: Float, _: AxisBase? ->
            val index = value.toInt()
            var xLabel = ""
            when (type) {
                0 -> {
                    xLabel = if (index in 0 until lineList.size) {
                        (lineList[index].data as MutableList<String>)[0] + "\n" + (lineList[index].data as MutableList<String>)[1]
                    } else {
                        ""
                    }
                }
                1 -> {
                    xLabel = if (index in 0 until bmiLineList.size) {
                        (bmiLineList[index].data as MutableList<String>)[0] + "\n" + (bmiLineList[index].data as MutableList<String>)[1]
                    } else {
                        ""
                    }
                }
                2 -> {
                    xLabel = if (index in 0 until bodyFatList.size) {
                        (bodyFatList[index].data as MutableList<String>)[0] + "\n" + (bodyFatList[index].data as MutableList<String>)[1]
                    } else {
                        ""
                    }
                }
            }
            xLabel
        }
        // 左侧Y轴
        val axisLeft = mLineChart.getAxisLeft()
        // Uses the padded bounds computed in setRecentyHealthData.
        axisLeft.setLabelCountAndMaxMinValue(6, false, min, max)
        axisLeft.setTextColor(ContextCompat.getColor(requireContext(), R.color.col_92a))
        axisLeft.setDrawAxisLine(false) // 绘制轴线
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        axisLeft.gridColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
        axisLeft.setGridDashedLine(DashPathEffect(floatArrayOf(5F, 5F), 0F)) // 点状线
        axisLeft.setDrawGridLines(true)
        axisLeft.setDrawZeroLine(true)
        //添加markview
        val measureMarkerView = when (type) {
            0 -> {
                ICompareMarkLineView(
                    requireContext(), R.layout.mark_view_compare_line,
                    getUnit(pageType.toInt()), if (pageType == "2" || pageType == "4") ICompareMarkLineView.MarkPage.TShu else ICompareMarkLineView.MarkPage.WEIGHT
                )
            }
            1 -> {
                ICompareMarkLineView(
                    requireContext(), R.layout.mark_view_compare_line, "", ICompareMarkLineView.MarkPage.Bmi
                )
            }
            2 -> {
                ICompareMarkLineView(
                    requireContext(), R.layout.mark_view_compare_line, "%", ICompareMarkLineView.MarkPage.PBF
                )
            }
            else -> {
                ICompareMarkLineView(
                    requireContext(), R.layout.mark_view_compare_line,
                    getUnit(pageType.toInt()), ICompareMarkLineView.MarkPage.TShu
                )
            }
        }
        mLineChart.marker = measureMarkerView
        measureMarkerView.setChartView(mLineChart)
        // 右侧y轴
        mLineChart.getAxisRight().isEnabled = false
        // 底部标注
        mLineChart.getLegend().isEnabled = false
        // 刷新图表
        mLineChart.invalidate()
        // lineList and bmiLineList are filled in the same loop, so this return happens only when
        // there are no points at all. It applies to the body-fat chart as well, which is then left
        // cleared with its no-data text.
        if (lineList.isEmpty() || bmiLineList.isEmpty()) {
            return
        }
        val dataSets = mutableListOf<ILineDataSet>()
        // NaN dataValue points split the series into runs. Each run becomes its own LineDataSet so
        // that the line breaks at the gap; for example, values 5, NaN, 6, 7 give one set at x 0
        // and another at x 2–3.
        val normalLine: List<List<RecentlyHealthBean.ChartList>> = splitDataIntoSegmentsLineList(lineListData)
        when (type) {
            0 -> {
                val lineDataSets = normalLine.mapIndexedNotNull { _, data ->
                    if (data.isEmpty()) {
                        null
                    } else {
                        val valueList = data.map { data2 ->
                            val x = lineListData.indexOfFirst { it === data2 }
                            Entry(x.toFloat(), data2.dataValue, lineList[x].data)
                        }
                        setLineListData(valueList, mLineChart)
                    }
                }
                dataSets.addAll(lineDataSets)
            }
            1 -> {
                val lineDataSets = normalLine.mapIndexedNotNull { _, data ->
                    if (data.isEmpty()) {
                        null
                    } else {
                        val valueList = data.map { data2 ->
                            val x = lineListData.indexOfFirst { it === data2 }
                            Entry(x.toFloat(), data2.bmi, bmiLineList[x].data)
                        }
                        setLineListData(valueList, mLineChart)
                    }
                }
                dataSets.addAll(lineDataSets)
            }
            else -> {
                if (bodyFatList.isNotEmpty()) {
                    // The body-fat series is also split on NaN in dataValue, not in pbf. Its
                    // points get an x equal to their position in pbfLine, which lines up with the
                    // bodyFatList entries whose data they borrow.
                    val pbFLine: List<RecentlyHealthBean.ChartList> = pbfLine
                    val pbfListData = splitDataIntoSegmentsLineList(pbFLine)
                    val lineDataSets = pbfListData.mapIndexedNotNull { _, data ->
                        if (data.isEmpty()) {
                            null
                        } else {
                            val valueList = data.map { data2 ->
                                val x = pbfLine.indexOfFirst { it === data2 }
                                Entry(x.toFloat(), data2.pbf, bodyFatList[x].data)
                            }
                            setLineListData(valueList, mLineChart)
                        }
                    }
                    dataSets.addAll(lineDataSets)
                }
            }

        }

        // Values are not drawn on the line; the marker shows a point's value when it is tapped.
        val data = LineData(dataSets)
        data.setValueTextSize(9f)
        data.setDrawValues(false)
        mLineChart.data = data
        if (type == 0) {
            // Scrolls so the newest point is in view. For body fat, the last x is the count minus
            // one because its points were re-indexed from 0.
            mLineChart.moveViewToX(lineList[lineList.size - 1].x)
        } else if (type == 1) {
            mLineChart.moveViewToX(bmiLineList[bmiLineList.size - 1].x)
        } else {
            if (bodyFatList.isNotEmpty()) {
                mLineChart.moveViewToX((bodyFatList.size - 1).toFloat())
            }
        }
    }


    //数据分割
    private fun splitDataIntoSegmentsLineList(dataList: List<RecentlyHealthBean.ChartList>): List<List<RecentlyHealthBean.ChartList>> {
        // Leading, trailing or repeated NaN values never produce empty runs. An empty input or an
        // all-NaN input returns an empty list.
        val mDataList = ArrayList<List<RecentlyHealthBean.ChartList>>()
        var sub = ArrayList<RecentlyHealthBean.ChartList>()
        dataList.forEach { rt ->
            if (rt.dataValue.isNaN()) {
                if (sub.isNotEmpty()) {
                    mDataList.add(sub)
                    sub = ArrayList()
                }
            } else {
                sub.add(rt)
            }
        }
        if (sub.isNotEmpty()) {
            mDataList.add(sub)
        }
        return mDataList
    }

    /**
     * Within initLineChartList the chart has just been cleared and receives its LineData only
     * after every run is built, so each run takes the else branch and gets its own styled set. The
     * first branch would instead replace the values of the chart's first existing set.
     */
    private fun setLineListData(values: List<Entry>, mLineChart: LineChart): LineDataSet {
        val set1: LineDataSet
        if (mLineChart.data != null && mLineChart.data.dataSetCount > 0) {
            set1 = mLineChart.data.getDataSetByIndex(0) as LineDataSet
            set1.values = values
            mLineChart.data.notifyDataChanged()
            mLineChart.notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            set1 = LineDataSet(values, values.toString())
            set1.mode = LineDataSet.Mode.LINEAR
            set1.cubicIntensity = 0.2f
            set1.setDrawFilled(false)
            set1.lineWidth = 2.5f

            set1.setDrawCircleHole(false)
            set1.setCircleRadius(3.5f)//折线点半径
            set1.highLightColor = ContextCompat.getColor(requireContext(), R.color.col_e0b)
            set1.enableDashedHighlightLine(10f, 5f, 0f)
            set1.setCircleColor(ContextCompat.getColor(requireContext(), R.color.col_41c))
            set1.color = ContextCompat.getColor(requireContext(), R.color.col_9BDd)//线条颜色
            //是否显示Y交互线  设置成false 即可只显示x的交互线
            set1.setDrawHorizontalHighlightIndicator(false)
            // Would fill down to the left axis minimum, but filling is switched off above.
            set1.fillFormatter = IFillFormatter { dataSet: ILineDataSet?, dataProvider: LineDataProvider? -> mLineChart.axisLeft.axisMinimum }
            // 设置折线上点的文字格式
            set1.valueFormatter = IValueFormatter { value, _, _, _ -> value.toString() }
        }
        return set1
    }

    /**
     * Delivered on the main thread, so refresh and the resulting view updates run there. A
     * non-empty height is stored in heightStr before the reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tizhongHealthUpdate(event: TZhongDataManageEvent) {
        if (!TextUtils.isEmpty(event.height)) {
            heightStr = event.height
        }
        refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reveiveMsg(event: MeasureWeightEvent) {
        CommonToastUtils.showSucceedToast("测量成功")
        // Resets paging so that refresh asks for the first history page again.
        page = 1
        refresh()
    }

    /**
     * Entry lists rebuilt by setRecentyHealthData and read by initLineChartList and its axis
     * formatters. lineList and bmiLineList share their x positions with lineListData.
     */
    private var lineList: ArrayList<Entry> = arrayListOf()
    private var bmiLineList: ArrayList<Entry> = arrayListOf()
    private var bodyFatList: ArrayList<Entry> = arrayListOf()
    private var lineListData: List<RecentlyHealthBean.ChartList> = ArrayList()
    /**
     * Points with a nonzero pbf, kept in list order; their positions match the bodyFatList
     * entries.
     */
    private var pbfLine: MutableList<RecentlyHealthBean.ChartList> = ArrayList()
    /**
     * Unit for the main chart's marker: 3 gives kg, 1 gives mmHg, and 2 or any other value gives
     * mmol/L, so getUnit(4) returns mmol/L.
     */
    fun getUnit(dataType: Int): String {
        var unit = "mmol/L"
        when (dataType) {
            2 -> unit = "mmol/L"
            3 -> unit = "kg"
            1 -> unit = "mmHg"
        }
        return unit
    }

    companion object {
        /**
         * The argument keys must match the ones initData reads. pageType is stored under
         * DataManageTypeAct.dataType.
         */
        fun newInstance(userId: String, pageType: String, isShow: Boolean) = DevicesChatFrag().apply {
            arguments = Bundle().apply {
                putString("userId", userId)
                putBoolean("isShow", isShow)
                putString(DataManageTypeAct.dataType, pageType)
            }
        }
    }

}
