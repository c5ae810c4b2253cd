/*
 * Inflates or wraps the layout_muscle view tree and keeps typed references to its range seek bar
 * and three text views. Both inflate overloads lead into bind. bind looks up each child by ID and
 * builds the instance only when all of them are found; otherwise it throws a NullPointerException
 * that names the first missing ID. The root LinearLayout is held twice, as rootView and as
 * muscleLayout.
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

import com.jaygoo.widget.RangeSeekBar;
import com.weltero.health.R;

public final class LayoutMuscleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind takes it from the root itself rather than
   * looking it up.
   */
  @NonNull
  public final LinearLayout muscleLayout;

  @NonNull
  public final RangeSeekBar seekbar;

  @NonNull
  public final TextView tvEndValue;

  @NonNull
  public final TextView tvMuscleValue;

  @NonNull
  public final TextView tvStartValue;

  private LayoutMuscleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout muscleLayout, @NonNull RangeSeekBar seekbar,
      @NonNull TextView tvEndValue, @NonNull TextView tvMuscleValue,
      @NonNull TextView tvStartValue) {
    this.rootView = rootView;
    this.muscleLayout = muscleLayout;
    this.seekbar = seekbar;
    this.tvEndValue = tvEndValue;
    this.tvMuscleValue = tvMuscleValue;
    this.tvStartValue = tvStartValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMuscleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMuscleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater use the parent's layout
    // params without adding the view. Attaching happens below only when asked for, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_muscle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMuscleBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so a break leaves it naming the view that was missing. For
    // example, if tvMuscleValue is absent, the message ends in id/tvMuscleValue and tvStartValue
    // is never searched.
    missingId: {
      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      LinearLayout muscleLayout = (LinearLayout) rootView;

      id = R.id.seekbar;
      RangeSeekBar seekbar = rootView.findViewById(id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tvEndValue;
      TextView tvEndValue = rootView.findViewById(id);
      if (tvEndValue == null) {
        break missingId;
      }

      id = R.id.tvMuscleValue;
      TextView tvMuscleValue = rootView.findViewById(id);
      if (tvMuscleValue == null) {
        break missingId;
      }

      id = R.id.tvStartValue;
      TextView tvStartValue = rootView.findViewById(id);
      if (tvStartValue == null) {
        break missingId;
      }

      return new LayoutMuscleBinding((LinearLayout) rootView, muscleLayout, seekbar, tvEndValue,
          tvMuscleValue, tvStartValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
