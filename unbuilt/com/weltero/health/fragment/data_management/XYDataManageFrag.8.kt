package com.weltero.health.fragment.data_management

import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.weltero.base.fragment.BaseFragList
import com.weltero.health.vm.DataManageVm
import com.weltero.network.model.DataManageTendencyBean
import com.weltero.network.model.XYaDataManageChartBean
import kotlin.math.max
import kotlin.math.min

// Chart data setup: fills the line and bar entry lists for the trend and comparison charts and then draws them.
// Members used here but declared elsewhere in this class:
//   val binding: ActXyDataManageBinding
//   private fun getWeeker(): Array<String>
//   initChart
class XYDataManageFrag : BaseFragList<DataManageVm>() {
    /**
     * Selects the data path: 1 gives line data from chartLineList, 2 gives bars labelled from
     * getWeeker(), 3 gives bars with the shorter list padded, and any other value gives bars
     * without padding.
     */
    var type = 0
    private lateinit var list: MutableList<DataManageTendencyBean.Model>
    private lateinit var listCompare: MutableList<DataManageTendencyBean.Model>
    private lateinit var chartLineList: MutableList<XYaDataManageChartBean>
    private lateinit var lineValue: ArrayList<Entry>
    private lateinit var lineValueCompare: ArrayList<Entry>
    private lateinit var lineValueLow: ArrayList<Entry>
    private lateinit var lineValueCompareLow: ArrayList<Entry>
    private lateinit var barValue: ArrayList<BarEntry>
    private lateinit var barValueCompare: ArrayList<BarEntry>
    private lateinit var barValueLow: ArrayList<BarEntry>
    private lateinit var barValueCompareLow: ArrayList<BarEntry>


