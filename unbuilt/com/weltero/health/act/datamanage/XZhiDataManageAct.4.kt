package com.weltero.health.act.datamanage

import android.os.Build
import android.text.TextUtils
import com.github.mikephil.charting.data.Entry
import com.weltero.base.act.BaseListAct
import com.weltero.health.model.XZhiCompareDataBean
import com.weltero.health.vm.DataManageVm
import com.weltero.network.model.BloodLipidDataBean
import com.weltero.network.model.PaingBean
import com.weltero.network.model.RecentlyHealthBean
import com.weltero.network.model.XZhiDataManageChartBean
import com.weltero.network.model.XZhiRecentlyChartBean
import java.text.SimpleDateFormat
import java.util.Locale

// Observers that refresh the blood lipid charts, the compare list and the recent health charts,
// and the code that fills the recent health line data.
// Members used here, declared elsewhere in this class:
//   val binding: ActXzhiDataManageBinding
//   val adapter: XZhiDataManageListAdapter
//   private val compareAdapter: XZhiCompareDataListAdapter
//   private fun setLDLChartData(data: BloodLipidDataBean)
//   private fun setHDLChartData(data: BloodLipidDataBean)
//   private fun setTGChartData(data: BloodLipidDataBean)
//   private fun setTCChartData(data: BloodLipidDataBean)
//   private fun initLineChartList(chartType: Int, max: Float, min: Float, lineList: ArrayList<Entry>, lineChartList: LineChart)
class XZhiDataManageAct : BaseListAct<DataManageVm>() {
    private val zdgcLineList=ArrayList<Entry>()
    private val gyszLineList=ArrayList<Entry>()
    private val gmdzdbLineList=ArrayList<Entry>()
    private val dmdzdbLineList=ArrayList<Entry>()
    private val lineListData=ArrayList<XZhiRecentlyChartBean>()
    var type = 1   // 1:最近一周近一月近半年;2:选择一周;3:选择一个月;4:选择半年
    private val chartLineList =ArrayList<XZhiDataManageChartBean>()
    override fun liveObserver() {
        viewModel.run {
            bloodLipidLiveData.observe(this@XZhiDataManageAct) {
                chartLineList.clear()
                val data = (it.data as BloodLipidDataBean)
                if (data.model.size!=0||data.modelCompare.size!=0){
                    // Below API 26 nothing is formatted or filled, and the data reaches the charts
                    // as received.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                        when (type) {
                            1 -> {
                                val df = SimpleDateFormat("HH:mm", Locale.getDefault())
                                val mdf = SimpleDateFormat("MM-dd", Locale.getDefault())
                                val mmf = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
                                if ((it.data as BloodLipidDataBean).model.size>0){
                                    (it.data as BloodLipidDataBean).model.forEach{b->
                                        chartLineList.add(
                                                XZhiDataManageChartBean(df.format(b.time.toLong() * 1000), b.tc, b.tg, b.hdl, b.ldl, 0f, 0f, 0f, 0f, mdf.format(b.time.toLong() * 1000),df.format(b.time.toLong() * 1000).replace(":",".").toDouble(),mdf.format(b.time.toLong() * 1000).replace("-",".").toDouble()))
                                    }
                                }
                                // Current and compare rows share one list. Each row leaves the
                                // other series' four values at 0f.
                                if ((it.data as BloodLipidDataBean).modelCompare.size>0){
                                    (it.data as BloodLipidDataBean).modelCompare.forEach { b->
                                        chartLineList.add(
                                                XZhiDataManageChartBean(df.format(b.time.toLong() * 1000), 0f, 0f, 0f, 0f,b.tc, b.tg, b.hdl, b.ldl,mdf.format(b.time.toLong() * 1000),df.format(b.time.toLong() * 1000).replace(":",".").toDouble(),mdf.format(b.time.toLong() * 1000).replace("-",".").toDouble()))
                                    }
                                }
                            }

                            2 -> {
                                val s1 = binding.lineBarChart.tvShowDate.text.toString()
                                // The shown date text must contain "至". Without it, strings[1]
                                // throws an index error.
                                val strings = s1.split("至")
                                data.model= data.fillMissingData(data.model,strings[0],strings[1])
                                val s2 = binding.lineBarChart.tvHideDate.text.toString()
                                val strings3 = s2.split("至")
                                data.modelCompare= data.fillMissingData(data.modelCompare,strings3[0],strings3[1])
                            }
                            3 -> {
                                val s1 = binding.lineBarChart.tvShowDate.text.toString()
                                data.model= data.fillMissingData(data.model,s1)
                                val s2 = binding.lineBarChart.tvHideDate.text.toString()
                                data.modelCompare =  data.fillMissingData(data.modelCompare,s2)
                            }
                            4 -> {
                                data.model = data.fillMissingData(data.model)
                                data.modelCompare= data.fillMissingData(data.modelCompare)
                            }
                        }
                    }
                }
                // The four charts are redrawn even when both lists are empty, so earlier values do
                // not stay on screen.
                setTCChartData(data)
                setTGChartData(data)
                setHDLChartData(data)
                setLDLChartData(data)
                val characteristicList=ArrayList<XZhiCompareDataBean>()
                // The compare average goes before the current average in every row.
                characteristicList.add(XZhiCompareDataBean("总胆固醇",data.valueCompare.avgTc,data.value.avgTc))
                characteristicList.add(XZhiCompareDataBean("甘油三酯",data.valueCompare.avgTg,data.value.avgTg))
                characteristicList.add(XZhiCompareDataBean("高密度脂蛋白",data.valueCompare.avgHdl,data.value.avgHdl))
                characteristicList.add(XZhiCompareDataBean("低密度脂蛋白",data.valueCompare.avgLdl,data.value.avgLdl))
                compareAdapter.setNewInstance(characteristicList)
                val comprehensiveContent = data.comprehensiveContent
                // An empty summary leaves the previously shown text in place.
                if (!TextUtils.isEmpty(comprehensiveContent)){
                    binding.tvCompareContent.text=comprehensiveContent
                }
            }
            pagingLiveData.observe(this@XZhiDataManageAct) {
                adapter.setNewInstance((it.data as PaingBean).records)
            }
            recentlyHealthLiveData.observe(this@XZhiDataManageAct) {
                val data = (it.data as RecentlyHealthBean)
                if (data.list.size!=0){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                        val df = SimpleDateFormat("HH:mm", Locale.getDefault())
                        val mdf = SimpleDateFormat("MM-dd", Locale.getDefault())
                        data.list.forEach {
                            // The date is formatted from the raw seconds before the time is
                            // overwritten with its "MM-dd" text. Swapping these two lines would
                            // make toLong() parse a string such as "03-15" and throw.
                            it.date=df.format(it.time.toLong() * 1000)
                            it.time=mdf.format(it.time.toLong() * 1000)
                        }
                        // This only runs for a non-empty list on API 26 or higher. Otherwise the
                        // recent charts keep the previous data.
                        setRecentyHealthData(it.data as RecentlyHealthBean)
                    }
                }
            }
        }
    }

    private fun setRecentyHealthData(data:RecentlyHealthBean) {
        // Every emission rebuilds the lists from scratch instead of appending to the old points.
        lineListData.clear()
        zdgcLineList.clear()
        gyszLineList.clear()
        gmdzdbLineList.clear()
        dmdzdbLineList.clear()
        data.list.forEach {
            lineListData.add(XZhiRecentlyChartBean(it.time,it.hdl,it.tg,it.ldl,it.tc,it.date))
        }
        lineListData.forEachIndexed { index, it ->
            val datalist = ArrayList<String>()
            datalist.add(it.time)
            datalist.add(it.date)
            datalist.add(it.hdl.toString())
            datalist.add(it.ldl.toString())
            datalist.add(it.tc.toString())
            datalist.add(it.tg.toString())
            // The x value is the record's position in the list, not its time.
            zdgcLineList.add(Entry(index.toFloat(),it.tc,datalist))
            gyszLineList.add(Entry(index.toFloat(),it.tg,datalist))
            gmdzdbLineList.add(Entry(index.toFloat(),it.hdl,datalist))
            dmdzdbLineList.add(Entry(index.toFloat(),it.ldl,datalist))
        }
        binding.lineChart.dgcLineChartList.clear()
        binding.lineChart.gyszLineChartList.clear()
        binding.lineChart.gmdzdbLineChartList.clear()
        binding.lineChart.dmdzdbLineChartList.clear()
        val maxTc = data.maxTc
        val minTc = data.minTc
        // The axis gains 1 above a non-negative maximum. The minimum drops by 1 only if it stays
        // non-negative, so a range of 3.2–5.4 becomes 2.2–6.4, while a minimum of 0.6 stays 0.6.
        val dgcMax = if (maxTc>=0f) maxTc + 1 else maxTc
        val dgcMin = if (minTc-1<0f) minTc else minTc - 1

        val maxTg = data.maxTg
        val minTg = data.minTg
        val gyszMax =if (maxTg>=0f) maxTg +1 else maxTg
        val gyszMin =if (minTg-1<0f) minTg else minTg -1

        val maxHdl = data.maxHdl
        val minHdl = data.minHdl
        val gmdzdbMax = if (maxHdl>=0f) maxHdl + 1 else maxHdl
        val gmdzdbMin = if (minHdl-1<0f) minHdl else minHdl - 1

        val maxLdl = data.maxLdl
        val minLdl = data.minLdl
        val dmdzdbMax = if (maxLdl>=0f) maxLdl + 1 else maxLdl
        val dmdzdbMin = if (minLdl-1<0f) minLdl else minLdl -1

        // The chart types 1 to 4 match tc, tg, hdl and ldl, in that order.
        initLineChartList(1,dgcMax,dgcMin,zdgcLineList,binding.lineChart.dgcLineChartList)
        initLineChartList(2,gyszMax,gyszMin,gyszLineList,binding.lineChart.gyszLineChartList)
        initLineChartList(3,gmdzdbMax,gmdzdbMin,gmdzdbLineList,binding.lineChart.gmdzdbLineChartList)
        initLineChartList(4,dmdzdbMax,dmdzdbMin,dmdzdbLineList,binding.lineChart.dmdzdbLineChartList)
    }

}
