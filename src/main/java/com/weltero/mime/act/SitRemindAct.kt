/*
 * Sedentary-reminder toggle with two modes, chosen by the isBuletoothDevice extra. Without a
 * Bluetooth device, the switch reflects a WearManagerBean.Sit passed in the intent (state 0 means
 * on), changes go to the view model's lite4GSetting, and a settingLive emission updates the Sit.
 * Leaving then returns that Sit as the result. With a Bluetooth device, the switch starts from the
 * MMKV key U66_IsSit and the device is queried for its setting. User changes are sent with
 * setSedentarinessWarn and stored on success, while device replies arrive through
 * onLongSitSettingReceive and are stored but not sent back.
 */
package com.weltero.mime.act

import android.widget.LinearLayout
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerHighHeartRatePacket
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerMedicationReminderListPacket
import com.weltero.base.act.BaseVmAct
import com.weltero.common.MMkvHelper
import com.weltero.common.bracelet.U66BluetoothManager
import com.weltero.common.bracelet.U66GlobalCallback
import com.weltero.common.util.CommonToastUtils
import com.weltero.mime.R
import com.weltero.mime.databinding.ActSitRemindBinding
import com.weltero.mime.vm.WearManagerVm
import com.weltero.network.model.WearManagerBean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SitRemindAct : BaseVmAct<WearManagerVm>(), U66GlobalCallback.WearManagerCallback {
    private val binding by lazy { ActSitRemindBinding.inflate(layoutInflater) }
    /**
     * Set only in non-Bluetooth mode; otherwise it stays null and the sit?.state update is
     * skipped.
     */
    private var sit: WearManagerBean.Sit? = null  //蓝牙设备为null
    private var isBuletoothDevice = false
    /**
     * True only while onLongSitSettingReceive is updating the switch.
     */
    private var isDeviceSync = false
    /**
     * Read from MMKV once, on first access; later writes during this screen do not change it.
     */
    private val isSit by lazy {
        MMkvHelper.getBoolean("U66_IsSit", true)
    }

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener {
            // Returns the possibly updated Sit to the caller with result code -1 (RESULT_OK).
            if (!isBuletoothDevice) {
                bundle.clear()
                bundle.putSerializable("sit", sit)
                intent.putExtras(bundle)
                setResult(-1, intent)
            }
            finish()
        }
        binding.title.mTvTitle.text = getString(R.string.wear_manager_04)
        // This branch depends on initData having already set isBuletoothDevice and sit.
        if (!isBuletoothDevice) {
            binding.mSwitchBtn.isChecked = sit?.state == 0//0是开启
        } else {
            binding.mSwitchBtn.isChecked = isSit
            if (U66BluetoothManager.getInstance().getCurrentEquipment())
                // The device's answer arrives later through onLongSitSettingReceive.
                mainScope.launch { U66BluetoothManager.getInstance().getSedentarinessWarn() }
            else CommonToastUtils.showLoserToast("请连接蓝牙设备！")
        }
        binding.mSwitchBtn.setOnCheckedChangeListener { _, b ->
            if (!isBuletoothDevice) {
                //0是开启
                mViewModel.lite4GSetting(2, if (b) 0 else 1)
            } else {
                //保存设置，再次进入时有用
                if (isDeviceSync) MMkvHelper.put("U66_IsSit", b)
                else setSedentarinessSwitch(b)
            }
            // Runs on every change, including device-driven ones, and disables the switch for one
            // second.
            clickFast()
        }
    }

    private fun setSedentarinessSwitch(isSwitch: Boolean) {
        if (U66BluetoothManager.getInstance().getCurrentEquipment()) {
            mainScope.launch {
                U66BluetoothManager.getInstance().setSedentarinessWarn(
                    isSwitch,
                    10,
                    8,
                    20,
                    60
                ) {
                    // Only a successful device write is saved to U66_IsSit, so the stored value
                    // follows what the device accepted.
                    if (it) {
                        MMkvHelper.put("U66_IsSit", isSwitch)
                        CommonToastUtils.showSucceedToast("设置成功")
                    } else CommonToastUtils.showLoserToast("设置失败")
                }
            }
        } else CommonToastUtils.showLoserToast("请连接蓝牙设备！")
    }

    override fun initData() {
        super.initData()
        isDarkBar = true
        // The !! makes a launch without extras throw here.
        isBuletoothDevice = intent.extras!!.getBoolean("isBuletoothDevice", false)
        if (!isBuletoothDevice)
            sit = intent.extras!!.getSerializable("sit") as WearManagerBean.Sit?

    }

    override fun onBackPressed() {
        if (!isBuletoothDevice) {
            bundle.clear()
            bundle.putSerializable("sit", sit)
            intent.putExtras(bundle)
            setResult(-1, intent)
        }
        finish()
    }

    fun clickFast() {
        binding.mSwitchBtn.isEnabled = false
        mainScope.launch {
            delay(1000)
            binding.mSwitchBtn.isEnabled = true
        }
    }

    override fun liveObserver() {
        mViewModel.settingLive.observe(this) {
            // Copies the switch into Sit using the same mapping as the request (0 on, 1 off), so
            // the Sit returned on exit matches the switch.
            sit?.state = if (binding.mSwitchBtn.isChecked) 0 else 1
            CommonToastUtils.showSucceedToast("设置成功")

        }
    }

    /**
     * Required by WearManagerCallback; heart-rate, medication and high-heart-rate callbacks do
     * nothing on this screen.
     */
    override fun onHeartRateValue(hrValue: Int) {

    }

    override fun onLongSitSettingReceive(isEnable: Boolean) {
        // Changing isChecked fires the change listener when the value differs. The listener saves
        // the value but does not send it back to the device.
        isDeviceSync = true
        binding.mSwitchBtn.isChecked = isEnable
        isDeviceSync = false
    }

    override fun onMedicationReminderList(data: ApplicationLayerMedicationReminderListPacket) {

    }

    override fun onHighHeartRateSwitch(packet: ApplicationLayerHighHeartRatePacket) {

    }
}
