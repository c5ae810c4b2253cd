/*
 * Shows a confirm/cancel dialog. Confirm runs the confirm callback and then dismisses, while
 * cancel only dismisses. The title is replaced by name when one is given.
 */
package com.weltero.health.weight

import android.content.Context
import android.widget.LinearLayout
import com.weltero.base.dialog.BaseDialog
import com.weltero.health.databinding.DialogUnbindDeviceBinding

class XyStudyDialog(
    context: Context,
    var name: String?,
    var confirm: () -> Unit
) : BaseDialog(context) {

    val binding by lazy { DialogUnbindDeviceBinding.inflate(layoutInflater) }

    override fun setLayout(): LinearLayout {
        return binding.root
    }


    override fun initView() {
        super.initView()
        setDialogPadding(40, 0, 40, 0)
        // A null name keeps whatever title the layout already defines.
        if (name != null) {
            binding.mTitle.text = name
        }
        binding.mTvConfirm.setOnClickListener {
            // The callback runs before dismiss, so the dialog is still open while it executes.
            confirm.invoke()
            dismiss()
        }

        binding.mTvCancel.setOnClickListener {
            dismiss()
        }
    }
}
