/*
 * Builds a tip dialog in one of two modes chosen by isSingleBtn. In one mode a lone button only
 * closes the dialog. In the other, a confirm and a cancel button are shown, and only confirm runs
 * the callback. All content comes from the constructor fields and is applied in initView.
 */
package com.weltero.base.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.weltero.base.R
import com.weltero.base.databinding.DialogTipToastBinding
import com.weltero.common.SizeUtil

class DialogTip(
    context: Context,
    var title: String,
    var confirmText: String? = "确定",
    var isSingleBtn: Boolean = false,
    var confirm: () -> Unit,
) :
    BaseDialog(context) {

    val binding by lazy { DialogTipToastBinding.inflate(layoutInflater) }

    override fun setLayout(): NestedScrollView {
        return binding.root
    }

    override fun initView() {
        super.initView()

        // The side padding is 40dp converted to pixels, so the inset scales with screen density.
        val padding = SizeUtil.dp2px(context, 40f)
        setDialogPadding(padding, 0, SizeUtil.dp2px(context, 40f), 0)
        binding.mTitle.text = title
        // In single-button mode confirm is never invoked, and the title takes the col_c7c colour
        // only in this mode.
        if (isSingleBtn) {
            binding.clTwoBtnLayout.visibility = View.GONE
            binding.mTitle.setTextColor(ContextCompat.getColor(context, R.color.col_c7c))
            binding.tvSingle.visibility = View.VISIBLE
            binding.tvSingle.text = confirmText
            binding.tvSingle.setOnClickListener {
                dismiss()
            }
        } else {
            binding.mTvConfirm.text = confirmText
            binding.mTvCancel.setOnClickListener {
                dismiss()
            }
            binding.mTvConfirm.setOnClickListener {
                confirm.invoke()
                dismiss()
            }
        }
    }

    /**
     * This only changes the title alignment and leaves the buttons as they are.
     */
    fun changeTextSetting() {
        binding.mTitle.gravity = Gravity.LEFT
    }
}
