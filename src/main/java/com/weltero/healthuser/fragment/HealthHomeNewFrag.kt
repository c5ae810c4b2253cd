/*
 * Drives the health home screen. It shows the selected person's watch and device status, banners,
 * menu entries, warnings and renewal notice, and routes each tap to another screen through
 * RouteManager, with arguments packed into the shared bundle. The person shown is held in
 * showIdInfo: empty means the logged-in user, otherwise it holds a family member's userJointId,
 * and most requests and bundle ids are derived from it. request() starts the HealthVm loads, and
 * their results come back through the LiveData observers set in observer(), whose handle methods
 * fill adapters, dialogs and the watch card. EventBus subscribers trigger partial reloads, and a
 * stored user_id of 0 means nobody is logged in.
 */
package com.weltero.healthuser.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.tamsiree.rxkit.RxTimeTool
import com.tbruyelle.rxpermissions2.RxPermissions
import com.weltero.base.dialog.DialogTip
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.base.utils.DeviceBluetoothManager
import com.weltero.base.utils.RequestPermissionNeedUtils
import com.weltero.base.utils.UserInfoDefin
import com.weltero.base.weight.TipDialog
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.common.TimeUtils
import com.weltero.common.UmengEventId
import com.weltero.common.WxUtils
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.HuaWeiBluetoothManager
import com.weltero.common.bracelet.J22BluetoothManager
import com.weltero.common.bracelet.U66BluetoothManager
import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.common.bracelet.ble.BleManager
import com.weltero.common.bracelet.checkBlueConnectPermission
import com.weltero.common.bracelet.checkLocationPermission
import com.weltero.common.event.AgainSignEvent
import com.weltero.common.event.ContinuousGlucoseMonitorEvent
import com.weltero.common.event.DeleteEvent
import com.weltero.common.event.FamilyEvent
import com.weltero.common.event.HealthTestEvent
import com.weltero.common.event.MqttReceive
import com.weltero.common.event.MyInfoEvent
import com.weltero.common.onEventObject
import com.weltero.common.setImageUser
import com.weltero.common.util.BlueUtil
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.health.act.binddevice.BaseDeviceBindListAct
import com.weltero.health.act.binddevice.DynamicGlucometerUnauthorizedAct
import com.weltero.health.act.datamanage.DataManageTypeAct
import com.weltero.healthuser.R
import com.weltero.healthuser.act.LoginAct
import com.weltero.healthuser.act.MainNewActivity
import com.weltero.healthuser.adapter.BannerCustomAdapter
import com.weltero.healthuser.adapter.FamilyAdapter
import com.weltero.healthuser.adapter.HealthDiagnoseListAdapter
import com.weltero.healthuser.adapter.HealthManageAdapter
import com.weltero.healthuser.adapter.HealthManageListAdapter
import com.weltero.healthuser.adapter.holder.HealthManageHolder
import com.weltero.healthuser.adapter.holder.VideoHolder
import com.weltero.healthuser.databinding.FragHealthHomeBinding
import com.weltero.healthuser.model.DeviceInfoBean
import com.weltero.healthuser.vm.HealthVm
import com.weltero.healthuser.weight.AgainSignDialog
import com.weltero.network.MyRetrofit
import com.weltero.network.model.BannerBean
import com.weltero.network.model.DynamicGlucometerAuthorizationStatusBean
import com.weltero.network.model.DynamicGlucometerReport
import com.weltero.network.model.EquityExpireReminderBean
import com.weltero.network.model.FamilyBean
import com.weltero.network.model.FindLocationSwitchBean
import com.weltero.network.model.HealthDiagnoseListBean
import com.weltero.network.model.HealthManageListBean
import com.weltero.network.model.HealthTestBean
import com.weltero.network.model.MainBean
import com.weltero.network.model.MessageBean
import com.weltero.network.model.NewHomeMenuListBean
import com.weltero.network.model.ReportBean
import com.weltero.network.model.RespBody
import com.weltero.network.model.SanZheUrlBean
import com.weltero.network.model.XTStandardValueBean
import com.weltero.network.utils.LogUtils
import com.youth.banner.indicator.RoundLinesIndicator
import com.youth.banner.listener.OnPageChangeListener
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject


/**
 * Extends BaseVmFrag with HealthVm. bundle, mainScope, refresh, statusBar, dp2px, getColor,
 * getDrawable and setStrSpan are used below but are not defined in this class. Most navigation
 * reuses the one bundle field. A branch that clears it first sends only the keys it puts itself.
 */
class HealthHomeNewFrag : BaseVmFrag<HealthVm>() {


    /**
     * Inflated lazily on first access, which is setLayout() returning binding.root. Every later
     * view lookup goes through this same instance, so it must not be read before the fragment has
     * a layoutInflater.
     */
    internal val binding by lazy {
        FragHealthHomeBinding.inflate(layoutInflater)
    }


    /**
     * Built on first show. refreshMineInfo shows it when the user's signature date is earlier than
     * a fixed cutoff timestamp, and againSignEvent dismisses it when an AgainSignEvent arrives.
     */
    private val signDialog by lazy {
        // Confirm opens the sign-again screen. Cancel only closes the dialog.
        AgainSignDialog(requireContext(), AgainSignRedirect, {})
    }

    override fun setLayout(): View {
        return binding.root
    }

    override fun setViewModel(): HealthVm {
        return HealthVm()
    }


    private var isFirst = true

    private var isHealthShrinkage = true

    /**
     * True when the last main-info response had demonstrate == 1. It is set in handleMainInfo and
     * also copied onto MainNewActivity. While it is true, the compare, guide and rank entries show
     * dialogBind instead of navigating, and the health-risk entry skips its wear-time check.
     */
    private var isDemonstrate = false

    private val mFamilyAdapter by lazy {
        FamilyAdapter()
    }
    private val mBannerAdapter by lazy {
        BannerCustomAdapter(requireContext())
    }

    @SuppressLint("WrongConstant")
    override fun initData() {
        super.initData()
    }


    private var healthEquity = 0

    private var mBannerBean: BannerBean? = null


    private var isShowModule = 0


    private var isUploading = false

    /**
     * Set to 1 by the baby face entry and to 2 by the baby stool entry just before navigating,
     * then sent as babyFileType. It keeps the last chosen value between clicks.
     */
    internal var diagnosePage = 0

    /**
     * Holds the last response from findLocationSwitch, stored by handleLocationSwitch.
     * requestLocationPermissions reads its actTime and isLocation to choose between opening the
     * location page and asking for watch authorisation. It stays null until the first
     * watch-location tap returns.
     */
    private var findLocationSwitchBean: FindLocationSwitchBean? = null

    private var getDeviceInfoJob: Job? = null

    /**
     * Holds who the screen currently shows: empty for the logged-in user, otherwise the selected
     * family member's userJointId as text. The family row click sets it, and handleFamilyList
     * clears it when that member is no longer listed. Most requests and bundle user ids fall back
     * to CommonUtils.getMyUserId() when it is empty.
     */
    internal var showIdInfo = ""

    private val getDeviceInfoLive by lazy {
        MutableLiveData<String>()
    }

    private var isRefresh = true

    /**
     * The notifyStatus of the first system message, starting at -1. updateWarningInfo keeps it
     * current. updateWarningStatus shows the warning bar only when it is 0 and the own view is
     * selected.
     */
    private var notifyStatus: Int? = -1

    /**
     * Read once on first use. When it is 0, handleBannerList drops the banner whose bannerType is
     * 10 and whose linkAddress is integralPage.
     */
    private val storeStatus by lazy {
        MMkvHelper.getInt("store_status")
    }

    private val healthManageAdapter by lazy {
        HealthManageListAdapter()
    }

    /**
     * Rebuilt by handleHealthManageList and passed as a parcelable list to the data-report and
     * data-management pages. Those pages therefore get the entries from the last successful load.
     */
    private val healthManageList = ArrayList<HealthManageListBean>()

    /**
     * Starts from the stored device_Type. handleMainInfo replaces it whenever the server sends a
     * non-empty type. It is tested against U32, X3, the J2203 check and a case-insensitive vendor
     * match. These tests decide whether the watch-location entry is visible and which settings or
     * connect page the wear-manager entry opens.
     */
    private var deviceType = MMkvHelper.getString("device_Type")

    private var showFamily: FamilyBean? = null
    /**
     * These fields count readings already recorded for body fat, blood pressure and blood sugar,
     * copied from deviceTotal in setBindDeviceInfo. A device tile opens its bind list only when it
     * shows 已绑定0台 and its count is 0 or less. Otherwise it opens the history tabs.
     */
    internal var bodyFatDataNumber = 0
    private var xueYaDataNumber = 0
    private var xueTangDataNumber = 0
    private var canGoto24Healthresult = true

    @SuppressLint("SetTextI18n")
    private var reportBean: ReportBean? = null
    /**
     * Set by the expire-reminder observer just before interestDialogBind is first read. That
     * dialog is lazy, so its text comes from whatever this held at its first show. Later reminders
     * change this field but not the text of a dialog that has already been built.
     */
    internal var equityBean: EquityExpireReminderBean? = null

    // Built once on first use; stays null when no reminder message was loaded by then
    private val interestDialogBind: TipDialog? by lazy {
        equityBean?.msg?.let {
            TipDialog(
                requireContext(), it, true, "稍后处理", "立即续费",
                true, "温馨提示", confirm = InterestDialogBindAction(this)
            )
        }
    }

    /**
     * Shown when a tap needs a real bound watch but the account is in demonstrate mode.
     * refresh(MyInfoEvent) dismisses it if it is still open.
     */
    private val dialogBind by lazy {
        DialogTip(requireContext(), "需绑定健康手表，才能查看", "去绑定") {
        }
    }

    /**
     * Shown by handleMainInfo when the user has no name, or when the age is empty or "0".
     */
    private val dialogInfoUn by lazy {
        DialogTip(requireContext(), "请完善基本信息") {
        }
    }

    /**
     * Confirm opens the watch location page with the shared bundle as it stands at that moment.
     * requestLocationPermissions shows it when the switch response has an actTime but isLocation
     * is not 1.
     */
    private val watchAuthDialog by lazy {
        DialogTip(requireActivity(), getString(R.string.dialog_watch_auth)) {
            RouteManager.goAct("/health/com/weltero/health/act/wearLocation/WearLocationAct", bundle)
        }
    }

