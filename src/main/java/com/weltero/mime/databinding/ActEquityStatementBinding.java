/*
 * Binds act_equity_statement, whose RelativeLayout root holds three recycler views, a banner, a
 * view pager, a tab layout, two image views, two linear layouts, a relative layout and three text
 * views. The inflate methods build that tree detached and pass its root to bind. bind checks
 * fourteen ids in a fixed order and builds the holder only when every one resolves. There is no
 * included title bar, so each public field is a widget found directly under the root.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.androidkun.xtablayout.XTabLayout;
import com.weltero.mime.R;
import com.youth.banner.Banner;

public final class ActEquityStatementBinding implements ViewBinding {
    /**
     * Typed RelativeLayout, matching the cast in bind and the narrowed return type of getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout llItem;

    @NonNull
    public final LinearLayout llNoneView;

    @NonNull
    public final LinearLayout llRecommedGood;

    @NonNull
    public final Banner mBanner;

    @NonNull
    public final ImageView mImage;

    @NonNull
    public final ImageView mIvBack;

    @NonNull
    public final RecyclerView rvGoods;

    @NonNull
    public final RecyclerView rvOfflineEquity;

    @NonNull
    public final RecyclerView rvOnlineEquity;

    @NonNull
    public final TextView tvMoreEquity;

    @NonNull
    public final TextView tvMoreGood;

    @NonNull
    public final TextView tvPointHint;

    @NonNull
    public final ViewPager2 vpEquity;

    @NonNull
    public final XTabLayout xTablayout;

    private ActEquityStatementBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout llItem,
            @NonNull LinearLayout llNoneView, @NonNull LinearLayout llRecommedGood, @NonNull Banner mBanner,
            @NonNull ImageView mImage, @NonNull ImageView mIvBack, @NonNull RecyclerView rvGoods,
            @NonNull RecyclerView rvOfflineEquity, @NonNull RecyclerView rvOnlineEquity,
            @NonNull TextView tvMoreEquity, @NonNull TextView tvMoreGood, @NonNull TextView tvPointHint,
            @NonNull ViewPager2 vpEquity, @NonNull XTabLayout xTablayout) {
        this.rootView = rootView;
        this.llItem = llItem;
        this.llNoneView = llNoneView;
        this.llRecommedGood = llRecommedGood;
        this.mBanner = mBanner;
        this.mImage = mImage;
        this.mIvBack = mIvBack;
        this.rvGoods = rvGoods;
        this.rvOfflineEquity = rvOfflineEquity;
        this.rvOnlineEquity = rvOnlineEquity;
        this.tvMoreEquity = tvMoreEquity;
        this.tvMoreGood = tvMoreGood;
        this.tvPointHint = tvPointHint;
        this.vpEquity = vpEquity;
        this.xTablayout = xTablayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Detached inflate with no parent; the caller adds the root wherever it is needed.
     */
    @NonNull
    public static ActEquityStatementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActEquityStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is false here so the returned view is the layout root, so the
        // RelativeLayout cast in bind applies to it and not to the parent.
        View root = inflater.inflate(R.layout.act_equity_statement, parent, false);
        // Passing true with a null parent throws on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must itself be a RelativeLayout for the final cast; the children are searched for
     * beneath it.
     */
    @NonNull
    public static ActEquityStatementBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.llItem;
            // The lookup result is cast to the declared type on assignment, so a view of another
            // class under this id throws ClassCastException instead of reaching the break.
            RelativeLayout llItem = ViewBindings.findChildViewById(rootView, id);
            if (llItem == null) {
                break missingId;
            }

            id = R.id.llNoneView;
            LinearLayout llNoneView = ViewBindings.findChildViewById(rootView, id);
            if (llNoneView == null) {
                break missingId;
            }

            id = R.id.llRecommedGood;
            LinearLayout llRecommedGood = ViewBindings.findChildViewById(rootView, id);
            if (llRecommedGood == null) {
                break missingId;
            }

            id = R.id.mBanner;
            Banner mBanner = ViewBindings.findChildViewById(rootView, id);
            if (mBanner == null) {
                break missingId;
            }

            id = R.id.mImage;
            ImageView mImage = ViewBindings.findChildViewById(rootView, id);
            if (mImage == null) {
                break missingId;
            }

            id = R.id.mIvBack;
            ImageView mIvBack = ViewBindings.findChildViewById(rootView, id);
            if (mIvBack == null) {
                break missingId;
            }

            id = R.id.rvGoods;
            RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
            if (rvGoods == null) {
                break missingId;
            }

            id = R.id.rvOfflineEquity;
            RecyclerView rvOfflineEquity = ViewBindings.findChildViewById(rootView, id);
            if (rvOfflineEquity == null) {
                break missingId;
            }

            id = R.id.rvOnlineEquity;
            RecyclerView rvOnlineEquity = ViewBindings.findChildViewById(rootView, id);
            if (rvOnlineEquity == null) {
                break missingId;
            }

            id = R.id.tvMoreEquity;
            TextView tvMoreEquity = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreEquity == null) {
                break missingId;
            }

            id = R.id.tvMoreGood;
            TextView tvMoreGood = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreGood == null) {
                break missingId;
            }

            id = R.id.tvPointHint;
            TextView tvPointHint = ViewBindings.findChildViewById(rootView, id);
            if (tvPointHint == null) {
                break missingId;
            }

            id = R.id.vpEquity;
            ViewPager2 vpEquity = ViewBindings.findChildViewById(rootView, id);
            if (vpEquity == null) {
                break missingId;
            }

            // Last check; if only xTablayout is absent, every earlier lookup has run and id ends
            // at R.id.xTablayout.
            id = R.id.xTablayout;
            XTabLayout xTablayout = ViewBindings.findChildViewById(rootView, id);
            if (xTablayout == null) {
                break missingId;
            }

            // Reached only when all fourteen locals are non-null. The arguments must follow the
            // constructor's parameter order, and several parameters share a type, so a swapped
            // pair would still compile.
            return new ActEquityStatementBinding((RelativeLayout) rootView, llItem, llNoneView, llRecommedGood,
                    mBanner, mImage, mIvBack, rvGoods, rvOfflineEquity, rvOnlineEquity, tvMoreEquity, tvMoreGood,
                    tvPointHint, vpEquity, xTablayout);
        }
        // Example: if rvGoods and tvMoreGood are both missing, rvGoods is checked first, so the
        // message names only rvGoods.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException, with the resolved name appended to the fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
