/*
 * Shows a screen that searches for nearby Bluetooth devices and connects the watch the user picks.
 * initData reads the target device and a bind flag from the launching intent. initView builds the
 * list, registers a receiver for adapter on/off changes, wires the enable switch, and starts a
 * search when Bluetooth is already on. findBlue checks permission and location services, then
 * startBlueSearch runs classic discovery plus an LE scan and posts a one-minute message that stops
 * the scan; scan callbacks feed setScanResult, which filters and de-duplicates rows. Tapping a row
 * hands the device to DeviceBluetoothManager, and a connected result ends in connectSuccess or
 * finish().
 */
package com.weltero.healthuser.act

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.weltero.base.act.IBaseAct
import com.weltero.base.utils.DeviceBluetoothManager
import com.weltero.base.weight.FactorySettingDialog
import com.weltero.base.weight.NoticeSettingDialog
import com.weltero.common.Const
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.MyLeScanCallback
import com.weltero.common.bracelet.MyScanCallback
import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.common.bracelet.YCBBlueConnectHelper.BLEConnectState
import com.weltero.common.bracelet.checkBlueConnectPermission
import com.weltero.common.bracelet.isGpsOpen
import com.weltero.common.event.BlueToothConnectEvent
import com.weltero.common.event.BluetoothEvent
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.weight.LoadingView
import com.weltero.healthuser.R
import com.weltero.healthuser.adapter.DevAdapter
import com.weltero.healthuser.databinding.ActDevConnectBinding
import com.weltero.network.MyRetrofit
import com.weltero.network.utils.LogUtils
import com.yucheng.ycbtsdk.bean.ScanDeviceBean

