/*
 * Binds a LinearLayout row that holds a TextView, mTime, and a plain View, mView, both found by id
 * beneath the root. Either inflate overload builds the tree and passes it to bind. bind checks
 * both children before building the holder, so every field of a returned instance is non-null.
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

import com.weltero.health.R;

public final class ItemHealthStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTime;

  @NonNull
  public final View mView;

  private ItemHealthStatusBinding(@NonNull LinearLayout rootView, @NonNull TextView mTime,
      @NonNull View mView) {
    this.rootView = rootView;
    this.mTime = mTime;
    this.mView = mView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the row's root, not the parent, matters because bind searches and casts whatever
    // view it receives. If the parent were passed through, the lookups would run against the
    // parent.
    View root = inflater.inflate(R.layout.item_health_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthStatusBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor and reaching the one
    // shared throw. The lookups run in field order, so if both views are missing the message names
    // mTime.
    missingId: {
      id = R.id.mTime;
      TextView mTime = rootView.findViewById(id);
      if (mTime == null) {
        break missingId;
      }

      id = R.id.mView;
      View mView = rootView.findViewById(id);
      if (mView == null) {
        break missingId;
      }

      // This line is reached only after both lookups succeed. The cast throws ClassCastException
      // if the root is some other ViewGroup.
      return new ItemHealthStatusBinding((LinearLayout) rootView, mTime, mView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
