/*
 * Bottom-anchored dialog for calling a number. setPhoneData fills the label, wires the call button
 * and shows the dialog, so calling show() alone leaves the call button without a listener from
 * this class.
 */
package com.weltero.mime.weight

import android.content.Context
import android.view.Gravity
import android.view.View
import com.weltero.base.dialog.BaseDialog
import com.weltero.mime.databinding.DialogDialPhoneBinding

class DialPhoneDialog(context: Context, var cancel: (String) -> Unit) :
    BaseDialog(context) {
    override fun setLayout(): View {
        return binding.root
    }

    private val binding by lazy { DialogDialPhoneBinding.inflate(layoutInflater) }

    override fun initView() {
        super.initView()
        window?.setGravity(Gravity.BOTTOM)
        binding.cvDialogCancel.setOnClickListener { dismiss() }
    }

    fun setPhoneData(phoneStr: String) {
        binding.tvDialogPhone.text = "呼叫 $phoneStr"
        // The listener is replaced on each call, so only the latest phoneStr reaches cancel.
        binding.cvDialogPhone.setOnClickListener {
            cancel(phoneStr)
            dismiss()
        }
        show()
    }

}
