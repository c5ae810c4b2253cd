/*
 * Shows a membership rights home screen for the signed-in user and their family members, and
 * routes to the screens for each right. Loading is a chain of view-model calls: initView asks for
 * the user's own record, its observer asks for the family list, the list observer selects index 0
 * and requests that member's equity record, and the equity observer requests the volunteer
 * application info. The latest equity record (cardRightsBean) and application (applyInfo) are
 * cached in fields, and click handlers read them at click time. Most handlers refuse to navigate
 * until those fields allow it. The selected member is tracked by mFamilyAdapter.position, and
 * EventBus events restart part of the chain.
 */
package com.weltero.health.act.healthinterest

import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.act.BaseVmAct
import com.weltero.common.TimeUtils
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.FamilyEvent
import com.weltero.common.event.RightsRefreshEvent
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.health.R
import com.weltero.health.act.healthinterest.adapter.MyFamilyAdapter
import com.weltero.health.databinding.ActHealthRightsHomeBinding
import com.weltero.health.vm.RightsAndinterestsVm
import com.weltero.network.model.HealthEquityBean
import com.weltero.network.model.KinshipRegListBean
import com.weltero.network.model.VolunteerApplyInfoBean
import com.weltero.network.utils.LogUtils
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * mViewModel and bundle are not declared in this class; bundle is a single instance reused by
 * every handler, so handlers clear it before filling it.
 */
class HealthRightsHomeAct : BaseVmAct<RightsAndinterestsVm>() {

    private val binding by lazy {
        ActHealthRightsHomeBinding.inflate(layoutInflater)
    }

    private val mFamilyAdapter: MyFamilyAdapter by lazy {
        MyFamilyAdapter()
    }

    /**
     * Read from the launching intent and forwarded unchanged to several screens; getStringExtra
     * returns null when the extra is absent.
     */
    private var userId: String? = ""
    /**
     * Age of the selected member, overwritten on every item click and every family list refresh.
     */
    private var age = 0
    /**
     * Set by expireTimeView to the day count up to expiry; it goes negative once the membership
     * has expired.
     */
    private var remainingDays = 0L
    /**
     * Relation of the selected member, forwarded to the volunteer screens; the initial value is
     * the same label the code uses to detect the user's own entry.
     */
    private var relation = "本人"
    private var isHome = false
    /**
     * Equity record of the currently selected member, replaced by every equity response. A null
     * value, or status 3, makes most handlers show the purchase toast instead of navigating.
     */
    private var cardRightsBean: HealthEquityBean? = null
    /**
     * Equity record received while index 0 was selected; its non-null state is the membership flag
     * used by the other-services and account-settings handlers.
     */
    private var userOneselfEquity: HealthEquityBean? = null
    /**
     * The user's own record from selfMessageData, prepended to the family list when that list has
     * no self entry.
     */
    private var selfBean: KinshipRegListBean? = null
    /**
     * Volunteer application of the selected member. Per the code's own comment, reviewStatus 0 is
     * pending, 1 is failed and 2 is approved; null means no application.
     */
    private var applyInfo: VolunteerApplyInfoBean? = null
    /**
     * Accessing binding here inflates the layout lazily, so every later binding access uses this
     * same view tree.
     */
    override fun setLayout(): View = binding.root
    override fun initData() {
        super.initData()
        // Both extras are read once; userId stays null if the caller did not pass it.
        userId = intent.getStringExtra("userId")
        isHome = intent.getBooleanExtra("isHome", false)
    }

    /**
     * Listeners are attached before any data arrives, so every handler has to cope with a null
     * cardRightsBean or an empty adapter.
     */
    override fun initView() {
        super.initView()
        statusBar(binding.rlTitle)
        binding.mTvTitle.text = "顶果权益"
        initFamilyAdapter()
        setOnclick()
        // Starts the loading chain; the family list and equity requests follow from the observers,
        // not from here.
        mViewModel.getSelfMessageRequest()
    }

