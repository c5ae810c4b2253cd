/*
 * Gives typed access to the item_child_normal layout, a LinearLayout root holding three required
 * MyShowValue children. inflate always routes through bind. bind looks the children up by id and
 * either returns a holder of final references or throws a NullPointerException naming the first
 * missing one.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.common.weight.MyShowValue;
import com.weltero.health.R;

public final class ItemChildNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyShowValue mAvg;

  @NonNull
  public final MyShowValue mLow;

  @NonNull
  public final MyShowValue mMax;

  private ItemChildNormalBinding(@NonNull LinearLayout rootView, @NonNull MyShowValue mAvg,
      @NonNull MyShowValue mLow, @NonNull MyShowValue mMax) {
    this.rootView = rootView;
    this.mAvg = mAvg;
    this.mLow = mLow;
    this.mMax = mMax;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no container supplies layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_child_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildNormalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as mAvg, mLow, mMax, and id is updated before each. If mLow is absent, the error
    // names mLow and mMax is never searched.
    missingId: {
      id = R.id.mAvg;
      MyShowValue mAvg = ViewBindings.findChildViewById(rootView, id);
      if (mAvg == null) {
        break missingId;
      }

      id = R.id.mLow;
      MyShowValue mLow = ViewBindings.findChildViewById(rootView, id);
      if (mLow == null) {
        break missingId;
      }

      id = R.id.mMax;
      MyShowValue mMax = ViewBindings.findChildViewById(rootView, id);
      if (mMax == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemChildNormalBinding((LinearLayout) rootView, mAvg, mLow, mMax);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
