/*
 * Keeps typed references to the four TextView children of
 * R.layout.item_tongue_diagnosis_exchange_list, whose root is a LinearLayout. inflate creates the
 * tree, attaches it to a parent only on request, and passes the root to bind. bind looks up
 * tvAllocateTime, tvExchangeTime, tvRedeemCode and tvRedeemCodeStatus in that order. It returns a
 * holder only when all four are found, and otherwise throws a NullPointerException naming the
 * first absent id.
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

import com.weltero.mime.R;

public final class ItemTongueDiagnosisExchangeListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAllocateTime;

    @NonNull
    public final TextView tvExchangeTime;

    @NonNull
    public final TextView tvRedeemCode;

    @NonNull
    public final TextView tvRedeemCodeStatus;

    /**
     * Argument order matches the lookup order in bind. All four are TextView, so swapping two of
     * them would still compile but fill the wrong fields.
     */
    private ItemTongueDiagnosisExchangeListBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvAllocateTime, @NonNull TextView tvExchangeTime, @NonNull TextView tvRedeemCode,
            @NonNull TextView tvRedeemCodeStatus) {
        this.rootView = rootView;
        this.tvAllocateTime = tvAllocateTime;
        this.tvExchangeTime = tvExchangeTime;
        this.tvRedeemCode = tvRedeemCode;
        this.tvRedeemCodeStatus = tvRedeemCodeStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTongueDiagnosisExchangeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTongueDiagnosisExchangeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Even when attachToParent is false, a non-null parent is used to build the root's layout
        // params, so its layout_ attributes take effect.
        View root = inflater.inflate(R.layout.item_tongue_diagnosis_exchange_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTongueDiagnosisExchangeListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Reassigning id before each lookup is what lets the error path know which view was
            // missing.
            id = R.id.tvAllocateTime;
            TextView tvAllocateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvAllocateTime == null) {
                break missingId;
            }

            id = R.id.tvExchangeTime;
            TextView tvExchangeTime = ViewBindings.findChildViewById(rootView, id);
            if (tvExchangeTime == null) {
                break missingId;
            }

            id = R.id.tvRedeemCode;
            TextView tvRedeemCode = ViewBindings.findChildViewById(rootView, id);
            if (tvRedeemCode == null) {
                break missingId;
            }

            id = R.id.tvRedeemCodeStatus;
            TextView tvRedeemCodeStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvRedeemCodeStatus == null) {
                break missingId;
            }

            // The cast needs the root passed to bind to be a LinearLayout.
            return new ItemTongueDiagnosisExchangeListBinding((LinearLayout) rootView, tvAllocateTime,
                    tvExchangeTime, tvRedeemCode, tvRedeemCodeStatus);
        }
        // For example, without tvRedeemCodeStatus the message ends in
        // "com.weltero.mime:id/tvRedeemCodeStatus".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
