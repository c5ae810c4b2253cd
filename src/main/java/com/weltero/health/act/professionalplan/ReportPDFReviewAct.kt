/*
 * Loads the report file from the reportUrl extra and shows it in pdfView. The stream is opened on
 * the IO dispatcher because Android does not allow network access on the main thread. The result
 * is then handled back in mainScope.
 */
package com.weltero.health.act.professionalplan

import android.view.View
import android.widget.LinearLayout
import com.weltero.base.act.IBaseAct
import com.weltero.health.databinding.ActPdfReviewDownloadBinding
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The disease report as a PDF, from the "reportUrl" extra; the empty view shows when there is no
 * file or it can't be read.
 */
class ReportPDFReviewAct : IBaseAct() {
    private val binding by lazy { ActPdfReviewDownloadBinding.inflate(layoutInflater) }
    private var reportUrl = ""

    override fun setLayout(): LinearLayout = binding.root

    override fun initData() {
        super.initData()
        reportUrl = intent.getStringExtra("reportUrl") ?: ""
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "报告详情"
        binding.title.mIvBack.setOnClickListener { finish() }
        mainScope.launch {
            // runCatching turns any exception from building the URL or opening the connection into
            // null, which selects the empty view.
            val inputStream = runCatching {
                withContext(Dispatchers.IO) { URL(reportUrl).openConnection().getInputStream() }
            }.getOrNull()
            if (inputStream == null) {
                binding.viewNone.root.visibility = View.VISIBLE
                binding.pdfView.visibility = View.GONE
            } else {
                binding.pdfView.fromStream(inputStream)?.load()
            }
        }
    }
}
