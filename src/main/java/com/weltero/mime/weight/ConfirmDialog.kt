/*
 * Shows a confirmation dialog that neither the back key nor an outside tap can close; tapping
 * mTvConfirm runs the confirm callback and then dismisses.
 */
package com.weltero.mime.weight

import android.content.Context
import android.widget.LinearLayout
import com.weltero.base.dialog.BaseDialog
import com.weltero.mime.databinding.DialogConfirmBinding

class ConfirmDialog(context: Context, val confirm: () -> Unit) : BaseDialog(context) {
    override fun setLayout(): LinearLayout {
        return binding.root
    }

    val binding by lazy { DialogConfirmBinding.inflate(layoutInflater) }

    override fun initView() {
        super.initView()
        setDialogPadding(40, 0, 40, 0)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        binding.mTvConfirm.setOnClickListener {
            // The callback runs before dismiss, so it executes while the dialog is still showing.
            confirm()
            dismiss()
        }
    }
}
