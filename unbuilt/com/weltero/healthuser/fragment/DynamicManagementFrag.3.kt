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
import com.weltero.common.bracelet.checkLocationPermission
import com.weltero.common.onEventObject
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.health.vm.ReportVm
import com.weltero.healthuser.R
import com.weltero.healthuser.act.LoginAct
import com.weltero.healthuser.vm.DynamicManagementVm
import com.weltero.network.model.DeviceFuncListBean
import com.weltero.network.model.HealthMonitoringListBean

/**
 * Fragment that also receives U66 connection, battery, binding and number-upload callbacks and J22
 * connection callbacks; most navigation from this screen goes through the shared click listener
 * below.
 */
class DynamicManagementFrag : BaseVmFrag<DynamicManagementVm>(),
    U66GlobalCallback.BluetoothConnectCallback,
    U66GlobalCallback.GetBluetoothDeviceBatteryCallback,
    U66GlobalCallback.BluetoothDeviceBindingCallback,
    U66GlobalCallback.BluetoothDeviceNumberUploading,
    J22GlobalCallback.BluetoothConnectCallback {

    /**
     * Empty means the screen shows the signed-in user's own data. Several report clicks then fall
     * back to CommonUtils.myUserId, but the monthly and annual reports pass it unchanged.
     */
    var showIdInfo: String = ""
    private var isDemonstrate = false
    private var isOverdue = false

    //是否展开
    private var isShrinkage = false

    //异常健康监测的列表
    private var healthMonitoringListExceed: MutableList<HealthMonitoringListBean> = mutableListOf()

    //正常的健康监测列表
    private var healthMonitoringList: MutableList<HealthMonitoringListBean> = mutableListOf()
    /**
     * Matched by case-insensitive substring ("U32", "X3") or by isJ2203Device, not by equality.
     */
    private var deviceType: String = ""
    private var deviceFuncList: List<DeviceFuncListBean>? = null

    private var expireDate: String? = null

    //点击事件
    private val onClickListener = View.OnClickListener { v ->
        when (v.id) {
            //手表管理 or 佩戴手表
            R.id.mWearManager -> {
                // Every branch except expand/collapse and mWatchType is gated on isOverdue. When
                // overdue, expireDate must already be non-null, because each overdue branch
                // applies `!!` to it and would throw otherwise.
                if (!isOverdue) {
                    // The header text doubles as state: "佩戴管理" leads to device connection or
                    // settings, and any other text falls through to the bind-user page.
                    if (binding.mHeader.mWearManager.text == "佩戴管理") {

                        // LightA3 watches skip every Bluetooth check and always open the wear
                        // manager.
                        if ((MMkvHelper.getInt("Watch_Type") == Const.Companion.WatchDevice.LightA3.ordinal)) {
                            RouteManager.goAct("/mine/com/weltero/health/act/WearManagerAct")
                            return@OnClickListener
                        }

                        //盒子连接设备回调
                        val isBond = YCBBlueConnectHelper.getBlueStatus(false)
                        //匹配U66，X3是否链接
                        val currentEquipment =
                            U66BluetoothManager.instance.currentEquipment
                        val connected = BleManager.getInstance().isConnected
                        // Connection pages are offered only when none of the box, U66 and
                        // BleManager sources reports a connection; if any of them does, the device
                        // settings page opens instead.
                        if (!isBond && !currentEquipment && !connected) {
                            // Branch order matters: a type containing both "U32" and "X3" always
                            // takes the U32 path.
                            if (deviceType.contains("U32", true)) {
                                if (blueTooth()) {
                                    // The bundle is shared across clicks, so it is cleared before
                                    // each use to keep extras from a previous navigation out of
                                    // this one.
                                    bundle.clear()
                                    bundle.putBoolean("isBind", true)
                                    bundle.putString("devMac", CommonUtils.getBlueToothMac())
                                    RouteManager.goAct("/com/weltero/health/act/DeviceConnectAct", bundle)
                                } else {
                                    dialogBind.show()
                                }
                                return@OnClickListener
                            } else if (deviceType.contains("X3", true)) {
                                if (!U66BluetoothManager.instance.currentEquipment)
                                    CommonToastUtils.showToast("请连接蓝牙手表！")
                                return@OnClickListener
                            } else if (J22BluetoothManager.instance
                                    .isJ2203Device(deviceType)
                            ) {
                                if (BleManager.getInstance().isConnected) {
                                    return@OnClickListener
                                }

                                bundle.clear()
                                bundle.putBoolean("isBind", isBindDevice())
                                bundle.putString("deviceType", deviceType)
                                RouteManager.goAct("/com/xty/health/act/J22DeviceConnectAct", bundle)
                                return@OnClickListener
                            }
                            // Device types matching none of the three families do nothing while
                            // disconnected.
                            return@OnClickListener
                        }
                        // Same type order as above; an unmatched type opens no settings page.
                        if (deviceType.contains("U32", true)) {
                            RouteManager.goAct("/mine/com/weltero/health/act/DeviceSettingAct")
                        } else if (deviceType.contains("X3", true)) {
                            bundle.clear()
                            bundle.putString("userID", showIdInfo)
                            RouteManager.goAct("/mine/com/xty/health/act/U66DeviceSettingAct", bundle)
                        } else if (J22BluetoothManager
                                .instance
                                .isJ2203Device(deviceType)
                        ) {
                            bundle.clear()
                            bundle.putString("userID", showIdInfo)
                            RouteManager
                                .goAct("/mine/com/xty/health/act/J2203DeviceSettingAct", bundle)
                        }
                        return@OnClickListener
                    }
                    //绑定用户
                    RouteManager.goAct("/mine/com/weltero/health/act/BindUserInfoConfirmAct")
                } else {
                    renewDialogBind.isShowButton(showIdInfo, expireDate!!)
                }
            }
            //周报 / 近7天健康评估
            R.id.mWeeklyReports, R.id.llHebdomadReport -> {
                if (!isOverdue) {
                    if (v.id == R.id.llHebdomadReport) onEventObject(
                        requireContext(),
                        UmengEventId.Click7Day
                    )
                    else {
                        onEventObject(requireContext(), UmengEventId.WeeklyPaper)
                        onEventObject(
                            requireContext(),
                            UmengEventId.HealthReport,
                            "动态管理"
                        )
                    }
                    bundle.clear()
                    // Falls back to the signed-in user's id when no related user is shown.
                    bundle.putString("id", if (TextUtils.isEmpty(showIdInfo)) CommonUtils.myUserId else showIdInfo)
                    // The 7-day and 30-day assessments both send the Week index and differ only by
                    // isNearMouth (false here, true for 30 days).
                    bundle.putSerializable("index", ReportVm.ReportInfoType.Week)
                    bundle.putBoolean("isDemonstrate", isDemonstrate)
                    if (v.id == R.id.llHebdomadReport) {
                        bundle.putString("titleName", "近7天健康评估")
                        bundle.putBoolean("isNearMouth", false)
                        bundle.putBoolean("isEstimate", true)
                    } else {
                        // Share types used on this screen: 28 daily, 29 weekly, 30 monthly, 31
                        // annual.
                        bundle.putInt("shareType", 29)
                        bundle.putString("titleName", "周报")
                    }
                    // Requires deviceFuncList to already hold an ArrayList; a null value or
                    // another List type makes this cast throw.
                    bundle.putParcelableArrayList(
                        "functionList",
                        deviceFuncList as ArrayList<DeviceFuncListBean>
                    )
                    RouteManager.goAct(
                        "/health/com/weltero/health/act/HealthWeekMonthHourReportAct",
                        bundle
                    )
                } else {
                    renewDialogBind.isShowButton(showIdInfo, expireDate!!)
                }
            }
            //近30天健康评估
            R.id.llThirtyDaysReport -> {
                if (!isOverdue) {
                    onEventObject(requireContext(), UmengEventId.Click30Day)
                    bundle.clear()
                    // Week index with isNearMouth = true selects the 30-day window.
                    bundle.putSerializable("index", ReportVm.ReportInfoType.Week)
                    bundle.putString("id", if (TextUtils.isEmpty(showIdInfo)) CommonUtils.myUserId else showIdInfo)
                    bundle.putBoolean("isDemonstrate", isDemonstrate)
                    bundle.putString("titleName", "近30天健康评估")
                    bundle.putBoolean("isNearMouth", true)
                    bundle.putBoolean("isEstimate", true)
                    bundle.putParcelableArrayList(
                        "functionList",
                        deviceFuncList as ArrayList<DeviceFuncListBean>
                    )
                    RouteManager.goAct(
                        "/health/com/weltero/health/act/HealthWeekMonthHourReportAct",
                        bundle
                    )
                } else {
                    renewDialogBind.isShowButton(showIdInfo, expireDate!!)
                }
            }
            //月报
            R.id.mMonthlyReports -> {
                if (!isOverdue) {
                    onEventObject(requireContext(), UmengEventId.ClickMonthly)
                    onEventObject(
                        requireContext(),
                        UmengEventId.HealthReport,
                        "动态管理"
                    )
                    bundle.clear()
                    // Unlike the daily and weekly reports, an empty showIdInfo is passed through
                    // as-is.
                    bundle.putString("id", showIdInfo)
                    bundle.putSerializable("index", ReportVm.ReportInfoType.Month)
                    bundle.putBoolean("isDemonstrate", isDemonstrate)
                    bundle.putString("titleName", "月报")
                    bundle.putInt("shareType", 30)
                    bundle.putParcelableArrayList(
                        "functionList",
                        deviceFuncList as ArrayList<DeviceFuncListBean>
                    )
                    RouteManager.goAct(
                        "/health/com/weltero/health/act/HealthWeekMonthHourReportAct",
                        bundle
                    )
                } else {
                    renewDialogBind.isShowButton(showIdInfo, expireDate!!)
                }
            }
            //日报
            R.id.mDailyReports -> {
                if (!isOverdue) {
                    onEventObject(requireContext(), UmengEventId.DailyPaper)
                    onEventObject(
                        requireContext(),
                        UmengEventId.HealthReport,
                        "动态管理"
                    )
                    bundle.clear()
                    bundle.putString("id", if (TextUtils.isEmpty(showIdInfo)) CommonUtils.myUserId else showIdInfo)
                    bundle.putSerializable("index", ReportVm.ReportInfoType.Day)
                    bundle.putBoolean("isDemonstrate", isDemonstrate)
                    bundle.putParcelableArrayList(
                        "functionList",
                        deviceFuncList as ArrayList<DeviceFuncListBean>
                    )
                    // Page type 0 and the absence of isEstimate separate the daily report from the
                    // 24-hour assessment, which opens the same activity.
                    bundle.putInt("pageType", 0)
                    bundle.putInt("shareType", 28)
                    bundle.putString("titleName", "日报")
                    RouteManager.goAct(
                        "/health/com/weltero/health/act/HealthSkyHourReportAct",
                        bundle
                    )
                } else {
                    renewDialogBind.isShowButton(showIdInfo, expireDate!!)
                }
            }
            //年报
            R.id.mAnnualReports -> {
                if (!isOverdue) {
                    onEventObject(requireContext(), UmengEventId.AnnualReport)
                    onEventObject(
                        requireContext(),
                        UmengEventId.HealthReport,
                        "动态管理"
                    )
                    bundle.run {
                        clear()
                        putString("id", showIdInfo)
                        putSerializable("index", ReportVm.ReportInfoType.Year)
                        putBoolean("isDemonstrate", isDemonstrate)
                        putString("titleName", "年报")
                        putParcelableArrayList("functionList", deviceFuncList as ArrayList<DeviceFuncListBean>)
                        putInt("shareType", 31)
                    }
                    RouteManager.goAct(
                        "/health/com/weltero/health/act/HealthWeekMonthHourReportAct",
                        bundle
                    )
                } else {
                    renewDialogBind.isShowButton(showIdInfo, expireDate!!)
                }
            }
            //24小时健康评估
            R.id.mCard, R.id.llSkyHourReport -> {
                if (!isOverdue) {
                    if (v.id == R.id.llSkyHourReport) onEventObject(
                        requireContext(),
                        UmengEventId.Click24Hours
                    )
                    bundle.clear()
                    bundle.putSerializable("index", ReportVm.ReportInfoType.Hour)
                    bundle.putString("id", if (TextUtils.isEmpty(showIdInfo)) CommonUtils.myUserId else showIdInfo)
                    bundle.putString("titleName", "24小时健康评估")
                    bundle.putBoolean("isDemonstrate", isDemonstrate)
                    bundle.putParcelableArrayList(
                        "functionList",
                        deviceFuncList as ArrayList<DeviceFuncListBean>
                    )
                    bundle.putBoolean("isEstimate", true)
                    RouteManager.goAct(
                        "/health/com/weltero/health/act/HealthSkyHourReportAct",
                        bundle
                    )
                } else {
                    renewDialogBind.isShowButton(showIdInfo, expireDate!!)
                }
            }
            R.id.tv_watch_location -> {
                if (!isOverdue) {
                    // If checkLocationPermission returns true, permissions are requested;
                    // otherwise a hint dialog is shown.
                    if (checkLocationPermission(requireActivity()))
                        requestLocationPermissions()
                    else
                        hintDialogBind.show()
                } else {
                    renewDialogBind.isShowButton(showIdInfo, expireDate!!)
                }
            }
            R.id.mBtnBind -> {
                if (!isOverdue) {
                    RouteManager.goAct("/mine/com/weltero/health/act/BindUserInfoConfirmAct")
                } else {
                    renewDialogBind.isShowButton(showIdInfo, expireDate!!)
                }
            }
            R.id.tv_see_pg -> {
                if (!isOverdue) {
                    // Nothing happens until the view model has loaded allData.
                    mViewModel.allData.value?.also { baseResp ->
                        val mainBean = baseResp.data
                        // Needs at least 30 wear days and at least 15 active days: wearCount 30
                        // with activeWear 15 passes, wearCount 29 does not.
                        if (mainBean.adorn.wearCount > 29 && mainBean.adorn.activeWear > 14
                        ) {
                            onEventObject(requireContext(), UmengEventId.Health30Day)
                            bundle.clear()
                            bundle.putString("id", showIdInfo)
                            bundle.putInt("page", 1)
                            RouteManager.goAct(
                                "/health/com/weltero/health/act/EarlyWarringAct",
                                bundle
                            )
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
                } else {
                    renewDialogBind.isShowButton(showIdInfo, expireDate!!)
                }
            }
            R.id.rlRanking, R.id.tvRankingExamine -> {
                if (!isOverdue) {
                    // A stored user id of 0 means no one is logged in.
                    if (MMkvHelper.getLong("user_id").toString() == "0") {
                        startActivity(Intent(requireActivity(), LoginAct::class.java))
                        return@OnClickListener
                    }
                    if (isDemonstrate) {
                        dialogBind.show()
                        return@OnClickListener
                    }
                    mViewModel.allData.value?.also { baseResp ->
                        val mainBean = baseResp.data
                        // Active wear of 3 days or fewer counts as the modeling period: 3 shows
                        // the toast and 4 opens the ranking.
                        if (mainBean.adorn.activeWear <= 3) {
                            CommonToastUtils.showToast("尊敬的用户您好，您正处于3天建模期，请坚持佩戴")
                        } else {
                            onEventObject(requireContext(), UmengEventId.HealthRank)
                            bundle.clear()
                            bundle.putInt(
                                "status", mainBean.adorn.health + 1
                            )
                            bundle.putInt("type", 0)
                            RouteManager.goAct(
                                "/health/com/weltero/health/act/RankListAct",
                                bundle
                            )
                        }
                    }
                } else {
                    renewDialogBind.isShowButton(showIdInfo, expireDate!!)
                }
            }
            R.id.mMsgLayout, R.id.mMsg -> {
                if (!isOverdue) {
                    RouteManager.goAct("/com/weltero/health/act/WarningMsgAct")
                } else {
                    renewDialogBind.isShowButton(showIdInfo, expireDate!!)
                }
            }
            // Works even when the account is overdue.
            R.id.mShrinkageButton -> {   //展开收起
                if (isShrinkage) {
                    isShrinkage = false
                    binding.mGriddingList.mIvShrinkage.setImageResource(R.mipmap.ic_zhankai)
                    binding.mGriddingList.mTvShrinkage.text = "点击展开"
                } else {
                    isShrinkage = true
                    binding.mGriddingList.mIvShrinkage.setImageResource(R.mipmap.ic_shouqi)
                    binding.mGriddingList.mTvShrinkage.text = "点击收起"
                }
                // Persisted per user, for example under the key "Health_Monitoring_Shrinkage12345"
                // for user 12345.
                MMkvHelper.put(
                    "Health_Monitoring_Shrinkage" + MMkvHelper.getLong(
                        "user_id"
                    ), isShrinkage
                )
                // The adapter is swapped only when both lists have items. When expanded, the
                // abnormal list is shown only if it holds more than 9 entries; otherwise the
                // normal list stays.
                if (healthMonitoringListExceed.isNotEmpty() && healthMonitoringList.isNotEmpty()) {
                    if (isShrinkage) {
                        if (healthMonitoringListExceed.size > 9) {
                            mHealthAdapter.setMainBean(healthMonitoringListExceed)
                        } else {
                            mHealthAdapter.setMainBean(healthMonitoringList)
                        }
                    } else {
                        mHealthAdapter.setMainBean(healthMonitoringList)
                    }
                    mHealthAdapter.notifyDataSetChanged()
                }
            }
            R.id.mSub -> {
                if (!isOverdue) {
                    goPage("")
                } else {
                    renewDialogBind.isShowButton(showIdInfo, expireDate!!)
                }
            }
            R.id.ll_compare -> {
                if (!isOverdue) {
                    MMkvHelper.getInt("Watch_Type")
                    // In demonstration mode, viewing a related user ignores the click silently,
                    // while viewing one's own data shows the bind dialog.
                    if (isDemonstrate) {
                        if (!TextUtils.isEmpty(showIdInfo)) {
                            return@OnClickListener
                        }
                        dialogBind.show()
                        return@OnClickListener
                    }
                    goComparePage()
                } else {
                    renewDialogBind.isShowButton(showIdInfo, expireDate!!)
                }
            }
            R.id.mWatchType -> {
                // Not gated on isOverdue. It connects only when blueTooth() holds and no source
                // reports a connection.
                if (blueTooth()) {
                    //盒子连接设备回调
                    val isBond = YCBBlueConnectHelper.getBlueStatus(false)
                    //匹配U66，X3是否链接
                    val currentEquipment =
                        U66BluetoothManager.instance.currentEquipment
                    val connected = BleManager.getInstance().isConnected
                    if (isBond || currentEquipment || connected) {
                        return@OnClickListener
                    }
                    // No connection attempt is made when no stored Bluetooth MAC is available.
                    CommonUtils.getBlueToothMac()?.let { connect(it) }
                }
            }
        }
    }
}
