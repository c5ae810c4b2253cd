/*
 * Bottom sheet offering three levels. Each button marks itself selected, clears the other two,
 * reports its index and label through the type callback, then closes the dialog.
 */
package com.weltero.mime.weight

import android.content.Context
import android.view.Gravity
import android.widget.RelativeLayout
import com.weltero.base.dialog.BaseDialog
import com.weltero.mime.R
import com.weltero.mime.databinding.DialogLightBinding

/**
 * type receives (0, "低"), (1, "中") or (2, "高") for the mLow, mCenter and mHeight buttons.
 */
class LightDialog(context: Context, var type: (Int, String) -> Unit) :
    BaseDialog(context, R.style.CustomDialog) {

    val binding by lazy { DialogLightBinding.inflate(layoutInflater) }

    override fun setLayout(): RelativeLayout {
        return binding.root
    }

    override fun initView() {
        super.initView()
        window!!.setGravity(Gravity.BOTTOM)
        window!!.setWindowAnimations(R.style.dialog_bottom)
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        // Low is preselected every time initView runs, so the highlighted button does not carry
        // over an earlier choice.
        binding.mLow.isSelected = true

        // Each handler sets the selected state of all three buttons, so exactly one stays
        // highlighted.
        binding.mLow.setOnClickListener {
            it.isSelected = true
            binding.mCenter.isSelected = false
            binding.mHeight.isSelected = false
            type.invoke(0, "低")
            dismiss()
        }
        binding.mCenter.setOnClickListener {
            it.isSelected = true
            binding.mLow.isSelected = false
            binding.mHeight.isSelected = false
            type.invoke(1, "中")
            dismiss()
        }
        binding.mHeight.setOnClickListener {
            it.isSelected = true
            binding.mCenter.isSelected = false
            binding.mLow.isSelected = false
            type.invoke(2, "高")
            dismiss()
        }
    }
}
