/*
 * Shows one person's readings as a line chart for a day, week, month or year, with average,
 * maximum and minimum values, a settings text and the latest reading. The radio group and the date
 * picker set `type` and ask `XyVm` for data. The view model's `data`, `setting` and `lastData`
 * live data are observed and fill the views. Chart data goes from `setLine` into `lineValue`, then
 * `initChart` styles the chart, and `setData` hands the entries to it. `type` and `lineValue` are
 * shared state, and the x-axis formatter reads `lineValue` on every redraw.
 */
package com.weltero.health.fragment

import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.Const
import com.weltero.common.TimeSelect
import com.weltero.health.R
import com.weltero.health.databinding.FragXyBinding
import com.weltero.health.vm.XyVm
import com.weltero.health.weight.IMarkView
import com.weltero.network.model.XyBean
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class XyFrag : BaseVmFrag<XyVm>() {

    val binding: FragXyBinding by lazy {
        FragXyBinding.inflate(layoutInflater)
    }

    // 1日 2周 3月 4年
    var type: Int = 1

    /**
     * Java callers see the setter of `id_2` as `setId`.
     */
    @set:JvmName("setId")
    var id_2 = ""
    var lineValue = ArrayList<Entry>()
    /**
     * Indexed by `type`, so index 0 (other day) and 1 (today) give hour labels, and 3 gives
     * month-day labels; index 2 is not read, because weeks use `getWeeks` instead.
     */
    val fomartStr by lazy {
        arrayOf("HH:mm", "HH:mm", "MM-dd", "MM-dd", "MM月")
    }
    val weekStr by lazy {
        // Read by `getWeeks` with `DAY_OF_WEEK - 1`, so it needs seven entries, starting with
        // Sunday.
        resources.getStringArray(R.array.week_day)
    }

    val timeSelect: TimeSelect by lazy {
        TimeSelect(requireContext()) {
            // A picked date is treated as another day, even when it is today.
            type = 0
            mViewModel.getSoData(type, binding.mTvTime.text.toString(), id_2)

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
        // With no arguments or no "id" key, Kotlin's `toString` on null stores the text "null".
        id_2 = arguments?.getString("id").toString()
    }

    override fun initView() {
        super.initView()

        binding.mGroup.setOnCheckedChangeListener { group, checkedId ->

            if (checkedId == R.id.mDay) {
                binding.mTvTime.visibility = View.VISIBLE
                // Today's date in the text gives type 1 and any other date gives type 0, so the
                // day view keeps the user's picked date.
                type = if (binding.mTvTime.text.toString() == RxTimeTool.date2String(
                        Date(), SimpleDateFormat("yyyy-MM-dd")
                    )
                ) {
                    1
                } else {
                    0
                }
            } else if (checkedId == R.id.mWeek) {
                binding.mTvTime.visibility = View.GONE
                type = 2
            } else if (checkedId == R.id.mMonth) {
                binding.mTvTime.visibility = View.GONE
                type = 3
            } else if (checkedId == R.id.mYear) {
                binding.mTvTime.visibility = View.GONE
                type = 4
            }
            // Clears the summary values to "-" until the new response arrives.
            setAvgInfo(null)
            if (type < 2) {
                mViewModel.getSoData(type, binding.mTvTime.text.toString(), id_2)

            } else {
                mViewModel.getSoData(type, null, id_2)

            }
        }
        // The first request uses today's date directly, because `mTvTime` is only filled in two
        // lines later.
        mViewModel.getSoData(type, RxTimeTool.getCurTimeString(SimpleDateFormat("yyyy-MM-dd")), id_2)
        mViewModel.getSetting(Const.XY_SETTING)
        mViewModel.getLastData(id_2)
        binding.mTvTime.text = RxTimeTool.getCurTimeString(SimpleDateFormat("yyyy-MM-dd"))
        binding.mTvTime.setOnClickListener { v ->
            timeSelect.selectTime(v)
        }
    }

    override fun observer() {
        mViewModel.data.observe(this) { bean ->
            setLine(bean)
        }
        mViewModel.setting.observe(this) {
            // Only the first setting item is shown, as "name：content".
            if (it.data.isNotEmpty()) {
                "${it.data[0].name}：${it.data[0].content}".also { it1 -> binding.mDesc.text = it1 }
            }
        }
        mViewModel.lastData.observe(this) {
            it.data?.let { it1 ->
                binding.mFull.setCenterBottom(
                    it1.soData.toString(), RxTimeTool.milliseconds2String(
                        it1.time!!.toLong() * 1000, SimpleDateFormat("HH:mm")
                    )
                )
            }
        }
    }

    private fun setAvgInfo(bean: XyBean.Value?) {
        if (bean == null) {
            binding.mAvg.setValue("-")
            binding.mMax.setValue("-")
            binding.mLow.setValue("-")
        } else {
            binding.mAvg.setValue(bean.avg.toString())
            binding.mMax.setValue(bean.max.toString())
            binding.mLow.setValue(bean.min.toString())
        }
    }

    /**
     * A null response leaves the chart and the summary as they were.
     */
    private fun setLine(bean: XyBean?) {
        if (bean == null) return
        setAvgInfo(bean.value)
        val model = bean.model
        lineValue.clear()
        // Walks backwards so the last model item gets x 0. With three items, index 2 gives x 0,
        // index 1 gives x 1 and index 0 gives x 2.
        for (index in model.indices.reversed()) {
            val beanModel = model[index]
            val weeks = if (type == 2) {
                getWeeks(beanModel.time!!.toLong() * 1000)
            } else {
                RxTimeTool.milliseconds2String(
                    beanModel.time!!.toLong() * 1000, SimpleDateFormat(fomartStr[type])
                )
            }
            Log.e("时间", "$weeks")
            // Zero readings are skipped but keep their x slot, so the x values can have gaps.
            if (beanModel.soData != 0f) {
                // The time label is stored as the entry's data, and the axis formatter reads it
                // back from there.
                lineValue.add(Entry((model.size - 1 - index).toFloat(), beanModel.soData!!.toFloat(), weeks))
            }
        }
        initChart()
    }

    private fun getWeeks(time: Long): String {
        val c = Calendar.getInstance()
        // Round-trips through a yyyy-MM-dd string so the calendar holds only the date. A Sunday
        // gives `DAY_OF_WEEK` 1, which maps to `weekStr[0]`.
        val list = RxTimeTool.milliseconds2String(time, SimpleDateFormat("yyyy-MM-dd")).split("-")
        c.set(list[0].toInt(), list[1].toInt() - 1, list[2].toInt())
        val week = c.get(Calendar.DAY_OF_WEEK)
        return weekStr[week - 1]
    }

    private fun initChart() {
        binding.mLineChart?.apply {
            clear()
            setNoDataText(getString(R.string.line_chart_not_data))
            setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455))
            // Draws the chart in software, without hardware acceleration.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            setBackgroundColor(Color.WHITE)
            description.isEnabled = false
            setTouchEnabled(true)
            setDragEnabled(false)
            setScaleEnabled(false)
            setPinchZoom(false)
            setDrawGridBackground(false)
            maxHighlightDistance = 300F

            // With more than 10 points, the view starts zoomed 1.5× horizontally and can be
            // dragged and scaled along x only.
            if (lineValue.size > 10) {
                isDragEnabled = true
                val matrix = Matrix()
                matrix.postScale(1.5f, 1f)
                viewPortHandler.refresh(matrix, this, false)

                setScaleXEnabled(true)
                setScaleYEnabled(false)
            } else {
                isDragEnabled = false
                // An identity matrix undoes the zoom left over from an earlier, longer data set.
                viewPortHandler.refresh(Matrix(), this, false)
                setScaleXEnabled(false)
                setScaleYEnabled(false)
            }

            xAxis.apply {
                granularity = 1F
                textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
                isEnabled = true
                setDrawGridLines(false)
                setDrawAxisLine(false)
                position = XAxis.XAxisPosition.BOTTOM
                // Called for each axis label. Through `granularity` 1, labels fall on whole x
                // values.
                valueFormatter = IAxisValueFormatter { value, _ ->
                    val intValue = value.toInt()
                    Log.e("x轴", "$value")
                    // Reads the label of the entry at this x; a gap or a value outside the entries
                    // gets an empty label.
                    lineValue.firstOrNull { it.x.toInt() == intValue }?.data?.toString() ?: ""
                }
            }

            axisLeft.apply {
                // Forces exactly six evenly spaced left-axis labels.
                setLabelCount(6, true)
                textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
                setDrawAxisLine(false)
                position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
                gridColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
                setGridDashedLine(DashPathEffect(floatArrayOf(5F, 5F), 0F))
                setDrawGridLines(true)
                setDrawZeroLine(true)
            }
            // Popup shown on a highlighted point, with "%" passed in.
            val view = IMarkView(requireContext(), R.layout.mark_view, "%", IMarkView.MarkPage.XYang)
            marker = view
            view.setChartView(this)
            axisRight.isEnabled = false
            legend.isEnabled = false

            invalidate()

            // With no entries, no data is set, so the chart shows the no-data text.
            if (lineValue.isNotEmpty()) {
                setData()
            }
        }
    }

    private fun setData() {
        // If the chart still holds a data set, only its values are swapped and both the data and
        // the chart are notified. Otherwise a styled set is built from scratch.
        if (binding.mLineChart?.data != null && binding.mLineChart?.data!!.dataSetCount > 0) {
            val set1 = binding.mLineChart?.data!!.getDataSetByIndex(0) as LineDataSet
            set1.values = lineValue
            binding.mLineChart?.data!!.notifyDataChanged()
            binding.mLineChart?.notifyDataSetChanged()
        } else {
            val set1 = LineDataSet(lineValue, "DataSet 1")
            set1.mode = LineDataSet.Mode.CUBIC_BEZIER
            set1.cubicIntensity = 0.2f
            set1.setDrawFilled(true)
            set1.lineWidth = 1.8f
            set1.circleRadius = 2f
            set1.setDrawCircles(true)
            set1.highLightColor = ContextCompat.getColor(requireContext(), R.color.col_e0b)
            set1.enableDashedHighlightLine(10f, 5f, 0f)
            set1.setCircleColor(ContextCompat.getColor(requireContext(), R.color.col_41c))
            set1.color = ContextCompat.getColor(requireContext(), R.color.col_41c)
            set1.fillDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.shape_curve)
            set1.fillAlpha = 100
            set1.setDrawHorizontalHighlightIndicator(false)
            // Fills the area under the curve down to the left axis minimum, not down to zero.
            set1.fillFormatter = IFillFormatter { _, _ ->
                binding.mLineChart!!.axisLeft.axisMinimum
            }
            // Value labels are formatted here but hidden by `setDrawValues(false)` below.
            set1.valueFormatter = IValueFormatter { value, _, _, _ ->//设置显示 折线点的值
                "$value"
            }
            // create a data object with the data sets
            val data = LineData(set1)
            data.setValueTextSize(9f)
            data.setDrawValues(false)

            // set data
            binding.mLineChart!!.data = data
        }
    }

    /**
     * Only forwards to the base class, and `onPause` does the same.
     */
    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }
}
