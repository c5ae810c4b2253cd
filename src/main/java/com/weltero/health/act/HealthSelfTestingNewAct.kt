/*
 * Shows a screen of health and psychological assessment questionnaires, plus a paged list of
 * questionnaires that can be filtered by category. initView reads the user extras and asks the
 * view model for the summary and the category list. liveObserver turns the summary into a layout
 * and tab choice, fills the category adapter and feeds each page of records to the list adapter.
 * Category picks from either horizontal strip or the popup set the shared classifyId, reset page
 * to 1 and request again, while a scroll listener shows or hides a pinned copy of the strip. Every
 * item click ends in goPage, which fills the shared bundle according to the questionnaire type and
 * routes on.
 */
package com.weltero.health.act

import android.animation.ValueAnimator
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.noober.background.drawable.DrawableCreator
import com.weltero.base.act.BaseListAct
import com.weltero.common.SizeUtil
import com.weltero.common.arouter.RouteManager
import com.weltero.common.recycleUtils.SpaceItemDecoration
import com.weltero.common.recycleUtils.SpaceItemTwoDecoration
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.health.R
import com.weltero.health.adapter.CustomerSelfTestingAdapter
import com.weltero.health.adapter.HealthSelfTestingAdapter
import com.weltero.health.adapter.SelfClassifyAdapter
import com.weltero.health.databinding.ActHealthSelfTestingMainBinding
import com.weltero.health.vm.HealthSelfTestingVm
import com.weltero.health.weight.SelfTestClassifyPopu
import com.weltero.network.model.HealthTestBean
import com.weltero.network.model.QuestionBean
import com.weltero.network.model.QuestionListBean
import com.weltero.network.model.SelfTestClassifyBean

class HealthSelfTestingNewAct : BaseListAct<HealthSelfTestingVm>() {

    /**
     * Inflated on first access; setLayout returns its root, so the view tree is created when the
     * base class asks for the layout.
     */
    val binding: ActHealthSelfTestingMainBinding by lazy {
        ActHealthSelfTestingMainBinding.inflate(layoutInflater)
    }
    val mAdapter: CustomerSelfTestingAdapter by lazy { CustomerSelfTestingAdapter() }
    /**
     * Shared by psyRecyclerView and selfRecyclerView, so its contents and showType are swapped on
     * each tab change: 0 for the psychological list, 1 when sqSurveysCount is above zero, 2 when
     * it is zero.
     */
    val mAssessAdapter: HealthSelfTestingAdapter by lazy { HealthSelfTestingAdapter() }
    /**
     * The same adapter instance backs clRecyclerView and fixedClRecyclerView, so the checked
     * category is identical in the scrolling strip and the pinned strip.
     */
    val mClassifyAdapter: SelfClassifyAdapter by lazy { SelfClassifyAdapter() }

    private var tabIndex = 0 // 1:心理评估，0：健康评估
    /**
     * Latest summary from questionListLiveData; it stays null until the first response, so the tab
     * clicks and the scroll listener do nothing data-related before then.
     */
    private var bean: QuestionListBean? = null
    private var userId: String? = ""
    private var sex: String? = ""
    private var userName: String? = ""
    /**
     * Null means no category filter; it matches the id of the first entry in classifyList.
     */
    private var classifyId: Int? = null

    /**
     * Starts with a single checked entry whose id is null; categories from the server are appended
     * after it by the classifyLiveData observer, and this list is also handed to the popup.
     */
    private var classifyList = arrayListOf<SelfTestClassifyBean>(
        SelfTestClassifyBean("全部", null, true)
    )
    override fun setLayout(): View = binding.root
    override fun initView() {
        super.initView()
        // getStringExtra returns null when an extra is absent; goPage falls back to the signed-in
        // user's id in some branches.
        userId = intent.getStringExtra("userId")
        sex = intent.getStringExtra("sex")
        userName = intent.getStringExtra("userName")

        // Only the summary and the categories are requested here; the paged questionnaire list is
        // requested through loadData with the current page and classifyId.
        mViewModel.getOrgQuestionnaireList()
        mViewModel.getSurveryClassifyList()
    }
    /**
     * Mirrors the strip click but marks entries by classifyId, not by position: choosing the
     * null-id entry checks only entries whose id is also null.
     */
    val tagPopup: SelfTestClassifyPopu = SelfTestClassifyPopu(this, classifyList) { classify ->
        // 这里实现具体筛选动作

        classifyId = classify.classifyId
        mClassifyAdapter.data.forEach {
            it.isChecked = it.classifyId == classify.classifyId
        }
        mClassifyAdapter.notifyDataSetChanged()
        // Resetting page before the request makes the new filter start from the first page instead
        // of continuing the previous filter's paging.
        page = 1
        mViewModel.getQuestionnaireListRequest(page, classifyId)
    }

