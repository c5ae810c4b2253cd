// Replacement of the PhotoViewer library (com.xiaoguang.widget), written for this project: only the members the app calls.
// Shows the configured images full screen, one a page, starting at the chosen one; a tap closes it.
package com.xiaoguang.widget.viewer;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Each getDefault call makes a new viewer, and show uses the last config applied. Nothing opens
 * with no config or no images, the start index is clamped into range, pages stay blank without an
 * image loader, and a tap on any page closes the dialog.
 */
public class PhotoViewer {
    private final Activity activity;
    private TransferConfig config;
    private Dialog dialog;

    private PhotoViewer(Activity activity) {
        this.activity = activity;
    }

    public static PhotoViewer getDefault(Activity activity) {
        return new PhotoViewer(activity);
    }

    public PhotoViewer apply(TransferConfig config) {
        this.config = config;
        return this;
    }

    public void show() {
        if (config == null || config.sources.isEmpty()) return;
        destroy();
        ViewPager2 pager = new ViewPager2(activity);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> destroy());
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                if (config.imageLoader != null) config.imageLoader.showImage(config.sources.get(position).getUrl(), (ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return config.sources.size();
            }
        });
        pager.setCurrentItem(Math.max(0, Math.min(config.nowThumbnailIndex, config.sources.size() - 1)), false);
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(pager);
        dialog.show();
    }

    public void destroy() {
        if (dialog != null) dialog.dismiss();
        dialog = null;
    }
}
