/*
 * Gives typed access to the eight required children of the item_body_fat_history layout, whose
 * root must be an RRelativeLayout. Either inflate method inflates the layout and passes the root
 * to bind. bind looks each child up by id in the order the fields are declared. It stops at the
 * first absent one and throws with its resource name; otherwise it builds an instance whose fields
 * are all final, so one binding stays tied to one view tree.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RRelativeLayout;
import com.weltero.health.R;

public final class ItemBodyFatHistoryBinding implements ViewBinding {
  /**
   * Typed as RRelativeLayout so getRoot can return that type and callers need no cast.
   */
  @NonNull
  private final RRelativeLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvBodyFat;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvSurveyingTime;

  @NonNull
  public final TextView tvUploadTime;

  @NonNull
  public final TextView tvWeight;

  private ItemBodyFatHistoryBinding(@NonNull RRelativeLayout rootView,
      @NonNull ImageView ivSelected, @NonNull TextView tvBodyFat, @NonNull TextView tvDetail,
      @NonNull TextView tvHeight, @NonNull TextView tvOrderNo, @NonNull TextView tvSurveyingTime,
      @NonNull TextView tvUploadTime, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.tvBodyFat = tvBodyFat;
    this.tvDetail = tvDetail;
    this.tvHeight = tvHeight;
    this.tvOrderNo = tvOrderNo;
    this.tvSurveyingTime = tvSurveyingTime;
    this.tvUploadTime = tvUploadTime;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBodyFatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBodyFatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching; the parent, when given, still supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.item_body_fat_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBodyFatHistoryBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps straight to the error path below with id left at the failing lookup. For
    // example, a layout lacking tvUploadTime throws after six successful lookups, before tvWeight
    // is tried.
    missingId: {
      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvBodyFat;
      TextView tvBodyFat = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyFat == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvHeight;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvSurveyingTime;
      TextView tvSurveyingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyingTime == null) {
        break missingId;
      }

      id = R.id.tvUploadTime;
      TextView tvUploadTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTime == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // All eight views exist at this point; only the root cast can still fail.
      return new ItemBodyFatHistoryBinding((RRelativeLayout) rootView, ivSelected, tvBodyFat,
          tvDetail, tvHeight, tvOrderNo, tvSurveyingTime, tvUploadTime, tvWeight);
    }
    // The message names the view as package:id/entry, read from the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
