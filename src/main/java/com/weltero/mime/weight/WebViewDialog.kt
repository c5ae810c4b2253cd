/*
 * Shows a web page from url in a scrolling dialog and closes it after running confirm when the
 * confirm text is tapped.
 */
package com.weltero.mime.weight

import android.content.Context
import androidx.core.widget.NestedScrollView
import com.weltero.base.dialog.BaseDialog
import com.weltero.mime.databinding.DialogWebTipToastBinding

/**
 * description: 网页提示弹窗 加载url 确定后关闭
 */
class WebViewDialog(
    context: Context,
    var url: String,
    var confirm: () -> Unit
) : BaseDialog(context) {
    val binding by lazy {
        DialogWebTipToastBinding.inflate(layoutInflater)
    }

    override fun setLayout(): NestedScrollView {
        return binding.root
    }

    override fun initView() {
        super.initView()
        // url is read only here, so assigning it after initView has run does not change the loaded
        // page.
        binding.mRule.loadUrl(url)
        binding.mTvConfirm.setOnClickListener {
            confirm.invoke()
            dismiss()
        }
    }
}
