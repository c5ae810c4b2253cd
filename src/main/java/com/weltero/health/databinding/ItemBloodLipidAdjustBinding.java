/*
 * Builds a typed holder for the item_blood_lipid_adjust layout: the inflate overloads create the
 * view tree and pass it to bind, which looks up twenty-two child views by resource id and hands
 * them with the root to the private constructor. bind is the only way to get an instance, and it
 * throws before construction if any lookup fails, so every holder it returns has all fields set.
 * Instances keep no state beyond these final references, and callers read and write the views
 * directly through the public fields.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.weltero.health.R;

/**
 * Each instance is tied to one inflated or supplied view tree; binding the same root twice yields
 * two holders pointing at the same view objects.
 */
public final class ItemBloodLipidAdjustBinding implements ViewBinding {

    /**
     * The view passed to bind, cast to LinearLayout; kept private and exposed through getRoot to
     * satisfy ViewBinding.
     */
    private final LinearLayout rootView;

    /**
     * None of the public fields can be null in a constructed instance, because bind checks each
     * lookup before calling the constructor; callers may use them without null checks.
     */
    public final LinearLayout llEditCholesterol;
    public final LinearLayout llEditHDL;
    public final LinearLayout llEditLDL;
    public final LinearLayout llEditTg;
    public final LinearLayout llLastLayout;
    public final LinearLayout lltime;
    public final EditText mEditCholesterol;
    public final EditText mEditHDL;
    public final EditText mEditLDL;
    public final EditText mEditTg;
    public final TextView mTitle;
    public final TextView mUnit;
    public final TextView mUnit1;
    public final TextView mUnit2;
    public final TextView mUnit3;
    public final TextView mVTimeView;
    public final TextView tvLastHdl;
    public final TextView tvLastLdl;
    public final TextView tvLastTc;
    public final TextView tvLastTg;
    public final TextView tvLastTime;
    public final View vBloodFatLine;

