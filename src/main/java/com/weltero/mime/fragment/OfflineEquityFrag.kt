package com.weltero.mime.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.arouter.RouteManager
import com.weltero.mime.adapter.OfflineEquityAdapter
import com.weltero.mime.databinding.FragOnlineEquityBinding
import com.weltero.mime.vm.EquityStatementVm
import com.weltero.network.model.InterestServiceListBean
import com.weltero.network.model.ProgrammeBean

class OfflineEquityFrag : BaseVmFrag<EquityStatementVm>() {

	val binding by lazy { FragOnlineEquityBinding.inflate(layoutInflater) }

	override fun setLayout() = binding.root

	override fun setViewModel() = EquityStatementVm()

	private var userId: String? = null

	private val mAdapter by lazy { OfflineEquityAdapter() }

	override fun initView() {
		super.initView()
		// The adapter is attached before the request is sent, so the observer always has an
		// adapter to fill.
		initAdapter()
		mViewModel.userInterestList()
	}

	override fun initData() {
		super.initData()
		userId = arguments?.getString("userId")
	}

	private fun initAdapter() {
		binding.mRecycle.adapter = mAdapter
		binding.mRecycle.layoutManager = LinearLayoutManager(requireActivity())
		mAdapter.setOnItemClickListener { adapter, view, position ->
			val bean: ProgrammeBean = adapter.getItem(position) as ProgrammeBean
			// bundle is reused by every click, so it is cleared first. The target screen gets both
			// the id and the whole bean.
			bundle.clear()
			bundle.apply {
				putString("id", bean.id)
				putSerializable("bean", bean)
			}
			RouteManager.goAct("/mine/com/weltero/health/act/ProgeammeDetailAct", bundle)
		}
	}

	override fun observer() {
		mViewModel.interestCodeListLive.observe(this) {
			// Shows the otherProd part of the interest list.
			mAdapter.setNewInstance((it.data as InterestServiceListBean).otherProd)
		}
	}
}
