/*
 * Shows a dialog at the bottom of the window with an amount, a message and one affirm button. The
 * button runs the confirm callback and then dismisses the dialog, and setDialogData fills the
 * texts before showing it.
 */
package com.weltero.shopping.weight

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.Window
import com.weltero.base.dialog.BaseDialog
import com.weltero.shopping.databinding.DialogShoppingOrderMoneyBinding

class ShoppingOrderMoneyDialog(
    context: Context,
    var confirm: () -> Unit,
) :
    BaseDialog(context) {
    private val binding: DialogShoppingOrderMoneyBinding by lazy {
        DialogShoppingOrderMoneyBinding.inflate(layoutInflater)
    }

    override fun setLayout(): View {
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()
        val win: Window? = this.window
        win?.setGravity(Gravity.BOTTOM)

        binding.tvAffirm.setOnClickListener {
            confirm()
            dismiss()
        }
    }

    @SuppressLint("SetTextI18n")
    fun setDialogData(money:String,content:String) {

        // The amount string is shown exactly as passed, after "¥ ", with no number formatting.
        binding.tvMoney.text = "¥ $money"
        binding.tvContent.text = content
        show()

    }

}
