/*
 * Gives typed access to the views of the tab_layout_item layout, whose root is a RelativeLayout.
 * inflate creates the layout and passes the root to bind, which finds the badgeview_target and
 * textview TextViews. bind returns a binding only when both are present. Otherwise it throws a
 * NullPointerException with the name of the first missing id.
 */
package com.weltero.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.shopping.R;

/**
 * Each field is final and set once by the private constructor, so a binding keeps the views found
 * at bind time.
 */
public final class TabLayoutItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView badgeviewTarget;

  @NonNull
  public final TextView textview;

  private TabLayoutItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView badgeviewTarget, @NonNull TextView textview) {
    this.rootView = rootView;
    this.badgeviewTarget = badgeviewTarget;
    this.textview = textview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.tab_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The badgeview_target lookup runs first, so if both views are missing, the error names
      // badgeview_target.
      id = R.id.badgeview_target;
      TextView badgeviewTarget = ViewBindings.findChildViewById(rootView, id);
      if (badgeviewTarget == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, otherwise a ClassCastException
      // is thrown.
      return new TabLayoutItemBinding((RelativeLayout) rootView, badgeviewTarget, textview);
    }
    // getResourceName turns the failing numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
