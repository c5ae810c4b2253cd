/*
 * Builds a BaseDialog that shows a title and one action text, mTvCancel. The binding is inflated
 * lazily on first use, so setLayout and initView share the same instance. Tapping mTvCancel runs
 * confirm before dismissing the dialog, so the callback runs while the dialog is still showing.
 */
package com.weltero.health.weight

import android.content.Context
import android.view.View
import androidx.core.widget.NestedScrollView
import com.weltero.base.dialog.BaseDialog
import com.weltero.health.databinding.DialogQuestionBinding

class QuestionDialog(
    context: Context,
    var isShowCancel: Boolean = false,
    var title: String,
    var confirm:(() -> Unit),
): BaseDialog(context) {

    val binding: DialogQuestionBinding by lazy {
        DialogQuestionBinding.inflate(layoutInflater)
    }

    override fun setLayout(): NestedScrollView {
        return binding.root
    }

    override fun initView() {
        super.initView()
        setDialogPadding(40, 0, 40, 0)
        binding.mTitle.text = title
        binding.mTvCancel.setOnClickListener {
            confirm()
            dismiss()
        }
        // A true isShowCancel makes sure mTvCancel, the only path to confirm shown here, is visible.
        if (isShowCancel){
            binding.mTvCancel.visibility = View.VISIBLE
        }
    }
}
