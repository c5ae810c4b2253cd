/*
 * Wraps a view tree built from the layout_tab_right resource and keeps typed references to its
 * ivTabIcon, llTap, rtvMsgTip and tvTabTitle views. Callers either use inflate, which builds the
 * tree and then binds it, or call bind on a tree they already have. bind looks up each required
 * view by id under the root. It builds the binding only when all four are found; otherwise it
 * throws, naming the first id it could not find. Once built, the fields are final and do not
 * change.
 */
package com.weltero.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltero.common.R;
import com.weltero.common.weight.tablayout.widget.MsgView;

public final class LayoutTabRightBinding implements ViewBinding {
    /**
     * This is the view the binding was built on. bind casts it to RelativeLayout, so the layout's
     * root must be that type or bind fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivTabIcon;

    @NonNull
    public final LinearLayout llTap;

    @NonNull
    public final MsgView rtvMsgTip;

    @NonNull
    public final TextView tvTabTitle;

    private LayoutTabRightBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTabIcon,
                                  @NonNull LinearLayout llTap, @NonNull MsgView rtvMsgTip, @NonNull TextView tvTabTitle) {
        this.rootView = rootView;
        this.ivTabIcon = ivTabIcon;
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
    public static LayoutTabRightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTabRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed but attach is always false, so the inflater uses the parent only
        // for the root's layout parameters. Attaching happens below, and only when asked; if
        // attachToParent is true with a null parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_tab_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTabRightBinding bind(@NonNull View rootView) {
        // id always holds the id of the latest lookup, so when the labeled block is left early it
        // names the missing view. For example, if iv_tab_icon is found but ll_tap is absent, the
        // message names ll_tap.
        int id;
        missingId:
        {
            id = R.id.iv_tab_icon;
            ImageView ivTabIcon = (ImageView) rootView.findViewById(id);
            if (ivTabIcon != null) {
                id = R.id.ll_tap;
                LinearLayout llTap = (LinearLayout) rootView.findViewById(id);
                if (llTap != null) {
                    id = R.id.rtv_msg_tip;
                    MsgView rtvMsgTip = (MsgView) rootView.findViewById(id);
                    if (rtvMsgTip != null) {
                        id = R.id.tv_tab_title;
                        TextView tvTabTitle = (TextView) rootView.findViewById(id);
                        if (tvTabTitle != null) {
                            return new LayoutTabRightBinding((RelativeLayout) rootView, ivTabIcon, llTap, rtvMsgTip,
                                    tvTabTitle);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
