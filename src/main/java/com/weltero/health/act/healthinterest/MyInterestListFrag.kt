/*
 * Shows a pull-to-refresh list of health equity records for one status, which is passed in through
 * the fragment's arguments, and opens recharge, detail or balance screens when parts of a row are
 * tapped. initData reads the status. refresh, which runs on every onResume, asks the view model
 * for the current page with that status. The list observer fills the adapter, fills shared fields
 * in Const and reports them to the host activity, which must be MyInterestListAct. A second
 * observer opens a web view once the view model returns a token.
 */
package com.weltero.health.act.healthinterest

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weltero.base.fragment.BaseFragList
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.common.arouter.RouteManager
import com.weltero.health.R
import com.weltero.health.act.healthinterest.adapter.MyInterestListAdapter
import com.weltero.health.databinding.FragMyInterestListBinding
import com.weltero.health.vm.RightsAndinterestsVm
import com.weltero.network.model.HealthEquityBean

class MyInterestListFrag : BaseFragList<RightsAndinterestsVm>() {
    private val mAdapter by lazy { MyInterestListAdapter() }
    val binding: FragMyInterestListBinding by lazy { FragMyInterestListBinding.inflate(layoutInflater) }
    override fun setLayout(): RelativeLayout = binding.root
    override fun setViewModel(): RightsAndinterestsVm = RightsAndinterestsVm()
    override fun initView() {
        super.initView()
        setonClick()
    }

    /**
     * Both buy buttons open the same introduction screen and pass the stored user id, read as a
     * long and sent as a string.
     */
    private fun setonClick() {
        binding.mBuyOne.setOnClickListener {
            // bundle is shared by every navigation in this fragment, so it is cleared first to
            // keep extras from an earlier tap out of this route.
            bundle.clear()
            bundle.putString("userId", MMkvHelper.getLong("user_id").toString())
            RouteManager.goAct(
                "/health/com/weltero/health/act/RightsAndInterestsIntroduceAct",
                bundle
            )
        }
        binding.mBuyTwo.setOnClickListener {
            bundle.clear()
            bundle.putString("userId", MMkvHelper.getLong("user_id").toString())
            RouteManager.goAct(
                "/health/com/weltero/health/act/RightsAndInterestsIntroduceAct",
                bundle
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Requests the list again each time the fragment comes back to the foreground, not only on
        // first display.
        refresh()

    }

    override fun initAdapter() {
        setRecycleRefresh(binding.mRecycle, binding.mRefresh, true)
        val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        decoration.setDrawable(resources.getDrawable(R.drawable.shape_item_decoration, null))
        binding.mRecycle.addItemDecoration(decoration)
        binding.mRecycle.layoutManager = LinearLayoutManager(requireContext())
        binding.mRecycle.adapter = mAdapter
        // The empty view starts as GONE, as set in getNoneView.
        mAdapter.setEmptyView(getNoneView(binding.mRecycle))
        mAdapter.addChildClickViewIds(R.id.tvRecharge, R.id.rlRoot, R.id.tvDetailsBtn)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as HealthEquityBean
            when (view.id) {
                R.id.tvRecharge -> {
                    // A recharge tap is ignored only when equityOneUrl is empty, equityTwoUrl is
                    // set and status is 3 or 4. For example, that URL pair with status 4 does
                    // nothing, but the same pair with status 2 opens recharge with the record's
                    // idCard.
                    if (TextUtils.isEmpty(bean.equityOneUrl) && !TextUtils.isEmpty(bean.equityTwoUrl)) {
                        if (bean.status == 3 || bean.status == 4) {
                            return@setOnItemChildClickListener
                        }
                    }
                    bundle.clear()
                    bundle.putString("idCard", bean.idCard)
                    RouteManager.goAct(
                        "/health/com/weltero/health/act/RechargeAct",
                        bundle
                    )

                }
                R.id.rlRoot -> {
                    bundle.clear()
                    bundle.putSerializable("bean", bean)
                    RouteManager.goAct(
                        "/health/com/weltero/health/act/MyInterestDetailAct",
                        bundle
                    )
                }
                R.id.tvDetailsBtn -> {
                    bundle.clear()
                    bundle.putSerializable("bean", bean)
                    RouteManager.goAct(
                        "/health/com/weltero/health/act/BalanceDetailsAct",
                        bundle
                    )

                }
            }
        }
    }

    private var status = 0
    override fun initData() {
        super.initData()
        // The default is 0 when the key is missing. The !! throws if arguments is null, and
        // newInstance always sets them.
        status = arguments?.getInt("status", 0)!!
    }

    override fun refresh() {
        mViewModel.getHealthEquityList(status, page)
    }

    override fun observer() {
        mViewModel.healthEquityListLiveData.observe(this, Observer {
            // In the status-4 list, every record is stamped with status 4, which the recharge
            // guard above then sees.
            for (bean in it.data.records) {
                if (status == 4) bean.status = status
            }
            // This cast throws if the fragment is hosted by any other activity.
            val act = requireActivity() as MyInterestListAct
            setDate(mAdapter, it.data.records)
            // The hint is shown only when this page is empty and no earlier load stored a count.
            // QUANYI_SIZE is written only while it is 0, so the first non-empty load fixes it: a
            // first load of 3 records stores 3, and a later load of 5 leaves it at 3.
            if (it.data.records.size <= 0 && Const.QUANYI_SIZE <= 0) {
                act.hideHint(false)
            } else {
                if (Const.QUANYI_SIZE == 0) Const.QUANYI_SIZE = it.data.records.size
                if (TextUtils.isEmpty(Const.myEquityUrl) && it.data.records.size > 0) {
                    Const.myEquityUrl = it.data.records[0].myEquityUrl
                }
                if (TextUtils.isEmpty(Const.videoDoctorWx) && it.data.records.size > 0)
                    Const.videoDoctorWx = it.data.records[0].videoDoctorWx
                // Only the list with status -1 updates the activity's video doctor area.
                if (status == -1)
                    act.updateVideoDoctor(Const.myEquityUrl, it.data.records.size)
                act.hideHint(true)
            }
            // The listener is bound again on each emission and captures that emission's records.
            // It requests a token for the first record's idCard.
            binding.llWxProm.setOnClickListener { _ ->
                if (it.data.records.size > 0) {
                    mViewModel.equityGetToken(it.data.records[0].idCard, 0)
                }
            }
            act.updateVipStatus(Const.QUANYI_SIZE)
        })
        mViewModel.actEquitData.observe(this, Observer {
            bundle.clear()
            bundle.putString("title", "视频医生")
            bundle.putBoolean("isShowTitle", true)
            bundle.putBoolean("isShowTitleRight", false)
            bundle.putBoolean("quit", true)
            // The token is appended as a query parameter to the stored video doctor link.
            bundle.putString("web_site_url", Const.videoDoctorWx + "&token=" + it.data.token)
            RouteManager.goAct(
                "/base/com/weltero/base/act/BaseTenCentWebViewActivity",
                bundle
            )
        })
    }

    override fun getNoneView(view: RecyclerView): View {
        val noneView = LayoutInflater.from(requireContext())
            .inflate(R.layout.view_none_data, view, false)
        noneView.visibility = View.GONE
        noneView.findViewById<TextView>(R.id.tv_hint).text = "暂无权益"
        return noneView
    }

    companion object {
        /**
         * Stores the status under "status", the key that initData reads.
         */
        fun newInstance(status: Int): MyInterestListFrag {
            return MyInterestListFrag().apply {
                arguments = Bundle().apply {
                    putInt("status", status)
                }
            }
        }
    }
}
