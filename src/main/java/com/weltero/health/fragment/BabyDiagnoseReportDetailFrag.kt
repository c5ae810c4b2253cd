/*
 * Shows the result of a baby diagnosis. The fragment is either a status panel (under review or
 * failed) or the report itself, which is HTML content plus a PDF entry. initData copies the
 * arguments written by newInstance, and initView draws any report passed in. The observer draws
 * again whenever report details arrive from BabyFileVm. A failed diagnosis offers a manual-review
 * request; when that request succeeds, the fragment broadcasts a refresh event and closes its
 * activity.
 */
package com.weltero.health.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.BabyRefreshEvent
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.adapter.SelectFileAdapter
import com.weltero.health.databinding.FragBabyDiagnoseDetailReportBinding
import com.weltero.health.vm.BabyFileVm
import com.weltero.network.model.BabyFileRecordListBean
import com.weltero.network.model.SelectFilesBean

import org.greenrobot.eventbus.EventBus

class BabyDiagnoseReportDetailFrag : BaseVmFrag<BabyFileVm>() {

    /**
     * Inflated on first access, which is through setLayout, and every view below is reached
     * through this same binding.
     */
    private val binding by lazy { FragBabyDiagnoseDetailReportBinding.inflate(layoutInflater) }

    override fun setLayout(): View = binding.root

    //档案类型
    private var babyFileType = 0

    private var userId: String? = ""

    private var bodyDiagnoseId: String? = ""

    private var babyReportData: BabyFileRecordListBean? = null

    private var isInform = false

    /**
     * Keys must match those written in newInstance.
     */
    override fun initData() {
        super.initData()
        arguments?.let {
            babyFileType = it.getInt("babyFileType", 0)
            userId = it.getString("userId")
            // The cast happens only when a bean is present. Without one, babyReportData stays null
            // and nothing is drawn until babyReportDetailsLive delivers data.
            if (it.getSerializable("babyBean") != null) babyReportData = it.getSerializable("babyBean") as BabyFileRecordListBean
            if (it.getString("bodyDiagnoseId") != null) bodyDiagnoseId = it.getString("bodyDiagnoseId")
            isInform = it.getBoolean("isInform", false)
        }
    }
    override fun initView() {
        super.initView()
        babyReportData?.let {
            setReportData(it, babyFileType, isInform)
        }

    }

    override fun setViewModel(): BabyFileVm = BabyFileVm()

    override fun observer() {

        // Code 0 replaces the stored report and type, resets isInform and redraws. A successful
        // response with null data is ignored, and any other code shows a toast with the server
        // message.
        mViewModel.babyReportDetailsLive.observe(this) {
            if (it.code == 0) {
                val data = it.data
                if (data != null) {
                    babyReportData = data
                    babyFileType = data.type
                    isInform = false
                    babyReportData?.let {
                        setReportData(it, babyFileType, false)
                    }
                }
            } else {
                CommonToastUtils.showToast("获取报告详情失败：${it.msg}")
            }
        }

        // Every emission is treated as success. The refresh event lets other screens reload, and
        // the host activity is then finished.
        mViewModel.updateStatusBabyDataLive.observe(this) {
            CommonToastUtils.showSucceedToast("申请成功")
            EventBus.getDefault().post(BabyRefreshEvent())
            requireActivity().finish()
        }

    }

