/*
 * Shows a payment-success or redemption-success notice, picked by isIntegral. It has 40 dp side
 * padding, a close button that only dismisses, and an order button that dismisses and then runs
 * confirm.
 */
package com.weltero.shopping.weight

import android.content.Context
import android.widget.LinearLayout
import com.weltero.base.dialog.BaseDialog
import com.weltero.common.SizeUtil
import com.weltero.shopping.databinding.DialogPaySucBinding

class PaySucDialog(
        context: Context,
        var title: String,
       var isIntegral:Boolean,
       var confirm : () -> Unit,
       var sendData: (String) -> Unit,

) :
    BaseDialog(context) {
    val binding by lazy { DialogPaySucBinding.inflate(layoutInflater) }

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initView() {
        super.initView()
        val defaultPadding = SizeUtil.dp2px(context,40f)
        setDialogPadding(defaultPadding, 0, SizeUtil.dp2px(context,40f), 0)

        if (isIntegral){
            binding.tvHint.text = "兑换成功"}else{
            binding.tvHint.text = "支付成功"
        }

        binding.closeButton.setOnClickListener {
            dismiss()
        }
        // The dialog is dismissed before confirm runs, so the callback can open another screen
        // without this dialog still showing.
        binding.tvLookOrder.setOnClickListener {
            dismiss()
            confirm.invoke()
        }
    }
}
