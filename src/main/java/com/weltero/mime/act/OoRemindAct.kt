/*
 * Lets the user switch a blood-oxygen reminder on or off in one of two modes, chosen by the
 * isHuaWeiDevice extra. In the default mode the switch sends a setting through WearManagerVm. The
 * settingLive observer then writes the new state into ooValue, and leaving the screen returns
 * ooValue as the activity result. In the Huawei mode the switch and a threshold picker call
 * HuaWeiBluetoothManager directly, starting from the status it reports for deviceId. huaWeiValue
 * is the threshold text shared by the status callback, the picker and the switch.
 */
package com.weltero.mime.act

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.weltero.base.act.BaseVmAct
import com.weltero.base.weight.EatTypeDialog
import com.weltero.common.bracelet.HuaWeiBluetoothManager
import com.weltero.common.util.CommonToastUtils
import com.weltero.mime.R
import com.weltero.mime.databinding.ActOoRemindBinding
import com.weltero.mime.vm.WearManagerVm
import com.weltero.network.model.WearManagerBean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OoRemindAct : BaseVmAct<WearManagerVm>() {

    val binding by lazy { ActOoRemindBinding.inflate(layoutInflater) }
    /**
     * Arrives under "ooValue" and is handed back on exit; a state of 0 means the reminder is on,
     * so the switch starts checked only when state is 0.
     */
    var ooValue: WearManagerBean.OoValue? = null
    /**
     * Stays false when the extra is absent; the true default given to getBooleanExtra never
     * applies, because the key is checked first.
     */
    private var isHuaWeiDevice = false
    var deviceId: String? = ""
    /**
     * Threshold choices for the picker, filled only in Huawei mode with 75 through 90 inclusive,
     * 16 entries.
     */
    private val selectDialogList = mutableListOf<String>()

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        isDarkBar = true
        // Requires the intent to carry extras; a missing "ooValue" leaves ooValue null, so the
        // switch starts unchecked and the observer skips its state update.
        ooValue = intent.extras!!.getSerializable("ooValue") as WearManagerBean.OoValue?
        if (intent.hasExtra("isHuaWeiDevice")) {
            isHuaWeiDevice = intent.getBooleanExtra("isHuaWeiDevice", true)
        }
        if (intent.hasExtra("deviceId")) {
            deviceId = intent.getStringExtra("deviceId")
        }
        if (isHuaWeiDevice) {
            for (i in 75..90) {
                selectDialogList.add(i.toString())
            }
        }
    }

    /**
     * Current threshold as text without the percent sign; it stays 75 until the device reports one
     * or the user picks one.
     */
    var huaWeiValue = "75"

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.mSwitchBtn.isChecked = ooValue?.state == 0
        binding.title.mTvTitle.text = getString(R.string.wear_manager_10)
        //返回按钮
        binding.title.mIvBack.setOnClickListener {
            // Only the default mode returns a result; in Huawei mode the back arrow just closes
            // the screen.
            if (!isHuaWeiDevice) {
                this.bundle.clear()
                this.bundle.putSerializable("ooValue", ooValue)
                this.intent.putExtras(this.bundle)
                setResult(Activity.RESULT_OK, this.intent)
            }
            this.finish()
        }
        if (!isHuaWeiDevice) {
            binding.llRemindLayout.visibility = View.VISIBLE
            binding.llBloodOxygenLayout.visibility = View.GONE
        } else {
            binding.llRemindLayout.visibility = View.GONE
            binding.llBloodOxygenLayout.visibility = View.VISIBLE
            HuaWeiBluetoothManager.getInstance()
                .getBloodOxygenStatus(this, deviceId!!) { isToggle, threshold ->
                    huaWeiValue = threshold
                    binding.mTvUpValue.text = "${huaWeiValue}%"
                    binding.mSwitchBtn.isChecked = isToggle
                }
            binding.mTvUpValue.setOnClickListener {
                selectDialog.setHeartRateData(selectDialogList, huaWeiValue)
                selectDialog.show()
            }
        }
        binding.mSwitchBtn.setOnCheckedChangeListener { _, isChecked ->
            if (!isHuaWeiDevice) {
                // Sends the inverse of the switch: checked sends 0 and unchecked sends 1, matching
                // the state encoding read in initView.
                mViewModel.lite4GSetting(3, if (isChecked) 0 else 1)
            } else {
                HuaWeiBluetoothManager.getInstance().setBloodOxygenStatus(
                    this, deviceId!!, huaWeiValue.toDouble().toInt(), if (isChecked) 1 else 0
                )
            }
            // Blocks another toggle for one second after each change.
            clickFast()
        }
    }

    /**
     * The system back key always returns ooValue, unlike the back arrow, which does so only
     * outside Huawei mode.
     */
    override fun onBackPressed() {
        this.bundle.clear()
        this.bundle.putSerializable("ooValue", ooValue)
        this.intent.putExtras(this.bundle)
        setResult(Activity.RESULT_OK, this.intent)
        this.finish()
    }

    private val selectDialog: EatTypeDialog by lazy {
        EatTypeDialog(this, "请选择血氧阈值") { _, value ->
            huaWeiValue = if (TextUtils.isEmpty(value) || value == "0") {
                "75"
            } else {
                value
            }
            binding.mTvUpValue.text = "${huaWeiValue}%"
            // A new threshold is pushed only while the reminder is on; when it is off, the value
            // is kept and sent with the next switch-on.
            if (binding.mSwitchBtn.isChecked) {
                HuaWeiBluetoothManager.getInstance().setBloodOxygenStatus(
                    this, deviceId!!, huaWeiValue.toDouble().toInt(),
                    if (binding.mSwitchBtn.isChecked) 1 else 0
                )
            }
        }
    }

    //设置点击频率
    fun clickFast() {
        binding.mSwitchBtn.isEnabled = false
        mainScope.launch {
            delay(1000)
            binding.mSwitchBtn.isEnabled = true
        }
    }

    override fun liveObserver() {
        mViewModel.settingLive.observe(this) {
            ooValue?.let { ooValue ->
                ooValue.state = if (!binding.mSwitchBtn.isChecked) 1 else 0
            }
            CommonToastUtils.showSucceedToast("设置成功")
        }
    }
}
