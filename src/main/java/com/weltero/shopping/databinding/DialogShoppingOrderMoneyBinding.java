/*
 * Gives typed access to the views of the dialog_shopping_order_money layout: a LinearLayout root
 * holding tvAffirm, tvContent, tvFreightHint and tvMoney. inflate builds the tree and hands it to
 * bind. bind looks up the four children in that order and returns a binding only when all are
 * present. The fields are final, so one binding always points at the same views for its whole
 * life.
 */
package com.weltero.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.shopping.R;

public final class DialogShoppingOrderMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAffirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFreightHint;

  @NonNull
  public final TextView tvMoney;

  /**
   * Private, so bind is the only path that creates an instance.
   */
  private DialogShoppingOrderMoneyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAffirm, @NonNull TextView tvContent, @NonNull TextView tvFreightHint,
      @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.tvAffirm = tvAffirm;
    this.tvContent = tvContent;
    this.tvFreightHint = tvFreightHint;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShoppingOrderMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent calls addView on parent and so needs it non-null. The inflater gets
   * false in every case, so parent only shapes the layout params.
   */
  @NonNull
  public static DialogShoppingOrderMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_shopping_order_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShoppingOrderMoneyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.tvAffirm;
      // The lookup result is cast to TextView here, so a different widget under this id throws
      // ClassCastException before the null check.
      TextView tvAffirm = ViewBindings.findChildViewById(rootView, id);
      if (tvAffirm == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvFreightHint;
      TextView tvFreightHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFreightHint == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout.
      return new DialogShoppingOrderMoneyBinding((LinearLayout) rootView, tvAffirm, tvContent,
          tvFreightHint, tvMoney);
    }
    // For example, with tvContent and tvMoney both absent, tvContent comes first, so id still
    // holds R.id.tvContent and the message names only that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
