/*
 * Builds one alarm entry for a BLE device and sends it together with the alarms the device already
 * has. Two snapping RecyclerViews act as hour and minute wheels, and each writes selectedHour or
 * selectedMinute when it settles. A separate cycle screen, opened by route, returns the weekday
 * flags as a J2203CycleDataEvent that fills weekPosition, and four buttons set alarmClockType. On
 * confirm, the new Clock and the Clock objects rebuilt from alarmClockListData go into clockList.
 * BleSDK.setClockData turns that list into bytes, which are sent whole or in 195-byte pieces, and
 * the screen then returns RESULT_OK and closes a second later.
 */
package com.weltero.mime.act

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Paint
import android.util.TypedValue
import android.view.Gravity
import android.view.View

import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.jstyle.blesdk2025_13.Util.BleSDK
import com.jstyle.blesdk2025_13.model.Clock
import com.weltero.base.act.BaseVmAct
import com.weltero.common.arouter.RouteManager
import com.weltero.common.util.CommonToastUtils
import com.weltero.mime.R
import com.weltero.mime.adapter.TimeAdapter
import com.weltero.mime.databinding.ActJ2203AddAlarmClockBinding
import com.weltero.mime.model.J2203CycleDataEvent
import com.weltero.mime.vm.DeviceSettingVm
import com.weltero.network.model.AlarmClockListBean

import java.util.Calendar

import kotlin.math.pow

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Screen state is shared by the wheel scroll listeners, the cycle event handler and the confirm
 * button.
 */
class J2203AddAlarmClockAct : BaseVmAct<DeviceSettingVm>() {
    private val binding by lazy { ActJ2203AddAlarmClockBinding.inflate(layoutInflater) }

    /**
     * Alarms already on the device, as passed in by the caller. Its size gives the new alarm's
     * number, and each entry is converted and sent again together with the new one.
     */
    private var alarmClockListData = mutableListOf<AlarmClockListBean>()

    private var hourAdapter: TimeAdapter? = null
    private var minuteAdapter: TimeAdapter? = null
    private val hourList = mutableListOf<String>()
    private val minuteList = mutableListOf<String>()
    /**
     * Zero-padded strings such as "07". They stay empty until a wheel settles or the initial post
     * callback runs, and they are converted with toInt on confirm.
     */
    private var selectedHour = ""//小时
    private var selectedMinute = ""//分钟

    /**
     * Seven 0/1 flags, one per weekday. setWeekData reads index 0 as Sunday through index 6 as
     * Saturday, and getCheckWeek turns the flags into a bitmask.
     */
    private var weekPosition = mutableListOf(0, 0, 0, 0, 0, 0, 0)

    /**
     * Type code sent with the new Clock: llAlarmClockBtn sets 1, llMedicineBtn 2, llDrinkWaterBtn
     * 3 and llComestibleBtn 4. The start value 1 is highlighted by the setAlarmClockType call at
     * the end of initView.
     */
    private var alarmClockType = 1
    override fun setLayout(): View = binding.root

    /**
     * Rebuilt on each confirm: it is cleared, then gets the new clock first, then the existing
     * ones in list order.
     */
    private val clockList = mutableListOf<Clock>()

