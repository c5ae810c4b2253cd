/*
 * Renders each health-manage record as a list row that shows a name, a time, an icon, a value with
 * its unit suffix, and a status mark. convert derives two indexes from the record's numeric type:
 * one into a unit-string array and one into an icon array. It then builds a spanned value text
 * whose bold range covers everything before the unit suffix. Zero or missing readings turn into
 * dashes, and the status mark is hidden for them.
 */
package com.weltero.healthuser.adapter

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.util.SpannableUtils
import com.weltero.healthuser.R
import com.weltero.network.model.HealthManageListBean
import java.text.SimpleDateFormat

/**
 * Row adapter bound to item_health_manage_list, so convert runs once for each record the list
 * shows.
 */
class HealthManageListAdapter :
    BaseAdapter<HealthManageListBean>(R.layout.item_health_manage_list) {

    override fun convert(holder: BaseViewHolder, item: HealthManageListBean) {
        //单位索引
        val units = arrayOf(
            R.string.info_1_unit,
            R.string.info_3_unit,
            R.string.info_4_unit,
            R.string.info_11_unit,
            R.string.info_9_unit,
            R.string.info_6_unit,
            R.string.info_2_unit,
            R.string.info_10_unit
        )
        //血压，血糖，体脂，体温，尿酸，血氧，血脂，心率，呼吸率
        val listImg = arrayListOf(
            R.mipmap.ic_health_manage_xueya,
            R.mipmap.ic_health_manage_xuetang,
            R.mipmap.ic_health_manage_tizhi,
            R.mipmap.ic_health_manage_tiwen,
            R.mipmap.ic_health_manage_niaosuan,
            R.mipmap.ic_health_manage_xueyang,
            R.mipmap.ic_health_manage_xuezhi,
            R.mipmap.ic_health_manage_xinlv,
            R.mipmap.ic_health_manage_huxilv,
        )
        // Picks a slot in units (8 entries, 0..7); types 1 and 5 share slot 5, and any type not
        // listed falls back to slot 0.
        val unitsIndex = when (item.type) {
            12 -> {
                1
            }
            11 -> {
                2
            }
            3 -> {
                3
            }
            2 -> {
                6
            }
            1 -> {
                5
            }
            5 -> {
                5
            }
            4 -> {
                7
            }
            else -> {
                0
            }
        }
        // Picks a slot in listImg (9 entries, 0..8); types 10 and 13 are only reachable through
        // the nested when, so unknown types get icon 0.
        val imgIndex = when (item.type) {
            12 -> {
                5
            }
            11 -> {
                3
            }
            3 -> {
                2
            }
            2 -> {
                0
            }
            1 -> {
                1
            }
            4 -> {
                4
            }
            5 -> {
                6
            }
            else -> {
                when (item.type) {
                    10 -> {
                        7
                    }
                    13 -> {
                        8
                    }
                    else -> {
                        0
                    }
                }
            }
        }
        // A time of zero or less shows "- -"; otherwise it is treated as seconds and formatted.
        holder.setText(R.id.tvItemHealthManageName, item.name)
            .setText(
                R.id.tvItemHealthManageTime,
                if (item.time > 0L) milliseconds2String(item.time.toString()) else "- -"
            )
            .setImageResource(R.id.ivItemHealthManageImg, listImg[imgIndex])
            .getView<TextView>(R.id.tvItemHealthManageValueUnit).text = when (item.type) {
            // Type 3 re-formats the value to two decimals, so "12.5" becomes "12.50". "0" and
            // "0.00" both become "--". The bold span ends at the text length minus the unit
            // length, which here is 5 and covers only the number.
            3 -> {
                setStrSpan(
                    "${if (!TextUtils.equals(
                            item.value,
                            "0"
                        ) && !TextUtils.equals(item.value, "0.00")
                    ) String.format(
                        "%.2f",
                        item.value.toDouble()
                    ) else "--"}${context.getString(units[unitsIndex])}",
                    17,
                    context.resources.getColor(R.color.col_313),
                    Typeface.BOLD,
                    0,
                    "${if (!TextUtils.equals(item.value, "0") && !TextUtils.equals(item.value, "0.00")) String.format(
                        "%.2f",
                        item.value.toDouble()
                    ) else "--"}${context.getString(units[unitsIndex])}".length - context.getString(
                        units[unitsIndex]
                    ).length
                )
            }
            // Type 2 holds a paired reading such as "120/80". Exactly "0/0" shows "--/--" and
            // exactly "0" shows "--". Any other value is shown as given, bolded up to its unit.
            2 -> {
                if (!TextUtils.equals(item.value, "0/0")) setStrSpan(
                    "${if (!TextUtils.equals(item.value, "0")) item.value else "--"}${context.getString(
                        units[unitsIndex]
                    )}",
                    17,
                    context.resources.getColor(R.color.col_313),
                    Typeface.BOLD,
                    0,
                    "${if (!TextUtils.equals(item.value, "0")) item.value else "--"}${context.getString(
                        units[unitsIndex]
                    )}".length - context.getString(units[unitsIndex]).length
                ) else setStrSpan(
                    "--/--${context.getString(units[unitsIndex])}",
                    17,
                    context.resources.getColor(R.color.col_313),
                    Typeface.BOLD,
                    0,
                    ("--/--${context.getString(units[unitsIndex])}").length - context.getString(
                        units[unitsIndex]
                    ).length
                )
            }
            else -> {
                // All other types show the raw value, with only an exact "0" replaced by "--".
                setStrSpan(
                    "${if (!TextUtils.equals(item.value, "0")) item.value else "--"}${context.getString(
                        units[unitsIndex]
                    )}",
                    17,
                    context.resources.getColor(R.color.col_313),
                    Typeface.BOLD,
                    0,
                    "${if (!TextUtils.equals(item.value, "0")) item.value else "--"}${context.getString(
                        units[unitsIndex]
                    )}".length - context.getString(units[unitsIndex]).length
                )
            }
        }
        // INVISIBLE keeps the icon's layout space, so rows stay aligned whether or not a reading
        // exists.
        holder.getView<ImageView>(R.id.ivItemHealthManageStatus).apply {
            visibility =
                if (item.type == 3 || TextUtils.equals(item.value, "0") || TextUtils.equals(
                        item.value,
                        "0/0"
                    )
                ) View.INVISIBLE else View.VISIBLE
            // Any status above zero counts as normal; zero or negative shows the error icon.
            setImageResource(if (item.status > 0) R.mipmap.ic_health_normal else R.mipmap.ic_health_error)
        }
    }

    /**
     * Multiplies by 1000 because the value arrives in seconds while RxTimeTool expects
     * milliseconds, so "1" becomes 1000 ms. toLong throws on non-numeric text.
     */
    @SuppressLint("SimpleDateFormat")
    private fun milliseconds2String(strTime: String): String {
        return RxTimeTool.milliseconds2String(
            strTime.toLong() * 1000,
            SimpleDateFormat("yyyy-MM-dd HH:mm")
        )
    }

    /**
     * Passes its arguments unchanged to SpannableUtils.setStrSpan, so the bold range callers give
     * is [startIndex, endIndex) of text.
     */
    private fun setStrSpan(
        text: String,
        spanSize: Int,
        fontColor: Int,
        styleSpan: Int,
        startIndex: Int,
        endIndex: Int
    ): SpannableString =
        SpannableUtils.setStrSpan(text, spanSize, fontColor, styleSpan, startIndex, endIndex)
}
