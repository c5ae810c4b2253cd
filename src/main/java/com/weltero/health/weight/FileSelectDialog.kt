/*
 * Shows a dialog anchored to the bottom of the screen with cancel, album and file choices. Each
 * choice passes an integer code to typeSelect and then closes the dialog.
 */
package com.weltero.health.weight

import android.content.Context
import android.view.Gravity
import android.view.View
import com.weltero.base.dialog.BaseDialog
import com.weltero.health.databinding.DialogFileSelectBinding

/**
 * 选择文件类型
 */
class FileSelectDialog(context: Context, private var typeSelect: (Int) -> Unit) :
    BaseDialog(context) {
    private val binding by lazy { DialogFileSelectBinding.inflate(layoutInflater) }
    override fun setLayout(): View {
        return binding.root
    }

    override fun initView() {
        super.initView()
        // The window can be null, so gravity is applied only when it exists.
        window?.setGravity(Gravity.BOTTOM)
        //取消
        binding.tvSelectCancel.setOnClickListener {
            // Cancel still reports code 0, so callers must treat 0 as "nothing chosen".
            typeSelect.invoke(0)
            dismiss()
        }
        //相册
        binding.tvSelectPicture.setOnClickListener {
            // The album choice reports 2 and the file choice reports 1.
            typeSelect.invoke(2)
            dismiss()
        }
        //文件
        binding.tvSelectFile.setOnClickListener {
            typeSelect.invoke(1)
            dismiss()
        }
    }
}
