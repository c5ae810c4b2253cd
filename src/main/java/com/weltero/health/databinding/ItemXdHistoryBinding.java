/*
 * Binds the item_xd_history layout, whose root is a ConstraintLayout holding two TextViews.
 * Callers inflate, which builds the tree and delegates to bind. bind resolves mTime and then
 * mTitle, and throws a NullPointerException naming the first one missing. The constructor is
 * private, so an instance exists only when both were found.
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

import com.weltero.health.R;

public final class ItemXdHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mTime;

  @NonNull
  public final TextView mTitle;

  private ItemXdHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mTime,
      @NonNull TextView mTitle) {
    this.rootView = rootView;
    this.mTime = mTime;
    this.mTitle = mTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXdHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXdHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root for bind, not the parent.
    View root = inflater.inflate(R.layout.item_xd_history, parent, false);
    // parent.addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXdHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.mTime;
      TextView mTime = rootView.findViewById(id);
      if (mTime == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = rootView.findViewById(id);
      if (mTitle == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; another root type throws ClassCastException even
      // if both children exist.
      return new ItemXdHistoryBinding((ConstraintLayout) rootView, mTime, mTitle);
    }
    // Example: if mTime is found and mTitle is null, id holds R.id.mTitle, and that name appears
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
