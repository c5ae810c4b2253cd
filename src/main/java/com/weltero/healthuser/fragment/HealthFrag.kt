/*
 * Drives a health dashboard screen: it shows the user's own health summary or that of a family
 * member picked from a horizontal list, and keeps a paired watch's data flowing to the server.
 * Every network result arrives through HealthVm LiveData that observer() wires to view updates,
 * and a response is dropped when it no longer matches the person currently selected. Two
 * self-rescheduling coroutine timers run alongside: one fires just after each ten-minute mark to
 * pull step, sleep and full watch history and upload it, and one polls Bluetooth device info every
 * 15 seconds. Bluetooth connection goes through connect(), which checks permissions and GPS before
 * handing off to a background coroutine. EventBus subscribers let other screens trigger refreshes,
 * reconnects and blood-sugar updates.
 */
package com.weltero.healthuser.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import cn.jpush.android.api.JPushInterface
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.base.utils.UserInfoDefin
import com.weltero.base.weight.NoticeSettingDialog
import com.weltero.common.Const
import com.weltero.common.LogUtils
import com.weltero.common.MMkvHelper
import com.weltero.common.UmengEventId
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.common.bracelet.YCBBlueConnectHelper.BLEConnectState
import com.weltero.common.bracelet.YCBManager
import com.weltero.common.bracelet.checkBlueConnectPermission
import com.weltero.common.bracelet.getBluePermission
import com.weltero.common.bracelet.isGpsOpen
import com.weltero.common.event.AgainSignEvent
import com.weltero.common.event.BlueToothConnectEvent
import com.weltero.common.event.FamilyEvent
import com.weltero.common.event.Health24HourStatusEvent
import com.weltero.common.event.MyInfoEvent
import com.weltero.common.event.WorkManagerEvent
import com.weltero.common.event.XTangOpenEvent
import com.weltero.common.event.XTangUpdateEvent
import com.weltero.common.marqueen.SimpleMF
import com.weltero.common.onEventObject
import com.weltero.common.services.MqTTService
import com.weltero.common.setImageUser
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.common.weight.CenterImageSpan
import com.weltero.health.weight.DeviceChooseDialog
import com.weltero.health.weight.DialogTip
import com.weltero.healthuser.BuildConfig
import com.weltero.healthuser.R
import com.weltero.healthuser.act.MainNewActivity
import com.weltero.healthuser.adapter.BannerCustomAdapter
import com.weltero.healthuser.adapter.FamilyAdapter
import com.weltero.healthuser.adapter.HealthAdapter
import com.weltero.healthuser.adapter.holder.VideoHolder
import com.weltero.healthuser.databinding.FragHealthBinding
import com.weltero.healthuser.model.DeviceInfoBean
import com.weltero.healthuser.vm.HealthVm
import com.weltero.healthuser.weight.AgainSignDialog
import com.weltero.network.MyRetrofit
import com.weltero.network.model.BannerBean
import com.weltero.network.model.FamilyBean
import com.weltero.network.model.MainBean
import com.weltero.network.model.MessageBean
import com.weltero.network.model.ReportBean
import com.weltero.network.model.XTangInfoBean
import com.youth.banner.indicator.RoundLinesIndicator
import com.youth.banner.listener.OnPageChangeListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.regex.Pattern

/**
 * Screen state lives in plain fields: showIdInfo picks whose data is shown, isDemonstrate gates
 * most actions behind a bind prompt, and the family adapter's position mirrors the current
 * selection for the response-matching checks.
 */
class HealthFrag : BaseVmFrag<HealthVm>() {

    val binding by lazy {
        FragHealthBinding.inflate(layoutInflater)
    }

    /**
     * Empty means the signed-in user's own data; otherwise it holds the selected family member's
     * userJointId as text, and it is passed as "id" or "userId" to most detail screens and data
     * requests.
     */
    private var showIdInfo = ""

    /**
     * Posted from an IO coroutine in startTenLive once its delay ends; its observer reschedules
     * the next tick and starts a watch upload, so the two form a repeating loop.
     */
    val tenLive by lazy { MutableLiveData<String>() }
    /**
     * Holds only the most recent ten-minute delay job so requestByDeviceModel can cancel it before
     * starting a new one and avoid two loops running at once.
     */
    var tenJob: Job? = null
    /**
     * Posted 15 seconds after startGetDeviceInfoLive; its observer restarts that delay before any
     * other check, so polling carries on even when a tick is skipped.
     */
    val getDeviceInfoLive by lazy { MutableLiveData<String>() }

    override fun setViewModel(): HealthVm {
        return HealthVm()
    }

    override fun setLayout(): View {
        return binding.root
    }

    /**
     * Order matters here: the family adapter must be attached before request() so its position is
     * readable, and the click listeners are set up after the adapters exist.
     */
    override fun initView() {
        super.initView()
        statusBar(binding.statusBar)
        initFamilyAdapter()
        request()
        refresh()
        // The banner follows the fragment lifecycle, so autoplay pauses and resumes with it;
        // onPageChangeListener adds the video start/stop handling.
        binding.mBanner.addBannerLifecycleObserver(this)
            .setAdapter(mBannerAdapter)
            .setIndicator(RoundLinesIndicator(context))
            .setIndicatorSelectedWidth(dp2px(15))
            .addOnPageChangeListener(onPageChangeListener)
        // Only banner types 5 and 10 do anything, and both open the routed web page with the
        // banner title and link; any other type is logged to analytics and then ignored.
        mBannerAdapter.setOnBannerListener { item, _ ->
            val data = item as BannerBean
            onEventObject(
                requireContext(),
                UmengEventId.Banner,
                "type:${data.bannerType}; 标题:${data.title}"
            )
            when (data.bannerType) {
                5 -> {
                    bundle.clear()
                    bundle.putString("title", data.title)
                    bundle.putString("url", data.linkAddress)
                    RouteManager.goAct("/base/com/weltero/base/act/WebAct", bundle)
                }
                10 -> {
                    bundle.clear()
                    bundle.putString("title", data.title)
                    bundle.putString("url", data.linkAddress)
                    RouteManager.goAct("/base/com/weltero/base/act/WebAct", bundle)
                }
                else -> {
                }
            }
        }
        // Grid positions line up with pageNames for analytics and with pageIndexs for routing; for
        // example position 4 looks up -1 (rank list) and position 8 looks up page 7.
        binding.mOrganView.mGridView.adapter = mHealthAdapter
        binding.mOrganView.mGridView.setOnItemClickListener { _, _, position, _ ->
            onEventObject(
                requireContext(),
                UmengEventId.HealthMonitor,
                pageNames[position]
            )
            // The value from pageIndexs, not the raw grid position, picks the branch, so positions
            // 5 through 8 reach pages 4 through 7.
            when (pageIndexs[position]) {
                -1 -> {
                    // In demonstration mode this tile does nothing, and with no loaded main data
                    // it is silently ignored as well.
                    if (isDemonstrate) return@setOnItemClickListener
                    mViewModel.allData.value?.also {
                        bundle.clear()
                        // The health status is shifted by one before it is passed on, matching the
                        // status+1 indexing used elsewhere on this screen (status -1 becomes 0).
                        bundle.putInt("status", it.data.adorn.health + 1)
                        bundle.putInt("type", 1)
                        // An empty selection means the user's own list, so the signed-in id is
                        // sent instead of an empty string.
                        if (showIdInfo.isEmpty()) {
                            bundle.putString("userId", CommonUtils.getMyUserId())
                        } else {
                            bundle.putString("userId", showIdInfo)
                        }
                        RouteManager.goAct("/health/com/weltero/health/act/RankListAct", bundle)
                    }
                }
                4 -> {
                    goPage(4)
                }
                6 -> {
                    // Blood sugar opens only after xtInfo or an XTangUpdateEvent has filled in the
                    // adapter's info; before that, taps do nothing.
                    if (mHealthAdapter.xtangInfo != null) {
                        goPage(6)
                    }
                }
                7 -> {
                    // A stored watch type of -1 and the LightA3 model both show the same "not yet
                    // available" toast, and the page is not opened.
                    if (MMkvHelper.getInt("Watch_Type") == -1) {
                        CommonToastUtils.showToast("尊敬的用户您好，血脂功能暂未开放，敬请期待哦~")
                        return@setOnItemClickListener
                    }
                    if (MMkvHelper.getInt("Watch_Type") == Const.Companion.WatchDevice.LightA3.ordinal) {
                        CommonToastUtils.showToast("尊敬的用户您好，血脂功能暂未开放，敬请期待哦~")
                        return@setOnItemClickListener
                    }

                    // The user's own data opens the shared detail page; a family member's opens
                    // the history screen keyed by their id.
                    if (showIdInfo.isEmpty()) {
                        goPage(7)
                    } else {
                        bundle.clear()
                        bundle.putString("id", showIdInfo)
                        RouteManager.goAct("/health/com/weltero/health/act/XdHistoryAct", bundle)
                    }
                }
                else -> {
                    goPage(pageIndexs[position])
                }
            }
        }
        setOnClickListener()
        // Run once at start-up, while notifyStatus still holds -1, so the warning banner stays
        // hidden until warningMsgLive supplies a real status.
        updateWarningStatus()
    }

