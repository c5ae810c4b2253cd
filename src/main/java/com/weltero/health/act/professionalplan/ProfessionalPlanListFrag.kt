/*
 * Shows one searchable, paged list of professional plans, filtered by a status and user id passed
 * in as newInstance arguments. Each refresh asks the view model for the current page, status,
 * search text and user id. The list LiveData then updates the total label and the adapter. Typing
 * in the search box and the plan-start event reload from page 1, and resuming reloads at the
 * current page. Tapping a row opens the plan detail screen with that row's ids.
 */
package com.weltero.health.act.professionalplan

import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.fragment.BaseFragList
import com.weltero.common.arouter.RouteManager
import com.weltero.health.R
import com.weltero.health.act.professionalplan.adapter.ProfessionalPlanAdapter
import com.weltero.health.databinding.FragProfessionalPlanListBinding
import com.weltero.health.vm.ProfessionalPlanVm
import com.weltero.network.model.ProfessionalPlanListBean

class ProfessionalPlanListFrag : BaseFragList<ProfessionalPlanVm>() {
    companion object {
        /**
         * initData reads these arguments back, so this is the way to create the fragment with a
         * status and a user id.
         */
        fun newInstance(status: Int, userId:String): ProfessionalPlanListFrag {
            val frag = ProfessionalPlanListFrag()
            val bundle = Bundle()
            bundle.putInt("status", status)
            bundle.putString("userId", userId)
            frag.arguments = bundle
            return frag
        }
    }

    private var status = 0
    val binding by lazy { FragProfessionalPlanListBinding.inflate(layoutInflater) }
    private val mAdapter by lazy { ProfessionalPlanAdapter() }
    var userId = ""
    var searchName = ""

    override fun setLayout(): LinearLayout = binding.root

    override fun setViewModel(): ProfessionalPlanVm = ProfessionalPlanVm()

    override fun initView() {
        super.initView()
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                searchName = s.toString()
                // Each edit restarts from page 1, so the new search is not requested at whatever
                // page was last loaded.
                page = 1
                refresh()
            }

        })
    }

    override fun onResume() {
        super.onResume()
        // Reloads with the current page, not page 1, each time the fragment returns to the
        // foreground.
        refresh()
    }

    override fun initAdapter() {
        setRecycleRefresh(binding.mRecycle, binding.mRefresh, true)

        binding.mRecycle.layoutManager = LinearLayoutManager(requireContext())

        binding.mRecycle.adapter = mAdapter

        mAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as ProfessionalPlanListBean.Record
            // The shared bundle is cleared first so extras from an earlier tap are not carried
            // into this route.
            bundle.clear()
            bundle.putString("id", item.id.toString())
            bundle.putString("userId", item.userId.toString())
            bundle.putString("proType", item.proType)
            RouteManager.goAct("/health/com/weltero/health/act/ProfessionalPlanDetailAct", bundle)

        }
    }


    override fun initData() {
        super.initData()
        userId = arguments?.getString("userId").toString()
        // The !! throws if the fragment was created without arguments, and a missing key gives 0.
        status = arguments?.getInt("status",0)!!
    }

    override fun observer() {
        mViewModel.professionalListLiveData.observe(this) {
            setNumText(it.data!!.total)
            setDate(mAdapter,it.data!!.records)
        }
        // Any emission, whatever its value, reloads the list from page 1.
        mViewModel.startPlanExecuteLiveData.observe(this){
            page = 1
            refresh()
        }
    }

    override fun refresh() {
        mViewModel.professionalList(page,status,searchName,userId)
    }

    private fun setNumText(num: Int){
        val s = "共${num}条"
        val style = SpannableString(s)
        // Colours only the number. For num 25 the text is 共25条 with length 4, so the span covers
        // indices 1 to 3, which are the characters 25.
        style.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.col_313
                )
            ), 1, style.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvNum.text = style
    }
}
