/*
 * Inflates the item_health layout and exposes its root ConstraintLayout plus seven children, three
 * images and four text views, as final fields. Callers go through inflate, or straight to bind for
 * a tree that is already inflated. Either way, bind checks the seven ids in declaration order and
 * builds the holder only if each one resolves.
 */
package com.weltero.healthuser.databinding;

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

import com.weltero.healthuser.R;

public final class ItemHealthBinding implements ViewBinding {
  /**
   * Private, so callers get it only through getRoot, which narrows the interface's View return
   * type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView mHealthIcon;

  @NonNull
  public final TextView mHealthInfo;

  @NonNull
  public final TextView mHealthName;

  @NonNull
  public final ImageView mHealthStatus;

  @NonNull
  public final TextView mHealthTime;

  @NonNull
  public final TextView tvCalorie;

  private ItemHealthBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView mHealthIcon, @NonNull TextView mHealthInfo, @NonNull TextView mHealthName,
      @NonNull ImageView mHealthStatus, @NonNull TextView mHealthTime,
      @NonNull TextView tvCalorie) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.mHealthIcon = mHealthIcon;
    this.mHealthInfo = mHealthInfo;
    this.mHealthName = mHealthName;
    this.mHealthStatus = mHealthStatus;
    this.mHealthTime = mHealthTime;
    this.tvCalorie = tvCalorie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root and never parent, so bind
    // receives the tree it expects to cast.
    View root = inflater.inflate(R.layout.item_health, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.mHealthIcon;
      ImageView mHealthIcon = ViewBindings.findChildViewById(rootView, id);
      if (mHealthIcon == null) {
        break missingId;
      }

      id = R.id.mHealthInfo;
      TextView mHealthInfo = ViewBindings.findChildViewById(rootView, id);
      if (mHealthInfo == null) {
        break missingId;
      }

      id = R.id.mHealthName;
      TextView mHealthName = ViewBindings.findChildViewById(rootView, id);
      if (mHealthName == null) {
        break missingId;
      }

      id = R.id.mHealthStatus;
      ImageView mHealthStatus = ViewBindings.findChildViewById(rootView, id);
      if (mHealthStatus == null) {
        break missingId;
      }

      id = R.id.mHealthTime;
      TextView mHealthTime = ViewBindings.findChildViewById(rootView, id);
      if (mHealthTime == null) {
        break missingId;
      }

      id = R.id.tvCalorie;
      TextView tvCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorie == null) {
        break missingId;
      }

      // All seven lookups have succeeded here, so the only remaining failure is a
      // ClassCastException when the root is not a ConstraintLayout.
      return new ItemHealthBinding((ConstraintLayout) rootView, ivBg, mHealthIcon, mHealthInfo,
          mHealthName, mHealthStatus, mHealthTime, tvCalorie);
    }
    // id still holds the lookup that failed. For example, a missing tvCalorie, which is checked
    // last, means the six earlier views were found, and the message names package:id/tvCalorie.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