    /**
     * Handlers read fields when clicked, so they always act on the latest selection and responses.
     * Most of them share one gate: a null cardRightsBean, or status 3, shows the purchase toast.
     */
    private fun setOnclick() {
        binding.mIvBack.setOnClickListener {
            finish()
        }
        // This route passes bundle without clearing it, so it carries whatever extras the previous
        // handler left.
        binding.llAddFamily.setOnClickListener {
            RouteManager.goAct("/health/com/weltero/health/act/KinshipRegAct", bundle)
        }
        // Unlike the handlers below, this one checks only for null, so a status 3 record still
        // opens the detail screen. It uses the selected adapter row, not the first one.
        binding.rlCard.setOnClickListener {
            if (cardRightsBean==null){
                CommonToastUtils.showToast("请购买顶果权益")
                return@setOnClickListener
            }
            val bean = mFamilyAdapter.data[mFamilyAdapter.position]
            bundle.clear()
            bundle.putBoolean("isSelf", bean.relation == "本人")
            bundle.putString("idCard", cardRightsBean?.idCard)
            bundle.putSerializable("kinshipBean", bean)
            RouteManager.goAct("/health/com/weltero/health/act/MyInterestDetailAct", bundle)
        }
        binding.tvVipInterests.setOnClickListener {
            if (cardRightsBean==null){
                CommonToastUtils.showToast("请购买顶果权益")
                return@setOnClickListener
            }
            if (cardRightsBean?.status==3){
                CommonToastUtils.showToast("请购买顶果权益")
                return@setOnClickListener
            }
            bundle.clear()
            bundle.putString("idCard", cardRightsBean?.idCard)
            RouteManager.goAct("/health/com/weltero/health/act/VipRightsListAct", bundle)
        }
        // Only requests a token. The navigation happens in the actEquitData observer, which
        // appends the token to the card's video-doctor address.
        binding.llDoctor.setOnClickListener {
            if (cardRightsBean==null){
                CommonToastUtils.showToast("请购买顶果权益")
                return@setOnClickListener
            }
            if (cardRightsBean?.status==3){
                CommonToastUtils.showToast("请购买顶果权益")
                return@setOnClickListener
            }
            cardRightsBean?.idCard?.let { idCard ->
                mViewModel.equityGetToken(idCard, 0)
            }
        }
        binding.llMyCertificate.setOnClickListener {
            if (cardRightsBean==null){
                CommonToastUtils.showToast("请购买顶果权益")
                return@setOnClickListener
            }
            if (cardRightsBean?.status==3){
                CommonToastUtils.showToast("请购买顶果权益")
                return@setOnClickListener
            }
            bundle.clear()
            bundle.putSerializable("bean", cardRightsBean)
            RouteManager.goAct("/health/com/weltero/health/act/MyCertificateDetailAct", bundle)
        }
        binding.llMutualAssistanceConvention.setOnClickListener {
            if (cardRightsBean==null){
                CommonToastUtils.showToast("请购买顶果权益")
                return@setOnClickListener
            }
            if (cardRightsBean?.status==3){
                CommonToastUtils.showToast("请购买顶果权益")
                return@setOnClickListener
            }
            bundle.clear()
            bundle.putString("title", "会员公约")
            bundle.putString("url", "https://files.example/docs/hygy.pdf")
            RouteManager.goAct("/base/com/weltero/base/act/PdfMembershipConventionAct", bundle)
        }
        // The volunteer check passes only for a non-null application whose reviewStatus is neither
        // 0 nor 1. For example, status 2 opens the document, while null, 0 or 1 show the
        // join-volunteer toast.
        binding.llHelpEarnings.setOnClickListener {
            if (cardRightsBean==null){
                CommonToastUtils.showToast("请购买顶果权益")
                return@setOnClickListener
            }
            if (cardRightsBean?.status==3){
                CommonToastUtils.showToast("请购买顶果权益")
                return@setOnClickListener
            }
            val info = applyInfo
            if (info != null && info.reviewStatus != 0 && info.reviewStatus != 1) {
                bundle.clear()
                bundle.putString("title", "救助权益")
                bundle.putString("url", "https://files.example/docs/help.pdf")
                RouteManager.goAct("/base/com/weltero/base/act/PdfMembershipConventionAct", bundle)
            } else {
                CommonToastUtils.showToast("请加入志愿者权益")
            }
        }
        // Past the volunteer check, only reviewStatus 2 navigates; any other accepted status, such
        // as 3, does nothing and shows no message.
        binding.llZhiYuanXieyi.setOnClickListener {
            if (cardRightsBean==null){
                CommonToastUtils.showToast("请购买顶果权益")
                return@setOnClickListener
            }
            if (cardRightsBean?.status==3){
                CommonToastUtils.showToast("请购买顶果权益")
                return@setOnClickListener
            }
            val info = applyInfo
            if (info != null && info.reviewStatus != 0 && info.reviewStatus != 1) {
                if (info.reviewStatus == 2) {
                    bundle.clear()
                    bundle.putString("userId", userId)
                    bundle.putString("idCard", cardRightsBean?.idCard)
                    bundle.putString("serviceSignUrl", info.serviceSignUrl)
                    bundle.putString("commitmentSignUrl", info.commitmentSignUrl)
                    bundle.putString("titleStr", "服务协议")
                    bundle.putString("createTime", info.createTime)
                    RouteManager.goAct("/health/com/weltero/health/act/MutualAssistanceConventionAct", bundle)
                }
            } else {
                CommonToastUtils.showToast("请加入志愿者权益")
            }
        }
        // Navigates with bundle as the last handler left it, since it is not cleared here.
        binding.llMutualApplyFor.setOnClickListener {
            if (cardRightsBean==null){
                CommonToastUtils.showToast("请购买顶果权益")
                return@setOnClickListener
            }
            if (cardRightsBean?.status==3){
                CommonToastUtils.showToast("请购买顶果权益")
                return@setOnClickListener
            }
            val info = applyInfo
            if (info != null && info.reviewStatus != 0 && info.reviewStatus != 1) {
                RouteManager.goAct("/health/com/weltero/health/act/CooperationApplyAct", bundle)
            } else {
                CommonToastUtils.showToast("请加入志愿者权益")
            }
        }
        binding.llRemittanceAnnouncement.setOnClickListener {
            if (cardRightsBean==null){
                CommonToastUtils.showToast("请购买顶果权益")
                return@setOnClickListener
            }
            if (cardRightsBean?.status==3){
                CommonToastUtils.showToast("请购买顶果权益")
                return@setOnClickListener
            }
            val info = applyInfo
            if (info != null && info.reviewStatus != 0 && info.reviewStatus != 1) {
                bundle.clear()
                bundle.putString("userId", userId)
                bundle.putString("titleStr", "救助公示")
                RouteManager.goAct("/health/com/weltero/health/act/MutualAidPublicityAct", bundle)
            } else {
                CommonToastUtils.showToast("请加入志愿者权益")
            }
        }
        // Uses the first family entry rather than the selected one, so the result does not depend
        // on which member is highlighted.
        binding.tvOtherServer.setOnClickListener {
            val bean = mFamilyAdapter.data.getOrNull(0)
            bundle.clear()
            bundle.putString("userId", userId)
            //是否是顶果会员
            bundle.putBoolean("isEquity", userOneselfEquity != null)
            bundle.putSerializable("familyBean", bean)
            RouteManager.goAct("/health/com/weltero/health/act/OtherServerListAct", bundle)
        }
        binding.llKinshipRegjstration.setOnClickListener {
            RouteManager.goAct("/health/com/weltero/health/act/KinshipRegAct", bundle)
        }
        // When userOneselfEquity is set, the ID card comes from the first family entry, otherwise
        // from the cached user info. If getMyUserInfo returns null, the screen opens with an empty
        // bundle.
        binding.llAccountSet.setOnClickListener {
            bundle.clear()
            val bean = mFamilyAdapter.data.getOrNull(0)
            CommonUtils.getMyUserInfo()?.let { userInfo ->
                bundle.putString("userName", userInfo.name)
                bundle.putString("phone", userInfo.phone)
                if (userOneselfEquity != null) {
                    bundle.putString("idCard", bean?.idCard)
                } else
                    bundle.putString("idCard", userInfo.idCard)
            }
            RouteManager.goAct("/health/com/weltero/health/act/AccountSetAct", bundle)
        }
        binding.llContactTheCustomerService.setOnClickListener {
            bundle.clear()
            bundle.putString("userId", userId)
            bundle.putString("titleStr", "联系客服")
            RouteManager.goAct("/health/com/weltero/health/act/OneKeyCallAct", bundle)
        }
        binding.llMyTeam.setOnClickListener {
            bundle.clear()
            RouteManager.goAct("/health/com/weltero/health/act/PromotionRecordListAct", bundle)
        }
        // The branch depends on the button text, which registerUserData, fillVipUserData and
        // expireTimeView set. "购买" opens the introduce page for the selected member, and any other
        // text opens recharge for the card's ID. For example, a membership expired 7 or more days
        // ago shows "购买".
        binding.tvRecharge.setOnClickListener {
            if (binding.tvRecharge.text.toString() == "购买") {
                val bean = mFamilyAdapter.data[mFamilyAdapter.position]
                bundle.clear()
                bundle.putString("userId", bean.userId)
                bundle.putBoolean("isSelf", bean.relation == "本人")
                bundle.putSerializable("kinshipBean", bean)
                RouteManager.goAct("/health/com/weltero/health/act/RightsAndInterestsIntroduceAct", bundle)
            } else {
                bundle.clear()
                bundle.putString("idCard", cardRightsBean?.idCard)
                RouteManager.goAct("/health/com/weltero/health/act/RechargeAct", bundle)
            }
        }

    }


