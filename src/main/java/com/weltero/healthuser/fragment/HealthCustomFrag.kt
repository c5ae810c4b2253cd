/*
 * Builds the health home screen for the logged-in user or a selected family member, and keeps a
 * paired watch's data flowing to the server. initView wires the banner, health grid, family strip
 * and click handlers, then fires the HealthVm requests; observer registers the LiveData handlers
 * that render each response and chain further requests. The settingLive handler is the hub: it
 * publishes the user, restarts the ten-minute upload timer through requestByDeviceModel and starts
 * the Bluetooth connection. showIdInfo (empty for the user's own data) and mFamilyAdapter.position
 * decide whose data is requested and which responses are accepted. Two coroutine timers repeat
 * device reads and watch-history uploads, and isRefresh limits uploads to one per 15 seconds.
 */
package com.weltero.healthuser.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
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
import com.weltero.common.services.MqTTService
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.common.weight.CenterImageSpan
import com.weltero.common.onEventObject
import com.weltero.common.setImageUser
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
import com.weltero.network.model.FamilyBean
import com.weltero.network.model.MainBean
import com.weltero.network.model.MessageBean
import com.weltero.network.model.ReportBean
import com.weltero.network.model.XTangInfoBean
import com.youth.banner.indicator.RoundLinesIndicator
import com.youth.banner.listener.OnPageChangeListener

import java.text.SimpleDateFormat

import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

class HealthCustomFrag : BaseVmFrag<HealthVm>() {

    /**
     * Coroutine that startTenLive launches to wait until one minute past the next ten-minute mark;
     * requestByDeviceModel cancels it before scheduling again, and onDestroy cancels it.
     */
    var tenJob: Job? = null//整十分钟定时任务
    /**
     * Inflated on first access; setLayout returns binding.root, so the base class's first call to
     * setLayout inflates the layout.
     */
    val binding by lazy { FragHealthBinding.inflate(layoutInflater) }
    /**
     * Last infoLive payload that passed the user-match checks; the mCard click passes it on to the
     * 24-hour report screen and it stays null until such a payload arrives.
     */
    var reportBean: ReportBean? = null//24小时健康信息
    /**
     * The first callback dismisses the dialog. The settingLive handler shows it when the user's
     * esignatureDate is earlier than a fixed cutoff, and AgainSignEvent also dismisses it.
     */
    private val signDialog: AgainSignDialog by lazy {//签约提醒
        AgainSignDialog(
            requireContext(),
            { signDialog.dismiss() },
            { }
        )
    }
    /**
     * Set by updateHealthDesc: health states 0 and -1 make it false, and the mCard click then
     * shows a toast instead of opening the report.
     */
    var canGoto24Healthresult = true

    private val mFamilyAdapter by lazy { FamilyAdapter() }
    private val mHealthAdapter by lazy { HealthAdapter(requireContext()) }
    private val mBannerAdapter by lazy { BannerCustomAdapter(requireContext()) }

    override fun setViewModel() = HealthVm()

    /**
     * Empty selects the logged-in user; otherwise it holds the selected member's userJointId as a
     * string. Nearly every request and route takes it, so it must be changed before those calls
     * are made.
     */
    var showIdInfo = ""//用当前家庭成员的信息，如果为空，自己的。

    /**
     * startTenLive posts to it after its delay, and its observer schedules the next delay before
     * uploading, which makes the upload repeat every ten minutes.
     */
    val tenLive by lazy { MutableLiveData<String>() }
    /**
     * Posted 15 s after startGetDeviceInfoLive; its observer restarts that timer first, so the
     * battery poll keeps repeating while the observer is active.
     */
    val getDeviceInfoLive by lazy { MutableLiveData<String>() }

    /**
     * Upload throttle: refreshTime clears it and sets it back after 15 s, and uploadWhatchData
     * does nothing while it is false.
     */
    var isRefresh = true

    override fun initView() {
        super.initView()
        statusBar(binding.statusBar)
        // Passing false requests light status-bar icons over the screen's header.
        ViewCompat.getWindowInsetsController(requireActivity().window.decorView)
            ?.isAppearanceLightStatusBars = false

        // The family adapter is attached before request() runs, so position and data exist when
        // the allData and familyLive responses arrive.
        initFamilyAdapter()
        request()
        refresh()

        // Ties autoplay to this fragment's lifecycle; onPageChangeListener hooks video pages so
        // that playback pauses the carousel.
        binding.mBanner.addBannerLifecycleObserver(this)
            .setAdapter(mBannerAdapter)
            .setIndicator(RoundLinesIndicator(context))
            .setIndicatorSelectedWidth(dp2px(15))
            .addOnPageChangeListener(onPageChangeListener)
        mBannerAdapter.setOnBannerListener { bannerBean, _ ->
            onEventObject(
                requireContext(), UmengEventId.Banner,
                "type:" + bannerBean.bannerType + "; 标题:" + bannerBean.title
            )
            // Only banner types 5 and 10 open WebAct with the banner's title and link; other types
            // just record the event.
            when (bannerBean.bannerType) {
                5, 10 -> {
                    bundle.clear()
                    bundle.putString("title", bannerBean.title)
                    bundle.putString("url", bannerBean.linkAddress)
                    RouteManager.goAct("/base/com/weltero/base/act/WebAct", bundle)
                }
                else -> {}
            }
        }
        binding.mOrganView.mGridView.adapter = mHealthAdapter
        // The clicked position i indexes both pageNames and pageIndexs, so both arrays must keep
        // the grid's item order.
        binding.mOrganView.mGridView.setOnItemClickListener { _, _, i, _ ->
            onEventObject(
                requireContext(), UmengEventId.HealthMonitor, pageNames[i]
            )
            // Example: i = 4 (步数) maps to -1 and opens the rank list; i = 7 maps to 6 (glucose); i
            // = 8 maps to 7 (心电|血脂).
            when (pageIndexs[i]) {
                -1 -> {
                    mViewModel.allData.value?.let {
                        bundle.clear()
                        // The status is sent as adorn.health + 1, the same offset used to index
                        // the health icon and text arrays.
                        bundle.putInt("status", it.data.adorn.health + 1)
                        bundle.putInt("type", 1)
                        if (showIdInfo.isEmpty()) {
                            bundle.putString("userId", CommonUtils.getMyUserId())
                        } else {
                            bundle.putString("userId", showIdInfo)
                        }
                        RouteManager.goAct("/health/com/weltero/health/act/RankListAct", bundle)
                    }
                }
                // The glucose page opens only after xtangInfo has arrived from xtInfo or
                // XTangUpdateEvent; before that the tap does nothing.
                6 -> if (mHealthAdapter.xtangInfo != null) {
                    goPage(pageIndexs[i])
                }
                // A LightA3 watch only gets a toast; the user's own profile opens HealthMainAct
                // page 7; a family member opens XdHistoryAct with that member's id.
                7 -> if (MMkvHelper.getInt("Watch_Type") == Const.Companion.WatchDevice.LightA3.ordinal) {
                    CommonToastUtils.showToast("尊敬的用户您好，血脂功能暂未开放，敬请期待哦~")
                } else if (showIdInfo.isEmpty()) {
                    goPage(pageIndexs[i])
                } else {
                    bundle.clear()
                    bundle.putString("id", showIdInfo)
                    RouteManager.goAct("/health/com/weltero/health/act/XdHistoryAct", bundle)
                }
                else -> goPage(pageIndexs[i])
            }
        }

        setOnClickListener()

        updateWarningStatus()
    }

