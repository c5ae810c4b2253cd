/*
 * Non-cancelable single-button dialog that displays HTML text; confirm runs the callback and then
 * dismisses.
 */
package com.weltero.healthuser.weight

import android.content.Context
import android.text.Html
import android.widget.RelativeLayout

import com.weltero.base.dialog.BaseDialog
import com.weltero.healthuser.databinding.DialogWearBinding

class WearDialog(context: Context, var confirm: () -> Unit) : BaseDialog(context) {


    val binding by lazy {
        DialogWearBinding.inflate(layoutInflater)
    }

    override fun setLayout(): RelativeLayout {
        return binding.root
    }

    override fun initView() {
        super.initView()
        setDialogPadding(40, 0, 40, 0)
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        binding.mTvConfirm.setOnClickListener {
            confirm()
            dismiss()
        }
    }

    /**
     * Trims before parsing, so surrounding whitespace in the source is dropped; the text is set
     * after showDialog on the same lazily created binding the dialog uses as its layout.
     */
    fun showContent(text: String) {
        percentHeight = 0.75f
        showDialog()
        binding.mContent.text = Html.fromHtml(text.trim())
    }

}
