/*
 * Shows a string cut to a set number of lines, ending in "..." and a tappable expand label with an
 * icon, and switches to the full text with a collapse label when tapped. setTextWithExpandable
 * stores the text and styling, then posts updateText so the view's width is known. updateText
 * builds a SpannableStringBuilder for the current isExpanded state, using createStaticLayout to
 * count lines. The ClickableSpan in each state flips isExpanded and calls updateText again, which
 * needs LinkMovementMethod set on the view.
 */
package com.weltero.common.weight

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(
    context, attrs, defStyleAttr
) {

    /**
     * Only the ClickableSpans change this flag, and setTextWithExpandable does not reset it, so
     * new text keeps the state the view is already in.
     */
    private var isExpanded = false
    private var originalText = ""
    private var maxLineCount = 3
    private var expandText = " 展开"
    private var expandIcon = 0
    private var collapseText = " 收起"
    private var collapseIcon = 0

    private var linkColor = Color.BLUE
    private var linkTextStyle = Typeface.BOLD

    /**
     * expandRes and collapseRes are drawable resource ids. They are loaded later through
     * ContextCompat.getDrawable, and a null result just leaves out the icon.
     */
    fun setTextWithExpandable(
        text: String,
        maxLines: Int = 3,
        expandRes: Int,
        collapseRes: Int,
        linkTextColor: Int = Color.BLUE,
        linkTextTypeface: Int = Typeface.NORMAL
    ) {
        originalText = text
        maxLineCount = maxLines
        expandIcon = expandRes
        collapseIcon = collapseRes
        linkColor = linkTextColor
        linkTextStyle = linkTextTypeface

        // Post to ensure width is known
        post { updateText() }
    }

    /**
     * Rebuilds the whole displayed text from originalText every time, so calling it again, for
     * example from a click, never stacks spans on old output.
     */
    private fun updateText() {
        if (TextUtils.isEmpty(originalText)) return

        // Before the first layout pass the width is 0, so this value is only meaningful when the
        // method runs from the posted call or after a click.
        val availableWidth = width - paddingLeft - paddingRight

        val paint = paint

        if (isExpanded) {
            // Expanded state: full text followed by the collapse action
            val ssb = SpannableStringBuilder(originalText)

            // Load drawable for expanded state
            val drawable = ContextCompat.getDrawable(context, collapseIcon)
            // The icon is 16dp square; at a display density of 3 that is 48px.
            val iconSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics
            ).toInt()
            drawable?.setBounds(0, 0, iconSize, iconSize)

            // Create ImageSpan
            val imageSpan = if (drawable != null) {
                ImageSpan(drawable, ImageSpan.ALIGN_CENTER)
            } else {
                null
            }

            // The two trailing spaces sit inside the clickable range but outside the StyleSpan,
            // which covers only the label.
            val fullActionText = "$collapseText  "

            val start = ssb.length
            ssb.append(fullActionText)

            ssb.setSpan(
                StyleSpan(linkTextStyle),
                start,
                start + collapseText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            imageSpan?.let {
                // The icon replaces a placeholder character
                ssb.append(".")
                // The ImageSpan covers the single "." so the drawable is drawn in its place. When
                // the drawable is null, no placeholder is appended.
                ssb.setSpan(it, ssb.length - 1, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            // The clickable range runs from the start of the label to the end of the text, so
            // tapping the spaces or the icon also collapses the text.
            ssb.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    isExpanded = false
                    updateText()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                    ds.color = linkColor
                }
            }, start, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            text = ssb
            // Without a movement method, taps never reach the ClickableSpan.
            movementMethod = LinkMovementMethod.getInstance()
        } else {
            // Collapsed state: truncated text, "..." and the expand action
            val actionText = "$expandText  \uD83D\uDD3D"

            // Number of characters that fit into maxLineCount times the available width
            val breakText = paint.breakText(
                originalText,
                // Measure from the start of the text
                true,
                availableWidth.toFloat() * maxLineCount,
                null
            )
            // breakText measures the text as one line against the width times the line count, for
            // example 300px × 3 = 900px. This is only a first guess, because wrapping wastes space
            // at line ends; the loop below trims it.
            val breakText2 = if (breakText > originalText.length) {
                originalText.length
            } else {
                breakText
            }

            // Trailing whitespace is removed so that "..." follows the last visible character
            // directly.
            var resultText = originalText.substring(0, breakText2)
                .trimEnd()

            // Shorten until text + "..." + action fits in maxLineCount lines
            while (createStaticLayout(resultText + "..." + actionText, availableWidth).lineCount > maxLineCount &&
                resultText.isNotEmpty()
            ) {
                // Removes one character per pass and builds a new StaticLayout each time, so the
                // work grows with how far the first guess overshot. The loop stops at an empty
                // string.
                resultText = resultText.dropLast(1)
            }
            // The collapsed form ends in "..." plus the expand action only when the whole
            // text does not fit.
            if (createStaticLayout(originalText, availableWidth).lineCount <= maxLineCount) {
                // When the full text fits, it is shown as plain text with no action, and the
                // trimmed result is discarded.
                text = originalText
                return
            }
            // The string that was measured used actionText, but the text appended below is
            // fullActionText plus the icon placeholder, so actionText serves only for measuring.
            val truncatedText = "$resultText..."

            val ssb = SpannableStringBuilder(truncatedText)

            // Add image span
            val drawable = ContextCompat.getDrawable(context, expandIcon)
            val iconSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics
            ).toInt()
            drawable?.setBounds(0, 0, iconSize, iconSize)

            val imageSpan = if (drawable != null) {
                ImageSpan(drawable, ImageSpan.ALIGN_CENTER)
            } else {
                null
            }

            val fullActionText = "$expandText  "

            val start = ssb.length
            ssb.append(fullActionText)

            // Apply the link style to the expand text
            ssb.setSpan(
                StyleSpan(linkTextStyle),
                start,
                start + expandText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            if (imageSpan != null) {
                // The icon replaces a placeholder character
                ssb.append(".")
                ssb.setSpan(imageSpan, ssb.length - 1, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            // Clickable range runs from start to the end of the text
            ssb.setSpan(object : ClickableSpan() {
                // Expanding re-runs updateText, which replaces the spans and shows the full text
                // with the collapse action.
                override fun onClick(widget: View) {
                    isExpanded = true
                    updateText()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                    ds.color = linkColor
                }
            }, start, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            text = ssb
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Uses the view's own paint, line spacing and font padding so that the counted lines match
     * what the TextView will actually draw.
     */
    private fun createStaticLayout(text: String, width: Int): StaticLayout {
        return StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .setIncludePad(includeFontPadding)
            .build()
    }
}