    //更新预警消息状态
    private fun updateWarningStatus() {
        // The warning strip is shown only for the user's own entry (position 0) or when nothing is
        // selected (-1), and only if the last notifyStatus was 0. notifyStatus starts at -1, so
        // the strip stays hidden until a warning message arrives.
        if (mFamilyAdapter.position == 0 || mFamilyAdapter.position == -1) {
            if (notifyStatus == 0) {
                binding.mCom.llWarning.visibility = View.VISIBLE
            } else {
                binding.mCom.llWarning.visibility = View.GONE
            }
        } else {
            binding.mCom.llWarning.visibility = View.GONE
        }
    }

    /**
     * Every listed view shares one listener that dispatches on the view id, so a new clickable
     * view needs both a registration here and a branch there.
     */
    private fun setOnClickListener() {
        binding.mOrganView.mSub.setOnClickListener(onClickListener)
        binding.mChildView.mGuide1.setOnClickListener(onClickListener)
        binding.mChildView.mGuide2.setOnClickListener(onClickListener)
        binding.mChildView.mReport.setOnClickListener(onClickListener)
        binding.mChildView.mRelInterDk.setOnClickListener(onClickListener)
        binding.mChildView.mRelInterBD.setOnClickListener(onClickListener)
        binding.mChildView.mRelInterFamily.setOnClickListener(onClickListener)
        binding.mCom.mCard.setOnClickListener(onClickListener)
        binding.mCom.mWearManager.setOnClickListener(onClickListener)
        binding.mCom.mBtnBind.setOnClickListener(onClickListener)
        binding.mCom.mMsg.setOnClickListener(onClickListener)
        binding.mCom.mMsgLayout.setOnClickListener(onClickListener)
    }

    override fun setLayout() = binding.root

    /*监听事件*/
    private val onClickListener = View.OnClickListener {
        when (it.id) {
            R.id.mMsgLayout,
            R.id.mMsg -> {
                RouteManager.goAct("/com/weltero/health/act/WarningMsgAct")
            }
            //设备绑定对话框
            R.id.mBtnBind -> {
                // Opens the bind prompt whose confirm action is HealthCustomFragDeviceChoice.
                dialogBind.show()
            }
            R.id.mSub -> {
                // Page 0 of HealthMainAct; goPage also sends showIdInfo.
                goPage(0)
            }
            R.id.mGuide_1 -> {//档案
                onEventObject(
                    requireContext(), UmengEventId.HealthProgrammes, "首页"
                )
                RouteManager.goAct("/mine/com/weltero/health/act/MyProgAct")
            }

            R.id.mGuide2 -> {//管家
                // Housekeeper data can only be uploaded for the user's own profile; with a family
                // member selected this shows a toast instead.
                if (showIdInfo.isEmpty()) {
                    if (isBind()) {
                        onEventObject(
                            requireContext(), UmengEventId.HealthAdmin,
                        )
                        // Passes the logged-in user's own id, never showIdInfo; if no user info is
                        // stored, the click does nothing.
                        CommonUtils.getMyUserInfo()?.let {
                            bundle.clear()
                            bundle.putString("fromUserId", it.id.toString())
                            RouteManager.goAct("/health/com/weltero/health/act/HousekeeperAct", bundle)
                        }
                    } else {
                        onEventObject(
                            requireContext(), UmengEventId.HealthAdmin, "未绑定点击"
                        )
                        CommonToastUtils.showToast(R.string.please_bind_device)
                    }
                } else {
                    onEventObject(
                        requireContext(), UmengEventId.HealthAdmin, "关注家人点击"
                    )
                    CommonToastUtils.showToast("不支持上传家人健康信息")
                }

            }
            R.id.mReport -> {
                onEventObject(
                    requireContext(), UmengEventId.HealthReport, "首页"
                )
                bundle.clear()
                // The id may be empty, which the report screen receives for the user's own report.
                bundle.putString("id", showIdInfo)

                RouteManager.goAct("/health/com/weltero/health/act/HealthReportAct", bundle)
            }
            R.id.mRelInterFamily -> {
                onEventObject(
                    requireContext(), UmengEventId.MyFamily, "首页"
                )
                if (isBind()) {
                    RouteManager.goAct("/health/com/weltero/health/act/FamilyAct")
                } else {
                    CommonToastUtils.showToast(R.string.please_bind_device)
                }
            }
            R.id.mRelInterDk -> {
                // Nothing happens if no user info is stored; otherwise the whole user object is
                // passed as a serializable extra.
                CommonUtils.getMyUserInfo()?.let { user ->
                    onEventObject(
                        requireContext(), UmengEventId.HealthDk
                    )
                    bundle.clear()
                    bundle.putSerializable("user", user)
                    RouteManager.goAct("/health/com/weltero/health/act/DkAct", bundle)
                }
            }
            R.id.mRelInterBD -> {
                mViewModel.allData.value?.let {
                    // Worn days of 3 or fewer count as the modelling period: activeWear 3 shows
                    // the toast and returns, and 4 opens the rank list with type 0.
                    if (it.data.adorn.activeWear <= 3) {
                        CommonToastUtils.showToast("尊敬的用户您好，您正处于3天建模期，请坚持佩戴")
                        return@OnClickListener
                    }
                    onEventObject(
                        requireContext(), UmengEventId.HealthRank
                    )
                    bundle.clear()
                    bundle.putInt("status", it.data.adorn.health + 1)
                    bundle.putInt("type", 0)
                    RouteManager.goAct("/health/com/weltero/health/act/RankListAct", bundle)
                }
            }
            //WearManagerAct
            R.id.mWearManager -> {
                // Order of checks: a LightA3 watch opens WearManagerAct; a connected Bluetooth
                // watch opens device settings; a watch with a recorded Bluetooth MAC opens
                // DeviceConnectAct to reconnect; anything else shows the bind prompt.
                if (MMkvHelper.getInt("Watch_Type") == Const.Companion.WatchDevice.LightA3.ordinal) {
                    RouteManager.goAct("/mine/com/weltero/health/act/WearManagerAct")
                } else if (YCBBlueConnectHelper.getBlueStatus(false)) {
                    RouteManager.goAct("/mine/com/weltero/health/act/DeviceSettingAct")
                } else if (blueTooth()) {
                    bundle.clear()
                    bundle.putBoolean("isBind", true)
                    bundle.putString("devMac", CommonUtils.getBlueToothMac())
                    RouteManager.goAct("/com/weltero/health/act/DeviceConnectAct", bundle)
                } else {
                    dialogBind.show()
                }
            }
            R.id.mCard -> {
                // Blocked while the last health state was 0 or -1 (see updateHealthDesc).
                if (!canGoto24Healthresult) {
                    CommonToastUtils.showToast("数据不足或数据建模中，无法查看健康评估")
                    return@OnClickListener
                }
                CommonUtils.getMyUserInfo()?.let {
                    bundle.clear()
                    bundle.putString("id", showIdInfo)
                    // A null or empty openId is sent as an empty string, so the extra is never
                    // null.
                    bundle.putString("openId", if (it.openId.isNullOrEmpty()) "" else it.openId!!)
                    bundle.putSerializable("reportBean", reportBean)
                    RouteManager.goAct(
                        "/health/com/xty/health/act/Health24HourReportAct",
                        bundle
                    )
                }
            }
        }
    }


