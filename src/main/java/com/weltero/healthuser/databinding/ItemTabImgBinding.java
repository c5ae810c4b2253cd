/*
 * Wraps the item_tab_img layout, whose root is a FrameLayout, with no child fields. inflate builds
 * the view, and bind only checks and casts it.
 */
package com.weltero.healthuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltero.healthuser.R;

public final class ItemTabImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemTabImgBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the FrameLayout itself. Attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_tab_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabImgBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure bind checks for itself. A root
    // that is not a FrameLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTabImgBinding((FrameLayout) rootView);
  }
}
