/*
 * Adds an ImageView extension that uses Glide to load an image from a path string, with the
 * request bound to the given context.
 */
package com.brirovan.utils.picture

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

fun ImageView.srcPath(path: String,context: Context){
    Glide.with(context).load(path).into(this)
}