    /**
     * 根据设备信息动态显示ui
     * @param deviceInfo： 设备绑定信息
     * 如果传入null, 隐藏绑定和连接状态
     */
    fun setDeviceInfo(deviceInfo: DeviceInfoBean?) {
        // Three views are updated: mWatchType (label chosen by blueTooth(), not by deviceInfo),
        // mBindState, and mConnectStatu, which is visible only when the device is bound.
        if (deviceInfo != null) {
            if (blueTooth()) {
                binding.mCom.mWatchType.text = getString(R.string.blue_tooth)
                // setCompoundDrawables draws nothing without bounds, so each icon is given its
                // intrinsic minimum size first; this repeats for every icon below.
                val blueToothIcon = getDrawable(R.mipmap.ic_watch_bluetooth)!!
                blueToothIcon.setBounds(
                    0, 0,
                    blueToothIcon.minimumWidth,
                    blueToothIcon.minimumHeight
                )
                binding.mCom.mWatchType.setCompoundDrawables(blueToothIcon, null, null, null)
            } else {
                binding.mCom.mWatchType.text = getString(R.string.lite_4g)
                val blueToothIcon = getDrawable(R.mipmap.ic_watch_4g)!!
                blueToothIcon.setBounds(
                    0, 0,
                    blueToothIcon.minimumWidth,
                    blueToothIcon.minimumHeight
                )
                binding.mCom.mWatchType.setCompoundDrawables(blueToothIcon, null, null, null)
            }
            binding.mCom.mBindState.visibility = View.VISIBLE
            // A bound device also shows the connection state; an unbound one hides mConnectStatu
            // entirely.
            if (deviceInfo.bindState) {//已绑定
                binding.mCom.mBindState.apply {
                    text = "已绑定"
                    background = null
                    val bindIcon = getDrawable(R.mipmap.ic_bind)!!
                    bindIcon.setBounds(
                        0,
                        0,
                        bindIcon.minimumWidth,
                        bindIcon.minimumHeight
                    )
                    setCompoundDrawables(bindIcon, null, null, null)
                }
                when (deviceInfo.connectState) {
                    YCBBlueConnectHelper.BLEConnectState.DisConnect -> {
                        binding.mCom.mConnectStatu.run {
                            text = "未连接"
                            val unConnectIcon = getDrawable(R.mipmap.ic_not_connect)!!
                            unConnectIcon.setBounds(
                                0,
                                0,
                                unConnectIcon.minimumWidth,
                                unConnectIcon.minimumHeight
                            )
                            setCompoundDrawables(unConnectIcon, null, null, null)
                        }
                    }
                    YCBBlueConnectHelper.BLEConnectState.Connected -> {
                        binding.mCom.mConnectStatu.run {
                            // The callers build the battery text, e.g. 80 becomes "电量80%"; an
                            // empty string leaves only the icon.
                            text = deviceInfo.battery
                            val batteryIcon = getDrawable(R.mipmap.ic_battery)!!
                            batteryIcon.setBounds(
                                0,
                                0,
                                batteryIcon.minimumWidth,
                                batteryIcon.minimumHeight
                            )
                            setCompoundDrawables(batteryIcon, null, null, null)
                        }
                    }
                    YCBBlueConnectHelper.BLEConnectState.Connecting -> {
                        binding.mCom.mConnectStatu.run {
                            text = "连接中..."
                            setCompoundDrawables(null, null, null, null)
                        }
                    }
                    else -> {}
                }
                binding.mCom.mConnectStatu.visibility = View.VISIBLE
            } else {//未绑定
                binding.mCom.mBindState.apply {
                    text = "未绑定"
                    val unbindIcon = getDrawable(R.mipmap.ic_unbind)!!
                    unbindIcon.setBounds(
                        0,
                        0,
                        unbindIcon.minimumWidth,
                        unbindIcon.minimumHeight
                    )
                    setCompoundDrawables(unbindIcon, null, null, null)
                }
                binding.mCom.mConnectStatu.visibility = View.GONE
            }
        } else {
            // Null means a family member's data is shown: the default Bluetooth label is displayed
            // and both state views are hidden.
            binding.mCom.mWatchType.text = getString(R.string.blue_tooth)
            val blueToothIcon = getDrawable(R.mipmap.ic_watch_bluetooth)!!
            blueToothIcon.setBounds(
                0, 0,
                blueToothIcon.minimumWidth,
                blueToothIcon.minimumHeight
            )
            binding.mCom.mWatchType.setCompoundDrawables(blueToothIcon, null, null, null)
            binding.mCom.mBindState.visibility = View.GONE
            binding.mCom.mConnectStatu.visibility = View.GONE
        }
    }


    /**
     * Counts are written only when the total is present; the click listeners are set again on
     * every allData response.
     */
    private fun setBindDeviceInfo(mDeviceTotal: MainBean.DeviceTotal?) {
        if (mDeviceTotal != null) {
            binding.mChildView.tvXueyaNum.text = "已绑定" + mDeviceTotal.sphygmomanometer + "台"
            binding.mChildView.tvXuetangNum.text = "已绑定" + mDeviceTotal.bloodGlucose + "台"
        }
        binding.mChildView.llXueya.setOnClickListener {
            RouteManager.goAct("/health/com/weltero/health/act/XueyaDeviceBindListAct", null)
        }
        binding.mChildView.llXuetang.setOnClickListener {
            RouteManager.goAct("/health/com/weltero/health/act/XuetangDeviceBindListAct", null)
        }
    }


    /*设置刷新状态*/
    private fun refresh() {
        // A pull re-fetches glucose, the 24-hour report and all of request(), and tries a watch
        // upload that the 15-second throttle may skip.
        refresh.setRefresh(binding.mRefresh) {
            getXtInfo(showIdInfo)
            get24HourReportInfo(showIdInfo)
            request()
            uploadWhatchData()
        }
    }

    /**
     * Banners are always requested for the logged-in user, and the other requests for showIdInfo;
     * every result arrives through the observers registered in observer().
     */
    private fun request() {
        mViewModel.getBanners(CommonUtils.getMyUserId())
        mViewModel.getAllInfo(showIdInfo, false)
        mViewModel.getDkInfo(false, showIdInfo)
        mViewModel.getMySetting()
        mViewModel.getMyFamilyList()
        mViewModel.getTips()
        mViewModel.getRank(2)
    }

    /**
     * A connected watch is asked for its battery level and the label is refreshed when it
     * succeeds; a failed read leaves the display unchanged. Without a connection the disconnected
     * state is shown.
     */
    fun getConnectStatus() {
        LogUtils.d("getConnectStatus!")
        if (YCBBlueConnectHelper.getBlueStatus(false)) {
            LogUtils.d("start get DeviceInfo!")
            YCBManager.getDeviceInfo { isSuccess, value ->
                mainScope.launch {
                    if (isSuccess) {
                        setDeviceInfo(
                            DeviceInfoBean(
                                blueTooth(),
                                YCBBlueConnectHelper.BLEConnectState.Connected,
                                "电量$value%"
                            )
                        )
                    }
                }
            }
        } else {
            initBlueToothStatu()
        }
    }

