/*
 * initData copies the "url", "content" and "title" extras into fields, using empty strings when
 * they are absent, and initView must run after it. A plain WebViewClient keeps navigation inside
 * this WebView, and JavaScript is enabled; a non-empty url takes priority over content.
 */
package com.weltero.base.act

import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.weltero.base.databinding.ActWebBinding

/**
 * Shows the page under "url", or the HTML under "content" when there is no url, with the title
 * under "title".
 */
class WebAct : IBaseAct() {
    val binding: ActWebBinding by lazy { ActWebBinding.inflate(layoutInflater) }

    private var url = ""
    private var content = ""
    private var titleName = ""

    override fun setLayout(): LinearLayout = binding.root

    override fun initData() {
        super.initData()
        intent.extras?.run {
            url = getString("url", "") ?: ""
            content = getString("content", "") ?: ""
            titleName = getString("title", "") ?: ""
        }
    }

    override fun initView() {
        super.initView()
        binding.title.apply {
            statusBar(mView)
            mIvBack.setOnClickListener { finish() }
            mTvTitle.text = titleName
        }
        binding.mWeb.settings.javaScriptEnabled = true
        binding.mWeb.webViewClient = WebViewClient()
        if (url.isNotEmpty()) {
            binding.mWeb.loadUrl(url)
        } else {
            binding.mWeb.loadDataWithBaseURL(null, content, "text/html", "utf-8", null)
        }
    }

    override fun onBackPressed() {
        // Back first steps through the WebView's page history and only closes the screen when
        // there is nothing to go back to.
        if (binding.mWeb.canGoBack()) binding.mWeb.goBack() else super.onBackPressed()
    }
}
