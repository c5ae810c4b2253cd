/*
 * Shows a health dashboard for the signed-in account or a selected family member, and keeps a
 * paired watch connected and synced. DynamicManagementVm requests start from request(), from
 * family selection and from timers. The observers in observer() render each response, and the
 * summary and report observers drop responses meant for someone other than the selected person.
 * Watch work branches on deviceType substrings into three stacks: "U32" (YCBBlueConnectHelper,
 * YCBManager), "X3" (U66BluetoothManager callbacks) and J2203 models (J22BluetoothManager,
 * BleSDK), all reporting state through setDeviceInfo. Pulled readings become JSON uploads, and
 * per-type markers let the last acknowledged upload fire bluetoothDataHandleDailyPaperRequest.
 */
package com.weltero.healthuser.fragment

import android.Manifest
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.tbruyelle.rxpermissions2.RxPermissions
import com.renrilin.ukprotocollibary.v2.entity.JWSleepInfo
import com.renrilin.ukprotocollibary.v2.entity.JWStepInfo
import com.weltero.base.dialog.DialogTip
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.base.weight.GpsToastDialog
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.J22BluetoothManager
import com.weltero.common.bracelet.J22GlobalCallback
import com.weltero.common.bracelet.U66BluetoothManager
import com.weltero.common.bracelet.U66GlobalCallback
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.weight.RenewDialog
import com.weltero.healthuser.R
import com.weltero.healthuser.adapter.FamilyAdapter
import com.weltero.healthuser.adapter.HealthMonitoringAdapter
import com.weltero.healthuser.databinding.FragDynamicManagementBinding
import com.weltero.healthuser.vm.DynamicManagementVm
import com.weltero.healthuser.weight.AgainSignDialog
import com.weltero.network.model.DeviceFuncListBean
import com.weltero.network.model.HealthMonitoringListBean
import com.weltero.network.model.J2203SleepDataBean
import com.weltero.network.model.ReportBean
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Job
import org.json.JSONArray
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.AdapterView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weltero.common.TimeUtils
import com.weltero.common.UmengEventId
import com.weltero.common.onEventObject
import com.weltero.common.util.CommonUtils
import com.weltero.network.model.FamilyBean
import com.weltero.network.model.MainBean
import com.weltero.network.model.RespBody
import com.weltero.network.utils.LogUtils
import kotlin.math.abs
import android.content.Intent
import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.common.bracelet.ble.BleManager
import com.weltero.common.bracelet.checkLocationPermission
import com.weltero.health.vm.ReportVm
import com.weltero.healthuser.act.LoginAct
import com.weltero.common.bracelet.YCBManager
import com.weltero.common.event.HealthTestEvent
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import com.weltero.healthuser.act.MainNewActivity
import com.weltero.healthuser.model.DeviceInfoBean
import cn.jpush.android.api.JPushInterface
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.base.utils.UserInfoDefin
import com.weltero.healthuser.BuildConfig
import com.weltero.network.MyRetrofit
import com.weltero.network.model.SettingBean
import com.weltero.network.model.TipsBean
import android.graphics.Typeface
import com.weltero.common.marqueen.MarqueeFactory
import com.weltero.common.marqueen.SimpleMF
import com.weltero.network.model.RankBean
import java.text.SimpleDateFormat
import kotlin.math.max
import kotlin.math.min
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import com.weltero.common.bracelet.YCBBlueConnectHelper.BLEConnectState
import com.weltero.common.bracelet.checkBlueConnectPermission
import com.weltero.common.bracelet.isGpsOpen
import com.weltero.common.weight.CenterImageSpan
import java.util.Date
import java.util.Locale
import com.weltero.common.event.BlueToothConnectEvent
import com.weltero.common.event.FamilyEvent
import com.weltero.common.event.Health24HourStatusEvent
import com.weltero.common.event.MyInfoEvent
import com.weltero.common.event.WorkManagerEvent
import com.weltero.common.setImageUser
import com.weltero.network.model.MessageBean
import java.util.regex.Matcher
import java.util.regex.Pattern
import com.weltero.common.app.MyApp
import com.weltero.common.work.MyWorkManger
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerDeviceInfoPacket
import java.util.Calendar
import com.jstyle.blesdk2025_13.Util.BleSDK
import com.google.gson.Gson
import kotlin.math.round
import com.google.gson.reflect.TypeToken
import com.weltero.common.aMapUtils.AmapInit
import com.weltero.common.event.BluetoothEvent
import com.weltero.common.event.DeleteEvent
import java.text.ParseException


/**
 * Serves as the listener for U66BluetoothManager's connection, battery, binding and number-upload
 * callbacks, which initData registers. It is also the J22GlobalCallback connection listener,
 * registered in connect() each time a J2203 link is opened. The overrides near the end of the
 * class turn those events into header state, timing uploads and data pulls.
 */