    /*初始化家人适配器*/
    private fun initFamilyAdapter() {
        binding.mCom.mRecycle.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.mCom.mRecycle.adapter = mFamilyAdapter
        mFamilyAdapter.setOnItemClickListener { adapter, _, position ->
            if (position == mFamilyAdapter.data.size - 1) {
                onEventObject(
                    requireContext(), UmengEventId.Family
                )
                RouteManager.goAct("/health/com/weltero/health/act/BindFamilyAct")
            } else {
                (adapter.getItem(position) as FamilyBean).let {
                    // An item with id 0 is treated as the user's own entry and clears showIdInfo;
                    // any other item selects its userJointId.
                    showIdInfo = if (it.id == 0) "" else it.userJointId.toString()
                    binding.mCom.mWearManager.visibility =
                        if (showIdInfo.isEmpty()) View.VISIBLE else View.GONE
                    // Tag "0" marks the user's own avatar, so setUserImage lets its tap open the
                    // profile editor.
                    setUserImage(if (showIdInfo.isEmpty()) "0" else showIdInfo, it.avatarUrl)
                    binding.mCom.mUserName.text = it.fCall
                    // position is updated before the requests below, because the allData and
                    // infoLive handlers compare each response with the item at this position and
                    // drop responses that don't match.
                    mFamilyAdapter.position = position
                    mFamilyAdapter.notifyDataSetChanged()

                    mViewModel.getAllInfo(showIdInfo, true)
                    getXtInfo(showIdInfo) // 获取血糖信息
                    get24HourReportInfo(showIdInfo) // 获取24小时报告
                    mViewModel.getDkInfo(false, showIdInfo)// 获取达标信息

                    // Re-applies the stored notifyStatus, so the warning strip hides when a family
                    // member is selected.
                    updateWarningStatus()
                }
            }
        }

    }

    /**
     * The tag stores whose avatar is shown; the tap handler uses it to block navigation to the
     * profile editor for other users.
     */
    private fun setUserImage(userId: String, headerImage: String?) {
        binding.mCom.mHeaderImage.apply {
            tag = userId
            setImageUser(requireContext(), headerImage)
            setOnClickListener {
                //头像属于其他用户时不跳转
                if (!tag.toString().isNullOrEmpty() && tag.toString() != "0") {
                    if (Const.mainLiveData.value?.user?.id.toString() != userId) {
                        return@setOnClickListener
                    }
                }
                RouteManager.goAct("/mine/com/weltero/health/act/BaseInfoChangeAct", bundle)
            }
        }
    }

    /*page切换*/
    fun goPage(page: Int) {//跳转activity
        if (isBind()) {
            bundle.clear()
            bundle.putInt("page", page)
            bundle.putString("id", showIdInfo)
            RouteManager.goAct("/health/com/weltero/health/act/HealthMainAct", bundle)
        } else {
            CommonToastUtils.showToast(R.string.please_bind_device)
        }
    }

    /*设置官方声明*/
    private fun setTips(datas: List<String>) {
        val mf = SimpleMF<String>(context)
        mf.setData(datas)
        binding.mCom.simpleMarqueeView.setMarqueeFactory(mf)
        binding.mCom.simpleMarqueeView.setDrawable(
            getDrawable(R.mipmap.icon_tips),
            null,
            null,
            null
        )
        if (binding.mCom.simpleMarqueeView.isFlipping) {
            binding.mCom.simpleMarqueeView.stopFlipping()
        }
        binding.mCom.simpleMarqueeView.startFlipping()
    }

    //更新未读消息数量
    private fun updateBadgeNum(num: Int) {
        if (num > 0) {
            binding.mCom.mBadge.run {
                text = if (num > 99) {
                    "99+"
                } else {
                    "" + num
                }
                // Runs after layout so that the badge height is known; the width is at least the
                // height, keeping short counts round.
                post {
                    val lp = layoutParams
                    val str = binding.mCom.mBadge.text.toString()

                    // Half the height as the corner radius gives a pill or circle shape.
                    binding.mCom.mBadgeCard.radius = binding.mCom.mBadge.height / 2f
                    // Example: with height 40 px, "5" measures under 40 so the width becomes 40;
                    // "99+" measuring 50 becomes 70 (measured width plus 20).
                    if (height >= binding.mCom.mBadge.paint.measureText(str)) {
                        lp.width = height
                    } else {
                        lp.width = binding.mCom.mBadge.paint.measureText(str).toInt() + 20
                    }
                    layoutParams = lp
                }
            }
            binding.mCom.mBadgeCard.visibility = View.VISIBLE
        } else {
            binding.mCom.mBadgeCard.visibility = View.GONE
        }
    }

