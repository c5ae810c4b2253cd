/*
 * Shows a two-button dialog that uses the factory-setting layout, where each button runs its own
 * callback before dismissing, so the caller is told about a cancel as well as a confirm. The title
 * comes from the constructor, and the padding is applied when initView runs.
 */
package com.weltero.base.weight

import android.content.Context
import android.widget.LinearLayout
import com.weltero.base.databinding.DialogFactorySettingBinding
import com.weltero.base.dialog.BaseDialog

/**
 * 通知设置 dialog
 * @param title String
 * @param cancel Function0<Unit>
 * @param confirm Function0<Unit>
 * @constructor
 */
class NoticeSettingDialog(context: Context, var title: String, var cancel: () -> Unit, var confirm: () -> Unit) :
    BaseDialog(context) {
    val binding by lazy { DialogFactorySettingBinding.inflate(layoutInflater) }
    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initView() {
        super.initView()
        // These padding values are used as raw numbers, with no dp conversion.
        setDialogPadding(40, 0, 40, 0)
        binding.mTitle.text = title
        binding.mTvConfirm.setOnClickListener {
            confirm()
            dismiss()
        }
        binding.mTvCancel.setOnClickListener {
            cancel()
            dismiss()
        }
    }
}
