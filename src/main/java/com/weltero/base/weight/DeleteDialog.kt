/*
 * Confirmation dialog with a title, two buttons, 40dp side padding and a confirm callback, plus a
 * second mode opened by showModifyContentDialog. That mode relabels and rewires the same two views
 * and then shows the dialog. It also records isHandover, and initView skips its default click
 * wiring when that flag is true.
 */
package com.weltero.base.weight

import android.content.Context
import android.view.Gravity
import androidx.core.widget.NestedScrollView
import com.weltero.base.R
import com.weltero.base.databinding.DialogTipDeleteBinding
import com.weltero.base.dialog.BaseDialog
import com.weltero.common.SizeUtil

class DeleteDialog(context: Context, var title: String, var confirm: () -> Unit) :
    BaseDialog(context) {

    val binding by lazy { DialogTipDeleteBinding.inflate(layoutInflater) }
    private var isHandover = false

    override fun setLayout(): NestedScrollView {
        return binding.root
    }

    override fun initView() {
        super.initView()
        val padHorizontal = SizeUtil.dp2px(context, 40f)
        setDialogPadding(padHorizontal, 0, padHorizontal, 0)
        binding.mTitle.text = title
        if (!isHandover) {
            binding.mTvConfirm.setOnClickListener {
                confirm()
                dismiss()
            }
            binding.mTvCancel.setOnClickListener { dismiss() }
        }
    }

    /**
     * 显示修改内容提示框
     */
    fun showModifyContentDialog(content: String, isHandover: Boolean = true) {
        this.isHandover = isHandover
        binding.mTvConfirm.text = context.getString(R.string.cancel)
        binding.mTvCancel.text = context.getString(R.string.confirm)
        // The views swap roles here: mTvConfirm shows the cancel string and only dismisses, while
        // mTvCancel shows the confirm string and runs confirm before dismissing.
        binding.mTvConfirm.setOnClickListener {
            dismiss()
        }
        binding.mTvCancel.setOnClickListener {
            confirm()
            dismiss()
        }
        binding.mTitle.text = content
        binding.mTitle.gravity = Gravity.LEFT
        show()
    }
}
