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

class XZhiDataManageFrag :
    BaseFragList<DataManageVm>() {


    private lateinit var tcList: MutableList<BloodLipidDataBean.ModelBean>
    private lateinit var tcListCompare: MutableList<BloodLipidDataBean.ModelBean>

    var type: Int = 1

    private var chartLineList: MutableList<XZhiDataManageChartBean> = arrayListOf()

    private var tcLineValue: ArrayList<Entry> = arrayListOf()

    private var tcLineValueCompare: ArrayList<Entry> = arrayListOf()

    private var tcBarValue: ArrayList<BarEntry> = arrayListOf()

    private var tcBarValueCompare: ArrayList<BarEntry> = arrayListOf()

    /**
     * Rebuilds both comparison series and redraws. Type 1 draws a line chart from chartLineList;
     * any other type draws paired bars from data.model and data.modelCompare.
     */
    private fun setTCChartData(data: BloodLipidDataBean) {
        // These point at the lists held by data, so the month padding and the NaN writes below
        // change data itself.
        tcList = data.model
        tcListCompare = data.modelCompare

        // Cleared first so that repeated calls don't append to the previous series.
        tcBarValue.clear()
        tcBarValueCompare.clear()
        tcLineValue.clear()
        tcLineValueCompare.clear()
        if (type != 1) {
            val iProgression: IntProgression
            // Taken before padding, from the longer list. After month padding both lists reach
            // this length.
            iProgression = if (tcList.size < tcListCompare.size) {
                tcListCompare.indices
            } else {
                tcList.indices
            }
            if (type == 3) {//月份
                // pad the shorter list with empty entries so both have the same length
                var sub = tcListCompare.size - tcList.size
                // For example, with tcList at 3 and compare at 5, sub is 2. Two zero entries are
                // added at positions 3 and 4, using compare's times at those positions so the x
                // labels line up.
                if (sub > 0) {
                    for (i in 1..sub) {
                        tcList.add(
                            tcList.size,
                            BloodLipidDataBean.ModelBean(0f, 0f, 0f,0f, tcListCompare[tcList.size].time)
                        )
                    }
                } else if (sub < 0) {
                    sub = 0 - sub
                    for (i in 1..sub) {
                        tcListCompare.add(
                            tcListCompare.size,
                            BloodLipidDataBean.ModelBean(0f, 0f, 0f,0f, tcList[tcListCompare.size].time)
                        )
                    }
                }
            }
            // Reversing i makes size - 1 - i count up from 0, so entries are added in ascending x
            // order, which MPAndroidChart expects.
            for (i in iProgression.reversed()) {
                when (type) {
                    1 -> {
                        val list: ArrayList<String> = arrayListOf()
                        list.add(tcList[tcList.size - 1 - i].time)
                        list.add("0")//占位
                        list.add(tcList[tcList.size - 1 - i].tc.toString())
                        list.add(tcListCompare[tcListCompare.size - 1 - i].tc.toString())
                        if (tcList[tcList.size - 1 - i].tc == 0f) tcList[tcList.size - 1 - i].tc = Float.NaN else tcList[tcList.size - 1 - i].tc
                        tcLineValue.add(
                            Entry(
                                (tcList.size - 1 - i).toFloat(),
                                tcList[tcList.size - 1 - i].tc,
                                list
                            )
                        )
                        if (tcListCompare[tcListCompare.size - 1 - i].tc == 0f) tcListCompare[tcListCompare.size - 1 - i].tc = Float.NaN else tcListCompare[tcListCompare.size - 1 - i].tc
                        tcLineValueCompare.add(
                            Entry(
                                (tcListCompare.size - 1 - i).toFloat(),
                                tcListCompare[tcListCompare.size - 1 - i].tc,
                                list
                            )
                        )
                    }

                    2 -> {//周
                        val list: ArrayList<String> = arrayListOf()
                        // Reads the last n items of weeker in order, n being the loop length, so
                        // weeker needs at least n items.
                        list.add(weeker[weeker.size - i - 1])
                        list.add("0")//占位
                        list.add(tcList[tcList.size - 1 - i].tc.toString())
                        list.add(tcListCompare[tcListCompare.size - 1 - i].tc.toString())

                        tcBarValue.add(
                            BarEntry(
                                (tcList.size - 1 - i).toFloat(),
                                tcList[tcList.size - 1 - i].tc,
                                list
                            )
                        )
                        tcBarValueCompare.add(
                            BarEntry(
                                (tcListCompare.size - 1 - i).toFloat(),
                                tcListCompare[tcListCompare.size - 1 - i].tc,
                                list
                            )
                        )
                    }

                    3 -> {//月份
                        // The label list is time, a "0" placeholder, this value and the compare
                        // value. It is shared by both bars at this x.
                        val list: ArrayList<String> = arrayListOf()
                        list.add(tcList[tcList.size - 1 - i].time)
                        list.add("0")//占位
                        list.add(tcList[tcList.size - 1 - i].tc.toString())
                        list.add(tcListCompare[tcListCompare.size - 1 - i].tc.toString())

                        tcBarValue.add(
                            BarEntry(
                                (tcList.size - 1 - i).toFloat(),
                                tcList[tcList.size - 1 - i].tc,
                                list
                            )
                        )
                        tcBarValueCompare.add(
                            BarEntry(
                                (tcListCompare.size - 1 - i).toFloat(),
                                tcListCompare[tcListCompare.size - 1 - i].tc,
                                list
                            )
                        )
                    }

                    else -> {
                        val list: ArrayList<String> = arrayListOf()
                        list.add(tcList[tcList.size - 1 - i].time)
                        list.add("0")//占位
                        list.add(tcList[tcList.size - 1 - i].tc.toString())
                        list.add(tcListCompare[tcListCompare.size - 1 - i].tc.toString())

                        tcBarValue.add(
                            BarEntry(
                                (tcList.size - 1 - i).toFloat(),
                                tcList[tcList.size - 1 - i].tc,
                                list
                            )
                        )
                        tcBarValueCompare.add(
                            BarEntry(
                                (tcListCompare.size - 1 - i).toFloat(),
                                tcListCompare[tcListCompare.size - 1 - i].tc,
                                list
                            )
                        )
                    }
                }

            }
        } else {
            // Nulls sort first. Times compare as strings, so the order is chronological only when
            // every time uses one fixed-width format.
            chartLineList.sortWith(Comparator { o1, o2 ->
                if (o1 != null && o2 != null) {
                    return@Comparator o1.time.compareTo(o2.time)
                } else {
                    return@Comparator if (o1 == null) {
                        -1
                    } else if (o2 == null) {
                        1
                    } else {
                        0
                    }
                }
            })
            var tmp = 0
            // After sorting, index holds each item's 0-based position.
            chartLineList.forEach { it.index = tmp
                tmp++
            }
            for (i in chartLineList.indices.reversed()) {
                val list: ArrayList<String> = arrayListOf()
                list.add(chartLineList[chartLineList.size - 1 - i].time)
                list.add("0")//占位
                // Label values are read before the NaN conversion below, so the label keeps 0.0
                // while the line shows a gap.
                list.add(chartLineList[chartLineList.size - 1 - i].tc.toString())
                list.add(chartLineList[chartLineList.size - 1 - i].tcCompare.toString())
                // zero values become gaps in the line chart
                if(chartLineList[chartLineList.size - 1 - i].tc==0f) chartLineList[chartLineList.size - 1 - i].tc = Float.NaN else chartLineList[chartLineList.size - 1 - i].tc
                if(chartLineList[chartLineList.size - 1 - i].tcCompare==0f) chartLineList[chartLineList.size - 1 - i].tcCompare = Float.NaN else chartLineList[chartLineList.size - 1 - i].tcCompare
                // Both series use the same x for an item, so a value and its comparison line up.
                tcLineValue.add(
                    Entry(
                        (chartLineList.size - 1 - i).toFloat(),
                        chartLineList[chartLineList.size - 1 - i].tc,
                        list
                    )
                )
                tcLineValueCompare.add(
                    Entry(
                        (chartLineList.size - 1 - i).toFloat(),
                        chartLineList[chartLineList.size - 1 - i].tcCompare,
                        list
                    )
                )
            }
        }

        // Both charts are cleared, and only the one matching type is set up again.
        binding.lineBarChart.dgcCompareLineChart.clear()
        binding.lineBarChart.dgcCompareBarChart.clear()

        // Minima from both periods are passed, and maxima below, so the shared axis range comes
        // from both series.
        val min = BloodLipidGetMinMaxChart.getBloodLipidMix(
            data.value.minTc,
            data.valueCompare.minTc,
        )
        val max = BloodLipidGetMinMaxChart.getBloodLipidMax(
            data.value.maxTc,
            data.valueCompare.maxTc,
        )
        // The line chart gets tcList only as an argument; its plotted points come from
        // chartLineList.
        if (type == 1) {
            initChart(
                min,
                max,
                binding.lineBarChart.dgcCompareLineChart,
                tcLineValue,
                tcLineValueCompare,
                tcList,
                1,
            )
        } else {
            BaseChartInitUtils.initBarChartTwo(
                requireContext(),
                binding.lineBarChart.dgcCompareBarChart,
                min,
                max,
                tcBarValue,
                tcBarValueCompare,
                ICompareMarkView.MarkPage.BloodFilip,
                "mmol/L",
                type,
                1f,
            )
        }
    }

}
