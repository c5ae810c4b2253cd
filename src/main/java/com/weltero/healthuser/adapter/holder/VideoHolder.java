/*
 * Caches a row's video player view so each rebind can configure playback without a tree search.
 */
package com.weltero.healthuser.adapter.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.weltero.healthuser.R;

public class VideoHolder extends RecyclerView.ViewHolder {
    public StandardGSYVideoPlayer player;

    public VideoHolder(@NonNull View itemView) {
        super(itemView);
        // This is null if absent, and a view of a different type throws ClassCastException.
        player = (StandardGSYVideoPlayer) itemView.findViewById(R.id.player);
    }
}