    override fun initData() {
        super.initData()
        // Without this extra the list stays empty, so the new alarm gets number 0 and is sent
        // alone.
        if (intent.hasExtra("alarmClockListData")) {
            alarmClockListData =
                (intent.extras?.getSerializable("alarmClockListData") as? MutableList<AlarmClockListBean>)!!
        }
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "添加闹钟"
        binding.title.mIvBack.setOnClickListener { finish() }
        // Entries are zero-padded to two digits, the same form String.format("%02d") gives in
        // getCurrentHourAndMinute, so indexOf can find the current time in these lists.
        for (hour in 0..23) {
            hourList.add(if (hour < 10) "0$hour" else hour.toString())
        }
        for (minute in 0..59) {
            minuteList.add(if (minute < 10) "0$minute" else minute.toString())
        }
        // 初始化小时和分钟适配器
        hourAdapter = TimeAdapter(hourList, Gravity.END, 24, this)
        minuteAdapter = TimeAdapter(minuteList, Gravity.START, 24, this)

        // 设置小时和分钟的RecyclerView
        val pair = getCurrentHourAndMinute()
        // The current local time, for example ("09", "45"), becomes the starting position of each
        // wheel.
        val hour = pair.first
        val mins = pair.second
        setupRecyclerView(binding.hourRecycler, hourAdapter!!, hour, true)
        setupRecyclerView(binding.minuteRecycler, minuteAdapter!!, mins, false)


        // The cycle screen gets the current flags and answers through J2203CycleDataEvent, which
        // onMessageEvent handles, rather than through an activity result.
        binding.tvSelectWeek.setOnClickListener {
            bundle.clear()
            bundle.putString("titleStr", "选择周期")
            bundle.putIntArray("weekData", weekPosition.toIntArray())
            RouteManager.goAct("/mine/com/xty/health/act/J2203SettingAlarmClockCycleAct", bundle)
        }

        binding.llAlarmClockBtn.setOnClickListener {
            alarmClockType = 1
            setAlarmClockType()
        }
        binding.llDrinkWaterBtn.setOnClickListener {
            alarmClockType = 3
            setAlarmClockType()
        }
        binding.llMedicineBtn.setOnClickListener {
            alarmClockType = 2
            setAlarmClockType()
        }
        binding.llComestibleBtn.setOnClickListener {
            alarmClockType = 4
            setAlarmClockType()
        }

        binding.tvCancelAddAlarmClock.setOnClickListener { finish() }
        binding.tvAffirmAddAlarmClock.setOnClickListener {
            // At least one weekday must be set. With none, the button only shows a toast and
            // nothing is sent.
            val isFlag = weekPosition.any { it == 1 }
            if (!isFlag) {
                CommonToastUtils.showToast("请选择周期")
                return@setOnClickListener
            }
            val checkWeek = getCheckWeek()
            val clock = Clock()
            clock.hour = selectedHour.toInt()
            clock.minute = selectedMinute.toInt()
            clock.type = alarmClockType
            clock.week = checkWeek.toByte()
            clock.isEnable = true
            clock.content = ""
            // The new alarm takes the next number after the existing ones, which keep numbers 0 to
            // size-1 below; with three existing alarms it gets 3.
            clock.number = alarmClockListData.size
            clockList.clear()
            clockList.add(clock)

            if (alarmClockListData.size > 0) {
                alarmClockListData.forEachIndexed { index, bean ->
                    val clock1 = Clock()
                    // Hour and minute strings that don't parse fall back to 0 instead of stopping
                    // the send.
                    clock1.hour = try {
                        bean.alarmHour.toInt()
                    } catch (e: NumberFormatException) {
                        0
                    }
                    clock1.minute = try {
                        bean.alarmMinter.toInt()
                    } catch (e: NumberFormatException) {
                        0
                    }
                    clock1.type = bean.clockType
                    clock1.isEnable = bean.clockOpenOrClose == 1
                    var week = 0
                    // weekValue holds dash-separated flags in the same weekday order as
                    // weekPosition. For example, "1-0-0-0-0-0-1" sets bits 0 and 6, so week = 1 +
                    // 64 = 65, which fits in a byte.
                    val weekValues = bean.weekValue.split("-").map { it.toInt() }
                    weekValues.toMutableList().forEachIndexed { index1, i ->
                        if (i == 1) {
                            week += 2.0.pow(index1).toInt()
                        }
                    }
                    clock1.week = week.toByte()
                    clock1.content = bean.content
                    clock1.number = index
                    clockList.add(clock1)
                }
            }
            // Every alarm, old and new, is encoded into one byte array.
            val data = BleSDK.setClockData(clockList)
            // 分包大小
            val mtu = 195
            // Payloads up to 200 bytes go out in one sendValue call. Longer ones are cut into
            // 195-byte packets passed one by one to offerData, followed by a call to offerData()
            // with no argument.
            if (data.size > 200) {
                // Ceiling division: 400 bytes gives 400 / 195 = 2 with remainder 10, so total = 3.
                val total = if (data.size % mtu == 0) data.size / mtu else data.size / mtu + 1
                for (i in 0 until total) {
                    val start = i * mtu
                    // end is the packet length, not an index. For 400 bytes the lengths are 195,
                    // 195 and 10, starting at offsets 0, 195 and 390.
                    val end = if ((i + 1) * mtu >= data.size) data.size - i * mtu else mtu
                    val packet = ByteArray(end)
                    System.arraycopy(data, start, packet, 0, packet.size)
                    offerData(packet)
                }
                offerData()
            } else {
                sendValue(data)
            }
            // The result is set before the delayed finish, so the caller sees RESULT_OK when this
            // screen closes. The one-second wait runs on the coroutine's default dispatcher, and
            // only finish is switched to Main.
            setResult(Activity.RESULT_OK)
            GlobalScope.launch {
                delay(1000)
                withContext(Dispatchers.Main) {
                    finish()
                }
            }
        }
        setAlarmClockType()
    }

