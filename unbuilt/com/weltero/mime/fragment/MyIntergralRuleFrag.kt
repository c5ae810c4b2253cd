package com.weltero.mime.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.weltero.base.fragment.BaseFragList
import com.weltero.common.Const
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.IntegralEvent
import com.weltero.common.event.JumpHomeEvent
import com.weltero.common.util.CommonUtils
import com.weltero.mime.R
import com.weltero.mime.act.MyIntegralRuleAct
import com.weltero.mime.adapter.BigRuleAdapter
import com.weltero.mime.adapter.GradeExchangeAdapter
import com.weltero.mime.adapter.SingleRuleAdapter
import com.weltero.mime.databinding.FragMyIntegralRuleBinding
import com.weltero.mime.vm.IntegralRuleVm
import com.weltero.mime.weight.InviteFriendShareDialog
import com.weltero.network.model.DeviceFuncListBean
import com.weltero.network.model.IntegralTaskBean

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyIntergralRuleFrag : BaseFragList<IntegralRuleVm>() {

    companion object {
        fun newInstance(modeType: Int) =
            MyIntergralRuleFrag().apply {
                arguments = Bundle().apply {
                    putInt("modeType", modeType)
                }
            }
    }

    val binding by lazy { FragMyIntegralRuleBinding.inflate(layoutInflater) }

    override fun setLayout(): LinearLayout = binding.root

    override fun setViewModel(): IntegralRuleVm = IntegralRuleVm()

    private val gradeExchangeAdapter by lazy { GradeExchangeAdapter() }
    private val singleRuleAdapter by lazy { SingleRuleAdapter() }
    private val bigRuleAdapter by lazy { BigRuleAdapter() }

    private var modeType = 1
    private var deviceFuncList: List<DeviceFuncListBean> = arrayListOf()

    override fun initData() {
        super.initData()
        // Throws if the fragment was not created through newInstance, because only newInstance
        // puts "modeType" into the arguments.
        modeType = arguments?.getInt("modeType")!!

        // When the shared holder exists, only its current value is used and no request is made; a
        // null value leaves deviceFuncList empty.
        if (Const.deviceFuncListLiveData != null) {
            Const.deviceFuncListLiveData?.value?.let { list ->
                deviceFuncList = list
                bigRuleAdapter.setDeviceFuncList(list)
            }
        } else {
            mViewModel.getDeviceFuncListRequest(CommonUtils.getMyUserId()!!)
        }
    }

    override fun onResume() {
        super.onResume()
        // Task data reloads on every resume and on each IntegralEvent.
        refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshList(event: IntegralEvent) {
        refresh()
    }

    override fun refresh() {
        mViewModel.getUserIntegralTask(modeType)
    }

    override fun initAdapter() {
        binding.rvGradeExchange.setRecycleRefresh(binding.mRefresh, false)
        binding.rvGradeExchange.layoutManager = LinearLayoutManager(requireContext())
        binding.rvGradeExchange.adapter = gradeExchangeAdapter

        gradeExchangeAdapter.addChildClickViewIds(R.id.tvGoDoStatus)
        gradeExchangeAdapter.setOnItemChildClickListener { _, view, position ->
            val bean = gradeExchangeAdapter.data[position] as IntegralTaskBean

            if (view.id == R.id.tvGoDoStatus) {
                when (bean.type) {
                    3 -> {
                        // The activity is finished first, then JumpHomeEvent("3") is posted to
                        // whichever subscriber handles the home jump.
                        requireActivity().finish()
                        EventBus.getDefault().post(JumpHomeEvent("3"))
                    }

                    1, 2 -> {
                        RouteManager.goAct("/com/weltero/health/act/IntegralShopAct")
                    }
                }
            }
        }

        binding.rvSingleRuleList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSingleRuleList.adapter = singleRuleAdapter

        singleRuleAdapter.addChildClickViewIds(R.id.tvGoDoStatus)
        singleRuleAdapter.setOnItemChildClickListener { _, _, position ->
            val list = singleRuleAdapter.data[position].list!!
            // Only the first entry of the group decides the route; a null or empty list throws
            // here.
            val bean = list[0]
            when (bean.funcType) {
                1 -> {
                    RouteManager.goAct("/com/weltero/health/act/RegisterAct")
                }

                2 -> {
                    RouteManager.goAct("/mine/com/weltero/health/act/BaseInfoChangeAct")
                }

                13, 14 -> {
                    bundle.putString("userId", CommonUtils.getMyUserId())
                    RouteManager.goAct("/health/com/weltero/health/act/datamanage/YShiUploadingAct", bundle)
                }

                15 -> {
                    // The cast needs the host activity to be MyIntegralRuleAct; no dialog is shown
                    // while its user is null.
                    val user =
                        (requireActivity() as MyIntegralRuleAct).user
                    if (user != null) {
                        InviteFriendShareDialog(requireActivity(), 1, user, null)
                            .showDialog()
                    }
                }

                10 -> {
                    val user =
                        (requireActivity() as MyIntegralRuleAct).user
                    if (user != null) {
                        InviteFriendShareDialog(requireActivity(), 1, user, null)
                            .showDialog()
                    }
                }
            }
        }

        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.adapter = bigRuleAdapter
    }

    override fun observer() {
        mViewModel.getUserIntegralTaskData.observe(this) {
            it.data.forEach { item ->
                // drop tasks of type 46 to 49
                if (item.list != null) {
                    // This mutates the response lists in place, so every adapter below sees the
                    // filtered tasks.
                    item.list?.removeIf { value ->
                        value.type == 46 || value.type == 47 || value.type == 48 || value.type == 49
                    }
                }
            }


            var hasData = true

            // A single group whose task list is now empty is cleared and counted as having no
            // data. For example, a group holding only type 47 tasks is emptied by the filter
            // above, so the empty view shows but refreshTab is not called.
            if (it.data.size == 1) {
                val tmpList = it.data[0].list
                if (tmpList != null && tmpList.size == 0) {
                    it.data.clear()
                    hasData = false
                }
            }

            if (it.data.size == 0) {
                // refreshTab runs only in mode 1, and only when the response itself had no groups.
                if (modeType == 1 && hasData) {
                    (requireActivity() as MyIntegralRuleAct).refreshTab()
                }


                binding.rvSingleRuleList.visibility = View.GONE
                binding.rvGradeExchange.visibility = View.GONE

                bigRuleAdapter.setEmptyView(
                    getNoneView(
                        binding.rvList
                    )
                )
                // Passing the empty list makes the adapter show the empty view set just above.
                bigRuleAdapter.setNewInstance(it.data.toMutableList())

                return@observe
            }

            bigRuleAdapter.removeEmptyView()

            // Mode 4 gives the same full list to both the big-rule list and the grade-exchange
            // list.
            if (modeType == 4) {
                binding.rvGradeExchange.visibility = View.VISIBLE
                binding.rvSingleRuleList.visibility = View.GONE

                bigRuleAdapter.setNewInstance(it.data.toMutableList())
                gradeExchangeAdapter.setNewInstance(it.data.toMutableList())
            } else {
                binding.rvGradeExchange.visibility = View.GONE
                binding.rvSingleRuleList.visibility = View.VISIBLE

                // Groups with count 1 go to the single-rule list, and all other groups go to the
                // big-rule list.
                singleRuleAdapter.setNewInstance(it.data.filter { bean -> bean.count == 1 } as MutableList<IntegralTaskBean>)
                bigRuleAdapter.setNewInstance(it.data.filter { bean -> bean.count != 1 } as MutableList<IntegralTaskBean>)
            }
        }

    }

    override fun getNoneView(recyclerView: RecyclerView): View {
        val view = LayoutInflater.from(
            requireActivity()
        ).inflate(R.layout.view_none_data, null)
        val tvHint = view.findViewById<TextView>(R.id.tv_hint)
        tvHint.text = "未设置项目"
        return view
    }
}
