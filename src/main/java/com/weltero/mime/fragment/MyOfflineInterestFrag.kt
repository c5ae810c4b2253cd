/*
 * Shows the offline items (otherProd) of the user's interest service list and reloads them each
 * time the fragment resumes and whenever a TongueDiagnosisExchangeListEvent is delivered on the
 * main thread. Both triggers go through refresh, which asks MyInterestVm for the list. The
 * interestCodeListLive observer then replaces the adapter contents. Tapping a row opens the tongue
 * diagnosis exchange list for that product in offline mode.
 */
package com.weltero.mime.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.fragment.BaseFragList
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.TongueDiagnosisExchangeListEvent
import com.weltero.common.recycleUtils.RecycleItem
import com.weltero.mime.adapter.MineOfflineInterestAdapter
import com.weltero.mime.databinding.FragMyInterestBinding
import com.weltero.mime.vm.MyInterestVm
import com.weltero.network.model.InterestServiceListBean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyOfflineInterestFrag : BaseFragList<MyInterestVm>() {

	private val binding by lazy { FragMyInterestBinding.inflate(layoutInflater) }

	override fun setLayout() = binding.root

	override fun setViewModel() = MyInterestVm()

	override fun onResume() {
		super.onResume()
		// Runs on every resume, not only on first show, so the list is fetched again each time the
		// fragment returns to the foreground.
		refresh()
	}

	private val adapter by lazy { MineOfflineInterestAdapter() }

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
		adapter.setOnItemClickListener { adapter, view, position ->
			val prod = adapter.data[position] as InterestServiceListBean.OtherServiceProd
			// The shared bundle is emptied so that no keys from an earlier tap are carried into
			// this route; goodsId is sent under the "codeType" key.
			bundle.clear()
			bundle.putInt("codeType", prod.goodsId)
			bundle.putString("name", prod.name)
			bundle.putBoolean("isOffline", true)
			RouteManager.goAct(
				"/mine/com/weltero/health/act/TongueDiagnosisExchangeListAct",
				bundle
			)
		}
	}

	override fun refresh() = mViewModel.userInterestList()

	override fun observer() {
		mViewModel.interestCodeListLive.observe(this) {
			// setNewInstance swaps in the whole otherProd list on each emission rather than
			// appending a page.
			adapter.setNewInstance((it.data as InterestServiceListBean).otherProd)
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun tongueDiagnosisExchangeRefreshList(event: TongueDiagnosisExchangeListEvent) {
		// Resets the page counter to 1, then reloads through the same path as onResume.
		page = 1
		refresh()
	}
}
