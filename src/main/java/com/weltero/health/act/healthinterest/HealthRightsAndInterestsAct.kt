/*
 * Builds the interests home screen: a title bar with an introduction link, plus a set of entries
 * that each open another screen through RouteManager. initData reads the user id and the from-home
 * flag from the intent, and the click handlers set up in initView read them later. All handlers
 * share the inherited bundle. Most clear it and put their own keys first, while some pass it as it
 * stands, so what those carry depends on which entry was tapped before.
 */
package com.weltero.health.act.healthinterest

import android.view.View
import com.weltero.base.act.BaseVmAct
import com.weltero.common.arouter.RouteManager
import com.weltero.health.R
import com.weltero.health.databinding.ActHealthRightsAndInterestsBinding
import com.weltero.health.vm.RightsAndinterestsVm

/**
 * Dese：权益首页
 */
class HealthRightsAndInterestsAct : BaseVmAct<RightsAndinterestsVm>() {

    private val binding by lazy { ActHealthRightsAndInterestsBinding.inflate(layoutInflater) }
    /**
     * Starts as an empty string, but initData replaces it with getStringExtra's result, which is
     * null when the intent has no userId extra.
     */
    private var userId: String? = ""

    //是否来自首页
    private var isHome = false

    override fun setLayout(): View = binding.root
    override fun initData() {
        super.initData()
        userId = intent.getStringExtra("userId")
        isHome = intent.getBooleanExtra("isHome", false)
    }

    override fun initView() {
        super.initView()

        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "顶果权益"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        val mTvRight = binding.title.mTvRight
            mTvRight.visibility = View.VISIBLE
            mTvRight.setTextColor(mTvRight.resources.getColor(R.color.col_25C))
        mTvRight.text = "权益介绍"
        mTvRight.setOnClickListener {
            // When this screen was not opened from the home screen, it closes before the
            // introduction opens, so Back from the introduction skips it; when opened from home,
            // it stays on the stack.
            if (!isHome) {
                finish()
            }
            bundle.clear()
            bundle.putString("userId", userId)
            RouteManager.goAct("/health/com/weltero/health/act/RightsAndInterestsIntroduceAct", bundle)
        }
        // Routes with no bundle at all, so no user id is passed.
        binding.tvMyRightsAndInterests.setOnClickListener {
            //我的权益
            RouteManager.goAct("/health/com/weltero/health/act/MyInterestListAct")
        }
        // Passes the shared bundle without clearing it, so it carries whatever keys the last
        // filling handler put there; the next two entries and the earnings entry do the same.
        binding.tvMyCertificate.setOnClickListener {
            //我的证书
            RouteManager.goAct("/health/com/weltero/health/act/MyCertificateListAct", bundle)
        }
        binding.tvKinshipRegjstration.setOnClickListener {
            RouteManager.goAct("/health/com/weltero/health/act/KinshipRegAct", bundle)
            //亲属登记
        }
        binding.tvMutualApplyFor.setOnClickListener {
            RouteManager.goAct("/health/com/weltero/health/act/CooperationApplyAct", bundle)
        }
        binding.tvMyEarnings.setOnClickListener {
            RouteManager.goAct("/health/com/weltero/health/act/HelpInterestAct", bundle)
            //我的收益
        }
        // Clearing first means no user id goes along; only a title and a document address reach
        // the PDF viewer.
        binding.tvMutualAssistanceConvention.setOnClickListener {
            bundle.clear()
            bundle.putString("title", "会员公约")
            bundle.putString("url", "https://storage.example/files/hygy.pdf")
            RouteManager.goAct("/base/com/weltero/base/act/PdfMembershipConventionAct", bundle)
            //互助公约
        }
        // This entry and the next five open the same publicity screen with the user id; only the
        // titleStr value tells them apart.
        binding.tvMutualAidPublicity.setOnClickListener {
            bundle.clear()
            bundle.putString("userId", userId)
            bundle.putString("titleStr", "互助公示")
            RouteManager.goAct("/health/com/weltero/health/act/MutualAidPublicityAct", bundle)
            //互助公示
        }
        binding.tvMyApportion.setOnClickListener {
            bundle.clear()
            bundle.putString("userId", userId)
            bundle.putString("titleStr", "我的分摊")
            RouteManager.goAct("/health/com/weltero/health/act/MutualAidPublicityAct", bundle)
            //我的分摊
        }
        binding.tvRemittanceAnnouncement.setOnClickListener {
            bundle.clear()
            bundle.putString("userId", userId)
            bundle.putString("titleStr", "救助公示")
            RouteManager.goAct("/health/com/weltero/health/act/MutualAidPublicityAct", bundle)
            //救助公示
        }
        binding.tvZhiYuanInterests.setOnClickListener {
            bundle.clear()
            bundle.putString("userId", userId)
            bundle.putString("titleStr", "志愿者权益")
            RouteManager.goAct("/health/com/weltero/health/act/MutualAidPublicityAct", bundle)
            //志愿者权益
        }
        binding.tvZhiYuanZhengShu.setOnClickListener {
            bundle.clear()
            bundle.putString("userId", userId)
            bundle.putString("titleStr", "志愿者证书")
            RouteManager.goAct("/health/com/weltero/health/act/MutualAidPublicityAct", bundle)
            //志愿者证书
        }
        binding.tvZhiYuanXieyi.setOnClickListener {
            bundle.clear()
            bundle.putString("userId", userId)
            bundle.putString("titleStr", "志愿者协议")
            RouteManager.goAct("/health/com/weltero/health/act/MutualAidPublicityAct", bundle)
            //志愿者协议
        }
        binding.tvContactTheCustomerService.setOnClickListener {
            //联系客服
            bundle.clear()
            bundle.putString("userId", userId)
            bundle.putString("titleStr", "联系客服")
            RouteManager.goAct("/health/com/weltero/health/act/OneKeyCallAct", bundle)
        }
        // Clearing here means the team screen gets an empty bundle rather than keys from earlier
        // taps.
        binding.tvMyTeam.setOnClickListener {
            //我的团队
            bundle.clear()
            RouteManager.goAct("/health/com/weltero/health/act/PromotionRecordListAct", bundle)
        }
    }

    override fun liveObserver() {

    }

}
