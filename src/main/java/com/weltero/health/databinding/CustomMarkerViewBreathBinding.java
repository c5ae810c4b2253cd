/*
 * Wraps the custom_marker_view_breath layout so callers get its root and two text views as typed
 * fields instead of searching the tree each time. Both inflate overloads build the view tree from
 * that layout and pass it to bind. bind finds each child by id, casts the root to LinearLayout and
 * throws if a child is absent.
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

public final class CustomMarkerViewBreathBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvTime;

  private CustomMarkerViewBreathBinding(@NonNull LinearLayout rootView, @NonNull TextView tvData,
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
  public static CustomMarkerViewBreathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMarkerViewBreathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given attachToParent false, so a non-null parent only supplies layout
    // parameters; the view is added by hand below, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.custom_marker_view_breath, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMarkerViewBreathBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.tvData;
      TextView tvData = (TextView) rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must really be a LinearLayout, or this cast throws ClassCastException.
      return new CustomMarkerViewBreathBinding((LinearLayout) rootView, tvData, tvTime);
    }
    // id still holds the last id tried; with tvData present and tvTime absent, the message ends
    // with id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
