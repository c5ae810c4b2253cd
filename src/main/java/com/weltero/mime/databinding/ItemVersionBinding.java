/*
 * Binds R.layout.item_version, a LinearLayout root with the TextView children mTvTime and
 * mVersionName, into final fields. inflate builds the tree and calls bind, which finds mTvTime and
 * then mVersionName, throwing for the first one that is missing.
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

public final class ItemVersionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView mTvTime;

    @NonNull
    public final TextView mVersionName;

    /**
     * Fields are assigned once here and never changed, so each instance stays tied to one view
     * tree.
     */
    private ItemVersionBinding(@NonNull LinearLayout rootView, @NonNull TextView mTvTime,
            @NonNull TextView mVersionName) {
        this.rootView = rootView;
        this.mTvTime = mTvTime;
        this.mVersionName = mVersionName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVersionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_version, parent, false);
        if (attachToParent) {
            // Attaches only after inflation, so that bind below receives this layout's root and
            // not the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVersionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.mTvTime;
            TextView mTvTime = ViewBindings.findChildViewById(rootView, id);
            if (mTvTime == null) {
                break missingId;
            }

            id = R.id.mVersionName;
            TextView mVersionName = ViewBindings.findChildViewById(rootView, id);
            if (mVersionName == null) {
                break missingId;
            }

            // Both lookups have succeeded at this point. A tree that has both ids but a root of
            // another type fails at this cast with a ClassCastException.
            return new ItemVersionBinding((LinearLayout) rootView, mTvTime, mVersionName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
