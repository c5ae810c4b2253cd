/*
 * Offers two controls that run confirm (mTvClickSign and mTvConfirm) and two paths that run cancel
 * (the cancel button and any system cancel). Each one closes the dialog afterward.
 */
package com.weltero.base.dialog

import android.content.Context
import androidx.cardview.widget.CardView
import com.weltero.base.databinding.DialogSmsSignBinding

class SmsSignDialog(context: Context, var confirm: () -> Unit, var cancel: () -> Unit) :
    BaseDialog(context) {

    val binding by lazy { DialogSmsSignBinding.inflate(layoutInflater) }

    override fun setLayout(): CardView {
        return binding.root
    }

    override fun initView() {
        super.initView()
        // The side padding is the raw value 80, passed without dp conversion.
        setDialogPadding(80, 0, 80, 0)

        binding.mTvClickSign.setOnClickListener {
            confirm.invoke()
            dismiss()
        }

        binding.mTvConfirm.setOnClickListener {
            confirm.invoke()
            dismiss()
        }

        binding.mTvCancel.setOnClickListener {
            cancel.invoke()
            dismiss()
        }
        setOnCancelListener {
            cancel.invoke()
            dismiss()
        }
    }


}