    /**
     * Warning messages are fetched again each time the screen returns to the foreground, so the
     * badge and strip stay current.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.getWarningMsg()
    }

    override fun observer() {
        //预警消息
        mViewModel.warningMsgLive.observe(this) {
            updateBadgeNum(it.data.noReadNum)
            val msgData = it.data.systemMessage
            if (msgData != null && msgData.isNotEmpty()) {
                updateWarningInfo(msgData[0])
            } else {
                updateWarningInfo(null)
            }
        }
        //health-banner
        mViewModel.bannerLive.observe(this) {
            if (it == null) {
                return@observe
            }
            mBannerAdapter.setDatas(it.data)
            mBannerAdapter.notifyDataSetChanged()
        }
        //get手表全部信息
        mViewModel.allDataInfo.observe(this) {
            // The map comes from getAllData. Each record's Long values are divided by 1000, e.g.
            // 120000 becomes 120, before the keys are renamed and the records are uploaded as one
            // batch.
            if (it != null && it["data"] != null && it["data"] is ArrayList<*>) {
                LogUtils.d("手表数据：全部信息开始上传...")
                val dataHashMap = it["data"] as ArrayList<HashMap<String, *>>
                val multipleData = JSONArray()
                for (data in dataHashMap) {
                    val item = JSONObject()
                    data.forEach { (key, value) ->
                        val newValue = if (value is Long) {
                            value / 1000
                        } else {
                            value
                        }
                        // Both pressure keys read SBPValue and DBPValue as Int, so a record that
                        // has one without the other makes the cast throw.
                        when (key) {
                            "OOValue" -> item.put("ooValue", newValue)
                            "SBPValue" -> item.put(
                                "dbpValue",
                                max(data["SBPValue"] as Int, data["DBPValue"] as Int)
                            )
                            "DBPValue" -> item.put(
                                "sbpValue",
                                min(data["SBPValue"] as Int, data["DBPValue"] as Int)
                            )
                            else -> item.put(key, newValue)
                        }
                    }
                    // Records without startTime are dropped, as are those whose startTime (already
                    // divided by 1000) is negative or later than the current time in seconds.
                    if (item.has("startTime")) {
                        val startTime = item.get("startTime").toString().toLong()
                        if (startTime >= 0 && startTime <= System.currentTimeMillis() / 1000) {
                            multipleData.put(item)
                        }
                    }
                }
                LogUtils.d("手表数据：array Length:" + multipleData.length())
                // If every record was filtered out nothing is uploaded, and the glucose and report
                // refresh in the else branch does not run either.
                if (multipleData.length() > 0) {
                    mViewModel.uploadAllInfo(multipleData)
                }
            } else {
                // With no watch data, glucose and the 24-hour report are still fetched, so the
                // screen is not left waiting for an upload.
                LogUtils.d("手表数据：暂时无数据...")
                getXtInfo(showIdInfo)
                get24HourReportInfo(showIdInfo)
            }
        }
        //批量数据上传返回结果
        mViewModel.uploadMultiple.observe(this) {
            CommonToastUtils.showSucceedToast(R.string.upload_data_success)
            LogUtils.d("all data upload success ")
            get24HourReportInfo(showIdInfo)
            getXtInfo(showIdInfo)
            YCBManager.deleteHistory(1348)
            mainScope.launch {
                mViewModel.getAllInfo(showIdInfo, false)
            }
        }
        //总睡眠返回
        mViewModel.uploadSleep.observe(this) {
            LogUtils.d("sleep upload success ")
            // After a successful upload, the sleep history type is deleted on the watch.
            YCBManager.deleteHistory(1345)
        }
        //步数返回
        mViewModel.uploadStep.observe(this) {
            LogUtils.d("step upload success ")
            // The step upload changes the 达标 figures, so they are requested again.
            mViewModel.getDkInfo(false, showIdInfo)
        }
        //tips
        mViewModel.tipsLive.observe(this) {
            LogUtils.d("TipsData:${it.data.size}")
            val tips: MutableList<String> = mutableListOf()
            it.data.forEach { t ->
                tips.add("${t.title}${t.content}")
            }
            setTips(tips)
        }
        //达标信息
        mViewModel.dkInfo.observe(this) { dk ->
            mHealthAdapter.dkBean = dk.data
            mHealthAdapter.notifyDataSetChanged()
        }
        //bd
        mViewModel.rankLive.observe(this) { rank ->
            val rankContent = getString(
                R.string.rank_num,
                if (rank.data.userRank == 0) {
                    "-"
                } else {
                    rank.data.userRank.toString()
                }
            )
            // The span covers the rank digits, assuming one character follows the number in
            // rank_num. Example: rank 12 in a string of length L spans L-3 to L-1. Rank 0 shows
            // "-", and "0" also has length 1, so the indices still match.
            binding.mChildView.tvBdContent.text = setStrSpan(rankContent,
                15,
                getColor(R.color.col_0098), 1,
                rankContent.length - 1 - rank.data.userRank.toString().length,
                rankContent.length - 1
            )
        }
        //用户信息
        mViewModel.settingLive.observe(this) { setting ->
            if (setting.data == null) {
                return@observe
            }
            // The JPush alias is set only in release builds, keyed by the user id; the id must fit
            // in an Int.
            if (BuildConfig.isRelease) {
                JPushInterface.setAlias(
                    requireContext(),
                    setting.data.user.id.toInt(),
                    "user_release_${setting.data.user.id}"
                )
            }
            // Other code reads the current user from Const.mainLiveData, including the avatar tap
            // check in setUserImage.
            Const.mainLiveData.value = setting.data
            mViewModel.getWelcomeInfo(setting.data.user.id)
            mViewModel.getWarningMsg()
            // Starts the ten-minute upload loop and, depending on the watch model, fetches glucose
            // and the 24-hour report straight away.
            requestByDeviceModel()//根据手表类型请求血糖和24小时健康报告

            // Keeps the "我" entry's avatar in step with the user's; skipped if the family list has
            // not arrived yet.
            if (mFamilyAdapter.data.size > 0) {
                mFamilyAdapter.data[0]
                    .avatarUrl = if (setting.data.user.avatarUrl.isNullOrEmpty()) "" else setting.data.user.avatarUrl
            }
            setUserImage(setting.data.user.id, setting.data.user.avatarUrl)
            // No bound watch: the bind button is shown, the device is displayed as unbound, and
            // the bind prompt opens unless the host MainNewActivity already shows a dialog; the
            // cast requires that host.
            if (setting.data.user.bluetooth.isNullOrEmpty()) {
                binding.mCom.mLayoutResult.visibility = View.GONE
                binding.mCom.mBtnBind.visibility = View.VISIBLE
                setDeviceInfo(DeviceInfoBean(false))
                if (!(activity as MainNewActivity).isDialogShow) {
                    dialogBind.show()
                }
            } else {
                binding.mCom.mLayoutResult.visibility = View.VISIBLE
                binding.mCom.mBtnBind.visibility = View.GONE
                //签约信息
                if (!setting.data.user.esignatureDate.isNullOrEmpty()) {
                    // A signature date earlier than the fixed cutoff opens the re-sign dialog.
                    val tempTime = RxTimeTool.string2Milliseconds("2022-07-01 21:00:00")
                    if (RxTimeTool.string2Milliseconds(setting.data.user.esignatureDate) < tempTime) {
                        signDialog.show()
                    }
                }
                //打开蓝牙连接
                MyRetrofit.get().BLUETOOTH_MAC = setting.data.user.bluetooth
                if (CommonUtils.isBlueTooth(
                        MMkvHelper.getInt(
                            "Watch_Type"
                        )
                    )
                ) {
                    // For Bluetooth watches the battery poll starts first. A MAC that differs from
                    // the stored "Blue_Tooth" disconnects instead of connecting. The stored value
                    // is replaced below, so the next settingLive emission finds a match and
                    // connects.
                    startGetDeviceInfoLive()
                    if (setting.data.user.bluetooth != MMkvHelper.getString("Blue_Tooth")) {
                        YCBBlueConnectHelper.disconnect()//先断开
                        YCBBlueConnectHelper.cancelTimer()
                    } else {
                        LogUtils.d("startConnect::" + setting.data.user.bluetooth)
                        mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.Connecting)
                        connect(setting.data.user.bluetooth)
                    }
                }
            }
            // A LightA3 watch is always displayed as connected, with the last battery value kept
            // in Const.battery.
            if (Const.Companion.WatchDevice.LightA3.ordinal == Const.watchType) {
                setDeviceInfo(
                    DeviceInfoBean(
                        true,
                        YCBBlueConnectHelper.BLEConnectState.Connected,
                        if (Const.battery.isNullOrEmpty()) {
                            ""
                        } else {
                            "电量" + Const.battery + "%"
                        }
                    )
                )
            }
            MMkvHelper.put("Blue_Tooth", setting.data.user.bluetooth)
            // Its response starts MqTTService in the mqtt handler, which reads settingLive; so
            // this call must come after settingLive has a value.
            mViewModel.getMqttInfo()//请求mqtt 数据
        }
        //血糖数据
        mViewModel.xtInfo.observe(this) {
            updateBloodSugarInfo(it.data)
        }
        //更新家庭界面
        mViewModel.allData.observe(this) { all ->
            if (all.data == null) {
                LogUtils.e("没得数据，不做任何处理！")
                return@observe
            }
            if (mFamilyAdapter.position != -1 &&
                mFamilyAdapter.getItem(mFamilyAdapter.position).userJointId != all.data.user!!.id.toInt()
            ) {
                if (mFamilyAdapter.position == 0 && all.data.user?.id.toString() == CommonUtils.getMyUserId()) {
                    //第一项为自己，数据属于当前登录用户，继续处理
                } else {
                    LogUtils.e("当前用户与请求用户信息不一致，不作处理！")
                    return@observe
                }
            }
            // The interaction panels are shown only for the user's own data; a family member's
            // data is published through Const.otherLiveData instead.
            if (showIdInfo.isEmpty()) {
                binding.mChildView.mInter.visibility = View.VISIBLE
                binding.mChildView.mRecyclemInter.visibility = View.VISIBLE
            } else {
                binding.mChildView.mInter.visibility = View.GONE
                binding.mChildView.mRecyclemInter.visibility = View.GONE
                Const.otherLiveData.value = all.data
            }
            setWeatherInfo(all.data.weather)
            // Battery and watch type are stored globally and in MMkv "Watch_Type", which
            // blueTooth(), connect() and the grid's index-7 branch read later.
            Const.battery = all.data.power
            Const.watchType = all.data.watchType
            MMkvHelper.put("Watch_Type", all.data.watchType)
            if (Const.Companion.WatchDevice.LightA3.ordinal == all.data.watchType) {
                setDeviceInfo(
                    DeviceInfoBean(
                        true,
                        YCBBlueConnectHelper.BLEConnectState.Connected,
                        if (Const.battery.isNullOrEmpty()) {
                            ""
                        } else {
                            "电量" + Const.battery + "%"
                        }
                    )
                )
            } else if (showIdInfo.isEmpty()) {//自己的数据
                val bluetooth =
                    MMkvHelper.getString("Blue_Tooth")
                // On the user's own screen, a stored MAC with no connection starts connecting; an
                // existing connection only refreshes the battery.
                if (!bluetooth.isNullOrEmpty() &&
                    YCBBlueConnectHelper.getBleNowStatus() == YCBBlueConnectHelper.BLEConnectState.DisConnect
                ) {
                    LogUtils.d("startConnect::$bluetooth")
                    mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.Connecting)
                    connect(bluetooth)
                } else if (YCBBlueConnectHelper.getBleNowStatus() == YCBBlueConnectHelper.BLEConnectState.Connected) {
                    getConnectStatus()
                }
            } else {//家人的数据
                setDeviceInfo(null)
            }
            mHealthAdapter.mainBean = all.data
            mHealthAdapter.notifyDataSetChanged()

            // Shows worn count, active wear days and dormancy through the wear_info format.
            binding.mCom.mWearInfo.text =
                getString(
                    R.string.wear_info, all.data.adorn?.wearCount?.toString(),
                    all.data.adorn?.activeWear?.toString(),
                    all.data.adorn.dormancy.toString()
                )
            setBindDeviceInfo(all.data.deviceTotal)
        }

        //mqtt返回
        mViewModel.mqtt.observe(this) {
            it.data.appUserId = mViewModel.settingLive.value!!.data.user.id.toString()
            requireActivity().intent.putExtra("bean", it.data)
            requireActivity().intent.setClass(requireContext(), MqTTService::class.java)
            requireActivity().startService(requireActivity().intent)
        }
        //家人列表返回
        mViewModel.familyLive.observe(this) { family ->
            (family.data as MutableList<FamilyBean>).add(0, FamilyBean().apply { fCall = "我" })

            var pos = 0
            //如果当前用户发生过切换，则需要保持当前用户不变
            if (showIdInfo.isNotEmpty()) {
                family.data.forEachIndexed { i, t -> if (showIdInfo == t.userJointId.toString()) pos = i }
                if (pos == 0) showIdInfo = ""
            }
            // Size minus one is the number of real members, since "我" is already in the list and
            // "家人" is not yet added.
            val familyContent = getString(R.string.family_num, "" + (family.data.size - 1))
            // The span covers the count digits, assuming three characters follow them in
            // family_num; e.g. 3 members in a string of length L spans L-4 to L-3.
            binding.mChildView.tvFamilyContent.text = setStrSpan(familyContent,
                15,
                getColor(R.color.col_0098), 1,
                familyContent.length - 3 - (family.data.size - 1).toString().length,
                familyContent.length - 3
            )
            (family.data as MutableList<FamilyBean>).add(FamilyBean().apply { fCall = "家人" })
            mFamilyAdapter.run {
                position = pos
                setNewInstance(family.data as MutableList<FamilyBean>)
            }
        }
        //每整10分钟运行该请求
        tenLive.observe(this) {
            LogUtils.d("整十分钟定时任务开启：${RxTimeTool.getCurTimeString()}")
            // The next delay is scheduled before uploading, so the loop continues even if the
            // upload is throttled.
            getNowTime()//每次运用前先重新获取一下当前时间

            uploadWhatchData()//上传手表数据
        }

        //获取设备信息
        getDeviceInfoLive.observe(this) {
            LogUtils.d("定时更新一次蓝牙设备信息：${RxTimeTool.getCurTimeString()}")
            // Restarted before the guard checks, so polling continues even while the watch is
            // unavailable or a family member is selected.
            startGetDeviceInfoLive()

            if (!MMkvHelper.contains("Watch_Type")) {
                LogUtils.d("没有获取到手表型号")
                return@observe
            }
            if (!CommonUtils.isBlueTooth(
                    MMkvHelper.getInt(
                        "Watch_Type"
                    )
                )
            ) {
                LogUtils.d("不是蓝牙设备！")
                return@observe
            }

            if (!YCBBlueConnectHelper.getBlueStatus(false)) {
                LogUtils.d("蓝牙设备未连接！")
                return@observe
            }

            // Battery reads are shown only on the user's own screen.
            if (showIdInfo.isNotEmpty() && showIdInfo != CommonUtils.getMyUserId()) {
                LogUtils.d("当前用户与showIdInfo不匹配！")
                return@observe
            }
            LogUtils.d("定时获取一次 DeviceInfo!")
            YCBManager.getDeviceInfo { isSuccess, value ->
                mainScope.launch {
                    if (isSuccess) {
                        setDeviceInfo(
                            DeviceInfoBean(
                                blueTooth(),
                                YCBBlueConnectHelper.BLEConnectState.Connected,
                                "电量$value%"
                            )
                        )
                    }
                }
            }
        }

        //健康信息返回
        mViewModel.infoLive.observe(this) {
            // Null payloads and payloads without health data are ignored and leave the previous
            // report in place.
            if (it.data == null) {
                LogUtils.e("返回数据为空！")
                return@observe
            }
            if (it.data.healthy == null) {
                LogUtils.e("健康信息数据为空！")
                return@observe
            }
            // Same selection check as in the allData handler: data must belong to the selected
            // member, or to the logged-in user when position is 0.
            if (mFamilyAdapter.position != -1) {
                if (it.data.user != null &&
                    mFamilyAdapter.getItem(mFamilyAdapter.position).userJointId == it.data.user!!.id
                ) {//一致，不作处理
                } else {
                    if (mFamilyAdapter.position == 0 && String.format("%s", it.data.user?.id) == CommonUtils.getMyUserId()) {
                        //第一项为自己，数据属于当前登录用户，直接刷新！
                    } else {
                        LogUtils.e("当前用户与请求用户信息不一致，不作处理！")
                        return@observe
                    }
                }
            }
            reportBean = it.data
            val healthState = it.data.healthy.result
            updateHealthDesc(healthState)
            // Health states are shifted by one for indexing, e.g. -1 uses healthIcon[0] and 2 uses
            // healthIcon[3].
            binding.mCom.mHealthStatus.setImageResource(UserInfoDefin.healthIcon[healthState + 1])
            updateStarInfo(
                healthState,
                if (it.data.star.isNullOrEmpty()) 0 else Integer.parseInt(it.data.star)
            )
        }
    }

    /**
     * Last notifyStatus from updateWarningInfo; -1 until the first message, and 0 means the
     * warning strip may be shown.
     */
    var notifyStatus: Int? = -1

