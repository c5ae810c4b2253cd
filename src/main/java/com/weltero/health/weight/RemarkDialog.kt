/*
 * Prompts for a remark name for the given user name. Confirm passes the typed text to the callback
 * and then closes the dialog, while cancel just closes it.
 */
package com.weltero.health.weight

import android.content.Context
import androidx.cardview.widget.CardView
import com.weltero.base.dialog.BaseDialog
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.databinding.DialogRemarkPostBinding

class RemarkDialog(context: Context, var name: String, var confirm: (String) -> Unit) :
    BaseDialog(context) {

    val binding by lazy { DialogRemarkPostBinding.inflate(layoutInflater) }

    override fun initView() {
        super.initView()
        setDialogPadding(40, 0, 40, 0)
        binding.mUserName.text = name
        binding.mTvConfirm.setOnClickListener {
            val str = binding.etRemark.text.toString()
            // Only a completely empty field is rejected: a toast is shown and the dialog stays
            // open. Whitespace-only text is passed through unchanged.
            if (str.isEmpty()) {
                CommonToastUtils.showToast("备注名不能为空")
                return@setOnClickListener
            }
            confirm.invoke(str)
            dismiss()
        }
        binding.mTvCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun setLayout(): CardView {
        return binding.root
    }
}
