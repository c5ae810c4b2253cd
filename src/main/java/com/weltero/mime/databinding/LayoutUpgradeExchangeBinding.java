/*
 * Binds the layout_upgrade_exchange layout, a LinearLayout root whose descendants include three
 * RelativeLayouts, seven TextViews and two plain Views. Both inflate overloads end in bind. Bind
 * finds each child by id in field order, breaks out at the first absent one and throws with its
 * resource name. Otherwise it passes every view to the private constructor. The rootLayout field
 * and getRoot return the same LinearLayout, since rootLayout is taken from the root rather than
 * looked up.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.mime.R;

public final class LayoutUpgradeExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView GoBuyGood;

  @NonNull
  public final TextView GoCombinationExchange;

  @NonNull
  public final TextView GoIntegralExchange;

  /**
   * buyGoodLine and integralGoodLine are typed as plain View, so any view class under those ids is
   * accepted.
   */
  @NonNull
  public final View buyGoodLine;

  @NonNull
  public final View integralGoodLine;

  @NonNull
  public final RelativeLayout rlBuyGood;

  @NonNull
  public final RelativeLayout rlCombinationGood;

  @NonNull
  public final RelativeLayout rlIntegralGood;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvBuyGood;

  @NonNull
  public final TextView tvCombinationGood;

  @NonNull
  public final TextView tvIntegralGood;

  @NonNull
  public final TextView tvProfession;

  /**
   * Only bind calls this, with arguments in field order. The same LinearLayout arrives as both
   * rootView and rootLayout.
   */
  private LayoutUpgradeExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView GoBuyGood, @NonNull TextView GoCombinationExchange,
      @NonNull TextView GoIntegralExchange, @NonNull View buyGoodLine,
      @NonNull View integralGoodLine, @NonNull RelativeLayout rlBuyGood,
      @NonNull RelativeLayout rlCombinationGood, @NonNull RelativeLayout rlIntegralGood,
      @NonNull LinearLayout rootLayout, @NonNull TextView tvBuyGood,
      @NonNull TextView tvCombinationGood, @NonNull TextView tvIntegralGood,
      @NonNull TextView tvProfession) {
    this.rootView = rootView;
    this.GoBuyGood = GoBuyGood;
    this.GoCombinationExchange = GoCombinationExchange;
    this.GoIntegralExchange = GoIntegralExchange;
    this.buyGoodLine = buyGoodLine;
    this.integralGoodLine = integralGoodLine;
    this.rlBuyGood = rlBuyGood;
    this.rlCombinationGood = rlCombinationGood;
    this.rlIntegralGood = rlIntegralGood;
    this.rootLayout = rootLayout;
    this.tvBuyGood = tvBuyGood;
    this.tvCombinationGood = tvCombinationGood;
    this.tvIntegralGood = tvIntegralGood;
    this.tvProfession = tvProfession;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpgradeExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is inflated detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpgradeExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; addView does it when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_upgrade_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpgradeExchangeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it holds the missing view's id. If
      // GoIntegralExchange alone is absent, the first two lookups pass and the third breaks with
      // id equal to R.id.GoIntegralExchange.
      id = R.id.GoBuyGood;
      TextView GoBuyGood = ViewBindings.findChildViewById(rootView, id);
      if (GoBuyGood == null) {
        break missingId;
      }

      id = R.id.GoCombinationExchange;
      TextView GoCombinationExchange = ViewBindings.findChildViewById(rootView, id);
      if (GoCombinationExchange == null) {
        break missingId;
      }

      id = R.id.GoIntegralExchange;
      TextView GoIntegralExchange = ViewBindings.findChildViewById(rootView, id);
      if (GoIntegralExchange == null) {
        break missingId;
      }

      id = R.id.buyGoodLine;
      View buyGoodLine = ViewBindings.findChildViewById(rootView, id);
      if (buyGoodLine == null) {
        break missingId;
      }

      id = R.id.integralGoodLine;
      View integralGoodLine = ViewBindings.findChildViewById(rootView, id);
      if (integralGoodLine == null) {
        break missingId;
      }

      id = R.id.rlBuyGood;
      RelativeLayout rlBuyGood = ViewBindings.findChildViewById(rootView, id);
      if (rlBuyGood == null) {
        break missingId;
      }

      id = R.id.rlCombinationGood;
      RelativeLayout rlCombinationGood = ViewBindings.findChildViewById(rootView, id);
      if (rlCombinationGood == null) {
        break missingId;
      }

      id = R.id.rlIntegralGood;
      RelativeLayout rlIntegralGood = ViewBindings.findChildViewById(rootView, id);
      if (rlIntegralGood == null) {
        break missingId;
      }

      // rootLayout is the root itself, cast rather than looked up, since findChildViewById
      // searches only the root's children. The cast throws ClassCastException if the root is not a
      // LinearLayout, before tvBuyGood is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tvBuyGood;
      TextView tvBuyGood = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyGood == null) {
        break missingId;
      }

      id = R.id.tvCombinationGood;
      TextView tvCombinationGood = ViewBindings.findChildViewById(rootView, id);
      if (tvCombinationGood == null) {
        break missingId;
      }

      id = R.id.tvIntegralGood;
      TextView tvIntegralGood = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralGood == null) {
        break missingId;
      }

      id = R.id.tvProfession;
      TextView tvProfession = ViewBindings.findChildViewById(rootView, id);
      if (tvProfession == null) {
        break missingId;
      }

      // Reaching here means all twelve lookups passed, so none of the constructor arguments is
      // null.
      return new LayoutUpgradeExchangeBinding((LinearLayout) rootView, GoBuyGood,
          GoCombinationExchange, GoIntegralExchange, buyGoodLine, integralGoodLine, rlBuyGood,
          rlCombinationGood, rlIntegralGood, rootLayout, tvBuyGood, tvCombinationGood,
          tvIntegralGood, tvProfession);
    }
    // getResourceName converts the stored numeric id into its full resource name, so the message
    // names the absent view rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
