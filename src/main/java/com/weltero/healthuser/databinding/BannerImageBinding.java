/*
 * Wraps the banner_image layout, a single ImageView; bind does no id lookups and exposes that one
 * view both as the root and as image.
 */
package com.weltero.healthuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltero.healthuser.R;

public final class BannerImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView image;

  private BannerImageBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerImageBinding bind(@NonNull View rootView) {
    // With no findViewById call that could fail, this explicit check is the only guard against a
    // null root, and its message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields receive the same object, so image == getRoot(). A root that is not an ImageView
    // throws ClassCastException here.
    return new BannerImageBinding((ImageView) rootView, (ImageView) rootView);
  }
}
