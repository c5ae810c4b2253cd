/*
 * Holds typed references to the FrameLayout root and the two TextViews of the item_self_classify
 * layout. Both inflate overloads end in bind, which looks up each child by ID and either builds
 * the binding with all final fields set or throws, naming the first view it could not find.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class ItemSelfClassifyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCorner;

  @NonNull
  public final TextView tvText;

  private ItemSelfClassifyBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCorner,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvCorner = tvCorner;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelfClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelfClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than parent, while parent still
    // supplies layout params; attaching is done explicitly below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_self_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelfClassifyBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.tvCorner;
      TextView tvCorner = ViewBindings.findChildViewById(rootView, id);
      if (tvCorner == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ItemSelfClassifyBinding((FrameLayout) rootView, tvCorner, tvText);
    }
    // Reached only through a break; id holds the first missing view's ID, e.g. R.id.tvText when
    // only tvCorner was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
