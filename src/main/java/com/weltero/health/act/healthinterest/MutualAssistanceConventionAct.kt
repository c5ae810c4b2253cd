/*
 * Lists two signed agreements for the person named by the idCard extra and opens either one in the
 * agreement web screen. initData reads the id card, the title and any signature URLs and creation
 * time from the intent. initView requests the agreement list, and the observer stores it and fills
 * in the row labels. Row one uses the first list entry and row two the second, each sent with its
 * own type number and signature URL.
 */
package com.weltero.health.act.healthinterest

import android.view.View

import com.weltero.base.act.BaseVmAct
import com.weltero.common.arouter.RouteManager
import com.weltero.health.databinding.ActMutualAssistanceConventionBinding
import com.weltero.health.vm.RightsAndinterestsVm
import com.weltero.network.model.VolunteerAgreeBean

class MutualAssistanceConventionAct : BaseVmAct<RightsAndinterestsVm>() {

    private val binding by lazy { ActMutualAssistanceConventionBinding.inflate(layoutInflater) }

    private var idCard: String? = null
    private var serviceSignUrl: String? = null        //志愿者服务协议的签字
    private var commitmentSignUrl: String? = null     //兼职人员任职承诺书的签字
    private var createTime: String? = null
    private var titleStr: String? = ""
    private var agreeList: List<VolunteerAgreeBean?> = listOf()

    override fun setLayout(): View {
        return binding.root
    }

    override fun initData() {
        super.initData()
        idCard = intent.getStringExtra("idCard")
        titleStr = intent.getStringExtra("titleStr")
        if (intent.hasExtra("serviceSignUrl")) {
            serviceSignUrl = intent.getStringExtra("serviceSignUrl")
        }
        if (intent.hasExtra("commitmentSignUrl")) {
            commitmentSignUrl = intent.getStringExtra("commitmentSignUrl")
        }

        if (intent.hasExtra("createTime")) {
            createTime = intent.getStringExtra("createTime")
        }
    }

    override fun initView() {
        super.initView()

        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = titleStr
        binding.title.mIvBack.setOnClickListener { finish() }

        // With no idCard extra, no request is made, agreeList stays empty and both rows open with
        // null content.
        idCard?.let {
            mViewModel.volunteerAgreementList(it)
        }

        binding.llMembershipConvention.setOnClickListener {
            bundle.clear()
            bundle.putInt("type", 1)
            bundle.putString("title", "志愿者服务协议")
            bundle.putString("serviceSignUrl", serviceSignUrl)
            bundle.putBoolean("isAgree", false)
            bundle.putString("createTime", createTime)
            // getOrNull keeps a tap made before the response, or with a shorter list, from
            // throwing and passes null content instead.
            bundle.putString("content", agreeList.getOrNull(0)?.content)
            RouteManager.goAct("/health/com/weltero/health/act/VolunteerAgreementWebAct", bundle)
        }

        binding.llPlanMembershipConvention.setOnClickListener {
            bundle.clear()
            bundle.putInt("type", 2)
            bundle.putString("title", "兼职人员任职承诺书")
            bundle.putString("commitmentSignUrl", commitmentSignUrl)
            bundle.putBoolean("isAgree", false)
            bundle.putString("createTime", createTime)
            bundle.putString("content", agreeList.getOrNull(1)?.content)
            RouteManager.goAct("/health/com/weltero/health/act/VolunteerAgreementWebAct", bundle)
        }
    }

    override fun liveObserver() {
        mViewModel.volunteerGetAgreementLiveData.observe(this) {
            agreeList = it.data
            // Labels are set only for lists of exactly one or two entries. An empty list or a list
            // of three or more leaves both labels unchanged, although agreeList is still replaced.
            if (it.data.size == 1) {
                binding.tvHint1.text = it.data[0]?.name
            }
            if (it.data.size == 2) {
                binding.tvHint1.text = it.data[0]?.name
                binding.tvHint2.text = it.data[1]?.name
            }
        }
    }
}
