/*
 * Binds the single TextView mTitle inside the LinearLayout root of R.layout.item_theme; inflate
 * creates the tree, and bind checks that mTitle exists beneath the root before building the
 * holder.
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

public final class ItemThemeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView mTitle;

    private ItemThemeBinding(@NonNull LinearLayout rootView, @NonNull TextView mTitle) {
        this.rootView = rootView;
        this.mTitle = mTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_theme, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemThemeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.mTitle;
            // The search runs among the root's descendants, so a root that itself carries the id
            // mTitle does not count as a match.
            TextView mTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTitle == null) {
                break missingId;
            }

            return new ItemThemeBinding((LinearLayout) rootView, mTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message holds the full resource name of R.id.mTitle, the only id this method can
        // report.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
