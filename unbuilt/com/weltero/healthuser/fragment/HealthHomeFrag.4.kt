package com.weltero.healthuser.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.common.UmengEventId
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.J22BluetoothManager
import com.weltero.common.bracelet.J22GlobalCallback
import com.weltero.common.bracelet.U66BluetoothManager
import com.weltero.common.bracelet.U66GlobalCallback
import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.common.bracelet.ble.BleManager
import com.weltero.common.onEventObject
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.healthuser.R
import com.weltero.healthuser.act.LoginAct
import com.weltero.healthuser.vm.HealthVm
import com.weltero.network.model.HealthManageListBean
import com.weltero.network.model.HealthTestBean

class HealthHomeFrag : BaseVmFrag<HealthVm>(),
    U66GlobalCallback.BluetoothConnectCallback,
    U66GlobalCallback.GetBluetoothDeviceBatteryCallback, J22GlobalCallback.BluetoothConnectCallback {
    /**
     * Empty means the own account is shown; otherwise this is the followed person's ID passed to
     * the detail pages.
     */
    var showIdInfo: String = ""//关注人ID
    private var isDemonstrate = false//是否是演示用户

    /**
     * True means the health test list is collapsed to its first four items.
     */
    private var isHealthShrinkage = true
    /**
     * Kept as an ArrayList so it can be put into the bundle directly.
     */
    private val healthManageList = arrayListOf<HealthManageListBean>()
    private val healthTestDataList = mutableListOf<HealthTestBean>()
    private var deviceType: String = ""

    /**
     * One listener serves all clickable views and dispatches by view ID. Branches that return
     * early skip both navigation and event logging.
     */
    private val onClickListener = View.OnClickListener {
        when (it.id) {

            //编辑图表卡片
            R.id.llRedactChartBtn -> {
                RouteManager.goAct("/health/com/weltero/health/act/datamanage/RedactCardAct")
            }

            //健康管理监护人
            R.id.my_manager -> {
                // `user_id` is stored as a Long, and 0 is treated as logged out; such users are
                // sent to the login screen instead.
                if (MMkvHelper.getLong("user_id").toString() == "0") {
                    startActivity(Intent(requireActivity(), LoginAct::class.java))
                    return@OnClickListener
                }
                // With no stored own user ID, the click does nothing.
                CommonUtils.getMyUserId()?.let { myUserId ->
                    bundle.clear()
                    bundle.putString("fromUserId", myUserId)
                    RouteManager.goAct("/mine/com/weltero/health/act/MyKeeperAct", bundle)
                }

            }

            //绑定设备信息确认
            R.id.mBtnBind -> {
                RouteManager.goAct("/mine/com/weltero/health/act/BindUserInfoConfirmAct")
            }

            //健康档案
            R.id.my_health_da -> {
                onEventObject(requireContext(), UmengEventId.HealthRecord)
                if (MMkvHelper.getLong("user_id").toString() == "0") {
                    startActivity(Intent(requireActivity(), LoginAct::class.java))
                    return@OnClickListener
                }
                // A followed person's ID takes precedence; an empty `showIdInfo` falls back to the
                // own user ID.
                val userId = if (TextUtils.isEmpty(showIdInfo)) {
                    CommonUtils.getMyUserId()
                } else {
                    showIdInfo
                }
                bundle.putString("id", userId)
                RouteManager.goAct("/health/com/weltero/health/act/HealthRecordAct", bundle)
            }

            //我的家人
            R.id.mRelInterFamily -> {
                if (MMkvHelper.getLong("user_id").toString() == "0") {
                    startActivity(Intent(requireActivity(), LoginAct::class.java))
                    return@OnClickListener
                }
                onEventObject(
                    requireContext(),
                    UmengEventId.MyFamily,
                    "首页"
                )
                // Family features need a bound device; without one, only a toast is shown.
                when (isBind()) {
                    true -> RouteManager.goAct("/health/com/weltero/health/act/FamilyAct")
                    false -> CommonToastUtils.showToast(R.string.please_bind_device)
                }
            }

            //管家
            R.id.mGuide2 -> {
                // Demo users get the bind dialog instead of the housekeeper page.
                if (isDemonstrate) {
                    dialogBind.show()
                    return@OnClickListener
                }
                val info = showIdInfo
                // The housekeeper page is only for the own account and needs a bound device; for a
                // followed person, only a toast is shown.
                if (info.isNullOrEmpty()) {
                    when (isBind()) {
                        true -> {
                            onEventObject(
                                requireContext(),
                                UmengEventId.HealthAdmin
                            )
                            CommonUtils.getMyUserInfo()?.apply {
                                bundle.clear()
                                bundle.putString("fromUserId", id.toString())
                                RouteManager.goAct("/health/com/weltero/health/act/HousekeeperAct", bundle)
                            }
                        }

                        false -> {
                            onEventObject(
                                requireContext(),
                                UmengEventId.HealthAdmin,
                                "未绑定点击"
                            )
                            CommonToastUtils.showToast(R.string.please_bind_device)
                        }
                    }
                } else {
                    onEventObject(
                        requireContext(),
                        UmengEventId.HealthAdmin,
                        "关注家人点击"
                    )
                    CommonToastUtils.showToast("不支持上传家人健康信息")
                }
            }

            //动力
            R.id.mRelInterDk -> {
                if (MMkvHelper.getLong("user_id").toString() == "0") {
                    startActivity(Intent(requireActivity(), LoginAct::class.java))
                    return@OnClickListener
                }
                CommonUtils.getMyUserInfo()?.apply {
                    onEventObject(requireContext(), UmengEventId.HealthDk)
                    bundle.clear()
                    // The whole user info object is passed as a Serializable; if no user info is
                    // stored, nothing happens.
                    bundle.putSerializable("user", this)
                    RouteManager.goAct("/health/com/weltero/health/act/DkAct", bundle)
                }

            }

            //排行榜
            R.id.mRelInterBD -> {
                if (MMkvHelper.getLong("user_id").toString() == "0") {
                    startActivity(Intent(requireActivity(), LoginAct::class.java))
                    return@OnClickListener
                }
                if (isDemonstrate) {
                    dialogBind.show()
                    return@OnClickListener
                }
                // Nothing happens until the view model has loaded its data.
                val bean = mViewModel.allData.value ?: return@OnClickListener
                // Ranking needs more than 3 active wear days; activeWear 3 still counts as the
                // modelling period.
                if (bean.data.adorn.activeWear <= 3) {
                    CommonToastUtils.showToast("尊敬的用户您好，您正处于3天建模期，请坚持佩戴")
                    return@OnClickListener
                }
                onEventObject(requireContext(), UmengEventId.HealthRank)
                bundle.clear()
                // The ranking page gets `health` shifted by one, so health 0 is sent as status 1.
                bundle.putInt("status", bean.data.adorn.health + 1)
                bundle.putInt("type", 0)
                RouteManager.goAct("/health/com/weltero/health/act/RankListAct", bundle)
            }

            //佩戴管理、绑定设备、连接蓝牙、
            R.id.mWearManager -> {
                if (MMkvHelper.getLong("user_id").toString() == "0") {
                    startActivity(Intent(requireActivity(), LoginAct::class.java))
                    return@OnClickListener
                }
                // The button label decides the branch. Any label other than "佩戴管理" leads to the
                // binding confirmation page.
                if (binding.mCom.mWearManager.text == "佩戴管理") {
                    // LightA3 watches go to wear management before any Bluetooth connection is
                    // checked.
                    if (MMkvHelper.getInt("Watch_Type") == Const.Companion.WatchDevice.LightA3.ordinal) {
                        //佩戴设备管理
                        RouteManager.goAct("/mine/com/weltero/health/act/WearManagerAct")
                        return@OnClickListener
                    }
                    // Any one of the three connection managers reporting a connection counts as
                    // connected. The settings page is then chosen by substring of `deviceType`,
                    // with "U32" tested before "X3".
                    if (YCBBlueConnectHelper.getBlueStatus(false) || U66BluetoothManager.getInstance().currentEquipment || BleManager.getInstance().isConnected) {
                        when (deviceType.contains("U32")) {
                            true -> {
                                RouteManager.goAct("/mine/com/weltero/health/act/DeviceSettingAct")
                            }

                            false -> if (deviceType.contains("X3")) {
                                RouteManager.goAct("/mine/com/xty/health/act/U66DeviceSettingAct")
                            } else {
                                // Device types that are neither U32, X3 nor J2203 do nothing here.
                                if (J22BluetoothManager.getInstance()
                                        .isJ2203Device(deviceType)
                                ) {
                                    bundle.clear()
                                    // The J2203 settings page receives the followed person's ID,
                                    // which is empty for the own account.
                                    bundle.putString("userID", showIdInfo)
                                    RouteManager.goAct(
                                        "/mine/com/xty/health/act/J2203DeviceSettingAct",
                                        bundle
                                    )
                                }
                            }
                        }
                    } else {
                        when (deviceType.contains("U32")) {
                            true -> {
                                //授权  进行蓝牙配对
                                if (blueTooth()) {
                                    bundle.clear()
                                    bundle.putBoolean("isBind", true)
                                    bundle.putString("devMac", CommonUtils.getBlueToothMac())
                                    RouteManager.goAct("/com/weltero/health/act/DeviceConnectAct", bundle)
                                } else {
                                    RouteManager.goAct("/mine/com/weltero/health/act/BindUserInfoConfirmAct")
                                }
                            }

                            false -> if (deviceType.contains("X3")) {
                                if (!U66BluetoothManager.getInstance().currentEquipment) {
                                    CommonToastUtils.showToast("请连接蓝牙手表！")
                                }
                            } else {
                                if (J22BluetoothManager.getInstance()
                                        .isJ2203Device(deviceType)
                                ) {
                                    if (!BleManager.getInstance().isConnected) {
                                        bundle.clear()
                                        // `isBind` reflects the current binding state, so the
                                        // connect page can tell a first bind from a reconnect.
                                        bundle.putBoolean("isBind", isBindDevice())
                                        bundle.putString("deviceType", deviceType)
                                        RouteManager.goAct(
                                            "/com/xty/health/act/J22DeviceConnectAct",
                                            bundle
                                        )
                                    }
                                }
                            }
                        }
                    }
                } else {
                    RouteManager.goAct("/mine/com/weltero/health/act/BindUserInfoConfirmAct")
                }
            }

            //风险评估
            R.id.ll_risk_commit -> {
                onEventObject(requireContext(), UmengEventId.SelfTest)
                val myUserInfo = CommonUtils.getMyUserInfo()
                val sex = myUserInfo?.sex
                val name = myUserInfo?.name
                val userId = if (TextUtils.isEmpty(showIdInfo)) {
                    CommonUtils.getMyUserId()
                } else {
                    showIdInfo
                }
                bundle.clear()
                bundle.putString("userId", userId)
                bundle.putString("userName", name)
                // With no stored user info, `sex` is null and is sent as the string "null".
                bundle.putString("sex", sex.toString())
                RouteManager.goAct("/health/com/weltero/health/act/HealthSelfTestingNewAct", bundle)
            }

            //健康报告
            R.id.tvHealthReport -> {
                bundle.clear()
                val userId = if (TextUtils.isEmpty(showIdInfo)) {
                    CommonUtils.getMyUserId()
                } else {
                    showIdInfo
                }
                bundle.putString("userId", userId)
                // `putParcelableArrayList` needs an ArrayList, which is why `healthManageList` is
                // declared as one.
                bundle.putParcelableArrayList("healthManageList", healthManageList)
                RouteManager.goAct("/health/com/weltero/health/act/HealthDataReportTabAct", bundle)
            }

            //对比
            R.id.ll_compare -> when {
                // Login is checked before demo status, so a logged-out user always sees the login
                // screen first.
                MMkvHelper.getLong("user_id").toString() == "0" -> {
                    //未登录
                    startActivity(Intent(requireActivity(), LoginAct::class.java))
                }

                isDemonstrate -> {
                    //演示用户
                    dialogBind.show()
                }

                else -> {
                    goComparePage()
                }
            }

            //ai疾病预警
            R.id.ll_check_cancer -> {
                onEventObject(requireContext(), UmengEventId.AIAlarm)
                bundle.clear()
                // `id` is empty when no followed person is shown.
                bundle.putString("id", showIdInfo)
                RouteManager.goAct("/health/com/weltero/health/act/PreventCanceltAct", bundle)
            }

            //舌诊
            R.id.ll_tongue_diagnosis -> {
                onEventObject(requireContext(), UmengEventId.TongueDiagnosis)
                bundle.clear()
                bundle.putString("id", showIdInfo)
                RouteManager.goAct("/health/com/weltero/health/act/tonguediagnosis/TongueDiagnosisMainActivity", bundle)
            }

            //数据管理
            R.id.mGuide_4 -> {
                RouteManager.goAct("/health/com/weltero/health/act/DataManageAct")
            }

            //个人方案
            R.id.mGuide_1 -> {
                if (isDemonstrate) {
                    dialogBind.show()
                    return@OnClickListener
                }

                onEventObject(
                    requireContext(),
                    UmengEventId.HealthProgrammes,
                    "首页"
                )

                RouteManager.goAct("/mine/com/weltero/health/act/MyProgAct")
            }

            //AI疾病预测点击
            R.id.ivWarn2 -> {
                onEventObject(requireContext(), UmengEventId.HealthRisk)
                bundle.clear()
                bundle.putString("id", showIdInfo)
                RouteManager.goAct("/health/com/weltero/health/act/SubmitReportMainAct", bundle)
            }

            //手表定位
            R.id.tv_watch_location -> {
                if (MMkvHelper.getLong("user_id").toString() == "0") {
                    startActivity(Intent(requireActivity(), LoginAct::class.java))
                    return@OnClickListener
                }
                val userId = if (MMkvHelper.getLong("user_id").toString() != "0") {
                    MMkvHelper.getLong("user_id").toString()
                } else {
                    ""
                }
                // The login check above ensures this is the non-zero stored user ID.
                mViewModel.findLocationSwitch(userId)
            }

            //健康检测列表展开/收起，收起时只显示前4项
            R.id.mHealthShrinkageButton -> {
                // The state is flipped before the list is rebuilt, so the code below reads the new
                // state. When collapsed, only the first four items are shown. When expanded, the
                // full list is shown only if it has more than 11 items. With 9 items, both states
                // show 4; with 12 items, expanding shows all 12.
                var i = 0
                val dataList = mutableListOf<HealthTestBean>()
                if (isHealthShrinkage) {
                    isHealthShrinkage = false
                    binding.mChildHomeView.mIvHealthShrinkage.setImageResource(R.mipmap.ic_shouqi)
                    binding.mChildHomeView.mTvHealthShrinkage.text = "点击收起"
                } else {
                    isHealthShrinkage = true
                    binding.mChildHomeView.mIvHealthShrinkage.setImageResource(R.mipmap.ic_zhankai)
                    binding.mChildHomeView.mTvHealthShrinkage.text = "展开全部"
                }
                // An empty list leaves the adapter untouched, though the icon and label still
                // toggle.
                if (!healthTestDataList.isNullOrEmpty()) {
                    // `i` counts every item, but only the first four are copied into `dataList`.
                    if (isHealthShrinkage || healthTestDataList.size <= 11) {
                        for (item in healthTestDataList) {
                            if (i < 4) {
                                dataList.add(item)
                            }
                            i++
                        }
                    } else {
                        dataList.addAll(healthTestDataList)
                    }
                    healthTestAdapter.setNewInstance(dataList)
                    healthTestAdapter.notifyDataSetChanged()
                }
            }

            //在线问诊
            R.id.ll_third_class_one_card -> {
                onEventObject(requireContext(), UmengEventId.OnlineConsultation)
                mViewModel.checkService(
                    userId = if (MMkvHelper.getLong("user_id").toString() != "0") {
                        MMkvHelper.getLong("user_id").toString()
                    } else {
                        ""
                    }
                )
            }
            //健康权益
            R.id.llHealthRightsAndInterests -> {
                mViewModel.getHealthEquityList(-1, 1)
                onEventObject(requireContext(), UmengEventId.HealthEquity)
                mViewModel.getHealthEquityList(-1, 1)
            }

            //30天建模数据，自己以及关注的人
            R.id.tv_health_risk -> {
                // Demo users open the early-warning page directly, without the wear-day checks
                // below.
                if (isDemonstrate) {
                    bundle.clear()
                    bundle.putString("id", showIdInfo)
                    bundle.putInt("page", 1)
                    RouteManager.goAct("/health/com/weltero/health/act/EarlyWarringAct", bundle)
                    return@OnClickListener
                }
                val bean = mViewModel.allData.value ?: return@OnClickListener
                // Both limits are strict: at least 30 wear days and at least 15 active days are
                // needed. For example, wearCount 30 with activeWear 15 opens the page, while 29 or
                // 14 does not.
                if (bean.data.adorn.wearCount > 29 && bean.data.adorn.activeWear > 14) {
                    onEventObject(
                        requireContext(),
                        UmengEventId.Health30Day
                    )
                    bundle.clear()
                    bundle.putString("id", showIdInfo)
                    bundle.putInt("page", 1)
                    RouteManager.goAct("/health/com/weltero/health/act/EarlyWarringAct", bundle)
                } else if (showIdInfo.isEmpty()) {
                    onEventObject(
                        requireContext(),
                        UmengEventId.Health30Day, "佩戴未满30天或活跃天数未满15天。"
                    )
                    CommonToastUtils.showToast("尊敬的用户您好，该功能需要佩戴30天且活跃佩戴15天查看，请坚持佩戴且每日同步数据！")
                } else {
                    onEventObject(
                        requireContext(),
                        UmengEventId.Health30Day, "关联用户处于7天建模中！"
                    )
                    CommonToastUtils.showToast("您关联的用户正处于7天建模中……")
                }
            }
        }
    }

}
