/*
 * Shows and edits three heart-rate reminders for a wearable: too fast, too slow and during
 * exercise. For most devices the settings come from a WearManagerBean in the "value" extra, and
 * each row is bound to the HeartRate entry with hrState 0, 1 or 2. Each row opens a child screen
 * with request code 30051, 30052 or 30053, and onActivityResult merges the edit back through
 * setHeartInfo. The updated bean is returned to the caller when the screen closes. For HuaWei
 * devices the fast and slow rows are read from the device through HuaWeiBluetoothManager using
 * deviceId, the exercise row is hidden, and each return from a child screen reads the device
 * again.
 */
package com.weltero.mime.act

import android.app.Activity
import android.content.Intent
import android.view.View
import com.weltero.base.act.BaseVmAct
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.HuaWeiBluetoothManager
import com.weltero.mime.R
import com.weltero.mime.databinding.ActHeartRemindBinding
import com.weltero.mime.vm.WearManagerVm
import com.weltero.network.model.WearManagerBean

class HeartRemindAct : BaseVmAct<WearManagerVm>() {
    private val binding by lazy { ActHeartRemindBinding.inflate(layoutInflater) }
    /**
     * Settings received from the caller; its heartRate entries are changed in place and sent back
     * as the result, and it stays null if the "value" extra is absent.
     */
    private var bean: WearManagerBean?=null
    /**
     * Chooses the data source: true reads settings from the device via HuaWeiBluetoothManager,
     * false uses bean.
     */
    private var isHuaWeiDevice :Boolean = false
    private var deviceId:String?=""

    /**
     * Returns the first heartRate entry whose hrState equals statu, or null when bean, its list or
     * a match is missing; for example, statu 1 gives the slow-rate entry handed to the child
     * screen.
     */
    private fun getHeartInfo(statu: Int): WearManagerBean.HeartRate? {
        return bean?.heartRate?.firstOrNull {
            it.hrState == statu
        }
    }

    /**
     * Copies state and value from data onto every entry with the given hrState, so the bean
     * returned on back carries the child screen's edits; nothing is added if no entry matches.
     */
    private fun setHeartInfo(statu: Int, data: WearManagerBean.HeartRate) {
        bean?.heartRate?.forEachIndexed { index, heartRate ->
            if (heartRate.hrState == statu) {
                bean?.heartRate!![index].state = data.state
                bean?.heartRate!![index].value = data.value
            }
        }
    }

     override fun setLayout() = binding.root

     override fun initData() {
        super.initData()
        isDarkBar = true
        // extras!! throws if the activity was started with no extras at all, while a missing
        // "value" key only leaves bean null.
        bean = intent.extras!!.getSerializable("value") as WearManagerBean?
        if (intent.hasExtra("isHuaWeiDevice")) {
            isHuaWeiDevice = intent.getBooleanExtra("isHuaWeiDevice", false)
        }
        if (intent.hasExtra("deviceId")) {
             deviceId= intent.getStringExtra("deviceId")
        }
    }

    override fun initView() {
        super.initView()

        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener {
            // Only the bean path returns a result from the title back button; on a HuaWei device
            // the screen just finishes.
            if (!isHuaWeiDevice){
                bundle.clear()
                bundle.putSerializable("value", bean)
                intent.putExtras(bundle)
                setResult(Activity.RESULT_OK, intent)
            }
            finish()
        }
        binding.title.mTvTitle.text=getString(R.string.wear_manager_08)
        if (!isHuaWeiDevice){
            bean?.heartRate?.forEach {
                var string = ""
                // state 0 means the reminder is on, and any other value shows the off label.
                if (it.state == 0) {
                    string = getString(R.string.wear_manager_open)
                } else {
                    string = getString(R.string.wear_manager_close)
                }
                when (it.hrState) {
                    0 -> {
                        binding.mTvHeartStatu1.text = string
                        // A non-positive fast-rate threshold is shown as 100, and because this is
                        // the bean's own entry, 100 is also what gets returned on back.
                        if (it.value <= 0) it.value = 100
                        binding.mTvHeartOverspeed.text = "心率高于${it.value}次/分钟时提醒"
                    }

                    1 -> {
                        binding.mTvHeartStatu2.text = string
                        binding.mTvHeartBradycardia.text = "心率低于${it.value}次/分钟时提醒"
                    }

                    2 -> {
                        binding.mTvHeartStatu3.text = string
                        binding.mTvHeartExercise.text = "心率高于${it.value}次/分钟时提醒"
                    }
                }
            }
        }else{
            // The callback fills the fast-rate row from the device's on/off status and threshold;
            // deviceId!! throws if no deviceId extra was given.
            HuaWeiBluetoothManager.getInstance().getHeartRateOvertopStatus(this,deviceId!!) { status, value ->
                binding.mTvHeartOverspeed.text = "心率高于$value" + "次/分钟时提醒"
                binding.mTvHeartStatu1.text = if (status) getString(R.string.wear_manager_open) else getString(R.string.wear_manager_close)
            }

            HuaWeiBluetoothManager.getInstance().getHeartRateLowStatus(this,deviceId!!) { status, value ->
                binding.mTvHeartBradycardia.text = "心率低于$value" + "次/分钟时提醒"
                binding.mTvHeartStatu2.text = if (status) getString(R.string.wear_manager_open) else getString(R.string.wear_manager_close)
            }
        }

        // The bean path passes the hrState 0 entry, which may be null, while the HuaWei path
        // passes the flag and deviceId so the child reads the device itself; request code 30051
        // routes the answer to onActivityResult.
        binding.mLayoutSpeed.setOnClickListener {
            bundle.clear()
            if (!isHuaWeiDevice) {
                bundle.putSerializable("heartRate", getHeartInfo(0))
            }else {
                bundle.putBoolean("isHuaWeiDevice", isHuaWeiDevice)
                bundle.putString("deviceId", deviceId)
            }
            RouteManager.goActRequest(
                "/mine/com/weltero/health/act/HeartSpeedRemindAct",
                this,
                30051,
                bundle
            )
        }
        binding.mLayoutLow.setOnClickListener {
            bundle.clear()

            if (!isHuaWeiDevice) {
                bundle.putSerializable("heartRate", getHeartInfo(1))
            }else {
                bundle.putBoolean("isHuaWeiDevice", isHuaWeiDevice)
                bundle.putString("deviceId", deviceId)
            }
            RouteManager.goActRequest(
                "/mine/com/weltero/health/act/HeartLowRemindAct",
                this,
                30052,
                bundle
            )
        }
        // The exercise reminder exists only on the bean path, and no click listener is set when
        // the row is hidden.
        if (isHuaWeiDevice){
            binding.mLayoutSport.visibility = View.GONE
        }else{
            binding.mLayoutSport.visibility = View.VISIBLE
            binding.mLayoutSport.setOnClickListener {
                bundle.clear()
                bundle.putSerializable("heartRate", getHeartInfo(2))
                RouteManager.goActRequest(
                    "/mine/com/weltero/health/act/HeartSportRemindAct",
                    this,
                    30053,
                    bundle
                )
            }
        }
    }

