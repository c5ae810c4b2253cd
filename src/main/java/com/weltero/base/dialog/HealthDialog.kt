/*
 * Reuses the tip layout as a notice whose text and button mode can be switched after construction.
 * initView wires both the two-button confirm and the single button to the confirm callback, then
 * applies the alignment and cancel-visibility flags. setContent and the setHintContent overloads
 * then swap between the single-button and two-button layouts.
 */
package com.weltero.base.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.core.widget.NestedScrollView
import com.weltero.base.databinding.DialogTipToastBinding

class HealthDialog(
    context: Context,
    var isShowCancel: Boolean = false,
    var title: String,
    var isCenter: Boolean = false,
    var confirm: () -> Unit,
) :
    BaseDialog(context) {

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
        binding.tvSingle.setOnClickListener {
            confirm.invoke()
            dismiss()
        }
        // The title is centred only when isCenter is true; otherwise it is forced to the left.
        if (!isCenter) {
            binding.mTitle.gravity = Gravity.LEFT
        }
        // When isShowCancel is true the cancel button is hidden, leaving confirm alone in the
        // two-button row.
        if (isShowCancel) {
            binding.mTvCancel.visibility = View.GONE
        }
        binding.mTvCancel.setOnClickListener {
            dismiss()
        }
    }

    fun setContent(content: String) {
        binding.mTitle.text = content
        binding.clTwoBtnLayout.visibility = View.GONE
        binding.tvSingle.text = "我知道了"
        binding.tvSingle.visibility = View.VISIBLE
    }

    fun setHintContent(content: String, left: String, right: String) {
        binding.mTitle.text = content
        binding.clTwoBtnLayout.visibility = View.VISIBLE
        binding.tvSingle.visibility = View.GONE
        binding.mTvCancel.text = left
        binding.mTvConfirm.text = right
        // Unlike the other setters, this overload also shows the dialog.
        show()
    }

    fun setHintContent(content: String) {
        binding.mTitle.text = content
        binding.clTwoBtnLayout.visibility = View.VISIBLE
        binding.tvSingle.visibility = View.GONE
    }
}
