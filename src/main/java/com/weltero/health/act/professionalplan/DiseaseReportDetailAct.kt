/*
 * Shows one disease risk report fetched by id and lets the user open its PDF. initData reads the
 * id and attaches the adapter. initView wires the buttons and requests the report. The
 * diseaseReportBeanLiveData observer then fills the header, the status list, the conclusion area
 * and a panel of one or two abnormal rows. It also stores the report URL that the download button
 * routes with.
 */
package com.weltero.health.act.professionalplan

import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.weltero.base.act.BaseVmAct
import com.weltero.base.weight.ProgressBarDialog
import com.weltero.common.arouter.RouteManager
import com.weltero.common.getImageUrl
import com.weltero.common.setImage
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.DownloadUtil
import com.weltero.health.act.professionalplan.adapter.DiseaseReportInfoAdapter
import com.weltero.health.databinding.ActDiseaseReportDetailBinding
import com.weltero.health.vm.ZhiHuiPlanVm
import com.weltero.network.model.ResultBean
import java.io.File

/**
 * 疾病风险评估详情页
 */
class DiseaseReportDetailAct : BaseVmAct<ZhiHuiPlanVm>() {
    var id = 0L
    private val binding by lazy { ActDiseaseReportDetailBinding.inflate(layoutInflater) }
    var adapter = DiseaseReportInfoAdapter()
    override fun setLayout(): RelativeLayout = binding.root

    var exceptionList =  arrayListOf<ResultBean>() //异常列表
    /**
     * Stays empty until a report response arrives, so before that btnDown shows a toast instead of
     * routing.
     */
    var reportUrl=""
    override fun initData() {
        super.initData()
        // If the "id" extra is missing, id stays 0.
        id = intent.getLongExtra("id", 0L)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter
    }
    override fun liveObserver() {
        mViewModel.diseaseReportBeanLiveData.observe(this) {
            binding.tvUserName.text = it.data.realName
            binding.tvAge.text = it.data.age.toString() + "岁"
            binding.tvPhone.text = it.data.phone
            // Only sex 1 maps to 男; every other value, including 0, shows 女.
            if (it.data.sex == 1) {
                binding.tvSex.text = "男"
            } else {
                binding.tvSex.text = "女"
            }
            binding.tvReportNo.text = "报告编号：" + it.data.reportNo
            // createTime is parsed with the yyyy-MM-dd pattern and formatted back with the same
            // pattern, so only the day part is shown; checkTime below is shown as received.
            binding.tvReportTime.text =
                "报告日期:" + TimeUtils.date2String(TimeUtils.string2Date(it.data.createTime, "yyyy-MM-dd"),"yyyy-MM-dd")
            binding.tvTestTime.text = "测评日期:" + it.data.checkTime

            binding.imgAvator.setImage(binding.imgAvator.context, getImageUrl(it.data.avatarUrl))
            adapter?.addData(it.data.statusList)
            adapter?.notifyDataSetChanged()
            binding.tvResult.text = "结论：" + it.data.resultStr
            // A result of 0 shows llHealthly and hides llBottom and llException; any other value
            // shows those two and hides llHealthly.
            if (it.data.result==0){
                binding.llBottom.visibility=View.GONE
                binding.llHealthly.visibility=View.VISIBLE
                binding.llException.visibility=View.GONE
            }else{
                binding.llBottom.visibility=View.VISIBLE
                binding.llHealthly.visibility=View.GONE
                binding.llException.visibility=View.VISIBLE
            }
            // Items whose status is 1 are collected in statusList order and feed the abnormal-item
            // panel below.
            it.data.statusList.forEach { item ->
                if (item.status == 1) {
                    exceptionList.add(item)
                }
            }
            reportUrl = it.data.reportUrl
            // With no abnormal items, neither rxOne nor llTwo is changed, so both keep the
            // visibility set in the layout.
            if (exceptionList.size > 0) {
                //如果大于1只有两条异常信息，否则都是一条信息
                if (exceptionList.size == 1) {
                    binding.rxOne.visibility = View.VISIBLE
                    binding.llTwo.visibility = View.GONE
                    binding.tvValueOne.text = exceptionList[0].value
                    binding.tvValueNameOne.text = exceptionList[0].name
                    binding.tvValueResultOne.text = it.data.riskResult
                } else {
                    binding.rxOne.visibility = View.GONE
                    binding.llTwo.visibility = View.VISIBLE
                    binding.tvValueTwo.text = exceptionList[0].value
                    binding.tvValueNameTwo.text = exceptionList[0].name
                    binding.tvValueResultTwo.text = it.data.riskResult
                    binding.tvValueThree.text = exceptionList[1].value
                    binding.tvValueNameThree.text = exceptionList[1].name
                    binding.tvValueResultThree.text = it.data.riskResult

                }
            }

        }
    }
    override fun initView() {
        super.initView()
        // The bundle is cleared before reportUrl is put under the key "reportUrl", so the id and
        // other old extras are not passed to the PDF review screen.
        binding.btnDown.setOnClickListener {
            if (!TextUtils.isEmpty(reportUrl)) {
                bundle.clear()
                bundle.putString("reportUrl",reportUrl)
                RouteManager.goAct("/health/com/weltero/health/act/professionalplan/ReportPDFReviewAct",bundle)
            } else {
                CommonToastUtils.showToast("没有文件地址！")
            }
        }
        binding.imgBack.setOnClickListener { finish() }
        // Uses the id set in initData, so initData must run first.
        mViewModel.getDiseaseReportDetail(id)
    }

    /**
     * Shows the progress dialog at 0, then downloads url into filePathStiffness under fileName.
     * Each dialog or toast update inside the callbacks is posted through runOnUiThread so that it
     * runs on the UI thread.
     */
    private fun downFile(url: String?) {
        progressDialog.show()
        progressDialog.setDialogProgress("下载中...", 0, false)
        DownloadUtil.getInstance().download(
            url,
            filePathStiffness,
            fileName,
            object : DownloadUtil.OnDownloadListener {

                override fun onDownloadSuccess(file: File?) {
                    runOnUiThread {
                        progressDialog.dismiss()
                    }
                }

                override fun onDownloading(progress: Int) {
                    runOnUiThread {
                        progressDialog.setDialogProgress("下载中...", progress, false)
                    }
                }

                override fun onDownloadFailed(e: Exception) {
                    runOnUiThread {
                        progressDialog.dismiss()
                        CommonToastUtils.showLoserToast("文件下载失败！")
                    }
                }

            })
    }

    private val progressDialog: ProgressBarDialog by lazy {
        ProgressBarDialog(this)
    }
    /**
     * Built once when the activity is created, so every download from this instance uses the same
     * timestamped name, report_<millis>.pdf.
     */
    private val fileName = "report_" + System.currentTimeMillis() + ".pdf"

    /**
     * The Downloads directory under the root of external storage.
     */
    private val filePathStiffness =
        Environment.getExternalStorageDirectory().absolutePath + File.separator + Environment.DIRECTORY_DOWNLOADS
}
