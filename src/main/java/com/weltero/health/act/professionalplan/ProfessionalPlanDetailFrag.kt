/*
 * Shows the plan detail page: the project list, the attached files and the HTML remark of one
 * professional plan. The hosting activity creates it through newInstance with the plan id and
 * feeds it each loaded detail through setDetail. The fragment's own view-model observer routes
 * results the same way. Both paths end in setInfo, which redraws from the stored bean, and tapping
 * a file opens the PDF preview route with that file's name and path.
 */
package com.weltero.health.act.professionalplan

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.weltero.base.fragment.BaseFragList
import com.weltero.common.arouter.RouteManager
import com.weltero.health.act.professionalplan.adapter.ProfessionalPlanDetailAdapter
import com.weltero.health.adapter.SelectFileAdapter
import com.weltero.health.databinding.FragProfessionalPlanDetailBinding
import com.weltero.health.vm.ProfessionalPlanVm
import com.weltero.network.model.ProfessionalPlanDetailBean
import com.weltero.network.model.SelectFilesBean

import kotlinx.coroutines.launch

class ProfessionalPlanDetailFrag : BaseFragList<ProfessionalPlanVm>() {
    companion object {
        fun newInstance(id: String): ProfessionalPlanDetailFrag {
            return ProfessionalPlanDetailFrag().apply {
                arguments = Bundle().apply {
                    putString("id", id)
                }
            }
        }
    }

    val binding by lazy { FragProfessionalPlanDetailBinding.inflate(layoutInflater) }

    override fun setLayout(): RelativeLayout {
        return binding.root
    }

    override fun setViewModel(): ProfessionalPlanVm {
        // A new view model instance is created here, so its live data carries only requests made
        // through this fragment's own instance.
        return ProfessionalPlanVm()
    }

    private val mAdapter by lazy {
        ProfessionalPlanDetailAdapter()
    }

    private val selectPdfFileAdapter by lazy {
        SelectFileAdapter(true)
    }

    override fun initAdapter() {
        // Refresh is disabled; data arrives only through setDetail or the observer.
        setRecycleRefresh(binding.mRecycle, binding.mRefresh, false)
        binding.mRefresh.setEnableRefresh(false)
        binding.mRecycle.layoutManager = LinearLayoutManager(requireContext())
        binding.mRecycle.adapter = mAdapter

        binding.rvPdfList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvPdfList.adapter = selectPdfFileAdapter

        selectPdfFileAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = selectPdfFileAdapter.data[position]
            // The shared bundle is cleared first so extras from an earlier navigation don't go
            // along to the preview screen.
            bundle.clear()
            bundle.putString("title", bean.filesName)
            bundle.putString("url", bean.filesPath)
            RouteManager.goAct("/base/com/weltero/base/act/PdfPreviewAct", bundle)
        }

    }

    override fun initData() {
        super.initData()
        userId = arguments?.getString("userId")
        id = arguments?.getString("id")
    }

    private fun requestDetail(id: String) {
        mViewModel.professionalDetail(id)
    }

    fun setDetail(professionalPlanDetailBean: ProfessionalPlanDetailBean) {
        // Stores the bean before setInfo, which reads only the stored field; calling it again
        // simply redraws with the newer data.
        mProfessionalPlanDetailBean = professionalPlanDetailBean
        setInfo()
    }

    private var mProfessionalPlanDetailBean: ProfessionalPlanDetailBean? = null
    override fun refresh() {

    }

    override fun observer() {
        mViewModel.professionalDetailLiveData.observe(this) {
            mProfessionalPlanDetailBean = it.data
            setInfo()
        }
    }

    private var id: String? = ""

    private var userId: String? = ""
    private fun setInfo() {
        // Nothing is drawn until a detail has been stored.
        mProfessionalPlanDetailBean?.let {
            setDate(mAdapter, it.projectList)

            // An empty filesList hides the file list entirely rather than leaving an empty area.
            if (it.filesList.size == 0) {
                binding.rvPdfList.visibility = View.GONE
            } else {
                binding.rvPdfList.visibility = View.VISIBLE
            }
            val fileList = mutableListOf<SelectFilesBean>()
            // Each file entry is copied into a SelectFilesBean for the shared file adapter; the
            // click handler later reads filesName and filesPath from these copies.
            it.filesList.forEach { fileBean ->
                val beanNew = SelectFilesBean(
                    fileBean.fileName,
                    fileBean.fileSize,
                    fileBean.fileUrl,
                    fileBean.id
                )
                fileList.add(beanNew)
            }
            selectPdfFileAdapter.setNewInstance(fileList)
            // The remark is loaded as an HTML string with UTF-8 encoding inside a coroutine on
            // mainScope.
            mainScope.launch {
                val remarks = it.remark
                binding.tvImageText.loadData(remarks, "text/html", "UTF-8")
            }
        }
    }
}
