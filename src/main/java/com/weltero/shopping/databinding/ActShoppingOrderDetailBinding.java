/*
 * Binds the order-detail layout. inflate builds the view tree from
 * R.layout.act_shopping_order_detail and hands it to bind, which looks up twenty-six child views
 * by id and passes them to the private constructor. Each lookup must succeed before the next one
 * runs, so a returned binding has every public field set. A single missing id stops the whole bind
 * with a NullPointerException that names that id. The title entry is a nested TitleWhiteBarBinding
 * built from the view found under R.id.title, and callers reach the outer LinearLayout only
 * through getRoot.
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

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.shopping.R;

/**
 * A view binding class for the layout R.layout.act_shopping_order_detail
 */
public final class ActShoppingOrderDetailBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind sets it to the view it was given, cast to
   * LinearLayout, so it is the outermost view rather than one of the looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAuto;

  @NonNull
  public final LinearLayout llBottomHint;

  @NonNull
  public final LinearLayout llExchangeCode;

  @NonNull
  public final LinearLayout llFreight;

  @NonNull
  public final LinearLayout llIntegral;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final RecyclerView rvGood;

  @NonNull
  public final RecyclerView rvOrderList;

  /**
   * Wraps the view found under R.id.title in its own binding, so the title bar's children are
   * reached through that object's fields.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView tvAutoTime;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvExchangeCode;

  @NonNull
  public final TextView tvFillInTheLogisticsNumber;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHintTongueEnterSevice;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusButton;

  @NonNull
  public final TextView tvStatusTwoButton;

  @NonNull
  public final TextView tvTongueEnterSevice;

  /**
   * Typed as plain View because bind only needs a view with this id to exist. Callers cast it if
   * they need a narrower type.
   */
  @NonNull
  public final View vOrderLine;

  /**
   * Private so that bind is the only way to build an instance. Every argument has therefore
   * already passed its null check, and the constructor stores them without checking again.
   */
  private ActShoppingOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAuto,
      @NonNull LinearLayout llBottomHint, @NonNull LinearLayout llExchangeCode,
      @NonNull LinearLayout llFreight, @NonNull LinearLayout llIntegral,
      @NonNull LinearLayout llPrice, @NonNull RecyclerView rvGood, @NonNull RecyclerView rvOrderList,
      @NonNull TitleWhiteBarBinding title, @NonNull TextView totalPrice, @NonNull TextView tvAutoTime,
      @NonNull TextView tvCopy, @NonNull TextView tvExchange, @NonNull TextView tvExchangeCode,
      @NonNull TextView tvFillInTheLogisticsNumber, @NonNull TextView tvFreight,
      @NonNull TextView tvHint, @NonNull TextView tvHintTongueEnterSevice,
      @NonNull TextView tvIntegral, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvStatus, @NonNull TextView tvStatusButton,
      @NonNull TextView tvStatusTwoButton, @NonNull TextView tvTongueEnterSevice,
      @NonNull View vOrderLine) {
    this.rootView = rootView;
    this.llAuto = llAuto;
    this.llBottomHint = llBottomHint;
    this.llExchangeCode = llExchangeCode;
    this.llFreight = llFreight;
    this.llIntegral = llIntegral;
    this.llPrice = llPrice;
    this.rvGood = rvGood;
    this.rvOrderList = rvOrderList;
    this.title = title;
    this.totalPrice = totalPrice;
    this.tvAutoTime = tvAutoTime;
    this.tvCopy = tvCopy;
    this.tvExchange = tvExchange;
    this.tvExchangeCode = tvExchangeCode;
    this.tvFillInTheLogisticsNumber = tvFillInTheLogisticsNumber;
    this.tvFreight = tvFreight;
    this.tvHint = tvHint;
    this.tvHintTongueEnterSevice = tvHintTongueEnterSevice;
    this.tvIntegral = tvIntegral;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
    this.tvStatusButton = tvStatusButton;
    this.tvStatusTwoButton = tvStatusTwoButton;
    this.tvTongueEnterSevice = tvTongueEnterSevice;
    this.vOrderLine = vOrderLine;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActShoppingOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater, so parent only supplies the root's layout parameters, and
   * attaching is done separately by addView. If attachToParent is true while parent is null,
   * addView throws a NullPointerException.
   */
  @NonNull
  public static ActShoppingOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_shopping_order_detail, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs, so if bind then throws for a missing id, the root view
      // stays added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActShoppingOrderDetailBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a failed lookup leaves the block, it still
    // holds that id, and the error message reports it.
    int id;
    // The labelled block serves as an early exit: each break skips every later lookup and the
    // return, landing on the error path below. Lookups run in a fixed order, so only the first
    // missing id is reported. For example, if ll_auto and ll_bottom_hint are found but
    // ll_exchange_code is not, the exception names ll_exchange_code even when later ids are
    // missing too.
    missingId: {
      id = R.id.ll_auto;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when no match exists.
      LinearLayout llAuto = ViewBindings.findChildViewById(rootView, id);
      if (llAuto == null) {
        break missingId;
      }

      id = R.id.ll_bottom_hint;
      LinearLayout llBottomHint = ViewBindings.findChildViewById(rootView, id);
      if (llBottomHint == null) {
        break missingId;
      }

      id = R.id.ll_exchange_code;
      LinearLayout llExchangeCode = ViewBindings.findChildViewById(rootView, id);
      if (llExchangeCode == null) {
        break missingId;
      }

      id = R.id.llFreight;
      LinearLayout llFreight = ViewBindings.findChildViewById(rootView, id);
      if (llFreight == null) {
        break missingId;
      }

      id = R.id.llIntegral;
      LinearLayout llIntegral = ViewBindings.findChildViewById(rootView, id);
      if (llIntegral == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.rvGood;
      RecyclerView rvGood = ViewBindings.findChildViewById(rootView, id);
      if (rvGood == null) {
        break missingId;
      }

      id = R.id.rvOrderList;
      RecyclerView rvOrderList = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderList == null) {
        break missingId;
      }

      id = R.id.title;
      // Found as a plain View and then passed to TitleWhiteBarBinding.bind, which resolves the
      // title bar's own children from this view.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.tv_auto_time;
      TextView tvAutoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoTime == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_exchange_code;
      TextView tvExchangeCode = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeCode == null) {
        break missingId;
      }

      id = R.id.tvFillInTheLogisticsNumber;
      TextView tvFillInTheLogisticsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFillInTheLogisticsNumber == null) {
        break missingId;
      }

      id = R.id.tvFreight;
      TextView tvFreight = ViewBindings.findChildViewById(rootView, id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvHintTongueEnterSevice;
      TextView tvHintTongueEnterSevice = ViewBindings.findChildViewById(rootView, id);
      if (tvHintTongueEnterSevice == null) {
        break missingId;
      }

      id = R.id.tvIntegral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      id = R.id.tvStatusButton;
      TextView tvStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusButton == null) {
        break missingId;
      }

      id = R.id.tvStatusTwoButton;
      TextView tvStatusTwoButton = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTwoButton == null) {
        break missingId;
      }

      id = R.id.tvTongueEnterSevice;
      TextView tvTongueEnterSevice = ViewBindings.findChildViewById(rootView, id);
      if (tvTongueEnterSevice == null) {
        break missingId;
      }

      id = R.id.vOrderLine;
      View vOrderLine = ViewBindings.findChildViewById(rootView, id);
      if (vOrderLine == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The cast of rootView to LinearLayout comes last, so
      // a root of another type passes every id check and then fails here with a
      // ClassCastException.
      return new ActShoppingOrderDetailBinding((LinearLayout) rootView, llAuto, llBottomHint,
          llExchangeCode, llFreight, llIntegral, llPrice, rvGood, rvOrderList, binding_title,
          totalPrice, tvAutoTime, tvCopy, tvExchange, tvExchangeCode, tvFillInTheLogisticsNumber,
          tvFreight, tvHint, tvHintTongueEnterSevice, tvIntegral, tvName, tvPrice, tvStatus,
          tvStatusButton, tvStatusTwoButton, tvTongueEnterSevice, vOrderLine);
    }
    // getResourceName turns the numeric id back into its full resource name in package:type/entry
    // form, so the message names the view by its XML id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind or inflate get either a fully
    // populated binding or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
