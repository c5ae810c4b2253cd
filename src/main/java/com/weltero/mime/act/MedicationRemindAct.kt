/*
 * Lets the user edit up to five medication reminder rows and saves them either to the server or to
 * a Bluetooth wearable. Each row has a name, an on/off switch and up to three HH:mm times. The
 * isBuletoothDevice extra picks the mode: server mode fills rows from the WearManagerBean passed
 * in, saves through WearManagerVm, and its settingLive reply returns the bean as the result.
 * Device mode fills rows from a JSON cache in MMKV, asks the wearable for its alarms, keeps them
 * in medicationListData and writes ApplicationLayerAlarmPacket lists back. Switch toggles push a
 * change at once, while the save button rebuilds everything from the on-screen rows in submit.
 */
package com.weltero.mime.act

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.get
import com.suke.widget.SwitchButton
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerAlarmPacket
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerHighHeartRatePacket
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerMedicationReminderListPacket
import com.renrilin.ukprotocollibary.v2.entity.JWMedicationReminderInfo
import com.weltero.base.act.BaseVmAct
import com.weltero.common.MMkvHelper
import com.weltero.common.TimeSelect
import com.weltero.common.bracelet.U66BluetoothManager
import com.weltero.common.bracelet.U66GlobalCallback
import com.weltero.common.util.CommonToastUtils
import com.weltero.mime.R
import com.weltero.mime.databinding.ActMedicineRemindBinding
import com.weltero.mime.vm.WearManagerVm
import com.weltero.network.model.WearManagerBean
import java.util.ArrayList
import java.util.Calendar
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * In device mode the activity registers itself as the wearable callback, which is how
 * onMedicationReminderList fills medicationListData.
 */
class MedicationRemindAct : BaseVmAct<WearManagerVm>(), U66GlobalCallback.WearManagerCallback {

    /**
     * True after a row switch triggered a server save; liveObserver then only shows the toast and
     * the screen stays open. submit resets it, so the next reply returns the result and finishes.
     */
    private var isAmend = false

    private val binding by lazy { ActMedicineRemindBinding.inflate(layoutInflater) }

    private var bean: WearManagerBean? = null

    // 蓝牙设备使用缓存数据
    private var isBuletoothDevice = false

    /**
     * Read once, on first use in initView. submit writes the same JSON shape here and removes the
     * key when no rows are left.
     */
    private val deviceData by lazy {
        MMkvHelper.getString("U66_IsMedicate")
    }

    /**
     * Rows parsed from the device cache; the row views and their listeners share these same
     * objects.
     */
    private val medicine = mutableListOf<WearManagerBean.Medicine>()

    /**
     * Alarms the wearable reported, matched to rows by medicationID == id; switch toggles and row
     * deletes edit this list in place.
     */
    val medicationListData = mutableListOf<ApplicationLayerAlarmPacket>()

    // Set when a row delete drops a packet the device reported.
    private var removedDeviceAlarm = false

