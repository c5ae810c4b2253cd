/*
 * Gives typed access to five child views of one item_yang_lao_device_list layout: an image, a
 * LinearLayout, two text views, and a plain View. The inflate overloads build the tree and pass it
 * to bind. bind looks the ids up in order and either constructs the object with all five
 * references or throws, naming the first id that is absent.
 */
package com.weltero.health.databinding;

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

import com.weltero.health.R;

public final class ItemYangLaoDeviceListBinding implements ViewBinding {
  /**
   * Top view of the tree; bind casts the given view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llStateLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStateName;

  /**
   * Held as a plain View, so any view type with this id satisfies bind.
   */
  @NonNull
  public final View vState;

  private ItemYangLaoDeviceListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull LinearLayout llStateLayout, @NonNull TextView tvName, @NonNull TextView tvStateName,
      @NonNull View vState) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llStateLayout = llStateLayout;
    this.tvName = tvName;
    this.tvStateName = tvStateName;
    this.vState = vState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYangLaoDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no container to be resolved against until
    // the caller adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYangLaoDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams; attaching is left to the next step.
    View root = inflater.inflate(R.layout.item_yang_lao_device_list, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYangLaoDeviceListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      // Lookups follow this order, so if llStateLayout and vState are both missing, the message
      // names llStateLayout.
      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.llStateLayout;
      LinearLayout llStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (llStateLayout == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStateName;
      TextView tvStateName = ViewBindings.findChildViewById(rootView, id);
      if (tvStateName == null) {
        break missingId;
      }

      id = R.id.vState;
      View vState = ViewBindings.findChildViewById(rootView, id);
      if (vState == null) {
        break missingId;
      }

      // Reached only after all five views are found. The cast throws ClassCastException if the top
      // view is not a LinearLayout.
      return new ItemYangLaoDeviceListBinding((LinearLayout) rootView, ivImg, llStateLayout, tvName,
          tvStateName, vState);
    }
    // id still holds the failed lookup, which getResourceName turns into a package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
