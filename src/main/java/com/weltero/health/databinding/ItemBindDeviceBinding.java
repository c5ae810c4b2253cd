/*
 * Binds the item_bind_device layout: a ConstraintLayout root with one ImageView and three
 * TextViews. Either inflate overload builds the tree and passes its root to bind, which finds all
 * four children in a fixed order before the private constructor stores them. A missing child stops
 * bind with a NullPointerException naming the first absent ID, and the root cast to
 * ConstraintLayout happens only after every lookup has passed.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class ItemBindDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBindIcon;

  @NonNull
  public final TextView tvBIndButton;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvSnNum;

  /**
   * Private so that only bind, after its null checks, can create instances.
   */
  private ItemBindDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBindIcon,
      @NonNull TextView tvBIndButton, @NonNull TextView tvCreateDate, @NonNull TextView tvSnNum) {
    this.rootView = rootView;
    this.ivBindIcon = ivBindIcon;
    this.tvBIndButton = tvBIndButton;
    this.tvCreateDate = tvCreateDate;
    this.tvSnNum = tvSnNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root instead of the parent, which bind requires for
    // its ConstraintLayout cast.
    View root = inflater.inflate(R.layout.item_bind_device, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBindDeviceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      // Order is ivBindIcon, tvBIndButton, tvCreateDate, tvSnNum; e.g. if tvBIndButton and tvSnNum
      // are both absent, only tvBIndButton is reported.
      id = R.id.ivBindIcon;
      ImageView ivBindIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBindIcon == null) {
        break missingId;
      }

      id = R.id.tvBIndButton;
      TextView tvBIndButton = ViewBindings.findChildViewById(rootView, id);
      if (tvBIndButton == null) {
        break missingId;
      }

      id = R.id.tvCreateDate;
      TextView tvCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDate == null) {
        break missingId;
      }

      id = R.id.tvSnNum;
      TextView tvSnNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSnNum == null) {
        break missingId;
      }

      // The cast runs only here, so a wrong root type throws ClassCastException only when all four
      // children were found.
      return new ItemBindDeviceBinding((ConstraintLayout) rootView, ivBindIcon, tvBIndButton,
          tvCreateDate, tvSnNum);
    }
    // id still holds the value set just before the failed lookup, which the exception message
    // names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
