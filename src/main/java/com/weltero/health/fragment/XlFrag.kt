/*
 * Shows a line chart of hrData readings for one id over a chosen day, week, month or year, with
 * avg, max and min figures, the latest reading and a settings description. initView wires the
 * period tabs and the date picker. Each of them sets type and asks XlVm for data. observer
 * receives the results and passes the entry for the current type to setValuss. setValuss rebuilds
 * lineValue with x positions and time labels, then initChart restyles the chart and hands
 * lineValue to setData; because type and lineValue are shared, type must still match the request
 * when its result arrives.
 */
package com.weltero.health.fragment

import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.Const
import com.weltero.common.TimeSelect
import com.weltero.health.R
import com.weltero.health.databinding.FragXlBinding
import com.weltero.health.vm.XlVm
import com.weltero.health.weight.IMarkView
import com.weltero.network.model.XlBean.Value
import com.weltero.network.model.XlBean

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class XlFrag : BaseVmFrag<XlVm>() {

    /**
     * Id sent with every XlVm request; it is set through setId or from the "id" argument in
     * initData.
     */
    var id_2: String = ""
        private set
    /**
     * Chart points for the current result; each Entry carries its formatted time label as data,
     * which the x-axis formatter reads back by index.
     */
    var lineValue = ArrayList<Entry>()
    /**
     * Period code: 0 is a picked day other than today, 1 today, 2 week, 3 month, 4 year; it
     * indexes fomartStr and the dataLive result.
     */
    var type = 1
    val fomartStr: Array<String> by lazy { arrayOf("HH:mm", "HH:mm", "MM-dd", "MM-dd", "MM月") }//x轴时间显示格式，按type取值，周逻辑特殊
    val weekStr: Array<String> by lazy { resources.getStringArray(R.array.week_day) }
    val binding: FragXlBinding by lazy { FragXlBinding.inflate(layoutInflater) }
    /**
     * Picking a date always switches to type 0 and requests data for the text currently in
     * mTvTime, even when the picked date is today.
     */
    val timeSelect by lazy {
        TimeSelect(requireContext()) {
            type = 0
            mViewModel.getXlData(type, binding.mTvTime.text.toString(), id_2)
        }
    }

    fun setId(id: String) {
        id_2 = id
    }

    override fun setLayout(): View {
        return binding.root
    }

    override fun setViewModel(): XlVm {
        return XlVm()
    }

    override fun initData() {
        super.initData()
        arguments?.getString("id")?.let { id_2 = it }
    }

    override fun initView() {
        super.initView()
        // Each tab sets type before requesting, because the observer reads type to pick which
        // result to draw.
        binding.mGroup.setOnCheckedChangeListener { radioGroup, i ->
            if (i == R.id.mDay) {
                binding.mTvTime.visibility = View.VISIBLE
                val selTime = binding.mTvTime.text.toString()
                val nowTime =
                    RxTimeTool.date2String(Date(System.currentTimeMillis()), SimpleDateFormat("yyyy-MM-dd"))
                // The day tab compares the shown date with today's date, so today maps to type 1
                // and any other date to type 0.
                type = if (selTime == nowTime) {
                    1
                } else {
                    0
                }
            } else if (i == R.id.mWeek) {
                binding.mTvTime.visibility = View.GONE
                type = 2
            } else if (i == R.id.mMonth) {
                binding.mTvTime.visibility = View.GONE
                type = 3
            } else if (i == R.id.mYear) {
                binding.mTvTime.visibility = View.GONE
                type = 4
            }
            // Resets the stats to dashes so figures from the previous period are not shown while
            // the new request is pending.
            setAvgInfo(null)
            // Only the day types send a date string; week, month and year send null.
            if (type < 2) {
                mViewModel.getXlData(type, binding.mTvTime.text.toString(), id_2)
            } else {
                mViewModel.getXlData(type, null, id_2)
            }

        }
        // The first load uses the default type 1 with today's date, matching the text put into
        // mTvTime just below.
        mViewModel.getXlData(
            type,
            RxTimeTool.getCurTimeString(SimpleDateFormat("yyyy-MM-dd")),
            id_2
        )
        mViewModel.getSetting(Const.Xl_SETTING)
        mViewModel.getLastData(id_2)
        binding.mTvTime.text = RxTimeTool.getCurTimeString(SimpleDateFormat("yyyy-MM-dd"))
        binding.mTvTime.setOnClickListener {
            timeSelect.selectTime(it)
        }
    }

    override fun observer() {
        mViewModel.dataLive.observe(this) {
            // it[type] uses the type at the moment the value arrives, not the type that made the
            // request.
            setValuss(it[type])
        }
        mViewModel.setting.observe(this) {
            if (it.data.isNotEmpty())
                // Only the first setting entry is shown, as "name：content".
                binding.mDesc.text = "${it.data[0].name}：${it.data[0].content}"
        }
        mViewModel.lastData.observe(this) {
            val data = it.data
            if (data != null)
                binding.mFull.setCenterBottom(
                    data.hrData.toString(),
                    RxTimeTool.milliseconds2String(data.time.toLong() * 1000L, SimpleDateFormat("HH:mm"))
                )
        }
    }

    fun setValuss(mData: XlBean?) {
        if (mData == null) {
            return
        }
        setAvgInfo(mData.value)
        val items = mData.model
        lineValue.clear()
        // Walks items from last to first, so the last item gets x 0; with 3 items, index 2 maps to
        // x 0 and index 0 to x 2.
        for (i in items.size - 1 downTo 0) {
            val millis = items[i].time.toLong() * 1000L
            // Week labels are weekday names, since the MM-dd pattern would not name the day.
            val str: String = if (type == 2) {
                getWeeks(millis)
            } else {
                RxTimeTool.milliseconds2String(millis, SimpleDateFormat(fomartStr[type]))
            }
            Log.e("时间", str)
            lineValue.add(Entry((items.size - 1 - i).toFloat(), items[i].hrData.toFloat(), str))
        }
        binding.mLineChart.clear()
        initChart()
    }

    /**
     * Returns the weekday name from weekStr for a millisecond time.
     */
    private fun getWeeks(time: Long): String {
        val cal: Calendar = Calendar.getInstance()
        val str = RxTimeTool.milliseconds2String(time, SimpleDateFormat("yyyy-MM-dd"))
            .split("-")//yyyy-MM-dd
        // Sets year, month and day on the calendar; the month is reduced by one because Calendar
        // months start at 0.
        cal[str[0].toInt(), str[1].toInt() - 1] = str[2].toInt()
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so weekStr needs seven names
        // starting with Sunday; a Monday gives 2 and index 1.
        return weekStr[cal[Calendar.DAY_OF_WEEK] - 1]

    }

    /**
     * Fills the three stat views from value, or with "-" when value is null.
     */
    fun setAvgInfo(value: Value?) {
        if (value == null) {
            binding.mAvg.setValue("-")
            binding.mMax.setValue("-")
            binding.mMin.setValue("-")
        } else {
            binding.mAvg.setValue(value.avg.toString())
            binding.mMax.setValue(value.max.toString())
            binding.mMin.setValue(value.min.toString())
        }
    }

    private fun initChart() {
        binding.mLineChart?.apply {
            clear()
            //设置显示的空表时提示
            setNoDataText(getString(R.string.line_chart_not_data))
            setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455))
            //使用软件绘制
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            //设置背景色
            setBackgroundColor(Color.WHITE)
            //设置描述
            description.isEnabled = false
            //设置触摸
            setTouchEnabled(true)
            //设置缩放
            setScaleEnabled(false)
            //是否可以按比例缩放
            setPinchZoom(false)
            setDrawGridBackground(false)
            //设置高亮的范围
            maxHighlightDistance = 300f
            //缩放
            if (lineValue.size > 10) {
                //设置可拖动
                isDragEnabled = true
                val v = 1.5f
                val matrix = Matrix()
                //横向放大1.5倍
                matrix.postScale(v, 1f)
                // refresh replaces the viewport's touch matrix with this one rather than adding to
                // the current zoom.
                viewPortHandler.refresh(matrix, this, false)
                setScaleXEnabled(true)
                setScaleYEnabled(false)
            } else {
                isDragEnabled = false
                viewPortHandler.refresh(Matrix(), this, false)
                setScaleXEnabled(false)
                setScaleYEnabled(false)
            }


            xAxis.apply {
                // Granularity 1 keeps labels on whole x values, which are the Entry indices.
                granularity = 1f
                textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
                isEnabled = true
                setDrawGridLines(false)
                setDrawAxisLine(false)
                position = XAxis.XAxisPosition.BOTTOM
                setAvoidFirstLastClipping(false)
                valueFormatter = IAxisValueFormatter { value, _ ->
                    val index = value.toInt()
                    Log.e("x轴", value.toString())
                    // The formatter can be asked for x values that have no point; those get an
                    // empty label instead of an index error.
                    if (index < 0 || index >= lineValue.size) {
                        ""
                    } else {
                        lineValue[index].data.toString()
                    }

                }
            }
            //设置Y轴
            axisLeft.apply {
                setLabelCount(6, true) //Y轴的刻度数量
                textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)

                setDrawAxisLine(false) // 是否绘制Y轴线条，默认为true
                setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
                gridColor = ContextCompat.getColor(requireContext(), R.color.col_92a) //设置坐标对齐线的颜色
                setGridDashedLine(
                    DashPathEffect(floatArrayOf(5f, 5f), 0f)
                ) //设置虚线形式,5f为虚线,5f为空白处，0f为开始值
                setDrawGridLines(true)
                setDrawZeroLine(true)
            }
            // Touched points are shown in IMarkView with the "次/分" unit, bound to this chart
            // through setChartView.
            val markView = IMarkView(requireContext(), R.layout.mark_view, "次/分", IMarkView.MarkPage.XLv)
            marker = markView
            markView.setChartView(this)
            //设置右为轴不启用
            axisRight.apply {
                isEnabled = false
            }
            //设置Legend
            val legend = legend
            //不显示Legend
            legend.isEnabled = false

            invalidate()
            // With no points nothing is set, so the chart shows the no-data text configured above.
            if (lineValue.isNotEmpty()) {
                setData(lineValue)
            }
        }
    }

    /**
     * 当前数据接收
     */
    private fun setData(values: ArrayList<Entry>) {
        binding.mLineChart!!.apply {
            // When the chart already has a dataset, its first set gets the new values and both the
            // data and the chart are notified, keeping the existing styling; otherwise a styled
            // set is built.
            if (data != null && data.dataSetCount > 0) {
                val set = data.getDataSetByIndex(0) as LineDataSet
                set.values = values
                data.notifyDataChanged()
                notifyDataSetChanged()
            } else {
                //1、LineDataSet参数传进你要添加的点的集合，返回一个LineDataSet对象，传空集合返回的也是一个空的LineDataSet对象不会为空；
                val set = LineDataSet(values, "DataSet 1")
                //2、设置曲线样式、填充、高亮线颜色和虚线形式
                set.apply {
                    mode = LineDataSet.Mode.CUBIC_BEZIER
                    cubicIntensity = 0.2f
                    setDrawFilled(true)
                    lineWidth = 1.8f
                    circleRadius = 2f
                    setDrawCircles(true)
                    highLightColor = ContextCompat.getColor(requireContext(), R.color.col_e0b)
                    enableDashedHighlightLine(10f, 5f, 0f)
                    setCircleColor(ContextCompat.getColor(requireContext(), R.color.col_41c))
                    color = ContextCompat.getColor(requireContext(), R.color.col_41c)
                    fillDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.shape_curve)
                    fillAlpha = 100
                    setDrawHorizontalHighlightIndicator(false)
                    // The fill reaches down to the left axis minimum rather than to zero, so the
                    // area under the curve ends at the chart's bottom edge.
                    fillFormatter =
                        IFillFormatter { _, _ -> //返回填充和最小值
                            binding.mLineChart!!.axisLeft.axisMinimum
                        }
                    valueFormatter = IValueFormatter { value, _, _, _ ->
                        val value1 = value.toString()
                        value1
                    }
                }
                //3、获得最终曲线数据data，注意不再是传空集合并且不再是数组；
                //4、曲线数据data设置添加到图表；
                val data = LineData(set)
                data.setValueTextSize(9f)
                // Point values are not drawn on the line; readings are read through the marker.
                data.setDrawValues(false)
                setData(data)
            }

        }
    }


}