    /**
     * Adds 2^index for each set flag. Sunday and Monday, [1,1,0,0,0,0,0], give 1 + 2 = 3, and all
     * seven give 127.
     */
    private fun getCheckWeek(): Int {
        var checkWeek = 0
        weekPosition.forEachIndexed { index, i ->
            if (i == 1) {
                checkWeek += 2.0.pow(index).toInt()
            }
        }
        return checkWeek
    }

    // 提示是否选择完成
    internal fun onTimeSelected(hour: String, minute: String) {
        // Only prints the chosen time. It is called after a wheel settles while both values are
        // non-empty, and from the initial post callback.
        val timeSelected = "$hour:$minute"
        val message = "时间选择成功=========$timeSelected"
        println(message)
    }

    /**
     * Runs on the main thread. Flags are copied by position, so list entry 0 lands in
     * weekPosition[0], and an empty list leaves both the flags and the label unchanged.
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
     * If all days are set, the label shows 每天; if none are set, the text is cleared. Otherwise
     * each set day is appended after a space, so [0,1,0,1,0,0,0] gives " 周一 周三" with a leading
     * space.
     */
    private fun setWeekData() {
        if (weekPosition.all { it == 1 }) {
            binding.tvSelectWeek.text = "每天"
        } else if (weekPosition.all { it == 0 }) {
            binding.tvSelectWeek.text = ""
        } else {
            var str = ""
            weekPosition.forEachIndexed { index, i ->
                if (i == 1) {
                    val weekStr = when (index) {
                        0 -> "周日"
                        1 -> "周一"
                        2 -> "周二"
                        3 -> "周三"
                        4 -> "周四"
                        5 -> "周五"
                        else -> "周六"
                    }
                    str += " $weekStr"
                }
            }
            binding.tvSelectWeek.text = str
        }
    }

