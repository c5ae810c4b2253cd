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

/**数据管理-血脂
 */
class XZhiDataManageFrag : BaseFragList<DataManageVm>() {

    private lateinit var ldlList: MutableList<BloodLipidDataBean.ModelBean>
    private lateinit var ldlListCompare: MutableList<BloodLipidDataBean.ModelBean>
    /**
     * 1 builds a line chart from chartLineList. Other values build bar charts from data.model and
     * data.modelCompare, and 3 also pads the shorter list.
     */
    var type = 0
    /**
     * Source for the type 1 line chart. It is sorted and re-indexed in place on each call.
     */
    private var chartLineList: MutableList<XZhiDataManageChartBean> = ArrayList()
    private var ldlLineValue = ArrayList<Entry>()
    private var ldlLineValueCompare = ArrayList<Entry>()
    private var ldlBarValue = ArrayList<BarEntry>()
    private var ldlBarValueCompare = ArrayList<BarEntry>()

    private fun setLDLChartData(data: BloodLipidDataBean) {
        ldlList = data.model
        ldlListCompare = data.modelCompare
        // Cleared on every call so a redraw replaces the previous entries instead of appending to
        // them.
        ldlBarValue.clear()
        ldlBarValueCompare.clear()
        ldlLineValue.clear()
        ldlLineValueCompare.clear()
        if (type != 1) {
            // Counting i down while reading position size - 1 - i walks the list from first to
            // last, so entries get x = 0, 1, 2, ... in list order.
            for (i in (if (ldlList.size < ldlListCompare.size) ldlListCompare.indices else ldlList.indices).reversed()) {
                if (type == 3) {
                    // 补齐两组数据的长度,空缺处取另一组的时间
                    if (ldlListCompare.size - ldlList.size > 0) {
                        // Type 3 pads the shorter list with zero-valued beans so both lists have
                        // the same length. The padding runs on the first pass only; after that the
                        // sizes match. Example: 3 readings against 5 compared gives 2 padded
                        // beans.
                        val i1 = ldlListCompare.size - ldlList.size
                        for (i2 in 1..i1) {
                            // ldlList.size is read before each add, so the new bean at position k
                            // takes the time of ldlListCompare[k], keeping the two lists aligned
                            // by position.
                            ldlList.add(
                                ldlList.size, BloodLipidDataBean.ModelBean(
                                    0F, 0F, 0F, 0F,
                                    ldlListCompare[ldlList.size].time
                                )
                            )
                        }
                    } else if (ldlListCompare.size - ldlList.size < 0) {
                        val i1 = 0 - (ldlListCompare.size - ldlList.size)
                        for (i2 in 1..i1) {
                            ldlListCompare.add(
                                ldlListCompare.size, BloodLipidDataBean.ModelBean(
                                    0F, 0F, 0F, 0F,
                                    ldlList[ldlListCompare.size].time
                                )
                            )
                        }

                    }

                }

                when (type) {
                    1 -> {
                        val list = ArrayList<String>()
                        list.add(ldlList[ldlList.size - 1 - i].time)
                        list.add("0")
                        list.add(ldlList[ldlList.size - 1 - i].ldl.toString())
                        list.add(ldlListCompare[ldlListCompare.size - 1 - i].ldl.toString())
                        if (ldlList[ldlList.size - 1 - i].ldl == 0f) ldlList[ldlList.size - 1 - i].ldl = Float.NaN
                        else ldlList[ldlList.size - 1 - i].ldl
                        ldlLineValue.add(
                            Entry(
                                (ldlList.size - 1 - i).toFloat(),
                                ldlList[ldlList.size - 1 - i].ldl,
                                list
                            )
                        )
                        if (ldlListCompare[ldlListCompare.size - 1 - i].ldl == 0f) ldlListCompare[ldlListCompare.size - 1 - i].ldl = Float.NaN
                        else ldlListCompare[ldlListCompare.size - 1 - i].ldl
                        ldlLineValueCompare.add(
                            Entry(
                                (ldlListCompare.size - 1 - i).toFloat(),
                                ldlListCompare[ldlListCompare.size - 1 - i].ldl,
                                list
                            )
                        )
                    }
                    2 -> {
                        val list = ArrayList<String>()
                        // For i counting down from n - 1 to 0, this reads weeker from position
                        // weeker.size - n up to the last one. The last n labels line up with the n
                        // entries, so weeker must hold at least n labels. Example: 7 labels and 7
                        // readings use positions 0 to 6.
                        list.add(weeker[weeker.size - i - 1])
                        list.add("0")
                        list.add(ldlList[ldlList.size - 1 - i].ldl.toString())
                        list.add(ldlListCompare[ldlListCompare.size - 1 - i].ldl.toString())
                        ldlBarValue.add(
                            BarEntry(
                                (ldlList.size - 1 - i).toFloat(),
                                ldlList[ldlList.size - 1 - i].ldl,
                                list
                            )
                        )
                        ldlBarValueCompare.add(
                            BarEntry(
                                (ldlListCompare.size - 1 - i).toFloat(),
                                ldlListCompare[ldlListCompare.size - 1 - i].ldl,
                                list
                            )
                        )
                    }
                    3 -> {
                        val list = ArrayList<String>()
                        list.add(ldlList[ldlList.size - 1 - i].time)
                        list.add("0")
                        list.add(ldlList[ldlList.size - 1 - i].ldl.toString())
                        list.add(ldlListCompare[ldlListCompare.size - 1 - i].ldl.toString())
                        ldlBarValue.add(
                            BarEntry(
                                (ldlList.size - 1 - i).toFloat(),
                                ldlList[ldlList.size - 1 - i].ldl,
                                list
                            )
                        )
                        ldlBarValueCompare.add(
                            BarEntry(
                                (ldlListCompare.size - 1 - i).toFloat(),
                                ldlListCompare[ldlListCompare.size - 1 - i].ldl,
                                list
                            )
                        )
                    }
                    else -> {
                        val list = ArrayList<String>()
                        list.add(ldlList[ldlList.size - 1 - i].time)
                        list.add("0")
                        list.add(ldlList[ldlList.size - 1 - i].ldl.toString())
                        list.add(ldlListCompare[ldlListCompare.size - 1 - i].ldl.toString())
                        ldlBarValue.add(
                            BarEntry(
                                (ldlList.size - 1 - i).toFloat(),
                                ldlList[ldlList.size - 1 - i].ldl,
                                list
                            )
                        )
                        ldlBarValueCompare.add(
                            BarEntry(
                                (ldlListCompare.size - 1 - i).toFloat(),
                                ldlListCompare[ldlListCompare.size - 1 - i].ldl,
                                list
                            )
                        )
                    }
                }
            }
        } else {
            // Ordered by sortDate, with sort breaking ties. The x position of each point comes
            // from this order.
            chartLineList.sortWith { bean, bean2 ->
                if (bean.sortDate != bean2.sortDate) {
                    bean.sortDate.compareTo(bean2.sortDate)
                } else {
                    bean.sort.compareTo(bean2.sort)
                }
            }
            // The index is assigned after sorting, so each bean's index equals the x value it gets
            // below.
            var i = 0
            for (bean in chartLineList) {
                bean.index = i++
            }
            for (i in chartLineList.indices.reversed()) {
                val list = ArrayList<String>()
                list.add(chartLineList[chartLineList.size - 1 - i].time)
                list.add("0")
                list.add(chartLineList[chartLineList.size - 1 - i].ldl.toString())
                list.add(chartLineList[chartLineList.size - 1 - i].ldlCompare.toString())
                // The label list above was built before this line, so it still shows "0.0". Only
                // the plotted value becomes NaN. The bean in chartLineList is changed in place, so
                // a later call finds NaN here instead of 0.
                if (chartLineList[chartLineList.size - 1 - i].ldl == 0f) chartLineList[chartLineList.size - 1 - i].ldl = Float.NaN
                else chartLineList[chartLineList.size - 1 - i].ldl
                if (chartLineList[chartLineList.size - 1 - i].ldlCompare == 0f) chartLineList[chartLineList.size - 1 - i].ldlCompare = Float.NaN
                else chartLineList[chartLineList.size - 1 - i].ldlCompare
                ldlLineValue.add(
                    Entry(
                        (chartLineList.size - 1 - i).toFloat(),
                        chartLineList[chartLineList.size - 1 - i].ldl,
                        list
                    )
                )
                ldlLineValueCompare.add(
                    Entry(
                        (chartLineList.size - 1 - i).toFloat(),
                        chartLineList[chartLineList.size - 1 - i].ldlCompare,
                        list
                    )
                )
            }
        }
        // Both charts are cleared, but only one of them is rebuilt below, depending on type.
        binding.lineBarChart.dmdzdbCompareLineChart.clear()
        binding.lineBarChart.dmdzdbCompareBarChart.clear()
        // The axis bounds come from both series together, so the current and compared data share
        // one scale.
        BloodLipidGetMinMaxChart.getBloodLipidMix(
            data.value.minLdl,
            data.valueCompare.minLdl
        ).let { min ->
            BloodLipidGetMinMaxChart.getBloodLipidMax(
                data.value.maxLdl,
                data.valueCompare.maxLdl
            ).let { max ->
                if (type == 1) {

                    // Type 1 draws the line chart. Every other type draws the bar chart and passes
                    // type on.
                    initChart(
                        min,
                        max,
                        binding.lineBarChart.dmdzdbCompareLineChart,
                        ldlLineValue,
                        ldlLineValueCompare,
                        ldlList,
                        4
                    )
                } else {
                    BaseChartInitUtils.initBarChartTwo(
                        requireContext(),
                        binding.lineBarChart.dmdzdbCompareBarChart,
                        min,
                        max,
                        ldlBarValue,
                        ldlBarValueCompare,
                        ICompareMarkView.MarkPage.BloodFilip,
                        "mmol/L",
                        type,
                        1f
                    )
                }
            }
        }
    }

}
