/*
 * Binds the dialog_tip_jiaozhun_delete layout, whose root is a NestedScrollView, to a title and
 * two button text views. inflate creates the tree and delegates to bind; bind checks mTitle,
 * mTvCancel and mTvConfirm in that order and throws NullPointerException for the first one it
 * cannot find, so a constructed binding has no null fields.
 */
package com.weltero.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.R;

public final class DialogTipJiaozhunDeleteBinding implements ViewBinding {

    /**
     * Kept private; callers reach it through getRoot, which returns it with the NestedScrollView
     * type.
     */
    private final NestedScrollView rootView;

    public final TextView mTitle;

    public final TextView mTvCancel;

    public final TextView mTvConfirm;

    private DialogTipJiaozhunDeleteBinding(NestedScrollView rootView, TextView mTitle,
                                          TextView mTvCancel, TextView mTvConfirm) {
        this.rootView = rootView;
        this.mTitle = mTitle;
        this.mTvCancel = mTvCancel;
        this.mTvConfirm = mTvConfirm;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static DialogTipJiaozhunDeleteBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attach, the root is returned detached and its layout params
        // are not taken from any container.
        return inflate(inflater, null, false);
    }

    public static DialogTipJiaozhunDeleteBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                        boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_tip_jiaozhun_delete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogTipJiaozhunDeleteBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.mTitle;
            TextView mTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTitle != null) {
                id = R.id.mTvCancel;
                TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
                if (mTvCancel != null) {
                    id = R.id.mTvConfirm;
                    TextView mTvConfirm = ViewBindings.findChildViewById(rootView, id);
                    if (mTvConfirm != null) {
                        return new DialogTipJiaozhunDeleteBinding((NestedScrollView) rootView, mTitle,
                                mTvCancel, mTvConfirm);
                    }
                }
            }
        }
        // Example: if mTitle and mTvCancel are found but mTvConfirm is not, id still holds
        // R.id.mTvConfirm, and getResourceName turns it into a name ending in id/mTvConfirm for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
