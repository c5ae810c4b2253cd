/*
 * Drives the health home screen: it shows summaries, watch state and entry points either for the
 * signed-in user or for one selected family member, and routes taps to other screens by path.
 * request() and the click handlers fire HealthVm calls. observer() wires each LiveData reply to a
 * handler that updates views and shared state: showIdInfo (empty means the user's own data),
 * deviceType, Const fields and MMKV keys. Bluetooth watches go through one of three stacks chosen
 * by deviceType, and their callbacks funnel into mainUIUpdate and setDeviceInfo, while a 15-second
 * loop through getDeviceInfoLive keeps polling a connected watch. Most routes reuse the base class
 * bundle and clear it first, and EventBus subscribers trigger partial reloads.
 */
package com.weltero.healthuser.fragment

import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jpush.android.api.JPushInterface
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.hjq.permissions.XXPermissions
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.tamsiree.rxkit.RxTimeTool
import com.tbruyelle.rxpermissions2.RxPermissions
import com.weltero.base.dialog.DialogTip
import com.weltero.base.ext.gone
import com.weltero.base.ext.visible
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.base.utils.UserInfoDefin
import com.weltero.base.weight.TipDialog
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.common.TimeUtils
import com.weltero.common.UmengEventId
import com.weltero.common.WxUtils
import com.weltero.common.app.MyApp
import com.weltero.common.arouter.RouteManager
import com.weltero.common.arouter.RouteManager.Companion.goAct
import com.weltero.common.bracelet.J22BluetoothManager
import com.weltero.common.bracelet.J22GlobalCallback
import com.weltero.common.bracelet.U66BluetoothManager
import com.weltero.common.bracelet.U66GlobalCallback
import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.common.bracelet.YCBBlueConnectHelper.BLEConnectState
import com.weltero.common.bracelet.YCBManager
import com.weltero.common.bracelet.ble.BleManager
import com.weltero.common.bracelet.checkBlueConnectPermission
import com.weltero.common.bracelet.getBluePermission
import com.weltero.common.bracelet.checkLocationPermission
import com.weltero.common.bracelet.isGpsOpen
import com.weltero.common.event.AgainSignEvent
import com.weltero.common.event.BlueToothConnectEvent
import com.weltero.common.event.ContinuousGlucoseMonitorEvent
import com.weltero.common.event.DeleteEvent
import com.weltero.common.event.FamilyEvent
import com.weltero.common.event.Health24HourStatusEvent
import com.weltero.common.event.HealthTestEvent
import com.weltero.common.event.MqttReceive
import com.weltero.common.event.MyInfoEvent
import com.weltero.common.event.WorkManagerEvent
import com.weltero.common.event.XTangOpenEvent
import com.weltero.common.event.XTangUpdateEvent
import com.weltero.common.marqueen.SimpleMF
import com.weltero.common.onEventObject
import com.weltero.common.services.MqTTService
import com.weltero.common.setImageUser
import com.weltero.common.util.BlueUtil
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.common.work.MyWorkManger
import com.weltero.health.act.binddevice.BaseDeviceBindListAct
import com.weltero.health.act.binddevice.DynamicGlucometerUnauthorizedAct
import com.weltero.health.act.datamanage.DataManageTypeAct
import com.weltero.healthuser.BuildConfig
import com.weltero.healthuser.R
import com.weltero.healthuser.act.LoginAct
import com.weltero.healthuser.act.MainNewActivity
import com.weltero.healthuser.adapter.BannerCustomAdapter
import com.weltero.healthuser.adapter.FamilyAdapter
import com.weltero.healthuser.adapter.HealthAdapter
import com.weltero.healthuser.adapter.HealthDiagnoseListAdapter
import com.weltero.healthuser.adapter.HealthManageAdapter
import com.weltero.healthuser.adapter.HealthManageListAdapter
import com.weltero.healthuser.adapter.HealthTestAdapter
import com.weltero.healthuser.adapter.holder.HealthManageHolder
import com.weltero.healthuser.adapter.holder.VideoHolder
import com.weltero.healthuser.databinding.FragHealthHomeBinding
import com.weltero.healthuser.model.DeviceInfoBean
import com.weltero.healthuser.util.GpsPermissionHelper
import com.weltero.healthuser.vm.HealthVm
import com.weltero.healthuser.weight.AgainSignDialog
import com.weltero.network.MyRetrofit
import com.weltero.network.model.BabyFileListBean
import com.weltero.network.model.BannerBean
import com.weltero.network.model.CountReportBean
import com.weltero.network.model.DkBean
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
import com.weltero.network.model.MqTTBean
import com.weltero.network.model.NewHomeMenuListBean
import com.weltero.network.model.OneCardServerBean
import com.weltero.network.model.ReportBean
import com.weltero.network.model.RespBody
import com.weltero.network.model.SanZheUrlBean
import com.weltero.network.model.SettingBean
import com.weltero.network.model.TipsBean
import com.weltero.network.model.VersionBean
import com.weltero.network.model.XTStandardValueBean
import com.weltero.network.model.XTangInfoBean
import com.weltero.network.utils.LogUtils
import com.youth.banner.indicator.RoundLinesIndicator
import com.youth.banner.listener.OnPageChangeListener
import java.io.Serializable
import java.util.regex.Pattern
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject


/**
 * Besides being the home screen, the fragment is the U66 connection and battery callback,
 * registered in initData, and the J22 connection callback, registered inside connect() just before
 * a J2203 watch connects. Each of these callbacks ends in setDeviceInfo, either directly or
 * through mainUIUpdate, so they all draw the same watch row.
 */
