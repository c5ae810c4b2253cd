/*
 * Shows the entry screen for one self-check flow and routes out of it, with the intent's integer
 * type choosing the branch in three click handlers. initData copies intent extras into fields, and
 * initView reads those fields to set labels, the picture and listeners, so it needs initData to
 * have run first. Types 13, 15 and 16 each pick a record screen and a share payload. The start
 * button sends type 16 to one web page and every other type to one of two pages chosen by
 * isSelfTest. The shared bundle is cleared before each navigation.
 */
package com.weltero.health.act

import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.View
import com.weltero.base.act.BaseVmAct
import com.weltero.common.WxUtils
import com.weltero.common.arouter.RouteManager
import com.weltero.common.setImage
import com.weltero.common.util.CommonUtils
import com.weltero.health.R
import com.weltero.health.databinding.ActHealthSelfInspectionHomePageBinding
import com.weltero.health.vm.HealthSelfTestingVm

class HealthSelfInspectionHomePageAct : BaseVmAct<HealthSelfTestingVm>() {
    private val binding by lazy { ActHealthSelfInspectionHomePageBinding.inflate(layoutInflater) }

    override fun setLayout(): View {
        return binding.root
    }

    override fun initData() {
        super.initData()
        // A missing string extra comes back null. Only userName and title are guarded by hasExtra,
        // so their declared defaults survive when the extra is absent, while the other strings
        // become null.
        userId = intent.getStringExtra("userId")
        sex = intent.getStringExtra("sex")
        questionnaireId = intent.getStringExtra("questionnaireId")
        isSelfTest = intent.getBooleanExtra("isSelfTest", false)
        defImage = intent.getStringExtra("defImage")
        if (intent.hasExtra("userName")) {
            userName = intent.getStringExtra("userName")
        }
        if (intent.hasExtra("title")) {
            title = intent.getStringExtra("title")
        }
        // type falls back to 0, which matches none of the branches below. The record and share
        // buttons then do nothing, and the start button takes its else branch.
        type = intent.getIntExtra("type", 0)
    }

    private var userId: String? = ""
    private var sex: String? = ""
    private var userName: String? = ""
    private var questionnaireId: String? = ""
    private var isSelfTest: Boolean=false
    private var defImage: String? = null
    private var type: Int = 0
    /**
     * Default title, kept only when the intent carries no title extra.
     */
    private var title: String?="自测"

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = title
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        // Only type 13 gets the 自检 wording; every other type, including 0, shows the 自测 wording.
        binding.tvRecord.text = if (type == 13) "自检记录" else "自测记录"
        binding.tvRecord.setOnClickListener {
            // The bundle is a field reused by every click, so it is cleared first to keep keys
            // from an earlier route out of this one.
            bundle.clear()
            when (type) {
                13 -> {
                    bundle.putString("userId", userId)
                    RouteManager.goAct("/health/com/weltero/health/act/HealthSelfInspectionRecordAct", bundle)
                }
                16 -> {
                    // The constitution screen takes the user id under the key id rather than
                    // userId, together with the default image.
                    bundle.putString("id", userId)
                    bundle.putString("defImage", defImage)
                    RouteManager.goAct("/health/com/weltero/health/act/HealthConstitutionAct", bundle)
                }
                15 -> {
                    // Type 15 routes by questionnaireId under the key surveysId, not by user.
                    bundle.putString("surveysId", questionnaireId)
                    RouteManager.goAct("/health/com/weltero/health/act/QuestionnaireHealthSelfTestListAct", bundle)
                }
            }
        }
        binding.tvStartSelfInspection.text  = if (type == 13) "开始自检" else "开始自测"
        // The bundled picture is set first as a fallback, and a non-empty defImage then replaces
        // it. For example, isSelfTest false with an empty defImage keeps iv_health_test.
        if (isSelfTest) {
            binding.ivContent.setImageResource(R.mipmap.ic_health_self_testing_bg_img)

        } else {
            binding.ivContent.setImageResource(R.mipmap.iv_health_test)
        }

