/*
 * Binds a ConstraintLayout item holding two ImageViews, mClose and mImage, found by id beneath the
 * root. Both inflate overloads go through bind, which resolves the two children before the private
 * constructor runs. Each instance is therefore either complete or never created, and getRoot
 * returns the ConstraintLayout the lookups searched.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltero.health.R;

public final class ItemImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mClose;

  @NonNull
  public final ImageView mImage;

  private ItemImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mClose,
      @NonNull ImageView mImage) {
    this.rootView = rootView;
    this.mClose = mClose;
    this.mImage = mImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, root is the item's ConstraintLayout rather than parent. This
    // keeps bind's search and cast on the item itself.
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here, so the null passed by the one-argument overload is
      // reached only together with attachToParent false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run mClose then mImage. The first one missing breaks out with id still set to it, so
    // the message names that id.
    missingId: {
      id = R.id.mClose;
      ImageView mClose = rootView.findViewById(id);
      if (mClose == null) {
        break missingId;
      }

      id = R.id.mImage;
      ImageView mImage = rootView.findViewById(id);
      if (mImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemImageBinding((ConstraintLayout) rootView, mClose, mImage);
    }
    // getResourceName converts the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
