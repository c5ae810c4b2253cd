/*
 * Shows a vertical list backed by WarringAdapter; initView wires the recycler to its layout
 * manager and adapter, and nothing in this class passes the bean list to the adapter.
 */
package com.weltero.health.fragment

import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.fragment.IBaseFrag
import com.weltero.health.adapter.WarringAdapter
import com.weltero.health.databinding.FragWarringBinding
import com.weltero.health.model.WarnBean

class RiskAssessmentFrag : IBaseFrag() {
    val binding by lazy { FragWarringBinding.inflate(layoutInflater) }

    override fun setLayout(): RelativeLayout {
        return binding.root
    }

    override fun initView() {
        super.initView()
        initRecycle()
    }

    val adapter by lazy { WarringAdapter() }
    var bean: MutableList<WarnBean> = arrayListOf()

    /**
     * Runs from initView, after the fragment has a context for requireContext.
     */
    fun initRecycle() {
        binding.mRecycle.layoutManager = LinearLayoutManager(requireContext())
        binding.mRecycle.adapter = adapter
    }

}
