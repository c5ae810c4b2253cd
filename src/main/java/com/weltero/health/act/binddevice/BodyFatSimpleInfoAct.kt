/*
 * Collects a body fat scale user's birthday, calendar type, sex and height, then binds the scale
 * and saves the profile. initData reads which scale arrived in the intent: a QNBleDevice when
 * deviceType is "QN", otherwise a DeviceInfo. initView wires the pickers and submit, and asks the
 * view model for the stored profile to prefill the form. Submit validates the fields and calls
 * bindDev. The bindDev observer saves the profile once the bind succeeds, and the saveSuccess
 * observer finishes the screen. When neither device extra is present, submit skips binding and
 * saves the profile directly as an edit.
 */
package com.weltero.health.act.binddevice

import android.view.View
import com.calrovia.android.ble.core.valueobject.DeviceInfo
import com.qn.device.out.QNBleDevice
import com.tamsiree.rxkit.RxKeyboardTool
import com.weltero.base.act.BaseVmAct
import com.weltero.base.weight.EatTypeDialog
import com.weltero.common.TimeSelect
import com.weltero.common.TimeUtils
import com.weltero.common.event.BindDevEvent
import com.weltero.common.event.IsStartBodyFatEvent
import com.weltero.common.util.BlueUtil
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.health.databinding.ActBindBaseInfoBinding
import com.weltero.health.vm.BindDeviceListVm
import com.weltero.network.model.BodyFatUserBean
import com.weltero.network.model.EatTypeBean
import java.text.SimpleDateFormat
import java.util.Calendar
import org.greenrobot.eventbus.EventBus

class BodyFatSimpleInfoAct : BaseVmAct<BindDeviceListVm>() {
    val binding by lazy {
        ActBindBaseInfoBinding.inflate(
            layoutInflater
        )
    }
    /**
     * Used only when deviceType is not "QN"; its sn and mac are sent to bindDev, and its mac is
     * unbound after a successful save.
     */
    var lseDeviceInfoApp: DeviceInfo? = null
    /**
     * Used only when deviceType is "QN"; only its mac is sent to bindDev.
     */
    var deviceInfo: QNBleDevice? = null
    var userInfo: BodyFatUserBean? = null
    /**
     * -1 means no sex chosen yet, and submit rejects it; the sex picker sets 1 or 2, and loaded
     * profile data sets whatever value the server holds.
     */
    var mSex = -1
    /**
     * 1 means 公历 and 2 means 农历, matching the codes in birthdayTypeData; it starts as 1 when
     * nothing has been loaded.
     */
    var mBirthdayType = 1
    /**
     * Set to true only on a submit with no device extra; it stops saveSuccess from posting
     * BindDevEvent.
     */
    var isAlterUserInfo = false
    var deviceType: String? = null
    /**
     * The lazy block runs on the first picker open, so the preset date comes from whatever
     * mBirthday held at that moment, parsed as yyyy-MM-dd; later edits to the field do not reset
     * it.
     */
    val timeSelect: TimeSelect by lazy {
        val select =
            TimeSelect(
                this,
                { }
            )
        val birthday = binding.mBirthday.text.toString()
        val instance = Calendar.getInstance()
        if (birthday.isNotEmpty()) {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            val date = dateFormat.parse(birthday)
            instance.time = date
            select.selectedDate = instance
        }
        select
    }

    //性别选择
    private val eatTypeData = arrayOf(
        EatTypeBean("男", "1"),
        EatTypeBean("女", "2")
    )
    /**
     * The callback receives the option's code ("1" or "2") and its label; the label is shown and
     * the code becomes mSex.
     */
    private val eatTypeSelect    : EatTypeDialog by lazy {
        EatTypeDialog(
            this,
            ""
        ) { option1: String, option: String ->
            binding.tvSex.text = option
            mSex = option1.toInt()
        }
    }

    private val birthdayTypeData = arrayOf(
        EatTypeBean("公历", "1"),
        EatTypeBean("农历", "2"),
    )
    /**
     * Same pattern as the sex picker: the label fills the field and the code "1" or "2" becomes
     * mBirthdayType.
     */
    private val birthdayTypeSelect    : EatTypeDialog by lazy {
        EatTypeDialog(
            this,
            ""
        ) { option1: String, option: String ->
            binding.mBirthdayType.text = option
            mBirthdayType = option1.toInt()
        }
    }

    override fun initData() {
        super.initData()
        if (intent.hasExtra("deviceType")) {
            deviceType = intent.getStringExtra("deviceType")
        }


        if (intent.hasExtra("lesDeviceInfo")) {
            lseDeviceInfoApp = intent.getSerializableExtra("lesDeviceInfo") as DeviceInfo

        }
        if (intent.hasExtra("deviceInfo")) {
            deviceInfo = intent.getParcelableExtra("deviceInfo")
        }


    }

