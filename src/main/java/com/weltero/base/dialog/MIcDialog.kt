/*
 * Shows a full-screen dialog that only its two buttons can close. Confirm dismisses before running
 * its callback, while cancel runs its callback before dismissing.
 */
package com.weltero.base.dialog

import android.content.Context
import android.view.ViewGroup
import com.weltero.base.databinding.DialogMicBinding

class MIcDialog(
    context: Context,
    var confirm: () -> Unit,
    var cancel: () -> Unit,
) : BaseDialog(context) {
    /**
     * Inflated on first access, so setLayout and initView share one view tree.
     */
    val binding: DialogMicBinding by lazy { DialogMicBinding.inflate(layoutInflater) }
    override fun setLayout() = binding.root
    override fun initView() {
        super.initView()
        // With both flags off, back presses and outside taps leave the dialog open.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        window?.apply {
            val params = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = params
        }
        binding.apply {
            mTvConfirm.setOnClickListener {
                dismiss()
                confirm.invoke()
            }
            mTvCancel.setOnClickListener {
                cancel.invoke()
                dismiss()
            }
        }
    }
}
