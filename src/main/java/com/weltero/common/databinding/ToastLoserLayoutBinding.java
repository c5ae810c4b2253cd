/*
 * Binds the toast_loser_layout view tree: a LinearLayout root with one text view found under the
 * platform id android.R.id.message rather than an id defined in this module. inflate builds the
 * tree and hands it to bind. bind either returns the binding or throws, naming that id, when the
 * text view is absent.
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

public final class ToastLoserLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView message;

    private ToastLoserLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView message) {
        this.rootView = rootView;
        this.message = message;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToastLoserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToastLoserLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The parent supplies layout parameters only. Adding the root to it is done separately and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.toast_loser_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToastLoserLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The message view uses the framework's id, so this lookup goes through android.R
            // while the layout itself comes from this module's R.
            id = android.R.id.message;
            TextView message = (TextView) rootView.findViewById(id);
            if (message != null) {
                return new ToastLoserLayoutBinding((LinearLayout) rootView, message);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
