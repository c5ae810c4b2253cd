/*
 * Shows a paged, refreshable list of appointments from MyAppointmentVm, requested with type 7.
 * Every record whose orderStatus is 2 is dropped before the rest go to the adapter.
 */
package com.weltero.server.frag

import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.fragment.BaseFragList
import com.weltero.network.model.AppointmentNewBean
import com.weltero.server.adapter.AppointmentAdapter
import com.weltero.server.databinding.FragHistoryBinding
import com.weltero.server.vm.MyAppointmentVm

class HistoryFrag : BaseFragList<MyAppointmentVm>() {
    override fun setLayout(): LinearLayout = binding.root

    val adapter by lazy { AppointmentAdapter(0) }
    val binding by lazy { FragHistoryBinding.inflate(layoutInflater) }
    override fun setViewModel() = MyAppointmentVm()

    override fun observer() {
        // Filtering runs on each emitted page, so a page can reach the adapter with fewer rows
        // than the response held, or with none.
        mViewModel.apponitMentBean.observe(this) {
            val obj = mutableListOf<AppointmentNewBean>()
            it.data.records.forEach { bean ->
                if (2 != bean.orderStatus)
                    obj.add(bean)
            }
            setDate(adapter, obj)
        }
    }

    override fun initView() {
        super.initView()

        // The recycler gets its layout manager and adapter before setRecycleRefresh wires
        // refreshing to the same views.
        initAdapter()

        setRecycleRefresh(binding.mRecycle, binding.mRefresh)
    }

    override fun refresh() {
        mViewModel.getAppointment(7, page)
    }

    override fun initAdapter() {
        binding.mRecycle.layoutManager = LinearLayoutManager(requireContext())
        binding.mRecycle.adapter = adapter
    }
}
