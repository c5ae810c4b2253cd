/*
 * Binds the act_device_search layout to a RecyclerView field and a nested title bar binding under
 * a LinearLayout root. The title bar is found by the id titleBar, not title, and is exposed under
 * the field of that name. inflate creates the views and then calls bind, which stops at the first
 * missing id and throws a NullPointerException naming it.
 */
package com.weltero.health.databinding;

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
import com.weltero.health.R;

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

  /**
   * parent is used only for layout params during inflation; the view is added afterwards when
   * attachToParent is true, so parent must then be non-null.
   */
  @NonNull
  public static ActDeviceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_device_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDeviceSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // deviceList is checked before titleBar, so a layout missing both reports deviceList.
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
      // The nested binding checks the title bar's own children, and a missing one fails there
      // instead of here.
      TitleWhiteBarBinding binding_titleBar = TitleWhiteBarBinding.bind(titleBar);

      // The cast requires the layout's root to be a LinearLayout, otherwise a ClassCastException
      // is thrown.
      return new ActDeviceSearchBinding((LinearLayout) rootView, deviceList, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
