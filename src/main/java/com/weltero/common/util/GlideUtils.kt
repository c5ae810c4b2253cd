package com.weltero.common.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

class GlideUtils {

    fun showImageView(context: Context, path: String, imageView: ImageView) {
        Glide.with(context).load(path).into(imageView)
    }
}
