/*
 * Binds the views of the item_blood_info layout, whose root is an EasySwipeMenuLayout, into typed
 * fields so item code can reach them without repeated lookups. The inflate methods load the layout
 * and pass its root to bind, which finds each required child by ID and throws if one is absent;
 * the constructor only stores the references it is given.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.weltero.health.R;

public final class ItemBloodInfoBinding implements ViewBinding {
    @NonNull
    private final EasySwipeMenuLayout rootView;

    @NonNull
    public final TextView m1;

    @NonNull
    public final TextView m2;

    @NonNull
    public final LinearLayout mContent;

    @NonNull
    public final TextView mDelete;

    @NonNull
    public final TextView mTime;

    private ItemBloodInfoBinding(@NonNull EasySwipeMenuLayout rootView, @NonNull TextView m1,
            @NonNull TextView m2, @NonNull LinearLayout mContent, @NonNull TextView mDelete,
            @NonNull TextView mTime) {
        this.rootView = rootView;
        this.m1 = m1;
        this.m2 = m2;
        this.mContent = mContent;
        this.mDelete = mDelete;
        this.mTime = mTime;
    }

    @Override
    @NonNull
    public EasySwipeMenuLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBloodInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBloodInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached here, so attaching happens at most once, below; a true
        // attachToParent with a null parent fails on addView.
        View root = inflater.inflate(R.layout.item_blood_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBloodInfoBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so breaking out leaves id naming the first absent
        // view in the order m1, m2, mContent, mDelete, mTime.
        missingId: {
            id = R.id.m1;
            TextView m1 = (TextView) rootView.findViewById(id);
            if (m1 == null) {
                break missingId;
            }

            id = R.id.m2;
            TextView m2 = (TextView) rootView.findViewById(id);
            if (m2 == null) {
                break missingId;
            }

            id = R.id.mContent;
            LinearLayout mContent = (LinearLayout) rootView.findViewById(id);
            if (mContent == null) {
                break missingId;
            }

            id = R.id.mDelete;
            TextView mDelete = (TextView) rootView.findViewById(id);
            if (mDelete == null) {
                break missingId;
            }

            id = R.id.mTime;
            TextView mTime = (TextView) rootView.findViewById(id);
            if (mTime == null) {
                break missingId;
            }

            // The cast requires the layout root to be an EasySwipeMenuLayout; any other root type
            // throws ClassCastException.
            return new ItemBloodInfoBinding((EasySwipeMenuLayout) rootView, m1, m2, mContent,
                    mDelete, mTime);
        }
        // Converts the numeric ID to its resource name so the exception message names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
