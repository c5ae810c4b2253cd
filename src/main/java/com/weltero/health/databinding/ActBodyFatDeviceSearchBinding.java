/*
 * Binds the act_body_fat_device_search layout: a device RecyclerView, an included search section,
 * an included white title bar and a hint TextView. bind finds these in that order from the root
 * and wraps the two included views in their own binding classes. If one is missing, it throws with
 * the resource name of the first id not found.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActBodyFatDeviceSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView deviceList;

  /**
   * Holds a LayoutSearchLayoutBinding over the included search section, so its inner views are
   * reached through this field.
   */
  @NonNull
  public final LayoutSearchLayoutBinding searchLayout;

  /**
   * Named titleBar and looked up with R.id.titleBar, unlike the title field of the other screens
   * here.
   */
  @NonNull
  public final TitleWhiteBarBinding titleBar;

  @NonNull
  public final TextView tvHint;

  private ActBodyFatDeviceSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView deviceList, @NonNull LayoutSearchLayoutBinding searchLayout,
      @NonNull TitleWhiteBarBinding titleBar, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.deviceList = deviceList;
    this.searchLayout = searchLayout;
    this.titleBar = titleBar;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBodyFatDeviceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBodyFatDeviceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the root is added afterwards when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.act_body_fat_device_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBodyFatDeviceSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.deviceList;
      RecyclerView deviceList = rootView.findViewById(id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      View searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }
      LayoutSearchLayoutBinding searchLayoutBinding = LayoutSearchLayoutBinding.bind(searchLayout);

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      TitleWhiteBarBinding titleBarBinding = TitleWhiteBarBinding.bind(titleBar);

      // tvHint is checked last, so a layout missing both titleBar and tvHint reports titleBar.
      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, the type getRoot declares.
      return new ActBodyFatDeviceSearchBinding((LinearLayout) rootView, deviceList, searchLayoutBinding,
          titleBarBinding, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
