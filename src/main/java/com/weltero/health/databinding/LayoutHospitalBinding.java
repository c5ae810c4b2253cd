/*
 * Binds the hospital layout, whose LinearLayout root holds two EditText fields and two TextView
 * fields, to typed references. Both inflate overloads inflate the layout and end in bind. bind
 * looks the four children up one by one and calls the private constructor only once all are found,
 * so callers can read each public field without null checks.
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
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

/**
 * 就诊信息（住院）项
 */
public final class LayoutHospitalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etHospitalInstruction;

  @NonNull
  public final EditText etHospitalName;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  private LayoutHospitalBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etHospitalInstruction, @NonNull EditText etHospitalName,
      @NonNull TextView tvEndTime, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.etHospitalInstruction = etHospitalInstruction;
    this.etHospitalName = etHospitalName;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root is left unattached and gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_hospital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHospitalBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Lookups run in the order et_hospital_instruction, et_hospital_name, tv_end_time,
    // tv_start_time. If two are missing, the earlier one is reported, since the block is left at
    // the first null.
    missingId: {
      id = R.id.et_hospital_instruction;
      EditText etHospitalInstruction = ViewBindings.findChildViewById(rootView, id);
      if (etHospitalInstruction == null) {
        break missingId;
      }

      id = R.id.et_hospital_name;
      EditText etHospitalName = ViewBindings.findChildViewById(rootView, id);
      if (etHospitalName == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout's root is not a LinearLayout, a separate
      // failure from the missing-child path below.
      return new LayoutHospitalBinding((LinearLayout) rootView, etHospitalInstruction,
          etHospitalName, tvEndTime, tvStartTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