    /**
     * Rebuilds every entry list from data and redraws both chart pairs. Type 1 takes its points
     * from chartLineList; any other type takes them from data.model and data.modelCompare.
     */
    private fun setChartdata(data: DataManageTendencyBean) {
        // The model lists and all entry lists are cleared first, so a repeated call replaces the
        // data rather than appending to it.
        list.clear()
        listCompare.clear()
        list.addAll(data.model)
        listCompare.addAll(data.modelCompare)
        lineValue.clear()
        lineValueCompare.clear()
        lineValueLow.clear()
        lineValueCompareLow.clear()
        barValue.clear()
        barValueCompare.clear()
        barValueLow.clear()
        barValueCompareLow.clear()

        if (type != 1) {
            //如果是月，补齐
            val start: Int
            val end: Int
            // The loop bounds come from whichever list is longer. On equal sizes, list is used.
            if (list.size < listCompare.size) {
                val range = listCompare.indices
                start = range.last
                end = range.first
            } else {
                val range = list.indices
                start = range.last
                end = range.first
            }
            // For type 3 the shorter list is filled up to the other's length with zero-valued
            // models. Each new model copies the time at the same position in the longer list. For
            // example, sizes 28 and 31 add three models to list, taking listCompare[28..30].time.
            if (type == 3) {
                val margin = listCompare.size - list.size
                if (margin > 0) {
                    for (i in 1..margin) {
                        list.add(
                            list.size,
                            DataManageTendencyBean.Model(
                                listCompare[list.size].time,
                                0f,
                                0f,
                                0f
                            )
                        )
                    }
                } else if (margin < 0) {
                    for (i in 1..0 - margin) {
                        listCompare.add(
                            listCompare.size,
                            DataManageTendencyBean.Model(
                                list[listCompare.size].time,
                                0f,
                                0f,
                                0f
                            )
                        )
                    }
                }
            }
            // i runs from the last index down to 0, so size - 1 - i walks from 0 upward and
            // entries are added in ascending x order. With both lists empty, start is -1 and end
            // is 0, so nothing is added.
            for (i in start downTo end) {
                when (type) {
                    1 -> {
                        val valueHigh = arrayListOf<Any?>(list[list.size - 1 - i].time, "0", list[list.size - 1 - i].high.toString(), listCompare[listCompare.size - 1 - i].high.toString())
                        if (list[list.size - 1 - i].high == 0f && list[list.size - 1 - i].low == 0f) {
                            list[list.size - 1 - i].high = Float.NaN
                            list[list.size - 1 - i].low = Float.NaN
                        } else {
                            list[list.size - 1 - i].high
                            list[list.size - 1 - i].low
                        }
                        lineValue.add(
                            Entry(
                                (list.size - 1 - i).toFloat(),
                                list[list.size - 1 - i].high,
                                valueHigh
                            )
                        )
                        if (listCompare[listCompare.size - 1 - i].high == 0f && listCompare[listCompare.size - 1 - i].low == 0f) {
                            listCompare[listCompare.size - 1 - i].high = Float.NaN
                            listCompare[listCompare.size - 1 - i].low = Float.NaN
                        } else {
                            listCompare[listCompare.size - 1 - i].high
                            listCompare[listCompare.size - 1 - i].low
                        }
                        lineValueCompare.add(
                            Entry(
                                (listCompare.size - 1 - i).toFloat(),
                                listCompare[listCompare.size - 1 - i].high,
                                valueHigh
                            )
                        )
                        val valueLow = arrayListOf<Any?>(list[list.size - 1 - i].time, "1", list[list.size - 1 - i].low.toString(), listCompare[listCompare.size - 1 - i].low.toString())
                        lineValueLow.add(
                            Entry(
                                (list.size - 1 - i).toFloat(),
                                list[list.size - 1 - i].low,
                                valueLow
                            )
                        )
                        lineValueCompareLow.add(
                            Entry(
                                (listCompare.size - 1 - i).toFloat(),
                                listCompare[listCompare.size - 1 - i].low,
                                valueLow
                            )
                        )
                    }
                    2 -> {
                        // Type 2 labels are taken from getWeeker() with the same size - 1 - i
                        // offset used for list. With equal sizes, label k goes with point k.
                        val valueHigh = arrayListOf<Any?>(getWeeker()[getWeeker().size - i - 1], "0", list[list.size - 1 - i].high.toString(), listCompare[listCompare.size - 1 - i].high.toString())
                        barValue.add(
                            BarEntry(
                                (list.size - 1 - i).toFloat(),
                                list[list.size - 1 - i].high,
                                valueHigh
                            )
                        )
                        // Both bars of a pair share one tag, so either bar carries the own value
                        // and the compare value.
                        barValueCompare.add(
                            BarEntry(
                                (listCompare.size - 1 - i).toFloat(),
                                listCompare[listCompare.size - 1 - i].high,
                                valueHigh
                            )
                        )
                        val valueLow = arrayListOf<Any?>(getWeeker()[getWeeker().size - i - 1], "1", list[list.size - 1 - i].low.toString(), listCompare[listCompare.size - 1 - i].low.toString())
                        barValueLow.add(
                            BarEntry(
                                (list.size - 1 - i).toFloat(),
                                list[list.size - 1 - i].low,
                                valueLow
                            )
                        )
                        barValueCompareLow.add(
                            BarEntry(
                                (listCompare.size - 1 - i).toFloat(),
                                listCompare[listCompare.size - 1 - i].low,
                                valueLow
                            )
                        )
                    }
                    else -> {
                        // Types other than 1 and 2 label each bar with the model's time instead of
                        // a getWeeker() entry.
                        val valueHigh = arrayListOf<Any?>(list[list.size - 1 - i].time, "0", list[list.size - 1 - i].high.toString(), listCompare[listCompare.size - 1 - i].high.toString())
                        barValue.add(
                            BarEntry(
                                (list.size - 1 - i).toFloat(),
                                list[list.size - 1 - i].high,
                                valueHigh
                            )
                        )
                        barValueCompare.add(
                            BarEntry(
                                (listCompare.size - 1 - i).toFloat(),
                                listCompare[listCompare.size - 1 - i].high,
                                valueHigh
                            )
                        )
                        val valueLow = arrayListOf<Any?>(list[list.size - 1 - i].time, "1", list[list.size - 1 - i].low.toString(), listCompare[listCompare.size - 1 - i].low.toString())
                        barValueLow.add(
                            BarEntry(
                                (list.size - 1 - i).toFloat(),
                                list[list.size - 1 - i].low,
                                valueLow
                            )
                        )
                        barValueCompareLow.add(
                            BarEntry(
                                (listCompare.size - 1 - i).toFloat(),
                                listCompare[listCompare.size - 1 - i].low,
                                valueLow
                            )
                        )
                    }
                }
            }
        } else {
            // Sorted in place by time, ascending. compareValues places a null time first. index is
            // then set to each bean's sorted position.
            chartLineList.sortWith { o1, o2 -> compareValues(o1.time, o2.time) }
            chartLineList.forEachIndexed { index, xyaDataManageChartBean ->
                xyaDataManageChartBean.index = index
            }
            // Reversed indices with size - 1 - i again give x values from 0 upward, matching the
            // index just assigned.
            for (i in chartLineList.indices.reversed()) {
                // The tag is built before the zero check below, so it keeps the original text such
                // as "0.0" even when the plotted y becomes NaN. Tag layout: time, "0" for the high
                // series, own value, compare value.
                val high = arrayListOf<Any?>(chartLineList[chartLineList.size - 1 - i].time, "0", chartLineList[chartLineList.size - 1 - i].high.toString(), chartLineList[chartLineList.size - 1 - i].highCompare.toString())
                // A zero is treated as no reading and replaced with NaN in the chartLineList bean
                // itself, so the bean keeps NaN after this call. A later call sees NaN, which is
                // not equal to 0f, and leaves it unchanged.
                if (chartLineList[chartLineList.size - 1 - i].high == 0f) {
                    chartLineList[chartLineList.size - 1 - i].high = Float.NaN
                } else {
                    chartLineList[chartLineList.size - 1 - i].high
                }
                if (chartLineList[chartLineList.size - 1 - i].highCompare == 0f) {
                    chartLineList[chartLineList.size - 1 - i].highCompare = Float.NaN
                } else {
                    chartLineList[chartLineList.size - 1 - i].highCompare
                }
                lineValue.add(
                    Entry(
                        (chartLineList.size - 1 - i).toFloat(),
                        chartLineList[chartLineList.size - 1 - i].high,
                        high
                    )
                )
                lineValueCompare.add(
                    Entry(
                        (chartLineList.size - 1 - i).toFloat(),
                        chartLineList[chartLineList.size - 1 - i].highCompare,
                        high
                    )
                )
                // "1" marks the low series. As with the high tag, it is built before any zero
                // becomes NaN.
                val low = arrayListOf<Any?>(chartLineList[chartLineList.size - 1 - i].time, "1", chartLineList[chartLineList.size - 1 - i].low.toString(), chartLineList[chartLineList.size - 1 - i].lowCompare.toString())
                if (chartLineList[chartLineList.size - 1 - i].low == 0f) {
                    chartLineList[chartLineList.size - 1 - i].low = Float
                        .NaN
                } else {
                    chartLineList[chartLineList.size - 1 - i].low
                }
                if (chartLineList[chartLineList.size - 1 - i].lowCompare == 0f) {
                    chartLineList[chartLineList.size - 1 - i].lowCompare = Float.NaN
                } else {
                    chartLineList[chartLineList.size - 1 - i].lowCompare
                }
                lineValueLow.add(
                    Entry(
                        (chartLineList.size - 1 - i).toFloat(),
                        chartLineList[chartLineList.size - 1 - i].low,
                        low
                    )
                )
                lineValueCompareLow.add(
                    Entry(
                        (chartLineList.size - 1 - i).toFloat(),
                        chartLineList[chartLineList.size - 1 - i].lowCompare,
                        low
                    )
                )
            }
        }

        // All four charts are cleared before initChart fills them again.
        binding.mLineChart.clear()
        binding.mBarChart.clear()
        binding.mLineChartTwo.clear()
        binding.mBarChartTwo.clear()
        // A 0 on either side counts as no data, so the other side's minimum is used. Only when
        // both are 0 does the result stay 0. For example, value 0 and compare 85 give 85, while 90
        // and 85 also give 85.
        val minHigh: Float = if ((data.value.minHigh == 0.0f || data.valueCompare.minHigh == 0.0f)) {
            if ((data.value.minHigh == 0.0f && data.valueCompare.minHigh != 0.0f)) {
                data.valueCompare.minHigh
            } else if ((data.valueCompare.minHigh == 0.0f && data.value.minHigh != 0.0f)) {
                data.value.minHigh
            } else {
                min(data.value.minHigh, data.valueCompare.minHigh)
            }
        } else {
            if (data.value.minHigh < data.valueCompare.minHigh) {
                data.value.minHigh
            } else {
                data.valueCompare.minHigh
            }
        }
        // Same zero rule as minHigh but taking the larger value: 0 and 140 give 140, and both 0
        // give 0.
        val maxHigh: Float = if ((data.value.maxHigh == 0.0f || data.valueCompare.maxHigh == 0.0f)) {
            if ((data.value.maxHigh == 0.0f && data.valueCompare.maxHigh != 0.0f)) {
                data.valueCompare.maxHigh
            } else if ((data.valueCompare.maxHigh == 0.0f && data.value.maxHigh != 0.0f)) {
                data.value.maxHigh
            } else {
                max(data.value.maxHigh, data.valueCompare.maxHigh)
            }
        } else {
            if (data.value.maxHigh > data.valueCompare.maxHigh) {
                data.value.maxHigh
            } else {
                data.valueCompare.maxHigh
            }
        }
        // Same zero-as-missing rule for the low series minimum. Both 0 give 0.
        val minLow: Float = if ((data.value.minLow == 0.0f || data.valueCompare.minLow == 0.0f)) {
            if ((data.value.minLow == 0.0f && data.valueCompare.minLow != 0.0f)) {
                data.valueCompare.minLow
            } else if ((data.valueCompare.minLow == 0.0f && data.value.minLow != 0.0f)) {
                data.value.minLow
            } else {
                min(data.value.minLow, data.valueCompare.minLow)
            }
        } else {
            if (data.value.minLow < data.valueCompare.minLow) {
                data.value.minLow
            } else {
                data.valueCompare.minLow
            }
        }
        // Same zero-as-missing rule for the low series maximum.
        val maxLow: Float = if ((data.value.maxLow == 0.0f || data.valueCompare.maxLow == 0.0f)) {
            if ((data.value.maxLow == 0.0f && data.valueCompare.maxLow != 0.0f)) {
                data.valueCompare.maxLow
            } else if ((data.valueCompare.maxLow == 0.0f && data.value.maxLow != 0.0f)) {
                data.value.maxLow
            } else {
                max(data.value.maxLow, data.valueCompare.maxLow)
            }
        } else {
            if (data.value.maxLow > data.valueCompare.maxLow) {
                data.value.maxLow
            } else {
                data.valueCompare.maxLow
            }
        }
        // true builds the high-value pair (mLineChart, mBarChart) and false the low-value pair
        // (mLineChartTwo, mBarChartTwo), each with its own min and max.
        initChart(true, lineValue, lineValueCompare, barValue, barValueCompare, binding.mLineChart, binding.mBarChart, minHigh, maxHigh)
        initChart(false, lineValueLow, lineValueCompareLow, barValueLow, barValueCompareLow, binding.mLineChartTwo, binding.mBarChartTwo, minLow, maxLow)
    }
}
