/*
 * Binds the item_balance_details layout, holding a root LinearLayout, an inner LinearLayout and
 * five TextViews. Every field apart from the root comes from an ID lookup, including the inner
 * layout, so bind demands six children under the root. The inflate overloads create the view tree
 * and hand its root to bind; bind performs the checks and is the only caller of the private
 * constructor. The first missing child stops the process with a NullPointerException carrying that
 * child's resource name.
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

public final class ItemBalanceDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child found by ID, so unlike the root-aliasing fields in similar bindings this is a distinct
   * view, and its absence aborts bind.
   */
  @NonNull
  public final LinearLayout llItemBalanceDetailsDataLayout;

  @NonNull
  public final TextView tvItemBalanceDetailsMoney;

  @NonNull
  public final TextView tvItemBalanceDetailsMutualAssistanceMoney;

  @NonNull
  public final TextView tvItemBalanceDetailsName;

  @NonNull
  public final TextView tvItemBalanceDetailsTime;

  @NonNull
  public final TextView tvItemBalanceDetailsTimeType;

  /**
   * Private so instances come only from bind, after each non-null argument has been checked.
   */
  private ItemBalanceDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItemBalanceDetailsDataLayout,
      @NonNull TextView tvItemBalanceDetailsMoney,
      @NonNull TextView tvItemBalanceDetailsMutualAssistanceMoney,
      @NonNull TextView tvItemBalanceDetailsName, @NonNull TextView tvItemBalanceDetailsTime,
      @NonNull TextView tvItemBalanceDetailsTimeType) {
    this.rootView = rootView;
    this.llItemBalanceDetailsDataLayout = llItemBalanceDetailsDataLayout;
    this.tvItemBalanceDetailsMoney = tvItemBalanceDetailsMoney;
    this.tvItemBalanceDetailsMutualAssistanceMoney = tvItemBalanceDetailsMutualAssistanceMoney;
    this.tvItemBalanceDetailsName = tvItemBalanceDetailsName;
    this.tvItemBalanceDetailsTime = tvItemBalanceDetailsTime;
    this.tvItemBalanceDetailsTimeType = tvItemBalanceDetailsTimeType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBalanceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBalanceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned View as the layout's own root rather than the parent; attaching is
    // handled separately by the next step.
    View root = inflater.inflate(R.layout.item_balance_details, parent, false);
    // attachToParent true with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBalanceDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      // This lookup runs first, so a layout lacking the inner data layout reports
      // llItemBalanceDetailsDataLayout even if later TextViews are also absent.
      id = R.id.llItemBalanceDetailsDataLayout;
      LinearLayout llItemBalanceDetailsDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (llItemBalanceDetailsDataLayout == null) {
        break missingId;
      }

      id = R.id.tvItemBalanceDetailsMoney;
      TextView tvItemBalanceDetailsMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBalanceDetailsMoney == null) {
        break missingId;
      }

      id = R.id.tvItemBalanceDetailsMutualAssistanceMoney;
      TextView tvItemBalanceDetailsMutualAssistanceMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBalanceDetailsMutualAssistanceMoney == null) {
        break missingId;
      }

      id = R.id.tvItemBalanceDetailsName;
      TextView tvItemBalanceDetailsName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBalanceDetailsName == null) {
        break missingId;
      }

      id = R.id.tvItemBalanceDetailsTime;
      TextView tvItemBalanceDetailsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBalanceDetailsTime == null) {
        break missingId;
      }

      id = R.id.tvItemBalanceDetailsTimeType;
      TextView tvItemBalanceDetailsTimeType = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBalanceDetailsTimeType == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a root that is not a LinearLayout
      // surfaces as ClassCastException only when every child exists.
      return new ItemBalanceDetailsBinding((LinearLayout) rootView, llItemBalanceDetailsDataLayout,
          tvItemBalanceDetailsMoney, tvItemBalanceDetailsMutualAssistanceMoney,
          tvItemBalanceDetailsName, tvItemBalanceDetailsTime, tvItemBalanceDetailsTimeType);
    }
    // id holds the ID of the lookup that broke out; e.g. if only tvItemBalanceDetailsTime is
    // absent, the five earlier lookups pass and this names tvItemBalanceDetailsTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