    /**
     * Picker limited to hour and minute with several picks allowed; its own result callback does
     * nothing.
     */
    private val timSelect by lazy {
        TimeSelect(this) { }.apply {
            chooseMany = true
            showYear = false
            showMonth = false
            showDay = false
            showHour = true
            showMin = true
            showSec = false
        }
    }

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        isDarkBar = true
        // The !! throws if the activity was started without any extras.
        isBuletoothDevice = intent.extras!!.getBoolean("isBuletoothDevice", false)
        if (!isBuletoothDevice) {
            intent.extras!!.getSerializable("value")?.apply {
                bean = this as WearManagerBean
            }
        } else {
            // The callback is registered before the request so the reply reaches
            // onMedicationReminderList; a false result only shows a toast.
            U66BluetoothManager.getInstance().initU66WearManagerCallback(this)
            U66BluetoothManager.getInstance().getMedicationReminder {
                if (!it) {
                    CommonToastUtils.showToast("获取用药提醒失败！")
                }
            }
        }
    }

    override fun initView() {
        super.initView()

        statusBar(binding.title.mView)

        binding.title.mIvBack.setOnClickListener { finish() }
        binding.title.mTvTitle.text = getString(R.string.wear_manager_05)

        // Amounts to: bean exists and its medicine list is non-empty. bean stays null in device
        // mode, so only server mode takes this branch.
        if (bean?.medicine != null &&
            !(bean != null && bean?.medicine != null && bean?.medicine?.size == 0)
        ) {
            binding.noData.visibility = View.GONE
            binding.childLayout.visibility = View.VISIBLE
            // toMutableList copies the list, so row deletes change only this copy, while switch
            // toggles still edit the shared Medicine objects.
            setChildViews(bean!!.medicine.toMutableList())
        } else {
            if (!isBuletoothDevice) {
                binding.noData.visibility = View.VISIBLE
                binding.childLayout.visibility = View.GONE
            } else {
                binding.noData.visibility = View.GONE
                binding.childLayout.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(deviceData)) {
                    // Expects
                    // {"medicationList":[{"state","medicationName","medicationID","medicationRemindTime":[...]}]},
                    // the shape submit writes; the org.json getters throw on a missing key.
                    val jsonObject = JSONObject(deviceData)
                    val jsonArray = jsonObject.getJSONArray("medicationList")
                    for (i in 0 until jsonArray.length()) {
                        val obj = jsonArray.getJSONObject(i)
                        val state = obj.getInt("state")
                        val medicationName = obj.getString("medicationName")
                        val medicationID = obj.getInt("medicationID")
                        val remindTimes = obj.getJSONArray("medicationRemindTime")
                        val list = mutableListOf<String>()
                        for (timeIndex in 0 until remindTimes.length()) {
                            val time = remindTimes.getString(timeIndex)
                            list.add(time)
                        }
                        medicine.add(
                            WearManagerBean.Medicine(state, medicationName, list, medicationID)
                        )
                    }
                    setChildViews(medicine)
                } else {
                    // No cache yet, so start with one blank row, which is switched off in device
                    // mode.
                    addChildViews()
                }
            }
        }

        binding.mAddMedicine.isSelected = true
        binding.mAddMedicine.setOnClickListener {
            binding.noData.visibility = View.GONE
            binding.childLayout.visibility = View.VISIBLE
            // The count is taken before adding, so a fifth row is still allowed and a sixth is
            // refused.
            if (binding.childLayout.childCount < 5) {
                addChildViews()
            } else {
                CommonToastUtils.showToast("最多只能添加5个用药提醒！")
            }
        }
        binding.tvSaveBtn.setOnClickListener { submit() }
    }

    /**
     * Builds one row per Medicine in list order; index is the row's position and becomes the alarm
     * id when a switch creates a new device alarm.
     */
    private fun setChildViews(medicineList: MutableList<WearManagerBean.Medicine>) {
        medicineList.forEachIndexed { index, it ->
            val view = LayoutInflater.from(this)
                .inflate(R.layout.act_medicine_remind_item, null)
            binding.childLayout.childCount
            view.findViewById<TextView>(R.id.mTitle).text = "用药提醒设置"
            val seitchBtn = view.findViewById<SwitchButton>(R.id.mSwitchBtn)
            // State 0 means on; any other value shows the switch off.
            seitchBtn.isChecked = it.state == 0
            val mTvRemindTime = view.findViewById<TextView>(R.id.mTvRemindTime)

            val sb = StringBuilder()
            it.medicationRemindTime.forEach { time ->
                if (sb.isNotEmpty()) sb.append(",")
                sb.append(time)
            }
            mTvRemindTime.text = sb

            // Placeholder text containing 时间 is cleared first so it is not counted as a time. With
            // three times already, e.g. 08:00,12:00,18:00, the picker does not open.
            mTvRemindTime.setOnClickListener {
                if (mTvRemindTime.text.contains("时间"))
                    mTvRemindTime.text = ""
                val time = mTvRemindTime.text.toString()
                if (!TextUtils.isEmpty(time) && !TextUtils.equals(time, "请选择时间") &&
                    time.split(",").size >= 3
                ) {
                    CommonToastUtils.showToast("最多只能添加三个用药提醒时间！")
                    return@setOnClickListener
                }
                // Here it is the clicked TextView, not the Medicine; the last flag is true only in
                // server mode.
                timSelect.selectManyTime(it, "HH:mm", !isBuletoothDevice)
            }
            view.findViewById<EditText>(R.id.mTvName).setText(it.medicationName)
            // With two named parameters, it still refers to this row's Medicine, so its state
            // follows the switch at once.
            seitchBtn.setOnCheckedChangeListener { view, isChecked ->
                it.state = if (!isChecked) 1 else 0
                if (!isBuletoothDevice) {
                    isAmend = true
                    // Sends the whole row list on each toggle; isAmend keeps the screen open when
                    // the reply arrives.
                    mViewModel.useMedicineSetting(medicineList)
                } else {
                    // Device mode either updates an alarm the wearable already has or, when
                    // switched on with no match, creates one.
                    mainScope.launch {
                        val applicationLayerData = ApplicationLayerMedicationReminderListPacket()
                        val medicationInfo = JWMedicationReminderInfo()
                        val cal = Calendar.getInstance()
                        medicationInfo.setReminderByEveryDay(isChecked)
                        // Position in medicationListData of the alarm whose id equals this row's
                        // medicationID, or -1 if there is none.
                        var medicationPosition = -1
                        for ((_index, alarmPacket) in medicationListData.withIndex()) {
                            if (it.medicationID == alarmPacket.id) {
                                medicationPosition = _index
                                break
                            }
                        }
                        var reminderTime = -1
                        // Only the first listed time counts, so the row must show at least one
                        // H:mm time. toInt drops leading zeros: 08:05 gives 8 and 5, compared as
                        // "8:5" with each alarm's hour and minute.
                        val newTime = mTvRemindTime.text.toString().split(",")[0].split(":")
                        val newHour = newTime[0].toInt()
                        val newMin = newTime[1].toInt()
                        for (item in medicationListData) {
                            if ("$newHour:$newMin" == "${item.hour}:${item.minute}") {
                                // Holds the row index rather than the loop index, so the value
                                // only marks that some reported alarm has the same time.
                                reminderTime = index
                                break
                            }
                        }
                        // An existing alarm is edited only when both the id and the time match.
                        // Off removes it from the list; on sets its day flags from
                        // setReminderByEveryDay(true).
                        if (medicationPosition >= 0 && reminderTime >= 0) {
                            val alarmInfo = medicationListData[medicationPosition]
                            if (!isChecked) medicationListData.removeAt(medicationPosition)
                            else alarmInfo.setmDayFlags(medicationInfo.flags.toByte())
                            // The remaining list is copied into the packet, so the wearable
                            // receives every known alarm, not just this one.
                            applicationLayerData.add(ArrayList(medicationListData))
                            U66BluetoothManager.getInstance().setMedicationReminder(applicationLayerData) {
                                if (it) CommonToastUtils.showSucceedToast("设置成功")
                                else CommonToastUtils.showLoserToast("设置失败")
                            }
                        } else {
                            // With no match, switching off sends nothing, and switching on builds
                            // an alarm dated today that uses the row index as its id.
                            if (isChecked) {
                                val medicationReminderData = ApplicationLayerAlarmPacket(
                                    cal[Calendar.YEAR],
                                    // 月份从0开始计数，所以此处加一
                                    cal[Calendar.MONTH] + 1,
                                    cal[Calendar.DATE],
                                    newTime[0].toInt(),
                                    newTime[1].toInt(),
                                    index,
                                    // 提醒的周期和状态取自medicationInfo的flag值
                                    medicationInfo.flags.toByte()
                                )
                                medicationListData.add(medicationReminderData)
                                // This packet carries only the new alarm, while medicationListData
                                // keeps it for later matches.
                                applicationLayerData.add(medicationReminderData)
                                U66BluetoothManager.getInstance().setMedicationReminder(applicationLayerData) {
                                    if (it) CommonToastUtils.showSucceedToast("设置成功")
                                    else CommonToastUtils.showLoserToast("设置失败")
                                }
                            }
                        }
                    }
                }
            }

            // Here it is the row's Medicine, because the click parameter is named _.
            view.findViewById<TextView>(R.id.mDelete).setOnClickListener { _ ->
                binding.childLayout.removeView(view)
                if (binding.childLayout.childCount == 0) {
                    binding.noData.visibility = View.VISIBLE
                    binding.childLayout.visibility = View.GONE
                }
                // In server mode the row leaves the list the switch listener saves; nothing is
                // sent until a switch change or submit.
                if (!isBuletoothDevice) medicineList.remove(it)
                // In device mode the matching alarm is removed and removedDeviceAlarm is set, so a
                // submit with no rows left still sends an empty list to clear the wearable.
                if (isBuletoothDevice && medicationListData.size > 0) {
                    var removeIndex = -1
                    for ((_index, alarmPacket) in medicationListData.withIndex()) {
                        if (it.medicationID == alarmPacket.id) {
                            removeIndex = _index
                            break
                        }
                    }
                    if (removeIndex >= 0) {
                        medicationListData.removeAt(removeIndex)
                        removedDeviceAlarm = true
                    }
                }
            }
            view.setPadding(0, 0, 0, dp2px(10))
            binding.childLayout.addView(view)
        }
    }

    /**
     * Adds a blank row with no Medicine behind it. Its switch has no listener and its delete only
     * removes the view, so its values reach the device or server only through submit.
     */
    private fun addChildViews() {
        val view = LayoutInflater.from(this).inflate(R.layout.act_medicine_remind_item, null)
        val index = binding.childLayout.childCount
        view.findViewById<TextView>(R.id.mTitle).text = "用药提醒设置"
        // New rows start switched on in server mode and off in device mode.
        view.findViewById<SwitchButton>(R.id.mSwitchBtn).isChecked = !isBuletoothDevice
        val mTvRemindTime = view.findViewById<TextView>(R.id.mTvRemindTime)
        mTvRemindTime.setOnClickListener {
            if (mTvRemindTime.text.contains("时间"))
                mTvRemindTime.text = ""
            val time = mTvRemindTime.text.toString()
            if (!TextUtils.isEmpty(time) && !TextUtils.equals(time, "请选择时间") &&
                time.split(",").size >= 3
            ) {
                CommonToastUtils.showToast("最多只能添加三个用药提醒时间！")
                return@setOnClickListener
            }
            timSelect.selectManyTime(it, "HH:mm", !isBuletoothDevice)
        }
        view.findViewById<TextView>(R.id.mDelete).setOnClickListener {
            binding.childLayout.removeView(view)
            if (binding.childLayout.childCount == 0) {
                binding.noData.visibility = View.VISIBLE
                binding.childLayout.visibility = View.GONE
            }
        }

        val text = view.findViewById<EditText>(R.id.mTvName)
        view.setPadding(0, 0, 0, dp2px(10))
        binding.childLayout.addView(view)
    }


    /**
     * With id 0 this returns the row at index itself; any other id finds that view inside the row.
     */
    private fun getChildView(index: Int, id: Int = 0): View = if (id == 0) {
        binding.childLayout[index]
    } else {
        binding.childLayout[index].findViewById<View>(id)
    }

    /**
     * Builds the list from the rows in their on-screen order. Each row gets its position in the
     * list as medicationID.
     */
    private fun submit() {
        // Clearing isAmend makes the next settingLive reply return the result and finish.
        isAmend = false
        val list = mutableListOf<WearManagerBean.Medicine>()

        binding.childLayout.childCount
        for (index in 0 until binding.childLayout.childCount) {
            val state = if (!(getChildView(index, R.id.mSwitchBtn) as SwitchButton).isChecked) 1 else 0
            val medicationName = (getChildView(index, R.id.mTvName) as EditText).text.toString()
            val timeTv = getChildView(index, R.id.mTvRemindTime) as TextView
            val time = timeTv.text

            // 跳过未选择时间的条目
            if (time.isNullOrEmpty() || time.contains("时间")) continue
            // The id is list.size at the moment of adding, so skipped rows leave no gaps: if the
            // first of three rows has no time, the other two get ids 0 and 1.
            list.add(
                WearManagerBean.Medicine(
                    state,
                    medicationName,
                    time.split(","),
                    list.size
                )
            )
        }

        // bean is null in device mode, so this only affects the server result.
        bean?.medicine = list
        if (!isBuletoothDevice) {
            // 保存用药提醒设置
            mViewModel.useMedicineSetting(list)
        } else {
            // Device mode with rows: every row, on or off, goes into the cache, but only enabled
            // rows become alarms.
            if (list.size > 0) {
                val applicationLayerData = ApplicationLayerMedicationReminderListPacket()
                val medicationInfo = JWMedicationReminderInfo()
                val medicationListObject = JSONObject()
                val medicationList = JSONArray()
                val cal = Calendar.getInstance()
                // One medicationInfo is reused; its flags are set just before each packet reads
                // them, so each alarm gets its own row's on/off flags.
                for ((index, item) in list.withIndex()) {
                    val state = item.state == 0
                    medicationInfo.setReminderByEveryDay(state)
                    val object2 = JSONObject()
                    object2.put("state", item.state)
                    object2.put("medicationName", item.medicationName)
                    object2.put("medicationID", item.medicationID)
                    val jsonArray1 = JSONArray()
                    item.medicationRemindTime?.forEach {
                        jsonArray1.put(it)
                    }
                    object2.put("medicationRemindTime", jsonArray1)
                    medicationList.put(object2)
                    // 设置手表用药提醒
                    val time = item.medicationRemindTime[0]
                    val splits = time.split(":")
                    val medicationReminderData = ApplicationLayerAlarmPacket(
                        cal[Calendar.YEAR],
                        // 月份从0开始计数，所以此处加一
                        cal[Calendar.MONTH] + 1,
                        cal[Calendar.DATE],
                        splits[0].toInt(),
                        splits[1].toInt(),
                        index,
                        // 提醒的周期和状态取自medicationInfo的flag值
                        medicationInfo.flags.toByte()
                    )
                    // 状态 0 开启，1 关闭
                    if (item.state == 0) applicationLayerData.add(medicationReminderData)
                }

                medicationListObject.put("medicationList", medicationList)
                // The cache is written before the device replies, so it holds the new rows even if
                // the send fails.
                MMkvHelper.put("U66_IsMedicate", medicationListObject.toString())
                // The screen closes only after a successful send; on failure the user stays and
                // can save again.
                mainScope.launch {
                    U66BluetoothManager.getInstance().setMedicationReminder(applicationLayerData) {
                        if (it) {
                            CommonToastUtils.showSucceedToast("设置成功")
                            finish()
                        } else CommonToastUtils.showLoserToast("设置失败")
                    }
                }
            } else {
                // With no rows left, an empty packet goes out only if the wearable reported alarms
                // or one was deleted here. This clears them on the device, and the cache is
                // removed only after success.
                if (medicationListData.size > 0 || removedDeviceAlarm) {
                    val applicationLayerData = ApplicationLayerMedicationReminderListPacket()
                    U66BluetoothManager.getInstance().setMedicationReminder(applicationLayerData) {
                        if (it) {
                            CommonToastUtils.showSucceedToast("设置成功")
                            MMkvHelper.remove("U66_IsMedicate")
                            finish()
                        } else CommonToastUtils.showLoserToast("设置失败")
                    }
                } else {
                    // There is nothing to clear on the device, so only the cache is dropped.
                    MMkvHelper.remove("U66_IsMedicate")
                    finish()
                }
            }
        }

    }

    /**
     * Each settingLive value is treated as a successful server save.
     */
    override fun liveObserver() {
        mViewModel.settingLive.observe(this) {
            CommonToastUtils.showSucceedToast("设置成功")
            // Only a save started from submit returns: bean, now holding the submitted rows, goes
            // back under "value" with result -1, which is Activity.RESULT_OK.
            if (!isAmend) {
                bundle.clear()
                bundle.putSerializable("value", bean)
                intent.putExtras(bundle)
                setResult(-1, intent)
                finish()
            }
        }
    }

    /**
     * The heart-rate, high-heart-rate and long-sit callbacks are left empty on this screen.
     */
    override fun onHeartRateValue(hrValue: Int) {

    }

    override fun onHighHeartRateSwitch(packet: ApplicationLayerHighHeartRatePacket) {
    }

    /**
     * Appends the wearable's alarms rather than replacing them. Switch toggles and deletes search
     * this list, and submit checks its size to decide whether to clear the device.
     */
    override fun onMedicationReminderList(data: ApplicationLayerMedicationReminderListPacket) {
        data?.apply {
            medicationListData.addAll(this.alarms)
        }
    }

    override fun onLongSitSettingReceive(isEnable: Boolean) {

    }
}
