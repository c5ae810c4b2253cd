/*
 * Shows a confirmation dialog with a title and either one button or a cancel/confirm pair. The
 * layout binding is created lazily and handed to BaseDialog through setLayout. initView then picks
 * the button mode from isSingleBtn. Only the confirm button of the two-button mode runs the
 * confirm callback, before closing.
 */
package com.weltero.health.weight

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.weltero.base.dialog.BaseDialog
import com.weltero.common.SizeUtil
import com.weltero.health.R
import com.weltero.health.databinding.DialogTipToastBinding

class DialogTip(
    context: Context, var title: String,
    var confirmText: String? = "确定",
    var isSingleBtn: Boolean = false,
    var confirm: () -> Unit
) : BaseDialog(context) {
    val binding by lazy { DialogTipToastBinding.inflate(layoutInflater) }
    override fun setLayout(): NestedScrollView {
        return binding.root
    }

    override fun initView() {
        super.initView()
        // Horizontal insets are 40dp converted to pixels for the current screen density; there is
        // no vertical inset.
        val padding = SizeUtil.dp2px(context, 40f)
        setDialogPadding(padding, 0, padding, 0)
        binding.mTitle.text = title
        if (isSingleBtn) {
            binding.clTwoBtnLayout.visibility = View.GONE
            // The title is recoloured only in single-button mode; two-button mode keeps the
            // layout's colour.
            binding.mTitle.setTextColor(ContextCompat.getColor(context, R.color.col_7c7))
            binding.tvSingle.visibility = View.VISIBLE
            binding.tvSingle.text = confirmText
            // In single-button mode the button only closes the dialog and confirm is never
            // invoked.
            binding.tvSingle.setOnClickListener { dismiss() }
        } else {
            binding.mTvConfirm.text = confirmText
            binding.mTvCancel.setOnClickListener {
                dismiss()
            }
            binding.mTvConfirm.setOnClickListener {
                confirm()
                dismiss()
            }
        }
    }
}
