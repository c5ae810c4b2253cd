/*
 * Drives the screen that scans for a wearable over Bluetooth, connects to the one the user taps
 * and registers it with the server. Scanning goes through the U66BluetoothManager singleton, which
 * streams devices and search states into a list adapter. A tap starts a connection. The activity,
 * registered as the manager's connect and binding callback, then steps through login,
 * device-function read and device-info read. Each step is triggered by the previous callback. The
 * final step fires the view model's binding activation request, whose LiveData result decides the
 * next screen. Permission and GPS checks gate every scan, and results from the enable-Bluetooth
 * and location-settings screens restart or stop the flow.
 */
package com.weltero.healthuser.act

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Build
import android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerDeviceInfoPacket
import com.weltero.base.act.BaseVmAct
import com.weltero.base.weight.NoticeSettingDialog
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.U66BluetoothManager
import com.weltero.common.bracelet.U66GlobalCallback
import com.weltero.common.bracelet.checkBlueConnectPermission
import com.weltero.common.bracelet.isGpsOpen
import com.weltero.common.event.BlueToothConnectEvent
import com.weltero.common.event.BluetoothEvent
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.common.weight.LoadingView
import com.weltero.healthuser.R
import com.weltero.healthuser.adapter.DevAdapter
import com.weltero.healthuser.databinding.ActU66DeviceConnectBinding
import com.weltero.healthuser.vm.DeviceChoiceVm
import com.weltero.network.utils.LogUtils
import com.yucheng.ycbtsdk.bean.ScanDeviceBean
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Job
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Receives connection and binding events from U66BluetoothManager only between initData, which
 * registers this instance, and onDestroy, which unregisters it.
 */
