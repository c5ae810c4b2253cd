/*
 * Shows a paged list of history records for the user whose id arrives in the intent, fetched with
 * type 5 and optionally filtered by a year and month chosen in a picker. loadData and the picker
 * callback both request a page through the view model. The bindOk observer receives each page,
 * updates the total count and appends records to dataList. Before the first record of each new
 * month it inserts a header bean, and timeStr tracks the last month seen across pages so a month
 * that spans two pages gets only one header. Page 1 clears this state before appending.
 */
package com.weltero.health.act.binddevice

import android.text.TextUtils
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.weltero.base.act.BaseListAct
import com.weltero.common.TimeSelect
import com.weltero.common.recycleUtils.RecycleItem
import com.weltero.common.util.SpannableUtils
import com.weltero.health.R
import com.weltero.health.adapter.binddevice.FourInOneAdapter
import com.weltero.health.databinding.ActFourInOneListBinding
import com.weltero.health.vm.HistoryDeviceVm
import com.weltero.network.model.BindDevHistoryBean
import java.text.SimpleDateFormat
import java.util.Locale

class FourInOneRecordListAct : BaseListAct<HistoryDeviceVm>() {
    var mAdapter = FourInOneAdapter()
    val binding by lazy { ActFourInOneListBinding.inflate(layoutInflater) }
    var userId = ""
    var year = ""
    var month = ""
    /**
     * Built lazily so it is only created on the first tap of tvAll. Only the year and month fields
     * are shown. The callback reads the chosen value back from tvAll's text, split on "-" into
     * year and month, so that text must contain a "-". It then resets to page 1 and passes null as
     * the third argument, where loadData passes "".
     */
    val timSelect by lazy {
        TimeSelect(this) {
            val split = binding.tvAll.text.toString().split("-")
            year = split[0]
            month = split[1]
            page=1
            mViewModel.getDeviceHistory(userId,5,null, page,year,month)
        }.apply {
            chooseMany = false
            showYear =  true
            showMonth = true
            showDay = false
            showHour = false
            showMin = false
            showSec = false
        }
    }

    /**
     * Holds records and month headers from every page loaded so far. It is what the adapter
     * displays.
     */
    private val dataList = mutableListOf<BindDevHistoryBean>()

    /**
     * The month label of the last header added. It is compared with each record to decide whether
     * a new header is needed.
     */
    private var timeStr: String? = ""


    override fun liveObserver() {
        mViewModel.bindOk.observe(this) {
            binding.tvNumAll.text =""
            // Only the number is styled. For a total of 12 the text "共12条" has length 4, so the
            // span runs from 4-1-2=1 to 3, which covers "12".
            binding.tvNumAll.text = SpannableUtils.setStrSpan(
                "共" + it.data.total + "条",
                15,
                getColor(R.color.col_333),
                1,
                *intArrayOf(
                    ("共" + it.data.total + "条").count() - 1 - it.data.total.toString().count(), ("共" + it.data.total + "条").count() - 1
                )

            )

            // A first page means a refresh or a new month filter. The list, the adapter and the
            // header tracking start over.
            if (page == 1) {
                timeStr = ""
                dataList.clear()
                mAdapter.notifyDataSetChanged()
            }

            val list = it.data.records
            if (list.isNotEmpty()) {
                list.forEachIndexed { index, bindDevHistoryBean ->
                    if (index == 0 && TextUtils.isEmpty(bindDevHistoryBean.time)) {
                        timeStr = bindDevHistoryBean.time?.let { time -> dateTransition(time) }
                        // Header rows are built with the header flag set and the month label as
                        // their last argument. userId.toInt() needs a numeric userId.
                        dataList.add(
                            BindDevHistoryBean("", 5, -1, "", "", 0, "", userId.toInt(), 0, false, true, timeStr ?: "")
                        )
                    }
                    // 月份变化时插入分组标题
                    if (timeStr != bindDevHistoryBean.time?.let { time -> dateTransition(time) }) {
                        timeStr = bindDevHistoryBean.time?.let { time -> dateTransition(time) }
                        dataList.add(
                            BindDevHistoryBean("", 5, -1, "", "", 0, "", userId.toInt(), 0, false, true, timeStr!!)
                        )
                    }
                    // The record itself always follows any header inserted for it.
                    dataList.add(bindDevHistoryBean)
                }
                setDate(mAdapter, dataList)
            } else {
                // A page with no records still reaches setDate, as an empty list.
                setDate(mAdapter, mutableListOf())
            }
        }
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "历史数据"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        val stringExtra = intent.getStringExtra("userId")
        // The activity requires a "userId" extra, and it must not be null.
        userId = stringExtra!!
        binding.tvAll.setOnClickListener {
            timSelect.selectTimeWithYearMonth(it, "yyyy-MM")
        }
    }

    override fun initAdapter() {
        setRecycleRefresh(binding.mRecycle, binding.mRefresh)
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        binding.mRecycle.adapter = mAdapter
        binding.mRecycle.addItemDecoration(RecycleItem(this, ConvertUtils.dp2px(18f)))
        mAdapter?.setEmptyView(getNoneView())
    }

    override fun loadData() {
        mViewModel.getDeviceHistory(userId,5,"",page,year,month)
    }

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    /**
     * Converts a "yyyy-MM-dd HH:mm:ss" timestamp into a "yyyy年MM月" month label for grouping. Text
     * that does not parse gives "". All such records then share one "" group.
     */
    private fun dateTransition(date: String): String {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val simpleDateFormat2 = SimpleDateFormat("yyyy年MM月", Locale.getDefault())
        return try {
            val dateStr = simpleDateFormat.parse(date)
            simpleDateFormat2.format(dateStr!!)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
