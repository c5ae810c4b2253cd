/*
 * Binds the dialog_updata layout, whose root is a NestedScrollView, to seven child views: five
 * text views, an ImageView and a ProgressBar. Both inflate overloads end in bind, which looks the
 * children up in declaration order and returns a binding only if all seven exist; otherwise it
 * throws NullPointerException naming the first missing ID.
 */
package com.weltero.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.R;

public final class DialogUpdataBinding implements ViewBinding {

    /**
     * Root view stored with its concrete type so getRoot can return NestedScrollView instead of
     * plain View.
     */
    private final NestedScrollView rootView;

    public final TextView mCancelUpdate;

    public final ImageView mClose;

    public final TextView mLoadApk;

    /**
     * Typed as ProgressBar because bind assigns its lookup result to that type; a view of another
     * class under this ID would fail with ClassCastException.
     */
    public final ProgressBar mProgress;

    public final TextView mToast;

    public final TextView mTvLog;

    public final TextView mTvProgress;

    private DialogUpdataBinding(NestedScrollView rootView, TextView mCancelUpdate, ImageView mClose,
                               TextView mLoadApk, ProgressBar mProgress, TextView mToast,
                               TextView mTvLog, TextView mTvProgress) {
        this.rootView = rootView;
        this.mCancelUpdate = mCancelUpdate;
        this.mClose = mClose;
        this.mLoadApk = mLoadApk;
        this.mProgress = mProgress;
        this.mToast = mToast;
        this.mTvLog = mTvLog;
        this.mTvProgress = mTvProgress;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static DialogUpdataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogUpdataBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        // attachToRoot is forced false so the view is not added twice; parent still lends its
        // layout params, and the optional addView below performs the attach.
        View root = inflater.inflate(R.layout.dialog_updata, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires rootView to be a NestedScrollView containing all seven IDs; lookups stop at the
     * first miss, so later children are not searched once one is absent.
     */
    public static DialogUpdataBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.mCancelUpdate;
            TextView mCancelUpdate = ViewBindings.findChildViewById(rootView, id);
            if (mCancelUpdate != null) {
                id = R.id.mClose;
                ImageView mClose = ViewBindings.findChildViewById(rootView, id);
                if (mClose != null) {
                    id = R.id.mLoadApk;
                    TextView mLoadApk = ViewBindings.findChildViewById(rootView, id);
                    if (mLoadApk != null) {
                        id = R.id.mProgress;
                        ProgressBar mProgress = ViewBindings.findChildViewById(rootView, id);
                        if (mProgress != null) {
                            id = R.id.mToast;
                            TextView mToast = ViewBindings.findChildViewById(rootView, id);
                            if (mToast != null) {
                                id = R.id.mTvLog;
                                TextView mTvLog = ViewBindings.findChildViewById(rootView, id);
                                if (mTvLog != null) {
                                    id = R.id.mTvProgress;
                                    TextView mTvProgress = ViewBindings.findChildViewById(rootView, id);
                                    if (mTvProgress != null) {
                                        return new DialogUpdataBinding((NestedScrollView) rootView,
                                                mCancelUpdate, mClose, mLoadApk, mProgress, mToast,
                                                mTvLog, mTvProgress);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a tree lacking mProgress but holding the three views before it fails with
        // id equal to R.id.mProgress, and the message shows its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
