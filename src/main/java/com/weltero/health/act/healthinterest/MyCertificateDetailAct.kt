/*
 * Shows one membership certificate from the HealthEquityBean passed in the launching intent under
 * "bean", and lets the user save the certificate as an image. fillData reads healthEquityBean, so
 * it shows data only if initData has already stored it. With no bean, the views stay as the layout
 * defines them. The save button requests permission and, once it is granted, writes the
 * certificate view to an image.
 */
package com.weltero.health.act.healthinterest

import android.view.View
import android.widget.RelativeLayout
import com.tencent.qcloud.tuikit.tuichat.util.PermissionHelper
import com.weltero.base.act.BaseVmAct
import com.weltero.common.Dateutils
import com.weltero.common.util.ViewScreenshotUtils
import com.weltero.health.databinding.ActMyCertificateDetailBinding
import com.weltero.health.vm.ProfessionalPlanVm
import com.weltero.network.model.HealthEquityBean
import com.xuexiang.xqrcode.XQRCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyCertificateDetailAct : BaseVmAct<ProfessionalPlanVm>() {

	val binding: ActMyCertificateDetailBinding by lazy {
		ActMyCertificateDetailBinding.inflate(
			layoutInflater
		)
	}


	private var healthEquityBean : HealthEquityBean? = null

	override fun setLayout(): RelativeLayout {
		return binding.root
	}

	override fun initData() {
		super.initData()
		if (intent.hasExtra("bean")){
			// The non-null cast throws if the "bean" extra is null or holds a different type.
			healthEquityBean = intent.getSerializableExtra("bean") as HealthEquityBean
		}
	}


	override fun initView() {
		super.initView()
		statusBar(binding.title.mView)
		binding.title.mTvTitle.text = "会员证书"
		onclick()
		fillData()
	}

	private fun fillData() {
		healthEquityBean?.also {
			// Status 3 hides the certificate and the save button and shows the empty layout
			// instead. The text fields below are still filled in every case.
			if (it.status == 3){
				binding.llEmptyContent.visibility = View.VISIBLE
				binding.llRoot.visibility = View.GONE
				binding.tvSave.visibility = View.GONE
			}else {
				binding.llEmptyContent.visibility = View.GONE
				binding.llRoot.visibility = View.VISIBLE
				binding.tvSave.visibility = View.VISIBLE
			}
			binding.tvJoinHint.text = "尊敬的：${it.realName} 先生/女士"
			binding.tvIdCer.text = it.idCard
			// The formatted creation date is used twice: in the congratulation sentence and in the
			// date field.
			val dataStr = Dateutils.formatTimeStr(it.createTime,"yyyy年MM月dd日")
			binding.tvContent.text = "      恭喜您已于${dataStr}成为顶果权益会员，请您仔细阅读和严格遵守《顶果会员公约》的相关约定，履行会员义务，享有会员权力。衷心感谢您对顶果健康的信任与支持!"
			// The QR content is a constant, so it does not depend on the bean.
			val bitmap = XQRCode.createQRCodeWithLogo("https://download.example/app.html", null)
			binding.ivLogo.setImageBitmap(bitmap)
			binding.tvDate.text = dataStr
		}

	}

	private fun onclick() {
		binding.title.mIvBack.setOnClickListener { finish() }
		binding.tvSave.setOnClickListener {
			mainScope.launch(Dispatchers.IO) {
				PermissionHelper.requestPermission(3, object : PermissionHelper.PermissionCallback {
					override fun onGranted() {
						// Only llCertificate is saved, not the whole screen, so the title bar and
						// save button are left out of the image.
						ViewScreenshotUtils.viewSaveToImage(binding.llCertificate, this@MyCertificateDetailAct)
					}

					// Denial does nothing, so nothing is saved and no message is shown.
					override fun onDenied() {
					}
				})

			}

		}
	}

	override fun liveObserver() {
	}

}
