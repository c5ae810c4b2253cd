/*
 * Shows and edits a high heart-rate reminder for three kinds of device: HuaWei watches through
 * HuaWeiBluetoothManager, U66 bands through U66BluetoothManager with the limit and switch kept in
 * MMKV, and other devices through WearManagerVm.heartRateSetting using a HeartRate bean passed in
 * the intent. initData reads the device flags and builds the picker choices, then initView picks a
 * branch by checking isHuaWeiDevice before isBuletoothDevice. Both the switch and the picker
 * dialog send changes along the same branch. For server-backed devices, the edited bean is
 * returned as the activity result.
 */
package com.weltero.mime.act

import android.app.Activity
import android.text.TextUtils
import android.view.View
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerHighHeartRatePacket
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerMedicationReminderListPacket
import com.weltero.base.act.BaseVmAct
import com.weltero.base.weight.EatTypeDialog
import com.weltero.common.MMkvHelper
import com.weltero.common.bracelet.HuaWeiBluetoothManager
import com.weltero.common.bracelet.U66BluetoothManager
import com.weltero.common.bracelet.U66GlobalCallback
import com.weltero.common.util.CommonToastUtils
import com.weltero.mime.databinding.ActHeartSpeedBinding
import com.weltero.mime.vm.WearManagerVm
import com.weltero.network.model.WearManagerBean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * @Description 心率过速提醒
 */
class HeartSpeedRemindAct : BaseVmAct<WearManagerVm>() , U66GlobalCallback.WearManagerCallback{

    private val binding by lazy { ActHeartSpeedBinding.inflate(layoutInflater) }
    private var heartRate : WearManagerBean.HeartRate? =null
    private var isBuletoothDevice = false
    override fun setLayout() = binding.root
    private var isHuaWeiDevice =false
    private var deviceId :String? = ""
    /**
     * Read once at creation; it is 0 or less when nothing is stored yet, and initView and
     * onHeartRateValue replace such values with 100.
     */
    var heartRateValue = MMkvHelper.getInt("U66_IsHeartRate")
    /**
     * Read only once, when the activity is built, so later MMKV writes by the switch listener do
     * not change this field.
     */
    private val heartRateSwitch = MMkvHelper.getBoolean("U66_IsHeartRateSwitch",false)


