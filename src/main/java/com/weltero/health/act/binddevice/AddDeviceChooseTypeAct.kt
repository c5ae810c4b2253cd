/*
 * Drives the add-device screen, where the user binds a device by picking it from a bluetooth scan
 * list, by scanning a QR code, or by entering a serial number on another screen. The selected
 * LSEDeviceInfoApp is kept in chooseBean and bound through HealthWulianVm requests, and
 * liveObserver turns their LiveData answers into navigation. formType decides the flow: 1 scans
 * body-fat scales and starts binding each matching scale as soon as it is seen, through
 * BlueUtil.blueManage with a countdown; any other value lists watches and bands from
 * BluetoothConnectUtils scans merged with the HwSettingModel device list and search. Scanning
 * starts only after checkAndRequestPermissions has found the permissions granted, location on and
 * an enabled adapter. Every source adds devices through addBluetoothBean, which removes duplicates
 * by MAC.
 */
package com.weltero.health.act.binddevice

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.CollectionUtils
import com.google.gson.Gson
import com.calrovia.android.ble.core.application.BindReceiver
import com.calrovia.android.ble.core.application.model.enums.BindState
import com.calrovia.android.ble.core.application.model.enums.ConnectionState
import com.calrovia.android.ble.core.valueobject.DeviceInfo
import com.galririx.hwhealth.HwSettingModel
import com.tamsiree.rxkit.RxActivityTool
import com.tencent.qcloud.tuikit.tuichat.util.PermissionHelper
import com.weltero.base.act.BaseVmAct
import com.weltero.base.dialog.BodyFatDeviceDialog
import com.weltero.base.dialog.DialogTip
import com.weltero.base.utils.DeviceBluetoothManager
import com.weltero.base.weight.TipDialog
import com.weltero.base.xqr_code.XQRCodeAct
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.HuaWeiBluetoothManager
import com.weltero.common.bracelet.J22BluetoothManager
import com.weltero.common.bracelet.YCBManager
import com.weltero.common.bracelet.checkBlueConnectPermission
import com.weltero.common.bracelet.checkBlueNewConnectPermission
import com.weltero.common.bracelet.getBlueListPermissions
import com.weltero.common.bracelet.getSomePermission
import com.weltero.common.bracelet.isGpsOpen
import com.weltero.common.event.BindDevEvent
import com.weltero.common.event.BlueToothConnectEvent
import com.weltero.common.event.BluetoothEvent
import com.weltero.common.event.MyInfoEvent
import com.weltero.common.receiver.SystemStateMonitor
import com.weltero.common.util.BlueUtil
import com.weltero.common.util.ClickUtils.setSafeClick
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.common.weight.LoadingView
import com.weltero.health.R
import com.weltero.health.act.datamanage.DataManageTypeAct
import com.weltero.health.adapter.binddevice.BlueBoothAdapter
import com.weltero.health.databinding.ActAddDeviceChooseTypeBinding
import com.weltero.health.model.LSEDeviceInfoApp
import com.weltero.health.util.BluetoothConnectUtils
import com.weltero.health.vm.HealthWulianVm
import com.weltero.network.model.HUAWEIDeviceInfoBean
import com.weltero.network.utils.LogUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException
import java.util.concurrent.TimeUnit

class AddDeviceChooseTypeAct : BaseVmAct<HealthWulianVm>() {

    val binding: ActAddDeviceChooseTypeBinding by lazy {
        ActAddDeviceChooseTypeBinding.inflate(layoutInflater)
    }
    /**
     * The device the current bind targets. A list tap sets it, and so do a body-fat scan match and
     * getDeviceList when it gets a MAC. The bind observers read it with !!, so a bind that
     * succeeds needs it non-null with macAddress and deviceName filled in.
     */
    var chooseBean: LSEDeviceInfoApp? = null
    private var isBoothBlueScan = false
    /**
     * Request codes that come back through onActivityResult, where a RESULT_OK for either one runs
     * checkAndRequestPermissions again.
     */
    private val REQUEST_ENABLE_BT = 1001
    private val REQUEST_ENABLE_GPS = 1002
    /**
     * Read from the launching intent in initView: 1 selects the body-fat-scale flow and shows the
     * manual-add row, and any other value selects the watch/band flow.
     */
    var formType = 0
    /**
     * Null when the phone has no bluetooth adapter; checkAndRequestPermissions treats null like a
     * disabled adapter and launches the system enable request.
     */
    private val bluetoothAdapter: BluetoothAdapter? by lazy {
        val bluetoothManager =
            getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
        bluetoothManager.adapter
    }
    val deviceAdapter by lazy { BlueBoothAdapter() }
    /**
     * Shared BluetoothConnectUtils from getInstance; startScanBLE collects its scan flows and
     * onDestroy releases it.
     */
    private val bluetoothManager: BluetoothConnectUtils by lazy {
        BluetoothConnectUtils.getInstance(this)
    }
    /**
     * Subscription of the bind countdown made in startCount. It is disposed when the scale reports
     * any bind state, when the countdown ends or fails, and in onDestroy for formType 1.
     */
    private var disposable: Disposable? = null
    /**
     * Confirmation shown after a list row is tapped; only its confirm callback starts the bind,
     * through activeDevice.
     */
    private val tipsDialog: TipDialog by lazy {
        TipDialog(
            this, "确认绑定该设备",
            true, "取消", "确认", true, "温馨提示", true
        ) {
            activeDevice()
        }
    }
    /**
     * Set to true when either the watch activation or the scale bind returns code 0.
     */
    private var isActiveSuccess: Boolean = false
    private var isBind: Boolean = false
    /**
     * Debounce state for callOnceWithinData: the pending Runnable is kept so that a newer call can
     * remove it from the main-looper handler before posting its own.
     */
    private var dataDebounceRunnable: Runnable? = null
    private val dataDebounceHandler = Handler(Looper.getMainLooper())
    /**
     * True when the intent extra isLogin is set. After a bind and on back, it sends the user to
     * MainNewActivity and closes every activity instead of only this one.
     */
    private var useLogin = false

