/*
 * Gives typed access to the views of the item_img_and_name layout: an RImageView and a name
 * TextView under an RConstraintLayout root. Both inflate overloads inflate that layout and hand
 * the result to bind, which can also wrap a view inflated elsewhere. bind looks up each child by
 * ID and builds the binding only when all of them are found.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RImageView;
import com.weltero.health.R;

public final class ItemImgAndNameBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final RImageView image;

  @NonNull
  public final TextView tvName;

  private ItemImgAndNameBinding(@NonNull RConstraintLayout rootView, @NonNull RImageView image,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.image = image;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgAndNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgAndNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the inflated layout itself comes back as
    // root rather than parent. parent only supplies layout params here, and it must be non-null
    // whenever attachToParent is true because of the addView call.
    View root = inflater.inflate(R.layout.item_img_and_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgAndNameBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so that its ID can be reported.
    int id;
    missingId: {
      id = R.id.image;
      RImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be an RConstraintLayout, or this cast throws ClassCastException.
      return new ItemImgAndNameBinding((RConstraintLayout) rootView, image, tvName);
    }
    // id still holds the lookup that failed, for example R.id.tvName when image was found but
    // tvName was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
