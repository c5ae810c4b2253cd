/*
 * Shows a centered dialog that the user cannot cancel, holding a progress bar and a text label.
 * Callers send each update through setDialogProgress, which chooses between an animated and an
 * immediate progress change.
 */
package com.weltero.base.weight

import android.content.Context
import android.view.Gravity
import android.view.View
import com.weltero.base.databinding.DialogProgressBarBinding
import com.weltero.base.dialog.BaseDialog

class ProgressBarDialog(context: Context) : BaseDialog(context) {
    override fun setLayout(): View {
        return binding.root
    }

    override fun initView() {
        super.initView()
        // The non-null assertion throws if the dialog has no window at this point.
        window!!.setGravity(Gravity.CENTER)
        setCancelable(false)
    }

    private val binding: DialogProgressBarBinding by lazy {
        DialogProgressBarBinding.inflate(layoutInflater)
    }

    fun setDialogProgress(contentStr: String, progress: Int, isAnimation: Boolean) {
        if (isAnimation) {
            binding.cpbProgressBar.setProgressValue(progress)
        } else {
            binding.cpbProgressBar.setProgressValueWithoutAnimation(progress)
        }
        binding.tvProgressContent.text = contentStr
    }
}
