package com.weltero.common.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class GlideUtils {

    /**
     * Loads a file that may be written again under the same path (a new signature), so nothing is
     * cached.
     */
    fun showImageView(context: Context, path: String?, imageView: ImageView) {
        Glide.with(context).load(path)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(imageView)
    }
}
