/*
 * Binds the item_xd layout: a RelativeLayout root and one ImageView child. inflate builds the tree
 * and passes it to bind. bind either returns the binding or throws a NullPointerException naming
 * the missing id.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltero.health.R;

public final class ItemXdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mSrc;

  /**
   * Private, so every instance comes out of bind with mSrc already checked for null.
   */
  private ItemXdBinding(@NonNull RelativeLayout rootView, @NonNull ImageView mSrc) {
    this.rootView = rootView;
    this.mSrc = mSrc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent only for its layout params. The result is attached below, and only
    // when attachToParent is true; in that case parent must be non-null.
    View root = inflater.inflate(R.layout.item_xd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXdBinding bind(@NonNull View rootView) {
    // With a single lookup, a failure can only ever report mSrc's id.
    int id;
    missingId: {
      id = R.id.mSrc;
      ImageView mSrc = rootView.findViewById(id);
      if (mSrc == null) {
        break missingId;
      }

      // The top view must be a RelativeLayout; any other root type throws ClassCastException here.
      return new ItemXdBinding((RelativeLayout) rootView, mSrc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
