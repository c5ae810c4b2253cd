/*
 * Binds the act_shop_pay_suc layout. inflate builds the view tree and passes it to bind, which
 * finds the included title bar and three text views by id. It stores them in a binding rooted at a
 * LinearLayout. A missing id stops bind with a NullPointerException naming that id.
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

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.shopping.R;

public final class ActShopPaySucBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLookOrder;

  @NonNull
  public final TextView tvRewardPoint;

  private ActShopPaySucBinding(@NonNull LinearLayout rootView, @NonNull TitleWhiteBarBinding title,
      @NonNull TextView tvHint, @NonNull TextView tvLookOrder, @NonNull TextView tvRewardPoint) {
    this.rootView = rootView;
    this.title = title;
    this.tvHint = tvHint;
    this.tvLookOrder = tvLookOrder;
    this.tvRewardPoint = tvRewardPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActShopPaySucBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches on its own. parent must be non-null whenever attachToParent is true,
   * since addView is then called on it directly.
   */
  @NonNull
  public static ActShopPaySucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_shop_pay_suc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order: title, tvHint, tv_look_order, tvRewardPoint. The first absent
   * one is the one reported, and the root must be a LinearLayout for the final cast.
   */
  @NonNull
  public static ActShopPaySucBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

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

      id = R.id.tvRewardPoint;
      TextView tvRewardPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardPoint == null) {
        break missingId;
      }

      return new ActShopPaySucBinding((LinearLayout) rootView, binding_title, tvHint, tvLookOrder,
          tvRewardPoint);
    }
    // id is left at the failed lookup's value, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
