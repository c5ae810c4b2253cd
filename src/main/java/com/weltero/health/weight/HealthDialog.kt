/*
 * Shows a tip dialog on the same layout as DialogTip, with both the confirm button and the single
 * button running confirm and then closing. setContent switches to one "我知道了" button and
 * setHintContent restores the cancel/confirm pair. Both replace the title view's text.
 */
package com.weltero.health.weight

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.core.widget.NestedScrollView
import com.weltero.base.dialog.BaseDialog
import com.weltero.health.databinding.DialogTipToastBinding

class HealthDialog(
    context: Context,
    var isShowCancel:Boolean = false,
    var title:String,
    var isCenter:Boolean = false,
    var confirm:()->Unit
) : BaseDialog(context) {

    val binding by lazy { DialogTipToastBinding.inflate(layoutInflater) }
    override fun setLayout(): NestedScrollView {
        return binding.root
    }

    override fun initView() {
        super.initView()
        setDialogPadding(40, 0, 40, 0)
        binding.mTitle.text = title
        binding.mTvConfirm.setOnClickListener {
            confirm.invoke()
            dismiss()
        }
        // Unlike DialogTip, the single button here also calls confirm.
        binding.tvSingle.setOnClickListener {
            confirm.invoke()
            dismiss()
        }
        // The title is left-aligned unless isCenter is set; otherwise it keeps the layout's
        // gravity.
        if (!isCenter) {
            binding.mTitle.gravity = Gravity.LEFT
        }
        if (isShowCancel) {
            binding.mTvCancel.visibility = View.GONE
        }
        binding.mTvCancel.setOnClickListener { dismiss() }
    }

    /**
     * Switches to the single-button layout and puts content in the title view.
     */
    fun setContent(content: String) {
        binding.mTitle.text = content
        binding.clTwoBtnLayout.visibility = View.GONE
        binding.tvSingle.text = "我知道了"
        binding.tvSingle.visibility = View.VISIBLE
    }

    /**
     * Switches back to two buttons; cancel visibility follows whatever initView set.
     */
    fun setHintContent(content: String) {
        binding.mTitle.text = content
        binding.clTwoBtnLayout.visibility = View.VISIBLE
        binding.tvSingle.visibility = View.GONE
    }
}
