/*
 * Binds the custom_marker_view layout, a LinearLayout root holding the TextViews tvDeep and
 * tvLight, to two final fields. inflate builds the view tree and passes its root to bind. bind
 * looks up tvDeep first and then tvLight, constructing the binding only when both exist. If either
 * is absent, it throws a NullPointerException naming that view's ID.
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

public final class CustomMarkerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDeep;

  @NonNull
  public final TextView tvLight;

  /**
   * Only bind calls this, with both text views already resolved.
   */
  private CustomMarkerViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDeep,
      @NonNull TextView tvLight) {
    this.rootView = rootView;
    this.tvDeep = tvDeep;
    this.tvLight = tvLight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root rather than the parent. Attaching is
    // then done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMarkerViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so after a break it names the view that could not be
    // found.
    missingId: {
      id = R.id.tvDeep;
      TextView tvDeep = ViewBindings.findChildViewById(rootView, id);
      if (tvDeep == null) {
        break missingId;
      }

      id = R.id.tvLight;
      TextView tvLight = ViewBindings.findChildViewById(rootView, id);
      if (tvLight == null) {
        break missingId;
      }

      return new CustomMarkerViewBinding((LinearLayout) rootView, tvDeep, tvLight);
    }
    // If both views are missing, only tvDeep is reported, because its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
