/*
 * Lists disease evaluation records in a RecyclerView that can be refreshed, and opens the report
 * detail when a row is tapped. BaseListAct drives paging: loadData asks the view model for the
 * current page, diseaseListLiveData delivers the response, and its records go to setDate together
 * with the adapter. A tap reuses the shared bundle to carry the record id to the detail screen.
 */
package com.weltero.health.act.professionalplan

import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.weltero.base.act.BaseListAct
import com.weltero.common.arouter.RouteManager
import com.weltero.common.recycleUtils.RecycleItem
import com.weltero.health.act.professionalplan.adapter.DiseaseRecordAdapter
import com.weltero.health.databinding.ActDiseaseRecordsBinding
import com.weltero.health.vm.ZhiHuiPlanVm
import com.weltero.network.model.DiseaseBean
import android.widget.LinearLayout

class DiseaseListAct : BaseListAct<ZhiHuiPlanVm>() {

    private val binding by lazy { ActDiseaseRecordsBinding.inflate(layoutInflater) }
    override fun setLayout(): LinearLayout = binding.root
    var mAdapter: DiseaseRecordAdapter = DiseaseRecordAdapter()

    override fun initAdapter() {
        setRecycleRefresh(binding.mRecycle, binding.mRefresh)
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        binding.mRecycle.adapter = mAdapter
        // The spacing is given in dp and converted to pixels, so 18f dp becomes 54 px on a screen
        // with a density of 3.0.
        binding.mRecycle.addItemDecoration(RecycleItem(this, ConvertUtils.dp2px(18f)))
        mAdapter?.setEmptyView(getNoneView())
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            val data = item as DiseaseBean
            // The bundle is cleared so that extras from earlier navigation are not passed on; the
            // key "id" matches the getLongExtra read in DiseaseReportDetailAct.
            bundle.clear()
            bundle.putLong("id", data.id)
            RouteManager.goAct("/health/com/weltero/health/act/professionalplan/DiseaseReportDetailAct", bundle)
        }
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text="评估记录"
        binding.title.mIvBack.setOnClickListener { finish() }

    }

    override fun loadData() {
        mViewModel.getDiseaseRecord(page)
    }

    override fun liveObserver() {
        mViewModel.diseaseListLiveData.observe(this) {
            mAdapter?.let { adapter -> setDate(adapter, it.data.records) }
        }
    }
}
