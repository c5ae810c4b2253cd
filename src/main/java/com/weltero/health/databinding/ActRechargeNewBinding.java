/*
 * Binds the act_recharge_new layout to typed fields. The layout has a RelativeLayout root, an
 * EditText, a RadioGroup with three RadioButton fields, a title bar binding and a TextView. The
 * field set and lookup order match ActRechargeBinding, and only the inflated layout differs.
 * Because the two classes share nothing beyond the ViewBinding interface, code written against one
 * cannot take the other. Inflation always goes through bind, which returns a complete instance or
 * throws a NullPointerException naming the first missing view.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActRechargeNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etInputMoney;

  @NonNull
  public final RadioButton rbMoneyBashi;

  @NonNull
  public final RadioButton rbMoneyWushi;

  @NonNull
  public final RadioButton rbMoneyYibai;

  /**
   * rgMoney is held alongside its buttons, so the selection can be read from the group while each
   * button stays individually addressable.
   */
  @NonNull
  public final RadioGroup rgMoney;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvRecharge;

  private ActRechargeNewBinding(@NonNull RelativeLayout rootView, @NonNull EditText etInputMoney,
      @NonNull RadioButton rbMoneyBashi, @NonNull RadioButton rbMoneyWushi,
      @NonNull RadioButton rbMoneyYibai, @NonNull RadioGroup rgMoney,
      @NonNull TitleWhiteBarBinding title, @NonNull TextView tvRecharge) {
    this.rootView = rootView;
    this.etInputMoney = etInputMoney;
    this.rbMoneyBashi = rbMoneyBashi;
    this.rbMoneyWushi = rbMoneyWushi;
    this.rbMoneyYibai = rbMoneyYibai;
    this.rgMoney = rgMoney;
    this.title = title;
    this.tvRecharge = tvRecharge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActRechargeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRechargeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent only supplies layout parameters unless
    // attachToParent asks for the explicit addView below.
    View root = inflater.inflate(R.layout.act_recharge_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRechargeNewBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its lookup, so on any null the block exits with id naming that
    // view. For example, a missing rgMoney stops the chain before title and tvRecharge are
    // searched.
    missingId: {
      id = R.id.etInputMoney;
      EditText etInputMoney = ViewBindings.findChildViewById(rootView, id);
      if (etInputMoney == null) {
        break missingId;
      }

      id = R.id.rbMoneyBashi;
      RadioButton rbMoneyBashi = ViewBindings.findChildViewById(rootView, id);
      if (rbMoneyBashi == null) {
        break missingId;
      }

      id = R.id.rbMoneyWushi;
      RadioButton rbMoneyWushi = ViewBindings.findChildViewById(rootView, id);
      if (rbMoneyWushi == null) {
        break missingId;
      }

      id = R.id.rbMoneyYibai;
      RadioButton rbMoneyYibai = ViewBindings.findChildViewById(rootView, id);
      if (rbMoneyYibai == null) {
        break missingId;
      }

      id = R.id.rgMoney;
      RadioGroup rgMoney = ViewBindings.findChildViewById(rootView, id);
      if (rgMoney == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title view becomes a nested binding before tvRecharge is looked up; if that call
      // throws, the remaining lookup does not run.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvRecharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; a layout with another root type ends in a
      // ClassCastException rather than a binding.
      return new ActRechargeNewBinding((RelativeLayout) rootView, etInputMoney, rbMoneyBashi,
          rbMoneyWushi, rbMoneyYibai, rgMoney, binding_title, tvRecharge);
    }
    // The numeric id is converted to its resource name so the thrown message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