    /**
     * Force-unbind prompt for a scale that another user holds and that has no butler. Confirming
     * passes the int the dialog returns to bindBodyFatDeviceNew as deviceType.
     */
    private val butlerBinddialog: BodyFatDeviceDialog by lazy {
        BodyFatDeviceDialog(
            this, "温馨提示",
            "该设备已被其他用户绑定，解绑后即可绑定，是否强制解绑？", false, null, null, false,
            { bindBodyFatDeviceNew(it) }, { butlerBinddialog.dismiss() }
        )
    }
    /**
     * Shown when the scale already has a butler id; both buttons only dismiss it, so binding stops
     * here.
     */
    private val userBinddialog: BodyFatDeviceDialog by lazy {
        BodyFatDeviceDialog(
            this, "温馨提示", "该设备已被管家绑定，请更换设备进行绑定。", true,
            "我知道了", null, false, { userBinddialog.dismiss() }, { userBinddialog.dismiss() }
        )
    }

    /**
     * Failure notice shown when the scale reports a failed bind state or when the 10-second
     * countdown of formType 1 runs out.
     */
    private val dialogBind: DialogTip by lazy {
        DialogTip(this, "连接失败，请开启体脂秤，或站上体脂秤。", "知道了", true) {
            dialogBind.dismiss()
        }
    }

    private val connectDialog: LoadingView by lazy {
        LoadingView.Builder(this).setCancelable(true).cteated()
    }

    /**
     * Backing list of every listed device. startScanBLE clears it at the start of each scan,
     * addBluetoothBean appends to it and hands it to the adapter, and getDeviceList and
     * startBlueSearch look entries up in it by MAC.
     */
    var boothDataList = ArrayList<LSEDeviceInfoApp>()

    /**
     * Set by the rescan button. From then on startScanBLE calls restartScan instead of
     * scanDevices, and nothing in this class sets it back to false.
     */
    private var isRescan = false