    /**
     * The warning strip belongs only to the user's own view: a family member at position 1 or
     * later always hides it, and position 0 or -1 shows it only when notifyStatus is 0.
     */
    private fun updateWarningStatus() {
        if (mFamilyAdapter.position != -1 && mFamilyAdapter.position != 0) {
            binding.mCom.llWarning.visibility = View.GONE
        } else {
            if (notifyStatus == 0) {
                binding.mCom.llWarning.visibility = View.VISIBLE
            } else {
                binding.mCom.llWarning.visibility = View.GONE
            }
        }
    }

    /**
     * Every view shares the single onClickListener, which switches on view id; a view added here
     * also needs a branch in that when block, or its taps do nothing.
     */
    private fun setOnClickListener() {
        binding.mOrganView.mSub.setOnClickListener(onClickListener)
        binding.mChildView.mGuide1.setOnClickListener(onClickListener)
        binding.mChildView.mGuide2.setOnClickListener(onClickListener)
        binding.mChildView.mGuide4.setOnClickListener(onClickListener)
        binding.mChildView.mReport.setOnClickListener(onClickListener)
        binding.mChildView.ivWarn1.setOnClickListener(onClickListener)
        binding.mChildView.ivWarn2.setOnClickListener(onClickListener)
        binding.mChildView.ivWarn3.setOnClickListener(onClickListener)
        binding.mChildView.ivTongueDiagnosis.setOnClickListener(onClickListener)
        binding.mCom.mCard.setOnClickListener(onClickListener)
        binding.mChildView.mRelInterDk.setOnClickListener(onClickListener)
        binding.mChildView.mRelInterBD.setOnClickListener(onClickListener)
        binding.mChildView.mRelInterFamily.setOnClickListener(onClickListener)
        binding.mCom.mWearManager.setOnClickListener(onClickListener)
        binding.mCom.mBtnBind.setOnClickListener(onClickListener)
        binding.mCom.mMsg.setOnClickListener(onClickListener)
        binding.mCom.mMsgLayout.setOnClickListener(onClickListener)
        binding.mOrganView.llCompare.setOnClickListener(onClickListener)
    }

    private val mFamilyAdapter by lazy {
        FamilyAdapter()
    }
    private val mHealthAdapter by lazy {
        HealthAdapter(requireContext())
    }

    /**
     * The list scrolls horizontally; familyLive fills it with "me" first, the followed members
     * next and an add-family item last.
     */
    private fun initFamilyAdapter() {
        binding.mCom.mRecycle.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.mCom.mRecycle.adapter = mFamilyAdapter

        // The last item is always the add-family entry appended in the familyLive observer, so its
        // position is data.size - 1; every other item switches whose data the screen shows.
        mFamilyAdapter.setOnItemClickListener { adapter, _, position ->
            if (position == mFamilyAdapter.data.size - 1) {
                // 关注家人
                onEventObject(requireContext(), UmengEventId.Family)
                RouteManager.goAct("/health/com/weltero/health/act/BindFamilyAct")
            } else {
                val data = adapter.getItem(position) as FamilyBean
                // An item whose id is 0 selects the user's own view, so showIdInfo is cleared; any
                // other item uses its userJointId.
                showIdInfo = if (data.id == 0) {
                    ""
                } else {
                    data.userJointId.toString()
                }
                // Wear management applies only to the user's own watch, so it is hidden while a
                // family member is shown.
                binding.mCom.mWearManager.visibility = if (showIdInfo.isEmpty()) View.VISIBLE else View.GONE
                // "0" is passed for the user's own avatar because setUserImage treats the tag "0"
                // as the signed-in user and lets the avatar open profile editing.
                setUserImage(if (showIdInfo.isEmpty()) "0" else showIdInfo, data.avatarUrl)
                binding.mCom.mUserName.text = data.fCall
                // Setting the adapter position before the requests go out is what lets the allData
                // and infoLive observers recognise which responses belong to this selection.
                mFamilyAdapter.position = position
                mFamilyAdapter.notifyDataSetChanged()
                // Every per-person panel is reloaded for the new id: main data, blood sugar,
                // 24-hour report and the check-in tile info.
                mViewModel.getAllInfo(showIdInfo, true)
                getXtInfo(showIdInfo)
                get24HourReportInfo(showIdInfo)
                mViewModel.getDkInfo(false, showIdInfo)
                updateWarningStatus()
            }
        }
    }

    private val mBannerAdapter: BannerCustomAdapter by lazy {
        BannerCustomAdapter(requireContext())
    }

    /**
     * The view tag records which user the avatar belongs to; the click handler reads it back, so
     * the last call decides whether tapping opens profile editing.
     */
    private fun setUserImage(userId: String, headerImage: String?) {
        val mHeaderImage = binding.mCom.mHeaderImage
        mHeaderImage.tag = userId
        mHeaderImage.setImageUser(requireContext(), headerImage)
        mHeaderImage.setOnClickListener {
            val tag = mHeaderImage.tag.toString()
            // Editing opens for an empty or "0" tag, or when the cached main user id equals the
            // userId captured by this call; a family member's avatar never opens it.
            if (tag.isEmpty() || tag == "0" || Const.mainLiveData?.value?.user?.id.toString() == userId) {
                RouteManager.goAct("/mine/com/weltero/health/act/BaseInfoChangeAct", bundle)
            }
        }
    }

    /**
     * Filled by the infoLive observer only after its identity check passes, and passed as a
     * Serializable to the health estimate screen.
     */
    var reportBean: ReportBean? = null

    /**
     * Zero or a negative count hides the badge entirely.
     */
    private fun updateBadgeNum(num: Int) {
        if (num > 0) {
            // Counts above 99 are shown as "99+"; for example 120 displays "99+" and 7 displays
            // "7".
            binding.mCom.mBadge.text = if (num > 99) "99+" else num.toString()
            // Sizing is deferred with post because height is known only after layout; the card
            // radius is set to half the height so the badge has round ends.
            binding.mCom.mBadge.post {
                val params = binding.mCom.mBadge.layoutParams
                val content = binding.mCom.mBadge.text.toString()
                binding.mCom.mBadgeCard.radius = binding.mCom.mBadge.height / 2.0f
                val length = binding.mCom.mBadge.paint.measureText(content)
                // Short text makes a circle (width equals height); longer text such as "99+" gets
                // its measured width plus 20 px, which keeps the badge pill-shaped.
                if (binding.mCom.mBadge.height >= length) {
                    params.width = binding.mCom.mBadge.height
                } else {
                    params.width = length.toInt() + 20
                }
                binding.mCom.mBadge.layoutParams = params
            }
            binding.mCom.mBadgeCard.visibility = View.VISIBLE
        } else {
            binding.mCom.mBadgeCard.visibility = View.GONE
        }
    }

    /**
     * Shared by first load, pull-to-refresh and MyInfoEvent; every call refreshes banners, main
     * data, check-in tile info, family list, tips and rank.
     */
    private fun request() {
        mViewModel.getBanners(CommonUtils.getMyUserId())
        mViewModel.getAllInfo(showIdInfo, false)
        mViewModel.getDkInfo(false, showIdInfo)
        // Settings are fetched only while the user's own entry (0) or no entry (-1) is selected,
        // because the settingLive observer rewrites global user state and starts the Bluetooth
        // connection.
        if (mFamilyAdapter.position < 1) {
            mViewModel.getMySetting()
        }
        mViewModel.getMyFamilyList()
        mViewModel.getTips()
        mViewModel.getRank(2)
    }

