/*
 * Shows a two-button dialog with a caller-supplied title and body. The confirm or cancel callback
 * runs before the dialog closes, and a system cancel goes through the same cancel callback.
 */
package com.weltero.base.dialog

import android.content.Context
import android.widget.LinearLayout
import com.weltero.base.databinding.CustomDialogBinding

class CustomDialog(
    context: Context,
    var title: String,
    var content: String,
    var confirm: () -> Unit,
    var cancel: () -> Unit
) :
    BaseDialog(context) {

    val binding by lazy { CustomDialogBinding.inflate(layoutInflater) }

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initView() {
        super.initView()
        setDialogPadding(40, 0, 40, 0)

        binding.mTitle.text = title
        binding.mContent.text = content


        binding.mTvConfirm.setOnClickListener {
            confirm.invoke()
            dismiss()
        }

        binding.mTvCancel.setOnClickListener {
            cancel.invoke()
            dismiss()
        }
        // This covers back-press and outside-touch cancels. A plain dismiss() from the buttons
        // does not fire this listener, so cancel runs only once per close.
        setOnCancelListener {
            cancel.invoke()
            dismiss()
        }
    }
}
