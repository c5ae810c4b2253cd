/*
 * Shows the online service items (serviceProd) of the user's interest list, using the same
 * MyInterestVm request as the offline tab. The list is reloaded on every resume and whenever a
 * TongueDiagnosisExchangeListEvent arrives on the main thread. Only the tvGoSee child view inside
 * a row reacts to taps, and it opens the exchange list screen with the item's codeType in online
 * mode. Results reach the adapter through setDate from the base list class, not by a direct
 * replace.
 */
package com.weltero.mime.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.fragment.BaseFragList
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.TongueDiagnosisExchangeListEvent
import com.weltero.common.recycleUtils.RecycleItem
import com.weltero.mime.R
import com.weltero.mime.adapter.MineInterestAdapter
import com.weltero.mime.databinding.FragMyInterestBinding
import com.weltero.mime.vm.MyInterestVm
import com.weltero.network.model.InterestServiceListBean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyOnlineInterestFrag : BaseFragList<MyInterestVm>() {

	private val binding by lazy { FragMyInterestBinding.inflate(layoutInflater) }

	override fun setLayout() = binding.root

	override fun setViewModel() = MyInterestVm()

	override fun onResume() {
		super.onResume()
		refresh()
	}

	private val adapter by lazy { MineInterestAdapter() }
	private var userId = ""


	override fun initAdapter() {
		setRecycleRefresh(binding.rvIntegralList, binding.mRefresh, false)
		binding.rvIntegralList.addItemDecoration(
			RecycleItem(
				requireActivity(),
				0
			)
		)
		binding.rvIntegralList.layoutManager = LinearLayoutManager(requireActivity())
		adapter.setEmptyView(getNoneView(binding.rvIntegralList))
		binding.rvIntegralList.adapter = adapter

		// Child clicks are reported only for ids registered here, so the when below sees tvGoSee
		// alone.
		adapter.addChildClickViewIds(R.id.tvGoSee)

		adapter.setOnItemChildClickListener { adapter, view, position ->
			val prod = adapter.data[position] as InterestServiceListBean.ServiceProd
			when (view.id) {
				R.id.tvGoSee -> {
					bundle.clear()
					// Unlike the offline tab, only codeType and isOffline false are passed, with
					// no name.
					bundle.putInt("codeType", prod.codeType)
					bundle.putBoolean("isOffline", false)
					RouteManager.goAct(
						"/mine/com/weltero/health/act/TongueDiagnosisExchangeListAct",
						bundle
					)
				}
			}
		}
	}

	override fun refresh() = mViewModel.userInterestList()

	override fun observer() {
		mViewModel.interestCodeListLive.observe(this) {
			// The data goes through the base class's setDate along with the adapter instead of
			// being set on the adapter directly.
			setDate(adapter, (it.data as InterestServiceListBean).serviceProd)
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun tongueDiagnosisExchangeRefreshList(event: TongueDiagnosisExchangeListEvent) {
		// Resets the page counter to 1 before reloading.
		page = 1
		refresh()
	}
}
