/*
 * Binds the view_input view tree: a ConstraintLayout root with the EditText mEdit and three text
 * views, mLeft, mTv and mTvUnit. inflate builds the tree from the layout resource and passes it to
 * bind, which can also wrap a tree inflated elsewhere. bind looks up the four views in a fixed
 * order. It constructs the binding only if every one is found; otherwise it throws, naming the
 * first missing id.
 */
package com.weltero.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltero.common.R;

public final class ViewInputBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText mEdit;

    @NonNull
    public final TextView mLeft;

    @NonNull
    public final TextView mTv;

    @NonNull
    public final TextView mTvUnit;

    private ViewInputBinding(@NonNull ConstraintLayout rootView, @NonNull EditText mEdit,
                             @NonNull TextView mLeft, @NonNull TextView mTv, @NonNull TextView mTvUnit) {
        this.rootView = rootView;
        this.mEdit = mEdit;
        this.mLeft = mLeft;
        this.mTv = mTv;
        this.mTvUnit = mTvUnit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // The root is inflated detached against parent, then added with an explicit addView when
        // attachToParent is true. A true flag with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.view_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewInputBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The order of these checks decides which id is reported when several views are
            // missing. For example, if both mLeft and mTvUnit are absent, the message names mLeft.
            id = R.id.mEdit;
            EditText mEdit = (EditText) rootView.findViewById(id);
            if (mEdit != null) {
                id = R.id.mLeft;
                TextView mLeft = (TextView) rootView.findViewById(id);
                if (mLeft != null) {
                    id = R.id.mTv;
                    TextView mTv = (TextView) rootView.findViewById(id);
                    if (mTv != null) {
                        id = R.id.mTvUnit;
                        TextView mTvUnit = (TextView) rootView.findViewById(id);
                        if (mTvUnit != null) {
                            return new ViewInputBinding((ConstraintLayout) rootView, mEdit, mLeft, mTv, mTvUnit);
                        }
                    }
                }
            }
        }
        // This line is reached only by leaving the labeled block, so id is the one whose lookup
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
