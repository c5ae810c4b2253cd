/*
 * Shows a member's equity for the ID card passed in the intent and links to the certificate, the
 * convention PDF and a video-doctor page. initView wires the clicks and starts
 * getHealthEquityByIdCard on the view model. The result of that lookup, observed in liveObserver,
 * stores the equity bean and the video-doctor link. Tapping the rights entry requests a token, and
 * when actEquitData delivers it, the link plus the token opens in a web view.
 */
package com.weltero.health.act.healthinterest

import android.view.View
import com.weltero.base.act.BaseVmAct
import com.weltero.common.arouter.RouteManager
import com.weltero.health.databinding.ActVipRightsListBinding
import com.weltero.health.vm.RightsAndinterestsVm
import com.weltero.network.model.HealthEquityBean
import com.weltero.network.model.RespBody
import com.weltero.network.model.VideoDoctorBean

class VipRightsListAct : BaseVmAct<RightsAndinterestsVm>() {
    private val binding by lazy { ActVipRightsListBinding.inflate(layoutInflater) }
    private var cardRightsBean: HealthEquityBean? = null
    /**
     * A null idCard (extra missing) means neither the equity lookup nor the token request runs.
     */
    private var idCard: String? = ""
    private var videoDoctorWx: String? = ""
    private var isHome = false
    override fun setLayout(): View {
        return binding.root
    }

    override fun initData() {
        super.initData()
        idCard = intent.getStringExtra("idCard")
        isHome = intent.getBooleanExtra("isHome", false)
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "会员权益"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        binding.tvMyRightsAndInterests.setOnClickListener {
            idCard?.let {
                mViewModel.equityGetToken(it, 0)
            }
        }
        binding.llMyCertificate.setOnClickListener {
            // The shared bundle is cleared before each navigation so that keys from a previous one
            // don't carry over.
            bundle.clear()
            // cardRightsBean is still null if the equity lookup has not returned yet.
            bundle.putSerializable("bean", cardRightsBean)
            RouteManager.goAct("/health/com/weltero/health/act/MyCertificateDetailAct", bundle)
        }
        binding.tvMutualAssistanceConvention.setOnClickListener {
            bundle.clear()
            bundle.putString("title", "会员公约")
            bundle.putString("url", "https://storage.example/convention/terms.pdf")
            RouteManager.goAct("/base/com/weltero/base/act/PdfMembershipConventionAct", bundle)
        }

        idCard?.let {
            mViewModel.getHealthEquityByIdCard(it)
        }
    }

    override fun liveObserver() {
        mViewModel.healthEquityByIdCardData.observe(this) {
            cardRightsBean = it.data
            videoDoctorWx = it.data.videoDoctorWx
            // Status 3 is shown as closed; any other status leaves the label empty.
            if (cardRightsBean?.status == 3) {
                binding.tvStatus.text = "已关闭"
            } else {
                binding.tvStatus.text = ""
            }
        }
        mViewModel.actEquitData.observe(this) {
            bundle.clear()
            bundle.putString("title", "视频医生")
            bundle.putBoolean("isShowTitle", true)
            bundle.putBoolean("isShowTitleRight", false)
            bundle.putBoolean("quit", true)
            // Uses whatever videoDoctorWx holds when the token arrives, so it relies on the equity
            // lookup having finished first; the token is appended with & as an extra query
            // parameter.
            bundle.putString("web_site_url", "$videoDoctorWx&token=${it.data.token}")
            RouteManager.goAct("/base/com/weltero/base/act/BaseTenCentWebViewActivity", bundle)
        }
    }
}
