/*
 * Holds typed references to the views of the act_body_manager layout: three includes of the same
 * body layout, a white title bar, two RecyclerViews, and several TextView and LinearLayout views.
 * Both inflate overloads end in bind. bind finds each required view by id, turns each include into
 * its own binding, and passes everything to the private constructor. Because bind either returns a
 * fully filled instance or throws, the twelve public fields can be used without null checks once
 * an instance exists.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActBodyManagerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * include1, include2 and include3 each wrap the view found under a different id, so their
     * child fields have the same names but refer to different views.
     */
    @NonNull
    public final LayoutBodyBinding include1;

    @NonNull
    public final LayoutBodyBinding include2;

    @NonNull
    public final LayoutBodyBinding include3;

    @NonNull
    public final TextView mAdd;

    @NonNull
    public final LinearLayout mCompare;

    @NonNull
    public final TextView mCompareData;

    @NonNull
    public final LinearLayout mData;

    @NonNull
    public final TextView mDetail;

    @NonNull
    public final TextView mOrignData;

    /**
     * The adapters and layout managers of both RecyclerView fields are not set here, so the lists
     * show no items until callers supply them.
     */
    @NonNull
    public final RecyclerView mRecycle;

    @NonNull
    public final RecyclerView mRv2;

    @NonNull
    public final TitleWhiteBarBinding title;

    private ActBodyManagerBinding(@NonNull LinearLayout rootView, @NonNull LayoutBodyBinding include1,
            @NonNull LayoutBodyBinding include2, @NonNull LayoutBodyBinding include3,
            @NonNull TextView mAdd, @NonNull LinearLayout mCompare,
            @NonNull TextView mCompareData, @NonNull LinearLayout mData,
            @NonNull TextView mDetail, @NonNull TextView mOrignData,
            @NonNull RecyclerView mRecycle, @NonNull RecyclerView mRv2,
            @NonNull TitleWhiteBarBinding title) {
        this.rootView = rootView;
        this.include1 = include1;
        this.include2 = include2;
        this.include3 = include3;
        this.mAdd = mAdd;
        this.mCompare = mCompare;
        this.mCompareData = mCompareData;
        this.mData = mData;
        this.mDetail = mDetail;
        this.mOrignData = mOrignData;
        this.mRecycle = mRecycle;
        this.mRv2 = mRv2;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActBodyManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form, with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActBodyManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater only uses parent for layout parameters. Adding
        // happens on the next line and needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.act_body_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActBodyManagerBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id still in "id".
        int id;
        // Each lookup sets id first, so when a check fails the break leaves id holding the view
        // that was missing. For example, if mData is absent, the checks stop there and mDetail
        // through title are never searched.
        missingId: {
            id = R.id.include1;
            View include1 = rootView.findViewById(id);
            if (include1 == null) {
                break missingId;
            }
            // LayoutBodyBinding.bind validates the included layout's children itself, so a problem
            // inside include1 surfaces from that call rather than from the message at the end of
            // this method.
            LayoutBodyBinding binding_include1 = LayoutBodyBinding.bind(include1);

            id = R.id.include2;
            View include2 = rootView.findViewById(id);
            if (include2 == null) {
                break missingId;
            }
            LayoutBodyBinding binding_include2 = LayoutBodyBinding.bind(include2);

            id = R.id.include3;
            View include3 = rootView.findViewById(id);
            if (include3 == null) {
                break missingId;
            }
            LayoutBodyBinding binding_include3 = LayoutBodyBinding.bind(include3);

            id = R.id.mAdd;
            TextView mAdd = rootView.findViewById(id);
            if (mAdd == null) {
                break missingId;
            }

            id = R.id.mCompare;
            LinearLayout mCompare = rootView.findViewById(id);
            if (mCompare == null) {
                break missingId;
            }

            id = R.id.mCompareData;
            TextView mCompareData = rootView.findViewById(id);
            if (mCompareData == null) {
                break missingId;
            }

            id = R.id.mData;
            LinearLayout mData = rootView.findViewById(id);
            if (mData == null) {
                break missingId;
            }

            id = R.id.mDetail;
            TextView mDetail = rootView.findViewById(id);
            if (mDetail == null) {
                break missingId;
            }

            id = R.id.mOrignData;
            TextView mOrignData = rootView.findViewById(id);
            if (mOrignData == null) {
                break missingId;
            }

            id = R.id.mRecycle;
            RecyclerView mRecycle = rootView.findViewById(id);
            if (mRecycle == null) {
                break missingId;
            }

            id = R.id.mRv2;
            RecyclerView mRv2 = rootView.findViewById(id);
            if (mRv2 == null) {
                break missingId;
            }

            id = R.id.title;
            // The title include is looked up as a plain View and handed to
            // TitleWhiteBarBinding.bind; the resulting binding is what the title field stores.
            View title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }
            TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

            // Requires the layout's root to be a LinearLayout, matching getRoot's return type; a
            // different root type throws ClassCastException here.
            return new ActBodyManagerBinding((LinearLayout) rootView, binding_include1,
                    binding_include2, binding_include3, mAdd, mCompare, mCompareData, mData,
                    mDetail, mOrignData, mRecycle, mRv2, binding_title);
        }
        // Reached only through a break; the resource name identifies which id was missing in the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
