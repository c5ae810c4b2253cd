/*
 * Binds the title_layout layout, a ConstraintLayout root holding two image views, a title text and
 * a plain View. inflate builds the tree and calls bind, which checks the four children in order
 * and returns a binding only when all are found, otherwise throwing NullPointerException with the
 * missing ID's resource name.
 */
package com.weltero.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.R;

public final class TitleLayoutBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ImageView mIvBack;

    public final ImageView mIvReight;

    public final TextView mTvTitle;

    /**
     * Typed as plain View, so the layout may use any view class for mView.
     */
    public final View mView;

    private TitleLayoutBinding(ConstraintLayout rootView, ImageView mIvBack, ImageView mIvReight,
                              TextView mTvTitle, View mView) {
        this.rootView = rootView;
        this.mIvBack = mIvBack;
        this.mIvReight = mIvReight;
        this.mTvTitle = mTvTitle;
        this.mView = mView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TitleLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TitleLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                            boolean attachToParent) {
        // Inflating with parent but attachToRoot false gives the root the parent's layout params
        // without attaching it twice; attach happens below only on request.
        View root = inflater.inflate(R.layout.title_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TitleLayoutBinding bind(View rootView) {
        // Holds the ID being searched; after a failed check it still names that child for the
        // message below.
        int id;
        missingId:
        {
            id = R.id.mIvBack;
            ImageView mIvBack = ViewBindings.findChildViewById(rootView, id);
            if (mIvBack != null) {
                id = R.id.mIvReight;
                ImageView mIvReight = ViewBindings.findChildViewById(rootView, id);
                if (mIvReight != null) {
                    id = R.id.mTvTitle;
                    TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
                    if (mTvTitle != null) {
                        id = R.id.mView;
                        View mView = ViewBindings.findChildViewById(rootView, id);
                        if (mView != null) {
                            return new TitleLayoutBinding((ConstraintLayout) rootView, mIvBack,
                                    mIvReight, mTvTitle, mView);
                        }
                    }
                }
            }
        }
        // Example: if mTvTitle is absent, the checks for mIvBack and mIvReight pass, id becomes
        // R.id.mTvTitle, and mView is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
