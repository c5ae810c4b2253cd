/*
 * Shows an expert's photo and title taken from the launching intent's extras. initData reads
 * "titleName" and "url", and uses the expert_info string when the name is null or empty. It then
 * stretches the photo view to the screen width before setSquareImage loads the image. initView
 * sets the title bar's status bar spacing and a back button that finishes the screen.
 */
package com.weltero.server.act

import android.text.TextUtils
import android.util.DisplayMetrics
import android.widget.LinearLayout
import com.weltero.base.act.IBaseAct
import com.weltero.common.getImageUrl
import com.weltero.common.setSquareImage
import com.weltero.server.databinding.ActExpertChiefBinding

//专家简介详情
class ExpertChiefAct : IBaseAct() {
    private val binding: ActExpertChiefBinding by lazy {
        ActExpertChiefBinding.inflate(layoutInflater)
    }

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        isDarkBar = true
        val bundle = intent.extras
        // Without extras, the title text and photo stay as the layout defines them.
        if (bundle != null) {
            val photo = bundle.getString("url")
            val name = bundle.getString("titleName")
            if (!TextUtils.isEmpty(name)) {
                binding.title.mTvTitle.text = name
            } else {
                binding.title.mTvTitle.text = getString(com.weltero.common.R.string.expert_info)
            }
            binding.infoPhoto.let {
                val dm = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(dm)
                val mWidthPixels = dm.widthPixels
                // This cast requires the photo view to sit inside a LinearLayout.
                val layoutParams = it.layoutParams as LinearLayout.LayoutParams
                layoutParams.width = mWidthPixels
                it.layoutParams = layoutParams
                it.setSquareImage(this@ExpertChiefAct,
                    getImageUrl(photo)
                )
            }
        }
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener { finish() }
    }

}
