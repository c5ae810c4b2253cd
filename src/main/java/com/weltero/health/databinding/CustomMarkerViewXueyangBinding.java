/*
 * Wraps the custom_marker_view_xueyang layout, holding its LinearLayout root and two text views.
 * Either inflate overload builds the tree from the layout and calls bind. bind resolves tvData,
 * then tvTime, and throws a NullPointerException naming the first absent one.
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

import com.weltero.health.R;

public final class CustomMarkerViewXueyangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvTime;

  private CustomMarkerViewXueyangBinding(@NonNull LinearLayout rootView, @NonNull TextView tvData,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvData = tvData;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMarkerViewXueyangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMarkerViewXueyangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout parameters without attaching; the
    // following addView attaches, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.custom_marker_view_xueyang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMarkerViewXueyangBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.tvData;
      // findViewById searches the root and its descendants, so the view may sit at any depth below
      // the root.
      TextView tvData = (TextView) rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new CustomMarkerViewXueyangBinding((LinearLayout) rootView, tvData, tvTime);
    }
    // With tvData found and tvTime missing, id is still the tvTime id, and the message ends with
    // id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
