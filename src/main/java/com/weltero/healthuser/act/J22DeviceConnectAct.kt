/*
 * Screen that scans for nearby BLE devices, lists the ones whose names match the expected device
 * type, and connects to or binds the one the user taps. initData reads the target MAC, name,
 * device type and bind flag from the intent extras and registers this screen with
 * J22BluetoothManager. initView then starts a scan and collects DeviceBluetoothManager events. A
 * tap stops the scan and connects. If the device is not yet bound, activeDevice asks the view
 * model to activate it. liveObserver handles that result: it either opens the profile form or
 * posts EventBus events and opens the main screen. Scanning is gated by Bluetooth permission and,
 * on Android M and later, by GPS being on, and it stops by itself after 30 seconds.
 */
package com.weltero.healthuser.act

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.act.BaseVmAct
import com.weltero.base.utils.DeviceBluetoothManager
import com.weltero.base.weight.NoticeSettingDialog
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.J22BluetoothManager
import com.weltero.common.bracelet.J22GlobalCallback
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
import java.io.UnsupportedEncodingException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Acts as both J22GlobalCallback listeners; initData registers it with J22BluetoothManager and
 * onDestroy removes it again.
 */
class J22DeviceConnectAct : BaseVmAct<DeviceChoiceVm>(), J22GlobalCallback.BluetoothConnectCallback,J22GlobalCallback.BluetoothDeviceBindingCallback {
    private val binding by lazy { ActU66DeviceConnectBinding.inflate(layoutInflater) }
    private val mAdapter by lazy { DevAdapter() }

    override fun setLayout(): View = binding.root

    private val bluetoothManager by lazy { getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager }
    private val blueAdapter by lazy { bluetoothManager.adapter }
    /**
     * Built only when the intent carries "devMac"; stays null otherwise. initAdapter reads it to
     * mark the preselected device, and connectionSucceeded reads it to fill the posted
     * BluetoothEvent.
     */
    private var connectBean: ScanDeviceBean? = null


    /**
     * Read from the "isBind" extra, defaulting to false. It chooses connect versus bindConnect
     * when a row is tapped, and in connectionSucceeded it chooses between activation and going
     * straight to the main screen.
     */
    private var isBind: Boolean = false

    override fun initData() {
        super.initData()
        intent.extras?.run {
            if (containsKey("devMac")) {
                macAddress = getString("devMac").toString()
                deviceName = getString("devName", "")
                LogUtils.d("intentData mac:${macAddress}; devName:${deviceName}")
                // Copies the intent's MAC and name into a bean so later code can treat the
                // preselected device like a scanned one.
                connectBean = ScanDeviceBean().apply {
                    this.setDeviceMac(macAddress)
                    this.setDeviceName(this@J22DeviceConnectAct.deviceName)
                }
            }
            if (containsKey("deviceType")) {
                deviceType = getString("deviceType").toString()

            }

            isBind = getBoolean("isBind", false)

        }
        LogUtils.i(TAG,"isBind："+isBind+"--deviceType:"+deviceType)
        // Both registrations stay in place until onDestroy undoes them.
        J22BluetoothManager.instance.initj22BluetoothConnectCallback(this)
        J22BluetoothManager.instance.initj22BluetoothConnectBindingCallback(this)
    }

