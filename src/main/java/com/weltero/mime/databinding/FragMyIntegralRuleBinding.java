/*
 * Wraps the view tree inflated from frag_my_integral_rule and holds typed references to its root
 * LinearLayout, a SmartRefreshLayout and three RecyclerViews. Both inflate overloads funnel into
 * bind. bind looks up each child by id in a fixed order, then either builds the immutable holder
 * or throws, naming the first id it could not find. Callers read the public final fields directly
 * and use getRoot as the view to display.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltero.mime.R;

public final class FragMyIntegralRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout mRefresh;

  @NonNull
  public final RecyclerView rvGradeExchange;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvSingleRuleList;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragMyIntegralRuleBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout mRefresh, @NonNull RecyclerView rvGradeExchange,
      @NonNull RecyclerView rvList, @NonNull RecyclerView rvSingleRuleList) {
    this.rootView = rootView;
    this.mRefresh = mRefresh;
    this.rvGradeExchange = rvGradeExchange;
    this.rvList = rvList;
    this.rvSingleRuleList = rvSingleRuleList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMyIntegralRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMyIntegralRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root take layout params from it, while false defers attaching;
    // the view is attached only below, and only when asked.
    View root = inflater.inflate(R.layout.frag_my_integral_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMyIntegralRuleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mRefresh;
      SmartRefreshLayout mRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mRefresh == null) {
        break missingId;
      }

      id = R.id.rvGradeExchange;
      RecyclerView rvGradeExchange = ViewBindings.findChildViewById(rootView, id);
      if (rvGradeExchange == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rvSingleRuleList;
      RecyclerView rvSingleRuleList = ViewBindings.findChildViewById(rootView, id);
      if (rvSingleRuleList == null) {
        break missingId;
      }

      return new FragMyIntegralRuleBinding((LinearLayout) rootView, mRefresh, rvGradeExchange,
          rvList, rvSingleRuleList);
    }
    // Reached only through a break, so id holds the first lookup that failed. For example, if
    // mRefresh is found but rvGradeExchange is not, the message names rvGradeExchange in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
