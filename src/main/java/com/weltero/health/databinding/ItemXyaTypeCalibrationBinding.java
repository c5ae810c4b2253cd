/*
 * Wraps one inflated item_xya_type_calibration layout and keeps typed references to fourteen of
 * its child views, so callers can reach them without repeated lookups. Both inflate overloads
 * create the view tree and hand it to bind. A caller can also pass a tree that is already inflated
 * straight to bind. bind resolves each required id in a fixed order and calls the private
 * constructor only after every lookup has returned a view. Each reference is final and assigned
 * once, so an instance always stays tied to the tree it was bound to.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class ItemXyaTypeCalibrationBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts the view passed to it to LinearLayout, so the
   * layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final LinearLayout llLastValueLayout;

  @NonNull
  public final CardView mCardView;

  @NonNull
  public final TextView tvDataInfo;

  @NonNull
  public final TextView tvDdb;

  @NonNull
  public final TextView tvGdb;

  @NonNull
  public final TextView tvItemLastDdb;

  @NonNull
  public final TextView tvItemLastGdb;

  @NonNull
  public final TextView tvItemLastTime;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvStudyRecord;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final TextView tvUploadPeople;

  @NonNull
  public final TextView tvUploadStatus;

  /**
   * Private, so instances come only from bind, which supplies each argument only after checking it
   * is non-null.
   */
  private ItemXyaTypeCalibrationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelected,
      @NonNull LinearLayout llLastValueLayout, @NonNull CardView mCardView,
      @NonNull TextView tvDataInfo, @NonNull TextView tvDdb, @NonNull TextView tvGdb,
      @NonNull TextView tvItemLastDdb, @NonNull TextView tvItemLastGdb,
      @NonNull TextView tvItemLastTime, @NonNull TextView tvPosition,
      @NonNull TextView tvStudyRecord, @NonNull TextView tvUpload, @NonNull TextView tvUploadPeople,
      @NonNull TextView tvUploadStatus) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.llLastValueLayout = llLastValueLayout;
    this.mCardView = mCardView;
    this.tvDataInfo = tvDataInfo;
    this.tvDdb = tvDdb;
    this.tvGdb = tvGdb;
    this.tvItemLastDdb = tvItemLastDdb;
    this.tvItemLastGdb = tvItemLastGdb;
    this.tvItemLastTime = tvItemLastTime;
    this.tvPosition = tvPosition;
    this.tvStudyRecord = tvStudyRecord;
    this.tvUpload = tvUpload;
    this.tvUploadPeople = tvUploadPeople;
    this.tvUploadStatus = tvUploadStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the tree's top view, which the caller places into a parent or list row.
    return rootView;
  }

  @NonNull
  public static ItemXyaTypeCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container against which to build the root's
    // LayoutParams, so its layout_ attributes take effect only once the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXyaTypeCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to that
    // parent while leaving the attachment to the step below.
    View root = inflater.inflate(R.layout.item_xya_type_calibration, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns through bind, so a layout lacking any required view throws instead of yielding a
    // partly filled binding.
    return bind(root);
  }

  @NonNull
  public static ItemXyaTypeCalibrationBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the exception names the first
      // one. For example, if tvDdb and tvUpload are both missing, the break happens at tvDdb and
      // tvUpload is never searched.
      id = R.id.ivSelected;
      // findChildViewById searches beneath rootView and returns null when no view carries the id.
      // The view found must be an ImageView, or the assignment throws ClassCastException.
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.llLastValueLayout;
      LinearLayout llLastValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLastValueLayout == null) {
        break missingId;
      }

      id = R.id.mCardView;
      CardView mCardView = ViewBindings.findChildViewById(rootView, id);
      if (mCardView == null) {
        break missingId;
      }

      id = R.id.tvDataInfo;
      TextView tvDataInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDataInfo == null) {
        break missingId;
      }

      id = R.id.tvDdb;
      TextView tvDdb = ViewBindings.findChildViewById(rootView, id);
      if (tvDdb == null) {
        break missingId;
      }

      id = R.id.tvGdb;
      TextView tvGdb = ViewBindings.findChildViewById(rootView, id);
      if (tvGdb == null) {
        break missingId;
      }

      id = R.id.tvItemLastDdb;
      TextView tvItemLastDdb = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLastDdb == null) {
        break missingId;
      }

      id = R.id.tvItemLastGdb;
      TextView tvItemLastGdb = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLastGdb == null) {
        break missingId;
      }

      id = R.id.tvItemLastTime;
      TextView tvItemLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLastTime == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvStudyRecord;
      TextView tvStudyRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyRecord == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.tvUploadPeople;
      TextView tvUploadPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadPeople == null) {
        break missingId;
      }

      id = R.id.tvUploadStatus;
      TextView tvUploadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadStatus == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups have succeeded. The cast throws ClassCastException
      // if the layout's top view is not a LinearLayout.
      return new ItemXyaTypeCalibrationBinding((LinearLayout) rootView, ivSelected,
          llLastValueLayout, mCardView, tvDataInfo, tvDdb, tvGdb, tvItemLastDdb, tvItemLastGdb,
          tvItemLastTime, tvPosition, tvStudyRecord, tvUpload, tvUploadPeople, tvUploadStatus);
    }
    // Reached only through a break, so id still holds the failed lookup's value. getResourceName
    // renders it as a package:id/name string, for example one ending in id/tvGdb.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException carrying the view's resource name, never as a
    // null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
