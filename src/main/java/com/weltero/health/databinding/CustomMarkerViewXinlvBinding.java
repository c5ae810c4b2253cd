/*
 * Wraps the custom_marker_view_xinlv layout, keeping its LinearLayout root with the tvDataXinlv
 * and tvTime text views. inflate builds the view tree from that layout and passes it to bind,
 * which resolves both views by id before creating the holder.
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

public final class CustomMarkerViewXinlvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDataXinlv;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * both views exist.
   */
  private CustomMarkerViewXinlvBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDataXinlv, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvDataXinlv = tvDataXinlv;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMarkerViewXinlvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMarkerViewXinlvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; a parent given here only supplies layout
    // parameters, and it must be non-null when attachToParent is true because addView is called on
    // it.
    View root = inflater.inflate(R.layout.custom_marker_view_xinlv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMarkerViewXinlvBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // tvDataXinlv is searched first, so when both views are missing the error names tvDataXinlv.
      id = R.id.tvDataXinlv;
      TextView tvDataXinlv = (TextView) rootView.findViewById(id);
      if (tvDataXinlv == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new CustomMarkerViewXinlvBinding((LinearLayout) rootView, tvDataXinlv, tvTime);
    }
    // id is the one whose lookup returned null, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
