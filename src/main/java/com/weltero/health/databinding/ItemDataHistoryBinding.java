/*
 * Binds the item_data_history layout, a LinearLayout root, to one ImageView, one inner
 * LinearLayout and six TextView fields, plus a second reference to the root itself. The inflate
 * overloads build the root and delegate to bind, which runs the lookups in order and throws a
 * NullPointerException naming the first missing id. The root field comes from casting rootView
 * rather than from a search by id, so it can never be reported missing.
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

public final class ItemDataHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final LinearLayout llTestLayout;

  /**
   * Same object as rootView and getRoot(); both come from casting the view passed to bind.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvDataType;

  @NonNull
  public final TextView tvDataValue;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvTestDate;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUploadData;

  private ItemDataHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelected,
      @NonNull LinearLayout llTestLayout, @NonNull LinearLayout root, @NonNull TextView tvDataType,
      @NonNull TextView tvDataValue, @NonNull TextView tvPosition, @NonNull TextView tvTestDate,
      @NonNull TextView tvUnit, @NonNull TextView tvUploadData) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.llTestLayout = llTestLayout;
    this.root = root;
    this.tvDataType = tvDataType;
    this.tvDataValue = tvDataValue;
    this.tvPosition = tvPosition;
    this.tvTestDate = tvTestDate;
    this.tvUnit = tvUnit;
    this.tvUploadData = tvUploadData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDataHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated view, not the parent, goes to bind;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_data_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.llTestLayout;
      LinearLayout llTestLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTestLayout == null) {
        break missingId;
      }

      // There is no id lookup or null check here: the root is the view passed in. If rootView is
      // not a LinearLayout, this cast throws ClassCastException before the remaining lookups run.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvDataType;
      TextView tvDataType = ViewBindings.findChildViewById(rootView, id);
      if (tvDataType == null) {
        break missingId;
      }

      id = R.id.tvDataValue;
      TextView tvDataValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDataValue == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvTestDate;
      TextView tvTestDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTestDate == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvUploadData;
      TextView tvUploadData = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadData == null) {
        break missingId;
      }

      return new ItemDataHistoryBinding((LinearLayout) rootView, ivSelected, llTestLayout, root,
          tvDataType, tvDataValue, tvPosition, tvTestDate, tvUnit, tvUploadData);
    }
    // id is the last one assigned, so it names whichever lookup failed: ivSelected, llTestLayout
    // or one of the six TextViews.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
