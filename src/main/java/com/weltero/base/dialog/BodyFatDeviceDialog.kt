package com.weltero.base.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.LinearLayout
import com.weltero.base.databinding.CustomDialogBinding

/**
 * Title, message and a confirm button, with a cancel button unless isSingle. Either button closes
 * the dialog, then runs its action; confirm is handed DialogInterface.BUTTON_POSITIVE. A null
 * button text keeps the layout's own.
 */
class BodyFatDeviceDialog(
    context: Context,
    private val title: String,
    content: String,
    var isSingle: Boolean = false,
    var sureContent: String? = null,
    var cancelContent: String? = null,
    var isCancel: Boolean = true,
    var clickSure: (Int) -> Unit,
    var clickCancel: () -> Unit
) : BaseDialog(context) {

    private var content = content

    val binding by lazy { CustomDialogBinding.inflate(layoutInflater) }

    override fun setLayout(): LinearLayout = binding.root

    override fun initView() {
        super.initView()
        setDialogPadding(40, 0, 40, 0)
        setCancelable(isCancel)
        binding.mTitle.text = title
        binding.mContent.text = content
        sureContent?.let { binding.mTvConfirm.text = it }
        cancelContent?.let { binding.mTvCancel.text = it }
        binding.mTvCancel.visibility = if (isSingle) View.GONE else View.VISIBLE
        binding.mTvConfirm.setOnClickListener {
            dismiss()
            clickSure(DialogInterface.BUTTON_POSITIVE)
        }
        binding.mTvCancel.setOnClickListener {
            dismiss()
            clickCancel()
        }
    }

    /**
     * Replaces the message, also while the dialog shows.
     */
    fun setContent(content: String) {
        this.content = content
        if (isShowing) binding.mContent.text = content
    }
}
