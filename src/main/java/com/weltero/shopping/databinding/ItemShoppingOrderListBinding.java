/*
 * Gives typed access to the views of the item_shopping_order_list layout, whose root is a
 * LinearLayout. The inflate overloads inflate the layout and hand the root to bind, and bind can
 * also be called directly on an existing root. bind finds five child views in order, including the
 * RecyclerView rvGood and two line views. It throws a NullPointerException naming the first id
 * that is not found, so a partially filled binding is never built.
 */
package com.weltero.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.shopping.R;

/**
 * 订单列表item view
 */
public final class ItemShoppingOrderListBinding implements ViewBinding {
  /**
   * Typed as LinearLayout only because bind casts to it; a different root type would throw a
   * ClassCastException in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGood;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View vOrderLine;

  @NonNull
  public final View vOrderLine1;

  private ItemShoppingOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGood, @NonNull TextView totalPrice, @NonNull TextView tvStatus,
      @NonNull View vOrderLine, @NonNull View vOrderLine1) {
    this.rootView = rootView;
    this.rvGood = rvGood;
    this.totalPrice = totalPrice;
    this.tvStatus = tvStatus;
    this.vOrderLine = vOrderLine;
    this.vOrderLine1 = vOrderLine1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShoppingOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater itself. When attachToParent is true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.item_shopping_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingOrderListBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return, so control reaches the error path with
    // id set to the lookup that failed.
    missingId: {
      id = R.id.rvGood;
      RecyclerView rvGood = ViewBindings.findChildViewById(rootView, id);
      if (rvGood == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.vOrderLine;
      View vOrderLine = ViewBindings.findChildViewById(rootView, id);
      if (vOrderLine == null) {
        break missingId;
      }

      id = R.id.vOrderLine1;
      View vOrderLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vOrderLine1 == null) {
        break missingId;
      }

      // This point is reached only when all five lookups returned non-null, matching the @NonNull
      // fields.
      return new ItemShoppingOrderListBinding((LinearLayout) rootView, rvGood, totalPrice, tvStatus,
          vOrderLine, vOrderLine1);
    }
    // For example, if only vOrderLine1 is absent, the four earlier lookups pass and the message
    // names R.id.vOrderLine1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
