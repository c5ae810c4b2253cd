package com.weltero.healthuser.fragment

import android.text.TextUtils
import android.util.Log
import android.view.View
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.J22BluetoothManager
import com.weltero.common.bracelet.J22GlobalCallback
import com.weltero.common.bracelet.U66BluetoothManager
import com.weltero.common.bracelet.U66GlobalCallback
import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.common.event.BlueToothConnectEvent
import com.weltero.common.event.FamilyEvent
import com.weltero.common.event.Health24HourStatusEvent
import com.weltero.common.event.MyInfoEvent
import com.weltero.common.event.WorkManagerEvent
import com.weltero.common.setImageUser
import com.weltero.common.util.CommonUtils
import com.weltero.healthuser.R
import com.weltero.healthuser.model.DeviceInfoBean
import com.weltero.healthuser.vm.DynamicManagementVm
import com.weltero.network.model.MessageBean
import com.weltero.network.utils.LogUtils
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Home fragment for the selected family member. It receives U66 connect, battery, binding and
 * number callbacks, and J22 connect callbacks, to keep the watch header current.
 */
class DynamicManagementFrag : BaseVmFrag<DynamicManagementVm>(),
    U66GlobalCallback.BluetoothConnectCallback,
    U66GlobalCallback.GetBluetoothDeviceBatteryCallback,
    U66GlobalCallback.BluetoothDeviceBindingCallback,
    U66GlobalCallback.BluetoothDeviceNumberUploading,
    J22GlobalCallback.BluetoothConnectCallback {

    private var expireDate: String? = null
    private var deviceType: String? = null
    /**
     * When true, tapping the avatar shows the renewal dialog instead of the edit page.
     */
    private var isOverdue = false
    private var notifyStatus: Int? = null

    var showIdInfo: String = ""
    private var tenJob: Job? = null

    private fun getXtInfo(userId: String, isShowLoading: Boolean = false) {
        mViewModel.getXtInfo(userId, isShowLoading)
    }

    private fun get24HourReportInfo(userId: String, isShowLoading: Boolean = false) {
        mViewModel.get24HourReportInfo(userId, isShowLoading)
    }

    private fun updateWarningInfo(item: MessageBean.SysMsg?) {
        // The warning banner is only for adapter positions 0 and -1. Any later position, or a null
        // message, hides it and leaves the cached notifyStatus unchanged.
        if (item == null || mFamilyAdapter.position > 0) {
            binding.mHeader.llWarning.visibility = View.GONE
            return
        }
        if (mFamilyAdapter.position == 0 || mFamilyAdapter.position == -1) {
            binding.mHeader.llWarning.visibility = View.VISIBLE
        }
        // Cached so that updateWarningStatus can reapply visibility on a user switch without the
        // message item.
        notifyStatus = item.notifyStatus
        // This final assignment decides visibility. Only a notifyStatus of 0 shows the banner.
        binding.mHeader.llWarning.visibility = if (notifyStatus == 0) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // A marquee-ellipsized TextView only scrolls while it is selected.
        binding.mHeader.tvWarning.isSelected = true
        binding.mHeader.tvWarning.text = item.notifyContent

    }

    //切换用户时
    private fun updateWarningStatus() {
        // This applies the same rule as updateWarningInfo from the cached status. A status never
        // received (null) hides the banner.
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
        // The user id is kept in the tag so the click listener reads the value from the latest
        // call.
        imageUser.tag = userId

        imageUser.setImageUser(requireContext(), userImage, sex)
        imageUser.setOnClickListener {
            // An overdue account gets the renewal dialog instead of navigation. expireDate must be
            // non-null by then, or the assertion throws.
            if (!isOverdue) {
                // An empty or "0" id opens the edit page directly. Any other id opens it only when
                // it equals the logged-in user's id.
                if (!imageUser.tag.toString().isEmpty() && imageUser.tag.toString() != "0") {
                    // A missing user or id becomes the string "null" here, which does not match a
                    // real id, so nothing opens.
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

    /**
     * Called with the latest device state. It redraws bind state, battery, connection label and
     * ranking visibility from scratch on each call.
     */
    internal fun setDeviceInfo(deviceInfo: DeviceInfoBean?) {
        LogUtils.e("dddddddddd $deviceInfo")
        if (deviceInfo != null) {
            // Bind state, battery and connection details are only shown while showIdInfo is empty.
            // Otherwise only the watch-type label is updated.
            if (showIdInfo.length == 0) {
                binding.mHeader.mBindState.visibility = View.VISIBLE
                if (deviceInfo.bindState) {
                    binding.mHeader.mBindState.also {
                        it.text = "已绑定"
                        it.background = null
                        val drawable = getDrawable(R.mipmap.ic_bangding)
                        // getDrawable may return null, and the non-null assertion then throws.
                        // Bounds must be set because setCompoundDrawables draws with the
                        // drawable's own bounds, and a drawable with empty bounds shows nothing.
                        drawable!!.setBounds(
                            0,
                            0,
                            drawable.minimumWidth,
                            drawable.minimumHeight
                        )
                        it.setCompoundDrawables(drawable, null, null, null)
                    }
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
                            // While connected, an empty battery string is shown as "未连接" and the
                            // battery view is hidden, not left showing a blank value.
                            if (!deviceInfo.battery.isNullOrEmpty()) {
                                // The last character is dropped before the numeric check, so a
                                // battery string of "85%" becomes "85". A value whose remainder is
                                // not all digits skips the level styling and keeps the raw text
                                // set above.
                                val batterInt = deviceInfo.battery!!.substring(
                                    0,
                                    deviceInfo.battery!!.length - 1
                                )
                                val pattern: Pattern = Pattern.compile("[0-9]*")
                                val isNum: Matcher = pattern.matcher(batterInt)
                                // A non-numeric remainder leaves the default battery icon and the
                                // colours already set for the connected state.
                                if (isNum.matches()) {
                                    val batter = batterInt.toInt()
                                    // Above 20 always gets the normal icon. Non-H18 devices turn
                                    // red at 20 or below, but H18 only at 10 or below. So a level
                                    // of 15 shows the low-battery style on other devices and the
                                    // normal style on an H18.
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
                            // Bluetooth watches always show "已连接" in the connected state, whatever
                            // the battery string holds.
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
                        // While connecting, the icon is cleared and the battery view hidden, so a
                        // stale level is not shown.
                        YCBBlueConnectHelper.BLEConnectState.Connecting -> {
                            binding.mHeader.mWatchType.also {
                                it.text = "连接中..."
                                it.setCompoundDrawables(null, null, null, null)
                            }
                            binding.mHeader.mConnectStatu.visibility = View.GONE
                        }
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
                    if (TextUtils.isEmpty(showIdInfo)) {
                        binding.mHealthRanking.root.visibility = View.VISIBLE
                    } else {
                        binding.mHealthRanking.root.visibility = View.GONE
                    }
                } else {
                    // An unbound device hides the battery view and the ranking panel, and the wear
                    // button text changes to offer binding.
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
                // A non-empty showIdInfo hides bind and battery views and shows the type label
                // chosen from the stored watch type.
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
            // With no device info the Bluetooth label is always shown, whatever watch type is
            // stored.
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
        // The watch type is read from the "Watch_Type" key in MMKV on every call, so a changed
        // setting is picked up at once.
        return CommonUtils.isBlueTooth(MMkvHelper.getInt("Watch_Type"))
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun familyChange(event: FamilyEvent) {
        mViewModel.getMyFamilyList()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun health24HourStatusUpdate(event: Health24HourStatusEvent) {
        //家人健康状态更新事件
        if (-2 != event.healthStatus) {
            updateHealthDesc(event.healthStatus)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: MyInfoEvent) {
        if (dialogBind.isShowing) {
            dialogBind.dismiss()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun blueToothStatus(event: BlueToothConnectEvent) {
        LogUtils.d("blueToothStatus change!! ${CommonUtils.getBlueToothMac()}")
        // Nothing happens when no Bluetooth MAC is stored.
        CommonUtils.getBlueToothMac()?.let {
            // A reconnect is attempted if either the U66 or the J22 manager reports no current
            // equipment.
            if (!U66BluetoothManager.getInstance().currentEquipment || !J22BluetoothManager.getInstance().currentEquipment) {
                LogUtils.e("blueToothStatus  $it")
                connect(it)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun workManagerSuccess(event: WorkManagerEvent) {

        LogUtils.d("work is ok")
        // The reload for the current showIdInfo runs without a loading indicator, since it is
        // triggered in the background.
        mViewModel.getAllInfo(showIdInfo, false)

    }


    /**
     * The job, timer and connect-time state are stopped here so they do not keep running against a
     * destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        tenJob?.cancel()
        stopTimer()
        clearConnectTime()
    }
}
