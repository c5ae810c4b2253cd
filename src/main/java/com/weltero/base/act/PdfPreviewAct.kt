package com.weltero.base.act

import android.view.View

import com.weltero.base.databinding.ActPdfViewBinding
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.weight.LoadingView

import java.io.IOException
import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * pdf预览
 */
class PdfPreviewAct : IBaseAct() {
    private val binding by lazy { ActPdfViewBinding.inflate(layoutInflater) };

    var pdfurl = "";
    private var titleName = "";
    override fun setLayout(): View {
        return binding.root;
    }

    override fun initData() {
        super.initData()
        intent.extras?.run {
            // A missing url stays empty, which shows the toast and closes the page in initView.
            pdfurl = getString("url","")
            titleName = getString("title","")
        }
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView);
        binding.title.mTvTitle.text = titleName
        binding.title.mIvBack.setOnClickListener { finish() }
        if (pdfurl.isNotEmpty()) {
            // The coroutine belongs to mainScope, so IBaseAct's onDestroy cancels it.
            mainScope.launch {
                loading.show();
                // A file that cannot be read takes the same way out as a missing url.
                val inputStream = try {
                    withContext(Dispatchers.IO) { URL(pdfurl).openConnection().getInputStream() };
                } catch (e: IOException) {
                    loading.hide()
                    CommonToastUtils.showToast("文件不存在")
                    finish()
                    return@launch
                }
                binding.pdfView.fromStream(inputStream)?.onLoad {
                    // Once the file is read, the dialog is hidden by the load or the error callback,
                    // and it cannot be cancelled by the user.
                    loading.hide()
                }?.onError {
                    // A file that cannot be shown as a PDF takes the same way out as one that cannot be read.
                    loading.hide()
                    CommonToastUtils.showToast("文件不存在")
                    finish()
                }?.load();
            }

        } else {
            CommonToastUtils.showToast("文件不存在")
            finish()
        }

    }

    //加载中弹窗
    val loading by lazy {
        LoadingView.Builder(this)
            .setCancelable(false)
            .setCancelOutside(false)
            .setMessage("努力加载中...").cteated();
    }

}
