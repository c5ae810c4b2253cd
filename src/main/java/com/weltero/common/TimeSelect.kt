/*
 * Wraps a wheel-style date/time picker library so a screen can pick a date, month, year, hour or
 * full timestamp. The chosen value is formatted with `format` and written into a target
 * `TextView`, an `InputView` or both, then passed to the `select` callback. Each `select…` method
 * sets the shared fields and then shows one of two pickers: the lazy `pvTime` or `pvTime1`, which
 * is built once by `createPvTime`. Both pickers read the show* flags, the dates and the dialog
 * mode only when they are built. After the first build, changing those fields does not rebuild the
 * picker; only `format`, `chooseMany`, `timeTv` and `otherView` are read again on each selection.
 */
package com.weltero.common

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.common.weight.InputView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * `select` receives each picked value. Pickers built through the primary constructor stay inline,
 * because `showDialog` defaults to false.
 */
class TimeSelect(var context: Context, var select: (String) -> Unit) {

    /**
     * Set only by `selectTimeNoneView` and `selectDefault`. `pvTime` passes it the newly picked
     * value only when it is an `InputView`.
     */
    private var otherView: View? = null
    /**
     * Target whose text is replaced or appended to on each pick. When it is null, no text is
     * written, but `selectTime` and the callbacks still run.
     */
    private var timeTv: TextView? = null
    /**
     * Read inside the listeners at selection time, so a new pattern takes effect even on an
     * already built picker.
     */
    var format = "yyyy-MM-dd"

    //是否选择第一个时间后只允许选择比第一个时间大的时间
    var setStartTime = false
    /**
     * Stores the caller's `Calendar` reference as given, without cloning it.
     */
    var firstSelectedDate: Calendar? = null
    /**
     * The picker's initially highlighted date. It is captured when a picker is built, and
     * reassigning this field later does not move an existing picker.
     */
    var selectedDate = Calendar.getInstance()
    /**
     * Lower bound of `pvTime`. It applies only when `setStartTime` is true at build time;
     * otherwise the range has no start.
     */
    var startDate = Calendar.getInstance()
    /**
     * Upper bound of the range, today by default. The `select…` methods that take a `selectedDate`
     * replace it with the day before that date.
     */
    var endDate = Calendar.getInstance()
    /**
     * The last result. In multi-select mode it holds the whole comma-joined text rather than the
     * single new value.
     */
    var selectTime = ""

    //是否多选
    var chooseMany: Boolean = false
    /**
     * Wheel visibility in year, month, day, hour, minute, second order, passed to `setType` as a
     * boolean array when a picker is built.
     */
    var showYear = true
    var showMonth = true
    var showDay = true
    var showHour = false
    var showMin = false
    var showSec = false
    var showDialog = false

