/*
 * Renders science article rows. The title is a spannable string in which, for new items, a leading
 * space is swapped for a centered badge image and the first name character gets extra spans. Time,
 * organisation name, banner image and a video marker are then set from the bean. The two nested
 * ReplacementSpan classes supply the spacing used on that first character.
 */
package com.weltero.healthuser.adapter

import android.graphics.Canvas
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.text.style.LeadingMarginSpan
import android.text.style.ReplacementSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.getImageUrl
import com.weltero.common.setImage
import com.weltero.healthuser.R
import com.weltero.network.model.ScienceBean

class ScienceAdapter : BaseAdapter<ScienceBean>(R.layout.item_scence) {

    override fun convert(holder: BaseViewHolder, item: ScienceBean) {
        // The leading space is the slot the badge ImageSpan covers at index 0 when isNew is 1.
        val name = " ${item.name}"
        val spannableString = SpannableStringBuilder()
        if (item.isNew == 1) {
            spannableString.append(name)
            val drawable = context.resources.getDrawable(R.mipmap.ic_icon_new)
            // A drawable's bounds start empty, so they are set to its intrinsic size for the badge
            // to be drawn.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            val align = ImageSpan(drawable, DynamicDrawableSpan.ALIGN_CENTER)
            spannableString.setSpan(align, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Index 1 is the first character of the name, so the name needs at least one character
            // when isNew is 1, or setSpan throws. A null name still works because the template
            // writes it as text. The margin is 60px on the first line and 20px on the rest.
            spannableString.setSpan(
                LeadingMarginSpan.Standard(60, 20),
                1,
                2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(EmptySpan(), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(MarginSpan(10), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            spannableString.append(name)

        }
        holder.setText(R.id.mTitle, spannableString)
            .setText(R.id.mTime, if (item.time.isNullOrEmpty()) "" else item.time)

        // Rows whose orgId is 5 hide the organisation name completely. Both branches set
        // visibility explicitly because recycled holders keep the last row's state.
        if (item.orgId == 5) {
            holder.getView<TextView>(R.id.mOrgName).visibility = View.GONE
        } else {
            holder.getView<TextView>(R.id.mOrgName).visibility = View.VISIBLE
            holder.setText(R.id.mOrgName, if (item.orgName.isNullOrEmpty()) "" else item.orgName)
        }
        val imageView = holder.getView<ImageView>(R.id.mImage)
        imageView.setImage(imageView.context, item.bannerUrl.getImageUrl())
        // Only bannerType 3 shows the video marker.
        holder.getView<ImageView>(R.id.ivScenceVideo).visibility =
            if (item.bannerType == 3) View.VISIBLE else View.GONE

    }


    /**
     * Measures as zero width and draws nothing, so the characters it covers take no space on the
     * line.
     */
    class EmptySpan : ReplacementSpan() {
        override fun getSize(
            paint: Paint,
            text: CharSequence,
            start: Int,
            end: Int,
            fm: Paint.FontMetricsInt?
        ): Int {
            return 0
        }

        override fun draw(
            canvas: Canvas,
            text: CharSequence,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
        ) {
        }

    }


    /**
     * Reports the covered text's width plus marginRight and draws the text shifted right by the
     * same amount. For example, 30px of text with a margin of 10 occupies 40px and starts at x +
     * 10.
     */
    class MarginSpan(private val marginRight: Int) : ReplacementSpan() {

        override fun draw(
            canvas: Canvas,
            text: CharSequence,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
        ) {
            canvas.drawText(text, start, end, x + marginRight, y.toFloat(), paint)
        }

        override fun getSize(
            paint: Paint,
            text: CharSequence,
            start: Int,
            end: Int,
            fm: Paint.FontMetricsInt?
        ): Int {
            val measureText = paint.measureText(text, start, end)
            return measureText.toInt() + marginRight
        }

    }


}
