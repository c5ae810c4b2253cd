/*
 * Builds a two-button prompt with a heading, a message and 40dp side padding. A single confirm
 * callback goes to whichever button confirmRight selects; the other button only dismisses.
 */
package com.weltero.base.weight

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.weltero.base.databinding.DialogTipBinding
import com.weltero.base.dialog.BaseDialog
import com.weltero.common.SizeUtil

class TipDialog(
        context: Context,
        var title: String,
        var isleftshow: Boolean? = true,
        var left: String? = "拒绝",
        var right: String? = "同意",
        var confirmRight: Boolean? = false,
        var bigTitle: String = "温馨提示",
        var isGravityLeft : Boolean = false,
        var confirm: () -> Unit
) : BaseDialog(context) {

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initView() {
        super.initView()
        val leftPadding = SizeUtil.dp2px(context, 40f)
        setDialogPadding(leftPadding,0,SizeUtil.dp2px(context, 40f),0)
        binding.bigTitle.text = bigTitle
        binding.mTitle.text = title
        binding.mTvConfirm.setOnClickListener {
            dismiss()
            // With confirmRight true, the right button dismisses and then calls confirm; with
            // false or null, it only dismisses.
            if (confirmRight == true) {
                confirm.invoke()
            }
        }
        // A null isleftshow hides the left button, just as false does.
        if (isleftshow != true) {
            binding.mTvCancel.visibility = View.GONE
        }
        if (isGravityLeft){
            binding.mTitle.gravity = Gravity.LEFT
        }
        binding.mTvCancel.setOnClickListener {
            // Calls confirm before dismissing only when confirmRight is exactly false, so with
            // null neither button calls confirm.
            if (confirmRight == false){
                confirm.invoke()
            }
            dismiss()
        }
        binding.mTvConfirm.text = right
        binding.mTvCancel.text = left
    }

    val binding: DialogTipBinding by lazy {
        DialogTipBinding.inflate(layoutInflater)
    }
}
