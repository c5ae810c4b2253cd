/*
 * Binds the item_day_sign layout, whose LinearLayout root must contain TextViews with ids tvDay
 * and tvSelected. inflate builds the tree and passes the root to bind. bind checks tvDay, then
 * tvSelected, and returns an instance holding both with the root, or throws for the first one
 * missing.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.mime.R;

public final class ItemDaySignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvSelected;

  private ItemDaySignBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDay,
      @NonNull TextView tvSelected) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.tvSelected = tvSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDaySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so the parent, if any, only supplies layout params. attachToParent set
    // to true needs that parent to be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_day_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDaySignBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvSelected;
      TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      return new ItemDaySignBinding((LinearLayout) rootView, tvDay, tvSelected);
    }
    // Reached only by a break. With both views absent, id is still tvDay's, since that lookup
    // breaks first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
