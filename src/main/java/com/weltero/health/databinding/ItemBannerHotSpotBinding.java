/*
 * Binds the item_banner_hot_spot layout: a FrameLayout root that is also exposed as flContainer,
 * plus one AppCompatImageView. Inflation hands the root to bind, which checks for the image and
 * then builds the instance with the root cast twice.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class ItemBannerHotSpotBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView bannerImg;

  /**
   * Not a separate child: bind assigns the cast root here, so flContainer and getRoot return the
   * same view.
   */
  @NonNull
  public final FrameLayout flContainer;

  private ItemBannerHotSpotBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView bannerImg, @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.bannerImg = bannerImg;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerHotSpotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerHotSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned View as the layout root, so bind receives the FrameLayout rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_banner_hot_spot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerHotSpotBinding bind(@NonNull View rootView) {
    // The image is the only looked-up child; its lookup precedes the casts, so a missing
    // banner_img throws NullPointerException even if the root is not a FrameLayout.
    int id = R.id.banner_img;
    AppCompatImageView bannerImg = ViewBindings.findChildViewById(rootView, id);
    if (bannerImg == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    FrameLayout flContainer = (FrameLayout) rootView;

    return new ItemBannerHotSpotBinding((FrameLayout) rootView, bannerImg, flContainer);
  }
}
