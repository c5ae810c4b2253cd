/*
 * Binds the five views of the item_home_warning_4 layout: a CardView, a LinearLayout, a TextView
 * and two RelativeLayouts. inflate produces the layout root and passes it to bind. bind finds each
 * child by id and constructs the instance only if all are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.weltero.healthuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.healthuser.R;

public final class ItemHomeWarning4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView mEarlyCard;

  @NonNull
  public final LinearLayout mLinEary;

  @NonNull
  public final TextView mTvEarly;

  @NonNull
  public final RelativeLayout mWarn1;

  @NonNull
  public final RelativeLayout mWarn2;

  /**
   * Called only from bind, so every argument has already been checked for null.
   */
  private ItemHomeWarning4Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView mEarlyCard, @NonNull LinearLayout mLinEary, @NonNull TextView mTvEarly,
      @NonNull RelativeLayout mWarn1, @NonNull RelativeLayout mWarn2) {
    this.rootView = rootView;
    this.mEarlyCard = mEarlyCard;
    this.mLinEary = mLinEary;
    this.mTvEarly = mTvEarly;
    this.mWarn1 = mWarn1;
    this.mWarn2 = mWarn2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWarning4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWarning4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The result is always the layout root, because attachToRoot is false. Attaching happens
    // through addView afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_warning_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWarning4Binding bind(@NonNull View rootView) {
    int id;
    // A break carries the current id to the error code below and skips the return.
    missingId: {
      id = R.id.mEarlyCard;
      CardView mEarlyCard = ViewBindings.findChildViewById(rootView, id);
      if (mEarlyCard == null) {
        break missingId;
      }

      id = R.id.mLinEary;
      LinearLayout mLinEary = ViewBindings.findChildViewById(rootView, id);
      if (mLinEary == null) {
        break missingId;
      }

      id = R.id.mTvEarly;
      TextView mTvEarly = ViewBindings.findChildViewById(rootView, id);
      if (mTvEarly == null) {
        break missingId;
      }

      id = R.id.mWarn1;
      // If the view found under this id is not a RelativeLayout, the assignment throws
      // ClassCastException instead of reaching the null check.
      RelativeLayout mWarn1 = ViewBindings.findChildViewById(rootView, id);
      if (mWarn1 == null) {
        break missingId;
      }

      id = R.id.mWarn2;
      RelativeLayout mWarn2 = ViewBindings.findChildViewById(rootView, id);
      if (mWarn2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemHomeWarning4Binding((ConstraintLayout) rootView, mEarlyCard, mLinEary,
          mTvEarly, mWarn1, mWarn2);
    }
    // Example: if mEarlyCard, mLinEary and mTvEarly are found but mWarn1 is not, the message names
    // mWarn1, and mWarn2 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