    private val selectDialogList = mutableListOf<String>()
    /**
     * The initial value before the HuaWei device reports its own limit in initView.
     */
    private var huaWeiValue = "100"
    private val selectDialog by lazy {
        EatTypeDialog(
            this,
            "请选择心率上限"
        ) { _, selectKey ->
            if (isHuaWeiDevice){
              // An empty choice or "0" falls back to "100"; picking "120" stores "120".
              this.huaWeiValue =   if (TextUtils.isEmpty(selectKey) || selectKey == "0"){
                    "100"
                }else{
                    selectKey
                }
                binding.mTvHeartOverspeed.text = "心率高于${this.huaWeiValue}次/分钟时提醒"
                binding.mTvUpValue.text = "${this.huaWeiValue}次/分钟"
                // With the switch off, only the text changes; the new limit reaches the device at
                // the next switch toggle, which sends huaWeiValue.
                if(binding.mSwitchBtn.isChecked){
                    HuaWeiBluetoothManager.getInstance().setHeartRateOvertopStatus(
                        this,
                        deviceId!!,
                        this.huaWeiValue.toDouble().toInt(),
                        if(binding.mSwitchBtn.isChecked) 1 else 0
                    )
                }
            }else{
                if (!isBuletoothDevice){
                    heartRate?.let {
                        it.value = selectKey.toInt()
                        // The server's state is inverted from the switch: checked sends 0 (on) and
                        // unchecked sends 1. The bean's value is changed first so liveObserver can
                        // show it.
                        mViewModel.heartRateSetting(if (!binding.mSwitchBtn.isChecked) 1 else 0,it)
                    }
                }else{
                    // The limit is saved locally before the device confirms it, so it is kept even
                    // when the device reports failure.
                    heartRateValue = selectKey.toInt()
                    MMkvHelper.put("U66_IsHeartRate",this.heartRateValue)
                    binding.mTvHeartOverspeed.text = "心率高于${heartRateValue}次/分钟时提醒"
                    binding.mTvUpValue.text = "${heartRateValue}次/分钟"
                    U66BluetoothManager.getInstance().setHighHeartRateValue(heartRateSwitch,heartRateValue){
                        if(it){
                            CommonToastUtils.showSucceedToast("设置成功")
                        }else{
                            CommonToastUtils.showToast("设置失败")
                        }
                    }
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        isDarkBar = true
        // Throws if the intent has no extras at all.
        isBuletoothDevice = intent.extras!!.getBoolean("isBuletoothDevice",false)
        if (!isBuletoothDevice){
            // For Bluetooth devices heartRate stays null, which sends every later null-checked
            // path to the HuaWei or U66 branch.
            heartRate = intent.extras!!.getSerializable("heartRate") as WearManagerBean.HeartRate?
        }
        if (intent.hasExtra("isHuaWeiDevice")) {
            isHuaWeiDevice =
                intent.getBooleanExtra("isHuaWeiDevice", false)
        }
        if (intent.hasExtra("deviceId")) {
            deviceId =
                intent.getStringExtra("deviceId")
        }
        // Registers this activity so that onHeartRateValue receives limits reported by the U66
        // device.
        U66BluetoothManager.getInstance().initU66WearManagerCallback(this)
        // Gives 51 choices, from 100 to 150 inclusive.
        for(i in 100..150){
            selectDialogList.add(i.toString())
        }
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "心动过速提醒"
        // Set before the listener is attached, so it sends nothing; state 0 means on, and a null
        // bean leaves the switch off.
        binding.mSwitchBtn.isChecked = heartRate?.state == 0
        binding.title.mIvBack.setOnClickListener {
            // HuaWei returns OK with no bean, server devices return the bean, and U66 returns no
            // result.
            this.bundle.clear()
            if (isHuaWeiDevice){
                setResult(Activity.RESULT_OK, this.intent)
            }else{
                if (!isBuletoothDevice){
                    this.bundle.putSerializable("heartRate",heartRate)
                    this.intent.putExtras(this.bundle)
                    setResult(Activity.RESULT_OK, this.intent)
                }
            }

            finish()
        }
        binding.mSwitchBtn.setOnCheckedChangeListener { _, b ->
            if (isHuaWeiDevice){
                if(TextUtils.equals(huaWeiValue,"--") || TextUtils.isEmpty(huaWeiValue)){
                    CommonToastUtils.showToast("请选择心率上限！")
                    return@setOnCheckedChangeListener
                }
                HuaWeiBluetoothManager.getInstance().setHeartRateOvertopStatus(
                    this,
                    deviceId!!,
                    this.huaWeiValue.toDouble().toInt(),
                    if(b) 1 else 0
                )
            }else{
                if (!isBuletoothDevice){
                    heartRate?.let {
                        mViewModel.heartRateSetting(if (!b) 1 else 0,it)
                    }
                }else{
                    // The limit and switch are saved only after the device reports success.
                    U66BluetoothManager.getInstance().setHighHeartRateValue(b,heartRateValue){
                        if(it){
                            MMkvHelper.put("U66_IsHeartRate",heartRateValue)
                            MMkvHelper.put("U66_IsHeartRateSwitch",b)
                            CommonToastUtils.showSucceedToast("设置成功")
                        }else{
                            CommonToastUtils.showToast("设置失败")
                        }

                    }
                }
            }
            // Locks the switch for one second after each toggle, so rapid flips cannot queue
            // several requests.
            clickFast()
        }
        if(isHuaWeiDevice){//华为
            binding.llHeartRateUpperLimit.visibility = View.GONE
            binding.llHeartRateInterval.visibility = View.GONE
            binding.vLine2.visibility = View.GONE
            // The device's reply replaces the default "100" and sets the switch. A change to
            // isChecked here fires the listener above, which sends the same state back.
            HuaWeiBluetoothManager.getInstance().getHeartRateOvertopStatus(this,deviceId!!){addRapidConductProvider,hrValue ->
                huaWeiValue = hrValue
                binding.mTvHeartOverspeed.text = "心率高于${huaWeiValue}次/分钟时提醒"
                binding.mTvUpValue.text = "${huaWeiValue}次/分钟"
                binding.mSwitchBtn.isChecked = addRapidConductProvider
            }
        }else{
            if(!isBuletoothDevice){

                binding.llHeartRateUpperLimit.visibility = View.VISIBLE
                binding.llHeartRateInterval.visibility = View.VISIBLE
                binding.vLine2.visibility = View.VISIBLE
                heartRate?.let {
                    binding.mTvHeartOverspeed.text = "心率高于${it.value}次/分钟时提醒"
                    binding.mTvUpValue.text = "${it.value}次/分钟"
                    binding.mTvRemindTimes.text = "${it.remindCount}次"
                    binding.mTvRemindTime.text = "${it.intervalTime}分钟"
                }
            }else{
                binding.vLine2.visibility = View.GONE
                binding.llHeartRateUpperLimit.visibility = View.GONE
                binding.llHeartRateInterval.visibility = View.GONE
                // For example, a stored 0 becomes 100 before anything is shown or sent.
                heartRateValue = if(heartRateValue <=0) 100 else heartRateValue
                // If the stored switch is true, this change fires the listener, which already
                // sends the fallback limit from the line above.
                binding.mSwitchBtn.isChecked = heartRateSwitch
                // Resends the stored U66 switch and limit on open, after the fallback above is
                // applied.
                U66BluetoothManager.getInstance().setHighHeartRateValue(heartRateSwitch,heartRateValue){
                    if(it){
                        CommonToastUtils.showSucceedToast("设置成功")
                    }else{
                        CommonToastUtils.showToast("设置失败")
                    }

                }
                binding.mTvHeartOverspeed.text = "心率高于${heartRateValue}次/分钟时提醒"
                binding.mTvUpValue.text = "${heartRateValue}次/分钟"

            }
        }
        binding.mTvUpValue.setOnClickListener {
            // Preselects the server limit when heartRate exists, the HuaWei device's limit on
            // HuaWei, otherwise the U66 value.
            selectDialog.setHeartRateData(selectDialogList,if(heartRate!=null)heartRate!!.value.toString() else if(isHuaWeiDevice) huaWeiValue else heartRateValue.toString())
            selectDialog.show()
        }

    }

    override fun onBackPressed() {
        // The result holds the bean for every device that is not Bluetooth; for HuaWei that bean
        // is null.
        if (!isBuletoothDevice){
            this.bundle.clear()
            this.bundle.putSerializable("heartRate",heartRate)
            this.intent.putExtras(this.bundle)
            setResult(Activity.RESULT_OK, this.intent)
        }
        finish()

    }
    fun clickFast(){
        binding.mSwitchBtn.isEnabled = false
        // Re-enables the switch through mainScope, so the delay does not block the main thread.
        mainScope.launch {
            delay(1000)
            binding.mSwitchBtn.isEnabled = true
        }
    }

    override fun liveObserver() {
        // Runs after the server accepts a setting made by either the switch or the picker.
        mViewModel.settingLive.observe(this) {
            heartRate?.let {
                // Copies the switch position into the bean using the same inverted state code
                // (checked becomes 0), so the result returned on back shows the saved state.
                heartRate!!.state = if (!binding.mSwitchBtn.isChecked) 1 else 0
            }
            CommonToastUtils.showSucceedToast("设置成功")
            heartRate?.let {
                // A limit of 0 or less is stored in the bean as 100, and that is the value shown.
                if(it.value<=0){
                    it.value = 100
                }
                binding.mTvHeartOverspeed.text = "心率高于${it.value}次/分钟时提醒"
                binding.mTvUpValue.text = "${it.value}次/分钟"
                binding.mTvRemindTimes.text = "${it.remindCount}次"
                binding.mTvRemindTime.text = "${it.intervalTime}分钟"
            }
        }
    }

    /**
     * Left empty; the interface requires it, and this screen only handles heart-rate limits.
     */
    override fun onLongSitSettingReceive(isEnable: Boolean) {

    }

    override fun onHeartRateValue(hrValue: Int) {
        // A value of 0 or less reported by the device is shown as 100; the switch is not touched.
        heartRateValue = if(hrValue <=0) 100 else hrValue
        binding.mTvHeartOverspeed.text = "心率高于${heartRateValue}次/分钟时提醒"
        binding.mTvUpValue.text = "${heartRateValue}次/分钟"
    }

    /**
     * Left empty; the switch state of U66 devices comes from MMKV instead of from this packet.
     */
    override fun onHighHeartRateSwitch(packet: ApplicationLayerHighHeartRatePacket) {

    }

    override fun onMedicationReminderList(packet: ApplicationLayerMedicationReminderListPacket) {

    }
}
