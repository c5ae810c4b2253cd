/*
 * Gives typed access to the views of the dialog_shop_buy layout, a LinearLayout root with a list,
 * quantity controls, price and reward text, and several action views. inflate builds the tree and
 * calls bind, which fetches each child by id in a fixed order. bind returns a binding only when
 * every child exists, and otherwise throws naming the first missing id. All fields are final and
 * set once in the private constructor.
 */
package com.weltero.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.shopping.R;

public final class DialogShopBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View spaceView;

  /**
   * An ImageView despite the tv prefix, like tvReduce, so it takes images and click listeners
   * rather than text.
   */
  @NonNull
  public final ImageView tvAdd;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvJoinCart;

  /**
   * An EditText, unlike the TextView fields, so its content can be changed by the user as well as
   * by code.
   */
  @NonNull
  public final EditText tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final ImageView tvReduce;

  @NonNull
  public final TextView tvRewardPoint;

  private DialogShopBuyBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull RecyclerView rvList, @NonNull View spaceView, @NonNull ImageView tvAdd,
      @NonNull TextView tvBuy, @NonNull TextView tvCancel, @NonNull TextView tvJoinCart,
      @NonNull EditText tvNum, @NonNull TextView tvPrice, @NonNull ImageView tvReduce,
      @NonNull TextView tvRewardPoint) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.rvList = rvList;
    this.spaceView = spaceView;
    this.tvAdd = tvAdd;
    this.tvBuy = tvBuy;
    this.tvCancel = tvCancel;
    this.tvJoinCart = tvJoinCart;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvReduce = tvReduce;
    this.tvRewardPoint = tvRewardPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShopBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView. With a non-null
   * parent and false, the root only borrows layout params from it.
   */
  @NonNull
  public static DialogShopBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_shop_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShopBuyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.spaceView;
      // Found as a plain View, so any widget class under the id spaceView passes the lookup.
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.tv_add;
      // The generic lookup is cast to the variable's type, so a view under tv_add that is not an
      // ImageView throws ClassCastException here instead of reaching the null check.
      ImageView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvJoinCart;
      TextView tvJoinCart = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinCart == null) {
        break missingId;
      }

      id = R.id.tv_num;
      // The cast here requires tv_num to be an EditText (or a subclass) in the layout.
      EditText tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_reduce;
      ImageView tvReduce = ViewBindings.findChildViewById(rootView, id);
      if (tvReduce == null) {
        break missingId;
      }

      id = R.id.tvRewardPoint;
      TextView tvRewardPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardPoint == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout, and fails with ClassCastException
      // otherwise.
      return new DialogShopBuyBinding((LinearLayout) rootView, closeButton, rvList, spaceView,
          tvAdd, tvBuy, tvCancel, tvJoinCart, tvNum, tvPrice, tvReduce, tvRewardPoint);
    }
    // For example, if tv_buy and tv_num are both absent, tv_buy is checked first, so id still
    // holds R.id.tv_buy and the message names only that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