    /**
     * Each branch routes to a screen or shows a dialog; many first check isDemonstrate and show
     * the bind prompt instead of navigating.
     */
    private var onClickListener = View.OnClickListener {
        when (it.id) {
            R.id.mBtnBind -> {
                dialogChooseDevice.show()
            }
            R.id.mRelInterDk -> {
                if (isDemonstrate) {
                    dialogBind.show()
                    return@OnClickListener
                }
                CommonUtils.getMyUserInfo()?.also { user ->
                    onEventObject(requireContext(), UmengEventId.HealthDk)
                    bundle.clear()
                    bundle.putSerializable("user", user)
                    RouteManager.goAct("/health/com/weltero/health/act/DkAct", bundle)
                }
            }
            R.id.mRelInterBD -> {
                if (isDemonstrate) {
                    dialogBind.show()
                    return@OnClickListener
                }
                mViewModel.allData.value?.also {
                    // Users with an activeWear of 3 days or fewer are in the modelling period and
                    // get a toast instead of the rank list; 4 or more opens it.
                    if (it.data.adorn.activeWear <= 3) {
                        CommonToastUtils.showToast("尊敬的用户您好，您正处于3天建模期，请坚持佩戴")
                        return@OnClickListener
                    }
                    onEventObject(requireContext(), UmengEventId.HealthRank)
                    bundle.clear()
                    bundle.putInt("status", it.data.adorn.health + 1)
                    bundle.putInt("type", 0)
                    RouteManager.goAct("/health/com/weltero/health/act/RankListAct", bundle)
                }
            }
            R.id.mRelInterFamily -> {
                onEventObject(requireContext(), UmengEventId.MyFamily, "首页")
                if (isBind()) {
                    RouteManager.goAct("/health/com/weltero/health/act/FamilyAct")
                } else {
                    CommonToastUtils.showToast(R.string.please_bind_device)
                }
            }
            R.id.ll_compare -> {
                if (isDemonstrate) {
                    dialogBind.show()
                    return@OnClickListener
                }
                goComparePage()
            }
            R.id.mWearManager -> {
                // LightA3 watches go straight to wear management; other models open device
                // settings when Bluetooth reports connected, otherwise start a reconnect or ask
                // the user to bind.
                if (MMkvHelper.getInt("Watch_Type") == Const.Companion.WatchDevice.LightA3.ordinal) {
                    RouteManager.goAct("/mine/com/weltero/health/act/WearManagerAct")
                } else {
                    if (YCBBlueConnectHelper.getBlueStatus(false)) {
                        RouteManager.goAct("/mine/com/weltero/health/act/DeviceSettingAct")
                    } else {
                        // blueTooth() needs both a Bluetooth watch type and a stored MAC, so the
                        // connect screen opens with that MAC only when both exist.
                        if (blueTooth()) {
                            bundle.clear()
                            bundle.putBoolean("isBind", true)
                            bundle.putString("devMac", CommonUtils.getBlueToothMac())
                            RouteManager.goAct("/com/weltero/health/act/DeviceConnectAct", bundle)
                        } else {
                            dialogBind.show()
                        }
                    }
                }
            }
            R.id.mSub -> {
                goPage(0)
            }
            // Demonstration mode opens the estimate screen with only the demo flag; otherwise the
            // current id, the user's openId (empty when missing) and the last reportBean are sent.
            R.id.mCard -> {
                if (isDemonstrate) {
                    bundle.clear()
                    bundle.putBoolean("isDemonstrate", isDemonstrate)
                    RouteManager.goAct("/health/com/weltero/health/act/HealthEstimateActivity", bundle)
                    return@OnClickListener
                }
                CommonUtils.getMyUserInfo()?.also { user ->
                    bundle.clear()
                    bundle.putString("id", showIdInfo)
                    bundle.putString("openId", if (user.openId.isNullOrEmpty()) "" else user.openId)
                    bundle.putSerializable("reportBean", reportBean as Serializable?)
                    RouteManager.goAct("/health/com/weltero/health/act/HealthEstimateActivity", bundle)
                }
            }
            R.id.mGuide2 -> {
                if (isDemonstrate) {
                    dialogBind.show()
                    return@OnClickListener
                }
                // Uploading health information is allowed only for the user's own view; with a
                // family member selected a toast refuses the action.
                if (showIdInfo.isEmpty()) {
                    if (isBind()) {
                        onEventObject(requireContext(), UmengEventId.HealthAdmin)
                        CommonUtils.getMyUserInfo()?.also { user ->
                            bundle.clear()
                            bundle.putString("fromUserId", user.id.toString())
                            RouteManager.goAct("/health/com/weltero/health/act/HousekeeperAct", bundle)
                        }
                    } else {
                        onEventObject(requireContext(), UmengEventId.HealthAdmin, "未绑定点击")
                        CommonToastUtils.showToast(R.string.please_bind_device)
                    }
                } else {
                    onEventObject(requireContext(), UmengEventId.HealthAdmin, "关注家人点击")
                    CommonToastUtils.showToast("不支持上传家人健康信息")
                }
            }
            R.id.mReport -> {
                onEventObject(requireContext(), UmengEventId.HealthReport, "首页")
                bundle.clear()
                bundle.putString("id", showIdInfo)
                bundle.putBoolean("isDemonstrate", isDemonstrate)
                RouteManager.goAct("/health/com/weltero/health/act/HealthReportAct", bundle)
            }
            R.id.mMsg, R.id.mMsgLayout -> {
                RouteManager.goAct("/com/weltero/health/act/WarningMsgAct")
            }
            R.id.mGuide_4 -> {
                RouteManager.goAct("/health/com/weltero/health/act/DataManageAct")
            }
            R.id.mGuide_1 -> {
                if (isDemonstrate) {
                    dialogBind.show()
                    return@OnClickListener
                }
                onEventObject(requireContext(), UmengEventId.HealthProgrammes, "首页")
                RouteManager.goAct("/mine/com/weltero/health/act/MyProgAct")
            }
            R.id.ivWarn1 -> { //我的早预警
                if (isDemonstrate) {
                    bundle.clear()
                    bundle.putString("id", showIdInfo)
                    bundle.putInt("page", 1)
                    RouteManager.goAct("/health/com/weltero/health/act/EarlyWarringAct", bundle)
                    return@OnClickListener
                }
                // The early-warning page needs wearCount above 29 and activeWear above 14; for
                // example 30 and 15 pass, while 30 and 14 fall to the toast branch.
                mViewModel.allData.value?.data?.also { mainBean ->
                    if (mainBean.adorn.wearCount > 29 && mainBean.adorn.activeWear > 14) { //佩戴满30天且活跃佩戴满15天
                        onEventObject(requireContext(), UmengEventId.Health30Day)
                        bundle.clear()
                        bundle.putString("id", showIdInfo)
                        bundle.putInt("page", 1)
                        RouteManager.goAct("/health/com/weltero/health/act/EarlyWarringAct", bundle)
                    } else {
                        // Own view and family view show different toasts for the same unmet
                        // threshold.
                        if (showIdInfo.isEmpty()) {
                            onEventObject(requireContext(), UmengEventId.Health30Day, "佩戴未满30天或活跃天数未满15天。")
                            CommonToastUtils.showToast("尊敬的用户您好，该功能需要佩戴30天且活跃佩戴15天查看，请坚持佩戴且每日同步数据！")
                        } else {
                            onEventObject(requireContext(), UmengEventId.Health30Day, "关联用户处于7天建模中！")
                            CommonToastUtils.showToast("您关联的用户正处于7天建模中……")
                        }
                    }
                }
            }
            R.id.ivWarn2 -> { //风险评估报告
                onEventObject(requireContext(), UmengEventId.HealthRisk)
                bundle.clear()
                bundle.putString("id", showIdInfo)
                RouteManager.goAct("/health/com/weltero/health/act/SubmitReportMainAct", bundle)
            }
            R.id.ivWarn3 -> { //慢病预防
                bundle.clear()
                bundle.putString("id", showIdInfo)
                RouteManager.goAct("/health/com/weltero/health/act/PreventCanceltAct", bundle)
            }
            R.id.ivTongueDiagnosis -> { //舌诊
                bundle.clear()
                bundle.putString("id", showIdInfo)
                RouteManager.goAct("/health/com/weltero/health/act/tonguediagnosis/TongueDiagnosisMainActivity", bundle)
            }
        }
    }

    private fun goComparePage() {
        bundle.clear()
        bundle.putString("id", showIdInfo)
        RouteManager.goAct("/health/com/weltero/health/act/ComparePageAct", bundle)
    }

