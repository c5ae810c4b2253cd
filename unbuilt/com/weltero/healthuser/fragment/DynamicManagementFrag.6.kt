package com.weltero.healthuser.fragment

import android.text.TextUtils
import android.view.View
import cn.jpush.android.api.JPushInterface
import com.tamsiree.rxkit.RxTimeTool
import com.renrilin.ukprotocollibary.v2.entity.JWStepInfo
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.base.utils.UserInfoDefin
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.common.bracelet.J22BluetoothManager
import com.weltero.common.bracelet.J22GlobalCallback
import com.weltero.common.bracelet.U66BluetoothManager
import com.weltero.common.bracelet.U66GlobalCallback
import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.common.bracelet.YCBManager
import com.weltero.common.bracelet.ble.BleManager
import com.weltero.common.util.CommonUtils
import com.weltero.healthuser.BuildConfig
import com.weltero.healthuser.model.DeviceInfoBean
import com.weltero.healthuser.vm.DynamicManagementVm
import com.weltero.network.MyRetrofit
import com.weltero.network.model.FamilyBean
import com.weltero.network.model.ReportBean
import com.weltero.network.model.RespBody
import com.weltero.network.model.SettingBean
import com.weltero.network.model.TipsBean
import com.weltero.network.utils.LogUtils

/**
 * Receives U66 and J22 Bluetooth callbacks and renders settings, report, tips and family-list
 * responses into the header.
 */
