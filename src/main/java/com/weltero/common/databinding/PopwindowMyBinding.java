/*
 * Binds the popwindow_my view tree: a LinearLayout root holding mProgress and four text views,
 * status1 to status4. inflate builds the tree from its layout resource and passes it to bind. bind
 * finds each view by id in the order mProgress, then status_1 through status_4. Only when all five
 * are present does it construct the binding, whose fields then stay fixed. The first absent view
 * ends the search and is reported in a NullPointerException.
 */
package com.weltero.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltero.common.R;
import com.weltero.common.weight.MyProgressView;

public final class PopwindowMyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MyProgressView mProgress;

    @NonNull
    public final TextView status1;

    @NonNull
    public final TextView status2;

    @NonNull
    public final TextView status3;

    @NonNull
    public final TextView status4;

    /**
     * The constructor is private, so instances come only from bind, which has already checked that
     * none of the views is null.
     */
    private PopwindowMyBinding(@NonNull LinearLayout rootView, @NonNull MyProgressView mProgress,
                               @NonNull TextView status1, @NonNull TextView status2, @NonNull TextView status3,
                               @NonNull TextView status4) {
        this.rootView = rootView;
        this.mProgress = mProgress;
        this.status1 = status1;
        this.status2 = status2;
        this.status3 = status3;
        this.status4 = status4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopwindowMyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopwindowMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // The root is inflated detached. When attachToParent is true it is added to parent
        // afterwards, which requires a non-null parent.
        View root = inflater.inflate(R.layout.popwindow_my, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopwindowMyBinding bind(@NonNull View rootView) {
        // Each nesting level assigns id before its lookup, so leaving the block early keeps the id
        // of the missing view. For example, if status_1 through status_3 exist but status_4 does
        // not, the exception names status_4.
        int id;
        missingId:
        {
            id = R.id.mProgress;
            MyProgressView mProgress = (MyProgressView) rootView.findViewById(id);
            if (mProgress != null) {
                id = R.id.status_1;
                TextView status1 = (TextView) rootView.findViewById(id);
                if (status1 != null) {
                    id = R.id.status_2;
                    TextView status2 = (TextView) rootView.findViewById(id);
                    if (status2 != null) {
                        id = R.id.status_3;
                        TextView status3 = (TextView) rootView.findViewById(id);
                        if (status3 != null) {
                            id = R.id.status_4;
                            TextView status4 = (TextView) rootView.findViewById(id);
                            if (status4 != null) {
                                // The cast requires the layout's root to be a LinearLayout; any
                                // other root type fails with ClassCastException.
                                return new PopwindowMyBinding((LinearLayout) rootView, mProgress, status1, status2,
                                        status3, status4);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
