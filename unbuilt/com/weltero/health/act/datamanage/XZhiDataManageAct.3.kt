package com.weltero.health.act.datamanage

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.weltero.base.act.BaseListAct
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.TZhongDataManageEvent
import com.weltero.common.recycleUtils.RecycleItem
import com.weltero.health.R
import com.weltero.health.util.HealthDateAndTimeUtils
import com.weltero.health.vm.DataManageVm
import com.weltero.network.model.RespBody
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.LinkedList
import java.util.Locale
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Data page for one pageType. It shows a paged record list, a chart of recent values, and date
 * comparisons by day, week, month or year selected through type.
 */
class XZhiDataManageAct : BaseListAct<DataManageVm>() {
    //页面名称
    private lateinit var titleStr: String
    lateinit var pageType: String
    private lateinit var dayDate: String
    private lateinit var mouthDate: String
    var type: Int = 0//1 日  2 周   3 月  4 年
    private var week: Int = 0
    private var weekWheelView: WheelView? = null
    lateinit var id_2: String

    //选择对比日期
    private fun onCompareDateClick(view: View) {
        when (type) {
            1 -> {
                val calendar = Calendar.getInstance()
                if (!TextUtils.isEmpty(timeSelect.selectTime)) {
                    val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(timeSelect.selectTime)
                    if (date != null) {
                        calendar.time = date
                    }
                    // With a day already chosen, the comparison picker opens on the day before it.
                    // Otherwise it opens on the current comparison date unchanged. Both texts must
                    // be in yyyy-MM-dd form, because SimpleDateFormat.parse throws on text it
                    // can't read.
                    calendar.add(Calendar.DAY_OF_YEAR, -1)
                } else {
                    val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        .parse(binding.lineBarChart.tvHideDate.text.toString())
                    if (date != null) {
                        calendar.time = date
                    }
                }
                timeSelectCompare.createPvTime(this, calendar, 1) {
                    //刷新数据
                    mViewModel.interceptingDate(
                        id_2, type, pageType, binding.lineBarChart.tvShowDate.text.toString(),
                        binding.lineBarChart.tvHideDate.text.toString()
                    )
                }
                timeSelectCompare.selectTime(view, "yyyy-MM-dd")
            }
            2 -> {
                //按当前所选周的开始日期生成可选周
                val text = binding.lineBarChart.tvShowDate.text
                if (text != null) {
                    // The week text is expected as "start至end". If there is no "至", the wheel
                    // keeps its previous weeks and the dialog still opens.
                    val list = text.split("至")
                    if (list.size >= 2) {
                        val weekList = HealthDateAndTimeUtils.buildWeekLower26(
                            SimpleDateFormat("yyyy-MM-dd").parse(list[0])
                        )
                        weekWheelView?.setAdapter(ArrayWheelAdapter(weekList))
                    }
                }
                bottomSheetDialog.show()
                week = 2
            }
            3 -> {
                val calendar = Calendar.getInstance()
                timeMonthSelect.selectTime
                if (!TextUtils.isEmpty(timeMonthSelect.selectTime)) {
                    val date = SimpleDateFormat("yyyy-MM", Locale.getDefault()).parse(timeMonthSelect.selectTime)
                    if (date != null) {
                        calendar.time = date
                    }
                    if (calendar[Calendar.MONTH] == 0) {//1月的上一月（上一年12月）
                        calendar.add(Calendar.YEAR, -1)
                        calendar[Calendar.MONTH] = 11
                    } else {
                        // From February to December this steps back one month. January is handled
                        // above by moving to December of the year before.
                        calendar.add(Calendar.MONTH, -1)
                    }
                } else {
                    val date = SimpleDateFormat("yyyy-MM", Locale.getDefault())
                        .parse(binding.lineBarChart.tvHideDate.text.toString())
                    if (date != null) {
                        calendar.time = date
                    }
                }
                timeMonthSelectCompare.createPvTime(this, calendar, 3) {
                    //刷新数据
                    mViewModel.interceptingDate(
                        id_2, type, pageType, binding.lineBarChart.tvShowDate.text.toString(),
                        binding.lineBarChart.tvHideDate.text.toString()
                    )
                }
                timeMonthSelectCompare.selectTimeWithYearMonth(view, "yyyy-MM")
            }
            4 -> {
                val calendar = Calendar.getInstance()
                if (!TextUtils.isEmpty(timeYearSelect.selectTime)) {
                    val date = SimpleDateFormat("yyyy", Locale.getDefault()).parse(timeYearSelect.selectTime)
                    if (date != null) {
                        calendar.time = date
                    }
                    // With a year already chosen, the comparison picker opens on the year before
                    // it.
                    calendar.add(Calendar.YEAR, -1)
                } else {
                    val date = SimpleDateFormat("yyyy", Locale.getDefault())
                        .parse(binding.lineBarChart.tvHideDate.text.toString())
                    if (date != null) {
                        calendar.time = date
                    }
                }
                timeYearSelectCompare.createPvTime(this, calendar, 4) {
                    //刷新数据
                    mViewModel.interceptingDate(
                        id_2, type, pageType, binding.lineBarChart.tvShowDate.text.toString(),
                        binding.lineBarChart.tvHideDate.text.toString()
                    )
                }
                timeYearSelectCompare.selectTimeWithYear(view, "yyyy")
            }
        }
    }

