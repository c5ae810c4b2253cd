/*
 * Lists the user's feedback records page by page, using the refresh and paging set up by
 * BaseListAct. Each row has a delete button and a tappable content area. Tapping content opens the
 * detail screen with the bean in a bundle. Deleting calls the view model, and when its delete
 * result arrives the remembered row is removed locally.
 */
package com.weltero.mime.act

import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.act.BaseListAct
import com.weltero.common.arouter.RouteManager
import com.weltero.mime.R
import com.weltero.mime.adapter.FeedBackAdapter
import com.weltero.mime.databinding.ActFeedBackListBinding
import com.weltero.mime.vm.FeedBackVm
import com.weltero.network.model.FeedBackBean

class FeedBackListAct : BaseListAct<FeedBackVm>() {
    val binding by lazy { ActFeedBackListBinding.inflate(layoutInflater) }
    val mAdapter by lazy { FeedBackAdapter() }

    /**
     * Holds the row index from the last child click. The delete observer relies on it still
     * pointing at the deleted row when the result comes back.
     */
    var clickPosition = 0
    override fun initData() {
        super.initData()
        isDarkBar = true
    }

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener { finish() }
        binding.title.mTvTitle.text = "意见反馈记录"
    }

    override fun initAdapter() {
        setRecycleRefresh(binding.mRecycle, binding.mRefresh)
        binding.mRecycle.adapter = mAdapter
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        mAdapter.addChildClickViewIds(R.id.mContent, R.id.mDelete)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            clickPosition = position
            val bean = adapter.getItem(position) as FeedBackBean
            when (view.id) {
                R.id.mDelete -> {
                    mViewModel.deleteFeedBack(bean.id)
                }
                R.id.mContent -> {
                    // The shared bundle is cleared so that only the chosen bean is passed on.
                    bundle.clear()
                    bundle.putSerializable("bean", bean)
                    RouteManager.goAct("/mine/com/weltero/health/act/FeedBackDetail", bundle)
                }
            }
        }
    }

    override fun loadData() {
        mViewModel.getFeedBackList(page)
    }

    override fun liveObserver() {
        mViewModel.feedBackListLive.observe(this) {
            // Each page's records are handed to setDate from BaseListAct.
            setDate(mAdapter, it.data!!.records)
        }
        mViewModel.delete.observe(this) {
            // When the last remaining row is deleted, an empty list goes through setDate instead.
            // For example, size 1 becomes the empty state, while size 3 removes the row at
            // clickPosition and animates it out.
            if (mAdapter.data.size == 1) {
                setDate(mAdapter, ArrayList())
            } else {
                mAdapter.data.removeAt(clickPosition)
                mAdapter.notifyItemRemoved(clickPosition)
            }
        }
    }
}