    /**
     * A null bean means no device should be shown, as for a family member: the Bluetooth label
     * stays while bind and connection state are hidden. A non-null bean draws the watch type, bind
     * state and connection or battery status.
     */
    internal fun setDeviceInfo(deviceInfo: DeviceInfoBean?) {
        // setBounds is needed on each drawable because setCompoundDrawables, unlike its
        // intrinsic-bounds variant, draws nothing without bounds.
        if (deviceInfo != null) {
            if (blueTooth()) {
                binding.mCom.mWatchType.text = getString(R.string.blue_tooth)
                val drawable = getDrawable(R.mipmap.ic_watch_bluetooth)!!
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                binding.mCom.mWatchType.setCompoundDrawables(drawable, null, null, null)
            } else {
                binding.mCom.mWatchType.text = getString(R.string.lite_4g)
                val drawable = getDrawable(R.mipmap.ic_watch_4g)!!
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                binding.mCom.mWatchType.setCompoundDrawables(drawable, null, null, null)
            }
            binding.mCom.mBindState.visibility = View.VISIBLE
            // Connection status is shown only for a bound device; unbound devices hide it.
            if (deviceInfo.bindState) {
                binding.mCom.mBindState.text = "已绑定"
                binding.mCom.mBindState.background = null
                val drawable = getDrawable(R.mipmap.ic_bangding)!!
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                binding.mCom.mBindState.setCompoundDrawables(drawable, null, null, null)
                // Connected shows the battery text, and a parsable level of 20 or less switches to
                // the low-battery text, colour, background and icon. DisConnect and Connecting
                // show fixed labels, and any other state leaves the current status as it is.
                when (deviceInfo.connectState) {
                    BLEConnectState.DisConnect -> {
                        binding.mCom.mConnectStatu.text = "未连接"
                        val statusDrawable = getDrawable(R.mipmap.ic_not_connect)!!
                        statusDrawable.setBounds(0, 0, statusDrawable.minimumWidth, statusDrawable.minimumHeight)
                        binding.mCom.mConnectStatu.setCompoundDrawables(statusDrawable, null, null, null)
                    }
                    BLEConnectState.Connected -> {
                        binding.mCom.mConnectStatu.setBackgroundResource(R.drawable.shape_bind_bg_new_2)
                        binding.mCom.mConnectStatu.text = deviceInfo.battery
                        binding.mCom.mConnectStatu.setTextColor(binding.mCom.mConnectStatu.resources.getColor(R.color.col_27B8, null))
                        var batteryDrawable: Drawable? = getDrawable(R.mipmap.ic_battery)
                        val battery = deviceInfo.battery
                        if (!battery.isNullOrEmpty()) {
                            // The first two characters and the trailing percent sign are stripped;
                            // with the text built in the settings observer, "电量85%" yields "85".
                            val batteryNum = battery.substring(2, battery.length - 1)
                            val ps = Pattern.compile("[0-9]*") //正则表达式
                            val m = ps.matcher(batteryNum) //输入需要进行验证的字符
                            // Only an all-digit remainder is compared with 20, so a non-numeric
                            // battery text keeps the normal battery styling.
                            if (m.matches()) {
                                if (batteryNum.toInt() <= 20) {
                                    binding.mCom.mConnectStatu.setTextColor(binding.mCom.mConnectStatu.resources.getColor(R.color.col_2628, null))
                                    binding.mCom.mConnectStatu.text = binding.mCom.mConnectStatu.context.resources.getString(R.string.health_low_battery)
                                    binding.mCom.mConnectStatu.setBackgroundResource(R.drawable.shape_bind_bg_new_1)
                                    batteryDrawable = getDrawable(R.mipmap.ic_diancbuz)
                                }
                            }
                        }
                        // batteryDrawable starts as the normal icon and is swapped only for low
                        // battery, so one assignment covers both cases.
                        batteryDrawable!!.setBounds(0, 0, batteryDrawable.minimumWidth, batteryDrawable.minimumHeight)
                        binding.mCom.mConnectStatu.setCompoundDrawables(batteryDrawable, null, null, null)
                    }
                    BLEConnectState.Connecting -> {
                        binding.mCom.mConnectStatu.text = "连接中..."
                        binding.mCom.mConnectStatu.setCompoundDrawables(null, null, null, null)
                    }
                    else -> {
                    }
                }
                binding.mCom.mConnectStatu.visibility = View.VISIBLE
            } else {
                binding.mCom.mBindState.text = "未绑定"
                val drawable = getDrawable(R.mipmap.ic_unbind)!!
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                binding.mCom.mBindState.setCompoundDrawables(drawable, null, null, null)
                binding.mCom.mConnectStatu.visibility = View.GONE
            }
        } else {
            binding.mCom.mWatchType.text = getString(R.string.blue_tooth)
            val drawable = getDrawable(R.mipmap.ic_watch_bluetooth)!!
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding.mCom.mWatchType.setCompoundDrawables(drawable, null, null, null)
            binding.mCom.mBindState.visibility = View.GONE
            binding.mCom.mConnectStatu.visibility = View.GONE
        }
    }

    /**
     * Device counts are written only when present, but both row click handlers are attached on
     * every call.
     */
    private fun setBindDeviceInfo(deviceInfo: MainBean.DeviceTotal?) {
        if (deviceInfo != null) {
            binding.mChildView.tvXueyaNum.text = "已绑定" + deviceInfo.sphygmomanometer + "台"
            binding.mChildView.tvXuetangNum.text = "已绑定" + deviceInfo.bloodGlucose + "台"
        }
        binding.mChildView.llXueya.setOnClickListener {
            RouteManager.goAct("/health/com/weltero/health/act/XueyaDeviceBindListAct", null)
        }

        binding.mChildView.llXuetang.setOnClickListener {
            RouteManager.goAct("/health/com/weltero/health/act/XuetangDeviceBindListAct", null)
        }
    }

    /**
     * Set from allData's demonstrate flag (1 means true) and copied to MainNewActivity; until main
     * data loads it stays false.
     */
    private var isDemonstrate = false

    /**
     * Pull-to-refresh reloads blood sugar and the 24-hour report, re-runs request() and starts a
     * watch upload, which is skipped if another one began within the last 15 seconds.
     */
    private fun refresh() {
        refresh.setRefresh(binding.mRefresh) {
            getXtInfo(showIdInfo)
            get24HourReportInfo(showIdInfo)
            request()
            uploadWhatchData()
        }
    }

    /**
     * Shown whenever a demonstration-mode user taps a gated feature; confirming leads to the
     * device chooser.
     */
    private val dialogBind: DialogTip by lazy {
        DialogTip(
            requireContext(),
            "需绑定示例健康手表，才能查看",
            "去绑定",
            confirm = {
                binding.root.postDelayed({
                    // The chooser is shown 100 ms after confirmation rather than straight from the
                    // callback.
                    dialogChooseDevice.show()
                }, 100)
            }
        )
    }

    private val dialogInfoUn: DialogTip by lazy {
        DialogTip(
            requireContext(),
            "请完善基本信息",
            confirm = HealthFragDialogInfoUnLambda
        )
    }
    /**
     * The picked device type is passed as "deviceType" to the connect screen after a 100 ms delay.
     */
    internal val dialogChooseDevice: DeviceChooseDialog by lazy {
        DeviceChooseDialog(
            requireContext()
        ) {
            binding.root.postDelayed({
                bundle.clear()
                bundle.putInt("deviceType", it)
                RouteManager.goAct("/com/weltero/health/act/DeviceConnectAct", bundle)
            }, 100)
        }
    }

    /**
     * A new marquee factory is built on every tips update; flipping is stopped first if running,
     * so startFlipping begins on the new data.
     */
    private fun setTips(datas: List<String>) {
        val mf = SimpleMF<String>(context)
        mf.setData(datas)
        binding.mCom.simpleMarqueeView.setMarqueeFactory(mf)
        binding.mCom.simpleMarqueeView.setDrawable(getDrawable(R.mipmap.ic_tips_new), null, null, null)
        if (binding.mCom.simpleMarqueeView.isFlipping) {
            binding.mCom.simpleMarqueeView.stopFlipping()
        }
        binding.mCom.simpleMarqueeView.startFlipping()
    }

