/*
 * Binds the layout_tab_segment view tree, keeping typed references to its llTap, rtvMsgTip and
 * tvTabTitle views under a RelativeLayout root. inflate builds the tree from the layout resource
 * and hands it to bind, which can also be used on a tree that already exists. bind checks the ids
 * in a fixed order and returns a binding only if all three views exist. Otherwise it throws,
 * naming the first missing id.
 */
package com.weltero.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltero.common.R;
import com.weltero.common.weight.tablayout.widget.MsgView;

public final class LayoutTabSegmentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llTap;

    @NonNull
    public final MsgView rtvMsgTip;

    @NonNull
    public final TextView tvTabTitle;

    private LayoutTabSegmentBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llTap,
                                    @NonNull MsgView rtvMsgTip, @NonNull TextView tvTabTitle) {
        this.rootView = rootView;
        this.llTap = llTap;
        this.rtvMsgTip = rtvMsgTip;
        this.tvTabTitle = tvTabTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTabSegmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTabSegmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The parent only supplies layout parameters here. Attaching happens on the next lines, so
        // the same path serves both attach choices.
        View root = inflater.inflate(R.layout.layout_tab_segment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTabSegmentBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The lookups go ll_tap, then rtv_msg_tip, then tv_tab_title. The first null lookup
            // leaves the labeled block with id still set to that view's id.
            id = R.id.ll_tap;
            LinearLayout llTap = (LinearLayout) rootView.findViewById(id);
            if (llTap != null) {
                id = R.id.rtv_msg_tip;
                MsgView rtvMsgTip = (MsgView) rootView.findViewById(id);
                if (rtvMsgTip != null) {
                    id = R.id.tv_tab_title;
                    TextView tvTabTitle = (TextView) rootView.findViewById(id);
                    if (tvTabTitle != null) {
                        return new LayoutTabSegmentBinding((RelativeLayout) rootView, llTap, rtvMsgTip, tvTabTitle);
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name in package:type/entry
        // form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