    override fun initAdapter() {
        setRecycleRefresh(binding.mRecycle, binding.mRefresh, true)
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        binding.mRecycle.addItemDecoration(
            SpaceItemDecoration(
                SizeUtil.dp2px(
                    this,
                    12f
                ), 1, true
            )
        )
        binding.mRecycle.adapter = mAdapter
        mAdapter.addChildClickViewIds(R.id.tv_testing_start)
        // Each paged record becomes a QuestionBean whose type is fixed at 15, so every tap here
        // takes the 15 branch of goPage; for a record with id 42 the bundle gets questionnaireId
        // "42".
        mAdapter.setOnItemClickListener { adapter, view, position ->
            var healthTestBean : HealthTestBean = mAdapter.data[position] as HealthTestBean
            goPage(
                QuestionBean(
                    healthTestBean.id,
                    healthTestBean.surveyDesc,
                    healthTestBean.status,
                    15,
                    healthTestBean.surveyName,
                    healthTestBean.defImage
                )
            )
        }

        // 设置两个 RecyclerView 的布局和适配器
        binding.clRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // Spacing of 16 dp is converted to pixels once per strip; both strips get their own
        // decoration because decorations belong to the RecyclerView, not the adapter.
        binding.clRecyclerView.addItemDecoration(
            SpaceItemDecoration(
                SizeUtil.dp2px(
                    this, 16f
                ), 0, true
            )
        )
        binding.clRecyclerView.adapter = mClassifyAdapter
        binding.fixedClRecyclerView.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.fixedClRecyclerView.addItemDecoration(
            SpaceItemDecoration(
                SizeUtil.dp2px(this, 16f
                ), 0, true
            )
        )
        binding.fixedClRecyclerView.adapter = mClassifyAdapter

        // Psychological items are laid out in two columns, with 6 dp and 12 dp spacing on a white
        // background.
        binding.psyRecyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.psyRecyclerView.addItemDecoration(
            SpaceItemTwoDecoration(
                SizeUtil.dp2px(
                    this,
                    6f
                ), SizeUtil.dp2px(this, 12f), Color.WHITE, true
            )
        )
        binding.psyRecyclerView.adapter = mAssessAdapter
        // Turning off nested scrolling lets the outer NestedScrollView take the scroll gestures,
        // which the sticky-strip listener depends on.
        binding.selfRecyclerView.isNestedScrollingEnabled = false
        mAssessAdapter.setOnItemClickListener { adapter, view, position ->
            goPage(mAssessAdapter.data[position] as QuestionBean)
        }

        // Unchecks every entry, checks the tapped one, stores its classifyId and reloads from page
        // 1. Because the adapter is shared, both strips redraw with the same selection.
        mClassifyAdapter.setOnItemClickListener { _, _, position ->
            // 取消所有 item 的选中状态
            mClassifyAdapter.data.forEach {
                it.isChecked = false
            }
            // 设置当前项为选中状态
            mClassifyAdapter.data[position].isChecked = true
            mClassifyAdapter.notifyDataSetChanged()
            classifyId = mClassifyAdapter.data[position].classifyId
            page = 1
            mViewModel.getQuestionnaireListRequest(page, classifyId)
        }

        // 设置总嵌套滚动视图的滚动监听
        initScrollListener()

    }

