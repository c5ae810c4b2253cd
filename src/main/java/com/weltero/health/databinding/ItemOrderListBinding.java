/*
 * Binds the item_order_list layout to typed fields under a ConstraintLayout root, with one final
 * field for each required child view. Both inflate overloads build the view tree and then hand it
 * to bind. bind looks up every child by id and either builds the binding or throws, naming the
 * first child it could not find. Because the fields are final, a binding keeps pointing at the
 * same views for its whole life.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class ItemOrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llUploadSuccess;

  @NonNull
  public final TextView tvExchangeCode;

  @NonNull
  public final ImageView tvGoodsIms;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vOrderLine;

  private ItemOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llUploadSuccess, @NonNull TextView tvExchangeCode,
      @NonNull ImageView tvGoodsIms, @NonNull TextView tvPrice, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull View vOrderLine) {
    this.rootView = rootView;
    this.llUploadSuccess = llUploadSuccess;
    this.tvExchangeCode = tvExchangeCode;
    this.tvGoodsIms = tvGoodsIms;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vOrderLine = vOrderLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to create layout params from, so the root's
    // layout attributes take no effect until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params from parent without
    // attaching the view, so root stays the layout's own root and not the parent that attaching
    // would return.
    View root = inflater.inflate(R.layout.item_order_list, parent, false);
    // addView is called on parent here, so attachToParent set to true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the missing view. The
    // checks run in this order and stop at the first gap: with tvPrice and tvTime both absent,
    // only tvPrice is reported.
    missingId: {
      id = R.id.llUploadSuccess;
      LinearLayout llUploadSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llUploadSuccess == null) {
        break missingId;
      }

      id = R.id.tvExchangeCode;
      TextView tvExchangeCode = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeCode == null) {
        break missingId;
      }

      id = R.id.tvGoodsIms;
      ImageView tvGoodsIms = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsIms == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vOrderLine;
      View vOrderLine = ViewBindings.findChildViewById(rootView, id);
      if (vOrderLine == null) {
        break missingId;
      }

      // The cast assumes the given view is the layout's ConstraintLayout root; any other view type
      // throws ClassCastException here, even after every child was found.
      return new ItemOrderListBinding((ConstraintLayout) rootView, llUploadSuccess, tvExchangeCode,
          tvGoodsIms, tvPrice, tvStatus, tvTime, tvTitle, vOrderLine);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
