/*
 * Binds the layout_baby_select layout, whose outer view is a single RadioButton. That one view is
 * both the root and rbBabySelect, so bind checks for null and casts, with no child lookups.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltero.health.R;

public final class LayoutBabySelectBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton rbBabySelect;

  private LayoutBabySelectBinding(@NonNull RadioButton rootView,
      @NonNull RadioButton rbBabySelect) {
    this.rootView = rootView;
    this.rbBabySelect = rbBabySelect;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBabySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBabySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent for LayoutParams only; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.layout_baby_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBabySelectBinding bind(@NonNull View rootView) {
    // Checked even though the parameter is marked @NonNull, so a null from a caller fails here
    // with the parameter's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a RadioButton.
    RadioButton rbBabySelect = (RadioButton) rootView;

    return new LayoutBabySelectBinding((RadioButton) rootView, rbBabySelect);
  }
}