    /**
     * Compares the screen Y of categoryContainer with the bottom of rlTitle. For example, a
     * container at screen y 180 against a title bottom of 200 gives shouldStick true, and the
     * pinned strip may appear.
     */
    private fun initScrollListener() {
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            // 获取categoryContainer的位置
            val location = IntArray(2)
            binding.categoryContainer.getLocationOnScreen(location)
            val originalY = location[1]

            // 计算是否粘贴顶部
            val stickLimit = binding.rlTitle.bottom
            val shouldStick = originalY <= stickLimit // 在标题栏底部之前粘贴

            // isSticky makes visibility change only on transitions, not on every scroll event.
            if (shouldStick && !isSticky) {
                isSticky = true
                // The pinned strip is shown only on the health tab and only when the summary has
                // customer surveys. Otherwise isSticky still becomes true but nothing is shown
                // until it flips back.
                if (bean != null && tabIndex == 0 && bean!!.sqSurveysCount > 0) {
                    binding.fixedCategoryContainer.visibility = View.VISIBLE // 显示固定的布局
                }
            } else if (!shouldStick && isSticky) {
                isSticky = false
                binding.fixedCategoryContainer.visibility = View.GONE // 隐藏固定的布局
            }
        })
    }

    /**
     * Both tab clicks reset this to false, so the next scroll event works out the pinned state
     * again for the new tab.
     */
    private var isSticky = false // 标记是否已粘贴

    /**
     * Clears the shared bundle first so extras from an earlier navigation don't carry over, then
     * fills it according to the questionnaire type.
     */
    fun goPage(healthTestBean: QuestionBean) {
        bundle.clear()
        when (healthTestBean.type) {
            15 -> {
                // With type 15, a null or empty userId falls back to the signed-in user's id, so a
                // screen opened without extras still passes an id; isSelfTest is false here.
                bundle.putString(
                    "userId",
                    if (TextUtils.isEmpty(userId)) CommonUtils.getMyUserId() else userId
                )
                bundle.putString("sex", sex)
                bundle.putString("questionnaireId", healthTestBean.id.toString())
                bundle.putBoolean("isSelfTest", false)
                bundle.putString("userName", userName)
                bundle.putString("defImage", healthTestBean.defImage)
                bundle.putString("title", "健康自测")
                bundle.putInt("type", healthTestBean.type)
                RouteManager.goAct("/health/com/weltero/health/act/HealthSelfInspectionHomePageAct", bundle)
            }

            13 -> {
                // Whatever userId holds, this resolves to the signed-in user's id: it is kept only
                // when equal to it and replaced otherwise.
                bundle.putString(
                    "userId",
                    if (TextUtils.equals(userId, CommonUtils.getMyUserId())) userId else CommonUtils.getMyUserId()
                )
                bundle.putString("sex", sex)
                bundle.putBoolean("isSelfTest", true)
                bundle.putString("defImage", healthTestBean.defImage)
                bundle.putString("title", "健康自检")
                bundle.putInt("type", healthTestBean.type)
                RouteManager.goAct("/health/com/weltero/health/act/HealthSelfInspectionHomePageAct", bundle)
            }

            14 -> {
                // Passes userId unchanged, so a missing extra reaches the next screen as null.
                bundle.putString(
                    "id",
                    userId
                )
                RouteManager.goAct("/health/com/weltero/health/act/SubmitReportMainAct", bundle)
            }

            16 -> {
                // Allowed only when the viewed user is the signed-in user; any other userId,
                // including null, shows a toast and does not navigate.
                if (userId == CommonUtils.getMyUserId()) {
                    bundle.putString(
                        "id",
                        userId
                    )
                    bundle.putString("defImage", healthTestBean.defImage)
                    bundle.putInt("type", healthTestBean.type)
                    bundle.putString("title", "体质测评")
                    RouteManager.goAct(
                        "/health/com/weltero/health/act/HealthSelfInspectionHomePageAct", bundle
                    )
                } else {
                    CommonToastUtils.showToast("家人不能自測")
                }
            }
            19 -> {
                bundle.clear()
                // Routes with an empty bundle, because the clear just above leaves no extras for
                // this type.
                RouteManager.goAct("/health/com/weltero/health/act/professionalplan/DiseaseIntroAct", bundle)
            }

            else -> {
                // Every other type opens a web page, and only for the signed-in user. The query
                // carries the type, sex, the user's own id and the current time in milliseconds,
                // which makes each built URL distinct.
                if (userId == CommonUtils.getMyUserId()) {
                    val uri =
                        "https://h5.example/h5/pages/opausalMain/index?type=${healthTestBean.type}&sex=$sex&userId=${CommonUtils.getMyUserId()}&_ts=${System.currentTimeMillis()}"
                    bundle.putString("web_site_url", uri)
                    // The title comes from getTypeName plus a suffix; a type without a mapping
                    // yields an empty name, so only the suffix remains.
                    bundle.putString(
                        "title",
                        "${getTypeName(healthTestBean.type)}自测"
                    )
                    // Unlike the other branches, type is put as a String here, so the web screen
                    // must read it with getString.
                    bundle.putString("type", (healthTestBean.type).toString())
                    bundle.putBoolean("isShowTitle", true)
                    bundle.putBoolean("isShowTitleRight", false)

                    RouteManager.goAct("/base/com/weltero/base/act/BaseTenCentWebViewActivity", bundle)
                } else {
                    CommonToastUtils.showToast("家人不能自測")
                }
            }
        }
    }

    /**
     * Caches the last color so the background is set only when the color changes. Starting at 0
     * means a first request for color 0 is skipped.
     */
    private var currentBgColor = 0
    private fun changeBackground(newColor: Int) {
        if (currentBgColor != newColor) {
            binding.coordinatorLayout.setBackgroundColor(newColor)
            currentBgColor = newColor
        }
    }
    /**
     * ofArgb interpolates each ARGB channel over 250 ms, and the view's background is set on every
     * animation frame.
     */
    private fun animateBg(view: View, fromColor: Int, toColor: Int) {
        val anim = ValueAnimator.ofArgb(fromColor, toColor).apply {
            duration = 250
            addUpdateListener { animator -> view.setBackgroundColor(animator.animatedValue as Int) }
        }
        anim.start()

    }
    override fun loadData() {
        // Requests the current page with the current filter; the category clicks reset page to 1
        // before their own request.
        mViewModel.getQuestionnaireListRequest(page, classifyId)
    }

    override fun initData() {
        super.initData()
        // Psychological tab: highlights this label, shows the two-column list, loads
        // psychologicalAssessment, and hides both category containers and the refresh layout.
        binding.tvPsychology.setOnClickListener {
            val background =
                DrawableCreator.Builder().setCornersRadius(SizeUtil.dp2px(this, 45f).toFloat())
                    .setSolidColor(Color.parseColor("#FFFFFF")).build()
            binding.tvPsychology.background =
                background
            binding.tvPsychology.setTextColor(resources.getColor(R.color.gary_33))
            binding.tvAssess.background = resources.getDrawable(R.color.transparent)
            binding.tvAssess.setTextColor(Color.parseColor("#99316D7D"))
            binding.psyRecyclerView.visibility = View.VISIBLE
            binding.selfRecyclerView.visibility = View.GONE
            tabIndex = 1
            mAssessAdapter.showType = 0
            bean?.let {
                mAssessAdapter.setList(it.psychologicalAssessment)
                mAssessAdapter.notifyDataSetChanged()
            }
            // Category filtering and the paged list apply only to the health tab, so both strips
            // are hidden and isSticky is cleared to match.
            binding.categoryContainer.visibility = View.GONE
            binding.fixedCategoryContainer.visibility = View.GONE
            isSticky = false
            binding.mRefresh.visibility = View.GONE

        }
        // Health tab: restores showType from sqSurveysCount the same way liveObserver does, loads
        // selfTest, and brings back the category strip and the paged list.
        binding.tvAssess.setOnClickListener {
            val background =
                DrawableCreator.Builder().setCornersRadius(SizeUtil.dp2px(this, 45f).toFloat())
                    .setSolidColor(Color.parseColor("#FFFFFF")).build()
            binding.tvAssess.background =
                background
            binding.tvAssess.setTextColor(resources.getColor(R.color.gary_33))
            binding.tvPsychology.background = resources.getDrawable(R.color.transparent)
            binding.tvPsychology.setTextColor(Color.parseColor("#99316D7D"))
            binding.psyRecyclerView.visibility = View.GONE
            binding.selfRecyclerView.visibility = View.VISIBLE
            tabIndex = 0
            bean?.let {
                if (it.sqSurveysCount == 0) {
                    mAssessAdapter.showType = 2
                } else {
                    mAssessAdapter.showType = 1
                }
                // Keeps the self-test list hidden when there is nothing to show, even though it
                // was just made visible above.
                if (it.selfTest.isNullOrEmpty()) {
                    binding.selfRecyclerView.visibility = View.GONE
                }
                mAssessAdapter.setList(it.selfTest)
                mAssessAdapter.notifyDataSetChanged()
            }
            binding.categoryContainer.visibility = View.VISIBLE
            isSticky = false
            binding.mRefresh.visibility = View.VISIBLE

        }
        binding.mIvBack.setOnClickListener {
            finish()
        }
        binding.imgClassify.setOnClickListener {
            tagPopup.show(binding.rlTitle)
        }

        binding.fmClassify.setOnClickListener {
            tagPopup.show(binding.rlTitle)

        }

    }

    override fun liveObserver() {
        mViewModel.questionListLiveData.observe(this) {
            // The summary decides the self-test layout: with sqSurveysCount 0 it is a
            // single-column list and llCustomer is hidden; otherwise it is a two-column grid and
            // the customer section is shown.
            bean = it.data as QuestionListBean
            if (it.data!!.sqSurveysCount == 0) {
                mAssessAdapter.showType = 2
                binding.llCustomer.visibility = View.GONE
                binding.selfRecyclerView.layoutManager = LinearLayoutManager(this)
                binding.selfRecyclerView.addItemDecoration(
                    SpaceItemDecoration(
                        SizeUtil.dp2px(
                            this,
                            12f
                        ), 1, true
                    )
                )
                binding.selfRecyclerView.adapter = mAssessAdapter
            } else {
                mAssessAdapter.showType = 1
                binding.llCustomer.visibility = View.VISIBLE
                binding.selfRecyclerView.layoutManager = GridLayoutManager(this, 2)
                binding.selfRecyclerView.addItemDecoration(
                    SpaceItemTwoDecoration(
                        SizeUtil.dp2px(
                            this,
                            6f
                        ), SizeUtil.dp2px(this, 12f), Color.WHITE, true
                    )
                )
                binding.selfRecyclerView.adapter = mAssessAdapter

            }


            // There are four outcomes. Only self-tests gives a single health section. Only
            // psychological items with no customer surveys gives a single psychological section.
            // Neither list gives a hidden title and list. Anything else shows the two-tab bar
            // llStyleOne.
            if (it.data!!.psychologicalAssessment.isNullOrEmpty()
                && !it.data!!.selfTest.isNullOrEmpty()
            ) {
                binding.llStyleOne.visibility = View.GONE
                binding.llStyleTwo.visibility = View.INVISIBLE
                // Height 0 together with INVISIBLE collapses llStyleTwo, so it takes no space
                // while staying out of GONE.
                binding.llStyleTwo.layoutParams.height = 0
                tabIndex = 0
                binding.tvTitle.text = "健康评估"
                mAssessAdapter.setList(it.data!!.selfTest)
                mAssessAdapter.notifyDataSetChanged()
            } else {
                // Example: selfTest empty, psychologicalAssessment non-empty, sqSurveysCount 3
                // fails this test because of the count, so it falls through to the two-tab branch
                // with the self-test list hidden.
                if (it.data!!.selfTest.isNullOrEmpty() && it.data!!.sqSurveysCount == 0 && !it.data!!.psychologicalAssessment.isNullOrEmpty()) {
                    binding.llStyleOne.visibility = View.GONE
                    binding.llStyleTwo.visibility = View.INVISIBLE
                    binding.llStyleTwo.layoutParams.height = 0
                    binding.tvTitle.text = "心理评估"
                    mAssessAdapter.showType = 0
                    tabIndex = 1
                    mAssessAdapter.setList(it.data!!.psychologicalAssessment)
                    mAssessAdapter.notifyDataSetChanged()
                } else if (it.data!!.selfTest.isNullOrEmpty() && it.data!!.psychologicalAssessment.isNullOrEmpty()) {
                    binding.llStyleOne.visibility = View.GONE
                    binding.llStyleTwo.visibility = View.INVISIBLE
                    binding.llStyleTwo.layoutParams.height = 0
                    binding.tvTitle.visibility = View.GONE
                    if (it.data!!.selfTest.isNullOrEmpty()) {
                        binding.selfRecyclerView.visibility = View.GONE
                    }
                } else {
                    // tabIndex is left unchanged in this branch, so the first tab shown is
                    // whichever the tab clicks last set, starting from the health tab (0).
                    binding.llStyleOne.visibility = View.VISIBLE
                    binding.llStyleTwo.visibility = View.GONE
                    if (it.data!!.selfTest.isNullOrEmpty()) {
                        binding.selfRecyclerView.visibility = View.GONE
                    }
                    mAssessAdapter.setList(it.data!!.selfTest)
                    mAssessAdapter.notifyDataSetChanged()
                }

            }
        }
        mViewModel.classifyLiveData.observe(this){
            // Server categories are appended after the all-categories entry, which keeps that
            // entry at position 0 of the strips.
            classifyList.addAll(it.data as List<SelfTestClassifyBean>)
            mClassifyAdapter.setList(classifyList)
            mClassifyAdapter.notifyDataSetChanged()
        }

        mViewModel.questionnaireListData.observe(this) {
            // Only the records of the page are handed to the base class's setDate together with
            // the list adapter.
            val resultList = it.data!!.records
            setDate(mAdapter, resultList)
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Maps a numeric type to a display name and returns an empty string for any type not listed.
     * goPage calls it only from its web branch, so the entries for 13, 14 and 16 are not reached
     * from there.
     */
    private fun getTypeName(nameType: Int): String {
        var name = ""
        when (nameType) {
            1 -> name = "更年期"
            2 -> name = "抑郁情绪"
            3 -> name = "强迫症状"
            4 -> name = "人际敏感"
            5 -> name = "焦虑情绪"
            6 -> name = "偏执思维"
            7 -> name = "身体不适"
            8 -> name = "恐怖症状"
            9 -> name = "冲动情绪"
            10 -> name = "思维异常"
            11 -> name = "生活不适"
            12 -> name = "性商"
            13 -> name = "健康自检"
            14 -> name = "健康风险评估"
            16 -> name = "体质"
        }
        return name

    }


}
