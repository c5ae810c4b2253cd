/*
 * initView depends on initData having already copied the "url" and "title" extras into fields. An
 * empty url shows a toast and finishes. Otherwise a coroutine in mainScope shows the loading
 * dialog, opens the URL's stream on the IO dispatcher and hands it to the PDF view.
 */
package com.weltero.base.act

import android.view.View
import com.weltero.base.databinding.ActPdfMembershipConventionBinding
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.weight.LoadingView
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 会员公约 / 权益说明: shows the PDF under "url" with the page title under "title".
 */
class PdfMembershipConventionAct : IBaseAct() {
    private val binding by lazy { ActPdfMembershipConventionBinding.inflate(layoutInflater) }

    private var pdfurl = ""
    private var titleName = ""

    override fun setLayout(): View = binding.root

    override fun initData() {
        super.initData()
        intent.extras?.run {
            pdfurl = getString("url", "")
            titleName = getString("title", "")
        }
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = titleName
        binding.title.mIvBack.setOnClickListener { finish() }
        if (pdfurl.isEmpty()) {
            CommonToastUtils.showToast("文件不存在")
            finish()
            return
        }
        mainScope.launch {
            loading.show()
            // runCatching turns any exception from parsing the URL or opening the connection into
            // null, which takes the failure branch below.
            val inputStream = runCatching {
                withContext(Dispatchers.IO) { URL(pdfurl).openConnection().getInputStream() }
            }.getOrNull()
            if (inputStream == null) {
                loading.hide()
                CommonToastUtils.showToast("文件加载失败")
                return@launch
            }
            // From here the loading dialog is hidden by the view's onLoad callback once loading
            // completes.
            binding.pdfView.fromStream(inputStream)?.onLoad { loading.hide() }?.load()
        }
    }

    private val loading by lazy {
        LoadingView.Builder(this).setCancelable(true).setCancelOutside(false)
            .setMessage("努力加载中...").cteated()
    }
}
