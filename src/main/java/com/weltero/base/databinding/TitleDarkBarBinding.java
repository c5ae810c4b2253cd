/*
 * Binds the title_dark_bar layout, whose ConstraintLayout root also serves as titleBg. inflate
 * creates the tree and calls bind, which requires five children (two image views, two text views
 * and a plain View) and throws naming the first absent one; titleBg is not looked up but taken
 * from the root.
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

public final class TitleDarkBarBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ImageView mIvBack;

    public final ImageView mIvReight;

    public final TextView mTvRight;

    public final TextView mTvTitle;

    /**
     * Declared as plain View, so any view class under R.id.mView satisfies the lookup.
     */
    public final View mView;

    /**
     * Same object as rootView, set in bind by casting the root; changing its background or params
     * changes the root.
     */
    public final ConstraintLayout titleBg;

    private TitleDarkBarBinding(ConstraintLayout rootView, ImageView mIvBack, ImageView mIvReight,
                               TextView mTvRight, TextView mTvTitle, View mView,
                               ConstraintLayout titleBg) {
        this.rootView = rootView;
        this.mIvBack = mIvBack;
        this.mIvReight = mIvReight;
        this.mTvRight = mTvRight;
        this.mTvTitle = mTvTitle;
        this.mView = mView;
        this.titleBg = titleBg;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TitleDarkBarBinding inflate(LayoutInflater inflater) {
        // Returns a detached root with no layout params from a container.
        return inflate(inflater, null, false);
    }

    public static TitleDarkBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        View root = inflater.inflate(R.layout.title_dark_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TitleDarkBarBinding bind(View rootView) {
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
                            // mView is the last required lookup; titleBg needs none.
                            id = R.id.mView;
                            View mView = ViewBindings.findChildViewById(rootView, id);
                            if (mView != null) {
                                // The root is reused for titleBg instead of a child lookup, so
                                // titleBg cannot be missing; a non-ConstraintLayout root throws
                                // ClassCastException here.
                                ConstraintLayout titleBg = (ConstraintLayout) rootView;
                                return new TitleDarkBarBinding((ConstraintLayout) rootView, mIvBack,
                                        mIvReight, mTvRight, mTvTitle, mView, titleBg);
                            }
                        }
                    }
                }
            }
        }
        // Example: with mIvBack and mIvReight present but mTvRight missing, id is R.id.mTvRight
        // and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
