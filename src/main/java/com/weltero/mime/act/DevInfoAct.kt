/*
 * Shows one watch in one of two modes. In delete mode, a history record arrives in the
 * "deviceInfo" extra and is deleted through deleteHistoryDevice. In unbind mode, the bound watch
 * is fetched with getUserDeviceInfo and released with unBind. initData reads the extras and
 * registers this activity for U66 SOS-number results, and onDestroy clears that registration.
 * initView picks the mode and liveObserver renders each ViewModel result. Unbinding clears local
 * Bluetooth and watch state, posts events and finishes. The location row first fetches a server
 * switch, then asks for location permission before routing.
 */
package com.weltero.mime.act

import android.Manifest
import android.annotation.SuppressLint
import android.text.TextUtils
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.tbruyelle.rxpermissions2.RxPermissions
import com.weltero.base.act.BaseVmAct
import com.weltero.base.utils.DeviceBluetoothManager
import com.weltero.base.weight.FactorySettingDialog
import com.weltero.base.weight.TipDialog
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.common.TimeUtils
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.J22BluetoothManager
import com.weltero.common.bracelet.U66BluetoothManager
import com.weltero.common.bracelet.U66GlobalCallback
import com.weltero.common.bracelet.checkLocationPermission
import com.weltero.common.event.BlueToothConnectEvent
import com.weltero.common.event.DeleteEvent
import com.weltero.common.event.MyInfoEvent
import com.weltero.common.setImage
import com.weltero.common.util.CommonToastUtils
import com.weltero.mime.R
import com.weltero.mime.databinding.ActDevInfoBinding
import com.weltero.mime.vm.SettingVm
import com.weltero.network.MyRetrofit
import com.weltero.network.model.Device
import com.weltero.network.model.FindLocationSwitchBean
import com.weltero.network.utils.LogUtils
import org.greenrobot.eventbus.EventBus
import kotlin.math.abs

/**
 * Implements the U66 callback so that results of setSOSNumberUploading calls arrive in
 * onSOSNumberToDevice.
 */
class DevInfoAct : BaseVmAct<SettingVm>(), U66GlobalCallback.BluetoothDeviceNumberUploading {
    val binding by lazy {
        ActDevInfoBinding.inflate(layoutInflater)
    }

    /**
     * A non-null value switches initView into delete mode and supplies every field shown in that
     * mode.
     */
    var deviceInfo: Device? = null
    /**
     * Set once in initView; it decides whether the bottom button opens delDialog (true) or
     * unBindDialog (false).
     */
    var isDelete = false
    /**
     * When non-empty, the expiry row is shown, the location row and bottom bar are hidden, and the
     * renew screen receives this value as "id".
     */
    var userId: String? = null
    private var findLocationSwitchBean: FindLocationSwitchBean? = null
    override fun setLayout(): RelativeLayout {
        return binding.root
    }

    private val deviceType = MMkvHelper.getString("device_Type")

