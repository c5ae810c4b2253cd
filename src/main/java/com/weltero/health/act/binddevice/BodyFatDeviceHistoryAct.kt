/*
 * Shows a user's body-fat history and, while open, connects to bound body-fat scales and uploads
 * their finished readings. After initView, startBodyFat waits 800 ms, checks Bluetooth permission
 * and adapter state, initializes the BLE manager when needed and asks the view model for the bound
 * devices. The boundDevices observer registers those MACs and connects them. Final readings then
 * come in through accept and are sent to saveWeight, and saveSuccess posts the stored reading as a
 * MeasureWeightEvent. onDestroy cancels the start job, releases the BLE manager and posts an
 * IsStartBodyFatEvent whose code depends on isTab.
 */
package com.weltero.health.act.binddevice

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import com.alibaba.fastjson.JSON
import com.calrovia.android.ble.core.serializer.AbstractMeasureData
import com.calrovia.android.ble.device.fatscale.model.WeightMeasureData
import com.weltero.base.act.BaseVmAct
import com.weltero.base.weight.FactorySettingDialog
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.checkBlueConnectPermission
import com.weltero.common.bracelet.getBluePermission
import com.weltero.common.event.IsStartBodyFatEvent
import com.weltero.common.event.MeasureWeightEvent
import com.weltero.common.util.BlueUtil
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.health.BuildConfig
import com.weltero.health.R
import com.weltero.health.databinding.ActBodyFatHistoryBinding
import com.weltero.health.fragment.binddevicedata.BodyFatDeviceHistoryFrag
import com.weltero.health.vm.HistoryDeviceVm

import io.reactivex.functions.Consumer

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements Consumer<AbstractMeasureData>, and initBleSDK passes this activity to the BLE
 * manager's init as its final argument; accept is where readings arrive.
 */
class BodyFatDeviceHistoryAct : BaseVmAct<HistoryDeviceVm>(), Consumer<AbstractMeasureData> {
    /**
     * Holds the last final reading. saveSuccess serializes it when the upload succeeds, so a newer
     * reading that arrives before the response replaces what gets posted.
     */
    private var abstractData: AbstractMeasureData? = null
    private var isShow = false
    private var userID: String? = null
    /**
     * Selects the code that onDestroy posts: 2 when this is 1, otherwise 4. It defaults to 0 when
     * the extra is missing.
     */
    private var isTab: Int = 0

    private var launch: Job? = null

    private val binding by lazy {
        ActBodyFatHistoryBinding.inflate(layoutInflater)
    }

    private var isManage = true

    override fun setLayout() = binding.root


    override fun initData() {
        super.initData()
        isShow = intent.getBooleanExtra("isShow", false)
        userID = intent.getStringExtra("userId")
        isTab = intent.getIntExtra("isTab", 0)
        // A null or empty extra falls back to the current user's id, so the device-list route and
        // the fragment always receive an id.
        if (userID.isNullOrEmpty()) {
            userID = CommonUtils.getMyUserId()
        }
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)

        binding.title.apply {
            mTvTitle.text = "体脂历史数据"
            mIvBack.setOnClickListener {
                finish()
            }
            mTvRight.apply {
                text = "设备列表"
                // The device-list entry is shown only when the caller passed isShow=true.
                visibility = if (isShow) View.VISIBLE else View.GONE
                setTextColor(resources.getColor(R.color.col_8D0))
                setOnClickListener {
                    // The shared bundle is cleared first so that only userId travels to the
                    // bind-list route.
                    bundle.clear()
                    bundle.putString("userId", userID)
                    RouteManager.goAct("/health/com/weltero/health/act/BodyFatDeviceBindListAct", bundle)
                }
            }
        }

