/*
 * Gives typed access to the views of the dialog_pay_suc layout: a LinearLayout root holding
 * close_button, tvHint and tv_look_order. Both inflate overloads build the view tree and pass it
 * to bind. bind looks up each child by id and either returns a filled binding or throws. A root
 * inflated elsewhere can go straight to bind.
 */
package com.weltero.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.shopping.R;

public final class DialogPaySucBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLookOrder;

  /**
   * Private, so bind is the only way to get an instance, and every field is set once from a view
   * already checked for null.
   */
  private DialogPaySucBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull TextView tvHint, @NonNull TextView tvLookOrder) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.tvHint = tvHint;
    this.tvLookOrder = tvLookOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaySucBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it. The inflater
   * always gets false, so parent only supplies layout params and the attach happens here.
   */
  @NonNull
  public static DialogPaySucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pay_suc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaySucBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_look_order;
      TextView tvLookOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvLookOrder == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogPaySucBinding((LinearLayout) rootView, closeButton, tvHint, tvLookOrder);
    }
    // id still holds the last id tried, so with close_button present and tvHint absent, the
    // message names tvHint as a resource name ending in id/tvHint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