    override fun initData() {
        super.initData()
        isDarkBar = true
        userId = intent.getStringExtra("userId")
        if (intent.hasExtra("deviceInfo")) {
            deviceInfo = intent.getParcelableExtra("deviceInfo")
        }
        // The manager keeps this reference until onDestroy passes null, so results stop reaching a
        // destroyed activity.
        U66BluetoothManager.getInstance().initU66SkipDeviceNumberUploadingCallback(this)
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.titleBg.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        binding.title.mIvBack.setOnClickListener { finish() }
        binding.title.mTvTitle.text = "设备管理"
        binding.tvUnbindDelete.setOnClickListener {
            if (isDelete) {
                delDialog.showDialog()
                return@setOnClickListener
            }
            unBindDialog.showDialog()
        }
        // If userId is also null, nothing is requested, so the deviceInfo observer never fills the
        // screen.
        if (deviceInfo == null) {
            isDelete = false
            if (userId != null) {
                mViewModel.getUserDeviceInfo(userId!!)
            }
        } else {
            isDelete = true
            binding.llContent.isVisible = true
            binding.tvDeviceName.text = deviceInfo!!.deviceName ?: ""
            binding.mNickName.text = deviceInfo!!.deviceName ?: ""
            binding.llRenew.isVisible = false
            binding.llPeriod.isVisible = false
            binding.line4.isVisible = false
            binding.line5.isVisible = false
            binding.tvUnbindDelete.text = "删除设备"
            binding.tvBinderTimeDesc.text = "解绑时间"
            // A watchType of 0 shows the MAC address, and any other type shows the device code.
            binding.mNum.text = if (deviceInfo!!.watchType == 0) deviceInfo!!.mac ?: "" else deviceInfo!!.deviceCode ?: ""
            binding.tvBinder.isVisible = true
            binding.tvBindTime.text = deviceInfo!!.untieDate.toString()
            binding.rxLocaltion.isVisible = false
            binding.ivDevice.setImage(this@DevInfoAct, deviceInfo!!.imageUrl)
        }
        binding.llLookWatchLocation.setOnClickListener {
            var loginAuthorization: String
            // A stored user_id of 0 is sent as an empty string; watchAuthDialogAction uses the
            // same rule.
            if (MMkvHelper.getLong("user_id").toString() == "0") {
                loginAuthorization = ""
            } else {
                loginAuthorization = MMkvHelper.getLong("user_id").toString()
            }
            mViewModel.findLocationSwitch(loginAuthorization)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    @SuppressLint("SetTextI18n")
    private fun setExpireText() {
        MMkvHelper.getBoolean("expire", true)
        val sPeriodic = MMkvHelper.getString("sPeriodic")
        val watchType = MMkvHelper.getInt("Watch_Type")
        val resultMap: Map<String, Long> =
            TimeUtils.dateDiff(TimeUtils.getCurrentDate2(), sPeriodic, "yyyy-MM-dd HH:mm:ss")
        val day = resultMap["day"]
        val hour = resultMap["hour"]
        val min: Long? = resultMap["min"]
        val sec = resultMap["sec"]
        LogUtils.i(TAG, "day:${day}__hour:${hour}__min:${min}__sec:$sec")

        // Groups as (sPeriodic set and watchType not -1) or userId empty, so an empty userId
        // always shows the row.
        if (!sPeriodic.isNullOrEmpty() && watchType != -1 || TextUtils.isEmpty(userId)) {
            binding.llRenew.isVisible = true
            if (day!! <= 0) {
                if (day == 0L) {
                    if (hour!! > 0) {
                        binding.tvExpirationTime.text = "${hour}小时到期"
                    } else {
                        binding.tvExpirationTime.text = "服务期：已过期 ${abs(hour)}小时"
                    }
                } else {
                    binding.tvExpirationTime.text = "服务期：已过期 ${abs(day)}天"
                }
            } else {
                binding.tvExpirationTime.text = "剩余${day}天后到期"
            }
        } else {
            binding.llRenew.isVisible = false
        }
        // The listener is attached even when the row is hidden, and it passes userId to the renew
        // screen as "id".
        binding.llRenew.setOnClickListener {
            bundle.clear()
            bundle.putString("id", userId)
            RouteManager.goAct("/health/com/weltero/health/act/ServerRenewPayActivity", bundle)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun liveObserver() {
        // Runs after a successful unbind. For X3 devices with a current connection, it first
        // clears SOS slots 0 and 2, and the results reach onSOSNumberToDevice. The activity then
        // finishes without waiting for those results.
        mViewModel.unbindLive.observe(this) {
            if (MMkvHelper.getString("device_Type")
                    .contains("X3") && U66BluetoothManager.getInstance().getCurrentEquipment()
            ) {
                U66BluetoothManager.getInstance().setSOSNumberUploading(0, "", "")
                U66BluetoothManager.getInstance().setSOSNumberUploading(2, "", "")
                LogUtils.d("设置SOS是否成功=====执行了")
            }
            DeviceBluetoothManager.disconnect(true)
            // Assumes mainLiveData already holds a user; a null value would throw here.
            Const.mainLiveData.value!!.user.bluetooth = ""
            MyRetrofit.get().BLUETOOTH_MAC = ""
            MMkvHelper.remove("Watch_Type")
            Const.watchType = -1
            Const.battery = ""
            MMkvHelper.remove("Blue_Tooth")
            // Local watch data is wiped before the events go out, so their receivers read the
            // cleared state.
            MMkvHelper.clearWhatchInfo()
            EventBus.getDefault().post(DeleteEvent())
            EventBus.getDefault().post(BlueToothConnectEvent())
            EventBus.getDefault().post(MyInfoEvent())
            finish()
        }
        // Fills the unbind-mode screen. setExpireText runs before the fields are set, and each
        // data access is non-null asserted.
        mViewModel.deviceInfo.observe(this) {
            binding.llContent.isVisible = true
            setExpireText()
            binding.tvDeviceName.text = it!!.data!!.watchName.toString()
            binding.mNickName.text = it.data!!.watchName ?: ""
            binding.mNum.text = if (it.data!!.watchType == 0) it.data!!.bluetooth ?: "" else it.data!!.deviceCode ?: ""
            binding.tvBindTime.text = it.data!!.activationTime.toString()
            // Any of these device types, or a non-empty userId, hides the location-permission row.
            val isLocation = it.data!!.deviceType.contains("U32") ||
                it.data!!.deviceType.contains("X3")
                || it.data!!.deviceType.contains("huawei", true)
                || J22BluetoothManager.instance.isJ2203Device(it.data!!.deviceType)
                || !TextUtils.isEmpty(userId)
            if (isLocation) {
                binding.rxLocaltion.isVisible = false
                binding.line4.isVisible = false
            } else {
                binding.rxLocaltion.isVisible = true
            }
            // The bottom unbind bar appears only for the user's own device, which is when userId
            // is empty.
            if (userId.isNullOrEmpty()) {
                binding.llBottom.isVisible = true
            } else {
                binding.llBottom.isVisible = false
            }
            binding.ivDevice.setImage(this@DevInfoAct, it.data!!.deviceImageUrl)
        }
        mViewModel.findLocationSwitchBeanData.observe(this) {
            // The bean is stored before permission handling because requestLocationPermissions
            // routes on its actTime and isLocation.
            findLocationSwitchBean = it.data as FindLocationSwitchBean?
            if (checkLocationPermission(this)) { // 已开启定位权限
                requestLocationPermissions()
            } else {
                // Without permission, the user is asked first; only that dialog's confirm action
                // triggers the system request.
                hintDialogBind.show()
            }
        }
         // Result of deleteHistoryDevice: other screens are told to refresh, then this one closes.
         mViewModel.destLive.observe(this) {
             EventBus.getDefault().post(DeleteEvent())
             finish()
         }
    }

   /**
    * Built lazily on first show, after initView has run.
    */
   private  val unBindDialog: TipDialog by lazy {
        TipDialog(this, "是否解除绑定该设备", true, "取消", "确认", true, "温馨提示", true, unBindDialogAction(this))
    }

    private fun unBindDialogAction(example: DevInfoAct): () -> Unit {
        return {
            example.mViewModel.unBind()
        }
    }

    private  val delDialog: TipDialog by lazy {
        TipDialog(this, "确认是否彻底删除设备,删除后，将不再出现在列表中", true, "取消", "确认", true, "温馨提示", true) {
            // With no deviceInfo the confirm does nothing; a record without an id would throw on
            // the assertion.
            deviceInfo?.let { info ->
                mViewModel.deleteHistoryDevice(info.id!!)
            }
        }
    }

   private  val dialogBind: TipDialog by lazy {
        TipDialog(this, "需绑定健康手表，才能查看", true, "去绑定") { RouteManager.goAct("/mine/com/weltero/health/act/BindUserInfoConfirmAct") }
    }

    private val hintDialogBind: TipDialog by lazy {
        TipDialog(this, "是否允许申请定位权限，用于查看手表位置场景", true, "取消", "允许", true, confirm = hintDialogBindAction(this))
    }

    /**
     * Permission is checked again at confirm time, and the system prompt is requested only if it
     * is still missing.
     */
    private fun hintDialogBindAction(example: DevInfoAct): () -> Unit {
        return {
            example.let { activity ->
                if (!checkLocationPermission(activity)) {
                    example.requestLocationPermissions()
                }
            }
        }
    }

    /**
     * After the grant, routing follows this order. An empty actTime opens the location screen at
     * once. Otherwise an empty device_Type shows the bind prompt, isLocation equal to 1 opens the
     * location screen, and any other value asks for watch authorization. A denial only shows a
     * toast.
     */
    private fun requestLocationPermissions() {
        try {
            val rxPermission = RxPermissions(this)
            rxPermission.request(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ).subscribe { granted ->
                if (granted) {
                    val devices_Type = MMkvHelper.getString("device_Type")
                    if (findLocationSwitchBean?.actTime.isNullOrEmpty()) {
                        RouteManager.goAct("/health/com/weltero/health/act/wearLocation/WearLocationAct", bundle)
                    } else {
                        if (devices_Type.isNullOrEmpty()) {
                            binding.apply {
                                dialogBind.show()
                            }
                        } else {
                            if (findLocationSwitchBean?.isLocation == 1) {
                                RouteManager.goAct("/health/com/weltero/health/act/wearLocation/WearLocationAct", bundle)
                            } else {
                                watchAuthDialog.show()
                            }
                        }
                    }
                } else {
                    CommonToastUtils.showToast("定位权限被拒绝")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private val watchAuthDialog: FactorySettingDialog by lazy {
        FactorySettingDialog(this, getString(R.string.dialog_watch_auth), watchAuthDialogAction(this))
    }

    /**
     * Sends sign, 2 and an empty string to sendLookLocationCmd; sign follows the same user_id rule
     * as the location row.
     */
    private fun watchAuthDialogAction(example: DevInfoAct): () -> Unit {
        return {
            val sign = if (MMkvHelper.getLong("user_id")
                    .toString() == "0"
            ) "" else MMkvHelper.getLong("user_id").toString()
            example.mViewModel.sendLookLocationCmd(sign, 2, "")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        U66BluetoothManager.getInstance().initU66SkipDeviceNumberUploadingCallback(null)
    }

    /**
     * Only state 2 runs cleanup, and every state is logged. The cleanup matches the unbind
     * observer's, except that disconnect gets no argument and no DeleteEvent is posted.
     */
    override fun onSOSNumberToDevice(state: Int?) {
        if (state == 2) {
            Const.mainLiveData.value!!.user.bluetooth = ""
            MyRetrofit.get().BLUETOOTH_MAC = ""
            MMkvHelper.remove("Watch_Type")
            Const.watchType = -1
            Const.battery = ""
            MMkvHelper.remove("Blue_Tooth")
            DeviceBluetoothManager.disconnect()
            MMkvHelper.clearWhatchInfo()
            EventBus.getDefault().post(BlueToothConnectEvent())
            EventBus.getDefault().post(MyInfoEvent())
            finish()
        }
        LogUtils.d("设置SOS是否成功=====$state")
    }
}
