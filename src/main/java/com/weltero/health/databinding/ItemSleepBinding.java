/*
 * Binds the item_sleep layout: a ConstraintLayout root holding eight TextViews exposed as public
 * final fields. Callers either inflate the layout, optionally attaching it to a parent, or pass an
 * already inflated view to bind. bind resolves each child by ID in a fixed order and stops at the
 * first one absent, throwing a NullPointerException whose message names that resource, so no
 * partial binding is ever returned.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class ItemSleepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mBlood1;

  @NonNull
  public final TextView mBlood2;

  @NonNull
  public final TextView mMax1;

  @NonNull
  public final TextView mMax11;

  @NonNull
  public final TextView mMax2;

  @NonNull
  public final TextView mMax22;

  @NonNull
  public final TextView mMax3;

  @NonNull
  public final TextView mMax33;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemSleepBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mBlood1,
      @NonNull TextView mBlood2, @NonNull TextView mMax1, @NonNull TextView mMax11,
      @NonNull TextView mMax2, @NonNull TextView mMax22, @NonNull TextView mMax3,
      @NonNull TextView mMax33) {
    this.rootView = rootView;
    this.mBlood1 = mBlood1;
    this.mBlood2 = mBlood2;
    this.mMax1 = mMax1;
    this.mMax11 = mMax11;
    this.mMax2 = mMax2;
    this.mMax22 = mMax22;
    this.mMax3 = mMax3;
    this.mMax33 = mMax33;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout params declared on the layout's root are not generated, so
    // the caller must add the returned view with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching so that inflate returns the inflated root, not parent;
    // addView below then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // Lookups run from mBlood1 through mMax33; if, say, mMax2 is absent, the break skips the
    // remaining three checks and id is left at R.id.mMax2.
    missingId: {
      id = R.id.mBlood1;
      TextView mBlood1 = ViewBindings.findChildViewById(rootView, id);
      if (mBlood1 == null) {
        break missingId;
      }

      id = R.id.mBlood2;
      TextView mBlood2 = ViewBindings.findChildViewById(rootView, id);
      if (mBlood2 == null) {
        break missingId;
      }

      id = R.id.mMax1;
      TextView mMax1 = ViewBindings.findChildViewById(rootView, id);
      if (mMax1 == null) {
        break missingId;
      }

      id = R.id.mMax11;
      TextView mMax11 = ViewBindings.findChildViewById(rootView, id);
      if (mMax11 == null) {
        break missingId;
      }

      id = R.id.mMax2;
      TextView mMax2 = ViewBindings.findChildViewById(rootView, id);
      if (mMax2 == null) {
        break missingId;
      }

      id = R.id.mMax22;
      TextView mMax22 = ViewBindings.findChildViewById(rootView, id);
      if (mMax22 == null) {
        break missingId;
      }

      id = R.id.mMax3;
      TextView mMax3 = ViewBindings.findChildViewById(rootView, id);
      if (mMax3 == null) {
        break missingId;
      }

      id = R.id.mMax33;
      TextView mMax33 = ViewBindings.findChildViewById(rootView, id);
      if (mMax33 == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is a ConstraintLayout; a root of any other type
      // fails here with ClassCastException.
      return new ItemSleepBinding((ConstraintLayout) rootView, mBlood1, mBlood2, mMax1, mMax11,
          mMax2, mMax22, mMax3, mMax33);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
