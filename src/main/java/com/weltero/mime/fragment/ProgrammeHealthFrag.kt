/*
 * Pages through a user's health plans in a pull-to-refresh list and opens a plan detail screen for
 * the tapped plan. initData reads userId and isMy from the arguments. The base list class calls
 * refresh() with its current page, which asks HealthSchemeVm for that page of plans. observer()
 * then hands the returned records to setDate for display.
 */
package com.weltero.mime.fragment

import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.fragment.BaseFragList
import com.weltero.common.arouter.RouteManager
import com.weltero.mime.adapter.HealthAdapter
import com.weltero.mime.databinding.FragSportProgramBinding
import com.weltero.mime.vm.HealthSchemeVm
import com.weltero.network.model.AiProgrammeBean

class ProgrammeHealthFrag : BaseFragList<HealthSchemeVm>() {
    val binding by lazy { FragSportProgramBinding.inflate(layoutInflater) }
    var toUserId = ""
    var isMy = false;
    val mAdapter: HealthAdapter by lazy { HealthAdapter() }

    override fun initView() {
        super.initView()
    }

    override fun initData() {
        super.initData()
        // requireArguments() throws if the fragment has no arguments. A missing "userId" becomes
        // the text "null" through toString, and that text is sent as toUserId.
        toUserId = requireArguments().getString("userId").toString()
        // Defaults to false when the key is absent.
        isMy = requireArguments().getBoolean("isMy",false)
    }

    override fun initAdapter() {
        setRecycleRefresh(binding.mRecycle, binding.mRefresh, true)
        binding.mRecycle.layoutManager = LinearLayoutManager(requireContext())
        binding.mRecycle.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as AiProgrammeBean
            // The shared bundle is cleared so keys from an earlier tap are not carried over.
            bundle.clear()
            // status and id are sent as strings, so the detail screen must read them with
            // getString.
            bundle.putString("status", item.status.toString())
            bundle.putString("planId", item.id.toString())
            RouteManager.goAct("/mine/com/weltero/health/act/HealthPlanDetailAct", bundle)
        }
    }

    override fun refresh() {
        // page is kept by the base list class. This method only forwards it together with the user
        // id.
        mViewModel.findProgrammeList(toUserId, page)
    }

    override fun setViewModel(): HealthSchemeVm {
        return HealthSchemeVm()
    }

    override fun observer() {
        mViewModel.healthProgramData.observe(this) {
            // setDate receives a mutable copy of the current page's records.
            setDate(mAdapter, it.data.records.toMutableList())
        }
    }

    override fun setLayout(): LinearLayout {
        return binding.root
    }
}