    /**
     * Stores the message's notifyStatus so that updateWarningStatus can apply it again when the
     * family selection changes.
     */
    private fun updateWarningInfo(sysMsg: MessageBean.SysMsg?) {
        if (sysMsg == null) {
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
        // Selected state lets a marquee-ellipsized TextView scroll long warning text.
        binding.mCom.tvWarning.isSelected = true
        binding.mCom.tvWarning.text = sysMsg.notifyContent
    }

    //根据手表型号请求数据
    private fun requestByDeviceModel() {
        if (Const.Companion.WatchDevice.LightA3.ordinal == MMkvHelper.getInt("Watch_Type")) {
            getXtInfo(showIdInfo, false)
            get24HourReportInfo(showIdInfo)
        } else {
            if (!YCBBlueConnectHelper.isBlueExits()) {
                LogUtils.d("未发现蓝牙设备...")
                getXtInfo(showIdInfo)
                get24HourReportInfo(showIdInfo)
            }
            if (tenJob == null) {
                getNowTime()
            } else {
                tenJob?.cancel()
                getNowTime()
            }
        }
    }

    /**
     * During the first three worn days the remaining modelling days are shown instead, e.g.
     * wearCount 1 shows 3. Otherwise five image spans follow the label, filled for each i up to
     * star.
     */
    private fun updateStarInfo(healthState: Int, star: Int) {
        mViewModel.allData.value?.let {
            if (it.data.adorn.wearCount <= 3) {
                binding.mCom.mDescInfo.text =
                    getString(R.string.model_day, "${4 - it.data.adorn.wearCount}")
                return
            }
        }
        binding.mCom.mDescInfo.run {
            text = ""
            append(getString(R.string.health_star_mark))
            val starImage =
                UserInfoDefin.getStarImage(context, healthState)
            // Icons are drawn at 1/1.4 of their intrinsic size, e.g. 56 px becomes 40 px.
            starImage.setBounds(
                0, 0, ((starImage.minimumWidth / 1.4).toInt()),
                (starImage.minimumHeight / 1.4).toInt()
            )

            val gArray = context.getDrawable(R.mipmap.icon_insufficient)?.apply {
                setBounds(
                    0, 0, ((minimumWidth / 1.4).toInt()),
                    (minimumHeight / 1.4).toInt()
                )
            }
            for (i in 1..5) {
                // Each placeholder "custom$i" is covered by an image span, so only the star or
                // empty icon is seen.
                append(SpannableString("custom$i").apply {
                    setSpan(
                        (if (star >= i) starImage else gArray)?.let { CenterImageSpan(it) },
                        0, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                })
                append(" ")
            }
        }
    }

    //更新血糖信息
    private fun updateBloodSugarInfo(xtInfo: XTangInfoBean?) {
        // Null info leaves the adapter's previous glucose data in place.
        if (xtInfo == null) {
            LogUtils.e("血糖模块信息没有，出错了~")
            return
        }
        xtInfo.errorMsg?.let {
            if (it.isNotEmpty()) {
                // A non-empty error message is shown as a toast, but the info is still passed to
                // the adapter.
                CommonToastUtils.showToast(xtInfo.errorMsg!!)
            }
        }
        mHealthAdapter.xtangInfo = xtInfo
        mHealthAdapter.notifyDataSetChanged()
    }

    private fun updateHealthDesc(healthState: Int) {
        // States 0 and -1 block the 24-hour report; any other state allows it.
        canGoto24Healthresult = !(healthState == 0 || healthState == -1)
        binding.mCom.mDesc.run {
            // The index is shifted by one as in the icon lookup, so the text and colour arrays
            // must cover health states from -1 upward.
            var index = healthState + 1
            text = UserInfoDefin.getHealthArray(requireContext())[index]
            setTextColor(ContextCompat.getColor(requireContext(), UserInfoDefin.healthCol[index]))
        }
    }

    private fun setWeatherInfo(weather: MainBean.Weather?) {
    }

    private val dialogBind by lazy {
        DialogTip(requireContext(), "需绑定示例健康手表，才能查看", "去绑定", confirm = HealthCustomFragDeviceChoice)
    }

    /**
     * Same order as pageNames and the grid; -1 marks the step entry, which opens the rank list
     * instead of HealthMainAct.
     */
    private val pageIndexs = arrayOf(0, 1, 2, 3, -1, 4, 5, 6, 7)

    private val pageNames = arrayOf("心率", "血氧", "呼吸率", "体温", "步数", "睡眠", "血压", "血糖", "心电|血脂")

    private val onPageChangeListener = object : OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int,
        ) = Unit

        override fun onPageScrollStateChanged(state: Int) = Unit

        // On a video page the carousel stops when playback is prepared and starts again when
        // playback completes automatically.
        override fun onPageSelected(position: Int) {
            val viewHolder = binding.mBanner.adapter.getViewHolder()
            if (viewHolder is VideoHolder) {
                viewHolder.player.setVideoAllCallBack(object : GSYSampleCallBack() {
                    //视频播放时暂停轮播，播放结束后继续
                    override fun onPrepared(url: String?, vararg objects: Any?) {
                        binding.mBanner.stop()
                    }

                    override fun onAutoComplete(url: String?, vararg objects: Any?) {
                        binding.mBanner.start()
                    }
                })
            }
        }
    }

