/*
 * Shows a user's online benefit services in a four-column grid and opens an exchange list screen
 * for the tapped service. initView attaches the adapter and then asks EquityStatementVm for the
 * list. observer() receives the result through interestCodeListLive and puts its serviceProd items
 * into the adapter.
 */
package com.weltero.mime.fragment

import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.arouter.RouteManager
import com.weltero.health.weight.GridDividerItemDecoration
import com.weltero.mime.adapter.OnlineEquityAdapter
import com.weltero.mime.databinding.FragOnlineEquityBinding
import com.weltero.mime.vm.EquityStatementVm
import com.weltero.network.model.InterestServiceListBean

class OnlineEquityFrag : BaseVmFrag<EquityStatementVm>() {

    /**
     * Inflated on first access, so setLayout() and initAdapter() share one view tree.
     */
    val binding by lazy { FragOnlineEquityBinding.inflate(layoutInflater) }
    private val mAdapter by lazy { OnlineEquityAdapter() }

    private var userId: String? = null

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun setViewModel(): EquityStatementVm {
        return EquityStatementVm()
    }

    override fun initView() {
        super.initView()
        initAdapter()
        // The request is sent after the adapter is attached, so the list that observer() passes to
        // mAdapter has a RecyclerView to show it.
        mViewModel.userInterestList()

    }

    override fun initData() {
        super.initData()
        userId = arguments?.getString("userId")
    }

    private fun initAdapter() {
        binding.mRecycle.adapter = mAdapter
        // Four items per row.
        val layoutManager = GridLayoutManager(requireActivity(), 4)
        val itemDecoration = GridDividerItemDecoration(20, 2)
        binding.mRecycle.addItemDecoration(itemDecoration)//设置分隔线
        binding.mRecycle.layoutManager = layoutManager
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as InterestServiceListBean.ServiceProd
            // The inherited bundle is reused on every tap, so it is cleared first to drop keys
            // left by an earlier navigation.
            bundle.clear()
            bundle.putInt("codeType", item.codeType)
            bundle.putBoolean("isOffline", false)
            RouteManager.goAct("/mine/com/weltero/health/act/TongueDiagnosisExchangeListAct", bundle)
        }
    }


    override fun observer() {
        mViewModel.interestCodeListLive.observe(this) {
            // setNewInstance replaces the whole list on each emission instead of appending to it.
            mAdapter.setNewInstance(it.data.serviceProd)
        }
    }
}
