/*
 * Gives typed access to the views of the item_img_with_desc layout: an RImageView plus content and
 * name TextViews under an RLinearLayout root. The inflate overloads inflate that layout and pass
 * it to bind, which also accepts an existing view. bind resolves the three children by ID in a
 * fixed order and returns the binding only if each one exists.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.weltero.health.R;

public final class ItemImgWithDescBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RImageView image;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  private ItemImgWithDescBinding(@NonNull RLinearLayout rootView, @NonNull RImageView image,
      @NonNull TextView tvContent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.image = image;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgWithDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgWithDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the layout root, not parent, is returned.
    // parent still supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_img_with_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgWithDescBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so that its ID can be reported.
    int id;
    missingId: {
      id = R.id.image;
      RImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // Lookups run image, tvContent, tvName, so when several views are missing the earliest one
      // in this order is the one reported.
      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Requires the root to be an RLinearLayout; any other root type throws ClassCastException.
      return new ItemImgWithDescBinding((RLinearLayout) rootView, image, tvContent, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
