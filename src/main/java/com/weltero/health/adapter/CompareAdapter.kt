/*
 * Binds one row of a comparison: a title, the earlier value, the current value, the change text
 * and a state icon. Values holding a line break are split so the part from the break onward is
 * drawn at 85% size. The first row has its icon hidden and its change text in a fixed colour,
 * while later rows take the title's colour. The divider under the last row is removed.
 */
package com.weltero.health.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.ValueMap

open class CompareAdapter : BaseAdapter<ValueMap>(R.layout.item_xl_compare_data) {

    /**
     * Indexed directly by item.state, so state must be 0 to 3; any other value throws when the row
     * is bound.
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
        textIndex.text = item.title

        // Titles longer than six characters are shrunk to 13sp.
        if (item.title.length > 6) {
            textIndex.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        }


        // For "120\n(mmHg)" the break is at index 3: characters 0 to 3 stay full size, and the
        // rest, starting with the break itself, is drawn at 0.85 times.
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

        // Same split as the earlier value, applied to the current value.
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
        holder.setText(R.id.tvChangeValue, item.changeValue)
        // The image is set before the position check, so the first row also gets an icon even
        // though it is not shown.
        holder.setImageResource(R.id.image, imageIds[item.state])

        // The first row's icon is made invisible rather than gone, so its columns still line up
        // with the rows below. Other rows show the icon and keep the change text in the title's
        // colour, also when their holder was first used for the first row.
        if (getItemPosition(item) == 0) {
            holder.getView<View>(R.id.image).visibility = View.INVISIBLE
            holder.setTextColor(
                R.id.tvChangeValue, ContextCompat.getColor(context, R.color.col_7c7)
            )
        } else {
            holder.getView<View>(R.id.image).visibility = View.VISIBLE
            holder.setTextColor(R.id.tvChangeValue, textIndex.currentTextColor)
        }

        holder.setGone(R.id.line, data.size - 1 == getItemPosition(item))
    }
}
