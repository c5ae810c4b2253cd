/*
 * Gives typed access to the seven required text views of the item_body_history layout, whose root
 * must be a CardView. The inflate overloads create the tree and funnel it into bind. bind finds
 * each view by id and returns a holder of final references when all are present. Otherwise it
 * throws naming the first missing id in field order.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class ItemBodyHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView mDetail;

  @NonNull
  public final TextView mSelect;

  @NonNull
  public final TextView mStatus;

  @NonNull
  public final TextView mTime1;

  @NonNull
  public final TextView mTime2;

  @NonNull
  public final TextView mWeight;

  @NonNull
  public final TextView mZf;

  private ItemBodyHistoryBinding(@NonNull CardView rootView, @NonNull TextView mDetail,
      @NonNull TextView mSelect, @NonNull TextView mStatus, @NonNull TextView mTime1,
      @NonNull TextView mTime2, @NonNull TextView mWeight, @NonNull TextView mZf) {
    this.rootView = rootView;
    this.mDetail = mDetail;
    this.mSelect = mSelect;
    this.mStatus = mStatus;
    this.mTime1 = mTime1;
    this.mTime2 = mTime2;
    this.mWeight = mWeight;
    this.mZf = mZf;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBodyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBodyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_body_history, parent, false);
    // With attachToParent true the root is appended to parent, which then cannot be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBodyHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from mDetail to mZf. Each id is written to id first, so the first failure leaves
    // that id for the message and the later views are not searched.
    missingId: {
      id = R.id.mDetail;
      TextView mDetail = ViewBindings.findChildViewById(rootView, id);
      if (mDetail == null) {
        break missingId;
      }

      id = R.id.mSelect;
      TextView mSelect = ViewBindings.findChildViewById(rootView, id);
      if (mSelect == null) {
        break missingId;
      }

      id = R.id.mStatus;
      TextView mStatus = ViewBindings.findChildViewById(rootView, id);
      if (mStatus == null) {
        break missingId;
      }

      id = R.id.mTime1;
      TextView mTime1 = ViewBindings.findChildViewById(rootView, id);
      if (mTime1 == null) {
        break missingId;
      }

      id = R.id.mTime2;
      TextView mTime2 = ViewBindings.findChildViewById(rootView, id);
      if (mTime2 == null) {
        break missingId;
      }

      id = R.id.mWeight;
      TextView mWeight = ViewBindings.findChildViewById(rootView, id);
      if (mWeight == null) {
        break missingId;
      }

      id = R.id.mZf;
      TextView mZf = ViewBindings.findChildViewById(rootView, id);
      if (mZf == null) {
        break missingId;
      }

      // Once every lookup has passed, the CardView cast is the only remaining way to fail, with
      // ClassCastException rather than the NullPointerException below.
      return new ItemBodyHistoryBinding((CardView) rootView, mDetail, mSelect, mStatus, mTime1,
          mTime2, mWeight, mZf);
    }
    // For a missing mZf the message reads Missing required view with ID: followed by a
    // package:id/mZf name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
