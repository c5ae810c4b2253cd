/*
 * Shows a dialog with two mutually exclusive options, mLeft and mRight; their click handlers keep
 * the selected flags and the type field (0 or 1) in step. mStart passes type to the start callback
 * and then dismisses.
 */
package com.weltero.health.weight

import android.content.Context
import android.widget.RelativeLayout
import com.weltero.base.dialog.BaseDialog
import com.weltero.health.databinding.DialogXdBinding

class XdDialog(context: Context, var start: (Int) -> Unit) : BaseDialog(context) {
    val binding by lazy { DialogXdBinding.inflate(layoutInflater) }

    /**
     * Current choice: 0 for mLeft and 1 for mRight. It starts at 0 to match mLeft being
     * preselected in initView.
     */
    private var type = 0

    override fun setLayout(): RelativeLayout {
        return binding.root
    }

    override fun initView() {
        super.initView()
        percentHeight = 0.6666667f
        setDialogPadding(40, 0, 40, 0)

        binding.mStart.setOnClickListener {
            start.invoke(type)
            dismiss()
        }

        binding.mLeft.isSelected = true
        binding.mLeft.setOnClickListener {
            it.isSelected = true
            binding.mRight.isSelected = false
            type = 0
        }

        binding.mRight.setOnClickListener {
            it.isSelected = true
            binding.mLeft.isSelected = false
            type = 1
        }
    }


    /**
     * Any showLoc other than 0 or 1 leaves both the selection and type unchanged, so the earlier
     * choice is kept.
     */
    fun showHand(showLoc: Int) {
        showDialog()
        when (showLoc) {
            0 -> {
                binding.mLeft.isSelected = true
                binding.mRight.isSelected = false
                type = 0
            }

            1 -> {
                binding.mRight.isSelected = true
                binding.mLeft.isSelected = false
                type = 1
            }

        }
    }
}
