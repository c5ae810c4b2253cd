/*
 * Shows a paged, searchable list of order projects and returns the user's pick to the calling
 * screen. Each typed change resets paging and asks OnLineOrderVm for that page and term. Replies
 * arrive through projectData and go to the adapter. Both ways out, a row's choose button or the
 * "no project" button, set RESULT_OK with a "projectBean" extra and finish, so the caller reads
 * one key in either case.
 */
package com.weltero.health.act

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.tamsiree.rxkit.RxRecyclerViewDividerTool
import com.weltero.base.act.BaseListAct
import com.weltero.health.R
import com.weltero.health.adapter.ChooseProjectAdapter
import com.weltero.health.databinding.ActChooseOrderProjectBinding
import com.weltero.health.vm.OnLineOrderVm
import com.weltero.network.model.OrderProjectBean

class ChooseOrderProjectAct : BaseListAct<OnLineOrderVm>() {

    val binding by lazy { ActChooseOrderProjectBinding.inflate(layoutInflater) }
    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun liveObserver() {
        // Every emission hands that reply's records to the base-class setDate together with this
        // adapter.
        mViewModel.projectData.observe(this) { data ->
            setDate(adapter, data.data.records)
        }
    }

    val adapter: ChooseProjectAdapter by lazy { ChooseProjectAdapter() }
    /**
     * The current filter term, sent with every page request made by loadData.
     */
    var searchStr = ""

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "选择服务项目"
        binding.title.mIvBack.setOnClickListener { finish() }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every edit, including clearing the field, restarts from page 1 with the new term, so
            // later pages of an earlier search are never mixed into the new results.
            override fun afterTextChanged(s: Editable?) {
                searchStr = s.toString()
                page = 1
                loadData()
            }
        })
        binding.tvChooseNoProject.setOnClickListener {
            val intent = Intent()
            // The "no selection" result is still a real OrderProjectBean, carrying -1 and a
            // display label, so the caller gets a non-null bean under the same key as a normal
            // pick.
            intent.putExtra(
                "projectBean",
                OrderProjectBean(null, -1, null, "暂不选择项目", null)
            )
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun initAdapter() {
        setRecycleRefresh(binding.mRecycle, binding.mRefresh)
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        binding.mRecycle.adapter = adapter
        binding.mRecycle.addItemDecoration(
            RxRecyclerViewDividerTool(
                resources.getDimensionPixelOffset(R.dimen.dp_8),
                resources.getDimensionPixelOffset(R.dimen.dp_8),
                0,
                resources.getDimensionPixelOffset(R.dimen.dp_12),
                false
            )
        )
        setDate(adapter, projectList)
        // Only taps on the tv_choose view inside a row reach the listener below; taps elsewhere on
        // the row do nothing here.
        adapter.addChildClickViewIds(R.id.tv_choose)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val intent = Intent()
            // The tapped row's item is cast to Parcelable so it can be passed back as the
            // "projectBean" extra.
            intent.putExtra("projectBean", adapter.data[position] as Parcelable)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun loadData() {
        // page and searchStr together decide which slice of which search is fetched.
        mViewModel.getOrderProjectList(page, searchStr)
    }

    var projectList = ArrayList<OrderProjectBean>()

    override fun initData() {
        super.initData()
    }

    /**
     * Inflated against the RecyclerView with attachToRoot false, so the layout gets its parameters
     * without being added to the list.
     */
    override fun getNoneView(): View {
        return LayoutInflater.from(this)
            .inflate(R.layout.ps_empty, binding.mRecycle, false)
    }
}
