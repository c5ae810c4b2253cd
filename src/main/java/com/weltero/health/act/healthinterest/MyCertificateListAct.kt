/*
 * Shows a paged list of the user's certificates. loadData asks the view model for the current
 * page, and liveObserver hands each returned page's records to the adapter through setDate.
 * Tapping an item opens the detail screen and passes the bean under "bean", the key that screen
 * reads.
 */
package com.weltero.health.act.healthinterest

import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.act.BaseListAct
import com.weltero.common.arouter.RouteManager
import com.weltero.health.act.healthinterest.adapter.MyCertificateListAdapter
import com.weltero.health.databinding.ActMyCertificateListBinding
import com.weltero.health.vm.RightsAndinterestsVm
import com.weltero.network.model.HealthEquityBean

class MyCertificateListAct : BaseListAct<RightsAndinterestsVm>() {

	val binding: ActMyCertificateListBinding by lazy {
		ActMyCertificateListBinding.inflate(
			layoutInflater
		)
	}

	private val mAdapter by lazy { MyCertificateListAdapter() }

	override fun setLayout(): RelativeLayout {
		return binding.root
	}

	override fun initView() {
		super.initView()
		statusBar(binding.title.mView)
		binding.title.mTvTitle.text = "会员证书"
		binding.title.mIvBack.setOnClickListener { finish() }
	}

	override fun initAdapter() {
		setRecycleRefresh(
			binding.mRecycle,
			binding.mRefresh,
			true
		)
		binding.mRecycle.layoutManager = LinearLayoutManager(this)
		binding.mRecycle.adapter = mAdapter
		mAdapter.setOnItemClickListener { adapter, _, position ->
			adapter.getItem(position).let { bean ->
				bundle.clear()
				// The cast throws if the adapter item is not a HealthEquityBean.
				bundle.putSerializable("bean",bean as HealthEquityBean)
				RouteManager.goAct(
					"/health/com/weltero/health/act/MyCertificateDetailAct",bundle
				)
			}
		}
	}

	override fun loadData() {
		// page is held by the base list class, which sets it when the list refreshes or loads
		// more.
		mViewModel.getCertList(page)
	}

	override fun liveObserver() {
		mViewModel.cerListLiveData.observe(this) {
			setDate(mAdapter,it.data.records)
		}
	}

}
