/*
 * Holds typed references to the dialog_custom_time_selection views: left and right button text
 * views and two WheelView pickers, wheelViewMonth and wheelViewYear, from the contrarywind wheel
 * library. inflate builds the view tree, and bind finds each required child in order. It returns
 * the holder only when all four exist; otherwise it throws with the first missing id.
 */
package com.weltero.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.weltero.base.R;

public final class DialogCustomTimeSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLeftBtn;

  @NonNull
  public final TextView tvRightBtn;

  /**
   * The lookup in bind is generic, so a view with this id that is not a WheelView fails with
   * ClassCastException at the assignment rather than with the missing-view message.
   */
  @NonNull
  public final WheelView wheelViewMonth;

  @NonNull
  public final WheelView wheelViewYear;

  private DialogCustomTimeSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLeftBtn, @NonNull TextView tvRightBtn,
      @NonNull WheelView wheelViewMonth, @NonNull WheelView wheelViewYear) {
    this.rootView = rootView;
    this.tvLeftBtn = tvLeftBtn;
    this.tvRightBtn = tvRightBtn;
    this.wheelViewMonth = wheelViewMonth;
    this.wheelViewYear = wheelViewYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomTimeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomTimeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only to compute layout params. Attaching is a separate step
    // below, so it happens after inflation and only on request.
    View root = inflater.inflate(R.layout.dialog_custom_time_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomTimeSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvLeftBtn;
      TextView tvLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftBtn == null) {
        break missingId;
      }

      id = R.id.tvRightBtn;
      TextView tvRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRightBtn == null) {
        break missingId;
      }

      // Months are resolved before years, so if both wheels are absent the error names
      // wheelViewMonth.
      id = R.id.wheelViewMonth;
      WheelView wheelViewMonth = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewMonth == null) {
        break missingId;
      }

      id = R.id.wheelViewYear;
      WheelView wheelViewYear = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewYear == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new DialogCustomTimeSelectionBinding((LinearLayout) rootView, tvLeftBtn, tvRightBtn,
          wheelViewMonth, wheelViewYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
