/*
 * Binds the ten named children of the uric value submit layout to public final fields, so screen
 * code can read the entered value and fill the labels directly. Inflation and binding are separate
 * steps: inflate creates the tree, then bind resolves each child by id and builds the object
 * through the private constructor. Lookups run in declaration order and stop at the first id that
 * is not found. That id's resource name goes into a NullPointerException instead of producing a
 * partly filled binding.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltero.health.R;

public final class ItemUricCalibrationSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edUricValue;

  @NonNull
  public final LinearLayout llEditCholesterol;

  @NonNull
  public final LinearLayout llUricAcidLyout;

  @NonNull
  public final LinearLayout lltime;

  @NonNull
  public final TextView mTitle;

  @NonNull
  public final TextView mUnit;

  @NonNull
  public final TextView mVTimeView;

  @NonNull
  public final TextView tvUricAcidLastTime;

  @NonNull
  public final TextView tvUricAcidLastValue;

  /**
   * Declared as a plain View, so the lookup accepts any widget type that carries this id.
   */
  @NonNull
  public final View vUricAcidLine;

  /**
   * Only bind calls this, so callers never see a binding with a null field.
   */
  private ItemUricCalibrationSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edUricValue, @NonNull LinearLayout llEditCholesterol,
      @NonNull LinearLayout llUricAcidLyout, @NonNull LinearLayout lltime, @NonNull TextView mTitle,
      @NonNull TextView mUnit, @NonNull TextView mVTimeView, @NonNull TextView tvUricAcidLastTime,
      @NonNull TextView tvUricAcidLastValue, @NonNull View vUricAcidLine) {
    this.rootView = rootView;
    this.edUricValue = edUricValue;
    this.llEditCholesterol = llEditCholesterol;
    this.llUricAcidLyout = llUricAcidLyout;
    this.lltime = lltime;
    this.mTitle = mTitle;
    this.mUnit = mUnit;
    this.mVTimeView = mVTimeView;
    this.tvUricAcidLastTime = tvUricAcidLastTime;
    this.tvUricAcidLastValue = tvUricAcidLastValue;
    this.vUricAcidLine = vUricAcidLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUricCalibrationSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: nothing is attached, and the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUricCalibrationSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, so the call returns the layout's own root for bind to use.
    // Attaching happens in the next step, when requested.
    View root = inflater.inflate(R.layout.item_uric_calibration_submit, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUricCalibrationSubmitBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.edUricValue;
      // findViewById is generic, so this assignment casts the result. A view with this id of a
      // type other than EditText throws ClassCastException rather than reaching the null check.
      EditText edUricValue = rootView.findViewById(id);
      if (edUricValue == null) {
        break missingId;
      }

      id = R.id.llEditCholesterol;
      LinearLayout llEditCholesterol = rootView.findViewById(id);
      if (llEditCholesterol == null) {
        break missingId;
      }

      id = R.id.llUricAcidLyout;
      LinearLayout llUricAcidLyout = rootView.findViewById(id);
      if (llUricAcidLyout == null) {
        break missingId;
      }

      id = R.id.lltime;
      LinearLayout lltime = rootView.findViewById(id);
      if (lltime == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = rootView.findViewById(id);
      if (mTitle == null) {
        break missingId;
      }

      id = R.id.mUnit;
      TextView mUnit = rootView.findViewById(id);
      if (mUnit == null) {
        break missingId;
      }

      id = R.id.mVTimeView;
      TextView mVTimeView = rootView.findViewById(id);
      if (mVTimeView == null) {
        break missingId;
      }

      id = R.id.tvUricAcidLastTime;
      TextView tvUricAcidLastTime = rootView.findViewById(id);
      if (tvUricAcidLastTime == null) {
        break missingId;
      }

      id = R.id.tvUricAcidLastValue;
      TextView tvUricAcidLastValue = rootView.findViewById(id);
      if (tvUricAcidLastValue == null) {
        break missingId;
      }

      id = R.id.vUricAcidLine;
      View vUricAcidLine = rootView.findViewById(id);
      if (vUricAcidLine == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout's top element is one; any other root type
      // throws ClassCastException.
      return new ItemUricCalibrationSubmitBinding((LinearLayout) rootView, edUricValue,
          llEditCholesterol, llUricAcidLyout, lltime, mTitle, mUnit, mVTimeView, tvUricAcidLastTime,
          tvUricAcidLastValue, vUricAcidLine);
    }
    // Example: if edUricValue through mUnit are all found and mVTimeView is null, id holds
    // R.id.mVTimeView, and its resource name is what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
