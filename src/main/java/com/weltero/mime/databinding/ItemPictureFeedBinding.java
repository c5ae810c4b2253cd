/*
 * Binds the view tree of R.layout.item_picture_feed to typed fields. One of the inflate methods
 * builds the tree and hands its root to bind. bind looks up the three ImageView children by id and
 * either builds the holder or throws if one is absent. Every field is final, so an instance stays
 * tied to the tree it was built from.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.mime.R;

public final class ItemPictureFeedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageDefault;

    @NonNull
    public final ImageView mClose;

    @NonNull
    public final ImageView mImage;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked that
     * every view is non-null.
     */
    private ItemPictureFeedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageDefault,
            @NonNull ImageView mClose, @NonNull ImageView mImage) {
        this.rootView = rootView;
        this.imageDefault = imageDefault;
        this.mClose = mClose;
        this.mImage = mImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPictureFeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPictureFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false stops the inflater from attaching the view, while the parent still
        // supplies layout params. Attaching is done by hand below, because with true the inflater
        // would return the parent, and bind would then search from the wrong view.
        View root = inflater.inflate(R.layout.item_picture_feed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPictureFeedBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so after a break id names the first
        // view that was not found, and the ids after it are never checked.
        missingId: {
            id = R.id.imageDefault;
            ImageView imageDefault = ViewBindings.findChildViewById(rootView, id);
            if (imageDefault == null) {
                break missingId;
            }

            id = R.id.mClose;
            ImageView mClose = ViewBindings.findChildViewById(rootView, id);
            if (mClose == null) {
                break missingId;
            }

            id = R.id.mImage;
            ImageView mImage = ViewBindings.findChildViewById(rootView, id);
            if (mImage == null) {
                break missingId;
            }

            return new ItemPictureFeedBinding((ConstraintLayout) rootView, imageDefault, mClose, mImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
