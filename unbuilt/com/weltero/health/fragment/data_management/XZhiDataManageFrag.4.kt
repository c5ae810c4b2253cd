package com.weltero.health.fragment.data_management

import android.os.Build
import android.text.TextUtils
import android.view.View
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.weltero.base.fragment.BaseFragList
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.model.XZhiCompareDataBean
import com.weltero.health.vm.DataManageVm
import com.weltero.network.model.BloodLipidDataBean
import com.weltero.network.model.PaingBean
import com.weltero.network.model.RecentlyHealthBean
import com.weltero.network.model.XZhiDataManageChartBean
import com.weltero.network.model.XZhiRecentlyChartBean
import java.text.SimpleDateFormat
import java.util.Locale

class XZhiDataManageFrag: BaseFragList<DataManageVm>() {

    private var type = 0

    private val lineListData = mutableListOf<XZhiRecentlyChartBean>()

    private val zdgcLineList = ArrayList<Entry>()

    private val gyszLineList = ArrayList<Entry>()

    private val gmdzdbLineList = ArrayList<Entry>()

    private val dmdzdbLineList = ArrayList<Entry>()


    private val chartLineList = mutableListOf<XZhiDataManageChartBean>()


    override fun observer() {
        //静脉血脂
        mViewModel.dataManageChartBloodLipidLiveDate.observe(this){
            chartLineList.clear()
            val data = it.data as BloodLipidDataBean
            if(data.model.size != 0 || data.modelCompare.size != 0) {
                // chartLineList is filled only for type 1; for types 2 to 4 it stays empty after
                // the clear above, and only the model lists are padded.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    when (type) {
                        1 -> {
                            val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
                            val sdf1 = SimpleDateFormat("MM-dd", Locale.getDefault())
                            val sdf2 = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
                            if (it.data!!.model.size > 0) {
                                for (i in it.data!!.model) {
                                    // The x keys turn clock and calendar text into numbers: 14:05
                                    // becomes 14.05 and 03-07 becomes 3.07. Times arrive in
                                    // seconds, hence the multiplication by 1000.
                                    chartLineList.add(XZhiDataManageChartBean(
                                        sdf.format(i.time.toLong() * 1000),
                                        i.tc,
                                        i.tg,
                                        i.hdl,
                                        i.ldl,
                                        0f,
                                        0f,
                                        0f,
                                        0f,
                                        sdf1.format(i.time.toLong() * 1000),
                                        sdf.format(i.time.toLong() * 1000).replace(
                                            ":",
                                            "."
                                        ).toDouble(),
                                        sdf1.format(i.time.toLong() * 1000).replace(
                                            "-",
                                            "."
                                        ).toDouble()
                                    ))
                                }
                            }
                            if (it.data!!.modelCompare.size > 0) {
                                //投射对比日期数据
                                for (i in it.data!!.modelCompare) {
                                    // Compare records share one list with the main records: the
                                    // first four values are zero here and the compare values fill
                                    // the last four slots.
                                    chartLineList.add(XZhiDataManageChartBean(
                                        sdf.format(i.time.toLong() * 1000),
                                        0f,
                                        0f,
                                        0f,
                                        0f,
                                        i.tc,
                                        i.tg,
                                        i.hdl,
                                        i.ldl,
                                        sdf1.format(i.time.toLong() * 1000),
                                        sdf.format(i.time.toLong() * 1000).replace(
                                            ":",
                                            "."
                                        ).toDouble(),
                                        sdf1.format(i.time.toLong() * 1000).replace(
                                            "-",
                                            "."
                                        ).toDouble()
                                    ))
                                }
                            }
                        }

                        2 -> {
                            // The shown date text must hold both ends joined by "至"; without that
                            // separator, index 1 throws.
                            data.model = data.fillMissingData(
                                data.model,
                                binding.lineBarChart.tvShowDate.text.toString()
                                    .split("至")[0],
                                binding.lineBarChart.tvShowDate.text.toString()
                                    .split("至")[1]
                            )
                            data.modelCompare = data.fillMissingData(
                                data.modelCompare,
                                binding.lineBarChart.tvHideDate.text.toString()
                                    .split("至")[0],
                                binding.lineBarChart.tvHideDate.text.toString()
                                    .split("至")[1]
                            )
                        }

                        3 -> {
                            data.model = data.fillMissingData(
                                data.model,
                                binding.lineBarChart.tvShowDate.text.toString()
                            )
                            data.modelCompare = data.fillMissingData(
                                data.modelCompare,
                                binding.lineBarChart.tvHideDate.text.toString()
                            )
                        }

                        4 -> {
                            data.model = data.fillMissingData(data.model)
                            data.modelCompare = data.fillMissingData(data.modelCompare)
                        }
                    }

                }
            }
            // These run even when both lists are empty or the SDK is below O, so the charts always
            // receive the latest bean.
            setTCChartData(data)
            setTGChartData(data)
            setHDLChartData(data)
            setLDLChartData(data)

            //对比数据
            val list = ArrayList<XZhiCompareDataBean>()
            // Each row takes the compare average before the current average.
            val tc = XZhiCompareDataBean("总胆固醇",
                data.valueCompare.avgTc,
                data.value.avgTc)
            val tg =  XZhiCompareDataBean("甘油三酯",
                data.valueCompare.avgTg,
                data.value.avgTg)
            val hdl = XZhiCompareDataBean("高密度脂蛋白",
                data.valueCompare.avgHdl,
                data.value.avgHdl)
            val ldl = XZhiCompareDataBean("低密度脂蛋白",
                data.valueCompare.avgLdl,
                data.value.avgLdl)
            list.add(tc)
            list.add(tg)
            list.add(hdl)
            list.add(ldl)
            compareAdapter.setNewInstance(list)

