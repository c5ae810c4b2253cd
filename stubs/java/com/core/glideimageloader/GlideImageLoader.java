// Replacement of the GlideImageLoader library (com.core.glideimageloader), written for this project: only the members the app calls.
package com.core.glideimageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.xiaoguang.widget.loader.ImageLoader;

/** PhotoViewer's image loader backed by Glide. */
public class GlideImageLoader implements ImageLoader {
    private final Context context;

    private GlideImageLoader(Context context) {
        this.context = context;
    }

    public static GlideImageLoader with(Context context) {
        return new GlideImageLoader(context);
    }

    @Override
    public void showImage(String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
