/*
 * Holds typed references to the views of the fragment_internet_device_detail layout, so callers
 * can reach them without repeated lookups. Both inflate overloads inflate that layout and pass its
 * root to bind. bind looks up ten required child views in a fixed order and builds the instance
 * only if all are present; otherwise it throws and names the first absent id. An instance keeps
 * nothing but these final references, and getRoot returns the root LinearLayout.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class FragmentInternetDeviceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDevice;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvDeviceBindTime;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceNameTwo;

  @NonNull
  public final TextView tvDeviceSn;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvTimeDesc;

  @NonNull
  public final TextView tvUnbind;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentInternetDeviceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDevice, @NonNull View line, @NonNull View line2,
      @NonNull TextView tvDeviceBindTime, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceNameTwo, @NonNull TextView tvDeviceSn, @NonNull TextView tvHistory,
      @NonNull TextView tvTimeDesc, @NonNull TextView tvUnbind) {
    this.rootView = rootView;
    this.imgDevice = imgDevice;
    this.line = line;
    this.line2 = line2;
    this.tvDeviceBindTime = tvDeviceBindTime;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceNameTwo = tvDeviceNameTwo;
    this.tvDeviceSn = tvDeviceSn;
    this.tvHistory = tvHistory;
    this.tvTimeDesc = tvTimeDesc;
    this.tvUnbind = tvUnbind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInternetDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes in the XML are not resolved against any
    // container, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInternetDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, which is what bind needs. parent still supplies layout params. When attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_internet_device_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInternetDeviceDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed, which
    // skips the constructor. Success returns from inside the block, so the lines after it run only
    // on failure.
    missingId: {
      id = R.id.img_device;
      ImageView imgDevice = ViewBindings.findChildViewById(rootView, id);
      if (imgDevice == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tv_device_bind_time;
      TextView tvDeviceBindTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceBindTime == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_name_two;
      TextView tvDeviceNameTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNameTwo == null) {
        break missingId;
      }

      id = R.id.tv_device_sn;
      TextView tvDeviceSn = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSn == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_time_desc;
      TextView tvTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDesc == null) {
        break missingId;
      }

      id = R.id.tv_unbind;
      TextView tvUnbind = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbind == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentInternetDeviceDetailBinding((LinearLayout) rootView, imgDevice, line,
          line2, tvDeviceBindTime, tvDeviceName, tvDeviceNameTwo, tvDeviceSn, tvHistory,
          tvTimeDesc, tvUnbind);
    }
    // getResourceName returns the full name, so a missing tv_history gives a message ending in the
    // package name followed by ":id/tv_history". Lookups run top to bottom, so when img_device and
    // line are both absent, only img_device is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
