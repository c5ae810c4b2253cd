package com.weltero.healthuser.fragment

import android.text.TextUtils
import android.util.Log
import android.view.View
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.J22BluetoothManager
import com.weltero.common.bracelet.U66BluetoothManager
import com.weltero.common.bracelet.U66GlobalCallback
import com.weltero.common.bracelet.J22GlobalCallback
import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.common.util.CommonUtils
import com.weltero.healthuser.R
import com.weltero.healthuser.act.MainActivity
import com.weltero.healthuser.model.DeviceInfoBean
import com.weltero.healthuser.vm.DynamicManagementVm
import com.weltero.network.model.DeviceFuncListBean
import com.weltero.network.model.HealthMonitoringListBean
import com.weltero.network.model.MainBean
import com.weltero.network.model.RespBody
import com.weltero.network.utils.LogUtils

class DynamicManagementFrag :
        BaseVmFrag<DynamicManagementVm>(),
        U66GlobalCallback.BluetoothConnectCallback,
        U66GlobalCallback.GetBluetoothDeviceBatteryCallback,
        U66GlobalCallback.BluetoothDeviceBindingCallback,
        U66GlobalCallback.BluetoothDeviceNumberUploading,
        J22GlobalCallback.BluetoothConnectCallback {


    /**
     * Assigned only when the function list response has code 0. Reading it earlier throws.
     */
    private lateinit var deviceFuncList: List<DeviceFuncListBean>

    private var isDemonstrate = false

    /**
     * Empty and non-empty values take different paths throughout. Only the empty value writes
     * global watch data and drives Bluetooth connection.
     */
    var showIdInfo: String = ""

    private var isShowExpire = false

    // 手表所在关注人的手表类型
    private var deviceType: String? = null

    private var actTime: String? = null

    /**
     * Filled by orgServiceDayLiveData and copied into the free*Day fields when the grid is built.
     */
    private var bloodSugarDay = 0
    private var uricAcidDay = 0
    private var bloodFatDay = 0

    private var healthMonitoringList: MutableList<HealthMonitoringListBean> = ArrayList()
    private var healthMonitoringListExceed: MutableList<HealthMonitoringListBean> = ArrayList()

    /**
     * True means the full list beyond 9 items is shown.
     */
    private var isShrinkage = false

    override fun observer() {
        mViewModel.weatherLive.observe(this) { body ->
            Log.i("weatherLive", "${body.data?.weather}--${body.data?.city}")
            body.data?.apply {
                // Weather goes to the J22 device only when all five fields are non-empty. Partial
                // data sends nothing.
                if (!TextUtils.isEmpty(weather) && !TextUtils.isEmpty(temperature) && !TextUtils.isEmpty(maxTemperature) && !TextUtils.isEmpty(minTemperature) && !TextUtils.isEmpty(city)) {
                    //同步天气数据
                    J22BluetoothManager.getInstance().syncBluetoothDeviceWeather(
                            weather, temperature, maxTemperature, minTemperature, city
                    )
                }
            }
        }

        mViewModel.orgServiceDayLiveData.observe(this) { body ->
            body.data?.run {
                bloodFatDay = bloodFat
                bloodSugarDay = bloodSugar
                uricAcidDay = uricAcid
            }
        }

        mViewModel.warningMsgLive.observe(this) { body ->
            updateBadgeNum(body.data.noReadNum)
            val sysMsg = body.data.systemMessage
            // Only the first system message is shown. null clears the warning area when there are
            // none.
            if (!sysMsg.isNullOrEmpty()) {
                updateWarningInfo(sysMsg[0])
            } else {
                updateWarningInfo(null)
            }
        }

        mViewModel.findLocationSwitchBeanData.observe(this) { body ->
            actTime = body.data.actTime
            // Stored as a boolean: true only when isLocation equals 1.
            MMkvHelper.put(
                "WATCH_LOCATION_AUTH",
                body.data.isLocation == 1
            )
            LogUtils.d(
                TAG,
                "${body.data.isLocation == 1}__${
                    MMkvHelper.getBoolean(
                        "WATCH_LOCATION_AUTH"
                    )
                }"
            )
        }
        mViewModel.allData.observe(this) { body ->
            with(body.data) {
                // A missing name or a missing age each opens the same incomplete-info dialog.
                if (user.name.isNullOrEmpty()) {
                    dialogInfoUn.show()
                } else if (user.age.isNullOrEmpty()) {
                    dialogInfoUn.show()
                }
                isDemonstrate = demonstrate == 1
                (requireActivity() as MainActivity).setDemonstrate(isDemonstrate)
                // Demonstration accounts hide the wear summary and watch type but keep their
                // layout space.
                if (isDemonstrate) {
                    binding.mHeader.mWearInfo.visibility = View.INVISIBLE
                    binding.mHeader.mWatchType.visibility = View.INVISIBLE
                } else {
                    binding.mHeader.mWatchType.visibility = View.VISIBLE
                    binding.mHeader.mWearInfo.visibility = View.VISIBLE
                }
                // Drops a response that belongs to a different person than the selected family
                // entry. The check is skipped when nothing is selected (position -1). It also lets
                // through entry 0 when the response's user id equals CommonUtils.myUserId.
                if ((mFamilyAdapter.position != -1 && mFamilyAdapter.getItem(mFamilyAdapter.position).userJointId != user.id.toInt())
                    && (mFamilyAdapter.position != 0 || user.id.toString() != CommonUtils.myUserId)
                ) {
                    LogUtils.e("当前用户与请求用户信息不一致，不作处理！")
                    return@observe
                }
                // Global data for another person is published only while showIdInfo is non-empty.
                if (showIdInfo.isNotEmpty()) {
                    Const.otherLiveData.value = this
                }
                Const.battery = power
                Const.watchType = watchType
                MMkvHelper.put("Watch_Type", watchType)
                // Overdue_Watch_Type is written only while showIdInfo is empty, while Watch_Type
                // is written on every response.
                if (TextUtils.isEmpty(showIdInfo)) {
                    MMkvHelper.put("Overdue_Watch_Type", watchType)
                }
                setExpireText()
                // This local copy shadows the field. The field is updated only when the response
                // carries a non-empty type; otherwise it keeps its previous value.
                val deviceType = this.deviceType
                if (deviceType.isNullOrEmpty()) {
                    MMkvHelper.remove("device_Type")
                } else {
                    MMkvHelper.put("device_Type", deviceType)
                    this@DynamicManagementFrag.deviceType = deviceType
                    // U32, X3 and J2203 devices never show the location entry. Other types show it
                    // only while showIdInfo is empty.
                    if (deviceType.contains("U32", true) || deviceType.contains("X3", true) || J22BluetoothManager.getInstance().isJ2203Device(deviceType)) {
                        binding.mHeader.tvWatchLocation.visibility = View.GONE
                    } else {
                        if (showIdInfo.isNullOrEmpty()) {
                            binding.mHeader.tvWatchLocation.visibility = View.VISIBLE
                        } else {
                            binding.mHeader.tvWatchLocation.visibility = View.GONE
                        }
                    }
                }
                // A watch type of -1 is shown as unbound, with the bind action and without the
                // ranking or connection state.
                if (body.data.watchType == -1) {
                    binding.mHeader.mBindState.text = "未绑定"
                    val drawable = getDrawable(R.mipmap.ic_unbind)
                    drawable.setBounds(
                        0,
                        0,
                        drawable.minimumWidth,
                        drawable.minimumHeight
                    )
                    binding.mHeader.mBindState.setCompoundDrawables(
                        drawable,
                        null,
                        null,
                        null
                    )
                    binding.mHeader.mBindState.visibility = View.VISIBLE
                    binding.mHeader.mWearManager.text = "绑定手表"
                    binding.mHealthRanking.root.visibility = View.GONE
                    binding.mHeader.mBindState.visibility = View.VISIBLE
                    binding.mHeader.mConnectStatu.visibility = View.GONE
                    binding.mHeader.mWatchType.visibility = View.GONE
                } else {
                    // LightA3 is displayed as connected without any Bluetooth work. The battery
                    // text gets a "%" suffix and stays empty when Const.battery is empty.
                    if (body.data.watchType == Const.Companion.WatchDevice.LightA3.ordinal) {
                        setDeviceInfo(
                            DeviceInfoBean(
                                true,
                                YCBBlueConnectHelper.BLEConnectState.Connected,
                                if (Const.battery.isEmpty()) {
                                    ""
                                } else {
                                    "${Const.battery}%"
                                }
                            )
                        )
                    } else {
                        // Bluetooth connecting happens only while showIdInfo is empty. With no
                        // saved "Blue_Tooth" address the state is shown as disconnected.
                        if (showIdInfo.isNullOrEmpty()) {
                            val blueTooth = MMkvHelper.getString("Blue_Tooth")
                            if (deviceType.contains("U32", true)) {
                                if (YCBBlueConnectHelper.bleNowStatus == YCBBlueConnectHelper.BLEConnectState.DisConnect) {
                                    if (blueTooth.isNullOrEmpty()) {
                                        mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.DisConnect)
                                    } else {
                                        mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.Connecting)
                                        connect(blueTooth)
                                    }
                                } else if (YCBBlueConnectHelper.bleNowStatus == YCBBlueConnectHelper.BLEConnectState.Connected) {
                                    // U32 is already connected, so the current status is re-read
                                    // instead of reconnecting.
                                    getConnectStatus()
                                }
                            } else if (deviceType.contains("X3", true)) {
                                if (!U66BluetoothManager.getInstance().currentEquipment) {
                                    if (blueTooth.isNullOrEmpty()) {
                                        mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.DisConnect)
                                    } else {
                                        mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.Connecting)
                                        // The X3 and J22 managers are disconnected before
                                        // reconnecting to the saved address. U32 has no such step.
                                        U66BluetoothManager.getInstance().disConnect()
                                        connect(blueTooth)
                                    }
                                } else {
                                    mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.Connected)
                                }
                            } else if (J22BluetoothManager.getInstance().isJ2203Device(deviceType)) {
                                if (!J22BluetoothManager.getInstance().currentEquipment) {
                                    if (blueTooth.isNullOrEmpty()) {
                                        mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.DisConnect)
                                    } else {
                                        mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.Connecting)
                                        J22BluetoothManager.getInstance().disConnect()
                                        connect(blueTooth)
                                    }
                                } else {
                                    mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.Connected)
                                }
                            }
                        } else {
                            setDeviceInfo(null)
                        }
                    }
                }
                get24HourReportInfo(showIdInfo)
                // Cleared here because the deviceFuncListLive observer appends to
                // healthMonitoringList rather than replacing it.
                healthMonitoringList.clear()
                healthMonitoringListExceed.clear()

                mViewModel.getDeviceFuncListRequest(showIdInfo)
                // adorn.dormancy goes through toString() directly, so a null adorn shows as
                // "null", while the other two pass null.
                binding.mHeader.mWearInfo.text = getString(
                    R.string.wear_info,
                    adorn?.wearCount?.toString(),
                    adorn?.activeWear?.toString(),
                    adorn?.dormancy.toString()
                )
                // The overdue check runs at most once per fragment instance, and only while
                // showIdInfo is empty.
                if (showIdInfo == "" && !isShowExpire) {
                    isShowExpire = true
                    overdueLogic(MMkvHelper.getString("sPeriodic"), watchType)
                }
            }
        }

        mViewModel.deviceFuncListLive.observe(this) { body ->
            if (body.code == 0) { // 校验状态码

                // The renew page receives showIdInfo as it is when tapped, not when the listener
                // was set.
                binding.mGriddingList.tvHealthRenew.setOnClickListener {
                    bundle.clear()
                    bundle.putString("id", showIdInfo)
                    RouteManager.goAct("/health/com/weltero/health/act/ServerRenewPayActivity", bundle)
                }
                // The shared function list is updated only while showIdInfo is empty.
                if (showIdInfo.isNullOrEmpty()) {
                    Const.deviceFuncListLiveData.value = body.data
                }

                deviceFuncList = body.data

                if (deviceFuncList.isNotEmpty()) {
                    // Copies the service-day counts from orgServiceDayLiveData into the cached
                    // MainBean before the list is built. If that response has not arrived yet, the
                    // counts are still 0.
                    val bodyData =
                        (mViewModel.allData.value as RespBody<MainBean>?)
                            .let { it?.data?.apply {
                                freeBloodSugarDay = bloodSugarDay
                                freeUricAcidDay = uricAcidDay
                                freeBloodFatDay = bloodFatDay
                            }
                            }
                    val newList = bodyData?.let {
                        mViewModel.setHealthMonitoringListData(requireContext(), it, deviceFuncList)
                    }
                    newList?.let { mains ->
                        if (mains.size > 9) { // 9个以上折叠展示
                            // Items are appended, so this relies on the clear done in the allData
                            // observer before the list request.
                            var i = 0
                            for (mains in mains) {
                                if (i < 9) {
                                    healthMonitoringList.add(mains)
                                }
                                i++
                            }
                            healthMonitoringListExceed = mains
                            if (isShrinkage) {
                                mHealthAdapter.setMainBean(healthMonitoringListExceed)
                                binding.mGriddingList.mIvShrinkage.setImageResource(R.mipmap.ic_shouqi)
                                binding.mGriddingList.mTvShrinkage.text = "点击收起"
                            } else {
                                mHealthAdapter.setMainBean(healthMonitoringList)
                                binding.mGriddingList.mIvShrinkage.setImageResource(R.mipmap.ic_zhankai)
                                binding.mGriddingList.mTvShrinkage.text = "点击展开"
                            }
                            binding.mGriddingList.mShrinkageButton.visibility = View.VISIBLE
                        } else { // 9个及以内正常展示
                            // Up to 9 entries are shown as they are and the collapse button is
                            // hidden.
                            healthMonitoringList = mains
                            mHealthAdapter.setMainBean(healthMonitoringList)
                            binding.mGriddingList.mShrinkageButton.visibility = View.GONE
                        }
                        // Runs on both branches, after setMainBean has swapped the adapter's list.
                        mHealthAdapter.notifyDataSetChanged()
                    }
                }
            }
        }

        // The remaining observers each delegate to a handler method.
        mViewModel.infoLive.observe(this) { onInfoLive(it) }
        mViewModel.settingLive.observe(this) { onSettingLive(it) }
        tenLive.observe(this) { onTenLive(it) }
        getDeviceInfoLive.observe(this) { onDeviceInfoLive(it) }
        mViewModel.tipsLive.observe(this) { onTipsLive(it) }
        mViewModel.uploadStep.observe(this) { onUploadStep(it) }
        mViewModel.familyLive.observe(this) { onFamilyLive(it) }
        mViewModel.allDataInfo.observe(this) { onAllDataInfo(it) }
        mViewModel.uploadMultiple.observe(this) { onUploadMultiple(it) }
        mViewModel.saveBluetoothData.observe(this) { onSaveBluetoothData(it) }
        mViewModel.bluetoothDataHandleDailyPaperData.observe(this) { onDailyPaperData(it) }
        mViewModel.saveBluetoothSleepData.observe(this) { onSaveBluetoothSleepData(it) }
        mViewModel.watchTestUploadLiveData.observe(this) { onWatchTestUpload(it) }
        mViewModel.uploadSleep.observe(this) { onUploadSleep(it) }
        mViewModel.rankLive.observe(this) { onRankLive(it) }
        mViewModel.userDataLive.observe(this) { onUserDataLive(it) }
        mViewModel.servicePeriodData.observe(this) { onServicePeriodData(it) }
    }

}
