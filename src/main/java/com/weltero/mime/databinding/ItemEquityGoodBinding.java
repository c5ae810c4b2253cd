/*
 * Holds typed references to the nine child views of the item_equity_good layout and to its
 * LinearLayout root, so callers can reach them without repeated id lookups. Both inflate overloads
 * end in bind, which looks up each child by id and passes the results to the private constructor.
 * bind can also be called directly on a view that was inflated some other way. The fields are
 * final and set once, so a binding reflects the view tree as it was when bind ran. A missing
 * child, or a root that is not a LinearLayout, makes bind throw rather than return a partial
 * binding.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView;
import com.weltero.mime.R;

public final class ItemEquityGoodBinding implements ViewBinding {
  /**
   * Returned by getRoot; its LinearLayout type is enforced by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView goodCard;

  @NonNull
  public final TextView goodPrice;

  @NonNull
  public final TextView goodRetailPrice;

  @NonNull
  public final RoundCornerImageView ivGoodPic;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvGetPoint;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvVipName;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these
   * arguments is null.
   */
  private ItemEquityGoodBinding(@NonNull LinearLayout rootView, @NonNull CardView goodCard,
      @NonNull TextView goodPrice, @NonNull TextView goodRetailPrice,
      @NonNull RoundCornerImageView ivGoodPic, @NonNull LinearLayout llDiscount,
      @NonNull TextView tvDiscount, @NonNull TextView tvGetPoint, @NonNull TextView tvGoodName,
      @NonNull TextView tvVipName) {
    this.rootView = rootView;
    this.goodCard = goodCard;
    this.goodPrice = goodPrice;
    this.goodRetailPrice = goodRetailPrice;
    this.ivGoodPic = ivGoodPic;
    this.llDiscount = llDiscount;
    this.tvDiscount = tvDiscount;
    this.tvGetPoint = tvGetPoint;
    this.tvGoodName = tvGoodName;
    this.tvVipName = tvVipName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEquityGoodBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's XML layout_ attributes
    // against, so the root gets no LayoutParams from it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEquityGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build the root's
    // LayoutParams from parent but defers adding it to the check below. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_equity_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEquityGoodBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below, which names its id.
    int id;
    missingId: {
      id = R.id.good_card;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches. Assigning the result to a typed variable throws ClassCastException
      // if the view with this id is a different type.
      CardView goodCard = ViewBindings.findChildViewById(rootView, id);
      if (goodCard == null) {
        break missingId;
      }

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

      id = R.id.iv_good_pic;
      RoundCornerImageView ivGoodPic = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodPic == null) {
        break missingId;
      }

      id = R.id.llDiscount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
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

      id = R.id.tv_good_name;
      TextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tvVipName;
      TextView tvVipName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipName == null) {
        break missingId;
      }

      // By this point all nine children were found; only this cast can still fail, and it does so
      // if the layout's root is not a LinearLayout.
      return new ItemEquityGoodBinding((LinearLayout) rootView, goodCard, goodPrice,
          goodRetailPrice, ivGoodPic, llDiscount, tvDiscount, tvGetPoint, tvGoodName, tvVipName);
    }
    // id still holds the identifier that failed, because each step assigns it before the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
