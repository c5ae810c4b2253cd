package com.weltero.healthuser.fragment

import android.app.PendingIntent
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import cn.jpush.android.api.JPushInterface
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.common.bracelet.J22BluetoothManager
import com.weltero.common.bracelet.J22GlobalCallback
import com.weltero.common.bracelet.U66BluetoothManager
import com.weltero.common.bracelet.U66GlobalCallback
import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.common.bracelet.YCBManager
import com.weltero.common.services.MqTTService
import com.weltero.common.util.CommonUtils
import com.weltero.healthuser.BuildConfig
import com.weltero.healthuser.R
import com.weltero.healthuser.act.MainNewActivity
import com.weltero.healthuser.model.DeviceInfoBean
import com.weltero.healthuser.vm.HealthVm
import com.weltero.network.MyRetrofit
import com.weltero.network.model.FamilyBean
import com.weltero.network.model.MainBean
import com.weltero.network.model.MqTTBean
import com.weltero.network.model.RespBody
import com.weltero.network.model.SettingBean
import com.weltero.network.model.XTangInfoBean
import com.weltero.network.utils.LogUtils
import java.io.Serializable

class HealthHomeFrag : BaseVmFrag<HealthVm>(),
    U66GlobalCallback.BluetoothConnectCallback,
    U66GlobalCallback.GetBluetoothDeviceBatteryCallback,
    J22GlobalCallback.BluetoothConnectCallback {

    private var showIdInfo = ""
    private var isFirst = false
    private var isDemonstrate = false

    private fun onSettingLoaded(body: RespBody<SettingBean>) {
        body.data?.let { data ->
            //设置极光 id
            if (BuildConfig.isRelease)
                // The push alias is set only in release builds and is keyed to the user id.
                JPushInterface.setAlias(
                    requireContext(),
                    data.user.id.toInt(),
                    "user_release_${data.user.id}"
                )
            Const.mainLiveData.value = data
            data.user?.let {

                mViewModel.getWelcomeInfo(it.id)

                mViewModel.getWarningMsg()

                requestByDeviceModel()
                // Index 0 is the "我" entry inserted in onFamilyLoaded, so it takes the user's
                // avatar, or "" when that is empty.
                if (mFamilyAdapter.data.size > 0) {
                    mFamilyAdapter.data[0].avatarUrl = data.user.avatarUrl.takeIf { it2 -> !it2.isNullOrEmpty() }
                        ?: ""
                }
                setUserImage(userId = it.id, headerImage = it.avatarUrl, sex = it.sex.toString())

                val bluetoothState = it.bluetooth
                // No bound Bluetooth address shows the bind button and an unbound device state.
                if (bluetoothState.isNullOrEmpty()) {
                    binding.mCom.mLayoutResult.visibility = View.GONE
                    binding.mCom.mBtnBind.visibility = View.VISIBLE
                    setDeviceInfo(DeviceInfoBean(false))
                } else {
                    MyRetrofit.get().BLUETOOTH_MAC = bluetoothState
                    binding.mCom.mLayoutResult.visibility = View.VISIBLE
                    binding.mCom.mBtnBind.visibility = View.GONE

                    // 需要校验是否需要重新修改
                    val signDateStr = it.esignatureDate
                    if (!signDateStr.isNullOrEmpty()) {
                        val targetTime =
                            RxTimeTool.string2Milliseconds("2022-07-01 21:00:00")
                        val toBeTested = RxTimeTool.string2Milliseconds(signDateStr)
                        if (toBeTested < targetTime) {
                            signDialog.show()
                        }
                    }

                    if (CommonUtils.isBlueTooth(MMkvHelper.getInt("Watch_Type"))){
                        startGetDeviceInfoLive()
                        // 绑定的蓝牙地址变化时处理旧连接
                        if (it.bluetooth != MMkvHelper.getString("Blue_Tooth")) {

                            if (deviceType.contains("U32")) {
                                YCBBlueConnectHelper.disconnect()
                                YCBBlueConnectHelper.cancelTimer()
                            } else if (deviceType.contains("X3")) {
                                U66BluetoothManager.getInstance().cancelTimer()
                            } else if (J22BluetoothManager.getInstance()
                                    .isJ2203Device(deviceType)
                            ) {
                                J22BluetoothManager.getInstance().disConnect()
                                J22BluetoothManager.getInstance().cancelTimer()
                                val s = it.bluetooth
                                connect(s)
                            }
                        }
                    }
                }
                if (Const.Companion.WatchDevice.LightA3.ordinal == Const.watchType) {
                    setDeviceInfo(
                        DeviceInfoBean(
                            true,
                            YCBBlueConnectHelper.BLEConnectState.Connected,
                            Const.battery.takeIf { its -> !its.isNullOrEmpty() }
                                ?.let { bat -> "$bat%" }
                                ?: "")
                    )
                }

                // Written only after the comparison on the bound address, so a changed address is
                // seen once; storing it earlier would make that check always equal.
                MMkvHelper.put("Blue_Tooth", it.bluetooth)

                val deviceId = it.deviceId
                // A null or empty deviceId is stored as "", so no earlier id stays behind.
                if (!deviceId.isNullOrEmpty()) {
                    Const.deviceIdNum = deviceId
                } else {
                    Const.deviceIdNum = ""
                }

                // Runs only while isFirst is true and clears it, so MQTT info is requested at most
                // once per set.
                if (isFirst) {
                    isFirst = false
                    mViewModel.getMqttInfo()
                }
            }
        }
    }


    private fun onMqttInfoLoaded(body: RespBody<MqTTBean>) {
        val bean = body.data
        // Throws if the settings response or its data is not loaded.
        bean.appUserId = mViewModel.settingLive.value!!.data!!.user.id
        val intent = Intent(requireActivity(), MqTTService::class.java)
        intent.putExtra("bean", bean as Serializable)
        PendingIntent.getService(
            requireContext(),
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        requireActivity().startService(intent)
    }

    private fun onBloodSugarLoaded(body: RespBody<XTangInfoBean>) {
        body.data.run {
            updateBloodSugarInfo(this)
        }
    }

    private fun onMainLoaded(body: RespBody<MainBean>) {
        val dataBean = body.data
        // Null data is logged and nothing on screen changes.
        if (dataBean == null) {
            LogUtils.e("没得数据，不做任何处理！")
            return
        }
        // The info dialog opens when the name is empty, or when the age is empty or "0".
        if (dataBean.user.name.isNullOrEmpty()){
            dialogInfoUn.show()
        }else{
            if (dataBean.user.age.isNullOrEmpty() || dataBean.user.age == "0"){
                dialogInfoUn.show()
            }
        }

        // Only demonstrate == 1 counts as demo mode, which hides the wear info and watch type.
        this.isDemonstrate = dataBean.demonstrate == 1
        (requireActivity() as MainNewActivity).setDemonstrate(isDemonstrate)

        if (isDemonstrate) {
            binding.mCom.mWearInfo.visibility = View.INVISIBLE
            binding.mCom.mWatchType.visibility = View.INVISIBLE
        } else {
            binding.mCom.mWatchType.visibility = View.VISIBLE
            binding.mCom.mWearInfo.visibility = View.VISIBLE
        }

        // An empty showIdInfo means the own account is shown; any other value shows a family
        // member and publishes the data to otherLiveData.
        if (showIdInfo.isEmpty()) {
            binding.mChildHomeView.mInter.visibility = View.VISIBLE
            binding.mChildHomeView.lleach.visibility = View.VISIBLE
        } else {
            binding.mChildHomeView.mInter.visibility = View.GONE
            binding.mChildHomeView.lleach.visibility = View.GONE
            Const.otherLiveData.value = dataBean
        }

        // Set before the branches below, which read Const.battery and Const.watchType.
        Const.battery = dataBean.power
        Const.watchType = dataBean.watchType

        val resultDeviceType = dataBean.deviceType
        if (resultDeviceType.isNullOrEmpty()) {
            binding.mChildHomeView.tvWatchBind.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.col_7c7)
            )
            binding.mChildHomeView.tvWatchBind.text = "未绑定手表"
        } else {
            binding.mChildHomeView.tvWatchBind.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.col_8D0)
            )
            binding.mChildHomeView.tvWatchBind.text = "已绑定手表"
        }
        // 记录手表类型
        MMkvHelper.put("Watch_Type", dataBean.watchType)
        // Watch_Type is always overwritten, but Overdue_Watch_Type is recorded only while the own
        // account is shown.
        if (TextUtils.isEmpty(showIdInfo))
            MMkvHelper.put("Overdue_Watch_Type", dataBean.watchType)
        setExpireText()
        if (!resultDeviceType.isNullOrEmpty()) {
            // An empty device type leaves the previous deviceType in place.
            deviceType = resultDeviceType
            // These Bluetooth types never show the location view; others show it only for the own
            // account.
            if (resultDeviceType.contains("U32") || resultDeviceType.contains("X3") ||
                J22BluetoothManager.getInstance().isJ2203Device(resultDeviceType)) {
                binding.mCom.tvWatchLocation.visibility = View.GONE
            } else {
                if (showIdInfo.isEmpty()) {
                    binding.mCom.tvWatchLocation.visibility = View.VISIBLE
                } else {
                    binding.mCom.tvWatchLocation.visibility = View.GONE
                }
            }
        }
        // A watchType of -1 means no watch is bound.
        if (dataBean.watchType == -1) {
            // 未绑定手表
            binding.mCom.mBindState.apply {
                text = "未绑定"
                val drawable = getDrawable(R.mipmap.ic_unbind)!!
                drawable.setBounds(
                    0, 0,
                    drawable.minimumWidth,
                    drawable.minimumHeight
                )
                setCompoundDrawables(drawable, null, null, null)
                visibility = View.VISIBLE
            }
            binding.mCom.mConnectStatu.visibility = View.GONE
            binding.mCom.mWatchType.visibility = View.GONE

            binding.mCom.mWearManager.text = "绑定手表"

        } else {
            // LightA3 is always shown as connected. A power of "80" shows "80%", and an empty
            // power shows "".
            if (Const.Companion.WatchDevice.LightA3.ordinal == dataBean.watchType) {
                setDeviceInfo(
                    DeviceInfoBean(
                        true,
                        YCBBlueConnectHelper.BLEConnectState.Connected,
                        Const.battery.takeIf { its -> !its.isNullOrEmpty() }
                            ?.let { bat -> "$bat%" } ?: "")
                )
            } else {
                if (showIdInfo.isEmpty()) {
                    val blueTooth = MMkvHelper.getString("Blue_Tooth")
                    // A reconnect starts only when the device is not connected and a stored
                    // address exists; with no stored address the UI just shows disconnected. Other
                    // U32 states do nothing.
                    if (resultDeviceType.orEmpty().contains("U32")) {
                        // 连接失败才重连！
                        when (YCBBlueConnectHelper.getBleNowStatus()) {
                            YCBBlueConnectHelper.BLEConnectState.DisConnect -> {
                                if (blueTooth.isNullOrEmpty()) {
                                    mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.DisConnect)
                                } else {
                                    mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.Connecting)
                                    connect(blueTooth)
                                }
                            }
                            YCBBlueConnectHelper.BLEConnectState.Connected -> {
                                getConnectStatus()
                            }
                            else -> {}
                        }
                    } else if (resultDeviceType.orEmpty().contains("X3")) {
                        if (!U66BluetoothManager.getInstance().currentEquipment) {
                            if (blueTooth.isNullOrEmpty()) {
                                mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.DisConnect)
                            } else {
                                mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.Connecting)
                                connect(blueTooth)
                            }
                        } else {
                            getConnectStatus()
                        }
                    } else {
                        // Device types other than U32, X3 and J2203 get no connection handling.
                        if (J22BluetoothManager.getInstance().isJ2203Device(resultDeviceType))
                            if (!J22BluetoothManager.getInstance().currentEquipment) {
                                if (blueTooth.isNullOrEmpty()) {
                                    mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.DisConnect)
                                } else {
                                    mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.Connecting)
                                    // The old J22 link is dropped before connect is called.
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

        mHealthAdapter.setMainBean(dataBean)
        mHealthAdapter.notifyDataSetChanged()

        binding.mCom.mWearInfo.text = getString(
            R.string.wear_info,
            dataBean.adorn.wearCount.toString(),
            dataBean.adorn.activeWear.toString(),
            dataBean.adorn.dormancy.toString()
        )
        setBindDeviceInfo(dataBean.deviceTotal)
    }

    private fun onFamilyLoaded(body: RespBody<MutableList<FamilyBean>>) {
        val list = body.data
        list.add(0, FamilyBean().apply {
            fCall = "我"
        })
        //判断其他用户是否存在
        var selectedIndex = 0
        if (showIdInfo.isNotEmpty()) {
            // body.data is the same list that now holds "我" at index 0, so the indices match list.
            // A user that is not found leaves selectedIndex at 0, which clears showIdInfo and
            // falls back to the own account.
            for ((index, item) in body.data.withIndex()) {
                if (showIdInfo == item.userJointId.toString()) {
                    selectedIndex = index
                }
            }
            if (selectedIndex == 0) {
                showIdInfo = ""
            }
        }
        // Counted before the trailing "家人" entry is added, so only the leading "我" is subtracted:
        // 3 members from the server give a list of 4 and a count of 3.
        val s = getString(R.string.family_num, "" + (list.size - 1))
        // The span covers the count digits, assuming the formatted text ends with three characters
        // after the number. With 12 family members and text length L, it spans L-5 to L-3.
        binding.mChildHomeView.tvFamilyContent.text = s.setStrSpan(
            12,
            getColor(R.color.col_25C),
            1,
            s.length - 3 - (list.size - 1).toString().length,
            s.length - 3
        )
        list.add(FamilyBean().apply {
            fCall = "家人"
        })
        mFamilyAdapter.setPosition(selectedIndex)
        mFamilyAdapter.setNewInstance(list)
        // An empty name at the selected index keeps the current user name text.
        if (!list[selectedIndex].fCall.isNullOrEmpty()) {
            binding.mCom.mUserName.text = list[selectedIndex].fCall
        }
    }

    /**
     * 定时更新蓝牙设备信息
     */
    private fun onTimedRefresh(s: String) {
        LogUtils.d("定时更新一次蓝牙设备信息：${RxTimeTool.getCurTimeString()}")
        // Runs before every guard, so it is called on each tick even when nothing else happens.
        startGetDeviceInfoLive()
        if (!MMkvHelper.contains("Watch_Type")) {
            LogUtils.d("没有获取到手表型号")
            return
        }
        if (!CommonUtils.isBlueTooth(MMkvHelper.getInt("Watch_Type"))) {
            LogUtils.d("不是蓝牙设备！")
            return
        }
        if (!YCBBlueConnectHelper.getBlueStatus(false)) {
            LogUtils.d("蓝牙设备未连接！")
            return
        }
        // Device info is fetched only for the own account.
        if (showIdInfo.isNotEmpty() && showIdInfo != CommonUtils.getMyUserId()) {
            LogUtils.d("当前用户与showIdInfo不匹配！")
            return
        }
        LogUtils.d("定时获取一次 DeviceInfo!")
        // Only U32 and X3 are handled. The U32 callback ignores its result, and X3 clears
        // isUploading only while currentEquipment is true.
        if (deviceType.contains("U32"))
            YCBManager.getDeviceInfo { _, _ -> }
        else if (deviceType.contains("X3")) {
            if (U66BluetoothManager.getInstance().currentEquipment) {
                // 设备断开就什么都不弄！
                isUploading = false
            }
        }

    }

    private var deviceType = ""
    private var isUploading = false


}
