/*
 * Shows the points transaction history with pull-to-refresh and load-more. refresh signs in for
 * the day and fetches the current page, while loadMore bumps page and fetches the next one. The
 * scoreLive observer copies the records into NewScroeAdapter and then decides whether more pages
 * remain. daySignLiveData passes the balance up to the host ScoreAct.
 */
package com.weltero.mime.fragment

import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.fragment.BaseFragList
import com.weltero.mime.act.ScoreAct
import com.weltero.mime.adapter.NewScroeAdapter
import com.weltero.mime.databinding.FrageScoreDetailBinding
import com.weltero.mime.vm.ScoreDetailVm
import com.weltero.network.model.ScoreBean

/**
 * @description: 积分明细
 */
class ScoreDetailFrag : BaseFragList<ScoreDetailVm>() {
    val binding by lazy { FrageScoreDetailBinding.inflate(layoutInflater) }
    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun setViewModel(): ScoreDetailVm {
        return ScoreDetailVm()
    }

    override fun observer() {
        mViewModel.scoreLive.observe(this) {

            // The records are copied one by one into a new mutable list for setDate.
            val list = mutableListOf<ScoreBean.Records>()
            for (bean in it.data.records) {
                list.add(bean)
            }
            setDate(mAdapter, list)
            isEnableLoadMore(it.data)
        }
        // The cast throws if the host activity is not a ScoreAct, so this fragment only works
        // inside ScoreAct.
        mViewModel.daySignLiveData.observe(this) {
            // 接口签到并且获取总积分
            (activity as ScoreAct).setAllScore(it.data.balance.toString())
        }
    }

    override fun initView() {
        super.initView()
        binding.mRefresh.setOnLoadMoreListener { loadMore() }
    }


    // 积分明细
    private val mAdapter by lazy { NewScroeAdapter() }

    override fun initAdapter() {
        setRecycleRefresh(binding.mRecycle, binding.mRefresh, true)
        binding.mRecycle.adapter = mAdapter
        binding.mRecycle.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun refresh() {
        // Every refresh calls daySign again before reloading the list, so the balance is refetched
        // each time.
        mViewModel.daySign()
        mViewModel.findIntegralTransList(page)
    }

    // 加载更多
    private fun loadMore() {
        // page is incremented before the request, so from page 1 a load-more asks for page 2.
        page++
        mViewModel.findIntegralTransList(page)
    }

    // 判断是否可以加载更多
    private fun isEnableLoadMore(integralBean: ScoreBean) {
        // The load-more spinner is stopped only while one is running, which happens after
        // loadMore.
        if (binding.mRefresh.isLoading) {
            binding.mRefresh.finishLoadMore()
        }
        // This is an exact size check: with total 25, showing 25 items turns load-more off, while
        // showing 20 keeps it on.
        if (mAdapter.data.size == integralBean.total) {
            binding.mRefresh.setEnableLoadMore(false)
        } else {
            binding.mRefresh.setEnableLoadMore(true)
        }
    }
}
