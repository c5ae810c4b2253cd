package com.weltero.healthuser.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.base.utils.DeviceBluetoothManager
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.common.UmengEventId
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.HuaWeiBluetoothManager
import com.weltero.common.bracelet.J22BluetoothManager
import com.weltero.common.bracelet.U66BluetoothManager
import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.common.bracelet.ble.BleManager
import com.weltero.common.onEventObject
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.healthuser.R
import com.weltero.healthuser.act.LoginAct
import com.weltero.healthuser.vm.HealthVm
import com.weltero.network.model.HealthManageListBean

// Used here, declared in other parts of the class:
//   val binding: FragHealthHomeBinding
//   private val dialogBind: DialogTip
//   private fun goComparePage()
//   private fun isBindDevice(): Boolean
//   private fun blueTooth(): Boolean
//   private fun isBind(): Boolean
class HealthHomeNewFrag : BaseVmFrag<HealthVm>() {

    /**
     * Declared as an ArrayList rather than a List because putParcelableArrayList for the health
     * report requires an ArrayList of Parcelable items.
     */
    private val healthManageList = java.util.ArrayList<HealthManageListBean>()

    /**
     * Empty means the page shows the logged-in user. Otherwise it holds the id of another user
     * being viewed, and entries pass it on instead of the own id.
     */
    var showIdInfo: String = ""

    /**
     * When true, guarded entries show dialogBind instead of navigating.
     */
    private var isDemonstrate: Boolean = false
    /**
     * Matched by substring ("U32", "X3", case-insensitive "huawei") and by isJ2203Device, so the
     * first matching branch decides the device page.
     */
    private var deviceType: String = ""

