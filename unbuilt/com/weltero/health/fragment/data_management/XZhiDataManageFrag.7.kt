package com.weltero.health.fragment.data_management

import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.weltero.base.fragment.BaseFragList
import com.weltero.health.fragment.bloodlipid.BaseChartInitUtils
import com.weltero.health.fragment.bloodlipid.BloodLipidGetMinMaxChart
import com.weltero.health.vm.DataManageVm
import com.weltero.health.weight.ICompareMarkView
import com.weltero.network.model.BloodLipidDataBean
import com.weltero.network.model.XZhiDataManageChartBean

class XZhiDataManageFrag : BaseFragList<DataManageVm>() {
    private lateinit var tgList: MutableList<BloodLipidDataBean.ModelBean>
    private lateinit var tgListCompare: MutableList<BloodLipidDataBean.ModelBean>
    var type = 0
    private var chartLineList: MutableList<XZhiDataManageChartBean> = ArrayList()
    private var tgLineValue = ArrayList<Entry>()
    private var tgLineValueCompare = ArrayList<Entry>()
    private var tgBarValue = ArrayList<BarEntry>()
    private var tgBarValueCompare = ArrayList<BarEntry>()


    // Fills the blood-fat (TG) line or bar entries for the current chart type and draws the chart.
    private fun setTGChartData(data: BloodLipidDataBean) {
        tgList = data.model
        tgListCompare = data.modelCompare
        // These entry lists are fields reused across calls, so they are emptied first or points
        // from the previous load would pile up.
        tgLineValue.clear()
        tgLineValueCompare.clear()
        tgBarValue.clear()
        tgBarValueCompare.clear()
        if (type != 1) {
            val modelListSize = tgList.size
            val modelCompareListSize = tgListCompare.size
            // The loop runs over the longer of the two lists, measured before any padding.
            val loopEnd = if (modelListSize < modelCompareListSize) modelCompareListSize - 1 else modelListSize - 1
            //过滤数据库没有的数据，进行补充填补空缺
            if (type == 3) {
                val difference = modelCompareListSize - modelListSize
                if (difference > 0) {
                    for (index in 1..difference) {
                        tgList.add(tgList.size, BloodLipidDataBean.ModelBean(0f, 0f, 0f, 0f, tgListCompare[tgList.size].time))
                    }
                } else if (difference < 0) {
                    for (index in 1..-difference) {
                        tgListCompare.add(tgListCompare.size, BloodLipidDataBean.ModelBean(0f, 0f, 0f, 0f, tgList[tgListCompare.size].time))
                    }
                }
            }
            // Counting index down while reading size - 1 - index walks the lists front to back, so
            // x values are added in ascending order. With size 3, x goes 0, 1, 2.
            for (index in loopEnd downTo 0) {
                val lineList = ArrayList<String>() //顺序：1.日期，2.单个数据, 3.主数据, 4.对比数据
                val barList = ArrayList<String>() //顺序：1.日期，2.单个数据, 3.主数据, 4.对比数据

                //折线图
                if (type == 1) {
                    lineList.add(tgList[tgList.size - 1 - index].time)
                    lineList.add("0")
                    lineList.add(tgList[tgList.size - 1 - index].tg.toString())
                    lineList.add(tgListCompare[tgListCompare.size - 1 - index].tg.toString())
                    // The label strings are taken before this, so a zero still shows as "0.0".
                    // Only the plotted value becomes NaN, and the NaN is written back into the
                    // bean.
                    if (tgList[tgList.size - 1 - index].tg == 0f) {
                        tgList[tgList.size - 1 - index].tg = Float.NaN
                    }
                    tgLineValue.add(Entry((tgList.size - 1 - index).toFloat(), tgList[tgList.size - 1 - index].tg, lineList))
                    if (tgListCompare[tgListCompare.size - 1 - index].tg == 0f) {
                        tgListCompare[tgListCompare.size - 1 - index].tg = Float.NaN
                    }
                    tgLineValueCompare.add(Entry((tgListCompare.size - 1 - index).toFloat(), tgListCompare[tgListCompare.size - 1 - index].tg, lineList))
                } else {
                    //柱状图
                    if (type != 2) {
                        barList.add(tgList[tgList.size - 1 - index].time)
                        barList.add("0")
                        barList.add(tgList[tgList.size - 1 - index].tg.toString())
                        barList.add(tgListCompare[tgListCompare.size - 1 - index].tg.toString())
                        tgBarValue.add(BarEntry((tgList.size - 1 - index).toFloat(), tgList[tgList.size - 1 - index].tg, barList))
                        tgBarValueCompare.add(BarEntry((tgListCompare.size - 1 - index).toFloat(), tgListCompare[tgListCompare.size - 1 - index].tg, barList))
                    } else {
                        // Week labels are aligned from the end, so the last label goes with the
                        // last entry.
                        barList.add(weeker[weeker.size - index - 1])
                        barList.add("0")
                        barList.add(tgList[tgList.size - 1 - index].tg.toString())
                        barList.add(tgListCompare[tgListCompare.size - 1 - index].tg.toString())
                        tgBarValue.add(BarEntry((tgList.size - 1 - index).toFloat(), tgList[tgList.size - 1 - index].tg, barList))
                        tgBarValueCompare.add(BarEntry((tgListCompare.size - 1 - index).toFloat(), tgListCompare[tgListCompare.size - 1 - index].tg, barList))
                    }
                }
            }
        } else {
            // Sorting by sortDate and then by sort gives a stable order. index is then reassigned
            // to match each bean's new position.
            chartLineList.sortWith { o1, o2 ->
                if (o1.sortDate != o2.sortDate) {
                    o1.sortDate.compareTo(o2.sortDate)
                } else {
                    o1.sort.compareTo(o2.sort)
                }
            }
            chartLineList.forEachIndexed { index, bean ->
                bean.index = index
            }
            //顺序排序
            for (index in chartLineList.size - 1 downTo 0) {
                val lineList = ArrayList<String>() //顺序：1.日期，2.单个数据, 3.主数据, 4.对比数据

                //折线图
                lineList.add(chartLineList[chartLineList.size - 1 - index].time)
                lineList.add("0")
                lineList.add(chartLineList[chartLineList.size - 1 - index].tg.toString())
                lineList.add(chartLineList[chartLineList.size - 1 - index].tgCompare.toString())
                if (chartLineList[chartLineList.size - 1 - index].tg == 0f) {
                    chartLineList[chartLineList.size - 1 - index].tg = Float.NaN
                }
                if (chartLineList[chartLineList.size - 1 - index].tgCompare == 0f) {
                    chartLineList[chartLineList.size - 1 - index].tgCompare = Float.NaN
                }
                // Main and compare points share the same x and the same label list, so one marker
                // can show both values.
                tgLineValue.add(Entry((chartLineList.size - 1 - index).toFloat(), chartLineList[chartLineList.size - 1 - index].tg, lineList))
                tgLineValueCompare.add(Entry((chartLineList.size - 1 - index).toFloat(), chartLineList[chartLineList.size - 1 - index].tgCompare, lineList))
            }
        }
        // Both charts are cleared because only one of them is redrawn for a given type.
        binding.lineBarChart.gyszCompareLineChart.clear()
        binding.lineBarChart.gyszCompareBarChart.clear()
        // The axis range covers both the main and compare minimum and maximum, so both series fit
        // on one scale.
        val min = BloodLipidGetMinMaxChart.getBloodLipidMix(data.value.minTg, data.valueCompare.minTg)
        val max = BloodLipidGetMinMaxChart.getBloodLipidMax(data.value.maxTg, data.valueCompare.maxTg)
        if (type == 1) {
            initChart(min, max, binding.lineBarChart.gyszCompareLineChart, tgLineValue,  tgLineValueCompare, tgList, 2)
        } else {
            BaseChartInitUtils.initBarChartTwo(requireContext(), binding.lineBarChart.gyszCompareBarChart, min, max,
                tgBarValue, tgBarValueCompare, markPage = ICompareMarkView.MarkPage.BloodFilip,
                unit = "mmol/L", type = type, maxShowCount = 1f)
        }
    }
}