    //跳转到分类数据页
    private fun onDataTypeClick(view: View) {
        // The shared bundle is cleared first so extras from an earlier navigation are not carried
        // to the next page.
        bundle.clear()
        bundle.putString(DataManageTypeAct.dataType, pageType)
        bundle.putString(DataManageTypeAct.exceptionKey, titleStr)
        bundle.putString("userId", id_2)
        RouteManager.goAct("/health/com/weltero/health/act/XZhiDataManageTypeAct", bundle)
    }

    //添加数据
    private fun onAddDataClick(view: View) {
        // pageType must be a numeric string, because toInt throws NumberFormatException otherwise.
        tipDialog.clear(pageType.toInt())
        tipDialog.show()
    }

    private fun setTimeSelect() {
        val calendar = Calendar.getInstance()
        calendar.time = HealthDateAndTimeUtils.getdateMunise(-1)

        binding.lineBarChart.tvShowDate.text = SimpleDateFormat("yyyy-MM-dd").format(calendar.time)
        binding.lineBarChart.tvHideDate.text =
            SimpleDateFormat("yyyy-MM-dd").format(HealthDateAndTimeUtils.getdateMunise(-2))
        //趋势图下的默认日期
        binding.tvTendencySelectDate.text =
            SimpleDateFormat("yyyy-MM-dd").format(calendar.time)
        binding.tvTendencyComparisonDate.text =
            SimpleDateFormat("yyyy-MM-dd").format(HealthDateAndTimeUtils.getdateMunise(-2))

        //日
        timeSelect.createPvTime(this, calendar, 1) {
            // The chosen granularity is stored here so that later refreshes and comparison picks
            // use the day branch.
            type = 1
            //对比
            binding.tvTendencySelectDate.text = binding.lineBarChart.tvShowDate.text.toString()
            dayDate = binding.lineBarChart.tvShowDate.text.toString()
            //刷新数据
            mViewModel.interceptingDate(
                id_2, type, pageType, binding.lineBarChart.tvShowDate.text.toString(),
                binding.lineBarChart.tvHideDate.text.toString()
            )
        }
        // Calendar months are zero-based, so this start date is 1 February 1922, not 1 January.
        timeSelect.startDate.set(1922, 1, 1)
        timeSelect.setEndDate(calendar)
        //月
        val mouth = Calendar.getInstance()

        val dateFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        var dateStr = dateFormat.format(mouth.time)
        // The main month picker ends at the previous month, so the current month can't be chosen.
        if (mouth[Calendar.MONTH] == 0) {//1月的上一月（上一年12月）
            mouth.add(Calendar.YEAR, -1)
            mouth[Calendar.MONTH] = 11
        } else {
            mouth.add(Calendar.MONTH, -1)
        }
        timeMonthSelect.createPvTime(this, mouth, 3) {
            // Choosing a month switches every later refresh and comparison pick to the month
            // branch.
            type = 3
            //对比
            binding.tvTendencySelectDate.text = binding.lineBarChart.tvShowDate.text.toString()
            mouthDate = binding.lineBarChart.tvShowDate.text.toString()

            mViewModel.interceptingDate(
                id_2, type, pageType, binding.lineBarChart.tvShowDate.text.toString(),
                binding.lineBarChart.tvHideDate.text.toString()
            )
            timeMonthSelect.selectTimeWithYearMonth(binding.lineBarChart.tvShowDate, "yyyy-MM")
        }
        // Month index 1 is February here as well, so the month picker starts at February 1922.
        timeMonthSelect.startDate[Calendar.YEAR] = 1922
        timeMonthSelect.startDate[Calendar.MONTH] = 1
        timeMonthSelect.setEndDate(mouth)

        //月对比
        mouth.add(Calendar.MONTH, -1)
        timeMonthSelectCompare.startDate[Calendar.YEAR] = 1922
        timeMonthSelectCompare.startDate[Calendar.MONTH] = 1
        timeMonthSelectCompare.setEndDate(mouth)

        //年
        val year = Calendar.getInstance()
        dateStr = SimpleDateFormat("yyyy", Locale.getDefault()).format(year.time)
        String.format(dateStr, year.time)
        timeYearSelect.createPvTime(this, year, 4) {
            // Choosing a year switches every later refresh and comparison pick to the year branch.
            type = 4
            //对比
            binding.tvTendencySelectDate.text = binding.lineBarChart.tvShowDate.text.toString()
            mouthDate = binding.lineBarChart.tvShowDate.text.toString()

            mViewModel.interceptingDate(
                id_2, type, pageType, binding.lineBarChart.tvShowDate.text.toString(),
                binding.lineBarChart.tvHideDate.text.toString()
            )
            timeYearSelect.selectTimeWithYearMonth(binding.lineBarChart.tvShowDate, "yyyy")
        }
        timeYearSelect.startDate[Calendar.YEAR] = 1922
        timeYearSelect.setEndDate(year)

        //年对比
        year.add(Calendar.YEAR, -1)
        timeYearSelectCompare.createPvTime(this, year, 4) {
            type = 4
            //刷新数据
            mViewModel.interceptingDate(
                id_2, type, pageType, binding.lineBarChart.tvShowDate.text.toString(),
                binding.lineBarChart.tvHideDate.text.toString()
            )
        }
        timeYearSelectCompare.startDate[Calendar.YEAR] = 1922
        timeYearSelectCompare.setEndDate(year)
    }

