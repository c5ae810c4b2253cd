/*
 * Scans for nearby body-fat scale devices over BLE, lists each new MAC once, and binds the one the
 * user taps. Setup in initView starts a scan, a receiver for Bluetooth being switched on, the SDK
 * connection-state listener and a 30-second timer. That timer rescans and rearms itself through
 * the fiveSecond LiveData. Tapping a row stores its DeviceInfo in lseDeviceInfoData, shows loading
 * and starts an 11-second countdown that races the SDK bind callback. A successful SDK bind leads
 * to a server lookup by SN, which either opens BodyFatSimpleInfoAct or shows one of two
 * already-bound dialogs.
 */
package com.weltero.health.act.binddevice

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.CollectionUtils
import com.calrovia.android.ble.core.application.BindReceiver
import com.calrovia.android.ble.core.application.ConnectionStateReceiver
import com.calrovia.android.ble.core.application.model.enums.BindState
import com.calrovia.android.ble.core.application.model.enums.ConnectionState
import com.calrovia.android.ble.core.valueobject.DeviceInfo
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.base.act.BaseVmAct
import com.weltero.base.dialog.BodyFatDeviceDialog
import com.weltero.base.dialog.DialogTip
import com.weltero.base.weight.FactorySettingDialog
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.checkBlueConnectPermission
import com.weltero.common.bracelet.getBluePermission
import com.weltero.common.event.BindDevEvent
import com.weltero.common.event.WorkManagerEvent
import com.weltero.common.util.BlueUtil
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.BuildConfig
import com.weltero.health.R
import com.weltero.health.adapter.binddevice.DeviceListAdapter
import com.weltero.health.databinding.ActBodyFatDeviceSearchBinding
import com.weltero.health.model.LSEDeviceInfoApp
import com.weltero.health.vm.BindDeviceListVm
import com.weltero.network.utils.LogUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class BodyFatDeviceSearchAct : BaseVmAct<BindDeviceListVm>(), ConnectionStateReceiver {

    /**
     * Set from the tapped row before binding starts. The dialogs, the server bind and the bundle
     * passed to BodyFatSimpleInfoAct all read it, so it must hold the device whose bind is in
     * progress.
     */
    var lseDeviceInfoData: DeviceInfo? = null

    /**
     * Holds the bind countdown subscription. onReceiveBindState disposes it so that a finished
     * bind does not also trigger the timeout dialog.
     */
    var disposable: Disposable? = null

    val binding: ActBodyFatDeviceSearchBinding by lazy {
        ActBodyFatDeviceSearchBinding.inflate(layoutInflater)
    }

    override fun setLayout(): View = binding.root

    /**
     * Items are LSEDeviceInfoApp rows. The empty layout shows until the first scan result is
     * added.
     */
    val deviceListAdapter: DeviceListAdapter by lazy {
        DeviceListAdapter().apply {
            setEmptyView(R.layout.empty_layout)

        }
    }

    /**
     * 绑定设备
     */
    fun bindBodyFatDevice(deviceType: Int) {
        // Does nothing if no device has been tapped yet. The server's answer arrives in the
        // bindDev observer in liveObserver.
        lseDeviceInfoData?.let {
            mViewModel.bindDev(it.sn, it.mac, deviceType)
        }
    }

    /**
     * Emits initialCount down to 0, one value per second on the io scheduler, then completes. With
     * 10, tick 0 maps to 10 after 1 s and tick 10 maps to 0 after 11 s. take(11) then ends the
     * stream, so completion comes about 11 seconds after subscribing.
     */
    private fun startCountdown(initialCount: Int): Observable<Int> {
        return Observable.interval(1, TimeUnit.SECONDS)
            .map { initialCount - it?.toInt()!! }  // 计时递减
            .take((initialCount + 1).toLong())  // 从初始值开始，到0结束共 (initialCount + 1) 次
            .subscribeOn(Schedulers.io())
    }


    /**
     * Serves only as a signal. The posted value is ignored, and each post means the 30-second wait
     * in time() has ended.
     */
    private val fiveSecond: MutableLiveData<String> by lazy {
        MutableLiveData<String>().apply {
        }
    }

    override fun liveObserver() {
        // Rescans and starts the next wait, so searches repeat every 30 seconds until onDestroy
        // cancels the current job.
        fiveSecond.observe(this) {
            startSearchDevice()
            time()
        }

        // Code 0 means the server bind succeeded. Other codes leave the screen open with no
        // message here.
        mViewModel.bindDev.observe(this) {
            if (it.code == 0) {
                EventBus.getDefault().post(BindDevEvent())
                EventBus.getDefault().post(WorkManagerEvent())
                bundle.clear()
                bundle.putSerializable("deviceInfo", lseDeviceInfoData)
                RouteManager.goAct("/health/com/weltero/health/act/BodyFatSimpleInfoAct", bundle)
                finish()
            }
        }
        // Reached after the SDK reports BIND_SUCCESS and findDeviceBySn is called with the
        // device's SN.
        mViewModel.findDeviceBySnLiveData.observe(this) {
            if (it.data == null) {
                CommonToastUtils.showToast("SN号不存在")
                return@observe
            } else {
                // A non-empty butlerId other than "0" shows userBinddialog. Otherwise status
                // decides: anything but 1 goes straight to the info screen, and 1 shows
                // butlerBinddialog.
                if (!TextUtils.isEmpty(it.data?.butlerId) && it.data?.butlerId != "0") {
                    userBinddialog.show()
                } else {
                    if (it.data?.status != 1) {
                        bundle.clear()
                        bundle.putSerializable("deviceInfo", lseDeviceInfoData)
                        RouteManager.goAct("/health/com/weltero/health/act/BodyFatSimpleInfoAct", bundle)
                        finish()
                    } else {
                        butlerBinddialog.show()
                    }
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        statusBar(binding.titleBar.mView)
        binding.titleBar.mIvBack.setOnClickListener { finish() }
        binding.titleBar.mTvTitle.visibility = View.GONE
        binding.titleBar.mTvTitle.text = "搜索设备"
        // Without permission, only the dialog is shown and setup stops here; once it is granted
        // the screen starts again and sets up in full. Until then the list, receivers and timer
        // are not created, which is why onDestroy null-checks receiver and fiveSecondJob.
        if (!checkBlueConnectPermission(this)) {
            // getBluePermission reports whether permission was granted. The SDK is initialized
            // either way, but only a grant recreates the screen.
            FactorySettingDialog(this, "体脂秤需要访问位置、蓝牙权限。") {
                getBluePermission(this@BodyFatDeviceSearchAct) {
                    if (!BlueUtil.blueManage.isInitialized) {
                        initBleSDK()
                    }
                    if (it) recreate()
                }
            }.show()
            return
        } else {
            if (!BlueUtil.blueManage.isInitialized) {
                initBleSDK()
            }
        }
        // Colors the first five characters of the hint text. tvHint must hold at least five
        // characters, or setSpan throws.
        val builder = SpannableStringBuilder(binding.tvHint.text)
        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.col_2621)), // 颜色
            0, // 开始位置
            5, // 结束位置
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE // 跨度模式
        )
        binding.tvHint.text = builder

        with(binding.deviceList) {
            layoutManager = LinearLayoutManager(this@BodyFatDeviceSearchAct)
            adapter = deviceListAdapter
        }
        // Binding starts from the row's bind button, not from a tap on the whole row.
        deviceListAdapter.addChildClickViewIds(R.id.tvBindButton)
        deviceListAdapter.setOnItemChildClickListener { adapter, _, position ->
            (adapter.data[position] as LSEDeviceInfoApp).let {
                lseDeviceInfoData = it.lseDeviceInfo
                bindDevice(it.lseDeviceInfo)
            }
        }
        startSearchDevice()
        registerBluetoothStateReceivers()
        if (BlueUtil.blueManage.isInitialized) {
            // Through this registration the SDK calls onConnectionStateChange below, which
            // rebuilds the list.
            BlueUtil.blueManage.registerConnectionStatusReceiver(this)
        }
        // Arms the first 30-second rescan. Later ones are armed by the fiveSecond observer.
        time()
    }

    /**
     * Keeps only the latest job, because each time() call overwrites it. onDestroy cancels the
     * wait that is still pending.
     */
    private var fiveSecondJob: Job? = null

    fun initBleSDK() {
        BlueUtil.blueManage.setDebug(BuildConfig.isRelease)
        BlueUtil.blueManage.init(this, "YOUR_APP_ID", "YOUR_APP_SECRET", null, null)
    }

    /**
     * 延时30秒，再次搜索设备
     */
    fun time() {
        // Runs on IO and so uses postValue, since setValue may only be called on the main thread.
        fiveSecondJob = mainScope.launch(Dispatchers.IO) {
            delay(30000)//1秒等于1000毫秒
            LogUtils.d("休眠结束：" + RxTimeTool.getCurTimeString())
            fiveSecond.postValue("")
        }
    }

    private var receiver: BroadcastReceiver? = null

    /**
     * Restarts the scan whenever Bluetooth is switched back on, so the list keeps filling after
     * the user toggles the adapter.
     */
    private fun registerBluetoothStateReceivers() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val action: String? = intent.action
                if (TextUtils.isEmpty(action)) return
                if (BluetoothAdapter.ACTION_STATE_CHANGED == action) {
                    val state = intent.getIntExtra(
                        BluetoothAdapter.EXTRA_STATE, -1
                    )
                    if (!checkBlueConnectPermission(this@BodyFatDeviceSearchAct)) return
                    if (BluetoothAdapter.STATE_ON == state) {
                        startSearchDevice()
                    }
                }
            }
        }
        registerReceiver(receiver, intentFilter)

    }

    /**
     * 搜索设备
     */
    fun startSearchDevice() {
        // Both checks make this a no-op before permission is granted or the SDK is initialized.
        // This lets the timer and the Bluetooth receiver call it at any time.
        if (!checkBlueConnectPermission(this)) return
        if (!BlueUtil.blueManage.isInitialized) return
        // The callback runs once per found device and ignores null results. The first result hides
        // the searching layout and shows the title.
        BlueUtil.blueManage.search(5000) {
            it?.let { data ->
                binding.searchLayout.searchLayout.visibility = View.GONE
                binding.titleBar.mTvTitle.visibility = View.VISIBLE
                val deviceInfoBean = LSEDeviceInfoApp()
                deviceInfoBean.macAddress = data.mac
                deviceInfoBean.deviceName = data.deviceName
                deviceInfoBean.rssi = data.rssi
                deviceInfoBean.lseDeviceInfo = data
                // Repeated scans report the same devices again, and this check keeps each MAC in
                // the list once.
                val canBeInsertIntoDeviceList =
                    canBeInsertIntoDeviceList(deviceInfoBean)
                if (canBeInsertIntoDeviceList) {
                    deviceListAdapter.addData(deviceInfoBean)
                }
            }
        }
    }


    /**
     * Compares MACs without regard to case. "AA:BB:CC:DD:EE:FF" and "aa:bb:cc:dd:ee:ff" count as
     * the same device, so the new one is rejected. A null MAC matches another null MAC.
     */
    private fun canBeInsertIntoDeviceList(deviceInfo: LSEDeviceInfoApp): Boolean {
        for (i in deviceListAdapter.data.indices) {
            if (deviceListAdapter.data[i].macAddress?.lowercase()
                    .equals(deviceInfo.macAddress?.lowercase())
            ) return false
        }
        return true
    }

    /**
     * 绑定设备
     */
    private fun bindDevice(lseDeviceInfo: DeviceInfo?) {
        // Loading and the countdown start before the SDK call. If the SDK never answers, the
        // countdown's completion dismisses loading and shows dialogBind.
        mViewModel.loading?.show()
        startCount()
        lseDeviceInfo?.let {
            BlueUtil.blueManage.bind(lseDeviceInfo, object : BindReceiver {
                override fun onReceiveRandomNumberRequest() {
                    // 如果为第一次绑定，SDK 开始生成随机数进行绑定
                }

                // The device id is the MAC without colons, so "AA:BB:CC:DD:EE:FF" becomes
                // "AABBCCDDEEFF".
                override fun onReceiveDeviceIdRequest() {
                    // 输入 deviceId 给 SDK， deviceId 为设备唯一的标识，此处用mac地址填充
                    BlueUtil.blueManage.inputDeviceId(
                        lseDeviceInfo.mac,
                        lseDeviceInfo.mac.replace(":", "")
                    )
                }

                override fun onReceiveBindState(bindState: BindState) {
                    mViewModel.loading?.dismiss()
                    // Any bind answer stops the timeout, so startCount does not show dialogBind a
                    // second time.
                    disposable?.dispose()
                    when (bindState) {
                        BindState.BIND_SUCCESS -> {
                            // Scanning stops only on success. The server lookup's result is
                            // handled in the findDeviceBySnLiveData observer.
                            BlueUtil.blueManage.stopSearch()
                            //绑定成功
                            mViewModel.findDeviceBySn(lseDeviceInfo.sn)
                        }

                        BindState.RANDOM_NUMBER_MISS_MATCH -> {
                            // 绑定随机数不匹配

                        }

                        else -> {
                            // Every state except success and a random-number mismatch shows the
                            // failure tip and unbinds the MAC in the SDK.
                            dialogBind.show()
                            Log.w("bindState", bindState.name)
                            BlueUtil.blueManage.unBind(lseDeviceInfo.mac)
                            // 与设备连接失败，解绑后需要设备站秤唤醒设备
                        }
                    }
                }
            })

        }

    }

    /**
     * Observes the 10-count countdown on the main thread. Its onComplete acts as the bind timeout.
     */
    private fun startCount() {
        disposable =
            startCountdown(10).observeOn(AndroidSchedulers.mainThread()).subscribe({
                println("倒计时: $it")
            }, {
                disposable?.dispose()
                it.printStackTrace()
            }, {
                mViewModel.loading?.dismiss()
                dialogBind.show()
                disposable?.dispose()
                println("倒计时完成")
            })
    }


    /**
     * Lazy, so the timeout and the bind-failure branch share one dialog instance.
     */
    private val dialogBind: DialogTip by lazy {
        DialogTip(this,
            "连接失败，请开启体脂秤，或站上体脂秤。",
            "知道了",
            true
        ) {
        }
    }

    private val butlerBinddialog: BodyFatDeviceDialog by lazy {
        BodyFatDeviceDialog(this, "温馨提示",
            "该设备已被其他用户绑定，解绑后即可绑定，是否强制解绑？",
            false, null, null, false, {
                // Confirming binds on the server with the body-fat device type. The result arrives
                // in the bindDev observer.
                bindBodyFatDevice(BaseDeviceBindListAct.DeviceType.BODYFAT.type)
            }, {
                // The other action unbinds the tapped device in the SDK and leaves the screen
                // open.
                lseDeviceInfoData?.let {
                    BlueUtil.blueManage.unBind(it.mac)
                }
            })
    }
    /**
     * Both actions only unbind the tapped device in the SDK.
     */
    private val userBinddialog: BodyFatDeviceDialog by lazy {
        BodyFatDeviceDialog(this, "温馨提示",
            "该设备已被管家绑定，请更换设备进行绑定。",
            true, "我知道了", null, false, {
                lseDeviceInfoData?.let {
                    BlueUtil.blueManage.unBind(it.mac)
                }
            }, {
                lseDeviceInfoData?.let {
                    BlueUtil.blueManage.unBind(it.mac)
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // SDK calls are skipped when the SDK was never initialized.
        if (BlueUtil.blueManage.isInitialized) {
            // 停止搜索
            BlueUtil.blueManage.stopSearch()
            BlueUtil.blueManage.unRegisterConnectionStatusReceiver(this)
        }
        // receiver is still null when initView stopped at the permission dialog.
        receiver?.let { unregisterReceiver(it) }
        fiveSecondJob?.cancel()
        disposable?.dispose()
    }

    /**
     * Rebuilds the list with each device's current connection state. A device whose state lookup
     * throws is left out of the new list.
     */
    private fun updateDate(data: List<LSEDeviceInfoApp>) {
        // 待处理数据集合 更新 于连接状态
        val processedDevices = ArrayList<LSEDeviceInfoApp>()
        // 将搜索到的设备进行连接状态更新
        if (CollectionUtils.isNotEmpty(data)) {
            for (d in data) {
                try {
                    val connectionState =
                        BlueUtil.blueManage.getDeviceConnectState(d.macAddress)
                    d.connectionState = connectionState
                    processedDevices.add(d)
                } catch (e: Exception) {
                }
            }
        }
        // processedDevices holds its own references. Clearing the adapter data, which may be the
        // very list passed in as data, therefore does not lose the devices.
        deviceListAdapter.data.clear()
        deviceListAdapter.addData(processedDevices)
    }

    /**
     * The SDK calls this for any device, and the whole list is refreshed, not only the row for
     * mac.
     */
    override fun onConnectionStateChange(mac: String?, state: ConnectionState?) {
        Log.e("tpppp", "aaaa:" + state?.name)
        updateDate(deviceListAdapter.data)
    }
}
