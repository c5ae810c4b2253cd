/*
 * Gives callers direct, typed references to nine child views of one inflated list-row layout, so
 * they can fill the row without repeated id lookups. Both inflate overloads build the view tree
 * and pass its top view to bind. bind looks up each child by id in a fixed order. It either builds
 * the binding or throws an exception naming the first id it could not find. Every reference is
 * final and set once in the private constructor, so an instance always describes the single tree
 * it was created from.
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

public final class ItemUricCalibrationListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a LinearLayout so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final LinearLayout llLastValueLayout;

  @NonNull
  public final TextView tvCalibrationTime;

  @NonNull
  public final TextView tvItemLastUricAcidTime;

  @NonNull
  public final TextView tvItemLastUricAcidValue;

  @NonNull
  public final TextView tvMeasurementTime;

  @NonNull
  public final TextView tvMeasurementValue;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUploadingName;

  /**
   * Private, so every instance comes out of bind, which has already checked that each argument is
   * non-null.
   */
  private ItemUricCalibrationListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelected, @NonNull LinearLayout llLastValueLayout,
      @NonNull TextView tvCalibrationTime, @NonNull TextView tvItemLastUricAcidTime,
      @NonNull TextView tvItemLastUricAcidValue, @NonNull TextView tvMeasurementTime,
      @NonNull TextView tvMeasurementValue, @NonNull TextView tvStatus,
      @NonNull TextView tvUploadingName) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.llLastValueLayout = llLastValueLayout;
    this.tvCalibrationTime = tvCalibrationTime;
    this.tvItemLastUricAcidTime = tvItemLastUricAcidTime;
    this.tvItemLastUricAcidValue = tvItemLastUricAcidValue;
    this.tvMeasurementTime = tvMeasurementTime;
    this.tvMeasurementValue = tvMeasurementValue;
    this.tvStatus = tvStatus;
    this.tvUploadingName = tvUploadingName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUricCalibrationListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the row's top view are not turned into layout
    // params, so the caller must supply params when it adds the row somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUricCalibrationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent build the root's layout params, and
    // the call still returns the row's own root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_uric_calibration_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUricCalibrationListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break jumps past the return with id still set to the lookup that failed, so the code after
    // the block knows which view to report.
    missingId: {
      id = R.id.ivSelected;
      ImageView ivSelected = rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.llLastValueLayout;
      LinearLayout llLastValueLayout = rootView.findViewById(id);
      if (llLastValueLayout == null) {
        break missingId;
      }

      id = R.id.tvCalibrationTime;
      TextView tvCalibrationTime = rootView.findViewById(id);
      if (tvCalibrationTime == null) {
        break missingId;
      }

      id = R.id.tvItemLastUricAcidTime;
      TextView tvItemLastUricAcidTime = rootView.findViewById(id);
      if (tvItemLastUricAcidTime == null) {
        break missingId;
      }

      id = R.id.tvItemLastUricAcidValue;
      TextView tvItemLastUricAcidValue = rootView.findViewById(id);
      if (tvItemLastUricAcidValue == null) {
        break missingId;
      }

      id = R.id.tvMeasurementTime;
      TextView tvMeasurementTime = rootView.findViewById(id);
      if (tvMeasurementTime == null) {
        break missingId;
      }

      id = R.id.tvMeasurementValue;
      TextView tvMeasurementValue = rootView.findViewById(id);
      if (tvMeasurementValue == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvUploadingName;
      TextView tvUploadingName = rootView.findViewById(id);
      if (tvUploadingName == null) {
        break missingId;
      }

      // The cast requires the row's top view to be a LinearLayout; a root of another type throws
      // ClassCastException here even when every child was found.
      return new ItemUricCalibrationListBinding((LinearLayout) rootView, ivSelected,
          llLastValueLayout, tvCalibrationTime, tvItemLastUricAcidTime, tvItemLastUricAcidValue,
          tvMeasurementTime, tvMeasurementValue, tvStatus, tvUploadingName);
    }
    // Example: if the first six lookups succeed and tvMeasurementValue is null, id still holds
    // R.id.tvMeasurementValue. The message then carries that id's full package:type/entry resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