        startBodyFat()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.beginTransaction().apply {
            replace(
                R.id.fragment_container_view,
                BodyFatDeviceHistoryFrag.newInstance(userID!!)
            )
            commit()
        }
    }

    override fun liveObserver() {
        // Adds every bound device's MAC and then connects them all. This is skipped while the
        // manager is uninitialized, so a list that arrives before initialization connects nothing.
        mViewModel.boundDevices.observe(this) { res ->
            if (BlueUtil.blueManage.isInitialized) {
                res.data.forEach {
                    BlueUtil.blueManage.addBondedMac(it.mac)
                }
                BlueUtil.blueManage.connectBondedDevices()
            }
        }
        mViewModel.saveSuccess.observe(this) { respBody ->
            if (respBody.code == 0) {
                EventBus.getDefault().post(MeasureWeightEvent(JSON.toJSONString(abstractData)))
            } else {
                CommonToastUtils.showLoserToast("上传失败")
            }
        }
    }


    private fun startBodyFat() {
        // Waits 800 ms off the main thread, then does all dialog and Bluetooth work on the UI
        // thread. The Job is kept so onDestroy can cancel a start that is still pending.
        launch = GlobalScope.launch {
            delay(800L)
            runOnUiThread {
                if (checkBlueConnectPermission(this@BodyFatDeviceHistoryAct)) {
                    // If the adapter is off, the user is asked to enable it with request code
                    // 10001, and onActivityResult initializes the manager when they accept.
                    if (!BluetoothAdapter.getDefaultAdapter().isEnabled) {
                        val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                        startActivityForResult(enableBtIntent, 10001)
                    } else {
                        if (!BlueUtil.blueManage.isInitialized) {
                            initBleSDK()
                        }
                    }
                    // The list is requested whether or not the manager is ready, and initBleSDK
                    // requests it as well.
                    mViewModel.getBindList(BaseDeviceBindListAct.DeviceType.BODYFAT.type)
                } else {
                    FactorySettingDialog(
                        this@BodyFatDeviceHistoryAct,
                        "体脂秤需要访问位置、蓝牙权限。"
                    ) {
                        // Only a granted permission initializes the manager; a denial leaves
                        // Bluetooth untouched.
                        getBluePermission(this@BodyFatDeviceHistoryAct) { granted ->
                            if (granted) {
                                initBleSDK()
                            }
                        }
                    }.show()
                }

            }
        }

    }


    //初始化蓝牙sdk
    fun initBleSDK() {
        // Debug mode is on for non-release builds and off for release builds.
        BlueUtil.blueManage.setDebug(!BuildConfig.isRelease)
        // 初始化BleDeviceManager
        BlueUtil.blueManage.init(
            this@BodyFatDeviceHistoryAct,
            "YOUR_CALROVIA_APP_KEY",
            "YOUR_CALROVIA_APP_SECRET",
            null,
            this@BodyFatDeviceHistoryAct
        )
        //去先绑定设备
        mViewModel.getBindList(BaseDeviceBindListAct.DeviceType.BODYFAT.type)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reveiveMsg(event: MeasureWeightEvent) {
        CommonToastUtils.showSucceedToast("测量成功")
    }

    override fun accept(abstractMeasureData: AbstractMeasureData) {
        runOnUiThread {
            when (abstractMeasureData) {
                is WeightMeasureData -> {
                    if (!abstractMeasureData.isProcessingData) { // isProcessingData表示是测量过程还是测量结果
                        // Only final results are stored and uploaded; in-progress readings fall
                        // through without any effect.
                        abstractData = abstractMeasureData
                        // 测量结果
                        Log.i(
                            "LS-Bluetooth",
                            "收到测量过程数据:${JSON.toJSONString(abstractMeasureData)}"
                        )

                        //更新
                        val deviceInfo = abstractMeasureData.deviceInfo
                        // The weight, 50K resistance, the device's sn and mac, and utc as a string
                        // are passed to saveWeight, and saveSuccess then reports the outcome.
                        val weight = abstractMeasureData.weight
                        val resistance50K = abstractMeasureData.resistance50K
                        val sn = deviceInfo.sn
                        val mac = deviceInfo.mac


                        // 上传体脂数据
                        mViewModel.saveWeight(
                            weight,
                            resistance50K,
                            sn,
                            mac,
                            abstractMeasureData.utc.toString()
                        )
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Must match the 10001 used in startBodyFat. A cancelled request or any other request code
        // does nothing.
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            if (!BlueUtil.blueManage.isInitialized) {
                initBleSDK()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a delayed start that has not yet run, so it does not open dialogs or request
        // Bluetooth for a destroyed activity.
        launch?.cancel()
        // Resources are released only if the manager was initialized.
        if (BlueUtil.blueManage.isInitialized) {
            BlueUtil.blueManage.releaseResource()
        }
        if (isTab == 1) {
            EventBus.getDefault().post(IsStartBodyFatEvent(2))

        } else {
            EventBus.getDefault().post(IsStartBodyFatEvent(4))
        }
    }

}
