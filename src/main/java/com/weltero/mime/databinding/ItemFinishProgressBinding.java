/*
 * Gives typed access to the six children of the item_finish_progress layout under its LinearLayout
 * root. Calls flow from inflate to bind to the private constructor. bind checks each id in turn
 * and either returns a complete binding or throws naming the first id it could not find. All
 * references are final, so re-binding a reused view means calling bind again.
 */
package com.weltero.mime.databinding;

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

import com.weltero.mime.R;

public final class ItemFinishProgressBinding implements ViewBinding {
  /**
   * The root passed to bind, stored after a cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final RelativeLayout llDay;

  @NonNull
  public final LinearLayout llSelected;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvPoint;

  /**
   * Declared as plain View, so any view type carrying this id satisfies the lookup; there is no
   * type check beyond View.
   */
  @NonNull
  public final View viewLine;

  /**
   * Reached only from bind, so every argument has already been checked for null.
   */
  private ItemFinishProgressBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelected,
      @NonNull RelativeLayout llDay, @NonNull LinearLayout llSelected, @NonNull TextView tvDay,
      @NonNull TextView tvPoint, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.llDay = llDay;
    this.llSelected = llSelected;
    this.tvDay = tvDay;
    this.tvPoint = tvPoint;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinishProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root without a parent; the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinishProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can generate fitting LayoutParams; attaching is
    // deferred to the addView call below when attachToParent is true.
    View root = inflater.inflate(R.layout.item_finish_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinishProgressBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below, which names its id.
    int id;
    missingId: {
      // If rootView is not a ViewGroup, findChildViewById finds no children, so this first lookup
      // already breaks out.
      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.llDay;
      RelativeLayout llDay = ViewBindings.findChildViewById(rootView, id);
      if (llDay == null) {
        break missingId;
      }

      id = R.id.llSelected;
      LinearLayout llSelected = ViewBindings.findChildViewById(rootView, id);
      if (llSelected == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // Any View with this id passes; a null result is the only failure here.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // ClassCastException results here if the root is not a LinearLayout, after every child
      // lookup has succeeded.
      return new ItemFinishProgressBinding((LinearLayout) rootView, ivSelected, llDay, llSelected,
          tvDay, tvPoint, viewLine);
    }
    // id is the value assigned just before the failing lookup, for example R.id.tvDay if
    // ivSelected, llDay and llSelected were found but tvDay was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
