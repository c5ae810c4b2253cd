/*
 * Wraps the child_xtang_layout layout, a LinearLayout root with a RecyclerView and five TextViews,
 * in typed final fields. inflate builds the tree and hands the root to bind. bind resolves the six
 * children by ID in a fixed order and calls the private constructor only when none are missing. A
 * missing view stops binding with a NullPointerException carrying that view's resource name.
 */
package com.weltero.health.databinding;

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

import com.weltero.health.R;

public final class ChildXtangLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is stored. Nothing here sets an adapter or layout manager, so the caller
   * has to supply both before the list shows anything.
   */
  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final TextView mTv1;

  @NonNull
  public final TextView mTv2;

  @NonNull
  public final TextView mTv3;

  @NonNull
  public final TextView mTv4;

  @NonNull
  public final TextView mTvContent;

  /**
   * Reachable only from bind, which has already checked all six views for null.
   */
  private ChildXtangLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRecycle, @NonNull TextView mTv1, @NonNull TextView mTv2,
      @NonNull TextView mTv3, @NonNull TextView mTv4, @NonNull TextView mTvContent) {
    this.rootView = rootView;
    this.mRecycle = mRecycle;
    this.mTv1 = mTv1;
    this.mTv2 = mTv2;
    this.mTv3 = mTv3;
    this.mTv4 = mTv4;
    this.mTvContent = mTvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildXtangLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildXtangLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // stays false so the new root is returned. Attaching relies on parent.addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.child_xtang_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildXtangLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so when a break leaves this block it identifies exactly
    // the view that was not found.
    missingId: {
      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      // The four numbered text views are checked in order, mTv1 through mTv4. With several of them
      // missing, the lowest-numbered one is reported.
      id = R.id.mTv1;
      TextView mTv1 = ViewBindings.findChildViewById(rootView, id);
      if (mTv1 == null) {
        break missingId;
      }

      id = R.id.mTv2;
      TextView mTv2 = ViewBindings.findChildViewById(rootView, id);
      if (mTv2 == null) {
        break missingId;
      }

      id = R.id.mTv3;
      TextView mTv3 = ViewBindings.findChildViewById(rootView, id);
      if (mTv3 == null) {
        break missingId;
      }

      id = R.id.mTv4;
      TextView mTv4 = ViewBindings.findChildViewById(rootView, id);
      if (mTv4 == null) {
        break missingId;
      }

      id = R.id.mTvContent;
      TextView mTvContent = ViewBindings.findChildViewById(rootView, id);
      if (mTvContent == null) {
        break missingId;
      }

      // The root is cast here; a root that is not a LinearLayout raises ClassCastException even
      // after all lookups succeeded.
      return new ChildXtangLayoutBinding((LinearLayout) rootView, mRecycle, mTv1, mTv2, mTv3, mTv4,
          mTvContent);
    }
    // Converts the failing integer ID to its resource name, for example one ending in
    // id/mTvContent, to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