class DynamicManagementFrag : BaseVmFrag<DynamicManagementVm>(),
                              U66GlobalCallback.BluetoothConnectCallback,
                              U66GlobalCallback.GetBluetoothDeviceBatteryCallback,
                              U66GlobalCallback.BluetoothDeviceBindingCallback,
                              U66GlobalCallback.BluetoothDeviceNumberUploading,
                              J22GlobalCallback.BluetoothConnectCallback {

    /**
     * Grid item last tapped in onHealthItemClick. onRenewTapped reads it with !! when the
     * service-period answer comes back, so that answer must only follow a tap that set it.
     */
    private var healthMonitorData: HealthMonitoringListBean? = null
    /**
     * Inflated once, on first access. setLayout hands its root to the base fragment, and every
     * view reference in the class goes through this binding.
     */
    val binding by lazy { FragDynamicManagementBinding.inflate(layoutInflater) }

    /**
     * Free-day counts from orgServiceDayLiveData. The deviceFuncListLive observer copies them into
     * MainBean's free*Day fields right before the grid is rebuilt, so they stay 0 until that
     * response has arrived.
     */
    private var bloodFatDay: Int = 0
    private var bloodSugarDay: Int = 0
    /**
     * Pending 15-second wait from startGetDeviceInfoLive. Each call cancels and replaces it, so at
     * most one wait is queued and the getDeviceInfoLive poll never doubles up.
     */
    private var getDeviceInfoJob: Job? = null
    /**
     * Set from MainBean.demonstrate == 1 in the summary observer. While it is true, ranking and
     * compare taps show dialogBind and the step tile does nothing.
     */
    private var isDemonstrate: Boolean = false
    /**
     * X3 upload progress per data type, as this class moves it: a pulled batch sets 1, and the
     * matching upload acknowledgement raises 1 to 2. When all six are 2 the daily paper request
     * fires, and onUploadReset then lowers every 2 back to 1 so the next cycle needs fresh
     * acknowledgements. The internal ones can also be written from elsewhere in the module.
     */
    internal var isRefreshU66TiWen: Int = 0
    internal var isRefreshU66XinLv: Int = 0
    private var isRefreshU66XueYa: Int = 0
    internal var isRefreshU66XueYang: Int = 0
    /**
     * J2203 counterparts of the X3 markers. Each turns true when its data type finishes in
     * dataCallback (sleep inside disposeJ2203SleepData). The upload observers run the daily paper
     * request only when all six are true, and onUploadReset clears all of them.
     */
    private var isUploadingSleep: Boolean = false
    private var isUploadingStep: Boolean = false
    private var isUploadingTiWen: Boolean = false
    private var isUploadingXLv: Boolean = false
    private var isUploadingXYang: Boolean = false
    private var isUploadingXueYa: Boolean = false
    private var reportBean: ReportBean? = null
    /**
     * Packets received for the current J2203 request of each type. dataCallback compares them with
     * 50 to decide whether to ask the watch for another batch, and each getJ2203*Data call resets
     * its own counter.
     */
    private var sleepDataCount: Int = 0
    private var stepDataCount: Int = 0
    /**
     * Wait for the next ten-minute mark. requestByDeviceModel cancels it before scheduling again
     * and onDestroy cancels it, so only one such wait is pending.
     */
    private var tenJob: Job? = null
    private var tiWenDataCount: Int = 0
    private var uricAcidDay: Int = 0
    private var xlvDataCount: Int = 0
    private var xueYaDataCount: Int = 0
    private var xyangDataCount: Int = 0

    private var isUploading: Boolean = false
    /**
     * Its position field is the selected family row: -1 when nothing is selected, 0 for the own
     * row. The summary, report and warning code compare it with incoming user ids.
     */
    private val mFamilyAdapter by lazy { FamilyAdapter() }
    /**
     * Result of overdueLogic. While true, most tap handlers open renewDialogBind with expireDate
     * instead of navigating.
     */
    private var isOverdue: Boolean = false
    private val dialogInfoUn by lazy {
        DialogTip(requireContext(), "请完善基本信息", confirm = {
        })
    }

    /**
     * Its confirm goes straight to requestLocationPermissions. requestGPSPermission shows it only
     * when it isn't already showing and the fragment is visible.
     */
    private val reqGpsPermissionDialog by lazy {
        DialogTip(requireContext(), "请打开GPS权限", confirm = {
            requestLocationPermissions()
        })
    }

    /**
     * Shown when a demo account taps ranking or compare, and when a U32 user whose watch type
     * isn't Bluetooth taps wear management. Confirm opens the device bind screen, and a
     * MyInfoEvent closes it.
     */
    private val dialogBind by lazy {
        DialogTip(requireContext(), "需绑定健康手表，才能查看", "去绑定", confirm = {
            RouteManager.goAct("/device/com/weltero/health/act/deviceBind/DeviceBindAct")
        })
    }

    private val signDialog by lazy {
        AgainSignDialog(requireContext(), {
        }, {
        })
    }

    /**
     * Holds the first nine grid items when the full list is longer than nine, otherwise the whole
     * list. healthMonitoringListExceed holds the full list only in the longer case, and
     * isShrinkage chooses which list the adapter shows.
     */
    private var healthMonitoringList: MutableList<HealthMonitoringListBean> = mutableListOf()

    private var healthMonitoringListExceed: MutableList<HealthMonitoringListBean> = mutableListOf()

    //健康监测
    private val mHealthAdapter by lazy {
        HealthMonitoringAdapter(
            requireContext()
        )
    }

    /**
     * userJointId of the selected family member, or empty for the row with id 0. It is the id
     * passed to almost every request, and several screens fall back to the stored or current user
     * id when it is empty.
     */
    internal var showIdInfo = ""
    private var sex = ""
    /**
     * notifyStatus of the newest system message, where 0 shows the warning bar. It starts at -1 so
     * the bar stays hidden until warningMsgLive delivers a message, and updateWarningStatus reuses
     * it when the family selection changes.
     */
    private var notifyStatus:Int? = -1
    /**
     * Lets the summary observer call overdueLogic only once per reset. initView, onResume and the
     * pull-to-refresh handler set it back to false.
     */
    private var isShowExpire: Boolean =false
    /**
     * Persisted per user under a key built from user_id. True means the grid is expanded to all
     * items.
     */
    private var isShrinkage: Boolean =false
    /**
     * Throttle for uploadWhatchData. refreshTime clears it and a 15-second coroutine sets it back,
     * so repeated triggers inside that window are ignored.
     */
    private var isRefresh: Boolean =true
    private var canGoto24Healthresult: Boolean = true
    /**
     * Set by onPause so that onResume restarts the periodic timer only after a real pause. On the
     * first resume, request() has already started the timer.
     */
    private var isStopTimer: Boolean = false

    /**
     * The single periodic refresh job. startTimer does nothing while this is non-null, so changing
     * the interval needs stopTimer first.
     */
    private var job: Job? = null
    /**
     * Gate timers: connectLaunch re-arms isConnectStatus one second after a connection, and
     * loginLaunch re-arms isLogin one second after a login callback. batteryLaunch reopens
     * isGetBattery after ten seconds.
     */
    private var loginLaunch: Job? = null
    private var connectLaunch: Job? = null
    private var batteryLaunch: Job? = null
    /**
     * Posted 15 seconds after each startGetDeviceInfoLive call. Its observer,
     * handleBluetoothRefresh, starts the next wait, which makes a repeating 15-second device poll.
     */
    private val getDeviceInfoLive by lazy { MutableLiveData<String>() }
    /**
     * Observed by handleHourlyTick, which reschedules the ten-minute timing and tries a watch
     * upload.
     */
    internal val tenLive by lazy { MutableLiveData<String>() }
    /**
     * Starts from the stored device_Type and is replaced by each summary response that carries a
     * type. Device branching uses substring tests such as "U32" and "X3" on it, plus
     * J22BluetoothManager.isJ2203Device.
     */
    private var deviceType = MMkvHelper.getString("device_Type")
    /**
     * actTime from the location switch response. When it is empty, requestLocationPermissions
     * opens the location screen without the authorisation dialog.
     */
    private var actTime = ""
    /**
     * Device function list from deviceFuncListLive. mutableListOf and toMutableList both create a
     * java.util.ArrayList on the JVM, which is what the ArrayList and Serializable casts in the
     * navigation bundles rely on.
     */
    private var deviceFuncList = mutableListOf<DeviceFuncListBean>()
    /**
     * Limits the upload-success toast to once per fragment instance, whichever upload observer
     * reaches it first; Q2 devices show their own toast regardless.
     */
    private var isFirst = true
    /**
     * Gate for X3 battery reads in getConnectStatus. A read closes it, and it opens again 3
     * seconds after a battery callback or an error, or 10 seconds later through batteryLaunch.
     */
    private var isGetBattery = true
    /**
     * Last X3 step and sleep batches pulled from the watch. A non-empty step list makes
     * onSyncDataEnd skip a new step batch, and a non-empty sleep list is cleared instead of
     * processed. Upload acknowledgements release both lists.
     */
    private val u66StepListData: MutableList<JWStepInfo> = mutableListOf()
    private val u66SleepListData: MutableList<JWSleepInfo> = mutableListOf()
    private var isRefreshU66Step: Int = 0
    private var isRefreshU66Sleep: Int = 0
    /**
     * Mode byte sent with the first J2203 request of each type, while modeContinue asks for the
     * next batch after 50 packets.
     */
    internal var modeStart: Byte = 0
    /**
     * Upload timing. uploadEndTime is stamped when saveBluetoothData answers, and uploadTimeData
     * reports these with Const.sdkStartTime/sdkEndTime only when all four are set.
     */
    internal var uploadStartTime: String = ""
    internal var uploadEndTime: String = ""
    /**
     * Connection timing. startConnectTime is stamped when a connect or reconnect begins and
     * endConnectTime on success, and both must be set before watchTestUpload sends them with
     * Const.initStartTime.
     */
    private var startConnectTime = ""
    private var endConnectTime = ""
    /**
     * Expiry text built by overdueLogic, such as "3天" or "5小时". renewDialogBind embeds the value
     * it had on first use and later receives the current value through isShowButton.
     */
    private var expireDate: String = ""
    /**
     * sPeriodic of the selected family row, forwarded to HealthMainAct as familyServeTime.
     */
    private var familyServeTime: String = ""
    private val renewDialogBind by lazy {
        RenewDialog(requireContext(), "服务期：已过期$expireDate", confirm = RenewDialogBindCallback(this))
    }

    private val pageIndexs = arrayOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10)
    /**
     * Indexed by HealthMonitoringListBean.type in onHealthItemClick, so every tile's type must be
     * between 0 and 10.
     */
    private val pageNames =
        arrayOf("心率", "血氧", "呼吸率", "体温", "步数", "睡眠", "血压", "血糖", "心电", "尿酸", "血脂")

    /**
     * Confirming stores the location authorisation flag so later taps skip this dialog, then opens
     * the watch location screen with the shared bundle.
     */
    private val watchAuthDialog by lazy {
        DialogTip(requireActivity(),
            getString(R.string.dialog_watch_auth),
            confirm = {
                MMkvHelper.put("WATCH_LOCATION_AUTH", true)
                RouteManager.goAct("/health/com/weltero/health/act/wearLocation/WearLocationAct", bundle)
            })
    }

    /**
     * Shown when checkLocationPermission(requireActivity()) is false. Confirming starts the
     * permission request.
     */
    private val hintDialogBind by lazy {
        DialogTip(requireActivity(),
            "是否允许申请定位权限，用于查看手表位置场景", "允许",
            confirm = {
                requestLocationPermissions()
            })
    }

    /**
     * isConnectStatus and isLogin let the X3 login and device-function reads run once per burst of
     * callbacks. Each is cleared on use and set again one second later.
     */
    private var isConnectStatus: Boolean = true
    private var isLogin: Boolean = true
    /**
     * Second mode byte, used by dataCallback to request the next batch of the same type.
     */
    private val modeContinue: Byte = 2
    private val modeDelete: Byte = -103
    /**
     * Heart rate, SpO2, temperature and blood pressure records for one J2203 pass collect here.
     * The blood pressure finish uploads both arrays and replaces them with new ones.
     */
    private var j2203DataJsonArray = JSONArray()
    private var j2203BasicsDataJsonArray = JSONArray()
    /**
     * Raw items of the J2203 type currently being read. The date of its first item becomes that
     * type's stored resume time, and the list is cleared when the type finishes.
     */
    private var j2203Data: MutableList<Map<String, Any>> = mutableListOf()
    /**
     * Step records for one J2203 pass, uploaded and replaced when the step type finishes.
     */
    private var j2203StepDataJsonArray = JSONArray()
    private var j2203StepBasicsDataJsonArray = JSONArray()
    private var j2203SleepDataJsonArray = JSONArray()
    private var j2203SleepBasicsDataJsonArray = JSONArray()
    /**
     * Nights grouped by disposeJ2203SleepData, cleared at the end of that method.
     */
    private val sleepDataList: MutableList<J2203SleepDataBean> = mutableListOf()
    /**
     * First dicData entry of each J2203 sleep packet, plus a marker entry added on finish. Cleared
     * at the end of disposeJ2203SleepData.
     */
    private val sleepMapList: MutableList<Map<String, Any>> = mutableListOf()

    /**
     * Its confirm requests location permissions. checkLocationPermission() shows it when GPS is
     * off.
     */
    private val gpsDialog by lazy {
        GpsToastDialog(requireActivity(), {
            requestLocationPermissions()
        }, {
        })
    }

    override fun setLayout(): View {
        return binding.root
    }

    override fun setViewModel(): DynamicManagementVm {
        return DynamicManagementVm()
    }

    /**
     *  定位权限检测
     */
    internal fun requestLocationPermissions() {
        try {
            val reqLocatePermission = listOf(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
            )
            // RxPermissions emits one boolean, true only when both location permissions are
            // granted. On grant, the location screen opens directly if actTime is empty or
            // authorisation was stored; otherwise watchAuthDialog asks first. A denial only shows
            // a toast.
            RxPermissions(this).request(*reqLocatePermission.toTypedArray()).subscribe {
                if (it) {
                    val isAuth = MMkvHelper.getBoolean("WATCH_LOCATION_AUTH")
                    if (actTime.isNullOrEmpty()) {
                        RouteManager.goAct("/health/com/weltero/health/act/wearLocation/WearLocationAct",
                            bundle)
                    } else if (isAuth) {
                        RouteManager.goAct("/health/com/weltero/health/act/wearLocation/WearLocationAct",
                            bundle)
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
     * One listener for every view wired in setOnClickListener. It dispatches on view id in
     * onClickListenerLambda12.
     */
    private var onClickListener = View.OnClickListener {
        onClickListenerLambda12(it)
    }

    override fun initData() {
        super.initData()
        // The time stamped here becomes Const.initStartTime, which later goes with every
        // connection-timing upload from this fragment.
        val now = LocalDateTime.now()
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val formattedTime = now.format(formatter)
        Const.initStartTime = formattedTime
        Log.i("formattedTime", "连接初始化的时间：${Const.initStartTime}")
        // Registers this fragment with U66BluetoothManager for connection, battery, binding and
        // number-upload callbacks, so the X3 overrides below start receiving events.
        U66BluetoothManager.getInstance().initU66DynamicBluetoothConnectCallback(this)
        U66BluetoothManager.getInstance().initU66DynamicGetBluetoothBatteryCallback(this)
        U66BluetoothManager.getInstance().initU66BluetoothBindingCallback(this)
        U66BluetoothManager.getInstance().initU66DeviceNumberUploadingCallback(this)
    }

    override fun initView() {
        super.initView()
        statusBar(binding.statusBar)
        isShowExpire = false
        // The collapse state is read per user, from "Health_Monitoring_Shrinkage" plus the stored
        // user_id.
        isShrinkage = MMkvHelper.getBoolean(
                "Health_Monitoring_Shrinkage" + MMkvHelper.getLong("user_id")
            )
        // The watch-location entry is hidden for U32, X3 and J2203 devices. The summary observer
        // and family taps re-apply the same rule when deviceType or the selection changes.
        if (deviceType.contains("U32", true) ||deviceType.contains("X3", true) || J22BluetoothManager.instance
                .isJ2203Device(deviceType)
        ) {
            binding.mHeader.tvWatchLocation.visibility = View.GONE
        } else {
            binding.mHeader.tvWatchLocation.visibility = View.VISIBLE
        }
        setExpireText()
        initFamilyAdapter()
        setOnClickListener()
        request()
        refresh()
        updateWarningStatus()
        binding.rxAi.setOnClickListener {
            RouteManager.goAct("/mine/com/weltero/health/act/AiKeFuChatAct")
        }

        // The item click hands the grid position to onHealthItemClick, which must follow the
        // adapter's item order.
        binding.mGriddingList.mGridView.adapter = mHealthAdapter
        binding.mGriddingList.mGridView.setOnItemClickListener { parent, view, position, id ->
            onHealthItemClick(parent, view, position, id)
        }
    }


    //点击事件
    private fun onClickListenerLambda12(v: View) {
        // Nearly every branch first checks isOverdue and, once the service period has expired,
        // opens renewDialogBind with expireDate instead of acting. The collapse toggle and the
        // watch-type tap are not gated.
        when (v.id) {
            //手表管理 or 佩戴手表
            R.id.mWearManager -> {
                if (!isOverdue) {
                    // The label reads "佩戴管理" only after setDeviceInfo has marked the watch bound,
                    // so the header text doubles as the bind state here. Any other label, such as
                    // "绑定手表", falls through to the bind confirmation screen.
                    if (binding.mHeader.mWearManager.text == "佩戴管理") {

                        if ((MMkvHelper.getInt("Watch_Type") == Const.Companion.WatchDevice.LightA3.ordinal)) {
                            RouteManager.goAct("/mine/com/weltero/health/act/WearManagerAct")
                            return
                        }

                        //盒子连接设备回调
                        val isBond = YCBBlueConnectHelper.getBlueStatus(false)
                        //匹配U66，X3是否链接
                        val currentEquipment =
                            U66BluetoothManager.getInstance().getCurrentEquipment()
                        val connected = BleManager.getInstance().isConnected
                        if (!isBond && !currentEquipment && !connected) {
                            if (deviceType.contains("U32", true)) {
                                if (blueTooth()) {
                                    bundle.clear()
                                    bundle.putBoolean("isBind", true)
                                    bundle.putString("devMac", CommonUtils.getBlueToothMac())
                                    RouteManager.goAct("/com/weltero/health/act/DeviceConnectAct", bundle)
                                } else {
                                    dialogBind.show()
                                }
                                return
                            } else if (deviceType.contains("X3", true)) {
                                if (!U66BluetoothManager.getInstance().getCurrentEquipment())
                                    CommonToastUtils.showToast("请连接蓝牙手表！")
                                return
                            } else if (J22BluetoothManager.instance
                                    .isJ2203Device(deviceType)
                            ) {
                                if (BleManager.getInstance().isConnected) {
                                    return
                                }

                                bundle.clear()
                                bundle.putBoolean("isBind", isBindDevice())
                                bundle.putString("deviceType", deviceType)
                                RouteManager.goAct("/com/xty/health/act/J22DeviceConnectAct", bundle)
                                return
                            }
                            return
                        }
                        // With a link present, the device's own settings screen opens, and the X3
                        // and J2203 screens receive showIdInfo as userID.
                        if (deviceType.contains("U32", true)) {
                            RouteManager.goAct("/mine/com/weltero/health/act/DeviceSettingAct")
                        } else if (deviceType.contains("X3", true)) {
                            bundle.clear()
                            bundle.putString("userID", showIdInfo)
                            RouteManager.goAct("/mine/com/xty/health/act/U66DeviceSettingAct", bundle)
                        } else if (J22BluetoothManager
                                .instance
                                .isJ2203Device(deviceType)
                        ) {
                            bundle.clear()
                            bundle.putString("userID", showIdInfo)
                            RouteManager
                                .goAct("/mine/com/xty/health/act/J2203DeviceSettingAct", bundle)
                        }
                        return
                    }
                    //绑定用户
                    RouteManager.goAct("/mine/com/weltero/health/act/BindUserInfoConfirmAct")
                } else {
                    renewDialogBind.isShowButton(showIdInfo, expireDate!!)
                }
            }
            //周报 / 近7天健康评估
            R.id.mWeeklyReports, R.id.llHebdomadReport -> {
                if (!isOverdue) {
                    // Both report entry points share the weekly bundle. llHebdomadReport adds the
                    // estimate flags and a 7-day title, while mWeeklyReports adds shareType and
                    // the "周报" title.
                    if (v.id == R.id.llHebdomadReport) onEventObject(
                        requireContext(),
                        UmengEventId.Click7Day
                    )
                    else {
                        onEventObject(requireContext(), UmengEventId.WeeklyPaper)
                        onEventObject(
                            requireContext(),
                            UmengEventId.HealthReport,
                            "动态管理"
                        )
                    }
                    bundle.clear()
                    // Reports for the own account need a real id, so an empty showIdInfo falls
                    // back to CommonUtils.getMyUserId().
                    bundle.putString("id", if (TextUtils.isEmpty(showIdInfo)) CommonUtils.getMyUserId() else showIdInfo)
                    bundle.putSerializable("index", ReportVm.ReportInfoType.Week)
                    bundle.putBoolean("isDemonstrate", isDemonstrate)
                    if (v.id == R.id.llHebdomadReport) {
                        bundle.putString("titleName", "近7天健康评估")
                        bundle.putBoolean("isNearMouth", false)
                        bundle.putBoolean("isEstimate", true)
                    } else {
                        bundle.putInt("shareType", 29)
                        bundle.putString("titleName", "周报")
                    }
                    bundle.putParcelableArrayList(
                        "functionList",
                        deviceFuncList as ArrayList<DeviceFuncListBean>
                    )
                    RouteManager.goAct(
                        "/health/com/weltero/health/act/HealthWeekMonthHourReportAct",
                        bundle
                    )
                } else {
                    renewDialogBind.isShowButton(showIdInfo, expireDate!!)
                }
            }
            //近30天健康评估
            R.id.llThirtyDaysReport -> {
                // Uses the Week report type like the 7-day entry. isNearMouth = true is what tells
                // the report screen to use the 30-day view.
                if (!isOverdue) {
                    onEventObject(requireContext(), UmengEventId.Click30Day)
                    bundle.clear()
                    bundle.putSerializable("index", ReportVm.ReportInfoType.Week)
                    bundle.putString("id", if (TextUtils.isEmpty(showIdInfo)) CommonUtils.getMyUserId() else showIdInfo)
                    bundle.putBoolean("isDemonstrate", isDemonstrate)
                    bundle.putString("titleName", "近30天健康评估")
                    bundle.putBoolean("isNearMouth", true)
                    bundle.putBoolean("isEstimate", true)
                    bundle.putParcelableArrayList(
                        "functionList",
                        deviceFuncList as ArrayList<DeviceFuncListBean>
                    )
                    RouteManager.goAct(
                        "/health/com/weltero/health/act/HealthWeekMonthHourReportAct",
                        bundle
                    )
                } else {
                    renewDialogBind.isShowButton(showIdInfo, expireDate!!)
                }
            }
            //月报
            R.id.mMonthlyReports -> {
                if (!isOverdue) {
                    onEventObject(requireContext(), UmengEventId.ClickMonthly)
                    onEventObject(
                        requireContext(),
                        UmengEventId.HealthReport,
                        "动态管理"
                    )
                    bundle.clear()
                    bundle.putString("id", showIdInfo)
                    bundle.putSerializable("index", ReportVm.ReportInfoType.Month)
                    bundle.putBoolean("isDemonstrate", isDemonstrate)
                    bundle.putString("titleName", "月报")
                    bundle.putInt("shareType", 30)
                    bundle.putParcelableArrayList(
                        "functionList",
                        deviceFuncList as ArrayList<DeviceFuncListBean>
                    )
                    RouteManager.goAct(
                        "/health/com/weltero/health/act/HealthWeekMonthHourReportAct",
                        bundle
                    )
                } else {
                    renewDialogBind.isShowButton(showIdInfo, expireDate!!)
                }
            }
            //日报
            R.id.mDailyReports -> {
                if (!isOverdue) {
                    onEventObject(requireContext(), UmengEventId.DailyPaper)
                    onEventObject(
                        requireContext(),
                        UmengEventId.HealthReport,
                        "动态管理"
                    )
                    bundle.clear()
                    bundle.putString("id", if (TextUtils.isEmpty(showIdInfo)) CommonUtils.getMyUserId() else showIdInfo)
                    bundle.putSerializable("index", ReportVm.ReportInfoType.Day)
                    bundle.putBoolean("isDemonstrate", isDemonstrate)
                    bundle.putParcelableArrayList(
                        "functionList",
                        deviceFuncList as ArrayList<DeviceFuncListBean>
                    )
                    bundle.putInt("pageType", 0)
                    bundle.putInt("shareType", 28)
                    bundle.putString("titleName", "日报")
                    RouteManager.goAct(
                        "/health/com/weltero/health/act/HealthSkyHourReportAct",
                        bundle
                    )
                } else {
                    renewDialogBind.isShowButton(showIdInfo, expireDate!!)
                }
            }
            //年报
            R.id.mAnnualReports -> {
                if (!isOverdue) {
                    onEventObject(requireContext(), UmengEventId.AnnualReport)
                    onEventObject(
                        requireContext(),
                        UmengEventId.HealthReport,
                        "动态管理"
                    )
                    bundle.run {
                        clear()
                        putString("id", showIdInfo)
                        putSerializable("index", ReportVm.ReportInfoType.Year)
                        putBoolean("isDemonstrate", isDemonstrate)
                        putString("titleName", "年报")
                        putParcelableArrayList("functionList", deviceFuncList as ArrayList<DeviceFuncListBean>)
                        putInt("shareType", 31)
                    }
                    RouteManager.goAct(
                        "/health/com/weltero/health/act/HealthWeekMonthHourReportAct",
                        bundle
                    )
                } else {
                    renewDialogBind.isShowButton(showIdInfo, expireDate!!)
                }
            }
            //24小时健康评估
            R.id.mCard, R.id.llSkyHourReport -> {
                if (!isOverdue) {
                    if (v.id == R.id.llSkyHourReport) onEventObject(
                        requireContext(),
                        UmengEventId.Click24Hours
                    )
                    bundle.clear()
                    bundle.putSerializable("index", ReportVm.ReportInfoType.Hour)
                    bundle.putString("id", if (TextUtils.isEmpty(showIdInfo)) CommonUtils.getMyUserId() else showIdInfo)
                    bundle.putString("titleName", "24小时健康评估")
                    bundle.putBoolean("isDemonstrate", isDemonstrate)
                    bundle.putParcelableArrayList(
                        "functionList",
                        deviceFuncList as ArrayList<DeviceFuncListBean>
                    )
                    bundle.putBoolean("isEstimate", true)
                    RouteManager.goAct(
                        "/health/com/weltero/health/act/HealthSkyHourReportAct",
                        bundle
                    )
                } else {
                    renewDialogBind.isShowButton(showIdInfo, expireDate!!)
                }
            }
            R.id.tv_watch_location -> {
                if (!isOverdue) {
                    if (checkLocationPermission(requireActivity()))
                        requestLocationPermissions()
                    else
                        hintDialogBind.show()
                } else {
                    renewDialogBind.isShowButton(showIdInfo, expireDate!!)
                }
            }
            R.id.mBtnBind -> {
                if (!isOverdue) {
                    RouteManager.goAct("/mine/com/weltero/health/act/BindUserInfoConfirmAct")
                } else {
                    renewDialogBind.isShowButton(showIdInfo, expireDate!!)
                }
            }
            R.id.tv_see_pg -> {
                if (!isOverdue) {
                    mViewModel.allData.value?.also { baseResp ->
                        val mainBean = baseResp.data
                        // Requires more than 29 worn days and more than 14 active days, that is at
                        // least 30 and 15. With wearCount 30 and activeWear 14 the toast path
                        // runs, with a different text for the own account and a linked member.
                        // Nothing happens before the summary has loaded.
                        if (mainBean.adorn.wearCount > 29 && mainBean.adorn.activeWear > 14
                        ) {
                            onEventObject(requireContext(), UmengEventId.Health30Day)
                            bundle.clear()
                            bundle.putString("id", showIdInfo)
                            bundle.putInt("page", 1)
                            RouteManager.goAct(
                                "/health/com/weltero/health/act/EarlyWarringAct",
                                bundle
                            )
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
                } else {
                    renewDialogBind.isShowButton(showIdInfo, expireDate!!)
                }
            }
            R.id.rlRanking, R.id.tvRankingExamine -> {
                if (!isOverdue) {
                    // A stored user_id of 0 is treated as signed out and opens LoginAct.
                    if (MMkvHelper.getLong("user_id").toString() == "0") {
                        startActivity(Intent(requireActivity(), LoginAct::class.java))
                        return
                    }
                    if (isDemonstrate) {
                        dialogBind.show()
                        return
                    }
                    mViewModel.allData.value?.also { baseResp ->
                        val mainBean = baseResp.data
                        // Three or fewer active days count as the modelling period. Otherwise the
                        // ranking opens with status = health + 1, so health -1 maps to status 0.
                        if (mainBean.adorn.activeWear <= 3) {
                            CommonToastUtils.showToast("尊敬的用户您好，您正处于3天建模期，请坚持佩戴")
                        } else {
                            onEventObject(requireContext(), UmengEventId.HealthRank)
                            bundle.clear()
                            bundle.putInt(
                                "status", mainBean.adorn.health + 1
                            )
                            bundle.putInt("type", 0)
                            RouteManager.goAct(
                                "/health/com/weltero/health/act/RankListAct",
                                bundle
                            )
                        }
                    }
                } else {
                    renewDialogBind.isShowButton(showIdInfo, expireDate!!)
                }
            }
            R.id.mMsgLayout, R.id.mMsg -> {
                if (!isOverdue) {
                    RouteManager.goAct("/com/weltero/health/act/WarningMsgAct")
                } else {
                    renewDialogBind.isShowButton(showIdInfo, expireDate!!)
                }
            }
            R.id.mShrinkageButton -> {   //展开收起
                // The new state is persisted per user. The adapter swaps lists only when both
                // lists are filled: expanded shows the full list when it has more than nine items,
                // and collapsed shows healthMonitoringList.
                if (isShrinkage) {
                    isShrinkage = false
                    binding.mGriddingList.mIvShrinkage.setImageResource(R.mipmap.ic_zhankai)
                    binding.mGriddingList.mTvShrinkage.text = "点击展开"
                } else {
                    isShrinkage = true
                    binding.mGriddingList.mIvShrinkage.setImageResource(R.mipmap.ic_shouqi)
                    binding.mGriddingList.mTvShrinkage.text = "点击收起"
                }
                MMkvHelper.put(
                    "Health_Monitoring_Shrinkage" + MMkvHelper.getLong(
                        "user_id"
                    ), isShrinkage
                )
                if (healthMonitoringListExceed.isNotEmpty() && healthMonitoringList.isNotEmpty()) {
                    if (isShrinkage) {
                        if (healthMonitoringListExceed.size > 9) {
                            mHealthAdapter.mainBean = healthMonitoringListExceed
                        } else {
                            mHealthAdapter.mainBean = healthMonitoringList
                        }
                    } else {
                        mHealthAdapter.mainBean = healthMonitoringList
                    }
                    mHealthAdapter.notifyDataSetChanged()
                }
            }
            R.id.mSub -> {
                if (!isOverdue) {
                    goPage("")
                } else {
                    renewDialogBind.isShowButton(showIdInfo, expireDate!!)
                }
            }
            R.id.ll_compare -> {
                if (!isOverdue) {
                    MMkvHelper.getInt("Watch_Type")
                    // Demo accounts never reach the compare page: with a member selected the tap
                    // is ignored, and for the own account dialogBind is shown.
                    if (isDemonstrate) {
                        if (!TextUtils.isEmpty(showIdInfo)) {
                            return
                        }
                        dialogBind.show()
                        return
                    }
                    goComparePage()
                } else {
                    renewDialogBind.isShowButton(showIdInfo, expireDate!!)
                }
            }
            R.id.mWatchType -> {
                // Reconnect tap. It applies only to Bluetooth watch types and only when none of
                // the three stacks has a link. The MAC comes from CommonUtils.getBlueToothMac(),
                // and a null value skips the attempt.
                if (blueTooth()) {
                    //盒子连接设备回调
                    val isBond = YCBBlueConnectHelper.getBlueStatus(false)
                    //匹配U66，X3是否链接
                    val currentEquipment =
                        U66BluetoothManager.getInstance().getCurrentEquipment()
                    val connected = BleManager.getInstance().isConnected
                    if (isBond || currentEquipment || connected) {
                        return
                    }
                    CommonUtils.getBlueToothMac()?.let { connect(it) }
                }
            }
        }
    }

    // 健康监测列表的点击处理
    private fun onHealthItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Stored before the overdue check so that a later service-period answer in onRenewTapped
        // knows which tile was tapped. The tap event is logged with pageNames[type].
        healthMonitorData = mHealthAdapter.getItem(position)
        val type = mHealthAdapter.getItem(position).type
        val typeName = mHealthAdapter.getItem(position).typeName
        val buttonName = mHealthAdapter.getItem(position).buttonName
        onEventObject(requireContext(), UmengEventId.HealthMonitor, pageNames[type])
        if (!isOverdue) {
            // typeName chooses the action. Most tiles open HealthMainAct through goPage with
            // buttonName as typePage, ecg is blocked for LightA3 watches, and step opens the step
            // ranking instead.
            when (typeName) {
                "hr" -> goPage(buttonName)
                "so" -> goPage(buttonName)
                "dbp" -> goPage(buttonName)
                "ecg" -> {
                    if (MMkvHelper.getInt("Watch_Type") == Const.Companion.WatchDevice.LightA3.ordinal) {
                        CommonToastUtils.showToast("尊敬的用户您好，心电功能暂未开放，敬请期待哦~")
                        return
                    }
                    goPage(buttonName)
                }
                "resp" -> goPage(buttonName)
                "step" -> {
                    // Step ranking is skipped for demo accounts and before the summary has loaded.
                    // type 1 selects the step list and status is health + 1.
                    if (isDemonstrate) {
                        return
                    }
                    val value: RespBody<MainBean>? = mViewModel.allData.value
                    if (value != null) {
                        bundle.clear()
                        bundle.putInt("status", value.data.adorn.health + 1)
                        bundle.putInt("type", 1)
                        if (showIdInfo.isEmpty()) {
                            bundle.putString("userId", CommonUtils.getMyUserId())
                        } else {
                            bundle.putString("userId", showIdInfo)
                        }
                        RouteManager.goAct("/health/com/weltero/health/act/RankListAct", bundle)
                    }
                }
                "temp" -> goPage(buttonName)
                "sleep" -> goPage(buttonName)
                "bloodFat", "uric", "sugar" -> {
                    // 未开通或需续费时先查询服务期
                    if (TextUtils.equals(healthMonitorData!!.buttonContent, "未开通")
                        || TextUtils.equals(healthMonitorData!!.buttonContent, "续费")) {
                        // Chronic-service tiles marked "未开通" or "续费" ask the server for the
                        // service period instead of opening the page, and the answer arrives in
                        // onRenewTapped. Demo accounts, and tiles in any other state, go to
                        // goPage.
                        if (!isDemonstrate) {
                            if (healthMonitorData != null) {
                                // The id sent is showIdInfo for a member, otherwise the stored
                                // user_id, or empty when that id is 0. The type constant follows
                                // typeName, and any name other than uric or bloodFat is treated as
                                // blood sugar.
                                mViewModel.getServicePeriod(
                                    Const.EXPERIENCE_TYPE,
                                    when (typeName) { "uric" -> Const.URI_ACID_TYPE; "bloodFat" -> Const.BLOOD_FAT_TYPE; else -> Const.XUETANG_TYPE },
                                    if (TextUtils.isEmpty(showIdInfo)) {
                                        if (MMkvHelper.getLong("user_id").toString() == "0") {
                                            ""
                                        } else {
                                            MMkvHelper.getLong("user_id").toString()
                                        }
                                    } else {
                                        showIdInfo
                                    }
                                )
                            }
                            return
                        }
                    }
                    goPage(buttonName)
                }
            }
        } else {
            renewDialogBind.isShowButton(showIdInfo, expireDate!!)
        }
    }


    override fun onResume() {
        super.onResume()
        isShowExpire = false
        // Without a stored user id (0), nothing is refreshed on resume.
        val userId = if (MMkvHelper.getLong("user_id").toString() == "0") {
            ""
        } else {
            MMkvHelper.getLong("user_id").toString()
        }
        if (TextUtils.isEmpty(userId)) {
            return
        }
        mViewModel.getWarningMsg()
        mViewModel.findLocationSwitch(userId)
        setExpireText()
        // Runs only after onPause stopped the timer. Bluetooth watches restart the 10-minute
        // cycle, and X3 also refetches now. Other watches refetch immediately and poll every
        // minute.
        if (isStopTimer) {
            isStopTimer = false
            if (blueTooth()) {
                //连接了蓝牙
                stopTimer()
                startTimer(10 * 60 * 1000L)
                if (deviceType.contains("X3", true)) {
                    mViewModel.getBloodSugarStandardValue(showIdInfo)
                    mViewModel.getAllInfo(showIdInfo, false)
                }
            } else {
                //没有连接蓝牙
                stopTimer()
                mViewModel.getBloodSugarStandardValue(showIdInfo)
                mViewModel.getAllInfo(showIdInfo, false)
                startTimer(60 * 1000L)
            }
        }
    }


    override fun onPause() {
        super.onPause()
        stopTimer()
        isStopTimer = true
    }


    private fun setExpireText() {
        val sPeriodic = MMkvHelper.getString("sPeriodic")
        val watchDeviceType = MMkvHelper.getInt("Watch_Type")
        val llRenew = binding.mHeader.llRenew
        var set = true
        // dateDiff from now to the stored service end returns day, hour, min and sec parts. The
        // code treats day > 0 as time left, and day 0 with hour <= 0, or a negative day, as
        // expired.
        val map = TimeUtils.dateDiff(TimeUtils.getCurrentDate2(), sPeriodic, "yyyy-MM-dd HH:mm:ss")
        val day = map["day"]
        val hour = map["hour"]
        val min = map["min"]
        val sec = map["sec"]
        // The stored "expire" flag is reset on every call and set again only on an expired path.
        MMkvHelper.put("expire", false)

        LogUtils.i(TAG, "day:" + day + "__hour:" + hour + "__min:" + min + "__sec:" + sec+"__watchDeviceType:"+watchDeviceType
                +"speriodic:"+sPeriodic+"___deviceType:"+deviceType)
        // The renew entry appears only for the own account, with a known watch type and a stored
        // service end, and only within 30 days of that end.
        if (!TextUtils.isEmpty(sPeriodic) && watchDeviceType != -1 && showIdInfo=="") {
            //如果服务期大于30天则不显示续费，如果小于30天则显示续费入口
            if (day!! <= 30) {
                llRenew.visibility = View.VISIBLE
                binding.mGriddingList.tvHealthRenew.visibility = View.VISIBLE
                // Cases: day 1 to 30 shows the days left; day 0 with hour > 0 shows the hours
                // left; day 0 with hour <= 0, or a negative day, shows "已过期" plus the absolute
                // amount. For "已过期5天" the red span runs from index 3, the end of the prefix, to 5,
                // covering "5天".
                if (day <= 0) {
                    if (day == 0L) {
                        if (hour!! > 0L) {
                            binding.mHeader.tvExpirationTime.text = hour.toString() + "小时"
                        } else {
                            binding.mHeader.tvExpirationTime.text = ""
                            val value = "已过期" + abs(hour) + "小时"
                            val stringBuilder = SpannableStringBuilder(value)
                            val fcs = ForegroundColorSpan(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.red_ff
                                )
                            )
                            stringBuilder.setSpan(
                                fcs,
                                value.indexOf("已过期") + 3,
                                value.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            binding.mHeader.tvExpire.text = stringBuilder
                            MMkvHelper.put("expire", set)
                        }
                    } else {
                        binding.mHeader.tvExpirationTime.text = ""
                        val value = "已过期" + abs(day) + "天"
                        val stringBuilder = SpannableStringBuilder(value)
                        val fcs = ForegroundColorSpan(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.red_ff
                            )
                        )
                        stringBuilder.setSpan(
                            fcs,
                            value.indexOf("已过期") + 3,
                            value.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        binding.mHeader.tvExpire.text = stringBuilder
                        MMkvHelper.put("expire", set)
                    }
                } else {
                    binding.mHeader.tvExpirationTime.text = day.toString() + "天"
                }
            } else {
                llRenew.visibility = View.GONE
                binding.mGriddingList.tvHealthRenew.visibility = View.GONE
            }
        } else {
            llRenew.visibility = View.GONE
            binding.mGriddingList.tvHealthRenew.visibility = View.GONE
        }
        // The renew entry always opens the payment screen for showIdInfo. The listener is replaced
        // on each call.
        llRenew.setOnClickListener {
            bundle.clear()
            bundle.putString("id", showIdInfo)
            RouteManager.goAct("/health/com/weltero/health/act/ServerRenewPayActivity", bundle)
        }
    }


    /**
     * Decides isOverdue from a service end time. An empty value means not overdue, and a missing
     * day part leaves isOverdue unchanged. Overdue requires day, hour, min and sec all at or below
     * zero plus a known watch type (not -1), and then the renew dialog opens at once.
     */
    private fun overdueLogic(speriodic: String?, watchDeviceType: Int) {
        if (TextUtils.isEmpty(speriodic)) {
            isOverdue = false
            return
        }
        val map = TimeUtils.dateDiff(TimeUtils.getCurrentDate2(), speriodic!!, "yyyy-MM-dd HH:mm:ss")
        val day = map["day"]
        val hour = map["hour"]
        val min = map["min"]
        val sec = map["sec"]
        var set = true
        if (day != null) {
            // expireDate shows hours only when day is 0 and hour <= 0, otherwise absolute days.
            // Day 0 with hour -5 gives "5小时", day -3 gives "3天", and day 0 with hour 4 gives "0天".
            expireDate = if (day == 0L) {
                if (hour!! <= 0L) {
                    "${abs(hour.toInt())}小时"
                } else {
                    "${abs(day.toInt())}天"
                }
            } else {
                "${abs(day.toInt())}天"
            }
            if (null != hour && null != sec && null != min && day <= 0 && hour <= 0 && min <= 0 && sec <= 0 && watchDeviceType != -1) {
                renewDialogBind.isShowButton(showIdInfo, expireDate!!)
                set = true
            } else {
                set = false
            }
            isOverdue = set
        }
    }


    private fun initFamilyAdapter() {
        binding.mRecycle.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.mRecycle.adapter = mFamilyAdapter
        // The last row is the "家人" entry that handleFamilyList appends, so tapping it opens
        // AddFamilyAct instead of selecting a person.
        mFamilyAdapter.setOnItemClickListener { adapter, view, position ->
            if (position == mFamilyAdapter.data.size -1) {//点击添加家庭成员
                onEventObject(requireContext(),UmengEventId.Family)
                RouteManager.goAct("/health/com/weltero/health/act/AddFamilyAct")
            } else {
                // A row with id 0 maps to an empty showIdInfo. The location entry shows only for
                // that row, and only for devices other than U32, X3 and J2203.
                val familyBean = adapter.getItem(position) as FamilyBean

                LogUtils.i(TAG,"deviceType:"+deviceType)
                //区分是不是U32X的家庭，是的话，不显示设备位置
                if (familyBean.id == 0) {
                    if (deviceType.contains("U32", true)
                        || deviceType.contains("X3", true)
                        || J22BluetoothManager.instance.isJ2203Device(deviceType)) {
                        binding.mHeader.tvWatchLocation.visibility = View.GONE
                    } else {
                        binding.mHeader.tvWatchLocation.visibility = View.VISIBLE
                    }
                } else {
                    binding.mHeader.tvWatchLocation.visibility = View.GONE
                }
                showIdInfo = if (familyBean.id == 0) {
                    ""
                } else {
                    familyBean.userJointId.toString()
                }

                if(TextUtils.isEmpty(showIdInfo)){
                    binding.mHealthRanking.root.visibility = View.VISIBLE
                }else{
                    binding.mHealthRanking.root.visibility = View.GONE
                }

                sex = familyBean.sex.toString()
                binding.mHeader.mWearManager.isVisible = showIdInfo.isEmpty()
                // "0" as the avatar tag for the id-0 row makes the avatar tap open profile
                // editing.
                setUserImage(
                    if (showIdInfo.isEmpty()) {
                        "0"
                    } else {
                        showIdInfo
                    }, familyBean.avatarUrl, familyBean.sex.toString()
                )
                binding.mHeader.mUserName.text = familyBean.fCall
                mFamilyAdapter.position = position
                mFamilyAdapter.notifyDataSetChanged()

                // Switching people reloads their summary, chronic-service info and warning state.
                // The summary observer then accepts only responses matching this row.
                mViewModel.getBloodSugarStandardValue(showIdInfo)
                mViewModel.getAllInfo(showIdInfo, true)
                // 获取手表的信息
                getXtInfo(showIdInfo)

                updateWarningStatus()

                familyServeTime = familyBean.sPeriodic
                // The id-0 row uses the watch type stored by the summary observer. A member counts
                // as having a watch (0) only when its deviceId is set; otherwise -1 keeps it from
                // ever being overdue.
                var watchDeviceType = MMkvHelper.getInt("Overdue_Watch_Type")
                if (!TextUtils.isEmpty(showIdInfo)) {
                    watchDeviceType = if (TextUtils.isEmpty(familyBean.deviceId)) -1 else 0
                }
                overdueLogic(familyServeTime, watchDeviceType)
            }
        }
    }


    private fun setOnClickListener() {
        // Every view registered here needs a matching branch in onClickListenerLambda12, otherwise
        // the tap does nothing.
        binding.mMsgLayout.setOnClickListener(onClickListener)
        binding.mMsg.setOnClickListener(onClickListener)
        binding.mHeader.mWearManager.setOnClickListener(onClickListener)
        binding.mHeader.mCard.setOnClickListener(onClickListener)
        binding.mHeader.mBtnBind.setOnClickListener(onClickListener)
        binding.mHeader.tvWatchLocation.setOnClickListener(onClickListener)
        binding.mGriddingList.mSub.setOnClickListener(onClickListener)
        binding.mGriddingList.llCompare.setOnClickListener(onClickListener)
        binding.mHealthReport.mDailyReports.setOnClickListener(onClickListener)
        binding.mHealthReport.mWeeklyReports.setOnClickListener(onClickListener)
        binding.mHealthReport.mMonthlyReports.setOnClickListener(onClickListener)
        binding.mHealthReport.mAnnualReports.setOnClickListener(onClickListener)
        binding.mGriddingList.mShrinkageButton.setOnClickListener(onClickListener)
        binding.mHealthReport.llSkyHourReport.setOnClickListener(onClickListener)
        binding.mHealthReport.llHebdomadReport.setOnClickListener(onClickListener)
        binding.mHealthReport.llThirtyDaysReport.setOnClickListener(onClickListener)
        binding.mRiskCommit.tvSeePg.setOnClickListener(onClickListener)
        binding.mHealthRanking.tvRankingExamine.setOnClickListener(onClickListener)
        binding.mHealthRanking.rlRanking.setOnClickListener(onClickListener)
        binding.mHeader.mWatchType.setOnClickListener(onClickListener)
    }



    /**
     * Builds the bundle for HealthMainAct. It carries the chronic-service status ints and expiry
     * times for sugar, uric and bloodFat, and the selected person's id and sex; for an empty
     * showIdInfo it uses the stored user_id and the own profile sex. It also carries the adapter's
     * item list.
     */
    private fun goPage(typePage: String) {
        if (isBind()) {
            bundle.clear()
            bundle.putString("typePage", typePage)
            bundle.putString("familyServeTime", familyServeTime)
            bundle.putBoolean("isDemonstrate", isDemonstrate)
            bundle.putParcelableArrayList("functionList", deviceFuncList as ArrayList<DeviceFuncListBean>)
            bundle.putInt("xtExpire", getIsConformity("sugar"))
            bundle.putInt("nsExpire", getIsConformity("uric"))
            bundle.putInt("xzExpire", getIsConformity("bloodFat"))
            bundle.putString("xtExpireTime", getExpireTime("sugar"))
            bundle.putString("nsExpireTime", getExpireTime("uric"))
            bundle.putString("xzExpireTime", getExpireTime("bloodFat"))
            if (!TextUtils.isEmpty(showIdInfo)) {
                bundle.putString("id", showIdInfo)
                bundle.putString("sex", sex)
            } else {
                bundle.putString("id", if ("0" == MMkvHelper.getLong("user_id").toString()) "" else MMkvHelper.getLong("user_id").toString())
                bundle.putString("sex", CommonUtils.getMyUserInfo()?.sex.toString())
            }

            val data = mHealthAdapter.itemData
            data.firstOrNull()?.buttonName
            bundle.putParcelableArrayList("healthMonitorListData", data.toCollection(ArrayList()))

            RouteManager.goAct("/health/com/weltero/health/act/HealthMainAct", bundle)
        } else {
            CommonToastUtils.showToast(com.weltero.healthuser.R.string.please_bind_device)
        }
    }


    /**
     * 判断慢病服务费用是否符合要求
     * 0,正常
     * 1,未开通
     * 2,续费
     */
    private fun getIsConformity(typeName: String): Int {
        // Scans every tile with the given typeName: the first one marked "未开通" gives 1 and the
        // first marked "续费" gives 2. Tiles in any other state, or no matching tile, give 0.
        for (bean in mHealthAdapter.itemData) {
            if (TextUtils.equals(typeName, bean.typeName)) {
                if (TextUtils.equals(bean.buttonContent, "未开通")) {
                    return 1
                }
                if (TextUtils.equals(bean.buttonContent, "续费")) {
                    return 2
                }
            }
        }
        return 0
    }


    /**
     * 获取各个临时过期的时间
     */
    private fun getExpireTime(typeName: String):String {
        // Takes the first tile with a matching typeName and returns its expireTime. The result is
        // empty when that field is null or no tile matches.
        for (bean in mHealthAdapter.itemData) {
            if (TextUtils.equals(typeName, bean.typeName)) {
                return bean.expireTime ?: ""
            }
        }
        return ""
    }



    /**
     * 跳转到健康对比界面
     */
    private fun goComparePage() {
        bundle.clear()
        // deviceFuncList is an ArrayList, which is Serializable, so the cast succeeds.
        bundle.putSerializable("deviceFuncList", deviceFuncList as Serializable)
        bundle.putString("id", showIdInfo)
        RouteManager.goAct("/health/com/weltero/health/act/ComparePageAct", bundle)

    }






    /**
     * Reads the header label set by setDeviceInfo, so it reflects the last rendered state rather
     * than a server value. The J2203 battery packet and the J2203 connect-screen bundle depend on
     * it.
     */
    private fun isBindDevice() = binding.mHeader.mBindState.text.toString() == "已绑定"





    private fun refresh() {
        // The handler resets isShowExpire so the next summary re-runs overdueLogic. It then
        // refetches and tries a watch upload, which uploadWhatchData throttles to once per 15
        // seconds.
        refresh.setRefresh(binding.mRefresh) {
            isShowExpire = false
            getXtInfo(showIdInfo)
            request()
            //上传手表数据
            uploadWhatchData()
        }
    }


    private fun request() {
        // A stored user_id of 0 means no signed-in user, so nothing is requested.
        if (TextUtils.isEmpty(if ("0" == MMkvHelper.getLong("user_id").toString()) "" else MMkvHelper.getLong("user_id").toString())) {
            return
        }
        mViewModel.getBloodSugarStandardValue(showIdInfo)
        mViewModel.getOrgServiceDay()
        mViewModel.getAllInfo(showIdInfo, false)

        // One second later the timer restarts: every 10 minutes for Bluetooth watches, every
        // minute otherwise. stopTimer comes first because startTimer ignores calls while a job
        // exists.
        mainScope.launch {
            delay(1000)
            if (blueTooth()) {
                stopTimer()
                startTimer(10 * 60 * 1000L)
            } else {
                stopTimer()
                startTimer(60 * 1000L)
            }
        }


        // Settings are fetched only for the own row or no selection. handleSettings then drives
        // the push alias, avatar, MAC storage and connection.
        if (mFamilyAdapter.position < 1) {
            mViewModel.getMySetting()
        }
        mViewModel.getMyFamilyList()
        mViewModel.getTips()
        mViewModel.getRank(2)
        mViewModel.getCountReportRequest()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshStatistics(event: HealthTestEvent) {
        mViewModel.getCountReportRequest()
    }


    /**
     * 计时器，时长timeMill
     */
    private fun startTimer(timeMill: Long) {
        // Runs in GlobalScope, so it outlives the view unless onPause or onDestroy call stopTimer.
        // The work is delegated to PeriodicInfoRefresh with the chosen interval and this fragment.
        if (job == null) {
            job = GlobalScope.launch {
                PeriodicInfoRefresh(timeMill, this@DynamicManagementFrag).run(this)
            }
        }
    }



    private fun stopTimer() {
        job?.let {
            it.cancel()
            job = null
        }
    }









    // region 以下和手表对接的功能



    /**
     * 上传手表数据
     */
    fun uploadWhatchData(){
        LogUtils.d("手表数据是否上传：$isRefresh")
        // Ignored within 15 seconds of the last run. U32 pulls steps, sleep and all readings; X3
        // asks the watch to sync, which answers in onSyncDataEnd; J2203 runs the
        // uploadWhatchData(fragment) overload on the IO dispatcher and only logs its result.
        if (isRefresh) {
            LogUtils.d("手表数据开始上传...")
            refreshTime()
            if (deviceType.contains("U32",true)){
                //获取最新步数
                getStep()
                //获取最新睡眠数据
                getSleepNew()
                //获取最新健康数据
                getAllData()
            }else if (deviceType.contains("X3",true)){
                //上传U66手环数据
                getU66Data()
            }else if (J22BluetoothManager.instance.isJ2203Device(deviceType)){
                //J2203设备
                CoroutineScope(Dispatchers.Main).launch {
                    val result = withContext(Dispatchers.IO) {
                        uploadWhatchData(this@DynamicManagementFrag)
                    }

                    println("结果是：$result")
                }
            }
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
        // The request code is passed through as is. The callback's result is cast to
        // ArrayList<Any> and uploaded inside mainScope.
        YCBManager.getHistoryInfo(1282) { any ->
            mainScope.launch {
                uploadStepData(any as ArrayList<Any>, this@DynamicManagementFrag)
            }
        }
    }



    private fun getSleepNew() {
        YCBManager.getHistoryInfo(1284) { any ->
            LogUtils.d("getSleep Info!")
            mainScope.launch {
                uploadSleepData(any as ArrayList<Any>, this@DynamicManagementFrag)
            }
        }
    }



    private fun getAllData() {
        //发送同步指令，开始同步数据
        YCBManager.getAllData { any ->
            mainScope.launch {
                // Whatever the sync command returns goes to postAllData inside mainScope.
                postAllData(this@DynamicManagementFrag, any)
            }
        }
    }



    private fun getU66Data() {
        // A sync is requested only with a live X3 link, and its completion arrives in
        // onSyncDataEnd.
        if (U66BluetoothManager.getInstance().getCurrentEquipment()) {
            U66BluetoothManager.getInstance().synchronousData()
        }
    }




    /**
     * Converts sleep records given as HashMaps into JSON. Each record needs Long
     * startTime/endTime, Int totals and a list of segments with a Long start, an Int length and an
     * Int type. A failed cast drops that whole record and the others are still returned.
     */
    fun sleepOriganData(any: java.util.ArrayList<Any>): JSONArray {
        val jsonArray = JSONArray()
        for (sleepInfo in any) {
            try {
                val ssmSleepInfo = JSONObject()
                ssmSleepInfo.put("startTime", (sleepInfo as HashMap<String, Any>)["startTime"] as Long)
                ssmSleepInfo.put("endTime", sleepInfo["endTime"] as Long)
                ssmSleepInfo.put("lightSleepTotal", sleepInfo["lightSleepTotal"] as Int)
                ssmSleepInfo.put("deepSleepTotal", sleepInfo["deepSleepTotal"] as Int)

                val sleepDataArray = JSONArray()
                for (sleepData in sleepInfo["sleepData"] as java.util.ArrayList<HashMap<String, Any>>) {
                    val ssmSleepData = JSONObject()
                    ssmSleepData.put("sleepStartTime", sleepData["sleepStartTime"] as Long)
                    ssmSleepData.put("sleepLen", sleepData["sleepLen"] as Int)
                    ssmSleepData.put("sleepType", sleepData["sleepType"] as Int)
                    sleepDataArray.put(ssmSleepData)
                }
                ssmSleepInfo.put("sleepData", sleepDataArray) // sleepData
                jsonArray.put(ssmSleepInfo) // sleepInfo
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return jsonArray
    }


    //endregion


    override fun observer() {
        // Weather is synced to the J2203 watch only when all five fields are non-empty. The
        // request comes from startLocation after a J2203 connection.
        mViewModel.weatherLive.observe(this) { body ->
            Log.i("weatherLive", "${body.data?.weather}--${body.data?.city}")
            body.data?.apply {
                if (!TextUtils.isEmpty(weather) && !TextUtils.isEmpty(temperature) && !TextUtils.isEmpty(maxTemperature) && !TextUtils.isEmpty(minTemperature) && !TextUtils.isEmpty(city)) {
                    //同步天气数据
                    J22BluetoothManager.instance.syncBluetoothDeviceWeather(
                            weather, temperature, maxTemperature, minTemperature, city
                    )
                }
            }
        }

        // Stores the free-day counts used the next time the grid is rebuilt; nothing is rebuilt
        // here.
        mViewModel.orgServiceDayLiveData.observe(this) { body ->
            body.data?.run {
                bloodFatDay = bloodFat
                bloodSugarDay = bloodSugar
                uricAcidDay = uricAcid
            }
        }

        // The badge shows the unread count. Only the first system message feeds the warning bar,
        // and an empty list hides the bar.
        mViewModel.warningMsgLive.observe(this) { body ->
            updateBadgeNum(body.data.noReadNum)
            val sysMsg = body.data.systemMessage
            if (!sysMsg.isNullOrEmpty()) {
                updateWarningInfo(sysMsg[0])
            } else {
                updateWarningInfo(null)
            }
        }

        // The server's location switch overwrites the stored authorisation flag, so the dialog in
        // requestLocationPermissions follows the server value.
        mViewModel.findLocationSwitchBeanData.observe(this) { body ->
            actTime = body.data.actTime
            MMkvHelper.put(
                "WATCH_LOCATION_AUTH",
                body.data.isLocation == 1
            )
            LogUtils.d(
                TAG,
                "${body.data.isLocation == 1}__${
                    MMkvHelper.getBoolean(
                        "WATCH_LOCATION_AUTH"
                    )
                }"
            )
        }
        mViewModel.allData.observe(this) { body ->
            with(body.data) {
                // An empty name or age opens the basic-information dialog on every summary.
                if (user.name.isNullOrEmpty()) {
                    dialogInfoUn.show()
                } else if (user.age.isNullOrEmpty()) {
                    dialogInfoUn.show()
                }
                // The demo flag is mirrored onto the host activity, which this cast requires to be
                // MainNewActivity.
                isDemonstrate = demonstrate == 1
                (requireActivity() as MainNewActivity).isDemonstrate = isDemonstrate
                if (isDemonstrate) {
                    binding.mHeader.mWearInfo.visibility = View.INVISIBLE
                    binding.mHeader.mWatchType.visibility = View.INVISIBLE
                } else {
                    binding.mHeader.mWatchType.visibility = View.VISIBLE
                    binding.mHeader.mWearInfo.visibility = View.VISIBLE
                }
                // Drops a response that belongs to a different person than the selected family
                // entry. The check is skipped when nothing is selected (position -1). It also lets
                // through entry 0 when the response's user id equals CommonUtils.getMyUserId().
                if ((mFamilyAdapter.position != -1 && mFamilyAdapter.getItem(mFamilyAdapter.position).userJointId != user.id.toInt())
                    && (mFamilyAdapter.position != 0 || user.id.toString() != CommonUtils.getMyUserId())
                ) {
                    LogUtils.e("当前用户与请求用户信息不一致，不作处理！")
                    return@observe
                }
                // Member summaries are published through Const.otherLiveData. Overdue_Watch_Type
                // is written only when showIdInfo is empty, so family switches leave it unchanged.
                if (showIdInfo.isNotEmpty()) {
                    Const.otherLiveData.value = this
                }
                // Battery and watch type go to Const and storage before setExpireText runs,
                // because it reads the stored Watch_Type.
                Const.battery = power
                Const.watchType = watchType
                MMkvHelper.put("Watch_Type", watchType)
                if (TextUtils.isEmpty(showIdInfo)) {
                    MMkvHelper.put("Overdue_Watch_Type", watchType)
                }
                setExpireText()
                // This local shadows the field. The field is updated only when the response
                // carries a type, while an empty type removes the stored value.
                val deviceType = this.deviceType
                if (deviceType.isNullOrEmpty()) {
                    MMkvHelper.remove("device_Type")
                } else {
                    MMkvHelper.put("device_Type", deviceType)
                    this@DynamicManagementFrag.deviceType = deviceType
                    if (deviceType.contains("U32", true) || deviceType.contains("X3", true) || J22BluetoothManager.instance.isJ2203Device(deviceType)) {
                        binding.mHeader.tvWatchLocation.visibility = View.GONE
                    } else {
                        if (showIdInfo.isNullOrEmpty()) {
                            binding.mHeader.tvWatchLocation.visibility = View.VISIBLE
                        } else {
                            binding.mHeader.tvWatchLocation.visibility = View.GONE
                        }
                    }
                }
                // watchType -1 means no watch: the header shows "未绑定", the button becomes "绑定手表",
                // and ranking, battery and connect status are hidden.
                if (body.data.watchType == -1) {
                    binding.mHeader.mBindState.text = "未绑定"
                    val drawable = getDrawable(R.mipmap.ic_unbind)
                    drawable.setBounds(
                        0,
                        0,
                        drawable.minimumWidth,
                        drawable.minimumHeight
                    )
                    binding.mHeader.mBindState.setCompoundDrawables(
                        drawable,
                        null,
                        null,
                        null
                    )
                    binding.mHeader.mBindState.visibility = View.VISIBLE
                    binding.mHeader.mWearManager.text = "绑定手表"
                    binding.mHealthRanking.root.visibility = View.GONE
                    binding.mHeader.mBindState.visibility = View.VISIBLE
                    binding.mHeader.mConnectStatu.visibility = View.GONE
                    binding.mHeader.mWatchType.visibility = View.GONE
                } else {
                    // LightA3 watches are shown as connected, with the battery from Const and no
                    // Bluetooth check.
                    if (body.data.watchType == Const.Companion.WatchDevice.LightA3.ordinal) {
                        setDeviceInfo(
                            DeviceInfoBean(
                                true,
                                YCBBlueConnectHelper.BLEConnectState.Connected,
                                if (Const.battery.isEmpty()) {
                                    ""
                                } else {
                                    "${Const.battery}%"
                                }
                            )
                        )
                    } else {
                        // For the own account, a lost link is re-established with the stored MAC,
                        // disconnecting first for X3 and J2203. Without a stored MAC the header
                        // shows disconnected, and a U32 link that is already up only refreshes
                        // through getConnectStatus. Members get the generic header from
                        // setDeviceInfo(null).
                        if (showIdInfo.isNullOrEmpty()) {
                            val blueTooth = MMkvHelper.getString("Blue_Tooth")
                            if (deviceType.contains("U32", true)) {
                                if (YCBBlueConnectHelper.getBleNowStatus() == YCBBlueConnectHelper.BLEConnectState.DisConnect) {
                                    if (blueTooth.isNullOrEmpty()) {
                                        mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.DisConnect)
                                    } else {
                                        mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.Connecting)
                                        connect(blueTooth)
                                    }
                                } else if (YCBBlueConnectHelper.getBleNowStatus() == YCBBlueConnectHelper.BLEConnectState.Connected) {
                                    getConnectStatus()
                                }
                            } else if (deviceType.contains("X3", true)) {
                                if (!U66BluetoothManager.getInstance().getCurrentEquipment()) {
                                    if (blueTooth.isNullOrEmpty()) {
                                        mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.DisConnect)
                                    } else {
                                        mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.Connecting)
                                        U66BluetoothManager.getInstance().disConnect()
                                        connect(blueTooth)
                                    }
                                } else {
                                    mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.Connected)
                                }
                            } else if (J22BluetoothManager.instance.isJ2203Device(deviceType)) {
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
                get24HourReportInfo(showIdInfo)
                // The lists are cleared before getDeviceFuncListRequest, whose observer rebuilds
                // them. Its more-than-nine branch appends to healthMonitoringList, so it relies on
                // this clear.
                healthMonitoringList.clear()
                healthMonitoringListExceed.clear()

                mViewModel.getDeviceFuncListRequest(showIdInfo)
                binding.mHeader.mWearInfo.text = getString(
                    R.string.wear_info,
                    adorn?.wearCount?.toString(),
                    adorn?.activeWear?.toString(),
                    adorn?.dormancy.toString()
                )
                // overdueLogic runs once per reset of isShowExpire, only for the own account,
                // using the stored sPeriodic.
                if (showIdInfo == "" && !isShowExpire) {
                    isShowExpire = true
                    overdueLogic(MMkvHelper.getString("sPeriodic"), watchType)
                }
            }
        }

        mViewModel.deviceFuncListLive.observe(this) { body ->
            if (body.code == 0) { // 校验状态码

                binding.mGriddingList.tvHealthRenew.setOnClickListener {
                    bundle.clear()
                    bundle.putString("id", showIdInfo)
                    RouteManager.goAct("/health/com/weltero/health/act/ServerRenewPayActivity", bundle)
                }
                // Only the own account's function list is published to
                // Const.deviceFuncListLiveData.
                if (showIdInfo.isNullOrEmpty()) {
                    Const.deviceFuncListLiveData.value = body.data
                }

                deviceFuncList = body.data.toMutableList()

                if (deviceFuncList.isNotEmpty()) {
                    // The free-day counts are written into the cached summary before the grid is
                    // built. With no summary yet, nothing is built.
                    val bodyData =
                        (mViewModel.allData.value as RespBody<MainBean>?)
                            .let { it?.data?.apply {
                                freeBloodSugarDay = bloodSugarDay
                                freeUricAcidDay = uricAcidDay
                                freeBloodFatDay = bloodFatDay
                            }
                            }
                    val newList = bodyData?.let {
                        mViewModel.setHealthMonitoringListData(requireContext(), it, deviceFuncList)
                    }
                    newList?.let { mains ->
                        if (mains.size > 9) { // 9个以上折叠展示
                            // With more than nine tiles, the first nine go to healthMonitoringList
                            // and all of them to Exceed, and isShrinkage picks the shown list plus
                            // the toggle's icon and text. With 12 tiles, collapsed shows 9 and
                            // expanded 12. Nine or fewer tiles hide the toggle.
                            var i = 0
                            for (mains in mains) {
                                if (i < 9) {
                                    healthMonitoringList.add(mains)
                                }
                                i++
                            }
                            healthMonitoringListExceed = mains.toMutableList()
                            if (isShrinkage) {
                                mHealthAdapter.mainBean = healthMonitoringListExceed
                                binding.mGriddingList.mIvShrinkage.setImageResource(R.mipmap.ic_shouqi)
                                binding.mGriddingList.mTvShrinkage.text = "点击收起"
                            } else {
                                mHealthAdapter.mainBean = healthMonitoringList
                                binding.mGriddingList.mIvShrinkage.setImageResource(R.mipmap.ic_zhankai)
                                binding.mGriddingList.mTvShrinkage.text = "点击展开"
                            }
                            binding.mGriddingList.mShrinkageButton.visibility = View.VISIBLE
                        } else { // 9个及以内正常展示
                            healthMonitoringList = mains.toMutableList()
                            mHealthAdapter.mainBean = healthMonitoringList
                            binding.mGriddingList.mShrinkageButton.visibility = View.GONE
                        }
                        mHealthAdapter.notifyDataSetChanged()
                    }
                }
            }
        }

        // Each remaining observer delegates to a handler below. tenLive and getDeviceInfoLive are
        // this fragment's own timers rather than view-model data.
        mViewModel.infoLive.observe(this) { handleReport(it) }
        mViewModel.settingLive.observe(this) { handleSettings(it) }
        tenLive.observe(this) { handleHourlyTick(it) }
        getDeviceInfoLive.observe(this) { handleBluetoothRefresh(it) }
        mViewModel.tipsLive.observe(this) { handleTips(it) }
        mViewModel.uploadStep.observe(this) { handleStepUpload(it) }
        mViewModel.familyLive.observe(this) { handleFamilyList(it) }
        mViewModel.allDataInfo.observe(this) { onWatchDataReceived(it) }
        mViewModel.uploadMultiple.observe(this) { onUploadSuccess(it) }
        mViewModel.saveBluetoothData.observe(this) { onDailyPaperUploaded(it) }
        mViewModel.bluetoothDataHandleDailyPaperData.observe(this) { onUploadReset(it) }
        mViewModel.saveBluetoothSleepData.observe(this) { onSleepDataUploaded(it) }
        mViewModel.watchTestUploadLiveData.observe(this) { onUploadCleared(it) }
        mViewModel.uploadSleep.observe(this) { onSleepUploadSuccess(it) }
        mViewModel.rankLive.observe(this) { onRankLoaded(it) }
        mViewModel.userDataLive.observe(this) { onUserDataLoaded(it) }
        mViewModel.servicePeriodData.observe(this) { onRenewTapped(it) }
    }


    private fun handleSettings(settingBean: RespBody<*>) {
        val data = settingBean.data as SettingBean
        //设置jPush别名
        if (BuildConfig.isRelease) {
            // The push alias is set only in release builds, from the settings user id.
            JPushInterface.setAlias(
                requireContext(),
                (data as SettingBean).user.id.toInt(),
                "user_release_${(data as SettingBean).user.id}"
            )
        }

        // Publishes settings through Const.mainLiveData, then asks for the welcome text and
        // warnings before requestByDeviceModel does the device-specific refresh.
        Const.mainLiveData.value = data

        mViewModel.getWelcomeInfo((data as SettingBean).user.id)

        //获取提示信息
        mViewModel.getWarningMsg()

        requestByDeviceModel()
        // Keeps the first row's avatar in the family list in step with the settings.
        if (mFamilyAdapter.data.isNotEmpty() && mFamilyAdapter.data.size > 0) {
            mFamilyAdapter.data[0].avatarUrl =
                if (data.user.avatarUrl.isEmpty()) "" else data.user.avatarUrl
        }
        //设置头像
        setUserImage(data.user.id, data.user.avatarUrl, "${data.user.sex}")
        // No MAC on the server means no watch: the bind button replaces the result area and the
        // header shows unbound. Otherwise the MAC is handed to MyRetrofit for later requests.
        if (data.user.bluetooth.isNullOrEmpty()) {
            //            需要绑定
            binding.mHeader.mLayoutResult.visibility = View.GONE
            binding.mHeader.mBtnBind.visibility = View.VISIBLE
            setDeviceInfo(DeviceInfoBean(false))
        } else {
            //不需要绑定
            MyRetrofit.get().BLUETOOTH_MAC = data.user.bluetooth
            binding.mHeader.mLayoutResult.visibility = View.VISIBLE
            binding.mHeader.mBtnBind.visibility = View.GONE
            val esignatureDate = data.user.esignatureDate
            if (!esignatureDate.isNullOrEmpty()) {
                // An e-signature date older than the fixed cut-off in the code shows the sign
                // dialog.
                val timeStamp = RxTimeTool.string2Milliseconds("2022-07-01 21:00:00")
                if (RxTimeTool.string2Milliseconds(esignatureDate) < timeStamp) {
                    signDialog.show()
                }
            }

            val watchType = MMkvHelper.getInt("Watch_Type")

            // The stored MAC is compared before the end of this method overwrites it. A different
            // server MAC tears down the current link and its retry timer for the detected device
            // kind. The same MAC starts a connection (U32) or reconnects when no link exists (X3,
            // J2203).
            if (CommonUtils.isBlueTooth(watchType)) {
                startGetDeviceInfoLive()
                LogUtils.e(
                    data.user.bluetooth + ",eeeee," + MMkvHelper.getString(
                        "Blue_Tooth"
                    )
                )
                if (data.user.bluetooth != MMkvHelper.getString("Blue_Tooth")) {
                    if (deviceType?.contains("U32", ignoreCase = true) == true) {
                        YCBBlueConnectHelper.disconnect()
                        YCBBlueConnectHelper.cancelTimer()
                    } else if (deviceType?.contains("X3", ignoreCase = true) == true) {
                        U66BluetoothManager.getInstance().disConnect()
                        U66BluetoothManager.getInstance().cancelTimer()
                    } else if (J22BluetoothManager.instance.isJ2203Device(deviceType)) {
                        J22BluetoothManager.instance.disConnect()
                        J22BluetoothManager.instance.cancelTimer()
                    }
                } else {
                    LogUtils.d("startConnect::" + data.user.bluetooth)
                    if (deviceType?.contains("U32", ignoreCase = true) == true) {
                        mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.Connecting)
                        connect(data.user.bluetooth)
                    } else if (deviceType?.contains("X3", ignoreCase = true) == true) {
                        if (!U66BluetoothManager.getInstance().getCurrentEquipment()) {
                            if (!TextUtils.isEmpty(data.user.bluetooth)) {
                                U66BluetoothManager.getInstance().disConnect()
                                connect(data.user.bluetooth)
                            } else {
                                //设置断开连接
                                mainUIUpdate(
                                    YCBBlueConnectHelper.BLEConnectState.DisConnect
                                )
                            }
                        }
                    } else if (J22BluetoothManager.instance.isJ2203Device(deviceType)) {
                        if (!J22BluetoothManager.instance.getCurrentEquipment()) {
                            if (!TextUtils.isEmpty(data.user.bluetooth)) {
                                J22BluetoothManager.instance.disConnect()
                                connect(data.user.bluetooth)
                            } else {
                                //设置断开连接
                                mainUIUpdate(
                                    YCBBlueConnectHelper.BLEConnectState.DisConnect
                                )
                            }
                        }
                    }
                }
            }
        }

        // LightA3 is shown connected, with the cached battery, after the Bluetooth handling.
        if (Const.Companion.WatchDevice.LightA3.ordinal == Const.watchType) {
            setDeviceInfo(
                DeviceInfoBean(
                    true,
                    YCBBlueConnectHelper.BLEConnectState.Connected,
                    if (Const.battery.isEmpty()) "" else (Const.battery) + "%"
                )
            )
        }

        // Stored after the comparison above, so the next settings response compares against this
        // MAC.
        MMkvHelper.put("Blue_Tooth", data.user.bluetooth)
        if (!data.user.deviceId.isNullOrEmpty()) {
            Const.DeviceIdNum = data.user.deviceId
        } else {
            Const.DeviceIdNum = ""
        }
    }


    private fun handleReport(reportBean: RespBody<*>) {
        // Responses without data, or without healthy, are dropped. The same-person check from the
        // summary observer is then repeated using ReportBean.user.
        if (reportBean.data == null) {
            LogUtils.e("返回数据为空！")
            return
        }
        if ((reportBean.data as ReportBean).healthy == null) {
            LogUtils.e("健康信息数据为空！")
            return
        }
        if (mFamilyAdapter.position != -1) {
            val data = ((reportBean.data as ReportBean).user != null && mFamilyAdapter.getItem(
                mFamilyAdapter.position
            ).userJointId == ((reportBean.data) as ReportBean).user!!.id)
            if (!data) {
                if (mFamilyAdapter.position == 0 && (reportBean.data as ReportBean).user?.id.toString() == CommonUtils.getMyUserId()) {

                } else {
                    LogUtils.e("当前用户与请求用户信息不一致，不作处理！")
                    return
                }
            }
        }
        this.reportBean = reportBean.data as ReportBean
        val healthStatus = (reportBean.data as ReportBean).healthy.result
        // Without a watch (Const.watchType -1), the bind button shows only for row 0 when the
        // report's user is the current user; otherwise the result area shows.
        if (Const.watchType != -1) {
            binding.mHeader.mBtnBind.visibility = View.GONE
            binding.mHeader.mLayoutResult.visibility = View.VISIBLE
        } else {
            //如果当前用户等于我自己，显示绑定
            if (mFamilyAdapter.position == 0 && (reportBean.data as ReportBean).user?.id.toString() == CommonUtils.getMyUserId()) {
                binding.mHeader.mBtnBind.visibility = View.VISIBLE
                binding.mHeader.mLayoutResult.visibility = View.GONE
            } else {
                binding.mHeader.mBtnBind.visibility = View.GONE
                binding.mHeader.mLayoutResult.visibility = View.VISIBLE
            }
        }
        updateHealthDesc(
            healthStatus
        )
        // healthStatus is used as an index plus one, so -1 maps to the first icon and the status
        // must be -1 or above.
        binding.mHeader.mHealthStatus.setImageResource(
            UserInfoDefin.healthIcon[healthStatus + 1]
        )
        // An empty or null star string counts as 0 stars.
        val starStatus: Int =
            if (((reportBean.data as ReportBean).star?.isEmpty() == true)) 0 else (reportBean.data as ReportBean).star?.toInt()
                ?: 0
        updateStarInfo(
            healthStatus,
            starStatus
        )
    }


    private fun handleHourlyTick(s: String?) {
        LogUtils.d("整十分钟定时任务开启：${RxTimeTool.getCurTimeString()}")
        // Reschedules the ten-minute requestByDeviceModel wait, then tries a throttled upload.
        getNowTime()
        uploadWhatchData()
    }


    private fun handleBluetoothRefresh(s: String?) {
        // The next 15-second wait is started first, so the poll continues even when the early
        // returns below fire.
        LogUtils.d("定时更新一次蓝牙设备信息：${RxTimeTool.getCurTimeString()}")
        //更新蓝牙设备状态
        startGetDeviceInfoLive()

        // Only Bluetooth watch types are polled, and a missing type ends this round.
        if (!MMkvHelper.contains("Watch_Type")) {
            LogUtils.d("没有获取到手表型号")
            return
        }

        if (!CommonUtils.isBlueTooth(MMkvHelper.getInt("Watch_Type"))) {
            LogUtils.d("不是蓝牙设备！")
            return
        }
        val blueStatus = YCBBlueConnectHelper.getBlueStatus(false)
        // With no link on any stack, one reconnect to the stored MAC is attempted, disconnecting
        // X3 first. With a link, only the own account's U32 watch is asked for device info.
        if (!blueStatus
            && !U66BluetoothManager.getInstance().getCurrentEquipment()
            && !BleManager.getInstance().isConnected
        ) {
            //未连接，去连接一次
            if (deviceType?.contains("X3", ignoreCase = true) == true) {
                U66BluetoothManager.getInstance().disConnect()
            }
            connect(MMkvHelper.getString("Blue_Tooth"))
            return
        } else {
            if (showIdInfo.isNullOrEmpty() || showIdInfo == CommonUtils.getMyUserId()) {
                LogUtils.d("定时获取一次 DeviceInfo!")
                if (deviceType?.contains("U32") == true) {
                    YCBManager.getDeviceInfo(ObserverDeviceInfoCallback(this))
                }
            } else {
                LogUtils.d("当前用户与showIdInfo不匹配！")
            }
        }
    }


    private fun handleTips(tipsList: RespBody<*>) {
        // Each tip appears in the marquee as its title followed by its content.
        LogUtils.d("TipsData:${(tipsList.data as List<TipsBean>).size}")

        val arrList = ArrayList<String>()
        (tipsList.data as List<TipsBean>).forEach {
            arrList.add(it.title + it.content)
        }
        setTips(arrList)
    }


    private fun handleStepUpload(stepData: RespBody<*>) {
        // X3: the step acknowledgement raises step to 2 and stores the time of the last step
        // record as Const.U66_Step, the next pull's resume point. J2203: when all six flags are
        // set, five are cleared (step stays) before the daily paper request. The summary is
        // refetched in every case.
        LogUtils.d("step upload success ")
        if (deviceType?.contains("X3", ignoreCase = true) == true) {
            if (isRefreshU66Step == 1) {
                isRefreshU66Step = 2
                if (u66StepListData.size > 0) {
                    MMkvHelper.put(
                        Const.U66_Step,
                        u66StepListData[u66StepListData.size - 1].time
                    );
                    u66StepListData.clear();
                }
            }

            //普通设备
            if (isRefreshU66TiWen == 2 && isRefreshU66XinLv == 2 && isRefreshU66XueYang == 2 && isRefreshU66XueYa == 2 && isRefreshU66Step == 2 && isRefreshU66Sleep == 2) {
                mViewModel.bluetoothDataHandleDailyPaperRequest()
                getXtInfo(showIdInfo)
            }
        }
        if (J22BluetoothManager.instance.isJ2203Device(deviceType)) {
            if (isUploadingXLv && isUploadingXYang && isUploadingTiWen && isUploadingXueYa && isUploadingStep && isUploadingSleep) {
                isUploadingSleep = false
                isUploadingXLv = false
                isUploadingXYang = false
                isUploadingTiWen = false
                isUploadingXueYa = false

                System.out.println("重复了========步数")
                mViewModel.bluetoothDataHandleDailyPaperRequest()
                getXtInfo(showIdInfo)
            }
        }

        mViewModel.getAllInfo(showIdInfo, false)
    }


    private fun handleFamilyList(familyList: RespBody<*>) {
        // The list is rebuilt around the server rows: "我" with the stored sPeriodic goes first and
        // the "家人" add entry last, so server rows start at index 1.
        val pPeriodic = MMkvHelper.getString("sPeriodic")
        val first = FamilyBean().also {
            it.fCall = "我"
            it.sPeriodic = pPeriodic
        }
        (familyList.data as MutableList<FamilyBean>).add(0, first)

        var index = 0

        // Keeps the current member selected after a reload by finding its index through
        // userJointId. If the member is gone, index stays 0 and showIdInfo is reset to empty. With
        // rows [A 101, B 102] and showIdInfo "102", index is 2 after the prepend.
        if (showIdInfo.isNotEmpty()) {
            (familyList.data as List<FamilyBean>).forEachIndexed { i, familyBean ->
                if (showIdInfo == familyBean.userJointId.toString()) {
                    index = i
                }
            }
            if (index == 0) {
                showIdInfo = ""
            }
        }
        (familyList.data as MutableList<FamilyBean>).add(FamilyBean().also { it.fCall = "家人" });
        mFamilyAdapter.position = index
        val familyBeans = (familyList.data as MutableList<FamilyBean>);
        mFamilyAdapter.setNewInstance(familyBeans)
        if ((familyList.data as List<FamilyBean>)[index].fCall.isNotEmpty()) {
            binding.mHeader.mUserName.text = (familyList.data as List<FamilyBean>)[index].fCall
        }
    }


    private fun onWatchDataReceived(map: Map<*, *>?) {
        // With no data, the reports are refreshed and nothing is uploaded.
        if (map == null || map["data"] == null || map["data"] !is ArrayList<*>) {
            LogUtils.d("手表数据：暂时无数据...")
            getXtInfo(showIdInfo)
            get24HourReportInfo(showIdInfo)
            return
        }
        LogUtils.d("手表数据：全部信息开始上传...")
        val data = map["data"] as ArrayList<*>
        val allArray = JSONArray()
        for (document in data) {
            val item = document as HashMap<String, *>
            val recordJson = JSONObject()
            for (key in item.keys) {
                // Long values are divided by 1000, turning milliseconds into seconds. OOValue is
                // renamed ooValue, and keys other than the pressure pair are copied unchanged.
                val value = if (item.get(key) is Long) {
                    (item.get(key) as Long) / 1000
                } else item.get(key)
                when (key) {
                    "SBPValue" -> {
                        val sbpValue = item.get("SBPValue") as Int
                        val dbpValue = item.get("DBPValue") as Int
                        val num = max(sbpValue, dbpValue)
                        recordJson.put("dbpValue", num)
                    }
                    "DBPValue" -> {
                        val sbpValue = item.get("SBPValue") as Int
                        val dbpValue = item.get("DBPValue") as Int
                        val num = min(sbpValue, dbpValue)
                        recordJson.put("sbpValue", num)
                    }
                    "OOValue" -> {
                        recordJson.put("ooValue", value)
                    }
                    else -> {
                        recordJson.put(key, value)
                    }
                }
            }
            // Records without startTime, or with one outside 0..now in seconds, are dropped, and
            // nothing is sent when none remain.
            if (recordJson.has("startTime")) {
                val startTime = recordJson.get("startTime").toString().toLong()
                if (startTime in 0..System.currentTimeMillis() / 1000) {
                    allArray.put(recordJson)
                }
            }
        }
        LogUtils.d("手表数据：array Length:${allArray.length()}")
        if (allArray.length() > 0) {
            mViewModel.uploadAllInfo(allArray)
        }
    }


    private fun onUploadSuccess(body: RespBody<*>) {
        // The first success of the fragment's life shows a toast. The refetch, the history delete
        // with code 1348 and the connected header follow on every success.
        if (isFirst){
            isFirst = false
            CommonToastUtils.showSucceedToast(R.string.upload_data_success)
        }
        LogUtils.d("all data upload success ")
        get24HourReportInfo(
            showIdInfo
        )
        getXtInfo(showIdInfo)
        YCBManager.deleteHistory(
            1348
        )
        mainScope.launch {
            mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.Connected)
        }
    }


    private fun onDailyPaperUploaded(body: RespBody<*>) {
        // saveBluetoothData has answered: the upload end time is stamped, and the timing report is
        // sent if it is complete.
        val currentDateTime = LocalDateTime.now()
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val formattedTime = currentDateTime.format(formatter)
        uploadEndTime = formattedTime
        Log.i("formattedTime", "此时开始同步数据到后台 在:" + formattedTime + "完成数据上传服务器")
        uploadTimeData()

        // Each X3 marker at 1 becomes 2. Blood pressure, SpO2, heart rate and temperature store
        // the current time as their next resume point, and the step and sleep batches are
        // released. All six at 2 fire the daily paper request.
        if (deviceType.contains("X3", true)) {
            if (isFirst) {
                isFirst = false
                CommonToastUtils.showSucceedToast(R.string.upload_data_success)
            }
            if (isRefreshU66XueYa == 1) {
                isRefreshU66XueYa = 2
                MMkvHelper.put(Const.U66_XueYa, System.currentTimeMillis())
            }
            if (isRefreshU66XueYang == 1) {
                isRefreshU66XueYang = 2
                MMkvHelper.put(Const.U66_XueYang, System.currentTimeMillis())
            }
            if (isRefreshU66XinLv == 1) {
                isRefreshU66XinLv = 2
                MMkvHelper.put(Const.U66_XinLv, System.currentTimeMillis())
            }
            if (isRefreshU66TiWen == 1) {
                isRefreshU66TiWen = 2
                MMkvHelper.put(Const.U66_TiWen, System.currentTimeMillis())
            }
            if (isRefreshU66Sleep == 1) {
                isRefreshU66Sleep = 2
                if (u66SleepListData.size > 0) {
                    u66SleepListData.clear()
                }
            }
            if (isRefreshU66Step == 1) {
                isRefreshU66Step = 2
                if (u66StepListData.size > 0) {
                    u66StepListData.clear()
                }
            }
            if (isRefreshU66TiWen == 2 && isRefreshU66XinLv == 2 && isRefreshU66XueYang == 2 && isRefreshU66XueYa == 2 && isRefreshU66Step == 2 && isRefreshU66Sleep == 2) {
                mViewModel.bluetoothDataHandleDailyPaperRequest()
                getXtInfo(showIdInfo)
            }
        }
        // J2203 with all six flags set clears step and sleep (the other four stay set) and runs
        // the daily paper request. Q2 devices just show the toast.
        if (J22BluetoothManager.instance.isJ2203Device(deviceType)) {
            if (isUploadingXLv && isUploadingXYang && isUploadingTiWen && isUploadingXueYa && isUploadingStep && isUploadingSleep) {
                isUploadingStep = false
                isUploadingSleep = false
                println("重复了========数据")
                if (isFirst) {
                    isFirst = false
                    CommonToastUtils.showSucceedToast(R.string.upload_data_success)
                }
                mViewModel.bluetoothDataHandleDailyPaperRequest()
                getXtInfo(showIdInfo)
            }
        }
        if (J22BluetoothManager.instance.isQ2Device(deviceType)) {
            CommonToastUtils.showSucceedToast(R.string.upload_data_success)
        }
    }


    /**
     * Answer to bluetoothDataHandleDailyPaperRequest. Every X3 marker at 2 drops to 1 and every
     * J2203 flag clears, so each type has to be acknowledged again before the request can fire
     * once more.
     */
    private fun onUploadReset(body: RespBody<*>) {
        if (isRefreshU66XueYa == 2) {
            isRefreshU66XueYa = 1
        }
        if (isRefreshU66XueYang == 2) {
            isRefreshU66XueYang = 1
        }
        if (isRefreshU66XinLv == 2) {
            isRefreshU66XinLv = 1
        }
        if (isRefreshU66TiWen == 2) {
            isRefreshU66TiWen = 1
        }
        if (isRefreshU66Step == 2) {
            isRefreshU66Step = 1
        }
        if (isRefreshU66Sleep == 2) {
            isRefreshU66Sleep = 1
        }

        if (isUploadingXLv) {
            isUploadingXLv = false
        }
        if (isUploadingXYang) {
            isUploadingXYang = false
        }
        if (isUploadingTiWen) {
            isUploadingTiWen = false
        }
        if (isUploadingStep) {
            isUploadingStep = false
        }
        if (isUploadingXueYa) {
            isUploadingXueYa = false
        }
        if (isUploadingSleep) {
            isUploadingSleep = false
        }

        if (U66BluetoothManager.getInstance().getCurrentEquipment()) {
            mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.Connected)
        }

        // The reports are refetched without a loading indicator.
        mainScope.launch {
            getXtInfo(showIdInfo, false)
            get24HourReportInfo(showIdInfo, false)
        }
    }


    private fun onSleepDataUploaded(body: RespBody<*>) {
        // X3: the sleep resume point is the current time rather than the last record's time. The
        // marker goes to 2 and the batch is released.
        if (deviceType.contains("X3", true)) {
            MMkvHelper.put(Const.U66_Sleep, System.currentTimeMillis())
            if (isRefreshU66Sleep == 1) {
                isRefreshU66Sleep = 2
                if (u66SleepListData.size > 0) {
                    u66SleepListData.clear()
                }
            }
            if (isRefreshU66TiWen == 2 && isRefreshU66XinLv == 2 && isRefreshU66XueYang == 2 && isRefreshU66XueYa == 2 && isRefreshU66Step == 2 && isRefreshU66Sleep == 2) {
                mViewModel.bluetoothDataHandleDailyPaperRequest()
                getXtInfo(showIdInfo)
            }
        }
        // J2203 with all six flags set clears every flag but sleep before the daily paper request.
        // Q2 devices send the request directly.
        if (J22BluetoothManager.instance.isJ2203Device(deviceType)) {
            if (isUploadingXLv && isUploadingXYang && isUploadingTiWen && isUploadingXueYa && isUploadingStep && isUploadingSleep) {
                isUploadingStep = false
                isUploadingXLv = false
                isUploadingXYang = false
                isUploadingTiWen = false
                isUploadingXueYa = false
                println("重复了========睡眠")
                mViewModel.bluetoothDataHandleDailyPaperRequest()
                getXtInfo(showIdInfo)
            }
        }
        if (J22BluetoothManager.instance.isQ2Device(deviceType)) {
            mViewModel.bluetoothDataHandleDailyPaperRequest()
            getXtInfo(showIdInfo)
        }
        mViewModel.getAllInfo(showIdInfo, false)
    }


    private fun onUploadCleared(body: RespBody<*>) {
        // Answer to watchTestUpload: every timing field is cleared, so each measured timing is
        // sent once.
        uploadStartTime = ""
        uploadEndTime = ""
        startConnectTime = ""
        endConnectTime = ""
        Const.sdkStartTime = ""
        Const.sdkEndTime = ""
    }


    private fun onSleepUploadSuccess(body: RespBody<*>) {
        // Answer to the sleep upload: watch history with code 1345 is deleted.
        LogUtils.d("sleep upload success ")
        // 清除手表中的睡眠历史数据
        YCBManager.deleteHistory(
            1345
        )
    }


    private fun onRankLoaded(body: RespBody<*>) {
        // Rank 0 shows "-". The highlight runs from length - 1 - digits to length - 1 of the
        // formatted text, so for rank 123 it covers the three characters before the last. It lands
        // on the number only if R.string.rank_num ends with the number plus one character.
        val rankingData = body.data as RankBean
        val strRanking = rankingData.userRank
        binding.mHealthRanking.tvRanking.text = setStrSpan(
            getString(R.string.rank_num,
                if (strRanking == 0) "-" else strRanking.toString()
            ),
            12, getColor(R.color.col_25C),
            Typeface.BOLD,
            getString(R.string.rank_num,
                if (strRanking == 0) "-" else strRanking.toString()
            ).length - 1 - strRanking.toString().length,
            getString(R.string.rank_num,
                if (strRanking == 0) "-" else strRanking.toString()
            ).length - 1)
    }


    private fun onUserDataLoaded(body: RespBody<*>) {
        // A successful summary re-evaluates isOverdue with the stored sPeriodic and the response's
        // watch type. A failure shows the server message.
        if (body.code == 0) {
            if (body.data != null) {
                val mainBean = body.data as MainBean?
                val speriodic = MMkvHelper.getString("sPeriodic")
                val watchDeviceType: Int = mainBean!!.watchType
                overdueLogic(speriodic, watchDeviceType)
            }
        } else {
            CommonToastUtils.showToast("获取用户数据失败：${body.msg}")
        }
    }


    private fun onRenewTapped(body: RespBody<*>) {
        // A non-empty string is a server message and is shown as a toast. An empty one opens
        // OpenOrRenewAct for the tapped tile, with pageType 1, 2 or 3 for sugar, uric or bloodFat.
        if ((body.data as String).isNotEmpty()) {
            CommonToastUtils.showToast(body.data as String)
        } else {
            bundle.clear()
            bundle.putString("expireTime", healthMonitorData!!.expireTime)
            bundle.putString(
                "userId", if (!TextUtils.isEmpty(showIdInfo)) {
                    showIdInfo
                } else {
                    if (MMkvHelper.getLong("user_id").toString() == "0") {
                        ""
                    } else {
                        MMkvHelper.getLong("user_id").toString()
                    }
                }
            )
            when (healthMonitorData!!.typeName) {
                "sugar" -> bundle.putInt("pageType", 1)
                "uric" -> bundle.putInt("pageType", 2)
                "bloodFat" -> bundle.putInt("pageType", 3)
            }
            RouteManager.goAct("/health/com/weltero/health/act/OpenOrRenewAct", bundle)
        }
    }


    private fun setTips(datas: List<String?>?) {
        // A new factory is built for each tips response. Flipping is stopped first so it restarts
        // with the new data.
        val marqueeFactory: MarqueeFactory<TextView, String?> = SimpleMF(context)
        marqueeFactory.data = datas
        binding.mHeader.simpleMarqueeView.setMarqueeFactory(marqueeFactory)
        binding.mHeader.simpleMarqueeView.setDrawable(
            getDrawable(R.mipmap.ic_tips_new), null, null,
            null
        )
        if (binding.mHeader.simpleMarqueeView.isFlipping) {
            binding.mHeader.simpleMarqueeView.stopFlipping()
        }
        binding.mHeader.simpleMarqueeView.startFlipping()
    }


    private fun requestByDeviceModel() {
        // LightA3 refreshes chronic-service info without a loading indicator. Other watches
        // refresh when YCBBlueConnectHelper.isBlueExits() is false, then cancel any pending tick
        // and schedule the next one.
        if (MMkvHelper.getInt("Watch_Type") == Const.Companion.WatchDevice.LightA3.ordinal) {
            getXtInfo(showIdInfo, false)
        } else {
            if (!YCBBlueConnectHelper.isBlueExits()) {
                LogUtils.d("未发现蓝牙设备...")
                getXtInfo(showIdInfo)
            }
            if (tenJob == null) {
                getNowTime()
            } else {
                tenJob!!.cancel()
                getNowTime()
            }
        }
    }


    /**
     * 获取当前分钟 分钟/10*10 得到当前整十分钟，再加 11 分钟，算出距离该时刻还需等待的毫秒数
     */
    private fun getNowTime() {
        // The next target is the current ten-minute mark plus 11 minutes. At 14:37:20, mm is 3 and
        // the target is 14:30:00 + 11 min = 14:41:00, a wait of 3 min 40 s; at 14:30:00 the wait
        // is exactly 11 minutes.
        val mm = RxTimeTool.getCurTimeString(SimpleDateFormat("mm")).toInt()/10
        val nowTime = RxTimeTool.string2Milliseconds(RxTimeTool.getCurTimeString(SimpleDateFormat("yyyy-MM-dd HH")) + ":" + (mm * 10) + ":00")+60 * 1000 * 10 + 60 * 1000 - System.currentTimeMillis()
        startTenLive(nowTime)
    }


    private fun startTenLive(times: Long) {
        LogUtils.d("休眠开始时间：${RxTimeTool.getCurTimeString()}")
        LogUtils.d("休眠时长：$times")
        // Waits on the IO dispatcher, then calls requestByDeviceModel on the main thread. That
        // call schedules the next wait, so the loop runs until tenJob is cancelled.
        tenJob = mainScope.launch(Dispatchers.IO) {
            delay(times)
            //刷新蓝牙
            withContext(Dispatchers.Main) {
                requestByDeviceModel()
            }
        }
    }


    private fun startGetDeviceInfoLive() {
        getDeviceInfoJob?.cancel()
        // After 15 seconds getDeviceInfoLive is posted, and its observer calls this method again.
        getDeviceInfoJob = mainScope.launch(Dispatchers.IO) {
            delay(15000)
            LogUtils.d("休眠结束：${RxTimeTool.getCurTimeString()}")
            getDeviceInfoLive.postValue("")
        }
    }


    fun mainUIUpdate(connectState: BLEConnectState) {
        // Callable from background callbacks, because the header update is moved to the main
        // dispatcher. bindState comes from blueTooth(), that is, whether the stored watch type is
        // Bluetooth.
        mainScope.launch(Dispatchers.Main) {
            setDeviceInfo(DeviceInfoBean(blueTooth(), connectState))
        }
    }


    private fun updateStarInfo(status: Int, star: Int) {
        // While the watch has been worn 1 to 3 days, the modelling notice shows the days left as 4
        // - wearCount; wearCount 1 gives 3.
        mViewModel.allData.value?.let { value ->
            if (value.data.adorn.wearCount >= 1 && value.data.adorn.wearCount < 4) {
                binding.mHeader.mDescInfo.text =
                    getString(R.string.model_day, "${4 - value.data.adorn.wearCount}")
                return
            }
        }
        binding.mHeader.mDescInfo.run {
            text = ""
            append(getString(R.string.health_star_mark))
            val drawable = UserInfoDefin.getStarImage(context, status)
            drawable.setBounds(
                0,
                0,
                (drawable.minimumWidth / 1.4).toInt(),
                (drawable.minimumHeight / 1.4).toInt()
            )

            val emptyDrawable = context.getDrawable(R.mipmap.icon_insufficient)
            emptyDrawable?.setBounds(
                0,
                0,
                (emptyDrawable.minimumWidth / 1.4).toInt(),
                (emptyDrawable.minimumHeight / 1.4).toInt()
            )

            // Five placeholders "custom1".."custom5" are replaced by image spans: the first star
            // of them are filled and the rest empty. star 3 gives three filled and two empty, and
            // star 6 or more gives five filled. Icons are scaled to 1/1.4 of their size.
            for (i in 1..5) {
                val spannable = SpannableString("custom$i")
                spannable.setSpan(
                    if (i <= star) {
                        CenterImageSpan(drawable)
                    } else {
                        emptyDrawable?.let { CenterImageSpan(it) }
                    },
                    0,
                    spannable.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                append(spannable)
                append(" ")
            }
        }
    }


    // endregion ------------------------------------Star operation--------

    // region Bluetooth connection fetch battery info
    private fun connect(mac: String) {
        // Guards in order: a Bluetooth watch type, a non-empty MAC (an empty one shows
        // disconnected), connect permission, and GPS on Android 6 and later. Only the empty-MAC
        // case changes the UI before returning.
        if (!CommonUtils.isBlueTooth(MMkvHelper.getInt("Watch_Type"))) return
        if (mac.isEmpty()) {
            initBlueToothStatu()
            return
        }
        if (!checkBlueConnectPermission(requireContext())) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isGpsOpen(requireContext())) {
            return
        }
        // Connection timing restarts here, and the success callbacks stamp the end and send both
        // values.
        clearConnectTime()
        // 获取当前时间
        val currentTime = Date()
        // 定义日期格式
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // 格式化当前时间
        val formattedTime = dateFormat.format(currentTime)
        startConnectTime = formattedTime
        Log.i("formattedTime", "开始连接的时间：$startConnectTime")
        Log.i("formattedTime", "deviceType：$deviceType")
        if (deviceType.contains("U32", true)) {
            mainScope.launch(Dispatchers.IO) {
                LogUtils.d("HealthFrag Connect!!!")
                mainUIUpdate(BLEConnectState.Connecting)
                YCBBlueConnectHelper.connectionBlueTooth(
                    mac,
                    true
                ) { mainUIUpdate(it) }
            }
        }else if (deviceType.contains("X3", true)){
            // X3 connects only when getWatchDataStatus() is false. J2203 registers this fragment
            // as its callback on every attempt, and connects only when Bluetooth is enabled and no
            // link exists.
            if (!U66BluetoothManager.getInstance().getWatchDataStatus()) {
                GlobalScope.launch(Dispatchers.IO) {
                    mainUIUpdate(BLEConnectState.Connecting)
                    U66BluetoothManager.getInstance().connect(mac)
                }
            }
        }else if (J22BluetoothManager.instance.isJ2203Device(deviceType)) {
            GlobalScope.launch(Dispatchers.IO) {
                J22BluetoothManager.instance
                    .initj22BluetoothConnectCallback(this@DynamicManagementFrag)
                val currentEquipment = J22BluetoothManager.instance.getCurrentEquipment()
                if (!currentEquipment) {
                    if (J22BluetoothManager.instance.blueIsEnabled()) {
                        mainUIUpdate(BLEConnectState.Connecting)
                        J22BluetoothManager.instance.registerReceiver(requireActivity(),mac)
                        J22BluetoothManager.instance.connect(mac)
                    } else {
                        mainUIUpdate(BLEConnectState.DisConnect)
                        CommonToastUtils.showToast("手机蓝牙未开启！")
                    }
                } else {
                   mainUIUpdate(BLEConnectState.Connected)
                }
            }
        }

    }


    fun getConnectStatus() {
        LogUtils.d("getConnectStatus!")
        // U32 with a link stamps the connect end time and sends the timing when a start time
        // exists. It then asks for device info to confirm connected or disconnected. Without a
        // link the header shows disconnected.
        if (deviceType.contains("U32", true)) {
            if (YCBBlueConnectHelper.getBlueStatus(false)) {
                LogUtils.d("start get DeviceInfo!")
                // 获取当前时间
                val currentTime = Date()
                // 定义日期格式
                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                // 格式化当前时间
                val formattedTime = dateFormat.format(currentTime)
                endConnectTime = formattedTime
                Log.i("formattedTime", "型号："+deviceType+"连接成功的时间：$endConnectTime")
                if (!TextUtils.isEmpty(startConnectTime) && !TextUtils.isEmpty(endConnectTime)) {
                    mViewModel.watchTestUpload("", "", "", "", deviceType, Const.initStartTime,startConnectTime,endConnectTime)
                }
                YCBManager.getDeviceInfo { isConnect: Boolean, _: String ->
                    mainScope.launch {
                        mainUIUpdate(if (isConnect) BLEConnectState.Connected else BLEConnectState.DisConnect)
                    }
                }
            } else {
                initBlueToothStatu()
            }
        }else if (deviceType.contains("X3", true)) {
            if (U66BluetoothManager.getInstance().getCurrentEquipment()) {
                // X3 battery reads are gated: a call with the gate open reads and closes it. While
                // it is closed, a single 10-second job reopens it, and battery callbacks reopen it
                // after 3 seconds.
                if (isGetBattery) {
                    isGetBattery = false
                    GlobalScope.launch(Dispatchers.IO) {
                        fetchU66Battery()
                    }
                } else {
                    if (batteryLaunch == null) {
                        batteryLaunch = GlobalScope.launch {
                            delay(10000)
                            isGetBattery = true
                            batteryLaunch?.let {
                                it.cancel()
                                batteryLaunch = null
                            }
                        }
                    }
                }
            } else {
                initBlueToothStatu()
            }
        } else if (J22BluetoothManager.instance.isJ2203Device(deviceType)) {
            Log.i("formattedTime","isConnected:"+J22BluetoothManager.instance.getCurrentEquipment())
            // J2203 reads the battery on every call that finds a live link.
            if (J22BluetoothManager.instance.getCurrentEquipment()) {
                Log.i("formattedTime","isGetBattery:"+isGetBattery)
                GlobalScope.launch(Dispatchers.IO) {
                    fetchJ22Battery()
                }
            } else {
                initBlueToothStatu()
            }
        }
    }


    private fun updateHealthDesc(healthStatus: Int) {
        // Statuses -1 and 0 disable the 24-hour result. The status is used as an index plus one
        // into the text and colour arrays, so -1 maps to the first entry.
        canGoto24Healthresult = when (healthStatus) {
            0 -> false
            -1 -> false
            else -> true
        }
        binding.mHeader.mDesc.run {
            text = UserInfoDefin.getHealthArray(requireContext())[healthStatus + 1]
            setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    UserInfoDefin.healthCol[healthStatus + 1]
                )
            )
        }
    }


    // endregion ------------------------------------Health Analysis method--------

    fun initBlueToothStatu() {
        setDeviceInfo(
            DeviceInfoBean(
                blueTooth(), BLEConnectState.DisConnect
            )
        )
    }


    // endregion ------------------------------------Bluetooth device operation--------

    private fun requestGPSPermission() {
        // Shown only while it isn't already showing and the fragment is visible to the user.
        if (!reqGpsPermissionDialog.isShowing && isVisible && userVisibleHint) {
            reqGpsPermissionDialog.show()
        }
    }


    // endregion ------------------------------------Permission settings method--------

    // region Message quantity update
    private fun updateBadgeNum(num: Int) {
        if (num > 0) {
            // Counts over 99 show "99+". The size is computed after layout so the height is known:
            // the badge is a circle when the text is no wider than its height, otherwise text
            // width plus 20 px. Height 40 with "7" at 12 px gives 40; "99+" at 45 px gives 65.
            binding.mBadge.text = if (num > 99) "99+" else "$num"
            binding.mBadge.post {
                val layoutParams = binding.mBadge.layoutParams
                val digits = binding.mBadge.text.toString()
                binding.mBadgeCard.radius = binding.mBadge.height / 2f
                val textWidth = binding.mBadge.paint.measureText(digits)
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
     * Thin wrappers that default isShowLoading to false.
     */
    private fun getXtInfo(userId: String, isShowLoading: Boolean = false) {
        mViewModel.getXtInfo(userId, isShowLoading)
    }


    private fun get24HourReportInfo(userId: String, isShowLoading: Boolean = false) {
        mViewModel.get24HourReportInfo(userId, isShowLoading)
    }


    private fun updateWarningInfo(item: MessageBean.SysMsg?) {
        // Hidden for members (position above 0) and when there is no message. For row 0 or no
        // selection, the bar shows only when notifyStatus is 0.
        if (item == null || mFamilyAdapter.position > 0) {
            binding.mHeader.llWarning.visibility = View.GONE
            return
        }
        if (mFamilyAdapter.position == 0 || mFamilyAdapter.position == -1) {
            binding.mHeader.llWarning.visibility = View.VISIBLE
        }
        notifyStatus = item.notifyStatus
        binding.mHeader.llWarning.visibility = if (notifyStatus == 0) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.mHeader.tvWarning.isSelected = true
        binding.mHeader.tvWarning.text = item.notifyContent

    }


    //切换用户时
    private fun updateWarningStatus() {
        // Re-applies the cached notifyStatus after a selection change, so members never see the
        // bar.
        if (mFamilyAdapter.position == -1 || mFamilyAdapter.position == 0) {
            if (notifyStatus == 0) {
                binding.mHeader.llWarning.visibility = View.VISIBLE
            } else {
                binding.mHeader.llWarning.visibility = View.GONE
            }
        } else {
            binding.mHeader.llWarning.visibility = View.GONE
        }
    }


    private fun setUserImage(userId: String, userImage: String?, sex: String?) {
        val imageUser = binding.mHeader.mHeaderImage
        // The tag carries the user id the avatar stands for. "0" or empty opens profile editing
        // directly, and any other id opens it only when it equals the settings user id. Overdue
        // accounts get the renew dialog instead.
        imageUser.tag = userId

        imageUser.setImageUser(requireContext(), userImage, sex ?: "")
        imageUser.setOnClickListener {
            if (!isOverdue) {
                if (!imageUser.tag.toString().isEmpty() && imageUser.tag.toString() != "0") {
                    if (Const.mainLiveData.value?.user?.id.toString() == userId.toString()) {
                        RouteManager.goAct(
                            "/mine/com/weltero/health/act/BaseInfoChangeAct",
                            bundle
                        )
                    }
                } else {
                    RouteManager.goAct(
                        "/mine/com/weltero/health/act/BaseInfoChangeAct",
                        bundle
                    )
                }
            } else {
                renewDialogBind.isShowButton(showIdInfo, expireDate!!)

            }
        }
    }


    internal fun setDeviceInfo(deviceInfo: DeviceInfoBean?) {
        LogUtils.e("dddddddddd $deviceInfo")
        // Four layouts: null gives a generic Bluetooth label, and a member shows only the
        // Bluetooth or 4G watch kind. The own account shows bind state and, when bound, the
        // connection state and battery.
        if (deviceInfo != null) {
            if (showIdInfo.length == 0) {
                binding.mHeader.mBindState.visibility = View.VISIBLE
                if (deviceInfo.bindState) {
                    binding.mHeader.mBindState.also {
                        it.text = "已绑定"
                        it.background = null
                        val drawable = getDrawable(R.mipmap.ic_bangding)
                        drawable!!.setBounds(
                            0,
                            0,
                            drawable.minimumWidth,
                            drawable.minimumHeight
                        )
                        it.setCompoundDrawables(drawable, null, null, null)
                    }
                    // The wear-manager tap reads this label as "bound", so it must match the text
                    // compared there.
                    binding.mHeader.mWearManager.text = "佩戴管理"

                    Log.i("deviceInfoconnectState", "connectState:${deviceInfo.connectState}")
                    LogUtils.d("蓝牙手表=======", "已获取${deviceInfo.battery}")
                    //蓝牙手表
                    when (deviceInfo.connectState) {
                        YCBBlueConnectHelper.BLEConnectState.Connected -> {
                            // 手表已连接
                            LogUtils.d("ConnectedConnectedConnectedConnected=======", "已获取${deviceInfo.battery}")
                            binding.mHeader.mConnectStatu.also {
                                it.setBackgroundResource(R.drawable.shape_bind_bg_new_2)
                                it.text = deviceInfo.battery
                                it.setTextColor(
                                    it.resources.getColor(
                                        R.color.col_27B8,
                                        null
                                    )
                                )
                            }
                            var drawable =
                                getDrawable(R.mipmap.ic_battery_new) //默认电量
                            // The battery value is expected as digits followed by one character,
                            // such as "15%". The last character is dropped and, if the rest is all
                            // digits, levels above 20 keep the normal icon. At 20 or below the low
                            // style applies, except for deviceType exactly "H18", which uses 10 as
                            // its limit; so "15%" is low for other devices and normal for H18.
                            if (!deviceInfo.battery.isNullOrEmpty()) {
                                val batterInt = deviceInfo.battery!!.substring(
                                    0,
                                    deviceInfo.battery!!.length - 1
                                )
                                val pattern: Pattern = Pattern.compile("[0-9]*")
                                val isNum: Matcher = pattern.matcher(batterInt)
                                if (isNum.matches()) {
                                    val batter = batterInt.toInt()
                                    if (batter > 20) {
                                        drawable = getDrawable(R.mipmap.ic_battery_new)
                                    } else if (!TextUtils.equals(deviceType, "H18")) {
                                        binding.mHeader.mConnectStatu.also {
                                            it.setTextColor(
                                                it.resources.getColor(
                                                    R.color.col_2628,
                                                    null
                                                )
                                            )
                                            it.text = "$batter%"
                                            it.setBackgroundResource(R.drawable.shape_r30_storke_f76)
                                        }
                                        drawable = getDrawable(R.mipmap.ic_diancbuz)
                                    } else {
                                        if (batter <= 10) {
                                            //低于等于10电
                                            binding.mHeader.mConnectStatu.also {
                                                it.setTextColor(
                                                    it.resources.getColor(
                                                        R.color.col_2628,
                                                        null
                                                    )
                                                )
                                                it.text = "$batter%"
                                                it.setBackgroundResource(R.drawable.shape_r30_storke_f76)
                                            }
                                            drawable = getDrawable(R.mipmap.ic_diancbuz)
                                        } else {
                                            drawable = getDrawable(R.mipmap.ic_battery_new)
                                        }
                                    }
                                }
                                binding.mHeader.mConnectStatu.visibility = View.VISIBLE
                            } else {
                                // An empty battery value hides the battery badge.
                                binding.mHeader.mConnectStatu.text = "未连接"
                                drawable = getDrawable(R.mipmap.ic_not_connect)
                                binding.mHeader.mConnectStatu.visibility = View.GONE
                            }
                            drawable!!.setBounds(
                                0,
                                0,
                                drawable.minimumWidth,
                                drawable.minimumHeight
                            )
                            binding.mHeader.mConnectStatu.setCompoundDrawables(
                                drawable,
                                null,
                                null,
                                null
                            )
                            // With a Bluetooth type the connection label always reads "已连接". Other
                            // types read connected only when a battery value exists, otherwise
                            // "网络已断开".
                            if (blueTooth()) {
                                binding.mHeader.mWatchType.also {
                                    it.text = "已连接"
                                    val drawable = getDrawable(R.mipmap.icon_device_connect)
                                    drawable!!.setBounds(
                                        0,
                                        0,
                                        drawable.minimumWidth,
                                        drawable.minimumHeight
                                    )
                                    it.setCompoundDrawables(drawable, null, null, null)
                                    it.visibility = View.VISIBLE
                                }
                            } else {
                                //不是蓝牙类型
                                if (!deviceInfo.battery.isNullOrEmpty()) {
                                    binding.mHeader.mWatchType.also {
                                        it.text = "已连接"
                                        val drawable = getDrawable(R.mipmap.icon_device_connect)
                                        drawable!!.setBounds(
                                            0,
                                            0,
                                            drawable.minimumWidth,
                                            drawable.minimumHeight
                                        )
                                        it.setCompoundDrawables(drawable, null, null, null)
                                        it.visibility = View.VISIBLE
                                    }
                                } else {
                                    binding.mHeader.mWatchType.also {
                                        it.text = "网络已断开"
                                        val drawable =
                                            getDrawable(R.mipmap.icon_device_un_connect_theme)
                                        drawable!!.setBounds(
                                            0,
                                            0,
                                            drawable.minimumWidth,
                                            drawable.minimumHeight
                                        )
                                        binding.mHeader.mWatchType.setCompoundDrawables(
                                            drawable,
                                            null,
                                            null,
                                            null
                                        )
                                        binding.mHeader.mWatchType.visibility = View.VISIBLE
                                    }
                                }
                            }
                        }
                        YCBBlueConnectHelper.BLEConnectState.Connecting -> {
                            binding.mHeader.mWatchType.also {
                                it.text = "连接中..."
                                it.setCompoundDrawables(null, null, null, null)
                            }
                            binding.mHeader.mConnectStatu.visibility = View.GONE
                        }
                        // This label invites the reconnect handled by the mWatchType tap.
                        YCBBlueConnectHelper.BLEConnectState.DisConnect -> {
                            binding.mHeader.mWatchType.also {
                                it.text = "重新连接"
                                val drawable =
                                    getDrawable(R.mipmap.ic_re_connect_theme)
                                drawable!!.setBounds(
                                    0,
                                    0,
                                    drawable.minimumWidth,
                                    drawable.minimumHeight
                                )
                                it.setCompoundDrawables(drawable, null, null, null)
                            }
                        }
                        // CellBattery is posted by the X3 connection success and shows connected
                        // without touching the battery badge.
                        YCBBlueConnectHelper.BLEConnectState.CellBattery -> {
                            binding.mHeader.mWatchType.also {
                                it.text = "已连接"
                                val drawable = getDrawable(R.mipmap.icon_device_connect)
                                drawable!!.setBounds(
                                    0,
                                    0,
                                    drawable.minimumWidth,
                                    drawable.minimumHeight
                                )
                                it.setCompoundDrawables(drawable, null, null, null)
                            }
                        }
                        else -> {

                        }
                    }
                    // Ranking is shown whenever the own account is bound.
                    if (TextUtils.isEmpty(showIdInfo)) {
                        binding.mHealthRanking.root.visibility = View.VISIBLE
                    } else {
                        binding.mHealthRanking.root.visibility = View.GONE
                    }
                } else {
                    binding.mHeader.mBindState.also {
                        it.text = "未绑定"
                        val drawable = getDrawable(R.mipmap.ic_unbind)
                        drawable!!.setBounds(
                            0,
                            0,
                            drawable.minimumWidth,
                            drawable.minimumHeight
                        )
                        it.setCompoundDrawables(drawable, null, null, null)
                    }
                    binding.mHeader.mWearManager.text = "绑定手表"
                    binding.mHeader.mConnectStatu.visibility = View.GONE
                    binding.mHealthRanking.root.visibility = View.GONE
                }
            } else {
                // Members never see bind state or battery, only the watch kind.
                binding.mHeader.mBindState.visibility = View.GONE
                binding.mHeader.mConnectStatu.visibility = View.GONE
                if (blueTooth()) {
                    binding.mHeader.mWatchType.also {
                        it.text = getString(R.string.blue_tooth)
                        val drawable = getDrawable(R.mipmap.ic_watch_bluetooth)
                        drawable!!.setBounds(
                            0,
                            0,
                            drawable.minimumWidth,
                            drawable.minimumHeight
                        )
                        binding.mHeader.mWatchType.setCompoundDrawables(drawable, null, null, null)
                        binding.mHeader.mWatchType.visibility = View.VISIBLE
                    }
                } else {
                    binding.mHeader.mWatchType.also {
                        it.text = getString(R.string.lite_4g)
                        val drawable = getDrawable(R.mipmap.ic_watch_4g)
                        drawable!!.setBounds(
                            0,
                            0,
                            drawable.minimumWidth,
                            drawable.minimumHeight
                        )
                        binding.mHeader.mWatchType.setCompoundDrawables(drawable, null, null, null)
                        binding.mHeader.mWatchType.visibility = View.VISIBLE
                    }
                }
            }
        } else {
            binding.mHeader.mWatchType.also {
                it.text = getString(R.string.blue_tooth)
                val drawable = getDrawable(R.mipmap.ic_watch_bluetooth)
                drawable!!.setBounds(
                    0,
                    0,
                    drawable.minimumWidth,
                    drawable.minimumHeight
                )
                binding.mHeader.mWatchType.setCompoundDrawables(drawable, null, null, null)
                binding.mHeader.mWatchType.visibility = View.VISIBLE
            }
            binding.mHeader.mBindState.visibility = View.GONE
            binding.mHeader.mConnectStatu.visibility = View.GONE
        }
    }


    private fun blueTooth(): Boolean {
        // Reads the stored Watch_Type, so the result follows the last summary response.
        return CommonUtils.isBlueTooth(MMkvHelper.getInt("Watch_Type"))
    }



    /**
     * The EventBus subscribers below run on the main thread. A family change reloads the list, and
     * handleFamilyList keeps the current member selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun familyChange(event: FamilyEvent) {
        mViewModel.getMyFamilyList()

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun health24HourStatusUpdate(event: Health24HourStatusEvent) {
        //家人健康状态更新事件
        if (-2 != event.healthStatus) {
            // A status of -2 is ignored, and any other status repaints the health text.
            updateHealthDesc(event.healthStatus)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: MyInfoEvent) {
        // Profile updates close dialogBind if it is open.
        if (dialogBind.isShowing) {
            dialogBind.dismiss()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun blueToothStatus(event: BlueToothConnectEvent) {
        LogUtils.d("blueToothStatus change!! ${CommonUtils.getBlueToothMac()}")
        // Reconnects with the saved MAC when either the X3 or the J2203 manager reports no link.
        // connect() then picks the stack from deviceType.
        CommonUtils.getBlueToothMac()?.let {
            if (!U66BluetoothManager.getInstance().getCurrentEquipment() || !J22BluetoothManager.instance.getCurrentEquipment()) {
                LogUtils.e("blueToothStatus  $it")
                connect(it)
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun workManagerSuccess(event: WorkManagerEvent) {

        LogUtils.d("work is ok")
        // A WorkManager completion refetches the summary.
        mViewModel.getAllInfo(showIdInfo, false)

    }



    override fun onDestroy() {
        super.onDestroy()
        // Cancels the ten-minute wait and the periodic timer, and clears the connection timing.
        tenJob?.cancel()
        stopTimer()
        clearConnectTime()
    }




    override fun onConnectionStateChange(status: Boolean) {
        // X3 link up: the end time is stamped and the timing sent, the device time is synced and
        // the retry timer is cancelled.
        if (status) { // 连接成功


            // 获取当前时间
            val currentTime = Date()

            // 定义格式
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

            // 格式化时间
            val formattedTime = dateFormat.format(currentTime)

            endConnectTime = formattedTime

            Log.i(
                "formattedTime",
                "x3型号：${deviceType}连接成功的时间：${formattedTime}"
            )

            if (!TextUtils.isEmpty(startConnectTime) && !TextUtils.isEmpty(endConnectTime)) {
                mViewModel.watchTestUpload( "",
                    "",
                    "",
                    "",
                    deviceType,
                    Const.initStartTime,
                    startConnectTime,
                    endConnectTime

                )

            }


            CommonToastUtils.showSucceedToast("蓝牙连接成功")
            //连接成功后就是去同步设备时间即可
            U66BluetoothManager.getInstance().syncBluetoothDeviceTime()
            U66BluetoothManager.getInstance().cancelTimer()

            connectLaunch?.let {
                it.cancel()
            }

            // 标记在一秒后才置位，因此登录只在后续的连接回调中发送
            connectLaunch = GlobalScope.launch {
                delay(1000)
                isConnectStatus = true
            }

            // The flag starts true, so the first connection logs in with "userUid_" plus the user
            // id. Callbacks within the next second skip the login because the flag stays cleared
            // until the coroutine sets it again.
            if (isConnectStatus) {
                isConnectStatus = false
                CommonUtils.getMyUserInfo()?.let {
                    U66BluetoothManager.getInstance().setDeviceLogin("userUid_" + it.id)
                }
            }

            //主界面状态的改变
            mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.CellBattery)

        } else { // 自动回连
            // Link lost: timing restarts from now, so the next success measures the reconnect. A
            // retry with the stored MAC then begins.
            clearConnectTime()
            // 获取当前时间
            val currentTime = Date()

            // 定义格式
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

            // 格式化时间
            val formattedTime = dateFormat.format(currentTime)

            startConnectTime = formattedTime

            Log.i(
                "formattedTime",
                "开始连接的时间：${formattedTime}"
            )

            mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.DisConnect)
            U66BluetoothManager.getInstance().disConnect()
            U66BluetoothManager.getInstance().retryConnectBlue(MMkvHelper.getString("Blue_Tooth"))
        }
    }


    override fun onError(error: Int) {
        // Besides retrying the connection, an error reopens the battery gate after 3 seconds.
        mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.DisConnect)//主界面状态的改变
        CommonToastUtils.showLoserToast("蓝牙连接失败！")
        U66BluetoothManager.getInstance().disConnect()
        U66BluetoothManager.getInstance().retryConnectBlue(MMkvHelper.getString("Blue_Tooth"))

        GlobalScope.launch {
            delay(3000L)
            isGetBattery = true
        }
    }


    override fun onBatteryRead(batteryValue: String) {

        // A battery read marks the X3 watch as connected and also triggers a throttled watch
        // upload.
        setDeviceInfo(DeviceInfoBean(true,YCBBlueConnectHelper.BLEConnectState.Connected,batteryValue))

        if (isUploading) {
            mViewModel.settingLive.value?.let { it ->
                MyWorkManger.setMyWork(MyApp.getInstance()!!, it.data.user.bluetooth)
            }
        }

        uploadWhatchData()

        GlobalScope.launch {
            delay(3000L)
            isGetBattery = true
        }
    }


    override fun onBatteryChange(batteryValue: String) {
        // Unlike onBatteryRead, a battery change doesn't trigger an upload.
        setDeviceInfo(DeviceInfoBean(true,YCBBlueConnectHelper.BLEConnectState.Connected,batteryValue))
        if (isUploading) {
            mViewModel.settingLive.value?.let { it ->
                MyWorkManger.setMyWork(MyApp.getInstance()!!, it.data.user.bluetooth)
            }
        }

        GlobalScope.launch {
            delay(3000L)
            isGetBattery = true
        }
    }


    override fun onLoginStateChange(isBinding: Boolean) {
        // Runs once per burst. Reading device functions leads to onDeviceFunction, then
        // readDeviceInfo, then onDeviceInfo, which pushes the emergency number.
        loginLaunch?.let {
            it.cancel()
        }
        loginLaunch = GlobalScope.launch {
            delay(1000)
            isLogin = true
        }
        if (isLogin) {
            isLogin = false
            // 获取设备功能
            U66BluetoothManager.getInstance().readDeviceFunction()
        }

    }


    override fun onSyncDataEnd(isSynchronous: Boolean) {
        mainScope.launch(Dispatchers.Main) {
        }
        if (isSynchronous) {
            // Each read window follows one rule. A stored resume time T gives a start of T minus
            // one day and a length of now - start. With nothing stored (0), the last 7 days
            // (604,800,000 ms) are read. Sleep, blood pressure and heart rate use the same rule
            // with their own keys.
            if (U66BluetoothManager.getInstance().getWatchDataStatus()) {
                val endTime = System.currentTimeMillis()
                //同步完以后从服务器保存的毫秒值取哪一天存第一条数据的时间
                val startTimeZong: Long = MMkvHelper.getLong(Const.U66_Step)
                val startTime = if (startTimeZong - 86400000 > 0)
                    startTimeZong - 86400000 else endTime - 7 * 24 * 60 * 60 * 1000
                val dayTime = if (startTimeZong - 86400000 > 0)
                    endTime - (startTimeZong - 86400000) else 7 * 24 * 60 * 60 * 1000
                U66BluetoothManager.getInstance().getStepData(startTime, dayTime,
                    "userUid_" + CommonUtils.getMyUserId()!!) { stepData ->
                    isRefreshU66Step = 1
                    // A batch is processed only when it is non-empty and the previous step batch
                    // has been released. The record at exactly the stored time is dropped, and so
                    // is the newest one if it is less than 15 minutes old.
                    if(stepData.size > 0 && u66StepListData.size <= 0){
                        //把第一条去掉 和最新的数据去掉 最后一条数据可能没有上传完成
                        val index : Int = stepData.indexOfFirst { jwStepInfo -> startTimeZong == jwStepInfo.time }
                        if(index >= 0){
                            stepData.removeAt(index)
                        }
                        if(stepData.size > 0 && endTime - stepData[stepData.size - 1].time <= 15 * 60 * 1000){
                            stepData.removeAt(stepData.size - 1)
                        }

                        if(stepData.size > 0){
                            u66StepListData.addAll(stepData)

                            val uploadStepArray = JSONArray()
                            var goalArray = JSONArray()
                            for (it in stepData) {
                                val currentDate = RxTimeTool.string2Milliseconds(RxTimeTool.milliseconds2String(System.currentTimeMillis(), SimpleDateFormat("yyyy-MM-dd")) + " 00:00:00")
                                // Each record ends at its time and starts 15 minutes earlier, and
                                // only records starting today are kept. A record at 09:15 covers
                                // 09:00-09:15, while one at 00:10 starts the day before and is
                                // dropped. uploadStep is sent even when the filtered array is
                                // empty.
                                val stepStartTime = it.time - 15 * 60 * 1000
                                if(stepStartTime - currentDate >= 0){
                                    val uploadStepObject = JSONObject()
                                    uploadStepObject.put("startTime", stepStartTime / 1000)
                                    uploadStepObject.put("endTime", it.time / 1000)
                                    uploadStepObject.put("step", it.stepCount)
                                    uploadStepObject.put("calories", it.calorie)
                                    uploadStepObject.put("distance", it.distance)
                                    goalArray.put(uploadStepObject)

                                    val jsonObject1 = JSONObject()
                                    jsonObject1.put("startTime", stepStartTime / 1000)
                                    jsonObject1.put("endTime", it.time / 1000)
                                    jsonObject1.put("step", it.stepCount)//步数
                                    jsonObject1.put("calories", it.calorie)
                                    jsonObject1.put("distance", it.distance)
                                    uploadStepArray.put(jsonObject1)
                                }
                            }
                            mViewModel.uploadStep(goalArray)
                            if (uploadStepArray.length() > 0) {
                                val jsonObject = JSONObject()
                                jsonObject.put("数据类型", "X3蓝牙手表步数数据")
                                jsonObject.put("dataJsonArrayList", uploadStepArray)
                                mViewModel.watchDataUpload(jsonObject)
                            }
                        }
                    }
                }

                //睡眠
                val sleepTime = MMkvHelper.getLong(Const.U66_Sleep) - 86400000
                val startTimeSleep = if (sleepTime > 0)
                    sleepTime else endTime - 7 * 24 * 60 * 60 * 1000
                val dayTimeSleep = if (sleepTime > 0)
                    endTime - startTimeSleep else 7 * 24 * 60 * 60 * 1000
                U66BluetoothManager.getInstance().getHistorySleepListDate(startTimeSleep, dayTimeSleep,
                    "userUid_" + CommonUtils.getMyUserId()!!) { sleepData ->
                    isRefreshU66Sleep = 1
                    // The raw sleep batch is uploaded as is, and grouped nights are saved
                    // separately. A busy or empty batch clears u66SleepListData instead.
                    if(sleepData.size > 0 && u66SleepListData.size <= 0){
                        val uploadArray = JSONArray()
                        sleepData.forEach {
                            val timeDateStr = RxTimeTool.milliseconds2String(it.time, SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))
                            val sleepObj = JSONObject()
                            sleepObj.put("timeDate", timeDateStr)
                            sleepObj.put("timestamp", it.time)
                            sleepObj.put("sleepState", it.mode)
                            uploadArray.put(sleepObj)
                        }
                        Log.d("睡眠=====", uploadArray.toString())
                        if(sleepData.size > 1){
                            sleepData.sortBy { jwSleepInfo ->
                                (jwSleepInfo.time)
                            }
                        }
                        u66SleepListData.addAll(sleepData)
                        var dateStr: String
                        var lastDate = ""
                        var tiemStart: Long = 0
                        var windowStart: Long
                        var windowEnd: Long
                        var saveArray = JSONArray()
                        // Records sorted by time are grouped into nights, from 20:00 of the
                        // group's first date to 10:00 the next day. Each record rebuilds the list
                        // of all records in that window, and at the first record with a new date
                        // the list (two or more entries) is saved under that date and the window
                        // moves. A night from Mon 22:00 to Tue 07:00 is saved under Tue's date.
                        sleepData.forEachIndexed { index, jwSleepInfo ->
                            dateStr = RxTimeTool.milliseconds2String(jwSleepInfo.time, SimpleDateFormat("yyyy-MM-dd"))
                            if(tiemStart <= 0){
                                tiemStart = jwSleepInfo.time
                            }
                            lastDate = if(index > 0){
                                RxTimeTool.milliseconds2String(sleepData[index - 1].time, SimpleDateFormat("yyyy-MM-dd"))
                            }else{
                                RxTimeTool.milliseconds2String(sleepData[index].time, SimpleDateFormat("yyyy-MM-dd"))
                            }
                            // getTimeInterval returns 10:00 of the following day.
                            windowStart = RxTimeTool.string2Milliseconds(RxTimeTool.milliseconds2String(tiemStart, SimpleDateFormat("yyyy-MM-dd")) + " 20:00:00")
                            windowEnd =  getTimeInterval(RxTimeTool.milliseconds2String(tiemStart, SimpleDateFormat("yyyy-MM-dd")))
                            val sleepArray = JSONArray()
                                sleepData.forEach {
                                    if(it.time in windowStart..windowEnd){
                                        val sleepObj = JSONObject()
                                        val dateStr1 = RxTimeTool.milliseconds2String(it.time, SimpleDateFormat("yyyy-MM-dd"))
                                        if(TextUtils.equals(dateStr, dateStr1)){
                                            val startTime1 = RxTimeTool.string2Milliseconds(dateStr + " 00:00:00")
                                            // Minutes are counted from midnight of the record's
                                            // own date, and both branches compute the same value.
                                            sleepObj.put("minute", (it.time - startTime1) / (60 * 1000))
                                            sleepObj.put("status", it.mode)
                                            sleepObj.put("yyyyMMdd", dateStr1.replace("-",""))
                                            sleepArray.put(sleepObj)
                                        }else{
                                            val startTime1 = RxTimeTool.string2Milliseconds(
                                                RxTimeTool.milliseconds2String(it.time, SimpleDateFormat("yyyy-MM-dd"))
                                                        + " 00:00:00"
                                            )
                                            sleepObj.put("minute", (it.time - startTime1) / (60 * 1000))
                                            sleepObj.put("status", it.mode)
                                            sleepObj.put("yyyyMMdd", dateStr1.replace("-",""))
                                            sleepArray.put(sleepObj)
                                        }
                                    }
                                }
                            if(!TextUtils.equals(lastDate, dateStr)){
                                if(sleepArray.length() > 1){
                                    val sleepObj = JSONObject()
                                    sleepObj.put("date", dateStr)
                                    sleepObj.put("sleepList", sleepArray)
                                    saveArray.put(sleepObj)
                                }
                                tiemStart = jwSleepInfo.time
                            }
                        }
                        if(saveArray.length() > 0){
                            mViewModel.saveBluetoothSleepDataRequest(saveArray)
                        }
                        if (uploadArray.length() > 0) {
                            val jsonObject = JSONObject()
                            jsonObject.put("数据类型", "X3蓝牙手表睡眠数据")
                            jsonObject.put("dataJsonArrayList", uploadArray)
                            mViewModel.watchDataUpload(jsonObject)
                        }
                    }else{
                        u66SleepListData.clear()
                    }
                }

                // Both arrays are filled by the blood pressure callback and then handed to the
                // heart rate step. basicsDataJsonArray holds the labelled blood pressure copies.
                val goalArray = JSONArray()
                val basicsDataJsonArray = JSONArray()

                //血压
                val xueYaTime = MMkvHelper.getLong(Const.U66_XueYa) - 86400000
                val startTimeXueYa = if (xueYaTime > 0)
                    xueYaTime else endTime - 7 * 24 * 60 * 60 * 1000
                val dayTimeXueYa = if (xueYaTime > 0)
                    endTime - startTimeXueYa else 7 * 24 * 60 * 60 * 1000
                U66BluetoothManager.getInstance().getHistoryBloodPressureListDate(startTimeXueYa, dayTimeXueYa,
                    "userUid_" + CommonUtils.getMyUserId()!!) { xueYaData ->
                    isRefreshU66XueYa = 1
                    // Each reading becomes type 2, with highValue as oneValue, lowValue as
                    // twoValue and the time in seconds, in both arrays.
                    if(xueYaData.size > 0){
                        xueYaData.forEach {
                            val jsonObject = JSONObject()
                            jsonObject.put("type", 2)
                            jsonObject.put("oneValue", it.highValue)
                            jsonObject.put("twoValue", it.lowValue)
                            jsonObject.put("time", it.time / 1000)
                            goalArray.put(jsonObject)

                            val basicsDataJson = JSONObject()
                            basicsDataJson.put("数据类型", "血压数据")
                            basicsDataJson.put("type", 2) //血压固定2
                            basicsDataJson.put("oneValue", it.highValue)//收缩值
                            basicsDataJson.put("twoValue", it.lowValue)//舒张值
                            basicsDataJson.put("time", it.time / 1000)//时间戳
                            basicsDataJsonArray.put(basicsDataJson)
                        }
                    }
                    //心率
                    val xinLvTime = MMkvHelper.getLong(Const.U66_XinLv) - 86400000
                    val startTimeXinLv = if (xinLvTime > 0)
                        xinLvTime else endTime - 7 * 24 * 60 * 60 * 1000
                    val dayTimeXinLv = if (xinLvTime > 0)
                        endTime - startTimeXinLv else 7 * 24 * 60 * 60 * 1000
                    // The heart-rate pull starts only after blood pressure has answered.
                    // HeartRateSyncCallback receives the filled arrays along with the one-day
                    // offset, the end time and the 7-day default.
                    U66BluetoothManager.getInstance().getHistoryHeartRateListDate(startTimeXinLv, dayTimeXinLv,
                        "userUid_" + CommonUtils.getMyUserId()!!) { heartRateData ->
                        HeartRateSyncCallback(this, goalArray, basicsDataJsonArray, 86400000, endTime, 7 * 24 * 60 * 60 * 1000)(heartRateData)
                    }
                }

            } else {
                CommonToastUtils.showLoserToast("数据获取失败！")
            }
        } else {
            CommonToastUtils.showLoserToast("数据同步失败！")
        }
    }


    fun uploadTimeData() {
        // Sent only when the SDK and upload start and end times are all set. The connect timing
        // fields are left empty.
        if( !TextUtils.isEmpty(Const.sdkStartTime)
            && !TextUtils.isEmpty(Const.sdkEndTime)
            && !TextUtils.isEmpty(uploadStartTime)
            && !TextUtils.isEmpty(uploadEndTime)){
            mViewModel.watchTestUpload(Const.sdkStartTime, Const.sdkEndTime, uploadStartTime, uploadEndTime, deviceType, "", "", "")
        }
    }


    override fun onDeviceFunction(isGain: Boolean) {
        // A successful device-function read leads to the device-info read.
        if (isGain) {
            U66BluetoothManager.getInstance().readDeviceInfo()
        } else {
            CommonToastUtils.showLoserToast("获取设备功能失败！")
        }
    }


    override fun onDeviceInfo(isGain: Boolean, packet: ApplicationLayerDeviceInfoPacket?) {
        if (isGain) {
            mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.Connected)
            CommonUtils.getMyUserInfo()?.let {
                val urgent = it.urgent
                val urgentPhone = it.urgentPhone
                // The condition reduces to urgentPhone being non-empty. setSOSNumberUploading is
                // sent with 0 and empty values, then with 2 and the contact.
                if ((!TextUtils.isEmpty(urgent) && !TextUtils.isEmpty(urgentPhone)) || !TextUtils.isEmpty(urgentPhone)) {
                    U66BluetoothManager.getInstance().setSOSNumberUploading(0, "", "")
                    U66BluetoothManager.getInstance().setSOSNumberUploading(2, urgent, urgentPhone)
                    LogUtils.d("设置SOS是否成功=====执行了")
                }
            }
        } else {
            CommonToastUtils.showLoserToast("获取设备信息失败！")
        }
    }


    override fun onSOSNumberToDevice(state: Int?) {
        // State 2 is answered by sending code 1 with empty values.
        if(state != null && state == 2){
            U66BluetoothManager.getInstance().setSOSNumberUploading(1, "", "")
        }
        LogUtils.d("设置SOS是否成功=====$state")
    }


    private fun getTimeInterval(timeStr: String) : Long{
        // For a "yyyy-MM-dd" date D, returns D+1 at 10:00:00.000 in milliseconds, closing the
        // sleep window that opens at D 20:00.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val date = simpleDateFormat.parse("$timeStr 20:00:00")
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 10)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }


    /**
     * 清楚数据连接时间
     */
    private fun clearConnectTime() {
        // Shared by the connect and disconnect paths and onDestroy, so old timings never pair with
        // a new connection.
        uploadStartTime = ""
        uploadEndTime = ""
        startConnectTime = ""
        endConnectTime = ""
        Const.sdkStartTime = ""
        Const.sdkEndTime = ""
    }


    override fun bleStatus(status: Int, newState: Int) {
        Log.i("t1connection", "bleStatus:$status--$newState")
        // Status 19 or 8 with newState 0 reconnects. Status 0 with newState 0 only shows
        // disconnected and doesn't retry. Anything else reconnects.
        if ((status == 19 || status == 8) && newState == 0) {
            disConnect()
            mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.DisConnect)
        } else if (status == 0 && newState == 0) {
            mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.DisConnect)
        } else {
            disConnect()
        }
    }


    override fun connectionSucceeded() {
        Log.i("t1connection", "connectionSucceeded")
        // J2203 link up: the end time is stamped, the timing is sent and the retry timer is
        // cancelled. One second later, on the main thread, the device time is synced and, if the
        // fragment is still attached, the GPS check leads to startLocation and the weather sync.
        val endConnectTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(
            Date()
        )
        this.endConnectTime = endConnectTime
        // 输出格式化后的日期时间
        Log.i("formattedTime", "J22型号：$deviceType" + "连接成功的时间：$endConnectTime")
        // 断开时间和连接成功时间都有值就上传
        if (!TextUtils.isEmpty(startConnectTime) && !TextUtils.isEmpty(endConnectTime)) {
            mViewModel.watchTestUpload(
                "",
                "",
                "",
                "",
                deviceType,
                Const.initStartTime,
                startConnectTime,
                endConnectTime
            )
        }

        CommonToastUtils.showSucceedToast("蓝牙连接成功")
        J22BluetoothManager.instance.cancelTimer()
        connectLaunch?.cancel()
        connectLaunch = GlobalScope.launch(Dispatchers.Main) {
            delay(1000)
            isConnectStatus = true
            //同步时间
            J22BluetoothManager.instance.syncBluetoothDeviceTime()
            // isAdded guards the requireActivity call inside checkLocationPermission, which runs
            // after the delay.
            if (isAdded) checkLocationPermission()
        }
        mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.Connected)
    }


    override fun connecting() {
        Log.i("t1connection", "connecting")
        mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.Connecting)
    }


    /**
     * Failure and reconnect notices both go through disConnect.
     */
    override fun connectionFailed() {
        Log.i("t1connection", "connectionFailed")
        disConnect()
    }


    override fun onReconnect() {
        Log.i("t1connection", "onReconnect")
        disConnect()
    }


    /**
     * 断开蓝牙的操作
     */
    private fun disConnect() {
        // Timings are reset and the start is re-stamped, so the next success measures this
        // reconnect. The link is then dropped and a retry with the stored MAC begins.
        clearConnectTime()
        val startConnectTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(
            Date()
        )
        this.startConnectTime = startConnectTime
        J22BluetoothManager.instance.cancelTimer()
        mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.DisConnect)
        J22BluetoothManager.instance.disConnect()
        J22BluetoothManager.instance
            .retryConnectBlue(MMkvHelper.getString("Blue_Tooth"))
    }


    override fun bluetoothSwitchIsTurnedOff() {
        Log.i("t1connection", "bluetoothSwitchIsTurnedOff")
    }


    /*******************************绘制J22手表连接的状态  END*******************************/

    /*****************************************J2203手表的交互**************************************/
    internal fun getJ2203XLvData(mode: Byte) {
        // Resets the count before each request. An empty time string is sent when none is stored
        // or Const.J22_Data_Time is off; otherwise the stored value is sent.
        xlvDataCount = 0
        val str = MMkvHelper.getString(Const.J22_XinLv)
        sendValue(
            BleSDK.GetStaticHRWithMode(
                mode,
                if (TextUtils.isEmpty(str) || !Const.J22_Data_Time) "" else str
            )
        )
    }


    /**
     * Same pattern as getJ2203XLvData, for SpO2.
     */
    private fun getJ2203XYangData(modeValue: Byte) {
        xyangDataCount = 0
        val str = MMkvHelper.getString(Const.J22_XueYang)
        sendValue(
            BleSDK.Obtain_The_data_of_manual_blood_oxygen_test(
                modeValue,
                if (TextUtils.isEmpty(str) || !Const.J22_Data_Time) "" else str
            )
        )
    }



    private fun getJ2203TiWenData(modeValue: Byte) {
        tiWenDataCount = 0
        val str = MMkvHelper.getString(Const.J22_TiWen)
        // Q2 devices read temperature history, and other J2203 models read axillary temperature;
        // dataCallback picks the matching field the same way.
        if (J22BluetoothManager.instance.isQ2Device(deviceType)) {
            //体温
            sendValue(
                BleSDK.GetTemperature_historyDataWithMode(
                    modeValue,
                    if (TextUtils.isEmpty(str) || !Const.J22_Data_Time) "" else str
                )
            )
        } else {
            //腋温
            sendValue(
                BleSDK.GetAxillaryTemperatureDataWithMode(
                    modeValue,
                    if (TextUtils.isEmpty(str) || !Const.J22_Data_Time) "" else str
                )
            )
        }
    }


    private fun getJ2203XueYaData(modeValue: Byte) {
        xueYaDataCount = 0
        val str = MMkvHelper.getString(Const.J22_XueYa)
        sendValue(
            BleSDK.GetHRVDataWithMode(
                modeValue,
                if (TextUtils.isEmpty(str) || !Const.J22_Data_Time) "" else str
            )
        )
    }


    private fun getJ2203StepData(modeValue: Byte) {
        stepDataCount = 0
        val str = MMkvHelper.getString(Const.J22_Step)
        sendValue(
            BleSDK.GetDetailActivityDataWithMode(
                modeValue,
                if (TextUtils.isEmpty(str) || !Const.J22_Data_Time) "" else str
            )
        )
    }


    private fun getJ2203SleepData(modeValue: Byte) {
        sleepDataCount = 0
        val str = MMkvHelper.getString(Const.J22_Sleep)
        LogUtils.d("J2203手表", "记录睡眠时间：$str")
        sendValue(
            BleSDK.GetDetailSleepDataWithMode(
                modeValue,
                if (TextUtils.isEmpty(str) || !Const.J22_Data_Time) "" else str
            )
        )
    }


    // 按数据类型处理手环回调：计数并收集记录，一批数据结束时保存时间、上传并请求下一项数据
    override fun dataCallback(maps: MutableMap<String, Any>) {
        super.dataCallback(maps)
        // J2203 packets arrive in batches of up to 50, and each finishing type requests the next:
        // heart rate, SpO2, temperature, blood pressure (which uploads the first four types),
        // steps, sleep, then battery. The chain begins with a getJ2203XLvData call.
        val dataType = J22BluetoothManager.instance.getDataType(maps)
        val isFinish = getEnd(maps)
        Log.i("dynamic dataCallback", "dataType:$dataType")
        when (dataType) {
            // 心率
            "28" -> {
                xlvDataCount++
                System.out.println("心率数据=======${maps}")
                val mapList = maps["dicData"] as? List<Map<String, Any>> ?: emptyList()
                mapList.forEach { item ->
                    j2203Data.add(item)
                    val timeString = item?.get("date") as? String ?: "unknown"
                    val timeValue = RxTimeTool.string2Milliseconds(timeString, SimpleDateFormat("yyyy.MM.dd HH:mm:ss"))
                    // 解析心率值
                    val heartValue: Any = item?.get("onceHeartValue") as? String ?: 0
                    Log.i("testxym", "heartValue:$heartValue")
                    // 构建 JSONObject 对象
                    val jsonObject = JSONObject().apply {
                        put("type", 1)
                        put("oneValue", heartValue)
                        put("time", timeValue / 1000)
                    }
                    j2203DataJsonArray.put(jsonObject)
                    // 构建 JSONObject 对象
                    val basicsJsonObject = JSONObject().apply {
                        put("数据类型", "心率数据")
                        put("type", 1)
                        put("oneValue", heartValue)
                        put("time", timeValue / 1000)
                    }
                    j2203BasicsDataJsonArray.put(basicsJsonObject)
                }

                // At 50 packets the counter resets and, unless the finish flag is set, the next
                // batch is requested with modeContinue. Below 50, only a finished packet moves on;
                // otherwise more packets are awaited. For 120 packets, batches are requested again
                // at 50 and 100, and the 20th packet of the third batch finishes.
                if (xlvDataCount == 50) {               //  在最大限制数量时
                    xlvDataCount = 0
                    if (isFinish) {                     //  在完成标志时保存时间并获取下一项数据
                        isUploadingXLv = true
                        if (j2203Data.size > 0){
                            System.out.println("心率数据=======上传了1")
                            // The date of the first item received in this pass, in the watch's
                            // "yyyy.MM.dd HH:mm:ss" form, is stored as the resume time. The next
                            // request sends it only while Const.J22_Data_Time is true.
                            val currentDate = j2203Data[0]?.get("date") as? String ?: "unknown"
                            System.out.println("数据保存时间=======心率:$currentDate")
                            MMkvHelper.put(Const.J22_XinLv, currentDate)                          //  保存时间戳
                        }

                        j2203Data.clear()
                        getJ2203XYangData(modeStart)
                    } else {                    //  未发送完成说明,还有数据，继续发送动态
                        getJ2203XLvData(modeContinue)
                    }
                }else{                          //  未达到最大限制数量时
                    if (isFinish) {
                        xlvDataCount = 0
                        isUploadingXLv = true
                        if (j2203Data.size > 0){
                            System.out.println("心率数据=======上传了2")
                            val currentDate = j2203Data[0]?.get("date") as? String ?: "unknown"
                            System.out.println("数据保存时间=======心率:$currentDate")
                            MMkvHelper.put(Const.J22_XinLv, currentDate)                          //  保存时间戳
                        }

                        j2203Data.clear()
                        getJ2203XYangData(modeStart)
                    }
                }
            }

            // 血氧
            "68" -> {
                xyangDataCount ++
                System.out.println("血氧数据=======${maps}")
                val mapList = maps["dicData"] as? List<Map<String, Any>> ?: emptyList()
                mapList.forEach { item ->
                    j2203Data.add(item)
                    val timeString = item?.get("date") as? String ?: "unknown"
                    val timeValue = RxTimeTool.string2Milliseconds(timeString, SimpleDateFormat("yyyy.MM.dd HH:mm:ss"))
                    // 解析血氧值
                    val sPO2 = item?.get("Blood_oxygen") as? String ?: 0
                    // 构建 JSONObject 对象
                    val jsonObject = JSONObject().apply {
                        put("type", 3)
                        put("oneValue", sPO2)
                        put("time", timeValue / 1000)
                    }
                    j2203DataJsonArray.put(jsonObject)
                    // 构建 JSONObject 对象
                    val basicsJsonObject = JSONObject().apply {
                        put("数据类型", "血氧数据")
                        put("type", 3)
                        put("oneValue", sPO2)
                        put("time", timeValue / 1000)
                    }
                    j2203BasicsDataJsonArray.put(basicsJsonObject)
                }

                if (xyangDataCount == 50) {               //  在最大限制数量时
                    xyangDataCount = 0
                    if (isFinish) {                     //  在完成标志时保存时间并获取下一项数据
                        isUploadingXYang = true
                        if (j2203Data.size > 0){
                            System.out.println("血氧数据=======上传了1")
                            val currentDate = j2203Data[0]?.get("date") as? String ?: "unknown"
                            System.out.println("数据保存时间=======血氧:$currentDate")
                            MMkvHelper.put(Const.J22_XueYang, currentDate)                          //  保存时间戳
                        }

                        j2203Data.clear()

                        getJ2203TiWenData(modeStart)
                    } else {                    //  未发送完成说明,还有数据，继续发送动态
                        getJ2203XYangData(modeContinue)
                    }
                }else{                          //  未达到最大限制数量时
                    if (isFinish) {
                        xyangDataCount = 0
                        isUploadingXYang = true
                        if (j2203Data.size > 0){
                            System.out.println("血氧数据=======上传了2")
                            val currentDate = j2203Data[0]?.get("date") as? String ?: "unknown"
                            System.out.println("数据保存时间=======血氧:$currentDate")
                            MMkvHelper.put(Const.J22_XueYang, currentDate)                          //  保存时间戳
                        }

                        j2203Data.clear()

                        getJ2203TiWenData(modeStart)
                    }
                }
            }

            // 体温
            "62", "59" -> {
                tiWenDataCount++
                Log.i("testxym", "tiWenDataCount:$tiWenDataCount："+ "finish：$isFinish")
                System.out.println("体温数据=======${maps}")
                val mapList = maps["dicData"] as? List<Map<String, Any>> ?: emptyList()
                mapList.forEach { item ->
                    j2203Data.add(item)
                    val timeString = item?.get("date") as? String ?: "unknown"
                    val timeValue = RxTimeTool.string2Milliseconds(timeString, SimpleDateFormat("yyyy.MM.dd HH:mm:ss"))
                    // 解析体温值
                    val temperature = if (J22BluetoothManager.instance.isQ2Device(deviceType)){    //  Q2设备
                        item?.get("temperature")  as? String ?: "0.0"
                    }else{  //  体温设备
                        item?.get("axillaryTemperature")  as? String ?: "0.0"
                    }
                    // Locale.US keeps the dot separator, and the one-decimal value is split into
                    // integer and tenth: "36.57" becomes "36.6", so oneValue is "36" and twoValue
                    // "6". A missing value gives "0" and "0".
                    val tTemperature = String.format(Locale.US, "%.1f",temperature.toDouble())
                    val result = tTemperature.split(".")
                    // 构建 JSONObject 对象
                    val jsonObject = JSONObject().apply {
                        put("type", 4)
                        put("oneValue", result[0])
                        put("twoValue", result[1])
                        put("time", timeValue / 1000)
                    }
                    j2203DataJsonArray.put(jsonObject)
                    Log.i("testxym","oneValue:$result[0]：twoValue：$result[1]")
                    // 构建 JSONObject 对象
                    val basicsJsonObject = JSONObject().apply {
                        put("数据类型", "体温数据")
                        put("type", 4)
                        put("oneValue", result[0])
                        put("twoValue", result[1])
                        put("time", timeValue / 1000)
                    }
                    j2203BasicsDataJsonArray.put(basicsJsonObject)
                }

                if (tiWenDataCount == 50) {               //  在最大限制数量时
                    tiWenDataCount = 0
                    if (isFinish) {                     //  在完成标志时保存时间并获取下一项数据
                        isUploadingTiWen = true
                        if (j2203Data.size > 0){
                            System.out.println("体温数据=======上传了1")
                            val currentDate = j2203Data[0]?.get("date") as? String ?: "unknown"
                            System.out.println("数据保存时间=======体温:$currentDate")
                            MMkvHelper.put(Const.J22_TiWen, currentDate)                          //  保存时间戳
                        }

                        j2203Data.clear()

                        getJ2203XueYaData(modeStart)
                    } else {                    //  未发送完成说明,还有数据，继续发送动态
                        getJ2203TiWenData(modeContinue)
                    }
                }else{                          //  未达到最大限制数量时
                    if (isFinish) {
                        tiWenDataCount = 0
                        isUploadingTiWen = true
                        if (j2203Data.size > 0){
                            System.out.println("体温数据=======上传了2")
                            val currentDate = j2203Data[0]?.get("date") as? String ?: "unknown"
                            System.out.println("数据保存时间=======体温:$currentDate")
                            MMkvHelper.put(Const.J22_TiWen, currentDate)                          //  保存时间戳
                        }

                        j2203Data.clear()

                        getJ2203XueYaData(modeStart)
                    }
                }
            }

            // 血压
            "42" -> {
                xueYaDataCount ++
                System.out.println("血压数据=======${maps}")
                val mapList = maps["dicData"] as? List<Map<String, Any>> ?: emptyList()
                mapList.forEach { item ->
                    j2203Data.add(item)
                    val timeString = item?.get("date") as? String ?: "unknown"
                    val timeValue = RxTimeTool.string2Milliseconds(timeString, SimpleDateFormat("yyyy.MM.dd HH:mm:ss"))
                    // 解析血压值
                    val sbp = item?.get("lowBP") as? String ?: "0"
                    val dbp = item?.get("highBP") as? String ?: "0"
                    // 构建 JSONObject 对象
                    val jsonObject = JSONObject().apply {
                        put("type", 2)
                        // oneValue carries highBP and twoValue lowBP, the same order as the X3
                        // path.
                        put("oneValue", dbp)
                        put("twoValue", sbp)
                        put("time", timeValue / 1000)
                    }
                    j2203DataJsonArray.put(jsonObject)
                    // 构建 JSONObject 对象
                    val basicsJsonObject = JSONObject().apply {
                        put("数据类型", "血压数据")
                        put("type", 2)
                        put("oneValue", dbp)
                        put("twoValue", sbp)
                        put("time", timeValue / 1000)
                    }
                    j2203BasicsDataJsonArray.put(basicsJsonObject)
                }

                if (xueYaDataCount == 50) {               //  在最大限制数量时
                    xueYaDataCount = 0
                    if (isFinish) {                     //  在完成标志时上传数据到服务器
                        isUploadingXueYa = true
                        if (j2203Data.size > 0){
                            System.out.println("血压数据=======上传了1")
                            val currentDate = j2203Data[0]?.get("date") as? String ?: "unknown"
                            System.out.println("数据保存时间=======血压:$currentDate")
                            MMkvHelper.put(Const.J22_XueYa, currentDate)                          //  保存时间戳
                        }

                        // At the blood pressure finish, all four types collected so far are
                        // uploaded: the indexed arrays to saveBluetoothDataRequest and the
                        // labelled copies to watchDataUpload. Both arrays are then replaced.
                        if (j2203DataJsonArray.length() > 0){
                            // 上传索引数据
                            Log.i("testxym","j2203DataJsonArray:${j2203DataJsonArray.length()}")
                            mViewModel.saveBluetoothDataRequest(j2203DataJsonArray)
                        }

                        if (j2203BasicsDataJsonArray.length() > 0){
                            // 构建 JSONObject 对象
                            val basicsJsonObject = JSONObject().apply {
                                put("数据类型", "J2203蓝牙手表基础数据")
                                put("basicsDataJsonArrayList", j2203BasicsDataJsonArray)
                            }
                            Log.i("testxym", "basicsJsonArray:${basicsJsonObject.length()}")
                            // 上传原生数据
                            mViewModel.watchDataUpload(basicsJsonObject)
                        }

                        j2203Data.clear()
                        j2203DataJsonArray = JSONArray()
                        j2203BasicsDataJsonArray = JSONArray()

                        getJ2203StepData(modeStart)
                    } else {                    //  未发送完成说明,还有数据，继续发送动态
                        getJ2203XueYaData(modeContinue)
                    }
                }else{                          //  未达到最大限制数量时
                    if (isFinish) {
                        xueYaDataCount = 0
                        isUploadingXueYa = true
                        if (j2203Data.size > 0){
                            System.out.println("血压数据=======上传了2")
                            val currentDate = j2203Data[0]?.get("date") as? String ?: "unknown"
                            System.out.println("数据保存时间=======血压:$currentDate")
                            MMkvHelper.put(Const.J22_XueYa, currentDate)                          //  保存时间戳
                        }

                        Log.i("testxym", "basicsJsonArray 2:${j2203DataJsonArray.length()}")
                        if (j2203DataJsonArray.length() > 0){
                            // 上传索引数据
                            mViewModel.saveBluetoothDataRequest(j2203DataJsonArray)
                        }

                        if (j2203BasicsDataJsonArray.length() > 0){
                            // 构建 JSONObject 对象
                            val basicsJsonObject = JSONObject().apply {
                                put("数据类型", "J2203蓝牙手表基础数据")
                                put("basicsDataJsonArrayList", j2203BasicsDataJsonArray)
                            }
                            Log.i("testxym", "basicsJsonArray 2:${basicsJsonObject.length()}")
                            // 上传原生数据
                            mViewModel.watchDataUpload(basicsJsonObject)
                        }

                        j2203Data.clear()
                        j2203DataJsonArray = JSONArray()
                        j2203BasicsDataJsonArray = JSONArray()

                        getJ2203StepData(modeStart)
                    }
                }
            }

            // 步数数据
            "25" -> {
                stepDataCount ++
                System.out.println("步数数据=======${maps}")
                val dicDataList = maps["dicData"] as? List<Map<String, Any>> ?: emptyList()
                dicDataList.forEach { item ->
                    val timeString = item?.get("date") as? String ?: "unknown"
                    val timeValue = RxTimeTool.string2Milliseconds(timeString, SimpleDateFormat("yyyy.MM.dd HH:mm:ss"))
                    val step = item?.get("detailMinterStep") as? String ?: "0"
                    val distance = item?.get("distance") as? String ?: "0"
                    val calories = item?.get("calories") as? String ?: "0"

                    // Only records from today's midnight on are kept, and each covers the 15
                    // minutes ending at its time. Calories are rounded to an int, and a
                    // non-numeric value becomes 0; "12.6" gives 13.
                    val currentTime = RxTimeTool.string2Milliseconds("${RxTimeTool.milliseconds2String(System.currentTimeMillis(),SimpleDateFormat("yyyy-MM-dd"))} 00:00:00")
                    val timeAfterFifteenMinutes: Long = timeValue - (15 * 60 * 1000); // 毫秒数

                    // 判断是否小于当天零点
                    if (timeValue < currentTime) {
                        return@forEach
                    }

                    // 构建 JSONObject 对象
                    JSONObject().apply {
                        put("startTime", timeAfterFifteenMinutes / 1000)
                        put("endTime", timeValue / 1000)
                        put("step", step)
                        put("calories", calories.toDoubleOrNull()?.let { round(it).toInt() } ?: 0)
                        put("distance", distance)
                    }.let {
                        j2203StepDataJsonArray.put(it)
                    }
                    // 构建 JSONObject 对象
                    JSONObject().apply {
                        put("startTime", timeAfterFifteenMinutes / 1000)
                        put("endTime", timeValue / 1000)
                        put("step", step)
                        put("calories", calories.toDoubleOrNull()?.let { round(it).toInt() } ?: 0)
                        put("distance", distance)
                    }.let {
                        j2203StepBasicsDataJsonArray.put(it)
                    }
                }

                if (stepDataCount == 50) {               //  在最大限制数量时
                    stepDataCount = 0

                    if (isFinish) {                     //  在完成标志时上传数据到服务器
                        // isUploadingStep turns true only when step records exist. The resume time
                        // is the first record's start, 15 minutes before its reported time.
                        if (j2203StepDataJsonArray.length() > 0){
                            // 修改上传其他数据的标志
                            isUploadingStep = true
                            System.out.println("步数数据=======上传了1")
                            mViewModel.uploadStep(j2203StepDataJsonArray)
                            val simpleDateFormat = SimpleDateFormat("yyyy.MM.dd HH:mm:ss")
                            val saveTime = RxTimeTool.milliseconds2String(j2203StepDataJsonArray.optJSONObject(0).optLong("startTime") * 1000, simpleDateFormat)
                            MMkvHelper.put(Const.J22_Step, saveTime)           //  存储当前日期保存的数据日期
                        }
                        if (j2203StepBasicsDataJsonArray.length() > 0){
                            // 构建 JSONObject 对象
                            val basicsJsonObject = JSONObject().apply {
                                put("数据类型", "J2203蓝牙手表步数数据")
                                put("basicsDataJsonArrayList", j2203StepBasicsDataJsonArray)
                            }
                            Log.i("testxym", "basicsJsonArray 3:${basicsJsonObject.length()}")
                            // 上传原生数据
                            mViewModel.watchDataUpload(basicsJsonObject)
                        }

                        j2203StepDataJsonArray = JSONArray()
                        j2203StepBasicsDataJsonArray = JSONArray()

                        getJ2203SleepData(modeStart)
                    } else {                    //  未发送完成说明,还有数据，继续发送动态
                        getJ2203StepData(modeContinue)
                    }
                }else{                          //  未达到最大限制数量时
                    if (isFinish) {
                        stepDataCount = 0

                        if (j2203StepDataJsonArray.length() > 0){
                            // 修改上传其他数据的标志
                            isUploadingStep = true
                            System.out.println("步数数据=======上传了2")
                            mViewModel.uploadStep(j2203StepDataJsonArray)
                            val simpleDateFormat = SimpleDateFormat("yyyy.MM.dd HH:mm:ss")
                            val saveTime = RxTimeTool.milliseconds2String(j2203StepDataJsonArray.optJSONObject(0).optLong("startTime") * 1000, simpleDateFormat)
                            MMkvHelper.put(Const.J22_Step, saveTime)           //  存储当前日期保存的数据日期
                        }
                        if (j2203StepBasicsDataJsonArray.length() > 0){
                            // 构建 JSONObject 对象
                            val basicsJsonObject = JSONObject().apply {
                                put("数据类型", "J2203蓝牙手表步数数据")
                                put("basicsDataJsonArrayList", j2203StepBasicsDataJsonArray)
                            }
                            Log.i("testxym", "basicsJsonArray 4:${basicsJsonObject.length()}")
                            // 上传原生数据
                            mViewModel.watchDataUpload(basicsJsonObject)
                        }

                        j2203StepDataJsonArray = JSONArray()
                        j2203StepBasicsDataJsonArray = JSONArray()

                        getJ2203SleepData(modeStart)
                    }
                }
            }

            // 睡眠数据
            "26" -> {
                sleepDataCount ++
                System.out.println("睡眠数据=======${maps}")
                val dicDataList = maps["dicData"] as? List<Map<String, Any>> ?: emptyList()
                // Only the first dicData entry of each sleep packet is kept.
                if (dicDataList.isNotEmpty()){
                    sleepMapList.add(dicDataList[0])
                }

                if (sleepDataCount == 50) {               //  在最大限制数量时
                    sleepDataCount = 0

                    // 接收睡眠是否完成数据包
                    if (isFinish) {                     //  在完成标志时上传数据到服务器
                        // On finish, a marker dated the current sleep day at 11:59:59 is added. It
                        // lies outside every window isTimeWithin accepts, which makes
                        // disposeJ2203SleepData store the last real night. Const.J22_Data_Time
                        // becomes true, which enables resume times for later requests.
                        if (sleepMapList.size > 0) {
                            // 创建包含时间的 map
                            val dateMap = mapOf(
                                "date" to "${
                                    adjustDateByTimeRange(
                                        RxTimeTool.getCurTimeString(
                                            SimpleDateFormat(
                                                "yyyy-MM-dd HH:mm:ss"
                                            )
                                        )
                                    )
                                } 11:59:59",
                                "arraySleepQuality" to ""
                            )
                            // 将数据添加到列表中
                            sleepMapList.add(0, dateMap)
                            disposeJ2203SleepData()
                        }

                        Const.J22_Data_Time = true
                    } else {                    //  未发送完成说明,还有数据，继续发送动态
                        getJ2203SleepData(modeContinue)
                    }
                }else{                          //  未达到最大限制数量时
                    if (isFinish) {
                        sleepDataCount = 0

                        if (sleepMapList.size > 0) {
                            // 创建包含时间的 map
                            val dateMap = mapOf(
                                "date" to "${
                                    adjustDateByTimeRange(
                                        RxTimeTool.getCurTimeString(
                                            SimpleDateFormat(
                                                "yyyy-MM-dd HH:mm:ss"
                                            )
                                        )
                                    )
                                } 11:59:59",
                                "arraySleepQuality" to ""
                            )
                            // 将数据添加到列表中
                            sleepMapList.add(0, dateMap)
                            disposeJ2203SleepData()
                        }

                        Const.J22_Data_Time = true

                        // Only the finish that comes before the 50th packet asks for the battery;
                        // a finish exactly on the 50th packet does not.
                        J22BluetoothManager.instance.getDeviceBattery()
                    }
                }
            }

            "9" -> {
                // The map is serialised with Gson and read back to get dicData.batteryLevel as an
                // int.
                val data_json = Gson().toJson(maps)
                val dicData = JSONObject(data_json).getJSONObject("dicData")
                val batteryValue = dicData.getInt("batteryLevel")
                Log.i("dynamic dataCallback","batteryLevel:${batteryValue}")
                // The header is updated only when it already shows bound. The throttled upload may
                // start the next pass.
                if (isBindDevice()) {
                    val deviceInfoBean = DeviceInfoBean(true, YCBBlueConnectHelper.BLEConnectState.Connected, "$batteryValue" + "%")
                    setDeviceInfo(deviceInfoBean)
                }
                uploadWhatchData()
                if (isUploading) mViewModel.settingLive.value?.let {
                    MyWorkManger.setMyWork(MyApp.getInstance()!!,
                        it.data.user.bluetooth)
                }
            }

        }

    }


    override fun dataCallback(value: ByteArray) {
        super.dataCallback(value)
    }


    private fun isInNightRange(timeStr: String): Boolean {
        // Night window: 20:00 of the day (the previous day for times before noon) to 12:00 the
        // next day, inclusive. At D 23:00 the window is D 20:00-D+1 12:00, and at D 03:00 it is
        // D-1 20:00-D 12:00. D 15:00 falls outside.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val inputDate = sdf.parse(timeStr) ?: return false

        // 创建一个Calendar实例，并设置为输入时间
        val calendar = Calendar.getInstance()
        calendar.time = inputDate

        // 如果输入的时间是中午12点之前，将日期调整到前一天
        if (calendar.get(Calendar.HOUR_OF_DAY) < 12) {
            calendar.add(Calendar.DAY_OF_MONTH, -1)
        }

        // 设置开始时间为晚上8:00:00
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val startOfRangeStr = dateFormat.format(calendar.time) + " 20:00:00"
        val startOfRangeDate = sdf.parse(startOfRangeStr) ?: return false

        // 设置结束时间为次日中午12:00:00
        val endOfRangeCalendar = Calendar.getInstance()
        endOfRangeCalendar.time = startOfRangeDate
        endOfRangeCalendar.add(Calendar.DAY_OF_MONTH, 1) // 次日
        val endOfRangeDate = sdf.parse(
            dateFormat.format(endOfRangeCalendar.time) + " 12:00:00"
        ) ?: return false

        // 检查输入时间是否在范围内
        return !(inputDate.before(startOfRangeDate) || inputDate.after(
            endOfRangeDate
        ))
    }


    /**
     * 判断第二个时间是否在样本日期前一天20:00到样本日期11:00之间，即是否属于同一睡眠天
     */
    private fun isTimeWithin(styleTime: String, timeStr: String): Boolean {
        // The window is inclusive: the day before styleTime at 20:00 up to styleTime at 11:00. A
        // malformed time gives false.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        try {
            val startTime = inputFormat.parse("${timeFormatAdd(styleTime)} 20:00:00")
            val endTime = inputFormat.parse("$styleTime 11:00:00")
            val testTime = inputFormat.parse(timeStr)!!
            return !(testTime.before(startTime) || testTime.after(endTime))
        } catch (e: ParseException) {
            e.printStackTrace()
            return false
        }
    }


    /**
     * isformat为true时按"yyyyMMdd"格式增加一天，否则按"yyyy-MM-dd"格式减少一天，返回调整后的时间
     */
    private fun timeFormatAdd(time: String, isformat: Boolean = false): String {
        // disposeJ2203SleepData uses the "yyyyMMdd", plus-one-day form to move minutes past
        // midnight to the next date.
        val sdf = if (!isformat) {
            SimpleDateFormat("yyyy-MM-dd")
        } else {
            SimpleDateFormat("yyyyMMdd")
        }
        val inputDate = sdf.parse(time)

        val calendar = Calendar.getInstance()
        calendar.time = inputDate
        if (isformat) {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        } else {
            calendar.add(Calendar.DAY_OF_MONTH, -1)
        }
        return sdf.format(calendar.time)
    }


    /**
     * 通过指定的时间增加一天，返回增加后的时间
     */
    private fun timeFormatAdd1(time: String): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val inputDate = sdf.parse(time)

        val calendar = Calendar.getInstance()
        calendar.time = inputDate
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        return sdf.format(calendar.time)
    }


    /**
     * 2024-10-13 09:56:46
     * 对于00:00到10:00之间的时间，应该算前一天
     */
    private fun getDisplayDateOrOriginal(input: String): String {
        // 定义输入和输出的日期时间格式
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // The test uses strict after/before, so exactly 00:00:00 and 10:00:00 keep their own date.
        val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        // 尝试解析输入字符串为 Date 对象
        val inputDate = inputFormat.parse(input) ?: return ""

        // 创建 Calendar 对象
        val calendar = Calendar.getInstance()
        calendar.time = inputDate

        // 创建两个 Calendar 对象用于比较
        val nightStartCalendar = calendar.clone() as Calendar
        nightStartCalendar.set(
            Calendar.HOUR_OF_DAY,
            0
        ) // 设置为 00:00
        nightStartCalendar.set(Calendar.MINUTE, 0)
        nightStartCalendar.set(Calendar.SECOND, 0)
        nightStartCalendar.set(Calendar.MILLISECOND, 0)

        val morningEndCalendar = calendar.clone() as Calendar
        morningEndCalendar.set(Calendar.HOUR_OF_DAY, 10) // 设置为 10:00
        morningEndCalendar.set(Calendar.MINUTE, 0)
        morningEndCalendar.set(Calendar.SECOND, 0)
        morningEndCalendar.set(Calendar.MILLISECOND, 0)

        // 检查输入时间是否在 00:00 到 10:00 之间
        return if (inputDate.after(nightStartCalendar.time) && inputDate.before(morningEndCalendar.time)) {
            // 如果在 00:00 到 10:00 之间，转换到前一天的日期
            calendar.add(Calendar.DAY_OF_MONTH, -1)
            outputFormat.format(calendar.time)
        } else {
            // 否则返回原日期
            outputFormat.format(calendar.time)
        }
    }


    /**
     * 解析“2024-10-13 09:56:46”格式的时间字符串，返回"yyyy-MM-dd"格式的日期。
     * 如果时间在晚上8点到当天结束之间，将其调整到下一天。
     * 如果解析失败，返回空字符串。
     */
    private fun adjustDateByTimeRange(timeStr: String): String {
        // Acts as the sleep-day key: 22:30 on day D gives D+1 and 03:00 on D gives D, so a night
        // that spans midnight gets the morning's date. A parse failure gives "".
        return try {
            val inputDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(timeStr) ?: return ""

            val calendar = Calendar.getInstance()
            calendar.time = inputDate

            val startCalendar = calendar.clone() as Calendar
            startCalendar.set(Calendar.HOUR_OF_DAY, 20) // 晚上8点
            startCalendar.set(Calendar.MINUTE, 0)
            startCalendar.set(Calendar.SECOND, 0)
            startCalendar.set(Calendar.MILLISECOND, 0)

            val endCalendar = calendar.clone() as Calendar
            endCalendar.set(Calendar.HOUR_OF_DAY, 23) // 晚上11点
            endCalendar.set(Calendar.MINUTE, 59)
            endCalendar.set(Calendar.SECOND, 59)
            endCalendar.set(Calendar.MILLISECOND, 999)

            return if (inputDate >= startCalendar.time && inputDate <= endCalendar.time) {
                calendar.add(Calendar.DATE, 1) // 添加一天
                // 返回次日日期
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.time)
            } else {
                // 返回原日期
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(inputDate)
            }
        } catch (e: Exception) {
            // 解析错误或其他异常处理
            ""
        }
    }


    /**
     * 设备睡眠状态转换为上传状态：0、1 -> 2，2 -> 1，3 -> 4，其他 -> 3
     */
    private fun sleepStatusTransition(sleepStatus: Int): Int {
        return when (sleepStatus) {
            0x0000, 0x0001 -> 2
            0x0002 -> 1
            0x0003 -> 4
            else -> 3
        }
    }


    /**
     * 返回指定时间从日起始到当前时间过去了多少分钟。
     * @param timeStr 必须是"yyyy-MM-dd HH:mm:ss"格式的时间字符串。
     * @return 表示从日起始到指定时间经过的分钟数的整数。
     */
    private fun getMinutesSinceStartOfDay(timeStr: String): Int {
        // Seconds are dropped, so 07:45:30 gives 465.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val inputDate = sdf.parse(timeStr) ?: return 0 // 解析失败，返回0

        val calendar = Calendar.getInstance()
        calendar.time = inputDate

        // 直接获取小时和分钟，并计算自日起始经过的总分钟数
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
    }


    /**
     * 将 "yyyy-MM-dd HH:mm:ss" 格式的时间字符串转换为 "yyyyMMdd" 格式的字符串。
     * @param input 表示日期和时间的字符串。
     * @return 格式化的日期字符串（无时间部分）。
     */
    private fun formatToCompactDate(input: String): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val outputFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())

        val date = inputFormat.parse(input) ?: return "" // 解析失败，返回空字符串

        return outputFormat.format(date)
    }


    /**
     * 处理J2203睡眠数据
     */
    private fun disposeJ2203SleepData() {

        // Phase one groups raw records into nights, and phase two turns each night's per-minute
        // status strings into change records.
        val dataJsonArray = JSONArray()

        // 首先过滤出符合条件的日期
        val filteredDates = sleepMapList
            .filter { record ->
                val date = record["date"] as? String ?: return@filter false
                // Only records whose date lies in a night window survive. Reversing before the
                // stable sort puts later-received records first among equal timestamps.
                isInNightRange(date)
            }

        // 然后反转列表
        val reversedDates = filteredDates.reversed()

        // 定义日期格式
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        // 最后对反转后的日期列表进行排序
        val sortedDates = reversedDates.sortedBy { dateFormat.parse(it["date"] as? String ?: "unknown") }

        var styleTime = ""
        // Each record builds a night for the current styleTime from every record in that window.
        // The night is stored only when a record outside the window appears, which then starts the
        // next styleTime; the marker from dataCallback supplies that final record. Every record,
        // marker included, also goes into the raw upload.
        sortedDates.forEach { item ->
            val date = item["date"] as? String ?: "unknown"
            if (TextUtils.isEmpty(styleTime)) {
                styleTime = adjustDateByTimeRange(date)
            }
            val styleDate = J2203SleepDataBean()
            styleDate.date = styleTime
            sortedDates.forEach {
                val sleepQuality = it["arraySleepQuality"] as? String ?: "unknown"
                val sleepDate = it["date"] as? String ?: "unknown"
                // 判断样本日期和比较日期是否是同一睡眠天
                if (isTimeWithin(styleTime, sleepDate)) {
                    val sleepList = J2203SleepDataBean.SleepList(sleepDate, sleepQuality)

                    styleDate.sleepList.add(sleepList)
                }
            }
            // 判断样本日期和比较日期是否是同一睡眠天
            if (!isTimeWithin(styleTime, date)) {
                // 不是同一睡眠天
                sleepDataList.add(styleDate)
                styleTime = adjustDateByTimeRange(date)
            }
            dataJsonArray.put(item)
        }
        val gson = Gson()
        println("睡眠数据=======整理" + gson.toJson(sleepDataList))

        if (sleepDataList.size > 0) {
            val jsonArray = JSONArray()
            // 至此 sleepDataList 数据已经整理，可以直接使用，但是中间可能异常数据，接着处理
            for ((index, dataBean) in sleepDataList.withIndex()) {
                val sleepJSONArray = JSONArray()
                var minutes = 0
                var initMinutes = 0
                var lastTime = ""
                var addMinutes = false // 表示情况1标志位
                if (dataBean.sleepList.size > 0) {
                    for ((indexInSleep, datum) in dataBean.sleepList.withIndex()) {
                        // Each segment holds a "yyyy-MM-dd HH:mm:ss" start and one
                        // whitespace-separated status per minute. The first segment of the last
                        // night becomes the stored resume time.
                        val s = datum.yyyyMMdd
                        val currentMinutes = getMinutesSinceStartOfDay(s)
                        if (index == sleepDataList.size - 1 && indexInSleep == 0) {
                            MMkvHelper.put(Const.J22_Sleep, s)
                            isUploadingSleep = true
                        }
                        val arraySleepQualityArray =
                            datum.statusList.trim().split("\\s+".toRegex())
                        // 使用 map 和 toInt 处理转换
                        val intArray: List<Int> =
                            arraySleepQualityArray.map { it.toInt() }
                        if (minutes == 0) {
                            minutes = intArray.size
                            lastTime = this.formatToCompactDate(s)
                            initMinutes = currentMinutes
                        }
                        // Segments are expected to be contiguous: each starts at the previous
                        // start plus the previous length, wrapping past midnight. A gap inserts
                        // status 3 at the previous end. A segment at 23:50 with 20 values followed
                        // by one at 00:10 is contiguous; a following segment at 00:30 would add
                        // status 3 at minute 10 of the later date.
                        if (indexInSleep != 0) {
                            if (((currentMinutes - initMinutes != minutes) && (initMinutes < currentMinutes))
                                || (initMinutes > currentMinutes && (currentMinutes + 24 * 60) - initMinutes != minutes)
                            ) {
                                var minute = initMinutes + minutes
                                val transitionData = JSONObject()
                                if (minute > 24 * 60) {
                                    lastTime = this.formatToCompactDate(s)
                                }
                                transitionData.put(
                                    "yyyyMMdd",
                                    lastTime
                                )
                                if (minute > 24 * 60) {
                                    minute = minute - 24 * 60
                                }
                                transitionData.put("minute", minute)
                                transitionData.put("status", 3)
                                sleepJSONArray.put(transitionData)
                                addMinutes = true // 发生情况1
                            }
                            minutes = intArray.size
                            lastTime = this.formatToCompactDate(s)
                            initMinutes = currentMinutes
                        }
                        // 前一个值
                        var previousValue: Int? = -1
                        // Only changes are written, and the previous value resets with each
                        // segment. A first minute mapping to 3 right after a gap record is
                        // skipped, and minutes past 1440 move to the next date. "0 0 2 3" from
                        // 22:00 gives status 2 at 1320, 1 at 1322 and 4 at 1323.
                        for ((sleepIndex, stauts) in intArray.withIndex()) {
                            // 调用转换方法
                            val transitionValue = sleepStatusTransition(stauts)
                            // 情况2：检查当前值是否与前一个值不同,相同则跳过，以避免相同
                            if (previousValue != transitionValue) {
                                // 情况1检查：如果发生了情况1且状态为3，则不添加情况2的记录
                                if (addMinutes && sleepIndex == 0 && transitionValue == 3) {
                                } else {
                                    val status = JSONObject()
                                    var minute = sleepIndex + currentMinutes
                                    status.put(
                                        "yyyyMMdd",
                                        if (minute <= 24 * 60) {
                                            this.formatToCompactDate(
                                                s
                                            )
                                        } else {
                                            this.timeFormatAdd(
                                                this.formatToCompactDate(
                                                    s
                                                ),
                                                true,
                                            )
                                        },
                                    )
                                    if (minute > 24 * 60) {
                                        minute = minute - 24 * 60
                                    }
                                    status.put("minute", minute)
                                    status.put("status", transitionValue)
                                    sleepJSONArray.put(status)
                                }
                                addMinutes = false
                            }
                            // 当当前循环和最后一次循环同时满足时添加情况3的记录
                            if ((indexInSleep == dataBean.sleepList.size - 1) && (sleepIndex == intArray.size - 1)) {
                                // The night's last minute adds a closing status 3 one minute
                                // later; in the 22:00 example that is minute 1324.
                                val status = JSONObject()
                                var minute = sleepIndex + currentMinutes + 1
                                status.put(
                                    "yyyyMMdd",
                                    if (sleepIndex + currentMinutes <= 24 * 60) {
                                        this.formatToCompactDate(
                                            s
                                        )
                                    } else {
                                        this.timeFormatAdd(
                                            this.formatToCompactDate(
                                                s
                                            ),
                                            true,
                                        )
                                    },
                                )
                                if (sleepIndex + currentMinutes > 24 * 60) {
                                    minute = minute - 24 * 60
                                }
                                status.put("minute", minute)
                                status.put("status", 3)
                                sleepJSONArray.put(status)
                            }
                            previousValue = transitionValue
                        }
                    }
                }
                // Nights with only one record are dropped.
                if (sleepJSONArray.length() > 1) {
                    val sleepRecord = JSONObject()
                    sleepRecord.put("date", dataBean.date)
                    sleepRecord.put("sleepList", sleepJSONArray)
                    jsonArray.put(sleepRecord)
                }
            }
            println("睡眠数据=======整理JSON（没处理特殊数据）===" + jsonArray)
            if (jsonArray.length() > 0) {
                // 已经整理好的数据，需要准备上传了
                val gsonJson = Gson()
                // The grouped JSON passes through List<J2203SleepDataBean> with Gson before
                // upload, so only the fields that type maps are sent.
                val sleepType = object : TypeToken<List<J2203SleepDataBean>>() {}.type
                val data: List<J2203SleepDataBean> = gsonJson.fromJson(
                    jsonArray.toString(),
                    sleepType,
                )
                val dataJson = gson.toJson(data)
                val originalJsonArray = JSONArray(dataJson)
                println("睡眠数据=======整理上传JSON===$originalJsonArray")
                mViewModel.saveBluetoothSleepDataRequest(originalJsonArray)
            }
            // The raw records are uploaded only when at least one night was grouped.
            if (dataJsonArray.length() > 0) {
                // 上传存储原始数据
                val dataJsonArrayList = JSONObject()
                dataJsonArrayList.put(
                    "数据类型",
                    "J2203蓝牙手表睡眠数据",
                )
                dataJsonArrayList.put(
                    "dataJsonArrayList",
                    dataJsonArray,
                )
                mViewModel.watchDataUpload(dataJsonArrayList)
            }
        }
        // 数据完成后，清除历史数据
        sleepMapList.clear()
        // State is cleared even when nothing was grouped, so the next pass starts empty.
        sleepDataList.clear()
        j2203SleepDataJsonArray = JSONArray()
        j2203SleepBasicsDataJsonArray = JSONArray()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteDevice(event: DeleteEvent) {
        // A device deletion re-runs refresh().
        refresh()
    }


    private fun checkLocationPermission() {
        // 检查GPS是否开启
        if (!isGpsOpen(requireActivity())) {
            // With GPS off, gpsDialog is shown, and its confirm requests location permission. With
            // GPS on, the flow goes straight to startLocation.
            if (!gpsDialog.isShowing) {
                gpsDialog.showDialog()
            }
        } else {
            startLocation()
        }
    }


    fun startLocation() {
        // The location result triggers the weather request, whose observer syncs the weather to
        // the J2203 watch.
        AmapInit.startLocation(MyApp.instance!!) {
            val lat = it.latitude.toString()
            val lng = it.longitude.toString()
            Log.i("formattedTime", "lat:" + lat + "--lng:" + lng)

            mViewModel.getWeather(lat, lng)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshInfo(event: BluetoothEvent) {
        // A BluetoothEvent refetches the summary.
        mViewModel.getAllInfo(showIdInfo, false)
    }


    private fun isBind() = true



    data class SleepData(val timeDate: String, val time: Long, val mode: Int)
}
