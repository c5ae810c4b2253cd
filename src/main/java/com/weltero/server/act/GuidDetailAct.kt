/*
 * Shows one GuidBean passed as the serializable extra "bean", with its name as the title and its
 * content rendered as HTML. Content that holds "<img" goes to a WebView, any other content goes to
 * a TextView, and the unused view is hidden. setTextViewSettings runs before loading, so the page
 * is shown with JavaScript and wide-viewport scaling enabled.
 */
package com.weltero.server.act

import android.text.Html
import android.text.TextUtils
import android.view.View
import android.webkit.WebSettings
import android.widget.LinearLayout
import com.weltero.base.act.IBaseAct
import com.weltero.network.model.GuidBean
import com.weltero.server.databinding.ActGuidDetailBinding

class GuidDetailAct : IBaseAct() {
    private val binding: ActGuidDetailBinding by lazy {
        ActGuidDetailBinding.inflate(layoutInflater)
    }

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        isDarkBar = true
        val bundle = intent.extras
        if (bundle != null) {
            // A missing "bean" value makes this non-null cast throw.
            val bean = bundle.getSerializable("bean") as GuidBean
            binding.title.mTvTitle.text = bean.name
            if (!TextUtils.isEmpty(bean.content)) {
                // Html.fromHtml with no image getter does not fetch pictures, which is why content
                // with images is left to the WebView.
                if (!bean.content.contains("<img")) {
                    binding.mContent.text = Html.fromHtml(bean.content)
                    binding.mContent.visibility = View.VISIBLE
                    binding.mContentWebView.visibility = View.GONE
                } else {
                    binding.mContent.visibility = View.GONE
                    binding.mContentWebView.visibility = View.VISIBLE
                    setTextViewSettings()
                    binding.mContentWebView.loadDataWithBaseURL(
                        null,
                        bean.content,
                        "text/html",
                        "UTF-8",
                        null
                    )
                }
            } else {
                // Null or empty content shows the TextView with no text, so only the title appears
                // above a blank area.
                binding.mContent.visibility = View.VISIBLE
                binding.mContentWebView.visibility = View.GONE
                binding.mContent.text = ""
            }
        }
    }

    private fun setTextViewSettings() {
        val webSettings: WebSettings = binding.mContentWebView.settings
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true //适配手机屏幕，自动缩放
        webSettings.loadWithOverviewMode = true
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener { finish() }
    }

}
