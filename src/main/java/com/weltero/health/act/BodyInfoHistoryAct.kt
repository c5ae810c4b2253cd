/*
 * Shows a paged list of body info records for the user id passed in the intent, filtered by a
 * chosen year and month and sorted by upload date or test date. Every load goes through loadData,
 * which hands page, year, month and userId to BodyManagerVm; results come back on bodyListLive and
 * are passed to setDate. toManage switches between browse mode and a manage mode where rows can be
 * selected for editing or deleting through the adapter's selIds map. After a delete, deleteLive
 * either reloads from page 1 or removes the selected rows in place, and a BodyEvent also reloads
 * from page 1.
 */
package com.weltero.health.act

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.weltero.base.act.BaseListAct
import com.weltero.common.TimeSelect
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.BodyEvent
import com.weltero.common.recycleUtils.RecycleItem
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.adapter.BodyInfoHistory
import com.weltero.health.databinding.ActBodyInfoHistoryBinding
import com.weltero.health.vm.BodyManagerVm
import com.weltero.network.model.BodyInfo
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BodyInfoHistoryAct : BaseListAct<BodyManagerVm>() {

    val binding by lazy { ActBodyInfoHistoryBinding.inflate(layoutInflater) }
    private val mAdapter by lazy { BodyInfoHistory() }
    var userId: String? = null
    /**
     * Both stay empty until a month is picked and are sent to bodyInfoList as they are.
     */
    var year: String = ""
    var month: String = ""
    private val timeSelect by lazy {
        TimeSelect(this) {
            val time = binding.tvAll.text.toString()
            // The picker uses the "yyyy-MM" format, so after splitting on "-", index 0 is the year
            // and index 1 is the month.
            val split = time.split("-")
            year = split[0]
            month = split[1]
            // The page goes back to 1 so the new filter starts from the first page and does not
            // continue the old paging.
            page = 1
            loadData()
        }.apply {
            showYear = true
            showMonth = true
            showDay = false
            showHour = false
            showMin = false
            showSec = false
        }
    }

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initView() {
        userId = intent.getStringExtra("userId")
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener { finish() }
        binding.title.mTvTitle.text = "历史数据"
        binding.title.mTvRight.apply {
            text = "退出管理"
            setTextColor(resources.getColor(R.color.col_8D0))
            setOnClickListener {
                toManage(false)
            }
        }
        binding.tvAll.setOnClickListener {
            timeSelect.selectTimeWithYearMonth(it, "yyyy-MM")
        }
        binding.tvUploadDate.setOnClickListener {
            // orderSort 1 sorts by upload date and 2 by test date, and the two icons swap to show
            // which sort is active.
            mViewModel.orderSort = 1
            binding.ivUpload.setImageResource(R.mipmap.paixu_2)
            binding.ivTestDate.setImageResource(R.mipmap.paixu)
            page = 1
            loadData()
        }
        binding.tvTestDate.setOnClickListener {
            mViewModel.orderSort = 2
            binding.ivUpload.setImageResource(R.mipmap.paixu)
            binding.ivTestDate.setImageResource(R.mipmap.paixu_2)
            page = 1
            loadData()
        }
        binding.mTvManage.setOnClickListener {
            toManage(true)
        }
        binding.tvChange.setOnClickListener {
            // Editing needs exactly one selected row. The map's value is used as a position into
            // the adapter data.
            if (mAdapter.selIds.size == 1) {
                val pos = mAdapter.selIds.values.iterator().next()
                val bodyInfo = mAdapter.data[pos]
                bodyInfo.isChange = true
                // bundle is shared by every navigation here, so it is cleared first to keep extras
                // from an earlier screen out of this one.
                bundle.clear()
                bundle.putSerializable("bean", bodyInfo)
                RouteManager.goAct("/health/com/weltero/health/act/BodyInfoShowOrAddAct", bundle)
                toManage(false)
            } else {
                CommonToastUtils.showToast("只能选中一个进行修改")
            }
        }
        binding.mDelete.setOnClickListener {
            if (mAdapter.selIds.isEmpty()) {
                CommonToastUtils.showToast("请选中需要删除的条目")
            } else {
                deleteDialog.show()
            }
        }
        binding.mAddData.setOnClickListener {
            bundle.clear()
            bundle.putString("userId",userId)
            RouteManager.goAct("/health/com/weltero/health/act/BodyInfoShowOrAddAct", bundle)
        }
        super.initView()

    }

    override fun deleteData() {
        // The selected keys become a comma-separated id string, so keys 4 and 9 are sent as "4,9".
        val ids = mAdapter.selIds.keys.toIntArray().joinToString(",")
        mViewModel.deleteBodyInfo(ids)
    }

    fun toManage(isManager: Boolean) {
        mAdapter.isSelect = isManager
        // A full refresh is needed because every row has to redraw for the new selection mode.
        mAdapter.notifyDataSetChanged()
        // Manage mode hides the manage and add buttons, shows delete, change and the title's exit
        // button, and browse mode reverses all five.
        if (isManager) {
            binding.mTvManage.visibility = View.GONE
            binding.mDelete.visibility = View.VISIBLE
            binding.mAddData.visibility = View.GONE
            binding.tvChange.visibility = View.VISIBLE
            binding.title.mTvRight.visibility = View.VISIBLE
        } else {
            binding.mTvManage.visibility = View.VISIBLE
            binding.mDelete.visibility = View.GONE
            binding.mAddData.visibility = View.VISIBLE
            binding.tvChange.visibility = View.GONE
            binding.title.mTvRight.visibility = View.GONE
        }
    }

    override fun initAdapter() {
        setRecycleRefresh(binding.mRecycle, binding.mRefresh)
        binding.mRecycle.setAdapter(mAdapter)
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        RecycleItem(this, 0, 1).setSpace(1, 1)
        binding.mRecycle.addItemDecoration(RecycleItem(this, ConvertUtils.dp2px(18f)))
        mAdapter.addChildClickViewIds(R.id.mDetail)
        // Tapping the detail view opens the record without the isChange flag that the edit path
        // sets.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val bodyInfo = adapter.getItem(position) as BodyInfo
            bundle.clear()
            bundle.putSerializable("bean", bodyInfo)
            RouteManager.goAct("/health/com/weltero/health/act/BodyInfoShowOrAddAct", bundle)
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (mAdapter.isSelect) {
                val bodyInfo = adapter.getItem(position) as BodyInfo
                bodyInfo.isSelect = !bodyInfo.isSelect
                adapter.notifyItemChanged(position)
            }
        }
    }

    override fun loadData() {
        mViewModel.bodyInfoList(page, year, month, userId)
    }

    override fun liveObserver() {
        mViewModel.bodyListLive.observe(this, { body ->
            binding.tvNumAll.text = "共${body.data.total}条"
            setDate(mAdapter, body.data.records)
        })
        mViewModel.deleteLive.observe(this, { body ->
            CommonToastUtils.showSucceedToast("删除成功")
            // If every loaded row was deleted, the list is reloaded from page 1 and manage mode
            // ends. Otherwise the rows are removed locally and manage mode stays on.
            if (mAdapter.selIds.size == mAdapter.data.size) {
                page = 1
                loadData()
                toManage(false)
            } else {
                // remove from the highest position down so earlier removals don't shift later ones
                val iterator = mAdapter.selIds.values.sortedDescending().iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    mAdapter.removeAt(next)
                }
                // A full refresh after all removals keeps row positions in step with the adapter
                // data.
                mAdapter.notifyDataSetChanged()
            }
        })
    }

    /**
     * This runs on the main thread for each BodyEvent and restarts the list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun bodyInfo(bean: BodyEvent) {
        page = 1
        loadData()
    }
}
