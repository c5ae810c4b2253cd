/*
 * Inflates the item_health_manage_list layout and binds its root ConstraintLayout plus five
 * children, two images and three text views. Both inflate overloads produce the view tree and pass
 * it to bind, the only path to the private constructor. bind resolves every child before building
 * the holder, so each public field refers to a live view in that one tree, and any missing id ends
 * in an exception.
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

public final class ItemHealthManageListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemHealthManageImg;

  @NonNull
  public final ImageView ivItemHealthManageStatus;

  @NonNull
  public final TextView tvItemHealthManageName;

  @NonNull
  public final TextView tvItemHealthManageTime;

  @NonNull
  public final TextView tvItemHealthManageValueUnit;

  private ItemHealthManageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemHealthManageImg, @NonNull ImageView ivItemHealthManageStatus,
      @NonNull TextView tvItemHealthManageName, @NonNull TextView tvItemHealthManageTime,
      @NonNull TextView tvItemHealthManageValueUnit) {
    this.rootView = rootView;
    this.ivItemHealthManageImg = ivItemHealthManageImg;
    this.ivItemHealthManageStatus = ivItemHealthManageStatus;
    this.tvItemHealthManageName = tvItemHealthManageName;
    this.tvItemHealthManageTime = tvItemHealthManageTime;
    this.tvItemHealthManageValueUnit = tvItemHealthManageValueUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthManageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the root then has no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthManageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result the layout's own root, because inflate with attaching would return
    // parent instead.
    View root = inflater.inflate(R.layout.item_health_manage_list, parent, false);
    if (attachToParent) {
      // Needs parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthManageListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivItemHealthManageImg;
      // findChildViewById returns null rather than throwing when nothing has this id, which is
      // what lets each check below leave the block.
      ImageView ivItemHealthManageImg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemHealthManageImg == null) {
        break missingId;
      }

      id = R.id.ivItemHealthManageStatus;
      ImageView ivItemHealthManageStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivItemHealthManageStatus == null) {
        break missingId;
      }

      id = R.id.tvItemHealthManageName;
      TextView tvItemHealthManageName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHealthManageName == null) {
        break missingId;
      }

      id = R.id.tvItemHealthManageTime;
      TextView tvItemHealthManageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHealthManageTime == null) {
        break missingId;
      }

      id = R.id.tvItemHealthManageValueUnit;
      TextView tvItemHealthManageValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHealthManageValueUnit == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast still throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ItemHealthManageListBinding((ConstraintLayout) rootView, ivItemHealthManageImg,
          ivItemHealthManageStatus, tvItemHealthManageName, tvItemHealthManageTime,
          tvItemHealthManageValueUnit);
    }
    // id holds the failing lookup. For example, with tvItemHealthManageTime missing, the three
    // views before it were found, the value-unit text is never searched, and the message names
    // package:id/tvItemHealthManageTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
