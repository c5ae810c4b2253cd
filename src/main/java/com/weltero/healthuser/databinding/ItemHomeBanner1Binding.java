/*
 * Inflates the item_home_banner_1 layout and holds its root ConstraintLayout, a Banner and a
 * CardView as final fields. inflate creates the tree and calls bind, which finds both children by
 * id and throws if either is missing.
 */
package com.weltero.healthuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.healthuser.R;
import com.youth.banner.Banner;

public final class ItemHomeBanner1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner mBanner;

  @NonNull
  public final CardView mBannerCard;

  private ItemHomeBanner1Binding(@NonNull ConstraintLayout rootView, @NonNull Banner mBanner,
      @NonNull CardView mBannerCard) {
    this.rootView = rootView;
    this.mBanner = mBanner;
    this.mBannerCard = mBannerCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBanner1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBanner1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the ConstraintLayout itself, so the cast in bind
    // applies to it and not to parent.
    View root = inflater.inflate(R.layout.item_home_banner_1, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBanner1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mBanner;
      Banner mBanner = ViewBindings.findChildViewById(rootView, id);
      if (mBanner == null) {
        break missingId;
      }

      id = R.id.mBannerCard;
      CardView mBannerCard = ViewBindings.findChildViewById(rootView, id);
      if (mBannerCard == null) {
        break missingId;
      }

      // Built only when both lookups succeed; a root other than ConstraintLayout throws
      // ClassCastException.
      return new ItemHomeBanner1Binding((ConstraintLayout) rootView, mBanner, mBannerCard);
    }
    // If mBanner is missing, mBannerCard is never looked up and the message names
    // package:id/mBanner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
