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

    private var type : Int = 0

    lateinit var hdlList : MutableList<BloodLipidDataBean.ModelBean>

    private lateinit var hdlListCompare : MutableList<BloodLipidDataBean.ModelBean>

    private var chartLineList : MutableList<XZhiDataManageChartBean> = ArrayList()
    private var hdlLineValue: ArrayList<Entry> = ArrayList()
    private var hdlLineValueCompare: ArrayList<Entry> = ArrayList()

    private var hdlBarValue: ArrayList<BarEntry> = ArrayList()
    private var hdlBarValueCompare: ArrayList<BarEntry> = ArrayList()

    private fun setHDLChartData(bloodLipidDataBean: BloodLipidDataBean){
        // These are the bean's own lists, not copies, so padding and NaN writes below change the
        // bean too.
        hdlList = bloodLipidDataBean.model
        hdlListCompare = bloodLipidDataBean.modelCompare
        hdlBarValue.clear()
        hdlBarValueCompare.clear()
        hdlLineValue.clear()
        hdlLineValueCompare.clear()
        if (type != 1){
            // i counts down, so size - 1 - i walks up from 0 and entries are appended in x order;
            // with 3 items, i = 2, 1, 0 gives x = 0, 1, 2. The range comes from the longer list.
            for (i in if (hdlList.size < hdlListCompare.size)hdlListCompare.indices.reversed() else hdlList.indices.reversed()) {
                if (type == 3){
                    // pad the shorter list with empty entries so both series have the same length
                    val size = hdlListCompare.size - hdlList.size

                    // Padding runs on the first pass only; afterwards the sizes match and size is
                    // 0.
                    if (size > 0){

                        for (j in 1..size) {
                            // Placeholders get zero readings and the time of the compare entry at
                            // the same index. With 2 own and 4 compare entries, the times of
                            // compare[2] and compare[3] are used.
                            hdlList.add(hdlList.size,BloodLipidDataBean.ModelBean(0f,0f,0f,0f,hdlListCompare[hdlList.size].time))
                        }

                    }else if (size < 0){

                        for (j in 1..(0 - size)) {
                            hdlListCompare.add(hdlListCompare.size,BloodLipidDataBean.ModelBean(0f,0f,0f,0f,hdlList[hdlListCompare.size].time))
                        }

                    }
                }

                if (type == 1) {
                    val hdlValue1 = ArrayList<String>()
                    hdlValue1.add(hdlList[hdlList.size - 1 - i].time)
                    hdlValue1.add("0")
                    hdlValue1.add(hdlList[hdlList.size - 1 - i].hdl.toString())
                    hdlValue1.add(hdlListCompare[hdlListCompare.size - 1 - i].hdl.toString())
                    hdlList[hdlList.size - 1 - i].hdl = if (hdlList[hdlList.size - 1 - i].hdl == 0f) Float.NaN else hdlList[hdlList.size - 1 - i].hdl
                    hdlLineValue.add(Entry((hdlList.size - 1 - i).toFloat(),hdlList[hdlList.size - 1 - i].hdl ,hdlValue1))
                    hdlListCompare[hdlListCompare.size - 1 - i].hdl = if (hdlListCompare[hdlListCompare.size - 1 - i].hdl == 0f) Float.NaN else hdlListCompare[hdlListCompare.size - 1 - i].hdl
                    hdlLineValueCompare.add(Entry((hdlListCompare.size - 1 - i).toFloat(),hdlListCompare[hdlListCompare.size - 1 - i].hdl ,hdlValue1))

                }else if (type == 2){
                    val hdlValue3 = ArrayList<String>()
                    // Labels come from the last n entries of weeker, aligned to the data by
                    // position.
                    hdlValue3.add(weeker[weeker.size - i - 1])
                    hdlValue3.add("0")
                    hdlValue3.add(hdlList[hdlList.size - 1 - i].hdl.toString())
                    hdlValue3.add(hdlListCompare[hdlListCompare.size - 1 - i].hdl.toString())
                    hdlBarValue.add(BarEntry((hdlList.size - 1 - i).toFloat(), hdlList[hdlList.size - 1 - i].hdl, hdlValue3))
                    hdlBarValueCompare.add(BarEntry((hdlListCompare.size - 1 - i).toFloat(), hdlListCompare[hdlListCompare.size - 1 - i].hdl, hdlValue3))
                }else if (type == 3){
                    val hdlValue4 = ArrayList<String>()
                    hdlValue4.add(hdlList[hdlList.size - 1 - i].time)
                    hdlValue4.add("0")
                    hdlValue4.add(hdlList[hdlList.size - 1 - i].hdl.toString())
                    hdlValue4.add(hdlListCompare[hdlListCompare.size - 1 - i].hdl.toString())
                    hdlBarValue.add(BarEntry((hdlList.size - 1 - i).toFloat(), hdlList[hdlList.size - 1 - i].hdl, hdlValue4))
                    hdlBarValueCompare.add(BarEntry((hdlListCompare.size - 1 - i).toFloat(), hdlListCompare[hdlListCompare.size - 1 - i].hdl, hdlValue4))

                }else{
                    val hdlValue5 = ArrayList<String>()
                    hdlValue5.add(hdlList[hdlList.size - 1 - i].time)
                    hdlValue5.add("0")
                    hdlValue5.add(hdlList[hdlList.size - 1 - i].hdl.toString())
                    hdlValue5.add(hdlListCompare[hdlListCompare.size - 1 - i].hdl.toString())
                    hdlBarValue.add(BarEntry((hdlList.size - 1 - i).toFloat(), hdlList[hdlList.size - 1 - i].hdl, hdlValue5))
                    hdlBarValueCompare.add(BarEntry((hdlListCompare.size - 1 - i).toFloat(), hdlListCompare[hdlListCompare.size - 1 - i].hdl, hdlValue5))

                }
            }
        }else{
            // Sorting by time makes each x position follow chronological order.
            chartLineList.sortWith { o1, o2 ->
                o1.time.compareTo(o2.time)
            }
            // Index is rewritten to match the position after sorting.
            var index = 0
            for (lineBean in chartLineList) {
                lineBean.index = index++
            }
            for (i in chartLineList.indices.reversed()) {
                // Entry data holds the label, "0", this series' value and the compare value, in
                // that order.
                val hdlValue1 = ArrayList<String>()
                hdlValue1.add(chartLineList[chartLineList.size - 1 - i].time)
                hdlValue1.add("0")
                hdlValue1.add(chartLineList[chartLineList.size - 1 - i].hdl.toString())
                hdlValue1.add(chartLineList[chartLineList.size - 1 - i].hdlCompare.toString())

                // The zero-to-NaN swap comes after the label list is built, so the label list
                // keeps the original 0.0 text while the plotted value is treated as no reading.
                chartLineList[chartLineList.size - 1 - i].hdl = if (chartLineList[chartLineList.size - 1 - i].hdl == 0f) Float.NaN else chartLineList[chartLineList.size - 1 - i].hdl
                chartLineList[chartLineList.size - 1 - i].hdlCompare = if (chartLineList[chartLineList.size - 1 - i].hdlCompare == 0f) Float.NaN else chartLineList[chartLineList.size - 1 - i].hdlCompare

                hdlLineValue.add(Entry((chartLineList.size - 1 - i).toFloat(), chartLineList[chartLineList.size - 1 - i].hdl, hdlValue1))
                hdlLineValueCompare.add(Entry((chartLineList.size - 1 - i).toFloat(),chartLineList[chartLineList.size - 1 - i].hdlCompare, hdlValue1))

            }
        }
        // Both charts are cleared because only one of them is refilled for a given type.
        binding.lineBarChart.gmdzdbCompareLineChart.clear()
        binding.lineBarChart.gmdzdbCompareBarChart.clear()

        // The axis range covers both series so they share one scale.
        val min = BloodLipidGetMinMaxChart.getBloodLipidMix(bloodLipidDataBean.value.minHdl, bloodLipidDataBean.valueCompare.minHdl)
        val max = BloodLipidGetMinMaxChart.getBloodLipidMax(bloodLipidDataBean.value.maxHdl, bloodLipidDataBean.valueCompare.maxHdl)

        // Type 1 draws a line chart; every other type draws a bar chart.
        if (type==1){
            initChart(min, max, binding.lineBarChart.gmdzdbCompareLineChart,hdlLineValue,hdlLineValueCompare,hdlList,3)
        }else{
            BaseChartInitUtils.initBarChartTwo(this, binding.lineBarChart.gmdzdbCompareBarChart, min, max, hdlBarValue,hdlBarValueCompare, ICompareMarkView.MarkPage.BloodFilip, "mmol/L", type, 1f)
        }
    }
}
