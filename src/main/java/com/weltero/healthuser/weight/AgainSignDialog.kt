/*
 * Shows a two-button dialog whose layout is a lazily inflated binding, with back press and outside
 * taps disabled so the buttons are the only way to respond.
 */
package com.weltero.healthuser.weight

import android.content.Context
import android.widget.LinearLayout

import com.weltero.base.dialog.BaseDialog
import com.weltero.healthuser.databinding.DialogSignAgainBinding

class AgainSignDialog(context: Context, var cancel: () -> Unit, var confirm: () -> Unit) :
    BaseDialog(context) {
    val binding by lazy {
        DialogSignAgainBinding.inflate(layoutInflater)
    }

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initView() {
        super.initView()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setDialogPadding(40, 0, 40, 0)
        // Confirm does not dismiss; unlike cancel, closing the dialog after confirming is left to
        // the confirm callback or its caller.
        binding.mTvConfirm.setOnClickListener {
            confirm()
        }
        binding.mTvCancel.setOnClickListener {
            cancel.invoke()
            dismiss()
        }
    }


}