    /**
     * First resets all four buttons to the white background, grey icon and gary_99 text, then
     * highlights only the one matching alarmClockType. A value outside 1 to 4 leaves all four
     * unselected.
     */
    private fun setAlarmClockType() {
        binding.llAlarmClockBtn.setBackgroundResource(R.drawable.shape_8round_white)
        binding.ivAlarmClockImg.setImageResource(R.mipmap.ic_j2203_alarm_clock_hui_icon)
        binding.tvAlarmClockName.setTextColor(resources.getColor(R.color.gary_99))

        binding.llDrinkWaterBtn.setBackgroundResource(R.drawable.shape_8round_white)
        binding.ivDrinkWaterImg.setImageResource(R.mipmap.ic_j2203_drink_water_hui_icon)
        binding.tvDrinkWaterName.setTextColor(resources.getColor(R.color.gary_99))

        binding.llMedicineBtn.setBackgroundResource(R.drawable.shape_8round_white)
        binding.ivMedicineImg.setImageResource(R.mipmap.ic_j2203_medicine_hui_icon)
        binding.tvMedicineName.setTextColor(resources.getColor(R.color.gary_99))

        binding.llComestibleBtn.setBackgroundResource(R.drawable.shape_8round_white)
        binding.ivComestibleImg.setImageResource(R.mipmap.ic_j2203_eat_hui_icon)
        binding.tvComestibleName.setTextColor(resources.getColor(R.color.gary_99))
        when (alarmClockType) {
            1 -> {
                binding.llAlarmClockBtn.setBackgroundResource(R.drawable.shape_8round_f8)
                binding.ivAlarmClockImg.setImageResource(R.mipmap.ic_j2203_alarm_clock_lv_icon)
                binding.tvAlarmClockName.setTextColor(resources.getColor(R.color.col_25C))
            }

            2 -> {
                binding.llMedicineBtn.setBackgroundResource(R.drawable.shape_8round_f8)
                binding.ivMedicineImg.setImageResource(R.mipmap.ic_j2203_medicine_lv_icon)
                binding.tvMedicineName.setTextColor(resources.getColor(R.color.col_25C))
            }

            3 -> {
                binding.llDrinkWaterBtn.setBackgroundResource(R.drawable.shape_8round_f8)
                binding.ivDrinkWaterImg.setImageResource(R.mipmap.ic_j2203_drink_water_lv_icon)
                binding.tvDrinkWaterName.setTextColor(resources.getColor(R.color.col_25C))
            }

            4 -> {
                binding.llComestibleBtn.setBackgroundResource(R.drawable.shape_8round_f8)
                binding.ivComestibleImg.setImageResource(R.mipmap.ic_j2203_eat_lv_icon)
                binding.tvComestibleName.setTextColor(resources.getColor(R.color.col_25C))
            }

            else -> {}
        }
    }

    private fun getCurrentHourAndMinute(): Pair<String, String> {
        val calendar = Calendar.getInstance()
        // HOUR_OF_DAY is on the 24-hour clock, which matches the 0 to 23 hour list.
        val hour = String.format("%02d", calendar.get(Calendar.HOUR_OF_DAY))
        val minute = String.format("%02d", calendar.get(Calendar.MINUTE))
        return Pair(hour, minute)
    }

