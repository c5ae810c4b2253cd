/*
 * Exposes thirteen named children of the item_xuetang_type_calibration layout as final fields
 * under a LinearLayout root. The children are an ImageView, a nested LinearLayout, a CardView and
 * ten TextViews. inflate builds the tree and delegates to bind. bind looks up each child in
 * declaration order and stops at the first id it cannot find, throwing a NullPointerException that
 * carries that id's resource name. Because the constructor is private and only bind calls it,
 * every field of an instance is non-null and belongs to the same tree.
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

import com.weltero.health.R;

public final class ItemXuetangTypeCalibrationBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, which returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final LinearLayout llLastValueLayout;

  /**
   * The lookup assigns to CardView, so a view with this id of any other type throws
   * ClassCastException rather than reaching the null check.
   */
  @NonNull
  public final CardView mCardView;

  @NonNull
  public final TextView tvAfterDinner;

  @NonNull
  public final TextView tvDataInfo;

  @NonNull
  public final TextView tvItemLastXueTangTime;

  @NonNull
  public final TextView tvItemLastXueTangValue;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvStudyRecord;

  @NonNull
  public final TextView tvUploadPeople;

  @NonNull
  public final TextView tvUploadStatus;

  @NonNull
  public final TextView tvXT;

  @NonNull
  public final TextView uploadPerson;

  /**
   * Argument order must match the call in bind, because most parameters share the TextView type,
   * and swapping two would compile but bind the wrong views.
   */
  private ItemXuetangTypeCalibrationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelected, @NonNull LinearLayout llLastValueLayout,
      @NonNull CardView mCardView, @NonNull TextView tvAfterDinner, @NonNull TextView tvDataInfo,
      @NonNull TextView tvItemLastXueTangTime, @NonNull TextView tvItemLastXueTangValue,
      @NonNull TextView tvPosition, @NonNull TextView tvStudyRecord,
      @NonNull TextView tvUploadPeople, @NonNull TextView tvUploadStatus, @NonNull TextView tvXT,
      @NonNull TextView uploadPerson) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.llLastValueLayout = llLastValueLayout;
    this.mCardView = mCardView;
    this.tvAfterDinner = tvAfterDinner;
    this.tvDataInfo = tvDataInfo;
    this.tvItemLastXueTangTime = tvItemLastXueTangTime;
    this.tvItemLastXueTangValue = tvItemLastXueTangValue;
    this.tvPosition = tvPosition;
    this.tvStudyRecord = tvStudyRecord;
    this.tvUploadPeople = tvUploadPeople;
    this.tvUploadStatus = tvUploadStatus;
    this.tvXT = tvXT;
    this.uploadPerson = uploadPerson;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXuetangTypeCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller is responsible for adding the root and
    // giving it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXuetangTypeCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; attachToRoot false keeps the
    // returned view as the layout root that bind needs.
    View root = inflater.inflate(R.layout.item_xuetang_type_calibration, parent, false);
    // A true attachToParent with a null parent fails on addView, so callers pass a parent whenever
    // they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXuetangTypeCalibrationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.ivSelected;
      // findViewById is generic, and this assignment casts the result to ImageView.
      ImageView ivSelected = rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.llLastValueLayout;
      LinearLayout llLastValueLayout = rootView.findViewById(id);
      if (llLastValueLayout == null) {
        break missingId;
      }

      id = R.id.mCardView;
      CardView mCardView = rootView.findViewById(id);
      if (mCardView == null) {
        break missingId;
      }

      id = R.id.tvAfterDinner;
      TextView tvAfterDinner = rootView.findViewById(id);
      if (tvAfterDinner == null) {
        break missingId;
      }

      id = R.id.tvDataInfo;
      TextView tvDataInfo = rootView.findViewById(id);
      if (tvDataInfo == null) {
        break missingId;
      }

      id = R.id.tvItemLastXueTangTime;
      TextView tvItemLastXueTangTime = rootView.findViewById(id);
      if (tvItemLastXueTangTime == null) {
        break missingId;
      }

      id = R.id.tvItemLastXueTangValue;
      TextView tvItemLastXueTangValue = rootView.findViewById(id);
      if (tvItemLastXueTangValue == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvStudyRecord;
      TextView tvStudyRecord = rootView.findViewById(id);
      if (tvStudyRecord == null) {
        break missingId;
      }

      id = R.id.tvUploadPeople;
      TextView tvUploadPeople = rootView.findViewById(id);
      if (tvUploadPeople == null) {
        break missingId;
      }

      id = R.id.tvUploadStatus;
      TextView tvUploadStatus = rootView.findViewById(id);
      if (tvUploadStatus == null) {
        break missingId;
      }

      id = R.id.tvXT;
      TextView tvXT = rootView.findViewById(id);
      if (tvXT == null) {
        break missingId;
      }

      id = R.id.uploadPerson;
      TextView uploadPerson = rootView.findViewById(id);
      if (uploadPerson == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; a different root type throws
      // ClassCastException even when all thirteen children exist.
      return new ItemXuetangTypeCalibrationBinding((LinearLayout) rootView, ivSelected,
          llLastValueLayout, mCardView, tvAfterDinner, tvDataInfo, tvItemLastXueTangTime,
          tvItemLastXueTangValue, tvPosition, tvStudyRecord, tvUploadPeople, tvUploadStatus, tvXT,
          uploadPerson);
    }
    // Example: if the first nine lookups succeed and tvUploadPeople is null, id holds
    // R.id.tvUploadPeople. tvUploadStatus, tvXT and uploadPerson are never looked up, and the
    // message names tvUploadPeople's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
