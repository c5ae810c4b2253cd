/*
 * Shows settings for a Huawei wearable picked by the intent's "deviceId". The sedentary-reminder
 * and raise-to-wake states are read through HuaWeiBluetoothManager and shown on two switches. When
 * the user flips a switch, the new state goes back to the device as 1 or 0. Two boolean flags tell
 * changes made by code apart from taps, so a state read from the device is not written back to it.
 * The heart-rate and blood-oxygen rows open their alert screens, passing the device id and
 * isHuaWeiDevice=true.
 */
package com.weltero.mime.act

import android.view.View
import com.weltero.base.act.BaseVmAct
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.HuaWeiBluetoothManager
import com.weltero.mime.R
import com.weltero.mime.databinding.ActHuaWeiDeviceSettingBinding
import com.weltero.mime.vm.DeviceSettingVm

class HuaWeiDeviceSettingAct : BaseVmAct<DeviceSettingVm>() {

    private val binding: ActHuaWeiDeviceSettingBinding by lazy {
        ActHuaWeiDeviceSettingBinding.inflate(
            layoutInflater
        )
    }
    private var userId: String? = ""
    // Cleared while a switch is set from the device status, so that change is not sent back
    private var isClickSedentaryReminder = true
    /**
     * Does the same job as the sedentary flag for the raise-to-wake switch. It starts true so that
     * taps made before the status arrives are still sent.
     */
    private var isClickRaiseToWake = true
    private val huaweiBluetoothManager by lazy { HuaWeiBluetoothManager.getInstance() }

    private var deviceId: String? = ""

    override fun setLayout(): View {
        return binding.root
    }

    override fun initData() {
        super.initData()
        userId = intent.getStringExtra("userID")
        // This may be null if the extra is missing, and the deviceId!! calls below would then
        // throw.
        deviceId = intent.getStringExtra("deviceId")
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)

        binding.title.mTvTitle.text = getString(R.string.wear_manager)

        binding.title.mIvBack.setOnClickListener {
            finish()
        }

        // When the status differs from the switch, the flag is cleared before isChecked is set.
        // The listener sees it cleared, skips the write back to the device and sets it again.
        huaweiBluetoothManager.getSedentaryReminderStatus(this, deviceId!!) { status ->
            isClickSedentaryReminder = binding.sbSedentaryReminderSwitch.isChecked == status
            binding.sbSedentaryReminderSwitch.isChecked = status
        }

        binding.sbSedentaryReminderSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isClickSedentaryReminder) {
                // A checked switch sends 1 and an unchecked one sends 0.
                huaweiBluetoothManager.setSedentaryReminderStatus(
                    this,
                    deviceId!!,
                    if (isChecked) 1 else 0
                )
            } else {
                // This re-arms the flag after skipping one change made by code, so the next tap is
                // sent again.
                isClickSedentaryReminder = true
            }
        }
        huaweiBluetoothManager.getRaiseToWakeStatus(this, deviceId!!) {
            isClickRaiseToWake = binding.sbRaiseYourWristSwitchButton.isChecked == it
            binding.sbRaiseYourWristSwitchButton.isChecked = it
        }
        binding.sbRaiseYourWristSwitchButton.setOnCheckedChangeListener { _, isChecked ->
            //抬腕亮屏
            if (isClickRaiseToWake) {
                huaweiBluetoothManager.setRaiseToWakeStatus(this, deviceId!!, if (isChecked) 1 else 0)
            } else {
                isClickRaiseToWake = true
            }

        }

        //心率预警
        binding.flHeartRateLayout.setOnClickListener {
            // The shared bundle is cleared so no keys from an earlier navigation are carried into
            // the alert screen.
            bundle.clear()
            bundle.putBoolean("isHuaWeiDevice", true)
            bundle.putString("deviceId", deviceId)
            // The alert screen gets isHuaWeiDevice=true and deviceId.
            RouteManager.goAct(
                "/mine/com/weltero/health/act/HeartRemindAct",
                bundle
            )
        }
        //血氧预警
        binding.flBloodOxygenLayout.setOnClickListener {
            bundle.clear()
            bundle.putBoolean("isHuaWeiDevice", true)
            bundle.putString("deviceId", deviceId)
            RouteManager.goAct(
                "/mine/com/weltero/health/act/OoRemindAct",
                bundle
            )
        }

    }

    /**
     * Nothing is observed from the view model; device status comes only through the manager's
     * callbacks above.
     */
    override fun liveObserver() {}
}
