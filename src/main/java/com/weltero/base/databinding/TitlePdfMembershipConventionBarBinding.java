/*
 * Binds the title_pdf_membership_convention_bar layout to its ConstraintLayout root and five
 * children: two image views, two text views and a plain View. inflate creates the tree and hands
 * it to bind, which searches the children one by one and either builds the binding or stops at the
 * first missing ID and throws NullPointerException with that ID's resource name.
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

public final class TitlePdfMembershipConventionBarBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ImageView mIvBack;

    public final ImageView mIvReight;

    public final TextView mTvRight;

    public final TextView mTvTitle;

    /**
     * A plain View; its lookup accepts any view class.
     */
    public final View mView;

    private TitlePdfMembershipConventionBarBinding(ConstraintLayout rootView, ImageView mIvBack,
                                                  ImageView mIvReight, TextView mTvRight, TextView mTvTitle, View mView) {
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

    public static TitlePdfMembershipConventionBarBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attach, leaving the root detached for the caller to
        // place.
        return inflate(inflater, null, false);
    }

    public static TitlePdfMembershipConventionBarBinding inflate(LayoutInflater inflater,
                                                                 ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the inflater from adding the view, so the single add below
        // decides attachment; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.title_pdf_membership_convention_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TitlePdfMembershipConventionBarBinding bind(View rootView) {
        int id;
        // Falling out of this block through any failed check skips the return and reaches the
        // throw, with id still set to the child that was not found.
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
                                return new TitlePdfMembershipConventionBarBinding(
                                        (ConstraintLayout) rootView, mIvBack, mIvReight, mTvRight, mTvTitle, mView);
                            }
                        }
                    }
                }
            }
        }
        // Example: if mIvReight is missing, the first check passes, id becomes R.id.mIvReight, the
        // remaining three children are not searched, and the message names mIvReight.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
