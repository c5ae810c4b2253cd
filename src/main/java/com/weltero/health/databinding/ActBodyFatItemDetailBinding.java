/*
 * Holds typed references to the views of the act_body_fat_item_detail layout, so callers reach
 * them through fields instead of repeated lookups. Both inflate overloads inflate the layout and
 * hand its root to bind. bind looks up every required view by id, wraps the title bar include in
 * its own TitleWhiteBarBinding, and only then calls the private constructor. An instance therefore
 * exists only when all seven views were found, and its fields are final, so they never change
 * after construction.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.ruffian.library.widget.RLinearLayout;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActBodyFatItemDetailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final NestedScrollView content;

    @NonNull
    public final TextView eatDetail;

    @NonNull
    public final RLinearLayout llNoDataLayout;

    @NonNull
    public final TextView sportDetail;

    /**
     * Binding of the included title bar, built from the view found under R.id.titleBar; the title
     * bar's own child views are reached through this object.
     */
    @NonNull
    public final TitleWhiteBarBinding titleBar;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvDetail;

    private ActBodyFatItemDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull NestedScrollView content, @NonNull TextView eatDetail,
            @NonNull RLinearLayout llNoDataLayout, @NonNull TextView sportDetail,
            @NonNull TitleWhiteBarBinding titleBar, @NonNull TextView tvBack,
            @NonNull TextView tvDetail) {
        this.rootView = rootView;
        this.content = content;
        this.eatDetail = eatDetail;
        this.llNoDataLayout = llNoDataLayout;
        this.sportDetail = sportDetail;
        this.titleBar = titleBar;
        this.tvBack = tvBack;
        this.tvDetail = tvDetail;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActBodyFatItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout parameters
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActBodyFatItemDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater use the parent for the root's layout
        // parameters without adding the root to it. The add happens below only when asked, so
        // attachToParent true needs a non-null parent or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.act_body_fat_item_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActBodyFatItemDetailBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id still in "id".
        int id;
        // Views are checked in a fixed order and the first missing one ends the search, so if both
        // eatDetail and tvBack are absent, only eatDetail is reported.
        missingId: {
            id = R.id.content;
            NestedScrollView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.eatDetail;
            TextView eatDetail = rootView.findViewById(id);
            if (eatDetail == null) {
                break missingId;
            }

            id = R.id.llNoDataLayout;
            RLinearLayout llNoDataLayout = rootView.findViewById(id);
            if (llNoDataLayout == null) {
                break missingId;
            }

            id = R.id.sportDetail;
            TextView sportDetail = rootView.findViewById(id);
            if (sportDetail == null) {
                break missingId;
            }

            id = R.id.titleBar;
            View titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            // TitleWhiteBarBinding.bind checks the include's own children and can throw before
            // tvBack and tvDetail are looked up.
            TitleWhiteBarBinding binding_titleBar = TitleWhiteBarBinding.bind(titleBar);

            id = R.id.tvBack;
            TextView tvBack = rootView.findViewById(id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tvDetail;
            TextView tvDetail = rootView.findViewById(id);
            if (tvDetail == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout, matching getRoot's
            // return type; any other root type fails here with ClassCastException.
            return new ActBodyFatItemDetailBinding((RelativeLayout) rootView, content, eatDetail,
                    llNoDataLayout, sportDetail, binding_titleBar, tvBack, tvDetail);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name, so the message names the missing view instead of giving a bare
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
