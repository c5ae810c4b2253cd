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

    lateinit var ldlList: MutableList<BloodLipidDataBean.ModelBean>
    private lateinit var ldlListCompare: MutableList<BloodLipidDataBean.ModelBean>
    private var type = 1
    private var chartLineList: MutableList<XZhiDataManageChartBean> = ArrayList()
    private var ldlLineValue = ArrayList<Entry>()
    private var ldlLineValueCompare = ArrayList<Entry>()
    private var ldlBarValue = ArrayList<BarEntry>()
    private var ldlBarValueCompare = ArrayList<BarEntry>()

    /**
     * Rebuilds the LDL chart series for the current type: the week view (type 1) draws lines from
     * chartLineList, and every other type draws bars from model and modelCompare.
     */
    private fun setLDLChartData(ldlDataList: BloodLipidDataBean) {
        // Plain assignment shares the lists, so the padding and NaN writes below also change
        // ldlDataList.model and modelCompare.
        ldlList = ldlDataList.model
        ldlListCompare = ldlDataList.modelCompare
        // Cleared on every call so that drawing again does not add to the previous series.
        ldlBarValue.clear()
        ldlBarValueCompare.clear()
        ldlLineValue.clear()
        ldlLineValueCompare.clear()
        if (type != 1) {
            //处理非周 补充数据
            // Indices of the longer list, taken before padding, walked from last to first
            val progression = if (ldlList.size < ldlListCompare.size) {
                ldlListCompare.indices.reversed()
            } else {
                ldlList.indices.reversed()
            }
            if (type == 3) {
                // A positive distance means the compare list is longer. Example: sizes 3 and 5
                // give distance 2, so two zero beans are added to ldlList, taking the times of
                // ldlListCompare[3] and [4].
                val distance = ldlListCompare.size - ldlList.size
                //compare个数比ldlList多
                if (distance > 0) {
                    // Each add grows ldlList.size, so ldlList.size always points at the next
                    // unmatched compare index.
                    for (j in 1..distance) {
                        ldlList.add(
                            ldlList.size,
                            BloodLipidDataBean.ModelBean(
                                0f, 0f, 0f, 0f,
                                ldlListCompare[ldlList.size].time
                            )
                        )
                    }
                } else if (distance < 0) {
                    for (j in 1..0 - distance) {
                        ldlListCompare.add(
                            ldlListCompare.size,
                            BloodLipidDataBean.ModelBean(
                                0f, 0f, 0f, 0f,
                                ldlList[ldlListCompare.size].time
                            )
                        )
                    }
                }
            }
            // i counts down, so size - 1 - i counts up from 0. The x values therefore rise in step
            // with list order, and both lists are read at the same index.
            for (i in progression) {
                if (type == 1) {
                    val ldlLabel: MutableList<String> = ArrayList()
                    ldlLabel.add(ldlList[ldlList.size - 1 - i].time)
                    ldlLabel.add("0")
                    ldlLabel.add(ldlList[ldlList.size - 1 - i].ldl.toString())
                    ldlLabel.add(ldlListCompare[ldlListCompare.size - 1 - i].ldl.toString())
                    // This runs after the label is built, so the label keeps "0.0" while the
                    // plotted value becomes NaN and no point is drawn at 0. The bean itself is
                    // changed.
                    if (ldlList[ldlList.size - 1 - i].ldl == 0f) {
                        ldlList[ldlList.size - 1 - i].ldl = Float.NaN
                    }
                    ldlLineValue.add(
                        Entry(
                            (ldlList.size - 1 - i).toFloat(),
                            ldlList[ldlList.size - 1 - i].ldl, ldlLabel
                        )
                    )
                    if (ldlListCompare[ldlListCompare.size - 1 - i].ldl == 0f) {
                        ldlListCompare[ldlListCompare.size - 1 - i].ldl = Float.NaN
                    }
                    ldlLineValueCompare.add(
                        Entry(
                            (ldlListCompare.size - 1 - i).toFloat(),
                            ldlListCompare[ldlListCompare.size - 1 - i].ldl, ldlLabel
                        )
                    )
                } else if (type == 2) {
                    val ldlLabel: MutableList<String> = ArrayList()
                    // The weeker entry is read at the same position as the x value, so weeker
                    // needs at least as many entries as the longer list.
                    ldlLabel.add(weeker[weeker.size - i - 1])
                    ldlLabel.add("0")
                    ldlLabel.add(ldlList[ldlList.size - 1 - i].ldl.toString())
                    ldlLabel.add(ldlListCompare[ldlListCompare.size - 1 - i].ldl.toString())
                    ldlBarValue.add(
                        BarEntry(
                            (ldlList.size - 1 - i).toFloat(),
                            ldlList[ldlList.size - 1 - i].ldl, ldlLabel
                        )
                    )
                    ldlBarValueCompare.add(
                        BarEntry(
                            (ldlListCompare.size - 1 - i).toFloat(),
                            ldlListCompare[ldlListCompare.size - 1 - i].ldl, ldlLabel
                        )
                    )
                } else if (type == 3) {
                    val ldlLabel: MutableList<String> = ArrayList()
                    ldlLabel.add(ldlList[ldlList.size - 1 - i].time)
                    ldlLabel.add("0")
                    ldlLabel.add(ldlList[ldlList.size - 1 - i].ldl.toString())
                    ldlLabel.add(ldlListCompare[ldlListCompare.size - 1 - i].ldl.toString())
                    ldlBarValue.add(
                        BarEntry(
                            (ldlList.size - 1 - i).toFloat(),
                            ldlList[ldlList.size - 1 - i].ldl, ldlLabel
                        )
                    )
                    ldlBarValueCompare.add(
                        BarEntry(
                            (ldlListCompare.size - 1 - i).toFloat(),
                            ldlListCompare[ldlListCompare.size - 1 - i].ldl, ldlLabel
                        )
                    )
                } else {
                    val ldlLabel: MutableList<String> = ArrayList()
                    ldlLabel.add(ldlList[ldlList.size - 1 - i].time)
                    ldlLabel.add("0")
                    ldlLabel.add(ldlList[ldlList.size - 1 - i].ldl.toString())
                    ldlLabel.add(ldlListCompare[ldlListCompare.size - 1 - i].ldl.toString())
                    ldlBarValue.add(
                        BarEntry(
                            (ldlList.size - 1 - i).toFloat(),
                            ldlList[ldlList.size - 1 - i].ldl, ldlLabel
                        )
                    )
                    ldlBarValueCompare.add(
                        BarEntry(
                            (ldlListCompare.size - 1 - i).toFloat(),
                            ldlListCompare[ldlListCompare.size - 1 - i].ldl, ldlLabel
                        )
                    )
                }
            }
        } else {
            // Sorts by dateTime, oldest first. The comparator returns 1 when o1 is later than o2.
            chartLineList.sortWith { o1, o2 ->
                if (o2.dateTime.isBefore(o1.dateTime)) {
                    return@sortWith 1
                } else if (o2.dateTime.isAfter(o1.dateTime)) {
                    return@sortWith -1
                } else {
                    return@sortWith 0
                }
            }
            // index follows the sorted order, so it matches the x value given to each entry below.
            var i = 0
            for (bean in chartLineList) {
                bean.index = i
                i++
            }
            // Walks from last to first so that size - 1 - i gives x values 0, 1, 2, … in sorted
            // order.
            for (i in (chartLineList.size - 1).downTo(0)) {
                val ldlLabel: MutableList<String> = ArrayList()
                ldlLabel.add(chartLineList[chartLineList.size - 1 - i].time)
                ldlLabel.add("0")
                ldlLabel.add(chartLineList[chartLineList.size - 1 - i].ldl.toString())
                ldlLabel.add(chartLineList[chartLineList.size - 1 - i].ldlCompare.toString())
                // A zero ldl or ldlCompare is stored back as NaN so that neither line plots a
                // point at 0. The label already holds the value it had before.
                if (chartLineList[chartLineList.size - 1 - i].ldl == 0f) {
                    chartLineList[chartLineList.size - 1 - i].ldl = Float.NaN
                }
                if (chartLineList[chartLineList.size - 1 - i].ldlCompare == 0f) {
                    chartLineList[chartLineList.size - 1 - i].ldlCompare = Float.NaN
                }
                ldlLineValue.add(
                    Entry(
                        (chartLineList.size - 1 - i).toFloat(),
                        chartLineList[chartLineList.size - 1 - i].ldl, ldlLabel
                    )
                )
                ldlLineValueCompare.add(
                    Entry(
                        (chartLineList.size - 1 - i).toFloat(),
                        chartLineList[chartLineList.size - 1 - i].ldlCompare, ldlLabel
                    )
                )
            }
        }
        // Both charts are cleared, even though only one of them is drawn below.
        binding.lineBarChart.dmdzdbCompareLineChart.clear()
        binding.lineBarChart.dmdzdbCompareBarChart.clear()
        // The axis range is taken from the limits of both the current and the compare data, so
        // both series fit on one scale.
        val bloodLipidMix = BloodLipidGetMinMaxChart.getBloodLipidMix(
            ldlDataList.value.minLdl,
            ldlDataList.valueCompare.minLdl
        )
        val bloodLipidMax = BloodLipidGetMinMaxChart.getBloodLipidMax(
            ldlDataList.value.maxLdl,
            ldlDataList.valueCompare.maxLdl
        )
        // Type 1 draws on the line chart. Every other type draws on the bar chart.
        if (type == 1) {
            initChart(
                bloodLipidMix, bloodLipidMax,
                binding.lineBarChart.dmdzdbCompareLineChart, ldlLineValue, ldlLineValueCompare, ldlList, 4
            )
        } else {
            BaseChartInitUtils.initBarChartTwo(
                this, binding.lineBarChart.dmdzdbCompareBarChart, bloodLipidMix, bloodLipidMax,
                ldlBarValue, ldlBarValueCompare, ICompareMarkView.MarkPage.BloodFilip, "mmol/L", type, 1f
            )
        }
    }
}