    //首页各入口的点击分发
    private val onClickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.ivWarn2 -> {
                onEventObject(requireContext(), UmengEventId.HealthRisk)
                // getBundle() is reused across clicks, so it is cleared first; otherwise keys from
                // an earlier click would reach this page.
                getBundle().clear()
                getBundle().putString("id", showIdInfo)
                RouteManager.goAct("/health/com/weltero/health/act/SubmitReportMainAct", getBundle())
            }
            R.id.llHealthRightsAndInterests -> {
                getMViewModel().getHealthEquityList(-1, 1)
                onEventObject(requireContext(), UmengEventId.HealthEquity)
                getMViewModel().getHealthEquityList(-1, 1)
            }
            R.id.llRedactChartBtn -> {
                RouteManager.goAct("/health/com/weltero/health/act/datamanage/RedactCardAct")
            }
            R.id.ll_check_cancer -> {
                onEventObject(requireContext(), UmengEventId.AIAlarm)
                getBundle().clear()
                getBundle().putString("id", showIdInfo)
                RouteManager.goAct("/health/com/weltero/health/act/PreventCanceltAct", getBundle())
            }
            R.id.ll_compare -> {
                // A stored user_id that reads as 0 counts as logged out. This check runs before
                // the demonstration check, so logged-out users see the login screen, not the
                // dialog.
                if (MMkvHelper.getLong("user_id").toString() == "0") {
                    startActivity(Intent(requireActivity(), LoginAct::class.java))
                    return@OnClickListener
                }
                if (isDemonstrate) {
                    dialogBind.show()
                    return@OnClickListener
                }
                goComparePage()
            }
            R.id.ll_risk_commit -> {
                onEventObject(requireContext(), UmengEventId.SelfTest)
                val myUserInfo = CommonUtils.getMyUserInfo()
                val sex = myUserInfo?.sex
                val userName = myUserInfo?.name
                // Falls back to the own id only when no other user is being viewed.
                val userId = if (TextUtils.isEmpty(showIdInfo)) CommonUtils.getMyUserId() else showIdInfo
                getBundle().clear()
                getBundle().putString("userId", userId)
                getBundle().putString("userName", userName)
                // With no stored user info, sex is null and toString() stores the text "null".
                getBundle().putString("sex", sex.toString())
                RouteManager.goAct("/health/com/weltero/health/act/HealthSelfTestingNewAct", getBundle())
            }
            R.id.ll_third_class_one_card -> {
                onEventObject(requireContext(), UmengEventId.OnlineConsultation)
                // This entry has no login check, so a logged-out user reaches checkService with an
                // empty id.
                val userId = if (MMkvHelper.getLong("user_id").toString() != "0") {
                    MMkvHelper.getLong("user_id").toString()
                } else ""
                getMViewModel().checkService(userId)
            }
            R.id.ll_tongue_diagnosis -> {
                onEventObject(requireContext(), UmengEventId.TongueDiagnosis)
                getBundle().clear()
                getBundle().putString("id", showIdInfo)
                RouteManager.goAct(
                    "/health/com/weltero/health/act/tonguediagnosis/TongueDiagnosisMainActivity",
                    getBundle()
                )
            }
            R.id.mBtnBind -> {
                RouteManager.goAct("/mine/com/weltero/health/act/BindUserInfoConfirmAct")
            }
            R.id.mGuide2 -> {
                if (isDemonstrate) {
                    dialogBind.show()
                    return@OnClickListener
                }
                // Health-manager upload is only for the own account; a viewed family member gets a
                // toast instead.
                if (showIdInfo.isNullOrEmpty()) {
                    if (isBind()) {
                        onEventObject(requireContext(), UmengEventId.HealthAdmin)
                        val myUserInfo = CommonUtils.getMyUserInfo()
                        // Without stored user info the click does nothing.
                        if (myUserInfo != null) {
                            getBundle().clear()
                            getBundle().putString("fromUserId", myUserInfo.id.toString())
                            RouteManager.goAct("/health/com/weltero/health/act/HousekeeperAct", getBundle())
                        }
                    } else {
                        onEventObject(requireContext(), UmengEventId.HealthAdmin, "未绑定点击")
                        CommonToastUtils.showToast(R.string.please_bind_device)
                    }
                } else {
                    onEventObject(requireContext(), UmengEventId.HealthAdmin, "关注家人点击")
                    CommonToastUtils.showToast("不支持上传家人健康信息")
                }
            }
            R.id.mGuide_1 -> {
                if (isDemonstrate) {
                    dialogBind.show()
                    return@OnClickListener
                }
                onEventObject(requireContext(), UmengEventId.HealthProgrammes, "首页")
                RouteManager.goAct("/mine/com/weltero/health/act/MyProgAct")
            }
            R.id.mGuide_4 -> {
                RouteManager.goAct("/health/com/weltero/health/act/DataManageAct")
            }
            R.id.mRelInterBD -> {
                if (MMkvHelper.getLong("user_id").toString() == "0") {
                    startActivity(Intent(requireActivity(), LoginAct::class.java))
                    return@OnClickListener
                }
                if (isDemonstrate) {
                    dialogBind.show()
                    return@OnClickListener
                }
                // allData may not be loaded yet; then the click is ignored.
                val value = getMViewModel().allData.value
                if (value != null) {
                    // Ranking needs at least 4 active wear days; 3 or fewer shows the
                    // modelling-period toast.
                    if (value.data.adorn.activeWear <= 3) {
                        CommonToastUtils.showToast("尊敬的用户您好，您正处于3天建模期，请坚持佩戴")
                        return@OnClickListener
                    }
                    onEventObject(requireContext(), UmengEventId.HealthRank)
                    getBundle().clear()
                    // The rank page status is one higher than adorn.health, e.g. health 0 opens
                    // status 1.
                    getBundle().putInt("status", value.data.adorn.health + 1)
                    getBundle().putInt("type", 0)
                    RouteManager.goAct("/health/com/weltero/health/act/RankListAct", getBundle())
                }
            }
            R.id.mRelInterDk -> {
                if (MMkvHelper.getLong("user_id").toString() == "0") {
                    startActivity(Intent(requireActivity(), LoginAct::class.java))
                    return@OnClickListener
                }
                val myUserInfo = CommonUtils.getMyUserInfo()
                if (myUserInfo != null) {
                    onEventObject(requireContext(), UmengEventId.HealthDk)
                    getBundle().clear()
                    getBundle().putSerializable("user", myUserInfo)
                    RouteManager.goAct("/health/com/weltero/health/act/DkAct", getBundle())
                }
            }
            R.id.mRelInterFamily -> {
                if (MMkvHelper.getLong("user_id").toString() == "0") {
                    startActivity(Intent(requireActivity(), LoginAct::class.java))
                    return@OnClickListener
                }
                onEventObject(requireContext(), UmengEventId.MyFamily, "首页")
                if (isBind()) {
                    RouteManager.goAct("/health/com/weltero/health/act/FamilyAct")
                } else {
                    CommonToastUtils.showToast(R.string.please_bind_device)
                }
            }
            R.id.mWearManager -> {
                if (MMkvHelper.getLong("user_id").toString() == "0") {
                    startActivity(Intent(requireActivity(), LoginAct::class.java))
                    return@OnClickListener
                }
                // Only the "佩戴管理" label leads to device handling; any other label sends the user
                // to binding.
                if (binding.mCom.mWearManager.text == "佩戴管理") {
                    // Compares the stored int with the enum ordinal, so reordering WatchDevice
                    // changes which stored value matches LightA3.
                    if (MMkvHelper.getInt("Watch_Type") == Const.Companion.WatchDevice.LightA3.ordinal) {
                        RouteManager.goAct("/mine/com/weltero/health/act/WearManagerAct")
                    } else if (DeviceBluetoothManager.connectState == YCBBlueConnectHelper.BLEConnectState.Connected) {
                        //设备已连接，进入对应设备的设置页
                        if (deviceType.contains("U32")) {
                            RouteManager.goAct("/mine/com/weltero/health/act/DeviceSettingAct")
                        } else if (deviceType.contains("X3")) {
                            RouteManager.goAct("/mine/com/xty/health/act/U66DeviceSettingAct")
                        } else if (J22BluetoothManager.instance.isJ2203Device(deviceType)) {
                            getBundle().clear()
                            getBundle().putString("userID", showIdInfo)
                            RouteManager.goAct("/mine/com/xty/health/act/J2203DeviceSettingAct", getBundle())
                        } else if (deviceType.contains("huawei", true)) {
                            val mac = CommonUtils.getBlueToothMac()
                            if (mac != null) {
                                // Only requested when a stored MAC exists; the result callback is
                                // empty.
                                HuaWeiBluetoothManager.instance.getDeviceInfo(requireContext(), mac) { }
                            }
                        }
                    } else if (deviceType.contains("U32")) {
                        // With blueTooth() true the connect page opens in bind mode with the
                        // stored MAC; otherwise the user is sent to binding.
                        if (blueTooth()) {
                            getBundle().clear()
                            getBundle().putBoolean("isBind", true)
                            getBundle().putString("devMac", CommonUtils.getBlueToothMac())
                            RouteManager.goAct("/com/weltero/health/act/DeviceConnectAct", getBundle())
                        } else {
                            RouteManager.goAct("/mine/com/weltero/health/act/BindUserInfoConfirmAct")
                        }
                    } else if (deviceType.contains("X3")) {
                        // For X3 nothing opens here; the user only gets a prompt when no equipment
                        // is current.
                        if (!U66BluetoothManager.instance.currentEquipment) {
                            CommonToastUtils.showToast("请连接蓝牙手表！")
                        }
                    } else if (J22BluetoothManager.instance.isJ2203Device(deviceType)) {
                        // An already connected J2203 leaves the click with no effect.
                        if (!BleManager.getInstance().isConnected) {
                            getBundle().clear()
                            getBundle().putBoolean("isBind", isBindDevice())
                            getBundle().putString("deviceType", deviceType)
                            RouteManager.goAct("/com/xty/health/act/J22DeviceConnectAct", getBundle())
                        }
                    } else if (deviceType.contains("huawei", true)) {
                        CommonToastUtils.showToast("请连接蓝牙手表！")
                    }
                } else {
                    RouteManager.goAct("/mine/com/weltero/health/act/BindUserInfoConfirmAct")
                }
            }
            R.id.my_health_da -> {
                onEventObject(requireContext(), UmengEventId.HealthRecord)
                if (MMkvHelper.getLong("user_id").toString() == "0") {
                    startActivity(Intent(requireActivity(), LoginAct::class.java))
                    return@OnClickListener
                }
                val id = if (TextUtils.isEmpty(showIdInfo)) CommonUtils.getMyUserId() else showIdInfo
                // Unlike the other entries, the bundle is not cleared here, so earlier keys stay
                // in it.
                getBundle().putString("id", id)
                RouteManager.goAct("/health/com/weltero/health/act/HealthRecordAct", getBundle())
            }
            R.id.my_manager -> {
                if (MMkvHelper.getLong("user_id").toString() == "0") {
                    startActivity(Intent(requireActivity(), LoginAct::class.java))
                    return@OnClickListener
                }
                val myUserId = CommonUtils.getMyUserId()
                if (myUserId != null) {
                    getBundle().clear()
                    getBundle().putString("fromUserId", myUserId)
                    RouteManager.goAct("/mine/com/weltero/health/act/MyKeeperAct", getBundle())
                }
            }
            R.id.tvHealthReport -> {
                getBundle().clear()
                val userId = if (TextUtils.isEmpty(showIdInfo)) CommonUtils.getMyUserId() else showIdInfo
                getBundle().putString("userId", userId)
                // Passes the list as held at click time, which may still be empty.
                getBundle().putParcelableArrayList("healthManageList", healthManageList)
                RouteManager.goAct("/health/com/weltero/health/act/HealthDataReportTabAct", getBundle())
            }
            R.id.tv_health_risk -> {
                // Demonstration mode opens the warning page directly, skipping the wear-day
                // thresholds below.
                if (isDemonstrate) {
                    getBundle().clear()
                    getBundle().putString("id", showIdInfo)
                    getBundle().putInt("page", 1)
                    RouteManager.goAct("/health/com/weltero/health/act/EarlyWarringAct", getBundle())
                    return@OnClickListener
                }
                val value = getMViewModel().allData.value
                if (value != null) {
                    val data = value.data
                    //佩戴满30天且活跃佩戴满15天才可查看
                    if (data.adorn.wearCount > 29 && data.adorn.activeWear > 14) {
                        onEventObject(requireContext(), UmengEventId.Health30Day)
                        getBundle().clear()
                        getBundle().putString("id", showIdInfo)
                        getBundle().putInt("page", 1)
                        RouteManager.goAct("/health/com/weltero/health/act/EarlyWarringAct", getBundle())
                    } else if (showIdInfo.isEmpty()) {
                        onEventObject(
                            requireContext(),
                            UmengEventId.Health30Day,
                            "佩戴未满30天或活跃天数未满15天。"
                        )
                        CommonToastUtils.showToast("尊敬的用户您好，该功能需要佩戴30天且活跃佩戴15天查看，请坚持佩戴且每日同步数据！")
                    } else {
                        onEventObject(requireContext(), UmengEventId.Health30Day, "关联用户处于7天建模中！")
                        CommonToastUtils.showToast("您关联的用户正处于7天建模中……")
                    }
                }
            }
            R.id.tv_watch_location -> {
                if (MMkvHelper.getLong("user_id").toString() == "0") {
                    startActivity(Intent(requireActivity(), LoginAct::class.java))
                    return@OnClickListener
                }
                // The login check above returns early, so here the id is always the stored
                // user_id.
                val userId = if (MMkvHelper.getLong("user_id").toString() != "0") {
                    MMkvHelper.getLong("user_id").toString()
                } else ""
                getMViewModel().findLocationSwitch(userId)
            }
            else -> {}
        }
    }
}
