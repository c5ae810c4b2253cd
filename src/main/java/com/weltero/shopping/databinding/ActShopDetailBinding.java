/*
 * Binds the act_shop_detail layout to typed view references. inflate builds the view tree and
 * hands it to bind, which looks up each required child by id and passes them all to the private
 * constructor. The resulting object holds one final reference per view, plus nested bindings for
 * the included empty-state and title layouts. getRoot returns the RelativeLayout that was bound.
 * Any absent id makes bind throw instead of returning a partly filled binding.
 */
package com.weltero.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.act.CustomWebView;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.common.databinding.ViewNoneDataBinding;
import com.weltero.shopping.R;
import com.youth.banner.Banner;

/**
 * Instances come only from bind, because the constructor is private. Every field is set once there
 * and never reassigned, so a held binding always points at the same views.
 */
public final class ActShopDetailBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which meets the ViewBinding contract with the
   * narrower RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView card;

  /**
   * Binding of an included layout rather than a plain view. bind wraps the view found under
   * R.id.empty with ViewNoneDataBinding.bind, so that layout's own children are resolved too.
   */
  @NonNull
  public final ViewNoneDataBinding empty;

  @NonNull
  public final TextView goodPrice;

  @NonNull
  public final TextView integralNum;

  @NonNull
  public final TextView integralPrice;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final NestedScrollView llContent;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llFreight;

  @NonNull
  public final LinearLayout llReward;

  @NonNull
  public final LinearLayout llSpecifications;

  @NonNull
  public final Banner mBanner;

  @NonNull
  public final ProgressBar mProgress;

  @NonNull
  public final RelativeLayout rlPoint;

  /**
   * Binding of the included title bar, built the same way from the view found under R.id.title.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCart;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvGetPoint;

  @NonNull
  public final TextView tvGoGetPoint;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvGoodPoint;

  @NonNull
  public final TextView tvJoinCart;

  @NonNull
  public final TextView tvKefu;

  @NonNull
  public final TextView tvRemainingPoint;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvShopPrice;

  @NonNull
  public final TextView tvSpecifications;

  @NonNull
  public final TextView tvTotalPoint;

  @NonNull
  public final TextView tvVipName;

  @NonNull
  public final CustomWebView webview;

  /**
   * Stores references that bind has already checked for null; nothing is validated here, so every
   * argument must come from a successful bind pass.
   */
  private ActShopDetailBinding(@NonNull RelativeLayout rootView, @NonNull CardView card,
      @NonNull ViewNoneDataBinding empty, @NonNull TextView goodPrice,
      @NonNull TextView integralNum, @NonNull TextView integralPrice,
      @NonNull LinearLayout llBottom, @NonNull NestedScrollView llContent,
      @NonNull LinearLayout llDiscount, @NonNull LinearLayout llFreight,
      @NonNull LinearLayout llReward, @NonNull LinearLayout llSpecifications,
      @NonNull Banner mBanner, @NonNull ProgressBar mProgress, @NonNull RelativeLayout rlPoint,
      @NonNull TitleWhiteBarBinding title, @NonNull TextView tvBuy, @NonNull TextView tvCart,
      @NonNull TextView tvDiscount, @NonNull TextView tvFreight, @NonNull TextView tvGetPoint,
      @NonNull TextView tvGoGetPoint, @NonNull TextView tvGoodName, @NonNull TextView tvGoodPoint,
      @NonNull TextView tvJoinCart, @NonNull TextView tvKefu, @NonNull TextView tvRemainingPoint,
      @NonNull TextView tvReward, @NonNull TextView tvShopPrice, @NonNull TextView tvSpecifications,
      @NonNull TextView tvTotalPoint, @NonNull TextView tvVipName, @NonNull CustomWebView webview) {
    this.rootView = rootView;
    this.card = card;
    this.empty = empty;
    this.goodPrice = goodPrice;
    this.integralNum = integralNum;
    this.integralPrice = integralPrice;
    this.llBottom = llBottom;
    this.llContent = llContent;
    this.llDiscount = llDiscount;
    this.llFreight = llFreight;
    this.llReward = llReward;
    this.llSpecifications = llSpecifications;
    this.mBanner = mBanner;
    this.mProgress = mProgress;
    this.rlPoint = rlPoint;
    this.title = title;
    this.tvBuy = tvBuy;
    this.tvCart = tvCart;
    this.tvDiscount = tvDiscount;
    this.tvFreight = tvFreight;
    this.tvGetPoint = tvGetPoint;
    this.tvGoGetPoint = tvGoGetPoint;
    this.tvGoodName = tvGoodName;
    this.tvGoodPoint = tvGoodPoint;
    this.tvJoinCart = tvJoinCart;
    this.tvKefu = tvKefu;
    this.tvRemainingPoint = tvRemainingPoint;
    this.tvReward = tvReward;
    this.tvShopPrice = tvShopPrice;
    this.tvSpecifications = tvSpecifications;
    this.tvTotalPoint = tvTotalPoint;
    this.tvVipName = tvVipName;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view detached, so the caller must place getRoot into
   * the screen itself.
   */
  @NonNull
  public static ActShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the returned view is the layout's own root, which
   * bind casts, while parent still supplies layout params. Attaching is done by hand afterwards,
   * so attachToParent true requires a non-null parent because addView is called on it directly.
   */
  @NonNull
  public static ActShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_shop_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required ids one after another in a fixed order and stops at the first absent one,
   * so when several are missing only the earliest in this sequence is named. For example, with
   * card and webview both missing, the message names card. The root itself must be a
   * RelativeLayout, or the final cast fails with ClassCastException.
   */
  @NonNull
  public static ActShopDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Falling out of this block by break is the only way to reach the throw below; a full pass
    // returns from inside it.
    missingId: {
      id = R.id.card;
      // findChildViewById searches the views below rootView, not rootView itself, so an id placed
      // on the root element would count as missing.
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // The included view is wrapped only after its null check, since ViewNoneDataBinding.bind
      // needs the actual view. Any exception raised inside it propagates out of this method
      // unchanged.
      ViewNoneDataBinding binding_empty = ViewNoneDataBinding.bind(empty);

      id = R.id.good_price;
      TextView goodPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodPrice == null) {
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

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_content;
      NestedScrollView llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llDiscount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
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

      id = R.id.ll_specifications;
      LinearLayout llSpecifications = ViewBindings.findChildViewById(rootView, id);
      if (llSpecifications == null) {
        break missingId;
      }

      id = R.id.mBanner;
      Banner mBanner = ViewBindings.findChildViewById(rootView, id);
      if (mBanner == null) {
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

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Same pattern as empty: the included title view is found first, then wrapped by
      // TitleWhiteBarBinding.bind.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvCart;
      TextView tvCart = ViewBindings.findChildViewById(rootView, id);
      if (tvCart == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvFreight;
      TextView tvFreight = ViewBindings.findChildViewById(rootView, id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tvGetPoint;
      TextView tvGetPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvGetPoint == null) {
        break missingId;
      }

      id = R.id.tvGoGetPoint;
      TextView tvGoGetPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvGoGetPoint == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      TextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tv_good_point;
      TextView tvGoodPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodPoint == null) {
        break missingId;
      }

      id = R.id.tvJoinCart;
      TextView tvJoinCart = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinCart == null) {
        break missingId;
      }

      id = R.id.tv_kefu;
      TextView tvKefu = ViewBindings.findChildViewById(rootView, id);
      if (tvKefu == null) {
        break missingId;
      }

      id = R.id.tv_remaining_point;
      TextView tvRemainingPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingPoint == null) {
        break missingId;
      }

      id = R.id.tvReward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tvShopPrice;
      TextView tvShopPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvShopPrice == null) {
        break missingId;
      }

      id = R.id.tv_specifications;
      TextView tvSpecifications = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecifications == null) {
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

      id = R.id.webview;
      CustomWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the cast assumes the layout root is a
      // RelativeLayout.
      return new ActShopDetailBinding((RelativeLayout) rootView, card, binding_empty, goodPrice,
          integralNum, integralPrice, llBottom, llContent, llDiscount, llFreight, llReward,
          llSpecifications, mBanner, mProgress, rlPoint, binding_title, tvBuy, tvCart, tvDiscount,
          tvFreight, tvGetPoint, tvGoGetPoint, tvGoodName, tvGoodPoint, tvJoinCart, tvKefu,
          tvRemainingPoint, tvReward, tvShopPrice, tvSpecifications, tvTotalPoint, tvVipName,
          webview);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into a
    // readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding object exists, so a caller never receives a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
