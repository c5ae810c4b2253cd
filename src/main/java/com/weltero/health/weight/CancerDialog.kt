/*
 * Shows a confirm-style dialog whose title comes from the constructor and whose body text comes
 * from setContent; the confirm and estimate buttons run their callbacks and then dismiss, and
 * cancel only dismisses. setLayout and setContent share one lazily inflated binding, so text set
 * through setContent lands in the shown layout.
 */
package com.weltero.health.weight

import android.content.Context
import android.view.View
import androidx.core.widget.NestedScrollView
import com.weltero.base.dialog.BaseDialog
import com.weltero.health.databinding.DialogCancerBinding

class CancerDialog(
    context: Context,
    var isShowCancel: Boolean = false,
    var title: String,
    var confirm: () -> Unit,
    var estimate: (() -> Unit),
) : BaseDialog(context) {

    val binding: DialogCancerBinding by lazy {
        DialogCancerBinding.inflate(layoutInflater)
    }

    override fun setLayout(): NestedScrollView =
        binding.root

    override fun initView() {
        super.initView()
        setDialogPadding(40, 0, 40, 0)
        binding.run {
            mTitle.text = title
            mTvConfirm.setOnClickListener {
                confirm()
                dismiss()
            }
            tvEstimate.setOnClickListener {
                estimate.invoke()
                dismiss()
            }
            // A true isShowCancel hides the cancel button, and false leaves it visible.
            if (isShowCancel) mTvCancel.visibility = View.GONE
            mTvCancel.setOnClickListener { dismiss() }
        }
    }

    fun setContent(content: String) {
        binding.mcontent.text = content
    }
}
