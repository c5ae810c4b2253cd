package com.weltero.healthuser.fragment

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import com.weltero.base.dialog.DialogTip
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.common.bracelet.checkBlueConnectPermission
import com.weltero.common.util.BlueUtil
import com.weltero.common.util.CommonUtils
import com.weltero.health.act.binddevice.BaseDeviceBindListAct
import com.weltero.health.act.datamanage.DataManageTypeAct
import com.weltero.healthuser.R
import com.weltero.healthuser.model.DeviceInfoBean
import com.weltero.healthuser.vm.HealthVm
import com.weltero.network.model.MainBean
import java.util.regex.Matcher
import java.util.regex.Pattern

class HealthHomeNewFrag : BaseVmFrag<HealthVm>() {

    private var xueTangDataNumber = 0
    private var bodyFatDataNumber = 0
    private var xueYaDataNumber = 0
    private lateinit var deviceType: String
    private fun goComparePage() {
        bundle.clear()
        // Passes showIdInfo as it is, so an empty id is sent when viewing the signed-in user's own
        // data.
        bundle.putString("id", showIdInfo)
        RouteManager.goAct("/health/com/weltero/health/act/ComparePageAct", bundle)
    }
    private fun isBindDevice(): Boolean{
        // Bind state is read back from the label text that setDeviceInfo writes, so that literal
        // must stay in step with the one set there.
        return binding.mCom.mBindState.text.toString() == "已绑定"
    }
    /**
     * Must be assigned before setDeviceInfo, goComparePage or any click handler below runs. These
     * read it without a check.
     */
    lateinit var showIdInfo: String
    @SuppressLint("SetTextI18n")
    fun setDeviceInfo(deviceInfo: DeviceInfoBean?) {
        if (deviceInfo != null) {
            // An empty showIdInfo means the signed-in user's own data. Otherwise another user is
            // being viewed: bind and battery views are hidden and only the watch type is shown.
            if (showIdInfo.isEmpty()) {
                binding.mCom.mBindState.visibility = View.VISIBLE
                if (deviceInfo.bindState) {
                    binding.mCom.mBindState.apply {
                        text = "已绑定"
                        background = null
                        val drawable = getDrawable(R.mipmap.ic_bangding)
                        // setCompoundDrawables draws with the drawable's own bounds. Without
                        // setBounds the icon has empty bounds and does not appear. Every icon
                        // below repeats this step for that reason.
                        drawable.setBounds(
                            0, 0,
                            drawable.minimumWidth, drawable.minimumHeight
                        )
                        setCompoundDrawables(drawable, null, null, null)
                    }
                    binding.mCom.mWearManager.text = "佩戴管理"
                    //连接状态
                    when (deviceInfo.connectState) {
                        YCBBlueConnectHelper.BLEConnectState.CellBattery -> {
                            binding.mCom.mWatchType.text = "已连接"
                            val drawable =
                                getDrawable(R.mipmap.icon_device_connect)
                            drawable.setBounds(
                                0, 0,
                                drawable.minimumWidth, drawable.minimumHeight
                            )
                            binding.mCom.mWatchType.setCompoundDrawables(drawable, null, null, null)
                        }
                        YCBBlueConnectHelper.BLEConnectState.DisConnect -> {
                            binding.mCom.mWatchType.text = "重新连接"
                            val drawable =
                                getDrawable(R.mipmap.ic_re_connect_theme)
                            drawable.setBounds(
                                0, 0,
                                drawable.minimumWidth, drawable.minimumHeight
                            )
                            binding.mCom.mWatchType.setCompoundDrawables(drawable, null, null, null)
                            binding.mCom.mConnectStatu.visibility = View.GONE
                        }
                        YCBBlueConnectHelper.BLEConnectState.Connecting -> {
                            binding.mCom.mWatchType.text = "连接中..."
                            binding.mCom.mWatchType.setCompoundDrawables(null, null, null, null)
                            binding.mCom.mConnectStatu.visibility = View.GONE
                        }
                        YCBBlueConnectHelper.BLEConnectState.Connected -> {
                            binding.mCom.apply{
                                mConnectStatu.apply {
                                    mConnectStatu.setBackgroundResource(R.drawable.shape_bind_bg_new_2)
                                    text = deviceInfo.battery
                                    setTextColor(this.resources.getColor(R.color.col_27B8, null))
                                    var drawable = getDrawable(R.mipmap.ic_battery_new)
                                    // With no battery value the status chip is hidden and given
                                    // the not-connected icon.
                                    if (deviceInfo.battery.isNullOrEmpty()) {
                                        text = "未连接"
                                        visibility = View.GONE
                                        drawable =
                                            getDrawable(R.mipmap.ic_not_connect)
                                    } else {
                                        // Drops the last character, expected to be a unit such as
                                        // "%": "85%" becomes "85". The remaining text must be all
                                        // digits for the level icon to change; otherwise the
                                        // default battery icon and the raw text stay.
                                        val battery = deviceInfo.battery!!.substring(
                                            0,
                                            deviceInfo.battery!!.length - 1
                                        )
                                        val pattern: Pattern =
                                            Pattern.compile("[0-9]*")
                                        val isNumber: Matcher = pattern.matcher(battery)
                                        if (isNumber.matches()) {
                                            val i: Int = battery.toInt()
                                            // Above 20 the normal icon is always used. At 20 or
                                            // below, H18 devices warn only at 10 or below, others
                                            // warn straight away. For example "15%" keeps the
                                            // normal icon on an H18 but shows the warning icon
                                            // with "15%" in the alert colour on any other device.
                                            if (i > 20) {
                                                drawable = getDrawable(R.mipmap.ic_battery_new)
                                            } else if (TextUtils.equals(deviceType, "H18")) {
                                                if (i <= 10) {
                                                    drawable = getDrawable(R.mipmap.ic_diancbuz)
                                                    setTextColor(
                                                        this.resources.getColor(
                                                            R.color.col_2628,
                                                            null
                                                        )
                                                    )
                                                    text = "$i%"
                                                    setBackgroundResource(R.drawable.shape_r30_storke_f76)
                                                } else {
                                                    drawable = getDrawable(R.mipmap.ic_battery_new)
                                                }
                                            } else {
                                                drawable = getDrawable(R.mipmap.ic_diancbuz)
                                                setTextColor(
                                                    this.resources.getColor(
                                                        R.color.col_2628,
                                                        null
                                                    )
                                                )
                                                text = "$i%"
                                                setBackgroundResource(R.drawable.shape_r30_storke_f76)
                                            }
                                        }
                                        visibility = View.VISIBLE
                                    }
                                    drawable.setBounds(
                                        0, 0,
                                        drawable.minimumWidth, drawable.minimumHeight
                                    )
                                    this.setCompoundDrawables(drawable, null, null, null)
                                }
                                // The watch row reads "已连接" if blueTooth() is true or a battery
                                // value was reported. Only when neither holds does it show the
                                // network-lost text, and the mWatchType click handler checks for
                                // that text.
                                if (blueTooth()) {
                                    mWatchType.apply {
                                        text = "已连接"
                                        val drawable =
                                            getDrawable(R.mipmap.icon_device_connect)
                                        drawable.setBounds(
                                            0, 0,
                                            drawable.minimumWidth, drawable.minimumHeight
                                        )
                                        setCompoundDrawables(drawable, null, null, null)
                                    }
                                } else if (!deviceInfo.battery.isNullOrEmpty()) {
                                    mWatchType.apply {
                                        text = "已连接"
                                        val drawable =
                                            getDrawable(R.mipmap.icon_device_connect)
                                        drawable.setBounds(
                                            0, 0,
                                            drawable.minimumWidth, drawable.minimumHeight
                                        )
                                        setCompoundDrawables(drawable, null, null, null)
                                    }
                                } else {
                                    binding.mCom.mWatchType.apply {
                                        text = "网络已断开"
                                        val drawable = getDrawable(R.mipmap.icon_device_un_connect_theme)
                                        drawable.setBounds(
                                            0, 0,
                                            drawable.minimumWidth, drawable.minimumHeight
                                        )
                                        binding.mCom.mWatchType.setCompoundDrawables(drawable, null, null, null)
                                    }
                                }
                            }
                        }
                        else -> {}
                    }
                } else {
                    binding.mCom.mBindState.apply {
                        text = "未绑定"
                        val drawable = getDrawable(R.mipmap.ic_unbind)
                        drawable.setBounds(
                            0, 0,
                            drawable.minimumWidth, drawable.minimumHeight
                        )
                        setCompoundDrawables(drawable, null, null, null)
                    }
                    binding.mCom.mWearManager.text = "绑定手表"
                    binding.mCom.mConnectStatu.visibility = View.GONE
                    binding.mCom.mWatchType.visibility = View.GONE
                }
            } else {
                binding.mCom.mBindState.visibility = View.GONE
                binding.mCom.mConnectStatu.visibility = View.GONE
                if (blueTooth()) {
                    binding.mCom.mWatchType.text = this.getString(R.string.blue_tooth)
                    binding.mCom.mWatchType.visibility = View.VISIBLE
                    val drawable = getDrawable(R.mipmap.ic_watch_bluetooth)
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    binding.mCom.mWatchType.setCompoundDrawables(drawable, null, null, null)
                }
                else {
                    binding.mCom.mWatchType.text = this.getString(R.string.lite_4g)
                    binding.mCom.mWatchType.visibility = View.VISIBLE
                    val drawable = getDrawable(R.mipmap.ic_watch_4g)
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    binding.mCom.mWatchType.setCompoundDrawables(drawable, null, null, null)
                }
            }
        } else {
            binding.mCom.mWatchType.text = this.getString(R.string.blue_tooth)
            val drawable = getDrawable(R.mipmap.ic_watch_bluetooth)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding.mCom.mWatchType.visibility = View.VISIBLE
            binding.mCom.mWatchType.setCompoundDrawables(drawable, null, null, null)
            binding.mCom.mBindState.visibility = View.GONE
            binding.mCom.mConnectStatu.visibility = View.GONE
        }
    }
    private fun setBindDeviceInfo(deviceInfo: MainBean.DeviceTotal?) {
        if (deviceInfo != null) {
            val xueya = "已绑定${deviceInfo.sphygmomanometer}台"
            // The last two arguments are the start and end indices of the count digits. For
            // "已绑定12台" (length 6) that is 6 - 1 - 2 = 3 to 5, which covers "12".
            binding.mChildHomeView.tvXueyaNum.text = setStrSpan(
                xueya, 11, getColor(R.color.col_8D0), 1,
                xueya.length - 1 - "${deviceInfo.sphygmomanometer}".length, xueya.length - 1
            )
            // The "has data" counts only change when deviceInfo is non-null. With null input the
            // labels and counts keep their previous values, starting at 0.
            xueYaDataNumber = deviceInfo.sphygmomanometerHasData
            val xuetang = "已绑定${deviceInfo.bloodGlucose}台"
            binding.mChildHomeView.tvXuetangNum.text = setStrSpan(
                xuetang, 11, getColor(R.color.col_8D0), 1,
                xuetang.length - 1 - "${deviceInfo.bloodGlucose}".length, xuetang.length - 1
            )
            xueTangDataNumber = deviceInfo.bloodGlucoseHasData
            val bloodSugar = "已绑定${deviceInfo.dynBloodGlucose}台"
            binding.mChildHomeView.tvDynamicBloodGlucoseValue.text = setStrSpan(
                bloodSugar, 11, getColor(R.color.col_8D0), 1,
                bloodSugar.length - 1 - "${deviceInfo.dynBloodGlucose}".length, bloodSugar.length - 1
            )
            val bodyFat = "已绑定${deviceInfo.bodyFatScale}台"
            binding.mChildHomeView.tvBodyFatNum.text = setStrSpan(
                bodyFat, 11, getColor(R.color.col_8D0), 1,
                bodyFat.length - 1 - "${deviceInfo.bodyFatScale}".length, bodyFat.length - 1
            )
            val oldManHealth = "已绑定${deviceInfo.elderlyCount}台"
            binding.mChildHomeView.tvYangLaoNum.text = setStrSpan(
                oldManHealth, 11, getColor(R.color.col_8D0), 1,
                oldManHealth.length - 1 - "${deviceInfo.elderlyCount}".length, oldManHealth.length - 1
            )
            bodyFatDataNumber = deviceInfo.bodyFatScaleHasData
        }

        // Listeners are set again on every call and replace the previous ones. They read the
        // labels and counts at click time, not at setup.
        binding.mChildHomeView.llXueya.setOnClickListener {
            // The bind list opens only when no device is bound and no data exists. Any binding or
            // any stored data opens the history tabs instead.
            val deviceEmptyInfo =
                binding.mChildHomeView.tvXueyaNum.text.toString() == "已绑定0台" && xueYaDataNumber <= 0
            // The fragment shares one bundle, so it is cleared first so that extras from an
            // earlier navigation don't carry over.
            bundle.clear()
            val userId = if (TextUtils.isEmpty(showIdInfo)) {
                CommonUtils.getMyUserId()
            } else {
                showIdInfo
            }
            bundle.putString("userId", userId)
            if (deviceEmptyInfo) {
                RouteManager.goAct("/health/com/weltero/health/act/XueyaDeviceBindListAct", bundle)
            } else {
                bundle.putString(DataManageTypeAct.exceptionKey, "血压历史管理")
                bundle.putBoolean("isShow", true)
                bundle.putString("xueYaNumber", binding.mChildHomeView.tvXueyaNum.text.toString())
                bundle.putString(
                    DataManageTypeAct.dataType,
                    BaseDeviceBindListAct.DeviceType.XUEYA.type.toString()
                )
                RouteManager.goAct(
                    "/health/com/weltero/health/act/BloodPressureDevicesTabAct",
                    bundle
                )
            }
        }
        binding.mChildHomeView.llXuetang.setOnClickListener {
            val xuetangEmptyCheck =
                binding.mChildHomeView.tvXuetangNum.text.toString() == "已绑定0台" && xueTangDataNumber <= 0
            bundle.clear()
            val userId = if (TextUtils.isEmpty(showIdInfo)) {
                CommonUtils.getMyUserId()
            } else {
                showIdInfo
            }
            bundle.putString("userId", userId)
            if (xuetangEmptyCheck) {
                RouteManager.goAct("/health/com/weltero/health/act/XuetangDeviceBindListAct", bundle)
            } else {
                bundle.putString(DataManageTypeAct.exceptionKey, "血糖历史管理")
                bundle.putBoolean("isShow", true)
                bundle.putString("bloodGlucoseStr", binding.mChildHomeView.tvXuetangNum.text.toString())
                bundle.putString(
                    DataManageTypeAct.dataType,
                    BaseDeviceBindListAct.DeviceType.XUETANG.type.toString()
                )
                RouteManager.goAct(
                    "/health/com/weltero/health/act/BloodGlucoseDevicesTabAct",
                    bundle
                )
            }
        }
        binding.mChildHomeView.llDynamicBloodGlucose.setOnClickListener {
            val id = if (TextUtils.isEmpty(showIdInfo)) {
                CommonUtils.getMyUserId()
            } else {
                showIdInfo
            }
            // The own user gets the authorization-status request and other users get the report
            // request. A null id does nothing.
            if (CommonUtils.getMyUserId() == id) {
                id?.let { mViewModel.getDynamicGlucometerAuthorizationStatusRequest(id) }
            } else {
                id?.let { mViewModel.getDynamicGlucometerReportRequest(id) }
            }
        }
        binding.mChildHomeView.llBodyFat.setOnClickListener {
            val bodyFatBindCheck =
                binding.mChildHomeView.tvBodyFatNum.text.toString() == "已绑定0台" && bodyFatDataNumber <= 0
            bundle.clear()
            // Without the location/Bluetooth permissions only a dialog is shown, and no navigation
            // happens. Resources are released whether or not the permission check passes.
            if (!checkBlueConnectPermission(requireContext())) {
                DialogTip(requireContext(), "体脂秤需要访问位置、蓝牙权限。") {
                    BlueUtil.getBlueManage().releaseResource()
                }.show()
                return@setOnClickListener
            }
            BlueUtil.getBlueManage().releaseResource()
            val userId = if (TextUtils.isEmpty(showIdInfo)) {
                CommonUtils.getMyUserId()
            } else {
                showIdInfo
            }
            bundle.putString("userId", userId)
            if (bodyFatBindCheck) {
                RouteManager.goAct("/health/com/weltero/health/act/BodyFatDeviceBindListAct", bundle)
            } else {
                // This opens the same tab page and uses the same "bloodGlucoseStr" key as the
                // glucose entry. The BODYFAT data type is what tells the two apart.
                bundle.putString(
                    DataManageTypeAct.dataType,
                    BaseDeviceBindListAct.DeviceType.BODYFAT.type.toString()
                )
                bundle.putString(DataManageTypeAct.exceptionKey, "体脂历史管理")
                bundle.putBoolean("isShow", true)
                bundle.putString("bloodGlucoseStr",binding.mChildHomeView.tvBodyFatNum.text.toString())
                RouteManager.goAct(
                    "/health/com/weltero/health/act/BloodGlucoseDevicesTabAct",
                    bundle
                )
            }
        }
        binding.mChildHomeView.clYangLao.setOnClickListener {
            bundle.clear()
            val userId = if (TextUtils.isEmpty(showIdInfo)) {
                CommonUtils.getMyUserId()
            } else {
                showIdInfo
            }
            bundle.putString("userId", userId)
            // Passes the current device layout state and the view-model device list as they are at
            // click time. The list may be null.
            bundle.putInt("deviceSize", binding.mChildHomeView.mNewHomeDeviceLayout.mDeviceSize)
            bundle.putBoolean("initState", binding.mChildHomeView.mNewHomeDeviceLayout.mDeviceIsShow)
            bundle.putSerializable("deviceList", mViewModel.deviceDisplayModel?.value)
            bundle.putString("bloodPressure", binding.mChildHomeView.tvXueyaNum.text.toString())
            RouteManager.goAct(
                RouteManager.COM_XTY_HEALTH_ACT_ELDERLYHEALTHDEVICESACT,
                bundle
            )
        }

        binding.mCom.mWatchType.setOnClickListener {
            binding.mCom.apply {
                // Only reacts in non-Bluetooth mode. The value is 4 when the label shows the
                // network-lost text and 1 otherwise.
                if (!blueTooth()) {
                    val watchNetWork = if (mWatchType.text.toString() == "网络已断开") 4 else 1
                    bundle.apply {
                        clear()
                        putInt("isJumpHale", watchNetWork)
                    }
                    RouteManager.goAct(RouteManager.BRACELET_ACT_HEALTH_MONITORACT, bundle)
                }
            }
        }
    }
}
