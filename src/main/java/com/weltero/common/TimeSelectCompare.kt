/*
 * Wraps a wheel-style date picker that writes the confirmed date, formatted with the format field,
 * into a TextView. createPvTime (or createRangPvTime) must run first: it builds the picker and
 * hands it its columns, start position and range from the fields as they stand at that moment. The
 * selectTime variants then record the target view, the pattern and an optional seed date, and show
 * the picker. On confirm the listener updates selectTime and the view, then runs the callback
 * given at build time.
 */
package com.weltero.common

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.tamsiree.rxkit.RxTimeTool
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class TimeSelectCompare {


    /**
     * Built by createPvTime; every show call and setHide read it, so calling them before a build
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var pvTime1: TimePickerView
    var selectedDate = Calendar.getInstance()
    var startDate = Calendar.getInstance()
    var endDate = Calendar.getInstance()
    var format = "yyyy-MM-dd"
    /**
     * Last result written by the listener: one formatted date, or in multi-select mode the whole
     * comma-separated text of the view.
     */
    var selectTime = ""
    /**
     * Set only by selectManyTime and never cleared here, so once on, every later confirm appends
     * instead of replacing.
     */
    var chooseMany = false

    private lateinit var timeTv: TextView
    var showYear = true
    var showMonth = true
    var showDay = true
    var showHour = false
    var showMin = false
    var showSec = false

    /**
     * The seed date last passed to a selectTime variant, kept as the caller's own Calendar object
     * rather than a copy.
     */
    var firstSelectedDate: Calendar? = null

    /**
     * Lower bound of the picker range, set only through createRangPvTime; it stays set for later
     * createPvTime builds once a range build has run.
     */
    private var rangStart: Calendar? = null

    /**
     * Like createPvTime, but the picker offers only the days from rangStart to the endDate field.
     */
    fun createRangPvTime(context: Context, rangStart: Calendar, type: Int, select: () -> Unit) {
        // Stored before building because createPvTime reads this field when it calls setRangDate.
        this.rangStart = rangStart
        createPvTime(context, endDate, type, select)
    }

    @SuppressLint("WrongConstant")
    fun createPvTime(
        context: Context, endDate:
        Calendar, type: Int, select: () -> Unit
    ) {
        // type picks the columns: 3 gives year and month, 4 gives year only, and any other value
        // gives year, month and day; showYear keeps its current value.
        when (type) {
            3 -> {
                showMonth = true
                showDay = false
            }
            4 -> {
                showMonth = false
                showDay = false
            }
            else -> {
                showMonth = true
                showDay = true
            }
        }

        pvTime1 = TimePickerBuilder(context, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date?, v: View?) {
                // The pattern comes from the format field at confirm time, so the pattern from the
                // latest selectTime call applies.
                val format = RxTimeTool.date2String(date, SimpleDateFormat(format))
                if (chooseMany) {
                    val stringBuilder = StringBuilder(timeTv.text)
                    // An empty view takes the date alone; otherwise a comma goes first, so two
                    // picks show "first,second".
                    if (timeTv.text.isNullOrEmpty()) {
                        stringBuilder.append(format)
                    } else {
                        stringBuilder.append(",$format")
                    }
                    selectTime = stringBuilder.toString()
                    timeTv.text = stringBuilder
                } else {
                    selectTime = format
                    timeTv.text = format
                }
                // Runs after the view and selectTime are updated, so the callback can read the new
                // value.
                select()
            }

        })
            .setType(booleanArrayOf(showYear, showMonth, showDay, showHour, showMin, showSec))
            .setCancelText(context.getString(R.string.cancel))
            .setSubmitText(context.getString(R.string.confirm))
            .setTitleSize(18)
            .setTitleText(
                ""
            )
            .setOutSideCancelable(true)
            .isCyclic(false)
            .setTitleColor(ContextCompat.getColor(context, R.color.col_455))
            .setSubmitColor(ContextCompat.getColor(context, R.color.black))
            .setCancelColor(ContextCompat.getColor(context, R.color.black))
            .setTitleBgColor(Color.WHITE)
            .setBgColor(Color.WHITE)
            .setDate(selectedDate)
            .setRangDate(rangStart, endDate)
            .setLabel(
                "",
                "",
                "",
                "",
                "",
                ""
            )
            .isCenterLabel(false)
            .isDialog(false).build()
    }


    init {
        val inst = Calendar.getInstance()
        // Calendar's indexed set(year, month, day) puts today's date into both bounds, leaving
        // hour, minute and second as captured at construction.
        startDate[inst[Calendar.YEAR], inst[Calendar.MONTH]] = inst[Calendar.DAY_OF_MONTH]
        endDate[inst[Calendar.YEAR], inst[Calendar.MONTH]] = inst[Calendar.DAY_OF_MONTH]
    }

    /**
     * Exposes the built picker to callers, for example to dismiss it; fails before createPvTime
     * has run.
     */
    fun setHide(): TimePickerView {
        return pvTime1
    }

    fun selectManyTime(timeTv: View, format: String = "yyyy-MM-dd") {
        chooseMany = true
        selectTime(timeTv, format)
    }

    fun selectTime(
        timeTv: View,
        format: String = "yyyy-MM-dd",
        selectedDate: Calendar? = null
    ) {
        // With no seed date, the start position defaults to the current moment.
        this.selectedDate = selectedDate ?: Calendar.getInstance()
        if (selectedDate != null) {
            firstSelectedDate = selectedDate
            // Cloned so that moving endDate back one day leaves the caller's Calendar untouched; a
            // seed on the 10th gives an endDate on the 9th.
            this.endDate = selectedDate.clone() as Calendar
            this.endDate.add(Calendar.DAY_OF_MONTH, -1)
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            val formatText = sdf.format(endDate.time)
            LogUtils.d("------endDate:$formatText")
        }
        this.format = format
        // Throws ClassCastException if the view passed in is not a TextView.
        this.timeTv = timeTv as TextView
        showYear = true
        showMonth = true
        showDay = true
        pvTime1.show()
    }

    fun selectTimeWithYearMonth(
        timeTv: View,
        format: String = "yyyy-MM-dd",
        selectedDate: Calendar? = null
    ) {
        this.selectedDate = selectedDate ?: Calendar.getInstance()
        if (selectedDate != null) {
            firstSelectedDate = selectedDate
            this.endDate = selectedDate.clone() as Calendar
            this.endDate.add(Calendar.DAY_OF_MONTH, -1)
        }
        this.format = format
        this.timeTv = timeTv as TextView
        showYear = true
        showMonth = true
        showDay = false
        pvTime1.show()
    }

    fun selectTimeWithYear(
        timeTv: View,
        format: String = "yyyy-MM-dd",
        selectedDate: Calendar? = null
    ) {
        this.selectedDate = selectedDate ?: Calendar.getInstance()
        if (selectedDate != null) {
            firstSelectedDate = selectedDate
            this.endDate = selectedDate.clone() as Calendar
            // Subtracting one DAY_OF_YEAR moves back one day, the same step the other variants
            // take with DAY_OF_MONTH.
            this.endDate.add(Calendar.DAY_OF_YEAR, -1)
        }
        this.format = format
        this.timeTv = timeTv as TextView
        showMonth = false
        showYear = true
        showDay = false
        pvTime1.show()
    }
}
