/*
 * Wraps the R.layout.item_score view tree, a RelativeLayout root with two TextView children and a
 * RecyclerView. inflate produces the tree and calls bind. bind collects the three children by id
 * in the order mAllScore, mRecycle, mTime, and either returns the holder or throws for the first
 * absent id.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.mime.R;

public final class ItemScoreBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView mAllScore;

    /**
     * Only the reference is held; nothing here sets an adapter or layout manager on this
     * RecyclerView, so the caller must do that before it shows any items.
     */
    @NonNull
    public final RecyclerView mRecycle;

    @NonNull
    public final TextView mTime;

    private ItemScoreBinding(@NonNull RelativeLayout rootView, @NonNull TextView mAllScore,
            @NonNull RecyclerView mRecycle, @NonNull TextView mTime) {
        this.rootView = rootView;
        this.mAllScore = mAllScore;
        this.mRecycle = mRecycle;
        this.mTime = mTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_score, parent, false);
        if (attachToParent) {
            // Adds the root at the end of the parent's children, keeping the layout params the
            // inflater built from that parent. parent must not be null on this path.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemScoreBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.mAllScore;
            TextView mAllScore = ViewBindings.findChildViewById(rootView, id);
            if (mAllScore == null) {
                break missingId;
            }

            id = R.id.mRecycle;
            RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
            if (mRecycle == null) {
                break missingId;
            }

            id = R.id.mTime;
            TextView mTime = ViewBindings.findChildViewById(rootView, id);
            if (mTime == null) {
                break missingId;
            }

            // Reached only when all three lookups returned non-null views.
            return new ItemScoreBinding((RelativeLayout) rootView, mAllScore, mRecycle, mTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
