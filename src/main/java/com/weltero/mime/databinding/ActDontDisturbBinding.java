/*
 * Holds the act_dont_disturb root and its eight required children, among them start and end text
 * views, a switch button, a relative layout, a bare View and the included dark title bar. inflate
 * builds the tree and hands it to bind. bind checks each id in a fixed order and constructs the
 * object only once all are present; otherwise it throws, naming the first absent id. No field can
 * be reassigned after construction.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.suke.widget.SwitchButton;
import com.weltero.base.databinding.TitleDarkBarBinding;
import com.weltero.mime.R;

public final class ActDontDisturbBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView m1;

    @NonNull
    public final TextView m2;

    @NonNull
    public final TextView mEnd;

    @NonNull
    public final RelativeLayout mRel;

    @NonNull
    public final TextView mStart;

    @NonNull
    public final SwitchButton switchButton;

    @NonNull
    public final TitleDarkBarBinding title;

    /**
     * Typed as plain View, so no widget-specific API is available through this field without a
     * cast.
     */
    @NonNull
    public final View view;

    /**
     * Private, so instances come only from bind, which has already rejected any null child.
     */
    private ActDontDisturbBinding(@NonNull LinearLayout rootView, @NonNull TextView m1, @NonNull TextView m2,
            @NonNull TextView mEnd, @NonNull RelativeLayout mRel, @NonNull TextView mStart,
            @NonNull SwitchButton switchButton, @NonNull TitleDarkBarBinding title, @NonNull View view) {
        this.rootView = rootView;
        this.m1 = m1;
        this.m2 = m2;
        this.mEnd = mEnd;
        this.mRel = mRel;
        this.mStart = mStart;
        this.switchButton = switchButton;
        this.title = title;
        this.view = view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating detached, with no parent.
     */
    @NonNull
    public static ActDontDisturbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActDontDisturbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is passed whatever the flag, so the returned view is this layout's root; attaching
        // is done separately below.
        View root = inflater.inflate(R.layout.act_dont_disturb, parent, false);
        // A null parent combined with attachToParent true fails here, on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActDontDisturbBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.m1;
            TextView m1 = ViewBindings.findChildViewById(rootView, id);
            if (m1 == null) {
                break missingId;
            }

            id = R.id.m2;
            TextView m2 = ViewBindings.findChildViewById(rootView, id);
            if (m2 == null) {
                break missingId;
            }

            id = R.id.mEnd;
            TextView mEnd = ViewBindings.findChildViewById(rootView, id);
            if (mEnd == null) {
                break missingId;
            }

            id = R.id.mRel;
            RelativeLayout mRel = ViewBindings.findChildViewById(rootView, id);
            if (mRel == null) {
                break missingId;
            }

            id = R.id.mStart;
            TextView mStart = ViewBindings.findChildViewById(rootView, id);
            if (mStart == null) {
                break missingId;
            }

            id = R.id.switchButton;
            SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
            if (switchButton == null) {
                break missingId;
            }

            // Looked up as a generic View because it is handed to TitleDarkBarBinding.bind rather
            // than stored directly.
            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

            // Checked after the title is bound, so if both title and view are absent the error
            // names title; if only view is missing, the title bar's binding has already run.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout, even after
            // every child was found.
            return new ActDontDisturbBinding((LinearLayout) rootView, m1, m2, mEnd, mRel, mStart, switchButton,
                    binding_title, view);
        }
        // getResourceName renders the id as package:type/entry; for example, a missing mStart
        // gives a message ending in id/mStart.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
