/*
 * Binds the item_pay_way_list layout: a LinearLayout root holding two image views, a
 * RelativeLayout and a text view. The inflate overloads create the tree and pass it to bind. bind
 * looks up the four children in order and throws, naming the first one it cannot find.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class ItemPayWayListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPayWayIcon;

  /**
   * Typed as RelativeLayout, so bind assigns the found view to that type.
   */
  @NonNull
  public final RelativeLayout llItemPay;

  @NonNull
  public final ImageView tvGouxuan;

  @NonNull
  public final TextView tvPayWayName;

  private ItemPayWayListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPayWayIcon,
      @NonNull RelativeLayout llItemPay, @NonNull ImageView tvGouxuan,
      @NonNull TextView tvPayWayName) {
    this.rootView = rootView;
    this.ivPayWayIcon = ivPayWayIcon;
    this.llItemPay = llItemPay;
    this.tvGouxuan = tvGouxuan;
    this.tvPayWayName = tvPayWayName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayWayListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout params are not generated from any container at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayWayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so bind gets the layout root. addView attaches it
    // only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_pay_way_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayWayListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each id is stored before its lookup, so a break carries the id of the first missing view in
    // this order.
    missingId: {
      id = R.id.ivPayWayIcon;
      ImageView ivPayWayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPayWayIcon == null) {
        break missingId;
      }

      id = R.id.llItemPay;
      // findChildViewById returns a generic type, so a view with this id that is not a
      // RelativeLayout throws ClassCastException at this assignment.
      RelativeLayout llItemPay = ViewBindings.findChildViewById(rootView, id);
      if (llItemPay == null) {
        break missingId;
      }

      id = R.id.tv_gouxuan;
      ImageView tvGouxuan = ViewBindings.findChildViewById(rootView, id);
      if (tvGouxuan == null) {
        break missingId;
      }

      id = R.id.tvPayWayName;
      TextView tvPayWayName = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWayName == null) {
        break missingId;
      }

      return new ItemPayWayListBinding((LinearLayout) rootView, ivPayWayIcon, llItemPay, tvGouxuan,
          tvPayWayName);
    }
    // The numeric id is turned into its resource name so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
