/*
 * Shows the body fat scale measuring screen and saves a reading once the scale sends one. initData
 * reads the device from the intent, sets the screen text by scale type and, for non-QN scales,
 * starts the LES connection. initView collects BodyFatScaleUtils events: QN and LES readings
 * become a saveWeight call, connection states change the text or close the page, and live weights
 * are shown. When saveSuccess fires, the detail page opens with the saved id. The page also closes
 * on back, on disconnect, or after a timeout.
 */
package com.weltero.health.act.binddevice

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.lifecycleScope

import com.alibaba.fastjson.JSON
import com.calrovia.android.ble.device.fatscale.model.WeightMeasureData
import com.weltero.base.act.BaseVmAct
import com.weltero.common.arouter.RouteManager
import com.weltero.common.util.BodyFatScaleUtils
import com.weltero.common.util.BodyFatScaleUtils.FatScaleEvent
import com.weltero.common.util.StatueUtil
import com.weltero.health.R
import com.weltero.health.databinding.ActBodyFatMeasureBinding
import com.weltero.health.model.LSEDeviceInfoApp
import com.weltero.health.util.BluetoothConnectUtils
import com.weltero.health.vm.DataManageVm
import com.weltero.network.model.BindDeviceListBean

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BodyFatMeasureAct : BaseVmAct<DataManageVm>() {
    /** Opens the body fat detail page once the measurement has been saved. */
    override fun liveObserver() {
        // The bundle is cleared first so no older extras reach the detail page. A null it.data
        // still becomes the string "null" through the template.
        mViewModel.saveSuccess.observe(this) {
            bundle.clear()
            bundle.putString("pbfId", "${it.data}")
            RouteManager.goAct("/health/com/weltero/health/act/BodyFatDetailAct", bundle)
            finish()
        }
    }

    override fun initView() {
        super.initView()
        // Events are collected only while the page is at least started. Any reading that arrives
        // while deviceInfo is still null is dropped without saving.
        lifecycleScope.launchWhenStarted {
            BodyFatScaleUtils.events.collect {
                when (it) {
                    is FatScaleEvent.onQNData -> {
                        // Each field is read from the reading by its item index. bmi has one
                        // special case: if item 3 is above zero and item 33 is exactly 0.0, 1.0 is
                        // sent instead. For example, item3 20.5 with item33 0.0 sends 1.0, and
                        // item33 22.1 sends 22.1. measureTime turns milliseconds into whole
                        // seconds, so 1234567 ms becomes "1234". A null mac throws.
                        deviceInfo?.let { info ->
                            mViewModel.saveWeight(
                                weight = it.data.getItemValue(1),
                                bmi = if (it.data.getItemValue(3) > 0.0 && it.data.getItemValue(33) == 0.0) 1.0 else it.data.getItemValue(33),
                                mac = info.mac!!,
                                measureTime = (it.data.measureTime.time / 1000).toString(),
                                bfr = it.data.getItemValue(2),
                                sfr = it.data.getItemValue(9),
                                uvi = it.data.getItemValue(15),
                                boneMass = it.data.getItemValue(10),
                                fat = it.data.getItemValue(3),
                                smm = it.data.getItemValue(13),
                                vff = it.data.getItemValue(8),
                                sinew = it.data.getItemValue(6),
                                bmr = it.data.getItemValue(21),
                                standWeight = it.data.getItemValue(12),
                                protein = it.data.getItemValue(31),
                                physicalAge = it.data.getItemValue(7),
                                idealWeight = it.data.getItemValue(14),
                                subcutaneousFat = it.data.getItemValue(30),
                                visceralFat = it.data.getItemValue(29),
                                water = it.data.getItemValue(5),
                                muscle = it.data.getItemValue(11),
                                whr = it.data.getItemValue(4)
                            )
                        }
                    }
                    is FatScaleEvent.onQNHistoryData -> {

                    }
                    is FatScaleEvent.DataReceivedLES -> {
                        // LES readings save only weight, bmi, mac and time. The mac comes from the
                        // reading, not from deviceInfo, but deviceInfo must still be set.
                        deviceInfo?.let { info ->
                            if (it.data is WeightMeasureData) {
                                val weight = it.data as WeightMeasureData
                                if (!weight.isProcessingData) {
                                    Log.i(TAG, "收到测量过程数据:" + JSON.toJSONString(weight))
                                    mViewModel.saveWeight(
                                        weight = weight.weight,
                                        bmi = weight.resistance50K,
                                        mac = weight.deviceInfo.mac, measureTime = weight.utc.toString()
                                    )
                                }
                            }
                        }
                    }
                    is FatScaleEvent.onConnectStatue -> {
                        // This switches the screen to the same measuring text that initData sets.
                        // A disconnect ends the page, which also cancels this collector.
                        if (it.statue == StatueUtil.BLEConnectState.Mearsure) {
                            binding.titleBar.mTvTitle.text = "测量中"
                            binding.tvTipsOne.text = "测量中"
                            binding.tvTipsTwo.text = "请耐心等待，不要下秤，大约需要10～30秒"
                            binding.imgTips.setImageResource(R.mipmap.bg_body_fat_scale)
                        } else if (it.statue == StatueUtil.BLEConnectState.DisConnect) {
                            finish()
                        }
                    }
                    is FatScaleEvent.onMeasureWeight -> {
                        // Shows the live weight in brackets, for example "(62.5kg)", before the
                        // full reading arrives.
                        binding.tvWeight.visibility = View.VISIBLE
                        binding.tvWeight.text = "(" + it.weight + "kg)"
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * It is inflated once on first use. setLayout hands its root to the base class, and every view
     * update below goes through this same instance.
     */
    val binding: ActBodyFatMeasureBinding by lazy {
        ActBodyFatMeasureBinding.inflate(layoutInflater)
    }

    /**
     * It is null until initData reads the intent extra, and all saving and connecting is skipped
     * while it is null.
     */
    var deviceInfo: BindDeviceListBean? = null

    @SuppressLint("SetTextI18n")
    override fun initData() {
        super.initData()
        deviceInfo = intent.getParcelableExtra("deviceInfo");
        statusBar(binding.titleBar.mView)
        // Kotlin's nullable equals returns false when modelType or deviceInfo is null. Such a
        // device takes the LES branch, where the let then skips connecting.
        if (deviceInfo?.modelType.equals("QN")) {
            // QN scales do not connect here. The screen text follows the connection state that
            // BodyFatScaleUtils already holds.
            if (BodyFatScaleUtils.connectState == StatueUtil.BLEConnectState.Mearsure) {
                binding.titleBar.mTvTitle.text = "测量中"
                binding.tvTipsOne.text = "测量中"
                binding.tvTipsTwo.text = "请耐心等待，不要下秤，大约需要10～30秒"
                binding.imgTips.setImageResource(R.mipmap.bg_body_fat_scale)
            } else {
                binding.titleBar.mTvTitle.text = "上秤测量"
                binding.tvTipsOne.text = "请赤脚站立在体脂秤上方"
                binding.tvTipsTwo.text = "双脚尽量完全覆盖电机，站稳后不要再挪动"
                binding.imgTips.setImageResource(R.mipmap.bg_qn_body_fat_scale)
                if (BodyFatScaleUtils.connectState == StatueUtil.BLEConnectState.DisConnect) {

                }
            }

        } else {
            binding.titleBar.mTvTitle.text = "测量中"
            binding.tvTipsOne.text = "测量中"
            binding.tvTipsTwo.text = "请耐心等待，不要下秤，大约需要10～30秒"
            binding.imgTips.setImageResource(R.mipmap.bg_body_fat_scale)
            // LES scales are connected from this page, and their readings come back through the
            // DataReceivedLES event.
            deviceInfo?.let {
                BodyFatScaleUtils.connectLESFat(this, it)
            }

        }

        binding.titleBar.mIvBack.setOnClickListener { finish() }
        // Close the page after two minutes
        lifecycleScope.launch {
            // 120_000 ms is two minutes. The job belongs to lifecycleScope, so it is cancelled if
            // the page is destroyed earlier.
            delay(120_000)
            finish()
        }
    }


    val bluetoothManager: BluetoothConnectUtils by lazy {
        BluetoothConnectUtils.getInstance(this)
    }
    var qnScanInfo: LSEDeviceInfoApp? = null
    /**
     * Scans for the bound device's mac and connects to the first match only. qnScanInfo is kept,
     * so later scan results do not connect again.
     */
    fun QNScaleInit() {
        deviceInfo?.let { info ->
            lifecycleScope.launch {
                bluetoothManager.scanDevicesForMac(info.mac!!).collect { scanInfo ->
                    if (qnScanInfo == null) {
                        qnScanInfo = scanInfo
                        BodyFatScaleUtils.connectQN(scanInfo.qnDevice!!)
                    }
                    // This runs after every emitted scan result, including the first one.
                    bluetoothManager.release()
                }
            }

        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Returns the lazily inflated binding root, so inflation happens when the base class asks for
     * the layout.
     */
    override fun setLayout(): LinearLayout {
        return binding.root
    }
}
