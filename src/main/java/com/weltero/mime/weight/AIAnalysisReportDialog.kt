/*
 * Shows a dialog anchored to the bottom with three report choices and a close button, and reports
 * the chosen option through select.
 */
package com.weltero.mime.weight

import android.content.Context
import android.view.Gravity
import android.widget.RelativeLayout
import com.weltero.base.dialog.BaseDialog
import com.weltero.mime.databinding.DialogAiAnalysisReportBinding

/**
 * AI 分析报告：选择日报、周报或月报，回调 (type, message)
 */
class AIAnalysisReportDialog(context: Context, val select: (type: String, message: String) -> Unit) : BaseDialog(context) {

    val binding by lazy { DialogAiAnalysisReportBinding.inflate(layoutInflater) }

    override fun setLayout(): RelativeLayout {
        return binding.root
    }

    override fun initView() {
        super.initView()
        window?.setGravity(Gravity.BOTTOM)
        binding.imgClose.setOnClickListener { dismiss() }
        // Each choice passes its type code, 2, 3 or 4, with a matching prompt; closing through
        // imgClose never calls select.
        binding.rxDaily.setOnClickListener { choose("2", "请帮我分析一下健康日报") }
        binding.rxWeekly.setOnClickListener { choose("3", "请帮我分析一下健康周报") }
        binding.rxMonth.setOnClickListener { choose("4", "请帮我分析一下健康月报") }
    }

    private fun choose(type: String, message: String) {
        // The dialog is dismissed before select runs.
        dismiss()
        select(type, message)
    }
}
