/*
 * Wraps the custom_marker_view_compare layout, exposing its LinearLayout root and three text views
 * as typed fields. inflate creates the tree from the layout resource and passes it to bind. bind
 * resolves each view by id in field order and fails with the first missing id.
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

public final class CustomMarkerViewCompareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvDeep;

  @NonNull
  public final TextView tvLight;

  private CustomMarkerViewCompareBinding(@NonNull LinearLayout rootView, @NonNull TextView time,
      @NonNull TextView tvDeep, @NonNull TextView tvLight) {
    this.rootView = rootView;
    this.time = time;
    this.tvDeep = tvDeep;
    this.tvLight = tvLight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMarkerViewCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMarkerViewCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching the view while a non-null parent still
    // supplies layout parameters; the explicit addView then attaches it, so a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.custom_marker_view_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMarkerViewCompareBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups stop at the first absence: if time is missing, tvDeep and tvLight are never
      // searched and the error names time.
      id = R.id.time;
      TextView time = (TextView) rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tvDeep;
      TextView tvDeep = (TextView) rootView.findViewById(id);
      if (tvDeep == null) {
        break missingId;
      }

      id = R.id.tvLight;
      TextView tvLight = (TextView) rootView.findViewById(id);
      if (tvLight == null) {
        break missingId;
      }

      // Every field is non-null here, since reaching this return means all three lookups
      // succeeded; a root other than LinearLayout throws ClassCastException on the cast.
      return new CustomMarkerViewCompareBinding((LinearLayout) rootView, time, tvDeep, tvLight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
