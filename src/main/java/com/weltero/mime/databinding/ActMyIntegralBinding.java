/*
 * Binds act_my_integral, a FrameLayout screen with two included layouts, a SmartRefreshLayout, a
 * RecyclerView, the mRule LinearLayout and four text views. bind first resolves
 * layoutUpgradeExchange and wraps it in LayoutUpgradeExchangeBinding. It then checks the remaining
 * ids in a fixed order and builds the binding on the FrameLayout root. layoutUpgradeExchange and
 * title are nested bindings rather than views. Any missing id aborts with a NullPointerException
 * naming it.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltero.base.databinding.TitleLucencyBarBinding;
import com.weltero.mime.R;

public final class ActMyIntegralBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding for the included layoutUpgradeExchange; bind builds it before any other id is
   * checked.
   */
  @NonNull
  public final LayoutUpgradeExchangeBinding layoutUpgradeExchange;

  @NonNull
  public final SmartRefreshLayout mRefresh;

  @NonNull
  public final LinearLayout mRule;

  @NonNull
  public final RecyclerView rvIntegralList;

  @NonNull
  public final TitleLucencyBarBinding title;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvInAllIntegral;

  @NonNull
  public final TextView tvIntegralDetail;

  @NonNull
  public final TextView tvRule;

  /**
   * Private, so every instance comes from bind, which has already checked that each view was
   * found.
   */
  private ActMyIntegralBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutUpgradeExchangeBinding layoutUpgradeExchange,
      @NonNull SmartRefreshLayout mRefresh, @NonNull LinearLayout mRule,
      @NonNull RecyclerView rvIntegralList, @NonNull TitleLucencyBarBinding title,
      @NonNull TextView tvExchange, @NonNull TextView tvInAllIntegral,
      @NonNull TextView tvIntegralDetail, @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.layoutUpgradeExchange = layoutUpgradeExchange;
    this.mRefresh = mRefresh;
    this.mRule = mRule;
    this.rvIntegralList = rvIntegralList;
    this.title = title;
    this.tvExchange = tvExchange;
    this.tvInAllIntegral = tvInAllIntegral;
    this.tvIntegralDetail = tvIntegralDetail;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater apply the root's layout attributes against it, while
    // attaching stays manual so bind receives the FrameLayout itself rather than the parent.
    View root = inflater.inflate(R.layout.act_my_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyIntegralBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutUpgradeExchange;
      // The include is found as a plain View and wrapped only after the null check, so a missing
      // include is reported as layoutUpgradeExchange.
      View layoutUpgradeExchange = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpgradeExchange == null) {
        break missingId;
      }
      LayoutUpgradeExchangeBinding binding_layoutUpgradeExchange = LayoutUpgradeExchangeBinding.bind(layoutUpgradeExchange);

      id = R.id.mRefresh;
      SmartRefreshLayout mRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mRefresh == null) {
        break missingId;
      }

      id = R.id.mRule;
      LinearLayout mRule = ViewBindings.findChildViewById(rootView, id);
      if (mRule == null) {
        break missingId;
      }

      id = R.id.rvIntegralList;
      RecyclerView rvIntegralList = ViewBindings.findChildViewById(rootView, id);
      if (rvIntegralList == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleLucencyBarBinding binding_title = TitleLucencyBarBinding.bind(title);

      // The layout id tv_exchange is stored in the field tvExchange; a missing view is reported
      // under tv_exchange.
      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tvInAllIntegral;
      TextView tvInAllIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvInAllIntegral == null) {
        break missingId;
      }

      id = R.id.tvIntegralDetail;
      TextView tvIntegralDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralDetail == null) {
        break missingId;
      }

      id = R.id.tvRule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      // The cast needs the layout's top-level element to be a FrameLayout; any other type throws
      // ClassCastException after all lookups pass.
      return new ActMyIntegralBinding((FrameLayout) rootView, binding_layoutUpgradeExchange,
          mRefresh, mRule, rvIntegralList, binding_title, tvExchange, tvInAllIntegral,
          tvIntegralDetail, tvRule);
    }
    // If tvRule were absent, every earlier lookup would succeed and id would end as R.id.tvRule,
    // so the message would end with its package-qualified id/tvRule name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
