/*
 * Binds the four required children of the frag_risk_commit layout, whose root is a LinearLayout,
 * to typed fields. The inflate overloads inflate the layout and pass its root to bind, which looks
 * up ivIcon, tvLeftText, tvProfession and tvSeePg in that order. bind throws a
 * NullPointerException naming the first view that is missing.
 */
package com.weltero.healthuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.healthuser.R;

public final class FragRiskCommitBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvLeftText;

    @NonNull
    public final TextView tvProfession;

    @NonNull
    public final TextView tvSeePg;

    private FragRiskCommitBinding(
        @NonNull LinearLayout rootView,
        @NonNull ImageView ivIcon,
        @NonNull TextView tvLeftText,
        @NonNull TextView tvProfession,
        @NonNull TextView tvSeePg) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvLeftText = tvLeftText;
        this.tvProfession = tvProfession;
        this.tvSeePg = tvSeePg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragRiskCommitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragRiskCommitBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps root, rather than parent, as the returned view, which bind
        // needs for its cast to LinearLayout.
        View root = inflater.inflate(R.layout.frag_risk_commit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragRiskCommitBinding bind(@NonNull View rootView) {
        // Leaves the labeled block with the id of the first view that is not found.
        int id;
        missingId: {
            // Field names differ from most ids here: iv_icon, tv_left_text and tv_see_pg map to
            // camel-case fields, while tvProfession keeps its id's spelling.
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_left_text;
            TextView tvLeftText = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftText == null) {
                break missingId;
            }

            id = R.id.tvProfession;
            TextView tvProfession = ViewBindings.findChildViewById(rootView, id);
            if (tvProfession == null) {
                break missingId;
            }

            id = R.id.tv_see_pg;
            TextView tvSeePg = ViewBindings.findChildViewById(rootView, id);
            if (tvSeePg == null) {
                break missingId;
            }

            // Built only after all four lookups succeed; the cast throws ClassCastException if the
            // layout root is not a LinearLayout.
            return new FragRiskCommitBinding((LinearLayout) rootView, ivIcon, tvLeftText,
                tvProfession, tvSeePg);
        }
        // Reached only through a break, with id holding the first missing view: if iv_icon exists
        // but tv_left_text does not, the message names tv_left_text's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
