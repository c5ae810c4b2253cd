/*
 * Binds the shopping cart row: a LinearLayout root holding several ImageViews, a LinearLayout, a
 * RelativeLayout, one EditText and several TextViews. bind resolves thirteen child ids in a fixed
 * order and also exposes the root itself a second time as the root field. Instances come only from
 * bind, either directly or through the inflate overloads. Those overloads inflate detached and
 * then add the row to the parent when asked.
 */
package com.weltero.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.shopping.R;

public final class ItemShopCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final LinearLayout llSelected;

  @NonNull
  public final RelativeLayout rlSpecifications;

  /**
   * Holds the same object as rootView. It is set from the root cast inside bind rather than from
   * an id lookup, so no id check guards it.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Typed as ImageView, like tvGoodsIms and tvReduce. The views under these three ids must be
   * images for the lookups in bind to succeed.
   */
  @NonNull
  public final ImageView tvAdd;

  @NonNull
  public final TextView tvGetPoint;

  @NonNull
  public final TextView tvGoodPrice;

  @NonNull
  public final ImageView tvGoodsIms;

  /**
   * The only EditText among the fields, so its text may change through user input as well as
   * through code.
   */
  @NonNull
  public final EditText tvNum;

  @NonNull
  public final TextView tvOrignPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProName;

  @NonNull
  public final ImageView tvReduce;

  @NonNull
  public final TextView tvSpecifications;

  private ItemShopCartBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelected,
      @NonNull LinearLayout llSelected, @NonNull RelativeLayout rlSpecifications,
      @NonNull LinearLayout root, @NonNull ImageView tvAdd, @NonNull TextView tvGetPoint,
      @NonNull TextView tvGoodPrice, @NonNull ImageView tvGoodsIms, @NonNull EditText tvNum,
      @NonNull TextView tvOrignPrice, @NonNull TextView tvPrice, @NonNull TextView tvProName,
      @NonNull ImageView tvReduce, @NonNull TextView tvSpecifications) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.llSelected = llSelected;
    this.rlSpecifications = rlSpecifications;
    this.root = root;
    this.tvAdd = tvAdd;
    this.tvGetPoint = tvGetPoint;
    this.tvGoodPrice = tvGoodPrice;
    this.tvGoodsIms = tvGoodsIms;
    this.tvNum = tvNum;
    this.tvOrignPrice = tvOrignPrice;
    this.tvPrice = tvPrice;
    this.tvProName = tvProName;
    this.tvReduce = tvReduce;
    this.tvSpecifications = tvSpecifications;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopCartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shop_cart, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null, since the
      // inflate above never attaches.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopCartBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The first missing id in this order is the one reported. ivSelected, llSelected and
      // rlSpecifications are all checked before the root cast below.
      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.llSelected;
      LinearLayout llSelected = ViewBindings.findChildViewById(rootView, id);
      if (llSelected == null) {
        break missingId;
      }

      id = R.id.rlSpecifications;
      RelativeLayout rlSpecifications = ViewBindings.findChildViewById(rootView, id);
      if (rlSpecifications == null) {
        break missingId;
      }

      // This cast runs in the middle of the lookups, unlike the final one. A root that is not a
      // LinearLayout but has the first three ids throws ClassCastException here, even if later ids
      // are missing.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvAdd;
      ImageView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvGetPoint;
      TextView tvGetPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvGetPoint == null) {
        break missingId;
      }

      id = R.id.tvGoodPrice;
      TextView tvGoodPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodPrice == null) {
        break missingId;
      }

      id = R.id.tvGoodsIms;
      ImageView tvGoodsIms = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsIms == null) {
        break missingId;
      }

      id = R.id.tvNum;
      // If the view under tvNum is of another class, this assignment throws ClassCastException
      // instead of breaking out.
      EditText tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvOrignPrice;
      TextView tvOrignPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrignPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProName;
      TextView tvProName = ViewBindings.findChildViewById(rootView, id);
      if (tvProName == null) {
        break missingId;
      }

      id = R.id.tvReduce;
      ImageView tvReduce = ViewBindings.findChildViewById(rootView, id);
      if (tvReduce == null) {
        break missingId;
      }

      id = R.id.tvSpecifications;
      TextView tvSpecifications = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecifications == null) {
        break missingId;
      }

      // rootView and root are the same LinearLayout, so this second cast cannot fail once the
      // earlier one has passed.
      return new ItemShopCartBinding((LinearLayout) rootView, ivSelected, llSelected,
          rlSpecifications, root, tvAdd, tvGetPoint, tvGoodPrice, tvGoodsIms, tvNum, tvOrignPrice,
          tvPrice, tvProName, tvReduce, tvSpecifications);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