    init {
        val cal = Calendar.getInstance()
        // `cal[a, b] = c` calls `Calendar.set(year, month, day)`. This pins both bounds to today's
        // date and keeps the time of day from `getInstance`.
        startDate[cal.get(Calendar.YEAR), cal.get(Calendar.MONTH)] = cal.get(Calendar.DAY_OF_MONTH)
        endDate[cal.get(Calendar.YEAR), cal.get(Calendar.MONTH)] = cal.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * Sets `showDialog` before any picker exists, so `isDialog` takes effect when `pvTime` is
     * first built. `pvTime1` ignores it.
     */
    constructor(context: Context, isDialog: Boolean, select: (String) -> Unit) : this(
            context,
            select
    ) {
        showDialog = isDialog
    }

    /**
     * Built on first access, from `selectTime…`, `selectHour`, `selectDefault` or `setHide`. The
     * flags and dates in effect at that moment fix its wheels and range.
     */
    private val pvTime: TimePickerView by lazy {
        TimePickerBuilder(context, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date, v: View) {
                val time = RxTimeTool.date2String(date, SimpleDateFormat(format))
                if (chooseMany) {
                    // Multi-select appends with a comma: if the text is "t1" and the user picks
                    // t2, it becomes "t1,t2". Empty or null text yields just "t2".
                    val data = StringBuilder(timeTv?.text ?: "")
                    if (timeTv?.text.isNullOrEmpty()) {
                        data.append(time)
                    } else {
                        data.append(",$time")
                    }
                    selectTime = data.toString()
                    timeTv?.text = data
                } else {
                    selectTime = time
                    timeTv?.text = time
                }
                // `InputView` gets only the new value, never the accumulated list.
                if (otherView is InputView) (otherView as InputView).setValues(time)
                // The callback gets the single new value even in multi-select mode.
                select.invoke(time)
            }
        })
                .setType(
                        booleanArrayOf(
                                showYear,
                                showMonth,
                                showDay,
                                showHour,
                                showMin,
                                showSec
                        )
                )
                .setCancelText(context.getString(R.string.cancel))
                .setSubmitText(context.getString(R.string.confirm))
                .setTitleSize(18)//标题文字大小
                .setTitleText("")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(ContextCompat.getColor(context, R.color.col_455))//标题文字颜色
                .setSubmitColor(ContextCompat.getColor(context, R.color.black))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(context, R.color.black))//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setRangDate(if (setStartTime) startDate else null, endDate)//起始终止年月日设定
                .setDate(selectedDate)//注：如果setDate与setRangDate同时使用， 需要setDate的时间在start与end之间，否则不显示选中的日期， 使用setDate时，最好不要手动给月份添加减1的操作
                .setLabel("", "", "", "", "", "")//设置空字符串以隐藏单位提示   hide label
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label
                .isDialog(showDialog)//是否显示为对话框样式
                .build()
    }

    /**
     * Builds a picker with the library's default wheels, range and colours. Its listener matches
     * `pvTime`'s except that it skips the `InputView` update.
     */
    private fun createTimePickerView(): TimePickerView {
        return TimePickerBuilder(context, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date, v: View) {
                val time = RxTimeTool.date2String(date, SimpleDateFormat(format))
                if (chooseMany) {
                    val data = StringBuilder(timeTv?.text ?: "")
                    if (timeTv?.text.isNullOrEmpty()) {
                        data.append(time)
                    } else {
                        data.append(",$time")
                    }
                    selectTime = data.toString()
                    timeTv?.text = data
                } else {
                    selectTime = time
                    timeTv?.text = time
                }
                select.invoke(time)
            }
        }).build()
    }

    /**
     * Second picker. It has no lower bound, is never a dialog, and is used only by the `…2`
     * methods.
     */
    private lateinit var pvTime1: TimePickerView

    /**
     * Must run before `setHide1`, or the lateinit `pvTime1` throws on access; `selectTime2`,
     * `selectTimeWithYearMonth2` and `selectTimeWithYear2` run it themselves on first use, after
     * setting their show* flags. The wheels are the show* flags at build time. The `endDate`
     * parameter shadows the field and fixes this picker's upper bound when it is built.
     */
    fun createPvTime(context: Context, endDate: Calendar, select: () -> Unit) {
        pvTime1 = TimePickerBuilder(context, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date, v: View) {
                val time = RxTimeTool.date2String(date, SimpleDateFormat(format))
                if (chooseMany) {
                    val data = StringBuilder(timeTv?.text ?: "")
                    if (timeTv?.text.isNullOrEmpty()) {
                        data.append(time)
                    } else {
                        data.append(",$time")
                    }
                    selectTime = data.toString()
                    timeTv?.text = data
                } else {
                    selectTime = time
                    timeTv?.text = time
                }
                // Callers pass `{ select(selectTime) }`, so in multi-select mode the outer
                // callback gets the comma-joined `selectTime`, unlike `pvTime`.
                select()
            }
        })
                .setType(
                        booleanArrayOf(
                                showYear,
                                showMonth,
                                showDay,
                                showHour,
                                showMin,
                                showSec
                        )
                )
                .setCancelText(context.getString(R.string.cancel))
                .setSubmitText(context.getString(R.string.confirm))
                .setTitleSize(18)//标题文字大小
                .setTitleText("")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(ContextCompat.getColor(context, R.color.col_455))//标题文字颜色
                .setSubmitColor(ContextCompat.getColor(context, R.color.black))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(context, R.color.black))//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setDate(selectedDate)//注：如果setDate与setRangDate同时使用， 需要setDate的时间在start与end之间，否则不显示选中的日期， 使用setDate时，最好不要手动给月份添加减1的操作
                .setRangDate(null, endDate)//起始终止年月日设定
                .setLabel("", "", "", "", "", "")//设置空字符串以隐藏单位提示   hide label
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label
                .isDialog(false)//是否显示为对话框样式
                .build()
    }

    /**
     * Returns the picker so the caller can control it directly, for example to dismiss it.
     */
    fun setHide1(): TimePickerView {
        return pvTime1
    }

    /**
     * Accessing `pvTime` here builds it if it does not exist yet, using the current fields.
     */
    fun setHide(): TimePickerView {
        return pvTime
    }

    /**
     * `chooseMany` stays true for every later call until `selectManyTime` resets it. The
     * two-argument call resolves to the three-parameter `selectTime` with `selectedDate` null.
     */
    fun selectManyTime2(timeTv: View, format: String = "yyyy-MM-dd") {
        chooseMany = true
        selectTime(timeTv, format)
    }

    /**
     * Passing `chooseMany = false` turns multi-select back off for this and later picks.
     */
    fun selectManyTime(timeTv: View, format: String = "yyyy-MM-dd", chooseMany: Boolean = true) {
        this.chooseMany = chooseMany
        selectTime(timeTv, format)
    }


    fun selectTime2(timeTv: View, format: String = "yyyy-MM-dd", selectedDate: Calendar? = null) {
        selectedDate?.let {
            firstSelectedDate = selectedDate
            // The clone keeps the caller's calendar unchanged. Subtracting one day rolls across
            // months, so the 1st of a month becomes the last day of the previous month.
            endDate = it.clone() as Calendar
            endDate.add(Calendar.DATE, -1)
            val date = SimpleDateFormat("yyyy-MM-dd")
            val fmt = date.format(endDate.time)
            LogUtils.d("------endDate:" + fmt)
        }
        // Only the first call builds `pvTime1`, so the `endDate` in effect then stays as its upper
        // bound for later calls.
        if (!::pvTime1.isInitialized) createPvTime(context, endDate) { select(selectTime) }
        this.selectedDate = selectedDate ?: Calendar.getInstance()
        this.format = format
        // Throws `ClassCastException` if the view is not a `TextView`.
        this.timeTv = timeTv as TextView
        showYear = true
        showMonth = true
        showDay = true
        pvTime1.show()
    }

    /**
     * 选择年月
     */
    fun selectTimeWithYearMonth2(timeTv: View, format: String = "yyyy-MM-dd", selectedDate: Calendar? = null) {
        this.selectedDate = selectedDate ?: Calendar.getInstance()
        selectedDate?.let {
            firstSelectedDate = selectedDate
            endDate = selectedDate.clone() as Calendar
            endDate.add(Calendar.DATE, -1)
        }
        this.format = format
        this.timeTv = timeTv as TextView
        showYear = true
        showMonth = true
        showDay = false
        if (!::pvTime1.isInitialized) createPvTime(context, endDate) { select(selectTime) }
        pvTime1.show()
    }


    /**
     * 选择年份
     */
    fun selectTimeWithYear2(timeTv: View, format: String = "yyyy-MM-dd", selectedDate: Calendar? = null) {
        this.selectedDate = selectedDate ?: Calendar.getInstance()
        selectedDate?.let {
            firstSelectedDate = selectedDate
            endDate = selectedDate.clone() as Calendar
            // For `Calendar.add`, `DAY_OF_YEAR` moves by whole days just like `DATE`, so this also
            // yields the previous day.
            endDate.add(Calendar.DAY_OF_YEAR, -1)
        }
        this.format = format
        this.timeTv = timeTv as TextView
        showMonth = false
        showYear = true
        showDay = false
        if (!::pvTime1.isInitialized) createPvTime(context, endDate) { select(selectTime) }
        pvTime1.show()
    }

    /**
     * 选择时间
     */
    fun selectTime(timeTv: View) {
        // Keeps the current `format` and `selectedDate`.
        this.timeTv = timeTv as TextView
        showYear = true
        showMonth = true
        showDay = true
        pvTime.show()
    }

    /**
     * 选择DIY时间
     */
    fun selectTime(timeTv: View, format: String = "yyyy-MM-dd", selectedDate: Calendar? = null) {
        // A null `selectedDate` highlights now and leaves `endDate` untouched.
        this.selectedDate = selectedDate ?: Calendar.getInstance()
        selectedDate?.let {
            firstSelectedDate = it
            endDate = it.clone() as Calendar
            endDate.add(Calendar.DATE, -1)
            val date = SimpleDateFormat("yyyy-MM-dd")
            val fmt = date.format(endDate.time)
            LogUtils.d("------endDate:" + fmt)
        }
        this.format = format
        this.timeTv = timeTv as TextView
        showYear = true
        showMonth = true
        showDay = true
        pvTime.show()
    }

    /**
     * 选择年月
     */
    fun selectTimeWithYearMonth(timeTv: View, format: String = "yyyy-MM-dd", selectedDate: Calendar? = null) {
        this.selectedDate = selectedDate ?: Calendar.getInstance()
        selectedDate?.let {
            firstSelectedDate = it
            endDate = it.clone() as Calendar
            endDate.add(Calendar.DATE, -1)
        }
        this.format = format
        this.timeTv = timeTv as TextView
        showYear = true
        showMonth = true
        showDay = false
        pvTime.show()
    }


    /**
     * 选择年份
     */
    fun selectTimeWithYear(timeTv: View, format: String = "yyyy-MM-dd", selectedDate: Calendar? = null) {
        this.selectedDate = selectedDate ?: Calendar.getInstance()
        selectedDate?.let {
            firstSelectedDate = it
            endDate = it.clone() as Calendar
            endDate.add(Calendar.DAY_OF_YEAR, -1)
        }
        this.format = format
        this.timeTv = timeTv as TextView
        showMonth = false
        showYear = true
        showDay = false
        pvTime.show()
    }

    /**
     * 选择时间
     */
    fun selectTimeNoneView(otherView: View, format: String = "yyyy-MM-dd HH:mm:ss") {
        // No `TextView` is updated. The value reaches `otherView` only if it is an `InputView`,
        // and it also reaches `select`.
        this.format = format
        this.otherView = otherView
        this.timeTv = null
        // Only this exact pattern switches on the hour, minute and second wheels. Any other
        // pattern leaves those flags as they were.
        if (format == "yyyy-MM-dd HH:mm:ss") {
            showHour = true
            showMin = true
            showSec = true
        }
        pvTime.show()
    }

    /**
     * 选择时间
     */
    fun selectDefault(otherView: View?, timeTv: TextView? = null, format: String = "yyyy-MM-dd HH:mm:ss") {
        // Leaves every show* flag and date as they are, so the wheels depend on whatever state the
        // picker was built with.
        this.format = format
        this.otherView = otherView
        this.timeTv = timeTv
        pvTime.show()
    }

    /**
     * 选择小时
     */
    fun selectHour(timeTv: View, format: String = "HH:00") {
        // The minute part of the pattern is the literal "00", so picking 14:37 yields "14:00".
        this.format = format
        this.timeTv = timeTv as TextView
        showYear = false
        showMonth = false
        showDay = false
        showHour = true
        pvTime.show()
    }
}
