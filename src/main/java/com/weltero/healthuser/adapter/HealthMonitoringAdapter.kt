/*
 * Fills a classic AdapterView list with health-monitoring tiles from the mutable mainBean list.
 * getView reuses recycled rows through a tag-stored ViewHolder and then rebinds each row. It sets
 * a status icon from buttonStatus and a styled content text chosen by the tile's type and content.
 * It also sets a time caption that highlights free-trial labels, and applies the tile's background
 * and icon resources.
 */
package com.weltero.healthuser.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.common.util.SpannableUtils
import com.weltero.healthuser.R
import com.weltero.network.model.HealthMonitoringListBean
import java.text.SimpleDateFormat

/**
 * mainBean is a public var, so callers can swap the list; call notifyDataSetChanged afterwards so
 * the view re-reads getCount.
 */
class HealthMonitoringAdapter(
    val context: Context,
    var mainBean: MutableList<HealthMonitoringListBean> = mutableListOf()
) : BaseAdapter() {
    override fun getCount(): Int = mainBean.size

    override fun getItem(position: Int): HealthMonitoringListBean = mainBean[position]

    /**
     * Positions double as ids, so ids are not stable across list changes.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Returns the same backing list, typed as read-only, not a copy made here.
     */
    val itemData: List<HealthMonitoringListBean>
        get() = mainBean

    //单位索引
    private val units = arrayOf(
        R.string.info_1_unit,
        R.string.info_3_unit,
        R.string.info_7_unit,
        R.string.info_4_unit,
        R.string.info_9_unit,
        R.string.info_6_unit,
        R.string.info_2_unit,
        R.string.info_8_unit,
        R.string.info_5_unit,
        R.string.info_10_unit,
        R.string.info_6_unit
    )

    /**
     * Inflates and caches child views only when convertView is null; recycled rows reuse the
     * holder stored in view.tag, which avoids repeated findViewById calls.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: ViewHolder
        val view: View
        if (convertView == null) {
            holder = ViewHolder()
            view = LayoutInflater.from(context)
                .inflate(R.layout.item_health, parent, false)
            holder.mHealthName = view.findViewById(R.id.mHealthName)
            holder.mHealthStatus = view.findViewById(R.id.mHealthStatus)
            holder.mHealthInfo = view.findViewById(R.id.mHealthInfo)
            holder.mHealthTime = view.findViewById(R.id.mHealthTime)
            holder.mHealthIcon = view.findViewById(R.id.mHealthIcon)
            holder.mBackground = view.findViewById(R.id.ivBg)
            holder.mTvCalorie = view.findViewById(R.id.tvCalorie)
            holder.mView = view
            view.tag = holder
        } else {
            view = convertView
            // Relies on every recycled view having been inflated by this method, since the tag is
            // cast straight to ViewHolder.
            holder = convertView.tag as ViewHolder
        }

        val healthBean = mainBean[position]
        // Status codes 1, 2 and 3 choose an icon; anything else uses GONE, which frees the icon's
        // space.
        when (healthBean.buttonStatus) {
            1 -> {
                holder.mHealthStatus.setImageResource(R.mipmap.ic_health_normal)
                holder.mHealthStatus.visibility = View.VISIBLE
            }
            2 -> {
                holder.mHealthStatus.setImageResource(R.mipmap.ic_health_error)
                holder.mHealthStatus.visibility = View.VISIBLE
            }
            3 -> {
                holder.mHealthStatus.setImageResource(R.mipmap.ic_health_fire)
                holder.mHealthStatus.visibility = View.VISIBLE
            }
            else -> holder.mHealthStatus.visibility = View.GONE
        }
        holder.mHealthName.text = healthBean.buttonName
        // Three fixed status words are shown fully bold without a unit; an empty or null content
        // gives blank text.
        holder.mHealthInfo.text = when {
            healthBean.buttonContent.isNullOrEmpty() -> ""
            healthBean.buttonContent == "建模中" || healthBean.buttonContent == "未开通" || healthBean.buttonContent == "续费" -> {
                setStrSpan(
                    healthBean.buttonContent, 18, ContextCompat.getColor(context, R.color.col_464),
                    Typeface.BOLD, 0, healthBean.buttonContent.length
                )
            }
            else -> {
                // For type 5 the placeholder "-小时-分" is widened to "--小时--分". substring(0,4) gives
                // "--小时", bolded to length-2 = 2. substring(4,7) gives "--分", bolded to length-1 =
                // 2. Only the dashes are bold.
                if (healthBean.buttonContent == "-小时-分" && healthBean.type == 5) {
                    val front = setStrSpan(
                        "--小时--分".substring(0, 4),
                        18,
                        ContextCompat.getColor(context, R.color.col_464),
                        Typeface.BOLD, 0, "--小时--分".substring(0, 4).length - 2
                    )
                    val behind = setStrSpan(
                        "--小时--分".substring(4, 7),
                        18,
                        ContextCompat.getColor(context, R.color.col_464),
                        Typeface.BOLD, 0, "--小时--分".substring(4, 7).length - 1
                    )
                    SpannableStringBuilder().append(front).append(behind)
                } else if (healthBean.type == 5) {
                    // Splits just after "时". For "7小时30分", indexOf gives 2 and splitIndex is 3.
                    // The front "7小时" is bolded to 3-2 = 1, which is the digit. The back "30分" is
                    // bolded to 3-1 = 2.
                    val splitIndex = healthBean.buttonContent.indexOf("时") + 1
                    val front = setStrSpan(
                        healthBean.buttonContent.substring(0, splitIndex),
                        18,
                        ContextCompat.getColor(context, R.color.col_464),
                        Typeface.BOLD, 0,
                        healthBean.buttonContent.substring(
                            0,
                            splitIndex
                        ).length - 2
                    )
                    val behind = setStrSpan(
                        healthBean.buttonContent.substring(
                            splitIndex,
                            healthBean.buttonContent.length
                        ),
                        18,
                        ContextCompat.getColor(context, R.color.col_464),
                        Typeface.BOLD, 0,
                        healthBean.buttonContent.substring(
                            splitIndex,
                            healthBean.buttonContent.length
                        ).length - 1
                    )
                    SpannableStringBuilder().append(front).append(behind)
                } else {
                    // Uses type directly as an index into units, so type must be in 0..10. The
                    // bold range stops where the unit suffix begins.
                    setStrSpan(
                        "${healthBean.buttonContent}${context.getString(units[healthBean.type])}",
                        18,
                        ContextCompat.getColor(context, R.color.col_464),
                        Typeface.BOLD, 0,
                        "${healthBean.buttonContent}${context.getString(units[healthBean.type])}".length - context.getString(
                            units[healthBean.type]
                        ).length
                    )
                }
            }
        }
        // A caption containing "免费体验" is bolded across its whole length at size 12 in col_25C; any
        // other caption is shown as plain text.
        holder.mHealthTime.text =
            if (TextUtils.isEmpty(healthBean.buttonTime)) ""
            else if (healthBean.buttonTime.contains("免费体验")) setStrSpan(
                healthBean.buttonTime,
                12,
                ContextCompat.getColor(context, R.color.col_25C),
                Typeface.BOLD, 0, healthBean.buttonTime.length
            ) else healthBean.buttonTime
        // buttonBg and buttonIcon are used directly as drawable resource ids.
        holder.mBackground.setImageResource(healthBean.buttonBg)
        holder.mHealthIcon.setImageResource(healthBean.buttonIcon)
        return view
    }

    private fun setStrSpan(
        text: String,
        spanSize: Int,
        fontColor: Int,
        styleSpan: Int,
        startIndex: Int,
        endIndex: Int
    ): SpannableString =
        SpannableUtils.setStrSpan(text, spanSize, fontColor, styleSpan, startIndex, endIndex)

    /**
     * Treats the input as seconds, so it is scaled by 1000 before RxTimeTool formats it as
     * "yyyy-MM-dd HH:mm".
     */
    @SuppressLint("SimpleDateFormat")
    private fun milliseconds2String(strTime: String): String {
        return RxTimeTool.milliseconds2String(
            strTime.toLong() * 1000,
            SimpleDateFormat("yyyy-MM-dd HH:mm")
        )
    }

    /**
     * Holds the child views for one row; its lateinit fields are only assigned in getView's
     * inflate branch, before the holder is stored in the tag.
     */
    inner class ViewHolder {
        lateinit var mView: View
        lateinit var mHealthName: TextView
        lateinit var mHealthInfo: TextView
        lateinit var mHealthTime: TextView
        lateinit var mHealthStatus: ImageView
        lateinit var mHealthIcon: ImageView
        lateinit var mBackground: ImageView
        lateinit var mTvCalorie: TextView
    }
}
