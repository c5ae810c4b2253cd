/*
 * Binds act_feed_back: a text input, a recycler view, three text views, two image views and an
 * included dark title bar below a LinearLayout root. Inflating and binding are separate, so a view
 * tree built elsewhere can also be bound. bind walks the eight ids in order and stops at the first
 * absent one, throwing with its name. Otherwise it returns a holder with every field set.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleDarkBarBinding;
import com.weltero.mime.R;

public final class ActFeedBackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText mEdit;

    @NonNull
    public final RecyclerView mRecycle;

    @NonNull
    public final TextView mSize;

    @NonNull
    public final TextView mTvConfirm;

    @NonNull
    public final ImageView mVideo;

    @NonNull
    public final ImageView mVideoClose;

    @NonNull
    public final TextView mv;

    /**
     * Binding of the included bar; its child views are reached through it, not through rootView.
     */
    @NonNull
    public final TitleDarkBarBinding title;

    /**
     * Only bind calls this, after every lookup has returned non-null.
     */
    private ActFeedBackBinding(@NonNull LinearLayout rootView, @NonNull EditText mEdit,
            @NonNull RecyclerView mRecycle, @NonNull TextView mSize, @NonNull TextView mTvConfirm,
            @NonNull ImageView mVideo, @NonNull ImageView mVideoClose, @NonNull TextView mv,
            @NonNull TitleDarkBarBinding title) {
        this.rootView = rootView;
        this.mEdit = mEdit;
        this.mRecycle = mRecycle;
        this.mSize = mSize;
        this.mTvConfirm = mTvConfirm;
        this.mVideo = mVideo;
        this.mVideoClose = mVideoClose;
        this.mv = mv;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and no attach, so no container's layout params are applied.
     */
    @NonNull
    public static ActFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActFeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with false so that bind always receives the LinearLayout root; when attaching,
        // the root is added to parent afterwards, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.act_feed_back, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A root that is not a LinearLayout can pass every lookup yet fail with ClassCastException at
     * the return.
     */
    @NonNull
    public static ActFeedBackBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.mEdit;
            // Assigning to EditText casts the found view, so a different widget class under mEdit
            // throws ClassCastException.
            EditText mEdit = ViewBindings.findChildViewById(rootView, id);
            if (mEdit == null) {
                break missingId;
            }

            id = R.id.mRecycle;
            RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
            if (mRecycle == null) {
                break missingId;
            }

            id = R.id.mSize;
            TextView mSize = ViewBindings.findChildViewById(rootView, id);
            if (mSize == null) {
                break missingId;
            }

            id = R.id.mTvConfirm;
            TextView mTvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (mTvConfirm == null) {
                break missingId;
            }

            id = R.id.mVideo;
            ImageView mVideo = ViewBindings.findChildViewById(rootView, id);
            if (mVideo == null) {
                break missingId;
            }

            id = R.id.mVideoClose;
            ImageView mVideoClose = ViewBindings.findChildViewById(rootView, id);
            if (mVideoClose == null) {
                break missingId;
            }

            id = R.id.mv;
            TextView mv = ViewBindings.findChildViewById(rootView, id);
            if (mv == null) {
                break missingId;
            }

            // The title is the last lookup, so any missing widget above it is reported first.
            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // Called only with a non-null view, after the null check above.
            TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

            return new ActFeedBackBinding((LinearLayout) rootView, mEdit, mRecycle, mSize, mTvConfirm, mVideo,
                    mVideoClose, mv, binding_title);
        }
        // Example: with mVideo missing, the earlier lookups succeed and the message ends with the
        // resource name for id/mVideo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
