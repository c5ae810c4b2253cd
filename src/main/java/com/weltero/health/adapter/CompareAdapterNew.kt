/*
 * Binds one comparison row in a layout that shows the title twice, each value followed by the
 * item's unit, and then the change text. The state icon appears only for states 1 and 2 and is
 * removed from the layout for any other state, so no state indexes past the icon array. Values
 * with a line break get their second line drawn at 85% size, and the last row has no divider.
 */
package com.weltero.health.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.ValueMap

class CompareAdapterNew : BaseAdapter<ValueMap>(R.layout.item_xl_compare_data_new) {


    /**
     * Only indexes 1 and 2 are read here; convert never selects the other entries.
     */
    private val imageIds by lazy {
        arrayOf(
            R.mipmap.xiangt,
            R.mipmap.ic_data_up,
            R.mipmap.ic_data_down,
            R.mipmap.ic_comparison_invalid
        )
    }


    override fun convert(holder: BaseViewHolder, item: ValueMap) {
        val textIndex = holder.getView<TextView>(R.id.index)
        // Both title views get the same text and the same 13sp shrink for titles over six
        // characters.
        val textIndex2 = holder.getView<TextView>(R.id.index2)
        textIndex.text = item.title

        if (item.title.length > 6) {
            textIndex.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        }

        textIndex2.text = item.title

        if (item.title.length > 6) {
            textIndex2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        }


        // Splits at the first line break: "98\nkg" keeps "98" at full size and draws the break and
        // "kg" at 0.85 times.
        if (item.valueCompare.contains("\n")) {
            val text1 = SpannableString(item.valueCompare)
            text1.setSpan(
                RelativeSizeSpan(1f),
                0,
                item.valueCompare.indexOf("\n"),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text1.setSpan(
                RelativeSizeSpan(0.85f),
                item.valueCompare.indexOf("\n"),
                item.valueCompare.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            holder.setText(R.id.text1, text1)

        } else {
            holder.setText(R.id.text1, item.valueCompare)
        }

        // The same unit follows both the earlier and the current value.
        holder.setText(R.id.text1Unit, item.unit)


        if (item.value.contains("\n")) {
            val text2 = SpannableString(item.value)
            text2.setSpan(
                RelativeSizeSpan(1f),
                0,
                item.value.indexOf("\n"),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text2.setSpan(
                RelativeSizeSpan(0.85f),
                item.value.indexOf("\n"),
                item.value.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            holder.setText(R.id.text2, text2)

        } else {
            holder.setText(R.id.text2, item.value)
        }
        holder.setText(R.id.text2Unit, item.unit)
        holder.setText(R.id.tvChangeValue, item.changeValue)

        // Other states use setGone, so the icon takes no space; states 1 and 2 make it visible
        // again after a recycled holder hid it.
        if (item.state == 1 || item.state == 2) {
            holder.setImageResource(R.id.image, imageIds[item.state])
            holder.setVisible(R.id.image, true)
        } else {
            holder.setGone(R.id.image, true)
        }

        holder.setGone(R.id.line, data.size - 1 == getItemPosition(item))
    }
}
