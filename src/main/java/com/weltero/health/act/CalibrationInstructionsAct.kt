/*
 * Shows one image with a title. Both come from the launching intent's "url" and "title" extras.
 * initData reads them into fields, and initView applies them, so they must be read before the view
 * is set up.
 */
package com.weltero.health.act

import android.view.View
import com.weltero.base.act.IBaseAct
import com.weltero.common.setOriginalImage
import com.weltero.health.databinding.ActCalibrationInstructionsBinding

class CalibrationInstructionsAct : IBaseAct() {

    private val binding by lazy { ActCalibrationInstructionsBinding.inflate(layoutInflater) }
    override fun setLayout(): View {
        return binding.root
    }

    private var url = ""
    private var titleName = ""
    override fun initData() {
        super.initData()
        // If there are no extras, or a key is missing, the field stays an empty string rather than
        // becoming null.
        intent.extras?.let { bundle ->
            url = bundle.getString("url", "")
            titleName = bundle.getString("title", "")
        }
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener { finish() }
        binding.title.mTvTitle.text = titleName

        binding.ivCalibrationInstructions.setOriginalImage(this, url)
    }
}
