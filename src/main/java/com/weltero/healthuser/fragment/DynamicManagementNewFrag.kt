package com.weltero.healthuser.fragment

import android.Manifest
import android.content.Intent
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.location.AMapLocation
import com.tamsiree.rxkit.RxTimeTool
import com.tbruyelle.rxpermissions2.RxPermissions
import com.weltero.base.dialog.DialogTip
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.base.utils.DeviceBluetoothManager
import com.weltero.base.utils.RequestPermissionNeedUtils
import com.weltero.base.utils.UserInfoDefin
import com.weltero.base.weight.GpsToastDialog
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.common.TimeUtils
import com.weltero.common.UmengEventId
import com.weltero.common.aMapUtils.AmapInit
import com.weltero.common.app.MyApp
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.HuaWeiBluetoothManager
import com.weltero.common.bracelet.J22BluetoothManager
import com.weltero.common.bracelet.U66BluetoothManager
import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.common.bracelet.ble.BleManager
import com.weltero.common.bracelet.checkLocationPermission as hasLocationPermission
import com.weltero.common.bracelet.isGpsOpen
import com.weltero.common.event.BluetoothEvent
import com.weltero.common.event.DeleteEvent
import com.weltero.common.event.FamilyEvent
import com.weltero.common.event.Health24HourStatusEvent
import com.weltero.common.event.MyInfoEvent
import com.weltero.common.event.WatchDataUploadCompletedEvent
import com.weltero.common.event.WorkManagerEvent
import com.weltero.common.marqueen.MarqueeFactory
import com.weltero.common.marqueen.SimpleMF
import com.weltero.common.onEventObject
import com.weltero.common.setImageUser
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.common.weight.CenterImageSpan
import com.weltero.health.vm.ReportVm
import com.weltero.health.weight.RenewDialog
import com.weltero.healthuser.R
import com.weltero.healthuser.act.LoginAct
import com.weltero.healthuser.act.MainNewActivity
import com.weltero.healthuser.adapter.FamilyAdapter
import com.weltero.healthuser.adapter.HealthMonitoringAdapter
import com.weltero.healthuser.databinding.FragDynamicManagementBinding
import com.weltero.healthuser.model.DeviceInfoBean
import com.weltero.healthuser.vm.DynamicManagementVm
import com.weltero.healthuser.weight.AgainSignDialog
import com.weltero.network.MyRetrofit
import com.weltero.network.model.DeviceFuncListBean
import com.weltero.network.model.FamilyBean
import com.weltero.network.model.HealthMonitoringListBean
import com.weltero.network.model.MessageBean
import com.weltero.network.model.ReportBean
import com.weltero.network.utils.LogUtils
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * mViewModel, bundle, mainScope, refresh, statusBar and TAG are not declared in this class and
 * come from BaseVmFrag or imports. bundle is a single reused object, so every navigation clears it
 * before filling it; skipping the clear would carry extras from the previous screen into the next
 * one.
 */
class DynamicManagementNewFrag : BaseVmFrag<DynamicManagementVm>() {
    /**
     * Inflated on first access; setLayout returns its root, so every later binding read works on
     * the same view tree.
     */
    val binding by lazy { FragDynamicManagementBinding.inflate(layoutInflater) }
    /**
     * Holds the last ReportBean that infoLive accepted after its stale-user check.
     */
    private var reportBean: ReportBean? = null

    private val mFamilyAdapter by lazy { FamilyAdapter() }

    /**
     * Shown from the allData observer whenever the returned user has no name or no age; confirming
     * routes to the basic-info edit screen.
     */
    private val dialogInfoUn by lazy {
        DialogTip(requireContext(), "请完善基本信息") {
            RouteManager.goAct("/mine/com/weltero/health/act/BaseInfoChangeAct", null)
        }
    }

    /**
     * Confirming opens the system location-source settings with request code 10.
     * requestGPSPermission shows it only while the fragment is visible and the dialog is not
     * already up.
     */
    private val reqGpsPermissionDialog by lazy {
        DialogTip(requireContext(), "请打开GPS权限") {
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            startActivityForResult(intent, 10)
        }
    }

    /**
     * Shown when a demo account tries ranking or comparison, and when a U32 watch is disconnected
     * but not of the bluetooth kind; a MyInfoEvent dismisses it.
     */
    private val dialogBind by lazy {
        DialogTip(requireContext(), "需绑定健康手表，才能查看", "去绑定") {
            RouteManager.goAct("/mine/com/weltero/health/act/BindUserInfoConfirmAct", null)
        }
    }

    /**
     * Shown by refreshMineInfo when the stored e-signature predates a fixed cutoff; the first
     * callback opens the bind confirmation and the second callback is empty.
     */
    private val signDialog by lazy {
        AgainSignDialog(requireContext(), {
            RouteManager.goAct("/mine/com/weltero/health/act/BindUserInfoConfirmAct", null)
        }, {

        })
    }

    /**
     * Tile list shown while collapsed: the first nine tiles when the server list is longer than
     * nine, otherwise the whole list. The allData observer clears it before each device-function
     * request, because the deviceFuncListLive observer appends to it and would otherwise duplicate
     * tiles.
     */
    private var healthMonitoringList: MutableList<HealthMonitoringListBean> = ArrayList()

    /**
     * Full tile list, filled only when there are more than nine tiles; the shrink button shows it
     * when isShrinkage is true.
     */
    private var healthMonitoringListExceed: MutableList<HealthMonitoringListBean> = ArrayList()

    /**
     * 健康监测
     */
    private val mHealthAdapter by lazy { HealthMonitoringAdapter(requireContext()) }

    /**
     * Set from allData (demonstrate == 1) and mirrored to MainNewActivity. In demo mode the step
     * tile, comparison and ranking are blocked or redirected to the bind dialog, and report
     * screens receive the flag.
     */
    private var isDemonstrate = false

    /**
     * Handle of the polling coroutine; null means no poll is running, and startTimer only launches
     * when it is null so repeated calls cannot stack pollers.
     */
    private var job: Job? = null
    /**
     * Handle of the one-shot delay that aligns work to the ten-minute boundary; see getNowTime.
     */
    private var tenJob: Job? = null

    /**
     * 是否在查看其他成员 id为空查看自己
     */
    var showIdInfo = ""
    /**
     * Family member's sex as text, taken from the selected FamilyBean and passed to HealthMainAct
     * only while a family member is shown.
     */
    private var sex = ""

    /**
     * Starts at -1 so the warning banner stays hidden until a system message with notifyStatus 0
     * arrives; updateWarningStatus reuses the stored value after family switches.
     */
    private var notifyStatus: Int? = -1

    /**
     * Cleared by refreshTime and restored 15 seconds later.
     */
    private var isRefresh = true

    /**
     * Read once when the fragment is created. The allData observer replaces it when the server
     * returns a non-empty type; an empty type only removes the stored key and leaves this field
     * unchanged.
     */
    private var deviceType: String = MMkvHelper.getString("device_Type")

    /**
     * Filled by the location-switch observer; when it is null or empty, requestLocationPermissions
     * opens the watch-location page without checking WATCH_LOCATION_AUTH.
     */
    private var actTime: String? = ""

    /**
     * One-shot latch so the allData observer runs overdueLogic once per cycle; initView, onResume
     * and pull-to-refresh reset it to false so the next self response checks expiry again.
     */
    private var isShowExpire = false

    override fun setLayout(): View {
        return binding.root
    }

    /**
     * Stores the current local time as "yyyy-MM-dd HH:mm:ss" in Const.initStartTime, then collects
     * bluetooth events for as long as the fragment stays started.
     */
    override fun initData() {
        super.initData()
        val time = LocalDateTime.now()

        // 定义时间格式
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

        // 格式化时间
        val formattedTime = time.format(formatter)

        Const.initStartTime = formattedTime.toString()
        Log.i("formattedTime", "连接初始化的时间：" + Const.initStartTime)
        //收集连接状态
        lifecycleScope.launchWhenStarted {
            DeviceBluetoothManager.events.collect {
                // Only the signed-in user's header reflects the phone's own connection, and only
                // once a watch type is known; -1 means none has been loaded.
                if (showIdInfo.isEmpty() && Const.watchType != -1) {
                    setDeviceInfo(DeviceInfoBean(true, DeviceBluetoothManager.connectState, DeviceBluetoothManager.battery))
                }
            }
        }
    }

    override fun setViewModel(): DynamicManagementVm {
        return DynamicManagementVm()
    }

