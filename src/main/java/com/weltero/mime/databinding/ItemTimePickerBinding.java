/*
 * Holds the LinearLayout root of R.layout.item_time_picker and its one TextView child itemText,
 * produced either by inflate or by calling bind on an existing tree.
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

public final class ItemTimePickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemText;

    private ItemTimePickerBinding(@NonNull LinearLayout rootView, @NonNull TextView itemText) {
        this.rootView = rootView;
        this.itemText = itemText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Useful when no parent exists yet: the returned root is detached, and its XML layout_
        // attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_time_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTimePickerBinding bind(@NonNull View rootView) {
        int id;
        // With only one required view, the labeled block has a single exit by break, so id can
        // only be R.id.itemText when the throw is reached.
        missingId: {
            id = R.id.itemText;
            TextView itemText = ViewBindings.findChildViewById(rootView, id);
            if (itemText == null) {
                break missingId;
            }

            // If rootView is not a LinearLayout, this throws a ClassCastException instead of the
            // NullPointerException below.
            return new ItemTimePickerBinding((LinearLayout) rootView, itemText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