class HealthHomeFrag : BaseVmFrag<HealthVm>(),
    U66GlobalCallback.BluetoothConnectCallback,//U66连接回调
    U66GlobalCallback.GetBluetoothDeviceBatteryCallback,
    J22GlobalCallback.BluetoothConnectCallback{

    /**
     * Inflated on first access and returned by setLayout, so every view lookup in the class goes
     * through this one binding. The first access needs the fragment's layoutInflater, so it can
     * only happen once the fragment is attached.
     */
    val binding by lazy {
        FragHealthHomeBinding.inflate(layoutInflater)
    }

    /**
     * Built on first use. onSettingLoaded shows it when the user's stored signature time parses to
     * a moment earlier than a fixed cut-off, and againSignEvent dismisses it.
     */
    private val signDialog: AgainSignDialog by lazy {
        AgainSignDialog(requireContext(), SignDialogAgainSignAction, {})
    }


    private val mFamilyAdapter by lazy {
        FamilyAdapter()
    }
    /**
     * Holds the family entry picked in onFamilyItemClick, or null while the user's own entry is
     * selected.
     */
    private var showFamily: FamilyBean? = null
    /**
     * The banner most recently tapped. It is stored before the banner type is examined, and
     * onSanZheUrl reads originalId from this field, so that handler works with the last tapped
     * banner.
     */
    private var mBannerBean: BannerBean? = null
    /**
     * The last report that observerLambda78 accepted for the person on screen.
     */
    private var reportBean: ReportBean? = null
    /**
     * Replaced on every onResume; the previous helper is dropped.
     */
    var gpsHelper: GpsPermissionHelper? = null
    private val mBannerAdapter by lazy {
        BannerCustomAdapter(this.requireContext())
    }
    private val mHealthAdapter by lazy {
        HealthAdapter(requireContext())
    }

    /**
     * Kept in step by updateHealthDesc: false when the health status is 0 or -1, true for any
     * other status.
     */
    var canGoto24Healthresult = true // 是否支持跳转到最新的心率、血压、血氧、血糖结果界面

    /**
     * Whose data the screen shows. The empty string means the user's own data, any other value is
     * the selected member's userJointId. Most requests and routes pass it on, and many fall back
     * to CommonUtils.getMyUserId() when it is empty. onFamilyLoaded clears it when the member is
     * no longer in the family list.
     */
    var showIdInfo = ""

    /**
     * Each value posted here reaches onTimedRefresh through observer(). startGetDeviceInfoLive
     * posts after 15 seconds, and onTimedRefresh calls startGetDeviceInfoLive again, so once
     * started the two keep a polling loop running while the observer is active. getConnectStatus
     * also posts the device info that a U32 watch returns.
     */
    private val getDeviceInfoLive: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    private var isRefresh = true
    /**
     * Only one timer at a time: startGetDeviceInfoLive cancels the job held here before storing
     * the new one, so repeated calls reset the 15-second wait instead of stacking several posts.
     */
    private var getDeviceInfoJob: Job? = null

    //首次设备信息上传标识
    private var isUploading = false
    /**
     * Cleared by onSettingLoaded the first time a user setting arrives, so MQTT connection info is
     * requested once per fragment instance however often the settings reload.
     */
    private var isFirst = true

    /**
     * Set by onFindLocationSwitch before requestLocationPermissions runs. An empty actTime or an
     * isLocation of 1 lets the user open the watch location page; anything else shows
     * watchAuthDialog.
     */
    private var findLocationSwitchBean: FindLocationSwitchBean? = null

    /**
     * Copied from the version reply in onVersionInfo, which also stores it under the isShowModule
     * MMKV key.
     */
    var isShowModule = 0
    /**
     * Taken from the newest system message in updateWarningInfo. Only 0 makes the warning row
     * visible, and null hides it. It starts at -1, so the row stays hidden until a message
     * arrives.
     */
    private var notifyStatus: Int? = -1 //当前页选中的信息下标,默认显示心率
    /**
     * True while the self-test grid is collapsed to its first four items. The expand button
     * toggles it, and observerLambda80 reads it when new statistics arrive, so the grid keeps the
     * chosen mode across refreshes.
     */
    private var isHealthShrinkage = true
    /**
     * Computed once, on first read, by StoreStatusProvider. When it is 0, onBannerList drops the
     * banner whose link is integralPage with type 10.
     */
    private val storeStatus: Int by lazy(StoreStatusProvider)
    var healthEquity = 0//健康权益
    /**
     * Written by onEquityExpireReminder just before interestDialogBind is first shown. Because
     * that dialog is built lazily, its message is the msg present at first access, and later beans
     * do not change the text.
     */
    var equityBean: EquityExpireReminderBean? = null//权益到期提示
    private val healthManageAdapter by lazy { HealthManageListAdapter() }
    /**
     * Filled by observerLambda86 with the same bean objects given to healthManageAdapter, after
     * their pageType and desc are set. goPage and the report button pass it on as a parcelable
     * list.
     */
    private val healthManageList = arrayListOf<HealthManageListBean>()
    /**
     * Read from MMKV when the fragment is built and replaced by onMainLoaded whenever the server
     * reports a non-empty device type. Its substrings pick the Bluetooth stack everywhere: a value
     * containing U32 means the YCB stack, X3 the U66 stack, and a type accepted by isJ2203Device
     * the J22 stack.
     */
    private var deviceType = MMkvHelper.getString("device_Type")
    private val interestDialogBind: TipDialog? by lazy {
        equityBean?.msg?.let {
            TipDialog(requireContext(),
                it,
                true,
                "稍后处理",
                "立即续费",
                true,
                "温馨提示", confirm = RechargeRouteAction(this))
        }
    }
    /**
     * Shown instead of the feature when the account is a demonstration account (isDemonstrate). It
     * is dismissed when a MyInfoEvent arrives.
     */
    private val dialogBind: DialogTip by lazy {
        DialogTip(requireContext(), "需绑定健康手表，才能查看", "去绑定", confirm = HealthHomeFragDialogBindAction)
    }
    /**
     * onMainLoaded shows this whenever the loaded user has no name, or has a name but an empty or
     * "0" age.
     */
    private val dialogInfoUn: DialogTip by lazy {
        DialogTip(requireContext(), "请完善基本信息", confirm = OpenInfoSimple)
    }
    /**
     * connect() shows this and stops when checkBlueConnectPermission fails. Confirming asks for
     * the permissions through getBluePermission.
     */
    private val factorySettingDialog: DialogTip by lazy {
        DialogTip(
            requireContext(),
            "蓝牙手表需要访问位置、蓝牙权限。"
        ) { getBluePermission(requireContext(), HealthHomeFragFactorySettingToggle(this)) }
    }

    //手表授权弹窗
    private val watchAuthDialog: DialogTip by lazy {
        // Shown by requestLocationPermissions when location permission is granted but the switch
        // record has an actTime and an isLocation other than 1.
        DialogTip(
            requireActivity(), getString(R.string.dialog_watch_auth), confirm = WatchAuthAction(this)
        )
    }

    /**
     * onFindLocationSwitch shows this, instead of requesting location right away, whenever
     * checkLocationPermission returns false.
     */
    private val hintDialogBind: DialogTip by lazy {
        DialogTip(requireActivity(), "是否允许申请定位权限，用于查看手表位置场景",
            "允许", confirm = LocationPermissionRequest(this))
    }
    /**
     * These three counts come from the HasData fields of the device totals in setBindDeviceInfo.
     * The blood pressure, blood glucose and body fat tiles open their history pages when the count
     * label is not the zero text or the matching count is above 0, and open the bind list
     * otherwise.
     */
    var bodyFatDataNumber = 0//用于显示该项数据需要多少次188数据集合
    var xueYaDataNumber = 0
    var xueTangDataNumber = 0
    /**
     * Set to 1 before the baby face route and to 2 before the baby excrement route in the
     * diagnosis strip.
     */
    var diagnosePage = 0
    /**
     * Mirrors demonstrate == 1 from the main data and is copied into MainNewActivity. While it is
     * true, several taps show dialogBind instead of their feature.
     */
    private var isDemonstrate: Boolean = false

    /**
     * 手表健康项数据列表穿戴管理
     */
    private val mangerData = mutableListOf<HealthManageHolder>()
    /**
     * Backed by mangerData itself, so initHealthManage rewrites that list in place and then
     * notifies the adapter.
     */
    private val managerAdapter by lazy {
        HealthManageAdapter(R.layout.item_health_manage, mangerData)
    }

    /**
     * 手表检测指标数据
     */
    private val healthTestDataList = mutableListOf<HealthTestBean>()
    /**
     * Shows a slice of healthTestDataList chosen by isHealthShrinkage, never the backing list
     * itself. Every change builds a new list and passes it to setNewInstance.
     */
    private val healthTestAdapter by lazy {
        HealthTestAdapter()
    }
    //page界面指示灯下标
    private val pageIndexs = arrayOf(0, 1, 2, 3, notifyStatus, 4, 5, 6, 7)
    private val pageNames = arrayOf(
        "心率",
        "血氧",
        "呼吸率",
        "体温",
        "步数",
        "睡眠",
        "血压",
        "血糖",
        "心电|血脂"
    )

    /**
     * The same list instance is handed to healthDiagnoseAdapter in healthDiagnoseList().
     * onHealthMenuList clears and refills it, then calls setNewInstance and notifies again.
     */
    private val healthDiagnoseList = mutableListOf<HealthDiagnoseListBean>()
    private val healthDiagnoseAdapter by lazy {
        HealthDiagnoseListAdapter()
    }

    /**
     * Shown by the baby face and baby excrement entries when the baby file reply is missing or
     * lists no files.
     */
    private val babyDialog: DialogTip by lazy {
        DialogTip(requireContext(), "当前未添加宝宝，请在健康档案中添加宝宝档案。",
            "去添加", confirm = HealthHomeFragBabyDialogAction(this))
    }

    /**
     * On every page change, if the banner's current view holder is a VideoHolder, a new callback
     * is set on its player, replacing the one set before. The callback only logs full-screen entry
     * and exit and ignores every other player event. Scroll events are ignored.
     */
    private var onPageChangeListener = object : OnPageChangeListener {

        override fun onPageSelected(position: Int) {
            val bannerItem = binding.mBanner.adapter.viewHolder
            if (bannerItem is VideoHolder) {
                bannerItem.player.setVideoAllCallBack(object : VideoAllCallBack {
                    override fun onStartPrepared(url: String?, vararg objects: Any?) {
                    }

                    override fun onPrepared(url: String?, vararg objects: Any?) {
                    }

                    override fun onClickStartIcon(url: String?, vararg objects: Any?) {
                    }

                    override fun onClickStartError(url: String?, vararg objects: Any?) {
                    }

                    override fun onClickStop(url: String?, vararg objects: Any?) {
                    }

                    override fun onClickStopFullscreen(url: String?, vararg objects: Any?) {
                    }

                    override fun onClickResume(url: String?, vararg objects: Any?) {
                    }

                    override fun onClickResumeFullscreen(url: String?, vararg objects: Any?) {
                    }

                    override fun onClickSeekbar(url: String?, vararg objects: Any?) {
                    }

                    override fun onClickSeekbarFullscreen(url: String?, vararg objects: Any?) {
                    }

                    override fun onAutoComplete(url: String?, vararg objects: Any?) {
                    }

                    override fun onComplete(url: String?, vararg objects: Any?) {
                    }

                    override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
                        Log.i("video_tag", " - onEnterFullscreen ")
                    }

                    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                        Log.i("video_tag", " - onQuitFullscreen ")

                    }

                    override fun onQuitSmallWidget(url: String?, vararg objects: Any?) {
                    }

                    override fun onEnterSmallWidget(url: String?, vararg objects: Any?) {
                    }

                    override fun onTouchScreenSeekVolume(url: String?, vararg objects: Any?) {
                    }

                    override fun onTouchScreenSeekPosition(url: String?, vararg objects: Any?) {

                    }

                    override fun onTouchScreenSeekLight(url: String?, vararg objects: Any?) {
                    }

                    override fun onPlayError(url: String?, vararg objects: Any?) {
                    }

                    override fun onClickStartThumb(url: String?, vararg objects: Any?) {
                    }

                    override fun onClickBlank(url: String?, vararg objects: Any?) {
                    }

                    override fun onClickBlankFullscreen(url: String?, vararg objects: Any?) {
                    }

                })
            }

        }

        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }
    }

    override fun setLayout(): View = binding.root

    override fun setViewModel(): HealthVm = HealthVm()

    /**
     * One listener shared by many views and dispatched on the view id. Ids registered in
     * setOnClickListener but missing from this when, such as the message views and the card, fall
     * through and do nothing. Many branches treat a stored user_id of 0 as logged out and open
     * LoginAct first.
     */
    private val onClickListener = View.OnClickListener {
        when (it.id) {

            //编辑图表卡片
            R.id.llRedactChartBtn -> {
                RouteManager.goAct("/health/com/weltero/health/act/datamanage/RedactCardAct")
            }

            //健康管理监护人
            R.id.my_manager -> {
                // A stored user_id of 0 counts as logged out and sends the user to log in. If the
                // user is logged in but their own id is null, the route is skipped.
                if (MMkvHelper.getLong("user_id").toString() == "0") {
                    startActivity(Intent(requireActivity(), LoginAct::class.java))
                    return@OnClickListener
                }
                CommonUtils.getMyUserId()?.let { myUserId ->
                    bundle.clear()
                    bundle.putString("fromUserId", myUserId)
                    RouteManager.goAct("/mine/com/weltero/health/act/MyKeeperAct", bundle)
                }

            }

            //绑定设备信息确认
            R.id.mBtnBind -> {
                RouteManager.goAct("/mine/com/weltero/health/act/BindUserInfoConfirmAct")
            }

            //健康档案
            R.id.my_health_da -> {
                onEventObject(requireContext(), UmengEventId.HealthRecord)
                if (MMkvHelper.getLong("user_id").toString() == "0") {
                    startActivity(Intent(requireActivity(), LoginAct::class.java))
                    return@OnClickListener
                }
                // The record page opens for the selected member, or for the user when showIdInfo
                // is empty.
                val userId = if (TextUtils.isEmpty(showIdInfo)) {
                    CommonUtils.getMyUserId()
                } else {
                    showIdInfo
                }
                bundle.putString("id", userId)
                RouteManager.goAct("/health/com/weltero/health/act/HealthRecordAct", bundle)
            }

            //我的家人
            R.id.mRelInterFamily -> {
                if (MMkvHelper.getLong("user_id").toString() == "0") {
                    startActivity(Intent(requireActivity(), LoginAct::class.java))
                    return@OnClickListener
                }
                onEventObject(
                    requireContext(),
                    UmengEventId.MyFamily,
                    "首页"
                )
                when (isBind()) {
                    true -> RouteManager.goAct("/health/com/weltero/health/act/FamilyAct")
                    false -> CommonToastUtils.showToast(R.string.please_bind_device)
                }
            }

            //管家
            R.id.mGuide2 -> {
                // Demonstration accounts only see the bind dialog. For the user's own view the
                // butler page opens with the user's id when isBind() is true. While a family
                // member is selected, only a toast says family data is not supported.
                if (isDemonstrate) {
                    dialogBind.show()
                    return@OnClickListener
                }
                val info = showIdInfo
                if (info.isNullOrEmpty()) {
                    when (isBind()) {
                        true -> {
                            onEventObject(
                                requireContext(),
                                UmengEventId.HealthAdmin
                            )
                            CommonUtils.getMyUserInfo()?.apply {
                                bundle.clear()
                                bundle.putString("fromUserId", id.toString())
                                RouteManager.goAct("/health/com/weltero/health/act/HousekeeperAct", bundle)
                            }
                        }

                        false -> {
                            onEventObject(
                                requireContext(),
                                UmengEventId.HealthAdmin,
                                "未绑定点击"
                            )
                            CommonToastUtils.showToast(R.string.please_bind_device)
                        }
                    }
                } else {
                    onEventObject(
                        requireContext(),
                        UmengEventId.HealthAdmin,
                        "关注家人点击"
                    )
                    CommonToastUtils.showToast("不支持上传家人健康信息")
                }
            }

            //动力
            R.id.mRelInterDk -> {
                if (MMkvHelper.getLong("user_id").toString() == "0") {
                    startActivity(Intent(requireActivity(), LoginAct::class.java))
                    return@OnClickListener
                }
                CommonUtils.getMyUserInfo()?.apply {
                    onEventObject(requireContext(), UmengEventId.HealthDk)
                    bundle.clear()
                    bundle.putSerializable("user", this)
                    RouteManager.goAct("/health/com/weltero/health/act/DkAct", bundle)
                }

            }

            //排行榜
            R.id.mRelInterBD -> {
                if (MMkvHelper.getLong("user_id").toString() == "0") {
                    startActivity(Intent(requireActivity(), LoginAct::class.java))
                    return@OnClickListener
                }
                if (isDemonstrate) {
                    dialogBind.show()
                    return@OnClickListener
                }
                // Needs the main data already loaded. With activeWear of 3 days or fewer (for
                // example 3), only the modelling toast appears. With 4 or more the ranking opens
                // with status set to health + 1, so a health of 0 is sent as 1.
                val bean = mViewModel.allData.value ?: return@OnClickListener
                if (bean.data.adorn.activeWear <= 3) {
                    CommonToastUtils.showToast("尊敬的用户您好，您正处于3天建模期，请坚持佩戴")
                    return@OnClickListener
                }
                onEventObject(requireContext(), UmengEventId.HealthRank)
                bundle.clear()
                bundle.putInt("status", bean.data.adorn.health + 1)
                bundle.putInt("type", 0)
                RouteManager.goAct("/health/com/weltero/health/act/RankListAct", bundle)
            }

            //佩戴管理、绑定设备、连接蓝牙、
            R.id.mWearManager -> {
                if (MMkvHelper.getLong("user_id").toString() == "0") {
                    startActivity(Intent(requireActivity(), LoginAct::class.java))
                    return@OnClickListener
                }
                // The button text, set by setDeviceInfo and onMainLoaded, decides the path: "佩戴管理"
                // means a bound watch, and any other text goes to bind confirmation. A LightA3
                // watch always opens wear management. Otherwise a watch connected through any of
                // the three stacks opens its settings page by deviceType, and an unconnected one
                // starts that stack's connect flow.
                if (binding.mCom.mWearManager.text == "佩戴管理") {
                    if (MMkvHelper.getInt("Watch_Type") == Const.Companion.WatchDevice.LightA3.ordinal) {
                        //佩戴设备管理
                        RouteManager.goAct("/mine/com/weltero/health/act/WearManagerAct")
                        return@OnClickListener
                    }
                    // Connected means any one of the YCB, U66 or J22 stacks reports a live link.
                    // The settings page then depends only on deviceType, and a type matching none
                    // of U32, X3 or isJ2203Device opens nothing.
                    if (YCBBlueConnectHelper.getBlueStatus(false) || U66BluetoothManager.getInstance().getCurrentEquipment() || BleManager.getInstance().isConnected) {
                        when (deviceType.contains("U32")) {
                            true -> {
                                RouteManager.goAct("/mine/com/weltero/health/act/DeviceSettingAct")
                            }

                            false -> if (deviceType.contains("X3")) {
                                RouteManager.goAct("/mine/com/xty/health/act/U66DeviceSettingAct")
                            } else {
                                if (J22BluetoothManager.instance
                                        .isJ2203Device(deviceType)
                                ) {
                                    bundle.clear()
                                    bundle.putString("userID", showIdInfo)
                                    RouteManager.goAct(
                                        "/mine/com/xty/health/act/J2203DeviceSettingAct",
                                        bundle
                                    )
                                }
                            }
                        }
                    } else {
                        // Not connected. A U32 Bluetooth watch opens the pairing page with the
                        // stored MAC and isBind set to true, while a U32 watch of a non-Bluetooth
                        // type goes to bind confirmation. X3 only shows a toast when U66 reports
                        // no device. A J2203 watch opens the J22 connect page and passes the bound
                        // label state from isBindDevice.
                        when (deviceType.contains("U32")) {
                            true -> {
                                //授权  进行蓝牙配对
                                if (blueTooth()) {
                                    bundle.clear()
                                    bundle.putBoolean("isBind", true)
                                    bundle.putString("devMac", CommonUtils.getBlueToothMac())
                                    RouteManager.goAct("/com/weltero/health/act/DeviceConnectAct", bundle)
                                } else {
                                    RouteManager.goAct("/mine/com/weltero/health/act/BindUserInfoConfirmAct")
                                }
                            }

                            false -> if (deviceType.contains("X3")) {
                                if (!U66BluetoothManager.getInstance().getCurrentEquipment()) {
                                    CommonToastUtils.showToast("请连接蓝牙手表！")
                                }
                            } else {
                                if (J22BluetoothManager.instance
                                        .isJ2203Device(deviceType)
                                ) {
                                    if (!BleManager.getInstance().isConnected) {
                                        bundle.clear()
                                        bundle.putBoolean("isBind", isBindDevice())
                                        bundle.putString("deviceType", deviceType)
                                        RouteManager.goAct(
                                            "/com/xty/health/act/J22DeviceConnectAct",
                                            bundle
                                        )
                                    }
                                }
                            }
                        }
                    }
                } else {
                    RouteManager.goAct("/mine/com/weltero/health/act/BindUserInfoConfirmAct")
                }
            }

            //风险评估
            R.id.ll_risk_commit -> {
                // Name and sex always come from the user's own info, even when a family member is
                // selected. When that info is missing, sex.toString() puts the text "null" in the
                // bundle.
                onEventObject(requireContext(), UmengEventId.SelfTest)
                val myUserInfo = CommonUtils.getMyUserInfo()
                val sex = myUserInfo?.sex
                val name = myUserInfo?.name
                val userId = if (TextUtils.isEmpty(showIdInfo)) {
                    CommonUtils.getMyUserId()
                } else {
                    showIdInfo
                }
                bundle.clear()
                bundle.putString("userId", userId)
                bundle.putString("userName", name)
                bundle.putString("sex", sex.toString())
                RouteManager.goAct("/health/com/weltero/health/act/HealthSelfTestingNewAct", bundle)
            }

            //健康报告
            R.id.tvHealthReport -> {
                bundle.clear()
                val userId = if (TextUtils.isEmpty(showIdInfo)) {
                    CommonUtils.getMyUserId()
                } else {
                    showIdInfo
                }
                bundle.putString("userId", userId)
                // The report page also receives the health management entries last loaded by
                // observerLambda86.
                bundle.putParcelableArrayList("healthManageList", healthManageList)
                RouteManager.goAct("/health/com/weltero/health/act/HealthDataReportTabAct", bundle)
            }

            //对比
            R.id.ll_compare -> when {
                MMkvHelper.getLong("user_id").toString() == "0" -> {
                    //未登录
                    startActivity(Intent(requireActivity(), LoginAct::class.java))
                }

                isDemonstrate -> {
                    //演示用户
                    dialogBind.show()
                }

                else -> {
                    goComparePage()
                }
            }

            //ai疾病预警
            R.id.ll_check_cancer -> {
                onEventObject(requireContext(), UmengEventId.AIAlarm)
                bundle.clear()
                bundle.putString("id", showIdInfo)
                RouteManager.goAct("/health/com/weltero/health/act/PreventCanceltAct", bundle)
            }

            //舌诊
            R.id.ll_tongue_diagnosis -> {
                onEventObject(requireContext(), UmengEventId.TongueDiagnosis)
                bundle.clear()
                bundle.putString("id", showIdInfo)
                RouteManager.goAct("/health/com/weltero/health/act/tonguediagnosis/TongueDiagnosisMainActivity", bundle)
            }

            //数据管理
            R.id.mGuide_4 -> {
                RouteManager.goAct("/health/com/weltero/health/act/DataManageAct")
            }

            //个人方案
            R.id.mGuide_1 -> {
                if (isDemonstrate) {
                    dialogBind.show()
                    return@OnClickListener
                }

                onEventObject(
                    requireContext(),
                    UmengEventId.HealthProgrammes,
                    "首页"
                )

                RouteManager.goAct("/mine/com/weltero/health/act/MyProgAct")
            }

            //AI疾病预测点击
            R.id.ivWarn2 -> {
                onEventObject(requireContext(), UmengEventId.HealthRisk)
                bundle.clear()
                bundle.putString("id", showIdInfo)
                RouteManager.goAct("/health/com/weltero/health/act/SubmitReportMainAct", bundle)
            }

            //手表定位
            R.id.tv_watch_location -> {
                if (MMkvHelper.getLong("user_id").toString() == "0") {
                    startActivity(Intent(requireActivity(), LoginAct::class.java))
                    return@OnClickListener
                }
                val userId = if (MMkvHelper.getLong("user_id").toString() != "0") {
                    MMkvHelper.getLong("user_id").toString()
                } else {
                    ""
                }
                // The reply arrives through findLocationSwitchBeanData in onFindLocationSwitch,
                // which checks location permission before the location page can open.
                mViewModel.findLocationSwitch(userId)
            }

            //健康检测列表展开/收起，收起时只显示前4项
            R.id.mHealthShrinkageButton -> {
                // Toggling flips isHealthShrinkage and the button's icon and text, then rebuilds
                // the shown slice. Collapsed, or with 11 items or fewer, the first four show;
                // expanded with more items, all show. With the 12 items observerLambda80 builds,
                // expanding shows 12 and collapsing shows 4. An empty list only changes the
                // button.
                var i = 0
                val dataList = mutableListOf<HealthTestBean>()
                if (isHealthShrinkage) {
                    isHealthShrinkage = false
                    binding.mChildHomeView.mIvHealthShrinkage.setImageResource(R.mipmap.ic_shouqi)
                    binding.mChildHomeView.mTvHealthShrinkage.text = "点击收起"
                } else {
                    isHealthShrinkage = true
                    binding.mChildHomeView.mIvHealthShrinkage.setImageResource(R.mipmap.ic_zhankai)
                    binding.mChildHomeView.mTvHealthShrinkage.text = "展开全部"
                }
                if (!healthTestDataList.isNullOrEmpty()) {
                    if (isHealthShrinkage || healthTestDataList.size <= 11) {
                        for (item in healthTestDataList) {
                            if (i < 4) {
                                dataList.add(item)
                            }
                            i++
                        }
                    } else {
                        dataList.addAll(healthTestDataList)
                    }
                    healthTestAdapter.setNewInstance(dataList)
                    healthTestAdapter.notifyDataSetChanged()
                }
            }

            //在线问诊
            R.id.ll_third_class_one_card -> {
                onEventObject(requireContext(), UmengEventId.OnlineConsultation)
                // checkService replies through checkServerObservable. Null data opens the payment
                // page; otherwise the one-card service is requested, and onOneCardServer opens its
                // web page.
                mViewModel.checkService(
                    userId = if (MMkvHelper.getLong("user_id").toString() != "0") {
                        MMkvHelper.getLong("user_id").toString()
                    } else {
                        ""
                    }
                )
            }
            //健康权益
            R.id.llHealthRightsAndInterests -> {
                onEventObject(requireContext(), UmengEventId.HealthEquity)
                // The equity list reply reaches healthEquityListLiveData, whose observer opens the
                // rights home page.
                mViewModel.getHealthEquityList(-1, 1)
            }

            //30天建模数据，自己以及关注的人
            R.id.tv_health_risk -> {
                if (isDemonstrate) {
                    bundle.clear()
                    bundle.putString("id", showIdInfo)
                    bundle.putInt("page", 1)
                    RouteManager.goAct("/health/com/weltero/health/act/EarlyWarringAct", bundle)
                    return@OnClickListener
                }
                val bean = mViewModel.allData.value ?: return@OnClickListener
                // Both limits must hold. For example, 30 worn days with 15 active days pass, while
                // 30 with 14, or 29 with 20, fall through to a toast that differs between the
                // user's own view and a family member's.
                if (bean.data.adorn.wearCount > 29 && bean.data.adorn.activeWear > 14) {
                    onEventObject(
                        requireContext(),
                        UmengEventId.Health30Day
                    )
                    bundle.clear()
                    bundle.putString("id", showIdInfo)
                    bundle.putInt("page", 1)
                    RouteManager.goAct("/health/com/weltero/health/act/EarlyWarringAct", bundle)
                } else if (showIdInfo.isEmpty()) {
                    onEventObject(
                        requireContext(),
                        UmengEventId.Health30Day, "佩戴未满30天或活跃天数未满15天。"
                    )
                    CommonToastUtils.showToast("尊敬的用户您好，该功能需要佩戴30天且活跃佩戴15天查看，请坚持佩戴且每日同步数据！")
                } else {
                    onEventObject(
                        requireContext(),
                        UmengEventId.Health30Day, "关联用户处于7天建模中！"
                    )
                    CommonToastUtils.showToast("您关联的用户正处于7天建模中……")
                }
            }
        }
    }

    private val reqGpsPermissionDialog by lazy {
        DialogTip(this.requireContext(), "请打开GPS权限", confirm = GpsSettingsAction(this))
    }


    /**
     * Requests coarse and fine location through RxPermissions. When granted, an empty actTime or
     * an isLocation of 1 opens the watch location page with the shared bundle as it stands, and
     * any other record shows watchAuthDialog. A refusal shows a toast. Exceptions from the request
     * are printed and go no further.
     */
    internal fun requestLocationPermissions() {
        try {
            RxPermissions(this)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe { granted ->
                    if (granted) {
                        // 所有请求的权限都已经被授予
                        if (findLocationSwitchBean?.actTime.isNullOrEmpty()) {
                            RouteManager.goAct("/health/com/weltero/health/act/wearLocation/WearLocationAct", bundle)
                        } else if (findLocationSwitchBean?.isLocation == 1) {
                            RouteManager.goAct("/health/com/weltero/health/act/wearLocation/WearLocationAct", bundle)
                        } else {
                            watchAuthDialog.show()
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
     * Registers this fragment with U66BluetoothManager as both its home connection callback and
     * its battery callback, so U66 connection and battery events reach the overrides at the end of
     * the class.
     */
    override fun initData() {
        super.initData()
        U66BluetoothManager.getInstance().initU66HomeBluetoothConnectCallback(this)
        U66BluetoothManager.getInstance().initU66HomeGetBluetoothBatteryCallback(this)
    }

    /**
     * Builds the screen in order: location button visibility from the stored deviceType, the
     * expiry reminder request when logged in, the family strip, a first request(true),
     * pull-to-refresh, the plan row and the self-test grid, the management grid, the banner, click
     * listeners, the warning row and finally the diagnosis strip.
     */
    override fun initView() {
        super.initView()

        binding.let {
            statusBar(it.statusBar)
        }
        // The stored type decides this before any reply arrives. onMainLoaded repeats the test
        // with the server's type and also hides the button for family members.
        if (deviceType.contains("U32") || deviceType.contains("X3") || J22BluetoothManager.instance.isJ2203Device(deviceType)) {
            binding.mCom.tvWatchLocation.visibility = View.GONE
        } else binding.mCom.tvWatchLocation.visibility = View.VISIBLE

        // The id expression is empty only when user_id is 0, so only logged-in users ask for the
        // expiry reminder, whose reply goes to onEquityExpireReminder.
        if (!TextUtils.isEmpty(if (MMkvHelper.getLong("user_id").toString() == "0") "" else MMkvHelper.getLong("user_id").toString())) {
            mViewModel.getExpireReminder()
        }
        initFamilyAdapter()
        request(true)
        refresh()
        initHealthManage()
        initHealthTest()

        binding.mChildHomeView.rvHealthManageList.apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = healthManageAdapter
        }

        // desc, type and pageType were filled in by observerLambda86, so a tap opens the data
        // management tab that matches the server type.
        healthManageAdapter.setOnItemClickListener { _, _, position ->
            val bean = healthManageAdapter.data[position]
            onEventObject(requireContext(), UmengEventId.HealthManagement, bean.desc)
            goPage(bean.desc, bean.type, bean.pageType)
        }

        binding.mCom.mCard.visibility = View.GONE

        //广告
        binding.mBanner.addBannerLifecycleObserver(this).setAdapter(mBannerAdapter)
            .setIndicator(RoundLinesIndicator(context))
            //设置指示器选中的宽度
            .setIndicatorSelectedWidth(dp2px(15))
            .addOnPageChangeListener(onPageChangeListener)
        // Routing by bannerType. Types 1 and 5 open the web page, and 1 also passes content. Type
        // 7 opens the hot area page by pageId. Type 10 opens the points shop when the link is
        // integralPage, and the web page otherwise. Type 20 jumps to a WeChat mini program, and 30
        // calls actEquity with the stored phone number. Other types are logged and counted but
        // open nothing.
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
                when (data?.bannerType) {
                    1 -> {
                        bundle.clear()
                        bundle.apply {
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
                            bundle
                        )
                    }
                    5 -> {
                        bundle.clear()
                        bundle.apply {
                            putString("title", data?.title)
                            putString(
                                "web_site_url",
                                data?.linkAddress
                            )
                            putBoolean("isShowTitle", true)
                        }
                        goAct(
                            "/base/com/weltero/base/act/BaseTenCentWebViewActivity",
                            bundle
                        )
                    }
                    7 -> {
                        bundle.clear()
                        bundle.apply {
                            putString("pageId", data?.pageId)
                        }
                        goAct(
                            "/health/com/weltero/health/act/BannerHotAreaAct",
                            bundle
                        )
                    }
                    10 -> {
                        if (data?.linkAddress == "integralPage") {
                            onEventObject(requireContext(), UmengEventId.PointsMall, "首页")
                            goAct("/com/weltero/health/act/IntegralShopAct")
                        } else {
                            bundle.clear()
                            bundle.apply {
                                putString("title", data?.title)
                                putBoolean("isShowTitle", true)
                                putString(
                                    "web_site_url",
                                    data?.linkAddress
                                )
                            }
                            goAct(
                                "/base/com/weltero/base/act/BaseTenCentWebViewActivity",
                                bundle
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
                        mViewModel.actEquity(MMkvHelper.getString("user_phone"))
                    }
                }
            }
        }

        setOnClickListener()
        updateWarningStatus()

        healthDiagnoseList()

    }

    /**
     * Sets up the horizontal diagnosis strip and its tap routing. The strip starts with whatever
     * healthDiagnoseList holds and is filled later by onHealthMenuList. Each tap switches on the
     * item's diagnosePage code, and codes not listed do nothing.
     */
    private fun healthDiagnoseList() {
        binding.rvHealthDiagnoseList.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = healthDiagnoseAdapter
        }

        healthDiagnoseAdapter.setOnItemClickListener { _, _, position ->
            val bean = healthDiagnoseAdapter.data[position]
            var userId: String? = null
            LogUtils.e("HealthHomeFrag", bean.toString())
            when (bean.diagnosePage) {
                1 -> {
                    onEventObject(requireContext(), UmengEventId.TongueDiagnosis)
                    bundle.clear()
                    bundle.putString("id", showIdInfo)
                    goAct(
                        "/health/com/weltero/health/act/tonguediagnosis/TongueDiagnosisMainActivity",
                        bundle
                    )
                }
                2 -> {
                    onEventObject(requireContext(), UmengEventId.AIAlarm)
                    bundle.clear()
                    bundle.putString("id", showIdInfo)
                    goAct("/health/com/weltero/health/act/PreventCanceltAct", bundle)
                }
                3 -> {
                    onEventObject(requireContext(), UmengEventId.SelfTest)
                    bundle.clear()
                    // Missing own info leaves both fields null, so the bundle carries a null name
                    // and the text "null" for sex.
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
                    val mUserId = if (TextUtils.isEmpty(showIdInfo)) CommonUtils.getMyUserId() else showIdInfo
                    bundle.putString("userId", mUserId)
                    bundle.putString("userName", userName)
                    bundle.putString("sex", userSex.toString())
                    goAct("/health/com/weltero/health/act/HealthSelfTestingNewAct", bundle)
                }
                4 -> {
                    // The same path as the one-card button: checkService with the logged-in id, or
                    // an empty id when user_id is 0.
                    onEventObject(requireContext(), UmengEventId.OnlineConsultation)
                    userId = if (MMkvHelper.getLong("user_id").toString() == "0") "" else MMkvHelper.getLong("user_id").toString()
                    mViewModel.checkService(userId)
                }
                5 -> {
                    onEventObject(requireContext(), UmengEventId.HealthProgram, "专业方案")
                    bundle.clear()
                    val mUserId = if (TextUtils.isEmpty(showIdInfo)) CommonUtils.getMyUserId() else showIdInfo
                    bundle.putString("userId", mUserId)
                    goAct("/health/com/weltero/health/act/ProfessionalPlanListAct", bundle)
                }
                8 -> {
                    onEventObject(requireContext(), UmengEventId.HealthEquity)
                    mViewModel.getHealthEquityList(-1, 1)
                }
                // The volunteer list reply lands in observerLambda89, which picks the certificate
                // page or the apply page.
                11 -> {
                    mViewModel.volunteerApplyList(1)
                }
                12 -> {
                    diagnosePage = 1
                    onEventObject(requireContext(), UmengEventId.BabyClick, "宝宝面诊")
                    val babyFileList =
                        mViewModel.babyFileMessageListLive.value as RespBody<MutableList<BabyFileListBean>>?
                    // A missing response, missing data or an empty list opens the baby dialog
                    // instead of the diagnosis page.
                    if ((babyFileList?.data?.size ?: 0) > 0) {
                        bundle.clear()
                        bundle.putString("userId", showIdInfo)
                        bundle.putInt("babyFileType", 1)
                        goAct(
                            "/health/com/weltero/health/act/BabyFileFaceDiagnoseAct",
                            bundle
                        )
                    } else {
                        babyDialog.show()
                    }

                }
                13 -> {
                    diagnosePage = 2
                    onEventObject(requireContext(), UmengEventId.BabyClick, "宝宝便诊")

                    val babyFileLists =
                        mViewModel.babyFileMessageListLive.value as RespBody<MutableList<BabyFileListBean>>?
                    if ((babyFileLists?.data?.size ?: 0) > 0) {
                        bundle.clear()
                        bundle.putString("userId", showIdInfo)
                        bundle.putInt("babyFileType", 2)
                        goAct(
                            "/health/com/weltero/health/act/BabyFileExcrementDiagnoseAct",
                            bundle
                        )
                    } else {
                        babyDialog.show()
                    }

                }
                14 -> {
                    bundle.clear()
                    val mUserId = if (TextUtils.isEmpty(showIdInfo)) CommonUtils.getMyUserId() else showIdInfo
                    bundle.putString("userId", mUserId)
                    goAct("/health/com/weltero/health/act/OnlinOrderAct", bundle)
                }
            }
        }

        // The adapter receives the list instance itself, which is why onHealthMenuList can clear
        // and refill healthDiagnoseList and then notify.
        healthDiagnoseAdapter.setNewInstance(healthDiagnoseList)

        // The indicator tracks the strip's scroll. onHealthMenuList shows it only when there are
        // more than four items.
        binding.hiHealthDiagnoseIndicator.bindRecyclerView(binding.rvHealthDiagnoseList)



    }


    /**
     * Shows the service renewal row for the user's own watch. The row is hidden when there is no
     * stored expiry, the watch type is -1, a family member is selected, or more than 30 days
     * remain. Otherwise it shows days left, hours left on the last day, or how long ago the
     * service expired in red. onEquityExpireReminder uses the same tests in reverse to decide on
     * its dialog.
     */
    private fun setExpireText() {
        val expire = MMkvHelper.getString("sPeriodic")
        val typeDevice = MMkvHelper.getInt("Watch_Type")
        var nowTime = TimeUtils.getCurrentDate2()
        val llRenew = binding.mCom.llRenew
        val dateDiff = TimeUtils.dateDiff(nowTime, expire, "yyyy-MM-dd HH:mm:ss")
        val day = dateDiff["day"]
        val h = dateDiff["hour"]
        if (expire.isNullOrEmpty() || typeDevice == -1 || showIdInfo != "") {
            llRenew.visibility = View.GONE
        } else {
            // Cases for a visible row: day 12 shows "12天"; day 0 with hour 5 shows "5小时"; day 0
            // with hour -2 shows "已过期2小时"; day -3 shows "已过期3天".
            if (day!! <= 30) {
                llRenew.visibility = View.VISIBLE

                if (day <= 0) {
                    if (day == 0L) {
                        if (h!! > 0) {
                            binding.mCom.tvExpirationTime.text = "${h}小时"
                        } else {
                            binding.mCom.tvExpirationTime.text = ""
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
                            binding.mCom.tvExpire.text = builder
                        }
                    } else {
                        binding.mCom.tvExpirationTime.text = ""

                        val content = "已过期${abs(day)}天"
                        val builder = SpannableStringBuilder(content)
                        val colorSpan = ForegroundColorSpan(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.red_ff
                            )
                        )
                        val states = content

                        // The span starts right after the three-character prefix "已过期" and runs to
                        // the end, so in "已过期3天" it covers index 3 onward and colors "3天".
                        builder.setSpan(
                            colorSpan,
                            states.indexOf("已过期") + 3,
                            builder.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        binding.mCom.tvExpire.text = builder
                    }
                } else {
                    binding.mCom.tvExpirationTime.text = "${day}天"
                }
            } else {
                llRenew.visibility = View.GONE
            }
        }

        // The listener is set again on every call, replacing the previous one. It opens the
        // renewal payment page for showIdInfo.
        llRenew.setOnClickListener {
            bundle.clear()
            bundle.putString("id", showIdInfo)
            goAct("/health/com/weltero/health/act/ServerRenewPayActivity", bundle)
        }
    }

    /**
     * Rebuilds the fixed plan row: the service plan, then the health plan only when healthProject
     * is 1, the smart plan only when zhProject is 1, then sport and diet. onVersionInfo writes
     * those flags, and this only runs from initView, so a changed flag shows up the next time the
     * view is built.
     */
    private fun initHealthManage() {
        mangerData.clear()
        mangerData.add(HealthManageHolder(14, "服务计划"))
        if (MMkvHelper.getInt("healthProject") == 1) {
            mangerData.add(HealthManageHolder(0, "健康方案"))
        }
        if (MMkvHelper.getInt("zhProject") == 1) {
            mangerData.add(HealthManageHolder(8, "智汇方案"))
        }
        mangerData.add(HealthManageHolder(6, "运动方案"))
        mangerData.add(HealthManageHolder(7, "饮食方案"))
        val recyclerView = binding.mChildHomeView.rlvHealthManage
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = managerAdapter
        managerAdapter.notifyDataSetChanged()
        // Routes by the holder's type. Type 0 passes showIdInfo as is, so it may be empty, while
        // 14, 6, 7 and 8 fall back to the user's own id. A logged-out user is sent to log in
        // instead.
        managerAdapter.setOnItemClickListener { adapter, view, position ->
            if (MMkvHelper.getLong("user_id").toString() == "0") {
                startActivity(Intent(requireActivity(), LoginAct::class.java))
                return@setOnItemClickListener
            } else {
                val itemData = adapter.data[position] as HealthManageHolder
                when (itemData.type) {
                    0 -> { // 健康方案
                        onEventObject(requireContext(), UmengEventId.HealthProgram, "我的方案")
                        onEventObject(requireContext(), UmengEventId.HealthProgrammes, "首页")
                        bundle.clear()
                        bundle.putString("userId", showIdInfo)
                        RouteManager.goAct("/mine/com/weltero/health/act/MyProgAct", bundle = bundle)
                    }

                    14 -> { // 专业方案
                        onEventObject(requireContext(), UmengEventId.HealthProgram, "专业方案")
                        bundle.clear()
                        val userId = if (TextUtils.isEmpty(showIdInfo)) {
                            CommonUtils.getMyUserId()
                        } else {
                            showIdInfo
                        }
                        bundle.putString("userId", userId)
                        RouteManager.goAct("/health/com/weltero/health/act/ProfessionalPlanListAct", bundle = bundle)
                    }

                    6 -> { // 运动方案
                        onEventObject(requireContext(), UmengEventId.HealthProgram, "运动方案")
                        bundle.clear()
                        val userId = if (TextUtils.isEmpty(showIdInfo)) {
                            CommonUtils.getMyUserId()
                        } else {
                            showIdInfo
                        }
                        bundle.putString("userId", userId)
                        RouteManager.goAct("/health/com/weltero/health/act/BodyManagerAct", bundle = bundle)
                    }

                    7 -> {
                        onEventObject(requireContext(), UmengEventId.HealthProgram, "饮食方案")
                        bundle.clear()
                        val userId = if (TextUtils.isEmpty(showIdInfo)) {
                            CommonUtils.getMyUserId()
                        } else {
                            showIdInfo
                        }
                        bundle.putString("userId", userId)
                        RouteManager.goAct("/health/com/weltero/health/act/datamanage/YShiDataManageListAct", bundle = bundle)
                    }
                    8 -> { // 智汇方案
                        onEventObject(requireContext(), UmengEventId.HealthProgram, "智汇方案")
                        bundle.clear()
                        val userId = if (TextUtils.isEmpty(showIdInfo)) {
                            CommonUtils.getMyUserId()
                        } else {
                            showIdInfo
                        }
                        bundle.putString("userId", userId)
                        RouteManager.goAct("/health/com/weltero/health/act/professionalplan/ZhiHuiPlanAct", bundle = bundle)
                    }
                }
            }
        }
    }

    /**
     * A four-column grid of self-tests. Taps are refused while a family member other than the user
     * is shown. Otherwise the test opens as a web page whose query holds the tapped btnType, the
     * sex from the loaded settings, the user's own id and the current time in milliseconds. The
     * title comes from getTypeName. A null sex ends up as the text null in the query.
     */
    private fun initHealthTest() {
        val recyclerView = binding.mChildHomeView.rvHealthTestList
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        recyclerView.adapter = healthTestAdapter
        healthTestAdapter.setOnItemClickListener { adapter, view, position ->
            if (MMkvHelper.getLong("user_id").toString() == "0") {
                startActivity(Intent(requireActivity(), LoginAct::class.java))
                return@setOnItemClickListener
            } else if (!TextUtils.isEmpty(showIdInfo) && showIdInfo != CommonUtils.getMyUserId()) {
                CommonToastUtils.showToast("家人不能自測")
            } else {
                val itemData = adapter.data[position] as HealthTestBean
                val bean = mViewModel.settingLive.value
                val sex = bean?.data?.user?.sex
                val url =
                    "https://health-app.example/h5/pages/opausalMain/index?type=" +
                            "${itemData.btnType}&sex=${sex}&userId=${CommonUtils.getMyUserId()}&_ts=${System.currentTimeMillis()}"
                bundle.clear()
                bundle.putString("web_site_url", url)
                bundle.putString("title", getTypeName(itemData.btnType) + "自测")
                bundle.putString("type", "${itemData.btnType}")
                bundle.putBoolean("isShowTitle", true)
                bundle.putBoolean("isShowTitleRight", true)
                RouteManager.goAct("/base/com/weltero/base/act/BaseTenCentWebViewActivity", bundle = bundle)
            }
        }
    }

    /**
     * @param type 数据类型
     * @param page 跳转到healthDataManagementAct 选择的页面
     */
    private fun goPage(titleName: String, type: Int, page: Int) {
        // userId falls back to the user's own id. page picks the tab, and the management entries
        // from observerLambda86 go along with the type and title.
        bundle.clear()
        val userId = if (TextUtils.isEmpty(showIdInfo)) {
            CommonUtils.getMyUserId()
        } else {
            showIdInfo
        }
        bundle.putString("userId", userId)
        bundle.putInt("page", page)
        bundle.putParcelableArrayList("healthManageList", healthManageList)
        bundle.putString(DataManageTypeAct.dataType, "$type")
        bundle.putString(DataManageTypeAct.exceptionKey, titleName)
        RouteManager.goAct("/health/com/weltero/health/act/datamanage/HealthDataManagementAct", bundle = bundle)
    }

    /**
     * A selected position other than -1 or 0 means a family member, and the row is hidden. For the
     * user's own view the row follows notifyStatus: 0 shows it, and any other value or null hides
     * it.
     */
    private fun updateWarningStatus() {
        val position = mFamilyAdapter.position
        if (position != -1 && position != 0) {
            binding.mCom.llWarning.visibility = View.GONE
            return
        }
        notifyStatus?.let {
            if (it == 0) {
                binding.mCom.llWarning.visibility = View.VISIBLE
            } else {
                binding.mCom.llWarning.visibility = View.GONE
            }
        } ?: run {
            binding.mCom.llWarning.visibility = View.GONE
        }
    }

    /**
     * Wires the shared listener to most views. The device tiles here only log the tap and open
     * LoginAct; setBindDeviceInfo replaces these listeners with the real ones once main data
     * arrives. The one-card row is toggled after a one-second delay from the isOpenOneCardSolution
     * flag, which onResume sets to 1 and onVersionInfo overwrites with the server value.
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
            onEventObject(requireContext(), UmengEventId.HealthDevice, "手表")
            if (MMkvHelper.getLong("user_id").toString() == "0") {
                startActivity(Intent(requireActivity(), LoginAct::class.java))
                return@setOnClickListener
            }
            // A Const.watchType of -1 means no watch is bound. The user is then sent to bind one,
            // while for a family member only a toast appears. Any bound type opens the device info
            // page.
            if (Const.watchType == -1) {
                if (showIdInfo == "") {
                    RouteManager.goAct("/mine/com/weltero/health/act/BindUserInfoConfirmAct")
                } else {
                    CommonToastUtils.showToast("家人已解绑手表，无法查看")
                }
            } else {
                bundle.clear()
                bundle.putSerializable("userId", showIdInfo)
                RouteManager.goAct("/mine/com/weltero/health/act/DevInfoAct", bundle = bundle)
            }
        }
        binding.mChildHomeView.llXueya.setOnClickListener {
            onEventObject(requireContext(), UmengEventId.HealthDevice, "血压计")
            startActivity(Intent(requireActivity(), LoginAct::class.java))
        }
        binding.mChildHomeView.llBodyFat.setOnClickListener {
            onEventObject(requireContext(), UmengEventId.HealthDevice, "体脂秤")
            startActivity(Intent(requireActivity(), LoginAct::class.java))
        }
        binding.mChildHomeView.llXuetang.setOnClickListener {
            onEventObject(requireContext(), UmengEventId.HealthDevice, "血糖仪")
            startActivity(Intent(requireActivity(), LoginAct::class.java))
        }
        binding.mChildHomeView.llDynamicBloodGlucose.setOnClickListener {
            onEventObject(requireContext(), UmengEventId.HealthDevice, "动态血糖仪")
            startActivity(Intent(requireActivity(), LoginAct::class.java))
        }
        binding.mChildHomeView.clYangLao.setOnClickListener {
            onEventObject(requireContext(), UmengEventId.HealthDevice, "智慧养老设备")
            startActivity(Intent(requireActivity(), LoginAct::class.java))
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
        mainScope.launch {
            delay(1000L)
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
     * Reads the label that setDeviceInfo last wrote, so it reports what the screen shows rather
     * than asking any Bluetooth stack.
     */
    private fun isBindDevice(): Boolean {
        return binding.mCom.mBindState.text.toString() == "已绑定"
    }

    /**
     * Renders the watch row from a DeviceInfoBean. Null means nothing is known: the row shows the
     * Bluetooth label and hides the bind and connect views. For the user's own view, a bound watch
     * sets the "佩戴管理" text that the wear button tests, then draws the state by connectState. An
     * unbound one shows "未绑定" and "绑定手表". For a family member only the watch kind is shown.
     */
    fun setDeviceInfo(deviceInfo: DeviceInfoBean?) {
        LogUtils.e("dddddddddd $deviceInfo")
        if (deviceInfo != null) {
            if (showIdInfo.isEmpty()) {
                binding.mCom.mBindState.visibility = View.VISIBLE
                if (deviceInfo.bindState) {
                    binding.mCom.mBindState.apply {
                        text = "已绑定"
                        background = null
                        val drawable = getDrawable(
                            R.mipmap.ic_bangding
                        )!!
                        drawable.setBounds(
                            0, 0, drawable.minimumWidth,
                            drawable.minimumHeight
                        )
                        setCompoundDrawables(drawable, null, null, null)
                    }
                    binding.mCom.mWearManager.text = "佩戴管理"
                    when (deviceInfo.connectState) {
                        YCBBlueConnectHelper.BLEConnectState.Connected -> {
                            binding.mCom.mConnectStatu.apply {
                                setBackgroundResource(R.drawable.shape_bind_bg_new_2)
                                text = deviceInfo.battery
                                setTextColor(resources.getColor(R.color.col_27B8, null))
                                var drawable = getDrawable(
                                    R.mipmap.ic_battery_new
                                )!!
                                // The battery text is expected as digits plus one trailing
                                // character, as the callbacks build it, so "45%" becomes 45. Above
                                // 20 keeps the normal icon. At 20 or below the label switches to
                                // the low-battery style, except on an H18 watch, where 11 to 20
                                // still counts as normal and only 10 or less is low. Text that is
                                // not all digits keeps the normal icon.
                                if (!deviceInfo.battery.isNullOrEmpty()) {
                                    // battery text ends with "%", strip it before parsing
                                    val batteryText = deviceInfo.battery!!.substring(
                                        0, deviceInfo.battery!!.length - 1
                                    )
                                    val pattern = Pattern.compile("[0-9]*")
                                    val isNum = pattern.matcher(batteryText)
                                    if (isNum.matches()) {
                                        val summary = Integer.parseInt(batteryText)




                                        if (summary > 20) {
                                            drawable = getDrawable(
                                                R.mipmap.ic_battery_new
                                            )!!
                                        } else {
                                            if (TextUtils.equals(deviceType, "H18")) {
                                                if (summary > 10) {
                                                    drawable = getDrawable(
                                                        R.mipmap.ic_battery_new
                                                    )!!
                                                } else {
                                                    setTextColor(
                                                        resources.getColor(
                                                            R.color.col_2628,
                                                            null
                                                        )
                                                    )
                                                    text = "$summary%"
                                                    setBackgroundResource(R.drawable.shape_r30_storke_f76)
                                                    drawable = getDrawable(
                                                        R.mipmap.ic_diancbuz
                                                    )!!
                                                }
                                            } else {
                                                setTextColor(
                                                    resources.getColor(
                                                        R.color.col_2628,
                                                        null
                                                    )
                                                )
                                                text = "$summary%"
                                                setBackgroundResource(R.drawable.shape_r30_storke_f76)
                                                drawable = getDrawable(R.mipmap.ic_diancbuz)!!
                                            }
                                        }
                                    }
                                    visibility = View.VISIBLE
                                } else {
                                    text = "未连接"
                                    drawable = getDrawable(
                                        R.mipmap.ic_not_connect
                                    )!!
                                    // An empty battery text hides the battery view even while
                                    // connected.
                                    visibility = View.GONE
                                }
                                drawable.setBounds(
                                    0, 0, drawable.minimumWidth,
                                    drawable.minimumHeight
                                )
                                setCompoundDrawables(drawable, null, null, null)
                            }
                            // A Bluetooth watch type counts as connected here. For other types the
                            // row says connected only when a battery text came with the bean, and
                            // shows the network-lost label otherwise.
                            if (blueTooth()) {
                                binding.mCom.mWatchType.apply {
                                    text = "已连接"
                                    val drawable = getDrawable(
                                        R.mipmap.icon_device_connect
                                    )!!
                                    drawable.setBounds(
                                        0, 0, drawable.minimumWidth,
                                        drawable.minimumHeight
                                    )
                                    setCompoundDrawables(drawable, null, null, null)
                                }
                            } else {
                                if (deviceInfo.battery != null && deviceInfo.battery != "") {
                                    binding.mCom.mWatchType.apply {
                                        text = "已连接"
                                        val drawable = getDrawable(
                                            R.mipmap.icon_device_connect
                                        )!!
                                        drawable.setBounds(
                                            0, 0, drawable.minimumWidth,
                                            drawable.minimumHeight
                                        )
                                        setCompoundDrawables(drawable, null, null, null)
                                    }
                                } else {
                                    binding.mCom.mWatchType.text = "网络已断开"
                                    val drawable = getDrawable(
                                        R.mipmap.icon_device_un_connect_theme
                                    )!!
                                    drawable.setBounds(
                                        0, 0, drawable.minimumWidth,
                                        drawable.minimumHeight
                                    )
                                    binding.mCom.mWatchType.setCompoundDrawables(
                                        drawable,
                                        null,
                                        null,
                                        null
                                    )
                                }
                            }
                        }
                        // While connecting, the label has no icon and the battery view is hidden.
                        YCBBlueConnectHelper.BLEConnectState.Connecting -> {
                            binding.mCom.mWatchType.apply {
                                text = "连接中..."
                                setCompoundDrawables(null, null, null, null)
                            }
                            binding.mCom.mConnectStatu.visibility = View.GONE
                        }
                        YCBBlueConnectHelper.BLEConnectState.DisConnect -> {
                            binding.mCom.mWatchType.apply {
                                text = "重新连接"
                                val drawable = getDrawable(
                                    R.mipmap.ic_re_connect_theme
                                )!!
                                drawable.setBounds(
                                    0, 0, drawable.minimumWidth,
                                    drawable.minimumHeight
                                )
                                setCompoundDrawables(drawable, null, null, null)
                            }
                        }
                        // CellBattery, sent by onConnectionStateChange on success, marks the watch
                        // connected without touching the battery view. A later battery callback
                        // fills that view in.
                        YCBBlueConnectHelper.BLEConnectState.CellBattery -> {
                            binding.mCom.mWatchType.apply {
                                text = "已连接"
                                val drawable = getDrawable(
                                    R.mipmap.icon_device_connect
                                )!!
                                drawable.setBounds(
                                    0, 0, drawable.minimumWidth,
                                    drawable.minimumHeight
                                )
                                setCompoundDrawables(drawable, null, null, null)
                            }
                        }
                        else -> {

                        }
                    }
                } else {
                    binding.mCom.mBindState.apply {
                        text = "未绑定"
                        val drawable = getDrawable(
                            R.mipmap.ic_unbind
                        )!!
                        drawable.setBounds(
                            0, 0, drawable.minimumWidth,
                            drawable.minimumHeight
                        )
                        setCompoundDrawables(drawable, null, null, null)
                    }
                    binding.mCom.mWearManager.text = "绑定手表"
                    binding.mCom.mConnectStatu.visibility = View.GONE
                    binding.mCom.mWatchType.visibility = View.GONE
                }
            } else {
                // For a family member the bind label is hidden, and only the watch kind is shown:
                // Bluetooth or 4G, from the stored watch type.
                binding.mCom.mBindState.visibility = View.GONE
                //非4G设备
                if (blueTooth()) {
                    binding.mCom.mWatchType.apply {
                        text = getString(R.string.blue_tooth)
                        visibility = View.VISIBLE
                        val drawable = getDrawable(
                            R.mipmap.ic_watch_bluetooth
                        )!!
                        drawable.setBounds(
                            0, 0, drawable.minimumWidth,
                            drawable.minimumHeight
                        )
                        setCompoundDrawables(drawable, null, null, null)
                    }
                } else {
                    binding.mCom.mWatchType.apply {
                        text = getString(R.string.lite_4g)
                        visibility = View.VISIBLE
                        val drawable = getDrawable(
                            R.mipmap.ic_watch_4g
                        )!!
                        drawable.setBounds(
                            0, 0, drawable.minimumWidth,
                            drawable.minimumHeight
                        )
                        setCompoundDrawables(drawable, null, null, null)
                    }
                }
            }
        } else {
            binding.mCom.mWatchType.text = getString(R.string.blue_tooth)
            val drawable = getDrawable(
                R.mipmap.ic_watch_bluetooth
            )!!
            drawable.setBounds(
                0, 0, drawable.minimumWidth,
                drawable.minimumHeight
            )
            binding.mCom.mWatchType.visibility = View.VISIBLE
            binding.mCom.mWatchType.setCompoundDrawables(
                drawable,
                null,
                null,
                null
            )
            binding.mCom.mBindState.visibility = View.GONE
            binding.mCom.mConnectStatu.visibility = View.GONE
        }

    }

    /**
     * Writes the five device counts and replaces the tile listeners that setOnClickListener
     * installed. Each count text is "已绑定" + n + "台", and the two computed offsets mark the count
     * inside it. For n = 12 the text is 6 characters long, giving 6 - 1 - 2 = 3 and 6 - 1 = 5,
     * which bracket "12". The listeners are set even when deviceInfo is null, and then the labels
     * keep their previous text.
     */
    private fun setBindDeviceInfo(deviceInfo: MainBean.DeviceTotal?) {
        if (deviceInfo != null) {
            binding.mChildHomeView.tvXueyaNum.text =
                setStrSpan(
                    "已绑定" + deviceInfo.sphygmomanometer + "台",
                    11,
                    getColor(R.color.col_8D0),
                    1,
                    ("已绑定" + deviceInfo.sphygmomanometer + "台").length - "台".length - deviceInfo.sphygmomanometer.toString().length,
                    ("已绑定" + deviceInfo.sphygmomanometer + "台").length - "台".length
                )
            xueYaDataNumber = deviceInfo.sphygmomanometerHasData
            binding.mChildHomeView.tvXuetangNum.text =
                setStrSpan(
                    "已绑定" + deviceInfo.bloodGlucose + "台",
                    11,
                    getColor(R.color.col_8D0),
                    1,
                    ("已绑定" + deviceInfo.bloodGlucose + "台").length - "台".length - deviceInfo.bloodGlucose.toString().length,
                    ("已绑定" + deviceInfo.bloodGlucose + "台").length - "台".length
                )
            xueTangDataNumber = deviceInfo.bloodGlucoseHasData
            binding.mChildHomeView.tvDynamicBloodGlucoseValue.text =
                setStrSpan(
                    "已绑定" + deviceInfo.dynBloodGlucose + "台",
                    11,
                    getColor(R.color.col_8D0),
                    1,
                    ("已绑定" + deviceInfo.dynBloodGlucose + "台").length - "台".length - deviceInfo.dynBloodGlucose.toString().length,
                    ("已绑定" + deviceInfo.dynBloodGlucose + "台").length - "台".length
                )
            binding.mChildHomeView.tvBodyFatNum.text =
                setStrSpan(
                    "已绑定" + deviceInfo.bodyFatScale + "台",
                    11,
                    getColor(R.color.col_8D0),
                    1,
                    ("已绑定" + deviceInfo.bodyFatScale + "台").length - "台".length - deviceInfo.bodyFatScale.toString().length,
                    ("已绑定" + deviceInfo.bodyFatScale + "台").length - "台".length
                )
            binding.mChildHomeView.tvYangLaoNum.text =
                setStrSpan(
                    "已绑定" + deviceInfo.elderlyCount + "台",
                    11,
                    getColor(R.color.col_8D0),
                    1,
                    ("已绑定" + deviceInfo.elderlyCount + "台").length - "台".length - deviceInfo.elderlyCount.toString().length,
                    ("已绑定" + deviceInfo.elderlyCount + "台").length - "台".length
                )
            bodyFatDataNumber = deviceInfo.bodyFatScaleHasData
        }
        // The history tab opens when the label is anything but the zero text or some data exists.
        // Comparing against "已绑定0台" relies on toString() of the styled text giving the same
        // characters.
        binding.mChildHomeView.llXueya.setOnClickListener{
            val xueyaNum = binding.mChildHomeView.tvXueyaNum.text.toString()
            bundle.clear()
            val userId = if (TextUtils.isEmpty(showIdInfo)) {
                CommonUtils.getMyUserId()
            } else {
                showIdInfo
            }
            bundle.putString("userId", userId)
            if (xueyaNum != "已绑定0台" || xueYaDataNumber > 0) {
                bundle.putString(
                    DataManageTypeAct.exceptionKey,
                    "血压历史管理"
                )
                bundle.putBoolean("isShow", true)
                bundle.putString("xueYaNumber", xueyaNum)
                bundle.putString(
                    DataManageTypeAct.dataType,
                    BaseDeviceBindListAct.DeviceType.XUEYA.type.toString()
                )
                RouteManager.goAct("/health/com/weltero/health/act/BloodPressureDevicesTabAct", bundle)
            } else {
                RouteManager.goAct("/health/com/weltero/health/act/XueyaDeviceBindListAct", bundle)
            }
        }
        binding.mChildHomeView.llXuetang.setOnClickListener{
            val xuetangNum = binding.mChildHomeView.tvXuetangNum.text.toString()
            bundle.clear()
            val userId = if (TextUtils.isEmpty(showIdInfo)) {
                CommonUtils.getMyUserId()
            } else {
                showIdInfo
            }
            bundle.putString("userId", userId)
            if (xuetangNum != "已绑定0台" || xueTangDataNumber > 0) {
                bundle.putString(
                    DataManageTypeAct.exceptionKey,
                    "血糖历史管理"
                )
                bundle.putBoolean("isShow", true)
                bundle.putString("bloodGlucoseStr", xuetangNum)
                bundle.putString(
                    DataManageTypeAct.dataType,
                    BaseDeviceBindListAct.DeviceType.XUETANG.type.toString()
                )
                RouteManager.goAct("/health/com/weltero/health/act/BloodGlucoseDevicesTabAct", bundle)
            } else {
                RouteManager.goAct("/health/com/weltero/health/act/XuetangDeviceBindListAct", bundle)
            }
        }
        // For the user's own id the glucometer authorization is checked first, answered in
        // observerLambda84. A family member's report is requested straight away, answered in
        // observerLambda85. A null id does nothing.
        binding.mChildHomeView.llDynamicBloodGlucose.setOnClickListener{
            val userId = if (TextUtils.isEmpty(showIdInfo)) {
                CommonUtils.getMyUserId()
            } else {
                showIdInfo
            }
            if (userId!=null) {
                if (CommonUtils.getMyUserId()==userId){
                    mViewModel.getDynamicGlucometerAuthorizationStatusRequest(userId)
                } else {
                    mViewModel.getDynamicGlucometerReportRequest(userId)
                }
            }
        }
        // Without Bluetooth connect permission, a dialog offers to ask for it and hands the count
        // text to BlueBindPermissionAction. With permission, Bluetooth manager resources are
        // released before routing, and the history case reuses the blood glucose tab page with the
        // body fat type and title.
        binding.mChildHomeView.llBodyFat.setOnClickListener {
            val bodyFatNum = binding.mChildHomeView.tvBodyFatNum.text.toString()
            bundle.clear()
            if (!checkBlueConnectPermission(requireContext())) {
                DialogTip(requireContext(), "体脂秤需要访问位置、蓝牙权限。") {
                    BlueBindPermissionAction(this, bodyFatNum)()
                }.show()
            } else {
                BlueUtil.getBlueManage().releaseResource()
                val userId = if (TextUtils.isEmpty(showIdInfo)) {
                    CommonUtils.getMyUserId()
                } else {
                    showIdInfo
                }
                bundle.putString("userId", userId)
                if (bodyFatNum != "已绑定0台" || bodyFatDataNumber > 0) {
                    bundle.putString(
                        DataManageTypeAct.dataType,
                        BaseDeviceBindListAct.DeviceType.BODYFAT.type.toString()
                    )
                    bundle.putString(
                        DataManageTypeAct.exceptionKey,
                        "体脂历史管理"
                    )
                    bundle.putBoolean("isShow", true)
                    bundle.putString("bloodGlucoseStr", bodyFatNum)
                    RouteManager.goAct(
                        "/health/com/weltero/health/act/BloodGlucoseDevicesTabAct",
                        bundle
                    )
                } else {
                    RouteManager.goAct("/health/com/weltero/health/act/BodyFatDeviceBindListAct", bundle)
                }
            }
        }
        // The elderly care tab page gets the chosen person's id and the current deviceType.
        binding.mChildHomeView.clYangLao.setOnClickListener {
            bundle.clear()
            val userId =
                if (TextUtils.isEmpty(showIdInfo)) {
                    CommonUtils.getMyUserId()
                } else {
                    showIdInfo
                }
            bundle.putString("userId", userId)
            bundle.putString("deviceType", deviceType)
            RouteManager.goAct(
                "/health/com/weltero/health/act/BindElderlyCareTabActivity",
                bundle
            )
        }
    }

    private fun onBindDeviceInfoClick(
        healthHomeFrag: HealthHomeFrag,
        v: View
    ) {
        // The bundle is shared, so it is cleared first to keep earlier keys out of this route.
        // userId falls back to CommonUtils.getMyUserId() when showIdInfo is empty.
        healthHomeFrag.bundle.clear()
        healthHomeFrag.bundle.putString(
            "userId",
            if (TextUtils.isEmpty(healthHomeFrag.showIdInfo)) CommonUtils.getMyUserId() else healthHomeFrag.showIdInfo
        )
        RouteManager.goAct("/health/com/weltero/health/act/YangLaoDeviceListAct", healthHomeFrag.bundle)
    }

    /**
     * Pull-to-refresh reloads with isRefresh false.
     */
    private fun refresh() {
        refresh.setRefresh(binding.mRefresh) {
            request(false)
        }
    }

    /**
     * Loads everything for the current person. id is empty when logged out, otherwise it is
     * showIdInfo or the user's own id. Logged out, only banners, the menu list and a placeholder
     * family strip ("我" and "家人") are set up. Logged in, the main data, blood sugar range, dk
     * info, family, tips, management list, version and baby files are requested. Self-test
     * statistics and report counts load in both cases.
     */
    private fun request(isRefresh: Boolean) {
        val id = if (MMkvHelper.getLong("user_id").toString() == "0") {
            ""
        } else {
            if (TextUtils.isEmpty(showIdInfo)) {
                MMkvHelper.getLong("user_id").toString()
            } else {
                showIdInfo
            }
        }
        mViewModel.getBanners(CommonUtils.getMyUserId())
        if (TextUtils.isEmpty(id)) {
            mViewModel.getHmAppMenuList(id)
            val activateFamily = ArrayList<FamilyBean>()
            val selfEntry = FamilyBean()
            selfEntry.fCall = "我"
            activateFamily.add(0, selfEntry)
            val familyEntry = FamilyBean()
            familyEntry.fCall = "家人"
            activateFamily.add(familyEntry)
            // Selecting position 0 makes updateWarningStatus and updateWarningInfo treat the view
            // as the user's own.
            mFamilyAdapter.position = 0
            mFamilyAdapter.setNewInstance(activateFamily)
        } else {
            // Settings are fetched only while the user's own entry, or nothing, is selected, so
            // browsing a family member does not reload them.
            if (mFamilyAdapter.position < 1) {
                mViewModel.getMySetting()
            }
            mViewModel.getBloodSugarStandardValue(showIdInfo)
            // isRefresh is passed through to getAllInfo: initView sends true, while
            // pull-to-refresh and onResume send false.
            mViewModel.getAllInfo(showIdInfo, isRefresh)
            mViewModel.getDkInfo(false, showIdInfo)
            // The family reply runs onFamilyLoaded, which also clears a showIdInfo that no longer
            // matches any member.
            mViewModel.getMyFamilyList()
            mViewModel.getTips()
            mViewModel.getHealthManageListRequest(if (TextUtils.isEmpty(showIdInfo)) CommonUtils.getMyUserId() else showIdInfo)
            mViewModel.getVersion(
                1,
                id,
                id,
                requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionCode
                    .toString()
            )
            mViewModel.getBabyFileMessageListRequest()
        }
        // The management section is visible only to a logged-in user.
        binding.mChildHomeView.llHealthManageLayout.visibility = if (TextUtils.isEmpty(id)) View.GONE else View.VISIBLE
        mViewModel.getHealthTestStatisticsRequest()
        mViewModel.getCountReportRequest()
    }

    /**
     * A new self-test result refreshes the statistics, the report counts and the baby file list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshStatistics(event: HealthTestEvent) {
        mViewModel.getHealthTestStatisticsRequest()
        mViewModel.getCountReportRequest()
        mViewModel.getBabyFileMessageListRequest()
    }

    /**  获取上次连接信息 */
    fun getConnectStatus() {
        // For U32, a live YCB link asks the watch for device info and posts it to
        // getDeviceInfoLive, but only on success, which runs onTimedRefresh; with no link the
        // disconnected state is drawn. For X3, a current U66 device sets isUploading, which lets
        // the battery branch of dataCallback schedule work. A connected J2203 watch needs nothing
        // here, and types matching none of the three are ignored.
        LogUtils.d("getConnectStatus!")
        if (deviceType.contains("U32")) {
            if (YCBBlueConnectHelper.getBlueStatus(false)) {
                LogUtils.d("start get DeviceInfo!")
                YCBManager.getDeviceInfo { isSuccess, value ->
                    mainScope.launch {
                        if (isSuccess) {
                            getDeviceInfoLive.postValue(value)
                        }
                    }
                }
            } else {
                initBlueToothStatu()
            }
        } else if (deviceType.contains("X3")){
            if(U66BluetoothManager.getInstance().getCurrentEquipment()){
                isUploading = true
            }else{
                initBlueToothStatu()
            }
        } else if (J22BluetoothManager.instance.isJ2203Device(deviceType)) {
            Log.i("formattedTime","isConnected:"+J22BluetoothManager.instance.getCurrentEquipment())
            if (J22BluetoothManager.instance.getCurrentEquipment()) {
            }else{
                initBlueToothStatu()
            }
        }
    }

    /**
     * True when the stored Watch_Type is a Bluetooth type according to CommonUtils.isBlueTooth.
     * onMainLoaded stores that type.
     */
    private fun blueTooth(): Boolean {
        val watchType = MMkvHelper.getInt("Watch_Type")
        return CommonUtils.isBlueTooth(watchType)
    }

    /**
     * Feeds the tip texts into the marquee. Flipping is stopped first if it is running, then
     * started again once the new factory is set.
     */
    private fun setTips(datas: MutableList<String>) {
        val mf = SimpleMF<String>(context)
        mf.setData(datas)
        binding.mCom.simpleMarqueeView.setMarqueeFactory(mf)
        binding.mCom.simpleMarqueeView.setDrawable(
            getDrawable(R.mipmap.ic_tips_new), null,
            null, null
        )
        if (binding.mCom.simpleMarqueeView.isFlipping) {
            binding.mCom.simpleMarqueeView.stopFlipping()
        }
        binding.mCom.simpleMarqueeView.startFlipping()
    }

    /**
     * Counts above 99 show as "99+", so 150 reads "99+" and 7 reads "7"; zero or less hides the
     * badge. The size is set in post() so the badge has a measured height. Text narrower than the
     * height gets a square, which the card radius of half the height makes round; wider text gets
     * its measured width plus 20 pixels.
     */
    private fun updateBadgeNum(badgeNum: Int) {
        if (badgeNum > 0) {
            (if (badgeNum > 99) "99+" else badgeNum.toString()).also {
                binding.mBadge.text = it
            }
            binding.mBadge.post {
                val layoutParams: ViewGroup.LayoutParams = binding.mBadge.layoutParams
                val numTv: String = binding.mBadge.text.toString()
                binding.mBadgeCard.radius = binding.mBadge.height / 2f
                val textWidth: Float = binding.mBadge.paint.measureText(numTv)
                if (binding.mBadge.height >= textWidth) {
                    layoutParams.width = binding.mBadge.height
                } else {
                    layoutParams.width = textWidth.toInt() + 20
                }
                binding.mBadge.layoutParams = layoutParams
            }
            binding.mBadgeCard.visibility = View.VISIBLE
        } else {
            binding.mBadgeCard.visibility = View.GONE
        }
    }

    /**
     * Each resume also reloads with request(false) after 200 ms, and it writes 1 to isShowModule
     * and isOpenOneCardSolution until the version reply overwrites them. A logged-in user also
     * gets warnings and a version check, and the renewal row is redrawn.
     */
    override fun onResume() {
        super.onResume()
        // The helper is rebuilt on every resume. Its callback waits 200 ms, then connects the
        // saved watch.
        gpsHelper = GpsPermissionHelper(requireActivity() as Activity,mainScope) {
            mainScope.launch {
                delay(200L)
                connectSavedDevice()
            }
        }
        mainScope.launch {
            delay(200L)
            request(false)
        }
        MMkvHelper.put("isShowModule", 1)
        MMkvHelper.put("isOpenOneCardSolution", 1)
        val id = if (MMkvHelper.getLong("user_id").toString() == "0") {
            ""
        } else {
            MMkvHelper.getLong("user_id").toString()
        }
        if (!TextUtils.isEmpty(id)) {
            mViewModel.getWarningMsg()
            //版本升级计划
            mViewModel.getVersion(
                1,
                id,
                id,
                requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionCode
                    .toString()
            )
        }
        setExpireText()
    }
    /**
     * Binds every HealthVm LiveData to its handler with this fragment as owner, so each handler
     * runs on the main thread and only while the fragment is at least started.
     */
    override fun observer() {
        // The unread count drives the badge, and the first system message, if any, drives the
        // warning row. data is assumed non-null.
        mViewModel.warningMsgLive.observe(this) { resp ->
            updateBadgeNum(resp.data!!.noReadNum)
            val sysMsgBeans = resp.data!!.systemMessage
            if (!sysMsgBeans.isNullOrEmpty()) {
                updateWarningInfo(sysMsgBeans[0])
            } else {
                updateWarningInfo(null)
            }
        }
        // Null data opens the one-card payment page with the shared bundle. Otherwise the service
        // is requested for the logged-in id, and onOneCardServer opens it.
        mViewModel.checkServerObservable.observe(this) {
            if (it.data == null) {
                RouteManager.goAct("/health/com/weltero/health/act/ThirdClassOneCardPayAct", bundle)
            } else {
                val landLordId = if (MMkvHelper.getLong("user_id").toString() == "0") {
                    ""
                } else {
                    MMkvHelper.getLong("user_id").toString()
                }
                mViewModel.getOneCardService(landLordId)
            }
        }
        // Whatever the total, the rights home page opens for showIdInfo, or for the logged-in id
        // when showIdInfo is empty, with isHome set.
        mViewModel.healthEquityListLiveData.observe(this) {
            if (it.data!!.total > 0) {
                val id = if (!TextUtils.isEmpty(showIdInfo)) showIdInfo else {
                    MMkvHelper.getLong("user_id").toString()
                }
                bundle.clear()
                bundle.putString("userId", id)
                bundle.putBoolean("isHome", true)
                RouteManager.goAct("/health/com/weltero/health/act/HealthRightsHomeAct", bundle)
            } else {
                val id = if (!TextUtils.isEmpty(showIdInfo)) showIdInfo else
                    MMkvHelper.getLong("user_id").toString()
                bundle.clear()
                bundle.putString("userId", id)
                bundle.putBoolean("isHome", true)
                RouteManager.goAct("/health/com/weltero/health/act/HealthRightsHomeAct", bundle)
            }
        }
        mViewModel.expireReminderLiveData.observe(this) { onEquityExpireReminder(it) }
        mViewModel.oneCardServerBeanObservable.observe(this) { onOneCardServer(it) }
        mViewModel.bannerLive.observe(this) { onBannerList(it) }
        mViewModel.newAppMenuListLiveData.observe(this) { onHealthMenuList(it) }
        mViewModel.versionLiveData.observe(this) { onVersionInfo(it) }
        mViewModel.allDataInfo.observe(this) { onWatchDataUpload(it) }
        mViewModel.sanZheUrlBeanLiveData.observe(this) { onSanZheUrl(it) }
        mViewModel.findLocationSwitchBeanData.observe(this) { onFindLocationSwitch(it) }
        mViewModel.uploadMultiple.observe(this) { onAllDataUploaded(it) }
        mViewModel.uploadSleep.observe(this) { onSleepUploaded(it) }
        mViewModel.uploadStep.observe(this) { onStepUploaded(it) }
        mViewModel.tipsLive.observe(this) { onTipsData(it) }
        mViewModel.dkInfo.observe(this) { onDkInfo(it) }
        mViewModel.settingLive.observe(this) { onSettingLoaded(it) }
        mViewModel.mqtt.observe(this) { onMqttInfoLoaded(it) }
        mViewModel.xtInfo.observe(this) { onBloodSugarLoaded(it) }
        mViewModel.allData.observe(this) { onMainLoaded(it) }
        mViewModel.familyLive.observe(this) { onFamilyLoaded(it as RespBody<MutableList<FamilyBean>>) }
        getDeviceInfoLive.observe(this) { onTimedRefresh(it) }
        mViewModel.infoLive.observe(this) { observerLambda78(this, it) }
        mViewModel.healthTestStatisticsLive.observe(this) { observerLambda80(this, it) }
        mViewModel.getBloodSugarStandardValueLiveData.observe(this) { observerLambda81(it) }
        mViewModel.countReportLive.observe(this) { observerLambda82(this, it) }
        mViewModel.dynamicGlucometerAuthorizationStatus.observe(this) { observerLambda84(this, it) }
        mViewModel.getDynamicGlucometerReportLive.observe(this) { observerLambda85(this, it) }
        mViewModel.healthManageListDataLive.observe(this) { observerLambda86(this, it) }
        mViewModel.volunteerApplyListLiveData.observe(this) { observerLambda89(this, it) }
    }

    /**
     * Shows the renewal dialog only when the reply carries a non-empty msg and the renewal row is
     * hidden. Those are exactly the cases in which setExpireText hides the row: no stored expiry,
     * watch type -1, a family member selected, or more than 30 days left. A null reply or an empty
     * msg does nothing.
     */
    private fun onEquityExpireReminder(respBody: RespBody<*>) {
        if (respBody.data != null) {
            if (TextUtils.isEmpty((respBody.data as EquityExpireReminderBean).msg)) {
            } else {
                equityBean = respBody.data as EquityExpireReminderBean
                val date = MMkvHelper.getString("sPeriodic")
                val deviceType = MMkvHelper.getInt("Watch_Type")
                val dateDiff = TimeUtils.dateDiff(
                    TimeUtils.getCurrentDate2(),
                    date,
                    "yyyy-MM-dd HH:mm:ss"
                )
                val day = dateDiff["day"]
                if (date.isNullOrEmpty() || deviceType == -1 || showIdInfo != "" || day!! > 30) {
                    interestDialogBind?.show()
                }
            }
        }
    }

    /**
     * Opens the one-card web page with the url from the reply, a visible title bar and the quit
     * flag.
     */
    private fun onOneCardServer(respBody: RespBody<*>) {
        bundle.clear()
        bundle.putString("title", "三甲一卡通")
        bundle.putBoolean("isShowTitle", true)
        bundle.putBoolean("isShowTitleRight", false)
        bundle.putBoolean("quit", true)
        bundle.putString(
            "web_site_url",
            (respBody.data as OneCardServerBean).url
        )
        RouteManager.goAct(
            "/base/com/weltero/base/act/BaseTenCentWebViewActivity",
            bundle
        )
    }

    /**
     * A null reply is ignored, and null data hides the banner card. When storeStatus is 0, the
     * first banner whose link is integralPage with type 10 is removed, and only that one. An empty
     * result also hides the card.
     */
    private fun onBannerList(body: RespBody<*>?) = body?.let { respBody ->
        if (respBody.data == null) {
            binding.mBannerCard.visibility = View.GONE
        } else {
            val mBannerList = (respBody.data as Collection<BannerBean>).toMutableList()
            if (storeStatus == 0) {
                val index = mBannerList.indexOfFirst { it.linkAddress == "integralPage" && it.bannerType == 10 }
                if (index >= 0) {
                    mBannerList.removeAt(index)
                }
            }
            if (mBannerList.isNotEmpty()) {
                binding.mBannerCard.visibility = View.VISIBLE
                mBannerAdapter.setDatas(mBannerList)
                mBannerAdapter.notifyDataSetChanged()
            } else {
                binding.mBannerCard.visibility = View.GONE
            }
        }
    }

    /**
     * Rebuilds the diagnosis strip from groups with titleType 1 and takes the management title
     * from a titleType 2 group. Type 4 items get the fixed one-card subtitle. Other items are
     * dropped when nameless, and a non-empty orderNum gets "已测" put in front, so "5" becomes
     * "已测5". More than four items shows the indicator; none hides the whole strip.
     */
    private fun onHealthMenuList(it: RespBody<List<NewHomeMenuListBean>>) {
        healthDiagnoseList.clear()
        it.data.forEachIndexed { _, t ->
            when (t.titleType) {
                1 -> {
                    t.appMenuList.forEachIndexed { _, menu ->
                        if (menu.type == 4) {
                            healthDiagnoseList.add(
                                HealthDiagnoseListBean(
                                    menu.name, -1, menu.type,
                                    "三甲一卡通", false, menu.imgUrl
                                )
                            )
                        } else {
                            if (!TextUtils.isEmpty(menu.orderNum)) {
                                menu.orderNum = "已测" + menu.orderNum
                            }
                            if (!TextUtils.isEmpty(menu.name)) {
                                healthDiagnoseList.add(
                                    HealthDiagnoseListBean(
                                        menu.name, -1, menu.type,
                                        menu.orderNum, false, menu.imgUrl
                                    )
                                )
                            }
                        }
                    }
                    LogUtils.i("dev", "healthDiagnoseList:${healthDiagnoseList.size}")
                    healthDiagnoseList.forEach {
                        LogUtils.i("dev", "菜单：${it.diagnosePage}--${it.diagnoseName}")
                    }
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
                    binding.mChildHomeView.tvHealthManageTitle.text = t.title
                }
            }

        }
    }

    /**
     * Caches the server flags in MMKV for other code, including initHealthManage and the one-card
     * row, then asks for the menu list, whose reply goes to onHealthMenuList.
     */
    private fun onVersionInfo(it: RespBody<VersionBean>) {
        val data = it.data
        isShowModule = data.isShowModule
        healthEquity = data.healthEquity
        // This replaces the 1 that onResume stored; setOnClickListener reads it after its
        // one-second delay.
        MMkvHelper.put("isOpenOneCardSolution", data.isOpenOneCardSolution)
        MMkvHelper.put("isShowModule", data.isShowModule)
        MMkvHelper.put("storeStatus", data.storeStatus)
        MMkvHelper.put("jfStatus", data.jfStatus)
        MMkvHelper.put("aiButler", data.aiButler)
        MMkvHelper.put("assess", data.assessmentReport)
        MMkvHelper.put("healthProject", data.healthPlan)
        MMkvHelper.put("zhProject", data.smartSolution)
        MMkvHelper.put("jfRuleStatus", data.jfRuleStatus)

        // When logged in, userId is the Long itself, so toString() gives the same digits as the id
        // strings built elsewhere. Logged out, it is empty.
        val userId = if (MMkvHelper.getLong("user_id").toString() == "0") "" else
            MMkvHelper.getLong("user_id")
        mViewModel.getHmAppMenuList(userId.toString())
    }

    //统一上传处理
    private fun onWatchDataUpload(resp: Map<String, *>?) {
        // Turns raw watch records into one upload. Without a data list, the blood sugar and
        // 24-hour reports are refreshed directly. With one, each record becomes a JSON object and
        // the filtered array goes to uploadAllInfo, whose success handler onAllDataUploaded
        // refreshes the same two reports.
        val dataList =
            if (resp?.get("data") != null && resp["data"] is java.util.ArrayList<*>) {
                LogUtils.d("手表数据：全部信息开始上传...")
                resp["data"] as java.util.ArrayList<Any>
            } else {
                LogUtils.d("手表数据：暂时无数据...")
                getXtInfo(showIdInfo)
                get24HourReportInfo(showIdInfo)
                return
            }
        val reqInfo2ArrayData = JSONArray()
        for (item in dataList) {
            val reqItemData = JSONObject()
            val element = item as HashMap<String, *>
            for (map in element.entries) {
                // Every Long value is divided by 1000, turning milliseconds into seconds, so
                // 1700000000123 becomes 1700000000. Int values pass unchanged.
                val newValue: Any? = if (map.value is Long) {
                    (map.value as Long) / 1000 //这里要转换下时间值
                } else {
                    map.value
                }

                // Both pressure keys read the pair, so each output field depends on both values
                // whichever key comes first. With readings 120 and 80, max gives 120 and min gives
                // 80.
                when (map.key) {
                    "SBPValue" -> {
                        val sbpValue = element["SBPValue"] as Int
                        val dbpValue = element["DBPValue"] as Int
                        reqItemData.put("dbpValue", max(sbpValue, dbpValue)) //大的值为收缩压
                    }
                    "DBPValue" -> {
                        val sbpValue = element["SBPValue"] as Int
                        val dbpValue = element["DBPValue"] as Int
                        reqItemData.put("sbpValue", min(sbpValue, dbpValue)) //小的值为舒张压
                    }
                    "OOValue" -> {
                        reqItemData.put("ooValue", newValue)
                    }

                    else -> reqItemData.put(map.key, newValue)
                }
            }
            //判断时间正确性
            if (reqItemData.has("startTime")) {
                // Records without startTime are dropped. So are records whose startTime, now in
                // seconds, is negative or later than the current time in seconds.
                val startTime = (reqItemData.get("startTime")).toString().toLong()
                if (startTime >= 0 && startTime <= (System.currentTimeMillis() / 1000)) {
                    reqInfo2ArrayData.put(reqItemData)
                }
            }
        }
        LogUtils.d("手表数据：array Length:${reqInfo2ArrayData.length()}")
        // Nothing is uploaded when every record was filtered out.
        if (reqInfo2ArrayData.length() > 0)
            mViewModel.uploadAllInfo(reqInfo2ArrayData)
    }

    /**
     * Opens the WeChat mini program of the last tapped banner, with equity and userToken from the
     * reply joined into the path.
     */
    private fun onSanZheUrl(respBody: RespBody<*>) {
        WxUtils.jumpToWeChatMiniProgram(
            requireActivity(), mBannerBean?.originalId,
            (respBody.data as SanZheUrlBean).equity + "?userToken=" + (respBody.data as SanZheUrlBean).userToken
        )
    }

    /**
     * Stores the switch record for requestLocationPermissions. When checkLocationPermission
     * returns false, the hint dialog is shown instead.
     */
    private fun onFindLocationSwitch(respBody: RespBody<*>) {
        findLocationSwitchBean = respBody.data as FindLocationSwitchBean
        if (checkLocationPermission(requireActivity())) {
            requestLocationPermissions()
        } else {
            hintDialogBind.show()
        }
    }

    /**
     * After a successful upload: a toast, both reports refreshed, deleteHistory called on the YCB
     * manager, and the cached health array reset. Both branches assign a fresh empty JSONArray, so
     * the cache ends empty either way.
     */
    private fun onAllDataUploaded(it: RespBody<*>) {
        CommonToastUtils.showSucceedToast(R.string.upload_data_success)
        LogUtils.d("all data upload success ")
        get24HourReportInfo(showIdInfo)
        getXtInfo(showIdInfo)
        YCBManager.deleteHistory(1348)
        mainScope.launch {
            LogUtils.e("mHealthArray ALL_DATA-clear")
            if (VectorUtils.mHealthArray == JSONArray() || VectorUtils.mHealthArray.length() == 0) {
                VectorUtils.mHealthArray = JSONArray()
            } else {
                JSONArray().let {
                    VectorUtils.mHealthArray = it
                }
            }
        }
    }

    /**
     * Sleep upload success only calls deleteHistory on the YCB manager.
     */
    private fun onSleepUploaded(it: RespBody<*>) {
        LogUtils.d("sleep upload success ")
        YCBManager.deleteHistory(1345)
    }

    /**
     * Step upload success refreshes the dk info for the person on screen.
     */
    private fun onStepUploaded(it: RespBody<*>) {
        LogUtils.d("step upload success ")
        mViewModel.getDkInfo(false, showIdInfo)
    }

    /**
     * Each tip becomes its title and content joined with no separator.
     */
    private fun onTipsData(it: RespBody<List<TipsBean>>) {
        LogUtils.d("TipsData:${it.data.size}")
        val tipTexts = mutableListOf<String>()
        it.data.forEach { t ->
            tipTexts.add("${t.title}${t.content}")
        }
        setTips(tipTexts)
    }

    private fun onDkInfo(it: RespBody<DkBean>) {
        mHealthAdapter.dkBean = it.data
        mHealthAdapter.notifyDataSetChanged()
    }

    /**
     * Applies the user settings reply; null data does nothing. On release builds the push alias is
     * set from the user id. The settings are published in Const.mainLiveData, which setUserImage
     * and observerLambda89 read. Then welcome info, warnings and device-model data are requested,
     * avatars are applied, and the bound Bluetooth address decides the watch layout and any
     * reconnect. MQTT info is requested once per fragment.
     */
    private fun onSettingLoaded(body: RespBody<SettingBean>) {
        body.data?.let { data ->
            //设置极光 id
            if (BuildConfig.isRelease)
                JPushInterface.setAlias(
                    requireContext(),
                    data.user.id.toInt(),
                    "user_release_${data.user.id}"
                )
            Const.mainLiveData.value = data
            data.user?.let {

                mViewModel.getWelcomeInfo(it.id)

                mViewModel.getWarningMsg()

                requestByDeviceModel()
                if (mFamilyAdapter.data.size > 0) {
                    // Only the first family entry, the user's own, gets the avatar. A null or
                    // empty url becomes an empty string.
                    mFamilyAdapter.data[0].avatarUrl = data.user.avatarUrl.takeIf { it2 -> !it2.isNullOrEmpty() }
                        ?: ""
                }
                setUserImage(userId = it.id, headerImage = it.avatarUrl, sex = it.sex.toString())

                val bluetoothState = it.bluetooth
                // No bound Bluetooth address means no watch: the result layout is hidden, the bind
                // button is shown and the row renders as unbound.
                if (bluetoothState.isNullOrEmpty()) {
                    binding.mCom.mLayoutResult.visibility = View.GONE
                    binding.mCom.mBtnBind.visibility = View.VISIBLE
                    setDeviceInfo(DeviceInfoBean(false))
                } else {
                    MyRetrofit.get().BLUETOOTH_MAC = bluetoothState
                    binding.mCom.mLayoutResult.visibility = View.VISIBLE
                    binding.mCom.mBtnBind.visibility = View.GONE

                    // 需要校验是否需要重新修改
                    val signDateStr = it.esignatureDate
                    if (!signDateStr.isNullOrEmpty()) {
                        val targetTime =
                            RxTimeTool.string2Milliseconds("2022-07-01 21:00:00")
                        val toBeTested = RxTimeTool.string2Milliseconds(signDateStr)
                        // A signature time earlier than the fixed cut-off shows the re-sign
                        // dialog. An empty time skips the check.
                        if (toBeTested < targetTime) {
                            signDialog.show()
                        }
                    }

                    // For a Bluetooth watch type, the 15-second loop starts, and the bound address
                    // is compared with the Blue_Tooth value saved from the previous reply. That
                    // comparison must run before the put further down, or the two values would
                    // always match.
                    if (CommonUtils.isBlueTooth(MMkvHelper.getInt("Watch_Type"))){
                        startGetDeviceInfoLive()
                        // 绑定的蓝牙地址变化时处理旧连接
                        if (it.bluetooth != MMkvHelper.getString("Blue_Tooth")) {

                            // When the address changed, U32 disconnects and cancels its timer, and
                            // X3 only cancels its timer. J2203 disconnects, cancels and connects
                            // to the new address at once.
                            if (deviceType.contains("U32")) {
                                YCBBlueConnectHelper.disconnect()
                                YCBBlueConnectHelper.cancelTimer()
                            } else if (deviceType.contains("X3")) {
                                U66BluetoothManager.getInstance().cancelTimer()
                            } else if (J22BluetoothManager.instance
                                    .isJ2203Device(deviceType)
                            ) {
                                J22BluetoothManager.instance.disConnect()
                                J22BluetoothManager.instance.cancelTimer()
                                connect(it.bluetooth)
                            }
                        }
                    }
                }
                // A LightA3 watch is always drawn as connected, with the cached battery plus a
                // percent sign, or an empty battery text.
                if (Const.Companion.WatchDevice.LightA3.ordinal == Const.watchType) {
                    setDeviceInfo(
                        DeviceInfoBean(
                            true,
                            YCBBlueConnectHelper.BLEConnectState.Connected,
                            Const.battery.takeIf { its -> !its.isNullOrEmpty() }
                                ?.let { bat -> "$bat%" }
                                ?: "")
                    )
                }

                MMkvHelper.put("Blue_Tooth", it.bluetooth)

                val deviceId = it.deviceId
                // Const.DeviceIdNum is replaced on every settings reply: it becomes empty when
                // there is no device id, so it never keeps an earlier value.
                if (!deviceId.isNullOrEmpty()) {
                    Const.DeviceIdNum = deviceId
                } else {
                    Const.DeviceIdNum = ""
                }

                if (isFirst) {
                    isFirst = false
                    mViewModel.getMqttInfo()
                }
            }
        }
    }


    /**
     * Fills in the app user id from the loaded settings, then starts the MQTT service with the
     * bean as an extra. The settings are present because getMqttInfo is only requested from
     * onSettingLoaded.
     */
    private fun onMqttInfoLoaded(body: RespBody<MqTTBean>) {
        val bean = body.data
        bean.appUserId = mViewModel.settingLive.value!!.data!!.user.id
        val intent = Intent(requireActivity(), MqTTService::class.java)
        intent.putExtra("bean", bean as Serializable)
        PendingIntent.getService(
            requireContext(),
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        requireActivity().startService(intent)
    }

    private fun onBloodSugarLoaded(body: RespBody<XTangInfoBean>) {
        body.data.run {
            updateBloodSugarInfo(this)
        }
    }

    /**
     * Applies the main data for the person on screen; null data is logged and ignored. It prompts
     * for missing profile data, applies the demonstration flag, publishes battery and watch type
     * to Const, and stores Watch_Type before redrawing the renewal row. It then updates deviceType
     * and the location button, and draws the watch row, the summary adapter, the wear line and the
     * device tiles.
     */
    private fun onMainLoaded(body: RespBody<MainBean>) {
        val dataBean = body.data
        if (dataBean == null) {
            LogUtils.e("没得数据，不做任何处理！")
            return
        }
        if (dataBean.user.name.isNullOrEmpty()){
            dialogInfoUn.show()
        }else{
            if (dataBean.user.age.isNullOrEmpty() || dataBean.user.age == "0"){
                dialogInfoUn.show()
            }
        }

        this.isDemonstrate = dataBean.demonstrate == 1
        (requireActivity() as MainNewActivity).isDemonstrate = isDemonstrate

        if (isDemonstrate) {
            binding.mCom.mWearInfo.visibility = View.INVISIBLE
            binding.mCom.mWatchType.visibility = View.INVISIBLE
        } else {
            binding.mCom.mWatchType.visibility = View.VISIBLE
            binding.mCom.mWearInfo.visibility = View.VISIBLE
        }

        // The interaction blocks are only for the user's own view. A family member's data is
        // published through Const.otherLiveData instead.
        if (showIdInfo.isEmpty()) {
            binding.mChildHomeView.mInter.visibility = View.VISIBLE
            binding.mChildHomeView.lleach.visibility = View.VISIBLE
        } else {
            binding.mChildHomeView.mInter.visibility = View.GONE
            binding.mChildHomeView.lleach.visibility = View.GONE
            Const.otherLiveData.value = dataBean
        }

        // These Const values are read elsewhere; watchType decides the watch tile route and the
        // LightA3 branch in onSettingLoaded.
        Const.battery = dataBean.power
        Const.watchType = dataBean.watchType

        val resultDeviceType = dataBean.deviceType
        if (resultDeviceType.isNullOrEmpty()) {
            binding.mChildHomeView.tvWatchBind.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.col_7c7)
            )
            binding.mChildHomeView.tvWatchBind.text = "未绑定手表"
        } else {
            binding.mChildHomeView.tvWatchBind.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.col_8D0)
            )
            binding.mChildHomeView.tvWatchBind.text = "已绑定手表"
        }
        // 记录手表类型
        MMkvHelper.put("Watch_Type", dataBean.watchType)
        // Overdue_Watch_Type tracks only the user's own watch, so viewing a family member leaves
        // it unchanged.
        if (TextUtils.isEmpty(showIdInfo))
            MMkvHelper.put("Overdue_Watch_Type", dataBean.watchType)
        // Runs after Watch_Type is stored, so the renewal row uses the type just loaded.
        setExpireText()
        // deviceType is replaced only by a non-empty server type, so an empty reply keeps the last
        // known stack.
        if (!resultDeviceType.isNullOrEmpty()) {
            deviceType = resultDeviceType
            if (resultDeviceType.contains("U32") || resultDeviceType.contains("X3") ||
                J22BluetoothManager.instance.isJ2203Device(resultDeviceType)) {
                binding.mCom.tvWatchLocation.visibility = View.GONE
            } else {
                if (showIdInfo.isEmpty()) {
                    binding.mCom.tvWatchLocation.visibility = View.VISIBLE
                } else {
                    binding.mCom.tvWatchLocation.visibility = View.GONE
                }
            }
        }
        // A watchType of -1 renders the unbound state directly. Otherwise LightA3 is drawn as
        // connected, the user's own watch is checked per stack and reconnected when needed, and a
        // family member's row falls back to setDeviceInfo(null).
        if (dataBean.watchType == -1) {
            // 未绑定手表
            binding.mCom.mBindState.apply {
                text = "未绑定"
                val drawable = getDrawable(R.mipmap.ic_unbind)!!
                drawable.setBounds(
                    0, 0,
                    drawable.minimumWidth,
                    drawable.minimumHeight
                )
                setCompoundDrawables(drawable, null, null, null)
                visibility = View.VISIBLE
            }
            binding.mCom.mConnectStatu.visibility = View.GONE
            binding.mCom.mWatchType.visibility = View.GONE

            binding.mCom.mWearManager.text = "绑定手表"

        } else {
            if (Const.Companion.WatchDevice.LightA3.ordinal == dataBean.watchType) {
                setDeviceInfo(
                    DeviceInfoBean(
                        true,
                        YCBBlueConnectHelper.BLEConnectState.Connected,
                        Const.battery.takeIf { its -> !its.isNullOrEmpty() }
                            ?.let { bat -> "$bat%" } ?: "")
                )
            } else {
                if (showIdInfo.isEmpty()) {
                    val blueTooth = MMkvHelper.getString("Blue_Tooth")
                    // For U32, only a disconnected YCB link reconnects, and only when an address
                    // is stored; without one the row shows disconnected. A connected link re-reads
                    // its status through getConnectStatus, and other states are left alone.
                    if (resultDeviceType.orEmpty().contains("U32")) {
                        // 连接失败才重连！
                        when (YCBBlueConnectHelper.getBleNowStatus()) {
                            YCBBlueConnectHelper.BLEConnectState.DisConnect -> {
                                if (blueTooth.isNullOrEmpty()) {
                                    mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.DisConnect)
                                } else {
                                    mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.Connecting)
                                    connect(blueTooth)
                                }
                            }
                            YCBBlueConnectHelper.BLEConnectState.Connected -> {
                                getConnectStatus()
                            }
                            else -> {}
                        }
                    } else if (resultDeviceType.orEmpty().contains("X3")) {
                        if (!U66BluetoothManager.getInstance().getCurrentEquipment()) {
                            if (blueTooth.isNullOrEmpty()) {
                                mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.DisConnect)
                            } else {
                                mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.Connecting)
                                connect(blueTooth)
                            }
                        } else {
                            getConnectStatus()
                        }
                    } else {
                        // A J2203 watch that is not connected is disconnected first and then
                        // connected again with the stored address. A connected one is drawn as
                        // connected.
                        if (J22BluetoothManager.instance.isJ2203Device(resultDeviceType))
                            if (!J22BluetoothManager.instance.getCurrentEquipment()) {
                                if (blueTooth.isNullOrEmpty()) {
                                    mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.DisConnect)
                                } else {
                                    mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.Connecting)
                                    J22BluetoothManager.instance.disConnect()
                                    connect(blueTooth)
                                }
                            } else {
                                mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.Connected)
                            }
                    }
                } else {
                    setDeviceInfo(null)
                }
            }
        }

        mHealthAdapter.mainBean = dataBean
        mHealthAdapter.notifyDataSetChanged()

        // The wear line is formatted from worn days, active days and dormancy.
        binding.mCom.mWearInfo.text = getString(
            R.string.wear_info,
            dataBean.adorn.wearCount.toString(),
            dataBean.adorn.activeWear.toString(),
            dataBean.adorn.dormancy.toString()
        )
        // Device counts come last and also install the device tile listeners.
        setBindDeviceInfo(dataBean.deviceTotal)
    }

    /**
     * Builds the family strip: "我" at index 0, then the members, then a "家人" entry at the end,
     * which onFamilyItemClick treats as add-family. The selected member is found by userJointId;
     * if showIdInfo matches no member, it is cleared and "我" is selected. The count excludes the
     * leading entry: with two members the list holds three before the trailing entry, so the label
     * shows 2. Its styled range assumes three characters follow the number.
     */
    private fun onFamilyLoaded(body: RespBody<MutableList<FamilyBean>>) {
        val list = body.data
        list.add(0, FamilyBean().apply {
            fCall = "我"
        })
        //判断其他用户是否存在
        var selectedIndex = 0
        if (showIdInfo.isNotEmpty()) {
            for ((index, item) in body.data.withIndex()) {
                if (showIdInfo == item.userJointId.toString()) {
                    selectedIndex = index
                }
            }
            if (selectedIndex == 0) {
                showIdInfo = ""
            }
        }
        val s = getString(R.string.family_num, "" + (list.size - 1))
        binding.mChildHomeView.tvFamilyContent.text = setStrSpan(s,
            12,
            getColor(R.color.col_25C),
            1,
            s.length - 3 - (list.size - 1).toString().length,
            s.length - 3
        )
        list.add(FamilyBean().apply {
            fCall = "家人"
        })
        mFamilyAdapter.position = selectedIndex
        mFamilyAdapter.setNewInstance(list)
        if (!list[selectedIndex].fCall.isNullOrEmpty()) {
            binding.mCom.mUserName.text = list[selectedIndex].fCall
        }
    }

    /**
     * 定时更新蓝牙设备信息
     */
    private fun onTimedRefresh(s: String) {
        // Restarts the 15-second timer first, so the loop continues even when a check below
        // returns early. Device info is only pulled when a Bluetooth Watch_Type is stored, the YCB
        // link is up and the user's own data is shown. Then a U32 watch is asked for info with the
        // reply ignored, and a current X3 device clears isUploading.
        LogUtils.d("定时更新一次蓝牙设备信息：${RxTimeTool.getCurTimeString()}")
        startGetDeviceInfoLive()
        if (!MMkvHelper.contains("Watch_Type")) {
            LogUtils.d("没有获取到手表型号")
            return
        }
        if (!CommonUtils.isBlueTooth(MMkvHelper.getInt("Watch_Type"))) {
            LogUtils.d("不是蓝牙设备！")
            return
        }
        if (!YCBBlueConnectHelper.getBlueStatus(false)) {
            LogUtils.d("蓝牙设备未连接！")
            return
        }
        if (showIdInfo.isNotEmpty() && showIdInfo != CommonUtils.getMyUserId()) {
            LogUtils.d("当前用户与showIdInfo不匹配！")
            return
        }
        LogUtils.d("定时获取一次 DeviceInfo!")
        if (deviceType.contains("U32"))
            YCBManager.getDeviceInfo { _, _ -> }
        else if (deviceType.contains("X3")) {
            if (U66BluetoothManager.getInstance().getCurrentEquipment()) {
                // 设备断开就什么都不弄！
                isUploading = false
            }
        }

    }

    /**
     * Hides the row when there is no message or a family member is selected. Otherwise it stores
     * the message's notifyStatus, shows the row only when that status is 0, and sets the message
     * text with the view marked selected.
     */
    private fun updateWarningInfo(sysMsg: MessageBean.SysMsg?) {
        //只有成员和自己才可以显示预警信息
        if (sysMsg == null || mFamilyAdapter.position > 0) {
            binding.mCom.llWarning.visibility = View.GONE
        } else {
            if (mFamilyAdapter.position == 0 || mFamilyAdapter.position == -1) {
                binding.mCom.llWarning.visibility = View.VISIBLE
            }
            notifyStatus = sysMsg.notifyStatus
            if (notifyStatus != null && notifyStatus == 0) {
                binding.mCom.llWarning.visibility = View.VISIBLE
            } else {
                binding.mCom.llWarning.visibility = View.GONE
            }
            binding.mCom.tvWarning.apply {
                isSelected = true
                text = sysMsg.notifyContent
            }
        }
    }

    /**
     * A LightA3 watch always loads blood sugar without a loading indicator. Other watches load it
     * only when the YCB helper finds no Bluetooth device.
     */
    private fun requestByDeviceModel() {
        if (MMkvHelper.getInt("Watch_Type") == Const.Companion.WatchDevice.LightA3.ordinal) {
            getXtInfo(showIdInfo, isShowLoading = false)
        } else {
            if (YCBBlueConnectHelper.isBlueExits().not()) {
                LogUtils.d("未发现蓝牙设备...")
                getXtInfo(showIdInfo)
            }
        }
    }

    /**
     * Accepts a health report only for the person on screen; null data or a null healthy part is
     * logged and ignored. If the selected entry's userJointId does not match the report's user,
     * the report is still taken when the entry is "我" and the report is the user's own, and any
     * other mismatch is dropped. An accepted report is stored in reportBean and drawn with icon
     * index result + 1, so a result of -1 uses the first icon.
     */
    private fun observerLambda78(owner: HealthHomeFrag, body: RespBody<*>) {
        if (body.data == null) {
            LogUtils.e("返回数据为空！")
            return
        }
        if ((body.data as ReportBean).healthy == null) {
            LogUtils.e("健康信息数据为空！")
            return
        }
        //只处理当前选中成员（或自己）的数据
        if (owner.mFamilyAdapter.position != -1 && !((body.data as ReportBean).user != null && owner.mFamilyAdapter.getItem(
                owner.mFamilyAdapter.position
            ).userJointId == (body.data as ReportBean).user?.id)
        ) {
            if (owner.mFamilyAdapter.position == 0
                && (body.data as ReportBean).user?.id.toString() == CommonUtils.getMyUserId()) {
                owner.reportBean = body.data as ReportBean
                (body.data as ReportBean).healthy!!.let {
                    owner.updateHealthDesc(it.result)
                    owner.binding.mCom.mHealthStatus.setImageResource(
                        UserInfoDefin.healthIcon[it.result + 1]
                    )
                }
            } else LogUtils.e(
                "当前用户与请求用户信息不一致，不作处理！"
            )
            return
        }
        owner.reportBean = body.data as ReportBean
        (body.data as ReportBean).healthy!!.let {
            owner.updateHealthDesc(it.result)
            owner.binding.mCom.mHealthStatus.setImageResource(
                UserInfoDefin.healthIcon[it.result + 1]
            )
        }
    }

    /**
     * Builds exactly 12 entries, one for each btnType 1 to 12, taking the count from the reply, or
     * 0 when a type is missing. A reply with only types 2 and 5 still yields 12 entries with just
     * those two counts set. The shown slice follows isHealthShrinkage. A non-zero code shows the
     * error and hides the section.
     */
    private fun observerLambda80(owner: HealthHomeFrag, body: RespBody<*>) {
        if (body.code == 0) {
            owner.healthTestDataList.clear()
            val templist = arrayListOf<HealthTestBean>()
            for (i in 1..12) {
                val index = (body.data as List<HealthTestBean>).indexOfFirst {
                    i == it.btnType
                }
                owner.healthTestDataList.add(
                    HealthTestBean(
                        i,
                        if (index < 0) 0 else (body.data as List<HealthTestBean>)[index].count
                    )
                )
            }
            if (owner.isHealthShrinkage.not()) {
                templist.addAll(owner.healthTestDataList)
            } else {
                //收起时只显示前4项
                owner.healthTestDataList.forEachIndexed { index, healthTestBean ->
                    if (index < 4) templist.add(healthTestBean)
                }
            }
            owner.healthTestAdapter.setNewInstance(templist)
            owner.healthTestAdapter.notifyDataSetChanged()
        } else {
            CommonToastUtils.showToast("获取健康自测统计失败：${body.msg}")
            owner.binding.mChildHomeView.llHealthTest.visibility = View.GONE
        }
    }

    /**
     * Stores the blood sugar standard range in Const for other code to read.
     */
    private fun observerLambda81(body: RespBody<*>) {
        Const.minValue = (body.data as XTStandardValueBean).min
        Const.maxValue = (body.data as XTStandardValueBean).max
    }

    /**
     * Success shows the tongue and tumor counts with the "已测" prefix. Failure hides them along
     * with the risk count.
     */
    private fun observerLambda82(owner: HealthHomeFrag, body: RespBody<*>) {
        if (body.code == 0) {
            (body.data as CountReportBean).let {
                owner.binding.tvTongueDiagnosis.visibility = View.VISIBLE
                owner.binding.tvTongueDiagnosis.text =
                    "已测${it.tongues}"
                owner.binding.tvCheckCancer.visibility = View.VISIBLE
                owner.binding.tvCheckCancer.text =
                    "已测${it.tumors}"
            }
        } else {
            owner.binding.tvRiskCommit.visibility = View.GONE
            owner.binding.tvTongueDiagnosis.visibility = View.GONE
            owner.binding.tvCheckCancer.visibility = View.GONE
        }
    }

    /**
     * Status 0 opens the unauthorized page with the device's uniqueId. Status 1 requests the
     * report for the person on screen, answered in observerLambda85. Other statuses only clear the
     * bundle, and a non-zero code shows a failure toast.
     */
    private fun observerLambda84(owner: HealthHomeFrag, body: RespBody<*>) {
        if (body.code == 0) {
            (body.data as DynamicGlucometerAuthorizationStatusBean).let {
                owner.bundle.clear()
                when (it.status) {
                    0 -> {
                        owner.bundle.putString(DynamicGlucometerUnauthorizedAct.uniqueIdStr, it.uniqueId)
                        RouteManager.goAct("/health/com/weltero/health/act/DynamicGlucometerUnauthorizedAct", owner.bundle)
                    }
                    1 -> {
                        (if (TextUtils.isEmpty(owner.showIdInfo)) CommonUtils.getMyUserId()
                        else owner.showIdInfo)?.let { owner.mViewModel.getDynamicGlucometerReportRequest(it) }
                    }
                }
            }
        } else {
            CommonToastUtils.showToast("获的(动态血糖仪)用户授权失败")
        }
    }

    /**
     * A non-empty report list opens the first report's file in the PDF page. An empty one opens
     * the chat page with the dynamic glucose type and title. A non-zero code shows a toast.
     */
    private fun observerLambda85(owner: HealthHomeFrag, body: RespBody<*>) {
        if (body.code == 0) {
            val useId = if (TextUtils.isEmpty(owner.showIdInfo)) CommonUtils.getMyUserId()
            else owner.showIdInfo
            (body.data as List<DynamicGlucometerReport>).let {
                owner.bundle.clear()
                owner.bundle.putString("userId", useId)
                if (it.size > 0) {
                    owner.bundle.putString("url", it[0].filePath)
                    RouteManager.goAct("/health/com/weltero/health/act/GlucometerReportPdfAct", owner.bundle)
                } else {
                    owner.bundle.putString(
                        DataManageTypeAct.exceptionKey,
                        "动态血糖仪"
                    )
                    owner.bundle.putBoolean("isShow", true)
                    owner.bundle.putString(
                        DataManageTypeAct.dataType,
                        BaseDeviceBindListAct.DeviceType.DONGTAIXUETANG.type.toString()
                    )
                    RouteManager.goAct(
                        "/health/com/weltero/health/act/TZhongChatAct",
                        owner.bundle
                    )
                }
            }
        } else {
            CommonToastUtils.showToast("获取(动态血糖)用户报告失败")
        }
    }

    /**
     * Maps each server type to a data management tab and title: 1 to tab 1, 2 to 0, 3 to 2, 4 to
     * 4, 5 to 6, 10 to 7, 11 to 3, 12 to 5 and 13 to 8. Types not listed keep the server's
     * pageType and desc. The same beans fill healthManageList and, as the reply list itself, the
     * grid adapter.
     */
    private fun observerLambda86(owner: HealthHomeFrag, body: RespBody<*>) {
        if (body.code == 0) {
            (body.data as MutableList<HealthManageListBean>).let {
                owner.healthManageList.clear()
                it.forEach { bean ->
                    when (bean.type) {
                        1 -> {
                            bean.pageType = 1
                            bean.desc = "血糖管理"
                        }
                        2 -> {
                            bean.pageType = 0
                            bean.desc = "血压管理"
                        }
                        3 -> {
                            bean.pageType = 2
                            bean.desc = "体重管理"
                        }
                        4 -> {
                            bean.pageType = 4
                            bean.desc = "尿酸管理"
                        }
                        5 -> {
                            bean.pageType = 6
                            bean.desc = "血脂管理"
                        }
                        10 -> {
                            bean.pageType = 7
                            bean.desc = "心率管理"
                        }
                        11 -> {
                            bean.pageType = 3
                            bean.desc = "体温管理"
                        }
                        12 -> {
                            bean.pageType = 5
                            bean.desc = "血氧管理"
                        }
                        13 -> {
                            bean.pageType = 8
                            bean.desc = "呼吸率管理"
                        }
                    }
                    owner.healthManageList.add(bean)
                }
                owner.healthManageAdapter.setNewInstance(it)
                owner.healthManageAdapter.notifyDataSetChanged()
            }
        } else {
            CommonToastUtils.showToast("获取健康管理静态数据失败：${body.msg}")
        }
    }

    /**
     * A non-empty volunteer application list opens the certificate list, and an empty one opens
     * the apply page. Both get idCard and name from the current settings in Const.mainLiveData, or
     * empty strings when none are loaded.
     */
    private fun observerLambda89(frag: HealthHomeFrag, body: RespBody<*>) {
        if ((body.data as List<*>).isNotEmpty()) {
            var idCard = ""
            var userName = ""
            // The extras take the current main live data values; without them they stay empty
            // strings.
            Const.mainLiveData.value?.let {
                idCard = it.user.idCard
                userName = it.user.name
            }
            frag.bundle.clear()
            frag.bundle.putString("idCard", idCard)
            frag.bundle.putString("userName", userName)
            RouteManager.goAct(
                "/health/com/weltero/health/act/VolunteerCertificateListAct",
                frag.bundle
            )
        } else {
            var idCard = ""
            var userName = ""
            Const.mainLiveData.value?.let {
                idCard = it.user.idCard
                userName = it.user.name
            }
            frag.bundle.clear()
            frag.bundle.putString("idCard", idCard)
            frag.bundle.putString("userName", userName)
            RouteManager.goAct("/health/com/weltero/health/act/NewVolunteerApplyJoinAct", frag.bundle)
        }
    }

    /**
     * A null info is logged and ignored. An error message is shown as a toast, but the info is
     * still handed to the adapter and redrawn.
     */
    private fun updateBloodSugarInfo(info: XTangInfoBean?) {
        if (info == null) {
            LogUtils.e("血糖模块信息没有，出错了~")
            return
        }
        if (!info.errorMsg.isNullOrEmpty()) CommonToastUtils.showToast(info.errorMsg)
        mHealthAdapter.xtangInfo = info
        mHealthAdapter.notifyDataSetChanged()
    }

    /**
     * Indexes the text and color tables by status + 1, so -1 maps to the first entry and 2 to the
     * fourth. Statuses must stay within the range those tables hold.
     */
    private fun updateHealthDesc(healthStatus: Int) {
        canGoto24Healthresult = healthStatus != 0 && healthStatus != -1
        with(binding.mCom.mDesc) {
            text = UserInfoDefin.getHealthArray(requireContext())[healthStatus + 1]
            setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    UserInfoDefin.healthCol[healthStatus + 1]
                )
            )
        }
    }

    private fun initFamilyAdapter() {
        binding.mRecycle.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.mRecycle.adapter = mFamilyAdapter
        mFamilyAdapter.setOnItemClickListener { adapter, view, position ->
            onFamilyItemClick(adapter, view, position)
        }
    }

    /**
     * The last item adds a family member. Any other item becomes the person on screen: id 0 means
     * the user, and otherwise the member's userJointId goes into showIdInfo. The chart edit,
     * location and wear buttons and the avatar follow the choice. Then the person's management
     * list, blood sugar range, main data, blood sugar, dk info, warning row, report counts and
     * version are reloaded.
     */
    private fun onFamilyItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (position == mFamilyAdapter.data.size - 1) {
            onEventObject(requireContext(), UmengEventId.Family)
            RouteManager.goAct("/health/com/weltero/health/act/AddFamilyAct")
        } else {
            val item = adapter.getItem(position) as FamilyBean
            if (item.id == 0) {
                showFamily = null
                showIdInfo = ""
            } else {
                showFamily = item
                showIdInfo = item.userJointId.toString()
            }
            binding.mChildHomeView.llRedactChartBtn.isVisible = item.id == 0
            if (item.id != 0) {
                binding.mCom.tvWatchLocation.isVisible = false
            } else {
                if (deviceType.contains("U32") ||
                    deviceType.contains("X3") ||
                    J22BluetoothManager.instance.isJ2203Device(deviceType)
                ) {
                    binding.mCom.tvWatchLocation.isVisible = false
                } else {
                    binding.mCom.tvWatchLocation.isVisible = true
                }
            }

            binding.mCom.mWearManager.isVisible = showIdInfo.isNullOrEmpty()

            setUserImage(
                if (showIdInfo.isNullOrEmpty()) "0" else showIdInfo,
                item.avatarUrl,
                item.sex.toString()
            )
            binding.mCom.mUserName.text = item.fCall
            mFamilyAdapter.position = position
            mFamilyAdapter.notifyDataSetChanged()

            mViewModel.getHealthManageListRequest(if (showIdInfo.isNullOrEmpty()) CommonUtils.getMyUserId() else showIdInfo)
            mViewModel.getBloodSugarStandardValue(showIdInfo)

            mViewModel.getAllInfo(showIdInfo, true)
            getXtInfo(showIdInfo)
            mViewModel.getDkInfo(false, showIdInfo)
            updateWarningStatus()
            mViewModel.getCountReportRequest()
            var asset = if (!showIdInfo.isNullOrEmpty()) {
                showIdInfo
            } else {
                MMkvHelper.getLong("user_id").toString()
            }
            if (!asset.isNullOrEmpty()) {
                mViewModel.getVersion(
                    1,
                    asset,
                    asset,
                    requireContext().packageManager.getPackageInfo(
                        requireContext().packageName,
                        0
                    ).versionCode.toString()
                )
            }
        }
    }

    private fun setHealthDiagnoseData() {
        if (MMkvHelper.getInt("isShowModule") == 1) {
            if (showIdInfo.isNullOrEmpty() || showIdInfo == CommonUtils.getMyUserId()) {
                healthDiagnoseList.add(
                    HealthDiagnoseListBean(
                        "宝宝面诊",
                        R.mipmap.ic_diagnose_face_diagnose, 7,
                        ""
                    )
                )
                healthDiagnoseList.add(
                    HealthDiagnoseListBean(
                        "宝宝便诊",
                        R.mipmap.ic_diagnose_excrement, 8,
                        ""
                    )
                )
            }
        }
        healthDiagnoseList.add(
            HealthDiagnoseListBean(
                "中医舌诊",
                R.mipmap.ic_tongue_diagnosis, 3,
                ""
            )
        )
        healthDiagnoseList.add(
            HealthDiagnoseListBean(
                "防癌筛查",
                R.mipmap.ic_cancer_prevention, 4,
                ""
            )
        )
        healthDiagnoseList.add(
            HealthDiagnoseListBean(
                "健康自测",
                R.mipmap.ic_risk_evaluate, 5,
                ""
            )
        )
        healthDiagnoseList.add(
            HealthDiagnoseListBean(
                "线上问诊",
                R.mipmap.sanjiayikat, 6,
                "三甲一卡通", true
            )
        )
        healthDiagnoseList.add(
            HealthDiagnoseListBean(
                "顶果权益",
                R.mipmap.ic_health_rights_and_interests, 9,
                ""
            )
        )
    }

    /**
     * Draws the avatar and keeps the user id in the view tag. A tap opens the profile edit page
     * only when the tag is empty or "0", which onFamilyItemClick passes for the user, or when it
     * matches the id in Const.mainLiveData. A family member's avatar does nothing.
     */
    private fun setUserImage(userId: String?, headerImage: String?, sex: String?) {
        LogUtils.i(TAG, "headerImage:$headerImage")
        binding.mCom.mHeaderImage.run {
            tag = userId
            setImageUser(requireContext(), headerImage, sex ?: "")
            setOnClickListener {
                if (tag.toString().isEmpty() || tag.toString() == "0" || (Const.mainLiveData.value?.user?.id).toString() == userId.toString()) {
                    RouteManager.goAct("/mine/com/weltero/health/act/BaseInfoChangeAct", bundle)
                }
            }
        }
    }

    private fun getAllData() {
        YCBManager.getAllData {
            mainScope.launch { it?.let { AllDataPost(this@HealthHomeFrag, it.toMutableMap()).run() } }
        }
    }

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
        YCBManager.getHistoryInfo(1282) {
            mainScope.launch { uploadStepInfo(it as ArrayList<Any>) }
        }
    }

    /**
     * A null id is sent as an empty string.
     */
    private fun getXtInfo(userId: String?, isShowLoading: Boolean = false) {
        mViewModel.getXtInfo(userId ?: "", isShowLoading)
    }

    private fun get24HourReportInfo(userId: String?, isShowLoading: Boolean = false) {
        mViewModel.get24HourReportInfo(userId ?: "", isShowLoading)
    }

    private fun getSleepNew() {
        YCBManager.getHistoryInfo(1284) {
            LogUtils.d("getSleep Info!")
            mainScope.launch { SleepUploader(it as ArrayList<Any>, this@HealthHomeFrag).run() }
        }
    }

    private fun changeBg(view: View, colId: Int) {
        val bg = view.background as GradientDrawable
        bg.mutate()
        bg.setColor(ContextCompat.getColor(requireContext(), colId))
    }

    /**
     * Shows the GPS dialog only when it is not already showing and the fragment is both visible
     * and marked visible to the user.
     */
    internal fun requestGPSPermission() {
        if (!reqGpsPermissionDialog.isShowing && isVisible && userVisibleHint)
            reqGpsPermissionDialog.show()
    }

    /**
     * Starts a watch connection for the stored watch type. Non-Bluetooth types return at once, and
     * an empty MAC only draws the disconnected state. Missing connect permission shows
     * factorySettingDialog, and on API 23 and later a closed GPS returns silently. The stack is
     * then chosen by deviceType; a type matching none of them does nothing.
     */
    internal fun connect(mac: String?) {
        if (!CommonUtils.isBlueTooth(MMkvHelper.getInt("Watch_Type"))) {
            return
        }
        if (mac.isNullOrEmpty()) {
            initBlueToothStatu()
        } else {
            //保证有蓝牙链接权限
            if (!checkBlueConnectPermission(requireContext())) {
                factorySettingDialog.show()
                return
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!isGpsOpen(requireContext())) {
                    return
                }
            }
            if (deviceType.contains("U32")) {
                // The U32 connect task runs on the IO dispatcher inside mainScope.
                mainScope.launch(Dispatchers.IO) {
                    ConnectDeviceTask(mac, this@HealthHomeFrag).run()
                }
            } else if (deviceType.contains("X3")) {
                // The U66 connect is skipped while getWatchDataStatus reports true. Calling
                // mainUIUpdate from the IO dispatcher is fine because it switches to Main itself.
                if (!U66BluetoothManager.getInstance().getWatchDataStatus()) {
                    GlobalScope.launch(Dispatchers.IO) {
                        mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.Connecting)
                        U66BluetoothManager.getInstance().connect(mac)
                    }
                }
            } else if (J22BluetoothManager.instance.isJ2203Device(deviceType)) {
                // The J22 callback is registered before connecting, so this fragment receives the
                // result. An already connected watch is just drawn as connected, and with phone
                // Bluetooth off the row shows disconnected with a toast.
                GlobalScope.launch(Dispatchers.IO) {
                    J22BluetoothManager.instance
                        .initj22BluetoothConnectCallback(this@HealthHomeFrag)
                    if (!J22BluetoothManager.instance.getCurrentEquipment()) {
                        if (J22BluetoothManager.instance.blueIsEnabled()) {
                            mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.Connecting)
                            J22BluetoothManager.instance
                                .registerReceiver(requireActivity(), mac)
                            J22BluetoothManager.instance.connect(mac)
                        } else {
                            mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.DisConnect)
                            CommonToastUtils.showToast("手机蓝牙未开启！")
                        }
                    } else {
                        mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.Connected)
                    }
                }
            }
        }
    }

    /**
     * Switches to the main dispatcher, draws the disconnected state and then, straight after, the
     * requested one, so every call ends on the given state. bindState follows the stored watch
     * type.
     */
    private fun mainUIUpdate(connectState: BLEConnectState) {
        //界面数据更新
        LogUtils.e("dddd33333 " + connectState)
        mainScope.launch(Dispatchers.Main) {
            initBlueToothStatu()
            setDeviceInfo(
                    DeviceInfoBean(
                            bindState = blueTooth(), connectState = connectState
                    )
            )
        }
    }

    /**
     * Renders the disconnected state, with bindState taken from the stored watch type.
     */
    internal fun initBlueToothStatu() {
        setDeviceInfo(
                DeviceInfoBean(
                        bindState = blueTooth(), connectState = BLEConnectState.DisConnect
                )
        )
    }

    /**
     * A newly bound continuous glucose monitor triggers a report request for the person on screen,
     * answered in observerLambda85.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun continuousGlucoseMonitorDeviceBind(event: ContinuousGlucoseMonitorEvent) {
        (if (TextUtils.isEmpty(showIdInfo)) {
            CommonUtils.getMyUserId()
        } else {
            showIdInfo
        })?.let { mViewModel.getDynamicGlucometerReportRequest(it) }
    }

    /**
     * Finished background work reloads the main data for the person on screen, with isRefresh
     * false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun workManagerSuccess(event: WorkManagerEvent) {
        LogUtils.d("work is ok")
        mViewModel.getAllInfo(showIdInfo, false)
    }

    /**
     * A MyInfoEvent closes the bind dialog if it is open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: MyInfoEvent) {
        if (dialogBind.isShowing) {
            dialogBind.dismiss()
        }
    }

    /**
     * Reconnects only when a MAC is known and none of the three stacks reports a connection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun blueToothStatus(event: BlueToothConnectEvent) {
        LogUtils.d("blueToothStatus change!!")
        val macInfo = CommonUtils.getBlueToothMac()
        if (macInfo != null) {
            //判断连接状态
            if (!(YCBBlueConnectHelper.getBlueStatus(false) || U66BluetoothManager.getInstance().getCurrentEquipment() || J22BluetoothManager.instance.getCurrentEquipment())) {
                LogUtils.e("blueToothStatus  " + macInfo)
                connect(macInfo)
            }
        }
    }

    /**
     * Family changes reload the family list, and onFamilyLoaded then reselects the member.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun familyChange(event: FamilyEvent) {
        mViewModel.getMyFamilyList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun againSignEvent(event: AgainSignEvent) {
        signDialog.dismiss()
    }

    /**
     * A status of -2 is skipped; any other value redraws the health text through updateHealthDesc.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun health24HourStatusUpdate(event: Health24HourStatusEvent) {
        if (-2 != event.healthStatus) {
            updateHealthDesc(event.healthStatus)
        }
    }

    /**
     * Rounds the current minute down to a multiple of ten: minute 37 gives "30", and minute 5
     * gives "00". The time then reads like "yyyy-MM-dd HH:30".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun xtOpenSuccess(event: XTangOpenEvent) {
        var minStr = RxTimeTool.getCurrentDateTime("mm").toInt()
        minStr = minStr / 10 * 10
        val mm = String.format("%02d", minStr)
        val time = "${RxTimeTool.getCurrentDateTime("yyyy-MM-dd HH")}:$mm"
        updateBloodsugarStatus(event.model, time)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun xtDataUpdate(event: XTangUpdateEvent) {
        LogUtils.d("xtDataUpdate!!!")
        updateBloodSugarInfo(event.info)
    }

    /**
     * Copies each sleep record into JSON with its start, end, light and deep totals and its
     * segments. A record that fails a cast is skipped through the catch, while the others stay.
     * Times are copied as they are, without the millisecond division that onWatchDataUpload
     * applies.
     */
    internal fun sleepOriganData(list: ArrayList<Any>): JSONArray {
        val array = JSONArray()
        for (i in list.indices) {
            try {
                val jsonObject = JSONObject()
                val startTime = (list[i] as HashMap<String, Any>)["startTime"] as Long
                val endTime = (list[i] as HashMap<String, Any>)["endTime"] as Long
                val lightSleepTotal = (list[i] as HashMap<String, Any>)["lightSleepTotal"] as Int
                val deepSleepTotal = (list[i] as HashMap<String, Any>)["deepSleepTotal"] as Int
                jsonObject.put("startTime", startTime)
                jsonObject.put("endTime", endTime)
                jsonObject.put("lightSleepTotal", lightSleepTotal)
                jsonObject.put("deepSleepTotal", deepSleepTotal)
                val sleepData =
                    (list[i] as HashMap<String, Any>)["sleepData"] as ArrayList<Any>
                val sleepDataArray = JSONArray()
                for (j in sleepData.indices) {
                    val sleepJson = JSONObject()
                    val sleepStartTime =
                        (sleepData[j] as HashMap<String, Any>)["sleepStartTime"] as Long
                    val sleeplen = (sleepData[j] as HashMap<String, Any>)["sleepLen"] as Int
                    val sleepType =
                        (sleepData[j] as HashMap<String, Any>)["sleepType"] as Int
                    sleepJson.put("sleepStartTime", sleepStartTime)
                    sleepJson.put("sleepLen", sleeplen)
                    sleepJson.put("sleepType", sleepType)
                    sleepDataArray.put(sleepJson)
                }
                jsonObject.put("sleepData", sleepDataArray)
                array.put(jsonObject)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return array
    }

    /**
     * Waits 15 seconds on the IO dispatcher, then posts an empty string, which reaches
     * onTimedRefresh. postValue is used because the post happens off the main thread, and the
     * previous job is cancelled first.
     */
    private fun startGetDeviceInfoLive() {
        getDeviceInfoJob?.cancel()
        getDeviceInfoJob = mainScope.launch(Dispatchers.IO) {
            delay(15000L)
            LogUtils.d("休眠结束：" + RxTimeTool.getCurTimeString())
            getDeviceInfoLive.postValue("")
        }
    }


    /**
     * Model and time change only when the adapter already holds blood sugar info; the adapter is
     * redrawn either way.
     */
    private fun updateBloodsugarStatus(model: Int, time: String) {
        with(mHealthAdapter.xtangInfo) {
            if (this != null) {
                this.model = model
                this.time = time
            }
        }
        mHealthAdapter.notifyDataSetChanged()
    }

    /**
     * Only for request code 1001, on API 23 or later, and only when GPS is now on, the stored MAC
     * is used to connect again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 蓝牙为了扫描蓝牙设备，已经打开了gps。这里在设置界面打开gps返回后再次去连接一下蓝牙
        if (requestCode == 1001) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (isGpsOpen(requireContext())) {
                    Log.i("formattedTime", "GPS Is Open!")
                    mainScope.launch {
                        Log.i("formattedTime", CommonUtils.getBlueToothMac().toString())
                        CommonUtils.getBlueToothMac()?.let { mac ->
                            connect(mac)
                        }
                    }
                }
            }
        }
    }

    /**
     * Success is drawn as CellBattery, which marks the watch connected without a battery value.
     * Failure is drawn as disconnected.
     */
    override fun onConnectionStateChange(status: Boolean) {
        //蓝牙连接结果回调
        LogUtils.e("ddddeeeedsss" + status)
        if (status) {
            mainUIUpdate(BLEConnectState.CellBattery)
        } else {
            mainUIUpdate(BLEConnectState.DisConnect)
        }
    }

    /**
     * Any connect error draws the disconnected state and shows a failure toast.
     */
    override fun onError(error: Int) {
        //蓝牙连接失败回调
        mainUIUpdate(BLEConnectState.DisConnect)
        CommonToastUtils.showLoserToast("蓝牙连接失败！")
    }

    /**
     * A battery reading is always drawn as a bound, connected watch. The text is passed on as
     * received, and setDeviceInfo strips its last character before parsing.
     */
    override fun onBatteryRead(batteryValue: String) {
        //蓝牙连接后电量读取回调
        setDeviceInfo(
                DeviceInfoBean(
                        bindState = true,
                        connectState = BLEConnectState.Connected,
                        battery = batteryValue
                )
        )
    }

    override fun onBatteryChange(batteryValue: String) {
        //蓝牙连接后电量发生变化回调
        setDeviceInfo(
                DeviceInfoBean(
                        bindState = true,
                        connectState = BLEConnectState.Connected,
                        battery = batteryValue
                )
        )
    }

    override fun bluetoothSwitchIsTurnedOff() {
        Log.i("home formattedTime", "bluetoothSwitchIsTurnedOff")
    }

    override fun onReconnect() {
        Log.i("home formattedTime", "onReconnect")
    }

    override fun connectionFailed() {
        Log.i("home formattedTime", "connectionFailed")
    }

    override fun connecting() {
        Log.i("home formattedTime", "connecting")
    }

    /**
     * Stops the J22 retry timer, then calls the package-level connectionSucceeded function on
     * GlobalScope. The qualified name keeps the call from resolving to this override.
     */
    override fun connectionSucceeded() {
        Log.i("home formattedTime", "connectionSucceeded")
        J22BluetoothManager.instance.cancelTimer()
        GlobalScope.launch {
            com.weltero.healthuser.fragment.connectionSucceeded()
        }
    }

    /**
     * Status 19 or 8 with newState 0 goes through disConnect and draws the disconnected state.
     * Status 0 with newState 0 only draws the disconnected state, without a retry. Any other pair
     * goes through disConnect, which redraws and retries.
     */
    override fun bleStatus(status: Int, newState: Int) {
        Log.i("home formattedTime", "bleStatus:" + status + "--" + newState)
                when {
                    (status == 19 || status == 8) && newState == 0 -> {
                        disConnect()
                        mainUIUpdate(BLEConnectState.DisConnect)

                    }
                    status == 0 && newState == 0 -> {
                        mainUIUpdate(BLEConnectState.DisConnect)

                    }
                    else -> {
                        // 其他状态：断开后重新连接
                        disConnect()
                    }
                }

    }

    /**
     * Stops the retry timer, draws the disconnected state, closes the J22 link, and starts J22's
     * retry with the stored Blue_Tooth address.
     */
    private fun disConnect() {
        J22BluetoothManager.instance.cancelTimer()
        //自动断开 进入超过连续重连机制
        mainUIUpdate(BLEConnectState.DisConnect)
        J22BluetoothManager.instance.disConnect()
        J22BluetoothManager.instance.retryConnectBlue(MMkvHelper.getString("Blue_Tooth"))
    }

    /**
     * Only data type "9" is handled here. The map is turned into JSON through Gson to read
     * dicData.batteryLevel. The watch row gets that level plus "%" only when the label shows
     * bound. While isUploading is set, background work is scheduled with the bluetooth address
     * from the loaded settings.
     */
    override fun dataCallback(maps: MutableMap<String, Any>) {
        super.dataCallback(maps)
        val toString = J22BluetoothManager.instance.getDataType(maps)
        Log.i("home dataCallback", "dataType:" + toString)
        when (toString) {
            //电量
            "9" -> {
                val gson = Gson()
                val dataJsonObj = JSONObject(gson.toJson(maps))
                val dicDataObj = dataJsonObj.getJSONObject("dicData")
                val batteryLevel = dicDataObj.getInt("batteryLevel")
                Log.i("home dataCallback", "batteryLevel:" + batteryLevel)
                if (isBindDevice()) {
                    setDeviceInfo(
                            DeviceInfoBean(
                                    bindState = true,
                                    connectState = BLEConnectState.Connected,
                                    battery = batteryLevel.toString() + "%"
                            )
                    )
                }
                if (isUploading) {
                    with(mViewModel.settingLive.value) {
                        if (this != null) {
                            MyWorkManger.setMyWork(
                                    MyApp.getInstance()!!,
                                    this.data.user.bluetooth
                            )
                        }
                    }
                }

            }
        }
    }



    override fun dataCallback(value: ByteArray) {
        super.dataCallback(value)
    }








    /**
     * Deleting a device reloads the whole screen for the person on screen, with isRefresh false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteDevice(event: DeleteEvent) {
        request(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reveiveMsg(event: MqttReceive) {

    }


    /**
     * Maps btnType 1 to 12 to the self-test names used in the page title. Any other value gives an
     * empty name, so the title is just "自测".
     */
    private fun getTypeName(nameType: Int): String {
        return when (nameType) {
            1 -> {
                "更年期"
            }
            2 -> {
                "抑郁情绪"
            }
            3 -> {
                "强迫症状"
            }
            4 -> {
                "人际敏感"
            }
            5 -> {
                "焦虑情绪"
            }
            6 -> {
                "偏执思维"
            }
            7 -> {
                "身体不适"
            }
            8 -> {
                "恐怖症状"
            }
            9 -> {
                "冲动情绪"
            }
            10 -> {
                "思维异常"
            }
            11 -> {
                "生活不适"
            }
            12 -> {
                "性商"
            }
            else -> {
                ""
            }
        }
    }

    private fun isBind(): Boolean{
        return true
    }


    private fun setWeatherInfo(weather: MainBean.Weather) {
    }
}