    /**
     * Order matters here: the expiry banner and the family adapter are set up before request()
     * fires, so responses find a ready adapter, and updateWarningStatus runs with notifyStatus -1,
     * which keeps the banner hidden until data arrives.
     */
    override fun initView() {
        super.initView()
        statusBar(binding.statusBar)
        isShowExpire = false
        // The key includes the user id, so each account on the device keeps its own expand state;
        // for user 42 the key is "Health_Monitoring_Shrinkage42", and a missing key reads as false
        // (collapsed).
        isShrinkage = MMkvHelper.getBoolean("Health_Monitoring_Shrinkage" + MMkvHelper.getLong("user_id"))

        // Device types containing U32, X3 or huawei, and J2203 devices, hide the watch-location
        // button; every other type shows it. The same test is repeated after family switches and
        // in the allData observer.
        if (deviceType.contains("U32", true) || deviceType.contains("X3", true) || J22BluetoothManager.instance.isJ2203Device(deviceType) || deviceType.contains("huawei", true)) {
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
        //联系客服
        binding.rxAi.setOnClickListener {
            RouteManager.goAct("/mine/com/weltero/health/act/AiKeFuChatAct")
        }
        binding.mGriddingList.mGridView.adapter = mHealthAdapter
        // The clicked tile is remembered in healthMonitorData because checkServiceThenGo and the
        // servicePeriodData observer read it later. pageNames is indexed by the tile's type; for
        // example, type 10 gives "血脂".
        binding.mGriddingList.mGridView.setOnItemClickListener { parent, view, position, id ->
            healthMonitorData = mHealthAdapter.getItem(position)
            val type = mHealthAdapter.getItem(position).type
            val typeName = mHealthAdapter.getItem(position).typeName
            val buttonName = mHealthAdapter.getItem(position).buttonName
            onEventObject(requireContext(), UmengEventId.HealthMonitor, pageNames[type])
            // When the service is overdue, no tile opens; the renew dialog is shown with the
            // current expiry text instead.
            if (!isOverdue) {
                // Tiles are dispatched by typeName; blood sugar, uric acid and blood fat go
                // through checkServiceThenGo because they need a separately opened service, while
                // the other tiles open the health detail page directly.
                when (typeName) {
                    "hr" -> {//心率
                        goPage(buttonName)
                    }

                    "bloodFat" -> {//血脂
                        checkServiceThenGo(buttonName)
                    }

                    "so" -> {//血氧
                        goPage(buttonName)
                    }

                    "dbp" -> {//血压
                        goPage(buttonName)
                    }

                    "ecg" -> {//心电
                        // On a LightA3 watch the ECG tile only shows a toast; other watch types
                        // open the detail page.
                        if (MMkvHelper.getInt("Watch_Type") == Const.Companion.WatchDevice.LightA3.ordinal) {
                            CommonToastUtils.showToast("尊敬的用户您好，心电功能暂未开放，敬请期待哦~")
                        } else {
                            goPage(buttonName)
                        }
                    }

                    "resp" -> {//呼吸率
                        goPage(buttonName)
                    }

                    "step" -> {//步数
                        // In demo mode the step tile does nothing. Otherwise it opens the ranking
                        // list with type 1 and status set to the health value plus one, for
                        // example health 2 gives status 3. The ranking card below uses type 0.
                        if (isDemonstrate) return@setOnItemClickListener
                        mViewModel.allData.value?.let {
                            bundle.clear()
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

                    "temp" -> {//体温
                        goPage(buttonName)
                    }

                    "uric" -> {//尿酸
                        checkServiceThenGo(buttonName)
                    }

                    "sleep" -> {//睡眠
                        goPage(buttonName)
                    }

                    "sugar" -> {//血糖
                        checkServiceThenGo(buttonName)
                    }

                    else -> {
                    }
                }
            } else {
                renewDialogBind.isShowButton(showIdInfo, expireDate)
            }
        }
    }

    /**
     * For paid tiles whose button text is "未开通" (not opened) or "续费" (renew), this fetches the
     * service period and stops; servicePeriodData then shows a message or opens the open/renew
     * screen. Demo accounts and already-active services fall through to goPage.
     */
    private fun checkServiceThenGo(buttonName: String) {
        if (TextUtils.equals(healthMonitorData!!.buttonContent, "未开通") || TextUtils.equals(healthMonitorData!!.buttonContent, "续费")) {
            if (!isDemonstrate) {
                if (healthMonitorData != null) {
                    // The service code comes from the tile: uric maps to URI_ACID_TYPE, bloodFat
                    // to BLOOD_FAT_TYPE, and anything else, which here is only sugar, to
                    // XUETANG_TYPE. The user id is the family member's id, or the stored user_id
                    // with a stored 0 sent as an empty string.
                    mViewModel.getServicePeriod(
                        Const.EXPERIENCE_TYPE, when (healthMonitorData!!.typeName) { "uric" -> Const.URI_ACID_TYPE; "bloodFat" -> Const.BLOOD_FAT_TYPE; else -> Const.XUETANG_TYPE },
                        if (TextUtils.isEmpty(showIdInfo)) if (MMkvHelper.getLong("user_id").toString() == "0") "" else MMkvHelper.getLong("user_id").toString() else showIdInfo
                    )
                }
                // Returning here keeps goPage from running; navigation resumes asynchronously in
                // the servicePeriodData observer.
                return
            }
        }
        goPage(buttonName)
    }

    //是否已经过期 默认false
    private var isOverdue = false
    /**
     * True means the expanded state: when there are more than nine tiles, the full list is shown
     * and the button offers "点击收起" (collapse).
     */
    private var isShrinkage = false
    /**
     * Updates the renewal banner in the header and the renew link in the grid from the stored
     * service-period end "sPeriodic", and records whether that period has already ended in the
     * "expire" key. It never changes isOverdue; that is overdueLogic's job.
     */
    private fun setExpireText() {
        val speriodic = MMkvHelper.getString("sPeriodic")
        val watchDeviceType = MMkvHelper.getInt("Watch_Type")
        val tvExpire = binding.mHeader.llRenew
        // The difference from now to sPeriodic comes back as day, hour, minute and second parts.
        // The code treats a non-positive day as at or past the end, and uses the hour sign to
        // split day 0 into remaining and expired.
        val time = TimeUtils.dateDiff(TimeUtils.getCurrentDate2(), speriodic, "yyyy-MM-dd HH:mm:ss")
        val day = time["day"]
        val hour = time["hour"]
        val min = time["min"]
        val sec = time["sec"]
        // Resetting first means only the two expired branches below can leave "expire" true; if a
        // renewal moves sPeriodic forward, the flag clears on the next call.
        MMkvHelper.put("expire", false)
        LogUtils.i(
            TAG,
            "day:${day}__hour:${hour}__min:${min}__sec:${sec}__watchDeviceType:$watchDeviceType" + "speriodic:" + speriodic + "___deviceType:" + deviceType
        )

        // The banner's click listener at the end of this method resolves to this local function,
        // which shadows the member goActRenew; both open the same renew-payment route with the
        // current showIdInfo.
        fun goActRenew() {
            bundle.clear()
            bundle.putString("id", showIdInfo)
            RouteManager.goAct("/health/com/weltero/health/act/ServerRenewPayActivity", bundle)
        }
        // The banner only appears for the signed-in user (showIdInfo empty), with a stored period
        // and a known watch type; in every other case both banner views are hidden.
        if (!TextUtils.isEmpty(speriodic) && watchDeviceType != -1 && showIdInfo == "") {
            // Inside the 30-day window, for example day 12, the banner shows "12天". Day 0 with
            // hour 5 shows "5小时". Day 0 with hour -5, or day -3, switch to the red "已过期" text and
            // set "expire" true.
            if (day!! <= 30) {
                tvExpire.visibility = View.VISIBLE
                binding.mGriddingList.tvHealthRenew.visibility = View.VISIBLE
                if (day <= 0) {
                    if (day == 0L) {
                        if (hour!! > 0) {
                            binding.mHeader.tvExpirationTime.text = hour.toString() + "小时"
                        } else {
                            binding.mHeader.tvExpirationTime.text = ""
                            val builder = SpannableStringBuilder("已过期" + Math.abs(hour) + "小时")
                            val span = ForegroundColorSpan(ContextCompat.getColor(requireActivity(), R.color.red_ff))
                            // The span starts right after the three characters of "已过期", so only
                            // the count and unit turn red: in "已过期5小时" the indices 3 to 6 cover
                            // "5小时".
                            builder.setSpan(span, builder.indexOf("已过期", ignoreCase = false) + 3, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            binding.mHeader.tvExpire.text = builder
                            MMkvHelper.put("expire", true)
                        }
                    } else {
                        binding.mHeader.tvExpirationTime.text = ""
                        val builder = SpannableStringBuilder("已过期" + Math.abs(day) + "天")
                        val span = ForegroundColorSpan(ContextCompat.getColor(requireActivity(), R.color.red_ff))
                        builder.setSpan(span, builder.indexOf("已过期", ignoreCase = false) + 3, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        binding.mHeader.tvExpire.text = builder
                        MMkvHelper.put("expire", true)
                    }
                } else {
                    binding.mHeader.tvExpirationTime.text = "$day" + "天"
                }
            } else {
                tvExpire.visibility = View.GONE
                binding.mGriddingList.tvHealthRenew.visibility = View.GONE
            }
        } else {
            tvExpire.visibility = View.GONE
            binding.mGriddingList.tvHealthRenew.visibility = View.GONE
        }

        tvExpire.setOnClickListener {
            goActRenew()
        }
    }

    /**
     * 服务期剩余或已过期的时长
     */
    private var expireDate = ""

    /**
     * Builds expireDate for the renew dialog and sets isOverdue. An empty period is never overdue,
     * and watchDeviceType -1 (no watch) also keeps isOverdue false. When the result is overdue,
     * the renew dialog opens at once.
     */
    private fun overdueLogic(speriodic: String, watchDeviceType: Int) {
        if (TextUtils.isEmpty(speriodic)) {
            isOverdue = false
            return
        }
        val time = TimeUtils.dateDiff(TimeUtils.getCurrentDate2(), speriodic, "yyyy-MM-dd HH:mm:ss")
        val day = time["day"]
        val hour = time["hour"]
        val min = time["min"]
        val sec = time["sec"]
        if (day != null) {
            // Examples: day 0 with hour -3 gives "3小时"; day 0 with hour 2 gives "0天"; day -4 gives
            // "4天". Absolute values are used, so the sign is dropped from the text.
            expireDate = if (day == 0L) {
                if (hour!! <= 0) {
                    Math.abs(hour.toInt()).toString() + "小时"
                } else {
                    Math.abs(day.toInt()).toString() + "天"
                }
            } else {
                Math.abs(day.toInt()).toString() + "天"
            }
            // All four parts must be at or below zero. Day 0, hour 0 and minute 5 is still not
            // overdue, while day 0, hour 0, minute 0 and second 0 is overdue. A missing hour,
            // minute or second also counts as not overdue.
            isOverdue = hour != null && sec != null && min != null && day <= 0 && hour <= 0 && min <= 0 && sec <= 0 && watchDeviceType != -1
            if (isOverdue) {
                renewDialogBind.isShowButton(showIdInfo, expireDate)
            }
        }
    }

    /**
     * Sets up the horizontal family strip. The last entry always opens the add-family screen. Any
     * other entry makes that person current: it updates the header, re-requests that person's
     * data, and recomputes overdue state from the entry's own service period.
     */
    private fun initFamilyAdapter() {
        binding.mRecycle.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.mRecycle.adapter = mFamilyAdapter
        mFamilyAdapter.setOnItemClickListener { adapter, _, position ->
            if (position == mFamilyAdapter.data.size - 1) {
                onEventObject(requireContext(), UmengEventId.Family)
                RouteManager.goAct("/health/com/weltero/health/act/AddFamilyAct")
            } else {
                val bean = adapter.getItem(position) as FamilyBean

                LogUtils.i(TAG, "deviceType:$deviceType")
                // The code treats id 0 as the signed-in user; only that entry can show the
                // watch-location button, and only for device types outside the hidden list.
                if (bean.id != 0) {
                    binding.mHeader.tvWatchLocation.visibility = View.GONE
                } else {
                    if (deviceType.contains("U32", true) || deviceType.contains("X3", true) || J22BluetoothManager.instance.isJ2203Device(deviceType) || deviceType.contains("huawei", true)) {
                        binding.mHeader.tvWatchLocation.visibility = View.GONE
                    } else {
                        binding.mHeader.tvWatchLocation.visibility = View.VISIBLE
                    }
                }
                // showIdInfo must be updated before the view-model calls below, because each of
                // them, and the observers that receive their results, read it to decide whose data
                // is loaded and painted.
                showIdInfo = if (bean.id == 0) "" else bean.userJointId.toString()
                if (TextUtils.isEmpty(showIdInfo)) {
                    binding.mHealthRanking.root.visibility = View.VISIBLE
                    // Re-attaching the main-user observer for the self entry reapplies the account
                    // avatar, the bind button and the device id after viewing a family member.
                    refreshMineInfo()
                } else {
                    binding.mHealthRanking.root.visibility = View.GONE
                }
                sex = bean.sex.toString()
                binding.mHeader.mWearManager.visibility = if (showIdInfo.isEmpty()) View.VISIBLE else View.GONE
                setUserImage(if (showIdInfo.isEmpty()) "0" else showIdInfo, bean.avatarUrl, bean.sex.toString())
                binding.mHeader.mUserName.text = bean.fCall
                // The adapter position is what allData and infoLive compare against, so late
                // responses for the previously selected person are dropped.
                mFamilyAdapter.position = position
                mFamilyAdapter.notifyDataSetChanged()
                mViewModel.getBloodSugarStandardValue(showIdInfo)
                mViewModel.getAllInfo(showIdInfo, true)
                getXtInfo(showIdInfo, false)
                updateWarningStatus()
                // Kept for goPage, which passes it to the health detail screen as familyServeTime.
                familyServeTime = bean.sPeriodic
                // The overdue watch type is -1 for a family member without a device id, so that
                // member is never overdue, and 0 when the member has one. For self it is the
                // Overdue_Watch_Type that allData last stored for the signed-in user.
                val selecdeType = if (showIdInfo.isNotEmpty()) {
                    if (TextUtils.isEmpty(bean.deviceId)) {
                        -1
                    } else {
                        0
                    }
                } else {
                    MMkvHelper.getInt("Overdue_Watch_Type")
                }
                overdueLogic(familyServeTime, selecdeType)
            }
        }
    }

    /**
     * Every clickable header, report, grid and ranking view shares onClickListener, which
     * dispatches on the view id.
     */
    private fun setOnClickListener() {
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
     * Most branches follow one pattern: when not overdue, fill the shared bundle and route; when
     * overdue, show the renew dialog. The shrink toggle and the watch-type reconnect skip that
     * gate.
     */
    private val onClickListener = View.OnClickListener { view: View ->
        when (view.id) {
            R.id.llSkyHourReport -> {//24小时健康评估
                if (!isOverdue) {
                    onEventObject(requireContext(), UmengEventId.Click24Hours)
                    bundle.clear()
                    bundle.putSerializable("index", ReportVm.ReportInfoType.Hour)
                    bundle.putString("id", if (TextUtils.isEmpty(showIdInfo)) CommonUtils.getMyUserId() else showIdInfo)
                    bundle.putString("titleName", "24小时健康评估")
                    bundle.putBoolean("isDemonstrate", isDemonstrate)
                    // The function list is copied into an ArrayList because
                    // Bundle.putParcelableArrayList only accepts that type.
                    bundle.putParcelableArrayList("functionList", ArrayList(deviceFuncList))
                    bundle.putBoolean("isEstimate", true)
                    RouteManager.goAct("/health/com/weltero/health/act/HealthSkyHourReportAct", bundle)
                } else {
                    renewDialogBind.isShowButton(showIdInfo, expireDate)
                }
            }

            R.id.llHebdomadReport -> {//近7天健康评估
                if (!isOverdue) {
                    onEventObject(requireContext(), UmengEventId.Click7Day)
                    bundle.clear()
                    bundle.putSerializable("index", ReportVm.ReportInfoType.Week)
                    bundle.putString("id", if (TextUtils.isEmpty(showIdInfo)) CommonUtils.getMyUserId() else showIdInfo)
                    bundle.putBoolean("isDemonstrate", isDemonstrate)
                    bundle.putString("titleName", "近7天健康评估")
                    bundle.putBoolean("isNearMouth", false)
                    bundle.putBoolean("isEstimate", true)
                    bundle.putParcelableArrayList("functionList", ArrayList(deviceFuncList))
                    RouteManager.goAct("/health/com/weltero/health/act/HealthWeekMonthHourReportAct", bundle)
                } else {
                    renewDialogBind.isShowButton(showIdInfo, expireDate)
                }
            }

            R.id.llThirtyDaysReport -> {//近30天健康评估
                if (!isOverdue) {
                    onEventObject(requireContext(), UmengEventId.Click30Day)
                    bundle.clear()
                    // The 30-day assessment reuses the Week report type and the same screen as the
                    // 7-day one; only isNearMouth true and the title tell them apart.
                    bundle.putSerializable("index", ReportVm.ReportInfoType.Week)
                    bundle.putString("id", if (TextUtils.isEmpty(showIdInfo)) CommonUtils.getMyUserId() else showIdInfo)
                    bundle.putBoolean("isDemonstrate", isDemonstrate)
                    bundle.putString("titleName", "近30天健康评估")
                    bundle.putBoolean("isNearMouth", true)
                    bundle.putBoolean("isEstimate", true)
                    bundle.putParcelableArrayList("functionList", ArrayList(deviceFuncList))
                    RouteManager.goAct("/health/com/weltero/health/act/HealthWeekMonthHourReportAct", bundle)
                } else {
                    renewDialogBind.isShowButton(showIdInfo, expireDate)
                }
            }

            R.id.ll_compare -> {//智能对比
                if (!isOverdue) {
                    val watchType = MMkvHelper.getInt("Watch_Type")
                    // A demo account viewing a family member gets no response, while a demo
                    // account viewing itself gets the bind prompt; only non-demo accounts reach
                    // the comparison page.
                    if (isDemonstrate && !TextUtils.isEmpty(showIdInfo)) return@OnClickListener
                    if (isDemonstrate) {
                        dialogBind.show()
                        return@OnClickListener
                    }
                    goComparePage()
                } else {
                    renewDialogBind.isShowButton(showIdInfo, expireDate)
                }
            }

            R.id.mAnnualReports -> {//年报
                if (!isOverdue) {
                    onEventObject(requireContext(), UmengEventId.AnnualReport)
                    onEventObject(requireContext(), UmengEventId.HealthReport, "动态管理")
                    bundle.clear()
                    // Annual and monthly reports pass showIdInfo as it is, which is empty for
                    // self, whereas the day, week and 24-hour entries replace an empty value with
                    // the user's own id.
                    bundle.putString("id", showIdInfo)
                    bundle.putSerializable("index", ReportVm.ReportInfoType.Year)
                    bundle.putBoolean("isDemonstrate", isDemonstrate)
                    bundle.putString("titleName", "年报")
                    bundle.putParcelableArrayList("functionList", ArrayList(deviceFuncList))
                    bundle.putInt("shareType", 31)
                    RouteManager.goAct("/health/com/weltero/health/act/HealthWeekMonthHourReportAct", bundle)
                } else {
                    renewDialogBind.isShowButton(showIdInfo, expireDate)
                }
            }

            R.id.mBtnBind -> {
                if (!isOverdue) {
                    RouteManager.goAct("/mine/com/weltero/health/act/BindUserInfoConfirmAct")
                } else {
                    renewDialogBind.isShowButton(showIdInfo, expireDate)
                }
            }

            R.id.mCard -> {
                if (!isOverdue) {
                    bundle.clear()
                    bundle.putSerializable("index", ReportVm.ReportInfoType.Hour)
                    bundle.putString("id", if (TextUtils.isEmpty(showIdInfo)) CommonUtils.getMyUserId() else showIdInfo)
                    bundle.putString("titleName", "24小时健康评估")
                    bundle.putBoolean("isDemonstrate", isDemonstrate)
                    bundle.putBoolean("isEstimate", true)
                    bundle.putParcelableArrayList("functionList", ArrayList(deviceFuncList))
                    RouteManager.goAct("/health/com/weltero/health/act/HealthSkyHourReportAct", bundle)
                } else {
                    renewDialogBind.isShowButton(showIdInfo, expireDate)
                }
            }

            R.id.mDailyReports -> {//日报
                if (!isOverdue) {
                    onEventObject(requireContext(), UmengEventId.DailyPaper)
                    onEventObject(requireContext(), UmengEventId.HealthReport, "动态管理")
                    bundle.clear()
                    bundle.putString("id", if (TextUtils.isEmpty(showIdInfo)) CommonUtils.getMyUserId() else showIdInfo)
                    bundle.putSerializable("index", ReportVm.ReportInfoType.Day)
                    bundle.putBoolean("isDemonstrate", isDemonstrate)
                    bundle.putParcelableArrayList("functionList", ArrayList(deviceFuncList))
                    bundle.putInt("pageType", 0)
                    bundle.putInt("shareType", 28)
                    bundle.putString("titleName", "日报")
                    RouteManager.goAct("/health/com/weltero/health/act/HealthSkyHourReportAct", bundle)
                } else {
                    renewDialogBind.isShowButton(showIdInfo, expireDate)
                }
            }

            R.id.mMonthlyReports -> {//月报
                if (!isOverdue) {
                    onEventObject(requireContext(), UmengEventId.ClickMonthly)
                    onEventObject(requireContext(), UmengEventId.HealthReport, "动态管理")
                    bundle.clear()
                    bundle.putString("id", showIdInfo)
                    bundle.putSerializable("index", ReportVm.ReportInfoType.Month)
                    bundle.putBoolean("isDemonstrate", isDemonstrate)
                    bundle.putString("titleName", "月报")
                    bundle.putInt("shareType", 30)
                    bundle.putParcelableArrayList("functionList", ArrayList(deviceFuncList))
                    RouteManager.goAct("/health/com/weltero/health/act/HealthWeekMonthHourReportAct", bundle)
                } else {
                    renewDialogBind.isShowButton(showIdInfo, expireDate)
                }
            }

            R.id.mMsg, R.id.mMsgLayout -> {
                if (!isOverdue) {
                    RouteManager.goAct("/com/weltero/health/act/WarningMsgAct")
                } else {
                    renewDialogBind.isShowButton(showIdInfo, expireDate)
                }
            }

            R.id.mShrinkageButton -> {//健康监测收缩
                if (isShrinkage) {
                    isShrinkage = false
                    binding.mGriddingList.mIvShrinkage.setImageResource(R.mipmap.ic_zhankai)
                    binding.mGriddingList.mTvShrinkage.text = "点击展开"
                } else {
                    isShrinkage = true
                    binding.mGriddingList.mIvShrinkage.setImageResource(R.mipmap.ic_shouqi)
                    binding.mGriddingList.mTvShrinkage.text = "点击收起"
                }
                // The new state is saved under the per-user key, so it survives restarts and
                // initView restores it.
                MMkvHelper.put("Health_Monitoring_Shrinkage" + MMkvHelper.getLong("user_id"), isShrinkage)
                // Lists are only swapped when both exist, which happens only after a grid with
                // more than nine tiles has been built; with nine or fewer tiles the button is
                // hidden anyway.
                if (healthMonitoringListExceed.isNotEmpty() && healthMonitoringList.isNotEmpty()) {
                    if (isShrinkage && healthMonitoringListExceed.size > 9) {
                        mHealthAdapter.mainBean = healthMonitoringListExceed
                    } else {
                        mHealthAdapter.mainBean = healthMonitoringList
                    }
                    mHealthAdapter.notifyDataSetChanged()
                }
            }

            R.id.mSub -> {//跳转健康详情
                if (!isOverdue) {
                    goPage("")
                } else {
                    renewDialogBind.isShowButton(showIdInfo, expireDate)
                }
            }

            R.id.mWatchType -> {
                // Only bluetooth-type watches that are not yet connected trigger anything:
                // bluetooth permissions are checked or requested first, then CommonUtils.initBlue
                // runs with an empty callback.
                if (blueTooth() && DeviceBluetoothManager.connectState != YCBBlueConnectHelper.BLEConnectState.Connected) {
                    RequestPermissionNeedUtils.checkAndRequestBluePermissions(requireActivity()) {
                        //无可用连接
                        CommonUtils.initBlue { _, _ -> }
                    }
                }
            }

            R.id.mWearManager -> {//佩戴管理
                if (!isOverdue) {
                    // The button text doubles as bind state: setDeviceInfo writes "佩戴管理" (wear
                    // management) for a bound watch and "绑定手表" (bind watch) otherwise, and the
                    // second case falls to the bind confirmation below.
                    if (binding.mHeader.mWearManager.text == "佩戴管理") {
                        if (MMkvHelper.getInt("Watch_Type") == Const.Companion.WatchDevice.LightA3.ordinal) {
                            RouteManager.goAct("/mine/com/weltero/health/act/WearManagerAct")
                        } else {
                            // With a live connection, the settings screen is chosen by device
                            // type: U32, X3 and J2203 each have their own route, and huawei types
                            // only fetch device info into the log.
                            if (DeviceBluetoothManager.connectState == YCBBlueConnectHelper.BLEConnectState.Connected) {
                                if (deviceType.contains("U32", true)) {
                                    RouteManager.goAct("/mine/com/weltero/health/act/DeviceSettingAct")
                                } else {
                                    if (deviceType.contains("X3", true)) {
                                        //U66
                                        bundle.clear()
                                        bundle.putString("userID", showIdInfo)
                                        RouteManager.goAct("/mine/com/xty/health/act/U66DeviceSettingAct", bundle)
                                    } else if (J22BluetoothManager.instance.isJ2203Device(deviceType)) {
                                        //J22
                                        bundle.clear()
                                        bundle.putString("userID", showIdInfo)
                                        RouteManager.goAct("/mine/com/xty/health/act/J2203DeviceSettingAct", bundle)
                                    } else if (deviceType.contains("huawei", true)) {
                                        //华为
                                        CommonUtils.getBlueToothMac()?.let { bluetooth ->
                                            HuaWeiBluetoothManager.getInstance().getDeviceInfo(requireContext(), bluetooth) { deviceInfo ->
                                                LogUtils.d(TAG, "deviceInfo:$deviceInfo")
                                            }
                                        }
                                    }

                                }
                            } else {//手动连接
                                // Without a connection, a U32 bluetooth watch opens the connect
                                // screen with the stored MAC; a U32 watch of the other kind gets
                                // the bind prompt.
                                if (deviceType.contains("U32", true)) {
                                    if (blueTooth()) {
                                        bundle.clear()
                                        bundle.putBoolean("isBind", true)
                                        bundle.putString("devMac", CommonUtils.getBlueToothMac())
                                        RouteManager.goAct("/com/weltero/health/act/DeviceConnectAct", bundle)
                                    } else {
                                        dialogBind.show()
                                    }
                                } else {
                                    if (deviceType.contains("X3", true)) {
                                        //u66
                                        if (!U66BluetoothManager.getInstance().getCurrentEquipment()) {
                                            CommonToastUtils.showToast("请连接蓝牙手表！")
                                        }
                                    } else if (J22BluetoothManager.instance.isJ2203Device(deviceType)) {
                                        //j2203系列
                                        if (!BleManager.getInstance().isConnected) {
                                            bundle.clear()
                                            // isBindDevice reads the header's bind label, so the
                                            // J22 connect screen learns the bind state from what
                                            // setDeviceInfo last painted.
                                            bundle.putBoolean("isBind", isBindDevice())
                                            bundle.putString("deviceType", deviceType)
                                            RouteManager.goAct("/com/xty/health/act/J22DeviceConnectAct", bundle)//重连
                                        }
                                    } else if (deviceType.contains("huawei", true)) {
                                        //华为
                                        CommonToastUtils.showToast("请连接蓝牙手表！")
                                    }
                                    return@OnClickListener
                                }
                            }
                        }
                    } else {
                        RouteManager.goAct("/mine/com/weltero/health/act/BindUserInfoConfirmAct")
                    }
                } else {
                    renewDialogBind.isShowButton(showIdInfo, expireDate)
                }
            }

            R.id.mWeeklyReports -> {//周报
                if (!isOverdue) {
                    onEventObject(requireContext(), UmengEventId.WeeklyPaper)
                    onEventObject(requireContext(), UmengEventId.HealthReport, "动态管理")
                    bundle.clear()
                    bundle.putString("id", if (TextUtils.isEmpty(showIdInfo)) CommonUtils.getMyUserId() else showIdInfo)
                    bundle.putSerializable("index", ReportVm.ReportInfoType.Week)
                    bundle.putBoolean("isDemonstrate", isDemonstrate)
                    bundle.putInt("shareType", 29)
                    bundle.putString("titleName", "周报")
                    bundle.putParcelableArrayList("functionList", ArrayList(deviceFuncList))
                    RouteManager.goAct("/health/com/weltero/health/act/HealthWeekMonthHourReportAct", bundle)
                } else {
                    renewDialogBind.isShowButton(showIdInfo, expireDate)
                }
            }

            R.id.rlRanking, R.id.tvRankingExamine -> {//查看排行榜
                if (!isOverdue) {
                    // A stored user id of 0 is treated as not logged in and sends the user to
                    // LoginAct before any other check.
                    if (MMkvHelper.getLong("user_id").toString() == "0") {
                        startActivity(Intent(requireActivity(), LoginAct::class.java))
                        return@OnClickListener
                    }
                    if (isDemonstrate) {
                        dialogBind.show()
                        return@OnClickListener
                    }
                    mViewModel.allData.value?.let {
                        // Three or fewer active wear days means the modelling period is still
                        // running, so ranking is refused with a toast; for example, activeWear 4
                        // passes.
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
                } else {
                    renewDialogBind.isShowButton(showIdInfo, expireDate)
                }
            }

            R.id.tv_see_pg -> {//查看风险评估
                if (!isOverdue) {
                    val mainBean = mViewModel.allData.value
                    if (mainBean != null) {
                        // Needs at least 30 wear days and 15 active days: wearCount 30 with
                        // activeWear 15 opens the risk page, while wearCount 29 shows the self or
                        // family toast depending on showIdInfo.
                        if (mainBean.data.adorn.wearCount > 29 && mainBean.data.adorn.activeWear > 14) {
                            onEventObject(requireContext(), UmengEventId.Health30Day)
                            bundle.clear()
                            bundle.putString("id", showIdInfo)
                            bundle.putInt("page", 1)
                            RouteManager.goAct("/health/com/weltero/health/act/EarlyWarringAct", bundle)
                        } else if (showIdInfo.isEmpty()) {
                            onEventObject(requireContext(), UmengEventId.Health30Day, "佩戴未满30天或活跃天数未满15天。")
                            CommonToastUtils.showToast("尊敬的用户您好，该功能需要佩戴30天且活跃佩戴15天查看，请坚持佩戴且每日同步数据！")
                        } else {
                            onEventObject(requireContext(), UmengEventId.Health30Day, "关联用户处于7天建模中！")
                            CommonToastUtils.showToast("您关联的用户正处于7天建模中……")
                        }
                    }
                } else {
                    renewDialogBind.isShowButton(showIdInfo, expireDate)
                }
            }

            R.id.tv_watch_location -> {
                if (!isOverdue) {
                    // When hasLocationPermission returns true, the runtime permission request
                    // runs; otherwise the hint dialog comes first and its confirm leads to the GPS
                    // check.
                    if (hasLocationPermission(requireActivity())) {
                        requestLocationPermissions()
                    } else {
                        hintDialogBind.show()
                    }
                } else {
                    renewDialogBind.isShowButton(showIdInfo, expireDate)
                }
            }

            else -> {
            }
        }
    }

    /**
     * Service-period end of the selected family entry, set on family clicks and forwarded to the
     * detail page; it stays empty until a family entry has been clicked.
     */
    private var familyServeTime = ""

    /**
     * Opens the health detail screen with the page to show, the demo flag, the device function
     * list, and the open or renew state and expiry of the three paid services, taken from the
     * tiles currently shown. isBind returns true, so the else branch does not run.
     */
    private fun goPage(typePage: String) {
        if (isBind()) {
            bundle.clear()
            bundle.putString("typePage", typePage)
            bundle.putString("familyServeTime", familyServeTime)
            bundle.putBoolean("isDemonstrate", isDemonstrate)
            bundle.putParcelableArrayList("functionList", ArrayList(deviceFuncList))
            // Each state is 0, 1 or 2 as produced by getIsConformity; see there for the mapping.
            bundle.putInt("xtExpire", getIsConformity("sugar"))
            bundle.putInt("nsExpire", getIsConformity("uric"))
            bundle.putInt("xzExpire", getIsConformity("bloodFat"))
            bundle.putString("xtExpireTime",getExpireTime("sugar"))
            bundle.putString("nsExpireTime",getExpireTime("uric"))
            bundle.putString("xzExpireTime",getExpireTime("bloodFat"))
            if (!TextUtils.isEmpty(showIdInfo)) {
                bundle.putString("id", showIdInfo)
                bundle.putString("sex", sex)
            } else {
                // For self the id is the stored user_id, with 0 mapped to an empty string, and sex
                // falls back to the literal text "null" when no user info is loaded.
                bundle.putString("id", if (MMkvHelper.getLong("user_id").toString() == "0") "" else MMkvHelper.getLong("user_id").toString())
                bundle.putString("sex", CommonUtils.getMyUserInfo()?.sex?.toString() ?: "null")
            }
            RouteManager.goAct("/health/com/weltero/health/act/HealthMainAct", bundle)
        } else {
            CommonToastUtils.showToast(R.string.please_bind_device)
        }
    }

    /**
     * Scans the tiles currently held by the adapter: it returns 1 for "未开通" (not opened), 2 for
     * "续费" (renew), and 0 when the type is absent or has any other button text. A matching tile
     * with other text does not stop the scan.
     */
    private fun getIsConformity(typeName:String):Int{
        for (healthMonitoringListBean in mHealthAdapter.itemData) {
            if (TextUtils.equals(typeName,healthMonitoringListBean.typeName)){
                //未开通
                if (TextUtils.equals(healthMonitoringListBean.buttonContent, "未开通")){
                    return 1
                }
                //续费
                if (TextUtils.equals(healthMonitoringListBean.buttonContent, "续费")){
                    return 2
                }
            }
        }
        return 0
    }

    /**
     * Returns the expiry of the first tile whose typeName matches, with a null expiry turned into
     * an empty string, and an empty string when no tile matches.
     */
    private fun getExpireTime(typeName:String):String{
        for (healthMonitoringListBean in mHealthAdapter.itemData) {
            if (TextUtils.equals(typeName,healthMonitoringListBean.typeName)){
                return healthMonitoringListBean.expireTime ?: ""
            }
        }
        return ""
    }

    private fun goComparePage() {
        bundle.clear()
        bundle.putParcelableArrayList("deviceFuncList", ArrayList(deviceFuncList))
        bundle.putString("id", showIdInfo)
        RouteManager.goAct("/health/com/weltero/health/act/ComparePageAct", bundle)
    }

    /**
     * Returns true unconditionally, so goPage always takes its navigation branch.
     */
    private fun isBind(): Boolean {
        return true
    }

    /**
     * Compares the header label with "已绑定" (bound), which setDeviceInfo writes for a bound watch.
     */
    private fun isBindDevice(): Boolean {
        return binding.mHeader.mBindState.text.toString() == "已绑定"
    }

    /**
     * Registers the pull-to-refresh handler through the base refresh helper. Each pull resets the
     * expiry latch, reloads sugar data and the main requests, and asks a connected watch of type 0
     * or 2 to upload.
     */
    private fun refresh() {
        refresh.setRefresh(binding.mRefresh) {
            isShowExpire = false
            getXtInfo(showIdInfo, false)
            request()
            if (Const.watchType == 0 || Const.watchType == 2) {
                if (DeviceBluetoothManager.connectState == YCBBlueConnectHelper.BLEConnectState.Connected) {
                    // Upload completion comes back as WatchDataUploadCompletedEvent, whose handler
                    // reloads the 24-hour report, sugar data and main info.
                    DeviceBluetoothManager.triggerDataUpload(requireContext())
                }
            }
        }
    }

    /**
     * Set by onPause so that onResume knows the poll was stopped and may need to be restarted.
     */
    var isStopTimer = false
    /**
     * Nothing loads without a logged-in user (stored id 0). Otherwise it refreshes warnings, the
     * location switch and the expiry banner on every resume, restarts the 60-second poll for
     * non-bluetooth watches after a pause, and always reloads the main info for the current
     * selection.
     */
    override fun onResume() {
        super.onResume()
        isShowExpire = false
        val userId = if (MMkvHelper.getLong("user_id").toString() == "0") "" else MMkvHelper.getLong("user_id").toString()
        if (TextUtils.isEmpty(userId)) return
        mViewModel.getWarningMsg()
        mViewModel.findLocationSwitch(userId)
        setExpireText()

        // The restart only happens after a real pause and once a watch type is known. Bluetooth X3
        // watches only reload the sugar baseline, and other bluetooth watches skip both the reload
        // and the poll.
        if (isStopTimer && Const.watchType != -1) {
            isStopTimer = false
            if (blueTooth()) {
                if (deviceType.contains("X3", true)) {
                    mViewModel.getBloodSugarStandardValue(showIdInfo)
                }
            } else {
                stopTimer()
                mViewModel.getBloodSugarStandardValue(showIdInfo)
                startTimer(60 * 1000)
            }
        }
        mViewModel.getAllInfo(showIdInfo, false)
    }

    /**
     * Stopping the poll here keeps the global coroutine from running while the tab is not in the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        stopTimer()
        isStopTimer = true
    }

    /**
     * Main load: it does nothing without a logged-in user, then requests the sugar baseline,
     * organisation service days and the main info, decides on the poll, re-attaches the self
     * observer when self is selected, and finally loads family, tips and rank.
     */
    private fun request() {
        val userId = if (MMkvHelper.getLong("user_id").toString() == "0") "" else MMkvHelper.getLong("user_id").toString()
        if (TextUtils.isEmpty(userId)) return
        mViewModel.getBloodSugarStandardValue(showIdInfo)
        mViewModel.getOrgServiceDay()
        mViewModel.getAllInfo(showIdInfo, false)
        if (Const.watchType != -1) {
            // After a one-second delay, blueTooth() reads the stored Watch_Type, which the allData
            // observer rewrites; the 60-second poll starts only for watch types that are not
            // bluetooth.
            mainScope.launch {
                delay(1000)
                if (!blueTooth()) {
                    stopTimer()
                    startTimer(60 * 1000)
                }
            }
        } else {
            stopTimer()
        }
        // Position 0 (self) or -1 (nothing selected yet) counts as viewing oneself, so the
        // main-user observer is attached; for family members it is left alone.
        if (mFamilyAdapter.position < 1) {
            refreshMineInfo()
        }
        mViewModel.getMyFamilyList()
        mViewModel.getTips()
        mViewModel.getRank(2)
    }

    /**
     * Repeats getAllInfo every timeMillis on the main dispatcher until cancelled. GlobalScope does
     * not follow the fragment lifecycle, so stopTimer in onPause and onDestroy is the only thing
     * that ends it.
     */
    private fun startTimer(timeMillis: Long) {
        if (job == null) {
            job = GlobalScope.launch {
                while (isActive) {
                    delay(timeMillis)
                    withContext(Dispatchers.Main) {
                        mViewModel.getAllInfo(showIdInfo, false)
                    }
                }
            }
        }
    }

    /**
     * Cancelling alone would leave a non-null handle and block startTimer, so the handle is
     * cleared as well.
     */
    private fun stopTimer() {
        job?.cancel()
        job = null
    }

    /**
     * Debounce latch: the first call sets isRefresh false and a coroutine flips it back 15 seconds
     * later; calls in between do nothing.
     */
    private fun refreshTime() {
        if (isRefresh) {
            isRefresh = false
            mainScope.launch {
                delay(15 * 1000)
                isRefresh = true
            }
        }
    }

    /**
     * Observes the global main-user data and applies it to the header while self is shown. Earlier
     * observers from this fragment are removed first, so repeated calls from request() and family
     * clicks leave exactly one active observer.
     */
    fun refreshMineInfo() {
        Const.mainLiveData.removeObservers(this@DynamicManagementNewFrag)
        Const.mainLiveData.observe(this@DynamicManagementNewFrag, {
            it?.let {
                if (showIdInfo.isEmpty()) {
                    if (!mFamilyAdapter.data.isNullOrEmpty() && mFamilyAdapter.data.size > 0) {
                        // Keeps the "我" entry of the family strip in step with the account avatar,
                        // with a null or empty URL replaced by an empty string.
                        mFamilyAdapter.data[0].avatarUrl = if (it.user.avatarUrl.isNullOrEmpty()) "" else it.user.avatarUrl
                    }
                    setUserImage(it.user.id.toString(), it.user.avatarUrl, it.user.sex.toString())
                    // Without a device id, the bind button replaces the result block and the
                    // header shows the unbound state; with one, the stored bluetooth MAC is pushed
                    // into the network client and the re-sign check runs.
                    if (TextUtils.isEmpty(it.user.deviceId)) {
                        binding.mHeader.mLayoutResult.visibility = View.GONE
                        binding.mHeader.mBtnBind.visibility = View.VISIBLE
                        setDeviceInfo(DeviceInfoBean(false))
                    } else {
                        MyRetrofit.get().BLUETOOTH_MAC = it.user.bluetooth
                        binding.mHeader.mLayoutResult.visibility = View.VISIBLE
                        binding.mHeader.mBtnBind.visibility = View.GONE

                        if (!it.user.esignatureDate.isNullOrEmpty())  {
                            // A signature date earlier than this fixed cutoff opens the re-sign
                            // dialog; an empty date skips the check.
                            val mTime = RxTimeTool.string2Milliseconds("2022-07-01 21:00:00")
                            if (RxTimeTool.string2Milliseconds(it.user.esignatureDate) < mTime) {
                                signDialog.show()
                            }
                        }
                    }
                    MMkvHelper.put("Blue_Tooth", it.user.bluetooth)
                    if (!it.user.deviceId.isNullOrEmpty()) {
                        Const.DeviceIdNum = it.user.deviceId
                    } else {
                        // An empty deviceId clears Const.DeviceIdNum.
                        Const.DeviceIdNum = ""
                    }
                }
            }
        })
    }

    /**
     * Registers every LiveData observer the screen depends on. Several of them chain further
     * requests or share fields, such as allData clearing the tile lists before asking for the
     * function list that refills them.
     */
    override fun observer() {
        /**
         * 天气
         */
        mViewModel.weatherLive.observe(this, Observer {
            Log.i("weatherLive", it.data?.weather + "--" + it.data?.city)
            // Weather reaches the watch only when the weather, temperature, maximum, minimum and
            // city are all non-empty; a partial response is only logged.
            if (it.data != null && !TextUtils.isEmpty(it.data.weather) && !TextUtils.isEmpty(it.data.temperature) && !TextUtils.isEmpty(it.data.maxTemperature) && !TextUtils.isEmpty(it.data.minTemperature) && !TextUtils.isEmpty(it.data.city)) {
                J22BluetoothManager.instance.syncBluetoothDeviceWeather(it.data.weather, it.data.temperature, it.data.maxTemperature, it.data.minTemperature, it.data.city)
            }
        })
        // The free-day counts are cached here and injected into the tile builder by
        // deviceFuncListLive. If that builder runs before this response, the counts are still 0
        // for that build.
        mViewModel.orgServiceDayLiveData.observe(this@DynamicManagementNewFrag) {
            if (it.data != null) {
                bloodFatDay = it.data.bloodFat
                bloodSugarDay = it.data.bloodSugar
                uricAcidDay = it.data.uricAcid
            }
        }
        /**
         * 未读消息
         */
        mViewModel.warningMsgLive.observe(this, Observer {
            // The badge shows the unread count, and the banner shows the first system message, or
            // hides when there is none.
            updateBadgeNum(it.data.noReadNum)
            val mFirst = it.data.systemMessage
            if (!mFirst.isNullOrEmpty()) {
                updateWarningInfo(mFirst[0])
            } else {
                updateWarningInfo(null)
            }
        })

        mViewModel.findLocationSwitchBeanData
            .observe(this) {
                actTime = it.data.actTime
                // Stored as a boolean: only isLocation == 1 counts as authorised, and
                // requestLocationPermissions reads the stored value later.
                MMkvHelper.put("WATCH_LOCATION_AUTH", 1 == it.data.isLocation)
                LogUtils.d(TAG, (1 == it.data.isLocation).toString() + "__" + MMkvHelper.getBoolean("WATCH_LOCATION_AUTH"))
            }
        // Central handler for the main info response. It flags missing profile data, sets demo
        // mode, drops responses for a different person, stores watch and device types, repaints
        // bind and connection state, requests the 24-hour report and the function list, and checks
        // expiry once per cycle for self.
        mViewModel.allData.observe(this@DynamicManagementNewFrag) {
            val data = it.data
            if (data.user.name.isNullOrEmpty() || data.user.age.isNullOrEmpty()) {
                dialogInfoUn.show()
            }
            isDemonstrate = data.demonstrate == 1
            (requireActivity() as MainNewActivity).isDemonstrate = isDemonstrate
            if (isDemonstrate) {
                binding.mHeader.mWearInfo.visibility = View.INVISIBLE
                binding.mHeader.mWatchType.visibility = View.INVISIBLE
            } else {
                binding.mHeader.mWatchType.visibility = View.VISIBLE
                binding.mHeader.mWearInfo.visibility = View.VISIBLE
            }
            // Stale-response guard: with position 2 selected and that entry's userJointId 57, a
            // response for user 12 is ignored. A response carrying the user's own id is still
            // accepted when position 0 is selected.
            if (mFamilyAdapter.position != -1 && mFamilyAdapter.getItem(mFamilyAdapter.position).userJointId != data.user.id.toInt() && (mFamilyAdapter.position != 0 || data.user.id.toString() != CommonUtils.getMyUserId())) {
                LogUtils.e("当前用户与请求用户信息不一致，不作处理！")
                return@observe
            }
            // Written before the self check, so viewing a family member also overwrites the stored
            // Watch_Type that blueTooth() and other readers use.
            MMkvHelper.put("Watch_Type", data.watchType)
            if (showIdInfo.isEmpty()) {
                Const.otherLiveData.value = data
                /**
                 * 最近一次自己的watchType
                 */
                MMkvHelper.put("Overdue_Watch_Type", data.watchType)
            }
            Const.battery = data.power
            Const.watchType = data.watchType
            // The expiry banner is recomputed here because setExpireText needs Watch_Type, which
            // was just stored.
            setExpireText()
            val newDeviceType = data.deviceType
            // An empty server device type removes the stored key but keeps the in-memory
            // deviceType, so type checks within this fragment still use the previous value.
            if (newDeviceType.isNullOrEmpty()) {
                MMkvHelper.remove("device_Type")
            } else {
                MMkvHelper.put("device_Type", newDeviceType)
                deviceType = newDeviceType
                if (newDeviceType.contains("U32", true) || newDeviceType.contains("X3", true) || J22BluetoothManager.instance.isJ2203Device(newDeviceType) || newDeviceType.contains("huawei", true)) {
                    binding.mHeader.tvWatchLocation.visibility = View.GONE
                } else {
                    if (showIdInfo.isNotEmpty()) {
                        binding.mHeader.tvWatchLocation.visibility = View.GONE
                    } else {
                        binding.mHeader.tvWatchLocation.visibility = View.VISIBLE
                    }
                }
            }
            // No device id means unbound: the header switches to the unbind icon and the
            // bind-watch label, and hides ranking, the connection status and the watch type.
            if (TextUtils.isEmpty(data.user.deviceId)) {
                binding.mHeader.mBindState.text = "未绑定"
                val drawable = getDrawable(R.mipmap.ic_unbind)!!
                drawable.setBounds(
                    0, 0, drawable.minimumWidth, drawable.minimumHeight
                )
                binding.mHeader.mBindState.setCompoundDrawables(drawable, null, null, null)
                binding.mHeader.mBindState.visibility = View.VISIBLE
                binding.mHeader.mWearManager.text = "绑定手表"
                binding.mHealthRanking.root.visibility = View.GONE
                binding.mHeader.mBindState.visibility = View.VISIBLE
                binding.mHeader.mConnectStatu.visibility = View.GONE
                binding.mHeader.mWatchType.visibility = View.GONE
            } else {
                // LightA3 watches report their connection through linkStatus, where "0" is painted
                // as connected and anything else as disconnected; the battery comes from
                // Const.battery with "%" appended when it is non-empty.
                if (Const.Companion.WatchDevice.LightA3.ordinal == data.watchType) {
                    if (data.linkStatus == "0") {
                        val infoBean = DeviceInfoBean(true, YCBBlueConnectHelper.BLEConnectState.Connected, if (Const.battery.isEmpty()) "" else "${Const.battery}%")
                        setDeviceInfo(infoBean)
                    } else {
                        val infoBean = DeviceInfoBean(true, YCBBlueConnectHelper.BLEConnectState.DisConnect, if (Const.battery.isEmpty()) "" else "${Const.battery}%")
                        setDeviceInfo(infoBean)
                    }
                } else {
                    // Other watch types use the phone's own bluetooth state for self; for a family
                    // member, null is passed, which shows only the generic bluetooth label.
                    if (showIdInfo.isEmpty()) {
                        val bluetooth = MMkvHelper.getString("Blue_Tooth")
                        setDeviceInfo(DeviceInfoBean(true, DeviceBluetoothManager.connectState, DeviceBluetoothManager.battery))
                    } else {
                        setDeviceInfo(null)
                    }
                }
            }
            get24HourReportInfo(showIdInfo, false)
            // Both lists are cleared before the function-list request, because its observer
            // appends to healthMonitoringList.
            healthMonitoringList.clear()
            healthMonitoringListExceed.clear()
            mViewModel.getDeviceFuncListRequest(showIdInfo)
            // The adorn block fills the wear-count, active-day and dormancy values of the
            // wear_info string.
            binding.mHeader.mWearInfo.text = getString(R.string.wear_info, data.adorn?.wearCount?.toString(), data.adorn?.activeWear?.toString(), data.adorn.dormancy.toString())
            // The latch makes this expiry check run once per resume or refresh cycle, and only
            // while self is shown; family expiry is checked on family clicks instead.
            if (showIdInfo == "" && !isShowExpire) {
                isShowExpire = true
                /**
                 * 只在查看自己的时候才校正
                 */
                val watchType = data.watchType
                val sPeriodic = MMkvHelper.getString("sPeriodic")
                overdueLogic(sPeriodic, watchType)//判断是否过期
            }
        }
        // Builds the monitoring grid when the function list succeeds (code 0). It also publishes
        // the list globally for self, keeps it for the report screens, and hides the whole grid
        // when the list is empty.
        mViewModel.deviceFuncListLive.observe(this) {
            if (it.code == 0) {
                binding.mGriddingList.tvHealthRenew.setOnClickListener {
                    bundle.clear()
                    bundle.putString("id", showIdInfo)
                    RouteManager.goAct("/health/com/weltero/health/act/ServerRenewPayActivity", bundle)
                }
                if (showIdInfo.isEmpty()) {
                    Const.deviceFuncListLiveData.value = it.data
                }
                deviceFuncList = it.data
                if (deviceFuncList.isNotEmpty()) {
                    binding.mGriddingList.clMain.visibility = View.VISIBLE
                    // The tile builder needs allData, so nothing is built when it has not arrived;
                    // the free-day counts are copied into its data object just before building.
                    val healthMonitoringListData = mViewModel.allData.value?.let { mViewModel ->
                        mViewModel.data.freeBloodSugarDay = bloodSugarDay
                        mViewModel.data.freeUricAcidDay = uricAcidDay
                        mViewModel.data.freeBloodFatDay = bloodFatDay
                        this.mViewModel.setHealthMonitoringListData(requireContext(), mViewModel.data, deviceFuncList)
                    }
                    if (healthMonitoringListData != null) {
                        // With 12 tiles, for example, the first nine go to healthMonitoringList
                        // and all 12 go to healthMonitoringListExceed; the saved isShrinkage flag
                        // picks which one the adapter shows and sets the button icon and text.
                        if (healthMonitoringListData.size > 9) {
                            var index = 0
                            for (healthMonitoringListBean in healthMonitoringListData) {
                                if (index < 9) {
                                    healthMonitoringList.add(healthMonitoringListBean)
                                }
                                index++
                            }
                            healthMonitoringListExceed = healthMonitoringListData as MutableList<HealthMonitoringListBean>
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
                        } else {
                            // With nine or fewer tiles the built list itself becomes
                            // healthMonitoringList and the shrink button is hidden.
                            healthMonitoringList = healthMonitoringListData as MutableList<HealthMonitoringListBean>
                            mHealthAdapter.mainBean = healthMonitoringList
                            binding.mGriddingList.mShrinkageButton.visibility = View.GONE
                        }
                        mHealthAdapter.notifyDataSetChanged()
                    }

                } else {
                    binding.mGriddingList.clMain.visibility = View.GONE
                }
            }
        }

        // Handles the health report summary. Responses without data or without health data are
        // logged and ignored, mismatched users are dropped with the same rule as allData, and the
        // rest update the result block, description, status icon and stars.
        mViewModel.infoLive.observe(this@DynamicManagementNewFrag) {
            if (it.data == null) {
                LogUtils.e("返回数据为空！")
                return@observe
            }
            if (it.data.healthy == null) {
                LogUtils.e("健康信息数据为空！")
                return@observe
            }
            if (mFamilyAdapter.position != -1) {
                val user = it.data.user
                // The response is accepted when the selected entry's userJointId equals the
                // returned user id, or when self (position 0) is selected and the returned id is
                // the user's own.
                if (!(user != null && mFamilyAdapter.getItem(mFamilyAdapter.position).userJointId == user.id.toInt())) {
                    if (mFamilyAdapter.position != 0 || it.data.user?.id.toString() != CommonUtils.getMyUserId()) {
                        LogUtils.e("当前用户与请求用户信息不一致，不作处理！")
                        return@observe
                    }
                }
            }
            reportBean = it.data
            val result = it.data.healthy.result
            // With a known watch type the result block is shown. Without one, self gets the bind
            // button, while a family member still sees the result block.
            if (Const.watchType != -1) {
                binding.mHeader.mBtnBind.visibility = View.GONE
                binding.mHeader.mLayoutResult.visibility = View.VISIBLE
            } else {
                if (mFamilyAdapter.position == 0 && it.data.user?.id.toString() == CommonUtils.getMyUserId()) {
                    binding.mHeader.mBtnBind.visibility = View.VISIBLE
                    binding.mHeader.mLayoutResult.visibility = View.GONE
                } else {
                    binding.mHeader.mBtnBind.visibility = View.GONE
                    binding.mHeader.mLayoutResult.visibility = View.VISIBLE
                }
            }
            updateHealthDesc(result)
            // The result is shifted by one to index the icon table, so result -1 uses index 0 and
            // result 2 uses index 3.
            binding.mHeader.mHealthStatus.setImageResource(UserInfoDefin.healthIcon[result + 1])
            // A null or empty star value counts as zero stars.
            updateStarInfo(result, if (it.data.star.isNullOrEmpty()) 0 else it.data.star.toInt())
        }

        // Each emission from the ten-minute delay only calls getNowTime again, which schedules the
        // next delay, so once started the cycle keeps re-arming itself.
        tenLive.observe(this@DynamicManagementNewFrag) {
            LogUtils.d("整十分钟定时任务开启：" + RxTimeTool.getCurTimeString())
            getNowTime()
        }
        // Each tip's title and content are joined without a separator into one marquee line.
        mViewModel.tipsLive.observe(this@DynamicManagementNewFrag) {
            LogUtils.d("TipsData:" + it.data.size)
            val datas: MutableList<String> = ArrayList<String>()
            for (data in it.data) {
                datas.add(data.title + data.content)
            }
            setTips(datas)
        }

        // Rebuilds the family strip as "我" (self, carrying the stored sPeriodic), then the server
        // list, then the "家人" add entry. The previous selection is restored by matching showIdInfo
        // against userJointId.
        mViewModel.familyLive.observe(this@DynamicManagementNewFrag) {
            val mTime = MMkvHelper.getString("sPeriodic")
            val mData = it.data.toMutableList()
            mData.add(0, FamilyBean().apply { fCall = "我";sPeriodic = mTime })
            var index = 0
            if (showIdInfo.isNotEmpty()) {
                for ((i, bean) in mData.withIndex()) {
                    if (showIdInfo == bean.userJointId.toString()) {
                        index = i
                    }
                }
                // If the shown family member is no longer in the list, or only the first entry
                // matched, index stays 0 and showIdInfo falls back to self.
                if (index == 0) showIdInfo = ""
            }
            mData.add(FamilyBean().apply { fCall = "家人" })
            mFamilyAdapter.position = index
            mFamilyAdapter.setNewInstance(mData)
            // The header name is only overwritten when the selected entry has a non-empty call
            // name.
            if (mData[index].fCall.isNotEmpty()) {
                binding.mHeader.mUserName.text = mData[index].fCall
            }
        }

        mViewModel.rankLive.observe(this@DynamicManagementNewFrag) {
            // A rank of 0 is shown as "-". The span range ends one character before the end of the
            // string and is as long as the rank's digits, so for rank 7 the single character
            // before the last one is styled.
            val str = getString(R.string.rank_num, if (it.data.userRank == 0) "-" else it.data.userRank.toString())
            binding.mHealthRanking.tvRanking.text = setStrSpan(
                str, 12, getColor(R.color.col_25C),
                1, str.length - 1 - it.data.userRank.toString().length, str.length - 1
            )
        }

        // On success the expiry check reruns with the returned watch type; on failure the server
        // message is shown in a toast.
        mViewModel.userDataLive.observe(this) {
            if (it.code == 0) {
                it.data?.let { data ->
                    overdueLogic(MMkvHelper.getString("sPeriodic"), data.watchType)//判断是否过期
                }
            } else {
                CommonToastUtils.showToast("获取用户数据失败：${it.msg}")
            }
        }

        // A non-empty data string is shown as a toast. An empty one opens the open/renew screen
        // for the tile saved in healthMonitorData, with pageType 1 for sugar, 2 for uric acid and
        // 3 for blood fat.
        mViewModel.servicePeriodData.observe(this) {
            if (it.data.isNotEmpty()) {
                CommonToastUtils.showToast(it.data)
            } else {
                bundle.clear()
                bundle.putString("expireTime", healthMonitorData!!.expireTime)
                bundle.putString("userId", if (!TextUtils.isEmpty(showIdInfo)) showIdInfo else if (MMkvHelper.getLong("user_id").toString() == "0") "" else MMkvHelper.getLong("user_id").toString())
                when (healthMonitorData!!.typeName) {
                    "bloodFat" -> {
                        //血脂
                        bundle.putInt("pageType", 3)
                    }

                    "uric" -> {
                        //尿酸
                        bundle.putInt("pageType", 2)
                    }

                    "sugar" -> {
                        //血糖
                        bundle.putInt("pageType", 1)
                    }
                }
                RouteManager.goAct("/health/com/weltero/health/act/OpenOrRenewAct", bundle)
            }
        }
    }

    /**
     * Replaces the marquee's data, sets the tips icon as its left drawable, and restarts flipping;
     * stopping first keeps an already running flip from continuing with the old factory.
     */
    private fun setTips(datas: List<String>) {
        val mf: SimpleMF<String> = SimpleMF<String>(context)
        mf.setData(datas)
        binding.mHeader.simpleMarqueeView.setMarqueeFactory(mf as MarqueeFactory<TextView, String>)
        binding.mHeader.simpleMarqueeView.setDrawable(getDrawable(R.mipmap.ic_tips_new),
            null, null, null)
        if (binding.mHeader.simpleMarqueeView.isFlipping) binding.mHeader.simpleMarqueeView.stopFlipping()
        binding.mHeader.simpleMarqueeView.startFlipping()
    }

    /**
     * LightA3 watches, and phones with no bluetooth device found, reload sugar data. For watches
     * other than LightA3, any pending ten-minute delay is cancelled before a new one is scheduled,
     * so only one delay is pending.
     */
    private fun requestByDeviceModel() {
        if (MMkvHelper.getInt("Watch_Type") == Const.Companion.WatchDevice.LightA3.ordinal) {
            getXtInfo(showIdInfo, false)
        } else {
            if (!YCBBlueConnectHelper.isBlueExits()) {
                LogUtils.d("未发现蓝牙设备...")
                getXtInfo(showIdInfo, false)
            }
            tenJob?.let {
                it.cancel()
                getNowTime()
            } ?: run {
                getNowTime()
            }
        }
    }

    /**
     * Computes the wait until one minute past the next ten-minute boundary. At 14:37:20 the minute
     * 37 floors to 30, the base is 14:30:00, 440000 ms have passed, and 660000 minus 440000 gives
     * a 220000 ms delay, which ends at 14:41:00.
     */
    private fun getNowTime() {
        val minute = RxTimeTool.getCurTimeString(SimpleDateFormat("mm")).toInt()
        val minuteTime = minute / 10
        val time = RxTimeTool.string2Milliseconds("${RxTimeTool.getCurTimeString(SimpleDateFormat("yyyy-MM-dd HH"))}:${minuteTime * 10}:00")
        val times = 11 * 60 * 1000 - (System.currentTimeMillis() - time)
        startTenLive(times)
    }

    /**
     * 倒计时开启方法
     */
    private fun startTenLive(times: Long) {
        LogUtils.d("休眠开始时间：" + RxTimeTool.getCurTimeString())
        LogUtils.d("休眠时长：$times")

        // The delay runs on the IO dispatcher, so the result is delivered with postValue, which
        // LiveData accepts from background threads; setValue would require the main thread.
        tenJob = mainScope.launch(Dispatchers.IO) {
            delay(times)
            tenLive.postValue(RxTimeTool.getCurTimeString())
        }
    }

    /**
     * During wear days 1 to 3 the description shows the remaining modelling days, 4 - wearCount,
     * so wearCount 2 gives 2. Otherwise it shows the star label followed by five star images.
     */
    private fun updateStarInfo(status: Int, star: Int) {
        if (mViewModel.allData.value != null && !(mViewModel.allData.value!!.data.adorn.wearCount < 1 || mViewModel.allData.value!!.data.adorn.wearCount > 3)) {
            binding.mHeader.mDescInfo.text = getString(R.string.model_day, "" + (4 - mViewModel.allData.value!!.data.adorn.wearCount))
        } else {
            binding.mHeader.mDescInfo.text = ""
            val mTv = binding.mHeader.mDescInfo
            mTv.append(getString(R.string.health_star_mark))
            val featherDrawable = UserInfoDefin.getStarImage(mTv.context, status)
            featherDrawable.setBounds(
                0, 0, (featherDrawable.minimumWidth / 1.4).toInt(), (featherDrawable.minimumHeight / 1.4).toInt()
            )
            val featherGreyDrawable = mTv.context.getDrawable(R.mipmap.icon_insufficient)
            if (featherGreyDrawable != null) {
                featherGreyDrawable.setBounds(
                    0, 0, (featherGreyDrawable.minimumWidth / 1.4).toInt(), (featherGreyDrawable.minimumHeight / 1.4).toInt()
                )
            }
            run {
                var i = 1
                // Five slots: slots numbered up to star get the status-coloured drawable and the
                // rest get the grey one, so star 3 shows three coloured and two grey. Each slot is
                // placeholder text fully covered by a centred image span.
                while (i < 6) {
                    val spannableString = SpannableString("custom$i")
                    val starDrawable = if (star >= i) featherDrawable else featherGreyDrawable
                    val span = starDrawable?.let { CenterImageSpan(it) }
                    spannableString.setSpan(span, 0, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    mTv.append(spannableString)
                    mTv.append(" ")
                    i++
                }
            }
        }
    }

    /**
     * Status 0 and -1 disable canGoto24Healthresult. The text and colour tables are indexed by
     * status plus one, so status -1 maps to entry 0.
     */
    private fun updateHealthDesc(healthStatus: Int) {
        canGoto24Healthresult = !(healthStatus == 0 || healthStatus == -1)
        binding.mHeader.mDesc.text = UserInfoDefin.getHealthArray(requireContext())[healthStatus + 1]
        binding.mHeader.mDesc.setTextColor(ContextCompat.getColor(requireContext(), UserInfoDefin.healthCol[healthStatus + 1]))
    }

    private fun initBlueToothStatu() {
        // Paints a disconnected, bound-or-not state based only on whether the stored watch type is
        // a bluetooth one; no battery is passed.
        setDeviceInfo(DeviceInfoBean(blueTooth(), YCBBlueConnectHelper.BLEConnectState.DisConnect))
    }

    private fun requestGPSPermission() {
        // The dialog only opens when it is not already showing and the fragment is both visible
        // and marked visible to the user.
        if (!reqGpsPermissionDialog.isShowing && isVisible && userVisibleHint) {
            reqGpsPermissionDialog.show()
        }
    }

    /**
     * Counts above 99 are shown as "99+"; zero or less hides the badge card.
     */
    private fun updateBadgeNum(num: Int) {
        if (num > 0) {//未读消息大于0
            val numStr = if (num > 99) {
                "99+"
            } else {
                num.toString()
            }
            binding.mBadge.text = numStr
            // Measuring waits for a posted layout pass, so the real height is known: a narrow text
            // such as "7" gets width equal to height for a round badge, while a wider text such as
            // "99+" gets its measured width plus 20 px.
            binding.mBadge.post {
                val layoutParam = binding.mBadge.layoutParams

                val info = binding.mBadge.text.toString()
                binding.mBadgeCard.radius = (binding.mBadge.height / 2f)
                val width = binding.mBadge.paint.measureText(info)
                if (binding.mBadge.height >= width) {
                    layoutParam.width = binding.mBadge.height
                } else {
                    layoutParam.width = width.toInt() + 20 //文本距两边各10像素
                }
                binding.mBadge.layoutParams = layoutParam
            }
            binding.mBadgeCard.visibility = View.VISIBLE
        } else {//无未读消息
            binding.mBadgeCard.visibility = View.GONE
        }
    }

    /**
     * The banner is hidden when there is no message or a family member is shown (position above
     * 0). For self it is visible only when notifyStatus is 0, and the value is stored so
     * updateWarningStatus can repeat the decision later.
     */
    private fun updateWarningInfo(sysMsg: MessageBean.SysMsg?) {
        if (sysMsg == null || mFamilyAdapter.position > 0) {//无最新的
            binding.mHeader.llWarning.visibility = View.GONE
        } else {
            if (mFamilyAdapter.position == 0 || mFamilyAdapter.position == -1) {
                binding.mHeader.llWarning.visibility = View.VISIBLE
            }
            notifyStatus = sysMsg.notifyStatus
            if (notifyStatus == null || notifyStatus != 0) {
                binding.mHeader.llWarning.visibility = View.GONE
            } else {
                binding.mHeader.llWarning.visibility = View.VISIBLE
            }
            // Selecting the text view lets a marquee-style TextView scroll long content.
            binding.mHeader.tvWarning.isSelected = true
            binding.mHeader.tvWarning.text = sysMsg.notifyContent
        }
    }

    /**
     * The image tag holds the user id that was drawn ("0" for self from the family strip).
     * Clicking opens profile editing only when that tag is empty or "0", or matches the main
     * user's id, and while not overdue.
     */
    private fun setUserImage(userId: String, headerImage: String?, sex: String) {
        val mHeaderImage = binding.mHeader.mHeaderImage
        mHeaderImage.tag = userId
        mHeaderImage.setImageUser(requireContext(), headerImage, sex)
        mHeaderImage.setOnClickListener {
            if (!isOverdue) {
                //校验头像用户是否属于当前查看的用户，是则进入修改信息页面
                if (mHeaderImage.tag.toString().isNullOrEmpty() || mHeaderImage.tag.toString() == "0" || Const.mainLiveData.value?.user?.id.toString() == userId) {
                    RouteManager.goAct("/mine/com/weltero/health/act/BaseInfoChangeAct", bundle)
                }
            } else {
                renewDialogBind.isShowButton(showIdInfo, expireDate)
            }

        }
    }

    private fun getXtInfo(userId: String, isShowLoading: Boolean = false) {
        mViewModel.getXtInfo(userId, isShowLoading)
    }

    private fun get24HourReportInfo(userId: String, isShowLoading: Boolean = false) {
        mViewModel.get24HourReportInfo(userId, isShowLoading)
    }

    /**
     * Repeats the banner decision from stored state after a family switch or at start: hidden for
     * family entries, and for self visible only when notifyStatus is 0.
     */
    private fun updateWarningStatus() {
        if (mFamilyAdapter.position != -1 && mFamilyAdapter.position != 0) {
            binding.mHeader.llWarning.visibility = View.GONE
        } else {
            if (notifyStatus == null || notifyStatus != 0) {
                binding.mHeader.llWarning.visibility = View.GONE
            } else {
                binding.mHeader.llWarning.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Paints the header's bind, connection and watch-type views. Null means no watch info (generic
     * bluetooth label). A family member only gets the watch kind. Self gets the bind label,
     * connection state, battery and the ranking card.
     */
    fun setDeviceInfo(deviceInfo: DeviceInfoBean?) {
        when {
            deviceInfo != null -> { //手表
                if (showIdInfo.isNotEmpty()) {  //查看家人
                    binding.mHeader.mBindState.visibility = View.GONE
                    binding.mHeader.mConnectStatu.visibility = View.GONE
                    if (blueTooth()) {
                        binding.mHeader.mWatchType.text = getString(R.string.blue_tooth)
                        val drawable = getDrawable(R.mipmap.ic_watch_bluetooth)!!
                        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        binding.mHeader.mWatchType.setCompoundDrawables(drawable, null, null, null)
                        binding.mHeader.mWatchType.visibility = View.VISIBLE
                    } else {
                        binding.mHeader.mWatchType.text = getString(R.string.lite_4g)
                        val drawable = getDrawable(R.mipmap.ic_watch_4g)!!
                        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        binding.mHeader.mWatchType.setCompoundDrawables(drawable, null, null, null)
                        binding.mHeader.mWatchType.visibility = View.VISIBLE
                    }
                } else {
                    binding.mHeader.mBindState.visibility = View.VISIBLE
                    if (deviceInfo.bindState) {
                        binding.mHeader.mBindState.text = "已绑定"
                        binding.mHeader.mBindState.background = null
                        val drawable = getDrawable(R.mipmap.ic_bangding)!!
                        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        binding.mHeader.mBindState.setCompoundDrawables(drawable, null, null, null)
                        binding.mHeader.mWearManager.text = "佩戴管理"
                        when (deviceInfo.connectState) {
                            YCBBlueConnectHelper.BLEConnectState.Connected -> {
                                LogUtils.d("ConnectedConnectedConnectedConnected=======", "已获取" + deviceInfo.battery)
                                binding.mHeader.mConnectStatu.setBackgroundResource(R.drawable.shape_bind_bg_new_2)
                                binding.mHeader.mConnectStatu.text = deviceInfo.battery
                                binding.mHeader.mConnectStatu.setTextColor(
                                    binding.mHeader.mConnectStatu.resources.getColor(
                                        R.color.col_27B8, null
                                    )
                                )
                                var drawableConnectStatu = getDrawable(R.mipmap.ic_battery_new)!!
                                if (!deviceInfo.battery.isNullOrEmpty()) {
                                    // The battery text is expected to end with "%": "85%" gives
                                    // 85, above 20, so the normal icon; "15%" gives 15 and
                                    // switches to red text, the warning background and the
                                    // low-battery icon. Text whose stripped part is not all digits
                                    // keeps the normal icon.
                                    val numStr = deviceInfo.battery.substring(0, deviceInfo.battery.length - 1)
                                    val pattern = Pattern.compile("[0-9]*")
                                    val isNum = pattern.matcher(numStr)
                                    if (isNum.matches()) {
                                        val num = numStr.toInt()
                                        if (num > 20) {
                                            drawableConnectStatu = getDrawable(R.mipmap.ic_battery_new)!!
                                        } else {
                                            // H18 watches use a lower threshold: 15% keeps the
                                            // normal icon and only 10% or less turns red.
                                            if (deviceType == "H18") {
                                                if (num <= 10) {
                                                    binding.mHeader.mConnectStatu.setTextColor(
                                                        binding.mHeader.mConnectStatu.resources.getColor(
                                                            R.color.col_2628, null
                                                        )
                                                    )
                                                    binding.mHeader.mConnectStatu.text = "$num%"
                                                    binding.mHeader.mConnectStatu.setBackgroundResource(R.drawable.shape_r30_storke_f76)
                                                    drawableConnectStatu = getDrawable(R.mipmap.ic_diancbuz)!!
                                                } else {
                                                    drawableConnectStatu = getDrawable(R.mipmap.ic_battery_new)!!
                                                }
                                            } else {
                                                binding.mHeader.mConnectStatu.setTextColor(
                                                    binding.mHeader.mConnectStatu.resources.getColor(
                                                        R.color.col_2628, null
                                                    )
                                                )
                                                binding.mHeader.mConnectStatu.text = "$num%"
                                                binding.mHeader.mConnectStatu.setBackgroundResource(R.drawable.shape_r30_storke_f76)
                                                drawableConnectStatu = getDrawable(R.mipmap.ic_diancbuz)!!
                                            }
                                        }
                                    }
                                    binding.mHeader.mConnectStatu.visibility = View.VISIBLE
                                } else {
                                    // Connected with no battery text hides the status view and
                                    // shows the not-connected icon.
                                    binding.mHeader.mConnectStatu.text = "未连接"
                                    drawableConnectStatu = getDrawable(R.mipmap.ic_not_connect)!!
                                    binding.mHeader.mConnectStatu.visibility = View.GONE
                                }
                                drawableConnectStatu.setBounds(
                                    0, 0, drawableConnectStatu.minimumWidth, drawableConnectStatu.minimumHeight
                                )
                                binding.mHeader.mConnectStatu.setCompoundDrawables(drawableConnectStatu, null, null, null)

                                // Bluetooth watches always read as connected here; other kinds
                                // read as connected only when a battery value came through, and
                                // otherwise show "网络已断开" (network disconnected).
                                if (blueTooth()) {
                                    binding.mHeader.mWatchType.text = "已连接"
                                    val drawable1 = getDrawable(R.mipmap.icon_device_connect)!!
                                    drawable1.setBounds(
                                        0, 0, drawable1.minimumWidth, drawable1.minimumHeight
                                    )
                                    binding.mHeader.mWatchType.setCompoundDrawables(drawable1, null, null, null)
                                    binding.mHeader.mWatchType.visibility = View.VISIBLE
                                } else if (!deviceInfo.battery.isNullOrEmpty()) {
                                    binding.mHeader.mWatchType.text = "已连接"
                                    val drawable1 = getDrawable(R.mipmap.icon_device_connect)!!
                                    drawable1.setBounds(
                                        0, 0, drawable1.minimumWidth, drawable1.minimumHeight
                                    )
                                    binding.mHeader.mWatchType.setCompoundDrawables(drawable1, null, null, null)
                                    binding.mHeader.mWatchType.visibility = View.VISIBLE
                                } else {
                                    binding.mHeader.mWatchType.text = "网络已断开"
                                    val drawable1 = getDrawable(R.mipmap.icon_device_un_connect_theme)!!
                                    drawable1.setBounds(
                                        0, 0, drawable1.minimumWidth, drawable1.minimumHeight
                                    )
                                    binding.mHeader.mWatchType.setCompoundDrawables(drawable1, null, null, null)
                                    binding.mHeader.mWatchType.visibility = View.VISIBLE
                                }
                            }

                            YCBBlueConnectHelper.BLEConnectState.Connecting -> {
                                binding.mHeader.mWatchType.text = "连接中..."
                                binding.mHeader.mWatchType.setCompoundDrawables(null, null, null, null)
                                binding.mHeader.mConnectStatu.visibility = View.GONE
                            }

                            YCBBlueConnectHelper.BLEConnectState.DisConnect -> {
                                binding.mHeader.mWatchType.text = "重新连接"
                                val drawable = getDrawable(R.mipmap.ic_re_connect_theme)!!
                                drawable.setBounds(
                                    0, 0, drawable.minimumWidth, drawable.minimumHeight
                                )
                                binding.mHeader.mWatchType.setCompoundDrawables(drawable, null, null, null)
                                binding.mHeader.mConnectStatu.visibility = View.GONE
                            }

                            else -> {
                                // CellBattery is painted like a connection; any other unlisted
                                // state leaves the views as they were.
                                if (deviceInfo.connectState == YCBBlueConnectHelper.BLEConnectState.CellBattery) {
                                    binding.mHeader.mWatchType.text = "已连接"
                                    val drawable2 = getDrawable(R.mipmap.icon_device_connect)!!
                                    drawable2.setBounds(
                                        0, 0, drawable2.minimumWidth, drawable2.minimumHeight
                                    )
                                    binding.mHeader.mWatchType.setCompoundDrawables(drawable2, null, null, null)
                                }
                            }
                        }
                        if (showIdInfo.isEmpty()) {
                            binding.mHealthRanking.root.visibility = View.VISIBLE
                        } else {
                            binding.mHealthRanking.root.visibility = View.GONE
                        }
                    } else {
                        binding.mHeader.mBindState.text = "未绑定"
                        val drawable = getDrawable(R.mipmap.ic_unbind)!!
                        drawable.setBounds(
                            0, 0, drawable.minimumWidth, drawable.minimumHeight
                        )
                        binding.mHeader.mBindState.setCompoundDrawables(drawable, null, null, null)
                        binding.mHeader.mWearManager.text = "绑定手表"
                        binding.mHeader.mConnectStatu.visibility = View.GONE
                        binding.mHealthRanking.root.visibility = View.GONE
                    }
                }
            }

            else -> { //无手表设备
                binding.mHeader.mWatchType.text = getString(R.string.blue_tooth)
                val drawable = getDrawable(R.mipmap.ic_watch_bluetooth)!!
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                binding.mHeader.mWatchType.setCompoundDrawables(drawable, null, null, null)
                binding.mHeader.mWatchType.visibility = View.VISIBLE
                binding.mHeader.mBindState.visibility = View.GONE
                binding.mHeader.mConnectStatu.visibility = View.GONE
            }
        }
    }

    /**
     * Delegates to CommonUtils.isBlueToothNew with the stored Watch_Type; this file treats true as
     * the bluetooth-watch path, for example when deciding whether to poll.
     */
    private fun blueTooth(): Boolean {
        return CommonUtils.isBlueToothNew(MMkvHelper.getInt("Watch_Type"))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun familyChange(event: FamilyEvent) {
        // Any family change reloads the list, and familyLive then restores the selection.
        mViewModel.getMyFamilyList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun health24HourStatusUpdate(event: Health24HourStatusEvent) {
        // -2 is ignored; other values repaint the health text and colour.
        if (-2 != event.healthStatus) {
            updateHealthDesc(event.healthStatus)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: MyInfoEvent) {
        // Dismisses the bind prompt when profile info changes.
        if (dialogBind.isShowing) dialogBind.dismiss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun workManagerSuccess(event: WorkManagerEvent) {
        LogUtils.d("work is ok")
        // Reloads main info for the current selection after background work completes.
        mViewModel.getAllInfo(showIdInfo, false)
    }

    /**
     * Cancels both coroutines so neither the global poll nor the ten-minute delay outlives the
     * fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        tenJob?.cancel()
        stopTimer()
    }

    /**
     * GPS 检测
     */
    private fun checkLocationPermission() {
        // With GPS off, the GPS dialog is shown once, and its confirm starts location; with GPS
        // on, location starts directly.
        if (!isGpsOpen(requireActivity())) {
            if (!gpsDialog.isShowing) {
                gpsDialog.showDialog()
            }
        } else {
            startLocation()
        }
    }

    /**
     * 开始定位
     */
    fun startLocation() {
        // Each location fix is turned into a weather request, and the weather observer then
        // forwards complete results to the J22 watch.
        AmapInit.startLocation(MyApp.getInstance()!!) { amapLocation: AMapLocation ->
            val lat = amapLocation.latitude.toString()
            val lng = amapLocation.longitude.toString()

            Log.i("formattedTime", "lat:$lat" + "--" + "lng:$lng")
            mViewModel.getWeather(lat, lng)
        }
    }

    /**
     * 查看手表位置
     */
    fun requestLocationPermissions() {
        // Requests coarse and fine location together. On grant, the watch-location page opens
        // directly when there is no actTime or the stored authorisation is true; otherwise the
        // authorisation dialog is shown first.
        try {
            RxPermissions(this).request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe { granted ->
                if (granted) {
                    val authState = MMkvHelper.getBoolean("WATCH_LOCATION_AUTH")
                    if (this.actTime.isNullOrEmpty()) {
                        RouteManager.goAct("/health/com/weltero/health/act/wearLocation/WearLocationAct", bundle)
                    } else {
                        if (authState) {
                            RouteManager.goAct("/health/com/weltero/health/act/wearLocation/WearLocationAct", bundle)
                        } else {
                            watchAuthDialog.show()
                        }
                    }

                } else {
                    // 权限被拒绝
                    CommonToastUtils.showToast("定位权限被拒绝")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Confirming opens the watch-location page anyway, with the shared bundle as extras.
     */
    private val watchAuthDialog by lazy {
        DialogTip(requireActivity(), getString(R.string.dialog_watch_auth)) {
            RouteManager.goAct("/health/com/weltero/health/act/wearLocation/WearLocationAct", bundle)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteDevice(event: DeleteEvent) {
        // A deleted device re-registers the pull-to-refresh handler through refresh(); this does
        // not itself reload data.
        refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshInfo(event: BluetoothEvent) {
        // A bluetooth event reloads main info for the current selection.
        mViewModel.getAllInfo(showIdInfo, false)
    }

    /**
     * 数据上传完成事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun watchDataUploadCompletedEvent(event: WatchDataUploadCompletedEvent) {
        LogUtils.e(TAG, "watchDataUploadCompletedEvent")
        LogUtils.d("华为手表","刷新数据结果：时间是否可刷新========"+Const.sdkStartTime)
        // The 24-hour report is reloaded only when the event says an hourly report was uploaded;
        // sugar data is always reloaded.
        if (event.isHourReport) {
            get24HourReportInfo(showIdInfo, false)
        }
        getXtInfo(showIdInfo, false)
        // After 500 ms the main info is reloaded and the SDK sync window in Const is cleared.
        mainScope.launch {
            delay(500)
            mViewModel.getAllInfo(showIdInfo, false)
            Const.sdkStartTime = ""
            Const.sdkEndTime = ""
        }
    }

    /**
     * The message text is built once, on first access, from expireDate at that moment; later calls
     * pass the current expireDate through isShowButton, and confirming opens the renew-payment
     * route.
     */
    private val renewDialogBind by lazy { RenewDialog(requireContext(), "服务期：已过期$expireDate") { goActRenew() } }

    /**
     * Device functions for the current selection, set by deviceFuncListLive and copied into report
     * and detail bundles; it is empty until the first response.
     */
    private var deviceFuncList: List<DeviceFuncListBean> = ArrayList()
    /**
     * Free trial days for blood fat, blood sugar and uric acid from the organisation service
     * response, all 0 until it arrives.
     */
    private var bloodFatDay: Int = 0
    private var bloodSugarDay: Int = 0
    private var uricAcidDay: Int = 0
    /**
     * Opens renew payment for the current selection; an empty id stands for self.
     */
    private fun goActRenew() {
        bundle.clear()
        bundle.putString("id", showIdInfo)
        RouteManager.goAct("/health/com/weltero/health/act/ServerRenewPayActivity", bundle)
    }

    /**
     * Tile last clicked in the grid; checkServiceThenGo and the servicePeriodData observer read it
     * with non-null assertions, so it must be set before those run.
     */
    private var healthMonitorData: HealthMonitoringListBean? = null

    /**
     * Carries the time string that ends each ten-minute delay; the observer re-arms the next
     * delay.
     */
    val tenLive by lazy { MutableLiveData<String>() }

    private val pageIndexs = arrayOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10)
    /**
     * Indexed by a tile's type when the click event is logged, so a type outside 0 to 10 would
     * exceed the array.
     */
    private val pageNames = arrayOf("心率", "血氧", "呼吸率", "体温", "步数", "睡眠", "血压", "血糖", "心电", "尿酸", "血脂")

    private var canGoto24Healthresult = true


    private var isConnectStatus = true
    // 是否登录 false不是  true是
    private var isLogin = true

    /**
     * Explains the location request; confirming runs the GPS check and then starts location.
     */
    private val hintDialogBind by lazy {
        DialogTip(requireActivity(), "是否允许申请定位权限，用于查看手表位置场景", "允许") {
            checkLocationPermission()
        }
    }

    /**
     * The first callback starts location once the user has dealt with GPS; the second callback is
     * empty.
     */
    private val gpsDialog by lazy {
        GpsToastDialog(requireActivity(), {
            startLocation()
        }, {

        })
    }


    data class SleepData(
        val timeDate: String, val time: Long, val mode: Int
    )
}
