/*
 * Holds typed references to the views of the item_device_list layout, whose root is an
 * RLinearLayout from the ruffian widget library. inflate builds the tree from that layout and
 * hands it to bind. bind looks up six required children by ID and builds the holder, or throws
 * naming the first ID not found.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ruffian.library.widget.RLinearLayout;
import com.weltero.health.R;

public final class ItemDeviceListBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final ImageView ivBindIcon;

  @NonNull
  public final ImageView ivBlutooth;

  @NonNull
  public final TextView tvBindButton;

  @NonNull
  public final TextView tvBindDate;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvMac;

  private ItemDeviceListBinding(@NonNull RLinearLayout rootView, @NonNull ImageView ivBindIcon,
      @NonNull ImageView ivBlutooth, @NonNull TextView tvBindButton, @NonNull TextView tvBindDate,
      @NonNull TextView tvDeviceName, @NonNull TextView tvMac) {
    this.rootView = rootView;
    this.ivBindIcon = ivBindIcon;
    this.ivBlutooth = ivBlutooth;
    this.tvBindButton = tvBindButton;
    this.tvBindDate = tvBindDate;
    this.tvDeviceName = tvDeviceName;
    this.tvMac = tvMac;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    // Returns RLinearLayout rather than View, so callers can use the root's own type without a
    // cast.
    return rootView;
  }

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; false stops the inflater from attaching and makes it
    // return the layout root, and attaching is done by hand below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceListBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out of this block with id still holding the failed lookup, so the
    // code after the block reports that ID.
    missingId: {
      id = R.id.ivBindIcon;
      ImageView ivBindIcon = rootView.findViewById(id);
      if (ivBindIcon == null) {
        break missingId;
      }

      id = R.id.ivBlutooth;
      ImageView ivBlutooth = rootView.findViewById(id);
      if (ivBlutooth == null) {
        break missingId;
      }

      id = R.id.tvBindButton;
      TextView tvBindButton = rootView.findViewById(id);
      if (tvBindButton == null) {
        break missingId;
      }

      id = R.id.tvBindDate;
      TextView tvBindDate = rootView.findViewById(id);
      if (tvBindDate == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvMac;
      TextView tvMac = rootView.findViewById(id);
      if (tvMac == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups succeed and throws ClassCastException if the
      // root is not an RLinearLayout.
      return new ItemDeviceListBinding((RLinearLayout) rootView, ivBindIcon, ivBlutooth,
          tvBindButton, tvBindDate, tvDeviceName, tvMac);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