    override fun initView() {
        super.initView()
        val mView = binding.title.mView
        statusBar(mView)
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        binding.title.mTvTitle.text = getString(R.string.device_connect)

        // Drops any DeviceBluetoothManager connection before this screen starts scanning for a new
        // device.
        DeviceBluetoothManager.disconnect()
        //蓝牙连接遇到问题？点击手册
        val mTvBlueMethod = binding.mTvBlueMethod
        mTvBlueMethod.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        mTvBlueMethod.setOnClickListener {
            // The shared bundle is cleared first because liveObserver reuses the same bundle for
            // other routes.
            bundle.clear()
            bundle.putString(
                "web_site_url",
                "https://help.example/h5/pages/bluetoothTips/index"
            )
            bundle.putString("title", "蓝牙连接问题操作指南")
            bundle.putBoolean("isShowTitle", true)
            RouteManager.goAct("/base/com/weltero/base/act/BaseTenCentWebViewActivity", bundle)
        }

        val mTvRight = binding.title.mTvRight
        mTvRight.visibility = View.VISIBLE
        mTvRight.text = getString(R.string.refresh_bluetooth)
        mTvRight.setTextColor(ContextCompat.getColor(mTvRight.context, R.color.col_27B8))
        mTvRight.setOnClickListener {
            // Refresh empties the visible list and disconnects the current J22 device if
            // getCurrentEquipment reports one. It then rescans, and startBlueSearch clears
            // bluetoothList before the new scan.
            mAdapter.setNewInstance(null)
            if (blueAdapter.isEnabled) {
                if (J22BluetoothManager.instance.getCurrentEquipment()) {
                    J22BluetoothManager.instance.disConnect()
                }
                findBlue()
            } else {
                CommonToastUtils.showToast("请打开蓝牙")
            }
        }
        // The switch starts out matching the adapter's real state; from then on every toggle goes
        // through isBlueTooth.
        binding.mSwitchBtn.isChecked = blueAdapter.isEnabled
        binding.mSwitchBtn.setOnCheckedChangeListener { _, isChecked ->
            LogUtils.d("onCheckedChange:${isChecked}")
            isBlueTooth(isChecked)
        }
        findBlue()
        initAdapter()
        // launchWhenStarted suspends collection while the screen is below STARTED. A Connected
        // event finishes the screen if the device was already bound; otherwise it starts server
        // activation through activeDevice. Failure and disconnect events only dismiss the dialog
        // and toast when isBound is set.
        lifecycleScope.launchWhenStarted {
            DeviceBluetoothManager.events.collect { devEvent ->
                when (devEvent) {
                    is DeviceBluetoothManager.DeviceEvent.Connecting -> {

                    }

                    is DeviceBluetoothManager.DeviceEvent.Connected -> {
                        if (devEvent.isBound) {
                            finish()
                        } else {
                            activeDevice()
                        }
                    }

                    is DeviceBluetoothManager.DeviceEvent.ConnectFailed -> {
                        if (devEvent.isBound) {
                            connectDialog.dismiss()
                            CommonToastUtils.showLoserToast("连接失败")
                        }
                    }

                    is DeviceBluetoothManager.DeviceEvent.Disconnected -> {
                        if (devEvent.isBound) {
                            connectDialog.dismiss()
                            CommonToastUtils.showLoserToast("连接失败")
                        }
                    }

                    is DeviceBluetoothManager.DeviceEvent.DataReceived -> {

                    }

                    is DeviceBluetoothManager.DeviceEvent.BatteryReceived -> {

                    }

                    else -> {}
                }
            }
        }
    }

    private fun initAdapter() {
        // Passes an empty string when there is no preselected device, so no row is marked.
        mAdapter.macAddress = if (connectBean != null && !connectBean!!.deviceMac.isNullOrEmpty()) connectBean!!.deviceMac else ""
        binding.mRecycle.run {
            val deco = DividerItemDecoration(this@J22DeviceConnectAct, DividerItemDecoration.VERTICAL)
            deco.setDrawable(resources.getDrawable(R.drawable.core_list_divider))
            this.addItemDecoration(deco)
            layoutManager = LinearLayoutManager(this@J22DeviceConnectAct)
            adapter = mAdapter
        }

        // The tapped row's MAC and name go into macAddress and deviceName, which activeDevice and
        // the success branch of liveObserver read later.
        mAdapter.setOnItemClickListener { _, _, position ->
            val bean = mAdapter.data[position]

            LogUtils.d("mac:" + bean.deviceMac + ";;name:" + bean.deviceName)
            macAddress = bean.deviceMac
            deviceName = bean.deviceName


            blueAdapter.stopLeScan(mLeScanCallback)

            if (null == bean) return@setOnItemClickListener
            // scanLeDevice(false) also resets mScanning; it does nothing if no scan is running.
            if (mScanning) scanLeDevice(false)

            // Bound devices go through connect with "Watch_Type" and true; new devices go through
            // bindConnect with "-1". The outcome comes back as DeviceBluetoothManager events
            // collected in initView.
            if (isBind) {
                DeviceBluetoothManager.connect(this@J22DeviceConnectAct,
                    DeviceBluetoothManager.DeviceInfo(bean.deviceMac, bean.deviceName, "Watch_Type"),
                    true)
            }else{
                DeviceBluetoothManager.bindConnect(this@J22DeviceConnectAct,
                    DeviceBluetoothManager.DeviceInfo(bean.deviceMac, bean.deviceName, "-1"))
            }
        }

    }

