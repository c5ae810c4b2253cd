/*
 * Inflates or wraps the view_device_none_data layout and exposes its RelativeLayout root and the
 * mImage ImageView, with bind as the single point where the ImageView is found or a
 * NullPointerException is thrown.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltero.health.R;

public final class ViewDeviceNoneDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mImage;

  private ViewDeviceNoneDataBinding(@NonNull RelativeLayout rootView, @NonNull ImageView mImage) {
    this.rootView = rootView;
    this.mImage = mImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeviceNoneDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeviceNoneDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout params only; addView below attaches the root and needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_device_none_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeviceNoneDataBinding bind(@NonNull View rootView) {
    // With a single lookup, id always holds mImage's id when the block is left early, so the
    // message can only name mImage.
    int id;
    missingId: {
      id = R.id.mImage;
      ImageView mImage = rootView.findViewById(id);
      if (mImage == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout or this cast throws ClassCastException.
      return new ViewDeviceNoneDataBinding((RelativeLayout) rootView, mImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
