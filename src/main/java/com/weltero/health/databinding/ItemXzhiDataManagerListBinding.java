/*
 * Holds typed references to one item_xzhi_data_manager_list layout: an image view, sixteen text
 * views, a plain View, and the top view itself. The inflate overloads create the tree and forward
 * it to bind. bind resolves eighteen ids in a fixed order and builds the object only after all are
 * found. The public root field is not looked up by id; bind takes it from the passed view, so it
 * and the private rootView refer to the same LinearLayout.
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

public final class ItemXzhiDataManagerListBinding implements ViewBinding {
  /**
   * Same object as the public root field; both come from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  /**
   * Public, unlike rootView, but filled by casting the passed view rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvDMDZDBName;

  @NonNull
  public final TextView tvDMDZDBUnit;

  @NonNull
  public final TextView tvDMDZDBValue;

  @NonNull
  public final TextView tvDataType;

  @NonNull
  public final TextView tvDataValue;

  @NonNull
  public final TextView tvGMDZDBName;

  @NonNull
  public final TextView tvGMDZDBUnit;

  @NonNull
  public final TextView tvGMDZDBValue;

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

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vLine;

  /**
   * Private, so instances exist only after bind has resolved every required view.
   */
  private ItemXzhiDataManagerListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelected, @NonNull LinearLayout root, @NonNull TextView tvDMDZDBName,
      @NonNull TextView tvDMDZDBUnit, @NonNull TextView tvDMDZDBValue,
      @NonNull TextView tvDataType, @NonNull TextView tvDataValue, @NonNull TextView tvGMDZDBName,
      @NonNull TextView tvGMDZDBUnit, @NonNull TextView tvGMDZDBValue,
      @NonNull TextView tvGYSZName, @NonNull TextView tvGYSZUnit, @NonNull TextView tvGYSZValue,
      @NonNull TextView tvPosition, @NonNull TextView tvTestDate, @NonNull TextView tvUnit,
      @NonNull TextView tvUploadData, @NonNull TextView uploadStatus, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.root = root;
    this.tvDMDZDBName = tvDMDZDBName;
    this.tvDMDZDBUnit = tvDMDZDBUnit;
    this.tvDMDZDBValue = tvDMDZDBValue;
    this.tvDataType = tvDataType;
    this.tvDataValue = tvDataValue;
    this.tvGMDZDBName = tvGMDZDBName;
    this.tvGMDZDBUnit = tvGMDZDBUnit;
    this.tvGMDZDBValue = tvGMDZDBValue;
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
    // Returns the same object as the root field.
    return rootView;
  }

  @NonNull
  public static ItemXzhiDataManagerListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes wait for whichever container the caller later
    // adds it to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXzhiDataManagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams matching that parent
    // without attaching it yet.
    View root = inflater.inflate(R.layout.item_xzhi_data_manager_list, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXzhiDataManagerListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      // Ids are checked in this order and the first absent one is reported. For example, if
      // tvGYSZUnit and uploadStatus are both missing, the break happens at tvGYSZUnit.
      id = R.id.ivSelected;
      // The view found under this id must be an ImageView, or the assignment throws
      // ClassCastException.
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups. If ivSelected is found but the top view is
      // not a LinearLayout, ClassCastException is thrown here, even if later views are also
      // missing.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvDMDZDBName;
      TextView tvDMDZDBName = ViewBindings.findChildViewById(rootView, id);
      if (tvDMDZDBName == null) {
        break missingId;
      }

      id = R.id.tvDMDZDBUnit;
      TextView tvDMDZDBUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDMDZDBUnit == null) {
        break missingId;
      }

      id = R.id.tvDMDZDBValue;
      TextView tvDMDZDBValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDMDZDBValue == null) {
        break missingId;
      }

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

      id = R.id.tvGMDZDBName;
      TextView tvGMDZDBName = ViewBindings.findChildViewById(rootView, id);
      if (tvGMDZDBName == null) {
        break missingId;
      }

      id = R.id.tvGMDZDBUnit;
      TextView tvGMDZDBUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvGMDZDBUnit == null) {
        break missingId;
      }

      id = R.id.tvGMDZDBValue;
      TextView tvGMDZDBValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGMDZDBValue == null) {
        break missingId;
      }

      id = R.id.tvGYSZName;
      TextView tvGYSZName = ViewBindings.findChildViewById(rootView, id);
      if (tvGYSZName == null) {
        break missingId;
      }

      id = R.id.tvGYSZUnit;
      TextView tvGYSZUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvGYSZUnit == null) {
        break missingId;
      }

      id = R.id.tvGYSZValue;
      TextView tvGYSZValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGYSZValue == null) {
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

      // Last lookup, so a missing vLine is reported only when all seventeen earlier views are
      // present. Any view type is accepted for this id.
      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object as root, so the two fields alias one
      // view.
      return new ItemXzhiDataManagerListBinding((LinearLayout) rootView, ivSelected, root,
          tvDMDZDBName, tvDMDZDBUnit, tvDMDZDBValue, tvDataType, tvDataValue, tvGMDZDBName,
          tvGMDZDBUnit, tvGMDZDBValue, tvGYSZName, tvGYSZUnit, tvGYSZValue, tvPosition, tvTestDate,
          tvUnit, tvUploadData, uploadStatus, vLine);
    }
    // id holds the lookup that failed; its package:id/name string is appended to the message of
    // the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
