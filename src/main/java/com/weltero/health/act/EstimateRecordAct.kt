/*
 * Shows a pull-to-refresh list of assessment records loaded through PayCancerVm, and sends each
 * row's taps to a follow-up screen. The view model's getEstimateRecord is called from initView and
 * again from every onResume. liveObserver puts each emitted list into the adapter and shows or
 * hides the empty-state view. A tap on a row's upload area checks the record's fields in a fixed
 * order and routes to the first step that is still open.
 */
package com.weltero.health.act

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.weltero.base.act.BaseListAct
import com.weltero.common.arouter.RouteManager
import com.weltero.health.R
import com.weltero.health.adapter.EstimateRecordAdapter
import com.weltero.health.databinding.ActEstimateRecordBinding
import com.weltero.health.vm.PayCancerVm
import com.weltero.network.model.CancerGoodsBean

class EstimateRecordAct : BaseListAct<PayCancerVm>() {
    val binding: ActEstimateRecordBinding by lazy {
        ActEstimateRecordBinding.inflate(layoutInflater)
    }
    override fun setLayout() = binding.run { root }
    override fun initData() {
        super.initData()
    }

    override fun onResume() {
        super.onResume()
        loadData()
    }
    /**
     * Built lazily on first access, which is when initAdapter attaches it to the RecyclerView.
     */
    val mAdapter by lazy { EstimateRecordAdapter() }
    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "评估记录"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        mViewModel.getEstimateRecord()
    }

    override fun initAdapter() {
        setRecycleRefresh(binding.mRecycle, binding.mRefresh)
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        binding.mRecycle.adapter = mAdapter
        // Only taps on these two view ids reach the child click listener below.
        mAdapter.addChildClickViewIds(R.id.llUploadSuccess,R.id.llUpload)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = (adapter.data[position] as CancerGoodsBean)
            when(view.id){
                R.id.llUploadSuccess -> {
                    // The bundle is shared across routes, so it is cleared first to keep extras
                    // from an earlier tap from carrying over.
                    bundle.clear()
                    bundle.putString("orderNo", bean.orderNo)
                    // The whole record goes along as JSON, so the report screen gets every field
                    // of the row.
                    bundle.putString("order", GsonUtils.toJson(bean))
                    RouteManager.goAct("/health/com/weltero/health/act/UserReportAct", bundle)
                }
                R.id.llUpload -> {
                    val esignature = bean.esignature
                    val questionnaireId = bean.questionnaireId
                    val images = bean.images
                    // The checks run in order: esignature, then questionnaireId, then images. The
                    // first empty one picks the route, and the return skips the rest. For example,
                    // with a signature present but no questionnaireId, it routes to AGREE and
                    // never looks at images. If all three are filled, the tap does nothing.
                    if (esignature.isNullOrEmpty()){
                        //去签字
                        bundle.clear()
                        bundle.putString("orderNo", bean.orderNo)
                        RouteManager.goAct("/health/com/weltero/health/act/AGREE", bundle)
                        return@setOnItemChildClickListener
                    }
                    if (questionnaireId.isNullOrEmpty()){
                        //去问卷
                        bundle.clear()
                        bundle.putString("orderNo", bean.orderNo)
                        RouteManager.goAct("/health/com/weltero/health/act/AGREE", bundle)
                        return@setOnItemChildClickListener
                    }
                    // This is the last check, so it needs no return.
                    if (images.isNullOrEmpty()){
                        //去上传检查
                        bundle.clear()
                        bundle.putString("orderNo", bean.orderNo)
                        RouteManager.goAct("/health/com/weltero/health/act/UploadCheckAct", bundle)
                    }
                }
            }
        }
    }

    override fun loadData() {
        mViewModel.getEstimateRecord()
    }

    override fun liveObserver() {
        mViewModel.cancerGoodsBeanObservable.observe(this) {
            val data = it.data
            // A null list leaves the adapter as it is. An empty list shows the empty view and also
            // clears the adapter.
            data?.let {
                if (it.isEmpty()) {
                    binding.viewNone.rlRoot.visibility = View.VISIBLE
                }else {
                    binding.viewNone.rlRoot.visibility = View.GONE
                }
                // toMutableList copies the data, so the adapter owns its own list.
                mAdapter.setNewInstance(data.toMutableList())
            }

        }
    }
}
