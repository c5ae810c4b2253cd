/*
 * Gives typed access to the five required children of the item_body_fat_detail layout, whose root
 * must be a LinearLayout. inflate builds the tree and hands it to bind on every path. bind
 * resolves the children in field order and returns a holder of final references, or throws naming
 * the first id it cannot find.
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

public final class ItemBodyFatDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final TextView tvBmi;

  @NonNull
  public final TextView tvBmiUnit;

  @NonNull
  public final TextView tvBmiValue;

  @NonNull
  public final TextView tvStatus;

  private ItemBodyFatDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLabel,
      @NonNull TextView tvBmi, @NonNull TextView tvBmiUnit, @NonNull TextView tvBmiValue,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivLabel = ivLabel;
    this.tvBmi = tvBmi;
    this.tvBmiUnit = tvBmiUnit;
    this.tvBmiValue = tvBmiValue;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBodyFatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no container supplies layout params for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBodyFatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_body_fat_detail, parent, false);
    // When this is true, parent must be non-null; the root is added as its last child before the
    // views are bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBodyFatDetailBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the lookup in progress, which is what the error path after this block
    // reports.
    missingId: {
      id = R.id.ivLabel;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.tvBmi;
      TextView tvBmi = ViewBindings.findChildViewById(rootView, id);
      if (tvBmi == null) {
        break missingId;
      }

      id = R.id.tvBmiUnit;
      TextView tvBmiUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvBmiUnit == null) {
        break missingId;
      }

      id = R.id.tvBmiValue;
      TextView tvBmiValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBmiValue == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type throws ClassCastException here
      // even after every lookup has passed.
      return new ItemBodyFatDetailBinding((LinearLayout) rootView, ivLabel, tvBmi, tvBmiUnit,
          tvBmiValue, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
