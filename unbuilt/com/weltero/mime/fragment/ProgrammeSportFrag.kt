package com.weltero.mime.fragment

import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.fragment.BaseFragList
import com.weltero.common.arouter.RouteManager
import com.weltero.common.recycleUtils.RecycleItem
import com.weltero.mime.adapter.SportAdapter
import com.weltero.mime.databinding.FragProgrammeSportBinding
import com.weltero.mime.vm.MyProgVm
import com.weltero.network.model.SportBean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @description: 最新方案
 */
class ProgrammeSportFrag : BaseFragList<MyProgVm>() {
    val binding by lazy { FragProgrammeSportBinding.inflate(layoutInflater) }

    // 用户id
    var userId: String? = null

    override fun setLayout(): RelativeLayout {
        return binding.root
    }

    override fun setViewModel(): MyProgVm {
        return MyProgVm()
    }

    // 最新方案
    val mAdapter by lazy { SportAdapter() }

    override fun initAdapter() {
        setRecycleRefresh(binding.mRecycle, binding.mRefresh, true)
        binding.mRecycle.addItemDecoration(
            RecycleItem(
                requireContext(),
                40
            )
        )
        binding.mRecycle.layoutManager = LinearLayoutManager(requireContext())
        binding.mRecycle.adapter = mAdapter
        //点击item
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.getItem(position) as SportBean
            // Cleared so keys from a previous click are not sent along to the detail screen.
            bundle.clear()
            // The detail screen receives the id as a String under the key "id".
            bundle.putString("id", bean.id.toString() + "")
            RouteManager.goAct("/mine/com/weltero/health/act/SportDetailAct", bundle)
        }
    }

    override fun initData() {
        super.initData()
        userId = arguments?.getString("userId")
    }

    override fun refresh() {
        mViewModel.getSportListNew(page, userId)
    }

    override fun observer() {
        mViewModel.sportLive.observe(this) {
            setDate(mAdapter, it.data.toMutableList())
        }
    }

    // eventbus 刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshList(str: String) {
        // Only the exact text "refresh" reloads the list; any other String posted on the bus is
        // ignored.
        if (str == "refresh") {
            // Paging restarts at the first page so the reload does not continue from the last page
            // loaded.
            page = 1
            refresh()
        }
    }
}
