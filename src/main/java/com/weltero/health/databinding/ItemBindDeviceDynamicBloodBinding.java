/*
 * Binds the item_bind_device_dynamic_blood layout: a ConstraintLayout root with one ImageView and
 * two TextViews. It uses the same ID constants as ItemBindDeviceBinding minus tvBIndButton, so any
 * view that ItemBindDeviceBinding.bind accepts also passes this bind. Inflation and binding follow
 * the same path: inflate, optionally attach, then check each child in order before the private
 * constructor runs.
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

public final class ItemBindDeviceDynamicBloodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBindIcon;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvSnNum;

  private ItemBindDeviceDynamicBloodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBindIcon, @NonNull TextView tvCreateDate, @NonNull TextView tvSnNum) {
    this.rootView = rootView;
    this.ivBindIcon = ivBindIcon;
    this.tvCreateDate = tvCreateDate;
    this.tvSnNum = tvSnNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBindDeviceDynamicBloodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBindDeviceDynamicBloodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself, which bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_bind_device_dynamic_blood, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBindDeviceDynamicBloodBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      // Lookups stop at the first missing ID, so only that one is reported even when several are
      // absent.
      id = R.id.ivBindIcon;
      ImageView ivBindIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBindIcon == null) {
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

      // The cast runs after all three lookups succeed, so a wrong root type appears as
      // ClassCastException only when every child exists.
      return new ItemBindDeviceDynamicBloodBinding((ConstraintLayout) rootView, ivBindIcon,
          tvCreateDate, tvSnNum);
    }
    // Reached only by break, with id set to the ID of the failed lookup, e.g. R.id.tvSnNum when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
