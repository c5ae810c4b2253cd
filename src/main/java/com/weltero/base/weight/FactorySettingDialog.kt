/*
 * Shows a confirmation dialog with a caller-supplied title. Confirm runs the callback and then
 * dismisses. Cancel goes through Dialog.cancel(), which also notifies any cancel listener before
 * closing.
 */
package com.weltero.base.weight

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import com.weltero.base.databinding.DialogFactorySettingBinding
import com.weltero.base.dialog.BaseDialog
import com.weltero.common.SizeUtil

/**
 * 厂商设置 dialog
 * @param title String
 * @param confirm Function0<Unit>
 * @constructor
 */
class FactorySettingDialog(context: Context, var title: String, var confirm: () -> Unit) :
    BaseDialog(context) {
    val binding by lazy { DialogFactorySettingBinding.inflate(layoutInflater) }
    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initView() {
        super.initView()
        // Leaves 40dp of horizontal padding on each side, converted to pixels.
        setDialogPadding(SizeUtil.dp2px(context, 40f), 0, SizeUtil.dp2px(context, 40f), 0)
        binding.mTitle.text = title
        binding.mTvConfirm.setOnClickListener {
            confirm()
            dismiss()
        }
        binding.mTvCancel.setOnClickListener {
            cancel()
        }
    }

    /**
     * Left-aligns the title. initView only sets the title text, so this alignment stays in place
     * once set.
     */
    fun changeTextSetting() {
        binding.mTitle.gravity = Gravity.LEFT
    }

    /**
     * Calls show only when the dialog is not already showing.
     */
    fun isShow() {
        if (!this.isShowing) {
            this.show()
        }

    }
}
