/*
 * Supplies images for HTML rendered into a TextView. Each img source gets an empty
 * LevelListDrawable at once, and Glide fills it in when the bitmap arrives. The callback scales
 * the image to screen width and keeps its aspect ratio. It then resets the TextView's text so
 * layout picks up the new bounds. resizeBitmap scales a bitmap to an exact width and height.
 */
package com.weltero.common

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.text.Html
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.tencent.qcloud.tuicore.util.ScreenUtil

class MyImageGetter(var context: Context, var text: TextView) : Html.ImageGetter {

    @SuppressLint("CheckResult")
    override fun getDrawable(source: String?): Drawable {
        val levelListDrawable = LevelListDrawable()
        Glide.with(context)
            .asBitmap()
            .load(source)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    val drawable = BitmapDrawable(context.resources, resource)
                    // Height over width as a float: a 400x300 bitmap gives 0.75, so on a 1080 px
                    // wide screen the bounds become 1080x810.
                    val bitmapHeightRatio = resource.height / resource.width.toFloat()
                    levelListDrawable.addLevel(1, 1, drawable)
                    levelListDrawable.setBounds(0,
                        0,
                        ScreenUtil.getScreenWidth(context),
                        (ScreenUtil.getScreenWidth(context) * bitmapHeightRatio).toInt()
                    )
                    // Level 1 falls in the range just added, which selects the bitmap drawable for
                    // drawing.
                    levelListDrawable.level = 1
                    text.invalidate()
                    // Reassigning the same text makes the TextView lay out again with the new
                    // bounds; invalidate alone only redraws.
                    text.text = text.text
                }

            })

        return levelListDrawable
    }

    /**
     * Each scale factor is target size over source size: 200x100 to 400x50 gives 2.0 and 0.5, so
     * the result can have a different aspect ratio.
     */
    fun resizeBitmap(bitmap: Bitmap, w: Float, h: Float): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val matrix = Matrix()
        val scaleWidth = w / width
        val scaleHeight = h / height
        matrix.postScale(scaleWidth, scaleHeight)
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
    }

}
