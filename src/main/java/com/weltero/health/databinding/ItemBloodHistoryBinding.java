/*
 * Holds typed references to four text views and one plain view of the item_blood_history layout,
 * whose root is a LinearLayout. Both inflate methods end in bind, which finds the five children by
 * id in a fixed order. If one cannot be found, bind throws a NullPointerException that names the
 * first missing id.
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
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class ItemBloodHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mAllTime;

  @NonNull
  public final TextView mMAx;

  @NonNull
  public final TextView mMin;

  @NonNull
  public final TextView mTime;

  /**
   * Typed as plain View, so only generic View methods are available on it without a cast.
   */
  @NonNull
  public final View mView;

  /**
   * Private, so every instance comes from bind with all five children already found.
   */
  private ItemBloodHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView mAllTime,
      @NonNull TextView mMAx, @NonNull TextView mMin, @NonNull TextView mTime,
      @NonNull View mView) {
    this.rootView = rootView;
    this.mAllTime = mAllTime;
    this.mMAx = mMAx;
    this.mMin = mMin;
    this.mTime = mTime;
    this.mView = mView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBloodHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBloodHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params, while addView does the attaching and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_blood_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBloodHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break leaves the block for the throw with id at the failed lookup. For example, if only
    // mView is absent, the four text views are found and the message names mView.
    missingId: {
      id = R.id.mAllTime;
      TextView mAllTime = ViewBindings.findChildViewById(rootView, id);
      if (mAllTime == null) {
        break missingId;
      }

      id = R.id.mMAx;
      TextView mMAx = ViewBindings.findChildViewById(rootView, id);
      if (mMAx == null) {
        break missingId;
      }

      id = R.id.mMin;
      TextView mMin = ViewBindings.findChildViewById(rootView, id);
      if (mMin == null) {
        break missingId;
      }

      id = R.id.mTime;
      TextView mTime = ViewBindings.findChildViewById(rootView, id);
      if (mTime == null) {
        break missingId;
      }

      id = R.id.mView;
      View mView = ViewBindings.findChildViewById(rootView, id);
      if (mView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups have succeeded.
      return new ItemBloodHistoryBinding((LinearLayout) rootView, mAllTime, mMAx, mMin, mTime,
          mView);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
