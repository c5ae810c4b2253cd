/*
 * Holds typed references to the three text views of the item_bind_glucometer_history layout, whose
 * root is a LinearLayout. Both inflate methods end in bind, which looks the views up by id in a
 * fixed order. It either returns a complete binding or throws a NullPointerException that names
 * the first id it could not find.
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

import com.weltero.health.R;

public final class ItemBindGlucometerHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemCreateDate;

  @NonNull
  public final TextView tvItemDeviceNumber;

  @NonNull
  public final TextView tvItemMonitorDate;

  /**
   * Private, so every instance comes from bind with all three views already found.
   */
  private ItemBindGlucometerHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemCreateDate, @NonNull TextView tvItemDeviceNumber,
      @NonNull TextView tvItemMonitorDate) {
    this.rootView = rootView;
    this.tvItemCreateDate = tvItemCreateDate;
    this.tvItemDeviceNumber = tvItemDeviceNumber;
    this.tvItemMonitorDate = tvItemMonitorDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBindGlucometerHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBindGlucometerHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is left to addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bind_glucometer_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBindGlucometerHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out to the throw with id set to that view's id. For example, if only
    // tvItemMonitorDate is absent, the first two lookups pass and the message names
    // tvItemMonitorDate.
    missingId: {
      id = R.id.tvItemCreateDate;
      TextView tvItemCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCreateDate == null) {
        break missingId;
      }

      id = R.id.tvItemDeviceNumber;
      TextView tvItemDeviceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDeviceNumber == null) {
        break missingId;
      }

      id = R.id.tvItemMonitorDate;
      TextView tvItemMonitorDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMonitorDate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children have been found.
      return new ItemBindGlucometerHistoryBinding((LinearLayout) rootView, tvItemCreateDate,
          tvItemDeviceNumber, tvItemMonitorDate);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
