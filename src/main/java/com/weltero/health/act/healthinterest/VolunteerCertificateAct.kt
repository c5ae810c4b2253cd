/*
 * Shows one volunteer's certificate. initData stores the "idCard" intent extra, and initView asks
 * the view model for the application info when that value is present. The observer in liveObserver
 * fills in the name, gender, certificate number and photo. It also reuses the certificate number
 * as the watermark text. A separate layout listener records the height of the root layout's bitmap
 * background in imageHeight.
 */
package com.weltero.health.act.healthinterest

import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.weltero.base.act.BaseVmAct
import com.weltero.common.setImage
import com.weltero.common.weight.WatermarkView
import com.weltero.health.databinding.ActVolunteerCertificateBinding
import com.weltero.health.vm.RightsAndinterestsVm
import com.weltero.network.model.VolunteerApplyInfoBean
import com.weltero.network.utils.LogUtils

class VolunteerCertificateAct : BaseVmAct<RightsAndinterestsVm>() {

    val binding by lazy { ActVolunteerCertificateBinding.inflate(layoutInflater) }

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    private var idCard: String? = null

    override fun initData() {
        super.initData()
        isDarkBar = true

        idCard = intent.getStringExtra("idCard")
        // 获取父布局的引用
        val llMain = findViewById<View>(com.weltero.health.R.id.ll_main)
        // The listener is never removed, so it runs on every layout pass and overwrites
        // imageHeight each time; a background that is not a BitmapDrawable leaves it at 0.
        llMain.viewTreeObserver.addOnGlobalLayoutListener {
            val drawable = llMain.background
            if (drawable is BitmapDrawable) {
                imageHeight = drawable.bitmap.height
                LogUtils.e("VolunteerCertificateAct", "imageHeight:$imageHeight")
            }
        }
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "志愿者证书"

        addListener()

        // Without an idCard no request is sent, so the fields stay empty.
        idCard?.let {
            mViewModel.findApplyInfo(it)
        }
    }


    private var imageHeight: Int = 0

    private fun addListener() {
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
    }

    override fun liveObserver() {
        mViewModel.findApplyInfoLiveData.observe(this) {
            val data = it.data as VolunteerApplyInfoBean? ?: return@observe
            binding.etName.setText(data.realName)
            // Only "1" maps to 男; any other value, including null, shows 女.
            binding.etGender.setText(if (TextUtils.equals(data.sex, "1")) "男" else "女")
            binding.etCertNo.setText(data.certNo)
            binding.tvHeadPortraitImg.setImage(this, data.userPhoto)

            findViewById<WatermarkView>(com.weltero.health.R.id.watermarkView).watermarkText = data.certNo
            // Redraws the watermark view so the new text is painted.
            findViewById<WatermarkView>(com.weltero.health.R.id.watermarkView).invalidate()
        }
    }
}
