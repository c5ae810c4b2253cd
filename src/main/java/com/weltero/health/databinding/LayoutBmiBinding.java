/*
 * Binds the layout_bmi layout, whose outer LinearLayout is exposed both by getRoot and as
 * bmiLayout, to a RangeSeekBar and four TextViews. inflate builds the tree and calls bind, which
 * looks up the children by id and throws on the first one missing.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaygoo.widget.RangeSeekBar;
import com.weltero.health.R;

public final class LayoutBmiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because in this layout the bmiLayout id belongs to the outer
   * view.
   */
  @NonNull
  public final LinearLayout bmiLayout;

  @NonNull
  public final RangeSeekBar seekbar;

  @NonNull
  public final TextView tvBmiValue;

  @NonNull
  public final TextView tvEndValue;

  @NonNull
  public final TextView tvMidlleValue;

  @NonNull
  public final TextView tvStartValue;

  private LayoutBmiBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bmiLayout,
      @NonNull RangeSeekBar seekbar, @NonNull TextView tvBmiValue, @NonNull TextView tvEndValue,
      @NonNull TextView tvMidlleValue, @NonNull TextView tvStartValue) {
    this.rootView = rootView;
    this.bmiLayout = bmiLayout;
    this.seekbar = seekbar;
    this.tvBmiValue = tvBmiValue;
    this.tvEndValue = tvEndValue;
    this.tvMidlleValue = tvMidlleValue;
    this.tvStartValue = tvStartValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBmiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBmiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is separate from inflating so LayoutParams come from the parent. Passing
    // attachToParent true with no parent throws at addView.
    View root = inflater.inflate(R.layout.layout_bmi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBmiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so a null result breaks out with id naming the missing
    // child.
    missingId: {
      // Taken from the root by cast rather than found by id; it throws ClassCastException if the
      // outer view is not a LinearLayout.
      LinearLayout bmiLayout = (LinearLayout) rootView;

      id = R.id.seekbar;
      RangeSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tvBmiValue;
      TextView tvBmiValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBmiValue == null) {
        break missingId;
      }

      id = R.id.tvEndValue;
      TextView tvEndValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValue == null) {
        break missingId;
      }

      id = R.id.tvMidlleValue;
      TextView tvMidlleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMidlleValue == null) {
        break missingId;
      }

      id = R.id.tvStartValue;
      TextView tvStartValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValue == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as bmiLayout.
      return new LayoutBmiBinding((LinearLayout) rootView, bmiLayout, seekbar, tvBmiValue,
          tvEndValue, tvMidlleValue, tvStartValue);
    }
    // Only reached by a break; the id's resource name is used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
