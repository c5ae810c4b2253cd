/*
 * Holds the views of one grade row, so a RecyclerView adapter can fill them each time the row is
 * reused without searching the view tree again. The constructor looks up every view once, by id,
 * from the row's root view.
 */
package com.weltero.mime.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltero.mime.R;

public class GradeHolder extends RecyclerView.ViewHolder {

    public TextView tvVipName, tvGradePoint, tvVipContent,
            tvVipContentServerPageAge,tvCurrentGradeTag;
    public ProgressBar mProgress;
    public ImageView ivLevel;

    public GradeHolder(View itemView) {
        super(itemView);
        tvVipName = itemView.findViewById(R.id.tvVipName);
        tvGradePoint = itemView.findViewById(R.id.tvGradePoint);
        tvVipContent = itemView.findViewById(R.id.tvVipContent);
        tvVipContentServerPageAge = itemView.findViewById(R.id.tvVipContentServerPageAge);
        mProgress = itemView.findViewById(R.id.mProgress);
        // The field name does not match the layout id here: ivLevel holds the view whose id is
        // ivGradeIcon.
        ivLevel=itemView.findViewById(R.id.ivGradeIcon);
        tvCurrentGradeTag=itemView.findViewById(R.id.tvCurrentGradeTag);
    }
}
