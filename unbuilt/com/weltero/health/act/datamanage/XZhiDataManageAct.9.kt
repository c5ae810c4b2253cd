package com.weltero.health.act.datamanage

import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.weltero.base.act.BaseListAct
import com.weltero.health.fragment.bloodlipid.BaseChartInitUtils
import com.weltero.health.fragment.bloodlipid.BloodLipidGetMinMaxChart
import com.weltero.health.vm.DataManageVm
import com.weltero.health.weight.ICompareMarkView
import com.weltero.network.model.BloodLipidDataBean
import com.weltero.network.model.XZhiDataManageChartBean

class XZhiDataManageAct : BaseListAct<DataManageVm>() {

    private var chartLineList: MutableList<XZhiDataManageChartBean> = ArrayList()
    private var tcLineValue: ArrayList<Entry> = ArrayList()
    private var tcLineValueCompare: ArrayList<Entry> = ArrayList()
    private var tcBarValue: ArrayList<BarEntry> = ArrayList()
    private var tcBarValueCompare: ArrayList<BarEntry> = ArrayList()

    lateinit var tcList: MutableList<BloodLipidDataBean.ModelBean>
    private lateinit var tcListCompare: MutableList<BloodLipidDataBean.ModelBean>

    var type = 0 //统计图类型：1 折线图，其他 柱状图（2 按周）

