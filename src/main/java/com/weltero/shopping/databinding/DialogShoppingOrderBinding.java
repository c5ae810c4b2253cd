/*
 * Gives typed access to the views of the dialog_shopping_order layout. The LinearLayout root holds
 * price, freight and integral rows, a radio group with two radio buttons, a goods list, action
 * texts and an included layout. bind resolves each id in a fixed order and throws at the first one
 * missing. The included layout is wrapped in its own IncludeShoppingLayoutBinding, and that nested
 * binding becomes a field of this one. inflate only builds the view tree and delegates to bind.
 */
package com.weltero.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.shopping.R;

public final class DialogShoppingOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFreight;

  @NonNull
  public final LinearLayout llIntegral;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llSelectTypeLayout;

  /**
   * Looked up from the root directly, like rbSelectRefund, rather than through rgSelectType, so
   * each field refers to whatever view carries that id anywhere under the root.
   */
  @NonNull
  public final RadioButton rbSelectCheckAll;

  @NonNull
  public final RadioButton rbSelectRefund;

  @NonNull
  public final RadioGroup rgSelectType;

  @NonNull
  public final RecyclerView rvGood;

  /**
   * Holds the nested binding rather than a View, so views of the included layout are reached
   * through this object's own fields.
   */
  @NonNull
  public final IncludeShoppingLayoutBinding shopping;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView tvAffirm;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvFreightHint;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvShoppingTitle;

  /**
   * Private, so the only instances are those bind builds after every lookup has succeeded.
   */
  private DialogShoppingOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFreight, @NonNull LinearLayout llIntegral,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llSelectTypeLayout,
      @NonNull RadioButton rbSelectCheckAll, @NonNull RadioButton rbSelectRefund,
      @NonNull RadioGroup rgSelectType, @NonNull RecyclerView rvGood,
      @NonNull IncludeShoppingLayoutBinding shopping, @NonNull TextView totalPrice,
      @NonNull TextView tvAffirm, @NonNull TextView tvCancel, @NonNull TextView tvFreight,
      @NonNull TextView tvFreightHint, @NonNull TextView tvIntegral, @NonNull TextView tvPrice,
      @NonNull TextView tvShoppingTitle) {
    this.rootView = rootView;
    this.llFreight = llFreight;
    this.llIntegral = llIntegral;
    this.llPrice = llPrice;
    this.llSelectTypeLayout = llSelectTypeLayout;
    this.rbSelectCheckAll = rbSelectCheckAll;
    this.rbSelectRefund = rbSelectRefund;
    this.rgSelectType = rgSelectType;
    this.rvGood = rvGood;
    this.shopping = shopping;
    this.totalPrice = totalPrice;
    this.tvAffirm = tvAffirm;
    this.tvCancel = tvCancel;
    this.tvFreight = tvFreight;
    this.tvFreightHint = tvFreightHint;
    this.tvIntegral = tvIntegral;
    this.tvPrice = tvPrice;
    this.tvShoppingTitle = tvShoppingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShoppingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it. The inflater
   * itself always gets false, and a non-null parent only supplies layout params.
   */
  @NonNull
  public static DialogShoppingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_shopping_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShoppingOrderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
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

      id = R.id.llSelectTypeLayout;
      LinearLayout llSelectTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTypeLayout == null) {
        break missingId;
      }

      id = R.id.rbSelectCheckAll;
      // The lookup is cast to RadioButton, so a different widget under this id throws
      // ClassCastException before the null check.
      RadioButton rbSelectCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (rbSelectCheckAll == null) {
        break missingId;
      }

      id = R.id.rbSelectRefund;
      RadioButton rbSelectRefund = ViewBindings.findChildViewById(rootView, id);
      if (rbSelectRefund == null) {
        break missingId;
      }

      id = R.id.rgSelectType;
      RadioGroup rgSelectType = ViewBindings.findChildViewById(rootView, id);
      if (rgSelectType == null) {
        break missingId;
      }

      id = R.id.rvGood;
      RecyclerView rvGood = ViewBindings.findChildViewById(rootView, id);
      if (rvGood == null) {
        break missingId;
      }

      id = R.id.shopping;
      // The include is fetched as a plain View because it is not stored directly; only its
      // wrapping binding is kept.
      View shopping = ViewBindings.findChildViewById(rootView, id);
      if (shopping == null) {
        break missingId;
      }
      // The nested bind runs right after the include is found and before totalPrice is looked up.
      // Anything it throws therefore leaves this method before the remaining ids are checked.
      IncludeShoppingLayoutBinding binding_shopping = IncludeShoppingLayoutBinding.bind(shopping);

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.tvAffirm;
      TextView tvAffirm = ViewBindings.findChildViewById(rootView, id);
      if (tvAffirm == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvFreight;
      TextView tvFreight = ViewBindings.findChildViewById(rootView, id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tvFreightHint;
      TextView tvFreightHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFreightHint == null) {
        break missingId;
      }

      id = R.id.tvIntegral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvShoppingTitle;
      TextView tvShoppingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShoppingTitle == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogShoppingOrderBinding((LinearLayout) rootView, llFreight, llIntegral, llPrice,
          llSelectTypeLayout, rbSelectCheckAll, rbSelectRefund, rgSelectType, rvGood,
          binding_shopping, totalPrice, tvAffirm, tvCancel, tvFreight, tvFreightHint, tvIntegral,
          tvPrice, tvShoppingTitle);
    }
    // For example, if tvCancel and tvPrice are both absent, tvCancel is checked first, so id still
    // holds R.id.tvCancel and only that id appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
