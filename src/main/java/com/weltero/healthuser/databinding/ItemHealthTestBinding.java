/*
 * Inflates the item_health_test layout, a LinearLayout root holding one image and two text views,
 * and keeps them as final fields. Any inflated tree goes through bind, which looks up the three
 * ids in order and creates the holder only when all three are present.
 */
package com.weltero.healthuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.healthuser.R;

public final class ItemHealthTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHealthTestImg;

  @NonNull
  public final TextView tvHealthTestTitle;

  @NonNull
  public final TextView tvHealthTestValue;

  private ItemHealthTestBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHealthTestImg, @NonNull TextView tvHealthTestTitle,
      @NonNull TextView tvHealthTestValue) {
    this.rootView = rootView;
    this.ivHealthTestImg = ivHealthTestImg;
    this.tvHealthTestTitle = tvHealthTestTitle;
    this.tvHealthTestValue = tvHealthTestValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the LinearLayout itself; parent is used only
    // for layout params.
    View root = inflater.inflate(R.layout.item_health_test, parent, false);
    if (attachToParent) {
      // attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivHealthTestImg;
      ImageView ivHealthTestImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHealthTestImg == null) {
        break missingId;
      }

      id = R.id.tvHealthTestTitle;
      TextView tvHealthTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthTestTitle == null) {
        break missingId;
      }

      id = R.id.tvHealthTestValue;
      TextView tvHealthTestValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthTestValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all three
      // children exist.
      return new ItemHealthTestBinding((LinearLayout) rootView, ivHealthTestImg, tvHealthTestTitle,
          tvHealthTestValue);
    }
    // id names the first view not found. For example, a missing tvHealthTestTitle leaves
    // tvHealthTestValue unchecked and yields a message ending in package:id/tvHealthTestTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
