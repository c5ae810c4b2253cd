package com.weltero.healthuser.fragment

import android.text.TextUtils
import android.view.View
import com.weltero.base.dialog.DialogTip
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.J22GlobalCallback
import com.weltero.common.bracelet.U66GlobalCallback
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
import com.weltero.network.utils.LogUtils
import java.util.regex.Pattern

/**
 * Health home tab. Shows the watch's bind and connect state and the per-category device counts,
 * and routes each tile to a history page or a bind list. It also receives bracelet connection and
 * battery callbacks.
 */
class HealthHomeFrag : BaseVmFrag<HealthVm>(),
    U66GlobalCallback.BluetoothConnectCallback,
    U66GlobalCallback.GetBluetoothDeviceBatteryCallback,
    J22GlobalCallback.BluetoothConnectCallback {

    /**
     * Empty means the signed-in user is viewing their own data. Otherwise it holds the viewed
     * user's id, which every route uses in place of CommonUtils.myUserId.
     */
    private var showIdInfo: String = ""

    /**
     * Compared against "H18" to pick the low-battery threshold, and passed on to the elderly-care
     * page.
     */
    private var deviceType: String = ""

    /**
     * Counts of devices that already hold data, kept from the last setBindDeviceInfo call. A tile
     * can open its history page even when no device is bound, as long as its count is above zero.
     */
    private var xueYaDataNumber = 0
    private var xueTangDataNumber = 0
    private var bodyFatDataNumber = 0

    private fun goComparePage() {
        // The shared bundle is reused for every route, so it is cleared first to stop keys from an
        // earlier navigation from leaking in.
        bundle.clear()
        bundle.putString("id", showIdInfo)
        RouteManager.goAct("/health/com/weltero/health/act/ComparePageAct", bundle)
    }

    private fun isBindDevice(): Boolean {
        // The bind state is read back from the label, so this string must stay identical to the
        // one set in setDeviceInfo.
        return getBinding().mCom.mBindState.text.toString() == "已绑定"
    }

    /**
     * Renders the watch's bind, battery and connection state. The full bound or unbound display
     * only appears on the user's own view. When another user's data is shown, the bind label is
     * hidden and only the Bluetooth or 4G type is shown. A null deviceInfo falls back to the
     * Bluetooth label and hides both the bind and connect labels.
     */
    fun setDeviceInfo(deviceInfo: DeviceInfoBean?) {
        LogUtils.e("dddddddddd $deviceInfo")
        if (deviceInfo != null) {
            if (showIdInfo.isEmpty()) {
                getBinding().mCom.mBindState.visibility = View.VISIBLE
                if (deviceInfo.bindState) {
                    getBinding().mCom.mBindState.apply {
                        text = "已绑定"
                        background = null
                        val drawable = getDrawable(
                            R.mipmap.ic_bangding
                        )!!
                        // setCompoundDrawables draws nothing for a drawable without bounds, so
                        // every drawable here gets its intrinsic size first.
                        drawable.setBounds(
                            0, 0, drawable.minimumWidth,
                            drawable.minimumHeight
                        )
                        setCompoundDrawables(drawable, null, null, null)
                    }
                    getBinding().mCom.mWearManager.text = "佩戴管理"
                    when (deviceInfo.connectState) {
                        YCBBlueConnectHelper.BLEConnectState.Connected -> {
                            getBinding().mCom.mConnectStatu.apply {
                                setBackgroundResource(R.drawable.shape_bind_bg_new_2)
                                text = deviceInfo.battery
                                setTextColor(resources.getColor(R.color.col_27B8, null))
                                var drawable = getDrawable(
                                    R.mipmap.ic_battery_new
                                )!!
                                // The battery label is shown only when a battery value was
                                // reported. Otherwise it is set to the not-connected state and
                                // hidden.
                                if (!deviceInfo.battery.isNullOrEmpty()) {
                                    // battery text ends with "%", strip it before parsing
                                    val b = deviceInfo.battery!!.substring(
                                        0, deviceInfo.battery!!.length - 1
                                    )
                                    val pattern = Pattern.compile("[0-9]*")
                                    val isNum = pattern.matcher(b)
                                    // If the text before "%" is not all digits, no threshold
                                    // applies. The label keeps the reported text and the normal
                                    // battery icon.
                                    if (isNum.matches()) {
                                        val summary = Integer.parseInt(b)




                                        // Above 20 keeps the normal styling. H18 watches stay
                                        // normal down to 11. At or below the threshold, the label
                                        // switches to the warning colour, border and icon. For
                                        // example, "15%" is normal on an H18 but shows as a
                                        // warning on any other model.
                                        if (summary > 20) {
                                            drawable = getDrawable(
                                                R.mipmap.ic_battery_new
                                            )!!
                                        } else {
                                            if (TextUtils.equals(deviceType, "H18")) {
                                                if (summary > 10) {
                                                    drawable = getDrawable(
                                                        R.mipmap.ic_battery_new
                                                    )!!
                                                } else {
                                                    setTextColor(
                                                        resources.getColor(
                                                            R.color.col_2628,
                                                            null
                                                        )
                                                    )
                                                    // In the warning case the text is rebuilt from the
                                                    // parsed number, so it always reads digits followed
                                                    // by "%".
                                                    text = "$summary%"
                                                    setBackgroundResource(R.drawable.shape_r30_storke_f76)
                                                    drawable = getDrawable(
                                                        R.mipmap.ic_diancbuz
                                                    )!!
                                                }
                                            } else {
                                                setTextColor(
                                                    resources.getColor(
                                                        R.color.col_2628,
                                                        null
                                                    )
                                                )
                                                text = "$summary%"
                                                setBackgroundResource(R.drawable.shape_r30_storke_f76)
                                                drawable = getDrawable(R.mipmap.ic_diancbuz)!!
                                            }
                                        }
                                    }
                                    visibility = View.VISIBLE
                                } else {
                                    text = "未连接"
                                    drawable = getDrawable(
                                        R.mipmap.ic_not_connect
                                    )!!
                                    visibility = View.GONE
                                }
                                drawable.setBounds(
                                    0, 0, drawable.minimumWidth,
                                    drawable.minimumHeight
                                )
                                setCompoundDrawables(drawable, null, null, null)
                            }
                            // When blueTooth() is false, a non-empty battery value is the only
                            // thing that marks the watch as connected. Without one, the label
                            // reports the network as disconnected.
                            if (blueTooth()) {
                                getBinding().mCom.mWatchType.apply {
                                    text = "已连接"
                                    val drawable = getDrawable(
                                        R.mipmap.icon_device_connect
                                    )!!
                                    drawable.setBounds(
                                        0, 0, drawable.minimumWidth,
                                        drawable.minimumHeight
                                    )
                                    setCompoundDrawables(drawable, null, null, null)
                                }
                            } else {
                                if (deviceInfo.battery != null && deviceInfo.battery != "") {
                                    getBinding().mCom.mWatchType.apply {
                                        text = "已连接"
                                        val drawable = getDrawable(
                                            R.mipmap.icon_device_connect
                                        )!!
                                        drawable.setBounds(
                                            0, 0, drawable.minimumWidth,
                                            drawable.minimumHeight
                                        )
                                        setCompoundDrawables(drawable, null, null, null)
                                    }
                                } else {
                                    getBinding().mCom.mWatchType.text = "网络已断开"
                                    val drawable = getDrawable(
                                        R.mipmap.icon_device_un_connect_theme
                                    )!!
                                    drawable.setBounds(
                                        0, 0, drawable.minimumWidth,
                                        drawable.minimumHeight
                                    )
                                    getBinding().mCom.mWatchType.setCompoundDrawables(
                                        drawable,
                                        null,
                                        null,
                                        null
                                    )
                                }
                            }
                        }
                        // While connecting, the battery label is hidden and the status icon is
                        // cleared.
                        YCBBlueConnectHelper.BLEConnectState.Connecting -> {
                            getBinding().mCom.mWatchType.apply {
                                text = "连接中..."
                                setCompoundDrawables(null, null, null, null)
                            }
                            getBinding().mCom.mConnectStatu.visibility = View.GONE
                        }
                        // Only the watch-type label changes here. The battery label keeps whatever
                        // the last state left on it.
                        YCBBlueConnectHelper.BLEConnectState.DisConnect -> {
                            getBinding().mCom.mWatchType.apply {
                                text = "重新连接"
                                val drawable = getDrawable(
                                    R.mipmap.ic_re_connect_theme
                                )!!
                                drawable.setBounds(
                                    0, 0, drawable.minimumWidth,
                                    drawable.minimumHeight
                                )
                                setCompoundDrawables(drawable, null, null, null)
                            }
                        }
                        YCBBlueConnectHelper.BLEConnectState.CellBattery -> {
                            getBinding().mCom.mWatchType.apply {
                                text = "已连接"
                                val drawable = getDrawable(
                                    R.mipmap.icon_device_connect
                                )!!
                                drawable.setBounds(
                                    0, 0, drawable.minimumWidth,
                                    drawable.minimumHeight
                                )
                                setCompoundDrawables(drawable, null, null, null)
                            }
                        }
                        else -> {

                        }
                    }
                } else {
                    // For an unbound watch, both the connect and watch-type labels are hidden, and
                    // the action text becomes the bind prompt.
                    getBinding().mCom.mBindState.apply {
                        text = "未绑定"
                        val drawable = getDrawable(
                            R.mipmap.ic_unbind
                        )!!
                        drawable.setBounds(
                            0, 0, drawable.minimumWidth,
                            drawable.minimumHeight
                        )
                        setCompoundDrawables(drawable, null, null, null)
                    }
                    getBinding().mCom.mWearManager.text = "绑定手表"
                    getBinding().mCom.mConnectStatu.visibility = View.GONE
                    getBinding().mCom.mWatchType.visibility = View.GONE
                }
            } else {
                getBinding().mCom.mBindState.visibility = View.GONE
                //非4G设备
                if (blueTooth()) {
                    getBinding().mCom.mWatchType.apply {
                        text = getString(R.string.blue_tooth)
                        visibility = View.VISIBLE
                        val drawable = getDrawable(
                            R.mipmap.ic_watch_bluetooth
                        )!!
                        drawable.setBounds(
                            0, 0, drawable.minimumWidth,
                            drawable.minimumHeight
                        )
                        setCompoundDrawables(drawable, null, null, null)
                    }
                } else {
                    getBinding().mCom.mWatchType.apply {
                        text = getString(R.string.lite_4g)
                        visibility = View.VISIBLE
                        val drawable = getDrawable(
                            R.mipmap.ic_watch_4g
                        )!!
                        drawable.setBounds(
                            0, 0, drawable.minimumWidth,
                            drawable.minimumHeight
                        )
                        setCompoundDrawables(drawable, null, null, null)
                    }
                }
            }
        } else {
            // No device info is shown as a plain Bluetooth watch.
            getBinding().mCom.mWatchType.text = getString(R.string.blue_tooth)
            val drawable = getDrawable(
                R.mipmap.ic_watch_bluetooth
            )!!
            drawable.setBounds(
                0, 0, drawable.minimumWidth,
                drawable.minimumHeight
            )
            getBinding().mCom.mWatchType.visibility = View.VISIBLE
            getBinding().mCom.mWatchType.setCompoundDrawables(
                drawable,
                null,
                null,
                null
            )
            getBinding().mCom.mBindState.visibility = View.GONE
            getBinding().mCom.mConnectStatu.visibility = View.GONE
        }

    }

    /**
     * Writes the bound-device count for each category and stores the has-data counts. It then
     * wires the tile clicks, even when deviceInfo is null. In that case the handlers use the
     * current label text and the counts from the previous call.
     */
    private fun setBindDeviceInfo(deviceInfo: MainBean.DeviceTotal?) {
        if (deviceInfo != null) {
            // The span covers just the digits. For a count of 12, "已绑定12台" is 6 chars long, so
            // start = 6 - 1 - 2 = 3 and end = 6 - 1 = 5, which selects "12".
            getBinding().mChildHomeView.tvXueyaNum.text =
                setStrSpan(
                    "已绑定" + deviceInfo.sphygmomanometer + "台",
                    11,
                    getColor(R.color.col_8D0),
                    1,
                    ("已绑定" + deviceInfo.sphygmomanometer + "台").length - "台".length - deviceInfo.sphygmomanometer.toString().length,
                    ("已绑定" + deviceInfo.sphygmomanometer + "台").length - "台".length
                )
            xueYaDataNumber = deviceInfo.sphygmomanometerHasData
            getBinding().mChildHomeView.tvXuetangNum.text =
                setStrSpan(
                    "已绑定" + deviceInfo.bloodGlucose + "台",
                    11,
                    getColor(R.color.col_8D0),
                    1,
                    ("已绑定" + deviceInfo.bloodGlucose + "台").length - "台".length - deviceInfo.bloodGlucose.toString().length,
                    ("已绑定" + deviceInfo.bloodGlucose + "台").length - "台".length
                )
            xueTangDataNumber = deviceInfo.bloodGlucoseHasData
            getBinding().mChildHomeView.tvDynamicBloodGlucoseValue.text =
                setStrSpan(
                    "已绑定" + deviceInfo.dynBloodGlucose + "台",
                    11,
                    getColor(R.color.col_8D0),
                    1,
                    ("已绑定" + deviceInfo.dynBloodGlucose + "台").length - "台".length - deviceInfo.dynBloodGlucose.toString().length,
                    ("已绑定" + deviceInfo.dynBloodGlucose + "台").length - "台".length
                )
            getBinding().mChildHomeView.tvBodyFatNum.text =
                setStrSpan(
                    "已绑定" + deviceInfo.bodyFatScale + "台",
                    11,
                    getColor(R.color.col_8D0),
                    1,
                    ("已绑定" + deviceInfo.bodyFatScale + "台").length - "台".length - deviceInfo.bodyFatScale.toString().length,
                    ("已绑定" + deviceInfo.bodyFatScale + "台").length - "台".length
                )
            getBinding().mChildHomeView.tvYangLaoNum.text =
                setStrSpan(
                    "已绑定" + deviceInfo.elderlyCount + "台",
                    11,
                    getColor(R.color.col_8D0),
                    1,
                    ("已绑定" + deviceInfo.elderlyCount + "台").length - "台".length - deviceInfo.elderlyCount.toString().length,
                    ("已绑定" + deviceInfo.elderlyCount + "台").length - "台".length
                )
            // The dynamic glucose and elderly-care categories have no has-data count, so their
            // tiles do not branch on one.
            bodyFatDataNumber = deviceInfo.bodyFatScaleHasData
        }
        getBinding().mChildHomeView.llXueya.setOnClickListener{
            val xueyaNum = getBinding().mChildHomeView.tvXueyaNum.text.toString()
            bundle.clear()
            val userId = if (TextUtils.isEmpty(showIdInfo)) {
                CommonUtils.myUserId
            } else {
                showIdInfo
            }
            bundle.putString("userId", userId)
            // Only exactly "已绑定0台" with no stored data goes to the bind list. Any other label
            // text, including the layout's default when no info has arrived yet, opens the history
            // tabs.
            if (xueyaNum != "已绑定0台" || xueYaDataNumber > 0) {
                bundle.putString(
                    DataManageTypeAct.exceptionKey,
                    "血压历史管理"
                )
                bundle.putBoolean("isShow", true)
                bundle.putString("xueYaNumber", xueyaNum)
                bundle.putString(
                    DataManageTypeAct.dataType,
                    BaseDeviceBindListAct.DeviceType.XUEYA.type.toString()
                )
                RouteManager.goAct("/health/com/weltero/health/act/BloodPressureDevicesTabAct", bundle)
            } else {
                RouteManager.goAct("/health/com/weltero/health/act/XueyaDeviceBindListAct", bundle)
            }
        }
        getBinding().mChildHomeView.llXuetang.setOnClickListener{
            val xuetangNum = getBinding().mChildHomeView.tvXuetangNum.text.toString()
            bundle.clear()
            val userId = if (TextUtils.isEmpty(showIdInfo)) {
                CommonUtils.myUserId
            } else {
                showIdInfo
            }
            bundle.putString("userId", userId)
            if (xuetangNum != "已绑定0台" || xueTangDataNumber > 0) {
                bundle.putString(
                    DataManageTypeAct.exceptionKey,
                    "血糖历史管理"
                )
                bundle.putBoolean("isShow", true)
                bundle.putString("bloodGlucoseStr", xuetangNum)
                bundle.putString(
                    DataManageTypeAct.dataType,
                    BaseDeviceBindListAct.DeviceType.XUETANG.type.toString()
                )
                RouteManager.goAct("/health/com/weltero/health/act/BloodGlucoseDevicesTabAct", bundle)
            } else {
                RouteManager.goAct("/health/com/weltero/health/act/XuetangDeviceBindListAct", bundle)
            }
        }
        getBinding().mChildHomeView.llDynamicBloodGlucose.setOnClickListener{
            val userId = if (TextUtils.isEmpty(showIdInfo)) {
                CommonUtils.myUserId
            } else {
                showIdInfo
            }
            // If there is no own user id, nothing happens.
            if (userId!=null) {
                // On the user's own account the authorization status is requested. For another
                // user the report is requested directly.
                if (CommonUtils.myUserId==userId){
                    mViewModel.getDynamicGlucometerAuthorizationStatusRequest(userId)
                } else {
                    mViewModel.getDynamicGlucometerReportRequest(userId)
                }
            }
        }
        getBinding().mChildHomeView.llBodyFat.setOnClickListener {
            val bodyFatNum = getBinding().mChildHomeView.tvBodyFatNum.text.toString()
            bundle.clear()
            // The Bluetooth and location permissions are checked before any scale page opens. The
            // dialog's action passes on the label text captured at click time.
            if (!checkBlueConnectPermission(requireContext())) {
                DialogTip(requireContext(), "体脂秤需要访问位置、蓝牙权限。") {
                    checkPermissions(bodyFatNum)
                }.show()
            } else {
                // This runs only once permissions are held, before navigation, whichever page is
                // chosen.
                BlueUtil.getBlueManage().releaseResource()
                val userId = if (TextUtils.isEmpty(showIdInfo)) {
                    CommonUtils.myUserId
                } else {
                    showIdInfo
                }
                bundle.putString("userId", userId)
                if (bodyFatNum != "已绑定0台" || bodyFatDataNumber > 0) {
                    bundle.putString(
                        DataManageTypeAct.dataType,
                        BaseDeviceBindListAct.DeviceType.BODYFAT.type.toString()
                    )
                    bundle.putString(
                        DataManageTypeAct.exceptionKey,
                        "体脂历史管理"
                    )
                    bundle.putBoolean("isShow", true)
                    // This reuses the glucose tile's key and route. Only the BODYFAT dataType set
                    // above marks it as body-fat data.
                    bundle.putString("bloodGlucoseStr", bodyFatNum)
                    RouteManager.goAct(
                        "/health/com/weltero/health/act/BloodGlucoseDevicesTabAct",
                        bundle
                    )
                } else {
                    RouteManager.goAct("/health/com/weltero/health/act/BodyFatDeviceBindListAct", bundle)
                }
            }
        }
        getBinding().mChildHomeView.clYangLao.setOnClickListener {
            bundle.clear()
            val userId =
                if (TextUtils.isEmpty(showIdInfo)) {
                    CommonUtils.myUserId
                } else {
                    showIdInfo
                }
            bundle.putString("userId", userId)
            // Passed on unchanged, so it can be an empty string.
            bundle.putString("deviceType", deviceType)
            RouteManager.goAct(
                "/health/com/weltero/health/act/BindElderlyCareTabActivity",
                bundle
            )
        }
    }

}