    /**
     * Connects each HealthWulianVm result to the UI: the glucometer authorization and report
     * lookups, the watch activation, the scale bind, the scale serial lookup and the watch MAC
     * lookup.
     */
    override fun liveObserver() {
        // Status 0 opens the unauthorized screen with the uniqueId. Status 1 requests the report,
        // whose answer arrives in getDynamicGlucometerReportLive. Any other status does nothing.
        mViewModel.dynamicGlucometerAuthorizationStatus.observe(this) {
            if (it.code == 0) {
                val userInfoBean = it.data
                // One bundle instance is reused for every navigation on this screen, so each route
                // clears it before adding extras.
                bundle.clear()

                when (userInfoBean.status) {
                    0 -> {
                        bundle.putString(DynamicGlucometerUnauthorizedAct.uniqueIdStr, userInfoBean.uniqueId)
                        RouteManager.goAct(
                            "/health/com/weltero/health/act/DynamicGlucometerUnauthorizedAct",
                            bundle
                        )
                    }

                    1 -> {
                        val userId = CommonUtils.getMyUserId()
                        if (userId != null) {
                            mViewModel.getDynamicGlucometerReportRequest(userId)
                        }
                    }
                }
            } else {
                CommonToastUtils.showToast("获的(动态血糖仪)用户授权失败")
            }
        }

        mViewModel.getDynamicGlucometerReportLive.observe(this) {
            if (it.code == 0) {
                val userId = CommonUtils.getMyUserId()
                val list = it.data
                bundle.clear()
                bundle.putString("userId", userId)
                // When at least one report exists, only the first entry's filePath is opened in
                // the PDF screen. When there are none, the chat screen opens with the
                // DONGTAIXUETANG type as its data type.
                if (list.size > 0) {
                    bundle.putString("url", list[0].filePath)
                    RouteManager.goAct("/health/com/weltero/health/act/GlucometerReportPdfAct", bundle)
                } else {
                    bundle.putString(DataManageTypeAct.exceptionKey, "动态血糖仪")
                    bundle.putBoolean("isShow", true)
                    bundle.putString(DataManageTypeAct.dataType, BaseDeviceBindListAct.DeviceType.DONGTAIXUETANG.type.toString())
                    RouteManager.goAct("/health/com/weltero/health/act/TZhongChatAct", bundle)
                }
            } else {
                CommonToastUtils.showToast("获取(动态血糖)用户报告失败")
            }
        }

        // Answer to u66DeviceBindingActivateRequest, where every watch/band bind ends. On code 0
        // it marks the MAC as bound, clears local data for the device family, posts the new device
        // on EventBus and then picks the next screen. Any other code only disconnects
        // DeviceBluetoothManager.
        mViewModel.u66BluetoothDeviceBindData.observe(this) {
            if (it.code == 0) {
                isActiveSuccess = true
                CommonToastUtils.showSucceedToast("绑定成功")
                EventBus.getDefault().post(BindDevEvent())
                EventBus.getDefault().post(MyInfoEvent())
                chooseBean?.let { bean ->
                    val bluetoothEvent = BluetoothEvent()
                    // These !! reads expect activeDevice or getDeviceList to have filled in the
                    // MAC and name; a bean without them throws here.
                    bluetoothEvent.devMac = bean.macAddress!!
                    bluetoothEvent.devName = bean.deviceName!!
                    // 标记设备已绑定
                    DeviceBluetoothManager.markAsBound(bean.macAddress!!)
                    // 根据设备类型处理
                    if (CommonUtils.isHuaWeiDevice(bean.deviceName!!)) {
                        HuaWeiBluetoothManager.getInstance().disconnectConnectedDevice(this@AddDeviceChooseTypeAct, bean.deviceId!!)
                    } else if (CommonUtils.isJ2203Device(bean.deviceName!!)) {
                        J22BluetoothManager.instance.clearBraceletData()
                    } else if (!CommonUtils.isU66Device(bean.deviceName!!)) {
                        YCBManager.deleteHistory(2457)
                    }
                    EventBus.getDefault().post(bluetoothEvent)
                    EventBus.getDefault().post(BlueToothConnectEvent())
                    LogUtils.d("deviceMac:${bean.macAddress!!};;; deviceName:${bean.deviceName!!}")
                }
                // The cached profile stores the new MAC. No profile, or one with an empty
                // urgentPhone, opens BaseInfoChangeAct with isBind 0 so the details can be
                // completed. Otherwise the screen exits, and after a login entry it also resets to
                // the main screen.
                if (CommonUtils.getMyUserInfo() != null) {
                    CommonUtils.getMyUserInfo()?.let { userInfo ->
                        userInfo.bluetooth = chooseBean!!.macAddress!!
                        if (userInfo.urgentPhone.isNullOrEmpty()) {
                            bundle.clear()
                            bundle.putInt("isBind", 0)
                            RouteManager.goAct("/mine/com/weltero/health/act/BaseInfoChangeAct", bundle)
                        } else {
                            if (useLogin) {
                                RouteManager.goAct("/com/weltero/health/act/MainNewActivity")
                                RxActivityTool.finishAllActivity()
                            } else {
                                finish()
                            }
                        }
                    }
                } else {
                    bundle.clear()
                    bundle.putInt("isBind", 0)
                    RouteManager.goAct("/mine/com/weltero/health/act/BaseInfoChangeAct", bundle)
                }
            } else {
                DeviceBluetoothManager.disconnect()
            }
        }

        // Answer to the scale bind. On code 0, BodyFatSimpleInfoAct receives the scale: a name
        // containing QN passes qnDevice as a Parcelable, and any other name passes lseDeviceInfo
        // as Serializable.
        mViewModel.bindDev.observe(this) {
            if (it.code == 0) {
                isActiveSuccess = true
                EventBus.getDefault().post(BindDevEvent())
                bundle.clear()
                chooseBean?.let { bean ->
                    if (bean.deviceName!!.contains("QN")) {
                        bundle.putString("deviceType", "QN")
                        bundle.putParcelable("deviceInfo", bean.qnDevice)
                    } else {
                        bundle.putSerializable("lesDeviceInfo", bean.lseDeviceInfo)
                    }
                }
                RouteManager.goAct("/health/com/weltero/health/act/BodyFatSimpleInfoAct", bundle)
                finish()
            }
        }

        // Answer to findDeviceBySn after a scale reports BIND_SUCCESS. A null body means the
        // serial is unknown. With no butler (empty id or "0"), status 1 means another user holds
        // the scale, so the masked name and phone go into the force-unbind prompt, and any other
        // status goes straight to BodyFatSimpleInfoAct. A butler id blocks binding.
        mViewModel.findDeviceBySnLiveData.observe(this) {
            val findDeviceBySn = it.data
            if (findDeviceBySn == null) {
                CommonToastUtils.showToast("SN号不存在")
                return@observe
            }

            if (TextUtils.isEmpty(findDeviceBySn.butlerId) || findDeviceBySn.butlerId == "0") {
                if (findDeviceBySn.status == 1) {
                    butlerBinddialog.setContent(
                        "该设备已被用户 “${
                            CommonUtils.maskNickname(
                                findDeviceBySn.userName
                            )
                        }”(${CommonUtils.maskPhone(findDeviceBySn.phone)}) 绑定，解绑后即可绑定，是否强制解绑？"
                    )
                    // Dismiss and show run in a lifecycleScope coroutine, so they happen on the
                    // main dispatcher and are dropped once the activity is destroyed.
                    lifecycleScope.launch {
                        mViewModel.loading?.dismiss()
                        butlerBinddialog.show()
                    }
                } else {
                    bundle.clear()
                    chooseBean?.let { bean ->
                        if (bean.deviceName!!.contains("QN")) {
                            bundle.putString("deviceType", "QN")
                            bundle.putParcelable("deviceInfo", bean.qnDevice)
                        } else {
                            bundle.putSerializable("lesDeviceInfo", bean.lseDeviceInfo)
                        }
                    }
                    RouteManager.goAct(
                        "/health/com/weltero/health/act/BodyFatSimpleInfoAct",
                        bundle
                    )
                    finish()
                }
            } else {
                userBinddialog.show()
            }
        }