class DynamicManagementFrag : BaseVmFrag<DynamicManagementVm>(),
    U66GlobalCallback.BluetoothConnectCallback,
    U66GlobalCallback.GetBluetoothDeviceBatteryCallback,
    U66GlobalCallback.BluetoothDeviceBindingCallback,
    U66GlobalCallback.BluetoothDeviceNumberUploading,
    J22GlobalCallback.BluetoothConnectCallback {

    // U66 upload progress per data type: 1 = uploading, 2 = uploaded
    private var isRefreshU66Sleep = 0
    private var isRefreshU66Step = 0
    internal var isRefreshU66TiWen = 0
    internal var isRefreshU66XinLv = 0
    private var isRefreshU66XueYa = 0
    internal var isRefreshU66XueYang = 0

    // J22 upload flags per data type
    private var isUploadingSleep = false
    private var isUploadingStep = false
    private var isUploadingTiWen = false
    private var isUploadingXLv = false
    private var isUploadingXYang = false
    private var isUploadingXueYa = false

    private var reportBean: ReportBean? = null
    internal var showIdInfo: String = ""
    private var deviceType: String = ""
    /**
     * Holds U66 step records waiting to be uploaded. Only the time of the last record is kept once
     * the step upload succeeds.
     */
    private val u66StepListData: MutableList<JWStepInfo> = ArrayList()

    /**
     * Applies the user settings. It picks the bind or result view, sets up the bracelet connection
     * and stores the bound MAC.
     */
    private fun handleSettings(settingBean: RespBody<*>) {
        val data = settingBean.data as SettingBean
        //设置jPush别名
        if (BuildConfig.isRelease) {
            // The alias is only set in release builds and takes the form "user_release_<id>".
            JPushInterface.setAlias(
                requireContext(),
                (data as SettingBean).user.id.toInt(),
                "user_release_${(data as SettingBean).user.id}"
            )
        }

        Const.mainLiveData.value = data

        mViewModel.getWelcomeInfo((data as SettingBean).user.id)

        //获取提示信息
        mViewModel.getWarningMsg()

        requestByDeviceModel()
        if (mFamilyAdapter.data.isNotEmpty() && mFamilyAdapter.data.size > 0) {
            // Item 0 is always the "我" entry added in handleFamilyList, so this updates the
            // current user's own avatar.
            mFamilyAdapter.data[0].avatarUrl =
                if (data.user.avatarUrl.isEmpty()) "" else data.user.avatarUrl
        }
        //设置头像
        setUserImage(data.user.id, data.user.avatarUrl, "${data.user.sex}")
        // A user with no bound MAC gets the bind button and an empty, unbound device info.
        if (data.user.bluetooth.isNullOrEmpty()) {
            //            需要绑定
            binding.mHeader.mLayoutResult.visibility = View.GONE
            binding.mHeader.mBtnBind.visibility = View.VISIBLE
            setDeviceInfo(DeviceInfoBean(false))
        } else {
            //不需要绑定
            MyRetrofit.get().BLUETOOTH_MAC = data.user.bluetooth
            binding.mHeader.mLayoutResult.visibility = View.VISIBLE
            binding.mHeader.mBtnBind.visibility = View.GONE
            val esignatureDate = data.user.esignatureDate
            if (!esignatureDate.isNullOrEmpty()) {
                // An e-signature dated before this fixed cutoff makes the sign dialog show again.
                val timeStamp = RxTimeTool.string2Milliseconds("2022-07-01 21:00:00")
                if (RxTimeTool.string2Milliseconds(esignatureDate) < timeStamp) {
                    signDialog.show()
                }
            }

            val watchType = MMkvHelper.getInt("Watch_Type")

            if (CommonUtils.isBlueTooth(watchType)) {
                startGetDeviceInfoLive()
                LogUtils.e(
                    data.user.bluetooth + ",eeeee," + MMkvHelper.getString(
                        "Blue_Tooth"
                    )
                )
                // This reads the MAC stored by the previous call. It must run before "Blue_Tooth"
                // is overwritten below, or a changed binding would never be detected. On a
                // mismatch the old device of the current type is disconnected.
                if (data.user.bluetooth != MMkvHelper.getString("Blue_Tooth")) {
                    if (deviceType?.contains("U32", ignoreCase = true) == true) {
                        YCBBlueConnectHelper.disconnect()
                        YCBBlueConnectHelper.cancelTimer()
                    } else if (deviceType?.contains("X3", ignoreCase = true) == true) {
                        U66BluetoothManager.getInstance().disConnect()
                        U66BluetoothManager.getInstance().cancelTimer()
                    } else if (J22BluetoothManager.getInstance().isJ2203Device(deviceType)) {
                        J22BluetoothManager.getInstance().disConnect()
                        J22BluetoothManager.getInstance().cancelTimer()
                    }
                } else {
                    LogUtils.d("startConnect::" + data.user.bluetooth)
                    if (deviceType?.contains("U32", ignoreCase = true) == true) {
                        mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.Connecting)
                        connect(data.user.bluetooth)
                    } else if (deviceType?.contains("X3", ignoreCase = true) == true) {
                        // X3 and J22 only reconnect when no device is current. They disconnect
                        // before connecting so a stale session does not block the new one.
                        if (!U66BluetoothManager.getInstance().currentEquipment) {
                            if (!TextUtils.isEmpty(data.user.bluetooth)) {
                                U66BluetoothManager.getInstance().disConnect()
                                connect(data.user.bluetooth)
                            } else {
                                //设置断开连接
                                mainUIUpdate(
                                    YCBBlueConnectHelper.BLEConnectState.DisConnect
                                )
                            }
                        }
                    } else if (J22BluetoothManager.getInstance().isJ2203Device(deviceType)) {
                        if (!J22BluetoothManager.getInstance().currentEquipment) {
                            if (!TextUtils.isEmpty(data.user.bluetooth)) {
                                J22BluetoothManager.getInstance().disConnect()
                                connect(data.user.bluetooth)
                            } else {
                                //设置断开连接
                                mainUIUpdate(
                                    YCBBlueConnectHelper.BLEConnectState.DisConnect
                                )
                            }
                        }
                    }
                }
            }
        }

        // LightA3 is always shown as connected. An empty battery value shows as "" rather than
        // "%".
        if (Const.WatchDevice.LightA3.ordinal == Const.watchType) {
            setDeviceInfo(
                DeviceInfoBean(
                    true,
                    YCBBlueConnectHelper.BLEConnectState.Connected,
                    if (Const.battery.isEmpty()) "" else (Const.battery) + "%"
                )
            )
        }

        MMkvHelper.put("Blue_Tooth", data.user.bluetooth)
        // A null or empty deviceId clears any id left over from an earlier user.
        if (!data.user.deviceId.isNullOrEmpty()) {
            Const.deviceIdNum = data.user.deviceId
        } else {
            Const.deviceIdNum = ""
        }
    }

    /**
     * Drops a report that has no data or health block, or that belongs to someone other than the
     * selected family item.
     */
    private fun handleReport(reportBean: RespBody<*>) {
        if (reportBean.data == null) {
            LogUtils.e("返回数据为空！")
            return
        }
        if ((reportBean.data as ReportBean).healthy == null) {
            LogUtils.e("健康信息数据为空！")
            return
        }
        if (mFamilyAdapter.position != -1) {
            val data = ((reportBean.data as ReportBean).user != null && mFamilyAdapter.getItem(
                mFamilyAdapter.position
            ).userJointId == ((reportBean.data) as ReportBean).user!!.id)
            if (!data) {
                // Position 0 still accepts the report when it is the logged-in user's own.
                if (mFamilyAdapter.position == 0 && (reportBean.data as ReportBean).user?.id.toString() == CommonUtils.myUserId) {

                } else {
                    LogUtils.e("当前用户与请求用户信息不一致，不作处理！")
                    return
                }
            }
        }
        this.reportBean = reportBean.data as ReportBean
        val healthStatus = (reportBean.data as ReportBean).healthy.result
        if (Const.watchType != -1) {
            binding.mHeader.mBtnBind.visibility = View.GONE
            binding.mHeader.mLayoutResult.visibility = View.VISIBLE
        } else {
            //如果当前用户等于我自己，显示绑定
            if (mFamilyAdapter.position == 0 && (reportBean.data as ReportBean).user?.id.toString() == CommonUtils.myUserId) {
                binding.mHeader.mBtnBind.visibility = View.VISIBLE
                binding.mHeader.mLayoutResult.visibility = View.GONE
            } else {
                binding.mHeader.mBtnBind.visibility = View.GONE
                binding.mHeader.mLayoutResult.visibility = View.VISIBLE
            }
        }
        updateHealthDesc(
            healthStatus
        )
        // The icon table is offset by one, so a status of -1 maps to index 0.
        binding.mHeader.mHealthStatus.setImageResource(
            UserInfoDefin.healthIcon[healthStatus + 1]
        )
        // An empty or null star value counts as 0.
        val starStatus: Int =
            if (((reportBean.data as ReportBean).star?.isEmpty() == true)) 0 else (reportBean.data as ReportBean).star?.toInt()
                ?: 0
        updateStarInfo(
            healthStatus,
            starStatus
        )
    }

    private fun handleHourlyTick(s: String?) {
        LogUtils.d("整十分钟定时任务开启：${RxTimeTool.getCurTimeString()}")
        getNowTime()
        uploadWhatchData()
    }

    private fun handleBluetoothRefresh(s: String?) {
        LogUtils.d("定时更新一次蓝牙设备信息：${RxTimeTool.getCurTimeString()}")
        //更新蓝牙设备状态
        startGetDeviceInfoLive()

        // Returns early when no watch type is stored or the watch is not a Bluetooth model.
        if (!MMkvHelper.contains("Watch_Type")) {
            LogUtils.d("没有获取到手表型号")
            return
        }

        if (!CommonUtils.isBlueTooth(MMkvHelper.getInt("Watch_Type"))) {
            LogUtils.d("不是蓝牙设备！")
            return
        }
        val blueStatus = YCBBlueConnectHelper.getBlueStatus(false)
        // Reconnects only when none of the three connection checks reports a link, then skips the
        // device-info poll for this tick.
        if (!blueStatus
            && !U66BluetoothManager.getInstance().currentEquipment
            && !BleManager.getInstance().isConnected
        ) {
            //未连接，去连接一次
            if (deviceType?.contains("X3", ignoreCase = true) == true) {
                U66BluetoothManager.getInstance().disConnect()
            }
            connect(MMkvHelper.getString("Blue_Tooth"))
            return
        } else {
            // Device info is polled only for U32 and only while the user's own data is shown. An
            // empty showIdInfo means the user's own data.
            if (showIdInfo.isNullOrEmpty() || showIdInfo == CommonUtils.myUserId) {
                LogUtils.d("定时获取一次 DeviceInfo!")
                if (deviceType?.contains("U32") == true) {
                    YCBManager.getDeviceInfo(DeviceInfoCallback(this))
                }
            } else {
                LogUtils.d("当前用户与showIdInfo不匹配！")
            }
        }
    }

    private fun handleTips(tipsList: RespBody<*>) {
        LogUtils.d("TipsData:${(tipsList.data as List<TipsBean>).size}")

        val arrList = ArrayList<String>()
        (tipsList.data as List<TipsBean>).forEach {
            // Title and content are joined without a separator.
            arrList.add(it.title + it.content)
        }
        setTips(arrList)
    }

    private fun handleStepUpload(stepData: RespBody<*>) {
        LogUtils.d("step upload success ")
        if (deviceType?.contains("X3", ignoreCase = true) == true) {
            // Step moves to done only if it was marked as uploading. The last record's time is
            // then saved as the U66 step checkpoint.
            if (isRefreshU66Step == 1) {
                isRefreshU66Step = 2
                if (u66StepListData.size > 0) {
                    MMkvHelper.put(
                        Const.U66_Step,
                        u66StepListData[u66StepListData.size - 1].time
                    );
                    u66StepListData.clear();
                }
            }

            //普通设备
            if (isRefreshU66TiWen == 2 && isRefreshU66XinLv == 2 && isRefreshU66XueYang == 2 && isRefreshU66XueYa == 2 && isRefreshU66Step == 2 && isRefreshU66Sleep == 2) {
                // The daily paper and Xt info are requested only once all six U66 types have
                // reached 2.
                mViewModel.bluetoothDataHandleDailyPaperRequest()
                getXtInfo(showIdInfo)
            }
        }
        if (J22BluetoothManager.getInstance().isJ2203Device(deviceType)) {
            // J22 refreshes only when all six flags are set. After that, five of the flags are
            // cleared here.
            if (isUploadingXLv && isUploadingXYang && isUploadingTiWen && isUploadingXueYa && isUploadingStep && isUploadingSleep) {
                isUploadingSleep = false
                isUploadingXLv = false
                isUploadingXYang = false
                isUploadingTiWen = false
                isUploadingXueYa = false

                System.out.println("重复了========步数")
                mViewModel.bluetoothDataHandleDailyPaperRequest()
                getXtInfo(showIdInfo)
            }
        }

        // The full info is refreshed after every step upload, whatever the device type.
        mViewModel.getAllInfo(showIdInfo, false)
    }

    private fun handleFamilyList(familyList: RespBody<*>) {
        val pPeriodic = MMkvHelper.getString("sPeriodic")
        val first = FamilyBean().also {
            it.fCall = "我"
            it.sPeriodic = pPeriodic
        }
        (familyList.data as MutableList<FamilyBean>).add(0, first)

        // If showIdInfo matches no member, the selection falls back to 0, the user's own entry,
        // and showIdInfo is cleared.
        var index = 0

        if (showIdInfo.isNotEmpty()) {
            (familyList.data as List<FamilyBean>).forEachIndexed { i, familyBean ->
                if (showIdInfo == familyBean.userJointId.toString()) {
                    index = i
                }
            }
            if (index == 0) {
                showIdInfo = ""
            }
        }
        (familyList.data as MutableList<FamilyBean>).add(FamilyBean().also { it.fCall = "家人" });
        // The trailing "家人" entry is added after the search, so it can never be selected by id.
        // The position is set before the list is replaced.
        mFamilyAdapter.position = index
        val familyBeans = (familyList.data as MutableList<FamilyBean>);
        mFamilyAdapter.setNewInstance(familyBeans)
        // The header name is only replaced when the selected entry has a non-empty title.
        if ((familyList.data as List<FamilyBean>)[index].fCall.isNotEmpty()) {
            binding.mHeader.mUserName.text = (familyList.data as List<FamilyBean>)[index].fCall
        }
    }
}
