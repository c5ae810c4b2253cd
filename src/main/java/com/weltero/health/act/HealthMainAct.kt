/*
 * Shows a health-monitoring screen as a tab strip over a ViewPager2 of measurement fragments, and
 * gates three paid tabs on a service-state code for each. initData copies the launch extras into
 * fields; initView reads those fields to build the tab names and fragments, pick the starting
 * page, and wire the title, tabs and pager. When a gated tab is chosen, the tab listener either
 * asks the view model for a service period, shows an expiry dialog, or snaps back to the previous
 * tab. liveObserver turns the view model's replies into navigation to an open-or-renew screen, or
 * clears a gate and posts an EventBus event. refreshData reloads all data when a HealthMainEvent
 * arrives.
 */
package com.weltero.health.act

import android.content.res.AssetManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.androidkun.xtablayout.XTabLayout
import com.gyf.immersionbar.ImmersionBar
import com.weltero.base.act.BaseVmAct
import com.weltero.base.dialog.DialogTip
import com.weltero.base.vp2.VpAdapter
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.common.TimeUtils
import com.weltero.common.UmengEventId
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.BloodFilipOpenSuccessEvent
import com.weltero.common.event.HealthMainEvent
import com.weltero.common.event.NSuanOpenEvent
import com.weltero.common.event.XTangUploadEvent
import com.weltero.common.onEventDuration
import com.weltero.common.onEventObject
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.databinding.ActHealthMainBinding
import com.weltero.health.fragment.BreathFrag
import com.weltero.health.fragment.SleepFrag
import com.weltero.health.fragment.TemFrag
import com.weltero.health.fragment.UricAcidFrag
import com.weltero.health.fragment.XdFrag
import com.weltero.health.fragment.XinlvFrag
import com.weltero.health.fragment.XueTangFrag
import com.weltero.health.fragment.XueyaFrag
import com.weltero.health.fragment.XueyangFrag
import com.weltero.health.fragment.bloodlipid.BloodFatFrag
import com.weltero.health.vm.HealthMainVm
import com.weltero.health.weight.RenewDialog
import com.weltero.network.model.DeviceFuncListBean
import com.weltero.network.utils.LogUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs

class HealthMainAct : BaseVmAct<HealthMainVm>() {
    override fun setLayout() = binding.root
    private val binding by lazy { ActHealthMainBinding.inflate(layoutInflater) }
    /**
     * Reads the launch extras into fields that initView relies on. The intent must carry extras
     * and a functionList list, because the non-null assertion and the cast both throw otherwise.
     * Keys that are absent leave the field defaults in place, for example sex stays "1" and each
     * expire state stays 0.
     */
    override fun initData() {
        super.initData()
        startEventTime = System.currentTimeMillis()
        val bundle = intent.extras!!
        pageStr = bundle.getString("typePage")
        isDemonstrate = bundle.getBoolean("isDemonstrate", false)
        familyServeTime = bundle.getString("familyServeTime")
        if (bundle.containsKey("id")) {
            // String.valueOf on a String? resolves to the Object overload, so a present key
            // holding null is stored as the text "null" rather than as an empty string.
            id = java.lang.String.valueOf(bundle.getString("id"))
        }
        if (bundle.containsKey("sex")) {
            sex = java.lang.String.valueOf(bundle.getString("sex"))
        }
        if (bundle.containsKey("xtExpire")) {
            xtExpire = bundle.getInt("xtExpire", 0)
        }
        if (bundle.containsKey("nsExpire")) {
            nsExpire = bundle.getInt("nsExpire", 0)
        }
        if (bundle.containsKey("xzExpire")) {
            xzExpire = bundle.getInt("xzExpire", 0)
        }

        if (bundle.containsKey("xtExpireTime")) {
            xtExpireTime = bundle.getString("xtExpireTime")
        }
        if (bundle.containsKey("nsExpireTime")) {
            nsExpireTime = bundle.getString("nsExpireTime")
        }
        if (bundle.containsKey("xzExpireTime")) {
            xzExpireTime = bundle.getString("xzExpireTime")
        }
        functionList =
            intent.getParcelableArrayListExtra<DeviceFuncListBean>("functionList") as ArrayList<DeviceFuncListBean>

    }

