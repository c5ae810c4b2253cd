/*
 * Binds the order detail row: a LinearLayout root with three TextView children, tvName,
 * tvSeeExpress and tvValue. The inflate overloads inflate the layout detached, add it to the
 * parent when asked, and pass the root to bind. bind resolves the three ids in order and throws,
 * naming the first one that is missing.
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

public final class ItemShoppingOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSeeExpress;

  @NonNull
  public final TextView tvValue;

  private ItemShoppingOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvSeeExpress, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvSeeExpress = tvSeeExpress;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShoppingOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row, so the caller must add getRoot() to a container before it shows.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shopping_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingOrderDetailBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The ids mix naming styles: tvName and tvValue, but tv_see_express. Each lookup must match
      // the id exactly as the layout declares it.
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_see_express;
      TextView tvSeeExpress = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeExpress == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root cast follows the lookups, so a root of another type that holds all three ids
      // throws ClassCastException here.
      return new ItemShoppingOrderDetailBinding((LinearLayout) rootView, tvName, tvSeeExpress,
          tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
