/*
 * Shows one user's body-fat history as a paged, pull-to-refresh list filtered by a chosen year and
 * month, and lets the user switch into a multi-select mode to delete records. The manage button
 * flips isManage, which decides whether tapping an item opens the detail screen or adds and
 * removes it in mDeleteData. Deleting goes through the base class's confirmation dialog into
 * deleteData. The deleteSuccess observer then removes the rows, posts an EventBus event and
 * reloads when nothing is left. Picking a time or receiving a measurement event reloads the list
 * from page 1.
 */
package com.weltero.health.fragment.binddevicedata

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.fragment.BaseFragList
import com.weltero.common.TimeSelect
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.MeasureWeightEvent
import com.weltero.common.event.TZhongDataManageEvent
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.adapter.binddevice.BodyFatBindDeviceHistoryAdapter
import com.weltero.health.databinding.FragBodyFatDeviceHistoryBinding
import com.weltero.health.vm.HistoryDeviceVm
import com.weltero.network.model.BodyFatHistoryBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BodyFatDeviceHistoryFrag : BaseFragList<HistoryDeviceVm>() {

    override fun setLayout() = binding.root


    override fun setViewModel() = HistoryDeviceVm()


    private lateinit var userId: String
    override fun initData() {
        super.initData()
        // If the argument is missing, toString on the null result gives the text "null", and that
        // text is what gets sent as the user id.
        userId = arguments?.getString("userId").toString()

    }

    override fun initView() {
        super.initView()

        binding.tvSelectTime.setOnClickListener {
            timeSelect.selectTimeWithYearMonth(it, "yyyy-MM")
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as BodyFatHistoryBean
            // Not in multi-select mode: open the detail screen for this record, passing its id as
            // text and upType 3.
            if (isManage) {
                bundle.clear()
                bundle.putInt("upType", 3)
                bundle.putString("pbfId", item.id.toString())
                RouteManager.goAct(
                    "/health/com/weltero/health/act/BodyFatDetailAct",
                    bundle,
                )
            } else {
                // In multi-select mode a tap toggles the row's flag, and the add or remove keeps
                // mDeleteData equal to the set of checked rows.
                item.isSelect = !item.isSelect
                mAdapter.notifyItemChanged(position)
                if (item.isSelect) {
                    mDeleteData.add(item)
                } else {
                    mDeleteData.remove(item)
                }
            }
        }

        // 管理
        binding.mTvManage.setOnClickListener {
            // The flag is flipped first, so true here means multi-select was just left: the label
            // and colours are reset, the delete button is hidden, and every checked item is
            // unchecked before the list is emptied.
            isManage = !isManage
            if (isManage) {
                binding.mTvManage.text = "管理"
                mAdapter.isSelect = false
                binding.mTvManage.setBackgroundResource(R.drawable.selector_change)
                binding.mTvManage.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.mDelete.visibility = View.GONE
                if (mDeleteData.isNotEmpty()) {
                    mDeleteData.forEach { it.isSelect = false }
                    mDeleteData.clear()
                }
            } else {
                binding.mTvManage.text = "退出管理"
                binding.mTvManage.setBackgroundResource(R.drawable.shape_gray_click)
                binding.mTvManage.setTextColor(ContextCompat.getColor(requireContext(), R.color.col_8D0))
                mAdapter.isSelect = true
                binding.mDelete.visibility = View.VISIBLE
            }
            // Redraws all rows, because the mode and the selection flags changed for the whole
            // list.
            mAdapter.notifyDataSetChanged()
        }

        /**
         * 删除
         */
        binding.mDelete.setOnClickListener {
            // Shows the confirmation dialog only when at least one row is checked.
            if (mDeleteData.isEmpty()) {
                CommonToastUtils.showLoserToast("请勾选数据")
            } else {
                deleteDialog.show()
            }
        }
    }

    override fun deleteData() {
        super.deleteData()
        // Joins the checked ids with a trailing comma, so ids 5 and 9 give "5,9,", and an empty
        // selection gives an empty string.
        val ids = StringBuilder()
        for (item in mDeleteData) {
            ids.append("${item.id},")
        }
        mViewModel.deleteBodyFatDatas(ids.toString())
    }

    internal val binding by lazy { FragBodyFatDeviceHistoryBinding.inflate(layoutInflater) }

    private val mAdapter by lazy { BodyFatBindDeviceHistoryAdapter() }

    var year = ""
    var month = ""

    // true 表示未处于管理（多选删除）状态
    private var isManage = true

    private var mDeleteData = mutableListOf<BodyFatHistoryBean>()

    /**
     * 选择时间
     */
    private val timeSelect: TimeSelect by lazy {
        TimeSelect(requireContext()) {
            // Reads back the text the picker wrote into tvSelectTime in yyyy-MM form. Splitting on
            // "-" gives the year and the month, and loading restarts from page 1.
            val tempTime = binding.tvSelectTime.text.toString().split("-")
            year = tempTime[0]
            month = tempTime[1]
            page = 1
            refresh()
        }
    }

    override fun initAdapter() {
        setRecycleRefresh(binding.mRecycle, binding.mRefresh, isLoadMore = true)
        binding.mRecycle.layoutManager = LinearLayoutManager(requireContext())
        binding.mRecycle.adapter = mAdapter
    }

    override fun refresh() {
        // Year and month stay empty strings until a time is picked, so the first load is sent with
        // empty filters.
        mViewModel.getBodyFatHistory(userId, year, month, page)
    }


    override fun observer() {
        // 列表数据
        mViewModel.bodyFatData.observe(this) { it ->
            setDate(mAdapter, it.data.records)
            // Drops selections whose objects are no longer in the adapter's list, compared by
            // identity, so a reload cannot leave stale items queued for deletion.
            mDeleteData.removeAll { item -> mAdapter.data.none { it === item } }
            binding.tvNumAll.text = "共${it.data.total}条"
            binding.apply {
                // The bottom bar is shown only when the list has at least one row.
                if (mAdapter.data.isEmpty()) {
                    llBottom.visibility = View.GONE
                } else {
                    llBottom.visibility = View.VISIBLE
                }
            }
        }

        /**
         * 删除回调
         */

        mViewModel.deleteSuccess.observe(this) {
            CommonToastUtils.showSucceedToast("删除成功")
            // 刷新列表中对应项
            // 刷新列表
            mAdapter.data.removeAll(mDeleteData)
            mAdapter.notifyDataSetChanged()
            // Posts TZhongDataManageEvent so that any subscribers learn the data changed.
            EventBus.getDefault().post(TZhongDataManageEvent(""))
            mDeleteData.clear()

            // 如果列表为空，则将底部按钮隐藏，并且重置页面状态
            if (mAdapter.data.isEmpty()) {
                binding.mTvManage.text = "管理"
                binding.mTvManage.setBackgroundResource(R.drawable.selector_change)
                binding.mTvManage.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.llBottom.visibility = View.GONE
                mAdapter.isSelect = false
                isManage = true
                binding.mDelete.visibility = View.GONE
                page = 1    // 此时状态和最初时一致
                refresh()
            } else {
                binding.llBottom.visibility = View.VISIBLE
            }
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reveiveMsg(eventMsg: MeasureWeightEvent) {
        CommonToastUtils.showSucceedToast("测量成功")
        // A new measurement reloads the list from the first page, so the new record appears.
        page = 1
        refresh()
    }

    companion object {
        /**
         * Puts the user id in the arguments so that initData can read it back.
         */
        fun newInstance(userId: String) =
            BodyFatDeviceHistoryFrag().apply {
                arguments = Bundle().apply {
                    putString("userId", userId)
                }
            }
    }

}
