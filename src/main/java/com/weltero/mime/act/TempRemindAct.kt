/*
 * Shows a temperature reminder switch that takes one of two paths, chosen by the
 * "isBuletoothDevice" extra. For 4G devices the switch starts from a serialized TempData, each
 * toggle goes to WearManagerVm.lite4GSetting, and settingLive writes the new state back into that
 * bean, which is returned to the caller on back. For Bluetooth devices the switch starts from a
 * flag saved in MMkv, and each toggle is sent through U66BluetoothManager, which saves the flag on
 * success and flips the switch back on failure.
 */
package com.weltero.mime.act

import com.suke.widget.SwitchButton
import com.weltero.base.act.BaseVmAct
import com.weltero.common.MMkvHelper
import com.weltero.common.bracelet.U66BluetoothManager
import com.weltero.common.util.CommonToastUtils
import com.weltero.mime.R
import com.weltero.mime.databinding.ActTempRemindBinding
import com.weltero.mime.vm.WearManagerVm
import com.weltero.network.model.WearManagerBean
import android.view.View
import android.widget.LinearLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TempRemindAct : BaseVmAct<WearManagerVm>() {

    val binding by lazy {
        ActTempRemindBinding.inflate(layoutInflater)
    }
    //体温提醒数据结构
    private var tempBean: WearManagerBean.TempData? = null

    //BLE:蓝牙设备（体温）/4G:4G设备（温感）
    private var isBuletoothDevice: Boolean = false
    /**
     * Read once, on first access; later writes in setBluetoothIsOpenRemind do not change this
     * value while the screen is open.
     */
    private val isDrinkWater by lazy { MMkvHelper.getBoolean("U66_IsTemperatureSwitch", false) }
    /**
     * Set around the failure revert so that the listener ignores the switch change it causes and
     * sends no second command.
     */
    private var isReverting: Boolean = false

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        isDarkBar = true
        // The !! throws if the activity is started without any extras.
        isBuletoothDevice = intent.extras!!.getBoolean("isBuletoothDevice", false)
        if (!isBuletoothDevice){
            tempBean = intent.extras!!.getSerializable("temp") as WearManagerBean.TempData?
        }
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        // State 0 means on, so a null bean leaves the switch off; the Bluetooth branch below
        // overwrites this.
        binding.mSwitchBtn.isChecked = tempBean?.state == 0
        binding.title.mIvBack.setOnClickListener {
            if (!isBuletoothDevice){
                bundle.clear()
                bundle.putSerializable("temp", tempBean)
                intent.putExtras(bundle)
                this.setResult(RESULT_OK, intent)
            }
            finish()
        }
        binding.title.mTvTitle.text = getString(R.string.wear_manager_11)

        if (isBuletoothDevice){
            binding.vLine1.visibility = View.GONE
            binding.llLowHot.visibility = View.GONE
            binding.llTemperatureNumber.visibility = View.GONE
            binding.mSwitchBtn.isChecked = isDrinkWater
        }

        binding.mSwitchBtn.setOnCheckedChangeListener { view: SwitchButton, isChecked: Boolean ->
            if (!isBuletoothDevice){
                // The mapping is inverted: checked sends 0 and unchecked sends 1, matching state 0
                // meaning on.
                mViewModel.lite4GSetting(4, if(!isChecked) 1 else 0)
            } else if (!isReverting) {
                setBluetoothIsOpenRemind(isChecked)
                clickFast()
            }
        }
    }

    private fun setBluetoothIsOpenRemind(isSwitch : Boolean){
        mainScope.launch {
            U66BluetoothManager.getInstance().setTemperatureRemind(isSwitch, 380) { isSend ->
                if (isSend) {
                    CommonToastUtils.showSucceedToast("设置成功")
                    // The flag is only persisted after the device confirms, so a failed send
                    // leaves the saved value unchanged.
                    MMkvHelper.put("U66_IsTemperatureSwitch", isSwitch)
                } else {
                    CommonToastUtils.showToast("设置失败")
                    isReverting = true
                    binding.mSwitchBtn.isChecked = !isSwitch
                    isReverting = false
                }
            }
        }
    }

    override fun onBackPressed() {
        if (!isBuletoothDevice){
            bundle.clear()
            bundle.putSerializable("temp", tempBean)
            intent.putExtras(bundle)
            this.setResult(RESULT_OK, intent)
        }
        finish()
    }

    // Disables the switch for one second to avoid rapid repeated toggles
    fun clickFast(){
        binding.mSwitchBtn.setEnabled(false)
        mainScope.launch{
            delay(1000)
            binding.mSwitchBtn.setEnabled(true)
        }
    }


    override fun liveObserver() {
        mViewModel.settingLive.observe(this){
            // Derives state from the switch when the response arrives, e.g. checked gives 0,
            // rather than from the value that was sent.
            if (tempBean!=null)tempBean!!.state = if (!binding.mSwitchBtn.isChecked) 1 else 0
            CommonToastUtils.showSucceedToast("设置成功")
        }
    }

}
