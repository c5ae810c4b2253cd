/*
 * Holds the views of an inflated item_xya_info layout: a LinearLayout root with three TextViews
 * exposed as final fields. Each inflate overload inflates the layout and passes the root to bind.
 * bind looks up every child by ID once and returns the holder. bind also works on a view that was
 * inflated elsewhere.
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

import com.weltero.health.R;

public final class ItemXyaInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mV1;

  @NonNull
  public final TextView mV2;

  @NonNull
  public final TextView mV3;

  private ItemXyaInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView mV1,
      @NonNull TextView mV2, @NonNull TextView mV3) {
    this.rootView = rootView;
    this.mV1 = mV1;
    this.mV2 = mV2;
    this.mV3 = mV3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXyaInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXyaInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that the layout root comes back rather than the parent.
    // Attaching happens separately, which means a true attachToParent with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.item_xya_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXyaInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check, so a break leaves id naming the first
    // missing view for the error message.
    missingId: {
      id = R.id.mV1;
      TextView mV1 = rootView.findViewById(id);
      if (mV1 == null) {
        break missingId;
      }

      id = R.id.mV2;
      TextView mV2 = rootView.findViewById(id);
      if (mV2 == null) {
        break missingId;
      }

      id = R.id.mV3;
      TextView mV3 = rootView.findViewById(id);
      if (mV3 == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemXyaInfoBinding((LinearLayout) rootView, mV1, mV2, mV3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
