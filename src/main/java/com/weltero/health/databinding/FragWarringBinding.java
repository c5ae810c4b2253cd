/*
 * Binds the frag_warring layout, a RelativeLayout root with one RecyclerView, to a typed field:
 * inflate produces the root, and bind finds the list by ID or throws if it is absent.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltero.health.R;

public final class FragWarringBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView mRecycle;

    private FragWarringBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView mRecycle) {
        this.rootView = rootView;
        this.mRecycle = mRecycle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragWarringBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragWarringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent serves only for LayoutParams; with attachToParent true it must be non-null
        // for addView.
        View root = inflater.inflate(R.layout.frag_warring, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragWarringBinding bind(@NonNull View rootView) {
        // A single required view needs no labeled block; a null result reports its full resource
        // name, of the form package:id/mRecycle.
        int id = R.id.mRecycle;
        RecyclerView mRecycle = rootView.findViewById(id);
        if (mRecycle == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast throws ClassCastException if the layout root is not a RelativeLayout.
        return new FragWarringBinding((RelativeLayout) rootView, mRecycle);
    }
}