            val content = data.comprehensiveContent
            // Empty content keeps whatever text was shown before.
            if (!TextUtils.isEmpty(content)) {
                binding.tvCompareContent.text = content
            }
        }
        //列表
        mViewModel.dataManageListLiveDate.observe(this){
            val list = (it.data as PaingBean).records
            // The placeholder line is visible only when the page has no records.
            if (list.size > 0) {
                binding.vDataLine.visibility = View.GONE
            } else {
                binding.vDataLine.visibility = View.VISIBLE
            }
            adapter.setLineShow(true)
            adapter.setNewInstance(list)
        }

        //近期数据
        mViewModel.recentlyDataLiveDate.observe(this){
            val data = it.data as RecentlyHealthBean
            // Each record is rewritten in place: date must be taken first, because the next line
            // replaces time, an epoch-seconds string, with "MM-dd" text that toLong cannot parse
            // again.
            if(data.list.size != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
                val sdf1 = SimpleDateFormat("MM-dd", Locale.getDefault())
                for (i in data.list) {
                    i.date = sdf.format(i.time.toLong() * 1000)
                    i.time = sdf1.format(i.time.toLong() * 1000)
                }
                // With an empty list or an SDK below O, the charts keep their previous data.
                setRecentyHealthData(it.data as RecentlyHealthBean)
            }
        }

        //创建体征数据
        mViewModel.createRecentlyDataLiveDate.observe(this){
            // Code 0 means success; only then is the data reloaded.
            if(it.code == 0){
                CommonToastUtils.showSucceedToast("添加成功")
                dataRefresh()
            }else{
                CommonToastUtils.showToast("添加失败：${it.msg}")
            }
        }

        //编辑体征数据
        mViewModel.modifyRecentlyDataLiveDate.observe(this){
            if(it.code == 0){
                CommonToastUtils.showSucceedToast("修改成功")
                dataRefresh()
            }else{
                CommonToastUtils.showToast("修改失败：${it.msg}")
            }
        }
    }


    /**
     * Rebuilds all four recent charts from scratch; every buffer and chart is cleared first so no
     * points from a prior load remain.
     */
    private fun setRecentyHealthData(data:RecentlyHealthBean){
        lineListData.clear()
        zdgcLineList.clear()
        gyszLineList.clear()
        gmdzdbLineList.clear()
        dmdzdbLineList.clear()
        for(i in data.list){
            // The constructor takes hdl, tg, ldl, tc in that order, unlike the tc, tg, hdl, ldl
            // order used elsewhere.
            lineListData.add(XZhiRecentlyChartBean(i.time,i.hdl,i.tg,i.ldl,i.tc, i.date))
        }
        var index = 0
        for(i in lineListData){
            // One payload list is shared by all four entries of a point, in the order time, date,
            // hdl, ldl, tc, tg.
            val valuesComp3 = mutableListOf<Any>()
            valuesComp3.add(i.time)
            valuesComp3.add(i.date)
            valuesComp3.add(i.hdl.toString())
            valuesComp3.add(i.ldl.toString())
            valuesComp3.add(i.tc.toString())
            valuesComp3.add(i.tg.toString())
            // x is the position in the list, not the time, so points are evenly spaced however far
            // apart the readings are.
            zdgcLineList.add(Entry(index.toFloat(), i.tc, valuesComp3))
            gyszLineList.add(Entry(index.toFloat(), i.tg, valuesComp3))
            gmdzdbLineList.add(Entry(index.toFloat(), i.hdl, valuesComp3))
            dmdzdbLineList.add(Entry(index.toFloat(), i.ldl, valuesComp3))
            index += 1
        }
        binding.lineChart.run {
            dgcLineChartList.clear()
            gyszLineChartList.clear()
            gmdzdbLineChartList.clear()
            dmdzdbLineChartList.clear()
        }
        // Pad the axis range by one unit, unless that would cross zero
        var num = 1f
        var max1 = data.maxTc
        var min1 = data.minTc
        // Example: max 5.2 and min 3.0 give a range of 6.2 to 2.0; min 0.6 would fall to -0.4, so
        // it reverts to 0.6. A negative max gets no padding.
        if(max1 >= 0){
            max1 += num
        }
        min1 -= num
        if(min1 < 0){
            min1 = data.minTc
        }
        // The local only aliases the field of the same name.
        val zdgcLineList = zdgcLineList
        val c = binding.lineChart.dgcLineChartList
        // The first argument picks the series, from 1 to 4.
        initLineChartList(1, max1, min1, zdgcLineList, c)

        max1 = data.maxTg
        min1 = data.minTg
        if(max1 >= 0){
            max1 += num
        }
        min1 -= num
        if(min1 < 0){
            min1 = data.minTg
        }

        val gyszLineList = gyszLineList
        val g: LineChart = binding.lineChart.gyszLineChartList
        initLineChartList(2, max1, min1, gyszLineList, g)

        max1 = data.maxHdl
        min1 = data.minHdl
        if(max1 >= 0){
            max1 += num
        }
        min1 -= num
        if(min1 < 0){
            min1 = data.minHdl
        }
        val gmdzdbLineList = gmdzdbLineList
        val gm: LineChart = binding.lineChart.gmdzdbLineChartList
        initLineChartList(3, max1, min1, gmdzdbLineList, gm)

        max1 = data.maxLdl
        min1 = data.minLdl
        if(max1 >= 0){
            max1 += num
        }
        min1 -= num
        if(min1 < 0){
            min1 = data.minLdl
        }
        val dmdzdbLineList = dmdzdbLineList
        val dm: LineChart = binding.lineChart.dmdzdbLineChartList
        initLineChartList(4, max1, min1, dmdzdbLineList, dm)

    }

}
