/*
 * Binds act_feed_back_detail, which holds a StandardGSYVideoPlayer, a recycler view, three text
 * views and an included dark title bar under a LinearLayout root. Both inflate overloads end in
 * bind, which finds the six children in order. It either builds a holder with final fields or
 * throws, naming the first missing id.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.weltero.base.databinding.TitleDarkBarBinding;
import com.weltero.mime.R;

public final class ActFeedBackDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A TextView, not an input field, under the id mEdit.
     */
    @NonNull
    public final TextView mEdit;

    /**
     * Video player widget from the GSY player library, found and cast like the other children.
     */
    @NonNull
    public final StandardGSYVideoPlayer mGsy;

    @NonNull
    public final TextView mImageTitle;

    @NonNull
    public final RecyclerView mRecycle;

    @NonNull
    public final TextView mv;

    @NonNull
    public final TitleDarkBarBinding title;

    /**
     * Reached only from bind, once all six children are non-null.
     */
    private ActFeedBackDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView mEdit,
            @NonNull StandardGSYVideoPlayer mGsy, @NonNull TextView mImageTitle, @NonNull RecyclerView mRecycle,
            @NonNull TextView mv, @NonNull TitleDarkBarBinding title) {
        this.rootView = rootView;
        this.mEdit = mEdit;
        this.mGsy = mGsy;
        this.mImageTitle = mImageTitle;
        this.mRecycle = mRecycle;
        this.mv = mv;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attachment.
     */
    @NonNull
    public static ActFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated with false so that the view handed to bind is this layout's root;
        // attaching is then done by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.act_feed_back_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout for the cast on return; its children are looked up by id
     * beneath it.
     */
    @NonNull
    public static ActFeedBackDetailBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.mEdit;
            TextView mEdit = ViewBindings.findChildViewById(rootView, id);
            if (mEdit == null) {
                break missingId;
            }

            id = R.id.mGsy;
            // The result is cast to StandardGSYVideoPlayer on assignment, so another view class
            // under this id throws ClassCastException.
            StandardGSYVideoPlayer mGsy = ViewBindings.findChildViewById(rootView, id);
            if (mGsy == null) {
                break missingId;
            }

            id = R.id.mImageTitle;
            TextView mImageTitle = ViewBindings.findChildViewById(rootView, id);
            if (mImageTitle == null) {
                break missingId;
            }

            id = R.id.mRecycle;
            RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
            if (mRecycle == null) {
                break missingId;
            }

            id = R.id.mv;
            TextView mv = ViewBindings.findChildViewById(rootView, id);
            if (mv == null) {
                break missingId;
            }

            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // Runs once the title view is known to be non-null.
            TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

            return new ActFeedBackDetailBinding((LinearLayout) rootView, mEdit, mGsy, mImageTitle, mRecycle, mv,
                    binding_title);
        }
        // Example: for a tree lacking mImageTitle, mEdit and mGsy resolve, id is left at
        // R.id.mImageTitle, and its full resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