    /**
     * Private so that bind, after validating every lookup, is the sole creator; the argument order
     * must match the call in bind exactly, since many parameters share a type and a swap would
     * still compile.
     */
    private ItemBloodLipidAdjustBinding (
            LinearLayout rootView,
            LinearLayout llEditCholesterol,
            LinearLayout llEditHDL,
            LinearLayout llEditLDL,
            LinearLayout llEditTg,
            LinearLayout llLastLayout,
            LinearLayout lltime,
            EditText mEditCholesterol,
            EditText mEditHDL,
            EditText mEditLDL,
            EditText mEditTg,
            TextView mTitle,
            TextView mUnit,
            TextView mUnit1,
            TextView mUnit2,
            TextView mUnit3,
            TextView mVTimeView,
            TextView tvLastHdl,
            TextView tvLastLdl,
            TextView tvLastTc,
            TextView tvLastTg,
            TextView tvLastTime,
            View vBloodFatLine) {
        this.rootView = rootView;
        this.llEditCholesterol = llEditCholesterol;
        this.llEditHDL = llEditHDL;
        this.llEditLDL = llEditLDL;
        this.llEditTg = llEditTg;
        this.llLastLayout = llLastLayout;
        this.lltime = lltime;
        this.mEditCholesterol = mEditCholesterol;
        this.mEditHDL = mEditHDL;
        this.mEditLDL = mEditLDL;
        this.mEditTg = mEditTg;
        this.mTitle = mTitle;
        this.mUnit = mUnit;
        this.mUnit1 = mUnit1;
        this.mUnit2 = mUnit2;
        this.mUnit3 = mUnit3;
        this.mVTimeView = mVTimeView;
        this.tvLastHdl = tvLastHdl;
        this.tvLastLdl = tvLastLdl;
        this.tvLastTc = tvLastTc;
        this.tvLastTg = tvLastTg;
        this.tvLastTime = tvLastTime;
        this.vBloodFatLine = vBloodFatLine;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container until a caller
     * adds it somewhere.
     */
    public static ItemBloodLipidAdjustBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemBloodLipidAdjustBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent but always false here lets LayoutInflater build layout params from parent
        // without attaching; attaching is then done explicitly below, so the returned root is
        // always the layout's own top view rather than the parent.
        View root = inflater.inflate(R.layout.item_blood_lipid_adjust, parent, false);
        // With attachToParent true and parent null, addView throws NullPointerException; callers
        // must pass a parent whenever they ask for attachment.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemBloodLipidAdjustBinding bind(View rootView) {
        // Updated before each lookup so that, when a lookup fails, it still holds the id that was
        // missing and can be named in the error.
        int id;
        // The labelled block lets any failed lookup jump straight to the error code after it; only
        // a full run through every check reaches the return inside.
        missingId: {
            // Lookups run in this fixed order and stop at the first miss, so only one absent id is
            // ever reported; if both llEditHDL and mTitle were missing, the message would name
            // llEditHDL.
            id = R.id.llEditCholesterol;
            LinearLayout llEditCholesterol = rootView.findViewById(id);
            if (llEditCholesterol == null) {
                break missingId;
            }

            id = R.id.llEditHDL;
            LinearLayout llEditHDL = rootView.findViewById(id);
            if (llEditHDL == null) {
                break missingId;
            }

            id = R.id.llEditLDL;
            LinearLayout llEditLDL = rootView.findViewById(id);
            if (llEditLDL == null) {
                break missingId;
            }

            id = R.id.llEditTg;
            LinearLayout llEditTg = rootView.findViewById(id);
            if (llEditTg == null) {
                break missingId;
            }

            id = R.id.llLastLayout;
            LinearLayout llLastLayout = rootView.findViewById(id);
            if (llLastLayout == null) {
                break missingId;
            }

            id = R.id.lltime;
            LinearLayout lltime = rootView.findViewById(id);
            if (lltime == null) {
                break missingId;
            }

            id = R.id.mEditCholesterol;
            EditText mEditCholesterol = rootView.findViewById(id);
            if (mEditCholesterol == null) {
                break missingId;
            }

            id = R.id.mEditHDL;
            EditText mEditHDL = rootView.findViewById(id);
            if (mEditHDL == null) {
                break missingId;
            }

            id = R.id.mEditLDL;
            EditText mEditLDL = rootView.findViewById(id);
            if (mEditLDL == null) {
                break missingId;
            }

            id = R.id.mEditTg;
            EditText mEditTg = rootView.findViewById(id);
            if (mEditTg == null) {
                break missingId;
            }

            id = R.id.mTitle;
            TextView mTitle = rootView.findViewById(id);
            if (mTitle == null) {
                break missingId;
            }

            id = R.id.mUnit;
            TextView mUnit = rootView.findViewById(id);
            if (mUnit == null) {
                break missingId;
            }

            id = R.id.mUnit1;
            TextView mUnit1 = rootView.findViewById(id);
            if (mUnit1 == null) {
                break missingId;
            }

            id = R.id.mUnit2;
            TextView mUnit2 = rootView.findViewById(id);
            if (mUnit2 == null) {
                break missingId;
            }

            id = R.id.mUnit3;
            TextView mUnit3 = rootView.findViewById(id);
            if (mUnit3 == null) {
                break missingId;
            }

            id = R.id.mVTimeView;
            TextView mVTimeView = rootView.findViewById(id);
            if (mVTimeView == null) {
                break missingId;
            }

            id = R.id.tvLastHdl;
            TextView tvLastHdl = rootView.findViewById(id);
            if (tvLastHdl == null) {
                break missingId;
            }

            id = R.id.tvLastLdl;
            TextView tvLastLdl = rootView.findViewById(id);
            if (tvLastLdl == null) {
                break missingId;
            }

            id = R.id.tvLastTc;
            TextView tvLastTc = rootView.findViewById(id);
            if (tvLastTc == null) {
                break missingId;
            }

            id = R.id.tvLastTg;
            TextView tvLastTg = rootView.findViewById(id);
            if (tvLastTg == null) {
                break missingId;
            }

            id = R.id.tvLastTime;
            TextView tvLastTime = rootView.findViewById(id);
            if (tvLastTime == null) {
                break missingId;
            }

            id = R.id.vBloodFatLine;
            View vBloodFatLine = rootView.findViewById(id);
            if (vBloodFatLine == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the supplied root is not a LinearLayout, even
            // when every child id was found.
            return new ItemBloodLipidAdjustBinding((LinearLayout) rootView, llEditCholesterol,
                    llEditHDL, llEditLDL, llEditTg, llLastLayout, lltime, mEditCholesterol, mEditHDL,
                    mEditLDL, mEditTg, mTitle, mUnit, mUnit1, mUnit2, mUnit3, mVTimeView, tvLastHdl,
                    tvLastLdl, tvLastTc, tvLastTg, tvLastTime, vBloodFatLine);
        }
        // Reached only through a break; getResourceName turns the stored id into its full package,
        // type and entry name for the message, and itself throws if the id is not a known
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
