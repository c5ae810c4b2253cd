/*
 * Binds the item_balance_header layout, a FrameLayout root with one required TextView, following
 * the same inflate-then-bind path as the other bindings. Because there is only one child, bind
 * checks it directly instead of using a labeled block.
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

public final class ItemBalanceHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Uses the same ID constant as the time-type TextView in ItemBalanceDetailsBinding, but here it
   * is looked up inside this header layout.
   */
  @NonNull
  public final TextView tvItemBalanceDetailsTimeType;

  private ItemBalanceHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvItemBalanceDetailsTimeType) {
    this.rootView = rootView;
    this.tvItemBalanceDetailsTimeType = tvItemBalanceDetailsTimeType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBalanceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBalanceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the FrameLayout root itself, which bind needs for its cast.
    View root = inflater.inflate(R.layout.item_balance_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBalanceHeaderBinding bind(@NonNull View rootView) {
    // With a single required child, a plain if replaces the labeled block, and a missing view
    // throws at once.
    int id = R.id.tvItemBalanceDetailsTimeType;
    TextView tvItemBalanceDetailsTimeType = ViewBindings.findChildViewById(rootView, id);
    if (tvItemBalanceDetailsTimeType == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast comes after the lookup, so a missing TextView is reported before any
    // ClassCastException for a wrong root type.
    return new ItemBalanceHeaderBinding((FrameLayout) rootView, tvItemBalanceDetailsTimeType);
  }
}
