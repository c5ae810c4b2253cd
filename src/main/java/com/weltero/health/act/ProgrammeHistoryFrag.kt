/*
 * Lists the signed-in user's programme records and opens the detail screen for a tapped record.
 * refresh looks up the stored user info and asks ProgrammeHistoryVm for records by that user's id.
 * The progLive observer puts the returned list into the adapter. When no user info is stored, no
 * request is made.
 */
package com.weltero.health.act

import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.fragment.BaseFragList
import com.weltero.common.arouter.RouteManager
import com.weltero.common.recycleUtils.RecycleItem
import com.weltero.common.util.CommonUtils
import com.weltero.health.adapter.ProgrammeAdapter
import com.weltero.health.databinding.ActProgremmHistoryBinding
import com.weltero.health.vm.ProgrammeHistoryVm
import com.weltero.network.model.ProgrammeBean

class ProgrammeHistoryFrag : BaseFragList<ProgrammeHistoryVm>() {
   val binding: ActProgremmHistoryBinding by lazy {
       ActProgremmHistoryBinding.inflate(layoutInflater)
   }

    override fun setLayout(): LinearLayout {
        return binding.root
    }
    override fun initData() {
        super.initData()

    }

    override fun initView() {
        super.initView()
        setRecycleRefresh(binding.mRecycle,binding.mRefresh)
    }
   val mAdapter: ProgrammeAdapter by lazy { ProgrammeAdapter() }
    override fun initAdapter() {
        setRecycleRefresh(binding.mRecycle,binding.mRefresh)
        binding.mRecycle.adapter=mAdapter
        binding.mRecycle.layoutManager=LinearLayoutManager(requireContext())
        binding.mRecycle.addItemDecoration(RecycleItem(requireContext(), 20))
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as ProgrammeBean
            bundle.clear()
            // The tapped record goes whole as a Serializable under "bean", after the shared bundle
            // is cleared of keys from earlier navigation.
            bundle.putSerializable("bean",bean)
            RouteManager.goAct("/mine/com/weltero/health/act/ProgeammeDetailAct",bundle)
        }
    }

    override fun refresh() {
        val myUserInfo = CommonUtils.getMyUserInfo()
        // Without stored user info, refresh does nothing and the list keeps whatever it showed
        // before.
        myUserInfo?.let {
            mViewModel.getNesProg(it.id.toString())
        }
    }

    override fun setViewModel(): ProgrammeHistoryVm {
        return ProgrammeHistoryVm()
    }

    override fun observer() {
        mViewModel.progLive.observe(this){
            // The returned data is copied into a new mutable list before setDate gets it.
            setDate(mAdapter,it.data.toMutableList())
        }
    }
}
