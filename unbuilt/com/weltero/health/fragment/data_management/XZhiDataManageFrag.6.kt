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

/*
 * Excerpt of XZhiDataManageFrag. This part holds the logic that fills the HDL
 * line and bar chart data from a blood lipid response, for each chart type,
 * and then draws the chart.
 *
 * Members used here but declared elsewhere in the class:
 *   val binding: ActXzhiDataManageBinding
 *   private fun getWeeker(): Array<String>
 *   private fun initChart(min: Float, max: Float, chart: LineChart, lineValue: ArrayList<Entry>, lineValueCompare: ArrayList<Entry>, dataList: List<BloodLipidDataBean.ModelBean>, chartType: Int)
 */
class XZhiDataManageFrag :
    BaseFragList<DataManageVm>(){

    /**
     * Chooses the branch below. 1 builds line entries from chartLineList; any other value builds
     * bar entries from hdlList and hdlListCompare, and 3 pads the shorter list first.
     */
    private var type = 0

    private lateinit var hdlList: MutableList<BloodLipidDataBean.ModelBean>
    private lateinit var hdlListCompare: MutableList<BloodLipidDataBean.ModelBean>

    private var chartLineList: MutableList<XZhiDataManageChartBean> = ArrayList()
    private var hdlLineValue = ArrayList<Entry>()
    private var hdlLineValueCompare = ArrayList<Entry>()
    private var hdlBarValue = ArrayList<BarEntry>()
    private var hdlBarValueCompare = ArrayList<BarEntry>()

    /**
     * Clears all four entry lists, refills either the line pair or the bar pair for the current
     * type, then redraws the HDL chart.
     */
    private fun setHDLChartData(data: BloodLipidDataBean) {
        hdlList = data.model
        hdlListCompare = data.modelCompare
        hdlBarValue.clear()
        hdlBarValueCompare.clear()
        hdlLineValue.clear()
        hdlLineValueCompare.clear()
        if (type == 1) {
            // Orders by sortDate, with sort breaking ties; this order decides each point's x
            // position.
            chartLineList.sortWith { o1, o2 ->
                if (o1.sortDate == o2.sortDate) {
                    o1.sort.compareTo(o2.sort)
                } else {
                    o1.sortDate.compareTo(o2.sortDate)
                }

            }

            // Renumber after sorting so each bean's index equals its position and its x value.
            var index = 0
            for (data in chartLineList) {
                data.index = index
                index++
            }
            // Reversed indices with size - 1 - i walk positions upward. For 3 items, i = 2, 1, 0
            // gives x = 0, 1, 2, so entries are added in ascending x order.
            for (i in chartLineList.indices.reversed()) {
                // The label strings are built before the zero-to-NaN swap below, so a missing
                // reading shows as "0.0" in the strings while the line shows a gap.
                val xs = java.util.ArrayList<String>()
                xs.add(chartLineList[chartLineList.size - 1 - i].time)
                //  状态值
                xs.add("" + 0)
                xs.add(
                    chartLineList[chartLineList.size - 1 - i].hdl.toString() + ""
                )
                xs.add(
                    chartLineList[chartLineList.size - 1 - i].hdlCompare.toString() + ""
                )
                // a zero value has no reading; NaN leaves a gap in the line
                if (chartLineList[chartLineList.size - 1 - i].hdl == 0f) {
                    // This writes NaN into the bean itself, so the change stays in chartLineList
                    // after this call.
                    chartLineList[chartLineList.size - 1 - i].hdl = Float.NaN
                }
                if (chartLineList[chartLineList.size - 1 - i].hdlCompare == 0f) {
                    chartLineList[chartLineList.size - 1 - i].hdlCompare = Float.NaN
                }
                hdlLineValue.add(
                    Entry(
                        (chartLineList.size - 1 - i).toFloat(), chartLineList[chartLineList.size - 1 - i].hdl, xs
                    )
                )
                hdlLineValueCompare.add(
                    Entry(
                        (chartLineList.size - 1 - i).toFloat(), chartLineList[chartLineList.size - 1 - i].hdlCompare, xs
                    )
                )
            }
        } else {
            // The range comes from the longer list and is fixed before the type 3 padding below.
            // Padding only grows the shorter list to that same length, so the range stays valid
            // for both lists.
            val indices = if (hdlList.size < hdlListCompare.size) {
                hdlListCompare.indices.reversed()
            } else {
                hdlList.indices.reversed()
            }
            if (type == 3) {
                //判断是否两个数大小不相等长度 不够的在 自然月时候 填充0数据时候 增加赋值日期
                val getJuTi: Int = hdlList.size - hdlListCompare.size
                if (getJuTi > 0) {
                    // Each pass appends a zero bean at the end, dated from hdlList at the same
                    // position, so both lists pair up by position. For example, 5 items against 3
                    // adds compare items 3 and 4 with the times of hdlList[3] and hdlList[4].
                    for (j in 1..getJuTi) {
                        val endJuTi = hdlListCompare.size
                        // Inserting at the current size is an append, so existing items keep their
                        // positions.
                        hdlListCompare.add(
                            endJuTi,
                            BloodLipidDataBean.ModelBean(
                                0f,
                                0f,
                                0f,
                                0f,
                                hdlList[hdlListCompare.size].time
                            )
                        )
                    }
                } else if (getJuTi < 0) {
                    val endJuTi = 0 - getJuTi
                    for (k in 1..endJuTi) {
                        val getJuTi2: Int = hdlList.size
                        // Same padding the other way: hdlList gets zero beans dated from
                        // hdlListCompare until the lengths match.
                        hdlList.add(
                            getJuTi2,
                            BloodLipidDataBean.ModelBean(
                                0f,
                                0f,
                                0f,
                                0f,
                                hdlListCompare[hdlList.size].time
                            )
                        )
                    }
                }
            }
            for (i in indices) {
                if (type == 1) {
                    val xs = java.util.ArrayList<String>()
                    xs.add(hdlList[hdlList.size - 1 - i].time)
                    //  状态值
                    xs.add("" + 0)
                    xs.add(hdlList[hdlList.size - 1 - i].hdl.toString() + "")
                    xs.add(
                        hdlListCompare[hdlListCompare.size - 1 - i].hdl.toString() + ""
                    )
                    // a zero value has no reading; NaN leaves a gap in the line
                    if (hdlList[hdlList.size - 1 - i].hdl == 0f) {
                        hdlList[hdlList.size - 1 - i].hdl = Float.NaN
                    }
                    hdlLineValue.add(
                        Entry(
                            (hdlList.size - 1 - i).toFloat(), hdlList[hdlList.size - 1 - i].hdl, xs
                        )
                    )
                    if (hdlListCompare[hdlListCompare.size - 1 - i].hdl == 0f) {
                        hdlListCompare[hdlListCompare.size - 1 - i].hdl = Float.NaN
                    }
                    hdlLineValueCompare.add(
                        Entry(
                            (hdlListCompare.size - 1 - i).toFloat(), hdlListCompare[hdlListCompare.size - 1 - i].hdl, xs
                        )
                    )
                } else if (type == 2) {
                    val xs = java.util.ArrayList<String>()
                    // The label lines up with its bar only when getWeeker() returns as many labels
                    // as hdlList has items.
                    xs.add(getWeeker()[getWeeker().size - i - 1])
                    //  状态值
                    xs.add("" + 0)
                    xs.add(hdlList[hdlList.size - 1 - i].hdl.toString() + "")
                    xs.add(
                        hdlListCompare[hdlListCompare.size - 1 - i].hdl.toString() + ""
                    )
                    // Bars keep zero values as they are; only the line branch turns zeros into
                    // gaps, so padded type 3 items draw as zero bars.
                    hdlBarValue.add(
                        BarEntry(
                            (hdlList.size - 1 - i).toFloat(), hdlList[hdlList.size - 1 - i].hdl, xs
                        )
                    )
                    hdlBarValueCompare.add(
                        BarEntry(
                            (hdlListCompare.size - 1 - i).toFloat(), hdlListCompare[hdlListCompare.size - 1 - i].hdl, xs
                        )
                    )
                } else if (type == 3) {
                    val xs = java.util.ArrayList<String>()
                    //  时间
                    xs.add(hdlList[hdlList.size - 1 - i].time)
                    //  状态值
                    xs.add("" + 0)
                    xs.add(hdlList[hdlList.size - 1 - i].hdl.toString() + "")
                    xs.add(
                        hdlListCompare[hdlListCompare.size - 1 - i].hdl.toString() + ""
                    )
                    hdlBarValue.add(
                        BarEntry(
                            (hdlList.size - 1 - i).toFloat(),
                            hdlList[hdlList.size - 1 - i].hdl,
                            xs
                        )
                    )
                    hdlBarValueCompare.add(
                        BarEntry(
                            (hdlListCompare.size - 1 - i).toFloat(),
                            hdlListCompare[hdlListCompare.size - 1 - i].hdl,
                            xs
                        )
                    )
                } else {
                    val xs = java.util.ArrayList<String>()
                    //  时间
                    xs.add(hdlList[hdlList.size - 1 - i].time)
                    //  状态值
                    xs.add("" + 0)
                    xs.add(hdlList[hdlList.size - 1 - i].hdl.toString() + "")
                    xs.add(
                        hdlListCompare[hdlListCompare.size - 1 - i].hdl.toString() + ""
                    )
                    hdlBarValue.add(
                        BarEntry(
                            (hdlList.size - 1 - i).toFloat(), hdlList[hdlList.size - 1 - i].hdl, xs
                        )
                    )
                    hdlBarValueCompare.add(
                        BarEntry(
                            (hdlListCompare.size - 1 - i).toFloat(), hdlListCompare[hdlListCompare.size - 1 - i].hdl, xs
                        )
                    )
                }
            }
        }
        // Both charts are cleared because only one of them is redrawn below, depending on type.
        binding.lineBarChart.gmdzdbCompareLineChart.clear()
        binding.lineBarChart.gmdzdbCompareBarChart.clear()
        // The bounds take both the current and the compare series, so one min and max covers both.
        val minHdl: Float = BloodLipidGetMinMaxChart.getBloodLipidMix(
            data.value.minHdl, data.valueCompare.minHdl
        )
        val maxHdl: Float = BloodLipidGetMinMaxChart.getBloodLipidMax(
            data.value.maxHdl, data.valueCompare.maxHdl
        )
        if (type == 1) {
            initChart(
                minHdl,
                maxHdl,
                binding.lineBarChart.gmdzdbCompareLineChart,
                hdlLineValue,
                hdlLineValueCompare,
                hdlList,
                3
            )
        } else {

            BaseChartInitUtils.initBarChartTwo(
                requireContext(),
                binding.lineBarChart.gmdzdbCompareBarChart,
                minHdl,
                maxHdl,
                hdlBarValue,
                hdlBarValueCompare,
                ICompareMarkView.MarkPage.BloodFilip,
                "mmol/L",
                type,
                1.toFloat()
            )
        }
    }

}
