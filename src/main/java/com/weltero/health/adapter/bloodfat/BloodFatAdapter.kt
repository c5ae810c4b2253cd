/*
 * Binds one blood lipid reading per row, showing its value and time, picking the label by
 * BloodFatType and judging the reading normal or abnormal against a fixed range for that type.
 * Every range check ends in showException, which fills the two count slots through setSpan. A
 * normal reading puts a bold 1 with its icon in the first slot and 0 in the second, and an
 * abnormal one does the reverse. A value of exactly 0 is treated as normal for every known type.
 */
package com.weltero.health.adapter.bloodfat

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.Dateutils
import com.weltero.health.R
import com.weltero.network.model.BloodFatHeadInfo
import com.weltero.network.model.BloodFatType

class BloodFatAdapter : BaseAdapter<BloodFatHeadInfo.BloodFat>(R.layout.item_blood_fat) {

    override fun convert(holder: BaseViewHolder, item: BloodFatHeadInfo.BloodFat) {
        holder.setText(R.id.tv_blood_value, item.value.toString())
        holder.setText(R.id.tvTestTime, "mmol/L ${Dateutils.formatTimeStr(item.time, "HH:mm")}")
        // Ranges are inclusive: TG 0.45 to 1.69, HDL 0.7 to 2.0, TC 5.23 to 5.69, while LDL is
        // normal only below 3.12; e.g. TG 1.2 is normal and TG 2.0 abnormal.
        when (item.type) {
            BloodFatType.Tg -> {
                if (item.value != 0.0f) {
                    // The Float value is converted so it can be checked against the Double range.
                    if (item.value.toDouble() in 0.45..1.69) {
                        showException(holder, false)
                    } else {
                        showException(holder, true)
                    }
                } else {
                    showException(holder, false)
                }
                holder.setText(R.id.tv_blood_name, "甘油三酯 (TG)")
            }
            BloodFatType.Ldl -> {
                if (item.value != 0.0f) {
                    if (item.value < 3.12) {
                        showException(holder, false)
                    } else {
                        showException(holder, true)
                    }
                } else {
                    showException(holder, false)
                }
                holder.setText(R.id.tv_blood_name, "低密度脂蛋白(LDL)")
            }
            BloodFatType.Hdl -> {
                if (item.value != 0.0f) {
                    if (item.value.toDouble() in 0.7..2.0) {
                        showException(holder, false)
                    } else {
                        showException(holder, true)
                    }
                } else {
                    showException(holder, false)
                }
                holder.setText(R.id.tv_blood_name, "高密度脂蛋白(HDL)")
            }
            BloodFatType.Tc -> {
                if (item.value != 0.0f) {
                    if (item.value.toDouble() in (5.23..5.69)) {
                        showException(holder, false)
                    } else {
                        showException(holder, true)
                    }
                } else {
                    showException(holder, false)
                }
                holder.setText(R.id.tv_blood_name, "总胆固醇(TC)")
            }
            else -> {
                // Any other type shows 0 in both slots with both icons hidden.
                holder.setText(R.id.tv_firstValue, setSpan(0))
                holder.setVisible(R.id.iv_first, false)

                holder.setText(R.id.tv_secondValue, setSpan(0))
                holder.setVisible(R.id.iv_second, false)
                holder.setText(R.id.tv_blood_name, "总胆固醇(TC)")
            }
        }
        if (data.size - 1 == getItemPosition(item)) {
            holder.setGone(R.id.v_line, true)
        } else {
            holder.setGone(R.id.v_line, true)
        }
    }

    /**
     * 判断是否异常显示不同view
     */
    private fun showException(holder: BaseViewHolder, isException: Boolean) {
        // The two slots are kept opposite: exactly one shows 1 with its icon visible and the other
        // shows 0 with its icon hidden, so a row reads as either a normal or an abnormal count.
        if (isException) {
            holder.setText(R.id.tv_firstValue, setSpan(0))
            holder.setVisible(R.id.iv_first, false)

            holder.setText(R.id.tv_secondValue, setSpan(1))
            holder.setVisible(R.id.iv_second, true)
        } else {
            holder.setText(R.id.tv_firstValue, setSpan(1))
            holder.setVisible(R.id.iv_first, true)

            holder.setText(R.id.tv_secondValue, setSpan(0))
            holder.setVisible(R.id.iv_second, false)
        }
    }

    /**
     * 设置数字的样式
     *
     *
     * 数字：24，加粗，黑色
     *
     */
    private fun setSpan(time: Int): SpannableString {
        // The text is the number followed by 次; e.g. setSpan(1) gives "1次", of length 2.
        val string = SpannableString("${time}次")
        // Each span ends at length - 1, so the black, 24dp, bold styling covers only the number
        // and leaves the trailing 次 plain; for "1次" the spans cover index 0 only.
        string.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.black)),
            0, string.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        string.setSpan(AbsoluteSizeSpan(24, true), 0, string.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        string.setSpan(StyleSpan(Typeface.BOLD), 0, string.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return string
    }

}
