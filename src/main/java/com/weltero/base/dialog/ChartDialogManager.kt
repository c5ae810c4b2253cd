/*
 * Shows a recording hint dialog and switches its voice image and label between the recording,
 * cancel and too-short states. showRecordingDialog must run first: until then binding is null, so
 * the state and level calls do nothing. dimissDialog drops the dialog but keeps the binding.
 */
package com.weltero.base.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.weltero.base.databinding.DialogRecorderBinding

/**
 * 按住说话时的录音提示框
 */
class ChartDialogManager(private val context: Context) {
    private var mDialog: Dialog? = null
    private var binding: DialogRecorderBinding? = null

    fun showRecordingDialog() {
        binding = DialogRecorderBinding.inflate(LayoutInflater.from(context))
        mDialog = Dialog(context).apply {
            setContentView(binding!!.root)
            show()
        }
    }

    fun recording() {
        binding?.apply {
            ivRecorderDialogIcon.visibility = View.VISIBLE
            ivRecorderDialogVoice.visibility = View.VISIBLE
            // recording shows both images again, undoing the voice image hidden by wantToCancel or
            // tooShort.
            tvRecorderDialogLabel.text = "手指上滑，取消发送"
        }
    }

    fun wantToCancel() {
        binding?.apply {
            ivRecorderDialogVoice.visibility = View.GONE
            tvRecorderDialogLabel.text = "松开手指，取消发送"
        }
    }

    fun tooShort() {
        binding?.apply {
            ivRecorderDialogVoice.visibility = View.GONE
            tvRecorderDialogLabel.text = "录音时间过短"
        }
    }

    fun dimissDialog() {
        mDialog?.dismiss()
        mDialog = null
    }

    /**
     * level 1..7，音量图按级别显示
     */
    fun updateVoiceLevel(level: Int) {
        binding?.ivRecorderDialogVoice?.setImageLevel(level)
    }
}
