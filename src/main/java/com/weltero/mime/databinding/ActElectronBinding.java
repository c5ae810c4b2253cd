/*
 * Binds act_electron: an image view, two text views and an included white title bar under a
 * LinearLayout root. bind resolves the four children in order and returns a holder whose fields
 * are final. If a child is not found, it throws, naming the first one missing. The inflate
 * overloads only create the view tree and pass it on.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.mime.R;

public final class ActElectronBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView mImage;

    @NonNull
    public final TextView mRich;

    @NonNull
    public final TextView mTvTime;

    /**
     * The white variant of the shared title bar, kept as its own binding object.
     */
    @NonNull
    public final TitleWhiteBarBinding title;

    private ActElectronBinding(@NonNull LinearLayout rootView, @NonNull ImageView mImage, @NonNull TextView mRich,
            @NonNull TextView mTvTime, @NonNull TitleWhiteBarBinding title) {
        this.rootView = rootView;
        this.mImage = mImage;
        this.mRich = mRich;
        this.mTvTime = mTvTime;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActElectronBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActElectronBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so that bind gets the layout root; attaching happens afterwards and
        // needs a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.act_electron, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws ClassCastException at the return step if rootView is not a LinearLayout.
     */
    @NonNull
    public static ActElectronBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.mImage;
            ImageView mImage = ViewBindings.findChildViewById(rootView, id);
            if (mImage == null) {
                break missingId;
            }

            id = R.id.mRich;
            TextView mRich = ViewBindings.findChildViewById(rootView, id);
            if (mRich == null) {
                break missingId;
            }

            id = R.id.mTvTime;
            TextView mTvTime = ViewBindings.findChildViewById(rootView, id);
            if (mTvTime == null) {
                break missingId;
            }

            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // Runs only after the title view was found to be non-null.
            TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

            return new ActElectronBinding((LinearLayout) rootView, mImage, mRich, mTvTime, binding_title);
        }
        // Example: with mImage and mRich present but mTvTime absent, the break leaves id at
        // R.id.mTvTime, and that resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
