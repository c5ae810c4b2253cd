/*
 * Feeds images to HTML-rendered TextView text by returning an empty placeholder drawable at once,
 * then filling it when Glide delivers the bitmap and refreshing the view.
 */
package com.weltero.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.text.Html
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class URLImageParser(var v: TextView, var context: Context) : Html.ImageGetter {

    override fun getDrawable(source: String?): Drawable {
        // Until the load completes this has no level entries and empty bounds, so the image takes
        // no space.
        val drawable = LevelListDrawable()
        Glide.with(context).asBitmap().load(source)
            .into(object : SimpleTarget<Bitmap?>() {

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                    val bitmapDrawable = BitmapDrawable(resource)
                    drawable.addLevel(1, 1, bitmapDrawable)
                    drawable.setBounds(0, 0, resource.width, resource.height)
                    // Level 1 selects the bitmap added for the range 1 to 1.
                    drawable.level = 1
                    v.invalidate()
                    // Reassigning the text forces a new layout that measures the new bounds;
                    // invalidate alone only redraws.
                    v.text = v.text
                }
            }
            )
        return drawable
    }

}