    /**
     * Builds tabName and, when functions were supplied, listFragment, which must stay
     * index-aligned because the pager adapter and the analytics label both index them by position.
     * It then resolves page from pageStr before initTitle, initTab and initVp2 run, since all
     * three read page.
     */
    override fun initView() {
        super.initView()
        // With no function list, only tab names are chosen from the stored device type. For
        // example, "U32" or an empty type gives 10 names, "A3", "A5" and "H18" give 9 (info_5 is
        // dropped), and any other type gives 8 (info_4 is dropped as well).
        if (functionList.size <= 0) {

            tabName = when (MMkvHelper.getString("device_Type")) {
                "U32", "" -> arrayOf(
                    getString(R.string.info_1),
                    getString(R.string.info_3),
                    getString(R.string.info_7),
                    getString(R.string.info_4),
                    getString(R.string.info_6),
                    getString(R.string.info_2),
                    getString(R.string.info_8),
                    getString(R.string.info_11),
                    getString(R.string.info_5),
                    getString(R.string.info_10)
                )
                "A3", "A5", "H18" ->
                    arrayOf(
                        getString(R.string.info_1),
                        getString(R.string.info_3),
                        getString(R.string.info_7),
                        getString(R.string.info_4),
                        getString(R.string.info_6),
                        getString(R.string.info_2),
                        getString(R.string.info_8),
                        getString(R.string.info_11),
                        getString(R.string.info_10)
                    )
                else -> arrayOf(
                    getString(R.string.info_1),
                    getString(R.string.info_3),
                    getString(R.string.info_7),
                    getString(R.string.info_6),
                    getString(R.string.info_2),
                    getString(R.string.info_8),
                    getString(R.string.info_11),
                    getString(R.string.info_10)
                )
            }
        } else {
            // Each entry whose type matches a case adds one tab name and one fragment together,
            // and unknown types add neither, so the two lists stay the same length. Only the
            // "uric" fragment also receives sex; the others get the default "1".
            listFragment.clear()
            val listTab = mutableListOf<String>()
            functionList.forEach {
                when (it.type) {
                    "bloodFat" -> {
                        listTab.add(it.name)
                        listFragment.add(setArgumentFrag(BloodFatFrag(), id))
                    }
                    "hr" -> {
                        listTab.add(it.name)
                        listFragment.add(setArgumentFrag(XinlvFrag(), id))
                    }

                    "so" -> {
                        listTab.add(it.name)
                        listFragment.add(setArgumentFrag(XueyangFrag(), id))
                    }

                    "dbp" -> {
                        listTab.add(it.name)
                        listFragment.add(setArgumentFrag(XueyaFrag(), id))
                    }

                    "ecg" -> {
                        listTab.add(it.name)
                        listFragment.add(setArgumentFrag(XdFrag(), id))
                    }

                    "resp" -> {
                        listTab.add(it.name)
                        listFragment.add(setArgumentFrag(BreathFrag(), id))
                    }

                    "temp" -> {
                        listTab.add(it.name)
                        listFragment.add(setArgumentFrag(TemFrag(), id))
                    }

                    "uric" -> {
                        listTab.add(it.name)
                        listFragment.add(setArgumentFrag(UricAcidFrag(), id, sex))
                    }

                    "sleep" -> {
                        listTab.add(it.name)
                        listFragment.add(setArgumentFrag(SleepFrag(), id))
                    }

                    "sugar" -> {
                        listTab.add(it.name)
                        listFragment.add(setArgumentFrag(XueTangFrag(), id))
                    }
                }
            }
            tabName = listTab.toTypedArray()
        }

        if (!TextUtils.isEmpty(pageStr)) {
            // Stays on the first tab when no tab name equals pageStr.
            page = 0
            for (i in tabName.indices) {
                if (tabName[i] == pageStr) {
                    page = i;
                    break
                }
            }
            // A start page named after one of the three gated tabs runs the expiry check at once
            // for that tab, but only if its expire time is non-null.
            if (pageStr == getString(R.string.info_8)) {
                xtExpireTime?.let {
                    overdueLogic(it)
                }
            } else if (pageStr == getString(R.string.info_11)) {
                nsExpireTime?.let {
                    overdueLogic(it)
                }
            } else if (pageStr == getString(R.string.info_10)) {
                xzExpireTime?.let {
                    overdueLogic(it)
                }
            }
        }
        val parent = binding.title.mView
        statusBar(parent!!)
        initTitle()
        initTab()
        initVp2()
        if (isDemonstrate) {
            binding.mSubmit.visibility = View.VISIBLE
            binding.title.mTvTitle.text = resources.getString(R.string.health_sub_demonstrate)
            binding.mSubmit.setOnClickListener { finish() }
        }
    }

