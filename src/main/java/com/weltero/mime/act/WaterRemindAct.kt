/*
 * Screen that turns a drinking-water reminder on or off, in one of two modes chosen by the
 * launching intent. In the default mode the state comes from a serialized Water object passed in,
 * toggles are sent through the view model, and the object is updated when the view model reports
 * back. On leaving, that object is handed back as the activity result. In Bluetooth mode the state
 * comes from a stored preference and toggles go to the connected bracelet. After every toggle the
 * switch is locked for a second.
 */
package com.weltero.mime.act

import android.app.Activity
import android.widget.LinearLayout
import com.weltero.base.act.BaseVmAct
import com.weltero.common.MMkvHelper
import com.weltero.common.bracelet.U66BluetoothManager
import com.weltero.common.util.CommonToastUtils
import com.weltero.mime.R
import com.weltero.mime.databinding.ActWaterRemindBinding
import com.weltero.mime.vm.WearManagerVm
import com.weltero.network.model.WearManagerBean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WaterRemindAct : BaseVmAct<WearManagerVm>() {
    val binding: ActWaterRemindBinding by lazy {
        ActWaterRemindBinding.inflate(layoutInflater)
    }
    private var water: WearManagerBean.Water? = null
    private var isBuletoothDevice = false
    /**
     * Read once, defaulting to on, and used only to set the switch's starting position; later
     * writes at the same key don't change this value.
     */
    private val  isDrinkWater: Boolean by lazy { MMkvHelper.getBoolean("U66_IsDrinkWater",true) }

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        isDarkBar = true
        // The launching intent must carry extras, or this throws.
        isBuletoothDevice = intent.extras!!.getBoolean("isBuletoothDevice",false)
        if(!isBuletoothDevice){
             water = intent.extras!!.getSerializable("water") as WearManagerBean.Water?
        }
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.run {
            mIvBack.setOnClickListener {
                if(!isBuletoothDevice){
                    bundle.clear()
                    bundle.putSerializable("water", water)
                    intent.putExtras(bundle)
                    setResult(Activity.RESULT_OK, intent)
                }
                finish()
            }
            mTvTitle.text = getString(R.string.wear_manager_03)
        }
        // Clearing the listener first means setting the starting position below cannot send a
        // request.
        binding.mSwitchBtn.setOnCheckedChangeListener(null)
        if(!isBuletoothDevice){
            // A state of 0 means on, so a missing Water object leaves the switch off.
            binding.mSwitchBtn.isChecked = water?.state == 0
        }else{
            binding.mSwitchBtn.isChecked = isDrinkWater
        }
        binding.mSwitchBtn.setOnCheckedChangeListener { _, isChecked ->
            if(!isBuletoothDevice){
                // Sends 0 for on and 1 for off, the same encoding as the state read above.
                mViewModel.lite4GSetting(1, if (isChecked) 0 else 1)
            }else{
                // Stored only once a connected device accepts the change.
                setDrinkWaterSwitch(isChecked)
            }
            clickFast()
        }
    }
    private fun setDrinkWaterSwitch(isSwitch:Boolean){
        // Without a connected device nothing is sent and the stored preference stays as it was.
        if(U66BluetoothManager.getInstance().getCurrentEquipment()){
            mainScope.launch {
                U66BluetoothManager.getInstance().setDrinkWaterWarn(isSwitch, 8,0,22,0,60) {
                    if (it) {
                        MMkvHelper.put("U66_IsDrinkWater",isSwitch)
                        CommonToastUtils.showSucceedToast("设置成功")
                    } else {
                        CommonToastUtils.showLoserToast( "设置失败")
                    }
                }
            }
        }else{
            CommonToastUtils.showLoserToast( "请连接蓝牙设备！")
        }
    }

    override fun onBackPressed() {
        // Does the same as the title back button, so both ways out return the Water object.
        if (!isBuletoothDevice){
            bundle.clear()
            bundle.putSerializable("water", water)
            intent.putExtras(bundle)
            setResult(Activity.RESULT_OK, intent)
        }
        finish()
    }

    // Disables the switch for a second to block rapid repeated toggling
    fun clickFast() {
        binding.mSwitchBtn.isEnabled = false
        mainScope.launch {
            delay(1000)
            binding.mSwitchBtn.isEnabled = true
        }
    }

    override fun liveObserver() {
        mViewModel.settingLive.observe(this) {
            // The new state is taken from the switch, not from the response; for example,
            // switching on stores 0.
            water?.state = if (binding.mSwitchBtn.isChecked) 0 else 1
            CommonToastUtils.showSucceedToast("设置成功")
        }
    }
}