    /**
     * Horizontal member strip. A click records the position first, because the equity observer and
     * other handlers index the adapter data with it.
     */
    private fun initFamilyAdapter() {
        binding.mRecycle.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.mRecycle.adapter = mFamilyAdapter
        mFamilyAdapter.setOnItemClickListener { _, _, position ->
            mFamilyAdapter.position = position
            val data = mFamilyAdapter.data
            age = data[position].age
            relation = data[position].relation
            fillUserInfoIdCard(data[position])
            // A member without an ID card still sends a request with an empty ID. That way the
            // equity observer runs and renders the non-member state for this member.
            if (TextUtils.isEmpty(data[position].idCard)) {
                //获取一个不存在的顶果信息
                mViewModel.getHealthEquityByIdCard("")
            } else
                mViewModel.getHealthEquityByIdCard(data[position].idCard ?: "")

            // Redraws every row so that any row appearance depending on the adapter's position
            // field is refreshed.
            mFamilyAdapter.notifyDataSetChanged()
        }
    }

    override fun liveObserver() {
        mViewModel.apply {
            // The family list is requested only after selfBean is stored, so the list observer
            // sees the self record from this response.
            selfMessageData.observe(this@HealthRightsHomeAct) {
                selfBean = it.data
                mViewModel.affectionList()
            }
            // Rebuilds the whole list and resets the selection to index 0 on every emission,
            // including refreshes triggered by FamilyEvent.
            affectionListLiveData.observe(this@HealthRightsHomeAct) {
                val list: ArrayList<KinshipRegListBean> = arrayListOf()
                mFamilyAdapter.position = 0
                // The self entry is detected by its relation label alone.
                val isHaveSelf: Boolean = it.data.filter { kinship ->
                    kinship.relation == "本人"
                }.isNotEmpty()
                LogUtils.i(TAG, "isHaveSelf:$isHaveSelf")
                //判断本人是否在亲情档案中
                if (!isHaveSelf) {
                    // If the server list has no self entry, one is prepended: the fetched self
                    // record if there is one, otherwise a record built from the cached user info.
                    // If neither is available, nothing is prepended.
                    if (selfBean != null) {
                        //亲情档案中没有本人时才默认加入个人信息
                        list.add(selfBean!!)
                    } else {
                        //没有个人信息 在list添加一个默认值
                        CommonUtils.getMyUserInfo()?.let { userInfo ->
                            list.add(
                                KinshipRegListBean(
                                    id = 0,
                                    headerUrl = R.mipmap.ic_kinship_man,
                                    area = userInfo.area,
                                    city = userInfo.city,
                                    createTime = "",
                                    district = userInfo.district,
                                    idCard = userInfo.idCard,
                                    orgIds = "",
                                    pageNum = 1,
                                    pageSize = 1,
                                    phone = userInfo.phone,
                                    province = userInfo.province,
                                    realName = userInfo.name,
                                    relation = "本人",
                                    userId = userInfo.userId.toString(),
                                    status = 1,
                                    age = 0,
                                    sex = userInfo.sex
                                )
                            )
                        }
                    }
                }

                // Server entries follow any prepended self entry; for example, server data
                // [spouse, child] without self becomes [self, spouse, child].
                list.addAll(it.data)
                age = list[0].age
                relation = list[0].relation
                fillUserInfoIdCard(list[0])

                // The adapter receives the list before the equity request, so the equity observer
                // can index mFamilyAdapter.data at position 0.
                mFamilyAdapter.setNewInstance(list)
                if (TextUtils.isEmpty(list[0].idCard)) {
                    //获取一个不存在的顶果信息  （未注册）
                    mViewModel.getHealthEquityByIdCard("")
                } else
                    mViewModel.getHealthEquityByIdCard(list[0].idCard ?: "")
            }
            // Applies to whichever member is selected when the response arrives, not necessarily
            // the member it was requested for.
            healthEquityByIdCardData.observe(this@HealthRightsHomeAct) { body ->
                cardRightsBean = body.data
                if (mFamilyAdapter.position == 0) {
                    userOneselfEquity = body.data
                }
                // Adapter data must be non-empty here, since the selected row is indexed directly.
                val bean = mFamilyAdapter.data[mFamilyAdapter.position]
                if (cardRightsBean != null) {
                    // The application lookup uses the card's ID card, and its observer then
                    // decides the volunteer section and the apply button.
                    mViewModel.findApplyInfo(cardRightsBean!!.idCard)
                    fillUserInfoIdCard(bean)
                    fillVipUserData(cardRightsBean!!)
                } else {
                    // Without an ID card no application can be looked up, so the apply area is
                    // reset to its default text and listener here.
                    if (TextUtils.isEmpty(bean.idCard)) {
                        binding.tvApplyStatus.text = ""
                        binding.tvApply.text = "立即申请"
                        binding.tvApply.setOnClickListener {
                            if (cardRightsBean==null){
                                CommonToastUtils.showToast("请购买顶果权益")
                                return@setOnClickListener
                            }
                            bundle.clear()
                            bundle.putString("idCard", cardRightsBean?.idCard)
                            bundle.putString("relation", relation)
                            RouteManager.goAct("/health/com/weltero/health/act/VolunteerJoinAgreementAct", bundle)
                        }
                    } else {
                        // A member with an ID card but no equity record still gets an application
                        // lookup by that ID card.
                        mViewModel.findApplyInfo(bean.idCard ?: "")
                    }
                    // Runs after fillUserInfoIdCard and replaces the ID-card line with the
                    // non-member prompt.
                    registerUserData(bean)
                }
            }
            // Opens the web view with the token from this response appended to the current card's
            // video-doctor address.
            actEquitData.observe(this@HealthRightsHomeAct) {
                bundle.clear()
                bundle.putString("title", "视频医生")
                bundle.putBoolean("isShowTitle", true)
                bundle.putBoolean("isShowTitleRight", false)
                bundle.putBoolean("quit", true)
                bundle.putString("web_site_url", "${cardRightsBean?.videoDoctorWx}&token=${it.data.token}")
                RouteManager.goAct("/base/com/weltero/base/act/BaseTenCentWebViewActivity", bundle)
            }

            // Caches the application and then redraws the volunteer section. When cardRightsBean
            // is null, the section's visibility is left as it was.
            findApplyInfoLiveData.observe(this@HealthRightsHomeAct) {
                applyInfo = it.data
                LogUtils.i(TAG, "remainingDays：$remainingDays")
                //显示志愿者权益
                if (cardRightsBean != null) {
                    // For example, age 66 with hasEquity 0 hides the section, and age 66 with
                    // hasEquity 1 shows it.
                    if (cardRightsBean!!.age <= 65) {                                                   //65岁及以下有志愿者权益
                        binding.llZyzRights.visibility = View.VISIBLE
                    } else {                                                                            //大于65岁
                        binding.llZyzRights.visibility = if (applyInfo?.hasEquity == 1) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }                                                                               //有志愿者权益才显示
                    }
                }
                //未申请过志愿者 null：表示未加入志愿者 审核中：0 审核失败：1 审核成功：2
                if (it.data == null) {
                    binding.tvApplyStatus.text = ""
                    binding.tvApply.text = "立即申请"
                    binding.tvApply.setOnClickListener {
                        if (cardRightsBean==null){
                            CommonToastUtils.showToast("请购买顶果权益")
                            return@setOnClickListener
                        }
                        if (cardRightsBean?.status==3){
                            CommonToastUtils.showToast("请购买顶果权益")
                            return@setOnClickListener
                        }
                        bundle.clear()
                        bundle.putString("idCard", cardRightsBean?.idCard)
                        bundle.putString("userName", binding.tvName.text.toString())
                        bundle.putString("relation", relation)
                        RouteManager.goAct("/health/com/weltero/health/act/VolunteerJoinAgreementAct", bundle)
                    }
                } else {
                    // Each status sets texts, colour and a new tvApply listener, replacing the
                    // previous one. Any reviewStatus outside 0 to 2 leaves the previous texts and
                    // listener in place.
                    when (it.data.reviewStatus) {
                        0 -> {
                            binding.tvApplyStatus.text = "审核中"
                            binding.tvApply.text = "查看"
                            binding.tvApplyStatus.setTextColor(ContextCompat.getColor(this@HealthRightsHomeAct, R.color.col_313))
                            // The listener captures this emission's application, so its sign URLs
                            // stay fixed until the next lookup.
                            binding.tvApply.setOnClickListener { _ ->
                                if (cardRightsBean==null){
                                    CommonToastUtils.showToast("请购买顶果权益")
                                    return@setOnClickListener
                                }
                                if (cardRightsBean?.status==3){
                                    CommonToastUtils.showToast("请购买顶果权益")
                                    return@setOnClickListener
                                }
                                bundle.clear()
                                bundle.putString("idCard", it.data.idCard)
                                bundle.putString("serviceSignUrl", it.data.serviceSignUrl)
                                bundle.putString("commitmentSignUrl", it.data.commitmentSignUrl)
                                bundle.putString("userName", binding.tvName.text.toString())
                                bundle.putString("relation", relation)
                                RouteManager.goAct("/health/com/weltero/health/act/VolunteerApplyJoinAct", bundle)
                            }
                        }

                        1 -> {
                            binding.tvApplyStatus.text = "审核失败"
                            binding.tvApply.text = "查看"
                            binding.tvApplyStatus.setTextColor(ContextCompat.getColor(this@HealthRightsHomeAct, R.color.red_fe))
                            binding.tvApply.setOnClickListener { _ ->
                                if (cardRightsBean==null){
                                    CommonToastUtils.showToast("请购买顶果权益")
                                    return@setOnClickListener
                                }
                                if (cardRightsBean?.status==3){
                                    CommonToastUtils.showToast("请购买顶果权益")
                                    return@setOnClickListener
                                }
                                bundle.clear()
                                bundle.putString("serviceSignUrl", it.data.serviceSignUrl)
                                bundle.putString("commitmentSignUrl", it.data.commitmentSignUrl)
                                bundle.putString("idCard", cardRightsBean?.idCard)
                                bundle.putString("userName", binding.tvName.text.toString())
                                bundle.putString("relation", relation)
                                RouteManager.goAct("/health/com/weltero/health/act/VolunteerApplyJoinAct", bundle)
                            }
                        }

                        // The approved state clears the status text and routes to the list screen
                        // with the card's identity fields.
                        2 -> {
                            binding.tvApplyStatus.text = ""
                            binding.tvApply.text = "查看详情"
                            binding.tvApply.setOnClickListener { _ ->
                                if (cardRightsBean==null){
                                    CommonToastUtils.showToast("请购买顶果权益")
                                    return@setOnClickListener
                                }
                                if (cardRightsBean?.status==3){
                                    CommonToastUtils.showToast("请购买顶果权益")
                                    return@setOnClickListener
                                }
                                bundle.clear()
                                bundle.putString("idCard", cardRightsBean?.idCard)
                                bundle.putString("userId", cardRightsBean?.userId.toString())
                                bundle.putString("userName", cardRightsBean?.name)
                                bundle.putString("serviceSignUrl", it.data.serviceSignUrl)
                                bundle.putString("commitmentSignUrl", it.data.commitmentSignUrl)
                                bundle.putString("createTime", applyInfo?.createTime)
                                RouteManager.goAct("/health/com/weltero/health/act/ZhiYuanZheListAct", bundle)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the member's name and, for a non-empty ID card, the masked form from maskID.
     */
    private fun fillUserInfoIdCard(bean: KinshipRegListBean) {
        binding.tvName.text = bean.realName
        if (TextUtils.isEmpty(bean.idCard)) {
            binding.tvIdCard.text = ""
        } else
            binding.tvIdCard.text = maskID(bean.idCard).toString()
    }

    /**
     * Sets the non-member look; the "购买" text is what the tvRecharge handler checks to open the
     * purchase flow.
     */
    private fun registerUserData(bean: KinshipRegListBean) {
        binding.tvVipName.text = "注册用户"
        binding.tvVipName.setCompoundDrawables(null, null, null, null)
        binding.tvStatus.visibility = View.GONE
        binding.tvExpressTime.visibility = View.INVISIBLE
        binding.tvTime.visibility = View.INVISIBLE
        binding.tvIdCard.text = "您还不是顶果会员哦~"
        binding.tvSeeRightsDetail.text = "暂无可查看权益"
        binding.tvRecharge.text = "购买"
    }

    /**
     * Sets the member look, then lets expireTimeView override the renewal text and visibility
     * based on remaining days.
     */
    private fun fillVipUserData(equity: HealthEquityBean) {
        binding.tvVipName.text = "顶果会员"
        val drawable1 = getDrawable(R.mipmap.ic_vip_tag)
        // 这一步必须要做,否则不会显示.
        drawable1?.setBounds(0, 0, drawable1.minimumWidth, drawable1.minimumHeight)
        binding.tvVipName.compoundDrawablePadding = 10
        binding.tvVipName.setCompoundDrawables(drawable1, null, null, null)
        binding.tvStatus.visibility = View.VISIBLE
        binding.tvExpressTime.visibility = View.VISIBLE
        binding.tvTime.visibility = View.VISIBLE
        binding.tvSeeRightsDetail.text = "查看权益详情"
        binding.tvRecharge.text = "续费"
        // Rewrites expireTime on the passed record, which is cardRightsBean itself, to its first
        // 10 characters plus end of day. Calling it again gives the same value, because the first
        // 10 characters are unchanged.
        equity.expireTime = "${equity.expireTime.substring(0, 10)} 23:59:59"
        expireTimeView(equity.expireTime)
        // Both dates are taken as the text before the first space, i.e. the yyyy-MM-dd part.
        binding.tvTime.text = "有效期：${equity.createTime.split(" ")[0]}~${equity.expireTime.split(" ")[0]}"

        // Status 1, 2 and 3 each get their own label and background; every other value is shown as
        // needing renewal.
        when (equity.status) {
            1 -> {
                binding.tvStatus.text = "观察中"
                binding.tvStatus.setBackgroundResource(R.drawable.shape_interest_status_oraigin)
            }

            2 -> {
                binding.tvStatus.text = "保障中"
                binding.tvStatus.setBackgroundResource(R.drawable.shape_interest_status_green)
            }

            3 -> {
                binding.tvStatus.text = "已关闭"
                binding.tvStatus.setBackgroundResource(R.drawable.shape_interest_status_gray)
            }

            else -> {
                binding.tvStatus.text = "需续费"
                binding.tvStatus.setBackgroundResource(R.drawable.shape_interest_status_red)
            }
        }

    }

    /**
     * Only 18-character IDs are masked. They keep the first 3 and last 4 characters with 11 stars
     * between, so the length stays 18. Any other length, and null, is returned unchanged.
     */
    private fun maskID(id: String?): String? {
        return if (id != null && id.length == 18) {
            id.substring(0, 3) + "***********" + id.substring(14)
        } else id
    }

    /**
     * Empty input leaves the renewal views as fillVipUserData set them. Otherwise the day count
     * from now to expiry is read from the "day" entry of TimeUtils.dateDiff.
     */
    private fun expireTimeView(expireTime: String) {
        if (TextUtils.isEmpty(expireTime))
            return
        Log.i("janedoe", "expireTime:$expireTime")
        val day = TimeUtils.dateDiff(TimeUtils.getCurrentDate2(), expireTime, "yyyy-MM-dd HH:mm:ss")["day"]!!.toLong()
        remainingDays = day
        Log.i("janedoe", "day:$day")
        // Cases: above 30 hides the notice; 7 to 30 sets the due-soon text but keeps the
        // visibility already set; 1 to 6 shows due-soon with renewal; 0 to -6 shows expired with a
        // deadline 7 days after expiry; -7 or below hides it and switches the button to purchase.
        if (day <= 30) {
            binding.tvExpressTime.text = "即将到期，请在${expireTime.substring(0, 10)}完成续费将不影响使用"
            if (day < 7) {
                if (day <= -7) {
                    binding.tvExpressTime.visibility = View.INVISIBLE
                    binding.tvRecharge.text = "购买"
                } else {
                    if (day > 0) {
                        binding.tvExpressTime.text = "即将到期，请在${expireTime.substring(0, 10)}完成续费将不影响使用"
                        binding.tvExpressTime.visibility = View.VISIBLE
                        binding.tvRecharge.text = "续费"
                    } else {
                        binding.tvExpressTime.visibility = View.VISIBLE
                        binding.tvRecharge.text = "续费"
                        // For example, day -3 shows the expired notice with add7day of the expiry
                        // date as the last renewal day.
                        binding.tvExpressTime.text = "已到期，请在${add7day(expireTime.substring(0, 10))}完成续费将不影响使用"
                    }
                }
            }
        } else {
            binding.tvExpressTime.visibility = View.INVISIBLE
        }
    }

    /**
     * Reloads the family list, which rebuilds the list and resets the selection to the first
     * member.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun familyChange(event: FamilyEvent) {
        mViewModel.affectionList()
    }

    /**
     * Re-requests equity for the selected member. A null ID card sends nothing, but an empty one
     * still sends a request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun rightsChage(rightsRefreshEvent: RightsRefreshEvent) {
        mFamilyAdapter.data[mFamilyAdapter.position].idCard?.let {
            mViewModel.getHealthEquityByIdCard(it)
        }

    }

    /**
     * Expects yyyy-MM-dd and splits it on hyphens. plusDays handles month and year rollover, so a
     * date of the form yyyy-12-28 becomes the following year's 01-04.
     */
    fun add7day(date: String): String {
        val localDate = LocalDate.of(
            date.split("-")[0].toInt(),
            date.split("-")[1].toInt(),
            date.split("-")[2].toInt()
        )
        return localDate.plusDays(7).format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
    }
}
