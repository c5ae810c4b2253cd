/*
 * Asks the user to confirm unbinding a device. Confirm runs the callback and then dismisses the
 * dialog, while cancel only dismisses it.
 */
package com.weltero.health.weight

import android.content.Context
import android.widget.LinearLayout
import com.weltero.base.dialog.BaseDialog
import com.weltero.health.databinding.DialogUnbindDeviceBinding

class UnBindDialog(context: Context, confirm: () -> Unit) : BaseDialog(context) {

    var confirm: () -> Unit = confirm

    val binding: DialogUnbindDeviceBinding by lazy {
        DialogUnbindDeviceBinding.inflate(layoutInflater)
    }

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initView() {
        super.initView()
        setDialogPadding(40, 0, 40, 0)
        binding.mTvConfirm.setOnClickListener {
            // The callback runs before dismiss, so it runs while the dialog is still showing.
            confirm()
            dismiss()
        }
        binding.mTvCancel.setOnClickListener {
            dismiss()
        }
    }
}
