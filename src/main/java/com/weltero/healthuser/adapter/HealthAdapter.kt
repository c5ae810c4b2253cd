/*
 * Supplies nine fixed health rows to an AdapterView, one row per position. Each position takes its
 * title, unit, background and icon from four parallel arrays. getView then fills the row from one
 * of three beans: mainBean for most slots, dkBean for slot 4 and xtangInfo for slot 7. Each
 * reading becomes a value string, a status icon id and a time string. The value and its unit are
 * styled through setStrSpan, and times stored as second counts go through milliseconds2String.
 * Rows are recycled through ViewHolder, so every displayed field is written on each call.
 */
package com.weltero.healthuser.adapter

import android.content.Context
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.tamsiree.rxkit.RxTimeTool
import com.weltero.base.utils.OrganStatusCalcUtil
import com.weltero.common.Const
import com.weltero.common.TimeUtils
import com.weltero.common.util.SpannableUtils
import com.weltero.healthuser.R
import com.weltero.network.model.DkBean
import com.weltero.network.model.MainBean
import com.weltero.network.model.XTangInfoBean

import java.text.SimpleDateFormat

/**
 * The three beans are nullable vars that getView reads again on every call, so a missing bean
 * leaves its slots blank or showing "--" instead of failing.
 */
class HealthAdapter(val context: Context, var mainBean: MainBean? = null,
                    var xtangInfo: XTangInfoBean? = null, var dkBean: DkBean? = null) : BaseAdapter() {
    /**
     * Index i of tittles, units, bgs and icons describes the same row, so all four arrays must
     * keep nine entries in the same order; getCount and getView depend on that.
     */
    private val tittles = arrayOf(
            R.string.info_1,
            R.string.info_3,
            R.string.info_7,
            R.string.info_4,
            R.string.info_9,
            R.string.info_6,
            R.string.info_2,
            R.string.info_8,
            R.string.info_5
    )

    /**
     * The unit text is appended after the value, and its length also decides where the styled span
     * ends.
     */
    private val units = arrayOf(
            R.string.info_1_unit,
            R.string.info_3_unit,
            R.string.info_7_unit,
            R.string.info_4_unit,
            R.string.info_9_unit,
            R.string.info_6_unit,
            R.string.info_2_unit,
            R.string.info_8_unit,
            R.string.info_5_unit
    )

    /**
     * Row backgrounds by position; slot 8 is replaced by bg_fat for the watch types checked in
     * getView.
     */
    private val bgs = arrayOf(
            R.mipmap.bg_xl,
            R.mipmap.bg_oo,
            R.mipmap.bg_breath,
            R.mipmap.bg_temp,
            R.mipmap.bg_step,
            R.mipmap.bg_h_sleep,
            R.mipmap.bg_xya,
            R.mipmap.bg_bloodsugar,
            R.mipmap.bg_ecg
    )

    private val icons = arrayOf(
            R.mipmap.ic_xl,
            R.mipmap.ic_oo,
            R.mipmap.ic_h_breath,
            R.mipmap.ic_temp,
            R.mipmap.ic_steps,
            R.mipmap.ic_h_sleep,
            R.mipmap.ic_xya,
            R.mipmap.ic_bloodsugar,
            R.mipmap.ic_ecg
    )


    /**
     * Returns the string resource id from tittles, not the text, and ignores the slot 8 title swap
     * that getView makes.
     */
    override fun getItem(position: Int): Any {
        return tittles[position]
    }

    /**
     * Always nine rows, whichever beans are present.
     */
    override fun getCount(): Int {
        return tittles.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        var view = convertView
        val holder: ViewHolder
        // A null convertView means there is no row to reuse: inflate item_health, find its
        // children once and keep the holder in the tag, so later calls skip findViewById.
        if (null == view) {
            // attachToRoot is false because the AdapterView adds the returned view itself; the
            // parent only supplies layout params.
            view = LayoutInflater.from(context).inflate(R.layout.item_health, parent, false)
            holder = ViewHolder()
            holder.mHealthName = (view as View).findViewById(R.id.mHealthName)
            holder.mHealthStatus = view.findViewById(R.id.mHealthStatus)
            holder.mHealthInfo = view.findViewById(R.id.mHealthInfo)
            holder.mHealthTime = view.findViewById(R.id.mHealthTime)
            holder.mHealthIcon = view.findViewById(R.id.mHealthIcon)
            holder.mView = view

            view.tag = holder
        } else {
            // A recycled row returns the holder saved in its tag, and it still shows the previous
            // position's content until the assignments below overwrite it.
            holder = view.tag as ViewHolder
        }
        // Slot 8 switches to the fat entry for unknown (-1) and LightA3 watches
        val tittle = if (position == 8 && (mainBean?.watchType == -1 || mainBean?.watchType == Const.Companion.WatchDevice.LightA3.ordinal)) R.string.info_10 else tittles[position]
        // Declared var because cases 0 and 1 of slot 7 replace the unit with info_6_unit.
        var unit = if (position == 8 && (mainBean?.watchType == -1 || mainBean?.watchType == Const.Companion.WatchDevice.LightA3.ordinal)) R.string.info_6_unit else units[position]
        val bg = if (position == 8 && (mainBean?.watchType == -1 || mainBean?.watchType == Const.Companion.WatchDevice.LightA3.ordinal)) R.mipmap.bg_fat else bgs[position]
        val icon = if (position == 8 && (mainBean?.watchType == -1 || mainBean?.watchType == Const.Companion.WatchDevice.LightA3.ordinal)) R.mipmap.ic_fat else icons[position]
        // 0 and 1 clear the status icon, anything else is a drawable id
        var status = 0
        // time holds the value text; it stays empty when the slot's bean is missing, which later
        // blanks the value line.
        var time = ""
        var spannableStr = SpannableString("")
        // info is the timestamp line; its empty default clears a stale time left on a recycled
        // row.
        var info = ""
        when (position) {
            0 -> {
                mainBean?.also {
                    val hrData = it.hrData
                    if (hrData != null) {
                        // A zero reading counts as no measurement: the value shows "--" and status
                        // stays 0, so no icon is shown.
                        if (hrData.hr != 0) {
                            time = hrData.hr.toString()
                        } else {
                            time = "--"
                        }
                        if (hrData.hr != 0) {
                            // Any message that does not contain 正常 picks the error icon; slots 1,
                            // 2, 3, 5 and 6 apply the same rule.
                            status = if (!hrData.hrMessage.contains("正常")) R.mipmap.ic_health_error else R.mipmap.ic_health_normal
                        }
                        info = milliseconds2String(hrData.hrTime)
                    }
                }
            }
            1 -> {

                mainBean?.also {
                    val soData = it.soData
                    if (soData != null) {
                        if (soData.so != 0) {
                            time = soData.so.toString()
                        } else {
                            time = "--"
                        }
                        if (soData.so != 0) {
                            status = if (!soData.soMessage.contains("正常")) R.mipmap.ic_health_error else R.mipmap.ic_health_normal
                        }
                        info = milliseconds2String(soData.soTime)
                    }
                }
            }
            2 -> {

                mainBean?.also {
                    val respiratoryData = it.respiratoryData
                    if (respiratoryData != null) {
                        if (respiratoryData.respiratory != 0) {
                            time = respiratoryData.respiratory.toString()
                        } else {
                            time = "--"
                        }
                        if (respiratoryData.respiratory != 0) {
                            status = if (!respiratoryData.respiratoryMessage.contains("正常")) R.mipmap.ic_health_error else R.mipmap.ic_health_normal
                        }
                        info = milliseconds2String(respiratoryData.respiratoryTime)
                    }
                }
            }
            3 -> {

                mainBean?.also {
                    val tempData = it.tempData
                    if (tempData != null) {
                        if (tempData.tempInt != 0) {
                            // Joins the two integer parts, so tempInt 36 and tempFloat 5 give
                            // "36.5".
                            time = "${tempData.tempInt}.${tempData.tempFloat}"
                        } else {
                            time = "--"
                        }
                        if (tempData.tempInt != 0) {
                            status = if (!tempData.tempMessage.contains("正常")) R.mipmap.ic_health_error else R.mipmap.ic_health_normal
                        }
                        info = milliseconds2String(tempData.tempTime)
                    }
                }
            }
            4 -> {

                // With no bean or a step count of 0 the value shows "--"; slot 4 never sets a
                // status, so it never shows an icon.
                if (dkBean != null && dkBean?.step != 0) {
                    time = dkBean?.step.toString()
                } else {
                    time = "--"
                }
                // Falls back to the current minute when the bean or stepTime is missing. A
                // stepTime containing "-" loses its last three characters, which turns yyyy-MM-dd
                // HH:mm:ss into yyyy-MM-dd HH:mm. Any other value is read as seconds.
                info = dkBean?.run {
                    if (stepTime.isNullOrEmpty()) "${RxTimeTool.getCurrentDateTime("yyyy-MM-dd HH:mm")}"
                    else if (dkBean?.stepTime?.contains("-") == true) "${dkBean?.stepTime?.substring(0, dkBean?.stepTime!!.length - 3)}"
                    else milliseconds2String(dkBean?.stepTime!!)
                } ?: "${RxTimeTool.getCurrentDateTime("yyyy-MM-dd HH:mm")}"
            }
            5 -> {

                mainBean?.also {
                    val sleepData = it.sleepData
                    if (sleepData != null) {
                        // This text only has to be non-empty, because row 5 displays spannableStr,
                        // not time.
                        time = TimeUtils.secToStrHour(sleepData.sleep.toLong()).toString()
                        if (sleepData.sleep != 0) {
                            status = if (!sleepData.sleepMessage.contains("正常")) R.mipmap.ic_health_error else R.mipmap.ic_health_normal
                        }
                        // The !! throws if secToSpan returns null.
                        spannableStr = TimeUtils.secToSpan(sleepData.sleep.toLong(), 18, ContextCompat.getColor(context, R.color.col_464), 1)!!
                        // A sleepTime of 0 falls back to the current minute instead of being
                        // formatted as epoch zero.
                        info = if (sleepData.sleepTime == 0) "${RxTimeTool.getCurrentDateTime("yyyy-MM-dd HH:mm")}" else milliseconds2String(sleepData.sleepTime.toString())
                    }
                }

            }
            6 -> {
                mainBean?.also {
                    val dbpData = it.dbpData
                    if (dbpData != null) {
                        if (dbpData.gDbp != 0) {
                            // Shows both readings as gDbp/dDbp, so 120 and 80 give "120/80"; only
                            // gDbp decides whether a reading exists.
                            time = "${dbpData.gDbp}/${dbpData.dDbp}"
                        } else {
                            time = "--"
                        }
                        if (dbpData.gDbp != 0) {
                            status = if (!dbpData.dbpMessage.contains("正常")) R.mipmap.ic_health_error else R.mipmap.ic_health_normal
                        }
                        info = milliseconds2String(dbpData.dbpTime)
                    }
                }
            }
            7 -> {
                xtangInfo?.also {
                    // A non-empty errorMsg forces case 1 whatever model is. A model other than 0,
                    // 1 or 2 leaves time empty, so the value line is blank.
                    when (if (it.errorMsg.isNullOrEmpty()) it.model else 1) {
                        0 -> {
                            time = "开通"
                            // Clears time on the bean object itself, so later reads of this
                            // xtangInfo also see an empty time.
                            it.time = ""
                            unit = R.string.info_6_unit
                        }
                        1 -> {
                            time = "建模中"
                            // A time containing "-" is shown as given. Otherwise it is a time in
                            // seconds and is shown as yyyy-MM-dd HH:mm.
                            info = if (it.time.isNullOrEmpty()) RxTimeTool.getCurrentDateTime("yyyy-MM-dd HH") + ":00"
                            else if (it.time?.contains("-") == true) it.time
                            else milliseconds2String(it.time)
                            // A status of 1 skips setImageResource and clears the status icon.
                            status = 1
                            unit = R.string.info_6_unit
                        }
                        2 -> {
                            // A bloodsugar of exactly 0.0f means no reading: the value is "--" and
                            // no icon is shown. Otherwise a nonzero result from bloodSugarStatu
                            // picks the error icon.
                            if (it.bloodsugar != 0.0f) {
                                if (OrganStatusCalcUtil.bloodSugarStatu(it.bloodsugar) != 0) {
                                    status = R.mipmap.ic_health_error
                                } else {
                                    status = R.mipmap.ic_health_normal
                                }
                            }
                            time = if (it.bloodsugar != 0.0f) "${it.bloodsugar}" else "--"
                            // A time is parsed as yyyy-MM-dd HH:mm:ss and cut to the hour, so
                            // minutes always show as :00.
                            info = if (it.time.isNullOrEmpty())
                                RxTimeTool.getCurrentDateTime("yyyy-MM-dd HH") + ":00"
                            else
                                RxTimeTool.simpleDateFormat("yyyy-MM-dd HH", RxTimeTool.string2Date("yyyy-MM-dd HH:mm:ss", it.time)) + ":00"
                        }
                    }
                }
            }

            8 -> {
                // Both watch types checked here get the placeholder text, which matches the title
                // swap made earlier. A null mainBean reaches the else branch and leaves the row
                // blank.
                if (mainBean?.watchType == -1) {
                    time = "敬请期待"
                } else if (mainBean?.watchType == Const.Companion.WatchDevice.LightA3.ordinal) {
                    time = "敬请期待"
                } else {
                    mainBean?.also {
                        val heartData = it.heartData
                        // hrData is a string here; an empty one shows a single "-".
                        time = heartData.hrData.ifEmpty { "-" }
                        // heartTime is passed on without the factor of 1000 that
                        // milliseconds2String applies, so it is read as milliseconds.
                        info = RxTimeTool.milliseconds2String(heartData.heartTime.toLong(), SimpleDateFormat("yyyy-MM-dd HH:mm")).toString()
                    }
                }

            }
        }
        // Both icon branches write the ImageView, so a recycled row never keeps an old status
        // icon.
        holder.apply {
            // Status 0 or 1 means no icon is shown. Any other value is a drawable id.
            if (status != 0 && status != 1) mHealthStatus.setImageResource(status)
            else mHealthStatus.setImageDrawable(null)
            mHealthName.text = context.getString(tittle)
            // An empty time blanks the line. Slot 5 shows the secToSpan text, with "0小时00分"
            // replaced by "-小时-分". Other slots join time and unit and style only the time part:
            // the end index is the combined length minus the unit length, so "72" with a
            // three-character unit gives 5 - 3 = 2.
            mHealthInfo.text = if (time.isNullOrEmpty()) "" else if (position == 5) {
                if (spannableStr.toString() == "0小时00分") "-小时-分" else spannableStr
            } else setStrSpan(time + context.getString(unit), 18, ContextCompat.getColor(context, R.color.col_464), 1, 0, (time + context.getString(unit)).length - context.getString(unit).length)
            mHealthTime.text = info
            // Background and icon are set on every bind for the same recycling reason.
            mView.setBackgroundResource(bg)
            mHealthIcon.setImageResource(icon)
        }
        return view
    }

    /**
     * Holds the row's child views, found once at inflation; every lateinit field is assigned in
     * getView's inflate branch before any read.
     */
    inner class ViewHolder {
        lateinit var mHealthName: TextView
        lateinit var mHealthStatus: ImageView
        lateinit var mHealthInfo: TextView
        lateinit var mHealthTime: TextView
        lateinit var mHealthIcon: ImageView
        lateinit var mView: View
    }

    /**
     * Hands its arguments unchanged to SpannableUtils.setStrSpan; getView passes size 18, colour
     * col_464 and style 1 for the range from startIndex to endIndex.
     */
    private fun setStrSpan(text: String, spanSize: Int,
                           fontColor: Int, styleSpan: Int, startIndex: Int, endIndex: Int): SpannableString {
        return SpannableUtils.setStrSpan(text, spanSize, fontColor, styleSpan, startIndex, endIndex)
    }

    /**
     * strTime is read as a decimal count of seconds and multiplied by 1000, then formatted as
     * yyyy-MM-dd HH:mm in the default time zone; for example "60" becomes 60000 ms. A non-numeric
     * string makes toLong throw NumberFormatException.
     */
    private fun milliseconds2String(strTime: String): String {

        return RxTimeTool.milliseconds2String(strTime.toLong() * 1000, SimpleDateFormat("yyyy-MM-dd HH:mm"))
    }
}
