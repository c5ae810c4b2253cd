/*
 * Wraps the item_warring layout, holding its root LinearLayout plus two TextViews and a
 * ProgressBar as final references. Both inflate overloads build the tree and hand it to bind. bind
 * resolves the three children in order and throws a NullPointerException naming the first one that
 * is missing.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltero.health.R;

public final class ItemWarringBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mDesc;

  @NonNull
  public final TextView mName;

  @NonNull
  public final ProgressBar mProgress;

  private ItemWarringBinding(@NonNull LinearLayout rootView, @NonNull TextView mDesc,
      @NonNull TextView mName, @NonNull ProgressBar mProgress) {
    this.rootView = rootView;
    this.mDesc = mDesc;
    this.mName = mName;
    this.mProgress = mProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; it is not attached here, so the returned
    // view is this layout's root.
    View root = inflater.inflate(R.layout.item_warring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarringBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.mDesc;
      TextView mDesc = rootView.findViewById(id);
      if (mDesc == null) {
        break missingId;
      }

      id = R.id.mName;
      TextView mName = rootView.findViewById(id);
      if (mName == null) {
        break missingId;
      }

      id = R.id.mProgress;
      // The generic lookup casts the result to ProgressBar. A view with this id of another type
      // throws ClassCastException instead of taking the null branch.
      ProgressBar mProgress = rootView.findViewById(id);
      if (mProgress == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or the cast throws.
      return new ItemWarringBinding((LinearLayout) rootView, mDesc, mName, mProgress);
    }
    // Example: if mDesc and mName are found but mProgress is not, the message names mProgress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
