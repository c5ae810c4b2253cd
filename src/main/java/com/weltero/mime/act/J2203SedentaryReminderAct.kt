/*
 * Screen that reads, edits and writes a wristband's sedentary reminder over BLE. On open it asks
 * the device for the current settings, and dataCallback fills the shared hour, minute, interval,
 * step and week fields and their labels from the "21" reply. The pickers and the cycle screen, via
 * EventBus, update the same fields. The confirm button checks the label texts, packs the fields
 * and a week bitmask into MySedentaryReminder and sends it. A "22" reply saves the switch state
 * and closes the screen.
 */
package com.weltero.mime.act

import android.text.TextUtils
import android.view.View
import com.jstyle.blesdk2025_13.Util.BleSDK
import com.jstyle.blesdk2025_13.model.MySedentaryReminder
import com.weltero.base.act.BaseVmAct
import com.weltero.base.weight.EatTypeDialog
import com.weltero.base.weight.SelectStartEndTimeBucketDialog
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.J22BluetoothManager
import com.weltero.common.util.CommonToastUtils
import com.weltero.mime.databinding.ActJ2203SedentaryReminderBinding
import com.weltero.mime.model.J2203CycleDataEvent
import com.weltero.mime.vm.DeviceSettingVm
import com.weltero.network.model.EatTypeBean
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.pow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 久坐提醒
 */
class J2203SedentaryReminderAct : BaseVmAct<DeviceSettingVm>() {

    private val binding by lazy {
        ActJ2203SedentaryReminderBinding.inflate(layoutInflater)
    }

    /**
     * -1 means not yet picked or read, and it is passed to the time dialogs as the initial
     * selection. Validation checks the labels, not these fields.
     */
    var startTimeHour = -1
    var startTimeMinute = -1
    var endTimeHour = -1
    var endTimeMinute = -1
    var intervalTime = -1
    var minimumStep = -1

    /**
     * Seven 0/1 flags indexed Sunday (0) to Saturday (6), as setWeekData maps them. 1 marks a
     * selected day.
     */
    private var weekPosition = mutableListOf(0,0,0,0,0,0,0)

    private val selectStartTimeDialog by lazy {
        SelectStartEndTimeBucketDialog(this) { hour, minute ->
            startTimeHour = hour
            startTimeMinute = minute
            // Zero-pads to HH:mm, e.g. hour 7, minute 5 gives "07:05", the form
            // isStartTimeBeforeEnd parses.
            binding.tvSettingStartTime.text = "${if(hour<10) "0$hour" else "$hour"}:${if(minute<10) "0$minute" else "$minute"}"
        }
    }

    private val selectEndTimeDialog by lazy {
        SelectStartEndTimeBucketDialog(this, "请选择结束时间") { hour, minute ->
            endTimeHour = hour
            endTimeMinute = minute
            binding.tvSettingEndTime.text = "${if(hour<10) "0$hour" else "$hour"}:${if(minute<10) "0$minute" else "$minute"}"
        }
    }

    private val selectIntervalTimeData = arrayListOf<EatTypeBean>()
    private val selectIntervalTimeDialog by lazy {
        EatTypeDialog(this, "选择间隔时间") { _, selectKey ->
            if (!TextUtils.isEmpty(selectKey)) {
                // The picked key string becomes both the stored interval and the label. The label
                // text is later handed back to setWheelViewData as the current selection.
                intervalTime = selectKey.toInt()
                binding.tvSettingIntervalTime.text = selectKey
            }
        }
    }

    private val selectMinimumStepData = arrayListOf<EatTypeBean>()
    private val selectMinimumStepDialog by lazy {
        EatTypeDialog(this, "选择最小步数") { _, selectKey ->
            if (!TextUtils.isEmpty(selectKey)) {
                minimumStep = selectKey.toInt()
                binding.tvSettingMinimumStep.text = selectKey
            }
        }
    }

    override fun liveObserver() {

    }

    override fun setLayout(): View {
        return binding.root
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "久坐提醒"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }

        // Builds 255 wheel entries, each from "${i+1}" and "$i", e.g. i = 0 gives "1" and "0".
        for (i in 0 until 255) {
            selectIntervalTimeData.add(EatTypeBean("${i+1}", "$i"))
        }

