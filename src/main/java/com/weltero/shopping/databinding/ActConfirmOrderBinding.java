/*
 * Binds the act_confirm_order layout to typed fields, so callers reach its cards, list, image,
 * rows and text views without repeated lookups. Callers get an instance from inflate, which
 * inflates the layout and hands the root to bind, or they call bind directly on a root they
 * already hold. bind resolves each id in a fixed order, stops at the first one it cannot find and
 * throws an exception naming it. A returned object therefore has every field non-null. The title
 * field wraps its view in a TitleWhiteBarBinding rather than holding the view itself.
 */
package com.weltero.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.shopping.R;

public final class ActConfirmOrderBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; typed RelativeLayout because bind casts the root it
   * receives to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final CardView goodCard;

  @NonNull
  public final RecyclerView goodRv;

  @NonNull
  public final RoundCornerImageView ivGoodPic;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llExchangeIntegral;

  @NonNull
  public final LinearLayout llFreight;

  @NonNull
  public final LinearLayout llReward;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final LinearLayout llTotal;

  /**
   * A nested binding built from the view with id title, so that view's own children are reached
   * through this object rather than by lookups in this class.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final CardView totalCard;

  @NonNull
  public final TextView tvActualPayment;

  @NonNull
  public final TextView tvAddressTag;

  @NonNull
  public final TextView tvAddressTakeOver;

  @NonNull
  public final TextView tvChooseAddress;

  @NonNull
  public final TextView tvExchangeIntegral;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvGoodTag;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPointHint;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRewardPoint;

  @NonNull
  public final TextView tvSpecifications;

  @NonNull
  public final TextView tvTotalDetail;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvUserTakeOver;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor stores each one as given and checks nothing itself.
   */
  private ActConfirmOrderBinding(@NonNull RelativeLayout rootView, @NonNull CardView card,
      @NonNull CardView goodCard, @NonNull RecyclerView goodRv,
      @NonNull RoundCornerImageView ivGoodPic, @NonNull View line,
      @NonNull LinearLayout llExchangeIntegral, @NonNull LinearLayout llFreight,
      @NonNull LinearLayout llReward, @NonNull LinearLayout llTag, @NonNull LinearLayout llTotal,
      @NonNull TitleWhiteBarBinding title, @NonNull CardView totalCard,
      @NonNull TextView tvActualPayment, @NonNull TextView tvAddressTag,
      @NonNull TextView tvAddressTakeOver, @NonNull TextView tvChooseAddress,
      @NonNull TextView tvExchangeIntegral, @NonNull TextView tvFreight,
      @NonNull TextView tvGoodName, @NonNull TextView tvGoodTag, @NonNull TextView tvHint,
      @NonNull TextView tvPay, @NonNull TextView tvPhone, @NonNull TextView tvPointHint,
      @NonNull TextView tvPrice, @NonNull TextView tvRewardPoint, @NonNull TextView tvSpecifications,
      @NonNull TextView tvTotalDetail, @NonNull TextView tvTotalPrice,
      @NonNull TextView tvUserTakeOver) {
    this.rootView = rootView;
    this.card = card;
    this.goodCard = goodCard;
    this.goodRv = goodRv;
    this.ivGoodPic = ivGoodPic;
    this.line = line;
    this.llExchangeIntegral = llExchangeIntegral;
    this.llFreight = llFreight;
    this.llReward = llReward;
    this.llTag = llTag;
    this.llTotal = llTotal;
    this.title = title;
    this.totalCard = totalCard;
    this.tvActualPayment = tvActualPayment;
    this.tvAddressTag = tvAddressTag;
    this.tvAddressTakeOver = tvAddressTakeOver;
    this.tvChooseAddress = tvChooseAddress;
    this.tvExchangeIntegral = tvExchangeIntegral;
    this.tvFreight = tvFreight;
    this.tvGoodName = tvGoodName;
    this.tvGoodTag = tvGoodTag;
    this.tvHint = tvHint;
    this.tvPay = tvPay;
    this.tvPhone = tvPhone;
    this.tvPointHint = tvPointHint;
    this.tvPrice = tvPrice;
    this.tvRewardPoint = tvRewardPoint;
    this.tvSpecifications = tvSpecifications;
    this.tvTotalDetail = tvTotalDetail;
    this.tvTotalPrice = tvTotalPrice;
    this.tvUserTakeOver = tvUserTakeOver;
  }

  /**
   * Returns the same root view that bind received, already narrowed to RelativeLayout so callers
   * need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params derived from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static ActConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the inflater returns
    // the layout's own root rather than the parent, which is what bind needs; parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.act_confirm_order, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root inflated from act_confirm_order; it must be a RelativeLayout, or the cast at
   * the return fails with ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static ActConfirmOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so a break out of this block leaves id
    // holding the first id that was not found; reaching the return means every view was found.
    missingId: {
      id = R.id.card;
      // findChildViewById searches beneath rootView and returns null when no view carries the id;
      // the result is assigned without an explicit type check, so a view of another class under
      // this id fails with ClassCastException.
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.good_card;
      CardView goodCard = ViewBindings.findChildViewById(rootView, id);
      if (goodCard == null) {
        break missingId;
      }

      id = R.id.goodRv;
      RecyclerView goodRv = ViewBindings.findChildViewById(rootView, id);
      if (goodRv == null) {
        break missingId;
      }

      id = R.id.iv_good_pic;
      // The view under iv_good_pic must be a RoundCornerImageView from the timcommon component
      // library, not a plain ImageView, or this assignment fails.
      RoundCornerImageView ivGoodPic = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodPic == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llExchangeIntegral;
      LinearLayout llExchangeIntegral = ViewBindings.findChildViewById(rootView, id);
      if (llExchangeIntegral == null) {
        break missingId;
      }

      id = R.id.llFreight;
      LinearLayout llFreight = ViewBindings.findChildViewById(rootView, id);
      if (llFreight == null) {
        break missingId;
      }

      id = R.id.llReward;
      LinearLayout llReward = ViewBindings.findChildViewById(rootView, id);
      if (llReward == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.llTotal;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.title;
      // The title is first found as a plain View and only then wrapped, so a missing title breaks
      // out like any other view before TitleWhiteBarBinding.bind runs.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.total_card;
      CardView totalCard = ViewBindings.findChildViewById(rootView, id);
      if (totalCard == null) {
        break missingId;
      }

      id = R.id.tvActualPayment;
      TextView tvActualPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvActualPayment == null) {
        break missingId;
      }

      id = R.id.tv_address_tag;
      TextView tvAddressTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTag == null) {
        break missingId;
      }

      id = R.id.tv_address_take_over;
      TextView tvAddressTakeOver = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTakeOver == null) {
        break missingId;
      }

      id = R.id.tv_choose_address;
      TextView tvChooseAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseAddress == null) {
        break missingId;
      }

      id = R.id.tvExchangeIntegral;
      TextView tvExchangeIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeIntegral == null) {
        break missingId;
      }

      id = R.id.tvFreight;
      TextView tvFreight = ViewBindings.findChildViewById(rootView, id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      TextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tv_good_tag;
      TextView tvGoodTag = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodTag == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPointHint;
      TextView tvPointHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPointHint == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRewardPoint;
      TextView tvRewardPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardPoint == null) {
        break missingId;
      }

      id = R.id.tv_specifications;
      TextView tvSpecifications = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecifications == null) {
        break missingId;
      }

      id = R.id.tvTotalDetail;
      TextView tvTotalDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDetail == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_user_take_over;
      TextView tvUserTakeOver = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTakeOver == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; many arguments share the
      // TextView type, so a swap would still compile but bind the wrong view to a field.
      return new ActConfirmOrderBinding((RelativeLayout) rootView, card, goodCard, goodRv,
          ivGoodPic, line, llExchangeIntegral, llFreight, llReward, llTag, llTotal, binding_title,
          totalCard, tvActualPayment, tvAddressTag, tvAddressTakeOver, tvChooseAddress,
          tvExchangeIntegral, tvFreight, tvGoodName, tvGoodTag, tvHint, tvPay, tvPhone,
          tvPointHint, tvPrice, tvRewardPoint, tvSpecifications, tvTotalDetail, tvTotalPrice,
          tvUserTakeOver);
    }
    // Worked case: if every view up to tv_hint is present but tv_pay is absent, id equals
    // R.id.tv_pay here, and the message carries its full resource name in package:type/entry form;
    // views after tv_pay are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
