/*
 * Binds the bottom dialog layout R.layout.dialog_pay_integral_bottom. bind resolves seven child
 * views by id, all but closeButton being TextViews, and passes them with the LinearLayout root to
 * the private constructor. inflate builds the tree and bind checks it; the first id not found
 * halts the lookups and raises a NullPointerException naming it. The R.id constants close_button,
 * pay_title and tvZhifu are the same ones DialogPayBottomBinding uses, but each binding resolves
 * them against its own root.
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

/**
 * A view binding class for the layout R.layout.dialog_pay_integral_bottom
 */
public final class DialogPayIntegralBottomBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView payTitle;

  @NonNull
  public final TextView tvExchangeIntegral;

  @NonNull
  public final TextView tvPayIntegral;

  @NonNull
  public final TextView tvResidueIntegral;

  @NonNull
  public final TextView tvTotalIntegral;

  @NonNull
  public final TextView tvZhifu;

  /**
   * Private, so only bind can construct an instance, and only after every argument has passed its
   * null check.
   */
  private DialogPayIntegralBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView payTitle,
      @NonNull TextView tvExchangeIntegral, @NonNull TextView tvPayIntegral,
      @NonNull TextView tvResidueIntegral, @NonNull TextView tvTotalIntegral,
      @NonNull TextView tvZhifu) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.payTitle = payTitle;
    this.tvExchangeIntegral = tvExchangeIntegral;
    this.tvPayIntegral = tvPayIntegral;
    this.tvResidueIntegral = tvResidueIntegral;
    this.tvTotalIntegral = tvTotalIntegral;
    this.tvZhifu = tvZhifu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayIntegralBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayIntegralBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. parent still supplies the root's layout
    // parameters, and attachment, if requested, is done by addView.
    View root = inflater.inflate(R.layout.dialog_pay_integral_bottom, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayIntegralBottomBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that lookup, so only the first missing id
    // is reported. A layout lacking both tv_pay_integral and tv_total_integral reports
    // tv_pay_integral, since it is checked first.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.pay_title;
      TextView payTitle = ViewBindings.findChildViewById(rootView, id);
      if (payTitle == null) {
        break missingId;
      }

      id = R.id.tv_exchange_integral;
      TextView tvExchangeIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeIntegral == null) {
        break missingId;
      }

      id = R.id.tv_pay_integral;
      TextView tvPayIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvPayIntegral == null) {
        break missingId;
      }

      id = R.id.tv_residue_integral;
      TextView tvResidueIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvResidueIntegral == null) {
        break missingId;
      }

      id = R.id.tv_total_integral;
      TextView tvTotalIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalIntegral == null) {
        break missingId;
      }

      id = R.id.tvZhifu;
      TextView tvZhifu = ViewBindings.findChildViewById(rootView, id);
      if (tvZhifu == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The LinearLayout cast comes last and throws
      // a ClassCastException for a root of another type.
      return new DialogPayIntegralBottomBinding((LinearLayout) rootView, closeButton, payTitle,
          tvExchangeIntegral, tvPayIntegral, tvResidueIntegral, tvTotalIntegral, tvZhifu);
    }
    // getResourceName gives the id's full resource name, which is appended to the fixed message
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
