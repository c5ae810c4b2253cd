/*
 * Wraps an inflated act_donot_remind_ view tree and exposes two switch buttons, four text views
 * and the included title bar as final fields. Both inflate overloads build the tree and pass it to
 * bind. bind resolves every child before the private constructor runs, so a built instance has no
 * null field. Callers show getRoot and reach children through the fields instead of looking them
 * up again.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.suke.widget.SwitchButton;
import com.weltero.base.databinding.TitleDarkBarBinding;
import com.weltero.mime.R;

public final class ActDonotRemindBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SwitchButton mDaySwitchBtn;

    @NonNull
    public final SwitchButton mNoonSwitchBtn;

    @NonNull
    public final TextView mTvNum1;

    @NonNull
    public final TextView mTvNum2;

    @NonNull
    public final TextView mTvNum3;

    @NonNull
    public final TextView mTvNum4;

    /**
     * Holds a binding for the included bar rather than its raw view, so the bar's own children are
     * reached through this object.
     */
    @NonNull
    public final TitleDarkBarBinding title;

    private ActDonotRemindBinding(@NonNull LinearLayout rootView, @NonNull SwitchButton mDaySwitchBtn,
            @NonNull SwitchButton mNoonSwitchBtn, @NonNull TextView mTvNum1, @NonNull TextView mTvNum2,
            @NonNull TextView mTvNum3, @NonNull TextView mTvNum4, @NonNull TitleDarkBarBinding title) {
        this.rootView = rootView;
        this.mDaySwitchBtn = mDaySwitchBtn;
        this.mNoonSwitchBtn = mNoonSwitchBtn;
        this.mTvNum1 = mTvNum1;
        this.mTvNum2 = mTvNum2;
        this.mTvNum3 = mTvNum3;
        this.mTvNum4 = mTvNum4;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the root is not attached and gets no layout params from a container.
     */
    @NonNull
    public static ActDonotRemindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActDonotRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false even when attaching is wanted, so inflate returns this layout's own root
        // and not the parent; bind therefore receives the right view, and attaching is done by
        // hand below.
        View root = inflater.inflate(R.layout.act_donot_remind_, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also works on a tree inflated elsewhere that holds these ids; the cast at the return step
     * also requires rootView itself to be a LinearLayout.
     */
    @NonNull
    public static ActDonotRemindBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.mDaySwitchBtn;
            SwitchButton mDaySwitchBtn = ViewBindings.findChildViewById(rootView, id);
            if (mDaySwitchBtn == null) {
                break missingId;
            }

            id = R.id.mNoonSwitchBtn;
            SwitchButton mNoonSwitchBtn = ViewBindings.findChildViewById(rootView, id);
            if (mNoonSwitchBtn == null) {
                break missingId;
            }

            id = R.id.mTvNum1;
            TextView mTvNum1 = ViewBindings.findChildViewById(rootView, id);
            if (mTvNum1 == null) {
                break missingId;
            }

            id = R.id.mTvNum2;
            TextView mTvNum2 = ViewBindings.findChildViewById(rootView, id);
            if (mTvNum2 == null) {
                break missingId;
            }

            id = R.id.mTvNum3;
            TextView mTvNum3 = ViewBindings.findChildViewById(rootView, id);
            if (mTvNum3 == null) {
                break missingId;
            }

            id = R.id.mTvNum4;
            TextView mTvNum4 = ViewBindings.findChildViewById(rootView, id);
            if (mTvNum4 == null) {
                break missingId;
            }

            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The bar is bound only after the null check above, so a missing title is reported by
            // its id here.
            TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

            return new ActDonotRemindBinding((LinearLayout) rootView, mDaySwitchBtn, mNoonSwitchBtn, mTvNum1,
                    mTvNum2, mTvNum3, mTvNum4, binding_title);
        }
        // id still holds the last id tried: if mTvNum1 is found but mTvNum2 is not, the message is
        // the fixed prefix followed by the name in package:id/mTvNum2 form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
