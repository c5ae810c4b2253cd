/*
 * Shows questionnaire and self-test entries in a two-column grid and opens a different screen for
 * each entry type when one is tapped. The arguments packed by newInstance are read in initData,
 * and initAdapter relies on them already being set, because pageType decides how the list is set
 * up. With pageType 2 the grid shows only the list passed in. With pageType 1, refresh asks the
 * view model for a page of questionnaires, and the observer merges that page with the passed-in
 * list before handing it to the adapter.
 */
package com.weltero.health.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.weltero.base.fragment.BaseFragList
import com.weltero.common.arouter.RouteManager
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.health.adapter.HealthSelfTestingAdapter
import com.weltero.health.databinding.FragHealthSelfTestingBinding
import com.weltero.health.vm.HealthSelfTestingVm
import com.weltero.network.model.QuestionBean

class HealthSelfTestingFrag : BaseFragList<HealthSelfTestingVm>() {
    private val binding by lazy {
        FragHealthSelfTestingBinding.inflate(layoutInflater)
    }

    private val mAdaoter by lazy { HealthSelfTestingAdapter() }
    private var listData: MutableList<QuestionBean> = arrayListOf()
    private var pageType: Int? = 0
    private var userId: String? = ""
    private var userName: String? = ""
    private var sex: String? = ""
    override fun setLayout(): View {
        return binding.root
    }

    override fun initData() {
        super.initData()
        // If arguments is null, pageType becomes null rather than 0, so no refresh setup runs and
        // no list is shown.
        pageType = arguments?.getInt("pageType", 0)
        userId = arguments?.getString("userId")
        userName = arguments?.getString("userName")
        sex = arguments?.getString("sex")
        listData = arguments?.getParcelableArrayList<QuestionBean>("list")!!
    }

