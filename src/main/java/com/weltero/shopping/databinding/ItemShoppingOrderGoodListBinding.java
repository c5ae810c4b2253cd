/*
 * Gives typed access to the views of the item_shopping_order_good_list layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, and a caller may also pass an already inflated
 * root straight to bind. bind looks up six views by id in a fixed order and builds the binding
 * only when all of them are found. The first id that cannot be found stops the lookup with a
 * NullPointerException that names that resource.
 */
package com.weltero.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.shopping.R;

/**
 * 订单下的商品列表itemView
 */
public final class ItemShoppingOrderGoodListBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so a layout with any other root type fails there
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llUploadSuccess;

  @NonNull
  public final ImageView tvGoodsIms;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSpecifications;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vOrderLine;

  /**
   * Private, so instances come only from bind, after each of the six lookups has returned
   * non-null.
   */
  private ItemShoppingOrderGoodListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llUploadSuccess, @NonNull ImageView tvGoodsIms,
      @NonNull TextView tvPrice, @NonNull TextView tvSpecifications, @NonNull TextView tvTitle,
      @NonNull View vOrderLine) {
    this.rootView = rootView;
    this.llUploadSuccess = llUploadSuccess;
    this.tvGoodsIms = tvGoodsIms;
    this.tvPrice = tvPrice;
    this.tvSpecifications = tvSpecifications;
    this.tvTitle = tvTitle;
    this.vOrderLine = vOrderLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShoppingOrderGoodListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingOrderGoodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done below. A non-null parent
    // still lets the inflater build matching LayoutParams for the root.
    View root = inflater.inflate(R.layout.item_shopping_order_good_list, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingOrderGoodListBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.llUploadSuccess;
      LinearLayout llUploadSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llUploadSuccess == null) {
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

      id = R.id.tvSpecifications;
      TextView tvSpecifications = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecifications == null) {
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

      return new ItemShoppingOrderGoodListBinding((LinearLayout) rootView, llUploadSuccess,
          tvGoodsIms, tvPrice, tvSpecifications, tvTitle, vOrderLine);
    }
    // Example: if tvPrice is absent, the first two lookups succeed, id is still R.id.tvPrice, and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
