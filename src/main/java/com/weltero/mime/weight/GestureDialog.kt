/*
 * Bottom sheet for picking a hand. showHand opens it with one option preselected, and tapping
 * either option moves the selection to it, reports an index and label through type, and closes the
 * dialog.
 */
package com.weltero.mime.weight

import android.content.Context
import android.view.Gravity
import android.widget.RelativeLayout
import com.weltero.base.dialog.BaseDialog
import com.weltero.mime.R
import com.weltero.mime.databinding.DialogGestureBinding

/**
 * 选择左右手弹窗
 */
class GestureDialog(context: Context, var type: (Int, String) -> Unit) : BaseDialog(context, R.style.CustomDialog) {
    override fun setLayout(): RelativeLayout {
        return binding.root
    }

    val binding by lazy { DialogGestureBinding.inflate(layoutInflater) }

    override fun initView() {
        super.initView()
        window!!.setGravity(Gravity.BOTTOM)
        window!!.setWindowAnimations(R.style.dialog_bottom)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        binding.mLeft.setOnClickListener {
            // Both views are updated before dismiss, so at most one stays selected.
            it.isSelected = true
            binding.mRight.isSelected = false
            type.invoke(0, "左手")
            dismiss()
        }
        binding.mRight.setOnClickListener{
            it.isSelected = true
            binding.mLeft.isSelected = false
            type.invoke(1, "右手")
            dismiss()
        }
    }

    /**
     * A showLoc of 1 preselects the right hand, and any other value, such as 0, preselects the
     * left, matching the indices sent to type.
     */
    fun showHand(showLoc: Int) {
        show()
        if (showLoc == 1) {
            binding.mRight.isSelected = true
            binding.mLeft.isSelected = false
        } else {
            binding.mLeft.isSelected = true
            binding.mRight.isSelected = false
        }
    }
}