    fun setReportData(babyReportData: BabyFileRecordListBean, babyFileType: Int, isInform: Boolean) {
        // Only status 1 shows the report. Status 0 is under review, and any other value, for
        // example 2, is treated as a failed diagnosis.
        if (babyReportData.status != 1) {//1 审核成功 展示数据 否则展示状态
            binding.llScroll.visibility = View.GONE
            binding.llStatus.visibility = View.VISIBLE
            if (babyReportData.status == 0) {//审核中
                binding.ivStatus.setImageResource(R.mipmap.baby_shenhez)
                binding.tvStatus.text = "审核中"
                binding.tvHint.text = "审核中，请耐心等待"
                binding.tvApply.visibility = View.GONE
            } else {
                binding.ivStatus.setImageResource(R.drawable.message_send_fail)
                binding.tvStatus.text = "诊断失败"
                binding.tvHint.text = "诊断失败啦，可申请人工审核"
                binding.tvApply.visibility = View.VISIBLE
                // The listener is set again on each call and captures this report's id. The
                // outcome arrives through updateStatusBabyDataLive.
                binding.tvApply.setOnClickListener {
                    mViewModel.babyDiagnosisUpdateStatus(babyReportData.id)
                }
            }
        } else {
            binding.llScroll.visibility = View.VISIBLE
            binding.llStatus.visibility = View.GONE
            // Type 1 gets the face-diagnosis title, and every other type gets the stool-diagnosis
            // title.
            if (babyFileType == 1) binding.tvReportTitle.text = "面诊报告" else binding.tvReportTitle.text = "便诊报告"
            // When both content and URL are empty, a no-data placeholder is shown. Otherwise the
            // HTML part and the PDF part are shown or hidden independently of each other.
            if (TextUtils.isEmpty(babyReportData.diagnosisContent) && TextUtils.isEmpty(babyReportData.reportUrl)) {
                binding.llReportContentNoData.visibility = View.VISIBLE
                binding.llReportDataLayout.visibility = View.GONE
            } else {
                binding.llReportContentNoData.visibility = View.GONE
                binding.llReportDataLayout.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(babyReportData.diagnosisContent)) {
                    binding.wvReportContent.visibility = View.VISIBLE
                    // The base URL is null, so the content loads against about:blank and relative
                    // links or images in it do not resolve.
                    binding.wvReportContent.loadDataWithBaseURL(null, babyReportData.diagnosisContent, "text/html", "UTF-8", null)
                } else binding.wvReportContent.visibility = View.GONE

                if (!TextUtils.isEmpty(babyReportData.reportUrl)) {
                    binding.rvReportPdfList.visibility = View.VISIBLE
                    binding.rvReportPdfList.setLayoutManager(LinearLayoutManager(requireActivity()))
                    binding.rvReportPdfList.setAdapter(selectFileAdapter)
                    // A tap opens the PDF preview screen with the tapped file's name as title and
                    // its path as url.
                    selectFileAdapter.setOnItemClickListener { adapter, view, position ->
                        val item: SelectFilesBean = selectFileAdapter.data[position]!!
                        // bundle is a shared field, so it is cleared first to drop keys left over
                        // from an earlier navigation.
                        bundle.clear()
                        bundle.putString("title", item.filesName)
                        bundle.putString("url", item.filesPath)
                        RouteManager.goAct("/base/com/weltero/base/act/PdfPreviewAct", bundle)
                    }
                    // Appends one row per call. A missing name or size shows "--", and the URL is
                    // always non-empty inside this branch.
                    selectFileAdapter.addData(
                        SelectFilesBean(
                            if (TextUtils.isEmpty(babyReportData.reportName)) "--" else babyReportData.reportName,
                            if (TextUtils.isEmpty(babyReportData.fileSize)) "--" else babyReportData.fileSize,
                            if (TextUtils.isEmpty(babyReportData.reportUrl)) "" else babyReportData.reportUrl
                        )
                    )
                    selectFileAdapter.notifyDataSetChanged()
                } else binding.rvReportPdfList.visibility = View.GONE
            }
        }
    }

    /**
     * Created on first use in setReportData and reused by later calls.
     */
    private val selectFileAdapter by lazy {
        SelectFileAdapter(
            true
        )
    }

    companion object{
        /**
         * Packs the arguments that initData reads. The ids and bean may be null; a null bean is
         * stored as null, so initData skips it.
         */
        fun newInstance(
            pageType: Int,
            userId: String?,
            bodyDiagnoseId: String?,
            babyBean: BabyFileRecordListBean?,
            isInform: Boolean,
            babyFileType: Int,
        ): BabyDiagnoseReportDetailFrag {
            val fragment = BabyDiagnoseReportDetailFrag()
            val args = Bundle()
            args.putInt("pageType", pageType)
            args.putString("userId", userId)
            args.putString("bodyDiagnoseId", bodyDiagnoseId)
            args.putSerializable("babyBean", babyBean)
            args.putBoolean("isInform", isInform)
            args.putInt("babyFileType", babyFileType)
            fragment.arguments = args
            return fragment
        }
    }

}
