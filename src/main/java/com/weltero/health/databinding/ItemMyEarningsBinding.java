/*
 * Holds typed references to the views of the item_my_earnings layout. bind looks up each required
 * child by id under a LinearLayout root, and both inflate overloads create that root and then pass
 * it to bind. A failed lookup stops bind with a NullPointerException that names the missing id, so
 * a finished instance holds no null view fields. Callers reach the row's views through the public
 * final fields and the row itself through getRoot.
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

public final class ItemMyEarningsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemSum;

  @NonNull
  public final TextView tvPurchaseTime;

  @NonNull
  public final TextView tvPurchaseTitle;

  @NonNull
  public final View vItemLine;

  private ItemMyEarningsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvItemName,
      @NonNull TextView tvItemSum, @NonNull TextView tvPurchaseTime,
      @NonNull TextView tvPurchaseTitle, @NonNull View vItemLine) {
    this.rootView = rootView;
    this.tvItemName = tvItemName;
    this.tvItemSum = tvItemSum;
    this.tvPurchaseTime = tvPurchaseTime;
    this.tvPurchaseTitle = tvPurchaseTitle;
    this.vItemLine = vItemLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyEarningsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root takes no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to the
    // parent's type without adding the view; attaching, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.item_my_earnings, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyEarningsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup leaves this block with id still set to the view it was seeking; only a
    // pass where every lookup succeeds reaches the return.
    missingId: {
      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvItemSum;
      TextView tvItemSum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSum == null) {
        break missingId;
      }

      id = R.id.tvPurchaseTime;
      TextView tvPurchaseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseTime == null) {
        break missingId;
      }

      id = R.id.tvPurchaseTitle;
      TextView tvPurchaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseTitle == null) {
        break missingId;
      }

      id = R.id.vItemLine;
      View vItemLine = ViewBindings.findChildViewById(rootView, id);
      if (vItemLine == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemMyEarningsBinding((LinearLayout) rootView, tvItemName, tvItemSum,
          tvPurchaseTime, tvPurchaseTitle, vItemLine);
    }
    // For example, if tvPurchaseTime is absent, id equals R.id.tvPurchaseTime at the break, and
    // the message ends with that resource's full name, of the form package:id/tvPurchaseTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
