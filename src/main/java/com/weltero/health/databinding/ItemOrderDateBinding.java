/*
 * Binds the item_order_date layout, a LinearLayout whose two TextViews are found by id. inflate
 * creates the root and passes it to bind. bind throws a NullPointerException naming any absent
 * child. llOrderDate is the root itself, so it and getRoot return the same view.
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

public final class ItemOrderDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView; bind does not search for it.
   */
  @NonNull
  public final LinearLayout llOrderDate;

  @NonNull
  public final TextView tvOrderDesc;

  @NonNull
  public final TextView tvOrderTime;

  private ItemOrderDateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llOrderDate,
      @NonNull TextView tvOrderDesc, @NonNull TextView tvOrderTime) {
    this.rootView = rootView;
    this.llOrderDate = llOrderDate;
    this.tvOrderDesc = tvOrderDesc;
    this.tvOrderTime = tvOrderTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_date, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // A cast, not a lookup, so id stays unassigned until the next step and a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout llOrderDate = (LinearLayout) rootView;

      // The snake-case ids tv_order_desc and tv_order_time map to the camel-case fields.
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

      return new ItemOrderDateBinding((LinearLayout) rootView, llOrderDate, tvOrderDesc,
          tvOrderTime);
    }
    // If tv_order_desc is absent, the search for tv_order_time never runs and the message names
    // tv_order_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