        if (!TextUtils.isEmpty(defImage)) {
            binding.ivContent.setImage(this@HealthSelfInspectionHomePageAct, defImage)
        }
        binding.tvInvitationSelfInspection.setOnClickListener {
            // The phone may be missing. An empty string then stands in for it in the share
            // path.
            val phone: String? = CommonUtils.getMyUserInfo()?.phone ?: ""
            // Each branch builds a page path with query parameters and decodes its own bundled
            // thumbnail bitmap. It then passes the path, title, description and bitmap to
            // WxUtils.shareMiniPro. Types other than 13, 15 and 16 share nothing.
            when (type) {
                13 -> {
                    //健康自检
                    val value =
                        "setting/pages/healthSelfInspectionMain/healthSelfInspectionMain?" +
                                "invitePhone=$phone"
                    val bitmap = BitmapFactory.decodeResource(
                        resources,
                        R.mipmap.ic_weixin_xiaochengxu_fenxiang
                    )
                    WxUtils.shareMiniPro(
                        this,
                        value,
                        "健康自检",
                        "健康自检 养成关心身体症状的习惯，做自己健康的第一负责人",
                        bitmap
                    )
                }
                // Type 16 adds the userId from the intent next to the phone, whereas type 13 sends
                // only the phone.
                16 -> {
                    //体质测评
                    val value =
                        "program/pages/physicalfitnessMain/physicalfitnessMain?" +
                                "invitePhone=$phone&userId=$userId"
                    val bitmap = BitmapFactory.decodeResource(
                        resources,
                        R.mipmap.ic_weixin_xiaochengxu_tizhi_fenxiang
                    )
                    WxUtils.shareMiniPro(
                        this, value,
                        "体质测评",
                        "填卷识体质 风险预防一大步", bitmap
                    )
                }
                // Type 15 puts the questionnaire id in surveyId and names the inviting user in the
                // description text.
                15 -> {
                    //自测
                    val value =
                        "setting/pages/healthSelfTestH5/healthSelfTestH5?" +
                                "surveyId=$questionnaireId&invitePhone=${phone}"
                    val bitmap = BitmapFactory.decodeResource(
                        resources,
                        R.mipmap.ic_weixin_xiaochengxu_zice_fenxiang
                    )
                    WxUtils.shareMiniPro(
                        this,
                        value,
                        "健康自测",
                        "$userName" + "邀请您自测，快去测试吧",
                        bitmap
                    )
                }
            }
        }
        binding.tvStartSelfInspection.setOnClickListener {
            bundle.clear()
            // isSelfTest is put before the branch, so every route from this button carries it.
            bundle.putBoolean("isSelfTest", isSelfTest)
            when (type) {
                // Type 16 uses the signed-in user's id from CommonUtils rather than the userId
                // extra. The millisecond timestamp in _ts makes each click's address differ, and
                // only this route sets isShowTitleRight.
                16 -> {
                    //体质测评
                    val url =
                        "https://app.example/h5/pages/physicalfitnessAssessment/index?userId=" + CommonUtils.getMyUserId() + "&_ts=" + System
                            .currentTimeMillis()
                    bundle.putString("web_site_url", url)
                    bundle.putString("title", "体质测评")
                    bundle.putBoolean("isShowTitle", true)
                    bundle.putBoolean("isShowTitleRight", false)
                    RouteManager.goAct("/base/com/weltero/base/act/BaseTenCentWebViewActivity", bundle)
                }
                else -> {
                    // For other types, isSelfTest picks between a page keyed by sex and userId and
                    // a questionnaire page keyed by questionnaireId and userId.
                    if (isSelfTest) {
                        //自测
                        val url = "https://app.example/h5/pages/answerTest/index?sex=$sex&userId=$userId&_ts=" + System.currentTimeMillis()
                        bundle.putString("web_site_url", url)
                        bundle.putString("title", "身体语言自检")
                        bundle.putBoolean("isShowTitle", true)
                        RouteManager.goAct("/base/com/weltero/base/act/BaseTenCentWebViewActivity", bundle)
                    } else {
                        //自测
                        val url = "https://app.example/h5/pages/selfTest/index?" +
                            "surveyId=${questionnaireId}&" +
                                "userId=${userId}&" +
                                "_ts=${System.currentTimeMillis()}"
                        bundle.putString("web_site_url", url)
                        // This branch reuses the screen title and adds quit=true, which the other
                        // two web routes do not set.
                        bundle.putString("title", title )
                        bundle.putBoolean("isShowTitle", true)
                        bundle.putBoolean("quit", true)
                        RouteManager.goAct("/base/com/weltero/base/act/BaseTenCentWebViewActivity", bundle)
                    }
                }
            }
        }
    }

    /**
     * Nothing is observed here, and this screen makes no view model request.
     */
    override fun liveObserver() {

    }
}
