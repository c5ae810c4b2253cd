/*
 * Holds a recycler row whose whole item view is the image, so the view passed in must itself be an
 * ImageView.
 */
package com.weltero.shopping.adapter.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageHolder(View view) {
        super(view);
        imageView = (ImageView) view;
    }
}
