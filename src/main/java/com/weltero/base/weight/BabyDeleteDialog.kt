/*
 * Shows a confirmation dialog with a caller-supplied title; tapping the confirm view runs the
 * confirm callback and then closes the dialog, while cancel only closes it.
 */
package com.weltero.base.weight

import android.content.Context
import androidx.core.widget.NestedScrollView
import com.weltero.base.databinding.DialogBabyDeleteBinding
import com.weltero.base.dialog.BaseDialog
import com.weltero.common.SizeUtil

class BabyDeleteDialog(context: Context, var title: String, var confirm: () -> Unit) :
    BaseDialog(context) {

    val binding by lazy { DialogBabyDeleteBinding.inflate(layoutInflater) }

    override fun setLayout(): NestedScrollView {
        return binding.root
    }

    override fun initView() {
        super.initView()
        // The 40f value goes through SizeUtil.dp2px before it is used as the left and right
        // padding; top and bottom padding stay 0.
        val padHorizontal = SizeUtil.dp2px(context, 40f)
        setDialogPadding(padHorizontal, 0, padHorizontal, 0)
        binding.mTitle.text = title
        binding.mTvConfirm.setOnClickListener {
            confirm()
            dismiss()
        }
        binding.mTvCancel.setOnClickListener { dismiss() }
    }
}
