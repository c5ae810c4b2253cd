/*
 * Wraps the item_baby_file layout in an object holding typed references to its root LinearLayout
 * and six TextViews, so callers reach each view without repeated lookups. Both inflate overloads
 * funnel into bind, which finds every required child by ID and only then builds the instance
 * through the private constructor. The fields are final, so a binding stays tied to the one view
 * tree it was built from.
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

public final class ItemBabyFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself into this field rather than searching for
   * a child.
   */
  @NonNull
  public final LinearLayout llItemBabyFileRoot;

  @NonNull
  public final TextView tvItemAddSource;

  @NonNull
  public final TextView tvItemCity;

  @NonNull
  public final TextView tvItemDelete;

  @NonNull
  public final TextView tvItemModify;

  @NonNull
  public final TextView tvItemUserName;

  @NonNull
  public final TextView tvItemUserValue;

  private ItemBabyFileBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItemBabyFileRoot,
      @NonNull TextView tvItemAddSource, @NonNull TextView tvItemCity, @NonNull TextView tvItemDelete,
      @NonNull TextView tvItemModify, @NonNull TextView tvItemUserName,
      @NonNull TextView tvItemUserValue) {
    this.rootView = rootView;
    this.llItemBabyFileRoot = llItemBabyFileRoot;
    this.tvItemAddSource = tvItemAddSource;
    this.tvItemCity = tvItemCity;
    this.tvItemDelete = tvItemDelete;
    this.tvItemModify = tvItemModify;
    this.tvItemUserName = tvItemUserName;
    this.tvItemUserValue = tvItemUserValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBabyFileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the inflated root gets no layout params from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBabyFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false because inflate would otherwise return the parent instead of
    // the layout root; attaching is done separately below so bind always receives the layout's own
    // root.
    View root = inflater.inflate(R.layout.item_baby_file, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBabyFileBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a LinearLayout; no child lookup is needed for
      // this field.
      LinearLayout llItemBabyFileRoot = (LinearLayout) rootView;

      // Lookups run in a fixed order and stop at the first missing view, so only that one ID is
      // reported even if several are absent.
      id = R.id.tvItemAddSource;
      TextView tvItemAddSource = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAddSource == null) {
        break missingId;
      }

      id = R.id.tvItemCity;
      TextView tvItemCity = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCity == null) {
        break missingId;
      }

      id = R.id.tvItemDelete;
      TextView tvItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDelete == null) {
        break missingId;
      }

      id = R.id.tvItemModify;
      TextView tvItemModify = ViewBindings.findChildViewById(rootView, id);
      if (tvItemModify == null) {
        break missingId;
      }

      id = R.id.tvItemUserName;
      TextView tvItemUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUserName == null) {
        break missingId;
      }

      id = R.id.tvItemUserValue;
      TextView tvItemUserValue = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUserValue == null) {
        break missingId;
      }

      return new ItemBabyFileBinding((LinearLayout) rootView, llItemBabyFileRoot, tvItemAddSource,
          tvItemCity, tvItemDelete, tvItemModify, tvItemUserName, tvItemUserValue);
    }
    // Reached only through a break, while id still holds the ID that was not found; e.g. a missing
    // tvItemCity leaves id at R.id.tvItemCity, and the message ends with its resource name in
    // package:id/tvItemCity form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