    /**
     * Only onPageSelected does anything: when the visible page is a video, starting playback
     * pauses banner autoplay and finishing playback resumes it.
     */
    private var onPageChangeListener: OnPageChangeListener = object : OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageSelected(position: Int) {
            (binding.mBanner.adapter.getViewHolder() as? VideoHolder)?.also { holder ->
                holder.player.setVideoAllCallBack(object : GSYSampleCallBack() {
                    override fun onClickStartIcon(url: String?, vararg objects: Any?) {
                        binding.mBanner.stop()
                    }

                    override fun onAutoComplete(url: String?, vararg objects: Any?) {
                        binding.mBanner.start()
                    }
                })
            }
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    /**
     * Routing targets aligned with grid positions; -1 marks the tile that opens the rank list
     * rather than a detail page.
     */
    private val pageIndexs = arrayOf(0, 1, 2, 3, -1, 4, 5, 6, 7)

    /**
     * Analytics labels aligned index-for-index with pageIndexs; both arrays must stay the same
     * length as the grid.
     */
    private val pageNames = arrayOf("心率", "血氧", "呼吸率", "体温", "步数", "睡眠", "血压", "血糖", "心电|血脂")

    /**
     * The history callback is moved onto mainScope before touching the ViewModel; with no data
     * only the check-in tile info is refreshed, otherwise HealthFragGetStepCoroutine runs with the
     * raw list.
     */
    private fun getStep() {
        YCBManager.getHistoryInfo(1282) { maps ->
            mainScope.launch {
                if (maps.isEmpty()) {
                    LogUtils.d("no steps data...")
                    mViewModel.getDkInfo(false, showIdInfo)
                } else {
                    LogUtils.d("getStep Info!")
                    HealthFragGetStepCoroutine(maps as ArrayList<Any>, this@HealthFrag).execute()
                }
            }
        }
    }

    /**
     * Converts raw sleep records, each a HashMap, into the JSON array sent by uploadSleep. Each
     * record keeps its times and totals plus a nested sleepData array of segments with start,
     * length and type.
     */
    internal fun sleepOriganData(maps: ArrayList<Any>): JSONArray {
        val array = JSONArray()
        for (item in maps) {
            // A record with a missing key or an unexpected type throws inside its own try, so only
            // that record is skipped and the rest still reach the array.
            try {
                val jo = JSONObject()
                val data = item as HashMap<*, *>
                val startTime = data["startTime"] as Long
                val endTime = data["endTime"] as Long
                val lightSleepTotal = data["lightSleepTotal"] as Int
                val deepSleepTotal = data["deepSleepTotal"] as Int
                jo.put("startTime", startTime)
                jo.put("endTime", endTime)
                jo.put("lightSleepTotal", lightSleepTotal)
                jo.put("deepSleepTotal", deepSleepTotal)

                val list = data["sleepData"] as ArrayList<*>
                val sleepDataArray = JSONArray()
                for (segmentItem in list) {
                    val segment = segmentItem as HashMap<*, *>
                    val segmentJson = JSONObject()
                    segmentJson.put("sleepStartTime", segment["sleepStartTime"] as Long)
                    segmentJson.put("sleepLen", segment["sleepLen"] as Int)
                    segmentJson.put("sleepType", segment["sleepType"] as Int)
                    sleepDataArray.put(segmentJson)
                }

                jo.put("sleepData", sleepDataArray)

                array.put(jo)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return array
    }

    /**
     * Empty history is only logged; otherwise converted sleep is uploaded, and the uploadSleep
     * observer deletes device history only after the server confirms.
     */
    private fun getSleepNew() {
        YCBManager.getHistoryInfo(1284) { maps ->
            LogUtils.d("getSleep Info!")
            mainScope.launch {
                if (maps.isEmpty()) {
                    LogUtils.d("no sleep data...")
                } else {
                    val list = sleepOriganData(maps as ArrayList<Any>)
                    mViewModel.uploadSleep(list)
                }
            }
        }
    }

    /**
     * -1 until the first warning message arrives; only 0 makes the warning strip visible.
     */
    var notifyStatus: Int? = -1

    /**
     * A null message, or a family member at position 1 or later, hides the strip; otherwise
     * visibility follows the message's notifyStatus, which is also stored for updateWarningStatus.
     */
    private fun updateWarningInfo(sysMsg: MessageBean.SysMsg?) {
        if (sysMsg == null || mFamilyAdapter.position > 0) {
            binding.mCom.llWarning.visibility = View.GONE
            return
        }
        if (mFamilyAdapter.position == 0 || mFamilyAdapter.position == -1) {
            binding.mCom.llWarning.visibility = View.VISIBLE
        }
        notifyStatus = sysMsg.notifyStatus
        if (notifyStatus == 0) {
            binding.mCom.llWarning.visibility = View.VISIBLE
        } else {
            binding.mCom.llWarning.visibility = View.GONE
        }
        // Selecting the TextView turns on its marquee scrolling when the layout uses marquee
        // ellipsizing.
        binding.mCom.tvWarning.isSelected = true
        binding.mCom.tvWarning.text = sysMsg.notifyContent
    }

    /**
     * LightA3 watches only fetch blood sugar without a loading indicator; other models fetch it
     * when no BLE device exists and then restart the ten-minute upload loop.
     */
    private fun requestByDeviceModel() {
        if (MMkvHelper.getInt("Watch_Type") == Const.Companion.WatchDevice.LightA3.ordinal) {
            getXtInfo(showIdInfo, false)
        } else {
            if (!YCBBlueConnectHelper.isBlueExits()) {
                LogUtils.d("未发现蓝牙设备...")
                getXtInfo(showIdInfo)
            }
            // Any running delay job is cancelled before getNowTime schedules a new one, so
            // repeated settings responses leave just one pending tick.
            val job = tenJob
            if (job == null) {
                getNowTime()
            } else {
                job.cancel()
                getNowTime()
            }
        }
    }

    /**
     * True only when the stored watch type is a Bluetooth model and a Bluetooth MAC is available;
     * a missing or empty MAC gives false.
     */
    private fun blueTooth(): Boolean {
        return CommonUtils.isBlueTooth(MMkvHelper.getInt("Watch_Type")) && !CommonUtils.getBlueToothMac().isNullOrEmpty()
    }

    /**
     * Warning messages are re-requested on each resume so the badge reflects messages read on
     * other screens.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.getWarningMsg()
    }

    /**
     * Every LiveData observer is tied to this fragment as lifecycle owner, so updates are
     * delivered only while it is at least started.
     */
    override fun observer() {
        mViewModel.warningMsgLive.observe(this) {
            val messageBean = it.data as MessageBean
            updateBadgeNum(messageBean.noReadNum)
            val systemMessage = messageBean.systemMessage
            // Only the first system message drives the warning strip; an empty or null list hides
            // it.
            if (!systemMessage.isNullOrEmpty()) {
                updateWarningInfo(systemMessage[0])
            } else {
                updateWarningInfo(null)
            }
        }
        mViewModel.bannerLive.observe(this) {
            it ?: return@observe
            mBannerAdapter.setDatas(it.data)
            mBannerAdapter.notifyDataSetChanged()
        }
        // Turns a full watch history map into upload records. A missing or non-list "data" entry
        // just refreshes blood sugar and the 24-hour report instead.
        mViewModel.allDataInfo.observe(this) {
            if (it == null || it["data"] == null || it["data"] !is ArrayList<*>) {
                LogUtils.d("手表数据：暂时无数据...")
                getXtInfo(showIdInfo)
                get24HourReportInfo(showIdInfo)
            } else {
                LogUtils.d("手表数据：全部信息开始上传...")
                val arrayList = it["data"] as ArrayList<*>
                val array = JSONArray()
                for (item in arrayList) {
                    val jo = JSONObject()
                    // Each record's keys are copied across, with every Long divided by 1000; a
                    // millisecond startTime therefore ends up in seconds.
                    val data = item as HashMap<*, *>
                    data.forEach { (k, v) ->
                        var value: Any? = v
                        if (v is Long) {
                            value = v / 1000
                        }
                        // The two pressure keys are each mapped through max/min of both readings,
                        // so dbpValue always gets the larger and sbpValue the smaller; "OOValue"
                        // is renamed to "ooValue" and any other key keeps its name.
                        when (k) {
                            "SBPValue" -> {
                                jo.put("dbpValue", Math.max(data["SBPValue"] as Int, data["DBPValue"] as Int))
                            }
                            "OOValue" -> {
                                jo.put("ooValue", value)
                            }
                            "DBPValue" -> {
                                jo.put("sbpValue", Math.min(data["SBPValue"] as Int, data["DBPValue"] as Int))
                            }
                            else -> {
                                jo.put(k as String, value)
                            }
                        }
                    }
                    // Records without startTime, or whose startTime is negative or later than the
                    // current time in seconds, are dropped; nothing is uploaded when none remain.
                    if (jo.has("startTime") && jo.get("startTime").toString().toLong() in 0..(System.currentTimeMillis() / 1000)) {
                        array.put(jo)
                    }
                }
                LogUtils.d("手表数据：array Length:" + array.length())
                if (array.length() > 0) {
                    mViewModel.uploadAllInfo(array)
                }
            }
        }
        // After a successful bulk upload the report and blood sugar panels are refreshed and the
        // device history is cleared, so the next run does not upload the same records again.
        mViewModel.uploadMultiple.observe(this) {
            CommonToastUtils.showSucceedToast(R.string.upload_data_success)
            LogUtils.d("all data upload success ")
            get24HourReportInfo(showIdInfo)
            getXtInfo(showIdInfo)
            YCBManager.deleteHistory(1348)
            mainScope.launch {
                delay(15 * 1000L)
            }
        }
        mViewModel.uploadSleep.observe(this) {
            LogUtils.d("sleep upload success ")
            YCBManager.deleteHistory(1345)
        }
        // A successful step upload refreshes the check-in tile info, which shows the new step
        // count.
        mViewModel.uploadStep.observe(this) {
            LogUtils.d("step upload success ")
            mViewModel.getDkInfo(false, showIdInfo)
        }
        // Each tip becomes one marquee line made of its title followed directly by its content.
        mViewModel.tipsLive.observe(this) {
            LogUtils.d("TipsData:" + it.data.size)
            val datas = ArrayList<String>()
            for (b in it.data) {
                datas.add(b.title + b.content)
            }
            setTips(datas)
        }
        mViewModel.dkInfo.observe(this) {
            mHealthAdapter.dkBean = it.data
            mHealthAdapter.notifyDataSetChanged()
        }
        mViewModel.rankLive.observe(this) {
            // A rank of 0 is shown as "-".
            val info = getString(R.string.rank_num, if (it.data.userRank == 0) "-" else it.data.userRank.toString())
            // The highlighted range ends one character before the end of the text and starts as
            // many characters earlier as the rank has digits; for rank 0 the "-" is one character,
            // the same as "0", so the range still fits.
            binding.mChildView.tvBdContent.text = setStrSpan(info, 15, getColor(R.color.col_25C), 1, (info.length - 1) - it.data.userRank.toString().length, info.length - 1)
        }
        // Arrives only when request() saw the own-user selection; it updates global user state,
        // restarts the ten-minute loop and drives Bluetooth binding and connection.
        mViewModel.settingLive.observe(this) {
            if (it.data == null) return@observe
            val data = it.data
            // Push alias registration runs only in release builds.
            if (BuildConfig.isRelease) {
                // 推送别名
                JPushInterface.setAlias(requireContext(), Integer.parseInt(data.user.id), "user_release_" + data.user.id)
            }
            // The shared main LiveData is written before anything else, since setUserImage's
            // avatar check below reads the user id from it.
            Const.mainLiveData.value = data
            mViewModel.getWelcomeInfo(data.user.id)
            mViewModel.getWarningMsg()
            requestByDeviceModel()

            // Index 0 of the family list is always the "me" entry, so it takes the user's avatar,
            // with null mapped to an empty string.
            if (mFamilyAdapter.data.isNotEmpty()) {
                mFamilyAdapter.data[0].avatarUrl = if (data.user.avatarUrl.isNullOrEmpty()) "" else data.user.avatarUrl
            }
            setUserImage(data.user.id, data.user.avatarUrl)

            // No Bluetooth MAC on the account means no bound watch: the bind button is shown in
            // place of the result panel.
            if (data.user.bluetooth.isNullOrEmpty()) {
                binding.mCom.mLayoutResult.visibility = View.GONE
                binding.mCom.mBtnBind.visibility = View.VISIBLE
                setDeviceInfo(DeviceInfoBean(false))
            } else {
                binding.mCom.mLayoutResult.visibility = View.VISIBLE
                binding.mCom.mBtnBind.visibility = View.GONE
                val esignatureDate = data.user.esignatureDate
                // The re-sign dialog appears only when the account has a signature date earlier
                // than the fixed cutoff time; an empty date never shows it.
                if (!esignatureDate.isNullOrEmpty() && RxTimeTool.string2Milliseconds(esignatureDate) < RxTimeTool.string2Milliseconds("2022-07-01 21:00:00")) {
                    signDialog.show()
                }
                MyRetrofit.get().BLUETOOTH_MAC = data.user.bluetooth
                if (CommonUtils.isBlueTooth(MMkvHelper.getInt("Watch_Type"))) {
                    startGetDeviceInfoLive()
                    // The new MAC is compared with the one stored last time: a changed MAC drops
                    // the current connection and its timer, and a matching one starts connecting.
                    if (data.user.bluetooth != MMkvHelper.getString("Blue_Tooth")) {
                        YCBBlueConnectHelper.disconnect()
                        YCBBlueConnectHelper.cancelTimer()
                    } else {
                        LogUtils.d("startConnect::" + data.user.bluetooth)
                        mainUIUpdate(BLEConnectState.Connecting)
                        connect(data.user.bluetooth)
                    }
                }
            }
            //设备信息
            if (Const.Companion.WatchDevice.LightA3.ordinal == Const.watchType) {
                setDeviceInfo(
                    DeviceInfoBean(true, BLEConnectState.Connected, if (Const.battery.isNullOrEmpty()) "" else "电量" + Const.battery + "%")
                )
                get24HourReportInfo(showIdInfo)
            }
            // Must run after the comparison above, which needs the previous stored MAC; moving it
            // earlier would make every MAC look unchanged.
            MMkvHelper.put("Blue_Tooth", data.user.bluetooth)
            // A missing device id clears the shared value, so no earlier device id remains.
            if (!data.user.deviceId.isNullOrEmpty()) {
                Const.DeviceIdNum = data.user.deviceId
            } else {
                //清除数据
                Const.DeviceIdNum = ""
            }
            // Requested last because the mqtt observer reads the user id from settingLive's
            // current value, which is set by now.
            mViewModel.getMqttInfo()
        }
        mViewModel.xtInfo.observe(this) {
            updateBloodSugarInfo(it.data)
        }
        // Applies the main dashboard data: demonstration mode, global watch type and battery,
        // device status, grid tiles and wear summary.
        mViewModel.allData.observe(this) {
            val data = it.data
            if (data == null) {
                LogUtils.e("没得数据，不做任何处理！")
                return@observe
            }
            // A user without a name is prompted to complete basic information; the rest of the
            // update still runs.
            if (data.user.name.isNullOrEmpty()) {
                dialogInfoUn.show()
            }
            isDemonstrate = data.demonstrate == 1
            (requireActivity() as MainNewActivity).isDemonstrate = isDemonstrate
            if (isDemonstrate) {
                binding.mCom.mWearInfo.visibility = View.INVISIBLE
                binding.mCom.mWatchType.visibility = View.INVISIBLE
            } else {
                binding.mCom.mWatchType.visibility = View.VISIBLE
                binding.mCom.mWearInfo.visibility = View.VISIBLE
            }
            // Only a response for the current selection is applied: no selection (-1), a selected
            // family member whose userJointId matches, or the own entry with the signed-in id. Any
            // other response is discarded as out of date.
            if (mFamilyAdapter.position == -1 || mFamilyAdapter.getItem(mFamilyAdapter.position).userJointId == data.user.id.toInt()) {

            } else if (mFamilyAdapter.position == 0 && data.user?.id.toString() == CommonUtils.getMyUserId()) {

            } else {
                LogUtils.e("当前用户与请求用户信息不一致，不作处理！")
                return@observe
            }
            // Entry and checklist sections are for the user's own view; a family member's data is
            // also published to the shared other-user LiveData.
            if (showIdInfo.isEmpty()) {
                binding.mChildView.mInter.visibility = View.VISIBLE
                binding.mChildView.lleach.visibility = View.VISIBLE
            } else {
                binding.mChildView.mInter.visibility = View.GONE
                binding.mChildView.lleach.visibility = View.GONE
                Const.otherLiveData.value = data
            }
            setWeatherInfo(data.weather)
            Const.battery = data.power
            Const.watchType = data.watchType
            // The watch type is saved to MMKV, so later Watch_Type checks here use the most recent
            // value.
            MMkvHelper.put("Watch_Type", data.watchType)
            //设备信息
            if (Const.Companion.WatchDevice.LightA3.ordinal == data.watchType) {
                setDeviceInfo(
                    DeviceInfoBean(true, BLEConnectState.Connected, if (Const.battery.isNullOrEmpty()) "" else "电量" + Const.battery + "%")
                )
                get24HourReportInfo(showIdInfo)
            } else {
                // For the own view the stored MAC is used to reconnect when disconnected, or to
                // read device info when already connected; a family member's view shows no device.
                if (showIdInfo.isEmpty()) {
                    val mac = MMkvHelper.getString("Blue_Tooth")
                    if (!mac.isNullOrEmpty() && YCBBlueConnectHelper.getBleNowStatus() == BLEConnectState.DisConnect) {
                        LogUtils.d("startConnect::" + mac)
                        mainUIUpdate(BLEConnectState.Connecting)
                        connect(mac)
                    } else if (YCBBlueConnectHelper.getBleNowStatus() == BLEConnectState.Connected) {
                        getConnectStatus()
                    }
                } else {
                    setDeviceInfo(null)
                }
            }

            mHealthAdapter.mainBean = data
            mHealthAdapter.notifyDataSetChanged()
            // Wear count, active days and dormancy are formatted into one summary string.
            binding.mCom.mWearInfo.text = getString(
                R.string.wear_info, data.adorn?.wearCount?.toString(),
                data.adorn?.activeWear?.toString(), data.adorn.dormancy.toString()
            )
            setBindDeviceInfo(data.deviceTotal)
        }
        // The MQTT bean gets the app user id, then the hosting activity's intent is reused with
        // its class switched to MqTTService and the bean as extra to start the service.
        mViewModel.mqtt.observe(this) {
            it.data.appUserId = mViewModel.settingLive.value!!.data.user.id.toString()
            (requireActivity().intent).also { intent ->
                intent.putExtra("bean", it.data as Serializable)
                intent.setClass(requireContext(), MqTTService::class.java)
                requireActivity().startService(intent)
            }
        }
        // The server list is modified in place: "me" is inserted at index 0 before the count is
        // taken and the add-family entry is appended after it.
        mViewModel.familyLive.observe(this) {
            (it.data as MutableList<FamilyBean>).add(0, FamilyBean().apply {
                fCall = "我"
            })
            // When the earlier selection is no longer in the list, pos stays 0 and showIdInfo is
            // cleared, so the screen falls back to the user's own view.
            var pos = 0
            if (showIdInfo.isNotEmpty()) {
                it.data.forEachIndexed { index, familyBean ->
                    if (showIdInfo == familyBean.userJointId.toString()) {
                        pos = index
                    }
                }
                if (pos == 0) {
                    showIdInfo = ""
                }
            }
            // Subtracting one removes the inserted "me" entry, so three followed members display
            // as 3.
            val info = getString(R.string.family_num, "" + (it.data.size - 1))
            // The highlighted range ends three characters before the end of the text and starts as
            // many characters earlier as the count has digits.
            binding.mChildView.tvFamilyContent.text = setStrSpan(info, 15, getColor(R.color.col_25C), 1, (info.length - 3) - (it.data.size - 1).toString().length, info.length - 3)
            (it.data as MutableList<FamilyBean>).add(FamilyBean().apply {
                fCall = "家人"
            })
            mFamilyAdapter.position = pos
            mFamilyAdapter.setNewInstance(it.data as MutableList<FamilyBean>)
        }

        // Each tick first reschedules the next ten-minute mark and then starts an upload, keeping
        // the loop going even when the upload is throttled.
        tenLive.observe(this) {
            LogUtils.d("整十分钟定时任务开启：" + RxTimeTool.getCurTimeString())
            getNowTime()
            uploadWhatchData()
        }

        getDeviceInfoLive.observe(this) {
            LogUtils.d("定时更新一次蓝牙设备信息：" + RxTimeTool.getCurTimeString())
            // The next poll is scheduled before the guards below, so a skipped tick still keeps
            // polling alive.
            startGetDeviceInfoLive()
            if (!MMkvHelper.contains("Watch_Type")) {
                LogUtils.d("没有获取到手表型号")
                return@observe
            }
            if (!CommonUtils.isBlueTooth(MMkvHelper.getInt("Watch_Type"))) {
                LogUtils.d("不是蓝牙设备！")
                return@observe
            }
            if (!YCBBlueConnectHelper.getBlueStatus(false)) {
                LogUtils.d("蓝牙设备未连接！")
                return@observe
            }

            // Device info is fetched only while the user's own data is shown, so a family view
            // never gets this user's watch state.
            if (showIdInfo.isNotEmpty() && showIdInfo != CommonUtils.getMyUserId()) {
                LogUtils.d("当前用户与showIdInfo不匹配！")
                return@observe
            }
            LogUtils.d("定时获取一次 DeviceInfo!")
            YCBManager.getDeviceInfo { isOk, value ->
                mainScope.launch {
                    if (isOk) {
                        setDeviceInfo(DeviceInfoBean(blueTooth(), BLEConnectState.Connected, value))
                    }
                }
            }
        }

        // Applies the 24-hour health report: the same selection check as allData, then status
        // text, icon and star rating.
        mViewModel.infoLive.observe(this) {
            if (it.data == null) {
                LogUtils.e("返回数据为空！")
                return@observe
            } else {
                if (it.data.healthy == null) {
                    LogUtils.e("健康信息数据为空！")
                    return@observe
                }
                // Same rule as in the allData observer: only no selection, a matching family
                // member or the own entry lets the report through.
                if (mFamilyAdapter.position == -1 || mFamilyAdapter.getItem(mFamilyAdapter.position).userJointId == it.data.user?.id) {

                } else if (mFamilyAdapter.position == 0 && it.data.user?.id.toString() == CommonUtils.getMyUserId()) {

                } else {
                    LogUtils.e("当前用户与请求用户信息不一致，不作处理！")
                    return@observe
                }
                reportBean = it.data
                // Status is used as status+1 in the UserInfoDefin arrays, so status -1 reads index
                // 0.
                val healthStatus = it.data.healthy!!.result
                updateHealthDesc(healthStatus)
                binding.mCom.mHealthStatus.setImageResource(UserInfoDefin.healthIcon[healthStatus + 1])
                // A missing star value counts as zero stars.
                updateStarInfo(healthStatus, if (it.data.star.isNullOrEmpty()) 0 else it.data.star!!.toInt())
            }
        }
    }

    /**
     * Set by updateHealthDesc: false for health status 0 or -1, true otherwise.
     */
    var canGoto24Healthresult = true
    /**
     * While wearCount is 3 or less the remaining modelling days are shown instead of stars; for
     * example wearCount 1 shows 3 days left.
     */
    private fun updateStarInfo(status: Int, star: Int) {
        mViewModel.allData.value?.also {
            if (it.data.adorn.wearCount <= 3) {
                binding.mCom.mDescInfo.text = getString(R.string.model_day, "" + (4 - it.data.adorn.wearCount))
                return
            }
        }
        binding.mCom.mDescInfo.text = ""
        binding.mCom.mDescInfo.append(getString(R.string.health_star_mark))
        val starDrawable = UserInfoDefin.getStarImage(binding.mCom.mDescInfo.context, status)
        // Both icons are drawn at 1/1.4 of their minimum size so they fit the text line.
        starDrawable.setBounds(0, 0, (starDrawable.minimumWidth / 1.4).toInt(), ((starDrawable.minimumHeight / 1.4).toInt()))
        val fDrawable = binding.mCom.mDescInfo.context.getDrawable(R.mipmap.icon_insufficient)
        fDrawable?.setBounds(0, 0, (fDrawable.minimumWidth / 1.4).toInt(), ((fDrawable.minimumHeight / 1.4).toInt()))
        // Five placeholder strings are each fully covered by an image span: positions up to the
        // star count get the star icon and the rest get the insufficient icon, so star 3 gives
        // three stars then two insufficient icons.
        for (i in 1..5) {
            val string = SpannableString("custom$i")
            string.setSpan(if (star < i) fDrawable?.let { CenterImageSpan(it) } else starDrawable.let { CenterImageSpan(it) }, 0, string.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.mCom.mDescInfo.append(string)
            binding.mCom.mDescInfo.append(" ")
        }
    }

    /**
     * Any error message from the server is shown as a toast, and the info is still handed to the
     * adapter.
     */
    private fun updateBloodSugarInfo(info: XTangInfoBean?) {
        if (info == null) {
            LogUtils.e("血糖模块信息没有，出错了~")
            return
        }
        val errorMsg = info.errorMsg
        if (!errorMsg.isNullOrEmpty()) {
            CommonToastUtils.showToast(errorMsg)
        }
        mHealthAdapter.xtangInfo = info
        mHealthAdapter.notifyDataSetChanged()
    }

    private fun updateHealthDesc(healthStatus: Int) {
        // Status is shifted by one for the array lookups; status -1 reads index 0 and status 0
        // reads index 1.
        canGoto24Healthresult = healthStatus != 0 && healthStatus != -1
        binding.mCom.mDesc.text = UserInfoDefin.getHealthArray(requireContext())[healthStatus + 1]
        binding.mCom.mDesc.setTextColor(ContextCompat.getColor(requireContext(), UserInfoDefin.healthCol[healthStatus + 1]))
    }

    /**
     * Loading is hidden by default; requestByDeviceModel's LightA3 branch passes false explicitly.
     */
    private fun getXtInfo(userId: String, isShowLoading: Boolean = false) {
        mViewModel.getXtInfo(userId, isShowLoading)
    }

    private fun get24HourReportInfo(userId: String, isShowLoading: Boolean = false) {
        mViewModel.get24HourReportInfo(userId, isShowLoading)
    }

    /**
     * The full history arrives in a callback and is set on allDataInfo from mainScope, where its
     * observer turns it into upload records.
     */
    private fun getAllData() {
        YCBManager.getAllData { map ->
            mainScope.launch {
                mViewModel.allDataInfo.value = map
            }
        }
    }

    /**
     * The view's background must be a GradientDrawable, or the cast throws ClassCastException.
     */
    private fun changeBg(view: View, colId: Int) {
        val drawable = view.background as GradientDrawable
        drawable.setColor(ContextCompat.getColor(requireContext(), colId))
        drawable.mutate()
    }

    private fun requestGPSPermission() {
        this.reqGpsPermissionDialog.show()
    }

    /**
     * The second callback opens the system location settings with request code 1001, which
     * onActivityResult uses to retry the connection.
     */
    private val reqGpsPermissionDialog: NoticeSettingDialog by lazy {
        NoticeSettingDialog(this.requireContext(), "请打开GPS权限",
            {},
            {
                // 跳转系统定位设置，返回后在 onActivityResult 中处理
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                this.startActivityForResult(intent, 1001)
            })
    }

    /**
     * When Bluetooth reports connected, device info is read and shown; a failed read, or no
     * connection, shows the disconnected state.
     */
    private fun getConnectStatus() {
        LogUtils.d("getConnectStatus!")
        if (YCBBlueConnectHelper.getBlueStatus(false)) {
            LogUtils.d("start get DeviceInfo!")
            YCBManager.getDeviceInfo { isOk, value ->
                mainScope.launch {
                    if (isOk) {
                        setDeviceInfo(DeviceInfoBean(blueTooth(), BLEConnectState.Connected, value))
                    } else {
                        initBlueToothStatu()
                    }
                }
            }
        } else {
            initBlueToothStatu()
        }
    }

    /**
     * Confirming opens the signing web page with purchaseType 1; AgainSignEvent dismisses this
     * dialog.
     */
    private val signDialog: AgainSignDialog by lazy {
        AgainSignDialog(requireContext(), {
            bundle.clear()
            bundle.putInt("purchaseType", 1)
            bundle.putString("url", "https://docs.example/sign")
            RouteManager.goAct("/base/com/weltero/base/act/WebAct", bundle)
        }, {
        })
    }

    /**
     * Runs a chain of checks before connecting: Bluetooth watch type, non-empty MAC, Bluetooth
     * permission, then GPS on API 23 and later. Each failure stops here, and the connection
     * coroutine starts only when all pass.
     */
    private fun connect(mac: String?) {
        // Non-Bluetooth watch types return without touching the displayed status.
        if (!CommonUtils.isBlueTooth(MMkvHelper.getInt("Watch_Type"))) return
        if (mac.isNullOrEmpty()) {
            initBlueToothStatu()
            return
        }
        // Missing permission triggers a request and returns; after a grant on API 23+ GPS is
        // checked, but no connection is started from here, so a later trigger such as
        // BlueToothConnectEvent or onActivityResult must retry.
        if (!checkBlueConnectPermission(requireContext())) {
            CommonToastUtils.showToast("请开启App蓝牙搜索权限！")
            getBluePermission(requireContext()) {
                if (it && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!isGpsOpen(requireContext())) {
                        requestGPSPermission()
                    }
                }
            }
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!isGpsOpen(requireContext())) {
                CommonToastUtils.showToast("请打开GPS权限！")
                requestGPSPermission()
                return
            }
        }
        // HealthFragConnectCoroutine is launched on Dispatchers.IO with the MAC and this fragment.
        mainScope.launch(Dispatchers.IO) {
            HealthFragConnectCoroutine(mac, this@HealthFrag).execute()
        }
    }

    /**
     * Always switches to Dispatchers.Main before updating views, so callers on any thread can use
     * it.
     */
    internal fun mainUIUpdate(connectState: BLEConnectState) {
        mainScope.launch(Dispatchers.Main) {
            setDeviceInfo(
                DeviceInfoBean(blueTooth(), connectState)
            )
        }
    }

    /**
     * Unlike mainUIUpdate this updates views directly, so it must be called on the main thread.
     */
    internal fun initBlueToothStatu() {
        setDeviceInfo(
            DeviceInfoBean(blueTooth(), BLEConnectState.DisConnect)
        )
    }

    /**
     * All EventBus handlers run on the main thread, so they can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun workManagerSuccess(event: WorkManagerEvent) {
        LogUtils.d("work is ok")
        mViewModel.getAllInfo(showIdInfo, false)
    }

    /**
     * Besides refreshing, an open bind prompt is dismissed, since the info it asked for may now
     * exist.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: MyInfoEvent) {
        if (dialogBind.isShowing) {
            dialogBind.dismiss()
        }
        request()
    }

    /**
     * A null MAC skips the reconnect; otherwise connect() runs its full permission and GPS checks
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun blueToothStatus(event: BlueToothConnectEvent) {
        LogUtils.d("blueToothStatus change!!")
        CommonUtils.getBlueToothMac()?.apply {
            connect(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun familyChange(event: FamilyEvent) {
        mViewModel.getMyFamilyList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun againSignEvent(event: AgainSignEvent) {
        signDialog.dismiss()
    }

    /**
     * A status of -2 leaves the description unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun health24HourStatusUpdate(event: Health24HourStatusEvent) {
        if (-2 != event.healthStatus) {
            updateHealthDesc(event.healthStatus)
        }
    }

    /**
     * The time label is rounded down to the ten-minute mark; at minute 47 it becomes "yyyy-MM-dd
     * HH:40" with the current date and hour, and minute 5 becomes ":00".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun xtOpenSuccess(event: XTangOpenEvent) {
        val currentMinu = Integer.parseInt(RxTimeTool.getCurrentDateTime("mm"))
        val quotient = currentMinu / 10 * 10
        val minute = "%02d".format(quotient)
        val updateTime = RxTimeTool.getCurrentDateTime("yyyy-MM-dd HH") + ":" + minute
        updateBloodsugarStatus(event.model, updateTime)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun xtDataUpdate(event: XTangUpdateEvent) {
        LogUtils.d("xtDataUpdate!!!")
        updateBloodSugarInfo(event.info)
    }

    /**
     * Because of the ||, request 1001 is handled whatever its result code; GPS state is checked
     * directly before reconnecting.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK || requestCode == 1001) {
            when (requestCode) {
                1001 -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isGpsOpen(requireContext())) {
                        LogUtils.d("GPS Is Open!")
                        mainScope.launch {
                            CommonUtils.getBlueToothMac()?.apply {
                                connect(this)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the shared detail page on the given page, carrying the demonstration flag and the
     * current id; when isBind() reports false, a bind toast is shown.
     */
    fun goPage(pageIndex: Int) {
        if (isBind()) {
            bundle.clear()
            bundle.putInt("page", pageIndex)
            bundle.putBoolean("isDemonstrate", isDemonstrate)
            bundle.putString("id", showIdInfo)
            RouteManager.goAct("/health/com/weltero/health/act/HealthMainAct", bundle)
        } else {
            CommonToastUtils.showToast(R.string.please_bind_device)
        }
    }

    /**
     * Targets 11 minutes past the last ten-minute mark; at 14:37:20 the mark is 14:30:00, the
     * target 14:41:00 and the delay 3 min 40 s. Because the offset is more than ten minutes the
     * delay stays positive, for example 1 min 10 s at 14:39:50.
     */
    private fun getNowTime() {
        val currentMinu = Integer.parseInt(RxTimeTool.getCurTimeString(SimpleDateFormat("mm")))

        val quotient = currentMinu / 10

        val newTime = RxTimeTool.string2Milliseconds(RxTimeTool.getCurTimeString(SimpleDateFormat("yyyy-MM-dd HH")) + ":" + (quotient * 10) + ":00") + 11 * 60 * 1000 // 每整十的时候多推迟一点
        startTenLive(newTime - System.currentTimeMillis())
    }

    /**
     * Cancels any pending poll before starting a new 15-second delay, so repeated calls leave a
     * single timer.
     */
    private fun startGetDeviceInfoLive() {
        getDeviceInfoJob?.cancel()
        getDeviceInfoJob = mainScope.launch(Dispatchers.IO) {
            delay(15 * 1000L)
            LogUtils.d("休眠结束：" + RxTimeTool.getCurTimeString())
            getDeviceInfoLive.postValue("")
        }
    }

    var getDeviceInfoJob: Job? = null

    /**
     * Assigns the new job to tenJob without cancelling the old one; callers that need a single
     * pending tick cancel tenJob first, as requestByDeviceModel does.
     */
    private fun startTenLive(times: Long) {
        LogUtils.d("休眠开始时间：" + RxTimeTool.getCurTimeString())
        LogUtils.d("休眠时长：" + times)
        tenJob = mainScope.launch(Dispatchers.IO) {
            delay(times)
            tenLive.postValue("")
        }
    }

    /**
     * Throttle flag for uploadWhatchData: false during the 15 seconds after an upload starts.
     */
    var isRefresh = true

    /**
     * Only the call that finds the flag true clears it and schedules its reset 15 seconds later,
     * so overlapping calls start no extra reset timers.
     */
    private fun refreshTime() {
        if (isRefresh) {
            isRefresh = false
            mainScope.launch {
                delay(15 * 1000L)
                isRefresh = true
            }
        }
    }

    /**
     * Starts step, sleep and full-history reads together; a second call within 15 seconds is
     * skipped, for example a pull-to-refresh right after a ten-minute tick.
     */
    internal fun uploadWhatchData() {
        LogUtils.d("手表数据是否上传：" + isRefresh)
        if (isRefresh) {
            LogUtils.d("手表数据开始上传...")
            refreshTime()
            getStep()
            getSleepNew()
            getAllData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ten-minute chain and the device info polling are cancelled here.
        tenJob?.cancel()
        getDeviceInfoJob?.cancel()
    }

    /**
     * Without loaded blood sugar info nothing is changed, though the adapter is still notified.
     */
    private fun updateBloodsugarStatus(model: Int, updateTime: String) {
        mHealthAdapter.xtangInfo?.apply {
            this.model = model
            this.time = updateTime
        }
        mHealthAdapter.notifyDataSetChanged()
    }

    /**
     * Values above 9999999999 are kept as they are; smaller ones are multiplied by 1000, so
     * 1234567890 becomes 1234567890000.
     */
    private fun formatTime(time: Long): Long {
        return if (time > 9999999999L) {
            time
        } else {
            time * 1000
        }
    }

    private fun isBind(): Boolean {
        return true
    }

    private fun setWeatherInfo(weather: MainBean.Weather?) {
    }
}
