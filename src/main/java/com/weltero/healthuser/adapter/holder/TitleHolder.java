/*
 * Caches a row's banner title TextView so binding a recycled row skips the view lookup.
 */
package com.weltero.healthuser.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weltero.healthuser.R;

public class TitleHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public TitleHolder(@NonNull View itemView) {
        super(itemView);
        // This is null if the row has no bannerTitle child.
        title = itemView.findViewById(R.id.bannerTitle);
    }
}
