package com.weltero.healthuser.fragment

import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.base.utils.UserInfoDefin
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.common.bracelet.J22BluetoothManager
import com.weltero.common.bracelet.J22GlobalCallback
import com.weltero.common.bracelet.U66BluetoothManager
import com.weltero.common.bracelet.U66GlobalCallback
import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.common.bracelet.YCBBlueConnectHelper.BLEConnectState
import com.weltero.common.bracelet.YCBManager
import com.weltero.common.bracelet.checkBlueConnectPermission
import com.weltero.common.bracelet.isGpsOpen
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.common.weight.CenterImageSpan
import com.weltero.healthuser.R
import com.weltero.healthuser.model.DeviceInfoBean
import com.weltero.healthuser.vm.DynamicManagementVm
import com.weltero.network.utils.LogUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Suppress("DEPRECATION", "ControlFlowWithEmptyBody", "ClickableViewAccessibility")
class DynamicManagementFrag : BaseVmFrag<DynamicManagementVm>(),
    U66GlobalCallback.BluetoothConnectCallback,
    U66GlobalCallback.GetBluetoothDeviceBatteryCallback,
    U66GlobalCallback.BluetoothDeviceBindingCallback,
    U66GlobalCallback.BluetoothDeviceNumberUploading, J22GlobalCallback.BluetoothConnectCallback {
    private var job: Job? = null

    //当前设备类型
    private var deviceType: String = ""

    //是否获取电量
    private var isGetBattery = false
    private var batteryLaunch: Job? = null

    //是否可以跳转到其他页面
    private var canGoto24Healthresult = false
    private var getDeviceInfoJob: Job? = null
    private var startConnectTime: String = ""
    private var endConnectTime: String = ""

    private fun startGetDeviceInfoLive() {
        // After 15 s an empty value is posted to trigger a device info refresh; postValue is used
        // because this runs off the main thread.
        getDeviceInfoJob = getMainScope().launch(Dispatchers.IO) {
            delay(15000)
            LogUtils.d("休眠结束：${RxTimeTool.getCurTimeString()}")
            getGetDeviceInfoLive().postValue("")
        }
    }

    fun mainUIUpdate(connectState: BLEConnectState) {
        // Callers run on IO threads, so the view update is moved to the main thread.
        getMainScope().launch(Dispatchers.Main) {
            setDeviceInfo(DeviceInfoBean(blueTooth(), connectState))
        }
    }

    private fun updateStarInfo(status: Int, star: Int) {
        getMViewModel().allData.value?.let { value ->
            if (value.data.adorn.wearCount >= 1 && value.data.adorn.wearCount < 4) {
                getBinding().mHeader.mDescInfo.text =
                    getString(R.string.model_day, "${4 - value.data.adorn.wearCount}")
                return
            }
        }
        getBinding().mHeader.mDescInfo.run {
            text = ""
            append(getString(R.string.health_star_mark))
            val drawable = UserInfoDefin.getStarImage(context, status)
            // Dividing by 1.4 draws the icon at about 71% of its natural size, e.g. 70 px becomes
            // 50 px.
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

            // Always five slots: the first `star` get the status drawable, the rest the
            // "insufficient" one, each followed by a space.
            for (i in 1..5) {
                // The placeholder text only gives the image span a range to cover, so it is never
                // shown.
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
        if (!CommonUtils.isBlueTooth(MMkvHelper.getInt("Watch_Type"))) return
        // No saved MAC means no device to reach, so the disconnected state is shown instead.
        if (mac.isEmpty()) {
            initBlueToothStatu()
            return
        }
        if (!checkBlueConnectPermission(requireContext())) {
            return
        }
        // From Android 6, BLE scanning needs location services on, so connecting stops here when
        // GPS is off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isGpsOpen(requireContext())) {
            return
        }
        clearConnectTime()
        // 获取当前时间
        val currentTime = Date()
        // 定义日期格式
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // 格式化当前时间
        val formattedTime = dateFormat.format(currentTime)
        // Kept so getConnectStatus() can upload how long a U32 connection took.
        startConnectTime = formattedTime
        Log.i("formattedTime", "开始连接的时间：$startConnectTime")
        Log.i("formattedTime", "deviceType：$deviceType")
        if (deviceType.contains("U32", true)) {
            getMainScope().launch(Dispatchers.IO) {
                LogUtils.d("HealthFrag Connect!!!")
                mainUIUpdate(BLEConnectState.Connecting)
                YCBBlueConnectHelper.connectionBlueTooth(
                    mac,
                    true
                ) { mainUIUpdate(it) }
            }
        }else if (deviceType.contains("X3", true)){
            // Skips a second connect while the X3 manager reports a data link as active.
            if (!U66BluetoothManager.getInstance().watchDataStatus) {
                GlobalScope.launch(Dispatchers.IO) {
                    mainUIUpdate(BLEConnectState.Connecting)
                    U66BluetoothManager.getInstance().connect(mac)
                }
            }
        }else if (J22BluetoothManager.getInstance().isJ2203Device(deviceType)) {
            GlobalScope.launch(Dispatchers.IO) {
                // The callback is registered before connecting so the connect result reaches this
                // fragment.
                J22BluetoothManager.getInstance()
                    .initj22BluetoothConnectCallback(this@DynamicManagementFrag)
                val currentEquipment = J22BluetoothManager.getInstance().currentEquipment
                if (!currentEquipment) {
                    if (J22BluetoothManager.getInstance().blueIsEnabled()) {
                        mainUIUpdate(BLEConnectState.Connecting)
                        // The receiver is registered before connect() so state changes from this
                        // attempt are caught.
                        J22BluetoothManager.getInstance().registerReceiver(requireActivity(),mac)
                        J22BluetoothManager.getInstance().connect(mac)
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
                // The timing upload needs both ends, so a connection that was not timed by
                // connect() is not reported.
                if (!TextUtils.isEmpty(startConnectTime) && !TextUtils.isEmpty(endConnectTime)) {
                    getMViewModel().watchTestUpload("", "", "", "", deviceType, Const.initStartTime,startConnectTime,endConnectTime)
                }
                YCBManager.getDeviceInfo { isConnect: Boolean, _: String ->
                    getMainScope().launch {
                        mainUIUpdate(if (isConnect) BLEConnectState.Connected else BLEConnectState.DisConnect)
                    }
                }
            } else {
                initBlueToothStatu()
            }
        }else if (deviceType.contains("X3", true)) {
            if (U66BluetoothManager.getInstance().currentEquipment) {
                if (isGetBattery) {
                    // Reset first so each timer allows only one battery read.
                    isGetBattery = false
                    GlobalScope.launch(Dispatchers.IO) {
                        U66BluetoothManager.getInstance().startRoutineMeasurementOperation()
                        U66BluetoothManager.getInstance().getBatteryElectricity()
                        U66BluetoothManager.getInstance().getBatteryEnergy()
                    }
                } else {
                    // On an X3 device, the first connected poll starts a single 10 s timer; the
                    // poll after it expires reads the battery. The null check stops a second timer
                    // from starting while one is waiting.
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
        } else if (J22BluetoothManager.getInstance().isJ2203Device(deviceType)) {
            Log.i("formattedTime","isConnected:"+J22BluetoothManager.getInstance().currentEquipment)
            if (J22BluetoothManager.getInstance().currentEquipment) {
                Log.i("formattedTime","isGetBattery:"+isGetBattery)
                GlobalScope.launch(Dispatchers.IO) {
                    J22BluetoothManager.getInstance().getJ22Battery()
                }
            } else {
                initBlueToothStatu()
            }
        }
    }

    private fun updateHealthDesc(healthStatus: Int) {
        // Only statuses other than 0 and -1 allow going on to the 24-hour health result.
        canGoto24Healthresult = when (healthStatus) {
            0 -> false
            -1 -> false
            else -> true
        }
        getBinding().mHeader.mDesc.run {
            // healthStatus is shifted by one because it starts at -1, so -1 reads index 0 of both
            // the text array and the colour array.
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
        // Shows the dialog only once at a time, and only while the fragment is visible to the
        // user.
        if (!getReqGpsPermissionDialog().isShowing && isVisible && userVisibleHint) {
            getReqGpsPermissionDialog().show()
        }
    }

    // endregion ------------------------------------Permission settings method--------

    // region Message quantity update
    private fun updateBadgeNum(num: Int) {
        if (num > 0) {
            // Counts above 99 are capped as "99+".
            getBinding().mBadge.text = if (num > 99) "99+" else "$num"
            // Posted so the badge height is measured after layout.
            getBinding().mBadge.post {
                val layoutParams = getBinding().mBadge.layoutParams
                val digits = getBinding().mBadge.text.toString()
                getBinding().mBadgeCard.radius = getBinding().mBadge.height / 2f
                val textWidth = getBinding().mBadge.paint.measureText(digits)
                // The badge stays a circle when the text fits inside its height, and otherwise
                // becomes a pill 20 px wider than the text.
                if (getBinding().mBadge.height >= textWidth) {
                    layoutParams.width = getBinding().mBadge.height
                } else {
                    layoutParams.width = textWidth.toInt() + 20
                }
                getBinding().mBadge.layoutParams = layoutParams
            }
            getBinding().mBadgeCard.visibility = View.VISIBLE
        } else {
            // A zero or negative count hides the badge.
            getBinding().mBadgeCard.visibility = View.GONE
        }
    }

}
