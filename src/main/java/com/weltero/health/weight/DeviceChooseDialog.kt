/*
 * Lets the user pick one of two devices with a pair of mutually exclusive buttons. When confirm is
 * pressed, it reports the pick to start as 0 (mBlue) or 1 (m4Glite) and then dismisses. type holds
 * the current pick, and initView and showHand keep it in step with the buttons' selected state.
 */
package com.weltero.health.weight

import android.content.Context
import android.widget.LinearLayout
import com.weltero.base.dialog.BaseDialog
import com.weltero.health.databinding.DialogDeviceBinding

class DeviceChooseDialog(context: Context, var start: (Int) -> Unit) : BaseDialog(context) {
    private var type = 0

    val binding: DialogDeviceBinding by lazy {
        DialogDeviceBinding.inflate(layoutInflater)
    }

    override fun setLayout(): LinearLayout = binding.root

    override fun initView() {
        super.initView()
        percentHeight = 0.6666667f
        setDialogPadding(40, 0, 40, 0)
        binding.run {
            mConfirm.setOnClickListener {
                start(type)
                dismiss()
            }

            // Blue is the default pick, matching the initial type of 0.
            mBlue.isSelected = true
            mBlue.setOnClickListener {
                it.isSelected = true
                m4Glite.isSelected = false
                type = 0
            }

            m4Glite.setOnClickListener {
                it.isSelected = true
                mBlue.isSelected = false
                type = 1
            }

        }
    }

    fun showHand(showLoc: Int) {
        showDialog()
        // Values other than 0 and 1 keep the previous pick.
        when (showLoc) {
            0 -> {
                binding.mBlue.isSelected = true
                binding.m4Glite.isSelected = false
                type = 0
            }
            1 -> {
                binding.m4Glite.isSelected = true
                binding.mBlue.isSelected = false
                type = 1
            }
        }

    }

}