    override fun liveObserver() {
        // A code of 0 means activation succeeded. A profile that is missing, has an empty name or
        // has age 0 is sent to BaseInfoChangeAct with isBind=0. Otherwise the device is announced
        // over EventBus and the main screen opens. Any other code shows the server message and
        // drops the connection.
        mViewModel.u66BluetoothDeviceBindData.observe(this) { response ->
            val code = response.code
            if (code == 0) {
                CommonToastUtils.showToast("绑定激活成功")
                J22BluetoothManager.instance.clearBraceletData();

                val myUserInfo = CommonUtils.getMyUserInfo();
                if (myUserInfo == null || myUserInfo.name.isNullOrEmpty() || myUserInfo.age == 0) {
                    bundle.clear()
                    bundle.putInt("isBind", 0)
                    finish()
                    RouteManager.goAct("/mine/com/weltero/health/act/BaseInfoChangeAct", bundle)
                } else {
                    //通知个人中心提交 绑定蓝牙
                    val devConnect = BluetoothEvent()
                    devConnect.devMac = macAddress
                    devConnect.devName = deviceName
                    LogUtils.d("deviceMac:${macAddress};;; deviceName:${deviceName}")
                    EventBus.getDefault().post(devConnect)
                    EventBus.getDefault().post(BlueToothConnectEvent())
                    finish()
                    RouteManager.goAct("/com/weltero/health/act/MainNewActivity")
                }
            } else {
                CommonToastUtils.showToast(response.msg)
                DeviceBluetoothManager.disconnect()
            }
        }

        // Only resets the two timestamps; the upload result itself is not inspected.
        mViewModel.watchTestUploadLiveData.observe(this) { result ->
            startConnectTime = ""
            endConnectTime = ""
        }
    }

    /**
     * Shows the loading dialog, then starts a J22 connection. connectionSucceeded or
     * connectionFailed dismisses the dialog.
     */
    private fun deviceConnect(deviceMac: String, deviceName: String) {
        connectDialog.show();

        J22BluetoothManager.instance.connect(deviceMac, deviceName);
    }


    /**
     * Turning the switch on either asks the system to enable Bluetooth (request 1000, handled in
     * onActivityResult) or, if it is already on, scans right away. Turning it off stops the J22
     * scan and disables the adapter. Either way the switch is then locked for a second.
     */
    private fun isBlueTooth(checked: Boolean) {
        LogUtils.d("isBlueTooth:${checked}")
        if (checked) {
            // 判断蓝牙是否开启
            if (!blueAdapter.isEnabled) {
                val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                startActivityForResult(intent, 1000)
            } else {
                findBlue()
            }
        } else {
            J22BluetoothManager.instance.stopScan()
            blueAdapter.disable()
        }

        clickFast()
    }

