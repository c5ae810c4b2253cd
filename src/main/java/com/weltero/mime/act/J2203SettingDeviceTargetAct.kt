/*
 * Lets the user choose a daily step goal and write it to a bracelet over Bluetooth. On start it
 * asks the device for the current goal, and the reply, routed through dataCallback, fills the
 * target label. Picking a value in the wheel dialog only changes the label. The confirm button
 * then sends the label's number to the device, and once the device acknowledges, the screen
 * closes.
 */
package com.weltero.mime.act

import android.view.View
import com.jstyle.blesdk2025_13.Util.BleSDK
import com.weltero.base.act.BaseVmAct
import com.weltero.base.weight.EatTypeDialog
import com.weltero.common.bracelet.J22BluetoothManager
import com.weltero.common.util.CommonToastUtils
import com.weltero.mime.databinding.ActJ2203SettingDeviceTargetBinding
import com.weltero.mime.vm.DeviceSettingVm
import com.weltero.network.model.EatTypeBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class J2203SettingDeviceTargetAct : BaseVmAct<DeviceSettingVm>(){

    /**
     * Wheel options from 2000 to 20000 in steps of 1000.
     */
    private val stepCountTargetData: Array<EatTypeBean> = arrayOf(
        EatTypeBean("2000", "1"),
        EatTypeBean("3000", "2"),
        EatTypeBean("4000", "3"),
        EatTypeBean("5000", "4"),
        EatTypeBean("6000", "5"),
        EatTypeBean("7000", "6"),
        EatTypeBean("8000", "7"),
        EatTypeBean("9000", "8"),
        EatTypeBean("10000", "9"),
        EatTypeBean("11000", "10"),
        EatTypeBean("12000", "11"),
        EatTypeBean("13000", "12"),
        EatTypeBean("14000", "10"),
        EatTypeBean("15000", "11"),
        EatTypeBean("16000", "12"),
        EatTypeBean("17000", "12"),
        EatTypeBean("18000", "10"),
        EatTypeBean("19000", "11"),
        EatTypeBean("20000", "12"),
    )


    private val binding by lazy { ActJ2203SettingDeviceTargetBinding.inflate(layoutInflater) }


    override fun initData() {
        super.initData()
    }


    /**
     * Created on first access; its callback only writes the chosen key into the target label, and
     * nothing reaches the device until confirm is tapped.
     */
    private val selectStepCountTarget: EatTypeDialog by lazy {
        EatTypeDialog(this, "请选择目标步数") { _, selectKey ->
            binding.tvStepCountTarget.text = selectKey
        }
    }


    override fun initView() {
        super.initView()

        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "目标设置"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }


        binding.tvSelectStepCountTarget.setOnClickListener {
            selectStepCountTarget.setWheelViewData(stepCountTargetData.toMutableList())
            selectStepCountTarget.show()
        }

        binding.tvAffirmSetTargetBtn.setOnClickListener {
            // The label text is parsed with toInt, so it must hold a plain integer, whether the
            // dialog or the device reply put it there.
            sendValue(BleSDK.SetStepGoal(binding.tvStepCountTarget.text.toString().toInt()))
        }

        // The answer arrives asynchronously in dataCallback as type "7".
        sendValue(BleSDK.GetStepGoal())
    }


    override fun setLayout(): View {
        return binding.root
    }

    override fun liveObserver() {

    }

    override fun dataCallback(maps: MutableMap<String, Any>) {
        super.dataCallback(maps)
        val data = J22BluetoothManager.instance.getData(maps)
        val dataType = J22BluetoothManager.instance.getDataType(maps)
        // Type "7" carries the goal read back and type "8" acknowledges a write; other types are
        // ignored.
        when (dataType) {
            "7"->{
                println("设备目标步数数据========" + data)
                // If stepGoal is missing, the label keeps its current text.
                val stepGoal = data["stepGoal"] as String?
                if (stepGoal != null) {
                    binding.tvStepCountTarget.text = stepGoal
                }
            }
            "8"->{
                CommonToastUtils.showSucceedToast("设置成功")
                // Waits 1500 ms so the toast stays visible, then finishes on the main thread.
                GlobalScope.launch {
                    delay(1500)
                    withContext(Dispatchers.Main) {
                        finish()
                    }
                }
            }
        }
    }
}
