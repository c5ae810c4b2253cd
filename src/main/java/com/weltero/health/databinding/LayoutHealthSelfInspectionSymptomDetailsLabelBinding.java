/*
 * Wraps the inflated label layout, a FrameLayout root holding one required TextView, so callers
 * reach that view through a typed field instead of repeated lookups. Both inflate overloads end in
 * bind, and bind is the only caller of the private constructor, so every instance holds a non-null
 * tvLayoutLabelName.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

/**
 * 症状明细标签项
 */
public final class LayoutHealthSelfInspectionSymptomDetailsLabelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvLayoutLabelName;

  /**
   * Private so that a binding exists only after bind has found every child.
   */
  private LayoutHealthSelfInspectionSymptomDetailsLabelBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvLayoutLabelName) {
    this.rootView = rootView;
    this.tvLayoutLabelName = tvLayoutLabelName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHealthSelfInspectionSymptomDetailsLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHealthSelfInspectionSymptomDetailsLabelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the call returns the inflated root rather
    // than the parent, while a given parent still supplies layout params; with attachToParent true
    // and a null parent, addView below throws.
    View root = inflater.inflate(R.layout.layout_health_self_inspection_symptom_details_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHealthSelfInspectionSymptomDetailsLabelBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tvLayoutLabelName;
      TextView tvLayoutLabelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutLabelName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new LayoutHealthSelfInspectionSymptomDetailsLabelBinding((FrameLayout) rootView,
          tvLayoutLabelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
