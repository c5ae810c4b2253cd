/*
 * Wraps the custom_marker_view_xuezhi layout, holding its LinearLayout root and the tvXueZhiData
 * and tvXueZhiTime text views. inflate builds the tree from that layout resource and hands it to
 * bind, which looks up both views by id and throws if either is absent.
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

public final class CustomMarkerViewXuezhiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvXueZhiData;

  @NonNull
  public final TextView tvXueZhiTime;

  private CustomMarkerViewXuezhiBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvXueZhiData, @NonNull TextView tvXueZhiTime) {
    this.rootView = rootView;
    this.tvXueZhiData = tvXueZhiData;
    this.tvXueZhiTime = tvXueZhiTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMarkerViewXuezhiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMarkerViewXuezhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a parent given here still supplies layout parameters, and it
    // must be non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.custom_marker_view_xuezhi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMarkerViewXuezhiBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in field order, so tvXueZhiData is checked before tvXueZhiTime, and the first
      // miss ends the search.
      id = R.id.tvXueZhiData;
      TextView tvXueZhiData = (TextView) rootView.findViewById(id);
      if (tvXueZhiData == null) {
        break missingId;
      }

      id = R.id.tvXueZhiTime;
      TextView tvXueZhiTime = (TextView) rootView.findViewById(id);
      if (tvXueZhiTime == null) {
        break missingId;
      }

      // Both fields are non-null at this point; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new CustomMarkerViewXuezhiBinding((LinearLayout) rootView, tvXueZhiData, tvXueZhiTime);
    }
    // id is the lookup that returned null, turned into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