        // Builds 25 step entries in steps of ten, e.g. i = 3 gives "30" and "3", up to 240 at i =
        // 24.
        for (i in 0 until 25) {
            val value = if (i == 0) 10 else i*10
            selectMinimumStepData.add(EatTypeBean("$value", "$i"))
        }

        // Only the switch comes from local MMKV storage (default off). The device reply never
        // changes it.
        val enable = MMkvHelper.getBoolean(Const.J22_Sedentary_Reminder,false)
        binding.sbSedentaryReminderSwitchBtn.isChecked = enable

        binding.tvSettingStartTime.setOnClickListener {
            selectStartTimeDialog.selectStartEndTime(startTimeHour,startTimeMinute)
        }
        binding.tvSettingEndTime.setOnClickListener {
            selectEndTimeDialog.selectStartEndTime(endTimeHour,endTimeMinute)
        }
        binding.tvSettingIntervalTime.setOnClickListener {
            selectIntervalTimeDialog.setWheelViewData(selectIntervalTimeData,binding.tvSettingIntervalTime.text.toString())
            selectIntervalTimeDialog.show()
        }
        binding.tvSettingMinimumStep.setOnClickListener {
            selectMinimumStepDialog.setWheelViewData(selectMinimumStepData,binding.tvSettingMinimumStep.text.toString())
            selectMinimumStepDialog.show()
        }
        binding.tvSettingWeek.setOnClickListener {
            // The shared bundle is cleared so extras from earlier navigation are not forwarded.
            // The chosen cycle comes back through onMessageEvent.
            bundle.clear()
            bundle.putString("titleStr","运动周期")
            bundle.putIntArray("weekData",weekPosition.toIntArray())
            RouteManager.goAct("/mine/com/xty/health/act/J2203SettingAlarmClockCycleAct", bundle)
        }
        binding.tvAffirmSetSedentaryReminderBtn.setOnClickListener {
            // Each check reads label text, which only the pickers, dataCallback or setWeekData
            // fill. An all-zero week leaves the week label empty and stops here.
            val startTime = binding.tvSettingStartTime.text.toString()
            if (TextUtils.isEmpty(startTime)) {
                CommonToastUtils.showToast("请选择开始时间")
                return@setOnClickListener
            }
            val endTime = binding.tvSettingEndTime.text.toString()
            if (TextUtils.isEmpty(endTime)) {
                CommonToastUtils.showToast("请选择结束时间")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.tvSettingIntervalTime.text.toString())) {
                CommonToastUtils.showToast("请选择时间间隔")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.tvSettingMinimumStep.text.toString())) {
                CommonToastUtils.showToast("请选择最小步数")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.tvSettingWeek.text.toString())) {
                CommonToastUtils.showToast("请选择运动周期")
                return@setOnClickListener
            }
            // Equal start and end times are rejected too, because before() is strict.
            if (!isStartTimeBeforeEnd(startTime,endTime)) {
                CommonToastUtils.showToast("开始时间不能晚于结束时间")
                return@setOnClickListener
            }

            val mSedentaryReminder = MySedentaryReminder()
            mSedentaryReminder.setStartHour(startTimeHour)
            mSedentaryReminder.setStartMinute(startTimeMinute)
            mSedentaryReminder.setEndHour(endTimeHour)
            mSedentaryReminder.setEndMinute(endTimeMinute)
            mSedentaryReminder.setIntervalTime(intervalTime)
            mSedentaryReminder.setLeastStep(minimumStep)
            mSedentaryReminder.setEnable(binding.sbSedentaryReminderSwitchBtn.isChecked)
            // Bit n is set for day index n. For example, Sunday plus Monday ([1,1,0,0,0,0,0])
            // gives 1 + 2 = 3, and every day gives 127.
            var week = 0
            weekPosition.forEachIndexed { index, i ->
                if (i == 1) {
                    week += 2.toDouble().pow(index).toInt()
                }
            }
            mSedentaryReminder.setWeek(week)
            // The device's answer arrives in dataCallback with type "22".
            sendValue(BleSDK.SetSedentaryReminder(mSedentaryReminder))
        }

        // Requests the stored settings. The answer arrives in dataCallback with type "21".
        sendValue(BleSDK.GetSedentaryReminder())
    }

    override fun dataCallback(maps: MutableMap<String, Any>) {
        super.dataCallback(maps)
        val data = J22BluetoothManager.instance.getData(maps)
        println("设置久坐提醒=======${data}")
        val dataType = J22BluetoothManager.instance.getDataType(maps)
        if (dataType == "21") {
            // Every value is a String parsed to Int. A missing key makes !! throw a
            // NullPointerException.
            startTimeHour = (data["sportStartHour"] as String?)?.toInt()!!
            startTimeMinute = (data["sportStartMinter"] as String?)?.toInt()!!
            endTimeHour = (data["sportEndHour"] as String?)?.toInt()!!
            endTimeMinute = (data["sportEndMinter"] as String?)?.toInt()!!
            intervalTime = (data["intervalTime"] as String?)?.toInt()!!
            val weekValue = data["weekValue"] as String?
            minimumStep = (data["leastSteps"] as String?)?.toInt()!!

            // Labels use the raw reply strings without zero-padding, unlike the picker callbacks.
            binding.tvSettingStartTime.text = "${data["sportStartHour"] as String}:${data["sportStartMinter"] as String}"
            binding.tvSettingEndTime.text = "${data["sportEndHour"] as String}:${data["sportEndMinter"] as String}"
            binding.tvSettingIntervalTime.text = data["intervalTime"] as String
            binding.tvSettingMinimumStep.text = data["leastSteps"] as String
            weekValue?.let {
                // Splits on "-" and copies each flag into weekPosition by position. More than
                // seven parts would throw IndexOutOfBoundsException.
                val weekArray = it.split("-").map { dayFlag -> dayFlag.toInt() }
                weekArray.forEachIndexed { index, dayFlag ->
                    weekPosition[index] = dayFlag
                }
                setWeekData()
            }
        } else if (dataType == "22") {
            // The switch state is persisted only once the device confirms the write.
            MMkvHelper.put(Const.J22_Sedentary_Reminder,binding.sbSedentaryReminderSwitchBtn.isChecked)
            CommonToastUtils.showSucceedToast("设置成功")

            // Closes the screen 1500 ms later on the main thread. GlobalScope is not tied to this
            // activity, so the delay is not cancelled if the screen is destroyed first.
            GlobalScope.launch {
                delay(1500)
                withContext(Dispatchers.Main){
                    finish()
                }
            }
        }
    }

    /**
     * Receives the cycle picked on the cycle screen. It runs on the main thread because it updates
     * views. An empty list leaves the week unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: J2203CycleDataEvent) {
        val list = event.list
        if (list.size > 0) {
            list.forEachIndexed { index, bean ->
                weekPosition[index] = bean.weekStatus
            }
            setWeekData()
        }
    }

    /**
     * Shows "每天" when all seven flags are 1 and empty text when none are. Otherwise each selected
     * day gets a leading space, e.g. [0,1,0,1,0,0,0] becomes " 周一 周三".
     */
    private fun setWeekData() {
        if (weekPosition.all { it == 1 }) {
            binding.tvSettingWeek.text = "每天"
        } else if (weekPosition.all { it == 0 }) {
            binding.tvSettingWeek.text = ""
        } else {
            var weekStr = ""
            weekPosition.forEachIndexed { index, i ->
                if (i == 1) {
                    weekStr = "$weekStr "
                    val dayOfWeek = when(index) {
                        0  -> "周日"
                        1  -> "周一"
                        2  -> "周二"
                        3  -> "周三"
                        4  -> "周四"
                        5  -> "周五"
                        else -> "周六"
                    }
                    weekStr += dayOfWeek
                }
            }
            binding.tvSettingWeek.text = weekStr
        }
    }

    // 比较开始时间是否早于结束时间
    private fun isStartTimeBeforeEnd(start: String, end: String): Boolean {
        // Both strings parse to the same base date, so only hour and minute decide the result.
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        val startTime = sdf.parse(start)
        val endTime = sdf.parse(end)
        return startTime != null && endTime != null && startTime.before(endTime)
    }
}
