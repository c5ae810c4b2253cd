/*
 * Shows a paged, searchable list of split-profit income records, filtered by reward type and by a
 * year-month period. newInstance passes the reward type and an optional "yyyy-MM" month through
 * arguments. initView wires a search field monitor and a month picker, and falls back to
 * yesterday's month when no month was given. Every filter change sets page back to 1 and calls
 * refresh, which asks the view model for that page. observer then feeds the returned records to
 * the adapter and shows the total count.
 */
package com.weltero.health.act.healthinterest.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.fragment.BaseFragList
import com.weltero.base.weight.CustomTimeSelectionDialog
import com.weltero.common.TimeSelect
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.EditTextMonitor
import com.weltero.health.R
import com.weltero.health.act.healthinterest.adapter.IncomeDetailsListAdapter
import com.weltero.health.databinding.FragIncomeDetailListBinding
import com.weltero.health.vm.RightsAndinterestsVm
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class IncomeDetailListFrag : BaseFragList<RightsAndinterestsVm>() {
    companion object {
        fun newInstance(rewardType: Int, timeStr: String?): IncomeDetailListFrag {
            val bundle = Bundle()
            bundle.putInt("rewardType", rewardType)
            bundle.putString("time", timeStr)
            val fragment = IncomeDetailListFrag()
            fragment.arguments = bundle
            return fragment
        }
    }

    internal val binding by lazy { FragIncomeDetailListBinding.inflate(layoutInflater) }

    private val monitor by lazy { EditTextMonitor() }

    override fun setLayout(): View {
        return binding.root
    }

    override fun setViewModel(): RightsAndinterestsVm {
        return RightsAndinterestsVm()
    }

    private val mAdapter by lazy { IncomeDetailsListAdapter() }
    private var rewardType: Int? = 0
    internal var timeStr: String = ""

    override fun initData() {
        super.initData()
        // Null only when arguments are missing; a missing key gives 0.
        rewardType = arguments?.getInt("rewardType", 0)
        this.timeStr = arguments?.getString("time") ?: ""
        if (!TextUtils.isEmpty(timeStr)) {
            // Turns the "yyyy-MM" argument into "yyyy年MM月" for display, while timeStr keeps the
            // hyphen form for requests.
            val timNsway=timeStr.replace("-","年")
            binding.tvTime.text = timNsway+'月'
        }
    }

    internal var selectYear = ""
    internal var selectMonth = ""
    override fun initView() {
        super.initView()
        monitor.setEditTexts(binding.etDesc)
        monitor.startMonitor()
        monitor.setEditTextListener(object : EditTextMonitor.OnEditTextMonitor {
            override fun monitor(editText: EditText?) {
                // Any edit to the search text restarts paging from the first page before
                // reloading.
                page = 1
                refresh()
            }
        })
        // The calendar must be set here before initTime runs below, because initTime dereferences
        // it with !!.
        this.calendar = Calendar.getInstance()
        selectYear = this.calendar!!.get(Calendar.YEAR).toString()
        // Zero-pads the 1-based month so it matches the picker's format, e.g. Calendar.MONTH 2
        // gives 3, which becomes "03", while 10 stays "10".
        selectMonth = if (this.calendar!!.get(Calendar.MONTH) + 1 > 9) {
            (this.calendar!!.get(Calendar.MONTH) + 1).toString()
        } else {
            "0" + (this.calendar!!.get(Calendar.MONTH) + 1).toString()
        }
        binding.tvTime.setOnClickListener {
            // Offers years from 1999 to the current year, preselecting the last chosen year and
            // month.
            eatTypeSelect.selectionTimeView(
                1999, this.calendar!!.get(Calendar.YEAR), this.selectYear, this.selectMonth
            )
        }
        if (TextUtils.isEmpty(timeStr)) {
            initTime()
        }
    }

    override fun initAdapter() {
        setRecycleRefresh(binding.mRecycle, binding.mRefresh, true)
        binding.mRecycle.layoutManager = LinearLayoutManager(requireContext())
        binding.mRecycle.adapter = mAdapter
    }

    private var calendar: Calendar? = null
    private fun initTime() {
        // Uses yesterday rather than today, so on the first day of a month the default period is
        // the previous month.
        calendar!!.time = getdateMunise(-1)
        binding.tvTime.text = SimpleDateFormat("yyyy年MM月").format(calendar!!.time)
        this.timeStr = SimpleDateFormat("yyyy-MM").format(calendar!!.time)
    }

    // Today's date shifted by the given number of days
    private fun getdateMunise(DaysAgo: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, DaysAgo)
        return calendar.time
    }

    override fun refresh() {
        // Sends the current page, reward type, "yyyy-MM" period (empty for all) and the raw search
        // text.
        mViewModel.findSplitProfitPageListRequest(
            this.page, rewardType,timeStr,binding.etDesc.text.toString()
        )
    }

    override fun observer() {
        mViewModel.findSplitProfitPageListData.observe(this) { response ->
            if (response.code == 0) {
                setDate(mAdapter, response.data!!.records)
                // Builds the total-count label around response.data.total and styles part of it
                // through setStrSpan.
                binding.tvDataNumber.text = setStrSpan(
                    "共" + response.data!!.total + "条",
                    12,
                    resources.getColor(R.color.col_313),
                    1,
                    1,
                    ("共" + response.data!!.total + "条").length - 1
                )
            } else {
                // On a non-zero code, the list is left unchanged and the server message is shown.
                CommonToastUtils.showToast("获取列表失败：${response.msg}")
            }
        }
    }

    private val timSelect by lazy {
        TimeSelect(requireContext(),  {
            page = 1
            // Reverses the display format: "yyyy年MM月" becomes "yyyy-MM月", and dropping the last
            // character leaves "yyyy-MM".
            var tiemStr=binding.tvTime.text.toString().replace("年","-")
            tiemStr= tiemStr.substring(0,tiemStr.length-1)
            this.timeStr = tiemStr
            refresh()
        }).apply {
            this.chooseMany = false
            this.showYear = true
            this.showMonth = true
            this.showDay = false
            this.showHour = false
            this.showMin = false
            this.showSec = false
        }
    }
    private val eatTypeSelect:CustomTimeSelectionDialog by lazy {
        CustomTimeSelectionDialog(
            requireContext()
        ){
            year:String,moth:String->
            if(TextUtils.isEmpty(year)||TextUtils.isEmpty(moth)){
                binding.tvTime.text = "全部"
                this.timeStr = ""
                this.selectYear = "全部"
                this.selectMonth = ""
            }else{
                // Keeps the label, request string and picker preselection in step for the chosen
                // month.
                binding.tvTime.text = "${year}年${moth}月"
                this.timeStr = "${year}-${moth}"
                this.selectYear = year
                this.selectMonth = moth
            }
            // Returns to the first page so results for the new period are not appended to a later
            // page.
            page = 1
            refresh()
        }
    }

}
