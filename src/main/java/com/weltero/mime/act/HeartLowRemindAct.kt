/*
 * Shows and edits the bradycardia (low heart rate) reminder, using one of two paths chosen by the
 * isHuaWeiDevice intent extra. On the default path, the HeartRate bean from the intent is changed
 * and sent through WearManagerVm.heartRateSetting, and the labels refresh when settingLive emits.
 * On the other path, the threshold is kept as the huaWeiValue string and read from and written to
 * HuaWeiBluetoothManager by deviceId. Leaving the screen sets result -1 and finishes.
 */
package com.weltero.mime.act

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.weltero.base.act.BaseVmAct
import com.weltero.base.weight.EatTypeDialog
import com.weltero.common.bracelet.HuaWeiBluetoothManager
import com.weltero.common.util.CommonToastUtils
import com.weltero.mime.databinding.ActHeartLowBinding
import com.weltero.mime.vm.WearManagerVm
import com.weltero.network.model.WearManagerBean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 心动过缓提醒
 */
class HeartLowRemindAct : BaseVmAct<WearManagerVm>() {
    val binding: ActHeartLowBinding by lazy { ActHeartLowBinding.inflate(layoutInflater) }
    override fun setLayout(): LinearLayout = binding.root
    private var heartRate: WearManagerBean.HeartRate? = null
    var isHuaWeiDevice: Boolean = false
    var deviceId: String? = ""
    private val selectDialogList: MutableList<String> = mutableListOf()
    var huaWeiValue: String = "40"
    override fun initData() {
        super.initData()
        isDarkBar = true
        // extras!! throws if the activity was started with no extras, but a missing "heartRate"
        // entry only leaves heartRate null.
        heartRate = intent.extras!!.getSerializable("heartRate") as WearManagerBean.HeartRate?
        if (intent.hasExtra("isHuaWeiDevice"))
            isHuaWeiDevice = intent.getBooleanExtra("isHuaWeiDevice", false)
        if (intent.hasExtra("deviceId"))
            deviceId = intent.getStringExtra("deviceId")

        // Builds the picker options: 30..50 gives 21 entries on the default path, and 40..50 gives
        // 11 entries on the other path.
        if (!isHuaWeiDevice) {
            for (i in 30..50)
                selectDialogList.add(i.toString())
        } else {
            for (i in 40..50)
                selectDialogList.add(i.toString())
        }


    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.setText("心动过缓提醒")
        // Stored state 0 means the reminder is on, so the switch is checked only for a non-null
        // bean whose state is 0.
        binding.mSwitchBtn.setChecked(if (heartRate == null) false else if (heartRate!!.state == 0) true else false)
        binding.title.mIvBack.setOnClickListener {
            bundle.clear()
            // The title back button puts heartRate into the result only on the default path, while
            // onBackPressed always puts it.
            if (!isHuaWeiDevice) {
                bundle.putSerializable("heartRate", heartRate)
                intent.putExtras(bundle)
            }
            setResult(-1, intent)
            finish()
        }

        // The two paths encode the switch the opposite way: checked sends state 0 to the view
        // model but 1 to the bluetooth manager.
        binding.mSwitchBtn.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (!isHuaWeiDevice) {
                if (heartRate != null) {
                    mViewModel.heartRateSetting(if (!isChecked) 1 else 0, heartRate!!)
                }
            } else {
                HuaWeiBluetoothManager.getInstance().setHeartRateLowStatus(this, deviceId!!, huaWeiValue.toDouble().toInt(), if (isChecked) 1 else 0)
            }
            // Any toggle, including one that sends nothing because heartRate is null, locks the
            // switch for one second.
            clickFast()
        }
        if (!isHuaWeiDevice) {
            binding.vLine.visibility = View.VISIBLE
            binding.llRemindNumberLayout.visibility = View.VISIBLE
            binding.llRemindTimeLayout.visibility = View.VISIBLE
            if (heartRate != null) {
                binding.mTvHeartBradycardia.setText("心率低于${heartRate?.value}次/分钟时提醒")
                binding.mTvUpValue.setText("${heartRate?.value}次/分钟")
                binding.mTvRemindTimes.setText("${heartRate?.remindCount}次")
                binding.mTvRemindTime.setText("${heartRate?.intervalTime}分钟")
            }
        } else {
            binding.vLine.visibility = View.GONE
            binding.llRemindNumberLayout.visibility = View.GONE
            binding.llRemindTimeLayout.visibility = View.GONE
            // This callback replaces the "40" default with the device's stored value and switch
            // state.
            HuaWeiBluetoothManager.getInstance().getHeartRateLowStatus(this, deviceId!!) { enable, value ->
                huaWeiValue = value
                binding.mTvHeartBradycardia.setText("心率低于${huaWeiValue}次/分钟时提醒")
                binding.mTvUpValue.setText("${huaWeiValue}次/分钟")
                binding.mSwitchBtn.isChecked = enable
            }
        }
        binding.mTvUpValue.setOnClickListener {
            selectDialog.setHeartRateData(selectDialogList, if (isHuaWeiDevice) huaWeiValue else heartRate?.value.toString())
            selectDialog.show()
        }

    }


    private val selectDialog by lazy {
        EatTypeDialog(this, "请选择心动过缓") { _, index ->

            if (!isHuaWeiDevice) {
                if (heartRate != null) {
                    // The picked text is parsed into the bean, for example "35" becomes 35, before
                    // the request is sent.
                    heartRate!!.value = (index).toInt()
                    // Picking a value sends the new threshold with the state shown by the switch.
                    mViewModel.heartRateSetting(if (binding.mSwitchBtn.isChecked) 0 else 1, heartRate!!)
                }
            } else {
                // An empty pick or "0" falls back to "40", which is the lowest option on this
                // path.
                huaWeiValue = if (TextUtils.isEmpty(index) || index == "0") "40" else index
                binding.mTvHeartBradycardia.setText("心率低于${huaWeiValue}次/分钟时提醒")
                binding.mTvUpValue.setText("${huaWeiValue}次/分钟")
                if (binding.mSwitchBtn.isChecked)
                    HuaWeiBluetoothManager.getInstance().setHeartRateLowStatus(this, deviceId!!, huaWeiValue.toDouble().toInt(), if (binding.mSwitchBtn.isChecked) 1 else 0)
            }


        }
    }

    override fun onBackPressed() {
        bundle.clear()
        bundle.putSerializable("heartRate", heartRate)
        intent.putExtras(bundle)
        setResult(-1, intent)
        finish()
    }

    /**
     * Disables the switch and re-enables it on mainScope after 1000 ms.
     */
    fun clickFast() {
        binding.mSwitchBtn.setEnabled(false)
        mainScope.launch {
            delay(1000)
            binding.mSwitchBtn.setEnabled(true)
        }

    }

    override fun liveObserver() {
        mViewModel.settingLive.observe(this) {
            if (heartRate != null) {
                heartRate!!.state = if (binding.mSwitchBtn.isChecked == true) 0 else 1

            }
            CommonToastUtils.showSucceedToast("设置成功")
            if (heartRate != null) {
                binding.mTvHeartBradycardia.setText("心率低于${heartRate!!.value}次/分钟时提醒")
                binding.mTvUpValue.setText("${heartRate?.value}次/分钟")
                binding.mTvRemindTimes.setText("${heartRate?.remindCount}次")
                binding.mTvRemindTime.setText("${heartRate?.intervalTime}分钟")
            }

        }
    }
}
