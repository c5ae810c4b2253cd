/*
 * Presents a 24-hour time picker at the bottom of the screen, with a title and button labels taken
 * from the constructor. selectStartEndTime presets the picker and shows the dialog. The right
 * button passes the picked hour and minute to confirm and then dismisses.
 */
package com.weltero.base.weight

import android.content.Context
import android.view.Gravity
import android.view.View
import com.weltero.base.databinding.DialogSelectStartEndTimeBucketBinding
import com.weltero.base.dialog.BaseDialog

class SelectStartEndTimeBucketDialog
(
    context: Context,
    private val title: String = "请选择开始时间",
    private val leftBtnText: String? = "取消",
    private val rightBtnText: String? = "确定",
    var confirm: (hour:Int,minute:Int) -> Unit
) : BaseDialog(context) {

    override fun setLayout(): View {
        return binding.root
    }

    override fun initView() {
        super.initView()
        window?.apply {
            setGravity(Gravity.BOTTOM)
        }

        binding.tvLeftBtn.text = leftBtnText
        binding.tvRightBtn.text = rightBtnText
        binding.tvTitleText.text = title


        binding.tvRightBtn.setOnClickListener {
            confirm.invoke(binding.tpSelectTime.hour, binding.tpSelectTime.minute)
            dismiss()
        }
        binding.tvLeftBtn.setOnClickListener {
            dismiss()
        }

    }

    private val binding: DialogSelectStartEndTimeBucketBinding by lazy {
        DialogSelectStartEndTimeBucketBinding.inflate(layoutInflater)
    }

    fun selectStartEndTime(timeHour: Int, timeMinute: Int){
        // Forces 24-hour display on every call, before any time is written, so the picker never
        // shows an AM/PM choice.
        binding.tpSelectTime.setIs24HourView(true)
        // Negative values for both keep the picker's current time
        if (timeHour >= 0 || timeMinute >= 0){
            binding.tpSelectTime.hour = timeHour
            binding.tpSelectTime.minute = timeMinute
        }
        show()
    }
}
