/*
 * Binds the title_lucency_bar layout, whose ConstraintLayout root holds two image views, two text
 * views and a plain View. Each inflate overload ends in bind, which requires those five children
 * in declaration order and throws NullPointerException naming the first one missing, so a returned
 * binding has no null field.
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

public final class TitleLucencyBarBinding implements ViewBinding {

    /**
     * Private root returned by getRoot with its ConstraintLayout type.
     */
    private final ConstraintLayout rootView;

    public final ImageView mIvBack;

    public final ImageView mIvReight;

    public final TextView mTvRight;

    public final TextView mTvTitle;

    public final View mView;

    private TitleLucencyBarBinding(ConstraintLayout rootView, ImageView mIvBack, ImageView mIvReight,
                                  TextView mTvRight, TextView mTvTitle, View mView) {
        this.rootView = rootView;
        this.mIvBack = mIvBack;
        this.mIvReight = mIvReight;
        this.mTvRight = mTvRight;
        this.mTvTitle = mTvTitle;
        this.mView = mView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TitleLucencyBarBinding inflate(LayoutInflater inflater) {
        // Null parent: no container layout params and no attach.
        return inflate(inflater, null, false);
    }

    public static TitleLucencyBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
        // Parent is passed only for layout params; attaching is left to the branch below, which
        // requires parent to be non-null.
        View root = inflater.inflate(R.layout.title_lucency_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects rootView to be a ConstraintLayout; a root of another class passes the lookups but
     * fails the cast in the return with ClassCastException.
     */
    public static TitleLucencyBarBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.mIvBack;
            ImageView mIvBack = ViewBindings.findChildViewById(rootView, id);
            if (mIvBack != null) {
                id = R.id.mIvReight;
                ImageView mIvReight = ViewBindings.findChildViewById(rootView, id);
                if (mIvReight != null) {
                    id = R.id.mTvRight;
                    TextView mTvRight = ViewBindings.findChildViewById(rootView, id);
                    if (mTvRight != null) {
                        id = R.id.mTvTitle;
                        TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
                        if (mTvTitle != null) {
                            id = R.id.mView;
                            View mView = ViewBindings.findChildViewById(rootView, id);
                            if (mView != null) {
                                return new TitleLucencyBarBinding((ConstraintLayout) rootView, mIvBack,
                                        mIvReight, mTvRight, mTvTitle, mView);
                            }
                        }
                    }
                }
            }
        }
        // For example, with the first four children present but no mView, id is R.id.mView and the
        // exception message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
