/*
 * Binds the dialog_tip_toast layout, exposing a title, a ConstraintLayout named clTwoBtnLayout,
 * cancel and confirm texts, and a separate tvSingle text. inflate builds the tree and passes its
 * root to bind, which requires all five children and fails on the first missing one, so every
 * public field of a returned binding is non-null.
 */
package com.weltero.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.R;

public final class DialogTipToastBinding implements ViewBinding {

    private final NestedScrollView rootView;

    /**
     * Found by ID among the root's descendants like the text views, not taken from the root
     * itself.
     */
    public final ConstraintLayout clTwoBtnLayout;

    public final TextView mTitle;

    public final TextView mTvCancel;

    public final TextView mTvConfirm;

    public final TextView tvSingle;

    private DialogTipToastBinding(NestedScrollView rootView, ConstraintLayout clTwoBtnLayout,
                                 TextView mTitle, TextView mTvCancel, TextView mTvConfirm,
                                 TextView tvSingle) {
        this.rootView = rootView;
        this.clTwoBtnLayout = clTwoBtnLayout;
        this.mTitle = mTitle;
        this.mTvCancel = mTvCancel;
        this.mTvConfirm = mTvConfirm;
        this.tvSingle = tvSingle;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static DialogTipToastBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogTipToastBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_tip_toast, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent makes this call throw NullPointerException,
            // so a parent must be supplied in that case.
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogTipToastBinding bind(View rootView) {
        int id;
        // Falling out of this labeled block through any failed null check skips the return and
        // reaches the throw below, with id set to the child being looked up at the time.
        missingId:
        {
            id = R.id.clTwoBtnLayout;
            ConstraintLayout clTwoBtnLayout = ViewBindings.findChildViewById(rootView, id);
            if (clTwoBtnLayout != null) {
                id = R.id.mTitle;
                TextView mTitle = ViewBindings.findChildViewById(rootView, id);
                if (mTitle != null) {
                    id = R.id.mTvCancel;
                    TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
                    if (mTvCancel != null) {
                        id = R.id.mTvConfirm;
                        TextView mTvConfirm = ViewBindings.findChildViewById(rootView, id);
                        if (mTvConfirm != null) {
                            id = R.id.tvSingle;
                            TextView tvSingle = ViewBindings.findChildViewById(rootView, id);
                            if (tvSingle != null) {
                                // All five lookups succeeded here; the root must itself be a
                                // NestedScrollView or the cast throws ClassCastException.
                                return new DialogTipToastBinding((NestedScrollView) rootView,
                                        clTwoBtnLayout, mTitle, mTvCancel, mTvConfirm, tvSingle);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
