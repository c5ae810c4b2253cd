/*
 * Holds a recycler row whose root view is itself the image an adapter fills.
 */
package com.weltero.healthuser.adapter.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageHolder(@NonNull View itemView) {
        super(itemView);
        // Throws ClassCastException if the row root is not an ImageView.
        imageView = (ImageView) itemView;
    }
}