    /**
     * 防误触定时，避免一直开关
     */
    private fun clickFast() {
        // Re-enabled after 1000 ms on mainScope, so toggles faster than once a second cannot pile
        // up enable requests.
        binding.mSwitchBtn.isEnabled = false
        mainScope.launch {
            delay(1000)
            binding.mSwitchBtn.isEnabled = true
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.d("onActivityResult: requestCode:${requestCode}; resultCode:${resultCode};data:${data}")
        // Request 1000 with RESULT_OK reruns isBlueTooth with the switch's current state. Request
        // 1001 comes back from location settings and restarts the scan once GPS is on. Any other
        // result, including a cancelled 1000, unchecks the switch. If the switch was checked, that
        // fires the listener with false, which disables the adapter.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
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

    /**
     * True between startLeScan and the matching stop; scanLeDevice(false) returns early while it
     * is false.
     */
    private var mScanning = false
    /**
     * Holds the 30-second timeout of the current scan; a new scan cancels the previous one first.
     */
    private var scanJob: Job? = null

    /**
     * Stops any running scan and detaches the binding callback, and this screen's connect
     * callback if no other has replaced it, from the shared J22BluetoothManager instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        scanLeDevice(false)
        J22BluetoothManager.instance.clearj22BluetoothConnectCallback(this)
        J22BluetoothManager.instance.initj22BluetoothConnectBindingCallback(null)
    }

    private fun closeBlueSearch() {

        // hasBluePermission may already have shown a toast or the GPS dialog by the time this
        // returns.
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
        J22BluetoothManager.instance.stopScan()
        LogUtils.d("关闭蓝牙扫描完成...")
    }

    /**
     * Returns false and starts a request when the connect permission is missing or, on M and
     * later, when GPS is off, so callers only need to return on false.
     */
    private fun hasBluePermission(): Boolean {
        //判断是否具有权限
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

    /**
     * 判断定位是否开启
     */
    private fun getBluePermission() {
        // Only acts on Android M and later, and only when GPS is off, by showing the GPS dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!isGpsOpen(this)) {
                requestGPSPermission()
            }
        }
    }


    /**
     * Lazy, so repeated requests reuse one dialog. One callback closes this screen; the other
     * opens location settings with request 1001, which onActivityResult handles.
     */
    private val reqGpsPermissionDialog by lazy {
        NoticeSettingDialog(this,
            "请打开GPS权限",
            {
                finish()
            }) {
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            startActivityForResult(intent, 1001)
        }
    }

    /**
     * 请求GPS权限
     */
    private fun requestGPSPermission() {
        reqGpsPermissionDialog.show()
    }

    private fun findBlue() {
        LogUtils.d("开始搜索蓝牙！")
        if (!hasBluePermission()) {
            return
        }
        // Shows the searching label before the scan starts.
        if (binding.tvSearch.visibility == View.GONE) {
            binding.tvSearch.visibility = View.VISIBLE
        }
        startBlueSearch()
    }

    private fun startBlueSearch() {
        if (!hasBluePermission()) {
            LogUtils.d("未开启App蓝牙搜索权限！")
            return
        }

        if (blueAdapter == null) {
            CommonToastUtils.showToast("蓝牙未开启，请开启手机蓝牙！")
            return
        }
        if (blueAdapter.bluetoothLeScanner == null) {
            CommonToastUtils.showToast("蓝牙未开启，请开启手机蓝牙！")
            return
        }

        // Classic discovery is cancelled before the BLE scan starts. The old results are cleared
        // so every scan builds its list from scratch.
        if (blueAdapter.isDiscovering) blueAdapter.cancelDiscovery()
        bluetoothList.clear()
        mAdapter.notifyDataSetChanged()
        //蓝牙搜索30秒

        scanLeDevice(true)
    }


    private var macAddress: String = ""
    private var deviceName: String = ""
    /**
     * The list that addBluetoothBean fills and hands to the adapter; it holds at most one entry
     * per MAC.
     */
    private val bluetoothList = arrayListOf<ScanDeviceBean>()


    private var startConnectTime = ""
    private var endConnectTime = ""
    private  var  deviceType  = ""

    /**
     * Enabling replaces any earlier timeout with a 30000 ms job on mainScope that stops the scan
     * and clears mScanning, then starts the LE scan. Disabling stops it only if one is running.
     */
    private fun scanLeDevice(enable: Boolean) {
        if (enable) {
            // Stops scanning after a pre-defined scan period.
            scanJob?.cancel()
            scanJob = mainScope.launch {
                delay(30000)
                blueAdapter.stopLeScan(mLeScanCallback)
                mScanning = false
                invalidateOptionsMenu()
            }
            blueAdapter.startLeScan(mLeScanCallback)
            mScanning = true
        } else {
            if (!mScanning) return
            blueAdapter.stopLeScan(mLeScanCallback)
            mScanning = false
        }
    }

    private val connectDialog by lazy {
        LoadingView.Builder(this).setCancelable(true).cteated()
    }

    /**
     * Results are handled on the UI thread. For Q2 device types a device is kept when its system
     * name contains "Q2" (ignoring case) or "2301B". Otherwise the name must contain "小柏" or "T1",
     * matched case-sensitively. Devices with an empty system name are never added.
     */
    private val mLeScanCallback =
        BluetoothAdapter.LeScanCallback { device, rssi, bs ->
            runOnUiThread {
                var deviceName = device?.name
                if (TextUtils.isEmpty(deviceName)) {
                    deviceName = decodeDeviceName(bs)
                }
                val bean = ScanDeviceBean().apply {
                    if (TextUtils.isEmpty(deviceName)) this.deviceName = "未知设备"
                }
                if ( J22BluetoothManager.instance.isQ2Device(deviceType)) {
                    if (!TextUtils.isEmpty(device?.name) && (device?.name!!.contains("Q2", true) || device?.name!!.contains("2301B"))) {
                        addBluetoothBean(bean, device, rssi)

                    }
                 }else{
                    if(!TextUtils.isEmpty(device?.name) &&
                        (device?.name!!.contains("小柏") ||
                                device?.name!!.contains("T1"))){
                        addBluetoothBean(bean, device, rssi)
                    }
                }

            }
        }

    /**
     * Bluetooth advertising data type codes for the shortened (0x08) and complete (0x09) local
     * name.
     */
    private val SHORTENED_LOCAL_NAME = 0x08
    private val COMPLETE_LOCAL_NAME = 0x09


    /**
     * addBluetoothBean overwrites the bean's name, MAC and RSSI from the device. A MAC that is
     * already listed is ignored, so its first RSSI stays.
     */
    private fun addBluetoothBean(scanDeviceBean: ScanDeviceBean, device: BluetoothDevice, rssi: Int) {
        scanDeviceBean.deviceName = device.name
        scanDeviceBean.deviceMac = device.address
        scanDeviceBean.deviceRssi = rssi

        //同一个设备只添加一次
        var removalIndex: Int = -1
        for ((index, it) in bluetoothList.withIndex()) {
            if(it.deviceMac == device.address) {
                removalIndex = index
                break
            }
        }
        if (removalIndex < 0) {
            bluetoothList.add(scanDeviceBean)
            mAdapter.setNewInstance(bluetoothList)
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Walks the advertising records, each of which is a length byte, a type byte and length-1 data
     * bytes. For example, with [5, 0x09, 'A','B','C','D'], fieldLength is 5 and the type at index
     * 1 is 0x09, so it returns decodeLocalName(data, 2, 4) = "ABCD". A zero length byte, or one of
     * 0x80 and above (negative as a signed byte), ends the walk.
     */
    private fun decodeDeviceName(data: ByteArray): String? {
        val length = data.size
        var i = 0
        while (i < length) {
            var fieldLength = data[i].toInt()
            if (fieldLength <= 0) {
                break
            }
            i++
            val fieldName = data[i]
            if (fieldName.toInt() == COMPLETE_LOCAL_NAME || fieldName.toInt() == SHORTENED_LOCAL_NAME) {
                return decodeLocalName(data, i + 1, fieldLength - 1)
            }
            // i points at the type byte here, so adding fieldLength lands on the next record's
            // length byte.
            i += fieldLength
        }
        return null
    }

    /**
     * Returns null instead of throwing when start and length run past the array.
     */
    private fun decodeLocalName(data: ByteArray, start: Int, length: Int): String? {
        try {
            return String(data, start, length, charset("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            Log.e("scan", "Unable to convert the complete local name to UTF-8", e)
        } catch (e: IndexOutOfBoundsException) {
            Log.e("scan", "Error when reading complete local name", e)
        }
        return null
    }

    private var loginLaunch: Job? = null
    private var isLogin = true

    /**
     * Debounce: only the first call of a burst reads the device functions. Each call restarts a 1
     * s timer that sets isLogin back to true. With calls at 0, 400 and 900 ms, only the first
     * reads; the flag resets at 1900 ms, and the next call reads again.
     */
    override fun onLoginStateChange(isBinding: Boolean) {
        loginLaunch?.cancel()
        loginLaunch = GlobalScope.launch {
            delay(1000)
            isLogin = true
        }
        if (isLogin) {
            isLogin = false
            J22BluetoothManager.instance.readDeviceFunction()
        }

    }

    /**
     * The callbacks below that have empty bodies are required by the interfaces and take no action
     * on this screen.
     */
    override fun onDeviceFunction(isGain: Boolean) {

    }

    override fun onSyncDataEnd(isSynchronous: Boolean) {

    }


    /**
     * An unbound device goes on to server activation, whose result arrives in liveObserver. A
     * bound one is announced with connectBean's intent values, which are default fields if
     * connectBean is null, and the main screen opens.
     */
    override fun connectionSucceeded() {
        connectDialog.dismiss()
        if (!isBind) {
            activeDevice()
        }else {
            val devConnect = BluetoothEvent()
            connectBean?.let {
                devConnect.devMac = it.deviceMac
                devConnect.devName = it.deviceName
                LogUtils.d("deviceMac:${it.deviceMac};;; deviceName:${it.deviceName}")
            }
            EventBus.getDefault().post(devConnect)
            EventBus.getDefault().post(BlueToothConnectEvent())
            finish()
            RouteManager.goAct("/com/weltero/health/act/MainNewActivity")
        }
    }


    private fun activeDevice() {
        // Strips the colons, so "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF". The view model gets
        // that, the fixed "123456", and the original MAC and name.
        val replace = macAddress.replace(":", "")
        mViewModel.activeDevice(replace, "123456",macAddress,deviceName)
    }


    override fun connecting() {

    }

    /**
     * Dismisses the dialog shown by deviceConnect and reports the failure.
     */
    override fun connectionFailed() {
        connectDialog.dismiss()
        CommonToastUtils.showLoserToast("连接失败")
    }

    override fun onReconnect() {

    }

    override fun bleStatus(status: Int, newState: Int) {

    }

    override fun bluetoothSwitchIsTurnedOff() {

    }


}
