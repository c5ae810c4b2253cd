/*
 * Gives typed access to the views of the item_body_fat_bind_device layout. Both inflate methods
 * build the view tree and pass its root to bind. bind looks up the seven required children by id
 * in field order, then either returns a holder of final references or throws naming the first
 * child it could not find. The root must be a LinearLayout, since bind casts it.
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

public final class ItemBodyFatBindDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBindIcon;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView tvBindButton;

  @NonNull
  public final TextView tvBindDate;

  @NonNull
  public final TextView tvBindStatus;

  @NonNull
  public final TextView tvConnectStatus;

  @NonNull
  public final TextView tvDevName;

  private ItemBodyFatBindDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBindIcon, @NonNull LinearLayout llStatus,
      @NonNull TextView tvBindButton, @NonNull TextView tvBindDate, @NonNull TextView tvBindStatus,
      @NonNull TextView tvConnectStatus, @NonNull TextView tvDevName) {
    this.rootView = rootView;
    this.ivBindIcon = ivBindIcon;
    this.llStatus = llStatus;
    this.tvBindButton = tvBindButton;
    this.tvBindDate = tvBindDate;
    this.tvBindStatus = tvBindStatus;
    this.tvConnectStatus = tvConnectStatus;
    this.tvDevName = tvDevName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBodyFatBindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBodyFatBindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can give the root layout params from it; attaching is
    // left to the check below, and a true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_body_fat_bind_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBodyFatBindDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out of this block leaves id naming
    // the first missing view; the later lookups are skipped.
    missingId: {
      id = R.id.ivBindIcon;
      ImageView ivBindIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBindIcon == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.tvBindButton;
      TextView tvBindButton = ViewBindings.findChildViewById(rootView, id);
      if (tvBindButton == null) {
        break missingId;
      }

      id = R.id.tvBindDate;
      TextView tvBindDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBindDate == null) {
        break missingId;
      }

      id = R.id.tvBindStatus;
      TextView tvBindStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBindStatus == null) {
        break missingId;
      }

      id = R.id.tvConnectStatus;
      TextView tvConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectStatus == null) {
        break missingId;
      }

      id = R.id.tvDevName;
      TextView tvDevName = ViewBindings.findChildViewById(rootView, id);
      if (tvDevName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ItemBodyFatBindDeviceBinding((LinearLayout) rootView, ivBindIcon, llStatus,
          tvBindButton, tvBindDate, tvBindStatus, tvConnectStatus, tvDevName);
    }
    // getResourceName turns the number into package:id/entry form, so a missing tvDevName gives a
    // message ending in id/tvDevName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
