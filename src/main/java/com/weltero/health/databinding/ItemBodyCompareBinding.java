/*
 * Builds a typed holder for the item_body_compare layout, whose root LinearLayout holds six
 * TextViews. The inflate overloads create the views and defer to bind, which resolves each id in
 * turn and throws on the first one absent; only then does the private constructor store the
 * references.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.weltero.health.R;

public final class ItemBodyCompareBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final TextView mCompareInfo;
    public final TextView mCompareState;
    public final TextView mInfo;
    public final TextView mName;
    public final TextView mState;
    /**
     * Declared and looked up as a TextView despite its name, so the layout element with this id
     * must be a TextView or a subclass, or the assignment in bind fails with ClassCastException.
     */
    public final TextView mStateIv;

    private ItemBodyCompareBinding (
            LinearLayout rootView,
            TextView mCompareInfo,
            TextView mCompareState,
            TextView mInfo,
            TextView mName,
            TextView mState,
            TextView mStateIv) {
        this.rootView = rootView;
        this.mCompareInfo = mCompareInfo;
        this.mCompareState = mCompareState;
        this.mInfo = mInfo;
        this.mName = mName;
        this.mState = mState;
        this.mStateIv = mStateIv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemBodyCompareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemBodyCompareBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; attachment happens below, and
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_body_compare, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run in field order and stop at the first null, so a layout missing both mInfo and
     * mState reports only mInfo.
     */
    public static ItemBodyCompareBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.mCompareInfo;
            TextView mCompareInfo = rootView.findViewById(id);
            if (mCompareInfo == null) {
                break missingId;
            }

            id = R.id.mCompareState;
            TextView mCompareState = rootView.findViewById(id);
            if (mCompareState == null) {
                break missingId;
            }

            id = R.id.mInfo;
            TextView mInfo = rootView.findViewById(id);
            if (mInfo == null) {
                break missingId;
            }

            id = R.id.mName;
            TextView mName = rootView.findViewById(id);
            if (mName == null) {
                break missingId;
            }

            id = R.id.mState;
            TextView mState = rootView.findViewById(id);
            if (mState == null) {
                break missingId;
            }

            id = R.id.mStateIv;
            TextView mStateIv = rootView.findViewById(id);
            if (mStateIv == null) {
                break missingId;
            }

            // Every argument is known to be non-null here; the cast requires the root to be a
            // LinearLayout.
            return new ItemBodyCompareBinding((LinearLayout) rootView, mCompareInfo, mCompareState,
                    mInfo, mName, mState, mStateIv);
        }
        // id still holds the failed lookup's value, which getResourceName expands into the full
        // resource name shown in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
