/*
 * Extension helpers that load images into ImageView through Glide, with a placeholder and error
 * drawable chosen per variant, plus helpers that turn relative image paths into full URLs, shorten
 * text, capture views into bitmaps and wrap click handling. Each image loader starts its own Glide
 * request bound to the given Context. Both URL helpers follow one rule: null or empty gives "", a
 * path not starting with "http" gets a prefix, and anything else is returned as is.
 */
package com.weltero.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.weltero.common.weight.VisceraView

fun ImageView.setImage(context: Context, string: String?) {
    Glide.with(context)
        .load(string)
        .placeholder(ContextCompat.getDrawable(context, R.mipmap.iv_default_load))
        .error(R.mipmap.iv_default_load)
        .into(this)
}

fun ImageView.setOriginalImage(context: Context, string: String?) {
    // SIZE_ORIGINAL makes Glide decode at the image's own pixel size instead of the ImageView's
    // size.
    Glide.with(context)
        .load(string)
        .override(Target.SIZE_ORIGINAL)
        .placeholder(ContextCompat.getDrawable(context, R.mipmap.iv_default_load_square))
        .error(R.mipmap.iv_default_load_square)
        .into(this)
}

fun ImageView.setSquareImage(context: Context, string: String?) {
    Glide.with(context)
        .load(string)
        .placeholder(ContextCompat.getDrawable(context, R.mipmap.iv_default_load_square))
        .error(R.mipmap.iv_default_load_square)
        .into(this)
}

fun ImageView.setLongImage(context: Context, string: String?) {
    Glide.with(context)
        .load(string)
        .placeholder(ContextCompat.getDrawable(context, R.mipmap.iv_default_load_long))
        .error(R.mipmap.iv_default_load_long)
        .into(this)
}

fun ImageView.setRoundImage(context: Context, string: String?) {
    // CenterCrop runs before RoundedCorners(18), so the corners are cut on the cropped bitmap's
    // visible edges.
    Glide.with(context)
        .load(string)
        .transform(
            MultiTransformation<Bitmap>(
                CenterCrop(),
                RoundedCorners(18)
            )
        )
        .placeholder(ContextCompat.getDrawable(context, R.mipmap.iv_default_load))
        .error(R.mipmap.iv_default_load)
        .into(this)
}

fun ImageView.setImageWelcome(context: Context, string: String?) {
    Glide.with(context)
        .load(string)
        .error(R.mipmap.ic_welcome_logo)
        .into(this)
}

/**
 * A call with only one argument resolves here rather than to the overload below, because Kotlin
 * prefers the candidate that needs no defaults. Since "https" also starts with "http", absolute
 * URLs of both schemes are returned unchanged.
 */
fun getImageUrl(url: String?): String {
    return if (url.isNullOrEmpty()) {
        ""
    } else if (!url.startsWith("http")) {
        "https://images.example/api/$url"
    } else {
        url
    }
}

fun getImageUrl(url: String?, prefixUrl: String = ""): String {
    return if (url.isNullOrEmpty()) {
        ""
    } else if (!url.startsWith("http")) {
        // An empty prefixUrl falls back to the fixed host, so "a/b.png" gives that host plus
        // "a/b.png", while prefixUrl "p/" gives "p/a/b.png".
        if (prefixUrl.isEmpty()) {
            "https://images.example/api/$url"
        }else {
            "$prefixUrl$url"
        }

    } else {
        url
    }
}

/**
 * Without the JvmName, this extension and the two-argument function above would compile to the
 * same static JVM signature (String, String).
 */
@JvmName("imageUrlOf")
fun String?.getImageUrl(prefixUrl: String = ""): String = getImageUrl(url = this, prefixUrl = prefixUrl)

fun ImageView.setImageUser(context: Context, string: String?) {
    Glide.with(context)
        .load(string)
        .placeholder(ContextCompat.getDrawable(context, R.mipmap.ic_default_man))
        .error(R.mipmap.ic_default_man)
        .into(this)
}

/**
 * The result can be up to maxLength + 3 characters long, for example "abcdef" with maxLength 4
 * gives "abcd...".
 */
