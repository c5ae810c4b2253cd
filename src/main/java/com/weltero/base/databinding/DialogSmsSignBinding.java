/*
 * Gives typed access to the dialog_sms_sign layout: both inflate overloads build the view tree and
 * pass its root to bind, which looks up each required child by ID and either returns a binding
 * holding all three text views or throws naming the first one absent.
 */
package com.weltero.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.R;

// View binding for dialog_sms_sign - sms sign dialog
public final class DialogSmsSignBinding implements ViewBinding {

    private final CardView rootView;

    public final TextView mTvCancel;

    public final TextView mTvClickSign;

    public final TextView mTvConfirm;

    private DialogSmsSignBinding(CardView rootView, TextView mTvCancel, TextView mTvClickSign,
                                TextView mTvConfirm) {
        this.rootView = rootView;
        this.mTvCancel = mTvCancel;
        this.mTvClickSign = mTvClickSign;
        this.mTvConfirm = mTvConfirm;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static DialogSmsSignBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogSmsSignBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        // Handing parent to the inflater with attachToRoot false lets it derive layout params from
        // parent without adding the view; the add is done below, and it needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_sms_sign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogSmsSignBinding bind(View rootView) {
        // Each lookup first stores its ID here, so on leaving the labeled block id names the child
        // that was not found.
        int id;
        missingId:
        {
            id = R.id.mTvCancel;
            TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
            if (mTvCancel != null) {
                id = R.id.mTvClickSign;
                TextView mTvClickSign = ViewBindings.findChildViewById(rootView, id);
                if (mTvClickSign != null) {
                    id = R.id.mTvConfirm;
                    TextView mTvConfirm = ViewBindings.findChildViewById(rootView, id);
                    if (mTvConfirm != null) {
                        // Reached only when all three lookups succeed; the cast throws
                        // ClassCastException if the root is not a CardView.
                        return new DialogSmsSignBinding((CardView) rootView, mTvCancel,
                                mTvClickSign, mTvConfirm);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
