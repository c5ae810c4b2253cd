/*
 * Binds the item_tzhong_data_manager_list layout to typed references. The inflate overloads create
 * the views, and bind looks up fifteen children by id and hands them to the private constructor,
 * which exposes them as public final fields. The LinearLayout root is exposed twice, through
 * getRoot and through the root field, which bind fills by casting the root itself instead of
 * searching for it. A missing child makes bind throw NullPointerException naming that id, and a
 * root of another type makes the cast throw ClassCastException.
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

import com.weltero.health.R;

public final class ItemTzhongDataManagerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final LinearLayout llBmiLayout;

  /**
   * Refers to the same object as rootView, so anything set through root, such as visibility or a
   * click listener, applies to the whole item, just as through getRoot.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvBmiValue;

  @NonNull
  public final TextView tvCheckDetail;

  @NonNull
  public final TextView tvDataType;

  @NonNull
  public final TextView tvDataValue;

  @NonNull
  public final TextView tvGYSZName;

  @NonNull
  public final TextView tvGYSZUnit;

  @NonNull
  public final TextView tvGYSZValue;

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

  @NonNull
  public final View vLine;

  /**
   * Private; bind is the only caller, and it passes the root object twice, once as rootView and
   * once as root.
   */
  private ItemTzhongDataManagerListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelected, @NonNull LinearLayout llBmiLayout,
      @NonNull LinearLayout root, @NonNull TextView tvBmiValue, @NonNull TextView tvCheckDetail,
      @NonNull TextView tvDataType, @NonNull TextView tvDataValue, @NonNull TextView tvGYSZName,
      @NonNull TextView tvGYSZUnit, @NonNull TextView tvGYSZValue, @NonNull TextView tvPosition,
      @NonNull TextView tvTestDate, @NonNull TextView tvUnit, @NonNull TextView tvUploadData,
      @NonNull TextView uploadStatus, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.llBmiLayout = llBmiLayout;
    this.root = root;
    this.tvBmiValue = tvBmiValue;
    this.tvCheckDetail = tvCheckDetail;
    this.tvDataType = tvDataType;
    this.tvDataValue = tvDataValue;
    this.tvGYSZName = tvGYSZName;
    this.tvGYSZUnit = tvGYSZUnit;
    this.tvGYSZValue = tvGYSZValue;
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
  public static ItemTzhongDataManagerListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTzhongDataManagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns this layout's root; the parent only supplies layout
    // params, and attaching is done separately.
    View root = inflater.inflate(R.layout.item_tzhong_data_manager_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTzhongDataManagerListBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    // Lookups run in this order and the first null ends the block with id holding that id; for
    // example, if ivSelected is found but llBmiLayout is missing, the exception names llBmiLayout.
    missingId: {
      id = R.id.ivSelected;
      ImageView ivSelected = rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.llBmiLayout;
      LinearLayout llBmiLayout = rootView.findViewById(id);
      if (llBmiLayout == null) {
        break missingId;
      }

      // Taken from rootView directly rather than looked up, so there is no null check and id is
      // left unchanged. A root that is not a LinearLayout throws ClassCastException here, but only
      // after ivSelected and llBmiLayout are found; if either of those is missing, the
      // NullPointerException for it comes first.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvBmiValue;
      TextView tvBmiValue = rootView.findViewById(id);
      if (tvBmiValue == null) {
        break missingId;
      }

      id = R.id.tvCheckDetail;
      TextView tvCheckDetail = rootView.findViewById(id);
      if (tvCheckDetail == null) {
        break missingId;
      }

      id = R.id.tvDataType;
      TextView tvDataType = rootView.findViewById(id);
      if (tvDataType == null) {
        break missingId;
      }

      id = R.id.tvDataValue;
      TextView tvDataValue = rootView.findViewById(id);
      if (tvDataValue == null) {
        break missingId;
      }

      id = R.id.tvGYSZName;
      TextView tvGYSZName = rootView.findViewById(id);
      if (tvGYSZName == null) {
        break missingId;
      }

      id = R.id.tvGYSZUnit;
      TextView tvGYSZUnit = rootView.findViewById(id);
      if (tvGYSZUnit == null) {
        break missingId;
      }

      id = R.id.tvGYSZValue;
      TextView tvGYSZValue = rootView.findViewById(id);
      if (tvGYSZValue == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvTestDate;
      TextView tvTestDate = rootView.findViewById(id);
      if (tvTestDate == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvUploadData;
      TextView tvUploadData = rootView.findViewById(id);
      if (tvUploadData == null) {
        break missingId;
      }

      id = R.id.uploadStatus;
      TextView uploadStatus = rootView.findViewById(id);
      if (uploadStatus == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // This cast cannot fail, because the same object was already cast to LinearLayout when root
      // was set; both casts yield the same reference.
      return new ItemTzhongDataManagerListBinding((LinearLayout) rootView, ivSelected, llBmiLayout,
          root, tvBmiValue, tvCheckDetail, tvDataType, tvDataValue, tvGYSZName, tvGYSZUnit,
          tvGYSZValue, tvPosition, tvTestDate, tvUnit, tvUploadData, uploadStatus, vLine);
    }
    // Reached only through a break; getResourceName gives the failed id as a package:id/entry
    // name, such as package:id/tvUnit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