    /**
     * Puts id and sex into a fresh Bundle as the fragment's arguments, replacing any arguments it
     * had, and returns the same fragment so the call can be used inline.
     */
    private fun setArgumentFrag(frag: Fragment, id: String = "", sex: String = "1"): Fragment {
        val bundle = Bundle()
        bundle.putString("id", id)
        bundle.putString("sex", sex)
        frag.arguments = bundle
        return frag
    }

    /**
     * Service-state codes for the three gated tabs are xtExpire, nsExpire and xzExpire, matched to
     * info_8, info_11 and info_10. In the tab listener, 1 requests a service period, 2 runs the
     * expiry check, 3 blocks the tab, and 0 lets the tab open freely.
     */
    var isDemonstrate = false
    private var nsExpire = 0
    /**
     * page holds the index of the last selected tab. Blocked tabs return before it is updated, so
     * the post in their branch reselects the tab that was shown before.
     */
    private var page = 0
    private var startEventTime = 0L
    private var xtExpire = 0
    private var xzExpire = 0
    private var pageStr: String? = ""
    private val listFragment = mutableListOf<Fragment>()

    private var tabName = arrayOf<String>()
    var id = ""
    private var sex = "1"
    /**
     * expireDate holds the expiry text built by overdueLogic and is shown in the renew dialogs.
     */
    private var expireDate = ""
    private var familyServeTime: String? = ""
    private var xtExpireTime: String? = ""
    private var nsExpireTime: String? = ""
    private var xzExpireTime: String? = ""
    /**
     * tabStr holds the text of the tab most recently selected. liveObserver compares it to decide
     * which service the period reply belongs to.
     */
    private var tabStr = ""
    private var functionList = arrayListOf<DeviceFuncListBean>()
    private fun initTitle() {
        binding.title.mTvTitle.text = resources.getString(R.string.health_sub)
        val v = binding.title.mTvTitle.parent as View
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        changeTitle(page)
    }

