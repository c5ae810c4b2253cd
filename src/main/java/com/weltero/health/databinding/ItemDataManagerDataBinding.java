/*
 * Binds the item_data_manager_data layout, a LinearLayout root, to an ImageView, eight TextViews,
 * a plain View, and a field named root that is the root view itself. Both inflate overloads
 * inflate the layout and pass the new root to bind. bind fills the fields in declaration order and
 * throws a NullPointerException naming the first id it cannot find. Several ids here match those
 * bound in the history item, but this class also binds tvDeviceType, uploadStatus and vLine and
 * has no llTestLayout.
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

public final class ItemDataManagerDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  /**
   * Refers to the same LinearLayout as rootView; it is not searched for by id.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvDataType;

  @NonNull
  public final TextView tvDataValue;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvTestDate;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUploadData;

  @NonNull
  public final TextView uploadStatus;

  /**
   * Declared as a plain View, so only View methods, such as setting visibility, are available
   * without a cast.
   */
  @NonNull
  public final View vLine;

  private ItemDataManagerDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelected,
      @NonNull LinearLayout root, @NonNull TextView tvDataType, @NonNull TextView tvDataValue,
      @NonNull TextView tvDeviceType, @NonNull TextView tvPosition, @NonNull TextView tvTestDate,
      @NonNull TextView tvUnit, @NonNull TextView tvUploadData, @NonNull TextView uploadStatus,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.root = root;
    this.tvDataType = tvDataType;
    this.tvDataValue = tvDataValue;
    this.tvDeviceType = tvDeviceType;
    this.tvPosition = tvPosition;
    this.tvTestDate = tvTestDate;
    this.tvUnit = tvUnit;
    this.tvUploadData = tvUploadData;
    this.uploadStatus = uploadStatus;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDataManagerDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataManagerDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new view rather than parent, which is what bind
    // needs; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_data_manager_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataManagerDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // Taken directly from rootView with no null check. A root that is not a LinearLayout throws
      // ClassCastException here, after the ivSelected lookup but before the rest.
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

      id = R.id.tvDeviceType;
      TextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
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

      id = R.id.uploadStatus;
      TextView uploadStatus = ViewBindings.findChildViewById(rootView, id);
      if (uploadStatus == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only after all ten id lookups succeed, so every view handed to the constructor is
      // non-null.
      return new ItemDataManagerDataBinding((LinearLayout) rootView, ivSelected, root, tvDataType,
          tvDataValue, tvDeviceType, tvPosition, tvTestDate, tvUnit, tvUploadData, uploadStatus,
          vLine);
    }
    // id holds the id whose lookup failed. For example, a missing uploadStatus means the eight
    // lookups before it succeeded and vLine was never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
