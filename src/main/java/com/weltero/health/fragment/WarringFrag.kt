/*
 * A fragment that shows a vertical RecyclerView list backed by a WarringAdapter. setLayout hands
 * the binding's root to the base fragment, and initView then attaches the layout manager and
 * adapter to that same view tree.
 */
package com.weltero.health.fragment

import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.weltero.base.fragment.IBaseFrag
import com.weltero.health.adapter.WarringAdapter
import com.weltero.health.databinding.FragWarringBinding
import com.weltero.health.model.WarnBean

class WarringFrag : IBaseFrag() {
    /**
     * Inflated on first access, so setLayout and initRecycle both use one view tree.
     */
    val binding: FragWarringBinding by lazy {
        FragWarringBinding.inflate(layoutInflater)
    }
    val adapter: WarringAdapter by lazy {
        WarringAdapter()
    }
    var bean: List<WarnBean> = arrayListOf()

    override fun setLayout(): RelativeLayout {
        return binding.root
    }

    override fun initView() {
        super.initView()
        initRecycle()
    }

    /**
     * Needs requireContext(), so it must run only while the fragment is attached, as it is when
     * called from initView.
     */
    fun initRecycle() {
        binding.mRecycle.layoutManager = LinearLayoutManager(requireContext())
        binding.mRecycle.adapter = adapter
    }
}
