/*
 * Wraps the item_shop layout in seventeen typed fields: a LinearLayout root holding eleven text
 * views, two linear layouts, a relative layout, a card, an image view and a progress bar. inflate
 * builds the view tree and passes it to bind, which looks up each child by id in a fixed order.
 * The binding is built only when all seventeen are present; otherwise the first absent id becomes
 * the exception message. Once built, every field points at a view inside the root and never
 * changes.
 */
package com.weltero.healthuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.healthuser.R;

public final class ItemShopBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goodPrice;

  @NonNull
  public final TextView goodRetailPrice;

  @NonNull
  public final TextView integralNum;

  @NonNull
  public final TextView integralPrice;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llGoodPriceLayout;

  @NonNull
  public final CardView mCard;

  @NonNull
  public final ImageView mImage;

  @NonNull
  public final ProgressBar mProgress;

  @NonNull
  public final RelativeLayout rlPoint;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvGetPoint;

  @NonNull
  public final TextView tvGoodPoint;

  @NonNull
  public final TextView tvProName;

  @NonNull
  public final TextView tvRemainingPoint;

  @NonNull
  public final TextView tvTotalPoint;

  @NonNull
  public final TextView tvVipName;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private ItemShopBinding(@NonNull LinearLayout rootView, @NonNull TextView goodPrice,
      @NonNull TextView goodRetailPrice, @NonNull TextView integralNum,
      @NonNull TextView integralPrice, @NonNull LinearLayout llDiscount,
      @NonNull LinearLayout llGoodPriceLayout, @NonNull CardView mCard, @NonNull ImageView mImage,
      @NonNull ProgressBar mProgress, @NonNull RelativeLayout rlPoint, @NonNull TextView tvDiscount,
      @NonNull TextView tvGetPoint, @NonNull TextView tvGoodPoint, @NonNull TextView tvProName,
      @NonNull TextView tvRemainingPoint, @NonNull TextView tvTotalPoint,
      @NonNull TextView tvVipName) {
    this.rootView = rootView;
    this.goodPrice = goodPrice;
    this.goodRetailPrice = goodRetailPrice;
    this.integralNum = integralNum;
    this.integralPrice = integralPrice;
    this.llDiscount = llDiscount;
    this.llGoodPriceLayout = llGoodPriceLayout;
    this.mCard = mCard;
    this.mImage = mImage;
    this.mProgress = mProgress;
    this.rlPoint = rlPoint;
    this.tvDiscount = tvDiscount;
    this.tvGetPoint = tvGetPoint;
    this.tvGoodPoint = tvGoodPoint;
    this.tvProName = tvProName;
    this.tvRemainingPoint = tvRemainingPoint;
    this.tvTotalPoint = tvTotalPoint;
    this.tvVipName = tvVipName;
  }

  /**
   * Returns the LinearLayout that bind received. If inflate was called without attaching, this is
   * the view the caller must add to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach so that it returns the item root. Attaching is left to
    // addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its id before searching, so a break leaves id naming the view that was
    // not found. For example, a layout lacking rl_point stops after nine successful lookups and
    // reports "id/rl_point".
    missingId: {
      id = R.id.good_price;
      TextView goodPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodPrice == null) {
        break missingId;
      }

      id = R.id.good_retail_price;
      TextView goodRetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodRetailPrice == null) {
        break missingId;
      }

      id = R.id.integral_num;
      TextView integralNum = ViewBindings.findChildViewById(rootView, id);
      if (integralNum == null) {
        break missingId;
      }

      id = R.id.integral_price;
      TextView integralPrice = ViewBindings.findChildViewById(rootView, id);
      if (integralPrice == null) {
        break missingId;
      }

      id = R.id.llDiscount;
      // The lookup result is cast to the declared variable type. A view of another class carrying
      // this id therefore raises ClassCastException here rather than a missing-id error.
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.ll_good_price_layout;
      LinearLayout llGoodPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (llGoodPriceLayout == null) {
        break missingId;
      }

      id = R.id.mCard;
      CardView mCard = ViewBindings.findChildViewById(rootView, id);
      if (mCard == null) {
        break missingId;
      }

      id = R.id.mImage;
      ImageView mImage = ViewBindings.findChildViewById(rootView, id);
      if (mImage == null) {
        break missingId;
      }

      id = R.id.mProgress;
      ProgressBar mProgress = ViewBindings.findChildViewById(rootView, id);
      if (mProgress == null) {
        break missingId;
      }

      id = R.id.rl_point;
      RelativeLayout rlPoint = ViewBindings.findChildViewById(rootView, id);
      if (rlPoint == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvGetPoint;
      TextView tvGetPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvGetPoint == null) {
        break missingId;
      }

      id = R.id.tv_good_point;
      TextView tvGoodPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodPoint == null) {
        break missingId;
      }

      id = R.id.tv_pro_name;
      TextView tvProName = ViewBindings.findChildViewById(rootView, id);
      if (tvProName == null) {
        break missingId;
      }

      id = R.id.tv_remaining_point;
      TextView tvRemainingPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingPoint == null) {
        break missingId;
      }

      id = R.id.tv_total_point;
      TextView tvTotalPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPoint == null) {
        break missingId;
      }

      id = R.id.tvVipName;
      TextView tvVipName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipName == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups return non-null. The arguments follow the
      // constructor's parameter order, and the cast requires a LinearLayout root.
      return new ItemShopBinding((LinearLayout) rootView, goodPrice, goodRetailPrice, integralNum,
          integralPrice, llDiscount, llGoodPriceLayout, mCard, mImage, mProgress, rlPoint,
          tvDiscount, tvGetPoint, tvGoodPoint, tvProName, tvRemainingPoint, tvTotalPoint,
          tvVipName);
    }
    // getResourceName gives the id in package:type/entry form, for example ending in
    // "id/tvVipName" when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
