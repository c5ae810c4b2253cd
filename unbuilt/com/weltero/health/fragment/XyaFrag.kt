/*
 * Shows paired gdbp/ddbp readings for a chosen period as two curves on a line chart, with average,
 * maximum and minimum text and a settings panel. A radio group (or the date picker) sets `type`
 * and asks `XyaVm.getXyaData` for data. The observer of `dbpValue` takes the map entry for the
 * current `type` and hands it to `setValuss`, which rebuilds the two `Entry` lists. `initChart`
 * then sets up the chart and builds one data set per list. `type`, `id_2` and the two entry lists
 * are shared state: `id_2` is read from the arguments and sent with every request, and the lists
 * are read by the axis formatter each time the chart draws.
 */
package com.weltero.health.fragment

import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.Const
import com.weltero.common.TimeSelect
import com.weltero.common.arouter.RouteManager
import com.weltero.health.R
import com.weltero.health.databinding.FragXyaBinding
import com.weltero.health.vm.XyaVm
import com.weltero.health.weight.IMarkView
import com.weltero.network.model.DbpBean
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class XyaFrag : BaseVmFrag<XyaVm>() {
    /**
     * Indexed by `type`: 0 and 1 (a chosen day or today) label points by hour:minute, 3 by
     * month-day and 4 by month. Index 2 is never read, because week labels come from `getWeeks`.
     */
    val fomartStr by lazy {
        arrayOf("HH:mm", "HH:mm", "MM-dd", "MM-dd", "MM月")
    }
    /**
     * Indexed by `Calendar.DAY_OF_WEEK - 1`, so the array resource must begin with Sunday.
     */
    val weekStr by lazy {
        resources.getStringArray(R.array.week_day)
    }

    /**
     * Rebuilt by `setValuss` on every update; `dbpValue` holds the ddbp points and `gbpValue` the
     * gdbp points, with matching x values.
     */
    var dbpValue: ArrayList<Entry> = arrayListOf()
    var gbpValue: ArrayList<Entry> = arrayListOf()
    val binding: FragXyaBinding by lazy {
        FragXyaBinding.inflate(layoutInflater)
    }
    /**
     * 0 is a chosen day other than today, 1 is today, 2 is a week, 3 is a month and 4 is a year.
     * It also picks which entry of the observed map gets drawn.
     */
    var type = 1
    /**
     * The callback forces `type` to 0 and requests data for whatever date text `mTvTime` holds
     * when it runs.
     */
    val timeSelect by  lazy {
        TimeSelect(requireContext()){
            type = 0
            mViewModel.getXyaData(type,binding.mTvTime.text.toString(),id_2)
        }
    }
    /**
     * Renames the JVM setter to `setId`, so Java callers set this property through `setId`.
     */
    @set:JvmName("setId")
    var id_2 = ""
    override fun setLayout(): View {
        return binding.root
    }

    override fun setViewModel(): XyaVm {
        return XyaVm()
    }

    override fun initData() {
        super.initData()
        // With no arguments or no "id" key, `toString()` on null gives the text "null", and that
        // text is then sent with the requests.
        id_2 = arguments?.getString("id").toString()
    }

    override fun initView() {
        super.initView()
        // In day mode the shown date is compared with today's date in yyyy-MM-dd form: if they are
        // equal `type` becomes 1, otherwise 0. Week, month and year hide the date label.
        binding.mGroup.setOnCheckedChangeListener { _, i ->
            if (i == R.id.mDay){
                binding.mTvTime.visibility = View.VISIBLE
                type = if(binding.mTvTime.text.toString() == RxTimeTool.date2String(Date(),
                        SimpleDateFormat("yyyy-MM-dd")))
                    1
                else
                    0
            }
            else if(i == R.id.mWeek) {
                binding.mTvTime.visibility = View.GONE
                type = 2
            }
            else if (i == R.id.mMonth){
                binding.mTvTime.visibility = View.GONE
                type = 3
            }
            else if(i == R.id.mYear) {
                binding.mTvTime.visibility = View.GONE
                type = 4
            }
            // Clears the summary to "-/-" until the new result arrives. Only the day types (0 and
            // 1) send a date; the others send null.
            setAvgInfo(null)
            if (type < 2){
                mViewModel.getXyaData(type,binding.mTvTime.text.toString(),id_2)
            }
            else{
                mViewModel.getXyaData(type,null,id_2)
            }
        }
        // The first request formats the current date itself, because `mTvTime` is only filled in
        // further down.
        mViewModel.getXyaData(type,
            RxTimeTool.getCurTimeString(SimpleDateFormat("yyyy-MM-dd")),id_2)
        mViewModel.getSetting(Const.DBP_SETTING)
        mViewModel.getLastData(id_2)
        changeLevelColor(binding.mLevel2,R.color.col_e38)
        changeLevelColor(binding.mLevel3,R.color.col_f75)
        changeLevelColor(binding.mDescMax,R.color.col_e0b)
        changeLevelColor(binding.mDescMin,R.color.col_41c)
        binding.mTvTime.text = RxTimeTool.getCurTimeString(SimpleDateFormat("yyyy-MM-dd"))



        binding.mTvTime.setOnClickListener {
            timeSelect.selectTime(it)
        }
        binding.mCardBlood.setOnClickListener{
            RouteManager.goAct("/health/com/weltero/health/act/BloodCalibrationAct")
        }
    }

    /**
     * `setCompoundDrawables` does not measure the drawable, so the bounds are set from its minimum
     * size, or it would not show. The cast throws if `shape_dbp_level` is not a gradient shape.
     */
    fun changeLevelColor(tv: TextView, i: Int) {
        val shapeDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.shape_dbp_level)
        val gradientDrawable = shapeDrawable as GradientDrawable
        gradientDrawable.setColor(ContextCompat.getColor(requireContext(), i))

        gradientDrawable.mutate()

        gradientDrawable.setBounds(0,0,gradientDrawable.minimumWidth,gradientDrawable.minimumHeight)
        tv.setCompoundDrawables(gradientDrawable,null,null,null)
    }

    override fun observer() {
        // A result stored under a different key from the current `type` is ignored; a missing key
        // gives null, and `setValuss` then does nothing.
        mViewModel.dbpValue.observe(this){ map->
            setValuss(map[type])
        }
        mViewModel.setting.observe(this){
            // Expects at least six setting items in a fixed order; a non-empty list with fewer
            // items throws on the index access.
            if (!it.data.isEmpty()){
                binding.mBestDbp.text = "${it.data[0].content}"
                binding.mBestMAx.text = "${it.data[1].content}"
                binding.mBestLow.text = "${it.data[2].content}"
                binding.mLv1.text = "${it.data[3].content}"
                binding.mLv2.text = "${it.data[4].content}"
                binding.mLv3.text = "${it.data[5].content}"
            }
        }
        mViewModel.lastData.observe(this){
            // `time` is in seconds and is scaled to milliseconds; a null `time` throws.
            it.data?.run {
                binding.mFull.setCenterBottom("${gdbp}/${ddbp}",
                    RxTimeTool.milliseconds2String(time!!.toLong() * 1000,
                        SimpleDateFormat("HH:mm")))
            }
        }
    }

    private fun setAvgInfo(value: DbpBean.Value?) {
        if (value == null){
            binding.mAvgDbp.text = "-/-"
            binding.mMaxDbp.text = "-/-"
            binding.mLowDbp.text = "-/-"
        }
        else{
            binding.mAvgDbp.text = "${value.gdAvg}/${value.ddAvg}"
            binding.mMaxDbp.text = "${value.gdMax}/${value.ddMax}"
            binding.mLowDbp.text = "${value.gdMin}/${value.ddMin}"
        }
    }

    /**
     * Round-trips through yyyy-MM-dd text to set year, month (minus 1, since Calendar months start
     * at 0) and day. A Sunday gives DAY_OF_WEEK 1 and so `weekStr[0]`.
     */
    private fun getWeeks(time: Long): String {
        val calendar: Calendar = Calendar.getInstance()
        val str = RxTimeTool.milliseconds2String(time, SimpleDateFormat("yyyy-MM-dd")).split("-")
        calendar[str[0].toInt(), str[1].toInt() - 1] = str[2].toInt()
        val week = calendar[Calendar.DAY_OF_WEEK]
        return weekStr[week - 1]
    }

    /**
     * With 3 records, index 2 gets x 0 and index 0 gets x 2. A record missing either value is
     * skipped, leaving a hole in the x values. Each entry carries its label, a series flag ("0"
     * for gdbp, "1" for ddbp) and both raw strings; the x-axis formatter reads the label at index
     * 0.
     */
    private fun setValuss(model: DbpBean?) {
        if (model == null){
            return
        }
        setAvgInfo(model.value)
        model.model.run {
            dbpValue.clear()
            gbpValue.clear()
            // 从最后一条开始遍历，使x坐标按升序加入
            (indices).reversed()
                .forEach {
                    // Record times are seconds and are scaled to milliseconds for formatting.
                    val time = get(it).time!!.toLong() * 1000
                    val curTime = if (type == 2) {
                        getWeeks(time)
                    } else {
                        RxTimeTool.milliseconds2String(time, SimpleDateFormat(fomartStr[type]))
                    }
                    Log.e("时间",curTime)
                    if (!(get(it).ddbp.isNullOrEmpty() || get(it).gdbp.isNullOrEmpty())) {
                        gbpValue.add(Entry((size - 1 - it).toFloat(),
                            get(it).gdbp!!.toFloat(),
                            arrayListOf(curTime,"0",get(it).gdbp!!,get(it).ddbp!!)))
                        dbpValue.add(Entry((size - 1 - it).toFloat(),
                            get(it).ddbp!!.toFloat(),
                            arrayListOf(curTime,"1",get(it).gdbp!!,get(it).ddbp!!)))
                    }
                }
        }
        // Runs even when both lists are empty, so the chart is cleared and shows its no-data text.
        initChart()
    }

    /**
     * `clear()` drops the previous data first, so every update rebuilds both data sets from the
     * lists.
     */
    private fun initChart() {
        binding.mLineChart?.run {
            clear()
            setNoDataText(getString(R.string.line_chart_not_data))
            setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455))
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)   //使用软件图层绘制
            setBackgroundColor(Color.WHITE)

            //不显示描述
            val description = description
            description.isEnabled = false

            setTouchEnabled(true)
            isDragEnabled = false  //是否可以拖动
            setScaleEnabled(false)   //是否可以缩放
            setPinchZoom(false)    //如果disabel，x、y轴分开进行缩放，如果启用了，x、y轴将同比例进行缩放
            setDrawGridBackground(false)
            maxHighlightDistance = 300f //最大的选中高亮距离，超过距离，不进行高亮选择。

            // With more than 10 points, the chart opens zoomed 1.5 times on x and allows dragging
            // and x scaling. Otherwise the identity matrix resets any zoom left from an earlier
            // update.
            if (dbpValue.size > 10) {
                isDragEnabled = true
                val _scaleXSupperMin = 1.5f // x轴的初始缩放
                val _scaleYSupperMin = 1f
                val matrix = Matrix()
                matrix.postScale(_scaleXSupperMin, _scaleYSupperMin) //设置比例 x轴缩放_scaleX倍，y轴缩放_scaleY倍
                viewPortHandler.refresh(matrix, this, false)
                isScaleXEnabled = true
                isScaleYEnabled = false
            } else {
                isDragEnabled = false
                viewPortHandler.refresh(Matrix(), this, false)
                isScaleXEnabled = false
                isScaleYEnabled = false
            }


            // x轴设置
            val xAxis = xAxis
            // Keeps labels on whole x values, which the formatter matches to the entries' x.
            xAxis.granularity = 1f // 0.x获取的值是带一位小数的浮点的
            xAxis.textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)   // x轴上的字体颜色
            xAxis.isEnabled = true
            xAxis.setDrawGridLines(false) // 不设置x轴上每个点对应的线
            xAxis.setDrawAxisLine(false) // 不绘制x轴
            xAxis.position = XAxis.XAxisPosition.BOTTOM //x轴标签位置 下侧还是上侧
            // Linear search over `dbpValue` for each label; the x values are whole numbers, so
            // `toInt()` matches them exactly.
            xAxis.valueFormatter = IAxisValueFormatter { value, _ ->
                val index = value.toInt()
                Log.e("x轴", value.toString())
                // Labels come from the dbpValue entry at this x; a gap or a value outside the
                // entries gets an empty label.
                val entry = dbpValue.firstOrNull { it.x.toInt() == index }
                if (entry != null) {
                    @Suppress("UNCHECKED_CAST")
                    val map = entry.data as MutableList<String>
                    ("${map[0]}")
                } else {
                    ""
                }
            }
            //x轴坐标值格式化, 自定义格式

            //y轴设置
            val left = axisLeft
            // `true` forces exactly six evenly spaced labels, even if their values are not round.
            left.setLabelCount(6, true) //y轴坐标个数
            left.textColor = ContextCompat.getColor(requireContext(), R.color.col_92a) //y轴坐标字体颜色
            left.setDrawAxisLine(false) //不绘制y轴
            left.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART) //y坐标轴的位置，外部还是内部
            left.gridColor = ContextCompat.getColor(requireContext(), R.color.col_92a) //y轴的格子颜色

            left.setGridDashedLine(DashPathEffect(floatArrayOf(5f, 5f), 0f)) //格子虚线
            left.setDrawGridLines(true) //绘制虚线，默认不绘制格子线
            left.setDrawZeroLine(true)


            //markview 绑定

            val mv = IMarkView(requireContext(),
                R.layout.mark_view,
                "",
                1)
            // The marker needs the chart reference to position itself when a point is highlighted.
            marker = mv
            mv.setChartView(this as Chart<*>)

            //不显示右侧y轴
            val right = axisRight
            right.isEnabled = false

            // 图列设置 不需要图列
            val legend = legend
            legend.isEnabled = false
        }
        // Leaves the chart without data, so its no-data text is drawn.
        if (dbpValue.isEmpty() && gbpValue.isEmpty()) {
            return
        }
        // The gdbp set goes in first and the ddbp set second; this order decides which curve each
        // series draws as.
        val dataSets = arrayListOf<ILineDataSet>()
        dataSets.add(setData())
        dataSets.add(setDataOther())
        val data = LineData(dataSets)
        binding.mLineChart.data = data
        binding.mLineChart.invalidate()
    }

    /**
     * 设置gbpValue数据集
     */
    private fun setData(): LineDataSet {
        val set1: LineDataSet
        if (binding.mLineChart.data != null && binding.mLineChart.data.dataSetCount > 0) {
            set1 = binding.mLineChart.data.getDataSetByIndex(0) as LineDataSet
            set1.values = gbpValue
            (binding.mLineChart.data as LineData).notifyDataChanged()
            binding.mLineChart.notifyDataSetChanged()

        } else {
            // 创建一个数据集,并给它一个类型
            set1 = LineDataSet(gbpValue, "DataSet 1")
            set1.mode = LineDataSet.Mode.CUBIC_BEZIER // 设置曲线展示为圆滑曲线（如果不设置则折线图）
            set1.cubicIntensity = 0.2f
            set1.setDrawFilled(false)  //  不填充范围区域
            set1.lineWidth = 1.8f
            set1.circleRadius = 2f
            set1.setDrawCircles(true)
            set1.highLightColor = ContextCompat.getColor(requireContext(), R.color.col_e0b)  //设置点击交点后显示交高亮线
            set1.enableDashedHighlightLine(10f,5f,0f)
            set1.circleColor = ContextCompat.getColor(requireContext(), R.color.col_e0b)
            set1.color = ContextCompat.getColor(requireContext(), R.color.col_e0b)
            set1.fillAlpha = 100
            set1.setDrawHorizontalHighlightIndicator(false)

            // 填充区域以y轴最小值为底
            set1.fillFormatter = IFillFormatter { _, _ ->
                binding.mLineChart.axisLeft.axisMinimum  // chartView的最小值

            }
            // Value labels are turned off by `setDrawValues(false)` below, so this formatter only
            // matters if they are turned back on.
            set1.valueFormatter = IValueFormatter { value, _, _, _ -> "$value" } // 点上文字的值
            // create a data object with the data sets
            val data = LineData(set1)
            data.setValueTextSize(9f)
            data.setDrawValues(false) // 文字是否展示
        }
        return set1
    }



    /**
     * Builds the ddbp curve the same way as `setData`, but its line and circles use `col_41c`,
     * while the highlight line keeps `col_e0b`.
     */
    private fun setDataOther(): LineDataSet {
        val set1: LineDataSet
        if (binding.mLineChart.data != null && binding.mLineChart.data.dataSetCount > 0) {
            set1 = binding.mLineChart.data.getDataSetByIndex(0) as LineDataSet
            set1.values = dbpValue
            (binding.mLineChart.data as LineData).notifyDataChanged()
            binding.mLineChart.notifyDataSetChanged()

        } else {
            // 创建一个数据集,并给它一个类型
            set1 = LineDataSet(dbpValue, "DataSet 1")
            set1.mode = LineDataSet.Mode.CUBIC_BEZIER // 设置曲线展示为圆滑曲线（如果不设置则折线图）
            set1.cubicIntensity = 0.2f
            set1.setDrawFilled(false)  //  不填充范围区域
            set1.lineWidth = 1.8f
            set1.circleRadius = 2f
            set1.setDrawCircles(true)
            set1.highLightColor = ContextCompat.getColor(requireContext(), R.color.col_e0b)  //设置点击交点后显示交高亮线
            set1.enableDashedHighlightLine(10f,5f,0f)

            // Circle and line colour are what tell this curve apart from the gdbp curve.
            set1.circleColor = ContextCompat.getColor(requireContext(), R.color.col_41c)
            set1.color = ContextCompat.getColor(requireContext(), R.color.col_41c)
            set1.fillAlpha = 100
            set1.setDrawHorizontalHighlightIndicator(false)

            // 填充区域以y轴最小值为底
            set1.fillFormatter = IFillFormatter { _, _ ->

               binding.mLineChart.axisLeft.axisMinimum  // chartView的最小值
            }
            set1.valueFormatter = IValueFormatter { value, _, _, _ -> "$value" } // 点上文字的值
            // create a data object with the data sets
            val data = LineData(set1)
            data.setValueTextSize(9f)
            data.setDrawValues(false) // 文字是否展示
        }
        return set1
    }
}
