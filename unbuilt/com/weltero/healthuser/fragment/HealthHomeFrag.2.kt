package com.weltero.healthuser.fragment

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.MMkvHelper
import com.weltero.common.TimeUtils
import com.weltero.common.UmengEventId
import com.weltero.common.WxUtils
import com.weltero.common.arouter.RouteManager.Companion.goAct
import com.weltero.common.bracelet.J22BluetoothManager
import com.weltero.common.bracelet.J22GlobalCallback
import com.weltero.common.bracelet.U66GlobalCallback
import com.weltero.common.onEventObject
import com.weltero.common.util.CommonUtils
import com.weltero.healthuser.R
import com.weltero.healthuser.vm.HealthVm
import com.weltero.network.model.BabyFileListBean
import com.weltero.network.model.BannerBean
import com.weltero.network.model.HealthDiagnoseListBean
import com.weltero.network.model.RespBody
import com.weltero.network.utils.LogUtils
import com.youth.banner.indicator.RoundLinesIndicator
import com.youth.banner.listener.OnPageChangeListener
import kotlin.math.abs

class HealthHomeFrag : BaseVmFrag<HealthVm>(), U66GlobalCallback.BluetoothConnectCallback,
    U66GlobalCallback.GetBluetoothDeviceBatteryCallback,
    J22GlobalCallback.BluetoothConnectCallback {

    /**
     * 0 until a baby diagnosis entry is tapped, then 1 for face or 2 for stool.
     */
    private var diagnosePage = 0
    private var mBannerBean: BannerBean? = null
    private var showIdInfo = ""
    private var deviceType = ""
    private val healthDiagnoseList = mutableListOf<HealthDiagnoseListBean>()
    /**
     * Every callback is empty, so page changes have no effect beyond the banner's own behaviour.
     */
    private var onPageChangeListener = object : OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    override fun initView() {
        super.initView()

        getBinding().let {
            statusBar(it.statusBar)
        }
        // Watch location is hidden for U32, X3 and J2203 device types and shown for every other
        // type, including an empty one.
        if (deviceType.contains("U32") || deviceType.contains("X3") || J22BluetoothManager.getInstance().isJ2203Device(deviceType)) {
            getBinding().mCom.tvWatchLocation.visibility = View.GONE
        } else getBinding().mCom.tvWatchLocation.visibility = View.VISIBLE

        // A stored user_id of 0 is treated as no user, so the expiry reminder is requested only
        // when a nonzero id exists.
        if (!TextUtils.isEmpty(if (MMkvHelper.getLong("user_id").toString() == "0") "" else MMkvHelper.getLong("user_id").toString())) {
            getMViewModel().getExpireReminder()
        }
        initFamilyAdapter()
        request(true)
        refresh()
        initHealthManage()
        initHealthTest()

        getBinding().mChildHomeView.rvHealthManageList.apply {
            // Health management entries are laid out three per row.
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = getHealthManageAdapter()
        }

        getHealthManageAdapter().setOnItemClickListener { _, _, position ->
            val bean = getHealthManageAdapter().data[position]
            onEventObject(requireContext(), UmengEventId.HealthManagement, bean.desc)
            goPage(bean.desc, bean.type, bean.pageType)
        }

        getBinding().mCom.mCard.visibility = View.GONE

        //广告
        getBinding().mBanner.addBannerLifecycleObserver(this).setAdapter(mBannerAdapter)
            .setIndicator(RoundLinesIndicator(context))
            //设置指示器选中的宽度
            .setIndicatorSelectedWidth(dp2px(15))
            .addOnPageChangeListener(onPageChangeListener)
        // The tapped banner is kept even before the null check.
        mBannerAdapter.setOnBannerListener { data, position ->
            mBannerBean = data
            if (data != null) {
                Log.i(
                    "beijing",
                    "${data?.title}--${data?.linkAddress}--${data?.bannerType}--${data?.content}"
                )
                onEventObject(
                    requireContext(),
                    UmengEventId.Banner,
                    "type:${data?.bannerType}; 标题:${data?.title}"
                )
                // Type 1 and type 5 both open the web view, but only type 1 also passes the
                // content text.
                when (data?.bannerType) {
                    1 -> {
                        // The bundle is shared across navigations, so it is cleared first to keep
                        // keys from an earlier route out of this one.
                        getBundle().clear()
                        getBundle().apply {
                            putString("title", data?.title)
                            putString("content", data?.content)
                            putString(
                                "web_site_url",
                                data.linkAddress
                            )
                            putBoolean("isShowTitle", true)
                        }
                        goAct(
                            "/base/com/weltero/base/act/BaseTenCentWebViewActivity",
                            getBundle()
                        )
                    }
                    5 -> {
                        getBundle().clear()
                        getBundle().apply {
                            putString("title", data?.title)
                            putString(
                                "web_site_url",
                                data?.linkAddress
                            )
                            putBoolean("isShowTitle", true)
                        }
                        goAct(
                            "/base/com/weltero/base/act/BaseTenCentWebViewActivity",
                            getBundle()
                        )
                    }
                    7 -> {
                        getBundle().clear()
                        getBundle().apply {
                            putString("pageId", data?.pageId)
                        }
                        goAct(
                            "/health/com/weltero/health/act/BannerHotAreaAct",
                            getBundle()
                        )
                    }
                    10 -> {
                        // The reserved link "integralPage" opens the native points mall instead of
                        // loading it as a web address.
                        if (data?.linkAddress == "integralPage") {
                            onEventObject(requireContext(), UmengEventId.PointsMall, "首页")
                            goAct("/com/weltero/health/act/IntegralShopAct")
                        } else {
                            getBundle().clear()
                            getBundle().apply {
                                putString("title", data?.title)
                                putBoolean("isShowTitle", true)
                                putString(
                                    "web_site_url",
                                    data?.linkAddress
                                )
                            }
                            goAct(
                                "/base/com/weltero/base/act/BaseTenCentWebViewActivity",
                                getBundle()
                            )
                        }
                    }
                    20 -> {
                        WxUtils.jumpToWeChatMiniProgram(
                            requireActivity(),
                            data?.originalId,
                            data?.content
                        )
                    }
                    30 -> {
                        // Equity activation uses the phone number stored locally, not one taken
                        // from the banner.
                        getMViewModel().actEquity(MMkvHelper.getString("user_phone"))
                    }
                }
            }
        }

        setOnClickListener()
        updateWarningStatus()

        healthDiagnoseList()

    }

    private fun healthDiagnoseList() {
        getBinding().rvHealthDiagnoseList.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = getHealthDiagnoseAdapter()
        }

        getHealthDiagnoseAdapter().setOnItemClickListener { _, _, position ->
            val bean = getHealthDiagnoseAdapter().data[position]
            var userId: String? = null
            LogUtils.e("HealthHomeFrag", bean.toString())
            when (bean.diagnosePage) {
                1 -> {
                    onEventObject(requireContext(), UmengEventId.TongueDiagnosis)
                    getBundle().clear()
                    getBundle().putString("id", showIdInfo)
                    goAct(
                        "/health/com/weltero/health/act/tonguediagnosis/TongueDiagnosisMainActivity",
                        getBundle()
                    )
                }
                2 -> {
                    onEventObject(requireContext(), UmengEventId.AIAlarm)
                    getBundle().clear()
                    getBundle().putString("id", showIdInfo)
                    goAct("/health/com/weltero/health/act/PreventCanceltAct", getBundle())
                }
                3 -> {
                    onEventObject(requireContext(), UmengEventId.SelfTest)
                    getBundle().clear()
                    val userBean = CommonUtils.getMyUserInfo()
                    val userSex: Int?
                    val userName: String?
                    if (userBean != null) {
                        userSex = userBean.sex
                        userName = userBean.name
                    } else {
                        userSex = null
                        userName = null
                    }
                    // With no showIdInfo, the signed-in user's own id is used. Cases 5 and 14 do
                    // the same, while cases 1, 2, 12 and 13 pass showIdInfo as is, even when
                    // empty.
                    val mUserId = if (TextUtils.isEmpty(showIdInfo)) CommonUtils.getMyUserId() else showIdInfo
                    getBundle().putString("userId", mUserId)
                    getBundle().putString("userName", userName)
                    // With no user info, userSex is null, so the string "null" is stored under
                    // "sex".
                    getBundle().putString("sex", userSex.toString())
                    goAct("/health/com/weltero/health/act/HealthSelfTestingNewAct", getBundle())
                }
                4 -> {
                    onEventObject(requireContext(), UmengEventId.OnlineConsultation)
                    // The same rule as the expiry reminder applies: a stored id of 0 becomes an
                    // empty string before the service check.
                    userId = if (MMkvHelper.getLong("user_id").toString() == "0") "" else MMkvHelper.getLong("user_id").toString()
                    getMViewModel().checkService(userId)
                }
                5 -> {
                    onEventObject(requireContext(), UmengEventId.HealthProgram, "专业方案")
                    getBundle().clear()
                    val mUserId = if (TextUtils.isEmpty(showIdInfo)) CommonUtils.getMyUserId() else showIdInfo
                    getBundle().putString("userId", mUserId)
                    goAct("/health/com/weltero/health/act/ProfessionalPlanListAct", getBundle())
                }
                8 -> {
                    onEventObject(requireContext(), UmengEventId.HealthEquity)
                    getMViewModel().getHealthEquityList(-1, 1)
                }
                11 -> {
                    getMViewModel().volunteerApplyList(1)
                }
                12 -> {
                    // Records which baby diagnosis was chosen, 1 for face and 2 for stool, before
                    // the baby file check.
                    diagnosePage = 1
                    onEventObject(requireContext(), UmengEventId.BabyClick, "宝宝面诊")
                    val babyFileList =
                        getMViewModel().babyFileMessageListLive.value as RespBody<MutableList<BabyFileListBean>>
                    // Expects babyFileMessageListLive to already hold a response with non-null
                    // data. An empty list opens the baby dialog instead of the diagnosis page.
                    if (babyFileList?.data!!.size > 0) {
                        getBundle().clear()
                        getBundle().putString("userId", showIdInfo)
                        getBundle().putInt("babyFileType", 1)
                        goAct(
                            "/health/com/weltero/health/act/BabyFileFaceDiagnoseAct",
                            getBundle()
                        )
                    } else {
                        getBabyDialog().show()
                    }

                }
                13 -> {
                    diagnosePage = 2
                    onEventObject(requireContext(), UmengEventId.BabyClick, "宝宝便诊")

                    val babyFileLists =
                        getMViewModel().babyFileMessageListLive.value as RespBody<MutableList<BabyFileListBean>>?
                    if (babyFileLists?.data?.size!! > 0) {
                        getBundle().clear()
                        getBundle().putString("userId", showIdInfo)
                        getBundle().putInt("babyFileType", 2)
                        goAct(
                            "/health/com/weltero/health/act/BabyFileExcrementDiagnoseAct",
                            getBundle()
                        )
                    } else {
                        getBabyDialog().show()
                    }

                }
                14 -> {
                    getBundle().clear()
                    val mUserId = if (TextUtils.isEmpty(showIdInfo)) CommonUtils.getMyUserId() else showIdInfo
                    getBundle().putString("userId", mUserId)
                    goAct("/health/com/weltero/health/act/OnlinOrderAct", getBundle())
                }
            }
        }

        // The adapter is given the fragment's own list field, not a fresh list.
        getHealthDiagnoseAdapter().setNewInstance(healthDiagnoseList)

        // The indicator follows the horizontal scroll of the diagnose list, so it is bound after
        // that list has its layout manager and adapter.
        getBinding().hiHealthDiagnoseIndicator.bindRecyclerView(getBinding().rvHealthDiagnoseList)



    }


    private fun setExpireText() {
        val expire = MMkvHelper.getString("sPeriodic")
        val typeDevice = MMkvHelper.getInt("Watch_Type")
        var nowTime = TimeUtils.getCurrentDate2()
        val llRenew = getBinding().mCom.llRenew
        // The difference is taken before the emptiness check on expire, so dateDiff must tolerate
        // an empty string here; its result is read only in the else branch.
        val dateDiff = TimeUtils.dateDiff(nowTime, expire, "yyyy-MM-dd HH:mm:ss")
        val day = dateDiff["day"]
        val h = dateDiff["hour"]
        // The renew bar stays hidden when no expiry date is stored, when Watch_Type is -1, or when
        // a showIdInfo id is set; otherwise it shows only within 30 days of expiry or after it.
        if (expire.isNullOrEmpty() || typeDevice == -1 || showIdInfo != "") {
            llRenew.visibility = View.GONE
        } else {
            if (day!! <= 30) {
                llRenew.visibility = View.VISIBLE

                // Zero or negative days means the expiry is today or already past. On the same
                // day, a positive hour count is shown as hours left, while zero or negative hours
                // switch to the "已过期" text.
                if (day <= 0) {
                    if (day == 0L) {
                        if (h!! > 0) {
                            getBinding().mCom.tvExpirationTime.text = "${h}小时"
                        } else {
                            getBinding().mCom.tvExpirationTime.text = ""
                            // abs() turns the negative hour count into a positive one, e.g. h = -5
                            // gives "已过期5小时".
                            val content = "已过期${abs(h)}小时"
                            val builder = SpannableStringBuilder(content)
                            val colorSpan = ForegroundColorSpan(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.red_ff
                                )
                            )
                            val states = content
                            //三个过期文字后面的数字变色
                            builder.setSpan(
                                colorSpan,
                                states.indexOf("已过期") + 3,
                                builder.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            getBinding().mCom.tvExpire.text = builder
                        }
                    } else {
                        getBinding().mCom.tvExpirationTime.text = ""

                        // Here day is negative, e.g. -2 gives "已过期2天".
                        val content = "已过期${abs(day)}天"
                        val builder = SpannableStringBuilder(content)
                        val colorSpan = ForegroundColorSpan(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.red_ff
                            )
                        )
                        val states = content

                        builder.setSpan(
                            colorSpan,
                            states.indexOf("已过期") + 3,
                            builder.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        getBinding().mCom.tvExpire.text = builder
                    }
                } else {
                    // 1 to 30 days left is shown as a plain count, e.g. "12天".
                    getBinding().mCom.tvExpirationTime.text = "${day}天"
                }
            } else {
                llRenew.visibility = View.GONE
            }
        }

        // The listener is attached on every call, whether or not the bar is visible, and passes
        // the current showIdInfo, which may be empty.
        llRenew.setOnClickListener {
            getBundle().clear()
            getBundle().putString("id", showIdInfo)
            goAct("/health/com/weltero/health/act/ServerRenewPayActivity", getBundle())
        }
    }

}
