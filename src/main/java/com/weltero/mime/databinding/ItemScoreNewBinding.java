/*
 * Binds R.layout.item_score_new, a LinearLayout root with four TextView children, to final fields.
 * The static inflate methods create the tree and call bind. bind walks the ids mAllScore, mTime,
 * tvNamePhone and tvType in that order, stopping at the first one it cannot find and throwing a
 * NullPointerException that names it. A layout missing several of these views therefore reports
 * only the earliest.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.mime.R;

public final class ItemScoreNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView mAllScore;

    @NonNull
    public final TextView mTime;

    @NonNull
    public final TextView tvNamePhone;

    @NonNull
    public final TextView tvType;

    /**
     * Only bind calls this, and only after every lookup has succeeded.
     */
    private ItemScoreNewBinding(@NonNull LinearLayout rootView, @NonNull TextView mAllScore,
            @NonNull TextView mTime, @NonNull TextView tvNamePhone, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.mAllScore = mAllScore;
        this.mTime = mTime;
        this.tvNamePhone = tvNamePhone;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemScoreNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemScoreNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation uses attachToRoot false even when attaching, so root is always this layout's
        // LinearLayout and never the parent.
        View root = inflater.inflate(R.layout.item_score_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemScoreNewBinding bind(@NonNull View rootView) {
        int id;
        // Example: if tvNamePhone and tvType are both absent, id ends as R.id.tvNamePhone, the
        // lookup for tvType never runs, and only tvNamePhone appears in the message.
        missingId: {
            id = R.id.mAllScore;
            TextView mAllScore = ViewBindings.findChildViewById(rootView, id);
            if (mAllScore == null) {
                break missingId;
            }

            id = R.id.mTime;
            TextView mTime = ViewBindings.findChildViewById(rootView, id);
            if (mTime == null) {
                break missingId;
            }

            id = R.id.tvNamePhone;
            TextView tvNamePhone = ViewBindings.findChildViewById(rootView, id);
            if (tvNamePhone == null) {
                break missingId;
            }

            id = R.id.tvType;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            return new ItemScoreNewBinding((LinearLayout) rootView, mAllScore, mTime, tvNamePhone, tvType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
