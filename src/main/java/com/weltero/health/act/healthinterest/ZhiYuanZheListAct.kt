/*
 * Menu page for a signed-up volunteer. initData copies the user id, idCard, creation time and the
 * two signature URLs from the intent. Each tap forwards a subset of these values through the
 * shared bundle to another screen. No view-model data is observed.
 */
package com.weltero.health.act.healthinterest

import android.view.View
import com.weltero.base.act.BaseVmAct
import com.weltero.common.arouter.RouteManager
import com.weltero.health.databinding.ActZhiyuanzheListBinding
import com.weltero.health.vm.RightsAndinterestsVm

/**
 * description :志愿者列表
 */

class ZhiYuanZheListAct : BaseVmAct<RightsAndinterestsVm>(){
    private val binding: ActZhiyuanzheListBinding by lazy {ActZhiyuanzheListBinding.inflate(layoutInflater)}

    private var userId: String? = ""
    private var idCard: String? = ""
    private var createTime: String? = ""
    /**
     * Non-null and empty by default, so the convention screen gets an empty string rather than
     * null when the extra is missing.
     */
    private var serviceSignUrl: String= ""
    private var commitmentSignUrl: String = ""

    override fun setLayout(): View {
        return binding.root
    }

    override fun initData() {
        super.initData()
        userId = intent.getStringExtra("userId")
        idCard = intent.getStringExtra("idCard")
        createTime = intent.getStringExtra("createTime")
        if (intent.hasExtra("serviceSignUrl")){
            // hasExtra only checks the key; a key mapped to null becomes the text "null" through
            // toString.
            serviceSignUrl = intent.getStringExtra("serviceSignUrl").toString()
        }
        if (intent.hasExtra("commitmentSignUrl")){
            commitmentSignUrl = intent.getStringExtra("commitmentSignUrl").toString()
        }
    }

    override fun initView() {
        super.initView()

        binding.title.run {
            statusBar(mView)
            mTvTitle.text = "志愿者权益"
            mIvBack.setOnClickListener {
                finish()
            }
        }

        // The certificate and the announcement taps open the same screen with the same userId and
        // differ only in titleStr.
        binding.tvZhiYuanZhengShu.setOnClickListener {
            bundle.clear()
            bundle.putString("userId", userId)
            bundle.putString("titleStr", "志愿者证书")
            RouteManager.goAct("/health/com/weltero/health/act/MutualAidPublicityAct", bundle)
        }

        binding.tvZhiYuanXieyi.setOnClickListener {
            bundle.clear()
            bundle.putString("titleStr", "服务协议")
            bundle.putString("serviceSignUrl", serviceSignUrl)
            bundle.putString("commitmentSignUrl", commitmentSignUrl)
            bundle.putString("idCard", idCard)
            bundle.putString("createTime", createTime)
            // Passes both signature URLs together with idCard and createTime, the values this page
            // received from its caller.
            RouteManager.goAct("/health/com/weltero/health/act/MutualAssistanceConventionAct", bundle)
        }


        binding.tvMyEarnings.setOnClickListener {
            bundle.clear()
            bundle.putString("title", "救助权益")
            // A fixed document address, the same for every user, shown by the base PDF screen.
            bundle.putString("url", "https://storage.example/files/help.pdf")
            RouteManager.goAct("/base/com/weltero/base/act/PdfMembershipConventionAct", bundle)
        }



        binding.tvMutualApplyFor.setOnClickListener {
            RouteManager.goAct("/health/com/weltero/health/act/CooperationApplyAct", bundle)
        }

        binding.tvRemittanceAnnouncement.setOnClickListener {
            bundle.clear()
            bundle.putString("userId", userId)
            bundle.putString("titleStr", "救助公示")
            RouteManager.goAct("/health/com/weltero/health/act/MutualAidPublicityAct", bundle)
        }
    }

    /**
     * No live data is observed; everything shown comes from the intent extras.
     */
    override fun liveObserver() {

    }
}