    override fun setLayout() = binding.root

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.visibility = View.INVISIBLE
        binding.title.mTvTitle.text = "基本信息确认"
        binding.mBirthday.setOnClickListener {
            timeSelect.selectTime(binding.mBirthday)
        }
        binding.mBirthdayType.setOnClickListener {
            // Hides the soft keyboard before the wheel dialog opens.
            RxKeyboardTool.hideSoftInput(this)
            birthdayTypeSelect.setWheelViewData(birthdayTypeData.toMutableList())
            birthdayTypeSelect.show()
        }

        binding.tvSex.setOnClickListener {
            RxKeyboardTool.hideSoftInput(this)
            eatTypeSelect.setWheelViewData(eatTypeData.toMutableList())
            eatTypeSelect.show()
        }
        binding.mSubmit.setOnClickListener {
            val sex = mSex
            val birthdayType = mBirthdayType
            val birthday = binding.mBirthday.text.toString()
            val height = binding.mHeight.text.toString()
            // Checks run in order and stop at the first failure. Non-numeric height gets the
            // same toast as one out of range; accepted heights are 50 to 260 inclusive, and age
            // must be at least 14.
            when {
                birthday.isEmpty() -> {
                    CommonToastUtils.showToast("请输入出生日期")
                    return@setOnClickListener
                }

                height.isEmpty() -> {
                    CommonToastUtils.showToast("请输入身高")
                    return@setOnClickListener
                }

                (height.toFloatOrNull() == null || height.toFloat() < 50 || height.toFloat() > 260) -> {
                    CommonToastUtils.showToast("请输入正确身高")
                    return@setOnClickListener
                }

                TimeUtils.getAgeByBirth(birthday) < 14 -> {
                    CommonToastUtils.showToast("需要年满14岁才可使用")
                    return@setOnClickListener
                }

                sex == -1 -> {
                    CommonToastUtils.showToast("请选择性别")
                    return@setOnClickListener
                }
            }
            // Only the exact string "QN" selects the QN path; null or any other value falls
            // through to lseDeviceInfoApp.
            val isQn = (!deviceType.isNullOrEmpty() && deviceType == "QN")
            if (isQn) {
                deviceInfo?.let {
                    // Passes null in the sn slot with a type of 3; if deviceInfo is null, no bind
                    // request is made.
                    mViewModel.bindDev(null, it.mac!!, 3)
                }
            } else {
                lseDeviceInfoApp?.let {
                    mViewModel.bindDev(it.sn, it.mac, 3)
                }
            }
            // Kept so the bindDev observer can save the same values after the server confirms the
            // bind; no save happens on this path until that reply has code 0.
            userInfo = BodyFatUserBean(birthday, birthdayType, height, "", sex)
            //代表是重新修改用户信息的
            if (lseDeviceInfoApp == null && deviceInfo == null) {
                isAlterUserInfo = true
                val mySettingInfo = CommonUtils.getMySettingInfo()
                if (mySettingInfo != null) {
                    mViewModel.saveUserInfo(birthday, birthdayType, sex, mySettingInfo.user.id, height)
                }
            }
        }
        // Requests the stored profile to prefill the form; nothing is requested when there are no
        // settings.
        val mySettingInfo = CommonUtils.getMySettingInfo()
        if (mySettingInfo != null) {
            mViewModel.getUserInfo(mySettingInfo.user.id)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun liveObserver() {
        // Any non-zero code leaves the screen open and saves nothing.
        mViewModel.bindDev.observe(this) {
            if (it.code == 0) {
                userInfo?.apply {
                    val mySettingInfo = CommonUtils.getMySettingInfo()
                    if (mySettingInfo != null) {
                        mViewModel.saveUserInfo(birthday, birthdayType, sex, mySettingInfo.user.id, height)
                    }
                }
            }
        }
        mViewModel.saveSuccess.observe(this) {
            if (it.code == 0) {
                if (!isAlterUserInfo) {
                    EventBus.getDefault().post(BindDevEvent())
                }
                // On the non-QN path this unbinds the scale's mac and releases the Bluetooth
                // manager if it was initialized; the QN path skips both steps.
                if (!(!deviceType.isNullOrEmpty() && deviceType == "QN")) {
                    lseDeviceInfoApp?.let { device ->
                        BlueUtil.blueManage.unBind(device.mac)
                    }
                    if (BlueUtil.blueManage.isInitialized) {
                        BlueUtil.blueManage.releaseResource()
                    }
                }

                finish()
            }
        }
        // A sex of 1 shows 男 and any other value shows 女; a birthdayType of 2 shows 农历 and any
        // other value shows 公历. The raw values still go into mSex and mBirthdayType.
        mViewModel.userInfo.observe(this) {
            val data = it.data
            mSex = data.sex
            mBirthdayType = data.birthdayType
            binding.tvSex.text = if (data.sex == 1) "男" else "女"
            binding.mBirthdayType.text = if (data.birthdayType == 2) "农历" else "公历"
            binding.mBirthday.text = data.birthday
            binding.mHeight.setText(data.height.toString())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posts IsStartBodyFatEvent(3) on every destroy, whether or not anything was saved.
        EventBus.getDefault().post(IsStartBodyFatEvent(3))
    }
}
