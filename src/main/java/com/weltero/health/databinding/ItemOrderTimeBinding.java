/*
 * Binds the item_order_time layout, whose LinearLayout root is exposed both as the root and as
 * llOrder, plus two text views. The inflate overloads build the tree and pass it to bind. bind
 * checks the two text children in order and throws, naming the first one that is missing.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class ItemOrderTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, set in bind from a cast of the root and not from a lookup.
   */
  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final TextView tvOrderDesc;

  @NonNull
  public final TextView tvOrderTime;

  private ItemOrderTimeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llOrder,
      @NonNull TextView tvOrderDesc, @NonNull TextView tvOrderTime) {
    this.rootView = rootView;
    this.llOrder = llOrder;
    this.tvOrderDesc = tvOrderDesc;
    this.tvOrderTime = tvOrderTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so the layout's own root reaches bind. addView
    // attaches it afterwards when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // findChildViewById only searches the root's children, so the root itself is taken by
      // casting. A root that is not a LinearLayout fails here, before any child is checked.
      LinearLayout llOrder = (LinearLayout) rootView;

      id = R.id.tv_order_desc;
      TextView tvOrderDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDesc == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      // rootView and llOrder passed here are the same view.
      return new ItemOrderTimeBinding((LinearLayout) rootView, llOrder, tvOrderDesc, tvOrderTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
