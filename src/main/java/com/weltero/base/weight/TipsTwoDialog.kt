/*
 * Variant of the same two-button prompt that takes a second callback, so every button press ends
 * in either confirm or cancel depending on confirmRight. The right button dismisses before running
 * its callback; the left one runs its callback first.
 */
package com.weltero.base.weight

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.weltero.base.databinding.DialogTipBinding
import com.weltero.base.dialog.BaseDialog
import com.weltero.common.SizeUtil

class TipsTwoDialog(
        context: Context,
        var title: String,
        var isleftshow: Boolean? = true,
        var left: String? = "拒绝",
        var right: String? = "同意",
        var confirmRight: Boolean? = false,
        var bigTitle: String = "温馨提示",
        var isGravityLeft : Boolean =false,
        var confirm: () -> Unit,
        var cancel: () -> Unit
) : BaseDialog(context) {

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initView() {
        super.initView()
        val leftPadding = SizeUtil.dp2px(context, 40f)
        // Both sides get the same 40dp converted to pixels; top and bottom padding stay 0.
        setDialogPadding(leftPadding,0,SizeUtil.dp2px(context, 40f),0)

        binding.bigTitle.text = bigTitle
        binding.mTitle.text = title
        binding.mTvConfirm.setOnClickListener {
            dismiss()
            // confirmRight true sends this press to confirm; false or null sends it to cancel.
            if (confirmRight == true) {
                confirm.invoke()
            } else {
                cancel.invoke()
            }
        }
        if (isleftshow != true) {
            binding.mTvCancel.visibility = View.GONE
        }
        if (isGravityLeft){
            binding.mTitle.gravity = Gravity.LEFT
        }
        binding.mTvCancel.setOnClickListener {
            // Mirrors the right button: false calls confirm, while true or null calls cancel, so
            // with null both buttons lead to cancel.
            if (confirmRight == false){
                confirm.invoke()
            }else{
                cancel.invoke()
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
