/*
 * Lists the user's offline interest products (otherProd) and opens the exchange list screen in
 * offline mode when a row is tapped. The list is requested once, in initView, right after the
 * adapter is attached. There is no reload on resume and no event subscription, unlike the interest
 * tabs. The observer replaces the adapter contents with each emitted result.
 */
package com.weltero.mime.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.arouter.RouteManager
import com.weltero.mime.adapter.OfflineEquityAdapter
import com.weltero.mime.databinding.FragOnlineEquityBinding
import com.weltero.mime.vm.EquityStatementVm
import com.weltero.network.model.InterestServiceListBean

class OfflineEquityFrag : BaseVmFrag<EquityStatementVm>() {

	val binding by lazy { FragOnlineEquityBinding.inflate(layoutInflater) }

	override fun setLayout() = binding.root

	override fun setViewModel() = EquityStatementVm()

	private var userId: String? = null

	private val mAdapter by lazy { OfflineEquityAdapter() }

	override fun initView() {
		super.initView()
		initAdapter()
		// A single load per view creation; later changes show only when the view is rebuilt.
		mViewModel.userInterestList()
	}

	override fun initData() {
		super.initData()
		// Null when the fragment was created without arguments or without a "userId" entry.
		userId = arguments?.getString("userId")
	}

	private fun initAdapter() {
		binding.mRecycle.adapter = mAdapter
		binding.mRecycle.layoutManager = LinearLayoutManager(requireActivity())
		mAdapter.setOnItemClickListener { adapter, view, position ->
			val bean = adapter.getItem(position) as InterestServiceListBean.OtherServiceProd
			// bundle is reused by every click, so it is cleared first. The goodsId goes under the
			// "codeType" key, with the name, and isOffline true marks the offline list.
			bundle.clear()
			bundle.apply {
				putInt("codeType", bean.goodsId)
				putString("name", bean.name)
				putBoolean("isOffline", true)
			}
			RouteManager.goAct("/mine/com/weltero/health/act/TongueDiagnosisExchangeListAct", bundle)
		}
	}

	override fun observer() {
		mViewModel.interestCodeListLive.observe(this) {
			// Each emission replaces the whole list with otherProd.
			mAdapter.setNewInstance((it.data as InterestServiceListBean).otherProd)
		}
	}
}
