/*
 * Binds the view_my_show view tree: a ConstraintLayout root and, found under it, the
 * ConstraintLayout mConst and the text views mTvDesc, mTvUnit and mTvValue. inflate creates the
 * tree from the layout resource and forwards it to bind. bind searches for each id in turn and
 * returns a binding only when all four exist. Otherwise it throws, naming the first one missing.
 */
package com.weltero.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltero.common.R;

public final class ViewMyShowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout mConst;

    @NonNull
    public final TextView mTvDesc;

    @NonNull
    public final TextView mTvUnit;

    @NonNull
    public final TextView mTvValue;

    private ViewMyShowBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout mConst,
                              @NonNull TextView mTvDesc, @NonNull TextView mTvUnit, @NonNull TextView mTvValue) {
        this.rootView = rootView;
        this.mConst = mConst;
        this.mTvDesc = mTvDesc;
        this.mTvUnit = mTvUnit;
        this.mTvValue = mTvValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMyShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMyShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The root is inflated without attaching, so layout parameters come from parent. The
        // explicit addView below handles attachment and throws NullPointerException if
        // attachToParent is true but parent is null.
        View root = inflater.inflate(R.layout.view_my_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMyShowBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // findViewById checks the root and its descendants, so these views may sit at any
            // depth. mConst is checked first, so if it is absent the error names mConst even when
            // the text views are missing too.
            id = R.id.mConst;
            ConstraintLayout mConst = (ConstraintLayout) rootView.findViewById(id);
            if (mConst != null) {
                id = R.id.mTvDesc;
                TextView mTvDesc = (TextView) rootView.findViewById(id);
                if (mTvDesc != null) {
                    id = R.id.mTvUnit;
                    TextView mTvUnit = (TextView) rootView.findViewById(id);
                    if (mTvUnit != null) {
                        id = R.id.mTvValue;
                        TextView mTvValue = (TextView) rootView.findViewById(id);
                        if (mTvValue != null) {
                            // The cast requires the layout's root to be a ConstraintLayout, the
                            // same type that getRoot declares.
                            return new ViewMyShowBinding((ConstraintLayout) rootView, mConst, mTvDesc, mTvUnit,
                                    mTvValue);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
