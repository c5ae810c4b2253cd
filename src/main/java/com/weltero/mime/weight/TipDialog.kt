/*
 * Shows a message with a confirm button and an optional cancel button. Confirm runs its callback
 * and then closes the dialog, while cancel only closes it.
 */
package com.weltero.mime.weight

import android.content.Context
import android.view.View
import androidx.core.widget.NestedScrollView
import com.weltero.base.dialog.BaseDialog
import com.weltero.common.SizeUtil
import com.weltero.mime.databinding.DialogTipToastBinding

/**
 * description: 提示弹窗 只传了确定点击事件
 */
class TipDialog(
    context: Context,
    var isShowCancel: Boolean = false,
    var title: String,
    var confirm: () -> Unit
) :
    BaseDialog(context) {
    val binding by lazy {
        DialogTipToastBinding.inflate(layoutInflater)
    }

    override fun setLayout(): NestedScrollView {
        return binding.root
    }

    override fun initView() {
        super.initView()
        // Converts 40dp to pixels for this device and applies it as left and right padding.
        val padding = SizeUtil.dp2px(context, 40f)
        setDialogPadding(padding, 0, padding, 0)
        binding.mTitle.text = title
        binding.mTvConfirm.setOnClickListener {
            confirm.invoke()
            dismiss()
        }
        // Cancel is hidden unless isShowCancel is true, but its listener is attached either way.
        if (!isShowCancel) {
            binding.mTvCancel.visibility = View.GONE
        }
        binding.mTvCancel.setOnClickListener {
            dismiss()
        }
    }
}