    override fun initAdapter() {
        binding.mRecycle.addItemDecoration(RecycleItem(this, 30))
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        binding.mRecycle.adapter = adapter
        adapter.addChildClickViewIds(R.id.root)

        binding.rvCompareConclusionList.layoutManager = LinearLayoutManager(this)
        binding.rvCompareConclusionList.adapter = compareAdapter
    }

    /**
     * EventBus runs this on the main thread, because dataRefresh reads text from views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tizhongHealthUpdate(event: TZhongDataManageEvent) {
        dataRefresh()
    }

    internal fun dataRefresh() {
        mViewModel.getDataList(id_2, pageType, "1", page, "", "", 2)
        mViewModel.interceptingDate(
            id_2, type, pageType, binding.lineBarChart.tvShowDate.text.toString(),
            binding.lineBarChart.tvHideDate.text.toString()
        )
    }

    override fun loadData() {
        mViewModel.getDataList(id_2, pageType, "1", page, "", "", 2)
        mViewModel.getRecentlyHealthData(id_2, pageType)
        val calendar = Calendar.getInstance()
        calendar.time = HealthDateAndTimeUtils.getdateMunise(-1)
        var startTime: String = binding.lineBarChart.tvShowDate.text.toString()
        var endTime: String = binding.lineBarChart.tvHideDate.text.toString()
        // If the chart date views are still empty, default dates are used so the request always
        // has both dates.
        if (TextUtils.isEmpty(binding.lineBarChart.tvShowDate.text.toString())) {
            startTime = SimpleDateFormat("yyyy-MM-dd").format(calendar.time)
        }
        if (TextUtils.isEmpty(binding.lineBarChart.tvHideDate.text.toString())) {
            endTime =
                SimpleDateFormat("yyyy-MM-dd").format(HealthDateAndTimeUtils.getdateMunise(-2))
        }

        mViewModel.interceptingDate(
            id_2,
            type,
            pageType,
            startTime,
            endTime
        )
    }

    override fun liveObserver() {
        mViewModel.getBloodLipidReturnData.observe(this) { respBody: RespBody? ->
            if (respBody?.code == 0) {
                if (respBody.data is String) {
                    val highData = respBody.data as String
                    val compareDescription: MutableList<CompareDescription> =
                        LinkedList<CompareDescription>()
                    if (highData == "compareDescription") {
                        compareAdapter.setList(compareDescription)
                    }
                }
            }
        }

        mViewModel.getDataListOb.observe(this){
            if (it?.code == 0) {
                if (it.data is DataListBean<*>) {
                    val checkupDetail = (it.data as DataListBean<HealthData>).items
                    // Page 1 replaces the list and clears it when the result is empty. Later pages
                    // only append.
                    when (page) {
                        1 -> {
                            if (!checkupDetail.isNullOrEmpty()) {
                                adapter.setList(checkupDetail as MutableList<HealthData?>?)
                            } else {
                                adapter.setList(mutableListOf<HealthData?>())
                            }
                        }
                        else -> {
                            if (!checkupDetail.isNullOrEmpty()) {
                                adapter.addData(checkupDetail as MutableList<HealthData?>)
                            }
                        }
                    }
                    // An empty page 1 is not marked as no-more-data. Only an empty later page
                    // stops further loading.
                    if (checkupDetail.isNullOrEmpty() && page != 1) {
                        binding.refreshLayout.setNoMoreData(true)
                    }
                }
            }
        }

        mViewModel.getRecentyHealthReturnData.observe(this) { respBody: RespBody? ->
            if (respBody == null) return@observe
            if (respBody.code == 0) {
                var unit = ""
                // Types "3" and "6" keep an empty unit.
                when(pageType) {
                    "1" -> unit = "(次/分)"
                    "2", "4" -> unit = "mmHg"
                    "5" -> unit = "mmol/L"
                }
                val list = respBody.data as List<RecentlyData>
                // An empty response resets the chart to its default look and shows the no-data
                // hint.
                if (list.isEmpty()) {
                    binding.lineBarChart.setDefaultConfig()
                    binding.tvNoData.visibility = View.VISIBLE
                } else {
                    binding.tvNoData.visibility = View.GONE
                    var maxY = 0f
                    var minY = 0f
                    val listView: MutableList<RecentlyData> = LinkedList<RecentlyData>()
                    // yValue is set on every entry, using max for exception entries and min
                    // otherwise, but only the first seven entries of the response are kept for
                    // drawing.
                    for (data in list) {
                        if (data.isException) {
                            data.yValue = data.max.toFloat()
                        } else {
                            data.yValue = data.min.toFloat()
                        }
                        if (listView.size < 7) {
                            listView.add(data)
                        }
                    }
                    // Reversing draws the first entry of the response at the far end of the chart.
                    listView.reverse()
                    val effect = listView.mapToPointLineData(
                        dateNameItem = { it.date },
                        dataValueItem = {
                            if (it.isException) {
                                DataValueState.ABOVE
                            } else {
                                DataValueState.BELOW
                            }
                        },
                        topMidNameItem = {
                            it.min.toString()
                        },
                        bottomNameItem = {
                            it.max.toString()
                        }
                    )

                    // Only pageType "1" gets a fixed range: the top is 100 and the bottom is 100
                    // below the lowest shown yValue. For example, a lowest value of 62 gives
                    // -38..100. Other types pass 0 and 0.
                    if (pageType == "1") {
                        maxY = 100f
                        minY = listView.minOf { it.yValue } - 100
                    }
                    // A pageType outside "1" to "6" draws no effect, but the unit is still set
                    // below.
                    when (pageType) {
                        "1" -> binding.lineBarChart.setEffect(effect, LineEffect.LINE, minY, maxY)
                        "2" -> binding.lineBarChart.setEffect(effect, LineEffect.DOUBLE_LINE, minY, maxY)
                        "3" -> binding.lineBarChart.setEffect(effect, LineEffect.DOT, minY, maxY)
                        "4" -> binding.lineBarChart.setEffect(effect, LineEffect.DOUBLE_LINE, minY, maxY)
                        "5" -> binding.lineBarChart.setEffect(effect, LineEffect.DOT, minY, maxY)
                        "6" -> binding.lineBarChart.setEffect(effect, LineEffect.DOT, minY, maxY)
                    }
                    binding.lineBarChart.setUnit(unit)
                }
            }
        }
    }
}
