/*
 * Builds a typed holder for the item_blood_lipid_records layout: inflate creates the view tree,
 * bind resolves fifteen child views by id, and the private constructor stores them with the root.
 * A single failed lookup stops bind with a NullPointerException naming that id, so any returned
 * holder is fully populated. Several Java field names are camelCase forms of snake_case layout
 * ids, so renaming an id in the layout means changing the matching R.id constant in bind.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.weltero.health.R;

/**
 * Holds only final view references; it reads nothing from and writes nothing to the views itself.
 */
public final class ItemBloodLipidRecordsBinding implements ViewBinding {

    private final LinearLayout rootView;
    /**
     * The one ImageView among the bound children; the rest apart from llLastValueLayout are
     * TextViews, and each lookup's result is cast to its field type on assignment.
     */
    public final ImageView ivSelected;
    public final LinearLayout llLastValueLayout;
    public final TextView tvAdjustTime;
    public final TextView tvHdlExponent;
    public final TextView tvItemLastHdl;
    public final TextView tvItemLastLdl;
    public final TextView tvItemLastTc;
    public final TextView tvItemLastTg;
    public final TextView tvItemLastTime;
    public final TextView tvLdlExponent;
    public final TextView tvMeasuringTime;
    public final TextView tvTcExponent;
    public final TextView tvTgExponent;
    public final TextView tvUploadPerson;
    public final TextView tvUploadStatus;

    /**
     * Parameters follow field order, and only bind calls this after every lookup has succeeded.
     */
    private ItemBloodLipidRecordsBinding (
            LinearLayout rootView,
            ImageView ivSelected,
            LinearLayout llLastValueLayout,
            TextView tvAdjustTime,
            TextView tvHdlExponent,
            TextView tvItemLastHdl,
            TextView tvItemLastLdl,
            TextView tvItemLastTc,
            TextView tvItemLastTg,
            TextView tvItemLastTime,
            TextView tvLdlExponent,
            TextView tvMeasuringTime,
            TextView tvTcExponent,
            TextView tvTgExponent,
            TextView tvUploadPerson,
            TextView tvUploadStatus) {
        this.rootView = rootView;
        this.ivSelected = ivSelected;
        this.llLastValueLayout = llLastValueLayout;
        this.tvAdjustTime = tvAdjustTime;
        this.tvHdlExponent = tvHdlExponent;
        this.tvItemLastHdl = tvItemLastHdl;
        this.tvItemLastLdl = tvItemLastLdl;
        this.tvItemLastTc = tvItemLastTc;
        this.tvItemLastTg = tvItemLastTg;
        this.tvItemLastTime = tvItemLastTime;
        this.tvLdlExponent = tvLdlExponent;
        this.tvMeasuringTime = tvMeasuringTime;
        this.tvTcExponent = tvTcExponent;
        this.tvTgExponent = tvTgExponent;
        this.tvUploadPerson = tvUploadPerson;
        this.tvUploadStatus = tvUploadStatus;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attachment, leaving the root detached and without
     * container layout params.
     */
    public static ItemBloodLipidRecordsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemBloodLipidRecordsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The root is never attached by the inflater itself; attaching is left to the addView call
        // so the return value is always the layout root, not parent.
        View root = inflater.inflate(R.layout.item_blood_lipid_records, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemBloodLipidRecordsBinding bind(View rootView) {
        int id;
        // Any break out of this block skips the return and falls through to the error path, with
        // id holding the lookup that failed.
        missingId: {
            id = R.id.ivSelected;
            ImageView ivSelected = rootView.findViewById(id);
            if (ivSelected == null) {
                break missingId;
            }

            id = R.id.llLastValueLayout;
            LinearLayout llLastValueLayout = rootView.findViewById(id);
            if (llLastValueLayout == null) {
                break missingId;
            }

            // The id here is tv_adjust_time while the field is tvAdjustTime; the same
            // snake_case-to-camelCase mapping applies to the exponent, measuring-time and
            // upload-person lookups below.
            id = R.id.tv_adjust_time;
            TextView tvAdjustTime = rootView.findViewById(id);
            if (tvAdjustTime == null) {
                break missingId;
            }

            id = R.id.tv_hdl_exponent;
            TextView tvHdlExponent = rootView.findViewById(id);
            if (tvHdlExponent == null) {
                break missingId;
            }

            id = R.id.tvItemLastHdl;
            TextView tvItemLastHdl = rootView.findViewById(id);
            if (tvItemLastHdl == null) {
                break missingId;
            }

            id = R.id.tvItemLastLdl;
            TextView tvItemLastLdl = rootView.findViewById(id);
            if (tvItemLastLdl == null) {
                break missingId;
            }

            id = R.id.tvItemLastTc;
            TextView tvItemLastTc = rootView.findViewById(id);
            if (tvItemLastTc == null) {
                break missingId;
            }

            id = R.id.tvItemLastTg;
            TextView tvItemLastTg = rootView.findViewById(id);
            if (tvItemLastTg == null) {
                break missingId;
            }

            id = R.id.tvItemLastTime;
            TextView tvItemLastTime = rootView.findViewById(id);
            if (tvItemLastTime == null) {
                break missingId;
            }

            id = R.id.tv_ldl_exponent;
            TextView tvLdlExponent = rootView.findViewById(id);
            if (tvLdlExponent == null) {
                break missingId;
            }

            id = R.id.tv_measuring_time;
            TextView tvMeasuringTime = rootView.findViewById(id);
            if (tvMeasuringTime == null) {
                break missingId;
            }

            id = R.id.tv_tc_exponent;
            TextView tvTcExponent = rootView.findViewById(id);
            if (tvTcExponent == null) {
                break missingId;
            }

            id = R.id.tv_tg_exponent;
            TextView tvTgExponent = rootView.findViewById(id);
            if (tvTgExponent == null) {
                break missingId;
            }

            id = R.id.tv_upload_person;
            TextView tvUploadPerson = rootView.findViewById(id);
            if (tvUploadPerson == null) {
                break missingId;
            }

            // Unlike tv_upload_person above, this id keeps camelCase, so the layout must use
            // tvUploadStatus as written.
            id = R.id.tvUploadStatus;
            TextView tvUploadStatus = rootView.findViewById(id);
            if (tvUploadStatus == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups are non-null; a root that is not a
            // LinearLayout fails here with ClassCastException.
            return new ItemBloodLipidRecordsBinding((LinearLayout) rootView, ivSelected,
                    llLastValueLayout, tvAdjustTime, tvHdlExponent, tvItemLastHdl, tvItemLastLdl,
                    tvItemLastTc, tvItemLastTg, tvItemLastTime, tvLdlExponent, tvMeasuringTime,
                    tvTcExponent, tvTgExponent, tvUploadPerson, tvUploadStatus);
        }
        // The local variable reuses the label name, which Java allows because labels and variables
        // live in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
