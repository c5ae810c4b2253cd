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

/**
 * Draws triglyceride charts that set the main readings against a comparison set, as a line chart
 * for type 1 or a bar chart otherwise.
 */
class XZhiDataManageAct : BaseListAct<DataManageVm>() {
    private lateinit var tgListCompare: MutableList<BloodLipidDataBean.ModelBean>
    private var type = 0
    private val tgLineValue = ArrayList<Entry>()
    private val tgLineValueCompare = ArrayList<Entry>()
    private val tgBarValue = ArrayList<BarEntry>()
    private val tgBarValueCompare = ArrayList<BarEntry>()
    private val chartLineList = mutableListOf<XZhiDataManageChartBean>()

    // Fills the triglyceride entries and draws the line chart (type 1) or the bar chart.
    private fun setTGChartData(it: BloodLipidDataBean) {
        tgList = it.model
        tgListCompare = it.modelCompare
        tgLineValue.clear()
        tgLineValueCompare.clear()
        tgBarValue.clear()
        tgBarValueCompare.clear()
        // Only type 1 builds its entries from chartLineList. Every other type builds them from
        // tgList and tgListCompare.
        if (type != 1) {
            // The loop runs over the longer list. With sizes 3 and 5 it makes 5 rounds.
            val length = if (tgList.size < tgListCompare.size) {
                tgListCompare.size
            } else {
                tgList.size
            }
            // Only type 3 pads the lists. The padded beans hold zero values, so they appear as
            // zero-height bars.
            if (type == 3) {
                // Pad the shorter list with empty values so both lists have the same length
                val diff = tgListCompare.size - tgList.size
                if (diff > 0) {
                    for (i in 1..diff) {
                        // Each new bean is appended at the current end and takes the time at the
                        // same index in the other list. With sizes 3 and 5, it adds beans timed
                        // like tgListCompare[3] and tgListCompare[4].
                        tgList.add(
                            tgList.size,
                            BloodLipidDataBean.ModelBean(0f, 0f, 0f, 0f, tgListCompare[tgList.size].time)
                        )
                    }
                } else if (diff < 0) {
                    for (i in 1..(0 - diff)) {
                        tgListCompare.add(
                            tgListCompare.size,
                            BloodLipidDataBean.ModelBean(0f, 0f, 0f, 0f, tgList[tgListCompare.size].time)
                        )
                    }
                }
            }
            // As i counts down, the index size - 1 - i rises from 0, so entries are added in
            // ascending x order.
            for (i in length - 1 downTo 0) {
                if (type == 1) {
                    // The marker strings hold the label, "0", the main value and the compare
                    // value. They are captured before any zero is swapped for NaN, so the text
                    // keeps the original reading.
                    val arr = ArrayList<String>()
                    arr.add(tgList[tgList.size - 1 - i].time)
                    arr.add("0")
                    arr.add(tgList[tgList.size - 1 - i].tg.toString())
                    arr.add(tgListCompare[tgListCompare.size - 1 - i].tg.toString())
                    if (tgList[tgList.size - 1 - i].tg == 0F) {
                        tgList[tgList.size - 1 - i].tg = Float.NaN
                    }
                    tgLineValue.add(
                        Entry(
                            (tgList.size - 1 - i).toFloat(),
                            tgList[tgList.size - 1 - i].tg,
                            arr
                        )
                    )
                    if (tgListCompare[tgListCompare.size - 1 - i].tg == 0F) {
                        tgListCompare[tgListCompare.size - 1 - i].tg = Float.NaN
                    }
                    tgLineValueCompare.add(
                        Entry(
                            (tgListCompare.size - 1 - i).toFloat(),
                            tgListCompare[tgListCompare.size - 1 - i].tg,
                            arr
                        )
                    )
                } else if (type == 2) {
                    val arr = ArrayList<String>()
                    // This reads the week labels from the end. With 7 labels and i = 6, it takes
                    // weeker[0].
                    arr.add(weeker[weeker.size-i-1])
                    arr.add("0")
                    arr.add(tgList[tgList.size - 1 - i].tg.toString())
                    arr.add(tgListCompare[tgListCompare.size - 1 - i].tg.toString())
                    tgBarValue.add(
                        BarEntry(
                            (tgList.size - 1 - i).toFloat(),
                            tgList[tgList.size - 1 - i].tg,
                            arr
                        )
                    )
                    tgBarValueCompare.add(
                        BarEntry(
                            (tgListCompare.size - 1 - i).toFloat(),
                            tgListCompare[tgListCompare.size - 1 - i].tg,
                            arr
                        )
                    )
                } else if (type == 3) {
                    val arr = ArrayList<String>()
                    arr.add(tgList[tgList.size - 1 - i].time)
                    arr.add("0")
                    arr.add(tgList[tgList.size - 1 - i].tg.toString())
                    arr.add(tgListCompare[tgListCompare.size - 1 - i].tg.toString())
                    tgBarValue.add(
                        BarEntry(
                            (tgList.size - 1 - i).toFloat(),
                            tgList[tgList.size - 1 - i].tg,
                            arr
                        )
                    )
                    tgBarValueCompare.add(
                        BarEntry(
                            (tgListCompare.size - 1 - i).toFloat(),
                            tgListCompare[tgListCompare.size - 1 - i].tg,
                            arr
                        )
                    )
                } else {
                    val arr = ArrayList<String>()
                    arr.add(tgList[tgList.size - 1 - i].time)
                    arr.add("0")
                    arr.add(tgList[tgList.size - 1 - i].tg.toString())
                    arr.add(tgListCompare[tgListCompare.size - 1 - i].tg.toString())
                    tgBarValue.add(
                        BarEntry(
                            (tgList.size - 1 - i).toFloat(),
                            tgList[tgList.size - 1 - i].tg,
                            arr
                        )
                    )
                    tgBarValueCompare.add(
                        BarEntry(
                            (tgListCompare.size - 1 - i).toFloat(),
                            tgListCompare[tgListCompare.size - 1 - i].tg,
                            arr
                        )
                    )
                }
            }
        } else {
            // Points are ordered by sortDate, and sort breaks ties. Index is assigned only after
            // sorting, so it matches each point's x position.
            chartLineList.sortWith { o1, o2 ->
                if (o1.sortDate != o2.sortDate) {
                    o1.sortDate.compareTo(o2.sortDate)
                } else {
                    o1.sort.compareTo(o2.sort)
                }
            }
            var index = 0
            chartLineList.forEach { it.index = index++ }
            for (i in chartLineList.size - 1 downTo 0) {
                val arr = ArrayList<String>()
                arr.add(chartLineList[chartLineList.size - 1 - i].time)
                arr.add("0")
                arr.add(chartLineList[chartLineList.size - 1 - i].tg.toString())
                arr.add(chartLineList[chartLineList.size - 1 - i].tgCompare.toString())
                // A zero reading becomes NaN so the line chart does not draw it at zero. This
                // writes into the bean itself, so the list keeps NaN afterwards.
                if (chartLineList[chartLineList.size - 1 - i].tg == 0F) {
                    chartLineList[chartLineList.size - 1 - i].tg = Float.NaN
                }
                if (chartLineList[chartLineList.size - 1 - i].tgCompare == 0F) {
                    chartLineList[chartLineList.size - 1 - i].tgCompare = Float.NaN
                }
                tgLineValue.add(
                    Entry(
                        (chartLineList.size - 1 - i).toFloat(),
                        chartLineList[chartLineList.size - 1 - i].tg,
                        arr
                    )
                )
                // The compare entry shares its x with the main entry at the same position, so both
                // points line up.
                tgLineValueCompare.add(
                    Entry(
                        (chartLineList.size - 1 - i).toFloat(),
                        chartLineList[chartLineList.size - 1 - i].tgCompare,
                        arr
                    )
                )
            }
        }
        // Both charts are cleared because only one of them is filled below.
        binding.lineBarChart.gyszCompareLineChart.clear()
        binding.lineBarChart.gyszCompareBarChart.clear()
        // The axis range is taken from both the main and the compare minimum and maximum.
        val min =
            BloodLipidGetMinMaxChart.getBloodLipidMix(it.value.minTg, it.valueCompare.minTg)
        val max = BloodLipidGetMinMaxChart.getBloodLipidMax(it.value.maxTg, it.valueCompare.maxTg)
        if (type == 1) {
            initChart(
                min,
                max,
                binding.lineBarChart.gyszCompareLineChart,
                tgLineValue,
                tgLineValueCompare,
                tgList,
                2
            )
        } else {
            BaseChartInitUtils.initBarChartTwo(
                this,
                binding.lineBarChart.gyszCompareBarChart,
                min,
                max,
                tgBarValue,
                tgBarValueCompare,
                ICompareMarkView.MarkPage.BloodFilip,
                "mmol/L",
                type, 1f
            )
        }
    }
}