@SuppressLint("MissingPermission")
class U66DeviceConnectAct : BaseVmAct<DeviceChoiceVm>(),
    U66GlobalCallback.BluetoothConnectCallback,
    U66GlobalCallback.BluetoothDeviceBindingCallback {

    /**
     * Inflated on first access; setLayout hands its root to the base class, so every later binding
     * access shares this one inflation.
     */
    private val binding: ActU66DeviceConnectBinding by lazy {
        ActU66DeviceConnectBinding.inflate(layoutInflater)
    }
    private val mAdapter: DevAdapter by lazy { DevAdapter() }
    /**
     * Device the screen is connecting or bound to. It is seeded from the launching intent or
     * replaced on a list tap. It is compared against tapped items and supplies the MAC and name
     * for the binding request and the posted BluetoothEvent.
     */
    private var connectBean: ScanDeviceBean? = null
    private val bluetoothManager by lazy { getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager }
    /**
     * Read lazily from the system BluetoothManager; every enable, discovery and scanner check
     * below goes through this adapter.
     */
    private val blueAdapter by lazy { bluetoothManager.adapter }


    override fun setLayout(): View {
        return binding.root
    }

    override fun initData() {
        super.initData()
        // A caller that passes "devMac" pre-selects a device, so a tap on that same device while
        // connected skips straight to binding; a missing "devName" becomes an empty name.
        intent.extras?.let {
            if (it.containsKey("devMac")) {
                macAddress = it.getString("devMac").toString()
                val devName = it.getString("devName", "").toString()
                LogUtils.d("intentData mac:${macAddress}; devName:${devName}")
                connectBean = ScanDeviceBean()
                connectBean?.deviceMac = macAddress
                connectBean?.deviceName = devName
            }
        }
        // Both callback interfaces are set to this activity so the manager's connection, login,
        // function and info results arrive in the overrides below.
        U66BluetoothManager.getInstance().initU66BluetoothConnectCallback(this)
        U66BluetoothManager.getInstance()
            .initU66BluetoothConnectBindingCallback(this)
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener { finish() }
        binding.title.mTvTitle.text = getString(R.string.device_connect)
        binding.mTvBlueMethod.apply {
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener {
                bundle.clear()
                bundle.putString("title", "蓝牙连接解决方法")
                bundle.putString("url", "https://help.example/bluetooth-connect")
                RouteManager.goAct("/base/com/weltero/base/act/WebAct", bundle)
            }
        }

        binding.title.mTvRight.apply {
            visibility = View.VISIBLE
            text = getString(R.string.refresh_bluetooth)
            setTextColor(ContextCompat.getColor(context, R.color.col_27B8))
            setOnClickListener {
                // Refresh empties the visible list, drops any live connection the manager reports,
                // then rescans; with Bluetooth off it only shows a toast.
                mAdapter.setNewInstance(null)
                if (blueAdapter.isEnabled) {
                    if (U66BluetoothManager.getInstance().getCurrentEquipment()) {
                        U66BluetoothManager.getInstance().disConnect()
                    }
                    findBlue()
                } else {
                    CommonToastUtils.showToast("请打开蓝牙")
                }
            }
        }

        binding.mSwitchBtn.apply {
            // The switch starts in the adapter's current state; toggling it routes through
            // isBlueTooth, which enables, scans or disables.
            isChecked = blueAdapter.isEnabled
            setOnCheckedChangeListener { _, checked ->
                LogUtils.d("onCheckedChange:$checked")
                isBlueTooth(checked)
            }
        }
        // Scanning starts before the RecyclerView is set up, but results land in the lazily
        // created mAdapter, so they appear once initAdapter attaches it.
        findBlue()
        initAdapter()
    }

    private fun initAdapter() {
        // Gives the adapter the pre-selected MAC from the intent, or an empty string when there is
        // none.
        val macAddress = connectBean?.deviceMac.let {
            if (it.isNullOrEmpty()) "" else connectBean!!.deviceMac
        }
        mAdapter.macAddress = macAddress
        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        divider.setDrawable(resources.getDrawable(R.drawable.core_list_divider))
        binding.mRecycle.addItemDecoration(divider)
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        binding.mRecycle.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.data[position]
            LogUtils.d("mac:${item.deviceMac};;name:${item.deviceName}")
            // Items without a MAC cannot be connected, so the tap stops with a toast.
            if (item.deviceMac.isNullOrEmpty()) {
                CommonToastUtils.showToast("蓝牙设备异常，请退出程序并断开蓝牙后重试...")
                return@setOnItemClickListener
            }
            val blueEnable = blueAdapter.isEnabled
            LogUtils.d("blueEnable:$blueEnable")
            val currentDateTime = LocalDateTime.now()
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            val formattedTime = currentDateTime.format(formatter)
            // The tap time is stored as "yyyy-MM-dd HH:mm:ss" and paired with endConnectTime set
            // in onConnectionStateChange; both are cleared by watchTestUploadLiveData.
            startConnectTime = formattedTime
            Log.i("formattedTime","开始连接的时间："+ startConnectTime)
            if (blueEnable) {
                // When getCurrentEquipment() reports a live connection, a different MAC means
                // disconnect and reconnect to the new device. The same MAC skips reconnection and
                // goes straight to the binding request.
                if (U66BluetoothManager.getInstance().getCurrentEquipment()) {
                    if (connectBean?.deviceMac != item.deviceMac) {
                        U66BluetoothManager.getInstance().disConnect()
                        connectBean = item
                        deviceConnect(item.deviceMac, item.deviceName)
                    } else {
                        val deviceMac = item.deviceMac
                        val deviceName = item.deviceName
                        // The request key is the MAC without colons, e.g. "AA:BB:CC:DD:EE:FF"
                        // becomes "AABBCCDDEEFF"; the second argument is empty and the raw MAC is
                        // the third.
                        val manufacturerID = deviceMac.replace(":","")
                        val str = deviceMac.substring(deviceMac.length - 5)
                        val deviceNumber = str.replace(":","")

                        mViewModel.u66DeviceBindingActivateRequest(manufacturerID,"",deviceMac)
                    }
                } else {
                    connectBean = item
                    deviceConnect(item.deviceMac, item.deviceName)
                }
            } else {
                CommonToastUtils.showToast("蓝牙设备未开启，请先开启蓝牙设备...")
            }
        }
    }

    override fun liveObserver() {
        // A code of 0 means the server bound the device. Users with an empty name, or with no user
        // info or an age of 0, are sent to the base-info screen with isBind 0. Otherwise the
        // device events are posted, the link is dropped and the main screen opens. The activity
        // finishes in every success case.
        mViewModel.u66BluetoothDeviceBindData.observe(this) {
            if (it.code == 0) {
                CommonToastUtils.showToast("绑定激活成功")
                var userInfo = CommonUtils.getMyUserInfo()
                if(userInfo != null && userInfo.name.isNullOrEmpty()){
                    bundle.clear()
                    bundle.putInt("isBind", 0)
                    RouteManager.goAct("/mine/com/weltero/health/act/BaseInfoChangeAct", bundle)
                }else{
                    //最基本信息年龄已填写
                    if (userInfo != null && userInfo.age!=0){
                        val event = BluetoothEvent()
                        connectBean?.let {
                            event.devMac = it.deviceMac
                            event.devName = it.deviceName
                            LogUtils.d("deviceMac:${it.deviceMac};;; deviceName:${it.deviceName}")
                        }
                        // BluetoothEvent carries connectBean's MAC and name to subscribers;
                        // BlueToothConnectEvent follows, then this screen releases the Bluetooth
                        // link before navigating.
                        EventBus.getDefault().post(event)
                        EventBus.getDefault().post(BlueToothConnectEvent())
                        U66BluetoothManager.getInstance().disConnect()
                        RouteManager.goAct("/com/weltero/health/act/MainNewActivity")
                    }else{
                        bundle.clear()
                        bundle.putInt("isBind", 0)
                        RouteManager.goAct("/mine/com/weltero/health/act/BaseInfoChangeAct", bundle)
                    }
                }
                finish()
            } else {
                CommonToastUtils.showToast("绑定激活失败")
            }
        }
        mViewModel.watchTestUploadLiveData.observe(this){
            startConnectTime = ""
            endConnectTime = ""
        }
    }

    /**
     * Shown by deviceConnect and dismissed on connection failure, onError or onDeviceInfo, so it
     * stays up across the whole connect-login-info chain.
     */
    private val connectDialog: LoadingView by lazy {
        LoadingView.Builder(this).setCancelable(true).cteated()
    }

    /**
     * Only starts the connection; success or failure returns asynchronously through
     * onConnectionStateChange or onError.
     */
    private fun deviceConnect(address: String, deviceName: String) {
        connectDialog.show()
        U66BluetoothManager.getInstance().connect(address, deviceName)
    }

    private var macAddress = ""
    private val bluetoothList: MutableList<ScanDeviceBean> = ArrayList()
    private var startConnectTime = ""
    private var endConnectTime = ""

    private fun isBlueTooth(checked: Boolean) {
        LogUtils.d("isBlueTooth:$checked")
        if (checked) {
            if (blueAdapter.isEnabled) {
                findBlue()
            } else {
                val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                // The system enable dialog returns through onActivityResult with code 1000.
                startActivityForResult(intent, 1000)
            }
        } else {
            U66BluetoothManager.getInstance().stopScan()
            // Turning the switch off stops the manager's scan before disabling the adapter.
            blueAdapter.disable()
        }
        // Runs after every toggle so the switch cannot be flipped again within one second.
        clickFast()
    }

    private fun clickFast() {
        binding.mSwitchBtn.isEnabled = false //控件不可用 1S不可点击
        // Re-enabling happens on mainScope after the delay, since view state must change on the
        // main thread.
        mainScope.launch {
            delay(1000)
            binding.mSwitchBtn.isEnabled = true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.d("onActivityResult: requestCode:$requestCode; resultCode:$resultCode;data:$data")
        // After Bluetooth was enabled, the current switch state is replayed so a checked switch
        // now scans. Code 1001 comes from the location settings screen and restarts the scan only
        // if GPS is now on. Any other result, including a refused enable request, unchecks the
        // switch, which calls isBlueTooth(false) if the state changes.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            isBlueTooth(binding.mSwitchBtn.isChecked)
        } else if (requestCode == 1001) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (isGpsOpen(baseContext)) {
                    LogUtils.d("GPS Is Open!")
                    closeBlueSearch()
                    findBlue()
                }
            }
        } else {
            binding.mSwitchBtn.isChecked = false
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Clearing both callbacks stops the manager from calling into this activity after it is
        // destroyed.
        U66BluetoothManager.getInstance().initU66BluetoothConnectCallback(null)
        U66BluetoothManager.getInstance()
            .initU66BluetoothConnectBindingCallback(null)
    }

    private fun closeBlueSearch() {
        // Like startBlueSearch, it quits early when permissions, the adapter or its LE scanner are
        // missing, so stopScan only runs when scanning was possible.
        if (!hasBluePermission()) {
            LogUtils.d("没有蓝牙权限...")
            return
        }
        if (blueAdapter == null) {
            LogUtils.d("蓝牙适配器为空!")
            return
        }
        if (blueAdapter.bluetoothLeScanner == null) {
            LogUtils.d("蓝牙扫描仪为空!")
            return
        }
        U66BluetoothManager.getInstance().stopScan()
        LogUtils.d("关闭蓝牙扫描完成...")
    }

    /**
     * 需要用到GPS，即需要允许使用位置权限/GPS开关打开，如果用户不允许，则返回false
     */
    private fun hasBluePermission(): Boolean {
        // Each failing check shows a toast and may open the GPS dialog, then returns false;
        // callers treat false as "do nothing now".
        if (!checkBlueConnectPermission(baseContext)) {
            CommonToastUtils.showToast("请开启App蓝牙搜索权限！")
            getBluePermission()
            return false
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!isGpsOpen(baseContext)) {
                CommonToastUtils.showToast("请开启GPS权限！")
                requestGPSPermission()
                return false
            }
        }
        return true
    }

    private fun getBluePermission() {
        // Only acts when GPS is off, by showing the same settings dialog as the GPS branch of
        // hasBluePermission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!isGpsOpen(this)) {
                requestGPSPermission()
            }
        }
    }

    /**
     * 跳转设置界面，开启GPS权限
     */
    private val reqGpsPermissionDialog: NoticeSettingDialog by lazy {
        // Built once on first use. The first lambda finishes the activity, and the trailing one
        // opens location settings for result 1001, which onActivityResult uses to resume scanning.
        NoticeSettingDialog(
            this,
            "请打开GPS权限",
            { finish() }
        ) {
            val intent = Intent(ACTION_LOCATION_SOURCE_SETTINGS)
            startActivityForResult(intent, 1001)
        }
    }

    private fun requestGPSPermission() {
        reqGpsPermissionDialog.show()
    }

    private fun findBlue() {
        LogUtils.d("开始搜索蓝牙！")
        if (!hasBluePermission()) {
            return
        }
        // Makes the search hint visible again if an earlier scan state hid it.
        if (binding.tvSearch.visibility == View.GONE) binding.tvSearch.visibility = View.VISIBLE
        startBlueSearch()
    }

    private fun startBlueSearch() {
        if (!hasBluePermission()) {
            LogUtils.d("未开启App蓝牙搜索权限！")
            return
        }
        if (blueAdapter == null) {
            CommonToastUtils.showToast("蓝牙搜索异常，请退出App后重试！")
            return
        }
        if (blueAdapter.bluetoothLeScanner == null) {
            CommonToastUtils.showToast("蓝牙搜索异常，请退出重试！")
            return
        }
        // Classic discovery is cancelled before the manager's scan, and the list is emptied so
        // each search starts fresh.
        if (blueAdapter.isDiscovering) {
            blueAdapter.cancelDiscovery()
        }
        bluetoothList.clear()
        mAdapter.notifyDataSetChanged()

        U66BluetoothManager.getInstance().startScan(true)
        { device, rssi, scanRecord, state ->
            // state 0 carries a scanned device, the other states update the search hint
            when (state) {
                // Only named devices whose name contains "GJ-SH" are listed. A MAC already in
                // bluetoothList is skipped, so each device appears once and keeps the RSSI of its
                // first sighting.
                0 -> {
                    if (!TextUtils.isEmpty(device?.name)) {
                        if (device!!.name.contains("GJ-SH")) {
                            val scanBeanDevice = ScanDeviceBean()
                            scanBeanDevice.deviceName = device.name
                            scanBeanDevice.deviceMac = device.address
                            scanBeanDevice.deviceRssi = rssi
                            var exist_status = false
                            for (scanDeviceBean in bluetoothList) {
                                if (scanDeviceBean.deviceMac == device.address) {
                                    exist_status = true
                                    break
                                }
                            }
                            if (!exist_status) {
                                bluetoothList.add(scanBeanDevice)
                                // The adapter is given bluetoothList itself each time a new device
                                // is added.
                                mAdapter.setNewInstance(bluetoothList)
                                mAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
                1 -> {
                    binding.tvSearch.visibility = View.VISIBLE
                    binding.tvSearch.cancelAnimate()
                    binding.tvSearch.text = "请点击连接或刷新重试..."
                }
                2 -> {
                    binding.tvSearch.cancelAnimate()
                    binding.tvSearch.visibility = View.GONE
                }
                3 -> {
                    binding.tvSearch.cancelAnimate()
                    binding.tvSearch.animateText("正在搜索可用蓝牙设备...")
                }
                4 -> {
                    // This state hides the hint only when the switch is off; with the switch on it
                    // leaves the hint as it is.
                    val binder = binding.mSwitchBtn.isChecked
                    if (!binder) {
                        binding.tvSearch.cancelAnimate()
                        binding.tvSearch.visibility = View.GONE
                    }
                }
                5 -> {
                    binding.tvSearch.cancelAnimate()
                    binding.tvSearch.text = "扫描结束，可点击刷新重试！"
                }
                else -> {}
            }
        }
    }

    private var connectLaunch: Job? = null
    /**
     * Debounce flag: the first successful connection event sends the login and clears it, and
     * every event restarts a one-second job that sets it back. For events at 0 s and 0.5 s, only
     * the first logs in and the flag returns at 1.5 s.
     */
    private var isConnectStatus = true
    override fun onConnectionStateChange(status: Boolean) {
        if (status) CommonToastUtils.showSucceedToast("蓝牙连接成功")

        val currentDateTime2 = LocalDateTime.now()
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val endTime = currentDateTime2.format(formatter)
        endConnectTime =endTime
        Log.i("formattedTime","连接成功的时间："+ endConnectTime)


        // Time sync and timer cancellation run for both success and failure; only the login and
        // the failure toast depend on status.
        U66BluetoothManager.getInstance().syncBluetoothDeviceTime()
        U66BluetoothManager.getInstance().cancelTimer()
        if (status) {
            if (connectLaunch != null) {
                connectLaunch?.cancel()
            }
            connectLaunch = GlobalScope.launch {
                delay(1000)
                isConnectStatus = true
            }
            if (isConnectStatus) {
                isConnectStatus = false
                var userInfo = CommonUtils.getMyUserInfo()
                userInfo?.let {
                    // Logs in with "userUid_" plus the user id. Its answer comes back through
                    // onLoginStateChange, which continues the chain.
                    U66BluetoothManager.getInstance()
                        .setDeviceLogin("userUid_${userInfo.id}")
                }
            }

        }else{
            connectDialog.dismiss()
            CommonToastUtils.showLoserToast("连接错误！")
        }
    }

    override fun onSyncDataEnd(isSynchronous: Boolean) {
    }

    override fun onError(error: Int) {
        connectDialog.dismiss()
        CommonToastUtils.showLoserToast("连接失败")
    }

    private var loginLaunch: Job? = null
    /**
     * Uses the same one-second debounce as isConnectStatus, so repeated login events within a
     * second read device functions only once.
     */
    private var isLogin = true
    override fun onLoginStateChange(isBinding: Boolean) {
        if (loginLaunch != null) {
            loginLaunch?.cancel()
        }
        loginLaunch = GlobalScope.launch {
            delay(1000)
            isLogin = true
        }
        if (isLogin) {
            isLogin = false
            U66BluetoothManager.getInstance().readDeviceFunction()
        }
    }

    /**
     * A successful function read moves on to readDeviceInfo, whose result arrives in onDeviceInfo;
     * on failure the chain stops with a toast.
     */
    override fun onDeviceFunction(isGain: Boolean) {
        if (isGain) {
            U66BluetoothManager.getInstance().readDeviceInfo()
        } else {
            CommonToastUtils.showLoserToast("获取设备功能失败！")
        }

    }

    override fun onDeviceInfo(
        isGain: Boolean,
        applicationLayerDeviceInfoPacket: ApplicationLayerDeviceInfoPacket?
    ) {
        // The loading dialog closes here whatever the result, ending the connect sequence started
        // by deviceConnect.
        connectDialog.dismiss()
        if (isGain) {
            CommonToastUtils.showSucceedToast("蓝牙连接成功")
            applicationLayerDeviceInfoPacket?.let {
                // Binding needs both a non-null info packet and a selected device. It sends the
                // same colon-free MAC key as the direct-tap path, and the result is handled in
                // liveObserver.
                connectBean?.let {
                    val manufacturerID = applicationLayerDeviceInfoPacket.deviceNumber
                    val deviceMac = connectBean!!.deviceMac
                    val deviceName = connectBean!!.deviceName

                    val manufacturerID2 = deviceMac.replace(":","")
                    val str = deviceMac.substring(deviceMac.length - 5)
                    val  deviceNumber2 = str.replace(":","")
                    mViewModel.u66DeviceBindingActivateRequest(manufacturerID2,"",deviceMac)
                }
            }
        } else {
            CommonToastUtils.showLoserToast("获取设备信息失败！")
        }
    }

}
