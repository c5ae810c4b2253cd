/*
 * Shows a scrollable confirmation dialog with the given title. Confirm runs the callback and then
 * dismisses. Cancel only dismisses, with no callback, so the caller learns nothing about a cancel.
 */
package com.weltero.base.weight

import android.content.Context
import androidx.core.widget.NestedScrollView
import com.weltero.base.databinding.DialogTipJiaozhunDeleteBinding
import com.weltero.base.dialog.BaseDialog
import com.weltero.common.SizeUtil

class JiaoZhunDeleteDialog(context: Context, var title: String, var confirm: () -> Unit) :
    BaseDialog(context) {
    val binding by lazy { DialogTipJiaozhunDeleteBinding.inflate(layoutInflater) }
    override fun setLayout(): NestedScrollView {
        return binding.root
    }

    override fun initView() {
        super.initView()
        // Leaves 40dp of horizontal padding on each side, converted to pixels.
        setDialogPadding(SizeUtil.dp2px(context, 40f), 0, SizeUtil.dp2px(context, 40f), 0)
        binding.mTitle.text = title
        binding.mTvConfirm.setOnClickListener {
            confirm()
            dismiss()
        }
        binding.mTvCancel.setOnClickListener {
            dismiss()
        }
    }
}