fun String.adjustStringLengthAppendChar(maxLength: Int): String {
    return if (this.isEmpty()) {
        this
    } else if (this.length > maxLength) {
        this.substring(0, maxLength) + "..."
    } else {
        this
    }
}

fun ImageView.setImageUser(context: Context, string: String?, sex:String) {
    // Only "1" picks the male icon; any other value, including "", picks the female one.
    val icon = if (sex == "1") R.mipmap.ic_default_man else R.mipmap.ic_default_women
    Glide.with(context)
        .load(string)
        .placeholder(ContextCompat.getDrawable(context, icon))
        .error(icon)
        .into(this)
}

fun ImageView.setBigImage(context: Context, string: String?) {
    Glide.with(context)
        .load(string)
        .placeholder(R.mipmap.iv_default_load)
        .dontAnimate()
        .into(this)
}

fun ImageView.getThumbVideo(context: Context, path: String?) {
    Glide.with(context)
        .setDefaultRequestOptions(
            RequestOptions()
                .frame(1000000)
                .centerCrop()
        )
        .load(path)
        .into(this)
}

fun ImageView.setOrganStatus(
    context: Context,
    status: Int,
    icon: Array<Int>,
    isClick: Boolean = true,
    click: (View) -> Unit
) {
    // status indexes icon directly, so icon needs an entry for every accepted status from 0 to 4.
    if (status > 4) return
    this.setImageDrawable(ContextCompat.getDrawable(context, icon[status]))
    if (isClick) {
        setOnClickListener {
            // isSelected is set before the callback runs and is never cleared here.
            isSelected = true
            click(it)
        }
    }
}

fun VisceraView.setOrganStatus(
    context: Context,
    status: Int,
    icon: Array<Int>,
    isClick: Boolean = true,
    click: (View) -> Unit
) {
    // Unlike the ImageView variant, status is passed on without a range check.
    this.setInfo(status, icon)
    if (isClick) {
        setOnClickListener {
            isSelected = true
            click(it)
        }
    }
}

fun View.ScreenThis(y: Int, child: View, startH: Int): Bitmap {
    val returnedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(returnedBitmap)
    // The bitmap takes this view's size while the content drawn into it is the child's.
    child.draw(canvas)
    child.layout(0, 0, this.width, child.height)

    return returnedBitmap
}

fun View.Screen(startH: Int = 0): Bitmap {
    val returnedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(returnedBitmap)
    this.draw(canvas)
    // draw runs before layout, so the bitmap holds the view at its current position and the
    // shifted bounds only affect later drawing.
    this.layout(0, 0 + startH, this.width, this.height + startH)

    return returnedBitmap
}


// Ignores clicks that come within 2 seconds of the last accepted one.
fun View.doubleClick(click: () -> Unit) {
    // time lives in this closure, so each call gets its own timer, and 0 marks that no click has
    // been accepted yet.
    var time = 0L
    setOnClickListener {
        if (time == 0L) {
            click()
            time = System.currentTimeMillis()
        } else {
            // The comparison is strict, so with an accepted click at 10000 ms a click at 12000 is
            // ignored and one at 12001 runs.
            if (System.currentTimeMillis() - time > 2000) {
                click()
                time = System.currentTimeMillis()
            }
        }
    }
}

fun ImageView.loadImageFitWidth(url: String) {
    val context = this.context
    val screenWidth = this.resources.displayMetrics.widthPixels

    Glide.with(context)
        .asBitmap()
        .load(url)
        .into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                val origWidth = resource.width
                val origHeight = resource.height
                // For example, a 600×400 bitmap on a 1080 px wide screen gives 1080 / 600 × 400 =
                // 720.
                val newHeight = (screenWidth.toFloat() / origWidth * origHeight).toInt()

                // This expects the ImageView to have layout params already, and those params are
                // edited in place and then set back so the view lays itself out again.
                val originWidth = this@loadImageFitWidth.layoutParams
                originWidth.height = newHeight
                originWidth.width = screenWidth
                this@loadImageFitWidth.layoutParams = originWidth
                this@loadImageFitWidth.setImageBitmap(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                // Showing the placeholder here stops the view from keeping a bitmap that Glide has
                // cleared.
                this@loadImageFitWidth.setImageDrawable(placeholder)
            }
        })
}
