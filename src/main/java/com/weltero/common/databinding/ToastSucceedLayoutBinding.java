/*
 * Binds the toast_succeed_layout view tree: a LinearLayout root and the text view under the
 * platform id android.R.id.message. It follows the same inflate-then-bind path as the other
 * bindings, with a single required child. bind either returns a binding holding both views or
 * throws, naming the missing message id.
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

public final class ToastSucceedLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView message;

    /**
     * This constructor is reached only from bind after the message view has been found, so both
     * fields are non-null.
     */
    private ToastSucceedLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView message) {
        this.rootView = rootView;
        this.message = message;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToastSucceedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToastSucceedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        View root = inflater.inflate(R.layout.toast_succeed_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToastSucceedLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = android.R.id.message;
            TextView message = (TextView) rootView.findViewById(id);
            if (message != null) {
                // The cast assumes the layout's root is a LinearLayout; a different root type
                // fails here with ClassCastException.
                return new ToastSucceedLayoutBinding((LinearLayout) rootView, message);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
