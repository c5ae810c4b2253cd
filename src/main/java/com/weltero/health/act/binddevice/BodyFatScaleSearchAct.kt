/*
 * Finds body fat scales over Bluetooth, lists them and binds the one the user picks. initData
 * starts a scan whose results pass through addBluetoothBean, which drops repeated MACs before
 * showing each device. Tapping a device and confirming calls bindBodyFatDevice, which starts a
 * bind through BlueUtil.blueManage and a countdown that shows a failure tip if no bind state
 * arrives in time. On a successful bind the serial number is looked up through the view model, and
 * its answer decides whether a tip dialog is shown or the app moves to the scale info screen. The
 * timer subscription and the Bluetooth helper are both torn down in onDestroy.
 */
package com.weltero.health.act.binddevice

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.CollectionUtils
import com.calrovia.android.ble.core.application.BindReceiver
import com.calrovia.android.ble.core.application.model.enums.BindState
import com.calrovia.android.ble.core.valueobject.DeviceInfo
import com.weltero.base.act.BaseVmAct
import com.weltero.base.dialog.BodyFatDeviceDialog
import com.weltero.base.dialog.DialogTip
import com.weltero.base.weight.TipDialog
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.BindDevEvent
import com.weltero.common.receiver.SystemStateMonitor
import com.weltero.common.util.BlueUtil
import com.weltero.common.util.ClickUtils.setSafeClick
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.health.R
import com.weltero.health.adapter.binddevice.BlueBoothAdapter
import com.weltero.health.databinding.ActBodyFatScaleSearchBinding
import com.weltero.health.model.LSEDeviceInfoApp
import com.weltero.health.util.BluetoothConnectUtils
import com.weltero.health.vm.HealthWulianVm
import com.weltero.network.utils.LogUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class BodyFatScaleSearchAct : BaseVmAct<HealthWulianVm>() {
    val binding by lazy { ActBodyFatScaleSearchBinding.inflate(layoutInflater) }
    internal val bluetoothManager by lazy { BluetoothConnectUtils.getInstance(this) }
    val deviceAdapter: BlueBoothAdapter by lazy { BlueBoothAdapter() }
     /**
      * Devices found in this scan session, in arrival order; addBluetoothBean searches it by exact
      * MAC, and a rescan clears it.
      */
     var boothDataList = ArrayList<LSEDeviceInfoApp>()
    /**
     * Set by the list item click and read by the confirm dialog and both observers to choose the
     * device data passed to the next screen.
     */
    var chooseBean: LSEDeviceInfoApp? = null
    /**
     * Set to true on the first rescan click and never reset, so every later startSearch call uses
     * restartScan instead of scanDevices.
     */
    private var isRescan = false

    internal var lseDeviceInfoData: DeviceInfo? = null
    /**
     * Shown both when the countdown runs out and when the bind ends in any state other than
     * success or a random number mismatch.
     */
    private val dialogBind by lazy {
        DialogTip(
            this,
            "连接失败，请开启体脂秤，或站上体脂秤。",
            "知道了", true, { }
        )
    }

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    /**
     * The confirm action binds chooseBean's device; if nothing was chosen, the argument is null
     * and bindBodyFatDevice does nothing.
     */
    private val tipsDialog by lazy {
        TipDialog(
            this@BodyFatScaleSearchAct,
            "确认绑定该设备",
            true,
            "取消",
            "确认",
            true,
            "温馨提示",
            true, { bindBodyFatDevice(chooseBean?.lseDeviceInfo) }
        )
    }

    internal val butlerBinddialog by lazy {
        BodyFatDeviceDialog(
            this@BodyFatScaleSearchAct,
            "温馨提示",
            "该设备已被其他用户绑定，解绑后即可绑定，是否强制解绑？",
            false, null,
            null, false,
            { },
            { }
        )
    }

    private val userBinddialog by lazy {
        BodyFatDeviceDialog(
            this@BodyFatScaleSearchAct,
            "温馨提示",
            "该设备已被管家绑定，请更换设备进行绑定。",
            true, "我知道了",
            null, false,
            { },
            { }
        )
    }

    override fun liveObserver() {
        // The serial number lookup result decides the next step. Empty data gives a toast. A
        // butlerId that is neither empty nor "0" shows userBinddialog. Otherwise status 1 shows
        // butlerBinddialog, and any other status goes to the info screen.
        mViewModel.findDeviceBySnLiveData.observe(this) {
            if (it.data == null) {
                CommonToastUtils.showToast("SN号不存在")
                return@observe
            }
            //设备已被管家绑定
            if (!TextUtils.isEmpty(it.data!!.butlerId) && it.data!!.butlerId != "0") {
                userBinddialog.show()
            } else {
                // status 为1，表示已被其他用户绑定
                if (it.data!!.status == 1) {
                    // The nickname and phone are masked through CommonUtils before they are placed
                    // in the dialog text.
                    butlerBinddialog.setContent("该设备已被用户 “${CommonUtils.maskNickname(it.data!!.userName)}”(${CommonUtils.maskPhone(it.data!!.phone)}) 绑定，解绑后即可绑定，是否强制解绑？")
                  lifecycleScope.launch { butlerBinddialog.show() }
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
                    RouteManager.goAct("/health/com/weltero/health/act/BodyFatSimpleInfoAct", bundle)
                    finish()
                }
            }
        }
        // Only code 0 is handled. It posts BindDevEvent, releases the Bluetooth helper and opens
        // the same info screen with the same bundle rules as the lookup observer.
        mViewModel.bindDev.observe(this) {
            if (it.code == 0) {
                EventBus.getDefault().post(BindDevEvent())
                bundle.clear()
                bluetoothManager.release()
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
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here stops a pending countdown from showing dialogBind after the activity is
        // gone.
        disposable?.dispose()
        bluetoothManager.release()
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "添加设备"
        binding.title.mIvBack.setOnClickListener { finish() }
        binding.blueBoothRecy.layoutManager = LinearLayoutManager(this)
        binding.blueBoothRecy.adapter = deviceAdapter
        // The decoration overrides nothing, so it adds no offsets or drawing.
        binding.blueBoothRecy.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        deviceAdapter.setOnItemClickListener { adapter, _, position ->
            chooseBean = adapter.data[position] as LSEDeviceInfoApp
            tipsDialog.showDialog()
        }
        binding.tvRescan.setSafeClick(2000L) {

            isRescan=true
            boothDataList.clear()
            // Both lists are cleared so the next scan results pass both duplicate checks in
            // addBluetoothBean again.
            deviceAdapter.data.clear()
            binding.blueBoothRecy.visibility = View.GONE
            binding.llScan.visibility = View.VISIBLE
            binding.tvScanWait.text = "蓝牙持续自动搜索中"
            binding.tvRescan.visibility = View.GONE
            startSearch()
        }

        // Character ranges [8,12) and [20,26) of the layout's text get the col_fc7 color. The text
        // must be at least 26 characters long, or setSpan throws an IndexOutOfBoundsException.
        binding.tvPermissonTips.text = SpannableStringBuilder(binding.tvPermissonTips.text).apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this@BodyFatScaleSearchAct, R.color.col_fc7)),
                8,
                12,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this@BodyFatScaleSearchAct, R.color.col_fc7)),
                20,
                26,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }

    override fun initData() {
        super.initData()

        // The init callback rebuilds the adapter's own list with fresh connection states through
        // updateDate.
        bluetoothManager.bleFatDeviceInit { deviceAdapter.data.updateDate() }
        startSearch()
        lifecycleScope.launch {
            // The collected values are ignored; the collection lives as long as the activity's
            // lifecycle scope.
            SystemStateMonitor.observe(this@BodyFatScaleSearchAct)
                .collect { }
        }


    }

    /**
     * Each call launches a new collection in lifecycleScope and passes every device emitted with
     * its own rssi to addBluetoothBean.
     */
    fun startSearch() {
        if (isRescan) {
            lifecycleScope.launch {
                bluetoothManager.restartScan(
                    1,
                ).collect { addBluetoothBean(it, it.rssi) }
            }
        } else {
            lifecycleScope.launch {
                bluetoothManager.scanDevices(1).collect {
                    addBluetoothBean(it, it.rssi)
                }
            }
        }
    }

    internal var disposable: Disposable? = null
    /**
     * Any earlier disposable is overwritten without being disposed. On completion the loading view
     * is dismissed and the failure tip appears, unless onReceiveBindState disposed the timer
     * first.
     */
    private fun startCount() {
        disposable = startCountdown(10)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { integer ->
                    println("倒计时: $integer")
                },
                { throwable ->
                    disposable?.dispose()
                    throwable.printStackTrace()
                },
                {
                    mViewModel.loading?.dismiss()
                    dialogBind.show()
                    disposable?.dispose()
                    println("倒计时完成") }
            )
    }

    /**
     * Emits 10, 9, …, 0 one second apart: interval yields 0..10, map turns 3 into 7, and take(11)
     * stops after 0. The countdown therefore completes about 11 seconds after the subscription.
     */
    private fun startCountdown(initialCount: Int): Observable<Int> {
        return Observable.interval(1, TimeUnit.SECONDS)
            .map { aLong -> initialCount - aLong.toInt() }
            .take((initialCount + 1).toLong())
            .subscribeOn(Schedulers.io())
    }

    private fun bindBodyFatDeviceNew(deviceType: Int) {
        lseDeviceInfoData?.let {
            mViewModel.bindDev(it.sn, it.mac, deviceType)
        }
    }

    @SuppressLint("LongLogTag")
    internal fun bindBodyFatDevice(lseDeviceInfo: DeviceInfo?) {
        // A null device skips everything, including the loading view and the timer.
        lseDeviceInfo?.let {
            mViewModel.loading?.show()
            startCount()
            BlueUtil.blueManage.bind(lseDeviceInfo, object : BindReceiver {
                override fun onReceiveBindState(bindState: BindState) {
                    // Any bind state ends the wait: the loading view closes and the timeout is
                    // cancelled before the state is examined.
                    mViewModel.loading?.dismiss()
                    disposable?.dispose()
                    when (bindState) {
                        BindState.BIND_SUCCESS -> {
                            // Success does not bind on the server directly; it asks for the serial
                            // number lookup, whose observer decides the next screen.
                            mViewModel.findDeviceBySn(lseDeviceInfo.sn, false, null, 3)
                            BlueUtil.blueManage.stopSearch()
                        }

                        // A random number mismatch only ends the wait, with no dialog and no
                        // unbind.
                        BindState.RANDOM_NUMBER_MISS_MATCH -> {
                        }

                        else -> {

                            dialogBind.show()
                            Log.w("bindState", bindState.name)
                            // After a failure the device is unbound by MAC, so a later attempt on
                            // it starts from an unbound state.
                            BlueUtil.blueManage.unBind(lseDeviceInfo.mac)
                        }
                    }
                }

                override fun onReceiveRandomNumberRequest() {
                }

                // The device ID supplied is the MAC with its colons removed, e.g.
                // "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF".
                override fun onReceiveDeviceIdRequest() {
                    BlueUtil.blueManage.inputDeviceId(
                        lseDeviceInfo.mac,
                        lseDeviceInfo.mac.replace(":", "")
                    )
                }
            })
        }
    }

    /**
     * Two duplicate checks guard the list. The loop finds an exact MAC match in boothDataList, and
     * canBeInsertIntoDeviceList checks the adapter's data without regard to case. A device is
     * added and the list and rescan button are shown only if both checks find no match.
     */
    internal fun addBluetoothBean(scanDeviceBean: LSEDeviceInfoApp, rssi: Int) {
        scanDeviceBean.rssi = rssi
        var index = -1
        var i = 0
        for (btDevice in boothDataList) {
            if (btDevice.macAddress == scanDeviceBean.macAddress) {
                index = i
                break
            }
            i++
        }
        LogUtils.e("index$index")
        if (canBeInsertIntoDeviceList(scanDeviceBean) && index < 0) {
            boothDataList.add(scanDeviceBean)
            deviceAdapter.setNewInstance(boothDataList)
            deviceAdapter.notifyDataSetChanged()
            binding.blueBoothRecy.visibility = View.VISIBLE
            binding.tvRescan.visibility = View.VISIBLE
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun List<LSEDeviceInfoApp>.updateDate() {
        val devices = java.util.ArrayList<LSEDeviceInfoApp>()
        if (CollectionUtils.isNotEmpty(this)) {
            for (deviceInfoApp in this) {
                try {
                    var deviceConnectState =
                        BlueUtil.blueManage.getDeviceConnectState(deviceInfoApp.macAddress)
                    deviceInfoApp.connectionState = deviceConnectState
                    devices.add(deviceInfoApp)
                } catch (e: java.lang.Exception) {
                }
            }
        }
        deviceAdapter.data.clear()
        deviceAdapter.addData(devices)
    }


    /**
     * Compares lowercase MACs, so "AA:BB" matches "aa:bb". Two null MACs also count as a match,
     * because the nullable equals returns true when both sides are null.
     */
    private fun canBeInsertIntoDeviceList(info: LSEDeviceInfoApp): Boolean {
        var canBe = true
        for (i in 0 until deviceAdapter.data.size) {
            val deviceInfo = deviceAdapter.data[i]
            if (deviceInfo.macAddress?.lowercase().equals(info.macAddress?.lowercase(), false)) {
                canBe = false
                break
            }
        }
        return canBe
    }
}