    /**
     * Rebuilds the chart entries from datas and redraws: the line chart when type is 1, otherwise
     * the comparison bar chart.
     */
    private fun setTCChartData(datas: BloodLipidDataBean) {
        // This is the same list object as datas.model, so padding below also changes datas.
        tcList = datas.model
        tcListCompare = datas.modelCompare
        // All four buffers are emptied first so a repeated call does not append to the previous
        // entries.
        tcBarValue.clear()
        tcBarValueCompare.clear()
        tcLineValue.clear()
        tcLineValueCompare.clear()

        if (type != 1) {
            // Chosen before padding. The longer list sets the loop range, and a tie uses tcList.
            // Outside type 3 both lists are indexed across this range, so they must already be the
            // same length.
            val data: List<BloodLipidDataBean.ModelBean> = if (tcList.size < tcListCompare.size) {
                tcListCompare
            } else {
                tcList
            }

            // 两组数据长度不一致时，用空数据补齐较短的一组
            if (type == 3) {
                // Example: tcList has 3 items and tcListCompare has 5, so comp = 2. Two zero items
                // are appended, taking times from tcListCompare[3] and [4], and both lists end at
                // length 5.
                val comp = tcListCompare.size - tcList.size
                if (comp > 0) {
                    for (i in 1..comp) {
                        tcList.add(
                            tcList.size,
                            BloodLipidDataBean.ModelBean(0f, 0f, 0f, 0f, tcListCompare[tcList.size].time)
                        )
                    }
                } else if (comp < 0) {
                    for (i in 1..0 - comp) {
                        tcListCompare.add(
                            tcListCompare.size,
                            BloodLipidDataBean.ModelBean(0f, 0f, 0f, 0f, tcList[tcListCompare.size].time)
                        )
                    }
                }
            }

            // With i counting down and index size - 1 - i, the lists are read from first to last,
            // so x runs 0, 1, 2… in list order.
            for (i in data.indices.reversed()) {
                when (type) {
                    1 -> {
                        val value = arrayListOf<String>()
                        value.add(tcList[tcList.size - 1 - i].time)
                        value.add("0")
                        value.add("${tcList[tcList.size - 1 - i].tc}")
                        value.add("${tcListCompare[tcListCompare.size - 1 - i].tc}")
                        if (tcList[tcList.size - 1 - i].tc == 0f)
                            tcList[tcList.size - 1 - i].tc = Float.NaN
                        else
                            tcList[tcList.size - 1 - i].tc
                        tcLineValue.add(Entry((tcList.size - 1 - i).toFloat(), tcList[tcList.size - 1 - i].tc, value))

                        if (tcListCompare[tcListCompare.size - 1 - i].tc == 0f)
                            tcListCompare[tcListCompare.size - 1 - i].tc = Float.NaN
                        else
                            tcListCompare[tcListCompare.size - 1 - i].tc
                        tcLineValueCompare.add(
                            Entry(
                                (tcListCompare.size - 1 - i).toFloat(),
                                tcListCompare[tcListCompare.size - 1 - i].tc,
                                value
                            )
                        )
                    }
                    2 -> {
                        // Marker payload is label, the constant "0", own tc and compare tc as
                        // strings. Both bars of a pair share this list.
                        val value = arrayListOf<String>()
                        // weeker needs at least data.size labels. Its last data.size labels are
                        // used in order. For example, with 7 labels and 3 items, labels 4, 5 and 6
                        // are used.
                        value.add(weeker[weeker.size - i - 1])
                        value.add("0")
                        value.add("${tcList[tcList.size - 1 - i].tc}")
                        value.add("${tcListCompare[tcListCompare.size - 1 - i].tc}")

                        tcBarValue.add(
                            BarEntry(
                                (tcList.size - 1 - i).toFloat(),
                                tcList[tcList.size - 1 - i].tc,
                                value
                            )
                        )

                        tcBarValueCompare.add(
                            BarEntry(
                                (tcListCompare.size - 1 - i).toFloat(),
                                tcListCompare[tcListCompare.size - 1 - i].tc,
                                value
                            )
                        )
                    }
                    3 -> {
                        val value = arrayListOf<String>()
                        value.add(tcList[tcList.size - 1 - i].time)
                        value.add("0")
                        value.add("${tcList[tcList.size - 1 - i].tc}")
                        value.add("${tcListCompare[tcListCompare.size - 1 - i].tc}")
                        tcBarValue.add(
                            BarEntry(
                                (tcList.size - 1 - i).toFloat(),
                                tcList[tcList.size - 1 - i].tc,
                                value
                            )
                        )
                        tcBarValueCompare.add(
                            BarEntry(
                                (tcListCompare.size - 1 - i).toFloat(),
                                tcListCompare[tcListCompare.size - 1 - i].tc,
                                value
                            )
                        )
                    }
                    else -> {
                        val value = arrayListOf<String>()
                        value.add(tcList[tcList.size - 1 - i].time)
                        value.add("0")
                        value.add("${tcList[tcList.size - 1 - i].tc}")
                        value.add("${tcListCompare[tcListCompare.size - 1 - i].tc}")
                        tcBarValue.add(
                            BarEntry(
                                (tcList.size - 1 - i).toFloat(),
                                tcList[tcList.size - 1 - i].tc,
                                value
                            )
                        )
                        tcBarValueCompare.add(
                            BarEntry(
                                (tcListCompare.size - 1 - i).toFloat(),
                                tcListCompare[tcListCompare.size - 1 - i].tc,
                                value
                            )
                        )
                    }
                }
            }
        } else{
            // Ordered by sortDate, then by sort, before x positions are assigned.
            chartLineList.sortWith { a, b ->
                if (a.sortDate != b.sortDate) {
                    a.sortDate.compareTo(b.sortDate)
                } else {
                    a.sort.compareTo(b.sort)
                }
            }
            // index is rewritten to match each item's position after sorting, which is also its x
            // value.
            var index = 0
            for (data in chartLineList) {
                data.index = index
                index++
            }
            for (i in chartLineList.indices.reversed()) {
                // The strings are captured before zeros become NaN, so the marker still shows the
                // original value for a point that is not drawn.
                val value = arrayListOf<String>()
                value.add(chartLineList[chartLineList.size - 1 - i].time)
                value.add("0")
                value.add("${chartLineList[chartLineList.size - 1 - i].tc}")
                value.add("${chartLineList[chartLineList.size - 1 - i].tcCompare}")
                // 数值为 0 的点不绘制
                if (chartLineList[chartLineList.size - 1 - i].tc == 0f)
                    // The NaN is written into the bean itself, so a later call sees NaN here, not
                    // 0.
                    chartLineList[chartLineList.size - 1 - i].tc = Float.NaN
                else
                    chartLineList[chartLineList.size - 1 - i].tc
                if (chartLineList[chartLineList.size - 1 - i].tcCompare == 0f)
                    chartLineList[chartLineList.size - 1 - i].tcCompare = Float.NaN
                else
                    chartLineList[chartLineList.size - 1 - i].tcCompare
                tcLineValue.add(
                    Entry(
                        (chartLineList.size - 1 - i).toFloat(),
                        chartLineList[chartLineList.size - 1 - i].tc,
                        value
                    )
                )
                tcLineValueCompare.add(
                    Entry(
                        (chartLineList.size - 1 - i).toFloat(),
                        chartLineList[chartLineList.size - 1 - i].tcCompare,
                        value
                    )
                )
            }
        }
        // Both charts are cleared before one of them is rebuilt, so the chart not used for this
        // type shows no stale data.
        binding.lineBarChart.dgcCompareLineChart.clear()
        binding.lineBarChart.dgcCompareBarChart.clear()

        // The axis range covers both the main and the compare minimum and maximum tc, so both
        // series fit on one scale.
        val min = BloodLipidGetMinMaxChart.getBloodLipidMix(datas.value.minTc, datas.valueCompare.minTc)
        val max = BloodLipidGetMinMaxChart.getBloodLipidMax(datas.value.maxTc, datas.valueCompare.maxTc)

        if (type == 1)
            initChart(
                min, max, binding.lineBarChart.dgcCompareLineChart,
                tcLineValue, tcLineValueCompare, tcList, 1
            )
        else
            BaseChartInitUtils.initBarChartTwo(
                this, binding.lineBarChart.dgcCompareBarChart,
                min, max, tcBarValue, tcBarValueCompare, ICompareMarkView.MarkPage.BloodFilip, "mmol/L", type, 1f
            )
    }

}
