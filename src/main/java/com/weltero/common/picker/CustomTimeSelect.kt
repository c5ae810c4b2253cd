/*
 * Wraps a custom date-time picker that formats the confirmed date and returns it through the
 * select callback along with the caller's index and options1 values. The caller sets the visible
 * columns, date range, format and target view either through setConfig or directly. The first show
 * or selectTime call then builds the picker. Because the build happens only once, later changes to
 * the show flags, range or start date do not reach the picker. The format, timeView, index and
 * options1 are read again on each confirm, so changes to them always take effect.
 */
package com.weltero.common.picker

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.common.R
import java.text.SimpleDateFormat
import java.util.Calendar

class CustomTimeSelect(var context: Context, var select: (index: Int, options1: Int, time: String, view: View?) -> Unit) {
    var startDate = Calendar.getInstance()
    var endDate = Calendar.getInstance()
    var format = "yyyy-MM-dd"

    private var pvTime: CustomTimePickerView? = null
    private var selectedDate: Calendar
    var showYear: Boolean = true
    var showMonth: Boolean = true
    var showDay: Boolean = true
    var showHour: Boolean = false
    var showMin: Boolean = false
    var showSec: Boolean = false
    var timeView: View? = null

    var index: Int = 0
    var options1: Int = 0

    init {
        selectedDate = Calendar.getInstance()
        val selectedCalendar = Calendar.getInstance()
        // By default the range runs from the same month and day one year earlier up to today.
        // Calendar.set(y, m, d) leaves the current time of day in place.
        startDate.set(selectedCalendar.get(Calendar.YEAR) - 1, selectedCalendar.get(Calendar.MONTH), selectedCalendar.get(Calendar.DAY_OF_MONTH))
        endDate.set(selectedCalendar.get(Calendar.YEAR), selectedCalendar.get(Calendar.MONTH), selectedCalendar.get(Calendar.DAY_OF_MONTH))
    }

    fun initPickerView() {
        val listener = OnTimeSelectListener { date, _ ->
            val s = RxTimeTool.date2String(date, SimpleDateFormat(format))
            if (timeView is TextView) {
                (timeView as TextView).text = s
            }
            // The index and options1 values from the latest show or selectTime call are passed
            // back so the caller can tell which field was being edited.
            select(index, options1, s, timeView)
        }
        // The boolean array gives the column visibility in this order: year, month, day, hour,
        // minute, second.
        pvTime = CustomTimePickerBuilder(context, listener)
            .setType(booleanArrayOf(showYear, showMonth, showDay, showHour, showMin, showSec))
            .setCancelText(context.getString(R.string.cancel))
            .setSubmitText(context.getString(R.string.confirm))
            .setTitleSize(18)
            .setTitleText("")
            .setOutSideCancelable(true)
            .isCyclic(false)
            .setTitleColor(ContextCompat.getColor(context, R.color.col_455))
            .setSubmitColor(ContextCompat.getColor(context, R.color.start_col))
            .setCancelColor(ContextCompat.getColor(context, R.color.col_c64))
            .setTitleBgColor(Color.WHITE)
            .setBgColor(Color.WHITE)
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setLabel("年", "月", "日", "时", "分", "")
            .isCenterLabel(false)
            .isDialog(false)
            .build()
    }

    fun setConfig(format: String, showHour: Boolean = true, showMin: Boolean = true) {
        // This variant shows only hours and minutes, hides the date and seconds columns, and
        // clears timeView.
        setConfig(false, false, false, showHour, showMin, false, null, format)
    }

    /**
     * Every flag defaults to true and timeView is reset to null. To affect the columns, this must
     * run before the first show, because the picker is built only once.
     */
    fun setConfig(showYear: Boolean = true, showMonth: Boolean = true, showDay: Boolean = true, showHour: Boolean = true, showMin: Boolean = true,
                  showSec: Boolean = true, timeView: View? = null, format: String = "yyyy-MM-dd") {
        this.showYear = showYear
        this.showMonth = showMonth
        this.showDay = showDay
        this.showHour = showHour
        this.showMin = showMin
        this.showSec = showSec
        this.timeView = timeView
        this.format = format
    }

    /**
     * This call keeps the current timeView and format, unlike selectTime, which replaces both on
     * each call.
     */
    fun show(index: Int, options1: Int) {
        if (pvTime == null) {
            initPickerView()
        }
        this.index = index
        this.options1 = options1
        pvTime?.show()
    }

    /**
     * Passes a null view, so the result is only returned through select and no TextView is
     * updated.
     */
    fun selectTime(index: Int, options1: Int, format: String = "yyyy-MM-dd") {
        selectTime(index, options1, null, format)
    }

    fun selectTime(index: Int, options1: Int, timeTv: View?, format: String = "yyyy-MM-dd") {
        this.index = index
        this.options1 = options1
        this.format = format
        timeView = timeTv
        if (pvTime == null) {
            initPickerView()
        }
        pvTime?.show()
    }
}
