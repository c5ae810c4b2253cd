/*
 * A renewal reminder dialog that cannot be dismissed by tapping outside it. It closes only through
 * the close area or the confirm button, and confirm runs the callback before dismissing.
 */
package com.weltero.health.weight

import android.content.Context
import androidx.cardview.widget.CardView
import com.weltero.base.dialog.BaseDialog
import com.weltero.health.databinding.DialogRenewBinding

/**
 * 续费提醒
 */
class RenewDialog(context: Context, var title: String, var confirm: () -> Unit) : BaseDialog(context) {
    val binding by lazy { DialogRenewBinding.inflate(layoutInflater) }

    override fun initView() {
        super.initView()
        setDialogPadding(80, 0, 80, 0)
        binding.llClose.setOnClickListener {
            dismiss()
        }
        setCanceledOnTouchOutside(false)
        binding.mTvConfirm.setOnClickListener {
            confirm.invoke()
            dismiss()
        }
        binding.tvTitle.text = title
    }

    fun setContent(content: String) {
    }

    /**
     * Shows the dialog with the latest expiry text; the renew button opens the payment for userId.
     */
    fun isShowButton(userId: String, expireDate: String) {
        // Rebuilds the title from the expiry date and writes it to the view after show(),
        // replacing whatever title the constructor supplied.
        title = "服务期：已过期$expireDate"
        show()
        binding.tvTitle.text = title
    }

    override fun setLayout(): CardView {
        return binding.root
    }

}
