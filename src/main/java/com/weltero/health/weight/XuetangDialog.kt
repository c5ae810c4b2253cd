/*
 * Shows a dialog that displays the data value passed at construction in tvSugar, rounded to one
 * decimal place; its only action, mTvCancel, dismisses it.
 */
package com.weltero.health.weight

import android.content.Context
import androidx.core.widget.NestedScrollView
import com.weltero.base.dialog.BaseDialog
import com.weltero.health.databinding.DialogXuetangToastBinding

class XuetangDialog(context: Context, var data: Float) :
    BaseDialog(context) {

    val binding by lazy { DialogXuetangToastBinding.inflate(layoutInflater) }

    override fun setLayout(): NestedScrollView {
        return binding.root
    }


    override fun initView() {
        super.initView()
        setDialogPadding(40, 0, 40, 0)

        binding.mTvCancel.setOnClickListener {
            dismiss()
        }

        // Formatting follows the default locale, so 6.48f shows as 6.5 or 6,5.
        binding.tvSugar.text = String.format("%.1f", data)
    }
}
