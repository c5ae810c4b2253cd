/*
 * Shows a paged, refreshable list of device history records filtered by a picked date, with a
 * manage mode for ticking and deleting records. Subclasses supply the adapter before initAdapter
 * runs and override refresh to load a page. bindOk results fill the list, while mDeleteData tracks
 * the selection across clicks, reloads and deletions. A successful delete removes the chosen rows
 * locally and posts an EventBus event. Once the list is empty, it also resets manage mode.
 */
package com.weltero.health.fragment.binddevicedata

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.fragment.BaseFragList
import com.weltero.common.TimeSelect
import com.weltero.common.event.TZhongDataManageEvent
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.adapter.binddevice.BindDeviceHistoryAdapter
import com.weltero.health.databinding.FragBaseDeviceHistoryBinding
import com.weltero.health.vm.HistoryDeviceVm
import com.weltero.network.model.BindDevHistoryBean
import org.greenrobot.eventbus.EventBus

/**
 * 绑定设备历史数据
 */
abstract class BaseDeviceHistoryFrag<V : HistoryDeviceVm> : BaseFragList<V>() {

    val binding: FragBaseDeviceHistoryBinding by lazy {
        FragBaseDeviceHistoryBinding.inflate(
            layoutInflater
        )
    }
    /**
     * Null until a subclass assigns it; every use is null-safe, so without an adapter the item
     * clicks and list results are ignored.
     */
    var mAdapter: BindDeviceHistoryAdapter? = null
    /**
     * Records ticked in selection mode; they are matched by reference when reloaded data arrives.
     */
    private val mDeleteData: MutableList<BindDevHistoryBean> = mutableListOf()
    var date = ""
    /**
     * True means normal browsing; false means selection mode, where item clicks toggle isSelect
     * and the delete button is visible.
     */
    var isManage = true

    /**
     * After a pick, the date filter is read back from tvSelectTime's text and the list is reloaded
     * through refresh.
     */
    private val timeSelect by lazy {
        TimeSelect(requireContext()) {
            date = binding.tvSelectTime.text.toString()
            refresh()
        }
    }

    override fun setLayout(): View = binding.root

    override fun initView() {
        super.initView()
        timeSelect.startDate.set(1922, 0, 1)
        binding.tvSelectTime.setOnClickListener {
            timeSelect.selectTime(it)
        }
        mAdapter?.apply {
            // Clicks change selection only while isManage is false. The item's flag and
            // mDeleteData are kept in step, so clicking a ticked record unticks it and drops it
            // from the delete list.
            setOnItemClickListener { adapter, _, position ->
                if (!isManage) {
                    val item = adapter.data[position] as BindDevHistoryBean
                    item.isSelect = !item.isSelect
                    notifyItemChanged(position)
                    if (item.isSelect) {
                        mDeleteData.add(item)
                    } else {
                        mDeleteData.remove(item)
                    }
                }
            }
        }
        binding.mTvManage.setOnClickListener {
            isManage = !isManage
            if (isManage) {
                binding.mTvManage.text = "管理"
                binding.mTvManage.setBackgroundResource(R.drawable.selector_change)
                binding.mTvManage.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                mAdapter?.isSelect = false
                binding.mDelete.visibility = View.GONE
                if (mDeleteData.isNotEmpty()) {
                    // Leaving selection mode clears every ticked flag as well as the list, so
                    // re-entering starts with nothing selected.
                    mDeleteData.forEach { item -> item.isSelect = false }
                    mDeleteData.clear()
                }
            } else {
                binding.mTvManage.text = "退出管理"
                binding.mTvManage.setBackgroundResource(R.drawable.shape_gray_click)
                binding.mTvManage.setTextColor(ContextCompat.getColor(requireContext(), R.color.col_8D0))
                mAdapter?.isSelect = true
                binding.mDelete.visibility = View.VISIBLE
            }
            mAdapter?.notifyDataSetChanged()
        }
        binding.mDelete.setOnClickListener {
            if (mDeleteData.isEmpty()) {
                CommonToastUtils.showLoserToast("请勾选数据")
                return@setOnClickListener
            }
            deleteDialog.show()
        }
    }

    override fun refresh() {}

    override fun initAdapter() {
        setRecycleRefresh(binding.mRecycle, binding.mRefresh,true)
        binding.mRecycle.layoutManager = LinearLayoutManager(requireContext())
        binding.mRecycle.adapter = mAdapter
    }

    /**
     * Joins the selected ids with a trailing comma; for example, ids 5 and 9 give "5,9,".
     */
    override fun deleteData() {
        val userIds = StringBuilder()
        for (item in mDeleteData) {
            userIds.append("${item.id},")
        }
        mViewModel.deleteDevicesDatas(userIds.toString())
    }

    override fun observer() {
        mViewModel.bindOk.observe(this) { body ->
            mAdapter?.let { adapter ->
                body.data?.let { data ->
                    setDate(adapter, data.records)
                    // Selections whose object is no longer in the adapter data are dropped by
                    // identity. A record reloaded as a new object therefore leaves the delete list
                    // even when it is equal.
                    mDeleteData.removeAll { item -> adapter.data.none { it === item } }

                    // The bottom bar is shown only while the list has rows.
                    if (adapter.data.isEmpty()) {
                        binding.llBottom.visibility = View.GONE
                    } else {
                        binding.llBottom.visibility = View.VISIBLE
                    }
                }
            }
        }
        mViewModel.deleteSuccess.observe(this) {
            CommonToastUtils.showSucceedToast("删除成功")
            EventBus.getDefault().post(TZhongDataManageEvent(""))
            mAdapter?.let {
                // The deleted records leave the adapter before the selection is cleared. When
                // nothing is left, the manage controls return to their default state and the list
                // is reloaded.
                it.data.removeAll(mDeleteData)
                it.notifyDataSetChanged()
                mDeleteData.clear()
                if (it.data.isEmpty()) {
                    binding.llBottom.visibility = View.GONE
                    binding.mTvManage.text = "管理"
                    binding.mTvManage.setBackgroundResource(R.drawable.selector_change)
                    binding.mTvManage.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    it.isSelect = false
                    isManage = true
                    binding.mDelete.visibility = View.GONE
                    refresh()
                } else {
                    binding.llBottom.visibility = View.VISIBLE
                }
            }
        }
    }
}
