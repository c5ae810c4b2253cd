package com.weltero.health.fragment.data_management

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.fragment.BaseFragList
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.TZhongDataManageEvent
import com.weltero.common.util.ToastUtil
import com.weltero.health.R
import com.weltero.health.act.datamanage.DataManageTypeAct
import com.weltero.health.util.HealthDateAndTimeUtils
import com.weltero.health.vm.DataManageVm
import com.weltero.network.model.Status
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class XZhiDataManageFrag : BaseFragList<DataManageVm>() {
    private var titleStr: String? = null
    private var pageType: String? = null
    private var dayDate: String? = null
    private var mouthDate: String? = null
    private var type = 0
    private var id_2: String? = null
    private fun initOnClick() {
        binding.lineBarChart.ivAddData.setOnClickListener(View.OnClickListener {
            // The shared bundle is cleared so keys from an earlier navigation are not passed
            // along.
            bundle.clear()
            bundle.putString(DataManageTypeAct.dataType, pageType)
            bundle.putString(DataManageTypeAct.exceptionKey, titleStr)
            bundle.putString("userId", id_2)
            RouteManager.goAct("/health/com/weltero/health/act/XZhiDataManageTypeAct", bundle)
        })



        binding.btAddData.setOnClickListener(View.OnClickListener {
            // Throws if pageType is null or not a number.
            tipDialog!!.clear(pageType!!.toInt())
            tipDialog!!.show()
        })
    }

    private fun setTimeSelect() {
        val calendar = Calendar.getInstance()
        calendar.time = HealthDateAndTimeUtils.getdateMunise(-1)
        binding.lineBarChart.tvShowDate
            .text = SimpleDateFormat("yyyy-MM-dd").format(calendar.time)
        binding.lineBarChart.tvHideDate
            .text = SimpleDateFormat("yyyy-MM-dd").format(HealthDateAndTimeUtils.getdateMunise(-2))
        binding.tvTendencySelectDate
            .text = SimpleDateFormat("yyyy-MM-dd").format(calendar.time)
        binding.tvTendencyComparisonDate
            .text = SimpleDateFormat("yyyy-MM-dd").format(HealthDateAndTimeUtils.getdateMunise(-2))
        timeSelect.createPvTime(
            requireContext(),
            calendar,1,
            {
                // type records which picker fired last (1 day, 3 month, 4 year). refresh and
                // dataRefresh send it again, so a later reload keeps the same granularity. Until a
                // picker fires it stays 0.
                type = 1
                dayDate = binding.lineBarChart.tvShowDate.text.toString()
                binding.tvTendencySelectDate.text = dayDate
                mViewModel!!.interceptingDate(
                    id_2,
                    type,
                    pageType,
                    binding.lineBarChart.tvShowDate.text.toString(),
                    binding.lineBarChart.tvHideDate.text.toString()
                )
            })
        timeSelect.getStartDate().set(1922, 1, 1)
        timeSelect.setEndDate(calendar)
        val nowDate = Calendar.getInstance()
        val format = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        format.format(nowDate.time)
        // In January the end month wraps to December of the previous year, e.g. 2024-01 gives
        // 2023-12. Other months step back one, e.g. 2024-05 gives 2024-04.
        if (nowDate[Calendar.MONTH] == 0) {
            nowDate.add(Calendar.YEAR, -1)
            nowDate[Calendar.MONTH] = 11
        } else {
            nowDate.add(Calendar.MONTH, -1)
        }
        timeMonthSelect.createPvTime(
            requireContext(),
            nowDate,
            3,
            {
                type = 3
                mouthDate = binding.lineBarChart.tvShowDate.text.toString()
                binding.tvTendencySelectDate.text = mouthDate
                mViewModel!!.interceptingDate(
                    id_2,
                    type,
                    pageType,
                    binding.lineBarChart.tvShowDate.text.toString(),
                    binding.lineBarChart.tvHideDate.text.toString()
                )
                // This runs after interceptingDate, so the request sends the tvShowDate text as it
                // was before this call.
                timeMonthSelect.selectTimeWithYearMonth(binding.lineBarChart.tvShowDate, "yyyy-MM")
            })
        timeMonthSelect.getStartDate().set(Calendar.YEAR, 1922)
        timeMonthSelect.getStartDate().set(Calendar.MONTH, 1)
        timeMonthSelect.setEndDate(nowDate)
        // nowDate is moved one more month back only after it was passed to timeMonthSelect, and
        // before it is handed to the compare picker.
        nowDate.add(Calendar.MONTH, -1)
        timeMonthSelectCompare.getStartDate().set(Calendar.YEAR, 1922)
        timeMonthSelectCompare.getStartDate().set(Calendar.MONTH, 1)
        timeMonthSelectCompare.setEndDate(nowDate)
        val calendarY = Calendar.getInstance()
        val sdf2 = SimpleDateFormat("yyyy", Locale.getDefault())
        val s = sdf2.format(calendarY.time)
        String.format(s, calendarY.time)
        timeYearSelect.createPvTime(
            requireContext(),
            calendarY,
            4,
            {
                type = 4
                mouthDate = binding.lineBarChart.tvShowDate.text.toString()
                binding.tvTendencySelectDate.text = mouthDate
                mViewModel!!.interceptingDate(
                    id_2,
                    type,
                    pageType,
                    binding.lineBarChart.tvShowDate.text.toString(),
                    binding.lineBarChart.tvHideDate.text.toString()
                )
                timeYearSelect.selectTimeWithYearMonth(binding.lineBarChart.tvShowDate, "yyyy")
            })
        timeYearSelect.getStartDate().set(Calendar.YEAR, 1922)
        timeYearSelect.setEndDate(calendarY)
        // calendarY is moved back a year only after the main year picker got it, and before the
        // compare year picker gets it.
        calendarY.add(Calendar.YEAR, -1)
        timeYearSelectCompare.createPvTime(
            requireContext(),
            calendarY,
            4,
            {
                // The compare year picker only sets type and reloads. It leaves mouthDate and
                // tvTendencySelectDate unchanged.
                type = 4
                mViewModel!!.interceptingDate(
                    id_2,
                    type,
                    pageType,
                    binding.lineBarChart.tvShowDate.text.toString(),
                    binding.lineBarChart.tvHideDate.text.toString()
                )
            })
        timeYearSelectCompare.getStartDate().set(Calendar.YEAR, 1922)
        timeYearSelectCompare.setEndDate(calendarY)
    }

    override fun initAdapter() {
        binding.mRecycle.layoutManager = LinearLayoutManager(requireContext())
        binding.mRecycle.adapter = adapter
        adapter.addChildClickViewIds(R.id.root)
        binding.rvCompareConclusionList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvCompareConclusionList.adapter = compareAdapter
    }

    //事件总线刷新页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun  tizhongHealthUpdate(event: TZhongDataManageEvent){
        // Runs on the main thread because dataRefresh reads the date views.
        dataRefresh()
    }

    private fun dataRefresh(){
        // Unlike refresh, this reloads the list and the chart dates but does not call
        // getRecentlyHealthData.
        mViewModel!!.getDataList(id_2, pageType, "1", page, "", "", 2)
        mViewModel!!.interceptingDate(
            id_2,
            type,
            pageType,
            binding.lineBarChart.tvShowDate.text.toString(),
            binding.lineBarChart.tvHideDate.text.toString()
        )
    }
    public override fun refresh() {
        mViewModel!!.getDataList(id_2, pageType, "1", page, "", "", 2)
        mViewModel!!.getRecentlyHealthData(id_2, pageType)
        val calendar = Calendar.getInstance()
        calendar.time = HealthDateAndTimeUtils.getdateMunise(-1)
        // If the date views are still empty, the same default dates that setTimeSelect writes are
        // used instead of empty strings.
        val frist = if (TextUtils.isEmpty(binding.lineBarChart.tvShowDate.text.toString())) SimpleDateFormat(
            "yyyy-MM-dd"
        ).format(calendar.time) else binding.lineBarChart.tvShowDate.text.toString()
        val secend = if (TextUtils.isEmpty(binding.lineBarChart.tvHideDate.text.toString())) SimpleDateFormat(
            "yyyy-MM-dd"
        ).format(
            HealthDateAndTimeUtils.getdateMunise(-2)
        ) else binding.lineBarChart.tvHideDate.text.toString()
        mViewModel!!.interceptingDate(
            id_2,
            type,
            pageType,
            frist,
            secend
        )
    }

    override fun observer() {
        mViewModel!!.getBloodLipidReturnData.observe(
            this,
            { respBody ->
                when (respBody.status) {
                    Status.LOADING -> showLoadingView()
                    Status.COMPLETED -> showContentView()
                    Status.SUCCEED -> if (respBody.model!!.code == 200 && respBody.model!!.result!!.totalCount > 0) {
                        if (respBody.model!!.result!!.items[0].regulation != null) {
                        }
                    }
                    Status.FAILED -> {
                        dealWithExceptionState(respBody.type)
                    }
                    else -> {}
                }
            }
        )
        mViewModel!!.getDataListOb.observe(this) { respBody ->
            when (respBody.status) {
                Status.LOADING -> showLoadingView()
                Status.COMPLETED -> showContentView()
                Status.SUCCEED -> if (respBody.model!!.code == 200) {
                    // Page 1 replaces the list. Any later page is appended to it.
                    if (page == 1) {
                        adapter.setList(respBody.model!!.result!!.items)
                    } else {
                        adapter.addData(respBody.model!!.result!!.items)
                    }
                    // Load-more stops once the rows held reach totalCount. With totalCount 25, 20
                    // rows keeps paging and 40 rows ends it.
                    if (adapter.data.size >= respBody.model!!.result!!.totalCount) {
                        adapter.loadMoreModule.loadMoreEnd()
                    }
                }
                Status.FAILED -> {
                    dealWithExceptionState(respBody.type)
                }

            }
        }
        mViewModel!!.getRecentyHealthReturnData.observe(
            this
        ) { respBody ->
            dismissLoadingView()
            when (respBody.status) {
                Status.LOADING -> showLoadingView()
                Status.COMPLETED -> dismissLoadingView()
                Status.SUCCEED -> if (respBody.model!!.code == 200) {

                }
                Status.FAILED -> {
                    dealWithExceptionState(respBody.type)
                }
            }
        }
        mViewModel!!
            .addDataOb.observe(this@XZhiDataManageFrag) { respBody ->
            dismissLoadingView()
            when (respBody.status) {
                Status.LOADING -> showLoadingView()
                Status.COMPLETED -> dismissLoadingView()
                Status.SUCCEED -> if (respBody.model!!.code == 200) {
                    // A 200 code alone is not enough. The list reloads only when result is exactly
                    // "success".
                    if (respBody.model!!.result!! == "success") {
                        ToastUtil.showToast("设置成功")
                        dataRefresh()
                    }
                }
                Status.FAILED -> dealWithExceptionState(respBody.type)
            }
        }
        mViewModel!!
            .editOb
            .observe(this@XZhiDataManageFrag) {
            // Only errors get a toast. A successful edit shows nothing and reloads nothing.
            respBody -> if (respBody.error) ToastUtil.showToast(respBody.errorMsg)
        }
    }
}
