/*
 * Wraps the picket_dialog layout, a ConstraintLayout root holding a Button, a LinearLayout and
 * three NumberPickers. inflate builds the tree and bind resolves the five children by id in
 * declaration order, throwing a NullPointerException that names the first one missing. The pickers
 * are only bound here; their ranges, values and listeners are not set by this class.
 */
package com.weltero.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.common.R;

public final class PicketDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  /**
   * This LinearLayout is a child found by id, unlike the root, which is exposed through getRoot.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final NumberPicker picker1;

  @NonNull
  public final NumberPicker picker2;

  @NonNull
  public final NumberPicker picker3;

  private PicketDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull LinearLayout linearLayout, @NonNull NumberPicker picker1,
      @NonNull NumberPicker picker2, @NonNull NumberPicker picker3) {
    this.rootView = rootView;
    this.button = button;
    this.linearLayout = linearLayout;
    this.picker1 = picker1;
    this.picker2 = picker2;
    this.picker3 = picker3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicketDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicketDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only contributes layout params; the optional addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.picket_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicketDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The three pickers are looked up after button and linearLayout; if picker2 is missing, id is
    // R.id.picker2 at the break, picker3 is skipped and the message names picker2.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.picker1;
      NumberPicker picker1 = ViewBindings.findChildViewById(rootView, id);
      if (picker1 == null) {
        break missingId;
      }

      id = R.id.picker2;
      NumberPicker picker2 = ViewBindings.findChildViewById(rootView, id);
      if (picker2 == null) {
        break missingId;
      }

      id = R.id.picker3;
      NumberPicker picker3 = ViewBindings.findChildViewById(rootView, id);
      if (picker3 == null) {
        break missingId;
      }

      // All five lookups succeeded; the root cast throws ClassCastException for a root that is not
      // a ConstraintLayout.
      return new PicketDialogBinding((ConstraintLayout) rootView, button, linearLayout, picker1,
          picker2, picker3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
