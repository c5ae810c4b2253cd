/*
 * Wraps the layout_search_layout tree and exposes its RelativeLayout root and a GifImageView named
 * tvNoDeviceData. inflate builds the tree and passes it to bind. bind looks up the single child by
 * ID and throws if it is absent.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltero.health.R;

import pl.droidsonroids.gif.GifImageView;

public final class LayoutSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView; bind takes it from the root rather than by lookup.
   */
  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final GifImageView tvNoDeviceData;

  private LayoutSearchLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout searchLayout, @NonNull GifImageView tvNoDeviceData) {
    this.rootView = rootView;
    this.searchLayout = searchLayout;
    this.tvNoDeviceData = tvNoDeviceData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchLayoutBinding bind(@NonNull View rootView) {
    // With only one lookup there is no labeled block, and the missing-ID error is raised inline.
    // The cast throws ClassCastException if the root is not a RelativeLayout.
    RelativeLayout searchLayout = (RelativeLayout) rootView;

    int id = R.id.tvNoDeviceData;
    GifImageView tvNoDeviceData = rootView.findViewById(id);
    // The message carries the full resource name from getResourceName, in package:type/entry form,
    // so it ends with id/tvNoDeviceData.
    if (tvNoDeviceData == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutSearchLayoutBinding((RelativeLayout) rootView, searchLayout, tvNoDeviceData);
  }
}
