/*
 * Gives typed access to the views of the frag_shopping_order_list layout: a LinearLayout root with
 * a RecyclerView and a SmartRefreshLayout under it. inflate creates the tree and calls bind, which
 * fetches both children by id. bind returns a binding only when both are found, and otherwise
 * throws naming the first id missing.
 */
package com.weltero.shopping.databinding;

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
import com.weltero.shopping.R;

public final class FragShoppingOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final SmartRefreshLayout mRefresh;

  /**
   * Private, so instances come only from bind, with both views already checked for null.
   */
  private FragShoppingOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRecycle, @NonNull SmartRefreshLayout mRefresh) {
    this.rootView = rootView;
    this.mRecycle = mRecycle;
    this.mRefresh = mRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragShoppingOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent for addView. The inflater gets false, so parent
   * only supplies layout params.
   */
  @NonNull
  public static FragShoppingOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_shopping_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragShoppingOrderListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.mRefresh;
      // The lookup is cast to SmartRefreshLayout, so a different widget under mRefresh throws
      // ClassCastException here.
      SmartRefreshLayout mRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mRefresh == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout.
      return new FragShoppingOrderListBinding((LinearLayout) rootView, mRecycle, mRefresh);
    }
    // If both children are absent, mRecycle is checked first, so id holds R.id.mRecycle and only
    // that id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