    /**
     * Adds one tab per name, in tabName order, so tab positions match the pager positions.
     */
    private fun initTab() {
        for (str in tabName) {
            binding.xTablayout.addTab(binding.xTablayout.newTab().setText(str))
        }
        binding.xTablayout.setOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(p0: XTabLayout.Tab?) {
                tabStr = java.lang.String.valueOf(p0?.text)
                // A gated tab is checked only while its state is non-zero, and a successful load
                // in liveObserver sets it back to 0. State 3 posts a reselect of the previous page
                // and returns, so the pager never moves to this tab. Posting defers the select
                // until after this callback has finished.
                if (xtExpire != 0) {
                    if (TextUtils.equals(
                            tabStr,
                            getString(R.string.info_8)
                        )
                    ) {
                        when (xtExpire) {
                            1 -> {
                                if (!isDemonstrate) {
                                    mViewModel.getServicePeriod(
                                        Const.EXPERIENCE_TYPE,
                                        Const.XUETANG_TYPE,
                                        id
                                    )
                                }
                            }
                            2 -> {
                                xtExpireTime?.let {
                                    overdueLogic(it)
                                }
                            }
                            3 -> {
                                binding.xTablayout.post {
                                    binding.xTablayout.getTabAt(page)!!.select()
                                }
                                return
                            }
                        }
                    }
                }
                // Same gating as above, for the info_11 tab, using nsExpire and nsExpireTime;
                // state 1 requests Const.URI_ACID_TYPE.
                if (nsExpire != 0) {
                    if (TextUtils.equals(
                            tabStr,
                            getString(R.string.info_11)
                        )
                    ) {
                        when (nsExpire) {
                            1 -> {
                                if (!isDemonstrate) {
                                    mViewModel.getServicePeriod(
                                        Const.EXPERIENCE_TYPE,
                                        Const.URI_ACID_TYPE,
                                        id
                                    )
                                }
                            }
                            2 -> {
                                nsExpireTime?.let {
                                    overdueLogic(it)
                                }
                            }
                            3 -> {
                                binding.xTablayout.post {
                                    binding.xTablayout.getTabAt(page)!!.select()
                                }
                                return
                            }
                        }
                    }
                }
                // Same gating for the info_10 tab, using xzExpire and xzExpireTime; state 1
                // requests Const.BLOOD_FAT_TYPE.
                if (xzExpire != 0) {
                    if (TextUtils.equals(
                            tabStr,
                            getString(R.string.info_10)
                        )
                    ) {
                        when (xzExpire) {
                            1 -> {
                                if (!isDemonstrate) {
                                    mViewModel.getServicePeriod(
                                        Const.EXPERIENCE_TYPE,
                                        Const.BLOOD_FAT_TYPE,
                                        id
                                    )
                                }
                            }
                            2 -> {
                                xzExpireTime?.let {
                                    overdueLogic(it)
                                }
                            }
                            3 -> {
                                binding.xTablayout.post {
                                    binding.xTablayout.getTabAt(page)!!.select()
                                }
                                return
                            }
                        }
                    }
                }
                // only user taps on the tab view switch the page
                val field = p0!!.javaClass.getDeclaredField("mView")
                // page is updated before the press check, so programmatic selections still record
                // the position even though they do not move the pager.
                page = p0.position
                // The tab's private mView field is read by reflection to test isPressed, which
                // separates a real touch from a select() call. Both the initial select below and
                // the snap-backs above take the non-pressed path.
                field.isAccessible = true
                val tabView = field[p0]
                if ((tabView as View).isPressed) {
                    binding.mVp2.setCurrentItem(p0.position, false)
                    changeTitle(p0.position)
                    LogUtils.d("tab: ${p0.position}")
                }
            }

            override fun onTabUnselected(p0: XTabLayout.Tab?) {}

            override fun onTabReselected(p0: XTabLayout.Tab?) {}
        })

        // The initial selection is posted so that it runs after the tabs are laid out.
        // getTabAt(page) asserts non-null, so page must be within the tab count.
        binding.xTablayout.post {
            binding.xTablayout.getTabAt(page)!!.select()
        }

    }

    /**
     * The pager is filled from listFragment and cannot be swiped, so the tab strip is the only way
     * to change pages. Its own posted setCurrentItem is what shows the start page, because the
     * initial tab selection is not a press.
     */
    private fun initVp2() {
        binding.mVp2.adapter = VpAdapter(listFragment, this)
        binding.mVp2.isUserInputEnabled = false
        binding.mVp2.offscreenPageLimit = 1
        binding.mVp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Records an analytics event named after the tab at this position plus a fixed
                // suffix. This relies on tabName having at least as many entries as there are
                // pages.
                onEventObject(
                    baseContext,
                    UmengEventId.HealthMonitor,
                    "${tabName[position]}监测详情页"
                )
                changeTitle(position)
            }
        })

        binding.mVp2.post {
            binding.mVp2.setCurrentItem(page, false)
        }
    }

    /**
     * Built on first use. Confirming the dialog routes to the bind-user-info screen.
     */
    val dialogBind: DialogTip by lazy {
        DialogTip(this, "需绑定健康手表，才能查看", "去绑定") {
            RouteManager.goAct("/mine/com/weltero/health/act/BindUserInfoConfirmAct")
        }
    }
    private val renewDialogBind: RenewDialog by lazy {
        RenewDialog(this, "服务期：已过期${expireDate}") {
            mViewModel.getServicePeriod(
                Const.EXPERIENCE_TYPE,
                Const.XUETANG_TYPE,
                id
            )
        }
    }

    /**
     * Because the property is lazy, the message text captures expireDate as it was the first time
     * the dialog is used. overdueLogic passes the current text again through isShowButton each
     * time. The dialog's action requests the service period for Const.XUETANG_TYPE.
     */
    private val renewDialog: RenewDialog by lazy {
        RenewDialog(this, "服务期：已过期${expireDate}") {
            mViewModel.getServicePeriod(
                Const.EXPERIENCE_TYPE,
                Const.XUETANG_TYPE,
                id
            )
        }
    }

    /**
     * Applies a white title background, dark status-bar text, the title colour, a hidden
     * right-hand icon and a back handler that finishes the activity. The index argument does not
     * change any of these values.
     */
    fun changeTitle(index: Int) {
        val backgrundBin =
            ContextCompat.getDrawable(this, R.drawable.shape_white)!!
        val titleColor =
            ContextCompat.getColor(this, R.color.col_515)

        ImmersionBar.with(this).statusBarDarkFont(true).init()
        binding.title.mIvReight.visibility = View.GONE
        binding.title.mTvTitle.parent.apply {
            (this as View).background = backgrundBin
        }
        binding.title.mTvTitle.setTextColor(titleColor)
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
    }

    /**
     * Returns the assets of this activity's Resources and writes a debug log on every call.
     */
    override fun getAssets(): AssetManager {
        LogUtils.d("  失败1")
        return resources.assets
    }


    /**
     * Turns the time difference between now and speriodic into expireDate text, then may show the
     * renew dialog. An empty string returns at once. TimeUtils.dateDiff parses speriodic with the
     * "yyyy-MM-dd HH:mm:ss" pattern and returns day, hour, min and sec parts.
     */
    private fun overdueLogic(speriodic: String) {
        if (TextUtils.isEmpty(speriodic)) {
            return
        }
        val map: HashMap<String, Long> =
            TimeUtils.dateDiff(TimeUtils.getCurrentDate2(), speriodic, "yyyy-MM-dd HH:mm:ss")
        val day = map["day"]
        val hour = map["hour"]
        val min = map["min"]
        val sec = map["sec"]
        if (day != null) {
            // When the day count is 0, the hour count decides the unit: for example, day 0 and
            // hour -5 gives "5" with the hour unit, while day 0 and hour 3 gives "0" with the day
            // unit. Any non-zero day uses days, so day -2 gives "2" days. hour is asserted
            // non-null in this branch.
            expireDate =
                if (day.toLong() == 0L) {
                    if (hour!! <= 0) {
                        "${abs(hour.toInt())}小时"
                    } else {
                        "${abs(day.toInt())}天"
                    }
                } else {
                    "${abs(day.toInt())}天"
                }

            // The renew dialog appears only when every part is zero or negative. A single positive
            // part, such as min 10, keeps it hidden.
            if (hour != null && sec != null && min != null && day <= 0 && hour <= 0 && min <= 0 && sec <= 0) {
                renewDialog.isShowButton("", expireDate)
            }
        }


    }

    /**
     * Wires the two view-model LiveData streams to this activity's lifecycle.
     */
    override fun liveObserver() {
        mViewModel.servicePeriodData.observe(this) {
            // A non-empty data string is treated as a message and only shown as a toast. An empty
            // one means navigation should follow, based on the last selected tab and its state.
            if (it.data.isNotEmpty()) {
                CommonToastUtils.showToast(it.data)
            } else {
                // For each gated tab, state 1 opens the open-or-renew screen with an empty
                // expireTime and state 2 passes a fixed non-empty expireTime. pageType is 1, 2 or
                // 3 for info_8, info_11 or info_10, and any other state does nothing. The shared
                // bundle is cleared first so keys from an earlier navigation are not carried over.
                if (TextUtils.equals(tabStr, getString(R.string.info_8))) {
                    when (xtExpire) {
                        1 -> {
                            //未开通,去开通
                            bundle.clear()
                            bundle.putString("expireTime", "")
                            bundle.putString("userId", id)
                            bundle.putInt("pageType", 1)
                            RouteManager.goAct("/health/com/weltero/health/act/OpenOrRenewAct", bundle)
                        }
                        2 -> {
                            //已过期，请尽快续费
                            bundle.clear()
                            bundle.putString("expireTime", "1111")
                            bundle.putString("userId", id)
                            bundle.putInt("pageType", 1)
                            RouteManager.goAct("/health/com/weltero/health/act/OpenOrRenewAct", bundle)
                        }
                    }
                } else if (TextUtils.equals(tabStr, getString(R.string.info_11))) {
                    when (nsExpire) {
                        1 -> {
                            //未开通,去开通
                            bundle.clear()
                            bundle.putString("expireTime", "")
                            bundle.putString("userId", id)
                            bundle.putInt("pageType", 2)
                            RouteManager.goAct("/health/com/weltero/health/act/OpenOrRenewAct", bundle)
                        }
                        2 -> {
                            //已过期，请尽快续费
                            bundle.clear()
                            bundle.putString("expireTime", "1111")
                            bundle.putString("userId", id)
                            bundle.putInt("pageType", 2)
                            RouteManager.goAct("/health/com/weltero/health/act/OpenOrRenewAct", bundle)
                        }
                    }
                } else if (TextUtils.equals(tabStr, getString(R.string.info_10))) {
                    when (xzExpire) {
                        1 -> {
                            //未开通,去开通
                            bundle.clear()
                            bundle.putString("expireTime", "")
                            bundle.putString("userId", id)
                            bundle.putInt("pageType", 3)
                            RouteManager.goAct("/health/com/weltero/health/act/OpenOrRenewAct", bundle)
                        }
                        2 -> {
                            //已过期，请尽快续费
                            bundle.clear()
                            bundle.putString("expireTime", "1111")
                            bundle.putString("userId", id)
                            bundle.putInt("pageType", 3)
                            RouteManager.goAct("/health/com/weltero/health/act/OpenOrRenewAct", bundle)
                        }
                    }
                }
            }
        }

        // A code of 0 means the load succeeded. Each service reported as active (non-zero model or
        // status) has its gate reset to 0, so later tab selections open it freely, and an event is
        // posted to its listeners. Any other code shows the returned message in a toast.
        mViewModel.allData.observe(this) {
            if (it.code == 0) {
                with(it.data) {
                    if (bloodSugarData.model != 0) {
                        xtExpire = 0
                        EventBus.getDefault().post(XTangUploadEvent())
                    }

                    if (uricAcidData.status != 0) {
                        nsExpire = 0
                        EventBus.getDefault().post(NSuanOpenEvent())
                    }

                    if (bloodFatData.status != 0) {
                        xzExpire = 0
                        EventBus.getDefault().post(BloodFilipOpenSuccessEvent())
                    }
                }
            } else {
                CommonToastUtils.showToast("获取信息失败：${it.msg}")
            }
        }
    }

    /**
     * Reports the time spent on the screen, measured from the start time set in initData, as a
     * duration analytics event.
     */
    override fun onDestroy() {
        super.onDestroy()
        val endEventTime: Long = System.currentTimeMillis() - startEventTime
        onEventDuration(
            this, UmengEventId.HealthMonitoring,
            "", endEventTime
        )

    }

    /**
     * Delivered on the main thread. Reloads all data for the current id, with false as the second
     * argument.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(event: HealthMainEvent) {
        mViewModel.getAllInfo(id, false)
    }

}