    /*变更某区域的背景颜色*/
    private fun changeBg(view: View, colId: Int) {
        (view.background as GradientDrawable).run {
            setColor(ContextCompat.getColor(requireContext(), colId))
            mutate()
        }
    }


    //开启定位服务，提供GPS权限
    private val reqGpsPermissionDialog by lazy {
        NoticeSettingDialog(
            requireContext(),
            "请打开GPS权限",
            { },
            { startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1001) }
        )
    }

    private fun requestGPSPermission() {
        reqGpsPermissionDialog.show()
    }

    /**
     * True only when the stored watch type is Bluetooth and a MAC is recorded.
     */
    private fun blueTooth(): Boolean {//是否为已记录mac的蓝牙手表
        return CommonUtils.isBlueTooth(
            MMkvHelper.getInt(
                "Watch_Type"
            )
        ) && !CommonUtils.getBlueToothMac().isNullOrEmpty()
    }

    /**
     * 通过标识找到对应的蓝牙设备
     */
    private fun connect(mac: String?) {
        if (!CommonUtils.isBlueTooth(
                MMkvHelper.getInt(
                    "Watch_Type"
                )
            )
        ) {
            return
        }
        if (mac.isNullOrEmpty()) {
            initBlueToothStatu()
            return
        }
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
        //已有蓝牙权限，检查GPS
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!isGpsOpen(requireContext())) {
                CommonToastUtils.showToast("请打开GPS权限！")
                requestGPSPermission()
                return
            }
        }
        // The connection step runs on the IO dispatcher.
        mainScope.launch(Dispatchers.IO) {
            HealthCustomFragConnect(mac, this@HealthCustomFrag)()
        }
    }

    /**
     * Can be called from any thread: the work is moved to Main, and exceptions from the view
     * updates are caught and printed.
     */
    fun mainUIUpdate(connectState: YCBBlueConnectHelper.BLEConnectState) {
        mainScope.launch(Dispatchers.Main) {
            try {
                when (connectState) {
                    YCBBlueConnectHelper.BLEConnectState.Connected -> {
                        setDeviceInfo(
                            DeviceInfoBean(
                                blueTooth(),
                                YCBBlueConnectHelper.BLEConnectState.Connected
                            )
                        )
                        // After showing the connected state, the battery is read so that the label
                        // gains its percentage.
                        getConnectStatus()
                    }
                    YCBBlueConnectHelper.BLEConnectState.Connecting -> {
                        setDeviceInfo(
                            DeviceInfoBean(
                                blueTooth(),
                                YCBBlueConnectHelper.BLEConnectState.Connecting
                            )
                        )
                    }
                    YCBBlueConnectHelper.BLEConnectState.DisConnect -> {
                        initBlueToothStatu()
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    //显示设备未连接状态
    fun initBlueToothStatu() {
        setDeviceInfo(
            DeviceInfoBean(
                blueTooth(),
                YCBBlueConnectHelper.BLEConnectState.DisConnect
            )
        )
    }

    /**
     * ThreadMode.MAIN delivers events on the main thread, so these handlers can update views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun workManagerSuccess(event: WorkManagerEvent) {
        LogUtils.d("work is ok")
        mViewModel.getAllInfo(showIdInfo, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: MyInfoEvent) {
        // A profile change dismisses a pending bind prompt before everything is requested again.
        if (dialogBind.isShowing) {
            dialogBind.dismiss()
        }
        request()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun blueToothStatus(event: BlueToothConnectEvent) {
        LogUtils.d("blueToothStatus change!!")
        // Reconnects with the stored MAC; nothing happens when none is recorded.
        CommonUtils.getBlueToothMac()?.let { connect(it) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun familyChange(event: FamilyEvent) {
        mViewModel.getMyFamilyList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun againSignEvent(event: AgainSignEvent) {
        signDialog.dismiss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun health24HourStatusUpdate(event: Health24HourStatusEvent) {
        // A status of -2 is ignored and leaves the current description.
        if (-2 != event.healthStatus) {
            updateHealthDesc(event.healthStatus)
        }
    }

    //血糖打开成功，显示当前状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun xtOpenSuccess(event: XTangOpenEvent) {
        var minutue =
            RxTimeTool.getCurrentDateTime("mm").toInt() // 当前分钟
        // The minute is rounded down to a multiple of ten and zero-padded, e.g. 47 gives "…HH:40"
        // and 5 gives "…HH:00".
        minutue = minutue / 10 * 10
        val strMinutue = String.format("%02d", minutue)
        val startTime =
            RxTimeTool.getCurrentDateTime("yyyy-MM-dd HH") + ":" + strMinutue
        updateBloodsugarStatus(event.model, startTime)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun xtDataUpdate(event: XTangUpdateEvent) {
        LogUtils.d("xtDataUpdate!!!")
        updateBloodSugarInfo(event.info)
    }

    override fun onDestroy() {
        super.onDestroy()
        tenJob?.cancel()
    }

    private fun updateBloodsugarStatus(model: Int, startTime: String?) {
        // Does nothing to the data if no glucose info has loaded yet, but the adapter is still
        // refreshed.
        mHealthAdapter.xtangInfo?.apply {
            this.model = model
            this.time = startTime ?: ""
        }
        mHealthAdapter.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 1001 (the GPS settings screen) is acted on; below API 23 it returns, and if
        // GPS is now on the watch reconnects.
        if (resultCode == Activity.RESULT_OK || requestCode == 1001) {
            if (requestCode == 1001) {
                if (Build.VERSION.SDK_INT < 23) return
                if (isGpsOpen(requireContext())) {
                    LogUtils.d("GPS Is Open!")
                    mainScope.launch {
                        CommonUtils.getBlueToothMac()?.let { connect(it) }
                    }
                }
            }
        }
    }

    /**
     * Hands the SDK result to allDataInfo on mainScope, whose observer converts and uploads it.
     */
    private fun getAllData() {
        YCBManager.getAllData { map ->
            LogUtils.d("getAll Info!")
            mainScope.launch {
                mViewModel.allDataInfo.value = map
            }
        }
    }

    //限制15秒内只上传一次
    private fun refreshTime() {
        if (isRefresh) {
            isRefresh = false
            mainScope.launch {
                delay(15000)
                isRefresh = true
            }
        }
    }

    private fun getStep() {
        YCBManager.getHistoryInfo(1282) { list ->
            mainScope.launch {
                // An empty history list uploads nothing.
                if (list.isNotEmpty()) {
                    HealthCustomFragStepUpload(list as ArrayList<Any>, this@HealthCustomFrag)()
                }
            }
        }
    }

    /**
     * Called by pull-to-refresh and the ten-minute loop; starts the step, sleep and all-data
     * reads, each of which uploads in its own callback.
     */
    fun uploadWhatchData() {
        LogUtils.d("手表数据是否上传：$isRefresh")
        if (isRefresh) {
            LogUtils.d("手表数据开始上传...")
            refreshTime()
            getStep()
            getSleepNew()
            getAllData()
        }
    }

    private fun getXtInfo(userId: String, isShowLoading: Boolean = false) {
        mViewModel.getXtInfo(userId, isShowLoading)
    }

    private fun get24HourReportInfo(userId: String, isShowLoading: Boolean = false) {
        mViewModel.get24HourReportInfo(userId, isShowLoading)
    }

    private fun getSleepNew() {
        YCBManager.getHistoryInfo(1284) { list ->
            LogUtils.d("getSleep Info!")
            mainScope.launch {
                // Only a non-empty converted array is uploaded.
                val sleepArray = sleepOriganData(list as ArrayList<Any>)
                if (sleepArray.length() > 0) {
                    mViewModel.uploadSleep(sleepArray)
                }
            }
        }
    }

    /**
     * Each record must be a HashMap with Long times and Int totals; a record with a wrong type
     * throws, is caught and skipped whole, and the remaining records are still returned.
     */
    fun sleepOriganData(sleepData: ArrayList<Any>): JSONArray {
        val arrayMap = JSONArray()

        sleepData.forEach {
            try {
                val sleepType = JSONObject()
                val sleepDataX = it as HashMap<String, Any>
                sleepType.put("startTime", sleepDataX["startTime"] as Long)
                sleepType.put("endTime", sleepDataX["endTime"] as Long)
                sleepType.put("lightSleepTotal", sleepDataX["lightSleepTotal"] as Int)
                sleepType.put("deepSleepTotal", sleepDataX["deepSleepTotal"] as Int)
                val sleepTypes = JSONArray()
                (sleepDataX["sleepData"] as ArrayList<HashMap<String, Any>>).forEach { st ->
                    val sleepDetail = JSONObject()
                    sleepDetail.put("sleepStartTime", st["sleepStartTime"] as Long)
                    sleepDetail.put("sleepLen", st["sleepLen"] as Int)
                    sleepDetail.put("sleepType", st["sleepType"] as Int)
                    sleepTypes.put(sleepDetail)
                }
                sleepType.put("sleepData", sleepTypes)
                arrayMap.put(sleepType)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return arrayMap
    }


    //计算到下一个整十分钟后1分钟的时长，并开启定时
    private fun getNowTime() {
        var minutue =
            SimpleDateFormat("mm").let { RxTimeTool.getCurTimeString(it).toInt() }
        minutue = minutue / 10
        startTenLive(
            RxTimeTool.string2Milliseconds(
                RxTimeTool.getCurTimeString(
                    SimpleDateFormat(
                        "yyyy-MM-dd HH"
                    )
                ) + ":" + minutue * 10 + ":00"
            ) + 660000 - System.currentTimeMillis()
        )
    }

    /**
     * Holds the single pending battery poll; startGetDeviceInfoLive cancels the old one before
     * starting a new one.
     */
    var getDeviceInfoJob: Job? = null
    private fun startGetDeviceInfoLive() {
        getDeviceInfoJob?.cancel()
        getDeviceInfoJob = mainScope.launch(Dispatchers.IO) {
            delay(15000)
            LogUtils.d("休眠结束：${RxTimeTool.getCurTimeString()}")
            // postValue is used because this runs on the IO dispatcher.
            getDeviceInfoLive.postValue("")
        }
    }

    /*开启一个协程，休眠time后通知tenLive*/
    private fun startTenLive(time: Long) {
        LogUtils.d("休眠开始时间：${RxTimeTool.getCurTimeString()}")
        LogUtils.d("休眠时长：${time}")
        // Cancelling the job makes delay throw CancellationException, which the empty catch ends
        // quietly.
        tenJob = mainScope.launch(Dispatchers.IO) {
            try {
                delay(time)
                LogUtils.d("开启上传：${RxTimeTool.getCurTimeString()}")

                tenLive.postValue("")
            } catch (e: Exception) {
            }
        }
    }

    private fun isBind(): Boolean {
        return true
    }


    /**
     * Values above 9999999999 are returned unchanged; smaller ones are multiplied by 1000, e.g. 5
     * becomes 5000.
     */
    private fun formatTime(time: Long): Long {
        if (time > 9999999999) {
            return time
        }
        return time * 1000
    }
}