        // Answer to the MAC lookup for a watch. Code 0 with no record, or with activationStatus
        // "0", counts as free, and chooseBean is connected for binding through
        // DeviceBluetoothManager.bindConnect. A record that is already activated gets the
        // already-bound toast, and a non-zero code gets the not-in-stock toast.
        mViewModel.findDeviceByMacData.observe(this) { data ->
            runOnUiThread {
                if (data.code == 0) {
                    if (data.data == null || TextUtils.equals(
                            data.data?.activationStatus,
                            "0"
                        )
                    ) {
                        chooseBean?.let {
                            connectDialog.show()
                            DeviceBluetoothManager.bindConnect(
                                this@AddDeviceChooseTypeAct,
                                DeviceBluetoothManager.DeviceInfo(
                                    it.macAddress!!,
                                    it.deviceName,
                                    "-1",
                                    it.deviceId!!
                                ),
                                isSearchDevice = false,
                                isBind = true
                            )
                        }
                    } else {
                        CommonToastUtils.showToast("手表已被绑定！")
                    }
                } else {
                    CommonToastUtils.showLoserToast("该手表未入库！")
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "添加设备"
        binding.title.mIvBack.setOnClickListener { finish() }

        // Both extras fall back to defaults, so a plain launch runs the watch/band flow without
        // the login behaviour.
        formType = intent.getIntExtra("formType", 0)
        useLogin = intent.getBooleanExtra("isLogin", false)
        binding.llHandAdd.visibility = if (formType == 1) View.VISIBLE else View.GONE

        // Collects SystemStateMonitor while the activity lives. The when picks the first true
        // flag, and only bluetoothEnabled does anything: it reapplies the status bar.
        lifecycleScope.launch {
            SystemStateMonitor.observe(this@AddDeviceChooseTypeAct)
                .collect { state ->
                    when {
                        state.bluetoothEnabled -> {
                            statusBar(binding.title.mView)
                        }

                        state.locationEnabled -> {
                        }

                        else -> {
                        }
                    }
                }
        }
        binding.blueBoothRecy.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.blueBoothRecy.adapter = deviceAdapter
        // Pixel spacing: every row except the last gets 28 below it and the last gets 4; a
        // horizontal layout would get 26 on the right instead.
        binding.blueBoothRecy.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                val count = parent.adapter!!.itemCount
                val layoutManager = parent.layoutManager as LinearLayoutManager?
                val orientation = layoutManager!!.orientation
                if (orientation == RecyclerView.VERTICAL) { // for vertical recyclerView
                    outRect.bottom = if (position != count - 1) 28 else 4
                } else { // for horizontal recyclerView
                    outRect.right = if (position != count - 1) 26 else 0
                }
            }
        })
        // A tap only selects the row and asks for confirmation; binding starts from tipsDialog.
        deviceAdapter.setOnItemClickListener { adapter, _, position ->
            chooseBean = adapter.data[position] as LSEDeviceInfoApp
            tipsDialog.showDialog()
        }

