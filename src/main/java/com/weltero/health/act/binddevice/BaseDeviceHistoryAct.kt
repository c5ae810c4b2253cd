/*
 * Lists a device's history records for a date picked through TimeSelect and supports deleting
 * several records at once in a manage mode. isManage is true for normal browsing and false while
 * rows can be ticked. Ticked beans are collected in mDeleteData, and deleteData sends their ids to
 * the view model. The two LiveData observers keep the adapter, mDeleteData and the bottom bar
 * consistent after each refresh or delete. Subclasses provide mAdapter and the query in loadData.
 */
package com.weltero.health.act.binddevice

import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.act.BaseListAct
import com.weltero.common.TimeSelect
import com.weltero.common.event.TZhongDataManageEvent
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.adapter.binddevice.BindDeviceHistoryAdapter
import com.weltero.health.databinding.ActBindDeviceHistoryBinding
import com.weltero.health.vm.HistoryDeviceVm
import com.weltero.network.model.BindDevHistoryBean
import org.greenrobot.eventbus.EventBus

open class BaseDeviceHistoryAct<V : HistoryDeviceVm> : BaseListAct<V>() {

    val binding: ActBindDeviceHistoryBinding by lazy {
        ActBindDeviceHistoryBinding.inflate(layoutInflater)
    }
    /**
     * Set from the TimeSelect callback, then used by the subclass query.
     */
    var date = ""   //查询日期
    var mAdapter: BindDeviceHistoryAdapter? = null
    var isManage = true //true 表示未进入管理状态
    /**
     * Holds the same bean instances as the adapter, so removeAll on adapter.data matches them and
     * resetting their isSelect flags updates the rows.
     */
    private var mDeleteData = mutableListOf<BindDevHistoryBean>() //要删除的数据

    /**
     * Built on first use. Each picked date is stored in date and the list is reloaded.
     */
    private val timeSelect: TimeSelect by lazy {
        TimeSelect(this) {
            date = it
            loadData()
        }
    }

    override fun setLayout(): RelativeLayout {
        return binding.root
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener { finish() }

        //时间戳选择
        timeSelect.startDate.set(1922, 0, 1)
        binding.tvSelectTime.setOnClickListener {
            timeSelect.selectTime(it)
        }

        //单选
        mAdapter?.setOnItemClickListener { adapter, _, position ->
            //管理状态才进入可选状态
            if (!isManage) {
                val item = adapter.data[position] as BindDevHistoryBean
                item.isSelect = !item.isSelect
                mAdapter?.notifyItemChanged(position)
                if (item.isSelect) {
                    mDeleteData.add(item)
                } else {
                    mDeleteData.remove(item)
                }
            }
        }
        //管理状态改变
        binding.mTvManage.setOnClickListener {
            // Leaving manage mode unticks every pending bean and empties mDeleteData, so a later
            // delete cannot send ids that are no longer ticked.
            isManage = !isManage
            if (isManage) {
                binding.mTvManage.text = "管理"
                binding.mTvManage.setBackgroundResource(R.drawable.selector_change)
                binding.mTvManage.setTextColor(ContextCompat.getColor(this, R.color.white))
                mAdapter?.isSelect = false
                binding.mDelete.visibility = View.GONE
                if (mDeleteData.isNotEmpty()) {
                    mDeleteData.forEach { it.isSelect = false }
                    mDeleteData.clear()
                }
            } else {
                binding.mTvManage.text = "退出管理"
                binding.mTvManage.setBackgroundResource(R.drawable.shape_gray_click)
                binding.mTvManage.setTextColor(ContextCompat.getColor(this, R.color.col_8D0))
                mAdapter?.isSelect = true
                binding.mDelete.visibility = View.VISIBLE
            }
            // A full refresh is needed because every row's checkbox depends on adapter.isSelect.
            mAdapter?.notifyDataSetChanged()
        }
        //删除
        binding.mDelete.setOnClickListener {
            // With nothing ticked, the user sees a toast and no confirm dialog opens.
            if (mDeleteData.isEmpty()) {
                CommonToastUtils.showLoserToast("请勾选数据")
                return@setOnClickListener
            }
            deleteDialog.show()
        }
    }

    /**
     * Joins the ids with a trailing comma, so ids 7 and 9 give "7,9,", and passes the string
     * unchanged to the view model.
     */
    override fun deleteData() {
        val sb = StringBuilder()
        mDeleteData.forEach {
            sb.append("${it.id},")
        }
        mViewModel.deleteDevicesDatas(sb.toString())
    }

    override fun liveObserver() {
        mViewModel.bindOk.observe(this) { body ->
            mAdapter?.let { adapter ->
                body.data?.let { data ->
                    setDate(adapter, data.records)
                    // Drops ticked beans whose instance is no longer in the adapter after the
                    // refresh, compared by reference, so a delete only sends rows still shown.
                    mDeleteData.removeAll { item -> adapter.data.none { it === item } }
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
            mAdapter?.let { adapter ->
                adapter.data.removeAll(mDeleteData)
                adapter.notifyDataSetChanged()
                mDeleteData.clear()
                // When the last row is gone, manage mode is reset to its starting state and the
                // list is queried again.
                if (adapter.data.isEmpty()) {
                    binding.llBottom.visibility = View.GONE
                    binding.mTvManage.text = "管理"
                    binding.mTvManage.setBackgroundResource(R.drawable.selector_change)
                    binding.mTvManage.setTextColor(ContextCompat.getColor(this, R.color.white))
                    adapter.isSelect = false
                    isManage = true
                    binding.mDelete.visibility = View.GONE
                    loadData()
                } else {
                    binding.llBottom.visibility = View.VISIBLE
                }
            }

        }
    }

    override fun initAdapter() {
        setRecycleRefresh(binding.mRecycle, binding.mRefresh, true)
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        binding.mRecycle.adapter = mAdapter
    }

    /**
     * This is empty here. Subclasses override it to query for the current date.
     */
    override fun loadData() {
    }
}
