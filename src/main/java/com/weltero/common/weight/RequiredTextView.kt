/*
 * Shows its text with a red asterisk in front unless the text already begins with '*'. In that
 * case the text is passed through unchanged and the asterisk is not colored.
 */
package com.weltero.common.weight

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

class RequiredTextView(context: Context, attributeSet: AttributeSet?) : AppCompatTextView(context, attributeSet) {
    override fun setText(text: CharSequence?, type: TextView.BufferType) {
        // Checking for a leading '*' stops a second asterisk when text that was already marked is
        // set again.
        val isStart = text != null && text.isNotEmpty() && text[0] == '*'
        if (!isStart) {
            // Null text becomes a lone red asterisk.
            val str = SpannableString("*${text ?: ""}")
            // 设置红色
            str.setSpan(
                ForegroundColorSpan(Color.RED),
                0, 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            super.setText(str, type)
        } else {
            super.setText(text, type)
        }
    }
}
