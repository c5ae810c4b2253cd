/*
 * Gives typed access to the two TextView children, mNane and mScore, of the RelativeLayout at the
 * root of R.layout.item_score_child. inflate builds the view and bind checks it, returning a
 * holder only when both ids are found beneath the root.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.mime.R;

public final class ItemScoreChildBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView mNane;

    @NonNull
    public final TextView mScore;

    /**
     * Both children are final and non-null for the life of the instance, so callers can use them
     * without checks.
     */
    private ItemScoreChildBinding(@NonNull RelativeLayout rootView, @NonNull TextView mNane,
            @NonNull TextView mScore) {
        this.rootView = rootView;
        this.mNane = mNane;
        this.mScore = mScore;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemScoreChildBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes from the XML are not turned into
        // layout params. A container that adds this view later falls back to its own defaults.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemScoreChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_score_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemScoreChildBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.mNane;
            TextView mNane = ViewBindings.findChildViewById(rootView, id);
            if (mNane == null) {
                break missingId;
            }

            id = R.id.mScore;
            TextView mScore = ViewBindings.findChildViewById(rootView, id);
            if (mScore == null) {
                break missingId;
            }

            // The cast needs the root passed in to be a RelativeLayout.
            return new ItemScoreChildBinding((RelativeLayout) rootView, mNane, mScore);
        }
        // For example, a layout without mScore yields "Missing required view with ID:
        // com.weltero.mime:id/mScore".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