    override fun initAdapter() {
        // Types 1 and 2 pass different flags to the base list setup, and any other value skips it.
        when (pageType) {
            1 -> setRecycleRefresh(binding.mRecycle, binding.mRefresh, true)
            2 -> setRecycleRefresh(binding.mRecycle, binding.mRefresh, false, false)
        }
        binding.mRecycle.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = mAdaoter
        }
        // Only pageType 2 fills the adapter here; pageType 1 gets its rows through the observer.
        if (pageType == 2) mAdaoter.setNewInstance(listData)
        mAdaoter.setOnItemClickListener { adapter, view, position ->
            val item = mAdaoter.data[position]
            // The bundle is shared, so it is cleared to stop keys from an earlier tap reaching the
            // next screen.
            bundle.clear()
            when (item.type) {
                13 -> {
                    // Both branches send the signed-in user's id. When userId matches, that same
                    // id is sent; otherwise the own id is sent.
                    bundle.putString(
                        "userId", if (TextUtils.equals(userId, CommonUtils.getMyUserId()))
                            userId else CommonUtils.getMyUserId()
                    )
                    bundle.putString("sex", sex)
                    // Types 13 and 15 open the same screen. isSelfTest tells it which kind of
                    // entry was tapped, and 15 also sends questionnaireId and userName.
                    bundle.putBoolean("isSelfTest", true)
                    bundle.putString("defImage", item.defImage)
                    bundle.putString("title", item.typeName)
                    RouteManager.goAct("/health/com/weltero/health/act/HealthSelfInspectionHomePageAct", bundle)
                }

                14 -> {
                    // Unlike 13 and 15, type 14 passes the page's userId unchanged, so a family
                    // member's id can reach the report screen.
                    bundle.putString("id", userId)
                    RouteManager.goAct("/health/com/weltero/health/act/SubmitReportMainAct", bundle)
                }

                15 -> {
                    bundle.putString(
                        "userId", if (TextUtils.equals(userId, CommonUtils.getMyUserId()))
                            userId else CommonUtils.getMyUserId()
                    )
                    bundle.putString("sex", sex)
                    bundle.putString("questionnaireId", item.id.toString())
                    bundle.putBoolean("isSelfTest", false)
                    bundle.putString("userName", userName)
                    bundle.putString("defImage", item.defImage)
                    bundle.putString("title", item.typeName)
                    RouteManager.goAct("/health/com/weltero/health/act/HealthSelfInspectionHomePageAct", bundle)
                }

                16 -> {
                    // Constitution testing, like the web tests below, runs only when the page
                    // belongs to the signed-in user; for anyone else a toast is shown.
                    if (userId == CommonUtils.getMyUserId()) {
                        bundle.putString("id", userId)
                        bundle.putString("defImage", item.defImage)
                        RouteManager.goAct("/health/com/weltero/health/act/HealthConstitutionAct", bundle)
                    } else {
                        CommonToastUtils.showToast("家人不能自測")
                    }
                }

                else -> {
                    if (userId == CommonUtils.getMyUserId()) {
                        // The current time in milliseconds is added as the last query value, so
                        // two taps on the same type build different URLs.
                        bundle.putString(
                            "web_site_url",
                            "https://h5.example/h5/pages/opausalMain/index?type=${item.type}&sex=$sex&userId=${CommonUtils.getMyUserId()}&_ts=" + System.currentTimeMillis()
                        )
                        // A type missing from getTypeName gives an empty name, so the title is
                        // just the suffix.
                        bundle.putString("title", "${getTypeName(item.type)}自测")
                        bundle.putString("type", item.type.toString())
                        bundle.putBoolean("isShowTitle", true)
                        bundle.putBoolean("isShowTitleRight", true)
                        RouteManager.goAct("/base/com/weltero/base/act/BaseTenCentWebViewActivity", bundle)
                    } else {
                        CommonToastUtils.showToast("家人不能自測")
                    }
                }
            }
        }
    }

    override fun refresh() {
        // Only pageType 1 loads pages; with pageType 2 a refresh does nothing.
        if (pageType == 1) mViewModel.getQuestionnaireListRequest(
            page,
            null
        )
    }

    override fun setViewModel(): HealthSelfTestingVm {
        return HealthSelfTestingVm()
    }

    override fun observer() {
        mViewModel.questionnaireListData.observe(this) { respRsp ->
            if (respRsp.code == 0) {
                val list = mutableListOf<QuestionBean>()
                val paingData = respRsp.data.records
                // Page 1 puts the passed-in entries first, so they stay at the top after a reload.
                // Later pages hand setDate only that page's records.
                if (page == 1) list.addAll(listData)
                paingData.forEach {
                    // Questionnaires without a button type open as type 15
                    if (it.btnType == 0) it.btnType = 15
                    list.add(
                        QuestionBean(
                            it.id,
                            it.surveyDesc,
                            it.status,
                            it.btnType,
                            it.surveyName,
                            it.defImage
                        )
                    )
                }
                setDate(mAdaoter, list)
                mAdaoter.notifyDataSetChanged()
            } else {
                CommonToastUtils.showToast("获取问卷列表失败：" + respRsp.msg)
                // On a first-page failure the argument list is shown instead, so the grid is not left empty.
                if (page == 1) setDate(mAdaoter, listData)
            }
        }
    }

    /**
     * Maps type codes 1 to 16 (except 15) to display names; any other code gives an empty string.
     */
    private fun getTypeName(nameType: Int) =
        when (nameType) {
            13 -> "健康自检"
            12 -> "性商"
            1 -> "更年期"
            3 -> "强迫症状"
            4 -> "人际敏感"
            5 -> "焦虑情绪"
            6 -> "偏执思维"
            7 -> "身体不适"
            9 -> "冲动情绪"
            8 -> "恐怖症状"
            10 -> "思维异常"
            2 -> "抑郁情绪"
            11 -> "生活不适"
            14 -> "健康风险评估"
            16 -> "体质"
            else -> ""
        }

    companion object {
        /**
         * The keys put here must match the ones initData reads. The list must be present, because
         * initData asserts it is not null.
         */
        fun newInstance(
            pageType: Int,
            userId: String?,
            sex: String?,
            userName: String?,
            questionList: ArrayList<QuestionBean>
        ): HealthSelfTestingFrag {
            val fragment = HealthSelfTestingFrag()
            val bundle = Bundle()
            bundle.putInt("pageType", pageType)
            bundle.putString("userId", userId)
            bundle.putString("userName", userName)
            bundle.putString("sex", sex)
            bundle.putParcelableArrayList("list", questionList)
            fragment.arguments = bundle
            return fragment
        }
    }
}
