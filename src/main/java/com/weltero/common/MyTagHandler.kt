/*
 * Makes inline HTML images tappable: for an img tag, it layers a click span over the image's last
 * character that opens a picture preview of the image's source.
 */
package com.weltero.common

import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.View
import com.weltero.common.picture.PictureUtils
import org.xml.sax.XMLReader
import java.util.Locale

class MyTagHandler(var context: Context) : Html.TagHandler {
    override fun handleTag(opening: Boolean, tag: String, output: Editable?, xmlReader: XMLReader?) {
        val element = tag.lowercase(Locale.getDefault())
        if (element == "img") {
            // Assumes the output ends with the image, so an empty output or no image span there
            // throws.
            val len = output!!.length
            val images =
                output.getSpans(len - 1, len, ImageSpan::class.java)
            val imgURL = images[0].source!!
            output.setSpan(ClickableImage(imgURL), len - 1, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Declared inner so that onClick can reach the handler's context.
     */
    inner class ClickableImage(var url: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            PictureUtils.httpPreviewImage(context, 0, arrayListOf(url))
        }
    }
}
