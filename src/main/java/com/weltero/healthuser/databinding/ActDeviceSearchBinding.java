/*
 * Binds the act_device_search layout, a LinearLayout holding a RecyclerView and an included white
 * title bar. inflate builds the tree and delegates to bind. bind finds both children, wraps the
 * title bar in TitleWhiteBarBinding, and throws NullPointerException naming the first ID not
 * found.
 */
package com.weltero.healthuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.healthuser.R;

public final class ActDeviceSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final TitleWhiteBarBinding titleBar;

  private ActDeviceSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView deviceList, @NonNull TitleWhiteBarBinding titleBar) {
    this.rootView = rootView;
    this.deviceList = deviceList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDeviceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDeviceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so root is the inflated layout. addView below attaches it only
    // when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.act_device_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDeviceSearchBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.deviceList;
      RecyclerView deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_titleBar = TitleWhiteBarBinding.bind(titleBar);

      // Constructed only after both lookups succeed, so neither field is ever null.
      return new ActDeviceSearchBinding((LinearLayout) rootView, deviceList, binding_titleBar);
    }
    // id is whichever of deviceList or titleBar broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