    //首页各入口的点击分发
    private val onClickListener = View.OnClickListener { view ->
        when (view.id) {
            // Dispatch for the home entries, keyed by view id. User-specific pages receive
            // showIdInfo, so while a family member is selected they open for that member rather
            // than for the logged-in user.
            R.id.ivWarn2 -> {
                onEventObject(requireContext(), UmengEventId.HealthRisk)
                // bundle is reused across clicks, so it is cleared first; otherwise keys from
                // an earlier click would reach this page.
                bundle.clear()
                bundle.putString("id", showIdInfo)
                RouteManager.goAct("/health/com/weltero/health/act/SubmitReportMainAct", bundle)
            }
            // Nothing opens from this branch directly. getHealthEquityList posts to
            // healthEquityListLiveData, and that observer in observer() opens the rights page.
            R.id.llHealthRightsAndInterests -> {
                onEventObject(requireContext(), UmengEventId.HealthEquity)
                mViewModel.getHealthEquityList(-1, 1)
            }
            R.id.llRedactChartBtn -> {
                RouteManager.goAct("/health/com/weltero/health/act/datamanage/RedactCardAct")
            }
            R.id.ll_check_cancer -> {
                onEventObject(requireContext(), UmengEventId.AIAlarm)
                bundle.clear()
                bundle.putString("id", showIdInfo)
                RouteManager.goAct("/health/com/weltero/health/act/PreventCanceltAct", bundle)
            }
            R.id.ll_compare -> {
                // user_id is stored as a Long, and 0 means not logged in. Comparing its text with
                // "0" sends guests to LoginAct before any other check. The same test guards many
                // branches below.
                if (MMkvHelper.getLong("user_id").toString() == "0") {
                    startActivity(Intent(requireActivity(), LoginAct::class.java))
                    return@OnClickListener
                }
                if (isDemonstrate) {
                    dialogBind.show()
                    return@OnClickListener
                }
                goComparePage()
            }
            R.id.ll_risk_commit -> {
                onEventObject(requireContext(), UmengEventId.SelfTest)
                val myUserInfo = CommonUtils.getMyUserInfo()
                val sex = myUserInfo?.sex
                val userName = myUserInfo?.name
                // The self-test gets the shown family member's id when one is selected, otherwise
                // the logged-in user's own id.
                val userId = if (TextUtils.isEmpty(showIdInfo)) CommonUtils.getMyUserId() else showIdInfo
                bundle.clear()
                bundle.putString("userId", userId)
                bundle.putString("userName", userName)
                bundle.putString("sex", sex.toString())
                RouteManager.goAct("/health/com/weltero/health/act/HealthSelfTestingNewAct", bundle)
            }
            // A two-step flow. checkService posts to checkServerObservable. If that response has
            // no data, the pay page opens. Otherwise getOneCardService loads a URL that the
            // oneCardServerBeanObservable observer opens in a web view. A guest sends an empty
            // user id.
            R.id.ll_third_class_one_card -> {
                onEventObject(requireContext(), UmengEventId.OnlineConsultation)
                val userId = if (MMkvHelper.getLong("user_id").toString() != "0") {
                    MMkvHelper.getLong("user_id").toString()
                } else ""
                mViewModel.checkService(userId)
            }
            R.id.ll_tongue_diagnosis -> {
                onEventObject(requireContext(), UmengEventId.TongueDiagnosis)
                bundle.clear()
                bundle.putString("id", showIdInfo)
                RouteManager.goAct(
                    "/health/com/weltero/health/act/tonguediagnosis/TongueDiagnosisMainActivity",
                    bundle
                )
            }
            R.id.mBtnBind -> {
                RouteManager.goAct("/mine/com/weltero/health/act/BindUserInfoConfirmAct")
            }
            // Demonstrate mode blocks first. In the own view, the housekeeper page opens with the
            // user's own id. In a family view, a toast says family health data cannot be uploaded.
            // Nothing opens when CommonUtils.getMyUserInfo() returns null.
            R.id.mGuide2 -> {
                if (isDemonstrate) {
                    dialogBind.show()
                    return@OnClickListener
                }
                if (showIdInfo.isNullOrEmpty()) {
                    if (isBind()) {
                        onEventObject(requireContext(), UmengEventId.HealthAdmin)
                        val myUserInfo = CommonUtils.getMyUserInfo()
                        if (myUserInfo != null) {
                            bundle.clear()
                            bundle.putString("fromUserId", myUserInfo.id.toString())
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
            R.id.mGuide_1 -> {
                if (isDemonstrate) {
                    dialogBind.show()
                    return@OnClickListener
                }
                onEventObject(requireContext(), UmengEventId.HealthProgrammes, "首页")
                RouteManager.goAct("/mine/com/weltero/health/act/MyProgAct")
            }
            R.id.mGuide_4 -> {
                RouteManager.goAct("/health/com/weltero/health/act/DataManageAct")
            }
            // Needs a login and a non-demo account, then reads the cached allData. An activeWear
            // of 3 or less means the three-day modelling period, so only a toast appears.
            // Otherwise the rank page gets status = health + 1; for example, health 0 gives status
            // 1. Before allData has loaded, the tap does nothing.
            R.id.mRelInterBD -> {
                if (MMkvHelper.getLong("user_id").toString() == "0") {
                    startActivity(Intent(requireActivity(), LoginAct::class.java))
                    return@OnClickListener
                }
                if (isDemonstrate) {
                    dialogBind.show()
                    return@OnClickListener
                }
                val value = mViewModel.allData.value
                if (value != null) {
                    if (value.data.adorn.activeWear <= 3) {
                        CommonToastUtils.showToast("尊敬的用户您好，您正处于3天建模期，请坚持佩戴")
                        return@OnClickListener
                    }
                    onEventObject(requireContext(), UmengEventId.HealthRank)
                    bundle.clear()
                    bundle.putInt("status", value.data.adorn.health + 1)
                    bundle.putInt("type", 0)
                    RouteManager.goAct("/health/com/weltero/health/act/RankListAct", bundle)
                }
            }
            R.id.mRelInterDk -> {
                if (MMkvHelper.getLong("user_id").toString() == "0") {
                    startActivity(Intent(requireActivity(), LoginAct::class.java))
                    return@OnClickListener
                }
                val myUserInfo = CommonUtils.getMyUserInfo()
                if (myUserInfo != null) {
                    onEventObject(requireContext(), UmengEventId.HealthDk)
                    bundle.clear()
                    bundle.putSerializable("user", myUserInfo)
                    RouteManager.goAct("/health/com/weltero/health/act/DkAct", bundle)
                }
            }
            R.id.mRelInterFamily -> {
                if (MMkvHelper.getLong("user_id").toString() == "0") {
                    startActivity(Intent(requireActivity(), LoginAct::class.java))
                    return@OnClickListener
                }
                onEventObject(requireContext(), UmengEventId.MyFamily, "首页")
                if (isBind()) {
                    RouteManager.goAct("/health/com/weltero/health/act/FamilyAct")
                } else {
                    CommonToastUtils.showToast(R.string.please_bind_device)
                }
            }
            // The button label decides the path. setDeviceInfo and handleMainInfo write 佩戴管理 when
            // a watch is bound, and any other label opens the bind-confirm page. With a bound
            // watch, a LightA3 Watch_Type is checked first, before the connection state. Then the
            // Bluetooth state and deviceType choose between per-model settings pages and connect
            // pages.
            R.id.mWearManager -> {
                if (MMkvHelper.getLong("user_id").toString() == "0") {
                    startActivity(Intent(requireActivity(), LoginAct::class.java))
                    return@OnClickListener
                }
                if (binding.mCom.mWearManager.text == "佩戴管理") {
                    // Compared with the ordinal of LightA3, so the stored Watch_Type must follow
                    // the same enum order.
                    if (MMkvHelper.getInt("Watch_Type") == Const.Companion.WatchDevice.LightA3.ordinal) {
                        RouteManager.goAct("/mine/com/weltero/health/act/WearManagerAct")
                    } else if (DeviceBluetoothManager.connectState == YCBBlueConnectHelper.BLEConnectState.Connected) {
                        //设备已连接，进入对应设备的设置页
                        if (deviceType.contains("U32")) {
                            RouteManager.goAct("/mine/com/weltero/health/act/DeviceSettingAct")
                        } else if (deviceType.contains("X3")) {
                            RouteManager.goAct("/mine/com/xty/health/act/U66DeviceSettingAct")
                        } else if (J22BluetoothManager.instance.isJ2203Device(deviceType)) {
                            bundle.clear()
                            bundle.putString("userID", showIdInfo)
                            RouteManager.goAct("/mine/com/xty/health/act/J2203DeviceSettingAct", bundle)
                        } else if (deviceType.contains("huawei", true)) {
                            val mac = CommonUtils.getBlueToothMac()
                            if (mac != null) {
                                // Only requested when a stored MAC exists.
                                HuaWeiBluetoothManager.getInstance().getDeviceInfo(requireContext(), mac, HuaweiDeviceClickAction(this))
                            }
                        }
                    } else if (deviceType.contains("U32")) {
                        // U32 watch that is not connected. A Bluetooth watch type opens the
                        // connect page with the stored MAC and isBind set to true. Otherwise the
                        // bind-confirm page opens.
                        if (blueTooth()) {
                            bundle.clear()
                            bundle.putBoolean("isBind", true)
                            bundle.putString("devMac", CommonUtils.getBlueToothMac())
                            RouteManager.goAct("/com/weltero/health/act/DeviceConnectAct", bundle)
                        } else {
                            RouteManager.goAct("/mine/com/weltero/health/act/BindUserInfoConfirmAct")
                        }
                    } else if (deviceType.contains("X3")) {
                        // For X3 there is only a toast when getCurrentEquipment() reports false.
                        // No page opens in either case.
                        if (!U66BluetoothManager.getInstance().getCurrentEquipment()) {
                            CommonToastUtils.showToast("请连接蓝牙手表！")
                        }
                    } else if (J22BluetoothManager.instance.isJ2203Device(deviceType)) {
                        // J2203 models open their connect page only while BleManager reports no
                        // connection. isBind comes from the 已绑定 label through isBindDevice().
                        if (!BleManager.getInstance().isConnected) {
                            bundle.clear()
                            bundle.putBoolean("isBind", isBindDevice())
                            bundle.putString("deviceType", deviceType)
                            RouteManager.goAct("/com/xty/health/act/J22DeviceConnectAct", bundle)
                        }
                    } else if (deviceType.contains("huawei", true)) {
                        CommonToastUtils.showToast("请连接蓝牙手表！")
                    }
                } else {
                    RouteManager.goAct("/mine/com/weltero/health/act/BindUserInfoConfirmAct")
                }
            }
            R.id.my_health_da -> {
                // The analytics event is recorded before the login check, so guest taps are
                // counted too. The record page gets the shown person's id, or the user's own id.
                onEventObject(requireContext(), UmengEventId.HealthRecord)
                if (MMkvHelper.getLong("user_id").toString() == "0") {
                    startActivity(Intent(requireActivity(), LoginAct::class.java))
                    return@OnClickListener
                }
                val id = if (TextUtils.isEmpty(showIdInfo)) CommonUtils.getMyUserId() else showIdInfo
                bundle.putString("id", id)
                RouteManager.goAct("/health/com/weltero/health/act/HealthRecordAct", bundle)
            }
            R.id.my_manager -> {
                if (MMkvHelper.getLong("user_id").toString() == "0") {
                    startActivity(Intent(requireActivity(), LoginAct::class.java))
                    return@OnClickListener
                }
                val myUserId = CommonUtils.getMyUserId()
                if (myUserId != null) {
                    bundle.clear()
                    bundle.putString("fromUserId", myUserId)
                    RouteManager.goAct("/mine/com/weltero/health/act/MyKeeperAct", bundle)
                }
            }
            // Sends the current healthManageList with the user id, so the report page sees the
            // entries from the last successful handleHealthManageList.
            R.id.tvHealthReport -> {
                bundle.clear()
                val userId = if (TextUtils.isEmpty(showIdInfo)) CommonUtils.getMyUserId() else showIdInfo
                bundle.putString("userId", userId)
                bundle.putParcelableArrayList("healthManageList", healthManageList)
                RouteManager.goAct("/health/com/weltero/health/act/HealthDataReportTabAct", bundle)
            }
            R.id.tv_health_risk -> {
                // Demo accounts go straight to the warning page without the wear-time check.
                if (isDemonstrate) {
                    bundle.clear()
                    bundle.putString("id", showIdInfo)
                    bundle.putInt("page", 1)
                    RouteManager.goAct("/health/com/weltero/health/act/EarlyWarringAct", bundle)
                    return@OnClickListener
                }
                val value = mViewModel.allData.value
                if (value != null) {
                    // The warning page needs wearCount > 29 and activeWear > 14, that is at least
                    // 30 worn days and 15 active ones. 30 and 15 opens it; 30 and 14 does not. On
                    // failure the toast depends on whose data is shown: the own view asks the user
                    // to keep wearing, and a family view says that member is still modelling.
                    val data = value.data
                    //佩戴满30天且活跃佩戴满15天才可查看
                    if (data.adorn.wearCount > 29 && data.adorn.activeWear > 14) {
                        onEventObject(requireContext(), UmengEventId.Health30Day)
                        bundle.clear()
                        bundle.putString("id", showIdInfo)
                        bundle.putInt("page", 1)
                        RouteManager.goAct("/health/com/weltero/health/act/EarlyWarringAct", bundle)
                    } else if (showIdInfo.isEmpty()) {
                        onEventObject(
                            requireContext(),
                            UmengEventId.Health30Day,
                            "佩戴未满30天或活跃天数未满15天。"
                        )
                        CommonToastUtils.showToast("尊敬的用户您好，该功能需要佩戴30天且活跃佩戴15天查看，请坚持佩戴且每日同步数据！")
                    } else {
                        onEventObject(requireContext(), UmengEventId.Health30Day, "关联用户处于7天建模中！")
                        CommonToastUtils.showToast("您关联的用户正处于7天建模中……")
                    }
                }
            }
            R.id.tv_watch_location -> {
                if (MMkvHelper.getLong("user_id").toString() == "0") {
                    startActivity(Intent(requireActivity(), LoginAct::class.java))
                    return@OnClickListener
                }
                val userId = if (MMkvHelper.getLong("user_id").toString() != "0") {
                    MMkvHelper.getLong("user_id").toString()
                } else ""
                // The login check above makes this always the stored id. The response is handled
                // by handleLocationSwitch, which either requests location permission or shows
                // hintDialogBind first.
                mViewModel.findLocationSwitch(userId)
            }
            else -> {}
        }
    }


    /**
     * Shown instead of the system prompt when checkLocationPermission returns false. Its confirm
     * action receives this fragment.
     */
    private val hintDialogBind by lazy {
        DialogTip(
            requireActivity(),
            "是否允许申请定位权限，用于查看手表位置场景",
            "允许",
            confirm = HintDialogBindActionHealthHomeNew(this)
        )
    }

    /**
     * Entries for the horizontal plan row. managerAdapter is built with this list, so
     * initHealthManage refills the same list and calls notifyDataSetChanged instead of passing a
     * new list.
     */
    private val mangerData: MutableList<HealthManageHolder> = ArrayList()

    private val managerAdapter by lazy {
        HealthManageAdapter(R.layout.item_health_manage, mangerData)
    }

    private val healthTestDataList: MutableList<HealthTestBean> = ArrayList()

    // Page index for each entry of pageNames; the steps page has none (-1)
    private val pageIndexs = arrayOf(0, 1, 2, 3, -1, 4, 5, 6, 7)

    /**
     * Nine names that pair by position with the nine entries of pageIndexs. A new name needs a
     * matching index in the same slot.
     */
    private val pageNames = arrayOf(
        "心率", "血氧", "呼吸率", "体温", "步数",
        "睡眠", "血压", "血糖", "心电|血脂"
    )

    /**
     * Rebuilt from the titleType 1 menu section in handleHealthDiagnose and handed to
     * healthDiagnoseAdapter. The click handler reads each item's diagnosePage to choose a page.
     */
    private val healthDiagnoseList: MutableList<HealthDiagnoseListBean> = ArrayList()

    private val healthDiagnoseAdapter by lazy {
        HealthDiagnoseListAdapter()
    }

    /**
     * Shown when a baby diagnosis entry is tapped but the last baby-file list is empty or has not
     * loaded.
     */
    private val babyDialog: DialogTip by lazy {
        DialogTip(
            requireContext(),
            "当前未添加宝宝，请在健康档案中添加宝宝档案。",
            "去添加",
            confirm = BabyDialogWebAction(this)
        )
    }

    /**
     * When the selected banner page holds a video, a callback is attached so the banner calls
     * start() again after the video finishes. Other page types need nothing.
     */
    private var onPageChangeListener = object : OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            val viewHolder = binding.mBanner.adapter.viewHolder
            if (viewHolder is VideoHolder) {
                viewHolder.player.setVideoAllCallBack(object : GSYSampleCallBack() {
                    override fun onAutoComplete(url: String?, vararg objects: Any?) {
                        super.onAutoComplete(url, *objects)
                        binding.mBanner.start()
                    }
                })
            }
        }

        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    }

    /**
     * Asks for coarse and fine location together, and the subscriber receives true only if both
     * are granted. With no actTime on the last switch response, the location page opens directly.
     * With an actTime, it opens only when isLocation is 1; otherwise watchAuthDialog asks for
     * watch authorisation. Denial shows a toast, and exceptions are only printed.
     */
    @SuppressLint("CheckResult")
    internal fun requestLocationPermissions() {
        try {
            RxPermissions(this)
                .request(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                .subscribe { granted ->
                    if (granted) {
                        if (findLocationSwitchBean?.actTime.isNullOrEmpty()) {
                            RouteManager.goAct(
                                "/health/com/weltero/health/act/wearLocation/WearLocationAct",
                                bundle
                            )
                        } else {
                            if (findLocationSwitchBean?.isLocation == 1) {
                                RouteManager.goAct(
                                    "/health/com/weltero/health/act/wearLocation/WearLocationAct",
                                    bundle
                                )
                            } else {
                                watchAuthDialog.show()
                            }
                        }
                    } else {
                        CommonToastUtils.showToast("定位权限被拒绝")
                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 是否显示运营位
     */
    fun isShowModule(): Int {
        return isShowModule
    }


    fun setShowModule(isShowModule: Int) {
        this.isShowModule = isShowModule
    }


    fun getHealthEquity(): Int {
        return healthEquity
    }

    fun setHealthEquity(healthEquity: Int) {
        this.healthEquity = healthEquity
    }

    /**
     * initFamilyAdapter runs before request(true), because a guest request pushes the placeholder
     * family list into that adapter. Pull-to-refresh is hooked next. The banner, the click
     * listeners, the warning bar state, the diagnosis row and the Bluetooth event collector
     * follow.
     */
    override fun initView() {
        super.initView()

        statusBar(binding.statusBar)

        // The location entry is shown only for device types outside the four families handled in
        // code: U32, X3, J2203 and the vendor match. handleMainInfo and the family click repeat
        // this test after deviceType or the selection changes.
        if (!deviceType.contains("U32") && !deviceType.contains("X3") && !J22BluetoothManager.instance.isJ2203Device(deviceType) && !deviceType.contains("huawei", ignoreCase = true)) {
            binding.mCom.tvWatchLocation.visibility = View.VISIBLE
        } else {
            binding.mCom.tvWatchLocation.visibility = View.GONE
        }
        //获取续费提醒
        if (MMkvHelper.getLong("user_id").toString() != "0") {
            mViewModel.getExpireReminder()
        }
        initFamilyAdapter()

        request(true)

        refresh()

        initHealthManage()
        binding.mChildHomeView.rvHealthManageList.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.mChildHomeView.rvHealthManageList.adapter = healthManageAdapter
        // goPage receives the label, type and page index that handleHealthManageList assigned to
        // the tapped item.
        healthManageAdapter.setOnItemClickListener { _, _, position ->
            val manageBean = healthManageAdapter.data[position]
            onEventObject(requireContext(), UmengEventId.HealthManagement, manageBean.desc)
            goPage(manageBean.desc, manageBean.type, manageBean.pageType)
        }
        binding.mCom.mCard.visibility = View.GONE

        // The banner follows this fragment's lifecycle, uses the rounded-line indicator with a
        // 15dp selected width, and gets onPageChangeListener so a finished video hands control
        // back to auto-play.
        binding.mBanner
            .addBannerLifecycleObserver(this)
            .setAdapter(mBannerAdapter)
            .setIndicator(RoundLinesIndicator(context))
            .setIndicatorSelectedWidth(dp2px(15))
            .addOnPageChangeListener(onPageChangeListener)
        // The tapped item is kept in mBannerBean so handleWeChatJump can read its originalId
        // later. bannerType picks the target: 1 a plain web page, 5 a titled web view, 7 a
        // hot-area page by pageId, 10 the points shop or a web view, 20 a mini program, 30 an
        // equity request. Other types do nothing.
        mBannerAdapter.setOnBannerListener { data, position ->
                    mBannerBean=data as BannerBean
                    if (data!=null){
                       Log.i("beijing",data.title+"--"+data.linkAddress+"--"+data.bannerType+"--"+data.content)
                        onEventObject(requireContext(), UmengEventId.Banner, "type:" + data.bannerType + "; 标题:" + data.title)
                        when (data.bannerType) {
                            1 -> {
                                bundle.clear()
                                bundle.putString("title", data.title)
                                bundle.putString("content", data.content)
                                bundle.putString("url", data.linkAddress)
                                RouteManager.goAct("/base/com/weltero/base/act/WebAct", bundle)
                            }
                            5 -> {
                                bundle.clear()
                                bundle.putString("title", data.title)
                                bundle.putString("web_site_url", data.linkAddress)
                                bundle.putBoolean("isShowTitle", true)
                                RouteManager.goAct("/base/com/weltero/base/act/BaseTenCentWebViewActivity", bundle)
                            }
                            7 -> {
                                bundle.clear()
                                bundle.putString("pageId", data.pageId)
                                RouteManager.goAct("/health/com/weltero/health/act/BannerHotAreaAct", bundle)
                            }

                            // linkAddress integralPage is matched literally as the marker for the
                            // in-app points shop. Any other value is loaded as the web address.
                            10 -> {
                                if ("integralPage" == data.linkAddress) {
                                    onEventObject(requireContext(), UmengEventId.PointsMall, "首页")
                                    RouteManager.goAct("/com/weltero/health/act/IntegralShopAct")
                                } else {
                                    bundle.clear()
                                    bundle.putString("title", data.title)
                                    bundle.putBoolean("isShowTitle", true)
                                    bundle.putString("web_site_url", data.linkAddress)
                                    RouteManager.goAct("/base/com/weltero/base/act/BaseTenCentWebViewActivity", bundle)
                                }
                            }
                            20 -> {
                                //跳转小程序
                              WxUtils.jumpToWeChatMiniProgram(
                                  requireActivity(),
                                  data.originalId,
                                  data.content
                              )
                            }
                            // Passes the stored phone number to actEquity. No page opens from
                            // here.
                            30 -> {
                                mViewModel.actEquity(MMkvHelper.getString("user_phone"))
                            }
                            else -> {
                            }
                        }
                    }
        }

        setOnClickListener()

        updateWarningStatus()

        //健康诊断
        healthDiagnoseList()

        // launchWhenStarted suspends collection while the fragment is below STARTED. Each
        // Bluetooth event then refreshes the warning bar visibility.
        lifecycleScope.launchWhenStarted {
                // 设备蓝牙事件
                DeviceBluetoothManager.events.collect {
                    updateWarningStatus()
                }
        }

    }

    /**
     * Sets up the horizontal diagnosis row. The adapter gets healthDiagnoseList, which is empty
     * until handleHealthDiagnose fills it, and the indicator is bound to the RecyclerView. A tap
     * dispatches on the item's diagnosePage code, mostly passing showIdInfo or the user's own id.
     */
    private fun healthDiagnoseList() {
        binding.rvHealthDiagnoseList.apply {
            layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.HORIZONTAL,false)
            adapter = healthDiagnoseAdapter
        }
        healthDiagnoseAdapter.setOnItemClickListener { _, _, position ->
            val bean=healthDiagnoseAdapter.data[position]
            LogUtils.e(TAG,bean.toString())
            when (bean.diagnosePage) {
                1 -> {//1：舌诊,2:疾病预防,3:自测,4:线上问诊,5：专业方案,8:健康权益,11：志愿者服务,12:宝宝面诊,13:宝宝便诊,14:在线订单
                    onEventObject(requireContext(), UmengEventId.TongueDiagnosis)
                    bundle.clear()
                    bundle.putString("id", showIdInfo)
                    RouteManager.goAct("/health/com/weltero/health/act/tonguediagnosis/TongueDiagnosisMainActivity",bundle)
                }
                2 -> {
                    onEventObject(requireContext(), UmengEventId.AIAlarm)
                    bundle.clear()
                    bundle.putString("id", showIdInfo)
                    RouteManager.goAct("/health/com/weltero/health/act/PreventCanceltAct", bundle)

                }
                3 -> {
                    onEventObject(requireContext(), UmengEventId.SelfTest)
                    bundle.clear()
                    val user = CommonUtils.getMyUserInfo()
                    val sex = user?.sex
                    val userName = user?.name
                    val id = if (TextUtils.isEmpty(showIdInfo)) CommonUtils.getMyUserId() else showIdInfo
                    bundle.putString("userId", id)
                    bundle.putString("userName",userName)
                    bundle.putString("sex",sex.toString())
                    RouteManager.goAct("/health/com/weltero/health/act/HealthSelfTestingNewAct", bundle)
                }
                4 -> {
                    onEventObject(requireContext(), UmengEventId.OnlineConsultation)
                    //查询咨询权限
                    mViewModel.checkService(if (MMkvHelper.getLong("user_id").toString() == "0") "" else MMkvHelper.getLong("user_id").toString())
                }
                5 -> {
                    //专业方案
                    onEventObject(requireContext(), UmengEventId.HealthProgram, "专业方案")
                    bundle.clear()
                    val id = if (TextUtils.isEmpty(showIdInfo)) CommonUtils.getMyUserId() else showIdInfo
                    bundle.putString("userId", id)
                    RouteManager.goAct("/health/com/weltero/health/act/ProfessionalPlanListAct",bundle)
                }
                8 -> {
                    onEventObject(requireContext(), UmengEventId.HealthEquity)
                    mViewModel.getHealthEquityList(-1, 1)
                }
                11 -> {
                    //志愿者服务
                    mViewModel.volunteerApplyList(1)
                }
                12 -> {
                   //宝宝面诊
                    diagnosePage = 1
                    onEventObject(requireContext(), UmengEventId.BabyClick,"宝宝面诊")
                    val value = mViewModel.babyFileMessageListLive.value
                    // Whether baby files exist is read from the last babyFileMessageListLive
                    // value, loaded by request() and refreshStatistics. With no value or no
                    // entries, babyDialog asks the user to add one.
                    if (value != null && value.data.size>0){
                        bundle.clear()
                        bundle.putString("userId", showIdInfo)
                        bundle.putInt("babyFileType", diagnosePage)
                        RouteManager.goAct("/health/com/weltero/health/act/BabyFileFaceDiagnoseAct",bundle)
                    }else{
                        babyDialog.show()
                    }
                }
                13 -> {
                    //宝宝便诊
                    diagnosePage = 2
                    onEventObject(requireContext(),UmengEventId.BabyClick, "宝宝便诊")
                    // Same check as entry 12, but written with safe calls, so a null data list
                    // also leads to babyDialog.
                    val value = mViewModel.babyFileMessageListLive.value?.data?.size
                    if (value != null && value >0){
                        bundle.clear()
                        bundle.putString("userId", showIdInfo)
                        bundle.putInt("babyFileType", diagnosePage)
                        RouteManager.goAct("/health/com/weltero/health/act/BabyFileExcrementDiagnoseAct",bundle)
                    }else{
                        babyDialog.show()
                    }

                }
                14 -> {
                    //在线订单
                    bundle.clear()
                    val id = if (TextUtils.isEmpty(showIdInfo)) CommonUtils.getMyUserId() else showIdInfo
                    bundle.putString("userId", id)
                    RouteManager.goAct("/health/com/weltero/health/act/OnlinOrderAct",bundle)
                }
            }
        }
        healthDiagnoseAdapter.setNewInstance(healthDiagnoseList)
        binding.hiHealthDiagnoseIndicator.bindRecyclerView(binding.rvHealthDiagnoseList)
    }
    /**
     * Shows the renewal bar only in the own view, when a watch type is stored and the stored end
     * time sPeriodic is within 30 days. dateDiff gives day and hour up to that end time, and a
     * non-positive day is treated as expired. Examples: day 12 shows 12天; day 0 with hour 5 shows
     * 5小时; day 0 with hour -3 shows 已过期3小时; day -4 shows 已过期4天.
     */
    private fun setExpireText(){
        //快到期提醒
        val endTime1 = MMkvHelper.getString("sPeriodic")
        //获取手表类型
        val watchType = MMkvHelper.getInt("Watch_Type")
        val llRenew = binding.mCom.llRenew
        // dateDiff runs before sPeriodic is checked for emptiness. day and hour are unwrapped only
        // inside the condition below.
        val map = TimeUtils.dateDiff(TimeUtils.getCurrentDate2(), endTime1, "yyyy-MM-dd HH:mm:ss")
        val day = map["day"]
        val hour = map["hour"]
        if (!endTime1.isNullOrEmpty() && watchType != -1 && showIdInfo == "") {
            if (day!! <= 30) {
                llRenew.visibility = View.VISIBLE
                if (day <= 0) {
                    if (day == 0L) {
                        if (hour!! > 0) {
                            binding.mCom.tvExpirationTime.text = "${hour}小时"

                        } else {
                            binding.mCom.tvExpirationTime.text = ""
                            // The red span starts at the index of 已过期 plus 3, which is that
                            // prefix's length, so only the number and unit after it turn red.
                            // tvExpirationTime is blanked so that the expired text in tvExpire
                            // stands alone.
                            var str = SpannableStringBuilder("已过期${abs(hour)}小时")
                            str.setSpan(
                                ForegroundColorSpan(
                                    ContextCompat.getColor(
                                        requireActivity(),
                                        R.color.red_ff
                                    )
                                ), str.indexOf("已过期") + 3, str.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            binding.mCom.tvExpire.text = str
                        }

                    } else {
                        binding.mCom.tvExpirationTime.text = ""
                        var str = SpannableStringBuilder("已过期${abs(day)}天")
                        str.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.red_ff
                                )
                            ), str.indexOf("已过期") + 3, str.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        binding.mCom.tvExpire.text = str
                    }

                } else {
                    binding.mCom.tvExpirationTime.text = "${day}天"
                }
            } else {
                llRenew.visibility = View.GONE
            }

        } else {
            llRenew.visibility = View.GONE
        }
        // The click listener is set on every call, even while the bar is hidden. It opens the
        // renewal payment page for the shown person.
        llRenew.setOnClickListener {
            bundle!!.clear()
            bundle!!.putString("id", showIdInfo)
            RouteManager.goAct("/health/com/weltero/health/act/ServerRenewPayActivity", bundle)
        }
    }
    /**
     * Builds the plan row in this order: 服务计划 (type 14), then 健康方案 (type 0) only when
     * healthProject is 1, then 运动方案 (6) and 饮食方案 (7). A tap first requires a login, then routes by
     * type with the shown person's id or the user's own id.
     */
    private fun initHealthManage() {

        mangerData.clear()
        mangerData.add(HealthManageHolder(14, "服务计划"))
        if (
            MMkvHelper.getInt("healthProject") == 1
        ) {

            mangerData.add(HealthManageHolder(0, "健康方案"))
        }
        mangerData.add(HealthManageHolder(6, "运动方案"))
        mangerData.add(HealthManageHolder(7, "饮食方案"))
        binding.mChildHomeView.rlvHealthManage.layoutManager =
            LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )

        binding.mChildHomeView.rlvHealthManage.adapter = managerAdapter
        managerAdapter.notifyDataSetChanged()

        managerAdapter.setOnItemClickListener { adapter, view, position ->
            if (MMkvHelper.getLong("user_id").toString() == "0") {
                startActivity(Intent(requireActivity(), LoginAct::class.java))
                return@setOnItemClickListener
            }
            val data = adapter.data[position] as HealthManageHolder
            when (data.type) {
                //我的方案
                0 -> {
                    onEventObject(requireContext(), UmengEventId.HealthProgram, "我的方案")
                    onEventObject(requireContext(), UmengEventId.HealthProgrammes, "首页")
                    // This branch passes showIdInfo as it is, even when it is null or empty. The
                    // other branches fall back to CommonUtils.getMyUserId().
                    bundle.clear()
                    bundle!!.putString(
                        "userId",
                        showIdInfo
                    )


                    RouteManager.goAct("/mine/com/weltero/health/act/MyProgAct", bundle)
                }
                //专业方案
                14 -> {
                    onEventObject(requireContext(), UmengEventId.HealthProgram, "专业方案")
                    bundle.clear()
                    bundle!!.putString(
                        "userId",
                        if (TextUtils.isEmpty(showIdInfo))
                            CommonUtils.getMyUserId()
                        else showIdInfo
                    )


                    RouteManager.goAct(
                        "/health/com/weltero/health/act/ProfessionalPlanListAct",
                        bundle
                    )
                }
                //智汇方案
                8 -> {
                    onEventObject(requireContext(), UmengEventId.HealthProgram, "智汇方案")
                    bundle.clear()
                    bundle!!.putString(
                        "userId",
                        if (TextUtils.isEmpty(showIdInfo))
                            CommonUtils.getMyUserId()
                        else showIdInfo
                    )


                    RouteManager.goAct(
                        "/health/com/weltero/health/act/professionalplan/ZhiHuiPlanAct",
                        bundle
                    )
                }
                6 -> {
                    onEventObject(requireContext(), UmengEventId.HealthProgram, "运动方案")
                    bundle.clear()
                    bundle!!.putString(
                        "userId",
                        if (TextUtils.isEmpty(showIdInfo))
                            CommonUtils.getMyUserId()
                        else showIdInfo
                    )


                    RouteManager.goAct("/health/com/weltero/health/act/BodyManagerAct", bundle)
                }
                7 -> {
                    onEventObject(requireContext(), UmengEventId.HealthProgram, "饮食方案")
                    bundle.clear()
                    bundle!!.putString(
                        "userId",
                        if (TextUtils.isEmpty(showIdInfo))
                            CommonUtils.getMyUserId()
                        else showIdInfo
                    )

                    RouteManager.goAct(
                        "/health/com/weltero/health/act/datamanage/YShiDataManageListAct",
                        bundle
                    )


                }
            }
        }


    }

    /**
     * Opens the data-management page for one managed metric. page is the pageType set by
     * handleHealthManageList, type is sent as text under dataType, and the title goes under the
     * exception key. The full healthManageList is sent along.
     */
    private fun goPage(titleName:String,type: Int, page: Int) {
        bundle.clear()
        bundle!!.putString(
            "userId",
            if (TextUtils.isEmpty(showIdInfo))
                CommonUtils.getMyUserId()
            else showIdInfo
        )
        bundle!!.putInt("page", page)
        bundle!!.putParcelableArrayList("healthManageList", healthManageList)
        bundle!!.putString(DataManageTypeAct.dataType, type.toString())
        bundle!!.putString(DataManageTypeAct.exceptionKey, titleName)
        RouteManager.goAct(
            "/health/com/weltero/health/act/datamanage/HealthDataManagementAct",
            bundle
        )

    }
    /**
     * Adapter position -1 or 0 counts as the own view. Only then, and only with notifyStatus 0, is
     * the warning bar visible. Any family member hides it.
     */
    private fun updateWarningStatus() {
        if (mFamilyAdapter.position == -1 || mFamilyAdapter.position == 0) {
            when (notifyStatus) {
                0 -> binding.mCom.llWarning.visibility = View.VISIBLE
                else -> binding.mCom.llWarning.visibility = View.GONE
            }
        } else {
            binding.mCom.llWarning.visibility = View.GONE
        }
    }

    /**
     * Wires the home views to onClickListener and the device tiles to login redirects.
     * setBindDeviceInfo replaces the tile listeners for blood pressure, blood sugar, dynamic
     * glucose, body fat and elder care each time main info loads. Those LoginAct redirects
     * therefore apply only until the first successful load.
     */
    private fun setOnClickListener() {
        binding.mChildHomeView.mGuide1.setOnClickListener(onClickListener)
        binding.mChildHomeView.mGuide2.setOnClickListener(onClickListener)
        binding.mChildHomeView.mGuide4.setOnClickListener(onClickListener)
        binding.mChildHomeView.mHealthShrinkageButton.setOnClickListener(onClickListener)
        binding.tvHealthRisk.setOnClickListener(onClickListener)
        binding.llRiskCommit.setOnClickListener(onClickListener)
        binding.llCheckCancer.setOnClickListener(onClickListener)
        binding.llTongueDiagnosis.setOnClickListener(onClickListener)
        binding.llHealthRightsAndInterests.setOnClickListener(onClickListener)
        binding.mChildHomeView.llWatch.setOnClickListener {
            onEventObject(
                requireContext(),
                UmengEventId.HealthDevice,
                "手表"
            )
            if (MMkvHelper.getLong("user_id").toString() == "0") {
                startActivity(Intent(requireActivity(), LoginAct::class.java))
                return@setOnClickListener
            }
            // handleMainInfo writes Const.watchType, and -1 means no watch. In the own view the
            // bind page then opens; in a family view a toast says the member unbound the watch.
            // With a watch, DevInfoAct gets showIdInfo, which is empty for the own view.
            if (Const.watchType == -1) {
                if (showIdInfo == "") {
                    //绑定手表
                    RouteManager.goAct("/mine/com/weltero/health/act/BindUserInfoConfirmAct")
                } else {
                    CommonToastUtils.showToast("家人已解绑手表，无法查看")
                }
            } else {
                bundle.clear()
                bundle!!.putSerializable("userId", showIdInfo)
                RouteManager.goAct(
                    "/mine/com/weltero/health/act/DevInfoAct",
                    bundle
                )

            }
        }
        binding.mChildHomeView.llXueya.setOnClickListener {
            onEventObject(
                requireContext(),
                UmengEventId.HealthDevice,
                "血压计"
            )
            startActivity(Intent(requireActivity(), LoginAct::class.java))
            return@setOnClickListener

        }
        binding.mChildHomeView.llBodyFat.setOnClickListener {
            onEventObject(
                requireContext(),
                UmengEventId.HealthDevice,
                "体脂秤"
            )
            startActivity(Intent(requireActivity(), LoginAct::class.java))
            return@setOnClickListener

        }
        binding.mChildHomeView.llXuetang.setOnClickListener {
            onEventObject(
                requireContext(),
                UmengEventId.HealthDevice,
                "血糖仪"
            )
            startActivity(Intent(requireActivity(), LoginAct::class.java))
            return@setOnClickListener

        }
        binding.mChildHomeView.llDynamicBloodGlucose.setOnClickListener {
            onEventObject(
                requireContext(),
                UmengEventId.HealthDevice,
                "动态血糖仪"
            )
            startActivity(Intent(requireActivity(), LoginAct::class.java))
            return@setOnClickListener

        }
        binding.mChildHomeView.clYangLao.setOnClickListener {
            onEventObject(
                requireContext(),
                UmengEventId.HealthDevice,
                "智慧养老设备"
            )
            startActivity(Intent(requireActivity(), LoginAct::class.java))
            return@setOnClickListener

        }
        binding.mCom.mCard.setOnClickListener(onClickListener)
        binding.mChildHomeView.mRelInterDk.setOnClickListener(onClickListener)
        binding.mChildHomeView.mRelInterFamily.setOnClickListener(onClickListener)
        binding.mCom.mWearManager.setOnClickListener(onClickListener)

        binding.mCom.mBtnBind.setOnClickListener(onClickListener)
        binding.mMsg.setOnClickListener(onClickListener)
        binding.mMsgLayout.setOnClickListener(onClickListener)
        binding.mOrganView.llCompare.setOnClickListener(onClickListener)
        binding.myManager.setOnClickListener(onClickListener)
        binding.myHealthDa.setOnClickListener(onClickListener)
        binding.mCom.tvWatchLocation.setOnClickListener(onClickListener)
        binding.llThirdClassOneCard.setOnClickListener(onClickListener)
        binding.mChildHomeView.tvHealthReport.setOnClickListener(onClickListener)
        binding.mChildHomeView.llRedactChartBtn.setOnClickListener(onClickListener)
        // After one second, the one-card entry is shown when isOpenOneCardSolution is 1. onResume
        // stores 1 under that key, so once onResume has run the entry becomes visible.
        mainScope.launch {
            delay(1000)
            if (MMkvHelper.getInt("isOpenOneCardSolution") == 1) {
                binding.llThirdClassOneCard.visibility = View.VISIBLE
            } else {
                binding.llThirdClassOneCard.visibility = View.GONE
            }
        }
    }
    private fun goComparePage() {
        bundle.clear()
        bundle.putString("id", showIdInfo)
        RouteManager.goAct("/health/com/weltero/health/act/ComparePageAct", bundle)
    }
    /**
     * Reads the 已绑定 label written by setDeviceInfo and handleMainInfo, so it is only as current as
     * the last render.
     */
    private fun isBindDevice(): Boolean{
        return binding.mCom.mBindState.text.toString() == "已绑定"
    }
    /**
     * Renders the watch card. In the own view it shows the bind state and, when bound, a
     * connection label for the BLE state. In a family view it shows only whether the watch type is
     * Bluetooth or 4G. A null argument, which handleMainInfo passes for a non-LightA3 family view,
     * shows the Bluetooth label and hides the bind and battery views.
     */
    @SuppressLint("SetTextI18n")
    fun setDeviceInfo(deviceInfo: DeviceInfoBean?) {
        if (deviceInfo != null) {
            if (showIdInfo.isEmpty()) {
                binding.mCom.mBindState.visibility = View.VISIBLE
                if (deviceInfo.bindState) {
                    binding.mCom.mBindState.apply {
                        text = "已绑定"
                        background = null
                        val drawable = getDrawable(R.mipmap.ic_bangding)
                        drawable.setBounds(
                            0, 0,
                            drawable.minimumWidth, drawable.minimumHeight
                        )
                        setCompoundDrawables(drawable, null, null, null)
                    }
                    // The wear-manager click path keys on this exact label.
                    binding.mCom.mWearManager.text = "佩戴管理"
                    //连接状态
                    when (deviceInfo.connectState) {
                        // CellBattery gets the same connected label, but mConnectStatu keeps
                        // whatever visibility it had before.
                        YCBBlueConnectHelper.BLEConnectState.CellBattery -> {
                            binding.mCom.mWatchType.text = "已连接"
                            val drawable =
                                getDrawable(R.mipmap.icon_device_connect)
                            drawable.setBounds(
                                0, 0,
                                drawable.minimumWidth, drawable.minimumHeight
                            )
                            binding.mCom.mWatchType.setCompoundDrawables(drawable, null, null, null)
                        }
                        YCBBlueConnectHelper.BLEConnectState.DisConnect -> {
                            binding.mCom.mWatchType.text = "重新连接"
                            val drawable =
                                getDrawable(R.mipmap.ic_re_connect_theme)
                            drawable.setBounds(
                                0, 0,
                                drawable.minimumWidth, drawable.minimumHeight
                            )
                            binding.mCom.mWatchType.setCompoundDrawables(drawable, null, null, null)
                            binding.mCom.mConnectStatu.visibility = View.GONE
                        }
                        YCBBlueConnectHelper.BLEConnectState.Connecting -> {
                            binding.mCom.mWatchType.text = "连接中..."
                            binding.mCom.mWatchType.setCompoundDrawables(null, null, null, null)
                            binding.mCom.mConnectStatu.visibility = View.GONE
                        }
                        YCBBlueConnectHelper.BLEConnectState.Connected -> {
                            binding.mCom.apply{
                                mConnectStatu.apply {
                                    mConnectStatu.setBackgroundResource(R.drawable.shape_bind_bg_new_2)
                                    text = deviceInfo.battery
                                    setTextColor(this.resources.getColor(R.color.col_27B8, null))
                                    var drawable = getDrawable(R.mipmap.ic_battery_new)
                                    // An empty battery hides the chip and switches to the
                                    // not-connected icon.
                                    if (deviceInfo.battery.isNullOrEmpty()) {
                                        text = "未连接"
                                        visibility = View.GONE
                                        drawable =
                                            getDrawable(R.mipmap.ic_not_connect)
                                    } else {
                                        // The last character is cut before parsing, matching the %
                                        // that handleMainInfo appends, so 85% becomes 85. Above 20
                                        // keeps the normal icon. For H18, only 10 or below turns
                                        // the chip red; for other models, 20 or below does. So 15%
                                        // is red on other watches but normal on H18. Non-numeric
                                        // text is shown as given.
                                        val battery = deviceInfo.battery!!.substring(
                                            0,
                                            deviceInfo.battery!!.length - 1
                                        )
                                        val pattern: Pattern =
                                            Pattern.compile("[0-9]*")
                                        val isNumber: Matcher = pattern.matcher(battery)
                                        if (isNumber.matches()) {
                                            val i: Int = battery.toInt()
                                            if (i > 20) {
                                                drawable = getDrawable(R.mipmap.ic_battery_new)
                                            } else if (TextUtils.equals(deviceType, "H18")) {
                                                if (i <= 10) {
                                                    drawable = getDrawable(R.mipmap.ic_diancbuz)
                                                    setTextColor(
                                                        this.resources.getColor(
                                                            R.color.col_2628,
                                                            null
                                                        )
                                                    )
                                                    text = "$i%"
                                                    setBackgroundResource(R.drawable.shape_r30_storke_f76)
                                                } else {
                                                    drawable = getDrawable(R.mipmap.ic_battery_new)
                                                }
                                            } else {
                                                drawable = getDrawable(R.mipmap.ic_diancbuz)
                                                setTextColor(
                                                    this.resources.getColor(
                                                        R.color.col_2628,
                                                        null
                                                    )
                                                )
                                                text = "$i%"
                                                setBackgroundResource(R.drawable.shape_r30_storke_f76)
                                            }
                                        }
                                        visibility = View.VISIBLE
                                    }
                                    drawable.setBounds(
                                        0, 0,
                                        drawable.minimumWidth, drawable.minimumHeight
                                    )
                                    this.setCompoundDrawables(drawable, null, null, null)
                                }
                                // Link label for a connected own watch. A Bluetooth watch type
                                // reads as connected. A non-Bluetooth type counts as connected
                                // only when a battery reading exists; otherwise it shows the
                                // network as disconnected.
                                if (blueTooth()) {
                                    mWatchType.apply {
                                        text = "已连接"
                                        val drawable =
                                            getDrawable(R.mipmap.icon_device_connect)
                                        drawable.setBounds(
                                            0, 0,
                                            drawable.minimumWidth, drawable.minimumHeight
                                        )
                                        setCompoundDrawables(drawable, null, null, null)
                                    }
                                } else if (!deviceInfo.battery.isNullOrEmpty()) {
                                    mWatchType.apply {
                                        text = "已连接"
                                        val drawable =
                                            getDrawable(R.mipmap.icon_device_connect)
                                        drawable.setBounds(
                                            0, 0,
                                            drawable.minimumWidth, drawable.minimumHeight
                                        )
                                        setCompoundDrawables(drawable, null, null, null)
                                    }
                                } else {
                                    binding.mCom.mWatchType.apply {
                                        text = "网络已断开"
                                        val drawable = getDrawable(R.mipmap.icon_device_un_connect_theme)
                                        drawable.setBounds(
                                            0, 0,
                                            drawable.minimumWidth, drawable.minimumHeight
                                        )
                                        binding.mCom.mWatchType.setCompoundDrawables(drawable, null, null, null)
                                    }
                                }
                            }
                        }
                        else -> {}
                    }
                } else {
                    binding.mCom.mBindState.apply {
                        text = "未绑定"
                        val drawable = getDrawable(R.mipmap.ic_unbind)
                        drawable.setBounds(
                            0, 0,
                            drawable.minimumWidth, drawable.minimumHeight
                        )
                        setCompoundDrawables(drawable, null, null, null)
                    }
                    binding.mCom.mWearManager.text = "绑定手表"
                    binding.mCom.mConnectStatu.visibility = View.GONE
                    binding.mCom.mWatchType.visibility = View.GONE
                }
            } else {
                // Family view: bind and battery views are hidden, and only the connection type of
                // the stored Watch_Type is labelled.
                binding.mCom.mBindState.visibility = View.GONE
                binding.mCom.mConnectStatu.visibility = View.GONE
                if (blueTooth()) {
                    binding.mCom.mWatchType.text = this.getString(R.string.blue_tooth)
                    binding.mCom.mWatchType.visibility = View.VISIBLE
                    val drawable = getDrawable(R.mipmap.ic_watch_bluetooth)
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    binding.mCom.mWatchType.setCompoundDrawables(drawable, null, null, null)
                }
                else {
                    binding.mCom.mWatchType.text = this.getString(R.string.lite_4g)
                    binding.mCom.mWatchType.visibility = View.VISIBLE
                    val drawable = getDrawable(R.mipmap.ic_watch_4g)
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    binding.mCom.mWatchType.setCompoundDrawables(drawable, null, null, null)
                }
            }
        } else {
            binding.mCom.mWatchType.text = this.getString(R.string.blue_tooth)
            val drawable = getDrawable(R.mipmap.ic_watch_bluetooth)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding.mCom.mWatchType.visibility = View.VISIBLE
            binding.mCom.mWatchType.setCompoundDrawables(drawable, null, null, null)
            binding.mCom.mBindState.visibility = View.GONE
            binding.mCom.mConnectStatu.visibility = View.GONE
        }
    }
    /**
     * Writes each tile's 已绑定N台 text. The last two span arguments bracket the count digits: start
     * is length - 1 - digits and end is length - 1, so for 已绑定2台 (length 5) they are 3 and 4,
     * around the 2. A null deviceInfo leaves texts and counts unchanged, but the tile listeners
     * below are still replaced.
     */
    private fun setBindDeviceInfo(deviceInfo: MainBean.DeviceTotal?) {
        if (deviceInfo != null) {
            val xueya = "已绑定${deviceInfo.sphygmomanometer}台"
            binding.mChildHomeView.tvXueyaNum.text = setStrSpan(
                xueya, 11, getColor(R.color.col_8D0), 1,
                xueya.length - 1 - "${deviceInfo.sphygmomanometer}".length, xueya.length - 1
            )
            xueYaDataNumber = deviceInfo.sphygmomanometerHasData
            val xuetang = "已绑定${deviceInfo.bloodGlucose}台"
            binding.mChildHomeView.tvXuetangNum.text = setStrSpan(
                xuetang, 11, getColor(R.color.col_8D0), 1,
                xuetang.length - 1 - "${deviceInfo.bloodGlucose}".length, xuetang.length - 1
            )
            xueTangDataNumber = deviceInfo.bloodGlucoseHasData
            val bloodSugar = "已绑定${deviceInfo.dynBloodGlucose}台"
            binding.mChildHomeView.tvDynamicBloodGlucoseValue.text = setStrSpan(
                bloodSugar, 11, getColor(R.color.col_8D0), 1,
                bloodSugar.length - 1 - "${deviceInfo.dynBloodGlucose}".length, bloodSugar.length - 1
            )
            val bodyFat = "已绑定${deviceInfo.bodyFatScale}台"
            binding.mChildHomeView.tvBodyFatNum.text = setStrSpan(
                bodyFat, 11, getColor(R.color.col_8D0), 1,
                bodyFat.length - 1 - "${deviceInfo.bodyFatScale}".length, bodyFat.length - 1
            )
            val oldManHealth = "已绑定${deviceInfo.elderlyCount}台"
            binding.mChildHomeView.tvYangLaoNum.text = setStrSpan(
                oldManHealth, 11, getColor(R.color.col_8D0), 1,
                oldManHealth.length - 1 - "${deviceInfo.elderlyCount}".length, oldManHealth.length - 1
            )
            bodyFatDataNumber = deviceInfo.bodyFatScaleHasData
        }

        binding.mChildHomeView.llXueya.setOnClickListener {
            // An exact match on 已绑定0台 together with no readings means there is nothing to show, so
            // the bind list opens. A bound device or any stored readings opens the history tabs,
            // with the tile text passed along.
            val deviceEmptyInfo =
                binding.mChildHomeView.tvXueyaNum.text.toString() == "已绑定0台" && xueYaDataNumber <= 0
            bundle.clear()
            val userId = if (TextUtils.isEmpty(showIdInfo)) {
                CommonUtils.getMyUserId()
            } else {
                showIdInfo
            }
            bundle.putString("userId", userId)
            if (deviceEmptyInfo) {
                RouteManager.goAct("/health/com/weltero/health/act/XueyaDeviceBindListAct", bundle)
            } else {
                bundle.putString(DataManageTypeAct.exceptionKey, "血压历史管理")
                bundle.putBoolean("isShow", true)
                bundle.putString("xueYaNumber", binding.mChildHomeView.tvXueyaNum.text.toString())
                bundle.putString(
                    DataManageTypeAct.dataType,
                    BaseDeviceBindListAct.DeviceType.XUEYA.type.toString()
                )
                RouteManager.goAct(
                    "/health/com/weltero/health/act/BloodPressureDevicesTabAct",
                    bundle
                )
            }
        }
        binding.mChildHomeView.llXuetang.setOnClickListener {
            val xuetangEmptyCheck =
                binding.mChildHomeView.tvXuetangNum.text.toString() == "已绑定0台" && xueTangDataNumber <= 0
            bundle.clear()
            val userId = if (TextUtils.isEmpty(showIdInfo)) {
                CommonUtils.getMyUserId()
            } else {
                showIdInfo
            }
            bundle.putString("userId", userId)
            if (xuetangEmptyCheck) {
                RouteManager.goAct("/health/com/weltero/health/act/XuetangDeviceBindListAct", bundle)
            } else {
                bundle.putString(DataManageTypeAct.exceptionKey, "血糖历史管理")
                bundle.putBoolean("isShow", true)
                bundle.putString("bloodGlucoseStr", binding.mChildHomeView.tvXuetangNum.text.toString())
                bundle.putString(
                    DataManageTypeAct.dataType,
                    BaseDeviceBindListAct.DeviceType.XUETANG.type.toString()
                )
                RouteManager.goAct(
                    "/health/com/weltero/health/act/BloodGlucoseDevicesTabAct",
                    bundle
                )
            }
        }
        binding.mChildHomeView.llDynamicBloodGlucose.setOnClickListener {
            val id = if (TextUtils.isEmpty(showIdInfo)) {
                CommonUtils.getMyUserId()
            } else {
                showIdInfo
            }
            // For the user's own id, the authorisation status is checked first and handled by
            // handleGlucometerAuth. For a family member, the report is fetched directly and
            // handled by handleGlucometerReport.
            if (CommonUtils.getMyUserId() == id) {
                id?.let { mViewModel.getDynamicGlucometerAuthorizationStatusRequest(id) }
            } else {
                id?.let { mViewModel.getDynamicGlucometerReportRequest(id) }
            }
        }
        binding.mChildHomeView.llBodyFat.setOnClickListener {
            val bodyFatBindCheck =
                binding.mChildHomeView.tvBodyFatNum.text.toString() == "已绑定0台" && bodyFatDataNumber <= 0
            bundle.clear()
            // When checkBlueConnectPermission returns false, a dialog explains the need and the
            // tap ends; the dialog's confirm releases the BlueUtil manager. With permission, the
            // manager is released before routing.
            if (!checkBlueConnectPermission(requireContext())) {
                DialogTip(requireContext(), "体脂秤需要访问位置、蓝牙权限。") {
                    BlueUtil.getBlueManage().releaseResource()
                }.show()
                return@setOnClickListener
            }
            BlueUtil.getBlueManage().releaseResource()
            val userId = if (TextUtils.isEmpty(showIdInfo)) {
                CommonUtils.getMyUserId()
            } else {
                showIdInfo
            }
            bundle.putString("userId", userId)
            if (bodyFatBindCheck) {
                RouteManager.goAct("/health/com/weltero/health/act/BodyFatDeviceBindListAct", bundle)
            } else {
                bundle.putString(
                    DataManageTypeAct.dataType,
                    BaseDeviceBindListAct.DeviceType.BODYFAT.type.toString()
                )
                bundle.putString(DataManageTypeAct.exceptionKey, "体脂历史管理")
                bundle.putBoolean("isShow", true)
                bundle.putString("bloodGlucoseStr",binding.mChildHomeView.tvBodyFatNum.text.toString())
                RouteManager.goAct(
                    "/health/com/weltero/health/act/BloodGlucoseDevicesTabAct",
                    bundle
                )
            }
        }
        // These two listeners delegate to private helpers that take the fragment as an explicit
        // argument.
        binding.mChildHomeView.clYangLao.setOnClickListener { setBindDeviceInfoLambda39(this, it) }
        binding.mCom.mWatchType.setOnClickListener { setBindDeviceInfoLambda40(this, it) }
    }

    /**
     * Opens the elder-care device list for the shown person, or for the user when showIdInfo is
     * empty.
     */
    private fun setBindDeviceInfoLambda39(host: HealthHomeNewFrag, view: View) {
        host.bundle.clear()
        val userId = if (TextUtils.isEmpty(host.showIdInfo)) {
            CommonUtils.getMyUserId()
        } else {
            host.showIdInfo
        }
        host.bundle.putString("userId", userId)
        RouteManager.goAct("/health/com/weltero/health/act/YangLaoDeviceListAct", host.bundle)
    }

    /**
     * Acts only for Bluetooth watch types that are not currently connected. The permission helper
     * gets a callback that reloads the home data with request(false), without the loading view.
     */
    private fun setBindDeviceInfoLambda40(host: HealthHomeNewFrag, view: View) {
        if (host.blueTooth()) {
            if (DeviceBluetoothManager.connectState !== YCBBlueConnectHelper.BLEConnectState.Connected) {
                RequestPermissionNeedUtils.checkAndRequestBluePermissions(host.requireActivity()) {
                    host.request(false)
                }
            }
        }
    }

    /** 刷新*/
    private fun refresh() {
        // Pull-to-refresh reloads without the blocking loading view.
        refresh.setRefresh(binding.mRefresh) { request(false) }
    }

    /**
     * Loads every home section. myUserId is empty for a guest, otherwise it is the shown person's
     * id. Banners, the app menu and the report count are requested in both cases; the per-user
     * loads run only when logged in. A guest instead gets a two-entry family row, 我 and 家人, with 我
     * selected.
     */
    private fun request(isShowLoading: Boolean) {
        val myUserId = if (MMkvHelper.getLong("user_id").toString() == "0") {
            ""
        } else {
            if (TextUtils.isEmpty(showIdInfo)) {
                MMkvHelper.getLong("user_id").toString()
            } else {
                showIdInfo
            }
        }
        mViewModel.getBanners(CommonUtils.getMyUserId())
        mViewModel.getHmAppMenuList(myUserId)
        if (!TextUtils.isEmpty(myUserId)) {
            // A position below 1 is the own view or no selection. refreshMineInfo then binds the
            // user's own card from Const.mainLiveData.
            if (mFamilyAdapter.position < 1) {
                refreshMineInfo()
            }
            // These pass showIdInfo unchanged, empty for the own view. The health-manage list gets
            // an explicit id instead.
            mViewModel.getBloodSugarStandardValue(showIdInfo)
            mViewModel.getAllInfo(showIdInfo, isShowLoading)
            mViewModel.getMyFamilyList()
            mViewModel.getHealthManageListRequest(if (TextUtils.isEmpty(showIdInfo)) CommonUtils.getMyUserId() else showIdInfo)
            mViewModel.getBabyFileMessageListRequest()
        } else {
            val list: ArrayList<FamilyBean> = arrayListOf()
            list.add(0, FamilyBean().apply {
                fCall = "我"
            })
            list.add(FamilyBean().apply {
                fCall = "家人"
            })
            mFamilyAdapter.position = 0
            mFamilyAdapter.setNewInstance(list)
        }
        // The health-manage section is hidden for guests. handleHealthManageList hides it again
        // when the list comes back empty.
        binding.mChildHomeView.llHealthManageLayout.visibility = if (TextUtils.isEmpty(myUserId)) View.GONE else View.VISIBLE
        mViewModel.getCountReportRequest()
    }

    /**获取检测状态的通知*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun refreshStatistics(event: HealthTestEvent){
        // Runs when a HealthTestEvent is posted. It reloads test statistics and the baby file
        // list, so the baby entries see new files.
        mViewModel.getHealthTestStatisticsRequest()
        mViewModel.getBabyFileMessageListRequest()
    }

    /**
     * True when CommonUtils.isBlueToothNew accepts the stored Watch_Type. The value is read fresh
     * on each call.
     */
    private fun blueTooth() = CommonUtils.isBlueToothNew(MMkvHelper.getInt("Watch_Type"))

    /**
     * 更新角标
     * @param num 服务器返回的角标数
     */
    private fun updateBadgeNum(num: Int) {
        // A num above 99 shows 99+. Sizing waits for post so the badge has a measured height. The
        // width is the height when the text fits, giving a circle, otherwise text width + 20 px.
        // For example, height 40 with text 5 of width 12 gives 40, and text 99+ of width 45 gives
        // 65. Zero or less hides the badge.
        if (num > 0) {
            // 根据服务器返回的noReadNum 来显示小红点的文字提示
            val messageNum = if (num > 99) "99+" else num.toString()
            // 显示view
            binding.mBadge.text = messageNum
            binding.mBadge.post {
                val layoutParams = binding.mBadge.layoutParams as ViewGroup.LayoutParams
                val s = binding.mBadge.text.toString()
                binding.mBadgeCard.radius = binding.mBadge.height / 2.0f
                val textWid: Float = binding.mBadge.paint.measureText(s)
                if (binding.mBadge.height >= textWid) {
                    layoutParams.width = binding.mBadge.height
                } else {
                    layoutParams.width = textWid.toInt() + 20
                }
                binding.mBadge.layoutParams = layoutParams
            }
            binding.mBadgeCard.visibility = View.VISIBLE
        } else {
            // 不显示小红点
            binding.mBadgeCard.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume reloads after 200 ms without the loading view. It also stores 1 for
        // isShowModule and isOpenOneCardSolution, fetches warnings for a logged-in user, and
        // recomputes the renewal bar from stored values.
        mainScope.launch {
            delay(200)
            request(false)
        }
        MMkvHelper.put("isShowModule", 1)
        MMkvHelper.put("isOpenOneCardSolution", 1)
        val myUserId = if (MMkvHelper.getLong("user_id").toString() == "0") {
            ""
        } else {
            MMkvHelper.getLong("user_id").toString()
        }
        if (!TextUtils.isEmpty(myUserId)) {
            mViewModel.getWarningMsg()
        }
        setExpireText()
    }

    fun refreshMineInfo() {
        // request() and the family click both call this repeatedly. Removing this fragment's
        // earlier observers first keeps one observer instead of adding another on each call.
        Const.mainLiveData.removeObservers(this)
        Const.mainLiveData.observe(this, Observer {
            it?.let {
                // Updates apply only while showIdInfo is empty, so a family member's card is not
                // overwritten by the user's own data.
                if (showIdInfo.isEmpty()) {
                    //我的选中的用户头像
                    if (!mFamilyAdapter.data.isNullOrEmpty() && mFamilyAdapter.data.size > 0) {
                        // Writes the current avatar into the 我 entry at index 0 so the family row
                        // shows it.
                        mFamilyAdapter.data[0].avatarUrl = if (it.user.avatarUrl.isNullOrEmpty()) "" else it.user.avatarUrl
                    }
                    //我的头像
                    setUserImage(it.user.id, it.user.avatarUrl, it.user.sex.toString())
                    //判断是否设置了硬件设备并展开不同的控件
                    if (TextUtils.isEmpty(it.user.deviceId)){
                        // With no deviceId, the result block is hidden, the bind button is shown
                        // and the card renders as unbound. With a deviceId, the network
                        // BLUETOOTH_MAC is set from the user's Bluetooth field and the signature
                        // date is checked.
                        binding.mCom.mLayoutResult.visibility = View.GONE
                        binding.mCom.mBtnBind.visibility = View.VISIBLE
                        setDeviceInfo(DeviceInfoBean(false))
                    } else {
                        MyRetrofit.get().BLUETOOTH_MAC = it.user.bluetooth
                        binding.mCom.mLayoutResult.visibility = View.VISIBLE
                        binding.mCom.mBtnBind.visibility = View.GONE
                        //签名日期早于2022-07-01 21:00:00时弹框提示
                        val esignatureDate = it.user.esignatureDate
                        // string2Milliseconds turns both texts into milliseconds. A signature date
                        // earlier than the fixed cutoff shows signDialog, and an empty date skips
                        // the check.
                        if (!esignatureDate.isNullOrEmpty()) {
                            val string2Milliseconds = RxTimeTool.string2Milliseconds("2022-07-01 21:00:00")
                            if (RxTimeTool.string2Milliseconds(esignatureDate) < string2Milliseconds) {
                                signDialog.show()
                            }
                        }
                    }
                    //保存蓝牙信息
                    MMkvHelper.put("Blue_Tooth", it.user.bluetooth)
                    // Const.DeviceIdNum is reset to empty when there is no deviceId, so an earlier
                    // id does not stay after unbinding.
                    if (!it.user.deviceId.isNullOrEmpty()) {
                        Const.DeviceIdNum = it.user.deviceId
                    } else {
                        Const.DeviceIdNum = ""
                    }
                }
            }
        })
    }

    /**
     * Connects each HealthVm LiveData to its handler, with this fragment as the lifecycle owner.
     * Several handlers navigate as soon as their response arrives.
     */
    override fun observer() {
        //消息列表
        mViewModel.warningMsgLive.observe(this) {
            // noReadNum drives the badge. Only the first system message feeds the warning bar, and
            // an empty list hides it.
            updateBadgeNum(it.data.noReadNum)
            val systemMessage = it.data.systemMessage
            if (!systemMessage.isNullOrEmpty()) {
                updateWarningInfo(systemMessage[0])
            } else {
                updateWarningInfo(null)
            }
        }
        //查询三甲一卡通状态
        mViewModel.checkServerObservable.observe(this) {
            // Null data means no card service yet, so the pay page opens. Otherwise the card
            // service URL is requested for the logged-in user.
            if (it.data == null) {
                RouteManager.goAct("/health/com/weltero/health/act/ThirdClassOneCardPayAct", bundle)
            } else {
                val myUserId = if (MMkvHelper.getLong("user_id").toString() == "0") {
                    ""
                } else {
                    MMkvHelper.getLong("user_id").toString()
                }
                mViewModel.getOneCardService(myUserId)
            }
        }
        //健康权益列表
        mViewModel.healthEquityListLiveData.observe(this) {
            if (it.data.total > 0){
                val userId = if (!TextUtils.isEmpty(showIdInfo)) showIdInfo else MMkvHelper.getLong("user_id").toString()
                bundle.clear()
                bundle.putString("userId",userId)
                bundle.putBoolean("isHome",true)
                RouteManager.goAct("/health/com/weltero/health/act/HealthRightsHomeAct", bundle)
            } else {
                val userId = if (!TextUtils.isEmpty(showIdInfo)) showIdInfo else MMkvHelper.getLong("user_id").toString()
                bundle.clear()
                bundle.putString("userId",userId)
                bundle.putBoolean("isHome",true)
                RouteManager.goAct("/health/com/weltero/health/act/HealthRightsHomeAct", bundle)
            }
        }
        //权益提醒
        mViewModel.expireReminderLiveData.observe(this) {
            // A reminder with text is stored for the lazy dialog. The dialog is not shown when the
            // renewal bar would be visible: own view, stored watch type and an end time within 30
            // days. This way the two notices do not appear together.
            if (it.data != null && !TextUtils.isEmpty(it.data.msg)) {
                equityBean = it.data
                val sPeriodic = MMkvHelper.getString("sPeriodic")
                val watchType = MMkvHelper.getInt("Watch_Type")
                val day = TimeUtils.dateDiff(TimeUtils.getCurrentDate2(), sPeriodic, "yyyy-MM-dd HH:mm:ss")["day"]
                if (!sPeriodic.isNullOrEmpty() && watchType != -1 && showIdInfo == "" && day!! <= 30) {
                    return@observe
                }
                interestDialogBind?.show()
            }
        }
        //三甲一卡通
        mViewModel.oneCardServerBeanObservable.observe(this) {
            bundle.clear()
            bundle.putString("title","三甲一卡通")
            bundle.putBoolean("isShowTitle",true)
            bundle.putBoolean("isShowTitleRight",false)
            bundle.putBoolean("quit",true)
            bundle.putString("web_site_url", it.data.url)
            RouteManager.goAct("/base/com/weltero/base/act/BaseTenCentWebViewActivity", bundle)
        }
        /** 接口请求-banner图*/
        mViewModel.bannerLive.observe(this) {
            handleBannerList(it)
        }
        /** -- 设置我的功能入口列表 */
        mViewModel.newAppMenuListLiveData.observe(this) {
            handleHealthDiagnose(it)
        }
        /** -- 获取网上三甲链接链接 */
        mViewModel.sanZheUrlBeanLiveData.observe(this) {
            handleWeChatJump(it)
        }
        //寻找定位开关状态
        mViewModel.findLocationSwitchBeanData.observe(this) {
            handleLocationSwitch(it)
        }
        mViewModel.allData.observe(this) {
            handleMainInfo(it)
        }
        mViewModel.familyLive.observe(this) {
            // The response is cast to a list response. handleFamilyList then adds entries to that
            // same list object.
            handleFamilyList(it as RespBody<MutableList<FamilyBean>>)
        }
        mViewModel.infoLive.observe(this) {
            handleReport(it)
        }

        /** 获取血糖标准值*/
        mViewModel.getBloodSugarStandardValueLiveData.observe(this) {
            handleStandardValues(it)
        }

         /** 查询动态血糖授权状态 */
        mViewModel.dynamicGlucometerAuthorizationStatus.observe(this) {
            handleGlucometerAuth(it)
        }

        /** 查询动态血糖报告 */
        mViewModel.getDynamicGlucometerReportLive.observe(this) {
            handleGlucometerReport(this, it)
        }

        /** 获取健康管理列表 */
        mViewModel.healthManageListDataLive.observe(this) {
            handleHealthManageList(this, it)
        }
        /**
         * 获取我参与的志愿者信息
         */
        mViewModel.volunteerApplyListLiveData.observe(this){
            handleVolunteerCheck(this, it)
        }
    }

    /**
     * A null body leaves the banner unchanged. When storeStatus is 0, the first points-shop banner
     * is removed. An empty or missing list hides the banner card.
     */
    private fun handleBannerList(body: RespBody<List<BannerBean>>?) {
        if (body == null) return
        val mList = body.data?.toMutableList()
        if (mList != null){
            if (storeStatus == 0) {
                val removeIndex = mList.indexOfFirst {
                    it.linkAddress == "integralPage" && it.bannerType == 10
                }
                if (removeIndex >= 0) {
                    mList.removeAt(removeIndex)
                }
            }
            if (mList.isNotEmpty()) {
                binding.mBannerCard.visibility = View.VISIBLE
                mBannerAdapter.setDatas(mList)
                mBannerAdapter.notifyDataSetChanged()
            } else {
                binding.mBannerCard.visibility = View.GONE
            }
        }else {
            binding.mBannerCard.visibility = View.GONE
        }
    }

    /**
     * Only titleType 1 fills the diagnosis row, and titleType 2 sets the health-manage title;
     * other sections are ignored. Menu type 4 gets the fixed label 三甲一卡通. Other items get 已测
     * prefixed to a non-empty orderNum, so 12 becomes 已测12, and nameless ones are dropped. More
     * than four items shows the indicator, and none hides the section.
     */
    private fun handleHealthDiagnose(body: RespBody<List<NewHomeMenuListBean>>) {
        healthDiagnoseList.clear()
        for (newHomeMenuListBean in body.data) {
            when (newHomeMenuListBean.titleType) {
                1 -> {
                    newHomeMenuListBean.appMenuList.forEach { appMenu ->
                        if (appMenu.type == 4) {
                            healthDiagnoseList.add(
                                HealthDiagnoseListBean(
                                    appMenu.name,
                                    -1,
                                    appMenu.type,
                                    "三甲一卡通",
                                    false,
                                    appMenu.imgUrl
                                )
                            )
                        } else {
                            if (!TextUtils.isEmpty(appMenu.orderNum)) {
                                appMenu.orderNum = "已测${appMenu.orderNum}"
                            }
                            if (!TextUtils.isEmpty(appMenu.name)) {
                                healthDiagnoseList.add(
                                    HealthDiagnoseListBean(
                                        appMenu.name,
                                        -1,
                                        appMenu.type,
                                        appMenu.orderNum,
                                        false,
                                        appMenu.imgUrl
                                    )
                                )
                            }
                        }
                    }
                    LogUtils.i(TAG, "healthDiagnoseList:${healthDiagnoseList.size}")
                    healthDiagnoseAdapter.setNewInstance(healthDiagnoseList)
                    healthDiagnoseAdapter.notifyDataSetChanged()
                    binding.llHealthDiagnoseListLayout.visibility = View.VISIBLE
                    if (healthDiagnoseList.size > 4) {
                        binding.hiHealthDiagnoseIndicator.visibility = View.VISIBLE
                    } else {
                        if (healthDiagnoseList.size == 0) {
                            binding.llHealthDiagnoseListLayout.visibility = View.GONE
                        }
                        binding.hiHealthDiagnoseIndicator.visibility = View.INVISIBLE
                    }
                }

                2 -> {
                    binding.mChildHomeView.tvHealthManageTitle.text =
                        newHomeMenuListBean.title
                }
            }
        }
    }


    /**
     * Depends on a banner tapped earlier, because the mini-program id comes from mBannerBean. The
     * path is equity followed by ?userToken= and the token.
     */
    private fun handleWeChatJump(body: RespBody<SanZheUrlBean>) {
        val minId = mBannerBean?.originalId
        val sanZheUrlBean = body.data as SanZheUrlBean
        WxUtils.jumpToWeChatMiniProgram(
            requireActivity(),
            minId,
            sanZheUrlBean.equity + "?userToken=" + sanZheUrlBean.userToken
        )
    }


    /**
     * Stores the switch state for requestLocationPermissions. When checkLocationPermission passes,
     * the system prompt is requested directly; otherwise hintDialogBind asks first.
     */
    private fun handleLocationSwitch(body: RespBody<FindLocationSwitchBean>) {
        findLocationSwitchBean = body.data as FindLocationSwitchBean
        if (checkLocationPermission(requireActivity())) {
            requestLocationPermissions()
        } else {
            hintDialogBind.show()
        }
    }

    /**
     * Applies the main info response. It prompts for a missing name or age, sets demonstrate mode,
     * shows or hides the own-view sections, and publishes battery and watch type. It then renders
     * the watch card by bind state and model, and refreshes the renewal bar and device tiles. Null
     * data is only logged.
     */
    private fun handleMainInfo(body: RespBody<MainBean>) {
        val mainBean = body.data as MainBean?
        if (mainBean == null) {
            LogUtils.e("没得数据，不做任何处理！")
            return
        }
        if (mainBean.user.name.isNullOrEmpty()) {
            dialogInfoUn.show()
        } else if (mainBean.user.age.isNullOrEmpty() || mainBean.user.age == "0") {
            dialogInfoUn.show()
        }

        // The cast requires the host activity to be MainNewActivity.
        isDemonstrate = mainBean.demonstrate == 1
        (requireActivity() as MainNewActivity).isDemonstrate = isDemonstrate
        if (isDemonstrate) {
            binding.mCom.mWearInfo.visibility = View.INVISIBLE
            binding.mCom.mWatchType.visibility = View.INVISIBLE
        } else {
            binding.mCom.mWatchType.visibility = View.VISIBLE
            binding.mCom.mWearInfo.visibility = View.VISIBLE
        }

        // A family view also publishes this response to Const.otherLiveData.
        if (showIdInfo.isEmpty()) {
            binding.mChildHomeView.mInter.visibility = View.VISIBLE
            binding.mChildHomeView.lleach.visibility = View.VISIBLE
        } else {
            binding.mChildHomeView.mInter.visibility = View.GONE
            binding.mChildHomeView.lleach.visibility = View.GONE
            Const.otherLiveData.value = mainBean
        }

        // From here on, blueTooth(), setExpireText and the watch tile read this response's model
        // through Const.watchType and the stored Watch_Type.
        Const.battery = mainBean.power
        Const.watchType = mainBean.watchType
        MMkvHelper.put("Watch_Type", mainBean.watchType)

        if (TextUtils.isEmpty(mainBean.user.deviceId)) {
            binding.mChildHomeView.tvWatchBind.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.col_7c7
                )
            )
            binding.mChildHomeView.tvWatchBind.text = "未绑定手表"
            binding.mCom.run {
                mBindState.text = "未绑定"
                var drawable = getDrawable(R.mipmap.ic_unbind)
                drawable.setBounds(
                    0,
                    0,
                    drawable.minimumWidth,
                    drawable.minimumHeight
                )
                mBindState.setCompoundDrawables(drawable, null, null, null)
                mBindState.visibility = View.VISIBLE
                mConnectStatu.visibility = View.GONE
                mWatchType.visibility = View.GONE
                mWearManager.text = "绑定手表"
            }
        } else {
            binding.mChildHomeView.tvWatchBind.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.col_8D0)
            )
            binding.mChildHomeView.tvWatchBind.text = "已绑定手表"
            binding.mCom.mWearManager.text = "佩戴管理"
            // deviceType is replaced only by a non-empty server value. The location entry then
            // follows the same four-family test as initView and stays hidden in a family view.
            if (!TextUtils.isEmpty(mainBean.deviceType)) {
                deviceType = mainBean.deviceType
                if (deviceType!!.contains("U32") || deviceType!!.contains("X3")
                    || J22BluetoothManager.instance.isJ2203Device(deviceType)
                    || deviceType!!.contains("huawei", ignoreCase = true)
                ) {
                    binding.mCom.tvWatchLocation.visibility = View.GONE
                } else {
                    if (showIdInfo.isEmpty()) {
                        binding.mCom.tvWatchLocation.visibility = View.VISIBLE
                    } else {
                        binding.mCom.tvWatchLocation.visibility = View.GONE
                    }
                }
            }
            // For LightA3, linkStatus from this response decides: "0" renders connected, and
            // anything else renders disconnected. The battery text is Const.battery with %
            // appended, or empty. Other models use the local Bluetooth manager's state in the own
            // view and the null rendering in a family view.
            if (Const.Companion.WatchDevice.LightA3.ordinal == mainBean.watchType) {
                if (mainBean.linkStatus == "0") {
                    setDeviceInfo(
                        DeviceInfoBean(true, YCBBlueConnectHelper.BLEConnectState.Connected,
                            if(Const.battery.isNotEmpty()) "${Const.battery}%" else ""
                        )
                    )
                } else {
                    setDeviceInfo(DeviceInfoBean(
                        true, YCBBlueConnectHelper.BLEConnectState.DisConnect,
                        if(Const.battery.isNotEmpty()) "${Const.battery}%" else ""
                        )
                    )
                }
            } else {
                if (showIdInfo.isEmpty()) {
                    MMkvHelper.getString("Blue_Tooth")
                    setDeviceInfo(
                        DeviceInfoBean(
                            true,
                            DeviceBluetoothManager.connectState,
                            DeviceBluetoothManager.battery
                        )
                    )
                } else {
                    setDeviceInfo(null)
                }
            }
        }

        // Overdue_Watch_Type records only the user's own watch type. Family responses leave it
        // unchanged.
        if (TextUtils.isEmpty(showIdInfo)){
            MMkvHelper.put("Overdue_Watch_Type",mainBean.watchType)
        }
        setExpireText()
        setBindDeviceInfo(mainBean.deviceTotal)
    }


    /**
     * Rebuilds the family row as 我, then the members, then the 家人 add tile. If the shown member's
     * userJointId is not in the list, position stays 0 and showIdInfo is cleared, so the screen
     * falls back to the user. The count uses size - 1 before the add tile is appended: three
     * members give a list of four and the number 3.
     */
    private fun handleFamilyList(body: RespBody<MutableList<FamilyBean>>) {
        val dataList = body.data as MutableList<FamilyBean>
        val myFamily = FamilyBean().apply {
            this.fCall = "我"
        }
        dataList.add(0, myFamily)
        var position: Int
        if (showIdInfo.isNotEmpty()) {
            position = 0
            dataList.forEachIndexed { index, familyBean ->
                if (showIdInfo == familyBean.userJointId.toString()) {
                    position = index
                }
            }
            if (position == 0) {
                showIdInfo = ""
            }
        } else {
            position = 0
        }

        var str = getString(
            R.string.family_num,
            "${dataList.size - 1}"
        )
        binding.mChildHomeView.tvFamilyContent.text = setStrSpan(
            str, 12,
            getColor(R.color.col_25C), 1, str.length - 3
                    - (dataList.size - 1).toString().length, str.length - 3
        )


        val addMember = FamilyBean().apply {
            this.fCall = "家人"
        }
        dataList.add(addMember)
        mFamilyAdapter.position = position
        mFamilyAdapter.setNewInstance(dataList)
        // The shown name is updated only when the selected entry has a non-empty fCall.
        if (dataList[position].fCall.orEmpty().isNotEmpty()) {
            binding.mCom.mUserName.text = dataList[position].fCall
        }
    }

    /**
     * Drops empty results and responses for anyone other than the selected entry, so a late reply
     * for a previous selection cannot overwrite the card. Position 0 also accepts the logged-in
     * user's own id, and with position -1 every response is accepted. healthIcon is indexed with
     * result + 1, so result -1 maps to index 0.
     */
    private fun handleReport(body: RespBody<ReportBean>) {
        if (body.data == null) {
            LogUtils.e("返回数据为空！")
            return
        }

        if ((body.data as ReportBean).healthy == null) {
            LogUtils.e("健康信息数据为空！")
            return
        }

        if (mFamilyAdapter.position != -1) {
            if ((body.data as ReportBean).user?.id == mFamilyAdapter.getItem(mFamilyAdapter.position).userJointId) {

            } else {
                if (mFamilyAdapter.position == 0&&(body.data as ReportBean).user?.id.toString() == CommonUtils.getMyUserId()){

                }else {
                    LogUtils.e("当前用户与请求用户信息不一致，不作处理！")
                    return
                }
            }
        }

        reportBean = body.data as ReportBean
        val result = (body.data as ReportBean).healthy.result
        binding.mCom.mHealthStatus.setImageResource(UserInfoDefin.healthIcon[result + 1])
    }

    /**
     * Stores the blood sugar standard range in Const.minValue and Const.maxValue.
     */
    private fun handleStandardValues(body: RespBody<XTStandardValueBean>) {
        Const.minValue = (body.data as XTStandardValueBean).min
        Const.maxValue = (body.data as XTStandardValueBean).max
    }

    /**
     * Only code 0 is handled. Status 0 opens the unauthorised page with the device's uniqueId,
     * status 1 goes on to fetch the report, and other statuses do nothing. Any other code shows a
     * toast.
     */
    private fun handleGlucometerAuth(body: RespBody<DynamicGlucometerAuthorizationStatusBean>) {
        if (body.code == 0) {
            val mData = body.data as DynamicGlucometerAuthorizationStatusBean
            bundle.clear()
            when (mData.status) {
                0 -> {
                    bundle.putString(
                        DynamicGlucometerUnauthorizedAct.uniqueIdStr,
                        mData.uniqueId
                    )
                    RouteManager.goAct("/health/com/weltero/health/act/DynamicGlucometerUnauthorizedAct", bundle)
                }

                1 -> {
                    val id = if (TextUtils.isEmpty(showIdInfo)) {
                        CommonUtils.getMyUserId()
                    } else {
                        showIdInfo
                    }
                    if (id != null) {
                        mViewModel.getDynamicGlucometerReportRequest(id)
                    }
                }
            }
        } else {
            CommonToastUtils.showToast("获的(动态血糖仪)用户授权失败")
        }
    }

    /**
     * On success, the first report's filePath opens in the PDF page. With no report, the chat page
     * opens as the dynamic glucose data page. Any other code shows a toast.
     */
    private fun handleGlucometerReport(frag: HealthHomeNewFrag, body: RespBody<*>) {
        if (body.code == 0) {
            val userId = if (TextUtils.isEmpty(frag.showIdInfo)) CommonUtils.getMyUserId() else frag.showIdInfo
            val data = body.data as MutableList<DynamicGlucometerReport>
            frag.bundle.clear()
            frag.bundle.putString("userId", userId)
            if (data.isNotEmpty()) {
                frag.bundle.putString("url", data[0].filePath)
                RouteManager.goAct("/health/com/weltero/health/act/GlucometerReportPdfAct", frag.bundle)
            } else {
                frag.bundle.putString(DataManageTypeAct.exceptionKey, "动态血糖仪")
                frag.bundle.putBoolean("isShow", true)
                frag.bundle.putString(
                    DataManageTypeAct.dataType,
                    BaseDeviceBindListAct.DeviceType.DONGTAIXUETANG.type.toString()
                )
                RouteManager.goAct("/health/com/weltero/health/act/TZhongChatAct", frag.bundle)
            }
        } else {
            CommonToastUtils.showToast("获取(动态血糖)用户报告失败")
        }
    }

    /**
     * Maps server type codes to a data page index and a label. For example, type 2 becomes
     * pageType 0 with 血压管理, and type 1 becomes pageType 1 with 血糖管理. Unmapped types keep their own
     * values. Each entry is added to healthManageList, and the section hides when nothing came
     * back.
     */
    private fun handleHealthManageList(frag: HealthHomeNewFrag, body: RespBody<*>) {
        if (body.code == 0) {
            val data = body.data as MutableList<HealthManageListBean>
            frag.healthManageList.clear()
            data.forEach {
                when (it.type) {
                    1 -> {
                        it.pageType = 1
                        it.desc = "血糖管理"
                    }

                    2 -> {
                        it.pageType = 0
                        it.desc = "血压管理"
                    }

                    3 -> {
                        it.pageType = 2
                        it.desc = "体重管理"
                    }

                    4 -> {
                        it.pageType = 4
                        it.desc = "尿酸管理"
                    }

                    5 -> {
                        it.pageType = 6
                        it.desc = "血脂管理"
                    }

                    10 -> {
                        it.pageType = 7
                        it.desc = "心率管理"
                    }

                    11 -> {
                        it.pageType = 3
                        it.desc = "体温管理"
                    }

                    12 -> {
                        it.pageType = 5
                        it.desc = "血氧管理"
                    }

                    13 -> {
                        it.pageType = 8
                        it.desc = "呼吸率管理"
                    }
                }
                frag.healthManageList.add(it)
            }
            when {
                frag.healthManageList.isEmpty() -> {
                    frag.binding.mChildHomeView.llHealthManageLayout.visibility = View.GONE
                }

                else -> {
                    frag.binding.mChildHomeView.llHealthManageLayout.visibility = View.VISIBLE
                    // The adapter gets the response list itself, which holds the same mapped
                    // objects as healthManageList.
                    frag.healthManageAdapter.setNewInstance(data)
                    frag.healthManageAdapter.notifyDataSetChanged()
                }
            }
        } else {
            CommonToastUtils.showToast("获取健康管理静态数据失败：${body.msg}")
        }
    }

    /**
     * An existing volunteer application opens the certificate list; none opens the join form. Both
     * take idCard and name from Const.mainLiveData, or empty texts when it has no value.
     */
    private fun handleVolunteerCheck(frag: HealthHomeNewFrag, body: RespBody<*>) {
        if ((body.data as List<*>).isNotEmpty()) {
            var idCard = ""
            var userName = ""
            Const.mainLiveData.value?.let {
                if (null != it) {
                    idCard = it.user.idCard
                    userName = it.user.name
                }
            }
            frag.bundle.clear()
            frag.bundle.putString("idCard", idCard)
            frag.bundle.putString("userName", userName)
            RouteManager.goAct("/health/com/weltero/health/act/VolunteerCertificateListAct", frag.bundle)
        } else {
            var idCard = ""
            var userName = ""
            Const.mainLiveData.value?.let {
                if (null != it) {
                    idCard = it.user.idCard
                    userName = it.user.name
                }
            }
            frag.bundle.clear()
            frag.bundle.putString("idCard", idCard)
            frag.bundle.putString("userName", userName)
            RouteManager.goAct("/health/com/weltero/health/act/NewVolunteerApplyJoinAct", frag.bundle)
        }
    }

    //仅在展示本人时显示预警信息
    private fun updateWarningInfo(sysMsg: MessageBean.SysMsg?) {
        // Position 0 or less is the own view. With a message, notifyStatus is remembered for
        // updateWarningStatus, and the bar shows only for status 0. With no message, or in a
        // family view, the bar is hidden.
        if (sysMsg != null && mFamilyAdapter.position <= 0) {
            if (mFamilyAdapter.position == 0 || mFamilyAdapter.position == -1) {
                binding.mCom.llWarning.visibility = View.VISIBLE
            }
            val status = sysMsg.notifyStatus
            notifyStatus = status
            if (status == null || status != 0) {
                binding.mCom.llWarning.visibility = View.GONE
            } else {
                binding.mCom.llWarning.visibility = View.VISIBLE
            }
            binding.mCom.tvWarning.isSelected = true
            binding.mCom.tvWarning.text = sysMsg.notifyContent
            return
        }
        binding.mCom.llWarning.visibility = View.GONE
    }

    private fun initBlueToothStatu() {
    }

    /**
     * 当前是否有设备
     */
    private fun isBind(): Boolean {
        return true
    }

    /**
     * The last item is the add tile. Any other pick switches the shown person: id 0 clears
     * showIdInfo and showFamily, and any other id shows that member by userJointId. The header,
     * name and entries update at once. Then the manage list, glucose limits and main info reload
     * for that person, with the loading view.
     */
    private fun initFamilyAdapter() {
        binding.mRecycle.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.mRecycle.adapter = mFamilyAdapter
        mFamilyAdapter.setOnItemClickListener { adapter, _, position ->
            if (position == mFamilyAdapter.data.size - 1) { //点击添加
                onEventObject(requireContext(), UmengEventId.Family)
                RouteManager.goAct("/health/com/weltero/health/act/AddFamilyAct")
            } else {
                val data = adapter.getItem(position) as FamilyBean
                showIdInfo = if (data.id == 0) {
                    showFamily = null
                    ""
                } else {
                    showFamily = data
                    data.userJointId.toString()
                }
                // Chart editing and wear management are offered only when the own entry is picked.
                binding.mChildHomeView.llRedactChartBtn.visibility = if (data.id == 0) View.VISIBLE else View.GONE
                if (data.id != 0) {
                    binding.mCom.tvWatchLocation.visibility = View.GONE
                } else {
                    binding.mCom.tvWatchLocation.visibility =
                        if (deviceType.contains("U32") ||
                            deviceType.contains("X3") ||
                            J22BluetoothManager.instance.isJ2203Device(deviceType) ||
                            deviceType.contains("huawei", ignoreCase = true)
                        ) View.GONE else View.VISIBLE
                    // Only the own view observes the shared main info again. A member's card is
                    // filled by the getAllInfo call below.
                    refreshMineInfo()
                }
                binding.mCom.mWearManager.visibility = if (showIdInfo.isNullOrEmpty()) View.VISIBLE else View.GONE
                setUserImage(if (showIdInfo.isNullOrEmpty()) "0" else showIdInfo, data.avatarUrl, data.sex.toString())
                binding.mCom.mUserName.text = data.fCall
                mFamilyAdapter.position = position
                mFamilyAdapter.notifyDataSetChanged()
                //获取健康管理
                mViewModel.getHealthManageListRequest(
                    if (TextUtils.isEmpty(showIdInfo)) CommonUtils.getMyUserId() else showIdInfo
                )
                //获取血糖标准值
                mViewModel.getBloodSugarStandardValue(showIdInfo)
                mViewModel.getAllInfo(showIdInfo, true)
                updateWarningStatus()
            }
        }
    }

    //设置用户头像、跳转用户基本信息
    private fun setUserImage(userId: String, headerImage: String?, sex: String) {
        // The header's tag keeps the id passed in, which is "0" for the own view from the family
        // click. A tag that is empty or "0" opens base info editing. Any other id opens it only
        // when it equals the id in Const.mainLiveData.
        LogUtils.i(TAG, "headerImage:$headerImage")
        binding.mCom.mHeaderImage.let {
            it.tag = userId
            it.setImageUser(requireContext(), headerImage, sex)
            it.setOnClickListener {
                if (binding.mCom.mHeaderImage.tag.toString()
                        .isEmpty() || binding.mCom.mHeaderImage.tag.toString() == "0"
                ) {
                    RouteManager.goAct("/mine/com/weltero/health/act/BaseInfoChangeAct", bundle)
                } else {
                    if (Const.mainLiveData.value?.user?.id.toString() == userId.toString()) {
                        RouteManager.goAct("/mine/com/weltero/health/act/BaseInfoChangeAct", bundle)
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reveiveMsg(event: MqttReceive) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun continuousGlucoseMonitorDeviceBind(event: ContinuousGlucoseMonitorEvent) {
        // After a glucose monitor bind event, the report for the shown person is fetched and
        // handled as a tile tap would be.
        val userId = if (TextUtils.isEmpty(showIdInfo)) CommonUtils.getMyUserId() else showIdInfo
        userId?.let { mViewModel.getDynamicGlucometerReportRequest(it) }
    }

    /**
     * Closes the bind prompt when a MyInfoEvent arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: MyInfoEvent) {
        if (dialogBind.isShowing) {
            dialogBind.dismiss()
        }
    }

    /**
     * Reloads the family list. handleFamilyList then keeps the current selection or drops it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun familyChange(event: FamilyEvent) {
        mViewModel.getMyFamilyList()
    }

    /**
     * Closes the sign-again dialog once an AgainSignEvent arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun againSignEvent(event: AgainSignEvent) {
        signDialog.dismiss()
    }

    /**
     * Converts raw sleep records into a JSONArray with the same field names. Each record is a map
     * with start and end times, light and deep totals, and a sleepData list of segments.
     */
    private fun sleepOriganData(list: ArrayList<Any>): JSONArray {
        //转化为Json格式
        return JSONArray().apply {
            list.forEach {
                try {
                    val obj = JSONObject()
                    // Any field of another type throws a cast error inside the try. That whole
                    // record is skipped, and the remaining records are still added.
                    val map = it as HashMap<String, Any>
                    val startTime = map["startTime"] as Long
                    val endTime = map["endTime"] as Long
                    val lightSleepTotal = map["lightSleepTotal"] as Int
                    val deepSleepTotal = map["deepSleepTotal"] as Int
                    obj.put("startTime", startTime)
                    obj.put("endTime", endTime)
                    obj.put("lightSleepTotal", lightSleepTotal)
                    obj.put("deepSleepTotal", deepSleepTotal)
                    val sleepDataList = map["sleepData"] as ArrayList<HashMap<String, Any>>
                    val array = JSONArray().apply {
                        sleepDataList.forEach {
                            val sleepJson = JSONObject()
                            val sleepStartTime = it["sleepStartTime"] as Long
                            val sleepLen = it["sleepLen"] as Int
                            val sleepType = it["sleepType"] as Int
                            sleepJson.put("sleepStartTime", sleepStartTime)
                            sleepJson.put("sleepLen", sleepLen)
                            sleepJson.put("sleepType", sleepType)
                            put(sleepJson)
                        }
                    }
                    obj.put("sleepData", array)
                    put(obj)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * A removed device reloads the whole home screen without the loading view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteDevice(event: DeleteEvent) {
        request(false)
    }
}
