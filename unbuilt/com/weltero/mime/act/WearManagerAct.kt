package com.weltero.mime.act

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import com.weltero.base.act.BaseVmAct
import com.weltero.base.dialog.CustomDialog
import com.weltero.base.dialog.SmsSignDialog
import com.weltero.common.LogUtils
import com.weltero.common.MMkvHelper
import com.weltero.common.UmengEventId
import com.weltero.common.arouter.RouteManager
import com.weltero.common.onEventObject
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.mime.R
import com.weltero.mime.databinding.ActWearManagerBinding
import com.weltero.mime.vm.WearManagerVm
import com.weltero.mime.weight.SignDialog1
import com.weltero.network.model.WearManagerBean

class WearManagerAct : BaseVmAct<WearManagerVm>() {
    /**
     * Lazy, so the views are inflated on first access, which comes from setLayout.
     */
    val binding: ActWearManagerBinding by lazy {
        ActWearManagerBinding.inflate(
            layoutInflater
        )
    }
    /**
     * Turning the switch off goes through three confirmations in order: smsDialog, then dialog,
     * then signDialog. Only the last one sends the setting. Cancelling at any step flips the
     * switch back, which runs the checked-change listener from liveObserver again.
     */
    private val smsDialog: CustomDialog by lazy {
        CustomDialog(
            this, getString(R.string.dialog_title),
            getString(R.string.dialog_sms_content),
            {
                dialog.show()
            }, {
                binding.mSmsSwitchBtn.isChecked = !binding.mSmsSwitchBtn.isChecked
            }
        )
    }
    /**
     * signDialog is lazy as well, so this callback can refer to it even though it is declared
     * further down.
     */
    private val dialog: SmsSignDialog by lazy {
        SmsSignDialog(this, {
            signDialog.show()
        }, {
            binding.mSmsSwitchBtn.isChecked = !binding.mSmsSwitchBtn.isChecked
        })
    }
    /**
     * The value passed to the confirm callback becomes the path sent by smsSetting. The state is
     * read from the switch at that moment, not captured when the dialog opened.
     */
    private val signDialog: SignDialog1 by lazy {
        SignDialog1(this, {
            LogUtils.d(it)
            smsSetting(it, if (binding.mSmsSwitchBtn.isChecked) 1 else 0)
        }, {
            binding.mSmsSwitchBtn.isChecked = !binding.mSmsSwitchBtn.isChecked
        })
    }

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        isDarkBar = true
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        binding.title.mTvTitle.text = getString(R.string.wear_manager)
        binding.mLayoutDonotRemind.setOnClickListener(onClickListener)
        binding.mScreen5s.setOnClickListener(onClickListener)
        binding.mScreen10s.setOnClickListener(onClickListener)
        binding.mScreen15s.setOnClickListener(onClickListener)
        binding.mScreen30s.setOnClickListener(onClickListener)
        binding.mPowerSave.setOnClickListener(onClickListener)
        binding.mPowerEven.setOnClickListener(onClickListener)
        binding.mPowerHighlight.setOnClickListener(onClickListener)
        binding.mLayoutWater.setOnClickListener(onClickListener)
        binding.mLayoutSit.setOnClickListener(onClickListener)
        binding.mLayoutMedicine.setOnClickListener(onClickListener)
        binding.mLayoutHeart.setOnClickListener(onClickListener)
        binding.mLayoutOo.setOnClickListener(onClickListener)
        binding.mLayoutSport.setOnClickListener(onClickListener)
        binding.mLayoutTemp.setOnClickListener(onClickListener)
        binding.mTvDevice.setOnClickListener(onClickListener)
        // Both requests start as soon as the view is set up. Their results arrive through the
        // observers registered in liveObserver.
        mViewModel.getWearManagerList()
        mViewModel.getSmsList()
        // This records a Umeng analytics event for opening this page. The other onEventObject
        // calls below record the tapped setting.
        onEventObject(baseContext, UmengEventId.WearManager, "佩戴管理列表页面")
        // H18 devices get no brightness or screen-off rows. Their divider lines are hidden too so
        // no stray separators are left.
        if (MMkvHelper.getString("device_Type") == "H18") {
            binding.llScreenBrightness.visibility = View.GONE
            binding.llScreenShutdown.visibility = View.GONE
            binding.lineScreenBrightness.visibility = View.GONE
            binding.lineScreenShutdown.visibility = View.GONE
        }
    }

    override fun liveObserver() {
        // Any emission counts as success; the payload is not checked.
        mViewModel.settingLive.observe(this, {
            CommonToastUtils.showSucceedToast("设置成功")
        })
        mViewModel.wearManagerLive.observe(this, {
            it?.let {
                it.data?.let { v ->
                    val screen = v.screen
                    // Only 1, 2 and 3 have their own buttons. Any other value, including 4 (which
                    // setScreenState sends for 30s), selects the 30s button. For example, screen =
                    // 7 shows 30s selected.
                    val id = when (screen) {
                        1 -> {
                            R.id.mScreen5s
                        }
                        2 -> {
                            R.id.mScreen10s
                        }
                        3 -> {
                            R.id.mScreen15s
                        }
                        else -> {
                            R.id.mScreen30s
                        }
                    }
                    // false only moves the selection to match the loaded values. Passing true here
                    // would send the setting straight back to the server on every load.
                    setScreenState(id, false)
                    val light = v.light
                    // The same fallback applies here: anything other than 1 or 2 selects
                    // mPowerHighlight, which sends 3 when clicked.
                    val lightId = when (light) {
                        1 -> {
                            R.id.mPowerSave
                        }
                        2 -> {
                            R.id.mPowerEven
                        }
                        else -> {
                            R.id.mPowerHighlight
                        }
                    }
                    setPowerState(lightId, false)
                    setDontRemindText(v.disturb, v.noonDisturb)
                    binding.mTvWater.text =
                        getString(
                            if (v.water?.state == 0) {
                                R.string.wear_manager_open
                            } else {
                                R.string.wear_manager_close
                            }
                        )
                    binding.mTvSit.text =
                        getString(
                            if (v.sit?.state == 0) {
                                R.string.wear_manager_open
                            } else {
                                R.string.wear_manager_close
                            }
                        )
                    setHeartRateText(v.heartRate)
                    setMedicineText(v.medicine)

                    binding.mTvOo.text =
                        getString(
                            if (v.ooValue?.state == 0) {
                                R.string.wear_manager_open
                            } else {
                                R.string.wear_manager_close
                            }
                        )
                    binding.mTvSport.text =
                        getString(
                            if (v.sport?.state == 0) {
                                R.string.wear_manager_open
                            } else {
                                R.string.wear_manager_close
                            }
                        )
                    binding.mTvTemp.text =
                        getString(
                            if (v.temp?.state == 0) {
                                R.string.wear_manager_open
                            } else {
                                R.string.wear_manager_close
                            }
                        )
                }
            }
        })
        mViewModel.smsListLive.observe(this, {
            LogUtils.d(it.data.toString())
            // On the first emission the listener is not attached yet, so loading the saved state
            // onto the switch sends no request. The listener is attached only after that.
            binding.mSmsSwitchBtn.isChecked = it.data.state == 1
            // Unchecking opens the confirmation chain. Checking sends the setting at once with a
            // null path, skipping the dialogs.
            binding.mSmsSwitchBtn.setOnCheckedChangeListener { _, isChecked ->
                if (!isChecked) {
                    smsDialog.show()
                } else {
                    smsSetting(null, if (binding.mSmsSwitchBtn.isChecked) 1 else 0)
                }
            }
        })
        mViewModel.smsSettingLive.observe(this, {
        })
    }

    /**
     * The second argument is always 1 from this screen. Only the path and the on/off state vary.
     */
    private fun smsSetting(path: String?, state: Int) {
        mViewModel.smsSetting(path, 1, state)
    }

    private fun setDontRemindText(disturb: Int, noonDisturb: Int) {
        // disturb takes precedence: whenever it is 0, the first two branches show the same open
        // text whatever noonDisturb is. The noon-only text appears only when disturb is nonzero
        // and noonDisturb is 0.
        binding.mTvDontRemind.text = if (disturb == 0 && noonDisturb == 0) {
            getString(R.string.wear_manager_open)
        } else if (disturb == 0) {
            getString(R.string.wear_manager_open)
        } else if (noonDisturb == 0) {
            "午休勿扰已启动"
        } else {
            getString(R.string.wear_manager_close)
        }
    }

    /**
     * An entry with state 0 shows open and returns early. Otherwise the last iteration leaves
     * close. For example, states [1, 0] show open and [1, 1] show close. An empty list leaves the
     * previous text in place.
     */
    private fun setHeartRateText(list: List<WearManagerBean.HeartRate>) {
        list.forEach {
            if (it.state == 0) {
                binding.mTvHeart.text = getString(R.string.wear_manager_open)
                return
            }
            binding.mTvHeart.text =
                getString(R.string.wear_manager_close)

        }
    }

    private fun setMedicineText(list: List<WearManagerBean.Medicine>) {
        // An empty list shows "未设置". The loop then has nothing to overwrite it with. A non-empty
        // list follows the same first-0-wins rule as setHeartRateText.
        if (list.isNullOrEmpty()) {
            binding.mTvMedicine.text = "未设置"
        }
        list.forEach {
            if (it.state == 0) {
                binding.mTvMedicine.text = getString(R.string.wear_manager_open)
                return
            }
            binding.mTvMedicine.text =
                getString(R.string.wear_manager_close)
        }
    }

    private fun setPowerState(id: Int, isRequest: Boolean = false) {
        // An id outside these three cases changes nothing and sends nothing.
        when (id) {
            R.id.mPowerSave -> {
                binding.mPowerSave.isSelected = true
                binding.mPowerEven.isSelected = false
                binding.mPowerHighlight.isSelected = false
                if (isRequest) {
                    mViewModel.lightSetting(1)
                }
            }
            R.id.mPowerEven -> {
                binding.mPowerSave.isSelected = false
                binding.mPowerEven.isSelected = true
                binding.mPowerHighlight.isSelected = false
                if (isRequest) {
                    mViewModel.lightSetting(2)
                }
            }
            R.id.mPowerHighlight -> {
                binding.mPowerSave.isSelected = false
                binding.mPowerEven.isSelected = false
                binding.mPowerHighlight.isSelected = true
                if (isRequest) {
                    mViewModel.lightSetting(3)
                }
            }
        }
    }

    private fun setScreenState(id: Int, isRequest: Boolean = false) {
        // An id outside these four cases changes nothing and sends nothing. The values sent are 1
        // to 4, in the same order as the buttons.
        when (id) {
            R.id.mScreen5s -> {
                binding.mScreen5s.isSelected = true
                binding.mScreen10s.isSelected = false
                binding.mScreen15s.isSelected = false
                binding.mScreen30s.isSelected = false
                if (isRequest) {
                    mViewModel.screenSetting(1)
                }
            }
            R.id.mScreen10s -> {
                binding.mScreen5s.isSelected = false
                binding.mScreen10s.isSelected = true
                binding.mScreen15s.isSelected = false
                binding.mScreen30s.isSelected = false
                if (isRequest) {
                    mViewModel.screenSetting(2)
                }
            }
            R.id.mScreen15s -> {
                binding.mScreen5s.isSelected = false
                binding.mScreen10s.isSelected = false
                binding.mScreen15s.isSelected = true
                binding.mScreen30s.isSelected = false
                if (isRequest) {
                    mViewModel.screenSetting(3)
                }
            }
            R.id.mScreen30s -> {
                binding.mScreen5s.isSelected = false
                binding.mScreen10s.isSelected = false
                binding.mScreen15s.isSelected = false
                binding.mScreen30s.isSelected = true
                if (isRequest) {
                    mViewModel.screenSetting(4)
                }
            }
        }
    }

    /**
     * Shared by every clickable row. It is a property initializer, so it is set up before initView
     * attaches it.
     */
    @SuppressLint("NonConstantResourceId")
    private val onClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.mLayoutDonotRemind -> {
                // Clicks before the list has loaded, or when the needed sub-object is null, do
                // nothing.
                mViewModel.wearManagerLive.value?.data?.let {
                    onEventObject(
                        baseContext,
                        UmengEventId.WearManager,
                        "勿扰设置"
                    )
                    // bundle is shared across navigations. It is cleared first so keys from an
                    // earlier target do not ride along.
                    bundle.clear()
                    bundle.putInt("disturb", it.disturb)
                    bundle.putInt("noonDisturb", it.noonDisturb)
                    // Each request code below must match its case in onActivityResult. Note that
                    // sport uses 3004 and heart uses 3005, so the codes do not follow the order of
                    // the rows.
                    RouteManager.goActRequest(
                        "/mine/com/weltero/health/act/DonotRemindAct",
                        this@WearManagerAct, 3000, bundle
                    )
                }
            }
            R.id.mScreen5s, R.id.mScreen10s,
            R.id.mScreen15s, R.id.mScreen30s -> {
                onEventObject(
                    baseContext,
                    UmengEventId.WearManager,
                    "熄屏时间设置"
                )
                setScreenState(v.id, true)
            }
            R.id.mPowerSave, R.id.mPowerEven,
            R.id.mPowerHighlight -> {
                onEventObject(
                    baseContext,
                    UmengEventId.WearManager,
                    "亮度调节"
                )
                setPowerState(v.id, true)
            }
            R.id.mLayoutWater -> {
                mViewModel.wearManagerLive.value?.data?.water?.let {
                    onEventObject(
                        baseContext,
                        UmengEventId.WearManager,
                        "喝水提醒设置"
                    )
                    bundle.clear()
                    bundle.putSerializable("water", it)
                    RouteManager.goActRequest(
                        "/mine/com/weltero/health/act/WaterRemindAct",
                        this@WearManagerAct, 3001, bundle
                    )
                }
            }
            R.id.mLayoutSit -> {
                mViewModel.wearManagerLive.value?.data?.sit?.let {
                    onEventObject(
                        baseContext,
                        UmengEventId.WearManager,
                        "久坐提醒设置"
                    )
                    bundle.clear()
                    bundle.putSerializable("sit", it)
                    RouteManager.goActRequest(
                        "/mine/com/weltero/health/act/SitRemindAct",
                        this@WearManagerAct, 3002, bundle
                    )
                }
            }
            R.id.mLayoutMedicine -> {
                mViewModel.wearManagerLive.value?.data?.let {
                    onEventObject(
                        baseContext,
                        UmengEventId.WearManager,
                        "用药提醒设置"
                    )
                    bundle.clear()
                    // Medicine and heart rate both pass the whole bean under "value". Their
                    // results replace the whole data object, not one field.
                    bundle.putSerializable("value", it)
                    RouteManager.goActRequest(
                        "/mine/com/weltero/health/act/MedicationRemindAct",
                        this@WearManagerAct, 3003, bundle
                    )
                }
            }
            R.id.mLayoutHeart -> {
                mViewModel.wearManagerLive.value?.data?.let {
                    onEventObject(
                        baseContext,
                        UmengEventId.WearManager,
                        "心率提醒设置"
                    )
                    bundle.clear()
                    bundle.putSerializable("value", it)
                    RouteManager.goActRequest(
                        "/mine/com/weltero/health/act/HeartRemindAct",
                        this@WearManagerAct, 3005, bundle
                    )
                }
            }
            R.id.mLayoutOo -> {
                mViewModel.wearManagerLive.value?.data?.ooValue?.let {
                    onEventObject(
                        baseContext,
                        UmengEventId.WearManager,
                        "血氧提醒设置"
                    )
                    bundle.clear()
                    bundle.putSerializable("ooValue", it)
                    RouteManager.goActRequest(
                        "/mine/com/weltero/health/act/OoRemindAct",
                        this@WearManagerAct, 3006, bundle
                    )
                }
            }
            R.id.mLayoutSport -> {
                mViewModel.wearManagerLive.value?.data?.sport?.let {
                    onEventObject(
                        baseContext,
                        UmengEventId.WearManager,
                        "运动提醒设置"
                    )
                    bundle.clear()
                    bundle.putSerializable("sport", it)
                    RouteManager.goActRequest(
                        "/mine/com/weltero/health/act/SportRemindAct",
                        this@WearManagerAct, 3004, bundle
                    )
                }
            }
            R.id.mLayoutTemp -> {
                mViewModel.wearManagerLive.value?.data?.temp?.let {
                    onEventObject(
                        baseContext,
                        UmengEventId.WearManager,
                        "体温预警设置"
                    )
                    bundle.clear()
                    bundle.putSerializable("temp", it)
                    RouteManager.goActRequest(
                        "/mine/com/weltero/health/act/TempRemindAct",
                        this@WearManagerAct, 3007, bundle
                    )
                }
            }
            R.id.mTvDevice -> {
                // Opens only when user info is loaded. It uses goAct, so no result comes back
                // here.
                if (CommonUtils.getMyUserInfo() != null) {
                    onEventObject(
                        baseContext,
                        UmengEventId.WearManager,
                        "设备信息查看"
                    )
                    bundle.clear()
                    bundle.putSerializable("userId", "")
                    RouteManager.goAct("/mine/com/weltero/health/act/DevInfoAct", bundle)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes are the ones passed to goActRequest in onClickListener
        when (requestCode) {
            3000 -> {
                if (resultCode == RESULT_OK) {
                    // A RESULT_OK reply must carry extras. A missing Intent or extras throws here.
                    // A missing key reads as 0, and for the cast cases below as null, which fails
                    // the cast.
                    val disturb = data!!.extras!!.getInt("disturb")
                    val noonDisturb = data.extras!!.getInt("noonDisturb")
                    // The cached bean is changed in place without posting to the LiveData, so the
                    // observer does not run again. The matching text is updated by hand instead.
                    mViewModel.wearManagerLive.value?.data?.disturb = disturb
                    mViewModel.wearManagerLive.value?.data?.noonDisturb = noonDisturb
                    setDontRemindText(disturb, noonDisturb)
                }
            }
            3001 -> {
                if (resultCode == RESULT_OK) {
                    val value = data!!.extras!!.getSerializable("water") as WearManagerBean.Water
                    mViewModel.wearManagerLive.value?.data?.water = value
                    binding.mTvWater.text =
                        getString(
                            if (value.state == 0) {
                                R.string.wear_manager_open
                            } else {
                                R.string.wear_manager_close
                            }
                        )
                }
            }
            3002 -> {
                if (resultCode == RESULT_OK) {
                    val value = data!!.extras!!.getSerializable("sit") as WearManagerBean.Sit
                    mViewModel.wearManagerLive.value?.data?.sit = value
                    binding.mTvSit.text =
                        getString(
                            if (value.state == 0) {
                                R.string.wear_manager_open
                            } else {
                                R.string.wear_manager_close
                            }
                        )
                }
            }
            3003 -> {
                if (resultCode == RESULT_OK) {
                    val value =
                        data!!.extras!!.getSerializable("value") as WearManagerBean
                    // This replaces data on the current response object. If no list has loaded,
                    // value is null and the new bean is dropped, though the text still updates.
                    mViewModel.wearManagerLive.value?.data = value
                    setMedicineText(value.medicine)
                }
            }
            3004 -> {
                if (resultCode == RESULT_OK) {
                    val value = data!!.extras!!.getSerializable("sport") as WearManagerBean.Sport
                    mViewModel.wearManagerLive.value?.data?.sport = value
                    binding.mTvSport.text =
                        getString(
                            if (value.state == 0) {
                                R.string.wear_manager_open
                            } else {
                                R.string.wear_manager_close
                            }
                        )
                }
            }
            3005 -> {
                if (resultCode == RESULT_OK) {
                    val value = data!!.extras!!.getSerializable("value") as WearManagerBean
                    mViewModel.wearManagerLive.value?.data = value
                    setHeartRateText(value.heartRate)
                }
            }
            3006 -> {
                if (resultCode == RESULT_OK) {
                    val value = data!!.extras!!.getSerializable("ooValue") as WearManagerBean.OoValue
                    mViewModel.wearManagerLive.value?.data?.ooValue = value
                    binding.mTvOo.text =
                        getString(
                            if (value.state == 0) {
                                R.string.wear_manager_open
                            } else {
                                R.string.wear_manager_close
                            }
                        )
                }
            }
            3007 -> {
                if (resultCode == RESULT_OK) {

                    val value = data!!.extras!!.getSerializable("temp") as WearManagerBean.TempData
                    mViewModel.wearManagerLive.value?.data?.temp = value
                    binding.mTvTemp.text =
                        getString(
                            if (value.state == 0) {
                                R.string.wear_manager_open
                            } else {
                                R.string.wear_manager_close
                            }
                        )
                }
            }
        }
    }
}
