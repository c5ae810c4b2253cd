/*
 * Binds the frag_whole_rank layout, which exposes no child views, so the binding holds only its
 * root ConstraintLayout. Both inflate methods end in bind, which checks the root for null and
 * casts it.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltero.health.R;

import java.util.Objects;

public final class FragWholeRankBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private FragWholeRankBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragWholeRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragWholeRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false and attaches below by hand, so the inflater returns the layout root; parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.frag_whole_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragWholeRankBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with message rootView; after that, the cast
        // throws ClassCastException if the root is not a ConstraintLayout.
        Objects.requireNonNull(rootView, "rootView");

        return new FragWholeRankBinding((ConstraintLayout) rootView);
    }
}
