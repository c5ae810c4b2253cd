/*
 * Binds the views of the frag_upload_check layout to typed fields so screen code can use them
 * without its own lookups. Either inflate overload inflates the layout and hands its root to bind.
 * bind finds each required view by ID in a fixed order, wraps the viewNone subtree in its own
 * binding, and passes the results to the private constructor. The object only holds final
 * references that are set once. If any required view is absent, bind throws rather than returning
 * a partial binding.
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

import com.weltero.common.databinding.ViewNoneDataCancerCheckBinding;
import com.weltero.health.R;

/**
 * Each public field is non-null once an instance exists, because the only path to the constructor
 * runs through the null checks in bind.
 */
public final class FragUploadCheckBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout getBlood;

    @NonNull
    public final LinearLayout llApprovalResult;

    @NonNull
    public final LinearLayout llDelete;

    @NonNull
    public final TextView mSubmit;

    @NonNull
    public final RecyclerView rvRecyclerViewPdf;

    @NonNull
    public final RecyclerView rvRecyclerview;

    @NonNull
    public final LinearLayout tvApprocalRecord;

    @NonNull
    public final TextView tvRemark;

    @NonNull
    public final LinearLayout tvUploadorder;

    /**
     * A nested binding rather than a plain View; bind builds it by passing the view found under
     * R.id.viewNone to that binding's own bind.
     */
    @NonNull
    public final ViewNoneDataCancerCheckBinding viewNone;

    private FragUploadCheckBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout getBlood,
                                   @NonNull LinearLayout llApprovalResult, @NonNull LinearLayout llDelete,
                                   @NonNull TextView mSubmit, @NonNull RecyclerView rvRecyclerViewPdf,
                                   @NonNull RecyclerView rvRecyclerview, @NonNull LinearLayout tvApprocalRecord,
                                   @NonNull TextView tvRemark, @NonNull LinearLayout tvUploadorder,
                                   @NonNull ViewNoneDataCancerCheckBinding viewNone) {
        this.rootView = rootView;
        this.getBlood = getBlood;
        this.llApprovalResult = llApprovalResult;
        this.llDelete = llDelete;
        this.mSubmit = mSubmit;
        this.rvRecyclerViewPdf = rvRecyclerViewPdf;
        this.rvRecyclerview = rvRecyclerview;
        this.tvApprocalRecord = tvApprocalRecord;
        this.tvRemark = tvRemark;
        this.tvUploadorder = tvUploadorder;
        this.viewNone = viewNone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragUploadCheckBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no LayoutParams from a container and is left
        // unattached; the caller must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragUploadCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here, even when a parent is given: the inflater still uses the
        // parent to build LayoutParams, and it returns the layout's own root rather than the
        // parent, which is what bind needs.
        View root = inflater.inflate(R.layout.frag_upload_check, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragUploadCheckBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its ID kept in id.
        int id;
        // Lookups run top to bottom and the first null ends the search, so only the earliest
        // missing ID is reported even when several are absent.
        missingId: {
            id = R.id.getBlood;
            LinearLayout getBlood = rootView.findViewById(id);
            if (getBlood == null) {
                break missingId;
            }

            id = R.id.llApprovalResult;
            LinearLayout llApprovalResult = rootView.findViewById(id);
            if (llApprovalResult == null) {
                break missingId;
            }

            id = R.id.llDelete;
            LinearLayout llDelete = rootView.findViewById(id);
            if (llDelete == null) {
                break missingId;
            }

            id = R.id.mSubmit;
            TextView mSubmit = rootView.findViewById(id);
            if (mSubmit == null) {
                break missingId;
            }

            id = R.id.rvRecyclerViewPdf;
            RecyclerView rvRecyclerViewPdf = rootView.findViewById(id);
            if (rvRecyclerViewPdf == null) {
                break missingId;
            }

            id = R.id.rvRecyclerview;
            RecyclerView rvRecyclerview = rootView.findViewById(id);
            if (rvRecyclerview == null) {
                break missingId;
            }

            id = R.id.tvApprocalRecord;
            LinearLayout tvApprocalRecord = rootView.findViewById(id);
            if (tvApprocalRecord == null) {
                break missingId;
            }

            id = R.id.tvRemark;
            TextView tvRemark = rootView.findViewById(id);
            if (tvRemark == null) {
                break missingId;
            }

            id = R.id.tvUploadorder;
            LinearLayout tvUploadorder = rootView.findViewById(id);
            if (tvUploadorder == null) {
                break missingId;
            }

            id = R.id.viewNone;
            View viewNone = rootView.findViewById(id);
            if (viewNone == null) {
                break missingId;
            }
            // The nested bind runs only after the view is known to exist; anything it throws
            // passes out of this method unchanged.
            ViewNoneDataCancerCheckBinding binding_viewNone = ViewNoneDataCancerCheckBinding.bind(viewNone);

            // The cast requires the layout's root to be a LinearLayout; any other root type fails
            // here with a ClassCastException after every lookup has passed.
            return new FragUploadCheckBinding((LinearLayout) rootView, getBlood, llApprovalResult, llDelete, mSubmit,
                    rvRecyclerViewPdf, rvRecyclerview, tvApprocalRecord, tvRemark, tvUploadorder, binding_viewNone);
        }
        // Reached only by a break. For example, if getBlood and llApprovalResult are found but
        // llDelete is not, id still holds R.id.llDelete and the message ends with that full
        // resource name, of the form package:id/llDelete.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