        // The QR button asks for permission and opens the scanner; the bluetooth button starts the
        // permission check that leads to startScanBLE.
        binding.ll4GScan.setOnClickListener { startScan() }
        binding.tvScanBluetooth.setOnClickListener { checkAndRequestPermissions() }
        // Serial-number entry goes to InternetDeviceBindAct for formType 1, and to
        // BinderDeviceSNAct with the login flag for any other form.
        binding.ll4GSn.setOnClickListener {
            bundle.clear()
            if (formType == 1) {
                RouteManager.goAct("/health/com/weltero/health/act/binddevice/InternetDeviceBindAct", bundle)
            } else {
                bundle.clear()
                bundle.putBoolean("userLogin", useLogin)
                RouteManager.goAct("/health/com/weltero/health/act/binddevice/BinderDeviceSNAct", bundle)
            }
        }
        // Does nothing when no user id is stored; otherwise the response to the request is handled
        // in liveObserver.
        binding.llGlucosAdd.setOnClickListener {
            val useId = CommonUtils.getMyUserId()
            if (useId != null) {
                if (CommonUtils.getMyUserId() == useId) {
                    mViewModel.getDynamicGlucometerAuthorizationStatusRequest(useId)
                } else {
                    mViewModel.getDynamicGlucometerReportRequest(useId)
                }
            }
        }
        // Switches the list between 258 dp and 586 dp high. Assigning the layoutParams back makes
        // the RecyclerView lay itself out again at the new height.
        binding.tvExpand.setOnClickListener {
            val layoutParams = binding.blueBoothRecy.layoutParams
            if (isExpand) {
                isExpand = false
                layoutParams.height = dp2px(258)
                binding.tvExpand.text = "展开"
            } else {
                layoutParams.height = dp2px(586)
                isExpand = true
                binding.tvExpand.text = "收起"
            }

            binding.blueBoothRecy.layoutParams = layoutParams
        }
        // Accepts one click per 2000 ms. It brings back the radar view, collapses the list to 258
        // dp and sets isRescan so that the next scan restarts the running scan, then runs the
        // permission check again.
        binding.tvRescan.setSafeClick(2000L) {
            // 重新扫描
            binding.llScan.visibility = View.VISIBLE
            binding.radarView.visibility = View.VISIBLE
            binding.blueBoothRecy.visibility = View.GONE
            binding.tvExpand.visibility = View.GONE
            val layoutParams = binding.blueBoothRecy.layoutParams
            layoutParams.height = dp2px(258)
            binding.blueBoothRecy.layoutParams = layoutParams
            isRescan = true
            checkAndRequestPermissions()
        }
        // Opens the bluetooth troubleshooting web page in the in-app web view with a visible
        // title.
        binding.tvNoConnect.setOnClickListener {
            bundle.clear()
            bundle.putString(
                "web_site_url",
                "https://app.example/h5/pages/bluetoothTips/index"
            )
            bundle.putString("title", "蓝牙连接问题操作指南")
            bundle.putBoolean("isShowTitle", true)
            RouteManager.goAct(
                "/base/com/weltero/base/act/BaseTenCentWebViewActivity",
                bundle
            )
        }
    }

    /**
     * DeviceInfo of the last scale that matched during a scan. bindBodyFatDeviceNew sends its sn
     * and mac when a non-QN scale is force-bound.
     */
    private var lseDeviceInfoData: DeviceInfo? = null

    /**
     * Starts the bind for chooseBean after the user confirms. Devices that go through
     * HwSettingModel call getDeviceList with their MAC, debounced by 500 ms so that repeated
     * confirms run only once. All other devices send the activate request directly, with an empty
     * device id and the MAC without colons as the serial, e.g. AA:BB:CC:DD:EE:FF gives
     * AABBCCDDEEFF.
     */
    private fun activeDevice() {
        val deviceName = chooseBean?.deviceName
        if (CommonUtils.isHuaWeiDevice(deviceName!!)) {
            LogUtils.d("华为手表", "激活绑定结果：激活绑定名称：" + deviceName + "=======激活绑定信息：" + chooseBean)
            chooseBean?.let {
                callOnceWithinData(500L) {
                    getDeviceList(it.macAddress!!)
                }
            }
        } else {
            val deviceSn = chooseBean?.macAddress!!.replace(":", "")
            mViewModel.u66DeviceBindingActivateRequest(
                deviceSn,
                "",
                chooseBean?.macAddress!!,
                chooseBean?.deviceName!!
            )
        }
    }

    // 在延迟时间内多次调用时只执行最后一次
    private fun callOnceWithinData(delayMillis: Long = 1000L, block: () -> Unit) {
        // Example with the 500 ms delay: a second call 300 ms after the first removes the first
        // runnable, so only the second block runs, 800 ms after the first call.
        dataDebounceRunnable?.let { dataDebounceHandler.removeCallbacks(it) }
        dataDebounceRunnable = Runnable { block() }
        dataDebounceHandler.postDelayed(dataDebounceRunnable!!, delayMillis)
    }

    override fun initData() {
        super.initData()
    }

    /**
     * Asks PermissionHelper for permission with argument 2 and, once it is granted, opens
     * XQRCodeAct under request code 3001 with formType. A refusal is ignored, and the scan result
     * comes back in onActivityResult.
     */
    private fun startScan() {
        PermissionHelper.requestPermission(
            2,
            object : PermissionHelper.PermissionCallback {
                override fun onGranted() {
                    XQRCodeAct.start(this@AddDeviceChooseTypeAct, 3001, R.style.XQRCodeTheme_Custom, formType)
                }

                override fun onDenied() {

                }
            }
        )
    }

    var isExpand = false

    /**
     * Runs only after checkAndRequestPermissions passes. It starts the scan for the current
     * formType, then replaces the empty-state views with the radar and a hint that depends on the
     * form.
     */
    fun startScanBLE() {
        if (formType == 1) {
            boothDataList.clear()
            // Each callback rebuilds the adapter rows with their current connection states through
            // updateDate.
            bluetoothManager.bleFatDeviceInit {
                updateDate(deviceAdapter.data)
            }
            // 根据是否是重新扫描选择不同的扫描方法
            if (isRescan) {
                lifecycleScope.launch {
                    bluetoothManager.restartScan(1).collect { scanDeviceBean ->
                        scanDeviceBean.isFatOrBooth = true
                        if (scanDeviceBean.rssi < -70) return@collect
                        addBluetoothBean(scanDeviceBean, scanDeviceBean.rssi)
                        if (CommonUtils.filterBodyFatDevice(scanDeviceBean.deviceName)) {
                            chooseBean = scanDeviceBean
                            lseDeviceInfoData = scanDeviceBean.lseDeviceInfo
                            bindBodyFatDevice(scanDeviceBean.lseDeviceInfo)
                            return@collect
                        }
                    }
                }
            } else {
                lifecycleScope.launch {
                    bluetoothManager.scanDevices(1).collect { scanDeviceBean ->
                        scanDeviceBean.isFatOrBooth = true
                        if (scanDeviceBean.rssi < -70) return@collect
                        addBluetoothBean(scanDeviceBean, scanDeviceBean.rssi)
                        if (CommonUtils.filterBodyFatDevice(scanDeviceBean.deviceName)) {
                            chooseBean = scanDeviceBean
                            lseDeviceInfoData = scanDeviceBean.lseDeviceInfo
                            bindBodyFatDevice(scanDeviceBean.lseDeviceInfo)
                            return@collect
                        }
                    }
                }
            }
        } else {
            boothDataList.clear()
            // 根据是否是重新扫描选择不同的扫描方法
            if (isRescan) {
                lifecycleScope.launch {
                    // Only devices that isMyWatch accepts need at least -40 dBm. A watch at -55 is
                    // skipped, while another device at -55 is still listed.
                    bluetoothManager.restartScan().collect { scanDeviceBean ->
                        // 只对手表进行信号强度过滤，不影响手环
                        val signalTooWeak = CommonUtils.isMyWatch(scanDeviceBean.deviceName ?: "") &&
                                scanDeviceBean.rssi < -40
                        if (signalTooWeak) return@collect
                        addBluetoothBean(scanDeviceBean, scanDeviceBean.rssi)
                    }
                }
            } else {
                lifecycleScope.launch {
                    bluetoothManager.scanDevices().collect { scanDeviceBean ->
                        // 只对手表进行信号强度过滤，不影响手环
                        val signalTooWeak = CommonUtils.isMyWatch(scanDeviceBean.deviceName ?: "") &&
                                scanDeviceBean.rssi < -40
                        if (signalTooWeak) return@collect
                        addBluetoothBean(scanDeviceBean, scanDeviceBean.rssi)
                    }
                }
            }
            // Also loads the HwSettingModel list with no MAC, which merges the known devices and
            // then starts startBlueSearch.
            getDeviceList()
        }
        binding.tvPermissonTips.visibility = View.VISIBLE
        if (formType == 1) {
            binding.tvPermissonTips.text =
                "当绑定体脂秤时，请站立在体脂秤上方，\n待屏幕开始闪烁处于开机状态即可绑定。"
        } else {
            binding.tvPermissonTips.text = "请确保当前设备\n充电激活，并且靠近手机"
        }
        binding.tvScanBluetooth.visibility = View.GONE
        binding.radarView.visibility = View.VISIBLE
        binding.imgBlue.visibility = View.GONE
    }

    /**
     * Gets the device list from HwSettingModel and merges it into boothDataList. With a mac
     * argument, the matching entry is bound and no search starts; with the default empty mac,
     * startBlueSearch runs. The callback can arrive off the main thread, so every branch posts its
     * UI work with runOnUiThread.
     */
    private fun getDeviceList(mac: String = "") {
        HwSettingModel.getDeviceList(this) { state, newData ->
            LogUtils.d("华为手表", "获取设备列表结果：获取设备列表信息：" + newData + "=======获取设备列表状态：" + state)
            when (state) {
                0 -> runOnUiThread {
                    try {
                        val jsonArray = JSONArray(newData)
                        for (i in 0 until jsonArray.length()) {
                            val jsonObject = jsonArray.getJSONObject(i)
                            val connectionStatus = jsonObject.getInt("connectionStatus")
                            val deviceId = jsonObject.getString("deviceId")
                            val deviceName = jsonObject.getString("deviceName")
                            // This mac hides the parameter only inside the loop; the check after
                            // the loop reads the parameter again.
                            val mac = jsonObject.getString("mac")
                            val sn = jsonObject.getString("SN")
                            // The value is thrown away, but getString still throws JSONException
                            // when the key is missing, and that ends the merge for the whole
                            // array.
                            jsonObject.getString("softwareVersion")
                            // Only CONNECTING lets a chosen device skip deviceConnect and go
                            // straight to the activate request.
                            val connectionState = when (connectionStatus) {
                                1 -> ConnectionState.CONNECT_WAIT
                                2 -> ConnectionState.CONNECTING
                                else -> ConnectionState.CONNECTION_FAILED
                            }
                            // A MAC that is already listed gets its serial, id and state updated
                            // in place. A new MAC is added with rssi 30, because this list has no
                            // signal reading.
                            val scanDeviceBean = boothDataList.find { it.macAddress == mac }
                            if (scanDeviceBean != null) {
                                scanDeviceBean.deviceSN = sn
                                scanDeviceBean.deviceId = deviceId
                                scanDeviceBean.connectionState = connectionState
                                deviceAdapter.notifyDataSetChanged()
                            } else {
                                val dateBean = LSEDeviceInfoApp()
                                dateBean.deviceId = deviceId
                                dateBean.deviceName = deviceName
                                dateBean.macAddress = mac
                                dateBean.connectionState = connectionState
                                dateBean.deviceSN = sn
                                addBluetoothBean(dateBean, 30)
                            }
                        }
                        // Any entry in the returned list switches the screen from the radar to the
                        // device list.
                        if (jsonArray.length() > 0) {
                            binding.blueBoothRecy.visibility = View.VISIBLE
                            binding.llScan.visibility = View.GONE
                            binding.radarView.visibility = View.GONE
                            binding.tvScanWait.text = "蓝牙持续自动搜索中"
                            binding.tvRescan.visibility = View.VISIBLE
                        }
                        // The entry matching the MAC becomes chooseBean. If no entry matches, the
                        // method returns without binding and without starting the search.
                        if (!TextUtils.isEmpty(mac)) {
                            boothDataList.find { it.macAddress == mac }?.let {
                                chooseBean = it
                                if (it.connectionState == ConnectionState.CONNECTING) {
                                    //绑定手表
                                    chooseBean?.let { bean ->
                                        mViewModel.u66DeviceBindingActivateRequest(
                                            bean.deviceSN!!,
                                            bean.deviceId!!,
                                            bean.macAddress!!,
                                            bean.deviceName!!
                                        )
                                    }
                                    return@runOnUiThread
                                }
                                deviceConnect(it)
                            }
                            return@runOnUiThread
                        }
                        startBlueSearch()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                1 -> runOnUiThread { CommonToastUtils.showToast("通用错误") }
                2 -> runOnUiThread { CommonToastUtils.showToast("参数不合法") }
                3 -> runOnUiThread { CommonToastUtils.showToast("接口不支持调用") }
                26 -> runOnUiThread { CommonToastUtils.showToast("未申请权限") }
            }
        }
    }

    /**
     * Connects by deviceId through HwSettingModel. Only state 0 goes on to the activate request,
     * whose answer arrives in u66BluetoothDeviceBindData; the other listed states show toasts.
     */
    private fun deviceConnect(deviceInfo: LSEDeviceInfoApp) {
        HwSettingModel.connectDevice(this, deviceInfo.deviceId) { state, newData ->
            LogUtils.d("华为手表", "设备连接结果：设备连接信息：" + newData + "=======设备连接状态：" + state)
            when (state) {
                0 -> runOnUiThread {
                    mViewModel.u66DeviceBindingActivateRequest(
                        deviceInfo.deviceSN!!,
                        deviceInfo.deviceId!!,
                        deviceInfo.macAddress!!,
                        deviceInfo.deviceName!!
                    )
                }
                1 -> runOnUiThread { CommonToastUtils.showToast("通用错误") }
                2 -> runOnUiThread { CommonToastUtils.showToast("参数不合法") }
                3 -> runOnUiThread { CommonToastUtils.showToast("接口不支持调用") }
                23 -> runOnUiThread { CommonToastUtils.showToast("请打开蓝牙") }
                26 -> runOnUiThread { CommonToastUtils.showToast("请打开相应申请") }
            }
        }
    }

    /**
     * Starts an HwSettingModel search. Each state-20 callback carries one device as JSON, which
     * Gson parses. A MAC not yet in boothDataList is added as DISCONNECTED with an empty id and
     * serial and the reported rssi; other states are ignored.
     */
    private fun startBlueSearch() {
        HwSettingModel.scanDevice(
            this,
            0,
            ""
        ) { state, newData ->
            LogUtils.d("华为手表", "设备搜索结果：设备信息：" + newData + "=======搜索状态：" + state)
            when (state) {
                20 -> runOnUiThread {
                    val deviceInfoBean = Gson().fromJson(newData, HUAWEIDeviceInfoBean::class.java)
                    val scanDeviceBean = boothDataList.filter {
                        it.macAddress == deviceInfoBean.mac
                    }
                    if (scanDeviceBean.isEmpty()) {
                        val dateBean = LSEDeviceInfoApp()
                        dateBean.deviceId = ""
                        dateBean.deviceName = deviceInfoBean.deviceName
                        dateBean.macAddress = deviceInfoBean.mac
                        dateBean.connectionState = ConnectionState.DISCONNECTED
                        dateBean.deviceSN = ""
                        addBluetoothBean(dateBean, deviceInfoBean.rssi)
                    }
                    // Runs for each state-20 result that parsed, switching from the radar to the
                    // list and showing the rescan button.
                    deviceInfoBean?.let {
                        binding.blueBoothRecy.visibility = View.VISIBLE
                        binding.llScan.visibility = View.GONE
                        binding.radarView.visibility = View.GONE
                        binding.tvScanWait.text = "蓝牙持续自动搜索中"
                        binding.tvRescan.visibility = View.VISIBLE
                    }
                }
                21 -> runOnUiThread {

                }
                22 -> runOnUiThread {

                }
                else -> runOnUiThread {

                }
            }
        }
    }

    private fun disconnectConnectedDevice(deviceId: String, connectedDeviceId: String, isConnected: Boolean) {
        HwSettingModel.disconnectDevice(this, deviceId) { state, newData ->
            LogUtils.d("华为手表", "断开已连接设备结果：断开已连接设备信息：" + newData + "=======断开已连接设备状态：" + state)
            when (state) {
                0 -> runOnUiThread {

                }
                1 -> runOnUiThread { CommonToastUtils.showToast("通用错误") }
                2 -> runOnUiThread { CommonToastUtils.showToast("参数不合法") }
                3 -> runOnUiThread { CommonToastUtils.showToast("接口不支持调用") }
                4 -> runOnUiThread { CommonToastUtils.showToast("请检查设备是否连接") }
                23 -> runOnUiThread { CommonToastUtils.showToast("请打开蓝牙") }
                26 -> runOnUiThread { CommonToastUtils.showToast("请打开相应申请") }
            }
        }
    }

    /**
     * Check that runs before any scan, and again after each fix. Missing connect permission or
     * location turned off shows a prompt that requests the permission list and repeats the check
     * when granted. A null or disabled adapter starts the system enable request, and its OK result
     * comes back through onActivityResult. startScanBLE runs only when every check passes.
     */
    private fun checkAndRequestPermissions() {
        isBoothBlueScan = true
        if (!checkBlueNewConnectPermission(this) || !isGpsOpen(this)) {
            // 请求蓝牙权限
            TipDialog(
                this,
                "蓝牙设备需要访问位置、蓝牙权限。",
                true, "取消", "确认", true, "温馨提示", true
            ) {
                getSomePermission(this, getBlueListPermissions()) { isGranted: Boolean ->
                    if (isGranted) {
                        checkAndRequestPermissions()
                    }
                }
            }.show()
            return
        }
        if (bluetoothAdapter == null || !bluetoothAdapter!!.isEnabled) {
            val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT)
            return
        }

        startScanBLE()
    }

    /**
     * Stores the rssi on the bean, then appends the bean only if boothDataList has no entry with
     * exactly the same MAC and the adapter data has none that matches ignoring case. More than
     * four entries shows the expand toggle; four or fewer hides it.
     */
    private fun addBluetoothBean(scanDeviceBean: LSEDeviceInfoApp, rssi: Int) {
        scanDeviceBean.rssi = rssi
        val index = boothDataList.indexOfFirst { it.macAddress == scanDeviceBean.macAddress }
        LogUtils.e("index${index}")
        if (canBeInsertIntoDeviceList(scanDeviceBean) && index < 0) {
            boothDataList.add(scanDeviceBean)
            deviceAdapter.setNewInstance(boothDataList) // 刷新数据
            deviceAdapter.notifyDataSetChanged()
        }
        if (boothDataList.size > 4) {
            binding.tvExpand.visibility = View.VISIBLE
        } else {
            binding.tvExpand.visibility = View.GONE
        }
    }

    /**
     * Compares MACs ignoring case, so aa:bb:cc:dd:ee:ff and AA:BB:CC:DD:EE:FF count as one device.
     * A null MAC matches another null one, so only the first bean without a MAC is listed.
     */
    private fun canBeInsertIntoDeviceList(info: LSEDeviceInfoApp): Boolean {
        for (i in 0 until deviceAdapter.data.size) {
            val deviceAddress: String? = deviceAdapter.data[i].macAddress?.lowercase()
            if (deviceAddress == info.macAddress?.lowercase()) {
                return false
            }
        }
        return true
    }

    //----------------------体脂秤相关--------------------------
    private fun bindBodyFatDeviceNew(deviceType: Int) {
        chooseBean?.let {
            if (it.deviceName!!.contains("QN")) {
                val deviceInfo = it.qnDevice
                deviceInfo?.let { info ->
                    mViewModel.bindDev(null, info.mac, deviceType)
                }
            } else {
                lseDeviceInfoData?.let { info ->
                    mViewModel.bindDev(info.sn, info.mac, deviceType)
                }
            }
        }
    }

    /**
     * Shows the loading view and starts the countdown, then binds through BlueUtil.blueManage. Any
     * reported state stops the countdown. BIND_SUCCESS stops the search and looks the serial up
     * with deviceType 3; RANDOM_NUMBER_MISS_MATCH is ignored; every other state shows the failure
     * dialog and unbinds the MAC. A null DeviceInfo leaves loading and the countdown running until
     * it ends.
     */
    private fun bindBodyFatDevice(lseDeviceInfo: DeviceInfo?) {
        mViewModel.loading?.show()
        startCount()
        lseDeviceInfo?.let {
            BlueUtil.blueManage.bind(it, object :
                BindReceiver {
                override fun onReceiveBindState(bindState: BindState) {
                    mViewModel.loading?.dismiss()
                    disposable?.dispose()
                    when (bindState) {
                        BindState.BIND_SUCCESS -> {
                            BlueUtil.blueManage.stopSearch()
                            mViewModel.findDeviceBySn(it.sn, deviceType = 3)
                        }
                        BindState.RANDOM_NUMBER_MISS_MATCH -> {

                        }
                        else -> {
                            dialogBind.show()
                            Log.w("bindState", bindState.name)
                            BlueUtil.blueManage.unBind(it.mac)
                        }
                    }
                }

                override fun onReceiveRandomNumberRequest() {

                }

                override fun onReceiveDeviceIdRequest() {
                    // The scale asks for a device id and gets the MAC without colons, e.g.
                    // 11:22:33:44:55:66 becomes 112233445566.
                    BlueUtil.blueManage.inputDeviceId(it.mac, it.mac.replace(":", ""))
                }
            })
        }
    }

    /**
     * formType 1 allows 10 seconds and then shows the failure dialog; other forms allow 60 seconds
     * and then show loadingView. Each tick only prints.
     */
    private fun startCount() {
        if (formType == 1) {
            disposable = startCountdown(10) // 从10开始倒计时
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { count -> println("倒计时: $count") },
                    { error ->
                        disposable?.dispose()
                        error.printStackTrace()
                    },
                    {
                        mViewModel.loading?.dismiss()
                        dialogBind.show()
                        disposable?.dispose()
                        println("倒计时完成")
                    }
                )
        } else {
            disposable = startCountdown(60) // 从60开始倒计时
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { count -> println("倒计时: $count") },
                    { error ->
                        disposable?.dispose()
                        error.printStackTrace()
                    },
                    {
                        mViewModel.loading?.dismiss()
                        loadingView.show()
                        disposable?.dispose()
                        println("倒计时完成")
                    }
                )
        }

    }

    /**
     * 使用RxJava创建倒计时
     * @param seconds 倒计时秒数
     * @return 返回一个Observable，每秒递减并发送当前剩余时间
     */
    private fun startCountdown(seconds: Int): Observable<Int> {
        // interval emits 0, 1, 2, … once a second from the first second on. map turns them into
        // seconds, seconds-1, …, 0, and take stops after seconds+1 values. So startCountdown(10)
        // emits 10 down to 0 and completes about 11 seconds after subscription.
        return Observable.interval(1, TimeUnit.SECONDS)
            .map { time -> seconds - time.toInt() }
            .take(seconds + 1L) // 0到seconds，共seconds+1个值
            .subscribeOn(Schedulers.io()) // 在IO线程运行
    }
    //----------------------体脂秤结束--------------------------

    override fun onDestroy() {
        // For formType 1, the scanner is released and the countdown disposed only when the connect
        // permission is held. Exceptions are swallowed so that super.onDestroy still runs.
        try {
            if (formType == 1) {
                if (checkBlueConnectPermission(this)) {
                    bluetoothManager.release()
                    disposable?.dispose()
                }
            } else {
                bluetoothManager.release()
            }
        } catch (e: Exception) {
        }

        super.onDestroy()
    }

    /**
     * Rebuilds the adapter rows with each device's current state from BlueUtil.blueManage. A
     * device whose lookup throws is left out. newList is built before the clear because list can
     * be the adapter's own data, as it is when startScanBLE calls this.
     */
    private fun updateDate(list: List<LSEDeviceInfoApp>) {
        val newList = ArrayList<LSEDeviceInfoApp>()
        if (CollectionUtils.isNotEmpty(list)) {
            for (deviceInfo in list) {
                try {
                    val connectState: ConnectionState =
                        BlueUtil.blueManage.getDeviceConnectState(deviceInfo.macAddress)
                    deviceInfo.connectionState = connectState
                    newList.add(deviceInfo)
                } catch (e: Exception) {
                }
            }
        }
        deviceAdapter.data.clear()
        deviceAdapter.addData(newList)
    }

    override fun setLayout(): LinearLayout = binding.root

    /**
     * Every BindDevEvent delivered to this subscriber finishes the screen, including the ones this
     * screen posts after a successful bind.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun binderResult(event: BindDevEvent) {
        finish()
    }

    /**
     * Only RESULT_OK is handled. QR result_type 1 forwards result_data to InternetDeviceBindAct
     * for formType 1, and to BinderDeviceSNAct with the login flag for other forms. Type 2 only
     * logs. The enable-bluetooth and GPS codes run the permission check again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                3001 -> {
                    // A missing result_type reads as 0 and does nothing; a null data Intent throws
                    // here.
                    when (data!!.getIntExtra("result_type", 0)) {
                        1 -> {
                            try {
                                // 获取扫描结果
                                val scanResult = data.extras!!.getString("result_data")
                                LogUtils.d("扫描结果:$scanResult")
                                bundle.clear()
                                bundle.putString("result_data", scanResult)
                                if (formType == 1) {
                                    RouteManager.goAct("/health/com/weltero/health/act/binddevice/InternetDeviceBindAct", bundle)
                                } else {
                                    bundle.clear()
                                    bundle.putBoolean("userLogin", useLogin)
                                    bundle.putString("result_data", scanResult)
                                    RouteManager.goAct("/health/com/weltero/health/act/binddevice/BinderDeviceSNAct", bundle)
                                }
                            } catch (e: Exception) {
                                LogUtils.e("二维码扫描：$e")
                                CommonToastUtils.showToast("请确认二维码是否正确！")
                            }
                        }
                        2 -> {
                            LogUtils.d("扫描失败")
                        }
                    }
                }
                REQUEST_ENABLE_BT -> {
                    // 重新触发权限检查流程
                    checkAndRequestPermissions()
                }
                REQUEST_ENABLE_GPS -> {
                    // 重新触发权限检查流程
                    checkAndRequestPermissions()
                }
            }
        }
    }

    /**
     * After a login entry, back goes to the main screen and closes every activity instead of
     * returning to the login flow.
     */
    override fun onBackPressed() {
        if (useLogin) {
            RouteManager.goAct("/com/weltero/health/act/MainNewActivity")
            RxActivityTool.finishAllActivity()
        } else {
            super.onBackPressed()
        }
    }
}