import java.lang.ref.WeakReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DeviceConnectAct : IBaseAct() {

    val binding: ActDevConnectBinding by lazy { ActDevConnectBinding.inflate(layoutInflater) }
    override fun setLayout() = binding.root

    /**
     * Built as cancelable, but initView switches it to non-cancelable so the connect wait cannot
     * be dismissed by back or an outside touch.
     */
    private val loadingView by lazy { LoadingView.Builder(this).setCancelable(true).cteated() }
    /**
     * Device passed in through the intent, or null when no devMac extra was given. It limits the
     * rows shown in bind mode, seeds adapter.macAddress, and fills the BluetoothEvent posted by
     * connectSuccess.
     */
    var connectBean: ScanDeviceBean? = null
    /**
     * True from the start of an LE scan until stopScan clears it. It keeps a second LE scan from
     * starting and makes stopScan stop a running scan only once.
     */
    private var mScanning = false

    private val bluetoothManager by lazy { getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager }
    private val blueAdapter by lazy { bluetoothManager.adapter }
    private val adapter by lazy { DevAdapter() }

    /**
     * Intent MAC, cleared by the refresh button. stopScan compares the listed rows against it to
     * choose the message shown when a scan ends.
     */
    var macAddress = ""
    /**
     * When true, only the row whose MAC equals connectBean's is listed and a tap calls connect
     * with "Watch_Type". Otherwise every matching device is listed and a tap calls bindConnect
     * with "-1".
     */
    var isBind = false
    override fun initData() {
        super.initData()
        isDarkBar = true
        val bundle = intent.extras
        if (null != bundle) {
            if (bundle.containsKey("devMac")) {
                // The string template always yields a non-null String, so a null extra becomes the
                // text "null" rather than null.
                macAddress = "${bundle.getString("devMac")}"
                val devName = bundle.getString("devName", "").toString();
                LogUtils.d("intentData mac:$macAddress; devName:$devName")
                connectBean = ScanDeviceBean().also {
                    it.deviceMac = macAddress
                    it.deviceName = devName
                }
            }
            isBind = bundle.getBoolean("isBind", false)
        }
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener { finish() }
        binding.title.mTvTitle.text = getString(R.string.device_connect)
        binding.mTvBlueMethod.apply {
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener {
                val url = "https://app.example/h5/pages/bluetoothTips/index"
                // The shared bundle is cleared first so keys from earlier navigation are not
                // passed along with the web page extras.
                bundle.clear()
                bundle.putString("web_site_url", url)
                bundle.putString("title", "蓝牙连接问题操作指南")
                bundle.putBoolean("isShowTitle", true)
                RouteManager.goAct("/base/com/weltero/base/act/BaseTenCentWebViewActivity", bundle)
            }
        }
        binding.title.mTvRight.apply {
            visibility = View.VISIBLE
            text = getString(R.string.refresh_bluetooth)
            setTextColor(ContextCompat.getColor(context, R.color.col_27B8))
            setOnClickListener {
                // Refresh disconnects the current device, forgets the MAC so stopScan no longer
                // matches it, empties the list, and searches again only when the adapter is
                // enabled.
                YCBBlueConnectHelper.disconnect()
                macAddress = ""
                adapter.setNewInstance(null)
                if (blueAdapter.isEnabled) {
                    findBlue()
                } else {
                    CommonToastUtils.showToast("请打开蓝牙")
                }
            }
        }
        loadingView.setCancelable(false);
        loadingView.setCanceledOnTouchOutside(false);
        initAdapter()
        // Three actions are registered, but only ACTION_STATE_CHANGED does any work; onDestroy
        // unregisters this receiver.
        val filter = IntentFilter(BluetoothDevice.ACTION_FOUND)
        filter.addAction(android.bluetooth.BluetoothDevice.ACTION_BOND_STATE_CHANGED)
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        registerReceiver(receiver, filter)
        // The checked state is set before the listener is attached, so showing the current state
        // does not call isBlueTooth.
        binding.mSwitchBtn.isChecked = blueAdapter.isEnabled
        binding.mSwitchBtn.setOnCheckedChangeListener { compoundButton, checked ->
            LogUtils.d("onCheckedChange:${checked}")
            isBlueTooth(checked)
        }
        if (blueAdapter.isEnabled) {
            findBlue()
        }
        getBluePermission()

        // Collection pauses while the activity is below STARTED. Only events flagged isBound are
        // acted on, and a bound Connected event finishes the page directly, without the EventBus
        // posts made by connectSuccess.
        lifecycleScope.launchWhenStarted {
            DeviceBluetoothManager.events.collect { event ->
                when (event) {
                    is DeviceBluetoothManager.DeviceEvent.Connecting -> {
                    }
                    is DeviceBluetoothManager.DeviceEvent.Connected -> {
                        if (event.isBound) {
                            if (loadingView.isShowing) loadingView.dismiss()
                            finish()
                        }
                    }
                    is DeviceBluetoothManager.DeviceEvent.ConnectFailed -> {
                        if (event.isBound) {
                            CommonToastUtils.showLoserToast("连接失败")
                        }
                    }
                    is DeviceBluetoothManager.DeviceEvent.Disconnected -> {
                        if (event.isBound) {
                            CommonToastUtils.showLoserToast("连接失败")
                        }
                    }
                    is DeviceBluetoothManager.DeviceEvent.DataReceived -> {
                    }
                    is DeviceBluetoothManager.DeviceEvent.BatteryReceived -> {
                    }
                    else -> {
                    }
                }
            }
        }

    }

    /**
     * Turning the switch on searches at once if the adapter is already enabled; otherwise it asks
     * the system to enable Bluetooth with request code 1000, and onActivityResult handles the
     * answer. Turning it off cancels discovery and disables the adapter.
     */
    private fun isBlueTooth(checked: Boolean) {
        LogUtils.d("isBlueTooth:$checked")
        if (checked) {
            if (blueAdapter.isEnabled) {
                findBlue()
            } else {
                startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1000)
            }
        } else {
            blueAdapter.cancelDiscovery()
            blueAdapter.disable()
        }
        // Runs for both directions, so every toggle locks the switch for a second.
        clickFast()
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    //广播操作类型
                    when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                        BluetoothAdapter.STATE_ON -> {
                            binding.mSwitchBtn.isChecked = true
                            LogUtils.d("蓝牙开启")
                            // findBlue can also be reached from onActivityResult after an enable
                            // request. In that case the mScanning check in startBlueSearch keeps a
                            // second LE scan from starting.
                            findBlue()
                        }
                        BluetoothAdapter.STATE_TURNING_OFF -> {
                            LogUtils.d("蓝牙正在关闭中 ")
                            binding.mSwitchBtn.isChecked = false
                            binding.tvSearch.cancelAnimate()
                            binding.tvSearch.visibility = View.GONE
                            // While Bluetooth is turning off, the label and the selected MAC are
                            // cleared but the rows remain. STATE_OFF below also empties the list.
                            adapter.macAddress = ""
                        }
                        BluetoothAdapter.STATE_OFF -> {
                            LogUtils.d("蓝牙已经关闭")
                            binding.tvSearch.cancelAnimate()
                            binding.tvSearch.visibility = View.GONE
                            adapter.macAddress = ""
                            adapter.setNewInstance(null)
                            binding.mSwitchBtn.isChecked = false

                        }
                    }
                }
                android.bluetooth.BluetoothDevice.ACTION_BOND_STATE_CHANGED -> {

                }
                BluetoothDevice.ACTION_FOUND -> {
                }
            }
        }
    }

    /**
     * Disables the switch and re-enables it after 1000 ms, so repeated taps are absorbed while the
     * adapter changes state.
     */
    private fun clickFast() {
        binding.mSwitchBtn.isEnabled = false
        mainScope.launch {
            delay(1000)
            binding.mSwitchBtn.isEnabled = true
        }
    }


    /**
     * Restarts the animated search label, then launches the search in a coroutine because
     * startBlueSearch suspends.
     */
    private fun findBlue() {
        LogUtils.d("开始搜索蓝牙！")
        if (!hasBluePermission()) return

        if (binding.tvSearch.visibility == View.GONE) {
            binding.tvSearch.visibility = View.VISIBLE
        }
        binding.tvSearch.cancelAnimate()
        binding.tvSearch.animateText("正在搜索可用蓝牙设备...")

        mainScope.launch {
            startBlueSearch()
        }
    }

    /**
     * Has two gates: the Bluetooth connect permission, then location services on API 23 and above.
     * Each failure opens a prompt and returns false; getBluePermission only re-checks location
     * services.
     */
    private fun hasBluePermission(): Boolean {
        if (!checkBlueConnectPermission(baseContext)) {
            CommonToastUtils.showToast("请开启App蓝牙搜索权限！")
            getBluePermission()
            return false
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!isGpsOpen(baseContext)) {
                requestGPSPermission()
                return false
            }
        }
        return true
    }

    /**
     * Validates the adapter and the LE scanner, restarts classic discovery, starts the LE scan
     * matching the API level, and schedules a stop after 60 s.
     */
    private suspend fun startBlueSearch() {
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

        // A discovery already in progress is cancelled, and the code waits 3000 ms before
        // startDiscovery is called again.
        if (blueAdapter.isDiscovering) {
            blueAdapter.cancelDiscovery()
            delay(3000)
        }
        if (!blueAdapter.startDiscovery()) {
            CommonToastUtils.showToast("蓝牙搜索异常，请关闭/打开蓝牙后重试！")
            return
        }

        // This check comes after discovery was restarted. A repeated call still restarts classic
        // discovery, but it never starts a second LE scan.
        if (mScanning) {
            LogUtils.d("蓝牙正在搜索中...")
            return
        }
        mScanning = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LogUtils.d("5.0以上版本开始搜索:${Build.VERSION.SDK_INT}")
            blueAdapter.bluetoothLeScanner.apply {
                startScan(scanCallBack)
            }
        } else {
            LogUtils.d("5.0以下版本开始搜索:${Build.VERSION.SDK_INT}")
            blueAdapter.startLeScan(leScanCallback)
        }
        // MyHandler receives this message 60 000 ms later and calls stopScan. The what value 1 is
        // never checked.
        mHandler.sendEmptyMessageDelayed(1, 60 * 1000L)
    }


    /**
     * Stops classic discovery and the LE scan. It does nothing when the permission, the adapter or
     * the LE scanner is missing.
     */
    private fun closeBlueSearch() {
        if (!checkBlueConnectPermission(baseContext)) {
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
        if (null == scanCallBack && null == leScanCallback) {
            LogUtils.d("scanCallBack is Null!")
            return
        }
        LogUtils.d("开始关闭蓝牙扫描...")
        blueAdapter.cancelDiscovery()
        stopScan()
        LogUtils.d("关闭蓝牙扫描完成...")
    }

    /**
     * The label is updated before the permission check, so the end-of-scan text appears even when
     * the scanner cannot be stopped. The mScanning flag then stops the matching scan once.
     */
    private fun stopScan() {
        if (binding.tvSearch.visibility == View.VISIBLE) {
            binding.tvSearch.cancelAnimate()
            var isContainMac = false
            // After a refresh, macAddress is "", which never equals a listed MAC, so the "scan
            // finished, refresh to retry" text is shown.
            adapter.data.forEach {
                if (it.deviceMac == macAddress) {
                    isContainMac = true
                }
            }
            if (isContainMac) {
                binding.tvSearch.setText("请点击连接或刷新重试...")
            } else {
                binding.tvSearch.setText("扫描结束，可点击刷新重试！")
            }
        }

        if (!checkBlueConnectPermission(baseContext)) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (mScanning) {
                mScanning = false
                blueAdapter?.bluetoothLeScanner?.stopScan(scanCallBack)
            }
        } else {
            if (mScanning) {
                mScanning = false
                blueAdapter?.stopLeScan(leScanCallback)
            }
        }


    }

    /**
     * Both callbacks report a name and an address to setScanResult. startBlueSearch picks which
     * one runs by API level.
     */
    private val scanCallBack = MyScanCallback { deviceName, address ->
        LogUtils.d("搜索结果：名称：$deviceName；地址:$address")
        setScanResult(deviceName, address)

    }
    private val leScanCallback = MyLeScanCallback() { deviceName, address ->
        LogUtils.d("搜索结果：名称：$deviceName；地址:$address")
        setScanResult(deviceName, address)
    }

    /**
     * In bind mode, an existing connection short-circuits to connectSuccess. Otherwise only names
     * starting with "U32" pass, duplicates are dropped by name (not by MAC), and in bind mode only
     * the intent MAC is added. RSSI is always stored as 0.
     */
    private fun setScanResult(deviceName: String, address: String) {
        if (YCBBlueConnectHelper.getBlueStatus(false)) {
            if (isBind) {
                connectSuccess()
                return
            }
        }
        if (!deviceName.startsWith("U32")) {
            return
        }
        //判重
        adapter.data?.forEach {
            if (it.deviceName == deviceName) {
                // This return leaves setScanResult itself, because forEach is inline, so a
                // repeated name adds nothing.
                return
            }
        }
        val ble = ScanDeviceBean()
        ble.deviceName = deviceName
        ble.deviceMac = address
        ble.deviceRssi = 0
        if (isBind) {
            if (ble.deviceMac == connectBean?.deviceMac) {
                adapter.addData(ble)
            }
        } else {
            adapter.addData(ble)
        }
    }


    private fun initAdapter() {
        // Seeded from the intent device, or "" when there is none. The receiver clears it when
        // Bluetooth turns off.
        adapter.macAddress = connectBean?.deviceMac ?: ""
        val mDivider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        mDivider.setDrawable(resources.getDrawable(R.drawable.core_list_divider))
        binding.mRecycle.addItemDecoration(mDivider)
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        binding.mRecycle.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            val ble = (adapter.getItem(position) as ScanDeviceBean)
            LogUtils.d("mac:${ble.deviceMac};;name:${ble.deviceName}")
            // Rows with a null or empty MAC are rejected before any connection attempt.
            if (ble.deviceMac.isNullOrEmpty()) {
                CommonToastUtils.showToast("蓝牙设备异常，请退出程序并断开蓝牙后重试...")
                return@setOnItemClickListener
            }
            val blueEnable = blueAdapter.isEnabled
            LogUtils.d("blueEnable:${blueEnable}")
            if (blueEnable) {
                val blueStatu = YCBBlueConnectHelper.getBlueStatus(false)
                LogUtils.d("onItemClick blueStatu:${blueStatu};;; connectBeanDeviceMac:${connectBean?.deviceMac};;; connectBeanDevicName:${connectBean?.deviceName}")
                // The outcome arrives later through DeviceBluetoothManager.events, which initView
                // collects; a bound Connected event closes the page.
                if (isBind) {
                    val info = DeviceBluetoothManager.DeviceInfo(
                        ble.deviceMac,
                        ble.deviceName,
                        "Watch_Type"
                    )
                    DeviceBluetoothManager.connect(this@DeviceConnectAct, info, true)
                } else {
                    val info = DeviceBluetoothManager.DeviceInfo(
                        ble.deviceMac,
                        ble.deviceName,
                        "-1"
                    )
                    DeviceBluetoothManager.bindConnect(this@DeviceConnectAct, info)

                }
            } else {
                CommonToastUtils.showToast("蓝牙设备未开启，请先开启蓝牙设备...")
            }
        }

    }


    /**
     * Stores connectBean, not the mac argument, into Const.connectBlueDevice. It shows the loader
     * for 5000 ms, connects on the IO dispatcher, and sends each state callback to mainUIUpdate.
     */
    private fun connect(mac: String) {
        LogUtils.d("connect mac:${mac}")
        if (mac.isEmpty()) {
            CommonToastUtils.showToast("未找到蓝牙设备，请重试")
            return
        }
        Const.connectBlueDevice.deviceMac = connectBean?.deviceMac
        Const.connectBlueDevice.deviceName = connectBean?.deviceName
        loadingView.show(5 * 1000.toLong());
        mainScope.launch(Dispatchers.IO) {
            LogUtils.d("DeviceConnectAct Connect!!!")
            YCBBlueConnectHelper.connectionBlueTooth(mac, true) { state -> mainUIUpdate(state) }
        }
    }

    /**
     * Holds the activity weakly, so a delayed stop message does not keep a destroyed screen alive.
     * If the activity has been collected, the message does nothing.
     */
    private class MyHandler(val wrActivity: WeakReference<DeviceConnectAct>) : Handler(Looper.getMainLooper()) {

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            LogUtils.d("handleMessage!")
            wrActivity.get()?.stopScan()
        }
    }

    private val mHandler = MyHandler(WeakReference(this))

    /**
     * Switches to the main dispatcher and always dismisses the loader first. It ignores the state
     * once the activity is finishing or destroyed.
     */
    internal fun mainUIUpdate(connectState: BLEConnectState) {
        mainScope.launch(Dispatchers.Main) {
            loadingView.dismiss()
            if (isFinishing || isDestroyed) {
                LogUtils.d("页面已退出：isFinishing:${isFinishing};; isDestroyed:${isDestroyed}")
                return@launch
            }
            LogUtils.i(TAG, "${connectState.name}__" + connectState)
            when (connectState) {
                BLEConnectState.Connecting -> {
                    CommonToastUtils.showToast("蓝牙正在连接中...")
                }
                BLEConnectState.Connected -> {
                    // On success the device MAC is stored on the shared MyRetrofit instance before
                    // the page closes.
                    MyRetrofit.get().BLUETOOTH_MAC = connectBean!!.deviceMac
                    connectSuccess()
                }
                BLEConnectState.DisConnect -> {
                    CommonToastUtils.showToast("蓝牙连接失败，请重试")
                }
                else -> {

                }
            }
        }
    }


    /**
     * Stops searching, then posts a BluetoothEvent carrying the intent device followed by a
     * BlueToothConnectEvent, and finishes. If connectBean is null, the event is posted without
     * device fields set.
     */
    private fun connectSuccess() {
        mainScope.launch {
            CommonToastUtils.showToast("连接成功")
            closeBlueSearch()
            val event = BluetoothEvent();
            connectBean?.let {
                event.devMac = it.deviceMac
                event.devName = it.deviceName
                LogUtils.d("deviceMac:${it.deviceMac};;; deviceName:${it.deviceName}")
            }
            EventBus.getDefault().post(event)
            EventBus.getDefault().post(BlueToothConnectEvent())
            if (loadingView.isShowing) loadingView.dismiss()
            finish()
        }
    }

    /**
     * Re-checks location services when the user returns to this screen, for example from system
     * settings.
     */
    override fun onRestart() {
        super.onRestart()
        getBluePermission()
    }

    //监听蓝牙和设备状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun blueToothStatus(event: BlueToothConnectEvent) {
        // Events that arrive after the page starts closing are ignored. Otherwise a live Bluetooth
        // connection is treated as success.
        if (isFinishing || isDestroyed) {
            LogUtils.d("设备连接页面已退出，不做其他处理...")
            return
        }
        val blueStatu = YCBBlueConnectHelper.getBlueStatus(false)
        if (blueStatu) {
            LogUtils.d("蓝牙已连接成功...")
            connectSuccess()
        }
    }

    /**
     * Only checks whether location services are on (API 23 and above) and prompts if they are off.
     */
    private fun getBluePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!isGpsOpen(this)) {
                requestGPSPermission()
            }
        }
    }

    internal fun requestGPSPermission() {
        reqGpsPermissionDialog.show()
    }

    /**
     * Code 1000 is the enable request: -1 (RESULT_OK) re-runs isBlueTooth with the switch state,
     * and a refusal turns the switch off. Code 1001 is the location settings screen: if location
     * is now on, the search is stopped, then restarted after 2000 ms. Any other code turns the
     * switch off.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.d("onActivityResult: requestCode:${requestCode}; resultCode:${resultCode};data:${data}")
        if (requestCode == 1000) {
            if (resultCode == -1) {
                isBlueTooth(binding.mSwitchBtn.isChecked)
            } else {
                binding.mSwitchBtn.isChecked = false
            }
        } else if (requestCode == 1001) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (isGpsOpen(baseContext)) {
                    LogUtils.d("GPS Is Open!")
                    mainScope.launch {
                        closeBlueSearch()
                        delay(2000)
                        findBlue()
                    }
                }
            }
        } else {
            binding.mSwitchBtn.isChecked = false
        }
    }

    /**
     * Opens this app's system details page, where the location and Bluetooth permissions can be
     * granted.
     */
    private val factorySettingDialog by lazy {
        FactorySettingDialog(this, "蓝牙手表需要访问位置、蓝牙权限。") {
            startActivity(
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", packageName, null)
                )
            )
        }
    }

    // 同意时打开系统定位设置，返回后在 onActivityResult(1001) 中重新搜索
    private val reqGpsPermissionDialog by lazy {
        // The cancel action is empty, so declining leaves the search stopped until findBlue runs
        // again.
        NoticeSettingDialog(
            this,
            "请打开GPS权限",
            { startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1001) },
            { }
        )
    }

    /**
     * Stops discovery and any LE scan, then unregisters the receiver registered once in initView.
     */
    override fun onDestroy() {
        closeBlueSearch()
        unregisterReceiver(receiver)
        super.onDestroy()
    }

}