    override fun liveObserver() {
    }

    /**
     * Unlike the title back button, this always returns bean as the result, including on a HuaWei
     * device, where bean may be null.
     */
    override fun onBackPressed() {
        bundle.clear()
        bundle.putSerializable("value", bean)
        intent.putExtras(bundle)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled child screen changes nothing.
        if (resultCode == Activity.RESULT_OK) {
                when (requestCode) {
                    30051 -> {
                        if (!isHuaWeiDevice){
                            // A missing heartRate extra returns early and leaves the row and bean
                            // unchanged; data!! throws if the child sent no result Intent.
                            val heartRate =
                                data!!.extras!!.getSerializable("heartRate") as WearManagerBean.HeartRate? ?: return
                            binding.mTvHeartStatu1.text =
                                if (heartRate.state == 0) getString(R.string.wear_manager_open) else getString(R.string.wear_manager_close)
                            binding.mTvHeartOverspeed.text = "心率高于${heartRate.value}次/分钟时提醒"
                            // Writes the edit into bean so it is included when this screen returns
                            // its result.
                            setHeartInfo(0, heartRate)
                        }else{
                            // On a HuaWei device the child's result data is ignored, and the row
                            // is refreshed by reading the device again.
                            HuaWeiBluetoothManager.getInstance().getHeartRateOvertopStatus(this,deviceId!!) { status, value ->
                                binding.mTvHeartOverspeed.text = "心率高于$value" + "次/分钟时提醒"
                                binding.mTvHeartStatu1.text = if (status) getString(R.string.wear_manager_open) else getString(R.string.wear_manager_close)
                            }
                        }
                    }
                    30052 -> {
                        if (!isHuaWeiDevice){
                        val heartRate =
                            data!!.extras!!.getSerializable("heartRate") as WearManagerBean.HeartRate? ?: return
                        binding.mTvHeartStatu2.text =
                            if (heartRate.state == 0) getString(R.string.wear_manager_open) else getString(R.string.wear_manager_close)
                        binding.mTvHeartBradycardia.text = "心率低于${heartRate.value}次/分钟时提醒"
                        setHeartInfo(1, heartRate)
                    }else{
                        HuaWeiBluetoothManager.getInstance().getHeartRateLowStatus(this,deviceId!!) { status, value ->
                            binding.mTvHeartBradycardia.text = "心率低于$value" + "次/分钟时提醒"
                            binding.mTvHeartStatu2.text = if (status) getString(R.string.wear_manager_open) else getString(R.string.wear_manager_close)
                        }
                    }
                    }
                    // Only the bean path can reach this, because 30053 is launched only from the
                    // exercise row, which has no listener on a HuaWei device.
                    30053 -> {
                        val heartRate =
                            data!!.extras!!.getSerializable("heartRate") as WearManagerBean.HeartRate? ?: return
                        binding.mTvHeartStatu3.text =
                            if (heartRate.state == 0) getString(R.string.wear_manager_open) else getString(R.string.wear_manager_close)
                        binding.mTvHeartExercise.text = "心率高于${heartRate.value}次/分钟时提醒"
                        setHeartInfo(2, heartRate)
                    }
                }
        }
    }
}