    /**
     * Wires one wheel: a linear layout, center dividers, snapping, a settle listener that stores
     * the centered value, and an initial jump far into the adapter range. The start position is
     * index + size*500, a whole multiple of the list size, so the modulo still yields the default
     * value: hour "09" gives 9 + 12000 = 12009, and minute "45" gives 45 + 30000 = 30045.
     */
    private fun setupRecyclerView(
        recyclerView: RecyclerView,
        adapter: TimeAdapter,
        defaultValue: String,
        isHour: Boolean
    ) {
        // 1. 设置布局管理器和适配器
        val layoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter

        // 2. 设置分隔线
        recyclerView.addItemDecoration(
            CenterDividerItemDecoration(
                dividerHeight = 2,
                dividerColor = resources.getColor(R.color.gary_ee),
                horizontalPadding = 0
            )
        )

        // 3. 初始化 SnapHelper
        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(recyclerView)

        // 4. 添加滚动监听器
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                // Reads the selection only when scrolling stops, after LinearSnapHelper has
                // brought a child to the center. If no snap view is found, the stored value is
                // left as it is.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val centerView = snapHelper.findSnapView(layoutManager) ?: return
                    val position = recyclerView.getChildAdapterPosition(centerView)

                    // 设置选中项
                    adapter.setSelected(position)
                    // The adapter position is reduced modulo the list size, so positions far past
                    // the list end still map to a value: 12009 % 24 = 9 gives "09".
                    val newValue =
                        adapter.sourceData[position % adapter.sourceData.size]
                    if (isHour) selectedHour = newValue else selectedMinute = newValue
                    // 如果选择了小时和分钟，提示选择成功
                    if (selectedHour.isNotEmpty() && selectedMinute.isNotEmpty()) {
                        onTimeSelected(selectedHour, selectedMinute)
                    }
                }
            }
        })

        // 5. 延迟滚动到默认位置
        val defaultPosition =
            adapter.sourceData.indexOf(defaultValue) + adapter.sourceData.size * 1000 / 2
        // 先滚动到目标位置，使其出现在RecyclerView中
        recyclerView.scrollToPosition(defaultPosition)
        // 使用post确保视图已经布局完成
        recyclerView.post {
            // Runs after layout, once scrollToPosition has put the target among the laid-out
            // children. If the target view is not found, nothing is selected and the values stay
            // empty.
            val viewHolder = (recyclerView.layoutManager as LinearLayoutManager).findViewByPosition(defaultPosition)
            viewHolder?.let {
                // 将目标 view 的中心滚动到 RecyclerView 的中心
                val scrollOffset = it.top
                // This is the distance from the item's center to the wheel's center: top 300,
                // height 60 and wheel height 400 give 300 + 30 - 200 = 130 px downward.
                val scrollBy = scrollOffset + (it.height / 2) - recyclerView.height / 2
                recyclerView.smoothScrollBy(0, scrollBy)
                // 设置选中状态
                adapter.setSelected(defaultPosition)
                // The selection is recorded at once from defaultPosition instead of waiting for
                // the smooth scroll to finish. The settle listener then stores the snapped value
                // again.
                val newValue =
                    adapter.sourceData[defaultPosition % adapter.sourceData.size]
                if (isHour) selectedHour = newValue else selectedMinute = newValue
                // 提示选择成功
                onTimeSelected(selectedHour, selectedMinute)
            }
        }
    }

    // 自定义 ItemDecoration，用于绘制分隔线
    class CenterDividerItemDecoration(
        private val dividerHeight: Int = 2,  // 分割线高度（像素）
        @ColorInt private val dividerColor: Int, // 分割线颜色
        private val horizontalPadding: Int = 0 // 左右两端间距（像素）
    ) : RecyclerView.ItemDecoration() {
        private val paint = Paint().apply {
            color = dividerColor
            isAntiAlias = true
            style = Paint.Style.FILL
        }

        /**
         * Draws one bar between each pair of adjacent laid-out children, childCount - 1 bars in
         * all. Each bar spans the parent's width minus its padding and horizontalPadding on both
         * sides.
         */
        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val childCount = parent.childCount
            // 计算左右两端位置（考虑全局间距）
            val left = parent.paddingLeft + horizontalPadding
            val right = parent.width - parent.paddingRight - horizontalPadding

            for (i in 0 until childCount - 1) {
                val currentChild = parent.getChildAt(i)
                // Each bar is centered on the midpoint of the gap between the two children. For
                // example, bottom 100 and next top 104 give y = 102, and with dividerHeight 2 the
                // bar runs from 101 to 103.
                val nextChild = parent.getChildAt(i + 1)

                // 计算分隔线Y位置：当前item底部 + 下一个item顶部的中点
                val dividerY = if (nextChild != null) {
                    (currentChild.bottom + nextChild.top) / 2f
                } else {
                    // 如果下一个item不存在，则直接放在当前item底部
                    currentChild.bottom.toFloat()
                }

                // 绘制水平分隔线
                canvas.drawRect(
                    /* left = */ left.toFloat(),
                    /* top = */ dividerY - dividerHeight / 2f,
                    /* right = */ right.toFloat(),
                    /* bottom = */ dividerY + dividerHeight / 2f,
                    /* paint = */ paint
                )
            }
        }
    }

    /**
     * Converts dp to pixels using the display density and drops the fraction: 10 dp at density
     * 2.75 gives 27 px.
     */
    private fun dpToPx(dp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp,
            resources.displayMetrics
        ).toInt()
    }

    override fun liveObserver() {}
}
